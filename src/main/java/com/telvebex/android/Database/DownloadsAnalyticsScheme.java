/*
 * Mutable holder for one offline-playback analytics row of a download, filled through setters and
 * read through getters, with no logic of its own. Its fields fall into three groups: playback
 * state (finished, playCount, pauseCount, playType, lastaPosition), media attributes (the ma_
 * fields, url, language, category, content type, genre, cur_playlist, bitrate) and user attributes
 * (age, gender, state, period, plan, id). Nothing here checks or converts a value, so whatever a
 * caller sets is what the row holds.
 */
package com.telvebex.android.Database;

/**
 * A row of download_analytics_table: the media and user attributes of a download's offline
 * playback, its play and pause counts and last position, keyed by content (m_item_id).
 */
public class DownloadsAnalyticsScheme {

    /**
     * False until set, and nothing here sets it back, so an object reused for another playback
     * keeps its old value until a caller clears it.
     */
    private boolean finished;
    /**
     * The ma_ strings through ma_fs are null until set and are stored exactly as given; none is
     * parsed or checked here.
     */
    private String ma_id;
    private String ma_ti;
    private String ma_re;
    private String ma_mt;
    private String ma_pn;
    private String ma_st;
    private String ma_le;
    private String ma_ps;
    private String ma_w;
    private String ma_h;
    private String ma_fs;
    private String url;
    private String language;
    private String mediaCategory;
    private String mediaContentType;
    private String mediaGenre;
    private String cur_playlist;
    /**
     * Kept as a String rather than a number, so any numeric use needs parsing by the caller.
     */
    private String bitrate;
    private String userage;
    private String gender;
    private String stateuser;
    /**
     * userperiod, userPlanType and userCustomPlan are independent strings; changing one leaves the
     * others as they were.
     */
    private String userperiod;
    private String userPlanType;
    private String userCustomPlan;
    private String userId;
    /**
     * Both counts start at 0 and have no increment method: a caller adds one by reading with the
     * getter and writing the sum back with the setter.
     */
    private int pauseCount;
    private int playCount;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String playType;
    private String contentId;
    /**
     * Kept as text in whatever form the caller gives, so a caller resuming or comparing positions
     * from it must parse it first.
     */
    private String lastaPosition;

    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getMa_id() {
        return ma_id;
    }

    public void setMa_id(String ma_id) {
        this.ma_id = ma_id;
    }

    public String getMa_ti() {
        return ma_ti;
    }

    public void setMa_ti(String ma_ti) {
        this.ma_ti = ma_ti;
    }

    public String getMa_re() {
        return ma_re;
    }

    public void setMa_re(String ma_re) {
        this.ma_re = ma_re;
    }

    public String getMa_mt() {
        return ma_mt;
    }

    public void setMa_mt(String ma_mt) {
        this.ma_mt = ma_mt;
    }

    public String getMa_pn() {
        return ma_pn;
    }

    public void setMa_pn(String ma_pn) {
        this.ma_pn = ma_pn;
    }

    public String getMa_st() {
        return ma_st;
    }

    public void setMa_st(String ma_st) {
        this.ma_st = ma_st;
    }

    public String getMa_le() {
        return ma_le;
    }

    public void setMa_le(String ma_le) {
        this.ma_le = ma_le;
    }

    public String getMa_ps() {
        return ma_ps;
    }

    public void setMa_ps(String ma_ps) {
        this.ma_ps = ma_ps;
    }

    public String getMa_w() {
        return ma_w;
    }

    public void setMa_w(String ma_w) {
        this.ma_w = ma_w;
    }

    public String getMa_h() {
        return ma_h;
    }

    public void setMa_h(String ma_h) {
        this.ma_h = ma_h;
    }

    public String getMa_fs() {
        return ma_fs;
    }

    public void setMa_fs(String ma_fs) {
        this.ma_fs = ma_fs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMediaCategory() {
        return mediaCategory;
    }

    public void setMediaCategory(String mediaCategory) {
        this.mediaCategory = mediaCategory;
    }

    public String getMediaContentType() {
        return mediaContentType;
    }

    public void setMediaContentType(String mediaContentType) {
        this.mediaContentType = mediaContentType;
    }

    public String getMediaGenre() {
        return mediaGenre;
    }

    public void setMediaGenre(String mediaGenre) {
        this.mediaGenre = mediaGenre;
    }

    public String getCur_playlist() {
        return cur_playlist;
    }

    public void setCur_playlist(String cur_playlist) {
        this.cur_playlist = cur_playlist;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public String getUserage() {
        return userage;
    }

    public void setUserage(String userage) {
        this.userage = userage;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStateuser() {
        return stateuser;
    }

    public void setStateuser(String stateuser) {
        this.stateuser = stateuser;
    }

    public String getUserperiod() {
        return userperiod;
    }

    public void setUserperiod(String userperiod) {
        this.userperiod = userperiod;
    }

    public String getUserPlanType() {
        return userPlanType;
    }

    public void setUserPlanType(String userPlanType) {
        this.userPlanType = userPlanType;
    }

    public String getUserCustomPlan() {
        return userCustomPlan;
    }

    public void setUserCustomPlan(String userCustomPlan) {
        this.userCustomPlan = userCustomPlan;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPauseCount() {
        return pauseCount;
    }

    public void setPauseCount(int pauseCount) {
        this.pauseCount = pauseCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getLastaPosition() {
        return lastaPosition;
    }

    public void setLastaPosition(String lastaPosition) {
        this.lastaPosition = lastaPosition;
    }
}
