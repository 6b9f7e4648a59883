package com.telvebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers every call of ApiService and AnalyticsService, and the player SDK's smart-URL call, from
 * catalogue.json beside it. It pages and filters the catalogue, keeps each user's "Watch History"
 * positions from the heartbeats (the app's and the player SDK's) and the like counts, and records
 * the analytics events posted. It keeps the users who register (their sessions, profiles, parental
 * PIN and playlists) and refuses what a server refuses: a taken e-mail, a wrong password, an
 * unknown e-mail or reset link, a wrong PIN, PINs that differ. Users are unpaid unless a test sets
 * otherwise; the plans page is a plain page, as billing is not rebuilt.
 */
public final class StandInServer {

    private static StandInServer instance;

    private final HttpServer server;
    private final String baseUrl;
    private JsonObject catalogue;
    private final Map<String, JsonObject> items = new HashMap<>();
    private final Map<String, Map<String, String>> watchHistory = new HashMap<>();
    private final Map<String, Boolean> subscribed = new HashMap<>();
    private final Map<String, Map<String, List<String>>> playLists = new HashMap<>();
    private final List<String> analyticsEvents = new ArrayList<>();
    private final Set<String> removedMedia = ConcurrentHashMap.newKeySet();
    /** Users by id, and the user id of each session and of each password reset link. */
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>();
    /** The last reset link sent to each e-mail address or mobile number. */
    private final Map<String, String> sentLinks = new HashMap<>();
    private String region;

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        reset();
        server.start();
    }

    /** The one server of this process, started on first use. */
    public static synchronized StandInServer get() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return instance;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Back to the catalogue as the file holds it, with no positions, payments or events. */
    public synchronized void reset() {
        try (Reader reader = new InputStreamReader(
                StandInServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseString(readAll(reader).replace("{base}", baseUrl)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        items.clear();
        for (JsonElement item : catalogue.getAsJsonArray("items")) {
            items.put(item.getAsJsonObject().get("contentID").getAsString(), item.getAsJsonObject());
        }
        watchHistory.clear();
        subscribed.clear();
        playLists.clear();
        analyticsEvents.clear();
        removedMedia.clear();
        users.clear();
        sessions.clear();
        resetTokens.clear();
        sentLinks.clear();
        region = catalogue.get("region").getAsString();
    }

    public synchronized void setSubscribed(String userId, boolean isSubscribed) {
        subscribed.put(userId, isSubscribed);
    }

    /** Takes an item's media off the server, which then answers 404 for its files, as for a file removed. */
    public void removeMedia(String contentId) {
        removedMedia.add(contentId);
    }

    /** The region the config call reports, as a server would find it for the caller. */
    public synchronized void setRegion(String region) {
        this.region = region;
    }

    /** The reset link that the address (an e-mail or a mobile number) has received, as its owner reads it. */
    public synchronized String resetLinkSentTo(String address) {
        return sentLinks.get(address);
    }

    /** The analytics events posted so far (JSON), each with the path it came to. */
    public synchronized List<String> analyticsEvents() {
        return new ArrayList<>(analyticsEvents);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("pages/")) {
                byte[] page;
                synchronized (this) {
                    page = page(path.substring(6), query(exchange.getRequestURI().getRawQuery()));
                }
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                sendMedia(exchange, page);
                return;
            }
            if (path.startsWith("media/")) {
                sendMedia(exchange, media(path.split("/")));
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonElement sent = "GET".equals(exchange.getRequestMethod()) ? null
                    : JsonParser.parseString(readAll(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)));
            // A list sent as the body (the playlists chosen) reaches the answer as {"list": [...]}.
            JsonObject body = sent == null || sent.isJsonObject() ? (JsonObject) sent : new JsonObject();
            if (sent != null && sent.isJsonArray()) {
                body.add("list", sent);
            }
            JsonObject answer;
            synchronized (this) {
                answer = answer(path.split("/"), query, body);
            }
            send(exchange, answer == null ? 404 : 200, answer == null ? error("not found", 404) : answer);
        } catch (RuntimeException e) {
            send(exchange, 400, error(String.valueOf(e.getMessage()), 400));
        }
    }

    private JsonObject answer(String[] path, Map<String, String> query, JsonObject body) {
        switch (path[0]) {
            case "home":
                return rowsPage(homeRows(path[1]), query);
            case "movies":
                return data("catalogListItems", rows(catalogue.getAsJsonObject("movies").getAsJsonArray(path[1]), Integer.MAX_VALUE));
            case "shorts":
                return data("catalogListItems", expand(catalogue.getAsJsonArray("shorts"), Integer.MAX_VALUE));
            case "config":
                JsonObject config = new JsonObject();
                config.add("params_hash2", texts(query.get("language")));
                config.addProperty("region", region);
                config.add("scheme_colors", catalogue.get("scheme_colors"));
                return data(config);
            case "search":
                boolean kids = "true".equals(query.get("kids"));
                return path.length > 1 ? data("catalogListItems", kidsOnly(expand(catalogue.getAsJsonArray("trending"), Integer.MAX_VALUE), kids))
                        : data("items", kidsOnly(search(query.get("q")), kids));
            case "catalogs":
                return path.length > 3 ? showDetails(path[1], path[3]) : catalogItems(path[1], query);
            case "likes":
                return like(body.getAsJsonObject("listitem"));
            case "playlists":
                return path.length > 1 ? userPlayLists(query.get("user"), query.get("content_id"), body) : playlists(body);
            case "shows":
                return show(path);
            case "smarturl":
                return smartUrls(path, query);
            case "heartbeat":
                JsonObject heartbeat = body.getAsJsonObject("listitem");
                watchHistory.computeIfAbsent(userKey(body.get("auth_token").getAsString()), user -> new HashMap<>())
                        .put(heartbeat.get("content_id").getAsString(), heartbeat.get("playback_time").getAsString());
                return success();
            case "users":
                return users(path, query, body);
            case "analytics":
                JsonObject event = body.deepCopy();
                event.addProperty("path", String.join("/", path));
                analyticsEvents.add(event.toString());
                JsonObject recorded = success();
                JsonArray msgCode = new JsonArray();
                msgCode.add("recorded");
                recorded.add("msgCode", msgCode);
                return recorded;
            default:
                return null;
        }
    }

    /**
     * The media of a catalogue item: media/<id>.wav, a tone file; media/<id>/index.m3u8 (HLS) and
     * media/<id>/index.mpd (DASH), one stream that both name: an initialisation segment and two
     * 4 s fragmented MP4 segments of the item's tone as 16-bit PCM ("sowt").
     */
    private byte[] media(String[] path) {
        if (removedMedia.contains(path[1].replace(".wav", ""))) return null;
        if (path.length == 2 && path[1].endsWith(".wav") && items.containsKey(path[1].replace(".wav", ""))) {
            return wav(path[1].hashCode());
        }
        if (path.length != 3 || !items.containsKey(path[1])) return null;
        String text;
        int seed = (path[1] + ".wav").hashCode();
        if (path[2].equals("index.mpd")) {
            text = "<?xml version=\"1.0\"?>\n<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" "
                    + "mediaPresentationDuration=\"PT8S\" minBufferTime=\"PT2S\">\n<Period id=\"0\" duration=\"PT8S\">\n"
                    + "<AdaptationSet mimeType=\"audio/mp4\" audioSamplingRate=\"8000\">\n"
                    + "<Representation id=\"a0\" bandwidth=\"128000\">\n<SegmentList duration=\"4\" timescale=\"1\">\n"
                    + "<Initialization sourceURL=\"init.mp4\"/>\n<SegmentURL media=\"seg-0.m4s\"/>\n<SegmentURL media=\"seg-1.m4s\"/>\n"
                    + "</SegmentList>\n</Representation>\n</AdaptationSet>\n</Period>\n</MPD>\n";
        } else if (path[2].equals("init.mp4")) {
            return initSegment();
        } else if (path[2].matches("seg-[01]\\.m4s")) {
            int index = path[2].charAt(4) - '0';
            return mediaSegment(index, java.util.Arrays.copyOfRange(tone(seed, SEGMENT_FRAMES * 2), index * SEGMENT_FRAMES * 2, (index + 1) * SEGMENT_FRAMES * 2));
        } else if (path[2].equals("index.m3u8")) {
            text = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=128000\naudio.m3u8\n";
        } else if (path[2].equals("audio.m3u8")) {
            text = "#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n"
                    + "#EXT-X-MAP:URI=\"init.mp4\"\n#EXTINF:4.0,\nseg-0.m4s\n#EXTINF:4.0,\nseg-1.m4s\n#EXT-X-ENDLIST\n";
        } else {
            return null;
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** A segment's frames: 4 s at 8 kHz, in samples of 800 frames. */
    private static final int SEGMENT_FRAMES = 32000;
    private static final int SAMPLE_FRAMES = 800;

    /** ftyp and moov of one audio track (id 1, 8 kHz mono 16-bit little-endian PCM) with mvex. */
    private static byte[] initSegment() {
        byte[] ftyp = box("ftyp", ascii("iso6"), ints(0), ascii("iso6mp41"));
        byte[] mvhd = fullBox("mvhd", 0, 0, ints(0, 0, 8000, 0, 0x10000), shorts(0x100, 0), new byte[8], matrix(), new byte[24], ints(2));
        byte[] tkhd = fullBox("tkhd", 0, 3, ints(0, 0, 1, 0, 0), new byte[8], shorts(0, 0, 0x100, 0), matrix(), ints(0, 0));
        byte[] mdhd = fullBox("mdhd", 0, 0, ints(0, 0, 8000, 0), shorts(0x55c4, 0));
        byte[] hdlr = fullBox("hdlr", 0, 0, ints(0), ascii("soun"), new byte[12], ascii("tone\0"));
        byte[] sowt = box("sowt", new byte[6], shorts(1), new byte[8], shorts(1, 16, 0, 0), ints(8000 << 16));
        byte[] stbl = box("stbl", fullBox("stsd", 0, 0, ints(1), sowt), fullBox("stts", 0, 0, ints(0)),
                fullBox("stsc", 0, 0, ints(0)), fullBox("stsz", 0, 0, ints(0, 0)), fullBox("stco", 0, 0, ints(0)));
        byte[] trak = box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", stbl)));
        byte[] mvex = box("mvex", fullBox("trex", 0, 0, ints(1, 1, SAMPLE_FRAMES, SAMPLE_FRAMES * 2, 0)));
        return concat(ftyp, box("moov", mvhd, trak, mvex));
    }

    /** moof and mdat of segment index: its PCM in samples of the default duration and size. */
    private static byte[] mediaSegment(int index, byte[] pcm) {
        byte[] tfhd = fullBox("tfhd", 0, 0x020000, ints(1));
        byte[] tfdt = fullBox("tfdt", 0, 0, ints((long) index * SEGMENT_FRAMES));
        int trunSize = 20;
        int moofSize = 8 + 16 + 8 + tfhd.length + tfdt.length + trunSize;
        byte[] trun = fullBox("trun", 0, 1, ints(SEGMENT_FRAMES / SAMPLE_FRAMES, moofSize + 8));
        byte[] moof = box("moof", fullBox("mfhd", 0, 0, ints(index + 1)), box("traf", tfhd, tfdt, trun));
        return concat(moof, box("mdat", pcm));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(ints(8 + body.length), ascii(type), body);
    }

    private static byte[] fullBox(String type, int version, int flags, byte[]... parts) {
        return box(type, ints((version << 24) | flags), concat(parts));
    }

    private static byte[] matrix() {
        return ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
    }

    private static byte[] ints(long... values) {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(values.length * 4);
        for (long value : values) buffer.putInt((int) value);
        return buffer.array();
    }

    private static byte[] shorts(int... values) {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(values.length * 2);
        for (int value : values) buffer.putShort((short) value);
        return buffer.array();
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    /** 32 s of a tone, 8 kHz 16-bit mono PCM in a WAV file, the tone's pitch taken from the seed. */
    private static byte[] wav(int seed) {
        int samples = 8000 * 32;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        return wav.put(tone(seed, samples)).array();
    }

    /** The given number of frames of a tone as 16-bit little-endian PCM, its pitch taken from the seed. */
    private static byte[] tone(int seed, int frames) {
        java.nio.ByteBuffer pcm = java.nio.ByteBuffer.allocate(frames * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        double pitch = 220 + Math.floorMod(seed, 440);
        for (int i = 0; i < frames; i++) {
            pcm.putShort((short) (Math.sin(i * 2 * Math.PI * pitch / 8000) * 8000));
        }
        return pcm.array();
    }


    /**
     * Media goes out 4 KB every 5 ms, as over a modest network, and from the offset a
     * "Range: bytes=N-" asks for.
     */
    private static void sendMedia(HttpExchange exchange, byte[] media) throws IOException {
        if (media == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Math.min(media.length, Integer.parseInt(range.substring(6, range.length() - 1)));
        }
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (media.length - 1) + "/" + media.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, from == media.length ? -1 : media.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = from; i < media.length; i += 4096) {
                out.write(media, i, Math.min(4096, media.length - i));
                out.flush();
                Thread.sleep(5);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The rows of a home page's link; a row's own link (its "more"), on any home or movies page,
     * gives that row alone.
     */
    private JsonArray homeRows(String homeLink) {
        JsonObject home = catalogue.getAsJsonObject("home");
        if (home.has(homeLink)) {
            return home.getAsJsonArray(homeLink);
        }
        List<JsonElement> pages = new ArrayList<>();
        for (String group : new String[]{"home", "movies"}) {
            catalogue.getAsJsonObject(group).entrySet().forEach(page -> pages.add(page.getValue()));
        }
        for (JsonElement page : pages) {
            for (JsonElement row : page.getAsJsonArray()) {
                if (row.isJsonObject() && homeLink.equals(row.getAsJsonObject().get("homeLink").getAsString())) {
                    JsonArray rows = new JsonArray();
                    rows.add(row);
                    return rows;
                }
            }
        }
        return null;
    }

    /** A page of rows (page_size of them), each with its first item_count items. */
    private JsonObject rowsPage(JsonArray rows, Map<String, String> query) {
        if (rows == null) return null;
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        int pageSize = Integer.parseInt(query.getOrDefault("page_size", "10"));
        boolean nested = "true".equals(query.get("nested_list_items"));
        JsonArray all = rows(rows, nested ? Integer.parseInt(query.getOrDefault("item_count", "10")) : 0);
        JsonArray pageRows = new JsonArray();
        for (int i = page * pageSize; i < Math.min(all.size(), (page + 1) * pageSize); i++) {
            pageRows.add(all.get(i));
        }
        return data("catalogListItems", pageRows);
    }

    private JsonArray rows(JsonArray rows, int itemCount) {
        JsonArray result = new JsonArray();
        for (JsonElement element : rows) {
            if (element.isJsonPrimitive()) {
                // A link whose list is items rather than rows, such as a Plus category's whole list.
                result.add(items.get(element.getAsString()).deepCopy());
                continue;
            }
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.add("catalogListItems", expand(row.remove("items").getAsJsonArray(), itemCount));
            result.add(row);
        }
        return result;
    }

    private JsonArray expand(JsonArray contentIds, int count) {
        JsonArray result = new JsonArray();
        for (int i = 0; i < Math.min(count, contentIds.size()); i++) {
            result.add(items.get(contentIds.get(i).getAsString()).deepCopy());
        }
        return result;
    }

    /** The items whose title, description or genres hold the text, whatever its case. */
    private JsonArray search(String text) {
        String wanted = text.toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonObject item : sorted(items.values())) {
            String haystack = item.get("title").getAsString() + " " + item.get("description").getAsString() + " " + item.get("genres");
            if (haystack.toLowerCase().contains(wanted)) {
                found.add(item.deepCopy());
            }
        }
        return found;
    }

    private static JsonArray kidsOnly(JsonArray list, boolean kids) {
        JsonArray result = new JsonArray();
        for (JsonElement item : list) {
            if (!kids || item.getAsJsonObject().has("kids")) {
                result.add(item);
            }
        }
        return result;
    }

    private static List<JsonObject> sorted(Iterable<JsonObject> items) {
        List<JsonObject> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort((a, b) -> a.get("contentID").getAsString().compareTo(b.get("contentID").getAsString()));
        return list;
    }

    /** The items of a catalog, of one genre if asked, ten a page. */
    private JsonObject catalogItems(String catalogId, Map<String, String> query) {
        String genre = query.get("genre");
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : sorted(items.values())) {
            if (catalogId.equals(item.get("catalogID").getAsString())
                    && (genre == null || item.getAsJsonArray("genres").contains(new JsonPrimitive(genre)))) {
                found.add(item);
            }
        }
        JsonArray pageItems = new JsonArray();
        for (int i = page * 10; i < Math.min(found.size(), page * 10 + 10); i++) {
            pageItems.add(found.get(i).deepCopy());
        }
        return data("items", pageItems);
    }

    private JsonObject showDetails(String catalogId, String contentId) {
        JsonObject item = items.get(contentId);
        if (item == null || !catalogId.equals(item.get("catalogID").getAsString())) return null;
        JsonObject details = new JsonObject();
        details.add("contentId", item.get("contentID"));
        details.add("video_url", item.get("video_url"));
        details.add("displayTitle", item.get("displayTitle"));
        details.add("description", item.get("description"));
        details.add("likes", item.get("like_count"));
        details.add("shareUrl", item.get("share_url"));
        for (String key : new String[]{"itemCaption", "durationString", "language", "accessControl"}) {
            details.add(key, item.get(key));
        }
        details.addProperty("download_url", baseUrl + "media/" + item.get("contentID").getAsString() + ".wav");
        return data(details);
    }

    private JsonObject like(JsonObject listitem) {
        JsonObject item = items.get(listitem.get("id").getAsString());
        if (item == null) return null;
        String type = listitem.get("type").getAsString();
        int count = item.get("like_count").getAsInt();
        if ("like_count".equals(type)) {
            count++;
        } else if ("unlike_count".equals(type)) {
            count = Math.max(0, count - 1);
        }
        item.addProperty("like_count", count);
        JsonObject answer = success();
        answer.addProperty("like_count", count);
        return answer;
    }

    /** The user a session or, for a token that is no session, the token itself stands for. */
    private String userKey(String token) {
        return sessions.getOrDefault(token, token);
    }

    /** The app's texts in the language asked: the catalogue's set for it over the default set. */
    private JsonObject texts(String language) {
        JsonObject texts = catalogue.getAsJsonObject("texts").deepCopy();
        JsonObject translated = catalogue.getAsJsonObject("texts_" + language);
        if (translated != null) {
            translated.entrySet().forEach(text -> texts.add(text.getKey(), text.getValue()));
        }
        return texts;
    }

    /** The account calls: register, sign in and out, passwords, details, parental PIN, profiles, playlists. */
    private JsonObject users(String[] path, Map<String, String> query, JsonObject body) {
        switch (path[1]) {
            case "register":
                String email = text(body, "email").trim().toLowerCase();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new IllegalArgumentException("Please enter a valid e-mail");
                if (userWith("email", email) != null) throw new IllegalArgumentException("This e-mail is already registered");
                if (text(body, "name").isBlank()) throw new IllegalArgumentException("Please enter your name");
                JsonObject user = new JsonObject();
                user.addProperty("id", "u" + (users.size() + 1));
                user.addProperty("email", email);
                user.addProperty("password", newPassword(body, "password"));
                user.addProperty("pin", "");
                user.add("profiles", new JsonArray());
                setDetails(user, body);
                users.put(user.get("id").getAsString(), user);
                addProfile(user, user.get("first_name").getAsString(), false);
                return session(user);
            case "login":
                JsonObject known = userWith("email", text(body, "email").trim().toLowerCase());
                if (known == null || !known.get("password").getAsString().equals(text(body, "password"))) {
                    throw new IllegalArgumentException("Invalid e-mail or password");
                }
                return session(known);
            case "logout":
                sessions.remove(text(body, "auth_token"));
                return success();
            case "forgot_password":
                JsonObject forgetful = body.has("mobile") ? userWith("mobile", text(body, "mobile").trim()) : userWith("email", text(body, "email").trim().toLowerCase());
                if (forgetful == null) throw new IllegalArgumentException(body.has("mobile") ? "No account has this mobile number" : "No account has this e-mail");
                // The link goes to the account's mailbox or phone, not to the caller; it opens the app's reset screen.
                String token = "r" + Long.toHexString(new java.util.Random().nextLong());
                resetTokens.put(token, forgetful.get("id").getAsString());
                sentLinks.put(forgetful.get(body.has("mobile") ? "mobile" : "email").getAsString(), "telvebex://reset_password?reset_token=" + token);
                return success();
            case "reset_password":
                String id = resetTokens.get(text(body, "reset_token"));
                if (id == null) throw new IllegalArgumentException("This reset link is no longer valid");
                users.get(id).addProperty("password", newPassword(body, "password"));
                resetTokens.remove(text(body, "reset_token"));
                return success();
            case "playlists":
                return data("items", playlist(signedIn(query.get("auth_token")), path[2]));
            case "me":
                return data(publicUser(signedIn(query.get("auth_token"))));
            case "watch_history":
                // A signed-out device's history is kept under its empty session, as the heartbeats send it.
                watchHistory.remove(userKey(text(body, "auth_token")));
                return success();
        }
        JsonObject user = signedIn(text(body, "auth_token"));
        switch (path[1]) {
            case "change_password":
                checkPassword(user, text(body, "old_password"));
                user.addProperty("password", newPassword(body, "new_password"));
                return success();
            case "verify_password":
                checkPassword(user, text(body, "password"));
                return success();
            case "update":
                String email = text(body, "email").trim().toLowerCase();
                JsonObject owner = userWith("email", email);
                if (owner != null && owner != user) throw new IllegalArgumentException("This e-mail is already registered");
                if (!email.isEmpty()) user.addProperty("email", email);
                setDetails(user, body);
                return data(publicUser(user));
            case "pin":
                String pin = text(body, "pin");
                if (!pin.equals(text(body, "confirm_pin"))) throw new IllegalArgumentException("The PINs do not match");
                if (!pin.matches("(\\d{4})?")) throw new IllegalArgumentException("A PIN has four digits");
                if (body.has("old_pin")) {
                    if (!user.get("pin").getAsString().equals(text(body, "old_pin"))) throw new IllegalArgumentException("Incorrect PIN");
                } else {
                    checkPassword(user, text(body, "password"));
                }
                user.addProperty("pin", pin);
                return data(publicUser(user));
            case "profiles":
                JsonObject profile = body.getAsJsonObject("profile");
                String name = text(profile, "name").trim();
                JsonObject existing = profile(user, text(profile, "id"));
                if (path.length > 2 && path[2].equals("delete")) {
                    if (existing == null || user.getAsJsonArray("profiles").get(0) == existing) {
                        throw new IllegalArgumentException("This profile can't be deleted");
                    }
                    user.getAsJsonArray("profiles").remove(existing);
                } else if (name.isEmpty()) {
                    throw new IllegalArgumentException("Please enter a profile name");
                } else if (existing == null) {
                    addProfile(user, name, profile.has("kids") && profile.get("kids").getAsBoolean());
                } else {
                    existing.addProperty("name", name);
                    existing.addProperty("kids", profile.has("kids") && profile.get("kids").getAsBoolean());
                }
                return data(publicUser(user));
            default:
                return null;
        }
    }

    /** The user whose detail (e-mail, mobile) is the value given, if any. */
    private JsonObject userWith(String key, String value) {
        for (JsonObject user : users.values()) {
            if (!value.isEmpty() && user.get(key).getAsString().equals(value)) return user;
        }
        return null;
    }

    private JsonObject signedIn(String token) {
        JsonObject user = users.get(sessions.get(token));
        if (user == null) throw new IllegalArgumentException("Please sign in again");
        return user;
    }

    private static void checkPassword(JsonObject user, String password) {
        if (!user.get("password").getAsString().equals(password)) throw new IllegalArgumentException("Incorrect password");
    }

    private static String newPassword(JsonObject body, String key) {
        String password = text(body, key);
        if (password.length() < 6) throw new IllegalArgumentException("A password has at least 6 characters");
        return password;
    }

    /** The details the body holds: a name is split into first and last names. */
    private static void setDetails(JsonObject user, JsonObject body) {
        if (body.has("name")) {
            String[] names = text(body, "name").trim().split("\\s+", 2);
            user.addProperty("first_name", names[0]);
            user.addProperty("last_name", names.length > 1 ? names[1] : "");
        }
        for (String key : new String[]{"mobile", "birth_date", "country", "state", "city", "address"}) {
            if (body.has(key) || !user.has(key)) user.addProperty(key, text(body, key));
        }
    }

    private static void addProfile(JsonObject user, String name, boolean kids) {
        JsonArray profiles = user.getAsJsonArray("profiles");
        JsonObject profile = new JsonObject();
        int next = profiles.isEmpty() ? 1 : Integer.parseInt(profiles.get(profiles.size() - 1).getAsJsonObject().get("id").getAsString()) + 1;
        profile.addProperty("id", String.valueOf(next));
        profile.addProperty("name", name);
        profile.addProperty("kids", kids);
        profiles.add(profile);
    }

    private static JsonObject profile(JsonObject user, String id) {
        for (JsonElement profile : user.getAsJsonArray("profiles")) {
            if (profile.getAsJsonObject().get("id").getAsString().equals(id)) return profile.getAsJsonObject();
        }
        return null;
    }

    private JsonObject session(JsonObject user) {
        String session = "s" + Long.toHexString(new java.util.Random().nextLong());
        sessions.put(session, user.get("id").getAsString());
        JsonObject answer = publicUser(user);
        answer.addProperty("session_id", session);
        return data(answer);
    }

    /** The user as the app sees it: no password or PIN, but whether a PIN is set, and the plans. */
    private JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.addProperty("parental_control", !copy.remove("pin").getAsString().isEmpty());
        JsonArray active = new JsonArray();
        if (subscribed.getOrDefault(user.get("id").getAsString(), false)) {
            JsonObject plan = catalogue.getAsJsonArray("plans").get(0).getAsJsonObject().deepCopy();
            plan.add("user_id", user.get("id"));
            plan.addProperty("plan_status", "active");
            active.add(plan);
        }
        JsonObject plans = new JsonObject();
        plans.add("current_active_plans", active);
        plans.add("previous_plans", new JsonArray());
        copy.add("plans", plans);
        return copy;
    }

    /** A playlist's items: "Watch History" from the heartbeats, the others as the playlist sheet keeps them. */
    private JsonArray playlist(JsonObject user, String name) {
        String id = user.get("id").getAsString();
        JsonArray contentIds = new JsonArray();
        if (name.equals("Watch History")) {
            watchHistory.getOrDefault(id, new HashMap<>()).keySet().stream().sorted().forEach(contentIds::add);
        } else {
            userPlayLists(id).getOrDefault(name, new ArrayList<>()).forEach(contentIds::add);
        }
        return expand(contentIds, Integer.MAX_VALUE);
    }

    /**
     * A plain page: plans/help/terms/privacy/contact/feedback. The plans page lists the catalogue's
     * plans and what the signed-in user has; billing is not rebuilt, so it sells nothing.
     */
    private byte[] page(String name, Map<String, String> query) {
        JsonObject pages = catalogue.getAsJsonObject("pages");
        if (!pages.has(name)) return null;
        StringBuilder html = new StringBuilder("<html><body><h1>").append(pages.get(name).getAsString()).append("</h1>");
        if (name.equals("plans")) {
            JsonObject user = users.get(sessions.get(query.get("auth_token")));
            boolean paid = user != null && subscribed.getOrDefault(user.get("id").getAsString(), false);
            for (JsonElement plan : catalogue.getAsJsonArray("plans")) {
                html.append("<p>").append(plan.getAsJsonObject().get("plan_title").getAsString()).append(": ")
                        .append(plan.getAsJsonObject().get("currency").getAsString()).append(' ')
                        .append(plan.getAsJsonObject().get("price_charged").getAsString()).append("</p>");
            }
            html.append("<p>").append(paid ? "You are subscribed." : "You have no plan.").append("</p>");
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String text(JsonObject body, String key) {
        return body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    /** The user's playlists that hold the content: its "Watch History" position, once reported. */
    private JsonObject playlists(JsonObject request) {
        String user = userKey(request.get("id").getAsString());
        String position = watchHistory.getOrDefault(user, new HashMap<>()).get(request.get("contentId").getAsString());
        JsonArray playLists = new JsonArray();
        if (position != null) {
            JsonObject history = new JsonObject();
            history.addProperty("name", "Watch History");
            history.addProperty("pos", position);
            playLists.add(history);
        }
        JsonObject data = new JsonObject();
        data.add("playLists", playLists);
        data.addProperty("subscribed", subscribed.getOrDefault(user, false));
        JsonObject answer = new JsonObject();
        answer.add("playListResponse", data);
        return answer;
    }

    /**
     * shows/<catalog id>: the show with its seasons' titles; shows/<id>/seasons/<n>: the episodes
     * of a season (from 0); shows/<id>/episodes/<content id>: that episode's details with its
     * season, or the show's first episode's when the content is none of its episodes.
     */
    private JsonObject show(String[] path) {
        JsonObject show = catalogue.getAsJsonObject("shows").getAsJsonObject(path[1]);
        if (show == null) return null;
        JsonArray seasons = show.getAsJsonArray("seasons");
        if (path.length == 2) {
            JsonObject details = new JsonObject();
            details.addProperty("contentId", path[1]);
            details.add("displayTitle", show.get("displayTitle"));
            details.add("description", show.get("description"));
            details.add("shareUrl", show.get("share_url"));
            JsonArray titles = new JsonArray();
            seasons.forEach(season -> titles.add(season.getAsJsonObject().get("title")));
            details.add("seasons", titles);
            return data(details);
        }
        if (path[2].equals("seasons")) {
            int season = Integer.parseInt(path[3]);
            return season < seasons.size() ? data("items", expand(seasons.get(season).getAsJsonObject().getAsJsonArray("items"), Integer.MAX_VALUE)) : null;
        }
        int season = 0;
        String episode = seasons.get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsString();
        for (int i = 0; i < seasons.size(); i++) {
            if (seasons.get(i).getAsJsonObject().getAsJsonArray("items").contains(new JsonPrimitive(path[3]))) {
                season = i;
                episode = path[3];
            }
        }
        JsonObject details = showDetails(path[1], episode);
        details.getAsJsonObject("data").addProperty("season", season);
        return details;
    }

    /**
     * All the user's playlists (the catalogue's, each empty at first), those holding the content
     * selected; a body with the playlists chosen puts the content into the selected ones and takes
     * it out of the others first.
     */
    private JsonObject userPlayLists(String user, String contentId, JsonObject body) {
        Map<String, List<String>> lists = userPlayLists(userKey(user));
        if (body != null) {
            for (JsonElement chosen : body.getAsJsonArray("list")) {
                List<String> contents = lists.get(chosen.getAsJsonObject().get("name").getAsString());
                contents.remove(contentId);
                if (chosen.getAsJsonObject().get("selected").getAsBoolean()) {
                    contents.add(contentId);
                }
            }
        }
        JsonArray items = new JsonArray();
        lists.forEach((name, contents) -> {
            JsonObject list = new JsonObject();
            list.addProperty("name", name);
            list.addProperty("selected", contents.contains(contentId));
            items.add(list);
        });
        JsonObject data = new JsonObject();
        data.add("playListItems", items);
        JsonObject answer = new JsonObject();
        answer.add("playListResponse", data);
        return answer;
    }

    /** The playlists of a user, by name: the one store that the sheet writes and the Me tab reads. */
    private Map<String, List<String>> userPlayLists(String user) {
        return playLists.computeIfAbsent(user, name -> {
            Map<String, List<String>> fresh = new LinkedHashMap<>();
            catalogue.getAsJsonArray("playlists").forEach(list -> fresh.put(list.getAsString(), new ArrayList<>()));
            return fresh;
        });
    }

    /**
     * An item's URLs for the protocol asked, as the player SDK's smart-URL call gets them. The call
     * is signed: "us" is the MD5 of the catalogue's smart_url_token followed by the URL up to "us=".
     */
    private JsonObject smartUrls(String[] path, Map<String, String> query) {
        JsonObject item = items.get(path[1]);
        if (item == null) return null;
        String signed = baseUrl + String.join("/", path) + "?service_id=" + query.get("service_id")
                + "&protocol=" + query.get("protocol") + "&play_url=" + query.get("play_url") + "&us=";
        if (!md5(catalogue.get("smart_url_token").getAsString() + signed).equals(query.get("us"))) {
            throw new IllegalArgumentException("bad signature");
        }
        JsonObject byProtocol = item.has("smart_urls") ? item.getAsJsonObject("smart_urls") : new JsonObject();
        JsonArray adaptive = new JsonArray();
        if (byProtocol.has(query.get("protocol"))) {
            adaptive.add(playbackUrl(byProtocol.get(query.get("protocol"))));
        }
        JsonArray playback = new JsonArray();
        playback.add(playbackUrl(item.get("video_url")));
        JsonObject answer = new JsonObject();
        answer.add("adaptive_urls", adaptive);
        answer.add("playback_urls", playback);
        return answer;
    }

    private static JsonObject playbackUrl(JsonElement url) {
        JsonObject entry = new JsonObject();
        entry.add("playback_url", url);
        return entry;
    }

    private static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject data(String key, JsonArray list) {
        JsonObject data = new JsonObject();
        data.add(key, list);
        return data(data);
    }

    private static JsonObject data(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        return answer;
    }

    private static JsonObject error(String message, int code) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("code", code);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        for (int n; (n = reader.read(buffer)) > 0; ) {
            text.append(buffer, 0, n);
        }
        return text.toString();
    }
}
