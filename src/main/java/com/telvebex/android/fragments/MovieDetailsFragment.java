package com.telvebex.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadProgress;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadService;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadSupervisor;
import com.lansarex.ott.instaplaysdk.instaplaydownload.PendingDownloadTable;
import com.telvebex.android.Database.DownloadDbScheme;
import com.telvebex.android.MyApplication;
import com.telvebex.android.R;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.ShowDetails;
import com.telvebex.android.viewModel.MyDownloadsViewModel;

import java.io.File;

import at.grabner.circleprogress.CircleProgressView;

/**
 * A movie's page: its title, details and like count from the server, the movie in the player, like,
 * bookmark, playlist, share, the download button (an encrypted download whose progress fills the
 * circle), and more of the catalog below.
 */
public class MovieDetailsFragment extends DetailsFragment implements DownloadService.DownloadProgressListener {

    public static String TAG = MovieDetailsFragment.class.getSimpleName();

    private ViewHolder holder;
    private MyDownloadsViewModel downloadsViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloadsViewModel = ViewModelProviders.of(this).get(MyDownloadsViewModel.class);
    }

    @Override
    int sectionsLayout() {
        return R.layout.movie_details_sections;
    }

    @Override
    DetailsViewHolder bindViews(View view) {
        holder = new ViewHolder(view);
        bindActions(holder);
        holder.downloadLayout.setOnClickListener(v -> {
            if (holder.download.getVisibility() == View.VISIBLE) {
                download();
            }
        });
        loadMore(holder.linaerlayout_moretitle, holder.mMoreItemView);
        return holder;
    }

    @Override
    void loadPage() {
        loadItem(details -> {
            holder.header.setText(details.getDisplayTitle());
            holder.item_title.setText(details.getDisplayTitle());
            holder.mMetaData.setText(metaData(details));
            holder.mDescription.setText(details.getDescription());
            showItem(details);
        });
    }

    /** A movie that plays may be downloaded too. */
    @Override
    void play(ShowDetails details) {
        super.play(details);
        holder.downloadLayout.setVisibility(details.getDownload_url() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    void showComingSoon() {
        super.showComingSoon();
        holder.mCommingSoon.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the movie's encrypted download, as the download screens do: the supervisor, the
     * download service and this page as its listener; its row goes into the downloads table.
     */
    private void download() {
        String id = item.getContentId();
        String url = item.getDownload_url();
        String path = new File(requireContext().getExternalFilesDir(null), id + ".mp4").getPath();
        PendingDownloadTable table = new PendingDownloadTable();
        table.setContentId(id);
        table.setTitle(item.getDisplayTitle());
        DownloadSupervisor.INSTANCE.setupDownload(MyApplication.getInstance().getApplicationContext(), table, url, path);
        requireActivity().startService(new Intent(getActivity(), DownloadService.class).putExtra("contentId", id)
                .putExtra("adaptiveUrl", url).putExtra("deviceFilepath", path));
        DownloadSupervisor.INSTANCE.addDownloadProgressListener(id, this);

        DownloadDbScheme row = new DownloadDbScheme();
        row.setContentId(id);
        row.setTitle(item.getDisplayTitle());
        row.setSelectedQualityUrl(url);
        row.setUserId(PreferenceHandler.getUserId(getActivity()));
        row.setFilePath(path);
        row.setCatalogId(catalogId);
        row.setTheme(requireArguments().getString("theme"));
        row.setCaption(item.getItemCaption());
        row.setInQue(true);
        downloadsViewModel.insertVideo(row);

        holder.download.setVisibility(View.GONE);
        holder.mProgressBar.setVisibility(View.VISIBLE);
        holder.downloadText.setText(R.string.downloading);
    }

    @Override
    public void onDownloadProgress(String contentId, DownloadProgress status, long totalBytes, long downloadedBytes,
                                   String freeSize, String payload, String deviceFilepath) {
        if (status != DownloadProgress.PROGRESS && status != DownloadProgress.FINISHED) {
            return;
        }
        int progress = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
        DownloadDbScheme row = new DownloadDbScheme();
        row.setContentId(contentId);
        row.setProgress(progress);
        row.setDownloaded(status == DownloadProgress.FINISHED);
        row.setFilePath(deviceFilepath);
        downloadsViewModel.updateDownloads(row);
        if (holder == null) {
            return;
        }
        holder.mProgressBar.setVisibility(View.GONE);
        holder.circleProgressView.setVisibility(status == DownloadProgress.FINISHED ? View.GONE : View.VISIBLE);
        holder.circleProgressView.setValue(progress);
        if (status == DownloadProgress.FINISHED) {
            holder.download.setImageResource(R.drawable.download_completed);
            holder.download.setVisibility(View.VISIBLE);
            holder.downloadText.setText(R.string.downloaded);
        }
    }

    @Override
    public void onDestroyView() {
        if (item != null) {
            DownloadSupervisor.INSTANCE.removeDownloadProgressListener(item.getContentId(), this);
        }
        holder = null;
        super.onDestroyView();
    }

    static class ViewHolder extends DetailsActionsViewHolder {
        GradientTextView mMetaData;
        GradientTextView mDescription;
        MyTextView item_title;
        LinearLayout layout_preview;
        LinearLayout linaerlayout_moretitle;
        LinearLayout downloadLayout;
        ProgressBar mProgressBar;
        CircleProgressView circleProgressView;
        ImageView download;
        GradientTextView downloadText;
        GradientTextView mWatchlaterTxt;
        GradientTextView mMoreTitle;
        RecyclerView mMoreItemView;
        GradientTextView mAssociatedTitle;
        RecyclerView mAssociatedItemView;
        LinearLayout mAssociatedViewHolder;
        LinearLayout linsecond;
        ImageView mCommingSoon;
        RelativeLayout card_all_episode_btn;

        ViewHolder(View view) {
            super(view);
        }
    }
}
