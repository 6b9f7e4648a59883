/*
 * Keeps the app's display strings in one private SharedPreferences file named by APP_TEXT, so text
 * saved at runtime can be read back later from any code that holds a Context. Every setter gets a
 * fresh Editor from getAppTextEditor, puts one string under a fixed key and commits synchronously.
 * The matching getter opens the same file, reads that key and returns a per-key fallback, usually
 * "", when nothing is stored. A setter and its getter are tied only by the literal key they share,
 * so both must change together. clearAll wipes every stored string at once, and a handful of
 * getters, plus one setter, replace a null Context with MyApplication.getInstance().
 */
package com.telvebex.android.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvebex.android.MyApplication;

/**
 * This class has generic code for handling shared preference values for Strings used in the App.
 */
public class PreferenceHandlerForText {

    /**
     * Name of the single preferences file that every method here opens. getSharedPreferences picks
     * the file by this name, so renaming it would leave strings already saved under the old name
     * unread.
     */
    public static final String APP_TEXT = "APP_TEXTS";

    /**
     * Opens the APP_TEXT file in MODE_PRIVATE, so only this app can read it, and returns a new
     * Editor on it. Changes made through that Editor stay pending until commit or apply runs on
     * it, and each setter below calls commit on the Editor it gets here. A null Context throws
     * NullPointerException at getSharedPreferences.
     */
    public static SharedPreferences.Editor getAppTextEditor(Context mContext) {
        return mContext.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE).edit();
    }

    /**
     * Removes every string stored in APP_TEXT, so each getter afterwards returns its own fallback.
     * For example, getLoginText then gives "Login" and getHomeText gives "". A null Context makes
     * this a no-op instead of an exception.
     */
    public static void clearAll(Context context) {
        if (context != null) {
            SharedPreferences.Editor editor = getAppTextEditor(context);
            // clear() marks all keys for removal, including keys written by any setter in this
            // class; the removal takes effect when the edit is committed.
            editor.clear();
            // commit writes to disk synchronously on the calling thread and returns a success
            // flag, which is not read here.
            editor.commit();
        }
    }

    /**
     * Stores the text under key "home", the key getHomeText reads. Example: setHomeText(ctx,
     * "Home") followed by getHomeText(ctx) returns "Home". Passing null as the string removes the
     * key, because putString treats a null value as a removal, and the getter then returns "".
     */
    public static void setHomeText(Context context, String string) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("home", string);
        // commit blocks the calling thread until the file write finishes; every setter below ends
        // the same way.
        appTextEditor.commit();
    }

    /**
     * getSharedPreferences returns one shared instance per file name within a process, so a value
     * committed by setHomeText is visible here immediately. Returns "" before any set or after
     * clearAll.
     */
    public static String getHomeText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("home", "");
    }

    /**
     * Writes the browse label under "browse"; only getBrowseText reads that key.
     */
    public static void setBrowseText(Context context, String string) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("browse", string);
        appTextEditor.commit();
    }

    /**
     * Returns the stored browse label, or "" if setBrowseText never ran or clearAll has since
     * emptied the file. A null Context throws NullPointerException here.
     */
    public static String getBrowseText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("browse", "");
    }

    /**
     * Stores under "search". SharedPreferences matches keys exactly, so "search_result",
     * "recent_search" and the other search keys below hold separate values.
     */
    public static void setSearchText(Context context, String string) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("search", string);
        appTextEditor.commit();
    }

    /**
     * Reads the value setSearchText saved, with "" as fallback; requires a non-null Context.
     */
    public static String getSearchText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("search", "");
    }

    /**
     * Stores under the plural key "downloads"; setDownloadText uses the separate key "download",
     * so the two labels never overwrite each other.
     */
    public static void setDownloadsText(Context context, String string) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("downloads", string);
        appTextEditor.commit();
    }

    /**
     * Unlike most getters here, this one accepts a null Context: it substitutes the instance from
     * MyApplication.getInstance() before opening APP_TEXT, then reads "downloads" with "" as
     * fallback.
     */
    public static String getDownloadsText(Context context) {
        if(context == null) {
            // Only the local parameter is reassigned; the caller's own reference is not changed.
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("downloads", "");
    }

    /**
     * Stores under "movies", read back by getMoviesText.
     */
    public static void setMoviesText(Context context, String string) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("movies", string);
        appTextEditor.commit();
    }

    /**
     * Returns the "movies" value or "" when it was never set; a null Context is not handled here.
     */
    public static String getMoviesText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("movies", "");
    }

    /**
     * Stores under "tv_show". The method name reads TvShow, but code reading the file directly
     * must use the underscored key.
     */
    public static void setTvShowText(Context context, String string) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("tv_show", string);
        appTextEditor.commit();
    }

    /**
     * Reads "tv_show", the key setTvShowText writes; "" when absent.
     */
    public static String getTvShowText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("tv_show", "");
    }

    /**
     * Stores under "live"; getLiveText reads it, including on calls made with a null Context.
     */
    public static void setLiveText(Context context, String string) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("live", string);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant, like getDownloadsText: a null Context is swapped for
     * MyApplication.getInstance() before "live" is read.
     */
    public static String getLiveText(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("live", "");
    }

    /**
     * Stores under "videos"; "all_related_videos" and "currently_no_videos" are unrelated keys.
     */
    public static void setVideosText(Context context, String string) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("videos", string);
        appTextEditor.commit();
    }

    /**
     * Returns the "videos" label, or "" if it was never set or was cleared.
     */
    public static String getVideosText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("videos", "");
    }

    /**
     * Stores under "try_again". Its getter, getTryAgainText, sits after the "ok" pair rather than
     * next to this setter.
     */
    public static void setTryAgainText(Context context, String string) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("try_again", string);
        appTextEditor.commit();
    }

    /**
     * Reads key "ok", written by setOkText just below. A null Context falls back to
     * MyApplication.getInstance(); the fallback is "".
     */
    public static String getOkText(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("ok", "");
    }

    /**
     * Writes key "ok", the key getOkText above reads. Unlike that getter, this setter passes the
     * Context straight to getAppTextEditor, so null throws.
     */
    public static void setOkText(Context context, String string) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("ok", string);
        appTextEditor.commit();
    }

    /**
     * Reads the "try_again" value stored by setTryAgainText, or "" if none.
     */
    public static String getTryAgainText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("try_again", "");
    }

    /**
     * Stores under "cancel". The popup getters further down whose fallback is "Cancel" read their
     * own keys, so setting this text does not change what they return.
     */
    public static void setCancelText(Context context, String string) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("cancel", string);
        appTextEditor.commit();
    }

    /**
     * Returns the "cancel" value; its fallback is "", not the word used by the popup getters.
     */
    public static String getCancelText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("cancel", "");
    }

    /**
     * Stores under "subscribe"; "subscribe_now" and "subscribe_to_download" are separate keys.
     */
    public static void setSubscribeText(Context context, String string) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("subscribe", string);
        appTextEditor.commit();
    }

    /**
     * Reads "subscribe", or "" if unset.
     */
    public static String getSubscribeText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("subscribe", "");
    }

    /**
     * Stores under "sign_in". Several longer keys share this prefix, but lookups are exact, so
     * they do not collide.
     */
    public static void setSignInText(Context context, String string) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_in", string);
        appTextEditor.commit();
    }

    /**
     * Reads exactly "sign_in"; the prefixed keys such as "sign_in_via_email" have no effect on
     * this value.
     */
    public static String getSignInText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_in", "");
    }

    /**
     * Stores under "continue_watching", read by getContinueWatchingText.
     */
    public static void setContinueWatchingText(Context context, String continue_watching) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("continue_watching", continue_watching);
        appTextEditor.commit();
    }

    /**
     * Returns the "continue_watching" text or "".
     */
    public static String getContinueWatchingText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("continue_watching", "");
    }

    /**
     * Stores under "region_detection_error", although the parameter is named for a failure; the
     * getter below uses the same key.
     */
    public static void setRegionDetectionErrorText(Context context, String region_detection_failed) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("region_detection_error", region_detection_failed);
        appTextEditor.commit();
    }

    /**
     * Reads "region_detection_error" and returns "" when it was never saved.
     */
    public static String getRegionDetectionErrorText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("region_detection_error", "");
    }

    /**
     * Stores under "who_watching".
     */
    public static void setWhoWatchingText(Context context, String who_watching) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("who_watching", who_watching);
        appTextEditor.commit();
    }

    /**
     * Reads "who_watching", which setWhoWatchingText writes; "" when absent.
     */
    public static String getWhoWatchingText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("who_watching", "");
    }

    /**
     * Stores under the shorter key "tap_again_exit", not under the parameter's name;
     * getTapAgainToExitAppText reads the same short key.
     */
    public static void setTapAgainToExitAppText(Context context, String toast_tap_again_to_exit_app) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("tap_again_exit", toast_tap_again_to_exit_app);
        appTextEditor.commit();
    }

    /**
     * Reads "tap_again_exit", "" when unset.
     */
    public static String getTapAgainToExitAppText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("tap_again_exit", "");
    }

    /**
     * Stores under "share_via"; separate from "share" and "share_msg_txt".
     */
    public static void setShareViaText(Context context, String share_via) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("share_via", share_via);
        appTextEditor.commit();
    }

    /**
     * One of the few getters with a non-empty fallback: before any call to setShareViaText, or
     * after clearAll, it returns "Share via" instead of "".
     */
    public static String getShareViaText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("share_via", "Share via");
    }

    /**
     * Stores under "trailer"; the watching-trailer texts further down use their own keys.
     */
    public static void setTrailerText(Context context, String trailer) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("trailer", trailer);
        appTextEditor.commit();
    }

    /**
     * Reads "trailer", or "" if unset.
     */
    public static String getTrailerText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("trailer", "");
    }

    /**
     * Stores under "my_list"; the AddtoMyListPopup keys further down are separate.
     */
    public static void setMyListText(Context context, String my_list) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("my_list", my_list);
        appTextEditor.commit();
    }

    /**
     * Reads "my_list", "" when missing.
     */
    public static String getMyListText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("my_list", "");
    }

    /**
     * Stores under "share", which differs from "share_via" and "share_msg_txt".
     */
    public static void setShareText(Context context, String share) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("share", share);
        appTextEditor.commit();
    }

    /**
     * Returns the "share" label or "".
     */
    public static String getShareText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("share", "");
    }

    /**
     * Stores under the singular key "download", read by getDownloadText.
     */
    public static void setDownloadText(Context context, String download) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("download", download);
        appTextEditor.commit();
    }

    /**
     * A null Context is replaced with MyApplication.getInstance(). The if has no braces and covers
     * only that assignment, so the read below runs in every case.
     */
    public static String getDownloadText(Context context) {
        if(context == null)
            context = MyApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("download", "");
    }

    /**
     * Stores under "all_related_videos".
     */
    public static void setAllRelatedVideosText(Context context, String all_related_videos) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("all_related_videos", all_related_videos);
        appTextEditor.commit();
    }

    /**
     * Reads "all_related_videos", "" when unset.
     */
    public static String getAllRelatedVideosText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("all_related_videos", "");
    }

    /**
     * Stores under "all_episodes".
     */
    public static void setAllEpisodesText(Context context, String all_episodes) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("all_episodes", all_episodes);
        appTextEditor.commit();
    }

    /**
     * Returns the "all_episodes" value, or "" after clearAll.
     */
    public static String getAllEpisodesText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("all_episodes", "");
    }

    /**
     * Stores under "you_may_like".
     */
    public static void setYouMayLikeText(Context context, String you_may_like) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("you_may_like", you_may_like);
        appTextEditor.commit();
    }

    /**
     * Reads "you_may_like", "" when unset.
     */
    public static String getYouMayLikeText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("you_may_like", "");
    }

    /**
     * Stores under "synopsis".
     */
    public static void setSynopsisText(Context context, String synopsis) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("synopsis", synopsis);
        appTextEditor.commit();
    }

    /**
     * Reads "synopsis"; requires a non-null Context.
     */
    public static String getSynopsisText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("synopsis", "");
    }

    /**
     * Stores under "directed_by".
     */
    public static void setDirectedByText(Context context, String directed_by) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("directed_by", directed_by);
        appTextEditor.commit();
    }

    /**
     * Reads "directed_by", "" when unset.
     */
    public static String getDirectedByText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("directed_by", "");
    }

    /**
     * Stores under the two-letter key "or"; no other key here is that short, so there is no
     * overlap.
     */
    public static void setOrText(Context context, String or) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("or", or);
        appTextEditor.commit();
    }

    /**
     * Returns the "or" text or "".
     */
    public static String getOrText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("or", "");
    }

    /**
     * Stores under "redeem"; "redeem_ticket" and "just_redeem" hold separate values.
     */
    public static void setRedeemText(Context context, String redeem) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("redeem", redeem);
        appTextEditor.commit();
    }

    /**
     * Reads "redeem", "" when unset.
     */
    public static String getRedeemText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("redeem", "");
    }

    /**
     * Stores under "buy_ticket_at", the key getBuyTicketText reads.
     */
    public static void setBuyTicketText(Context context, String buy_a_ticket_at) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("buy_ticket_at", buy_a_ticket_at);
        appTextEditor.commit();
    }

    /**
     * Returns the "buy_ticket_at" value, or "" if unset.
     */
    public static String getBuyTicketText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("buy_ticket_at", "");
    }

    /**
     * Stores under "added_to_list". Its getter, getAddedToListText, comes after the audio-language
     * pair.
     */
    public static void setAddedToListText(Context context, String added_to_your_list) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("added_to_list", added_to_your_list);
        appTextEditor.commit();
    }

    /**
     * Reads "audio_language", which setAudioLanguageText just below writes; "" when unset.
     */
    public static String getAudioLanguageText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("audio_language", "");
    }
    /**
     * Writes "audio_language". The key, not the parameter's name, is what links this setter to
     * getAudioLanguageText above.
     */
    public static void setAudioLanguageText(Context context, String added_to_your_list) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("audio_language", added_to_your_list);
        appTextEditor.commit();
    }

    /**
     * Reads the "added_to_list" value stored by setAddedToListText, or "" if none.
     */
    public static String getAddedToListText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("added_to_list", "");
    }

    /**
     * Stores under "item_deleted".
     */
    public static void setItemDeletedText(Context context, String item_s_deleted) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("item_deleted", item_s_deleted);
        appTextEditor.commit();
    }

    /**
     * Reads "item_deleted", "" when unset.
     */
    public static String getItemDeletedText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("item_deleted", "");
    }

    /**
     * Stores under "watching_movie_trailer"; the show variant below uses its own key.
     */
    public static void setWatchingMovieTrailerText(Context context, String watching_movie_trailer) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("watching_movie_trailer", watching_movie_trailer);
        appTextEditor.commit();
    }

    /**
     * Returns the "watching_movie_trailer" text or "".
     */
    public static String getWatchingMovieTrailerText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("watching_movie_trailer", "");
    }

    /**
     * Stores under "watching_show_trailer".
     */
    public static void setWatchingShowTrailerText(Context context, String watching_show_trailer) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("watching_show_trailer", watching_show_trailer);
        appTextEditor.commit();
    }

    /**
     * Reads "watching_show_trailer", "" when unset.
     */
    public static String getWatchingShowTrailerText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("watching_show_trailer", "");
    }

    /**
     * Stores under "other_channels".
     */
    public static void setOtherChannelsText(Context context, String other_channels) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("other_channels", other_channels);
        appTextEditor.commit();
    }

    /**
     * Reads "other_channels", "" when unset.
     */
    public static String getOtherChannelsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("other_channels", "");
    }

    /**
     * Stores under "all_channels".
     */
    public static void setAllChannelsText(Context context, String all_channels) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("all_channels", all_channels);
        appTextEditor.commit();
    }

    /**
     * Returns the "all_channels" label or "".
     */
    public static String getAllChannelsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("all_channels", "");
    }

    /**
     * Stores under "preview"; "preview_not_available" is a separate key.
     */
    public static void setPreviewText(Context context, String preview) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("preview", preview);
        appTextEditor.commit();
    }

    /**
     * Reads "preview", "" when unset.
     */
    public static String getPreviewText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("preview", "");
    }

    /**
     * Stores under "search_result", distinct from the plural "search_results_for_txt".
     */
    public static void setSearchResultText(Context context, String searchResultText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("search_result", searchResultText);
        appTextEditor.commit();
    }

    /**
     * Reads "search_result", which setSearchResultText writes.
     */
    public static String getSearchResultText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("search_result", "");
    }

    /**
     * Stores under the singular "recent_search"; setRecentSearchPluralText writes
     * "recent_searches_plural", so both forms can coexist.
     */
    public static void setRecentSearchText(Context context, String recentSearchText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("recent_search", recentSearchText);
        appTextEditor.commit();
    }

    /**
     * Returns the singular recent-search label, or "".
     */
    public static String getRecentSearchText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("recent_search", "");
    }

    /**
     * Stores under "trending_search", separate from the plural key further down.
     */
    public static void setTrendingSearchText(Context context, String trendingSearchText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("trending_search", trendingSearchText);
        appTextEditor.commit();
    }

    /**
     * Reads "trending_search", "" when unset.
     */
    public static String getTrendingSearchText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("trending_search", "");
    }

    /**
     * Stores under "popular_search"; the plural form is a different key.
     */
    public static void setPopularSearchText(Context context, String popularSearchText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("popular_search", popularSearchText);
        appTextEditor.commit();
    }

    /**
     * Reads "popular_search", "" when unset.
     */
    public static String getPopularSearchText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("popular_search", "");
    }

    /**
     * Stores under "search_box_title"; the edit-box hint has its own key further down.
     */
    public static void setSearchBoxTitleText(Context context, String searchBoxTitleText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("search_box_title", searchBoxTitleText);
        appTextEditor.commit();
    }

    /**
     * Reads "search_box_title", "" when unset.
     */
    public static String getSearchBoxTitleText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("search_box_title", "");
    }

    /**
     * Stores under "no_search_result".
     */
    public static void setNoSearchResultText(Context context, String noSearchResultText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("no_search_result", noSearchResultText);
        appTextEditor.commit();
    }

    /**
     * Reads "no_search_result", the key setNoSearchResultText writes.
     */
    public static String getNoSearchResultText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("no_search_result", "");
    }

    /**
     * Stores under "no_search_result_layout"; the lookup is exact, so this does not overwrite
     * "no_search_result".
     */
    public static void setNoSearchResultLayoutText(Context context, String noSearchResultLayoutText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("no_search_result_layout", noSearchResultLayoutText);
        appTextEditor.commit();
    }

    /**
     * Returns the layout variant of the no-result text, or "".
     */
    public static String getNoSearchResultLayoutText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("no_search_result_layout", "");
    }

    /**
     * Stores under "sign_up".
     */
    public static void setSignUpText(Context context, String signUpText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_up", signUpText);
        appTextEditor.commit();
    }

    /**
     * Reads "sign_up", "" when unset.
     */
    public static String getSignUpText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_up", "");
    }

    /**
     * Stores under "sign_up_sign_in", read by getSignUpSignInTitleText.
     */
    public static void setSignUpSignInTitleText(Context context, String signUpSignInTitleText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_up_sign_in", signUpSignInTitleText);
        appTextEditor.commit();
    }

    /**
     * Returns the combined sign-up and sign-in title, or "".
     */
    public static String getSignUpSignInTitleText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_up_sign_in", "");
    }

    /**
     * Stores under "sign_up_or_sign_in_with".
     */
    public static void setSignUpOrSignInWithText(Context context, String signUpOrSignInWithText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_up_or_sign_in_with", signUpOrSignInWithText);
        appTextEditor.commit();
    }

    /**
     * Reads "sign_up_or_sign_in_with", "" when unset.
     */
    public static String getSignUpOrSignInWithText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_up_or_sign_in_with", "");
    }

    /**
     * Stores the connect label under a fixed key that getConnectWithFacebookText reads.
     */
    public static void setConnectWithFacebookText(Context context, String connectWithFacebookText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("connect_with_facebook", connectWithFacebookText);
        appTextEditor.commit();
    }

    /**
     * Returns that connect label, or "" if it was never set.
     */
    public static String getConnectWithFacebookText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("connect_with_facebook", "");
    }

    /**
     * Stores this sign-in label under the key getSignInWithGoogleText reads.
     */
    public static void setSignInWithGoogleText(Context context, String signInWithGoogleText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_in_with_google", signInWithGoogleText);
        appTextEditor.commit();
    }

    /**
     * Returns the stored sign-in label, or "".
     */
    public static String getSignInWithGoogleText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_in_with_google", "");
    }

    /**
     * Stores under "sign_in_with_email", which differs from "sign_in_via_email" further down.
     */
    public static void setSignInWithEmailText(Context context, String signInWithEmailText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_in_with_email", signInWithEmailText);
        appTextEditor.commit();
    }

    /**
     * Reads "sign_in_with_email", "" when unset.
     */
    public static String getSignInWithEmailText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_in_with_email", "");
    }

    /**
     * The method is named SignInMobile, but it stores under "sign_in_with_mobile";
     * getSignInMobileText uses the same key.
     */
    public static void setSignInMobileText(Context context, String signInMobileText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_in_with_mobile", signInMobileText);
        appTextEditor.commit();
    }

    /**
     * Reads "sign_in_with_mobile", "" when unset.
     */
    public static String getSignInMobileText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_in_with_mobile", "");
    }

    /**
     * Stores under "privacy_policy_sub_text"; "privacy_policy" is a separate key.
     */
    public static void setPrivacyPolicySubText(Context context, String privacyPolicySubText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("privacy_policy_sub_text", privacyPolicySubText);
        appTextEditor.commit();
    }

    /**
     * Reads "privacy_policy_sub_text", "" when unset.
     */
    public static String getPrivacyPolicySubText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("privacy_policy_sub_text", "");
    }

    /**
     * Stores under "subscribed_user_txt", a key whose wording differs from the method name;
     * getSubSignText reads it.
     */
    public static void setSubSignText(Context context, String subSignText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("subscribed_user_txt", subSignText);
        appTextEditor.commit();
    }

    /**
     * Returns the "subscribed_user_txt" value or "".
     */
    public static String getSubSignText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("subscribed_user_txt", "");
    }

    /**
     * Stores under "new_user".
     */
    public static void setNewUserText(Context context, String newUserText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("new_user", newUserText);
        appTextEditor.commit();
    }

    /**
     * Reads "new_user", "" when unset.
     */
    public static String getNewUserText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("new_user", "");
    }

    /**
     * Stores under the shortened key "exist_user".
     */
    public static void setExistingUserText(Context context, String existingUserText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("exist_user", existingUserText);
        appTextEditor.commit();
    }

    /**
     * Reads "exist_user", which setExistingUserText writes.
     */
    public static String getExistingUserText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("exist_user", "");
    }

    /**
     * Stores under "enter_email_and_password".
     */
    public static void setEnterEmailAndPasswordText(Context context, String enterEmailAndPasswordText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_email_and_password", enterEmailAndPasswordText);
        appTextEditor.commit();
    }

    /**
     * Returns that prompt, or "" when it was never set.
     */
    public static String getEnterEmailAndPasswordText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_email_and_password", "");
    }

    /**
     * Stores under "enter__registered_email_", with a doubled underscore and a trailing one. The
     * getter repeats the key exactly, so any edit must be made in both methods.
     */
    public static void setEnterRegisteredEmailText(Context context, String enterRegisteredEmailText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter__registered_email_", enterRegisteredEmailText);
        appTextEditor.commit();
    }

    /**
     * Reads the same underscored key as the setter above, "" when unset.
     */
    public static String getEnterRegisteredEmailText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter__registered_email_", "");
    }

    /**
     * Stores under "forgot_password".
     */
    public static void setForgotPasswordText(Context context, String forgotPassword) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("forgot_password", forgotPassword);
        appTextEditor.commit();
    }

    /**
     * Reads "forgot_password", "" when unset.
     */
    public static String getForgotPasswordText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("forgot_password", "");
    }

    /**
     * Stores under "forgot_password_new", which is kept apart from "forgot_password".
     */
    public static void setForgotPasswordNewText(Context context, String forgotPasswordNew) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("forgot_password_new", forgotPasswordNew);
        appTextEditor.commit();
    }

    /**
     * Returns the "forgot_password_new" text or "".
     */
    public static String getForgotPasswordNewText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("forgot_password_new", "");
    }

    /**
     * Stores under "enter_mobile_no".
     */
    public static void setEnterYourMobileNoText(Context context, String enterYourMobileNoText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_mobile_no", enterYourMobileNoText);
        appTextEditor.commit();
    }

    /**
     * Reads "enter_mobile_no", "" when unset.
     */
    public static String getEnterYourMobileNoText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_mobile_no", "");
    }

    /**
     * Stores under "continue"; "continue_watching" is unaffected.
     */
    public static void setContinueText(Context context, String continueText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("continue", continueText);
        appTextEditor.commit();
    }

    /**
     * Reads "continue", "" when unset.
     */
    public static String getContinueText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("continue", "");
    }

    /**
     * Stores under "mobile_no_empty".
     */
    public static void setMobileNoEmptyText(Context context, String mobileNoEmptyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("mobile_no_empty", mobileNoEmptyText);
        appTextEditor.commit();
    }

    /**
     * Returns the empty-mobile-number message or "".
     */
    public static String getMobileNoEmptyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("mobile_no_empty", "");
    }

    /**
     * Stores under "enter_otp"; "please_enter_otp", "just_simp_enter_otp" and
     * "enter_otp_received_on_mobile" are each separate.
     */
    public static void setEnterOtpText(Context context, String enterOtpText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_otp", enterOtpText);
        appTextEditor.commit();
    }

    /**
     * Reads "enter_otp", "" when unset.
     */
    public static String getEnterOtpText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_otp", "");
    }

    /**
     * Stores under "please_enter_otp".
     */
    public static void setPleaseEnterOtpText(Context context, String pleaseEnterOtpText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("please_enter_otp", pleaseEnterOtpText);
        appTextEditor.commit();
    }

    /**
     * Reads "please_enter_otp", "" when unset.
     */
    public static String getPleaseEnterOtpText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("please_enter_otp", "");
    }

    /**
     * Stores under "resend_otp".
     */
    public static void setResendOtpText(Context context, String resendOtpText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("resend_otp", resendOtpText);
        appTextEditor.commit();
    }

    /**
     * Returns the resend label or "".
     */
    public static String getResendOtpText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("resend_otp", "");
    }

    /**
     * Stores under "otp_sent_to_mobile".
     */
    public static void setOtpSentToMobileText(Context context, String otpSentToMobileText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("otp_sent_to_mobile", otpSentToMobileText);
        appTextEditor.commit();
    }

    /**
     * Reads "otp_sent_to_mobile", "" when unset.
     */
    public static String getOtpSentToMobileText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("otp_sent_to_mobile", "");
    }

    /**
     * Stores under "sms_charges_may_apply", whose wording differs slightly from the method name.
     */
    public static void setSMSChargeMayApplyText(Context context, String smsChargeMayApplyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sms_charges_may_apply", smsChargeMayApplyText);
        appTextEditor.commit();
    }

    /**
     * Reads "sms_charges_may_apply", "" when unset.
     */
    public static String getSMSChargeMayApplyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("sms_charges_may_apply", "");
    }

    /**
     * Stores this terms text under the key getGooglesTermsText reads.
     */
    public static void setGooglesTermsText(Context context, String googlesTermsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("google_terms", googlesTermsText);
        appTextEditor.commit();
    }

    /**
     * Returns the stored terms text, or "" before any set.
     */
    public static String getGooglesTermsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("google_terms", "");
    }

    /**
     * Stores under a continue-with key that only getContinueWithFacebookText reads.
     */
    public static void setContinueWithFacebookText(Context context, String continueWithFacebookText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("continue_with_facebook", continueWithFacebookText);
        appTextEditor.commit();
    }

    /**
     * Returns that continue-with label, or "".
     */
    public static String getContinueWithFacebookText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("continue_with_facebook", "");
    }

    /**
     * Stores the existing-account prompt under the key its getter below reads.
     */
    public static void setAlreadyHaveShemarooAccountText(Context context, String alreadyHaveShemarooAccountText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("already_have_shemaroo_acc", alreadyHaveShemarooAccountText);
        appTextEditor.commit();
    }

    /**
     * Returns the existing-account prompt, or "" when unset.
     */
    public static String getAlreadyHaveShemarooAccountText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("already_have_shemaroo_acc", "");
    }

    /**
     * Stores under "enter_password_to_connect_to_fb".
     */
    public static void setEnterPasswordToConnectToFBText(Context context, String enterPasswordToConnectToFBText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_password_to_connect_to_fb", enterPasswordToConnectToFBText);
        appTextEditor.commit();
    }

    /**
     * Reads the same key as the setter above; "" when unset.
     */
    public static String getEnterPasswordToConnectToFBText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_password_to_connect_to_fb", "");
    }

    /**
     * Stores under "you_need_to_do_this", a key that drops the word "only" found in the method
     * name.
     */
    public static void setYouOnlyNeedToDoThisOnceText(Context context, String youOnlyNeedToDoThisOnceText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("you_need_to_do_this", youOnlyNeedToDoThisOnceText);
        appTextEditor.commit();
    }

    /**
     * Reads "you_need_to_do_this", "" when unset.
     */
    public static String getYouOnlyNeedToDoThisOnceText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("you_need_to_do_this", "");
    }

    /**
     * Stores under "connect_caps".
     */
    public static void setConnectCapsText(Context context, String connectCapsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("connect_caps", connectCapsText);
        appTextEditor.commit();
    }

    /**
     * Returns the upper-case connect label or "".
     */
    public static String getConnectCapsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("connect_caps", "");
    }

    /**
     * Stores under "send".
     */
    public static void setSendText(Context context, String sendText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("send", sendText);
        appTextEditor.commit();
    }

    /**
     * Reads "send", "" when unset.
     */
    public static String getSendText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("send", "");
    }

    /**
     * Stores under "back"; "go_back_txt" is separate.
     */
    public static void setBackText(Context context, String backText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("back", backText);
        appTextEditor.commit();
    }

    /**
     * Reads "back", "" when unset.
     */
    public static String getBackText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("back", "");
    }

    /**
     * Stores under "next".
     */
    public static void setNextText(Context context, String nextText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("next", nextText);
        appTextEditor.commit();
    }

    /**
     * Returns the "next" label or "".
     */
    public static String getNextText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("next", "");
    }

    /**
     * Stores under "email_exist".
     */
    public static void setEmailExistText(Context context, String emailExist) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("email_exist", emailExist);
        appTextEditor.commit();
    }

    /**
     * Reads "email_exist", "" when unset.
     */
    public static String getEmailExistText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("email_exist", "");
    }

    /**
     * Stores under "number_exist".
     */
    public static void setNumberExistText(Context context, String numberExistText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("number_exist", numberExistText);
        appTextEditor.commit();
    }

    /**
     * Reads "number_exist", "" when unset.
     */
    public static String getNumberExistText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("number_exist", "");
    }

    /**
     * Stores under "email_or_mobile_empty".
     */
    public static void setEmailOrMobileNoEmptyText(Context context, String emailOrMobileNoEmptyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("email_or_mobile_empty", emailOrMobileNoEmptyText);
        appTextEditor.commit();
    }

    /**
     * Returns the empty-field message or "".
     */
    public static String getEmailOrMobileNoEmptyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("email_or_mobile_empty", "");
    }

    /**
     * Stores under "invalid_mobile_no".
     */
    public static void setInvalidMobileNoText(Context context, String invalidMobileNoText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("invalid_mobile_no", invalidMobileNoText);
        appTextEditor.commit();
    }

    /**
     * Reads "invalid_mobile_no", "" when unset.
     */
    public static String getInvalidMobileNoText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("invalid_mobile_no", "");
    }

    /**
     * Stores under "min_length_needed". Nothing in this class checks any length; it only keeps the
     * message text.
     */
    public static void setMinimumLengthOfSixCharText(Context context, String minimumLengthOfSixCharText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("min_length_needed", minimumLengthOfSixCharText);
        appTextEditor.commit();
    }

    /**
     * Reads "min_length_needed", "" when unset.
     */
    public static String getMinimumLengthOfSixCharText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("min_length_needed", "");
    }

    /**
     * Stores under "mandatory_field".
     */
    public static void setMandatoryFieldText(Context context, String mandatoryFieldText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("mandatory_field", mandatoryFieldText);
        appTextEditor.commit();
    }

    /**
     * Returns the mandatory-field message or "".
     */
    public static String getMandatoryFieldText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("mandatory_field", "");
    }

    /**
     * Stores under "invalid_credentials".
     */
    public static void setInvalidCredentialsText(Context context, String invalidCredentialsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("invalid_credentials", invalidCredentialsText);
        appTextEditor.commit();
    }

    /**
     * Reads "invalid_credentials", "" when unset.
     */
    public static String getInvalidCredentialsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("invalid_credentials", "");
    }

    /**
     * Stores under "confirm_password_empty"; "confirm_password" is a different key.
     */
    public static void setConfirmPasswordEmptyText(Context context, String confirmPasswordEmptyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("confirm_password_empty", confirmPasswordEmptyText);
        appTextEditor.commit();
    }

    /**
     * Reads "confirm_password_empty", "" when unset.
     */
    public static String getConfirmPasswordEmptyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("confirm_password_empty", "");
    }

    /**
     * Stores under "password_empty".
     */
    public static void setPasswordEmptyText(Context context, String passwordEmptyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("password_empty", passwordEmptyText);
        appTextEditor.commit();
    }

    /**
     * Returns the empty-password message or "".
     */
    public static String getPasswordEmptyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("password_empty", "");
    }

    /**
     * Stores under "password_not_match", the singular form that the getter also uses.
     */
    public static void setPasswordsNotMatchText(Context context, String passwordsNotMatchText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("password_not_match", passwordsNotMatchText);
        appTextEditor.commit();
    }

    /**
     * Reads "password_not_match", "" when unset.
     */
    public static String getPasswordsNotMatchText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("password_not_match", "");
    }

    /**
     * Stores under "name_empty".
     */
    public static void setNameEmptyText(Context context, String nameEmptyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("name_empty", nameEmptyText);
        appTextEditor.commit();
    }

    /**
     * Reads "name_empty", "" when unset.
     */
    public static String getNameEmptyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("name_empty", "");
    }

    /**
     * Stores under "invalid_session_id".
     */
    public static void setInvalidSessionIdText(Context context, String invalidSessionIdText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("invalid_session_id", invalidSessionIdText);
        appTextEditor.commit();
    }

    /**
     * Returns the invalid-session text or "".
     */
    public static String getInvalidSessionIdText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("invalid_session_id", "");
    }

    /**
     * Stores under the abbreviated key "pls_re_login".
     */
    public static void setPleaseReLoginText(Context context, String pleaseReLoginText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pls_re_login", pleaseReLoginText);
        appTextEditor.commit();
    }

    /**
     * Reads "pls_re_login", "" when unset.
     */
    public static String getPleaseReLoginText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("pls_re_login", "");
    }

    /**
     * Stores under "my_downloads"; "go_to_my_downloads" is separate.
     */
    public static void setMyDownloadsText(Context context, String myDownloadsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("my_downloads", myDownloadsText);
        appTextEditor.commit();
    }

    /**
     * Reads "my_downloads", "" when unset.
     */
    public static String getMyDownloadsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("my_downloads", "");
    }

    /**
     * Stores under "downloads_appear_here".
     */
    public static void setDownloadsAppearHereLayoutText(Context context, String downloadsAppearHereLayoutText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("downloads_appear_here", downloadsAppearHereLayoutText);
        appTextEditor.commit();
    }

    /**
     * Returns the empty-downloads layout text or "".
     */
    public static String getDownloadsAppearHereLayoutText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("downloads_appear_here", "");
    }

    /**
     * The setter name says NoVideos, while its getter is named getNoVideoDownloadedYetText; they
     * meet only through the shared key "no_video_downloads".
     */
    public static void setNoVideosDownloadedYetText(Context context, String noVideosDownloadedYetText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("no_video_downloads", noVideosDownloadedYetText);
        appTextEditor.commit();
    }

    /**
     * Reads "no_video_downloads", written by setNoVideosDownloadedYetText above.
     */
    public static String getNoVideoDownloadedYetText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("no_video_downloads", "");
    }

    /**
     * Stores under "download_now".
     */
    public static void setDownloadNowText(Context context, String downloadNowText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("download_now", downloadNowText);
        appTextEditor.commit();
    }

    /**
     * Reads "download_now", "" when unset.
     */
    public static String getDownloadNowText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("download_now", "");
    }

    /**
     * Stores under "pls_check_connectivity"; "pls_check_your_internet" is another, separate key.
     */
    public static void setPleaseCheckConnectivityText(Context context, String pleaseCheckConnectivityText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pls_check_connectivity", pleaseCheckConnectivityText);
        appTextEditor.commit();
    }

    /**
     * Returns the connectivity message or "".
     */
    public static String getPleaseCheckConnectivityText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("pls_check_connectivity", "");
    }

    /**
     * Stores under "internal_error_occurred", although the method says InterError.
     */
    public static void setInterErrorOccurredText(Context context, String interErrorOccurredText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("internal_error_occurred", interErrorOccurredText);
        appTextEditor.commit();
    }

    /**
     * Reads "internal_error_occurred", "" when unset.
     */
    public static String getInterErrorOccurredText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("internal_error_occurred", "");
    }

    /**
     * Stores under "select_video_quality"; the high, medium and low option texts near the end use
     * their own keys.
     */
    public static void setSelectVideoQualityText(Context context, String selectVideoQualityText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("select_video_quality", selectVideoQualityText);
        appTextEditor.commit();
    }

    /**
     * Reads "select_video_quality", "" when unset.
     */
    public static String getSelectVideoQualityText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("select_video_quality", "");
    }

    /**
     * Stores under "go_to_my_downloads".
     */
    public static void setGoToMyDownloadsText(Context context, String goToMyDownloadsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("go_to_my_downloads", goToMyDownloadsText);
        appTextEditor.commit();
    }

    /**
     * Returns the navigation label or "".
     */
    public static String getGoToMyDownloadsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("go_to_my_downloads", "");
    }

    /**
     * Stores under "content_already_downloaded".
     */
    public static void setContentAlreadyDownloadedText(Context context, String contentAlreadyDownloadedText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("content_already_downloaded", contentAlreadyDownloadedText);
        appTextEditor.commit();
    }

    /**
     * Reads "content_already_downloaded", "" when unset.
     */
    public static String getContentAlreadyDownloadedText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("content_already_downloaded", "");
    }

    /**
     * Stores under "pls_login_to_download".
     */
    public static void setPleaseLoginToDownloadText(Context context, String pleaseLoginToDownloadText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pls_login_to_download", pleaseLoginToDownloadText);
        appTextEditor.commit();
    }

    /**
     * Reads "pls_login_to_download", "" when unset.
     */
    public static String getPleaseLoginToDownloadText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("pls_login_to_download", "");
    }

    /**
     * Stores under "subscription_mandatory_download".
     */
    public static void setSubscriptionMandatoryForDownloadText(Context context, String subscriptionMandatoryForDownloadText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("subscription_mandatory_download", subscriptionMandatoryForDownloadText);
        appTextEditor.commit();
    }

    /**
     * Returns that message, or "" if none was saved.
     */
    public static String getSubscriptionMandatoryForDownloadText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("subscription_mandatory_download", "");
    }

    /**
     * Stores under "subscribe_to_download"; the downloadPopup key further down holds a different
     * text.
     */
    public static void setSubscribeToDownloadText(Context context, String subscribeToDownloadText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("subscribe_to_download", subscribeToDownloadText);
        appTextEditor.commit();
    }

    /**
     * Reads "subscribe_to_download", "" when unset.
     */
    public static String getSubscribeToDownloadText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("subscribe_to_download", "");
    }

    /**
     * Stores under "cannot_delete_items".
     */
    public static void setCannotDeleteItemsText(Context context, String cannotDeleteItemsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("cannot_delete_items", cannotDeleteItemsText);
        appTextEditor.commit();
    }

    /**
     * Reads "cannot_delete_items", "" when unset.
     */
    public static String getCannotDeleteItemsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("cannot_delete_items", "");
    }

    /**
     * Stores under the short key "storage_permission".
     */
    public static void setPleaseProvideStoragePermissionText(Context context, String pleaseProvideStoragePermissionText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("storage_permission", pleaseProvideStoragePermissionText);
        appTextEditor.commit();
    }

    /**
     * Returns the storage-permission request text or "".
     */
    public static String getPleaseProvideStoragePermissionText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("storage_permission", "");
    }

    /**
     * Stores under "content_not_downloaded", which shortens the method name's wording.
     */
    public static void setContentNotYetDownloadedText(Context context, String contentNotYetDownloadedText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("content_not_downloaded", contentNotYetDownloadedText);
        appTextEditor.commit();
    }

    /**
     * Reads "content_not_downloaded", "" when unset.
     */
    public static String getContentNotYetDownloadedText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("content_not_downloaded", "");
    }

    /**
     * Stores under "pause"; "pauseDownload" and "download_paused_txt" are different keys.
     */
    public static void setPauseText(Context context, String pauseText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pause", pauseText);
        appTextEditor.commit();
    }

    /**
     * Reads "pause", "" when unset.
     */
    public static String getPauseText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("pause", "");
    }


    /**
     * Stores under "downloading". This is the only setter in the class that tolerates a null
     * Context.
     */
    public static void setDownloadingText(Context context, String downloadingText) {
        // When context is null, MyApplication.getInstance() is handed to getAppTextEditor instead,
        // matching the null handling in getDownloadingText.
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context != null ? context : MyApplication.getInstance());
        appTextEditor.putString("downloading", downloadingText);
        appTextEditor.commit();
    }

    /**
     * Reads "downloading" and accepts a null Context by falling back to
     * MyApplication.getInstance(); "" when unset.
     */
    public static String getDownloadingText(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("downloading", "");
    }

    /**
     * Stores under "download_setting_cleared".
     */
    public static void setDownloadSettingClearedText(Context context, String downloadSettingClearedText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("download_setting_cleared", downloadSettingClearedText);
        appTextEditor.commit();
    }

    /**
     * Returns the settings-cleared message or "".
     */
    public static String getDownloadSettingClearedText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("download_setting_cleared", "");
    }

    /**
     * Stores under "unable_to_play_video"; the try-later variant further down is separate.
     */
    public static void setUnableToPlayVideoText(Context context, String unableToPlayVideoText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("unable_to_play_video", unableToPlayVideoText);
        appTextEditor.commit();
    }

    /**
     * Reads "unable_to_play_video", "" when unset.
     */
    public static String getUnableToPlayVideoText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("unable_to_play_video", "");
    }

    /**
     * Stores under "manage_profile". This group names its local variable editor instead of
     * appTextEditor; the behaviour is the same.
     */
    public static void setManageProfileText(Context context, String manageProfileText) {
        SharedPreferences.Editor editor = getAppTextEditor(context);
        editor.putString("manage_profile", manageProfileText);
        editor.commit();
    }

    /**
     * Reads "manage_profile", "" when unset.
     */
    public static String getManageProfileText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("manage_profile", "");
    }

    /**
     * Stores under "edit"; "edit_profile" is not affected.
     */
    public static void setEditText(Context context, String editText) {
        SharedPreferences.Editor editor = getAppTextEditor(context);
        editor.putString("edit", editText);
        editor.commit();
    }

    /**
     * Reads "edit", "" when unset.
     */
    public static String getEditText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("edit", "");
    }

    /**
     * Stores under "edit_profile".
     */
    public static void setEditProfileText(Context context, String editProfileText) {
        SharedPreferences.Editor editor = getAppTextEditor(context);
        editor.putString("edit_profile", editProfileText);
        editor.commit();
    }

    /**
     * Returns the edit-profile label or "".
     */
    public static String getEditProfileText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("edit_profile", "");
    }

    /**
     * Stores under "profile_name"; "profile_txt" is separate.
     */
    public static void setProfileNameText(Context context, String profileNameText) {
        SharedPreferences.Editor editor = getAppTextEditor(context);
        editor.putString("profile_name", profileNameText);
        editor.commit();
    }

    /**
     * Reads "profile_name", "" when unset.
     */
    public static String getProfileNameText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("profile_name", "");
    }

    /**
     * Stores under "save".
     */
    public static void setSaveText(Context context, String saveText) {
        SharedPreferences.Editor editor = getAppTextEditor(context);
        editor.putString("save", saveText);
        editor.commit();
    }

    /**
     * Reads "save", "" when unset.
     */
    public static String getSaveText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("save", "");
    }

    /**
     * Stores under "kid_profile".
     */
    public static void setKidProfileText(Context context, String kidProfile) {
        SharedPreferences.Editor editor = getAppTextEditor(context);
        editor.putString("kid_profile", kidProfile);
        editor.commit();
    }

    /**
     * Returns the kid-profile label or "".
     */
    public static String getKidProfileText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("kid_profile", "");
    }

    /**
     * Stores under "kids", which differs from "kid_profile" and "kids_cannot_access".
     */
    public static void setKidsText(Context context, String kidsText) {
        SharedPreferences.Editor editor = getAppTextEditor(context);
        editor.putString("kids", kidsText);
        editor.commit();
    }

    /**
     * Reads "kids", "" when unset.
     */
    public static String getKidsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("kids", "");
    }

    /**
     * Stores under "guest".
     */
    public static void setGuestText(Context context, String guestText) {
        SharedPreferences.Editor editor = getAppTextEditor(context);
        editor.putString("guest", guestText);
        editor.commit();
    }

    /**
     * Reads "guest", "" when unset.
     */
    public static String getGuestText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("guest", "");
    }

    /**
     * Stores under "kids_cannot_access".
     */
    public static void setKidsCannotAccessText(Context context, String kidsCannotAccessText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("kids_cannot_access", kidsCannotAccessText);
        appTextEditor.commit();
    }

    /**
     * Returns the restriction message or "".
     */
    public static String getKidsCannotAccessText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("kids_cannot_access", "");
    }

    /**
     * Stores under "subscription_plan"; "subscription_txt" is separate.
     */
    public static void setSubscriptionPlanText(Context context, String subscriptionPlanText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("subscription_plan", subscriptionPlanText);
        appTextEditor.commit();
    }

    /**
     * Reads "subscription_plan", "" when unset.
     */
    public static String getSubscriptionPlanText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("subscription_plan", "");
    }

    /**
     * Stores under "premium_plan"; "premium_text" is a different key.
     */
    public static void setPremiumPlanText(Context context, String premiumPlanText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("premium_plan", premiumPlanText);
        appTextEditor.commit();
    }

    /**
     * Reads "premium_plan", "" when unset.
     */
    public static String getPremiumPlanText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT, Context.MODE_PRIVATE);
        return sharedPreferences.getString("premium_plan", "");
    }

    /**
     * Stores under "no_plans".
     */
    public static void setNoPlansText(Context context, String noPlansText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("no_plans", noPlansText);
        appTextEditor.commit();
    }

    /**
     * Returns the no-plans text or ""; the call is only split across two lines.
     */
    public static String getNoPlansText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("no_plans", "");
    }

    /**
     * Stores under "account_details".
     */
    public static void setAccountDetailsText(Context context, String accountDetailsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("account_details", accountDetailsText);
        appTextEditor.commit();
    }

    /**
     * Reads "account_details", "" when unset.
     */
    public static String getAccountDetailsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("account_details", "");
    }

    /**
     * Stores under "redeem_ticket".
     */
    public static void setRedeemTicketText(Context context, String redeemTicketText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("redeem_ticket", redeemTicketText);
        appTextEditor.commit();
    }

    /**
     * Reads "redeem_ticket", "" when unset.
     */
    public static String getRedeemTicketText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("redeem_ticket", "");
    }

    /**
     * Stores under "activate_device".
     */
    public static void setActivateDeviceText(Context context, String activateDeviceText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("activate_device", activateDeviceText);
        appTextEditor.commit();
    }

    /**
     * Returns the activate-device label or "".
     */
    public static String getActivateDeviceText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("activate_device", "");
    }

    /**
     * Stores under "view_plans".
     */
    public static void setViewPlansText(Context context, String viewPlansText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("view_plans", viewPlansText);
        appTextEditor.commit();
    }

    /**
     * Reads "view_plans", "" when unset.
     */
    public static String getViewPlansText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("view_plans", "");
    }

    /**
     * Stores under "settings"; "device_settings", "privacy_settings" and "download_settings" are
     * separate.
     */
    public static void setSettingsText(Context context, String settingsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("settings", settingsText);
        appTextEditor.commit();
    }

    /**
     * Reads "settings", "" when unset.
     */
    public static String getSettingsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("settings", "");
    }

    /**
     * Stores under "earn_for_life", spelling out the 4 from the method name.
     */
    public static void setEarn4LifeText(Context context, String earn4LifeText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("earn_for_life", earn4LifeText);
        appTextEditor.commit();
    }

    /**
     * Returns the "earn_for_life" text or "".
     */
    public static String getEarn4LifeText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("earn_for_life", "");
    }

    /**
     * Stores under "faq".
     */
    public static void setFaqText(Context context, String faqText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("faq", faqText);
        appTextEditor.commit();
    }

    /**
     * Reads "faq", "" when unset.
     */
    public static String getFaqText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("faq", "");
    }

    /**
     * Stores under "terms_of_use".
     */
    public static void setTermsOfUseText(Context context, String termsOfUseText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("terms_of_use", termsOfUseText);
        appTextEditor.commit();
    }

    /**
     * Reads "terms_of_use", "" when unset.
     */
    public static String getTermsOfUseText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("terms_of_use", "");
    }

    /**
     * Stores under "privacy_policy".
     */
    public static void setPrivacyPolicyText(Context context, String privacyPolicyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("privacy_policy", privacyPolicyText);
        appTextEditor.commit();
    }

    /**
     * Returns the privacy-policy label or "".
     */
    public static String getPrivacyPolicyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("privacy_policy", "");
    }

    /**
     * Stores under "contact_us".
     */
    public static void setContactUsText(Context context, String contactUsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("contact_us", contactUsText);
        appTextEditor.commit();
    }

    /**
     * Reads "contact_us", "" when unset.
     */
    public static String getContactUsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("contact_us", "");
    }

    /**
     * Stores under "feedback".
     */
    public static void setFeedbackText(Context context, String feedbackText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("feedback", feedbackText);
        appTextEditor.commit();
    }

    /**
     * Reads "feedback", "" when unset.
     */
    public static String getFeedbackText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("feedback", "");
    }

    /**
     * Stores under "create_list".
     */
    public static void setCreateListText(Context context, String createListText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("create_list", createListText);
        appTextEditor.commit();
    }

    /**
     * Returns the create-list label or "".
     */
    public static String getCreateListText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("create_list", "");
    }

    /**
     * Stores under "add_movies_to_watchlist".
     */
    public static void setAddMoviesToWatchListText(Context context, String addMoviesToWatchListText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("add_movies_to_watchlist", addMoviesToWatchListText);
        appTextEditor.commit();
    }

    /**
     * Reads "add_movies_to_watchlist", "" when unset.
     */
    public static String getAddMoviesToWatchListText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("add_movies_to_watchlist", "");
    }

    /**
     * Stores under "enter_six_digit_code"; "enter_six_digit_pin" is separate.
     */
    public static void setEnterSixDigitCodeText(Context context, String enterSixDigitCodeText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_six_digit_code", enterSixDigitCodeText);
        appTextEditor.commit();
    }

    /**
     * Reads "enter_six_digit_code", "" when unset.
     */
    public static String getEnterSixDigitCodeText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_six_digit_code", "");
    }

    /**
     * Stores under "verify"; "verify_otp_txt" is different.
     */
    public static void setVerifyText(Context context, String verifyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("verify", verifyText);
        appTextEditor.commit();
    }

    /**
     * Returns the "verify" label or "".
     */
    public static String getVerifyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("verify", "");
    }

    /**
     * Stores under "device_settings".
     */
    public static void setDeviceSettingsText(Context context, String deviceSettingsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("device_settings", deviceSettingsText);
        appTextEditor.commit();
    }

    /**
     * Reads "device_settings", "" when unset.
     */
    public static String getDeviceSettingsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("device_settings", "");
    }

    /**
     * Stores under "registered_devices".
     */
    public static void setRegisteredDevicesText(Context context, String registeredDevicesText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("registered_devices", registeredDevicesText);
        appTextEditor.commit();
    }

    /**
     * Reads "registered_devices", "" when unset.
     */
    public static String getRegisteredDevicesText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("registered_devices", "");
    }

    /**
     * Stores under "notifications".
     */
    public static void setNotificationsText(Context context, String notificationsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("notifications", notificationsText);
        appTextEditor.commit();
    }

    /**
     * Returns the notifications label or "".
     */
    public static String getNotificationsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("notifications", "");
    }

    /**
     * Stores under "clear_Watch_history", with an upper-case W. Keys are case-sensitive, so
     * readers must match that exact casing.
     */
    public static void setClearWatchHistoryText(Context context, String clearWatchHistoryText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("clear_Watch_history", clearWatchHistoryText);
        appTextEditor.commit();
    }

    /**
     * Reads "clear_Watch_history"; "watch_history" and "clearwatchhistoryPopup" are different
     * keys.
     */
    public static String getClearWatchHistoryText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("clear_Watch_history", "");
    }

    /**
     * Stores under "privacy_settings".
     */
    public static void setPrivacySettingsText(Context context, String privacySettingsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("privacy_settings", privacySettingsText);
        appTextEditor.commit();
    }

    /**
     * Reads "privacy_settings", "" when unset.
     */
    public static String getPrivacySettingsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("privacy_settings", "");
    }

    /**
     * Stores under "parental_control".
     */
    public static void setParentalControlText(Context context, String parentalControlText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("parental_control", parentalControlText);
        appTextEditor.commit();
    }

    /**
     * Returns the parental-control label or "".
     */
    public static String getParentalControlText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("parental_control", "");
    }

    /**
     * Stores under "new_pin".
     */
    public static void setNewPinText(Context context, String newPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("new_pin", newPinText);
        appTextEditor.commit();
    }

    /**
     * Reads "new_pin", "" when unset.
     */
    public static String getNewPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("new_pin", "");
    }

    /**
     * Stores under "confirm_new_pin".
     */
    public static void setConfirmNewPinText(Context context, String confirmNewPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("confirm_new_pin", confirmNewPinText);
        appTextEditor.commit();
    }

    /**
     * Reads "confirm_new_pin", "" when unset.
     */
    public static String getConfirmNewPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("confirm_new_pin", "");
    }

    /**
     * Stores under "change_pin".
     */
    public static void setChangePinText(Context context, String changePinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("change_pin", changePinText);
        appTextEditor.commit();
    }

    /**
     * Returns the change-PIN label or "".
     */
    public static String getChangePinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("change_pin", "");
    }

    /**
     * Stores under "forgot_pin"; the title variant "forgot_pin_title_text" is separate and has its
     * own fallback.
     */
    public static void setForgotPinText(Context context, String forgotPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("forgot_pin", forgotPinText);
        appTextEditor.commit();
    }

    /**
     * Reads "forgot_pin" with "" as fallback, unlike getForgotPinTitleText.
     */
    public static String getForgotPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("forgot_pin", "");
    }

    /**
     * Stores under "enter_parental_pin", dropping the "please" from the method name.
     */
    public static void setPleaseEnterParentalPinText(Context context, String pleaseEnterParentalPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_parental_pin", pleaseEnterParentalPinText);
        appTextEditor.commit();
    }

    /**
     * Reads "enter_parental_pin", "" when unset.
     */
    public static String getPleaseEnterParentalPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_parental_pin", "");
    }

    /**
     * Stores under "create_parental_pin"; "create_parental_pin_new" is a separate key.
     */
    public static void setCreateParentalPinText(Context context, String createParentalPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("create_parental_pin", createParentalPinText);
        appTextEditor.commit();
    }

    /**
     * Returns the create-parental-PIN text or "".
     */
    public static String getCreateParentalPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("create_parental_pin", "");
    }

    /**
     * Stores under "sign_in_via_email", distinct from "sign_in_with_email".
     */
    public static void setSignInViaEmailText(Context context, String signInViaEmailText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_in_via_email", signInViaEmailText);
        appTextEditor.commit();
    }

    /**
     * Reads "sign_in_via_email", "" when unset.
     */
    public static String getSignInViaEmailText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_in_via_email", "");
    }

    /**
     * Stores under "name", a label text that has nothing to do with "name_empty".
     */
    public static void setNameText(Context context, String nameText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("name", nameText);
        appTextEditor.commit();
    }

    /**
     * Reads "name", "" when unset.
     */
    public static String getNameText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("name", "");
    }

    /**
     * Stores the email field label under "email".
     */
    public static void setEmailText(Context context, String emailText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("email", emailText);
        appTextEditor.commit();
    }

    /**
     * Returns the "email" label or "".
     */
    public static String getEmailText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("email", "");
    }

    /**
     * Stores the label for a password field under "password"; the value is display text only.
     */
    public static void setPasswordText(Context context, String passwordText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("password", passwordText);
        appTextEditor.commit();
    }

    /**
     * Reads "password", "" when unset.
     */
    public static String getPasswordText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("password", "");
    }

    /**
     * Stores under "change_caps".
     */
    public static void setChangeCapsText(Context context, String changeCapsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("change_caps", changeCapsText);
        appTextEditor.commit();
    }

    /**
     * Reads "change_caps", "" when unset.
     */
    public static String getChangeCapsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("change_caps", "");
    }

    /**
     * Stores under "old_password".
     */
    public static void setOldPasswordText(Context context, String oldPasswordText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("old_password", oldPasswordText);
        appTextEditor.commit();
    }

    /**
     * Returns the old-password label or "".
     */
    public static String getOldPasswordText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("old_password", "");
    }

    /**
     * Stores under "new_password".
     */
    public static void setNewPasswordText(Context context, String newPasswordText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("new_password", newPasswordText);
        appTextEditor.commit();
    }

    /**
     * Reads "new_password", "" when unset.
     */
    public static String getNewPasswordText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("new_password", "");
    }

    /**
     * Stores under "confirm_new_password".
     */
    public static void setConfirmNewPasswordText(Context context, String confirmNewPasswordText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("confirm_new_password", confirmNewPasswordText);
        appTextEditor.commit();
    }

    /**
     * Reads "confirm_new_password", "" when unset.
     */
    public static String getConfirmNewPasswordText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("confirm_new_password", "");
    }

    /**
     * Stores under "sign_out"; "Logout_txt" further down is a separate key.
     */
    public static void setSignOutText(Context context, String signOutText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_out", signOutText);
        appTextEditor.commit();
    }

    /**
     * Returns the sign-out label or "".
     */
    public static String getSignOutText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_out", "");
    }

    /**
     * Stores under "watch_history" although the method says WatchHistoryClear;
     * getWatchHistoryClearText reads the same key.
     */
    public static void setWatchHistoryClearText(Context context, String watchHistoryClearText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("watch_history", watchHistoryClearText);
        appTextEditor.commit();
    }

    /**
     * Reads "watch_history", "" when unset.
     */
    public static String getWatchHistoryClearText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("watch_history", "");
    }

    /**
     * Stores the account-password prompt under the key getEnterShemarooMePasswordText reads.
     */
    public static void setEnterShemarooMePasswordText(Context context, String enterShemarooMePassText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_shemaroo_pass", enterShemarooMePassText);
        appTextEditor.commit();
    }

    /**
     * Returns that password prompt, or "" when unset.
     */
    public static String getEnterShemarooMePasswordText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_shemaroo_pass", "");
    }

    /**
     * Stores under "file_uploading".
     */
    public static void setFileUploadingText(Context context, String fileUploadingText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("file_uploading", fileUploadingText);
        appTextEditor.commit();
    }

    /**
     * Reads "file_uploading", "" when unset.
     */
    public static String getFileUploadingText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("file_uploading", "");
    }

    /**
     * Stores under "file_uploaded_successfully".
     */
    public static void setFileUploadedSuccessfullyText(Context context, String fileUploadedSuccessfullyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("file_uploaded_successfully", fileUploadedSuccessfullyText);
        appTextEditor.commit();
    }

    /**
     * Returns the upload-success text or "".
     */
    public static String getFileUploadedSuccessfullyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("file_uploaded_successfully", "");
    }

    /**
     * Stores the version label text under "version"; the class keeps no version number of its own.
     */
    public static void setVersionText(Context context, String versionText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("version", versionText);
        appTextEditor.commit();
    }

    /**
     * Reads "version", "" when unset.
     */
    public static String getVersionText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("version", "");
    }

    /**
     * Stores under "old_pin".
     */
    public static void setOldPinText(Context context, String oldPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("old_pin", oldPinText);
        appTextEditor.commit();
    }

    /**
     * Reads "old_pin", "" when unset.
     */
    public static String getOldPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("old_pin", "");
    }

    /**
     * Stores under "create_pin".
     */
    public static void setCreatePinText(Context context, String createPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("create_pin", createPinText);
        appTextEditor.commit();
    }

    /**
     * Returns the create-PIN label or "".
     */
    public static String getCreatePinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("create_pin", "");
    }

    /**
     * Stores under "reset_pin".
     */
    public static void setResetPinText(Context context, String resetPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("reset_pin", resetPinText);
        appTextEditor.commit();
    }

    /**
     * Reads "reset_pin", "" when unset.
     */
    public static String getResetPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("reset_pin", "");
    }

    /**
     * Stores under "enter_pin"; "enter_4_digit_pin_txt" and "enter_parental_pin" are separate.
     */
    public static void setEnterPinText(Context context, String enterPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_pin", enterPinText);
        appTextEditor.commit();
    }

    /**
     * Reads "enter_pin", "" when unset.
     */
    public static String getEnterPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_pin", "");
    }

    /**
     * Stores under "change_password".
     */
    public static void setChangePasswordText(Context context, String changePasswordText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("change_password", changePasswordText);
        appTextEditor.commit();
    }

    /**
     * Returns the change-password label or "".
     */
    public static String getChangePasswordText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("change_password", "");
    }

    /**
     * Stores under "download_settings"; "download_setting_cleared" is a different key.
     */
    public static void setDownloadSettingsText(Context context, String downloadSettingsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("download_settings", downloadSettingsText);
        appTextEditor.commit();
    }

    /**
     * Reads "download_settings", "" when unset.
     */
    public static String getDownloadSettingsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("download_settings", "");
    }

    /**
     * Stores under "remember_my_choice".
     */
    public static void setRememberMyChoiceText(Context context, String rememberMyChoiceText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("remember_my_choice", rememberMyChoiceText);
        appTextEditor.commit();
    }

    /**
     * Reads "remember_my_choice", "" when unset.
     */
    public static String getRememberMyChoiceText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("remember_my_choice", "");
    }

    /**
     * Stores under "language_txt".
     */
    public static void setLanguageText(Context context, String languageText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("language_txt", languageText);
        appTextEditor.commit();
    }

    /**
     * Returns the language label or "".
     */
    public static String getLanguageText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("language_txt", "");
    }

    /**
     * Stores under "subscribe_now". The popup getters whose fallback is "Subscribe Now" read other
     * keys, so this value does not reach them.
     */
    public static void setSubscribeNowText(Context context, String subscribeNowText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("subscribe_now", subscribeNowText);
        appTextEditor.commit();
    }

    /**
     * Reads "subscribe_now", "" when unset.
     */
    public static String getSubscribeNowText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("subscribe_now", "");
    }

    /**
     * Stores under "login_text".
     */
    public static void setLoginText(Context context, String loginText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("login_text", loginText);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Login" rather than "", so a fresh install or a call after clearAll still
     * returns a readable label.
     */
    public static String getLoginText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("login_text", "Login");
    }

    /**
     * Stores under "clear".
     */
    public static void setClearText(Context context, String clearText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("clear", clearText);
        appTextEditor.commit();
    }

    /**
     * Reads "clear", "" when unset.
     */
    public static String getClearText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("clear", "");
    }

    /**
     * Stores under "parental_pin_changed"; "parental_control_pin_changed" is a separate key.
     */
    public static void setParentalPinChangedText(Context context, String parentalPinChangedText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("parental_pin_changed", parentalPinChangedText);
        appTextEditor.commit();
    }

    /**
     * Returns the PIN-changed message or "".
     */
    public static String getParentalPinChangedText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("parental_pin_changed", "");
    }

    /**
     * Stores under "confirm_password".
     */
    public static void setConfirmPasswordText(Context context, String confirmPasswordText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("confirm_password", confirmPasswordText);
        appTextEditor.commit();
    }

    /**
     * Reads "confirm_password", "" when unset.
     */
    public static String getConfirmPasswordText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("confirm_password", "");
    }

    /**
     * Stores under "pls_enter_4_digit_pin". Nothing here checks a digit count; only the message
     * text is kept.
     */
    public static void setPleaseEnterFourDigitPinText(Context context, String pleaseEnterFourDigitPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pls_enter_4_digit_pin", pleaseEnterFourDigitPinText);
        appTextEditor.commit();
    }

    /**
     * Reads "pls_enter_4_digit_pin", "" when unset.
     */
    public static String getPleaseEnterFourDigitPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("pls_enter_4_digit_pin", "");
    }

    /**
     * Stores under "pls_re_enter_4_digit_pin".
     */
    public static void setPleaseReEnterFourDigitPinText(Context context, String pleaseReEnterFourDigitPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pls_re_enter_4_digit_pin", pleaseReEnterFourDigitPinText);
        appTextEditor.commit();
    }

    /**
     * Returns the re-enter prompt or "".
     */
    public static String getPleaseReEnterFourDigitPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("pls_re_enter_4_digit_pin", "");
    }

    /**
     * Stores under "pin_confirm_pin_same".
     */
    public static void setPinAndConfirmPinShouldBeSameText(Context context, String pinAndConfirmPinShouldBeSameText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pin_confirm_pin_same", pinAndConfirmPinShouldBeSameText);
        appTextEditor.commit();
    }

    /**
     * Reads "pin_confirm_pin_same", "" when unset.
     */
    public static String getPinAndConfirmPinShouldBeSameText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("pin_confirm_pin_same", "");
    }

    /**
     * Stores under "pls_enter_current_pin".
     */
    public static void setPleaseEnterCurrentFourDigitPinText(Context context, String pleaseEnterCurrentFourDigitPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pls_enter_current_pin", pleaseEnterCurrentFourDigitPinText);
        appTextEditor.commit();
    }

    /**
     * Reads "pls_enter_current_pin", "" when unset.
     */
    public static String getPleaseEnterCurrentFourDigitPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("pls_enter_current_pin", "");
    }

    /**
     * Stores under "pls_enter_new_pin", which the method name shortens to PleaseNew.
     */
    public static void setPleaseNewFourDigitPinText(Context context, String pleaseNewFourDigitPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pls_enter_new_pin", pleaseNewFourDigitPinText);
        appTextEditor.commit();
    }

    /**
     * Returns the new-PIN prompt or "".
     */
    public static String getPleaseNewFourDigitPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("pls_enter_new_pin", "");
    }

    /**
     * Stores under "pls_re_enter_new_pin".
     */
    public static void setPleaseReEnterNewFourDigitPinText(Context context, String pleaseReEnterNewFourDigitPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pls_re_enter_new_pin", pleaseReEnterNewFourDigitPinText);
        appTextEditor.commit();
    }

    /**
     * Reads "pls_re_enter_new_pin", "" when unset.
     */
    public static String getPleaseReEnterNewFourDigitPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("pls_re_enter_new_pin", "");
    }

    /**
     * Stores under "new_confirm_pin_be_same".
     */
    public static void setNewAndConfirmPinShouldBeSameText(Context context, String newAndConfirmPinShouldBeSameText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("new_confirm_pin_be_same", newAndConfirmPinShouldBeSameText);
        appTextEditor.commit();
    }

    /**
     * Reads "new_confirm_pin_be_same", "" when unset.
     */
    public static String getNewAndConfirmPinShouldBeSameText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("new_confirm_pin_be_same", "");
    }

    /**
     * Stores under "new_pin_should_not_be_same".
     */
    public static void setNewPinShouldNotSameAsOldText(Context context, String newPinShouldNotSameAsOldText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("new_pin_should_not_be_same", newPinShouldNotSameAsOldText);
        appTextEditor.commit();
    }

    /**
     * Returns that message or "".
     */
    public static String getNewPinShouldNotSameAsOldText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("new_pin_should_not_be_same", "");
    }

    /**
     * Stores under "parental_control_pin_changed".
     */
    public static void setParentalControlPinHasChangedText(Context context, String parentalControlPinHasChangedText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("parental_control_pin_changed", parentalControlPinHasChangedText);
        appTextEditor.commit();
    }

    /**
     * Reads "parental_control_pin_changed", "" when unset.
     */
    public static String getParentalControlPinHasChangedText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("parental_control_pin_changed", "");
    }

    /**
     * Stores under "pls_enter_valid_email".
     */
    public static void setPleaseEnterValidEmailText(Context context, String pleaseEnterValidEmailText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pls_enter_valid_email", pleaseEnterValidEmailText);
        appTextEditor.commit();
    }

    /**
     * Reads "pls_enter_valid_email", "" when unset.
     */
    public static String getPleaseEnterValidEmailText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("pls_enter_valid_email", "");
    }

    /**
     * Stores under "pls_check_your_internet".
     */
    public static void setPleaseCheckYourInternetText(Context context, String pleaseCheckYourInternetText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pls_check_your_internet", pleaseCheckYourInternetText);
        appTextEditor.commit();
    }

    /**
     * Returns the internet-check message or "".
     */
    public static String getPleaseCheckYourInternetText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("pls_check_your_internet", "");
    }

    /**
     * Stores under "enter_valid_otp".
     */
    public static void setEnterValidOtpText(Context context, String enterValidOtpText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_valid_otp", enterValidOtpText);
        appTextEditor.commit();
    }

    /**
     * Reads "enter_valid_otp", "" when unset.
     */
    public static String getEnterValidOtpText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_valid_otp", "");
    }

    /**
     * Stores under "confirm_txt", which is not the same key as "confirm_password".
     */
    public static void setConfirmText(Context context, String confirmText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("confirm_txt", confirmText);
        appTextEditor.commit();
    }

    /**
     * Reads "confirm_txt", "" when unset.
     */
    public static String getConfirmText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("confirm_txt", "");
    }

    /**
     * Stores under "already_subscribed"; its getter carries the doubled name
     * getAlreadySubTextText.
     */
    public static void setAlreadySubText(Context context, String alreadySubText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("already_subscribed", alreadySubText);
        appTextEditor.commit();
    }

    /**
     * Reads "already_subscribed", written by setAlreadySubText; "" when unset.
     */
    public static String getAlreadySubTextText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("already_subscribed", "");
    }

    /**
     * Stores under "enter_six_digit_pin".
     */
    public static void setEnterSixDigitPinText(Context context, String enterSixDigitPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_six_digit_pin", enterSixDigitPinText);
        appTextEditor.commit();
    }

    /**
     * Returns the six-digit prompt or "".
     */
    public static String getEnterSixDigitPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_six_digit_pin", "");
    }

    /**
     * Stores under "sign_in_via_mobile", separate from "sign_in_with_mobile".
     */
    public static void setSignInViaMobileText(Context context, String signInViaMobileText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_in_via_mobile", signInViaMobileText);
        appTextEditor.commit();
    }

    /**
     * Reads "sign_in_via_mobile", "" when unset.
     */
    public static String getSignInViaMobileText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_in_via_mobile", "");
    }

    /**
     * Stores this via-sign-in label under the key its getter below reads.
     */
    public static void setSignInViaGoogleText(Context context, String signInViaGoogleText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_in_via_google", signInViaGoogleText);
        appTextEditor.commit();
    }

    /**
     * Returns that label, or "" when unset.
     */
    public static String getSignInViaGoogleText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_in_via_google", "");
    }

    /**
     * Stores this via-sign-in label under its own key, read only by the getter below.
     */
    public static void setSignInViaFacebookText(Context context, String signInViaFacebookText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_in_via_facebook", signInViaFacebookText);
        appTextEditor.commit();
    }

    /**
     * Returns that label, or "" when unset.
     */
    public static String getSignInViaFacebookText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_in_via_facebook", "");
    }

    /**
     * Stores under "please_enter_registered_email", unrelated to the underscored
     * "enter__registered_email_" key.
     */
    public static void setPleaseEnterRegisteredEmailText(Context context, String pleaseEnterRegisteredEmailText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("please_enter_registered_email", pleaseEnterRegisteredEmailText);
        appTextEditor.commit();
    }

    /**
     * Reads "please_enter_registered_email", "" when unset.
     */
    public static String getPleaseEnterRegisteredEmailText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("please_enter_registered_email", "");
    }

    /**
     * Stores under "link_sent_to_email".
     */
    public static void setLinkSentToEmailText(Context context, String linkSentToEmailText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("link_sent_to_email", linkSentToEmailText);
        appTextEditor.commit();
    }

    /**
     * Returns the link-sent text or "".
     */
    public static String getLinkSentToEmailText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("link_sent_to_email", "");
    }

    /**
     * Stores under "incorrect_pin".
     */
    public static void setIncorrectPinText(Context context, String incorrectPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("incorrect_pin", incorrectPinText);
        appTextEditor.commit();
    }

    /**
     * Reads "incorrect_pin", "" when unset.
     */
    public static String getIncorrectPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("incorrect_pin", "");
    }

    /**
     * Stores under "incorrect_password".
     */
    public static void setIncorrectPasswordText(Context context, String incorrectPasswordText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("incorrect_password", incorrectPasswordText);
        appTextEditor.commit();
    }

    /**
     * Reads "incorrect_password", "" when unset.
     */
    public static String getIncorrectPasswordText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("incorrect_password", "");
    }

    /**
     * Stores under "password_changed".
     */
    public static void setPasswordChangedText(Context context, String passwordChangedText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("password_changed", passwordChangedText);
        appTextEditor.commit();
    }

    /**
     * Returns the password-changed text or "".
     */
    public static String getPasswordChangedText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("password_changed", "");
    }

    /**
     * Stores under "buy_now"; "buy_text" and the buynowPopup keys are separate.
     */
    public static void setBuyNowText(Context context, String buyNowText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("buy_now", buyNowText);
        appTextEditor.commit();
    }

    /**
     * Reads "buy_now", "" when unset.
     */
    public static String getBuyNowText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("buy_now", "");
    }

    /**
     * Stores under "subscription_txt".
     */
    public static void setSubscriptionText(Context context, String subscriptionText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("subscription_txt", subscriptionText);
        appTextEditor.commit();
    }

    /**
     * Reads "subscription_txt", "" when unset.
     */
    public static String getSubscriptionText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("subscription_txt", "");
    }

    /**
     * Stores the store-issue message under the key its getter below reads.
     */
    public static void setGooglePlayIssueText(Context context, String googlePlayIssueText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("google_play_issue", googlePlayIssueText);
        appTextEditor.commit();
    }

    /**
     * Returns that message, or "" before any set.
     */
    public static String getGooglePlayIssueText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("google_play_issue", "");
    }

    /**
     * Stores under "file_size_limit"; no size limit is enforced in this class.
     */
    public static void setFileSizeLimitText(Context context, String fileSizeLimitText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("file_size_limit", fileSizeLimitText);
        appTextEditor.commit();
    }

    /**
     * Reads "file_size_limit", "" when unset.
     */
    public static String getFileSizeLimitText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("file_size_limit", "");
    }

    /**
     * Stores under "file_format".
     */
    public static void setFileFormatText(Context context, String fileFormatText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("file_format", fileFormatText);
        appTextEditor.commit();
    }

    /**
     * Returns the file-format text or "".
     */
    public static String getFileFormatText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("file_format", "");
    }

    /**
     * Stores under "profile_txt", not "profile_name".
     */
    public static void setProfileText(Context context, String profileText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("profile_txt", profileText);
        appTextEditor.commit();
    }

    /**
     * Reads "profile_txt", "" when unset.
     */
    public static String getProfileText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("profile_txt", "");
    }

    /**
     * Stores under "just_redeem"; its getter is named getJustRedeemTextText.
     */
    public static void setJustRedeemText(Context context, String justRedeemText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("just_redeem", justRedeemText);
        appTextEditor.commit();
    }

    /**
     * Reads "just_redeem", written by setJustRedeemText; "" when unset.
     */
    public static String getJustRedeemTextText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("just_redeem", "");
    }

    /**
     * Stores under "sign_in_with_casing".
     */
    public static void setSignInWithCasingText(Context context, String signInWithCasingText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_in_with_casing", signInWithCasingText);
        appTextEditor.commit();
    }

    /**
     * Reads "sign_in_with_casing", "" when unset.
     */
    public static String getSignInWithCasingText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_in_with_casing", "");
    }

    /**
     * Stores under "sign_up_with_casing".
     */
    public static void setSignUpWithCasingText(Context context, String signUpWithCasingText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_up_with_casing", signUpWithCasingText);
        appTextEditor.commit();
    }

    /**
     * Returns the sign-up casing variant or "".
     */
    public static String getSignUpWithCasingText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_up_with_casing", "");
    }

    /**
     * Stores under "device_login_successful", whose wording differs from the method's LogIs.
     */
    public static void setDeviceLogIsSuccessfulText(Context context, String deviceLogIsSuccessfulText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("device_login_successful", deviceLogIsSuccessfulText);
        appTextEditor.commit();
    }

    /**
     * Reads "device_login_successful", "" when unset.
     */
    public static String getDeviceLogIsSuccessfulText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("device_login_successful", "");
    }

    /**
     * Stores under "invalid_activation_code".
     */
    public static void setInvalidActivationCodeText(Context context, String invalidActivationCodeText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("invalid_activation_code", invalidActivationCodeText);
        appTextEditor.commit();
    }

    /**
     * Reads "invalid_activation_code", "" when unset.
     */
    public static String getInvalidActivationCodeText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("invalid_activation_code", "");
    }

    /**
     * Stores under "create_parental_pin_new", kept apart from "create_parental_pin".
     */
    public static void setCreateParentalPinNewText(Context context, String createParentalPinNewText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("create_parental_pin_new", createParentalPinNewText);
        appTextEditor.commit();
    }

    /**
     * Returns the newer create-PIN text or "".
     */
    public static String getCreateParentalPinNewText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("create_parental_pin_new", "");
    }

    /**
     * Stores this connect label under its own key, which only the getter below reads.
     */
    public static void setConnectWithGoogleText(Context context, String connectWithGoogleText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("connect_with_google", connectWithGoogleText);
        appTextEditor.commit();
    }

    /**
     * Returns that connect label, or "" when unset.
     */
    public static String getConnectWithGoogleText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("connect_with_google", "");
    }

    /**
     * Stores under "invalid_region_for_account".
     */
    public static void setInvalidRegionForAccountText(Context context, String invalidRegionForAccountText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("invalid_region_for_account", invalidRegionForAccountText);
        appTextEditor.commit();
    }

    /**
     * Reads "invalid_region_for_account", "" when unset.
     */
    public static String getInvalidRegionForAccountText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("invalid_region_for_account", "");
    }

    /**
     * Stores under "sign_in_with_region_credentials".
     */
    public static void setSignInWithRegionCredentialsText(Context context, String signInWithRegionCredentialsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sign_in_with_region_credentials", signInWithRegionCredentialsText);
        appTextEditor.commit();
    }

    /**
     * Returns the region sign-in text or "".
     */
    public static String getSignInWithRegionCredentialsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("sign_in_with_region_credentials", "");
    }

    /**
     * Stores under "skip_text".
     */
    public static void setSkipText(Context context, String skipText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("skip_text", skipText);
        appTextEditor.commit();
    }

    /**
     * Reads "skip_text", "" when unset.
     */
    public static String getSkipText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("skip_text", "");
    }

    /**
     * Stores under "here_txt".
     */
    public static void setHereText(Context context, String hereText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("here_txt", hereText);
        appTextEditor.commit();
    }

    /**
     * Reads "here_txt", "" when unset.
     */
    public static String getHereText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("here_txt", "");
    }

    /**
     * Stores this connect-password prompt under the key its getter below reads.
     */
    public static void setEnterPasswordToConnectToGoogleText(Context context, String enterPasswordToConnectToGoogleText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_password_to_connect_to_google", enterPasswordToConnectToGoogleText);
        appTextEditor.commit();
    }

    /**
     * Returns that prompt, or "" when unset.
     */
    public static String getEnterPasswordToConnectToGoogleText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_password_to_connect_to_google", "");
    }

    /**
     * Stores under "download_completed_txt"; this setter itself still needs a non-null Context.
     */
    public static void setDownloadCompletedText(Context context, String downloadCompletedText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("download_completed_txt", downloadCompletedText);
        appTextEditor.commit();
    }

    /**
     * Reads "download_completed_txt", replacing a null Context with MyApplication.getInstance()
     * first.
     */
    public static String getDownloadCompletedText(Context context) {
        if(context == null) {
            // Reassigning only the local parameter lets the rest of the method use one code path
            // for both cases.
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("download_completed_txt", "");
    }

    /**
     * Stores under "sorry_txt".
     */
    public static void setSorryText(Context context, String sorryText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("sorry_txt", sorryText);
        appTextEditor.commit();
    }

    /**
     * Reads "sorry_txt", "" when unset.
     */
    public static String getSorryText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("sorry_txt", "");
    }

    /**
     * Stores under "currently_no_videos".
     */
    public static void setCurrentlyThereAreNoVideosText(Context context, String currentlyThereAreNoVideosText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("currently_no_videos", currentlyThereAreNoVideosText);
        appTextEditor.commit();
    }

    /**
     * Returns the no-videos text or "".
     */
    public static String getCurrentlyThereAreNoVideosText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("currently_no_videos", "");
    }

    /**
     * Stores under "go_back_txt".
     */
    public static void setGoBackText(Context context, String goBackText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("go_back_txt", goBackText);
        appTextEditor.commit();
    }

    /**
     * Reads "go_back_txt", "" when unset.
     */
    public static String getGoBackText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("go_back_txt", "");
    }

    /**
     * Stores under "enter_4_digit_pin_txt", separate from "pls_enter_4_digit_pin".
     */
    public static void setEnter4DigitPinText(Context context, String enter4DigitPinText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_4_digit_pin_txt", enter4DigitPinText);
        appTextEditor.commit();
    }

    /**
     * Reads "enter_4_digit_pin_txt", "" when unset.
     */
    public static String getEnter4DigitPinText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_4_digit_pin_txt", "");
    }

    /**
     * Stores under "unable_to_delete_the_content".
     */
    public static void setUnableToDeleteTheContentText(Context context, String unableToDeleteTheContentText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("unable_to_delete_the_content", unableToDeleteTheContentText);
        appTextEditor.commit();
    }

    /**
     * Returns the delete-failure text or "".
     */
    public static String getUnableToDeleteTheContentText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("unable_to_delete_the_content", "");
    }

    /**
     * Stores under "preview_not_available".
     */
    public static void setPreviewNotAvailableText(Context context, String previewNotAvailableText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("preview_not_available", previewNotAvailableText);
        appTextEditor.commit();
    }

    /**
     * Reads "preview_not_available", "" when unset.
     */
    public static String getPreviewNotAvailableText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("preview_not_available", "");
    }

    /**
     * Stores under "unable_to_play_try_after_some", a key that stops before the word "time".
     */
    public static void setUnableToPlayTryAfterSomeTimeText(Context context, String unableToPlayTryAfterSomeTimeText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("unable_to_play_try_after_some", unableToPlayTryAfterSomeTimeText);
        appTextEditor.commit();
    }

    /**
     * Reads that truncated key, "" when unset; the setter above must use the identical string.
     */
    public static String getUnableToPlayTryAfterSomeTimeText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("unable_to_play_try_after_some", "");
    }

    /**
     * Stores under "quality_check_must".
     */
    public static void setQualityCheckMustText(Context context, String qualityCheckMustText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("quality_check_must", qualityCheckMustText);
        appTextEditor.commit();
    }

    /**
     * Returns the quality message or "".
     */
    public static String getQualityCheckMustText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("quality_check_must", "");
    }

    /**
     * Stores under "download_failed"; the getter below also accepts a null Context, but this
     * setter does not.
     */
    public static void setDownloadFailedText(Context context, String downloadFailedText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("download_failed", downloadFailedText);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant: a null Context becomes MyApplication.getInstance() before "download_failed"
     * is read.
     */
    public static String getDownloadFailedText(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("download_failed", "");
    }

    /**
     * Stores the country-availability message under the key its getter below reads.
     */
    public static void setShemarooNotAvailableInYourCountryText(Context context, String shemarooNotAvailableInYourCountryText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("shemaroo_not_available_in_country", shemarooNotAvailableInYourCountryText);
        appTextEditor.commit();
    }

    /**
     * Returns that availability message, or "" when unset.
     */
    public static String getShemarooNotAvailableInYourCountryText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("shemaroo_not_available_in_country", "");
    }

    /**
     * Stores under "enter_your_email_id".
     */
    public static void setEnterYourEmailIdText(Context context, String enterYourEmailIdText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_your_email_id", enterYourEmailIdText);
        appTextEditor.commit();
    }

    /**
     * Reads "enter_your_email_id", "" when unset.
     */
    public static String getEnterYourEmailIdText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_your_email_id", "");
    }

    /**
     * Stores under "enter_your_email_id_to_get_reset_pin_link", the longest key in this group.
     */
    public static void setEnterYourEmailIdToGetResetPinLinkText(Context context, String enterYourEmailIdToGetResetPinLinkText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_your_email_id_to_get_reset_pin_link", enterYourEmailIdToGetResetPinLinkText);
        appTextEditor.commit();
    }

    /**
     * Returns the reset-link prompt or "".
     */
    public static String getEnterYourEmailIdToGetResetPinLinkText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_your_email_id_to_get_reset_pin_link", "");
    }

    /**
     * Stores the brand-name text under the key its getter below reads.
     */
    public static void setShemarooMeText(Context context, String shemarooMeText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("shemaroo_me_txt", shemarooMeText);
        appTextEditor.commit();
    }

    /**
     * Falls back to a fixed non-empty literal rather than "", so a name is still shown before any
     * set or after clearAll.
     */
    public static String getShemarooMeText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("shemaroo_me_txt", "ShemarooMe");
    }

    /**
     * Stores under "forgot_pin_title_text".
     */
    public static void setForgotPinTitleText(Context context, String forgotPinTitleText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("forgot_pin_title_text", forgotPinTitleText);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Forgot PIN" when unset, unlike getForgotPinText, which gives "".
     */
    public static String getForgotPinTitleText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("forgot_pin_title_text", "Forgot PIN");
    }

    /**
     * Stores under "downloaded_text".
     */
    public static void setDownloadedText(Context context, String downloadedText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("downloaded_text", downloadedText);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant, and falls back to "Downloaded" rather than "" when nothing is stored.
     */
    public static String getDownloadedText(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("downloaded_text", "Downloaded");
    }

    /**
     * Stores under "queued_txt".
     */
    public static void setQueuedText(Context context, String queuedText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("queued_txt", queuedText);
        appTextEditor.commit();
    }

    /**
     * Accepts a null Context via MyApplication.getInstance(), and returns the upper-case fallback
     * "QUEUED" when unset.
     */
    public static String getQueuedText(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("queued_txt", "QUEUED");
    }

    /**
     * Stores under "resume_text"; "reume_doanload" and "resumeDownloadPopup" are separate keys.
     */
    public static void setResumeText(Context context, String resumeText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("resume_text", resumeText);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant, with "Resume" as the fallback; setResumeText is the only writer of this key.
     */
    public static String getResumeText(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("resume_text", "Resume");
    }

    /**
     * Stores under "starring_txt".
     */
    public static void setStarringText(Context context, String starringText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("starring_txt", starringText);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Starring" when unset; this getter needs a non-null Context.
     */
    public static String getStarringText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("starring_txt", "Starring");
    }

    /**
     * Stores under "oops_txt".
     */
    public static void setOopsText(Context context, String oopsText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("oops_txt", oopsText);
        appTextEditor.commit();
    }

    /**
     * Reads "oops_txt", "" when unset.
     */
    public static String getOopsText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("oops_txt", "");
    }

    /**
     * Stores under "pin_mailed_to_user_txt".
     */
    public static void setPinMailedToUserText(Context context, String pinMailedToUserText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pin_mailed_to_user_txt", pinMailedToUserText);
        appTextEditor.commit();
    }

    /**
     * Returns the PIN-mailed message or "".
     */
    public static String getPinMailedToUserText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("pin_mailed_to_user_txt", "");
    }

    /**
     * Stores under "accept_terms_and_condition_txt"; the parameter name does not match the key,
     * and only the key ties it to the getter below.
     */
    public static void setAcceptTermsAndConditionText(Context context, String developedByText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("accept_terms_and_condition_txt", developedByText);
        appTextEditor.commit();
    }

    /**
     * Reads "accept_terms_and_condition_txt", "" when unset.
     */
    public static String getAcceptTermsAndConditionText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("accept_terms_and_condition_txt", "");
    }

    /**
     * Stores under "select_any_one_language".
     */
    public static void setSelectAnyOneLanguageText(Context context, String selectAnyOneLanguageText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("select_any_one_language", selectAnyOneLanguageText);
        appTextEditor.commit();
    }

    /**
     * Reads "select_any_one_language", "" when unset.
     */
    public static String getSelectAnyOneLanguageText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("select_any_one_language", "");
    }

    /**
     * Stores under "more_in_txt".
     */
    public static void setMoreInText(Context context, String moreInText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("more_in_txt", moreInText);
        appTextEditor.commit();
    }

    /**
     * Returns the "more in" prefix text or "".
     */
    public static String getMoreInText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("more_in_txt", "");
    }

    /**
     * Stores under "download_cancelled_txt".
     */
    public static void setDownloadCancelledText(Context context, String downloadCancelledText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("download_cancelled_txt", downloadCancelledText);
        appTextEditor.commit();
    }

    /**
     * Reads "download_cancelled_txt", "" when unset; unlike most download getters it needs a
     * non-null Context.
     */
    public static String getDownloadCancelledText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("download_cancelled_txt", "");
    }

    /**
     * Stores under "download_paused_txt".
     */
    public static void setDownloadPausedText(Context context, String downloadPausedText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("download_paused_txt", downloadPausedText);
        appTextEditor.commit();
    }

    /**
     * Reads "download_paused_txt", "" when unset; a null Context throws.
     */
    public static String getDownloadPausedText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("download_paused_txt", "");
    }

    /**
     * Stores under "premium_text".
     */
    public static void setPremiumText(Context context, String premiumText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("premium_text", premiumText);
        appTextEditor.commit();
    }

    /**
     * Returns the premium label or "".
     */
    public static String getPremiumText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("premium_text", "");
    }

    /**
     * Stores under "buy_text".
     */
    public static void setBuyText(Context context, String buyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("buy_text", buyText);
        appTextEditor.commit();
    }

    /**
     * Reads "buy_text", "" when unset.
     */
    public static String getBuyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("buy_text", "");
    }

    /**
     * Stores under "contest_offer_text".
     */
    public static void setContestOfferText(Context context, String contestOfferText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("contest_offer_text", contestOfferText);
        appTextEditor.commit();
    }

    /**
     * Reads "contest_offer_text", "" when unset.
     */
    public static String getContestOfferText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("contest_offer_text", "");
    }

    /**
     * Stores under "weekly_plan_text"; the monthly, quarterly, half-yearly and yearly labels below
     * each have their own key.
     */
    public static void setWeeklyText(Context context, String weeklyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("weekly_plan_text", weeklyText);
        appTextEditor.commit();
    }

    /**
     * Returns the weekly label or "".
     */
    public static String getWeeklyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("weekly_plan_text", "");
    }

    /**
     * Stores under "monthly_plan_text".
     */
    public static void setMonthlyText(Context context, String monthlyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("monthly_plan_text", monthlyText);
        appTextEditor.commit();
    }

    /**
     * Reads "monthly_plan_text", "" when unset.
     */
    public static String getMonthlyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("monthly_plan_text", "");
    }

    /**
     * Stores under "quarterly_plan_text".
     */
    public static void setQuarterlyText(Context context, String quarterlyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("quarterly_plan_text", quarterlyText);
        appTextEditor.commit();
    }

    /**
     * Reads "quarterly_plan_text", "" when unset.
     */
    public static String getQuarterlyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("quarterly_plan_text", "");
    }

    /**
     * Stores under "half_yearly_plan_text".
     */
    public static void setHalfYearlyText(Context context, String halfYearlyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("half_yearly_plan_text", halfYearlyText);
        appTextEditor.commit();
    }

    /**
     * Returns the half-yearly label or "".
     */
    public static String getHalfYearlyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("half_yearly_plan_text", "");
    }

    /**
     * Stores under "yearly_plan_text".
     */
    public static void setYearlyText(Context context, String yearlyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("yearly_plan_text", yearlyText);
        appTextEditor.commit();
    }

    /**
     * Reads "yearly_plan_text", "" when unset.
     */
    public static String getYearlyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("yearly_plan_text", "");
    }


    /**
     * Stores under "already_in_same_profile".
     */
    public static void setAlreadyInSameProfileText(Context context, String alreadyInSameProfileText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("already_in_same_profile", alreadyInSameProfileText);
        appTextEditor.commit();
    }

    /**
     * Reads "already_in_same_profile", "" when unset.
     */
    public static String getAlreadyInSameProfileText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("already_in_same_profile", "");
    }

    /**
     * Stores under "simple_hey_txt".
     */
    public static void setHeyText(Context context, String heyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("simple_hey_txt", heyText);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant getter whose fallback is "Hey", so a greeting word is returned even before any
     * set.
     */
    public static String getHeyText(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("simple_hey_txt", "Hey");
    }


    /**
     * Stores under "share_msg_txt". The parameter is named heyText, but the key is unrelated to
     * "simple_hey_txt".
     */
    public static void setShareMessageText(Context context, String heyText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("share_msg_txt", heyText);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant. It shares the fallback "Hey" with getHeyText but reads its own key, so the
     * two can diverge once either is set.
     */
    public static String getShareMessageText(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("share_msg_txt", "Hey");
    }


    /**
     * Stores under "get_otp_txt"; the parameter name timerText does not affect the key.
     */
    public static void setGetOTPText(Context context, String timerText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("get_otp_txt", timerText);
        appTextEditor.commit();
    }

    /**
     * Reads "get_otp_txt", "" when unset.
     */
    public static String getGetOTPText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("get_otp_txt", "");
    }

    /**
     * Stores under "verify_otp_txt".
     */
    public static void setVerifyOTPText(Context context, String verifyOTPText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("verify_otp_txt", verifyOTPText);
        appTextEditor.commit();
    }

    /**
     * Returns the verify-OTP label or "".
     */
    public static String getVerifyOTPText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("verify_otp_txt", "");
    }

    /**
     * Stores under "enter_otp_received_on_mobile".
     */
    public static void setEnterOTPReceivedOnMobileText(Context context, String enterOTPText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("enter_otp_received_on_mobile", enterOTPText);
        appTextEditor.commit();
    }

    /**
     * Reads "enter_otp_received_on_mobile", "" when unset.
     */
    public static String getEnterOTPReceivedOnMobileText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("enter_otp_received_on_mobile", "");
    }

    /**
     * Stores under "social_medias_name_txt".
     */
    public static void setSocialMediaNameText(Context context, String socialMediaNameText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("social_medias_name_txt", socialMediaNameText);
        appTextEditor.commit();
    }

    /**
     * Reads "social_medias_name_txt", "" when unset.
     */
    public static String getSocialMediaNameText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("social_medias_name_txt", "");
    }

    /**
     * Stores under "added_security_txt".
     */
    public static void setAddedSecurityText(Context context, String addedSecurityText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("added_security_txt", addedSecurityText);
        appTextEditor.commit();
    }

    /**
     * Returns the added-security text or "".
     */
    public static String getAddedSecurityText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("added_security_txt", "");
    }

    /**
     * Stores under "just_simp_enter_otp", separate from "enter_otp".
     */
    public static void setJustEnterOtpText(Context context, String justEnterOtpText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("just_simp_enter_otp", justEnterOtpText);
        appTextEditor.commit();
    }

    /**
     * Reads "just_simp_enter_otp", "" when unset.
     */
    public static String getJustEnterOtpText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("just_simp_enter_otp", "");
    }

    /**
     * Stores under "mobile_number_updated".
     */
    public static void setMobileNumberUpdatedText(Context context, String mobileNumberUpdatedText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("mobile_number_updated", mobileNumberUpdatedText);
        appTextEditor.commit();
    }

    /**
     * Reads "mobile_number_updated", "" when unset.
     */
    public static String getMobileNumberUpdatedText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("mobile_number_updated", "");
    }

    /**
     * Stores under "search_results_for_txt".
     */
    public static void setSearchResultsForText(Context context, String searchResultsForText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("search_results_for_txt", searchResultsForText);
        appTextEditor.commit();
    }

    /**
     * Returns the results-for prefix or "".
     */
    public static String getSearchResultsForText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("search_results_for_txt", "");
    }

    /**
     * Stores under "see_all_txt".
     */
    public static void setSeeAllText(Context context, String seeAllText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("see_all_txt", seeAllText);
        appTextEditor.commit();
    }

    /**
     * Reads "see_all_txt", "" when unset.
     */
    public static String getSeeAllText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("see_all_txt", "");
    }

    /**
     * Stores under "recent_searches_plural", alongside the singular "recent_search" without
     * replacing it.
     */
    public static void setRecentSearchPluralText(Context context, String recentSearchPluralText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("recent_searches_plural", recentSearchPluralText);
        appTextEditor.commit();
    }

    /**
     * Reads the plural recent-search label, "" when unset.
     */
    public static String getRecentSearchPluralText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("recent_searches_plural", "");
    }

    /**
     * Stores under "trending_searches_plural".
     */
    public static void setTrendingSearchPluralText(Context context, String trendingSearchPluralText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("trending_searches_plural", trendingSearchPluralText);
        appTextEditor.commit();
    }

    /**
     * Reads "trending_searches_plural", "" when unset.
     */
    public static String getTrendingSearchPluralText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("trending_searches_plural", "");
    }

    /**
     * Stores under "popular_searches_plural".
     */
    public static void setPopularSearchPluralText(Context context, String popularSearchPluralText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("popular_searches_plural", popularSearchPluralText);
        appTextEditor.commit();
    }

    /**
     * Returns the plural popular label or "".
     */
    public static String getPopularSearchPluralText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("popular_searches_plural", "");
    }

    /**
     * Stores under "search_edit_box_hint_txt".
     */
    public static void setSearchEditBoxHintText(Context context, String searchEditBoxHintText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("search_edit_box_hint_txt", searchEditBoxHintText);
        appTextEditor.commit();
    }

    /**
     * Reads the hint key, "" when unset.
     */
    public static String getSearchEditBoxHintText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("search_edit_box_hint_txt", "");
    }

    /**
     * Stores under "no_match_search_txt".
     */
    public static void setNoMatchText(Context context, String noMatchText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("no_match_search_txt", noMatchText);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant via MyApplication.getInstance(); reads "no_match_search_txt" with "" as
     * fallback.
     */
    public static String getNoMatchText(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("no_match_search_txt", "");
    }

    /**
     * Stores under "search_suggestions_txt".
     */
    public static void setSearchSuggestionText(Context context, String searchSuggestionText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("search_suggestions_txt", searchSuggestionText);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant; returns the suggestions heading or "".
     */
    public static String getSearchSuggestionText(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("search_suggestions_txt", "");
    }

    /**
     * Stores under "parking_message_txt".
     */
    public static void setParkingMessageText(Context context, String parkingMessageText) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("parking_message_txt", parkingMessageText);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant; returns the parking message or "" when unset.
     */
    public static String getParkingMessageText(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("parking_message_txt", "");
    }


    /**
     * Stores the title of this subscribe-or-login popup under "SubscribeLoginPopup". Its button
     * texts use the same name plus the suffix n for negative and pos for positive.
     */
    public static void setSubscribeLoginPopup(Context context, String SubscribeLoginPopup) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("SubscribeLoginPopup", SubscribeLoginPopup);
        appTextEditor.commit();
    }

    /**
     * Falls back to a full sentence when unset, so the popup has a title even before the server
     * text arrives.
     */
    public static String getSubscribeLoginPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("SubscribeLoginPopup", "Subscribe to Unlock Premium Videos");
    }
    /**
     * Writes "SubscribeLoginPopupn", the negative-button key read by
     * getSubscribeLoginPopupnegative.
     */
    public static void setSubscribeLoginPopupnegative(Context context, String SubscribeLoginPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("SubscribeLoginPopupn", SubscribeLoginPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel"; this is its own key, independent of setCancelText.
     */
    public static String getSubscribeLoginPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("SubscribeLoginPopupn", "Cancel");
    }

    /**
     * Writes "SubscribeLoginPopuppos", the positive-button key.
     */
    public static void setSubscribeLoginPopuppos(Context context, String SubscribeLoginPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("SubscribeLoginPopuppos", SubscribeLoginPopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Subscribe Now", independent of the "subscribe_now" key above.
     */
    public static String getSubscribeLoginPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("SubscribeLoginPopuppos", "Subscribe Now");
    }

    /**
     * Stores the title of the plain subscribe popup under "SubscribePopup", which is not the
     * SubscribeLoginPopup key.
     */
    public static void setSubscribePopup(Context context, String SubscribePopup) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("SubscribePopup", SubscribePopup);
        appTextEditor.commit();
    }

    /**
     * Returns the same fallback sentence as getSubscribeLoginPopup, but from a different key, so
     * the two titles can differ once set.
     */
    public static String getSubscribePopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("SubscribePopup", "Subscribe to Unlock Premium Videos");
    }
    /**
     * Writes the negative-button text under "SubscribePopupn".
     */
    public static void setSubscribePopupnegative(Context context, String SubscribePopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("SubscribePopupn", SubscribePopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel" when unset.
     */
    public static String getSubscribePopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("SubscribePopupn", "Cancel");
    }

    /**
     * Writes the positive-button text under "SubscribePopuppos".
     */
    public static void setSubscribePopuppos(Context context, String SubscribePopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("SubscribePopuppos", SubscribePopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Subscribe Now" when unset.
     */
    public static String getSubscribePopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("SubscribePopuppos", "Subscribe Now");
    }


    /**
     * Stores under "downloadPopup"; this setter needs a non-null Context, unlike its getter.
     */
    public static void setdownloadPopup(Context context, String downloadPopup) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("downloadPopup", downloadPopup);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant; falls back to a subscribe-to-download sentence when nothing is stored.
     */
    public static String getdownloadPopup(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("downloadPopup", "Subscribe to Download Videos");
    }

    //Add to my list
    public static void setAddtoMyListPopup(Context context, String AddtoMyListPopup) {

        // Stores the title of the add-to-list popup under "AddtoMyListPopup". The n and pos keys
        // below hold its button texts.
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("AddtoMyListPopup", AddtoMyListPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the stored title or its fixed fallback sentence. That same sentence is the fallback
     * for many later popup getters, so an unset key in any of them yields this wording.
     */
    public static String getAddtoMyListPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("AddtoMyListPopup", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Writes "AddtoMyListPopupn" for the negative button.
     */
    public static void setAddtoMyListPopupnegative(Context context, String AddtoMyListPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("AddtoMyListPopupn", AddtoMyListPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel".
     */
    public static String getAddtoMyListPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("AddtoMyListPopupn", "Cancel");
    }

    /**
     * Writes "AddtoMyListPopuppos" for the positive button.
     */
    public static void setAddtoMyListPopuppos(Context context, String AddtoMyListPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("AddtoMyListPopuppos", AddtoMyListPopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Proceed", the positive-button fallback shared by most popup groups below.
     */
    public static String getAddtoMyListPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("AddtoMyListPopuppos", "Proceed");
    }



    /**
     * Stores the delete-download popup title under "DeleteDownloadPopup", separate from
     * "DeleteDownloadText" further down.
     */
    public static void setDeleteDownloadPopup(Context context, String DeleteDownloadPopup) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("DeleteDownloadPopup", DeleteDownloadPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the stored title, or the same fallback sentence used by getAddtoMyListPopup.
     */
    public static String getDeleteDownloadPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("DeleteDownloadPopup", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Writes "DeleteDownloadPopupn" for the negative button.
     */
    public static void setDeleteDownloadPopupnegative(Context context, String DeleteDownloadPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("DeleteDownloadPopupn", DeleteDownloadPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel" when unset.
     */
    public static String getDeleteDownloadPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("DeleteDownloadPopupn", "Cancel");
    }

    /**
     * Writes "DeleteDownloadPopuppos" for the positive button.
     */
    public static void setDeleteDownloadPopuppos(Context context, String DeleteDownloadPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("DeleteDownloadPopuppos", DeleteDownloadPopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Proceed" when unset.
     */
    public static String getDeleteDownloadPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("DeleteDownloadPopuppos", "Proceed");
    }


    /**
     * Stores under "tvodloginPopup"; the lower-case method prefix settvod is used as it stands.
     */
    public static void settvodloginPopup(Context context, String tvodloginPopup) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("tvodloginPopup", tvodloginPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the stored tvod login title, or the shared fallback sentence.
     */
    public static String gettvodloginPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("tvodloginPopup", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Writes "tvodloginPopupn".
     */
    public static void settvodloginPopupnegative(Context context, String tvodloginPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("tvodloginPopupn", tvodloginPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel".
     */
    public static String gettvodloginPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("tvodloginPopupn", "Cancel");
    }

    /**
     * Writes "tvodloginPopuppos".
     */
    public static void settvodloginPopuppos(Context context, String tvodloginPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("tvodloginPopuppos", tvodloginPopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Proceed".
     */
    public static String gettvodloginPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("tvodloginPopuppos", "Proceed");
    }


    /**
     * Stores under "buynowPopup", separate from the "buy_now" label.
     */
    public static void setbuynowPopup(Context context, String buynowPopup) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("buynowPopup", buynowPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the stored buy-now popup title, or the shared fallback sentence.
     */
    public static String getbuynowPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("buynowPopup", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Writes "buynowPopupn".
     */
    public static void setbuynowPopupnegative(Context context, String buynowPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("buynowPopupn", buynowPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel".
     */
    public static String getbuynowPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("buynowPopupn", "Cancel");
    }

    /**
     * Writes "buynowPopuppos".
     */
    public static void setbuynowPopuppos(Context context, String buynowPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("buynowPopuppos", buynowPopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Proceed".
     */
    public static String getbuynowPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("buynowPopuppos", "Proceed");
    }


    //Pause Download
    public static void setPauseDownload(Context context, String pauseDownload) {
        // Stores under "pauseDownload", apart from "pause" and "download_paused_txt".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("pauseDownload", pauseDownload);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant via MyApplication.getInstance(); "" when unset.
     */
    public static String getPauseDownload(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("pauseDownload", "");
    }

    //reume_doanload
    public static void setResumeDownload(Context context, String reume_doanload) {
        // Stores under "reume_doanload", spelled as here; getResumeDownload must use the identical
        // string.
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("reume_doanload", reume_doanload);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant; reads "reume_doanload" with "" as fallback.
     */
    public static String getResumeDownload(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("reume_doanload", "");
    }

    /**
     * Stores under "cancelDownloadPopup"; its button texts use the snake_case keys below.
     */
    public static void setcancelDownloadPopup(Context context, String cancelDownloadPopup) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("cancelDownloadPopup", cancelDownloadPopup);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant; returns the stored cancel-download title or the shared fallback sentence.
     */
    public static String getcancelDownloadPopup(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("cancelDownloadPopup", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Stores under "cancel_download_positive_button".
     */
    public static void setcancelDownloadPopupPositiveButton(Context context, String cancelDownloadPopupPositiveButton) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("cancel_download_positive_button", cancelDownloadPopupPositiveButton);
        appTextEditor.commit();
    }

    /**
     * Reads the positive-button key with "" as fallback. Unlike the title and negative-button
     * getters beside it, this one does not accept a null Context.
     */
    public static String getcancelDownloadPopupPositiveButton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("cancel_download_positive_button", "");
    }

    /**
     * Stores under "cancel_download_negative_button".
     */
    public static void setcancelDownloadPopupNegativeButton(Context context, String cancelDownloadPopupNegativeButton) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("cancel_download_negative_button", cancelDownloadPopupNegativeButton);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant; returns the negative-button text or "".
     */
    public static String getcancelDownloadPopupNegativeButton(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("cancel_download_negative_button", "");
    }

    //resumeDownloadPopup
    public static void setresumeDownloadPopup(Context context, String resumeDownloadPopup) {
        // Stores under "resumeDownloadPopup".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("resumeDownloadPopup", resumeDownloadPopup);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant; falls back to the shared sentence used by the other popup titles.
     */
    public static String getresumeDownloadPopup(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("resumeDownloadPopup", "AddtoMyList to Unlock Premium Videos");
    }


    //DeleteDownloadText
    public static void setDeleteDownloadText(Context context, String DeleteDownloadText) {
        // Stores under "DeleteDownloadText".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("DeleteDownloadText", DeleteDownloadText);
        appTextEditor.commit();
    }

    /**
     * Null-tolerant; falls back to the shared popup sentence rather than "".
     */
    public static String getDeleteDownloadText(Context context) {
        if(context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("DeleteDownloadText", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Stores under "retry_txt"; its getter is spelled getRertyText.
     */
    public static void setRetryText(Context context, String retryText) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("retry_txt", retryText);
        appTextEditor.commit();
    }

    /**
     * Reads "retry_txt", written by setRetryText, and falls back to "Retry".
     */
    public static String getRertyText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("retry_txt", "Retry");
    }



    /**
     * Stores the title of the first of three switch popups that follow the same title, n and pos
     * key pattern.
     */
    public static void setSitiSwitchPopup(Context context, String SitiSwitchPopup) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("SitiSwitchPopup", SitiSwitchPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the stored title, or the shared fallback sentence.
     */
    public static String getSitiSwitchPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("SitiSwitchPopup", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Writes the negative-button text under the title key plus n.
     */
    public static void setSitiSwitchPopupnegative(Context context, String SitiSwitchPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("SitiSwitchPopupn", SitiSwitchPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel".
     */
    public static String getSitiSwitchPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("SitiSwitchPopupn", "Cancel");
    }

    /**
     * Writes the positive-button text under the title key plus pos.
     */
    public static void setSitiSwitchPopuppos(Context context, String SitiSwitchPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("SitiSwitchPopuppos", SitiSwitchPopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Proceed".
     */
    public static String getSitiSwitchPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("SitiSwitchPopuppos", "Proceed");
    }

    /**
     * Stores the title of the second switch popup, using the same key pattern as the group above.
     */
    public static void setMeghaSwitchPopup(Context context, String MeghaSwitchPopup) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("MeghaSwitchPopup", MeghaSwitchPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the stored title, or the shared fallback sentence.
     */
    public static String getMeghaSwitchPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("MeghaSwitchPopup", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Writes this popup's negative-button text.
     */
    public static void setMeghaSwitchPopupnegative(Context context, String MeghaSwitchPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("MeghaSwitchPopupn", MeghaSwitchPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel".
     */
    public static String getMeghaSwitchPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("MeghaSwitchPopupn", "Cancel");
    }

    /**
     * Writes this popup's positive-button text.
     */
    public static void setMeghaSwitchPopuppos(Context context, String MeghaSwitchPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("MeghaSwitchPopuppos", MeghaSwitchPopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Proceed".
     */
    public static String getMeghaSwitchPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("MeghaSwitchPopuppos", "Proceed");
    }

    /**
     * Stores the title of the third switch popup, again using the title, n and pos key pattern.
     */
    public static void setRenuSwitchPopup(Context context, String RenuSwitchPopup) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("RenuSwitchPopup", RenuSwitchPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the stored title, or the shared fallback sentence.
     */
    public static String getRenuSwitchPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("RenuSwitchPopup", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Writes this popup's negative-button text.
     */
    public static void setRenuSwitchPopupnegative(Context context, String RenuSwitchPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("RenuSwitchPopupn", RenuSwitchPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel".
     */
    public static String getRenuSwitchPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("RenuSwitchPopupn", "Cancel");
    }

    /**
     * Writes this popup's positive-button text.
     */
    public static void setRenuSwitchPopuppos(Context context, String RenuSwitchPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("RenuSwitchPopuppos", RenuSwitchPopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Proceed".
     */
    public static String getRenuSwitchPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("RenuSwitchPopuppos", "Proceed");
    }

    //ExitPopup
    public static void setExitPopup(Context context, String ExitPopup) {

        // Stores under "ExitPopup"; the n and pos keys hold its buttons.
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("ExitPopup", ExitPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the exit title or the shared fallback sentence.
     */
    public static String getExitPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("ExitPopup", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Writes "ExitPopupn".
     */
    public static void setExitPopupnegative(Context context, String ExitPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("ExitPopupn", ExitPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel".
     */
    public static String getExitPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("ExitPopupn", "Cancel");
    }

    /**
     * Writes "ExitPopuppos".
     */
    public static void setExitPopuppos(Context context, String ExitPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("ExitPopuppos", ExitPopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Proceed".
     */
    public static String getExitPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("ExitPopuppos", "Proceed");
    }

    //ExitconfirmPopup
    public static void setExitconfirmPopup(Context context, String ExitconfirmPopup) {

        // Stores under "ExitconfirmconfirmPopup", with the word confirm doubled. The getter uses
        // the identical string, so the pair round-trips, but the button key below is
        // "ExitconfirmPopupn".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("ExitconfirmconfirmPopup", ExitconfirmPopup);
        appTextEditor.commit();
    }

    /**
     * Reads "ExitconfirmconfirmPopup", or the shared fallback sentence when unset.
     */
    public static String getExitconfirmPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("ExitconfirmconfirmPopup", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Writes "ExitconfirmPopupn". This group has no positive-button pair.
     */
    public static void setExitconfirmPopupnegative(Context context, String ExitconfirmPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("ExitconfirmPopupn", ExitconfirmPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel".
     */
    public static String getExitconfirmPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("ExitconfirmPopupn", "Cancel");
    }

    //errorPopup
    public static void seterrorPopup(Context context, String errorPopup) {

        // Stores under "errorPopup".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("errorPopup", errorPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the error title or the shared fallback sentence.
     */
    public static String geterrorPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("errorPopup", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Although the method name ends in pos, it writes key "errorPopupn"; geterrorPopuppos reads
     * the same key, so the pair matches.
     */
    public static void seterrorPopuppos(Context context, String errorPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("errorPopupn", errorPopuppos);
        appTextEditor.commit();
    }

    /**
     * Reads "errorPopupn" and falls back to "Cancel".
     */
    public static String geterrorPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("errorPopupn", "Cancel");
    }

    /**
     * Stores this sign-in error text under its own key, read only by getfberrorPopup.
     */
    public static void setfberrorPopup(Context context, String fb_error) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("fb_error", fb_error);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel" when nothing is stored.
     */
    public static String getfberrorPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("fb_error", "Cancel");
    }

    /**
     * Stores this sign-in error text under its own key, read only by getgoogleerrorPopup.
     */
    public static void setgoogleerrorPopup(Context context, String google_error) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("google_error", google_error);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel" when nothing is stored.
     */
    public static String getgoogleerrorPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("google_error", "Cancel");
    }


    //LogoutPopup
    public static void setLogoutPopup(Context context, String logoutPopup) {

        // Stores under "LogoutPopup"; the n and pos keys below hold its buttons.
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("LogoutPopup", logoutPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the logout title or the shared fallback sentence.
     */
    public static String getLogoutPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("LogoutPopup", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Writes "LogoutPopupn".
     */
    public static void setLogoutPopupnegative(Context context, String logoutPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("LogoutPopupn", logoutPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel".
     */
    public static String getLogoutPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("LogoutPopupn", "Cancel");
    }

    /**
     * Writes "LogoutPopuppos".
     */
    public static void setLogoutPopuppos(Context context, String logoutPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("LogoutPopuppos", logoutPopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Proceed".
     */
    public static String getLogoutPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("LogoutPopuppos", "Proceed");
    }

    /**
     * Stores under "Logout_txt", separate from "sign_out".
     */
    public static void setLogoutText(Context context, String logout) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("Logout_txt", logout);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Logout" when unset.
     */
    public static String getLogoutText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("Logout_txt", "Logout");
    }

    /**
     * Stores the clear-history popup title under "clearwatchhistoryPopup".
     */
    public static void setclearwatchhistoryPopup(Context context, String clearwatchhistoryPopup) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("clearwatchhistoryPopup", clearwatchhistoryPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the title or the shared fallback sentence.
     */
    public static String getclearwatchhistoryPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("clearwatchhistoryPopup", "AddtoMyList to Unlock Premium Videos");
    }


    //clearwatchhistoryPopup_description

    public static void setclearwatchhistoryPopupDescription(Context context, String clearwatchhistoryPopup) {

        // Stores the popup body under "clearwatchhistoryPopup_description", apart from the title
        // key.
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("clearwatchhistoryPopup_description", clearwatchhistoryPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the description, falling back to the same sentence as the title getter.
     */
    public static String getclearwatchhistoryPopupDescription(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("clearwatchhistoryPopup_description", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Writes "clearwatchhistoryPopupn".
     */
    public static void setclearwatchhistoryPopupnegative(Context context, String clearwatchhistoryPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("clearwatchhistoryPopupn", clearwatchhistoryPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel".
     */
    public static String getclearwatchhistoryPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("clearwatchhistoryPopupn", "Cancel");
    }

    /**
     * Writes "clearwatchhistoryPopuppos".
     */
    public static void setclearwatchhistoryPopuppos(Context context, String clearwatchhistoryPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("clearwatchhistoryPopuppos", clearwatchhistoryPopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Proceed".
     */
    public static String getclearwatchhistoryPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("clearwatchhistoryPopuppos", "Proceed");
    }

    /**
     * Stores under "DeviceLimit_text", a key separate from the DeviceLimitWarningPopup group.
     */
    public static void setDeviceLimitText(Context context, String device_limit_text) {
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("DeviceLimit_text", device_limit_text);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Device Limit Reached" when unset.
     */
    public static String getDeviceLimitText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("DeviceLimit_text", "Device Limit Reached");
    }

    /**
     * Stores the warning popup title under "DeviceLimitWarningPopup".
     */
    public static void setDeviceLimitWarningPopup(Context context, String DeviceLimitWarningPopup) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("DeviceLimitWarningPopup", DeviceLimitWarningPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the title or the shared fallback sentence.
     */
    public static String getDeviceLimitWarningPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("DeviceLimitWarningPopup", "AddtoMyList to Unlock Premium Videos");
    }

    /**
     * Stores the warning body under "DeviceLimitWarningPopup_description".
     */
    public static void setDeviceLimitWarningPopupDescription(Context context, String DeviceLimitWarningPopup) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("DeviceLimitWarningPopup_description", DeviceLimitWarningPopup);
        appTextEditor.commit();
    }

    /**
     * Returns the description or the shared fallback sentence.
     */
    public static String getDeviceLimitWarningPopupDescription(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("DeviceLimitWarningPopup_description", "AddtoMyList to Unlock Premium Videos");
    }
    /**
     * Writes "DeviceLimitWarningPopupn".
     */
    public static void setDeviceLimitWarningPopupnegative(Context context, String DeviceLimitWarningPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("DeviceLimitWarningPopupn", DeviceLimitWarningPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Cancel".
     */
    public static String getDeviceLimitWarningPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("DeviceLimitWarningPopupn", "Cancel");
    }

    /**
     * Writes "DeviceLimitWarningPopuppos".
     */
    public static void setDeviceLimitWarningPopuppos(Context context, String DeviceLimitWarningPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("DeviceLimitWarningPopuppos", DeviceLimitWarningPopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to "Proceed".
     */
    public static String getDeviceLimitWarningPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("DeviceLimitWarningPopuppos", "Proceed");
    }

    //country_change_download_clear_popup

    public static void setCountryChangeDownloadClearPopupTitle(Context context, String text) {
        // Stores under "country_change_download_clear_popup". From here on, popup getters fall
        // back to "" instead of fixed wording.
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("country_change_download_clear_popup", text);
        appTextEditor.commit();
    }

    /**
     * Returns the title or "" when unset.
     */
    public static String getCountryChangeDownloadClearPopupTitle(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("country_change_download_clear_popup", "");
    }


    //country_change_download_clear_popup_positive
    public static void setCountryChangeDownloadClearPopupPositiveButton(Context context, String text) {
        // Stores under "country_change_download_clear_popup_positive".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("country_change_download_clear_popup_positive", text);
        appTextEditor.commit();
    }

    /**
     * Returns the positive label or "".
     */
    public static String getCountryChangeDownloadClearPopupPositiveButton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("country_change_download_clear_popup_positive", "");
    }

    //country_change_download_clear_popup_negative
    public static void setCountryChangeDownloadClearPopupNegativeButton(Context context, String text) {
        // Stores under "country_change_download_clear_popup_negative".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("country_change_download_clear_popup_negative", text);
        appTextEditor.commit();
    }

    /**
     * Returns the negative label or "".
     */
    public static String getCountryChangeDownloadClearPopupNegativeButton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("country_change_download_clear_popup_negative", "");
    }

    //oops_something_went_wrong_title
    public static void setSomethingWentWrongPopupTitle(Context context, String text) {
        // Stores under "oops_something_went_wrong_title".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("oops_something_went_wrong_title", text);
        appTextEditor.commit();
    }

    /**
     * Returns the title or "".
     */
    public static String getSomethingWentWrongPopupTitle(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("oops_something_went_wrong_title", "");
    }


    //oops_something_went_wrong_positive_button

        public static void setSomethingWentWrongPositiveButton(Context context, String text) {
            // Stores under "oops_something_went_wrong_positive_button". This popup has no
            // negative-button pair.
            SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
            appTextEditor.putString("oops_something_went_wrong_positive_button", text);
            appTextEditor.commit();
        }

        /**
         * Returns the button text or "".
         */
        public static String getSomethingWentWrongPositiveButton(Context context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                    Context.MODE_PRIVATE);
            return sharedPreferences.getString("oops_something_went_wrong_positive_button", "");
        }

    //svod_login_popup_title
    public static void setSVODLoginPopupTitle(Context context, String text) {
        // Stores under "svod_login_popup_title".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("svod_login_popup_title", text);
        appTextEditor.commit();
    }

    /**
     * Returns the svod title or "".
     */
    public static String getSVODLoginPopupTitle(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("svod_login_popup_title", "");
    }


    //svod_login_popup_positive_button
    public static void setSVODLoginPopupPositiveButton(Context context, String text) {
        // Stores under "svod_login_popup_positive_button".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("svod_login_popup_positive_button", text);
        appTextEditor.commit();
    }

    /**
     * Returns the positive label or "".
     */
    public static String getSVODLoginPopupPositiveButton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("svod_login_popup_positive_button", "");
    }

    //svod_login_popup_negative_button

    public static void setSVODLoginPopupNegativeButton(Context context, String text) {
        // Stores under "svod_login_popup_negative_button".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("svod_login_popup_negative_button", text);
        appTextEditor.commit();
    }

    /**
     * Returns the negative label or "".
     */
    public static String getSVODLoginPopupNegativeButton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("svod_login_popup_negative_button", "");
    }

    //delete_selected_item_popup
    public static void setDeleteSelectedItemsPopupTitle(Context context, String text) {
        // Stores under "delete_selected_item_popup_title".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("delete_selected_item_popup_title", text);
        appTextEditor.commit();
    }

    /**
     * Returns the title or "".
     */
    public static String getDeleteSelectedItemsPopupTitle(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("delete_selected_item_popup_title", "");
    }


    //delete_selected_item_popup_positive

    public static void setDeleteSelectedItemsPopupPositiveButton(Context context, String text) {
        // Stores under "delete_selected_item_popup_positive".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("delete_selected_item_popup_positive", text);
        appTextEditor.commit();
    }

    /**
     * Returns the positive label or "".
     */
    public static String getDeleteSelectedItemsPopupPositiveButton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("delete_selected_item_popup_positive", "");
    }

    //delete_selected_item_popup_negative

    public static void setDeleteSelectedItemsPopupNegativeButton(Context context, String text) {
        // Stores under "delete_selected_item_popup_negative".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("delete_selected_item_popup_negative", text);
        appTextEditor.commit();
    }

    /**
     * Returns the negative label or "".
     */
    public static String getDeleteSelectedItemsPopupNegativeButton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("delete_selected_item_popup_negative", "");
    }

    //not_enough_memory_popup
    public static void setNotEnoughMemoryPopupTitle(Context context, String text) {
        // Stores under "not_enough_memory_popup_title".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("not_enough_memory_popup_title", text);
        appTextEditor.commit();
    }

    /**
     * Returns the title or "".
     */
    public static String getNotEnoughMemoryPopupTitle(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("not_enough_memory_popup_title", "");
    }


    //not_enough_memory_popup_positive

    public static void setNotEnoughMemoryPopupPositiveButton(Context context, String text) {
        // Stores under "not_enough_memory_popup_positive".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("not_enough_memory_popup_positive", text);
        appTextEditor.commit();
    }

    /**
     * Returns the positive label or "".
     */
    public static String getNotEnoughMemoryPopupPositiveButton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("not_enough_memory_popup_positive", "");
    }

    //not_enough_memory_popup_negative

    public static void setNotEnoughMemoryPopupNegativeButton(Context context, String text) {
        // Stores under "not_enough_memory_popup_negative".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("not_enough_memory_popup_negative", text);
        appTextEditor.commit();
    }

    /**
     * Returns the negative label or "".
     */
    public static String getNotEnoughMemoryPopupNegativeButton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("not_enough_memory_popup_negative", "");
    }



    //gdpr_popup
    public static void setGDPRPopupTitle(Context context, String text) {
        // Stores under "gdpr_popup_title".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("gdpr_popup_title", text);
        appTextEditor.commit();
    }

    /**
     * Returns the title or "".
     */
    public static String getGDPRPopupTitle(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("gdpr_popup_title", "");
    }


    //gdpr_popup_positive

    public static void setGDPRPopupPositiveButton(Context context, String text) {
        // Stores under "gdpr_popup_positive".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("gdpr_popup_positive", text);
        appTextEditor.commit();
    }

    /**
     * Returns the positive label or "".
     */
    public static String getGDPRPopupPositiveButton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("gdpr_popup_positive", "");
    }

    //gdpr_check_box_button

    public static void setGDPRPopupCheckBoxButton(Context context, String text) {
        // Stores the checkbox text under "gdpr_check_box_button"; this popup has a checkbox label
        // instead of a negative button.
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("gdpr_check_box_button", text);
        appTextEditor.commit();
    }

    /**
     * Returns the checkbox text or "".
     */
    public static String getGDPRPopupCheckBoxButton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("gdpr_check_box_button", "");
    }


    //select_quality_popup_option_high
    public static void setSelectQualityPopupOptionHigh(Context context, String text) {
        // Stores under "select_quality_popup_option_high"; medium and low follow the same pattern.
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("select_quality_popup_option_high", text);
        appTextEditor.commit();
    }

    /**
     * Returns the high option label or "".
     */
    public static String getSelectQualityPopupOptionHigh(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("select_quality_popup_option_high", "");
    }


    //select_quality_popup_option_medium

    public static void setSelectQualityPopupOptionMedium(Context context, String text) {
        // Stores under "select_quality_popup_option_medium".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("select_quality_popup_option_medium", text);
        appTextEditor.commit();
    }

    /**
     * Returns the medium option label or "".
     */
    public static String getSelectQualityPopupOptionMedium(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("select_quality_popup_option_medium", "");
    }

    //select_quality_popup_option_low

    public static void setSelectQualityPopupOptionLow(Context context, String text) {
        // Stores under "select_quality_popup_option_low".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("select_quality_popup_option_low", text);
        appTextEditor.commit();
    }

    /**
     * Returns the low option label or "".
     */
    public static String getSelectQualityPopupOptionLow(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("select_quality_popup_option_low", "");
    }


    //simple_login_popup
    public static void setSimpleLoginPopupTitle(Context context, String text) {
        // Stores under "simple_login_popup_title".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("simple_login_popup_title", text);
        appTextEditor.commit();
    }

    /**
     * Returns the title or "".
     */
    public static String getSimpleLoginPopupTitle(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("simple_login_popup_title", "");
    }


    //simple_login_popup_positive

    public static void setSimpleLoginPopupPositiveButton(Context context, String text) {
        // Stores under "simple_login_popup_positive".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("simple_login_popup_positive", text);
        appTextEditor.commit();
    }

    /**
     * Returns the positive label or "".
     */
    public static String getSimpleLoginPopupPositiveButton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("simple_login_popup_positive", "");
    }

    //simple_login_popup_negative

    public static void setSimpleLoginPopupNegativeButton(Context context, String text) {
        // Stores under "simple_login_popup_negative".
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("simple_login_popup_negative", text);
        appTextEditor.commit();
    }

    /**
     * Returns the negative label or "".
     */
    public static String getSimpleLoginPopupNegativeButton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("simple_login_popup_negative", "");
    }


    //Nttpl Switch
    public static void setNttplSwitchPopup(Context context, String NttplSwitchPopup) {

        // Stores the title of this account-switch popup; its button texts use the same key plus n
        // and pos.
        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("NttplSwitchPopup", NttplSwitchPopup);
        appTextEditor.commit();
    }

    /**
     * Falls back to a full question sentence when unset; the call fits on one line here but
     * behaves like the other getters.
     */
    public static String getNttplSwitchPopup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,Context.MODE_PRIVATE);
        return sharedPreferences.getString("NttplSwitchPopup", "Do you want to switch to your NTTPL account or want to remain signed in to your Shemaroome Account?");
    }

    /**
     * Writes this popup's negative-button text.
     */
    public static void setNttplSwitchPopupnegative(Context context, String NttplSwitchPopupn) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("NttplSwitchPopupn", NttplSwitchPopupn);
        appTextEditor.commit();
    }

    /**
     * Falls back to a fixed account label when unset.
     */
    public static String getNttplSwitchPopupnegative(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("NttplSwitchPopupn", "NTTPL account");
    }

    /**
     * Writes this popup's positive-button text.
     */
    public static void setNttplSwitchPopuppos(Context context, String NttplSwitchPopuppos) {

        SharedPreferences.Editor appTextEditor = getAppTextEditor(context);
        appTextEditor.putString("NttplSwitchPopuppos", NttplSwitchPopuppos);
        appTextEditor.commit();
    }

    /**
     * Falls back to a fixed account label when unset.
     */
    public static String getNttplSwitchPopuppos(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_TEXT,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("NttplSwitchPopuppos", "Shemaroo Account");
    }

}
