/*
 * Forwards download-row inserts, updates and deletions to MyDownloadsRepo and exposes the rows of
 * one category as LiveData for the download screens to observe.
 */
package com.telvebex.android.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.telvebex.android.Database.DownloadDbScheme;
import com.telvebex.android.repository.MyDownloadsRepo;

import java.util.List;

/**
 * The download rows for the download screens.
 */
public class MyDownloadsViewModel extends AndroidViewModel {

    private final MyDownloadsRepo repo;

    public MyDownloadsViewModel(@NonNull Application application) {
        super(application);
        // Built from the application that AndroidViewModel provides rather than an activity, and a
        // new repository is made for each view model instance.
        repo = new MyDownloadsRepo(application);
    }

    public void deleteVideo(String contentId) {
        // Deletion goes by content id, not by the row object that insertVideo and updateDownloads
        // take.
        repo.deleteContent(contentId);
    }

    public void insertVideo(DownloadDbScheme dbScheme) {
        repo.insert(dbScheme);
    }

    public void updateDownloads(DownloadDbScheme dbScheme) {
        repo.updateDownloads(dbScheme);
    }

    public LiveData<List<DownloadDbScheme>> getAllDownloadsForKids(String category) {
        return repo.getAllDownloadsForKids(category);
    }
}
