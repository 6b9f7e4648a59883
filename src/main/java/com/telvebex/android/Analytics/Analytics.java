/*
 * Sends analytics events to several destinations: Firebase bundles, WebEngage maps, Kochava
 * events, and a REST service called through RxJava. Playback and app event objects are copied
 * field by field into each SDK's key/value form under short keys. The Firebase loggers also
 * forward to Kochava while the static flag is true. The data-layer methods each wrap one event in
 * a list inside a request object, stamp it with UTC time, region and an id, and post it
 * asynchronously. getInstance is the only place the Firebase and WebEngage handles are assigned,
 * so it must run before any method that logs through them.
 */
package com.telvebex.android.Analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.model.AnalyticsResponse;
import com.telvebex.android.model.AppEvents;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.DataLayerNew;
import com.telvebex.android.model.Item;
import com.telvebex.android.model.MediaplaybackEvents;
import com.telvebex.android.model.NewEvents;
import com.telvebex.android.model.PaymentEvent;
import com.telvebex.android.model.StringDataClass;
import com.telvebex.android.model.StringEvents;
import com.telvebex.android.rest.AnalyticsService;
import com.telvebex.android.rest.NewClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kochava.tracker.events.Event;
import com.webengage.sdk.android.WebEngage;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Analytics {
    /**
     * Shared instance returned by getInstance. It is built with the no-arg constructor, so it has
     * analyticsService set, but that path never assigns its context field.
     */
    private static Analytics analytics_instance=null;
    /**
     * Static SDK handles, reassigned from the passed context on every getInstance call. They stay
     * null until getInstance has run once.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    private static com.webengage.sdk.android.Analytics weAnalytics;
    /**
     * While true, logMediaEvent and logAppEvents also send each event to Kochava. Nothing in this
     * class changes it.
     */
    private static boolean IS_KOCHAVA_ENABLED = true;



    /**
     * Set only by the Context constructor. The methods below use their own Context parameter
     * instead of this field.
     */
    public Context context;

    /**
     * Refreshes both SDK handles on each call, then creates the shared instance on the first call
     * only. Later calls return the same object whatever context they pass.
     */
    public static Analytics getInstance(Context context){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        weAnalytics = WebEngage.get().analytics();

        if(analytics_instance==null) {
            analytics_instance = new Analytics();
        }

        return analytics_instance;
    }

    /**
     * REST interface used by apiCall and apiStringCall. Only the no-arg constructor assigns it.
     */
    AnalyticsService analyticsService;

    public Analytics(Context context){
        this.context = context;
    }

    /**
     * The constructor getInstance uses; it builds the service client from NewClient.
     */
    public Analytics()
    {
        analyticsService = new NewClient().getLiveApiInterface();
    }
    /**
     * Copies the playback fields into a Bundle under short keys and logs one Firebase event.
     * getInstance must have run first so that mFirebaseAnalytics is set.
     */
    public void logMediaEvent(MediaplaybackEvents mediaplaybackEvents){

        Bundle data = new Bundle();
        data.putInt("e_v1",mediaplaybackEvents.getE_v());
        data.putString("app",mediaplaybackEvents.getApp());
        // Elapsed time e_tm is left out for "play" events and added for every other type. getE_t()
        // must not be null, since equals is called on it here and again when the name is built.
        if(!mediaplaybackEvents.getE_t().equals("play")){
            data.putDouble("e_tm",mediaplaybackEvents.getE_tm());
        }
        data.putString("e_t",mediaplaybackEvents.getE_t());
        data.putString("m_l",mediaplaybackEvents.getM_l());
        data.putString("m_c_t",mediaplaybackEvents.getM_c_t());
        data.putString("m_g",mediaplaybackEvents.getM_g());
        data.putString("v_id",mediaplaybackEvents.getV_id());
        data.putString("t_cat",mediaplaybackEvents.getT_cat());
        data.putDouble("t_dur",mediaplaybackEvents.getT_dur());
        data.putString("title",mediaplaybackEvents.getTitle());
        data.putString("u_st",mediaplaybackEvents.getU_st());
        data.putString("u_p",mediaplaybackEvents.getU_p());
        data.putString("u_p_r",mediaplaybackEvents.getU_p_r());
        data.putString("u_id",mediaplaybackEvents.getU_id());
        data.putString("s_t",mediaplaybackEvents.getS_t());
        data.putString("c_o",mediaplaybackEvents.getC_o());
        data.putString("l_name", mediaplaybackEvents.getL_name());

        Log.e("data","data is: "+data);

        // The event name is built from the event type, e.g. type "pause" gives
        // "telvebex_media_playback_pause".
        mFirebaseAnalytics.logEvent("telvebex_media_playback_"+mediaplaybackEvents.getE_t(), data);
        // Kochava receives the same event, with e_tm set to 0 for "play" instead of being left
        // out.
        if(IS_KOCHAVA_ENABLED) {
            kochavaLogMediaEvent(mediaplaybackEvents);
        }
    }

    /**
     * Formats the current instant in UTC to second precision, with no fraction and no zone suffix.
     * A new formatter is built on each call.
     */
    public static String getCurrentUTCTime(){
        Instant instant = Instant.now();
        DateTimeFormatter formatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                        .withZone(ZoneOffset.UTC);
        String isoDate = formatter.format(instant);
        return isoDate;
    }

    /**
     * Turns a playback state code into one data-layer event and posts it through apiCall. The
     * state codes are 0, 1, 10, 25, 50, 75 and 90. Any other state leaves the event name unset,
     * but the event is still sent.
     */
    public void sendData(MediaplaybackEvents mediaplaybackEvents, int state, Context con){
        DataLayerNew data = new DataLayerNew();
        List<NewEvents> events = new ArrayList<>();
        NewEvents event = new NewEvents();
        event.setEvent_id(1);

        if(state==0){
            event.setEvent_name("pb_start");
        }else if(state==1){
            event.setEvent_name("pb_end");
        }else if(state==10){
            event.setEvent_name("pb_10");
        }else if(state==25){
            event.setEvent_name("pb_25");
        }else if(state==50){
            event.setEvent_name("pb_50");
        }else if(state==75){
            event.setEvent_name("pb_75");
        }else if(state==90){
            event.setEvent_name("pb_90");
        }
        event.setEvent_time(getCurrentUTCTime());
        event.setCountry(Constants.REGION);
        event.setCity(" ");
        // The start event carries the e_v value. Every other state sends t_dur cast to int, which
        // drops the fraction, so 123.9 becomes 123.
        if(state==0){
            event.setValue(mediaplaybackEvents.getE_v());

        }else{
            event.setValue((int) mediaplaybackEvents.getT_dur());
        }
        // Fields with no source in the playback object are filled with fixed literals.
        event.setSource("NA");
        event.setTray_name("NA");
        event.setVideo_name(mediaplaybackEvents.getTitle());
        event.setShow_name("NA");
        event.setSeries_name("NA");
        event.setGenre(mediaplaybackEvents.getM_g());
        event.setVideo_language(mediaplaybackEvents.getM_l());
        event.setSubtitles("NA");
        event.setChromecast(0);
        event.setQuality("auto");
        event.setConsumption_type("online");
        event.setContent_type(mediaplaybackEvents.getM_c_t());
        event.setContent_value("avod");
        event.setVideo_id(mediaplaybackEvents.getV_id());
        event.setContent_provider(mediaplaybackEvents.getC_o());
        event.setU_id(Constants.DEVICE_I);
        // With no context, the FCM token is sent as a single space instead of being read from
        // preferences. Every data-layer method below uses the same fallback.
        if(con!=null) {
            event.setFcm_token(PreferenceHandler.getFCMToken(con));
        }else{
            event.setFcm_token(" ");
        }
        events.add(event);
        data.setDataLayer(events);
        apiCall(data);
    }

    /**
     * Reads genres.get(0) when the genre list is not empty; otherwise the genre is left unset.
     */
    public void articalData(CatalogListItem item,  Context con){
        StringDataClass data = new StringDataClass();
        List<StringEvents> events = new ArrayList<>();
        StringEvents event = new StringEvents();
        event.setEvent_name("art_scroll");
        event.setEvent_time(getCurrentUTCTime());
        event.setCountry(Constants.REGION);
        // getGenres() must return a non-null list, because isEmpty is called on it directly.
        event.setArticle_id(item.getContentID());
        event.setArticle_name(item.getDisplayTitle());
        if(!item.getGenres().isEmpty()) {
            event.setArticle_genre(item.getGenres().get(0));
        }
        event.setArticle_language(item.getLanguage());
        event.setArticle_source(item.getCatalogName());
        event.setArticle_title(item.getTitle());
        event.setU_id(Constants.DEVICE_I);
        if(con!=null) {
            event.setFcm_token(PreferenceHandler.getFCMToken(con));
        }else{
            event.setFcm_token(" ");
        }
        events.add(event);
        data.setDataLayer(events);
        apiStringCall(data);
    }

    /**
     * Unlike the other data-layer events, u_id here is the caller's id rather than
     * Constants.DEVICE_I.
     */
    public void loginData(String id , Context con){
        StringDataClass data = new StringDataClass();
        List<StringEvents> events = new ArrayList<>();
        StringEvents event = new StringEvents();
        event.setEvent_name("app_launch");
        event.setEvent_time(getCurrentUTCTime());
        event.setCountry(Constants.REGION);
        event.setU_id(id);
        if(con!=null) {
            event.setFcm_token(PreferenceHandler.getFCMToken(con));
        }else{
            event.setFcm_token(" ");
        }
        events.add(event);
        data.setDataLayer(events);
        apiStringCall(data);
    }

    /**
     * data selects the event: 0 share, 1 bookmark, 2 like. Any other value leaves the name unset.
     * Genre index 0 is sent only when the genre list is not empty.
     */
    public void shareData(CatalogListItem item,int data,  Context con){
        StringDataClass dataz = new StringDataClass();
        List<StringEvents> events = new ArrayList<>();
        StringEvents event = new StringEvents();
        // These are three separate ifs, but their values differ, so at most one of them sets the
        // name.
        if(data==0) {
            event.setEvent_name("art_share");
        }
        if(data==1) {
            event.setEvent_name("art_bookmark");
        }
        if(data==2) {
            event.setEvent_name("art_like");
        }
        event.setEvent_time(getCurrentUTCTime());
        event.setCountry(Constants.REGION);
        event.setU_id(Constants.DEVICE_I);
        if(con!=null) {
            event.setFcm_token(PreferenceHandler.getFCMToken(con));
        }else{
            event.setFcm_token(" ");
        }
        // A null item throws here, after the event name and token have already been set.
        event.setArticle_id(item.getContentID());
        event.setArticle_name(item.getDisplayTitle());
        if(!item.getGenres().isEmpty()) {
            event.setArticle_genre(item.getGenres().get(0));
        }
        event.setArticle_language(item.getLanguage());
        events.add(event);
        dataz.setDataLayer(events);
        apiStringCall(dataz);
    }

    /**
     * Sends a generic "share" event for media. Content value is fixed to "free", while the
     * playback and search events send "avod".
     */
    public void mediaShare(String type,String name,String genre,String language,  Context con){
        StringDataClass data = new StringDataClass();
        List<StringEvents> events = new ArrayList<>();
        StringEvents event = new StringEvents();
        event.setEvent_name("share");
        event.setEvent_time(getCurrentUTCTime());
        event.setCountry(Constants.REGION);
        event.setU_id(Constants.DEVICE_I);
        if(con!=null) {
            event.setFcm_token(PreferenceHandler.getFCMToken(con));
        }else{
            event.setFcm_token(" ");
        }
        event.setContent_type(type);
        event.setVideo_name(name);
        event.setGenre(genre);
        event.setVideo_language(language);
        event.setContent_value("free");
        events.add(event);
        data.setDataLayer(events);
        apiStringCall(data);

    }

    /**
     * Sends a page_view event that carries only the page name plus the common time, region, id and
     * token fields.
     */
    public void pageData(String pageName,  Context con){
        StringDataClass data = new StringDataClass();
        List<StringEvents> events = new ArrayList<>();
        StringEvents event = new StringEvents();
        event.setEvent_name("page_view");
        event.setPage_name(pageName);
        event.setEvent_time(getCurrentUTCTime());
        event.setCountry(Constants.REGION);
        event.setU_id(Constants.DEVICE_I);
        if(con!=null) {
            event.setFcm_token(PreferenceHandler.getFCMToken(con));
        }else{
            event.setFcm_token(" ");
        }
        events.add(event);
        data.setDataLayer(events);
        apiStringCall(data);
    }

    /**
     * Records the search keyword together with the clicked item's title and media type.
     */
    public void searchClicked(Item item , String key,  Context con){
        StringDataClass data = new StringDataClass();
        List<StringEvents> events = new ArrayList<>();
        StringEvents event = new StringEvents();
        event.setEvent_name("search_result_clicked");
        event.setKeyword(key);
        event.setVideo_name(item.getTitle());
        event.setContent_type(item.getMediaType());
        event.setContent_value("avod");
        event.setEvent_time(getCurrentUTCTime());
        event.setCountry(Constants.REGION);
        event.setU_id(Constants.DEVICE_I);
        if(con!=null) {
            event.setFcm_token(PreferenceHandler.getFCMToken(con));
        }else{
            event.setFcm_token(" ");
        }
        events.add(event);
        data.setDataLayer(events);
        apiStringCall(data);

    }



    /**
     * The network call runs on the IO scheduler and the result is handled on the Android main
     * thread. Errors are only logged, with no retry. The success log reads the first message code.
     */
    public void apiCall(DataLayerNew data){
        analyticsService.sendData(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((AnalyticsResponse result) -> {
                    Log.e("key","data passed :"+result.isSuccess()+"   "+result.getMsgCode().get(0));
                }, ( e) -> {
                        Log.e("key","api failed");
                });
    }
    /**
     * Same flow as apiCall, but posts the string-event payload through sendStringData.
     */
    public void apiStringCall(StringDataClass data){
        analyticsService.sendStringData(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((AnalyticsResponse result) -> {
                    Log.e("key","data passed :"+result.isSuccess()+"   "+result.getMsgCode().get(0));
                }, ( e) -> {
                    Log.e("key","api failed");
                });
    }

    /**
     * Uses the same keys and the same e_tm rule as logMediaEvent, but builds a map and tracks it
     * through WebEngage. logMediaEvent does not call this method, so callers must invoke it
     * themselves.
     */
    public void webEngageMediaEvent(MediaplaybackEvents mediaplaybackEvents){
        Map<String, Object> map = new HashMap<>();
        map.put("e_v1",mediaplaybackEvents.getE_v());
        map.put("app",mediaplaybackEvents.getApp());
        if(!mediaplaybackEvents.getE_t().equals("play")){
            map.put("e_tm",mediaplaybackEvents.getE_tm());
        }
        map.put("e_t",mediaplaybackEvents.getE_t());
        map.put("m_l",mediaplaybackEvents.getM_l());
        map.put("m_c_t",mediaplaybackEvents.getM_c_t());
        map.put("m_g",mediaplaybackEvents.getM_g());
        map.put("v_id",mediaplaybackEvents.getV_id());
        map.put("t_cat",mediaplaybackEvents.getT_cat());
        map.put("t_dur",mediaplaybackEvents.getT_dur());
        map.put("title",mediaplaybackEvents.getTitle());
        map.put("u_st",mediaplaybackEvents.getU_st());
        map.put("u_p",mediaplaybackEvents.getU_p());
        map.put("u_p_r",mediaplaybackEvents.getU_p_r());
        map.put("u_id",mediaplaybackEvents.getU_id());
        map.put("s_t",mediaplaybackEvents.getS_t());
        map.put("c_o",mediaplaybackEvents.getC_o());
        map.put("l_name", mediaplaybackEvents.getL_name());
        weAnalytics.track("telvebex_media_playback_"+mediaplaybackEvents.getE_t(), map);
    }

    /**
     * Unlike the Firebase and WebEngage versions, the e_tm key is always present. Its value stays
     * 0 for "play" events, e.g. a "pause" with e_tm 42.5 sends 42.5, while a "play" sends 0.
     */
    public void kochavaLogMediaEvent(MediaplaybackEvents mediaplaybackEvents) {

        // Kochava event name carries the telvebex_media_playback_ prefix plus the event type.
        double e_tm = 0;
        if(!mediaplaybackEvents.getE_t().equals("play")){
            e_tm = mediaplaybackEvents.getE_tm();
        }
            Event.buildWithEventName("telvebex_media_playback_"+mediaplaybackEvents.getE_t())
                    .setCustomNumberValue("e_v1", mediaplaybackEvents.getE_v())
                    .setCustomStringValue("app", mediaplaybackEvents.getApp())
                    .setCustomStringValue("e_t", mediaplaybackEvents.getE_t())
                    .setCustomStringValue("m_l", mediaplaybackEvents.getM_l())
                    .setCustomStringValue("m_c_t", mediaplaybackEvents.getM_c_t())
                    .setCustomStringValue("m_g", mediaplaybackEvents.getM_g())
                    .setCustomStringValue("v_id", mediaplaybackEvents.getV_id())
                    .setCustomStringValue("t_cat", mediaplaybackEvents.getT_cat())
                    .setCustomNumberValue("t_dur", mediaplaybackEvents.getT_dur())
                    .setCustomStringValue("title", mediaplaybackEvents.getTitle())
                    .setCustomStringValue("u_st", mediaplaybackEvents.getU_st())
                    .setCustomStringValue("u_p", mediaplaybackEvents.getU_p())
                    .setCustomStringValue("u_p", mediaplaybackEvents.getU_p())
                    .setCustomStringValue("u_p_r", mediaplaybackEvents.getU_p_r())
                    .setCustomStringValue("u_id", mediaplaybackEvents.getU_id())
                    .setCustomStringValue("s_t", mediaplaybackEvents.getS_t())
                    .setCustomStringValue("c_o", mediaplaybackEvents.getC_o())
                    .setCustomStringValue("l_name", mediaplaybackEvents.getL_name())
                    .setCustomNumberValue("e_tm", e_tm)
                    .send();
        }

    /**
     * The Firebase event is named "telvebex_app_events_" plus the event type; Kochava gets the same
     * event when it is enabled.
     */
    public void logAppEvents(AppEvents appEvents){
        Bundle data = new Bundle();

        data.putInt("e_v1",appEvents.getE_v());
        data.putString("type",appEvents.getTyp());
        data.putString("vst",appEvents.getVst());
        data.putString("app",appEvents.getApp());
        data.putString("s_q",appEvents.getS_q());
        data.putString("e_t",appEvents.getE_t());
        data.putString("title",appEvents.getTitle());
        data.putString("u_st",appEvents.getU_st());
        data.putString("u_p",appEvents.getU_p());
        data.putString("u_p_r",appEvents.getU_p_r());
        data.putString("u_id",appEvents.getU_id());

        mFirebaseAnalytics.logEvent("telvebex_app_events_"+appEvents.getE_t(), data);

        if(IS_KOCHAVA_ENABLED) {
            kochavaLogAppEvents(appEvents);
        }
    }

    /**
     * Uses the same keys as logAppEvents, with the typ value stored under "type", tracked through
     * WebEngage. logAppEvents does not call this method.
     */
    public void webEngageAppEvents(AppEvents appEvents){
        Map<String, Object> map = new HashMap<>();
        map.put("e_v1",appEvents.getE_v());
        map.put("type",appEvents.getTyp());
        map.put("vst",appEvents.getVst());
        map.put("app",appEvents.getApp());
        map.put("s_q",appEvents.getS_q());
        map.put("e_t",appEvents.getE_t());
        map.put("title",appEvents.getTitle());
        map.put("u_st",appEvents.getU_st());
        map.put("u_p",appEvents.getU_p());
        map.put("u_p_r",appEvents.getU_p_r());
        map.put("u_id",appEvents.getU_id());
        weAnalytics.track("telvebex_app_events_"+appEvents.getE_t(), map);
    }

    /**
     * Sends every app-event field unconditionally under the same event name that Firebase
     * receives.
     */
    public void kochavaLogAppEvents(AppEvents appEvents){
        Event.buildWithEventName("telvebex_app_events_"+appEvents.getE_t())
                .setCustomNumberValue("e_v1", appEvents.getE_v())
                .setCustomStringValue("type", appEvents.getTyp())
                .setCustomStringValue("vst", appEvents.getVst())
                .setCustomStringValue("app", appEvents.getApp())
                .setCustomStringValue("s_q", appEvents.getS_q())
                .setCustomStringValue("e_t", appEvents.getE_t())
                .setCustomStringValue("title", appEvents.getTitle())
                .setCustomStringValue("u_st", appEvents.getU_st())
                .setCustomStringValue("u_p", appEvents.getU_p() )
                .setCustomStringValue("u_p_r", appEvents.getU_p_r())
                .setCustomStringValue("u_id", appEvents.getU_id())
                .send();
    }

    /**
     * The event name is "payment_events_" followed by period. The per value goes under
     * "user_period". This overload sends no coupon fields and has no monthly suffix.
     */
    public void paymentEvents(PaymentEvent appEvents,String period) {
        Bundle data = new Bundle();

        data.putString("u_id", appEvents.getU_id());
        data.putString("user_period", appEvents.getPer());
        data.putString("o_id", appEvents.getO_id());
        data.putString("s_id", appEvents.getS_id());
        data.putString("pri", appEvents.getPri());
        data.putString("app", appEvents.getApp());
        data.putString("p_typ", appEvents.getP_typ());
        data.putString("cur", appEvents.getCur());
        data.putString("status", appEvents.getStatus());
        data.putString("pln_name", appEvents.getPln_name());
        mFirebaseAnalytics.logEvent("payment_events_"+period, data);
    }

    /**
     * Adds the per value again under "period", plus the two coupon keys.
     */
    public void paymentEvents(PaymentEvent appEvents,String period,String plan) {
        Bundle data = new Bundle();
        data.putString("u_id", appEvents.getU_id());
        data.putString("user_period", appEvents.getPer());
        data.putString("o_id", appEvents.getO_id());
        data.putString("s_id", appEvents.getS_id());
        data.putString("period", appEvents.getPer());
        data.putString("pri", appEvents.getPri());
        data.putString("app", appEvents.getApp());
        data.putString("p_typ", appEvents.getP_typ());
        data.putString("cur", appEvents.getCur());
        data.putString("status", appEvents.getStatus());
        data.putString("pln_name", appEvents.getPln_name());
        data.putString("coupoun_id",appEvents.getCoupon_id());
        data.putString("coupoun_name",appEvents.getCoupon_name());
        // TextUtils.equals accepts nulls. Only plan "month" adds the suffix, e.g. period "start"
        // gives payment_events_start_monthly, while a null or any other plan gives
        // payment_events_start.
        if (TextUtils.equals(plan,"month")) {
            mFirebaseAnalytics.logEvent("payment_events_" + period+"_monthly", data);
        } else {
            mFirebaseAnalytics.logEvent("payment_events_" + period, data);
        }
    }

}
