/*
 * Calls the Retrofit ApiService built by RestClient directly, blocking on each RxJava observable,
 * and checks catalogue paging, genre filtering, shorts, show details, like counts and watch
 * history. The heartbeat test stores a session id in APP_PREFERENCES, reports a heartbeat through
 * Helper.reportHeartBeat, then polls the playlist call until a history entry appears. Like counts
 * change through setLike, and subscription state through StandInServer.setSubscribed.
 */
package com.telvebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvebex.android.Utils.Helper;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.Data;
import com.telvebex.android.model.Item;
import com.telvebex.android.model.Like;
import com.telvebex.android.model.Listitem;
import com.telvebex.android.model.PlayList;
import com.telvebex.android.model.PlaylistRequestObject;
import com.telvebex.android.model.ShowDetails;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;
import com.telvebex.stubserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

@RunWith(AppTestRunner.class)
public class RestCallsTest {

    /**
     * The running application gives RestClient its context and holds the preferences written
     * below.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final ApiService api = new RestClient(app).getApiService();

    @Test
    public void catalogueCallsPageAndFilter() {
        // Changing the fourth argument from 0 to 2 moves from a full first page of 5 categories to
        // a last page of 2 that starts with Drama.
        List<CatalogListItem> firstPage = api.getHomeScreenDetailsBasedOnHomeLink("home", "true", 2, 0, 5)
                .toBlocking().single().getData().getCatalogListItems();
        assertEquals(5, firstPage.size());
        assertEquals("Trending", firstPage.get(0).getTitle());
        assertEquals(2, firstPage.get(0).getCatalogListItems().size());
        assertEquals("The River Crossing", firstPage.get(0).getCatalogListItems().get(0).getTitle());
        List<CatalogListItem> lastPage = api.getHomeScreenDetailsBasedOnHomeLink("home", "true", 2, 2, 5)
                .toBlocking().single().getData().getCatalogListItems();
        assertEquals(2, lastPage.size());
        assertEquals("Drama", lastPage.get(0).getTitle());

        List<CatalogListItem> movies = api.getMovieScreenDetailsBasedOnHomeLink("movies-list")
                .toBlocking().single().getData().getCatalogListItems();
        assertEquals(5, movies.get(0).getCatalogListItems().size());

        List<String> dramas = new ArrayList<>();
        // Filtering by Drama keeps three titles in this order; a null genre returns all 5 movies.
        for (Item item : api.getMoreBasedOnGenre("movies", "Drama", 0).toBlocking().single().getData().getItems()) {
            dramas.add(item.getTitle());
        }
        assertEquals(List.of("The River Crossing", "Lagos Rising", "Second Chances"), dramas);
        assertEquals(5, api.getMoreBasedOnGenre("movies", null, 0).toBlocking().single().getData().getItems().size());

        List<CatalogListItem> shorts = api.getShots().toBlocking().single().getData().getCatalogListItems();
        assertEquals(3, shorts.size());
        // Short URLs come back absolute, built on the server's base URL.
        assertEquals(StandInServer.get().baseUrl() + "media/sh1/index.m3u8", shorts.get(0).getVideo_url());
        assertEquals(StandInServer.get().baseUrl() + "media/sh1.png", shorts.get(0).getVertical_thumbnails().getXl_image_9_16().getUrl());

        ShowDetails details = api.getShowDetailsResponse("shorts", "sh2").toBlocking().single().getData();
        assertEquals("Kitchen Hack", details.getDisplayTitle());
        assertEquals(Integer.valueOf(45), details.getLikes());
        // Asking for a short under the movies catalog makes the blocking call throw retrofit's
        // HttpException with 404; reaching the next line instead fails the test.
        try {
            api.getShowDetailsResponse("movies", "sh2").toBlocking().single();
            throw new AssertionError("a short is not in the movies catalog");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }

    @Test
    public void likeAndUnlikeChangeTheCount() {
        // like_count adds one and each unlike_count takes one: 1530, then 1531, then 1529 after
        // two unlikes.
        assertEquals(1530, (int) likesOf("sh3"));
        api.setLike(like("sh3", "like_count")).toBlocking().single();
        assertEquals(1531, (int) likesOf("sh3"));
        api.setLike(like("sh3", "unlike_count")).toBlocking().single();
        api.setLike(like("sh3", "unlike_count")).toBlocking().single();
        assertEquals(1529, (int) likesOf("sh3"));
    }

    @Test
    public void heartbeatBecomesTheWatchHistoryPositionAndUsersAreUnpaidByDefault() {
        // commit writes synchronously, so the session id is stored before any call that reads it.
        app.getSharedPreferences("APP_PREFERENCES", 0).edit().putString("session_id", "user-7").commit();
        Data before = api.getAllPlayListDetails(playlistRequest("m1")).toBlocking().single().getPlayListResponse();
        assertTrue(before.getPlayLists().isEmpty());
        assertFalse(before.isSubscribed());

        // 3,725,400 ms is 1 h 2 min 5.4 s, which the history keeps as 01:02:05 with the fraction
        // dropped.
        Helper.reportHeartBeat(app, api, "m1", "movies", 3_725_400);
        // The playlist is polled until the heartbeat has been recorded.
        Waiting.until(() -> !api.getAllPlayListDetails(playlistRequest("m1")).toBlocking().single()
                .getPlayListResponse().getPlayLists().isEmpty());
        PlayList history = api.getAllPlayListDetails(playlistRequest("m1")).toBlocking().single()
                .getPlayListResponse().getPlayLists().get(0);
        assertEquals("Watch History", history.getName());
        assertEquals("01:02:05", history.getPos());
        // History is kept per content id, so m2 stays empty.
        assertTrue(api.getAllPlayListDetails(playlistRequest("m2")).toBlocking().single()
                .getPlayListResponse().getPlayLists().isEmpty());

        // A user counts as unpaid until setSubscribed marks that session id.
        StandInServer.get().setSubscribed("user-7", true);
        assertTrue(api.getAllPlayListDetails(playlistRequest("m1")).toBlocking().single().getPlayListResponse().isSubscribed());
    }

    private Integer likesOf(String contentId) {
        return api.getShowDetailsResponse("shorts", contentId).toBlocking().single().getData().getLikes();
    }

    /**
     * Builds the like body with the content id as the listitem id and the type as like_count or
     * unlike_count.
     */
    private static Like like(String contentId, String type) {
        Listitem listitem = new Listitem();
        listitem.setId(contentId);
        listitem.setType(type);
        Like like = new Like();
        like.setAuthToken("token");
        like.setListitem(listitem);
        return like;
    }

    /**
     * Always asks as user-7 in movies, matching the session id stored in the heartbeat test.
     */
    private static PlaylistRequestObject playlistRequest(String contentId) {
        PlaylistRequestObject request = new PlaylistRequestObject();
        request.setId("user-7");
        request.setContentId(contentId);
        request.setCatalogId("movies");
        return request;
    }
}
