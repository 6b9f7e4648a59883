/*
 * Shows downloaded or downloading episodes in a RecyclerView, one row per DownloadDbScheme, and
 * turns taps on a row into playback, download-status or delete events. Callers supply rows through
 * updateData, then push state changes with updateProgressStatus, updateDeleteItem or
 * updateDeletedItem. Each of these edits the shared list and notifies RecyclerView, which redraws
 * rows through onBindViewHolder. Rows picked for deletion are held as content ids in
 * deletableList, which is read both when drawing checkboxes and by getDeletableList. A play tap
 * opens the local file straight away when offline; when online it first asks the server whether
 * the user is subscribed.
 */
package com.telvebex.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.BroadcastReciver.NetworkChangeReceiver;
import com.telvebex.android.Database.DownloadDbScheme;
import com.telvebex.android.OfflinePlayerActivity;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.Utils.PreferenceHandlerForText;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.PlayListResponse;
import com.telvebex.android.model.PlaylistRequestObject;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EpisodesDownloadAdapter extends RecyclerView.Adapter {
    private static final String TAG = EpisodesDownloadAdapter.class.getSimpleName();
    /**
     * Selection-mode flag set from outside; when true every row shows its checkbox. It is read
     * only during binding, so a change appears only after the adapter is notified.
     */
    public boolean isSelected;
    private Context context;
    /**
     * Rows in display order. updateData replaces the list wholesale, and the update methods edit
     * it in place.
     */
    private List<DownloadDbScheme> list;
    private OnSelectedListener listener;
    private DownloadsAdapter.OnClickEventListener eventListener;
    private ApiService mApiService;

    /**
     * Content ids of rows picked for deletion, filled by callers. Binding compares them exactly,
     * while getDeletableList compares them ignoring case.
     */
    public List<String> deletableList;

    public EpisodesDownloadAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        // One API client is built per adapter and reused for every subscription check.
        mApiService = new RestClient(context).getApiService();
        deletableList = new ArrayList<>();
    }

    /**
     * Removal goes through List.remove(Object), so matching uses DownloadDbScheme.equals and
     * nothing happens when no element is equal. The whole list is then redrawn.
     */
    public void updateDeleteItem(DownloadDbScheme updatedItem) {
        list.remove(updatedItem);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.episode_download_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Copies the progress and the four state flags onto every row whose content id matches
     * ignoring case, then redraws only those positions. The row object itself is kept, so its
     * other fields and its place stay as they were. An id not in the list changes nothing.
     */
    public void updateProgressStatus(DownloadDbScheme updatedItem) {
        for (DownloadDbScheme item : list) {
            if (item.getContentId()
                    .equalsIgnoreCase(updatedItem.getContentId())) {
                int indexOf = list.indexOf(item);
                item.setProgress(updatedItem.getProgress());
                item.setPaused(updatedItem.isPaused());
                item.setInQue(updatedItem.isInQue());
                item.setDownloadFailed(updatedItem.isDownloadFailed());
                item.setDownloaded(updatedItem.isDownloaded());
                notifyItemChanged(indexOf);
            }
        }
    }

    /**
     * Removes the first row whose non-empty content id matches ignoring case. The break right
     * after remove is required, because continuing the for-each over the changed list would throw
     * ConcurrentModificationException.
     */
    public void updateDeletedItem(String contentId) {
        for (DownloadDbScheme item : list) {
            String itemContentId = item.getContentId();
            if (!TextUtils.isEmpty(itemContentId)) {
                if (itemContentId.equalsIgnoreCase(contentId)) {
                    list.remove(item);
                    notifyDataSetChanged();
                    break;
                }
            }

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, int position) {
        final ViewHolder viewHolder = (ViewHolder) viewHolder1;
        final DownloadDbScheme dbScheme = list.get(position);
        String title = dbScheme.getTitle();
        if (!TextUtils.isEmpty(title)) {
            viewHolder.titleText.setText(title);
        } else {
            viewHolder.titleText.setText("");
        }

        // Every branch below overwrites this status text, and the status view stays hidden in
        // every state.
        viewHolder.status.setText("DOWNLOADED");
        String imageUrl = dbScheme.getThumnailUrl();

        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_large_placeholder_16x9)
                    .into(viewHolder.image);
        } else {
            Picasso.get()
                    .load(R.drawable.ic_large_placeholder_16x9)
                    .placeholder(R.drawable.ic_large_placeholder_16x9)
                    .into(viewHolder.image);
        }
        // Flags are tested in a fixed priority: queued, paused, downloaded, failed, then in
        // progress. For example, a row that is both paused and failed shows the pause icon.
        boolean isQued = dbScheme.isInQue();
        boolean isPaused = dbScheme.isPaused();
        boolean isDownloaded = dbScheme.isDownloaded();
        boolean isFailed = dbScheme.isDownloadFailed();
        viewHolder.mainParent.setVisibility(View.VISIBLE);
        viewHolder.parent.setVisibility(View.VISIBLE);
        // The number comes from the list position, not from stored data. Position 0 shows "Ep -
        // 1", and removing a row renumbers every row after it.
        viewHolder.episodeNumber.setText("Ep - " + (position + 1));
        String caption = dbScheme.getCaption();
        viewHolder.metaData.setText(caption);
        viewHolder.status.setVisibility(View.GONE);

        if (isQued) {
            viewHolder.circleProgressView.setVisibility(View.GONE);
            viewHolder.download.setVisibility(View.VISIBLE);
            viewHolder.download.setImageResource(R.drawable.ic_qued);
            viewHolder.status.setVisibility(View.GONE);
            viewHolder.status.setText("QUEUED");
        } else if (isPaused) {
            viewHolder.circleProgressView.setVisibility(View.GONE);
            viewHolder.download.setVisibility(View.VISIBLE);
            viewHolder.download.setImageResource(R.drawable.ic_pause_download);
            viewHolder.status.setVisibility(View.GONE);
            viewHolder.status.setText("PAUSED");
        } else if (isDownloaded) {
            viewHolder.circleProgressView.setVisibility(View.GONE);
            viewHolder.download.setVisibility(View.VISIBLE);
            viewHolder.download.setImageResource(R.drawable.download_completed);
            viewHolder.status.setVisibility(View.GONE);
            viewHolder.status.setText("DOWNLOADED");
        } else if (isFailed) {
            viewHolder.circleProgressView.setVisibility(View.GONE);
            viewHolder.download.setVisibility(View.VISIBLE);
            viewHolder.download.setImageResource(R.drawable.ic_retry);
            viewHolder.status.setVisibility(View.GONE);
            viewHolder.status.setText("Failed");
        } else {
            // In-progress rows show the ring with the raw progress value and hide the icon.
            int progress = dbScheme.getProgress();
            viewHolder.circleProgressView.setVisibility(View.VISIBLE);
            viewHolder.circleProgressView.setValue(progress);
            viewHolder.status.setVisibility(View.GONE);
            viewHolder.status.setText("DOWNLOADING");
            viewHolder.download.setVisibility(View.GONE);
            // Progress of 100 or more shows the completed icon even though isDownloaded returned
            // false.
            if (progress >= 100) {
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.status.setText("DOWNLOADED");
                viewHolder.circleProgressView.setVisibility(View.GONE);
                viewHolder.download.setVisibility(View.VISIBLE);
                viewHolder.download.setImageResource(R.drawable.download_completed);
            }
        }
        String contentId = dbScheme.getContentId();

        // Every path sets both the checkbox visibility and its checked state, because a recycled
        // holder keeps whatever the previous row left there.
        if (isSelected) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            if (deletableList.contains(contentId)) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        // Rows already chosen for deletion show a checked box even outside selection mode, and
        // carry their DownloadDbScheme as the checkbox tag.
        if (deletableList.contains(contentId)) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(true);
            viewHolder.checkBox.setTag(dbScheme);
        } else {
            if (!isSelected) {
                viewHolder.checkBox.setChecked(false);
                viewHolder.checkBox.setVisibility(View.GONE);
            }
        }
        // Row taps and play-icon taps behave the same way. With no network the local file plays
        // with no check; with network the subscription is checked first.
        viewHolder.mainParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean networkConnected = NetworkChangeReceiver.isNetworkConnected();
                if (!networkConnected) {
                    launchPlayer(dbScheme);
                } else {
                    getUserStates(dbScheme);
                }
            }
        });
        viewHolder.mPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean networkConnected = NetworkChangeReceiver.isNetworkConnected();
                if (!networkConnected) {
                    launchPlayer(dbScheme);
                } else {
                    getUserStates(dbScheme);
                }
            }
        });
        viewHolder.deleteNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    // Reads the row at the holder's current adapter position rather than the
                    // position captured at bind time.
                    eventListener.onClick(list.get(viewHolder.getAdapterPosition()));
                }
            }
        });

        viewHolder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused, failed or in-progress rows forward the tap; downloaded or queued
                // rows ignore it.
                if (!dbScheme.isDownloaded() && !dbScheme.isInQue()) {
                    if (listener != null) {
                        listener.onUpdateStatus(dbScheme);
                    }
                }

            }
        });
        viewHolder.circleProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the download icon, so tapping the progress ring of a running
                // download also reaches onUpdateStatus.
                if (!dbScheme.isDownloaded() && !dbScheme.isInQue()) {
                    if (listener != null) {
                        listener.onUpdateStatus(dbScheme);
                    }
                }
            }
        });

    }

    private void getUserStates(final DownloadDbScheme dbScheme) {
        boolean userLoggedIn = PreferenceHandler.isLoggedIn(context);
        // When the user is not logged in the tap ends silently, with no player and no message.
        if (!userLoggedIn) {
            return;
        }
        String authToken = "YOUR_AUTH_TOKEN";
        String sessionId = PreferenceHandler.getSessionId(context);
        String contentId = dbScheme.getContentId();
        String categoryId = dbScheme.getCatalogId();

        String planCategoryName = dbScheme.getPlanCategoryType();
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = dbScheme.getCatalogId();
        }
        // The same timestamp string goes into the hash and into the ts field, so both must come
        // from this one call.
        String timeStamp = Constants.epochtime();
        String secretKey = "YOUR_SECRET_KEY";
        // Request signature: md5 over catalog, content, session, timestamp and the shared key
        String md5 = categoryId + contentId + sessionId + timeStamp + secretKey;
        String hashValue = Constants.md5(md5);
        PlaylistRequestObject playlistRequestObject = new PlaylistRequestObject();
        playlistRequestObject.setAuthToken(authToken);
        playlistRequestObject.setCatalogId(categoryId);
        playlistRequestObject.setContentId(contentId);
        playlistRequestObject.setId(sessionId);
        playlistRequestObject.setMd5(hashValue);
        // Region is sent with the request but is not part of the hashed string.
        String region = PreferenceHandler.getRegion(context);
        playlistRequestObject.setRegion(region);
        playlistRequestObject.setTs(timeStamp);
        Observable<PlayListResponse> call = mApiService.getAllPlayListDetails(playlistRequestObject);
        // The request runs on a new thread and its result is delivered on the main thread. This
        // means launchPlayer and the listener callback run on the UI thread.
        call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PlayListResponse>() {
                    @Override
                    public void call(PlayListResponse playListResponse) {
                        // A null response does nothing. A subscribed user gets the player;
                        // otherwise onSubscriptionExpired is raised.
                        if (playListResponse != null) {
                            if (playListResponse.getPlayListResponse()
                                    .isSubscribed()) {
                                launchPlayer(dbScheme);
                            } else {
                                if (listener != null) {
                                    listener.onSubscriptionExpired();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only printed, so the tap has no visible effect when the
                        // request fails.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Only downloaded rows open OfflinePlayerActivity, which receives the local file path and the
     * whole row as extras. Any other row shows a toast instead.
     */
    private void launchPlayer(DownloadDbScheme dbScheme) {
        boolean downloaded = dbScheme.isDownloaded();
        if (downloaded) {
            Intent offlinePlayer = new Intent(context, OfflinePlayerActivity.class);
            String localPath = dbScheme.getFilePath();
            offlinePlayer.putExtra("offlineVideoSelectedPath", localPath);
            offlinePlayer.putExtra("selectedDownloadsScheme", dbScheme);
            context.startActivity(offlinePlayer);
        } else {
            String contentNotYetDownloadedText = PreferenceHandlerForText.getContentNotYetDownloadedText(context);
            // Because context is cast to Activity here, the adapter must be built with an Activity
            // context; any other Context throws ClassCastException on this path.
            Helper.showToast(((Activity) context), contentNotYetDownloadedText, R.drawable.ic_cross);
        }
    }

    /**
     * Turns the selected ids back into rows, matching ignoring case. The output follows the order
     * of deletableList, and ids with no row are skipped. A row is added once per matching id, so a
     * repeated id yields that row twice.
     */
    public List<DownloadDbScheme> getDeletableList() {
        List<DownloadDbScheme> selectedItems = new ArrayList<>();
        for (String deleteWhich : deletableList) {
            for (DownloadDbScheme item : list) {
                if (deleteWhich.equalsIgnoreCase(item.getContentId())) {
                    selectedItems.add(item);
                }
            }
        }
        return selectedItems;
    }

    @Override
    public int getItemCount() {
        // The null guard matters because updateData stores whatever reference it is given,
        // including null.
        return list != null ? list.size() : 0;
    }

    public void updateData(ArrayList<DownloadDbScheme> contents) {
        // Stores the caller's list itself, not a copy, so later changes the caller makes to it
        // show up on the next redraw.
        list = contents;
        notifyDataSetChanged();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Delete taps are reported through DownloadsAdapter's listener type, not through the
     * OnClickEventListener declared below.
     */
    public void SetOnClickEventListener(DownloadsAdapter.OnClickEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * onUpdateStatus receives status taps on rows that are neither downloaded nor queued.
     * onSubscriptionExpired follows an online play attempt by a user who is not subscribed.
     */
    public interface OnSelectedListener {
        void onUpdateStatus(DownloadDbScheme dbScheme);

        void onSubscriptionExpired();
    }

    public interface OnClickEventListener {
        void onClick(DownloadDbScheme item);
    }

    /**
     * Fields are package-private because ButterKnife.bind assigns them through
     * EpisodesDownloadAdapter$ViewHolder_ViewBinding. An id missing from episode_download_item
     * makes that bind throw.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.titleText)
        MyTextView titleText;
        @BindView(R.id.status)
        MyTextView status;
        @BindView(R.id.download)
        ImageView download;
        @BindView(R.id.download_prog)
        CircleProgressView circleProgressView;
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.main_parent)
        RelativeLayout mainParent;
        @BindView(R.id.checkbox)
        AppCompatCheckBox checkBox;
        @BindView(R.id.delete_new)
        ImageView deleteNew;

        @BindView(R.id.meta_data)
        MyTextView metaData;
        @BindView(R.id.play_icon)
        ImageView mPlayIcon;
        @BindView(R.id.episode_number)
        MyTextView episodeNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
