/*
 * Two POST calls whose paths resolve against the client's base URL; each returns an rx Observable,
 * so no request goes out until it is subscribed.
 */
package com.telvebex.android.rest;

import com.telvebex.android.model.AnalyticsResponse;
import com.telvebex.android.model.DataLayerNew;
import com.telvebex.android.model.StringDataClass;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The backend analytics calls: playback events and content or page events.
 */
public interface AnalyticsService {

    @POST("analytics/playback")
    Observable<AnalyticsResponse> sendData(@Body DataLayerNew data);

    /**
     * Posts the StringDataClass wrapper, whose events sit under dataLayer.
     */
    @POST("analytics/events")
    Observable<AnalyticsResponse> sendStringData(@Body StringDataClass data);
}
