package com.telvebex.android.rest;

import com.google.gson.JsonObject;
import com.lansarex.ott.instaplaysdk.analytics.HeartBeatRequest;
import com.telvebex.android.model.ConfigResponse;
import com.telvebex.android.model.HomeScreenResponse;
import com.telvebex.android.model.Like;
import com.telvebex.android.model.ListResonse;
import com.telvebex.android.model.PlayListItem;
import com.telvebex.android.model.PlayListResponse;
import com.telvebex.android.model.PlaylistRequestObject;
import com.telvebex.android.model.SearchListItems;
import com.telvebex.android.model.ShowDetailsResponse;
import com.telvebex.android.model.SingleEpisode;
import com.telvebex.android.model.UserRequest;
import com.telvebex.android.model.UserResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app's server calls.
 */
public interface ApiService {

    /**
     * A page of the rows of a home link, each row with up to itemCount of its items.
     */
    @GET("home/{homeLink}")
    Observable<HomeScreenResponse> getHomeScreenDetailsBasedOnHomeLink(@Path("homeLink") String homeLink,
                                                                       @Query("nested_list_items") String nestedListItems,
                                                                       @Query("item_count") int itemCount,
                                                                       @Query("page") int page,
                                                                       @Query("page_size") int pageSize);

    @GET("movies/{homeLink}")
    Observable<ListResonse> getMovieScreenDetailsBasedOnHomeLink(@Path("homeLink") String homeLink);

    /**
     * The app's texts and the user's region.
     */
    @GET("config")
    Observable<ConfigResponse> getConfigParms(@Query("version") String version);

    /**
     * A page of the items of a catalog, of one genre when genre is not null.
     */
    @GET("catalogs/{catalogId}/items")
    Observable<ListResonse> getMoreBasedOnGenre(@Path("catalogId") String catalogId, @Query("genre") String genre,
                                                @Query("page") int page);

    @GET("shorts")
    Observable<HomeScreenResponse> getShots();

    @GET("catalogs/{catalogId}/items/{contentId}")
    Observable<ShowDetailsResponse> getShowDetailsResponse(@Path("catalogId") String catalogId,
                                                           @Path("contentId") String contentId);

    @POST("likes")
    Observable<JsonObject> setLike(@Body Like like);

    /**
     * The user's playlists that hold the content, and whether the user is subscribed.
     */
    @POST("playlists")
    Observable<PlayListResponse> getAllPlayListDetails(@Body PlaylistRequestObject request);

    /**
     * How far the user has watched a content; it becomes the content's "Watch History" position.
     */
    @POST("heartbeat")
    Observable<JsonObject> reportHeartBeat(@Body HeartBeatRequest request);

    /**
     * What is searched most now, as catalog items; kids profiles get kids' items only.
     */
    @GET("search/trending")
    Observable<SearchListItems> getTrendingSearch(@Query("kids") boolean isKid);

    /**
     * The items whose title, description or genres hold the query.
     */
    @GET("search")
    Observable<SearchListItems> getSearchResult(@Query("q") String query, @Query("kids") boolean isKid);

    /**
     * A show (by its catalog), with the titles of its seasons.
     */
    @GET("shows/{catalogId}")
    Observable<ShowDetailsResponse> getShowDetails(@Path("catalogId") String catalogId);

    /**
     * The episodes of a show's season (counted from 0) as items.
     */
    @GET("shows/{catalogId}/seasons/{season}")
    Observable<ListResonse> getSeasonEpisodes(@Path("catalogId") String catalogId, @Path("season") int season);

    /**
     * The episode of a show to start with: the one asked for, or the show's first when the content
     * is none of its episodes.
     */
    @GET("shows/{catalogId}/episodes/{contentId}")
    Observable<SingleEpisode> getSingleEpisode(@Path("catalogId") String catalogId, @Path("contentId") String contentId);

    /**
     * All the user's playlists, those that hold the content selected.
     */
    @GET("playlists/user")
    Observable<PlayListResponse> getUserPlayLists(@Query("user") String userId, @Query("content_id") String contentId);

    /**
     * Puts the content into the selected playlists and takes it out of the others; answers as
     * getUserPlayLists.
     */
    @PUT("playlists/user")
    Observable<PlayListResponse> savePlayLists(@Query("user") String userId, @Query("content_id") String contentId,
                                               @Body List<PlayListItem> playLists);

    // The account calls. A refused call fails with the server's error (see Constants.getErrorMessage).

    /** Makes the account and signs it in: the answer holds the session. */
    @POST("users/register")
    Observable<UserResponse> register(@Body UserRequest request);

    @POST("users/login")
    Observable<UserResponse> login(@Body UserRequest request);

    @POST("users/logout")
    Observable<JsonObject> logout(@Body UserRequest request);

    /** Sends the reset link, which carries its "reset_token", to the account's e-mail or mobile number. */
    @POST("users/forgot_password")
    Observable<JsonObject> forgotPassword(@Body UserRequest request);

    @POST("users/reset_password")
    Observable<JsonObject> resetPassword(@Body UserRequest request);

    @POST("users/change_password")
    Observable<JsonObject> changePassword(@Body UserRequest request);

    @POST("users/verify_password")
    Observable<JsonObject> verifyPassword(@Body UserRequest request);

    @GET("users/me")
    Observable<UserResponse> getUserDetails(@Query("auth_token") String authToken);

    @POST("users/update")
    Observable<UserResponse> updateUserDetails(@Body UserRequest request);

    /**
     * Sets the parental PIN (an empty one turns parental control off), allowed by the account
     * password or by the old PIN.
     */
    @POST("users/pin")
    Observable<UserResponse> setParentalPin(@Body UserRequest request);

    /** Adds the request's profile, or changes the one with its id. */
    @POST("users/profiles")
    Observable<UserResponse> saveProfile(@Body UserRequest request);

    @POST("users/profiles/delete")
    Observable<UserResponse> deleteProfile(@Body UserRequest request);

    /** The items of one of the user's playlists ("Watch List", "Favourites", "Watch History"...). */
    @GET("users/playlists/{name}")
    Observable<ListResonse> getUserPlaylist(@Path("name") String name, @Query("auth_token") String authToken);

    @POST("users/watch_history/clear")
    Observable<JsonObject> clearWatchHistory(@Body UserRequest request);
}
