/*
 * Shows downloaded videos in a RecyclerView, mixing single-episode rows with one row per show.
 * Callers hand in a map from catalog id to that catalog's downloads through updateDownloads, and
 * every getItemCount call flattens it into list, which getItemViewType, onBindViewHolder and the
 * click handlers then read. Rows are the same objects held in the map, so updateProgressStatus
 * changes both and redraws single rows. Episode rows open the offline player, after a subscription
 * check when a network is up, and show rows open an episode fragment for their catalog. Rows
 * marked for deletion are kept as content ids in deletableList, and isSelected turns selection
 * mode on.
 */
package com.telvebex.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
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
import com.telvebex.android.fragments.EpisodesDownloadFragment;
import com.telvebex.android.fragments.SubscribeBottomSheetDialog;
import com.telvebex.android.model.PlayListResponse;
import com.telvebex.android.model.PlaylistRequestObject;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownloadsAdapter extends RecyclerView.Adapter {
    private static final String TAG = DownloadsAdapter.class.getSimpleName();
    private Context context;
    /**
     * Type codes returned by getItemViewType; onCreateViewHolder treats every code other than
     * VIEW_TYPE_SHOW as a single-episode row.
     */
    private int VIEW_TYPE_SHOW = 1;
    private int VIEW_TYPE_OTHER = 2;
    private OnSelectedListener listener;
    /**
     * Selection mode: when true, every episode row shows its checkbox.
     */
    public boolean isSelected;
    /**
     * Content ids of rows marked for deletion; getDeletableList matches them to rows ignoring
     * case, but onBindViewHolder matches them exactly.
     */
    public List<String> deletableList;
    /**
     * Flattened rows, replaced by calculateItemCount on every getItemCount call; adapter positions
     * refer to this list.
     */
    private ArrayList<DownloadDbScheme> list;
    private OnClickEventListener eventListener;
    private ApiService mApiService;
    private SubscribeBottomSheetDialog downloadpopup;
    /**
     * Catalog id to that catalog's downloads; list is rebuilt from it, and a tapped show row hands
     * its group to the episode fragment.
     */
    private Map<String, List<DownloadDbScheme>> downloadList;

    public DownloadsAdapter(Context context) {
        this.context = context;
        // The REST service is built once per adapter and reused for every subscription check.
        mApiService = new RestClient(context).getApiService();
        deletableList = new ArrayList<>();
        downloadList = new HashMap<>();
        list = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_SHOW) {
            view = LayoutInflater.from(context).inflate(R.layout.show_download_item, parent, false);
            return new ShowViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.download_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads list as the last getItemCount rebuilt it, which RecyclerView calls before it asks
        // for view types.
        if (list.get(position).isContentShow()) {
            return VIEW_TYPE_SHOW;
        } else {
            return VIEW_TYPE_OTHER;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Episode rows: each view is set again on every bind because recycled holders keep
        // whatever a previous row set.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).parent.setVisibility(View.VISIBLE);
            DownloadDbScheme dbScheme = list.get(position);
            String title = dbScheme.getTitle();
            if (!TextUtils.isEmpty(title)) {
                ((ViewHolder) holder).titleText.setText(title);
            } else {
                ((ViewHolder) holder).titleText.setText("");
            }
            ((ViewHolder) holder).status.setText("DOWNLOADED");
            ((ViewHolder) holder).status.setVisibility(View.GONE);
            String thumnailUrl = dbScheme.getThumnailUrl();
            if (!TextUtils.isEmpty(thumnailUrl)) {
                // Without a URL the placeholder drawable is still loaded through Picasso into the
                // same view, which replaces any image a recycled row was loading.
                Picasso.get()
                        .load(thumnailUrl)
                        .into(((ViewHolder) holder).image);
            } else {
                Picasso.get()
                        .load(R.drawable.ic_large_placeholder_16x9)
                        .into(((ViewHolder) holder).image);
            }

            // The flags are checked in a fixed order: queued first, then paused, downloaded and
            // failed. A row with several flags set shows only the first, and a row with none set
            // shows the progress ring.
            boolean inQue = dbScheme.isInQue();
            boolean paused = dbScheme.isPaused();
            boolean downloaded = dbScheme.isDownloaded();
            boolean downloadFailed = dbScheme.isDownloadFailed();
            if (inQue) {
                ((ViewHolder) holder).circleProgressView.setVisibility(View.GONE);
                ((ViewHolder) holder).download.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).download.setImageResource(R.drawable.ic_qued);
                ((ViewHolder) holder).status.setVisibility(View.GONE);
                ((ViewHolder) holder).status.setText("QUEUED");
            } else if (paused) {
                ((ViewHolder) holder).circleProgressView.setVisibility(View.GONE);
                ((ViewHolder) holder).download.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).download.setImageResource(R.drawable.ic_pause_download);
                ((ViewHolder) holder).status.setVisibility(View.GONE);
                ((ViewHolder) holder).status.setText("PAUSED");
            } else if (downloaded) {
                ((ViewHolder) holder).circleProgressView.setVisibility(View.GONE);
                ((ViewHolder) holder).download.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).download.setImageResource(R.drawable.download_completed);
                ((ViewHolder) holder).status.setVisibility(View.GONE);
                ((ViewHolder) holder).status.setText("DOWNLOADED");
            } else if (downloadFailed) {
                ((ViewHolder) holder).circleProgressView.setVisibility(View.GONE);
                ((ViewHolder) holder).download.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).download.setImageResource(R.drawable.ic_retry);
                ((ViewHolder) holder).status.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).status.setText("Failed");
            } else {
                int progress = dbScheme.getProgress();
                ((ViewHolder) holder).download.setVisibility(View.GONE);
                ((ViewHolder) holder).circleProgressView.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).circleProgressView.setValue(progress);
                ((ViewHolder) holder).status.setVisibility(View.GONE);
                ((ViewHolder) holder).status.setText("DOWNLOADING");
                // An item with all flags false whose progress reached 100 is drawn as completed;
                // for example progress 100 shows the completed icon, while progress 40 shows the
                // ring at 40.
                if (progress >= 100) {
                    ((ViewHolder) holder).status.setVisibility(View.GONE);
                    ((ViewHolder) holder).status.setText("DOWNLOADED");
                    ((ViewHolder) holder).circleProgressView.setVisibility(View.GONE);
                    ((ViewHolder) holder).download.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).download.setImageResource(R.drawable.download_completed);
                }
            }
            final String contentId = dbScheme.getContentId();

            // In selection mode the checkbox mirrors whether the row's content id is in
            // deletableList.
            if (isSelected) {
                ((ViewHolder) holder).checkBox.setVisibility(View.VISIBLE);
                if (deletableList.contains(contentId)) {
                    ((ViewHolder) holder).checkBox.setChecked(true);
                } else {
                    ((ViewHolder) holder).checkBox.setChecked(false);
                }
            } else {
                ((ViewHolder) holder).checkBox.setVisibility(View.GONE);
            }
            // Rows already marked stay visibly checked even outside selection mode, and only
            // marked rows get their scheme as the checkbox tag.
            if (deletableList.contains(contentId)) {
                ((ViewHolder) holder).checkBox.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).checkBox.setChecked(true);
                ((ViewHolder) holder).checkBox.setTag(dbScheme);
            } else if (!isSelected) {
                ((ViewHolder) holder).checkBox.setChecked(false);
                ((ViewHolder) holder).checkBox.setVisibility(View.GONE);
            }
            // The caption is set even when null, which clears the text a previous row left.
            String caption = dbScheme.getCaption();
            ((ViewHolder) holder).metaData.setText(caption);
            ((ViewHolder) holder).parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offline, the player opens at once for downloaded items; online, it opens
                    // only after the server confirms an active subscription.
                    if (!NetworkChangeReceiver.isNetworkConnected()) {
                        launchPlayer(dbScheme);
                    } else {
                        getUserStates(dbScheme);
                    }
                }
            });

            ((ViewHolder) holder).deleteNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "!onClick: delete view ");
                    if (eventListener != null) {
                        // Reads the row at the holder's current position rather than the bound
                        // one, so the listener gets whichever item sits there now.
                        eventListener.onClick(list.get(((ViewHolder) holder).getAdapterPosition()));
                    }
                    // Refreshes every row, which also rebuilds list through getItemCount.
                    notifyDataSetChanged();
                }
            });
            ((ViewHolder) holder).download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finished or queued items ignore taps; paused, failed and in-progress items
                    // go to the listener so their state can change.
                    if (dbScheme.isDownloaded() || dbScheme.isInQue()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onUpdateStatus(dbScheme);
                    }
                }
            });

            ((ViewHolder) holder).circleProgressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "!onClick: circleProgressView");
                    // Follows the same rule as the download icon, since onBindViewHolder shows the
                    // ring in place of that icon while downloading.
                    if (dbScheme.isDownloaded() || dbScheme.isInQue()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onUpdateStatus(dbScheme);
                    }
                }
            });
        } else if (holder instanceof ShowViewHolder) {
            // Show rows use the show name as their title, and their checkbox is left untouched.
            DownloadDbScheme dbScheme = list.get(position);
            String showName = dbScheme.getShowName();
            if (!TextUtils.isEmpty(showName)) {
                ((ShowViewHolder) holder).titleText.setText(showName);
            } else {
                ((ShowViewHolder) holder).titleText.setText("");
            }
            String thumnailUrl = dbScheme.getThumnailUrl();
            if (!TextUtils.isEmpty(thumnailUrl)) {
                // Show images keep the placeholder visible until the URL load finishes.
                Picasso.get()
                        .load(thumnailUrl)
                        .placeholder(R.drawable.ic_large_placeholder_16x9)
                        .into(((ShowViewHolder) holder).image);
            } else {
                Picasso.get()
                        .load(R.drawable.ic_large_placeholder_16x9)
                        .placeholder(R.drawable.ic_large_placeholder_16x9)
                        .into(((ShowViewHolder) holder).image);
            }
            ((ShowViewHolder) holder).parent.setVisibility(View.VISIBLE);
            String caption = dbScheme.getCaption();
            ((ShowViewHolder) holder).metaData.setText(caption);
            ((ShowViewHolder) holder).parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening a show is blocked while any episode is marked for deletion.
                    if (getDeletableList().size() > 0) {
                        Helper.showToast((Activity) context, context.getString(R.string.deselect_videos), R.drawable.ic_cross);
                        return;
                    }
                    // The context must be an AppCompatActivity here, and an Activity for the
                    // toasts; any other context type fails the cast.
                    AppCompatActivity activity = (AppCompatActivity) context;
                    EpisodesDownloadFragment fragment = new EpisodesDownloadFragment();
                    Bundle bundle = new Bundle();
                    // Reads list at click time at the holder's current position, since rows may have
                    // moved since binding.
                    DownloadDbScheme showScheme = list.get(holder.getAdapterPosition());
                    String catalogId = showScheme.getCatalogId();
                    String showTitle = showScheme.getShowName();
                    // The fragment receives the whole group stored for this catalog, including any
                    // entries after the show entry that list leaves out.
                    bundle.putParcelableArrayList("downloadedEpisodes", (ArrayList) downloadList.get(catalogId));
                    bundle.putString("title", showTitle);
                    fragment.setArguments(bundle);
                    Helper.addFragment(activity, fragment, EpisodesDownloadFragment.TAG);
                    Helper.setLightStatusBar(activity);
                }
            });
            ((ShowViewHolder) holder).parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press on a show always shows the deselect hint and consumes the
                    // event, so no further long-click handling runs.
                    Helper.showToast((Activity) context, context.getString(R.string.deselect_videos), R.drawable.ic_cross);
                    return true;
                }
            });
        }
    }

    /**
     * Checks the user's subscription for one item before playback. Logged-out users get no
     * response at all; otherwise a signed playlist request is sent, and the reply decides between
     * launchPlayer and onSubscriptionExpired.
     */
    private void getUserStates(final DownloadDbScheme dbScheme) {
        if (!PreferenceHandler.isLoggedIn(context)) {
            return;
        }
        String id = PreferenceHandler.getSessionId(context);
        String contentId = dbScheme.getContentId();
        String catalogId = dbScheme.getCatalogId();
        final String category = TextUtils.isEmpty(catalogId) ? dbScheme.getCatalogId() : catalogId;
        // The timestamp goes both into the request and into the digest, so the two must come from
        // this one value.
        String ts = Constants.epochtime();
        // The signature is the MD5 of catalog id, content id, session id and timestamp joined in
        // that order with a fixed suffix, so changing the order changes the digest.
        String md5 = Constants.md5(category + contentId + id + ts + "YOUR_MD5_SALT");
        String authTokem = "YOUR_AUTH_TOKEN";
        final PlaylistRequestObject requestObject = new PlaylistRequestObject();
        requestObject.setAuthToken(authTokem);
        requestObject.setCatalogId(category);
        requestObject.setCategory("");
        requestObject.setContentId(contentId);
        requestObject.setId(id);
        requestObject.setMd5(md5);
        requestObject.setRegion(PreferenceHandler.getRegion(context));
        requestObject.setTs(ts);
        // The request runs on a new thread and its result arrives on the main thread, so the
        // callbacks may start activities and call the listener.
        mApiService.getAllPlayListDetails(requestObject)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PlayListResponse>() {
                    @Override
                    public void call(PlayListResponse response) {
                        // A null response does nothing, and an unsubscribed user is reported to
                        // the listener instead of playing.
                        if (response != null) {
                            if (response.getPlayListResponse().isSubscribed()) {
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
                        // Failures are only printed, so the tap then has no visible effect.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Opens the offline player only for finished downloads, passing the file path and the item
     * itself; any other item shows the not-yet-downloaded text read through
     * PreferenceHandlerForText.
     */
    private void launchPlayer(DownloadDbScheme dbScheme) {
        if (dbScheme.isDownloaded()) {
            Intent intent = new Intent(context, OfflinePlayerActivity.class);
            intent.putExtra("offlineVideoSelectedPath", dbScheme.getFilePath());
            intent.putExtra("selectedDownloadsScheme", dbScheme);
            context.startActivity(intent);
        } else {
            String contentNotYetDownloadedText = PreferenceHandlerForText.getContentNotYetDownloadedText(context);
            Helper.showToast((Activity) context, contentNotYetDownloadedText, R.drawable.ic_cross);
        }
    }

    /**
     * Maps the selected ids to current rows, ignoring case. Ids not in list are dropped, and an id
     * listed twice adds its row twice; for example, ids [a, a] with one row a return two entries.
     */
    public List<DownloadDbScheme> getDeletableList() {
        List<DownloadDbScheme> deletabeItems = new ArrayList<>();
        for (String id : deletableList) {
            for (DownloadDbScheme scheme : list) {
                if (id.equalsIgnoreCase(scheme.getContentId())) {
                    deletabeItems.add(scheme);
                }
            }
        }
        return deletabeItems;
    }

    /**
     * Copies the five state fields from downloadItem into each row whose content id matches,
     * ignoring case, and redraws that row. The rows are the objects stored in downloadList, so the
     * change survives the next rebuild of list.
     */
    public void updateProgressStatus(DownloadDbScheme downloadItem) {
        for (DownloadDbScheme scheme : list) {
            if (scheme.getContentId().equalsIgnoreCase(downloadItem.getContentId())) {
                // indexOf returns the position of the first equal row, which is the index
                // notifyItemChanged needs.
                int position = list.indexOf(scheme);
                scheme.setProgress(downloadItem.getProgress());
                scheme.setPaused(downloadItem.isPaused());
                scheme.setInQue(downloadItem.isInQue());
                scheme.setDownloadFailed(downloadItem.isDownloadFailed());
                scheme.setDownloaded(downloadItem.isDownloaded());
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Removes the first row equal to scheme, then refreshes; the refresh goes through
     * getItemCount, which rebuilds list from downloadList.
     */
    public void updateDeleteItem(DownloadDbScheme scheme) {
        list.remove(scheme);
        notifyDataSetChanged();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds list once. It reports onNoItemFound on every layout pass that finds zero rows.
     */
    @Override
    public int getItemCount() {
        int count = calculateItemCount();
        Log.d(TAG, "!getItemCount: " + count);
        if (count == 0 && listener != null) {
            listener.onNoItemFound();
        }
        return count;
    }

    /**
     * Rebuilds list from downloadList on every call. Each group contributes its items in order up
     * to and including the first show entry. For example, a group [ep, ep, show, ep] yields three
     * rows. HashMap key order is not fixed, so group order may change between rebuilds.
     */
    private int calculateItemCount() {
        list = new ArrayList<>();
        // A null map yields zero rows, which getItemCount reports as onNoItemFound.
        if (downloadList != null) {
            Set<String> keySet = downloadList.keySet();
            for (String catalogId : keySet) {
                List<DownloadDbScheme> episodeList = downloadList.get(catalogId);
                for (DownloadDbScheme scheme : episodeList) { // a show entry ends the group so the show is listed once
                    if (scheme.isContentShow()) {
                        list.add(scheme);
                        break;
                    } else {
                        list.add(scheme);
                    }
                }
            }
        }
        return list.size();
    }

    /**
     * Keeps the caller's map itself, not a copy, and sends no notification; rows change only on
     * the next getItemCount, so a notify call is needed for the change to show.
     */
    public void updateDownloads(Map<String, List<DownloadDbScheme>> downloads) {
        this.downloadList = downloads;
    }

    /**
     * Sets the receiver for delete-icon taps on episode rows.
     */
    public void SetOnClickEventListener(OnClickEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Receives the row whose delete icon was tapped.
     */
    public interface OnClickEventListener {
        void onClick(DownloadDbScheme scheme);
    }

    /**
     * Callbacks for a state-change request from the download icon or ring, for an empty list, and
     * for a failed subscription check.
     */
    public interface OnSelectedListener {
        void onUpdateStatus(DownloadDbScheme item);

        void onNoItemFound();

        void onSubscriptionExpired();
    }

    /**
     * Views of a show row; ButterKnife.bind fills the annotated fields by id when the holder is
     * built.
     */
    static class ShowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.checkbox)
        AppCompatCheckBox checkbox;
        @BindView(R.id.image_container)
        RelativeLayout imageContainer;
        @BindView(R.id.titleText)
        MyTextView titleText;
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.status)
        MyTextView status;
        @BindView(R.id.meta_data)
        MyTextView metaData;

        ShowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of an episode row, filled the same way; onBindViewHolder shows download and
     * circleProgressView one at a time.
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
        @BindView(R.id.checkbox)
        AppCompatCheckBox checkBox;
        @BindView(R.id.delete_new)
        ImageView deleteNew;
        @BindView(R.id.meta_data)
        MyTextView metaData;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
