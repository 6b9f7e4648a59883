/*
 * Holds one downloaded item's record (ids, titles, URLs, file paths, progress, price, validity and
 * state flags) with plain getters and setters. It is Parcelable, so a record can be passed between
 * Android components. writeToParcel flattens the fields into a Parcel in a fixed order, and the
 * Parcel constructor, reached through CREATOR, rebuilds a record by reading them back in that same
 * order. That shared order is the one rule every change to the fields must keep.
 */
package com.telvebex.android.Database;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadDbScheme implements Parcelable {
    private String contentId;

    private String title;
    private String thumnailUrl;


    private String selectedQualityUrl;
    /**
     * Starts at 0 for a record built with the no-argument constructor; every other field starts at
     * its Java default (null, false or 0) until a setter runs.
     */
    private int progress = 0;
    /**
     * The state flags (downloaded, started, downloading, failed, plus paused and in-queue below)
     * are independent booleans; nothing in this class keeps them mutually consistent, so callers
     * must set them together.
     */
    private boolean isDownloaded;
    private boolean isStarted;
    private boolean isDownloading;
    private boolean isDownloadFailed;


    /**
     * Kept as a long, so it travels with writeLong/readLong; changing its type means changing both
     * the write and the read, or every value after it in the parcel shifts.
     */
    private long validTillDate;

    public String getThumbnailUrlForAgeRating() {
        return thumbnailUrlForAgeRating;
    }

    public void setThumbnailUrlForAgeRating(String thumbnailUrlForAgeRating) {
        this.thumbnailUrlForAgeRating = thumbnailUrlForAgeRating;
    }

    private String thumbnailUrlForAgeRating;
    private String contentPrice;

    public String getContentPrice() {
        return contentPrice;
    }

    public void setContentPrice(String contentPrice) {
        this.contentPrice = contentPrice;
    }

    public long getValidTillDate() {
        return validTillDate;
    }

    public void setValidTillDate(long validTillDate) {
        this.validTillDate = validTillDate;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public boolean isDownloadFailed() {
        return isDownloadFailed;
    }

    public void setDownloadFailed(boolean downloadFailed) {
        isDownloadFailed = downloadFailed;
    }

    /**
     * Android's Parcelable machinery finds this public static field by name to rebuild objects;
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Creator<DownloadDbScheme> CREATOR = new Creator<DownloadDbScheme>() {
        @Override
        public DownloadDbScheme createFromParcel(Parcel in) {
            return new DownloadDbScheme(in);
        }

        @Override
        public DownloadDbScheme[] newArray(int size) {
            return new DownloadDbScheme[size];
        }
    };

    /**
     * Returns the same instance as the CREATOR field.
     */
    public static Creator<DownloadDbScheme> getCREATOR() {
        return CREATOR;
    }

    /**
     * Used when a record is built field by field through the setters rather than read from a
     * Parcel.
     */
    public DownloadDbScheme() {

    }

    /**
     * Reads 32 values in exactly the order writeToParcel writes them: 22 strings, 2 ints, 1 long
     * and 7 booleans. A Parcel carries no field names, so a reordered, skipped or retyped read
     * shifts every later read and fills fields with the wrong data without any error.
     */
    protected DownloadDbScheme(Parcel in) {
        contentId = in.readString();
        title = in.readString();
        progress = in.readInt();
        // Booleans travel as one byte; any non-zero byte reads as true. For example, isDownloaded
        // true is written as byte 1 and read back as 1 != 0, which is true.
        isDownloaded = in.readByte() != 0;
        contentLength = in.readInt();
        thumnailUrl = in.readString();
        isPaused = in.readByte() != 0;
        selectedQualityUrl = in.readString();
        filePath = in.readString();
        catalogId = in.readString();
        isContentShow = in.readByte() != 0;
        showName = in.readString();
        adaptiveUrl = in.readString();
        language = in.readString();
        userId = in.readString();
        planCategoryType = in.readString();
        srtFilePath = in.readString();
        isInQue = in.readByte() != 0;
        catIdForContinueWatching = in.readString();
        category = in.readString();
        caption = in.readString();
        thumnailUrlForNoti = in.readString();
        theme = in.readString();
        showId = in.readString();
        friendlyId = in.readString();
        plainType=in.readString();
        // contentPrice through isDownloadFailed are the tail of the format and mirror the appended
        // block at the end of writeToParcel, one for one.
        contentPrice = in.readString();
        thumbnailUrlForAgeRating=in.readString();
        validTillDate = in.readLong();
        isStarted = in.readByte() != 0;
        isDownloading = in.readByte() != 0;
        isDownloadFailed = in.readByte() != 0;
    }

    public String getCatIdForContinueWatching() {
        return catIdForContinueWatching;
    }

    public void setCatIdForContinueWatching(String catIdForContinueWatching) {
        this.catIdForContinueWatching = catIdForContinueWatching;
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    public String getPlainType() {
        return plainType;
    }

    public void setPlainType(String plainType) {
        this.plainType = plainType;
    }

    private String showId;
    private String friendlyId;
    private String catIdForContinueWatching;
    private String plainType;

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getThumnailUrlForNoti() {
        return thumnailUrlForNoti;
    }

    public void setThumnailUrlForNoti(String thumnailUrlForNoti) {
        this.thumnailUrlForNoti = thumnailUrlForNoti;
    }

    private String theme;
    private String category;

    private String caption;

    private String thumnailUrlForNoti;

    private boolean isInQue;

    public boolean isInQue() {
        return isInQue;
    }

    public void setInQue(boolean inQue) {
        isInQue = inQue;
    }

    public String getSrtFilePath() {
        return srtFilePath;
    }

    public void setSrtFilePath(String srtFilePath) {
        this.srtFilePath = srtFilePath;
    }

    private String srtFilePath;

    public String getPlanCategoryType() {
        return planCategoryType;
    }

    public void setPlanCategoryType(String planCategoryType) {
        this.planCategoryType = planCategoryType;
    }

    private String planCategoryType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userId;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    private String language;
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    private String adaptiveUrl;

    public String getAdaptiveUrl() {
        return adaptiveUrl;
    }

    public void setAdaptiveUrl(String adaptiveUrl) {
        this.adaptiveUrl = adaptiveUrl;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    private String showName;

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public boolean isContentShow() {
        return isContentShow;
    }

    public void setContentShow(boolean contentShow) {
        isContentShow = contentShow;
    }

    private String catalogId;

    private boolean isContentShow;

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    private boolean isPaused;

    public String getThumnailUrl() {
        return thumnailUrl;
    }

    public void setThumnailUrl(String thumnailUrl) {
        this.thumnailUrl = thumnailUrl;
    }

    public int getContentLength() {
        return contentLength;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    private int contentLength;

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes the same thumnailUrl field as setThumnailUrl, so either setter changes the value that
     * getThumnailUrl returns and that is parcelled.
     */
    public void setThumbnailUrl(String thumnailUrl) {
        this.thumnailUrl = thumnailUrl;
    }

    public void setSelectedQualityUrl(String selectedQualityUrl) {
        this.selectedQualityUrl = selectedQualityUrl;
    }

    public String getSelectedQualityUrl() {
        return selectedQualityUrl;
    }

    /**
     * Returns 0 because only strings and primitives are written; the parcel carries no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(contentId);
        parcel.writeString(title);
        parcel.writeInt(progress);
        parcel.writeByte((byte) (isDownloaded ? 1 : 0));
        parcel.writeInt(contentLength);
        parcel.writeString(thumnailUrl);
        parcel.writeByte((byte) (isPaused ? 1 : 0));
        parcel.writeString(selectedQualityUrl);
        parcel.writeString(filePath);
        parcel.writeString(catalogId);
        parcel.writeByte((byte) (isContentShow ? 1 : 0));
        parcel.writeString(showName);
        parcel.writeString(adaptiveUrl);
        parcel.writeString(language);
        parcel.writeString(userId);
        parcel.writeString(planCategoryType);
        parcel.writeString(srtFilePath);
        parcel.writeByte((byte) (isInQue ? 1 : 0));
        parcel.writeString(catIdForContinueWatching);
        parcel.writeString(category);
        parcel.writeString(caption);
        parcel.writeString(thumnailUrlForNoti);
        parcel.writeString(theme);
        parcel.writeString(showId);
        parcel.writeString(friendlyId);
        parcel.writeString(plainType);
        // Fields added later are appended at the end; each must also be read at the end, in the
        // same order.
        parcel.writeString(contentPrice);
        parcel.writeString(thumbnailUrlForAgeRating);
        parcel.writeLong(validTillDate);
        parcel.writeByte((byte) (isStarted ? 1 : 0));
        parcel.writeByte((byte) (isDownloading ? 1 : 0));
        parcel.writeByte((byte) (isDownloadFailed ? 1 : 0));
    }
}
