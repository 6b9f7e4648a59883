/*
 * Passes every call straight to BookMarkRepo and returns its LiveData unchanged, so screens
 * observe the repository's updates directly. Videos are kept apart from other bookmarks with their
 * own list, lookup, add and delete keyed by content id, while the other bookmarks are listed by a
 * media type string and removed by content id.
 */
package com.telvebex.android.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.telvebex.android.Database.BookMark;
import com.telvebex.android.Database.VideoBookMark;
import com.telvebex.android.repository.BookMarkRepo;

import java.util.List;

/**
 * Bookmarks for the screens: bookmarked videos, and shorts or quick reads by media type.
 */
public class BookMarkViewModel extends AndroidViewModel {

    /**
     * Obtained through getInstance rather than constructed, unlike the repository of
     * MyDownloadsViewModel, which is built anew for each view model.
     */
    private final BookMarkRepo repo;

    public BookMarkViewModel(@NonNull Application application) {
        super(application);
        repo = BookMarkRepo.getInstance(application);
    }

    public LiveData<List<VideoBookMark>> getAlVideo() {
        return repo.getAlVideo();
    }

    public LiveData<VideoBookMark> findVideoByContentId(String contentId) {
        // A content id that is not bookmarked is reported through the returned LiveData, whatever
        // value the repository gives it there.
        return repo.findVideoByContentId(contentId);
    }

    public void addVideoToBookMark(VideoBookMark videoBookMark) {
        repo.addVideoToBookMark(videoBookMark);
    }

    public void deleteVideo(String contentId) {
        repo.deleteVideo(contentId);
    }

    public LiveData<List<BookMark>> getListByType(String mediaType) {
        return repo.getListByType(mediaType);
    }

    public void addBookMark(BookMark bookMark) {
        repo.addBookMark(bookMark);
    }

    public void deleteBookMarkById(String contentId) {
        repo.deleteBookMarkById(contentId);
    }
}
