/*
 * Base of the movie and show pages. onCreate reads the ids and pauses the home's live player;
 * onCreateView inflates a shared frame with the subclass's sections layout, binds the views, wires
 * back, close, share, refresh and download, and then calls loadPage. Every server call goes
 * through request, which drops answers once the view is gone and turns failures into the error
 * layout. showItem is the hub: it resets the like, observes the item's bookmark, and chooses
 * between poster and player, with a subscription check for paid items. play starts the player and
 * heartbeat analytics and looks up the stored download, and the page then follows its own
 * download's progress into the downloads table, the notification and the button.
 */
package com.telvebex.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lansarex.ott.instaplaysdk.InstaMediaItem;
import com.lansarex.ott.instaplaysdk.analytics.InstaAnalytics;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadProgress;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadService;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadSupervisor;
import com.lansarex.ott.instaplaysdk.instaplaydownload.PendingDownloadTable;
import com.telvebex.android.Database.DownloadDbScheme;
import com.telvebex.android.Database.DownloadFailedUpdateAsync;
import com.telvebex.android.Database.VideoBookMark;
import com.telvebex.android.MyApplication;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.CustomNotification;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.Utils.PreferenceHandlerForText;
import com.telvebex.android.adapters.MoreInShowThemeAdapter;
import com.telvebex.android.model.Item;
import com.telvebex.android.model.Like;
import com.telvebex.android.model.Listitem;
import com.telvebex.android.model.NotificationItem;
import com.telvebex.android.model.PlaylistRequestObject;
import com.telvebex.android.model.ShowDetails;
import com.telvebex.android.repository.MyDownloadsRepo;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;
import com.telvebex.android.viewModel.BookMarkViewModel;
import com.telvebex.android.viewModel.MyDownloadsViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import at.grabner.circleprogress.CircleProgressView;

/**
 * What the details pages share (arguments catalog_id, item_id, theme, layoutTypeSelected,
 * layout_scheme, fromwhere, as Helper.moveToPageBasedOnTheme passes them): the page's details
 * from the server, the item on screen in the player (a premium item only for a subscribed user),
 * its like, its bookmark, sharing, the playlist sheet (these act once the details have come), the
 * catalog's "more" items and, on the movie and show pages, the item's download. The signed-in
 * user's position in the item playing goes to the server's watch history. The home's live player waits paused while a page is
 * open.
 */
abstract class DetailsFragment extends Fragment implements DownloadService.DownloadProgressListener {

    /**
     * Made in onCreate, so it can be used from onCreateView onward.
     */
    ApiService apiService;
    String catalogId;
    /**
     * The page's own item id from the arguments; loadMore leaves this id out of the "more" row
     * even when item is an episode.
     */
    String contentId;
    /** The item on screen: the page's own, or a show's episode. */
    ShowDetails item;
    /**
     * Set in onCreateView and null after onDestroyView; request, showStoredDownload and
     * onDownloadProgress test it to know whether the page still has views.
     */
    private DetailsViewHolder views;
    private BookMarkViewModel bookMarkViewModel;
    /**
     * The LiveData of the current item's saved bookmark; it stays null until showItem runs with a
     * bookmark button bound, so taps before then do nothing.
     */
    private LiveData<VideoBookMark> bookmark;
    private ImageView bookmarkIcon;
    private TextView bookmarkLabel;
    private ImageView likeIcon;
    private TextView likeCount;
    /**
     * Kept only on the device: showItem resets it to false and nothing reads it from the server,
     * so every item shown starts unliked.
     */
    private boolean liked;
    private MyDownloadsViewModel downloadsViewModel;
    /** The download button (layout details_download), on the pages that have one. */
    private View downloadButton;
    /** Whether the item on screen is downloaded: then its button downloads nothing. */
    private boolean downloaded;
    /** The screen that the page's download began on, which its notifications keep. */
    private Activity downloadActivity;
    /** Reports how far the signed-in user has watched the item playing. */
    private InstaAnalytics analytics;

    /**
     * The layout put into the shared frame's ViewStub before bindViews runs, so the views that
     * bindViews finds include the sections.
     */
    @LayoutRes
    abstract int sectionsLayout();

    /** Binds the page's views; the page wires its own sections there. */
    abstract DetailsViewHolder bindViews(View view);

    /** Asks the server for the page's details and shows them. */
    abstract void loadPage();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = new RestClient(getContext()).getApiService();
        // Both ViewModels are scoped to this fragment.
        bookMarkViewModel = ViewModelProviders.of(this).get(BookMarkViewModel.class);
        downloadsViewModel = ViewModelProviders.of(this).get(MyDownloadsViewModel.class);
        // requireArguments throws if the page was opened without arguments.
        catalogId = requireArguments().getString("catalog_id");
        contentId = requireArguments().getString("item_id");
        // Removes the live player's pending callbacks and pauses it while this page is open;
        // onDestroy resumes it if the home is on screen.
        LiveTvFragment.getInstance(getActivity()).removeRunnableCallback();
        LiveTvFragment.getInstance(getActivity()).pauseVideo();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        ViewStub sections = view.findViewById(R.id.details_sections);
        // The stub needs its layout before inflate, and inflate must come before bindViews, which
        // looks up views from both layouts.
        sections.setLayoutResource(sectionsLayout());
        sections.inflate();
        views = bindViews(view);
        // Back, the player's back and the error layout's back all behave as the system back.
        View.OnClickListener back = v -> requireActivity().onBackPressed();
        views.back.setOnClickListener(back);
        views.mPlayerBackBtn.setOnClickListener(back);
        views.mGoBackFromErrorLayout.setOnClickListener(back);
        // With a null name and POP_BACK_STACK_INCLUSIVE, every entry on the parent's back stack is
        // popped, so close leaves all stacked pages at once.
        views.close.setOnClickListener(v -> getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE));
        views.mShare.setOnClickListener(v -> share());
        // Pull to refresh reloads the page; request stops the spinner both on an answer and on a
        // failure.
        views.swipeRefreshLayout.setOnRefreshListener(this::loadPage);
        views.mInstaPlayView.AutoPlayEnable(true);
        // Null on pages whose layout has no download_layout; the page's download code is reached
        // only when the button is found.
        downloadButton = view.findViewById(R.id.download_layout);
        if (downloadButton != null) {
            downloadButton.setOnClickListener(v -> {
                // A tap acts only while the download icon shows and the item is not yet done;
                // during a download the icon is hidden, so taps then start nothing.
                if (downloadButton.findViewById(R.id.download).getVisibility() == View.VISIBLE && !downloaded) {
                    download();
                }
            });
        }
        // loadPage runs after the views are bound, since its answers are shown through them.
        loadPage();
        return view;
    }

    /**
     * Runs a server call; its answer reaches the page while the page has its views, and a failure
     * shows the error layout.
     */
    <T> void request(Observable<T> call, Action1<T> onAnswer) {
        // The call runs on an IO thread and its answer on the main thread, where the views may be
        // touched.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    // An answer that arrives after onDestroyView finds views null and is dropped.
                    if (views != null) {
                        views.swipeRefreshLayout.setRefreshing(false);
                        onAnswer.call(answer);
                    }
                }, error -> {
                    // A failure hides all the content and shows the error layout, whose back
                    // button leaves the page.
                    Log.e(getClass().getSimpleName(), "details call failed", error);
                    if (views != null) {
                        views.swipeRefreshLayout.setRefreshing(false);
                        views.swipeRefreshLayout.setVisibility(View.GONE);
                        views.mErrorLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** The item's own details (a movie's, a trailer's). */
    void loadItem(Action1<ShowDetails> onDetails) {
        // Unwraps the response, so callers get the ShowDetails directly.
        request(apiService.getShowDetailsResponse(catalogId, contentId), response -> onDetails.call(response.getData()));
    }

    /** Caption, duration and language, those the item has. */
    static String metaData(ShowDetails details) {
        // Empty or null parts are skipped: caption "Drama", no duration and language "English"
        // give "Drama | English", and three empty parts give an empty string.
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{details.getItemCaption(), details.getDurationString(), details.getLanguage()}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        return TextUtils.join(" | ", parts);
    }

    /**
     * Puts the item on screen: its like count, its bookmark, and the player: a coming-soon item
     * has nothing to play, and a premium one plays only when the server says the user is
     * subscribed.
     */
    void showItem(ShowDetails details) {
        // item is set first, so answers for an earlier item can tell that it has been replaced.
        item = details;
        liked = false;
        // likeIcon and bookmarkIcon are set only by bindActions and bindBookmark, so pages without
        // those views skip these steps.
        if (likeIcon != null) {
            likeIcon.setImageResource(R.drawable.insta_like_icon);
            // A null like count shows as 0.
            likeCount.setText(String.valueOf(details.getLikes() == null ? 0 : details.getLikes()));
        }
        if (bookmarkIcon != null) {
            observeBookmark();
        }
        // Stops whatever played before, so switching to another episode does not leave the old one
        // running.
        views.mInstaPlayView.stop();
        // No video URL means coming soon, whatever the access control says.
        if (TextUtils.isEmpty(details.getVideo_url())) {
            showComingSoon();
        } else if (details.getAccessControl() == null || details.getAccessControl().getIsFree()) {
            play(details);
        } else {
            PlaylistRequestObject request = new PlaylistRequestObject();
            // The session id fills both the id and the auth token.
            request.setId(PreferenceHandler.getSessionId(getContext()));
            request.setAuthToken(PreferenceHandler.getSessionId(getContext()));
            request.setCatalogId(catalogId);
            request.setContentId(details.getContentId());
            request.setRegion(PreferenceHandler.getRegion(getContext()));
            request(apiService.getAllPlayListDetails(request), response -> {
                // If showItem has run again for another item before this answer, the old answer is
                // dropped; the check compares object references.
                if (details != item) {
                    return;
                }
                if (response.getPlayListResponse().isSubscribed()) {
                    play(details);
                } else {
                    // For an unsubscribed user the poster stays up with the subscribe message, and
                    // the play icon is rewired to open the subscribe sheet.
                    showPoster(getString(R.string.subscribe_to_watch));
                    // Play, for an unpaid user, offers the plans (or signing in first).
                    views.mPlayIcon.setOnClickListener(v -> MePageFragment.showSubscribeSheet(this));
                }
            });
        }
    }

    void play(ShowDetails details) {
        views.mImage.setVisibility(View.GONE);
        views.mPlayIcon.setVisibility(View.GONE);
        views.mPlayerTitleView.setVisibility(View.GONE);
        views.mInstaPlayView.setVisibility(View.VISIBLE);
        views.mInstaPlayView.setMediaItem(new InstaMediaItem(details.getVideo_url()));
        // The previous item's analytics is released before a new one is made, so only one
        // heartbeat reporter runs at a time.
        releaseAnalytics();
        String session = PreferenceHandler.getSessionId(getContext());
        // Heartbeats go to the REST base URL followed by "heartbeat"; the session id is passed in
        // two of the arguments, and the reporter is tied to the player view.
        analytics = new InstaAnalytics(getContext(), RestClient.baseUrl() + "heartbeat", details.getContentId(), catalogId,
                session, session, InstaAnalytics.DEF_HEARTBEAT_RATE, views.mInstaPlayView);
        analytics.init();
        views.mInstaPlayView.prepare();
        // An item that plays may be downloaded too: the button shows once its stored download is read.
        if (downloadButton != null) {
            // Hidden until the stored download has been read, and it stays hidden for an item with
            // no download URL.
            downloadButton.setVisibility(View.GONE);
            if (details.getDownload_url() != null) {
                MyDownloadsRepo downloads = new MyDownloadsRepo(requireActivity().getApplication());
                // The repository answers through showStoredDownload, which may run after the page
                // has lost its views or moved to another item; both cases are checked there.
                downloads.setDownloadExistListener(this::showStoredDownload);
                downloads.isContentPresent(details.getContentId());
            }
        }
    }

    /** The item's stored download, if any: done, in progress, or else (paused, failed) ready to download. */
    private void showStoredDownload(DownloadDbScheme row) {
        if (views == null) {
            return;
        }
        // No stored row: the plain download button.
        if (row == null) {
            showDownload(false, false, 0);
        } else if (item != null && row.getContentId().equals(item.getContentId())) {
            // In progress means neither done, paused nor failed; a paused row, for example, shows
            // the download icon with its stored progress given to the hidden circle.
            showDownload(!row.isDownloaded() && !row.isPaused() && !row.isDownloadFailed(), row.isDownloaded(), row.getProgress());
        }
    }

    private void releaseAnalytics() {
        if (analytics != null) {
            analytics.release();
            analytics = null;
        }
    }

    /**
     * Starts the encrypted download of the item on screen, as the download screens do: the
     * supervisor, the download service with the notification's payload, and this page as its
     * listener; its row goes into the downloads table.
     */
    private void download() {
        // Uses the item on screen, which on a show page can be an episode.
        String id = item.getContentId();
        String url = item.getDownload_url();
        // The file is named after the content id, in the app's external files directory.
        String path = new File(requireContext().getExternalFilesDir(null), id + ".mp4").getPath();
        DownloadDbScheme row = new DownloadDbScheme();
        row.setContentId(id);
        row.setTitle(item.getDisplayTitle());
        row.setSelectedQualityUrl(url);
        row.setUserId(PreferenceHandler.getUserId(getActivity()));
        row.setFilePath(path);
        row.setCatalogId(catalogId);
        row.setTheme(requireArguments().getString("theme"));
        row.setCaption(item.getItemCaption());
        // Marked as queued in the row until the service reports progress.
        row.setInQue(true);
        // The subclass hook adds its data before the row is inserted, so both the table and the
        // payload built from the row include it.
        describeDownload(row);
        downloadsViewModel.insertVideo(row);

        PendingDownloadTable table = new PendingDownloadTable();
        table.setContentId(id);
        table.setTitle(item.getDisplayTitle());
        // The payload is built from the row; the service gets it back in its callbacks, and
        // STARTED decodes it into the notification.
        table.setPayload(new Gson().toJson(MyDownloadsFragment.getPayloadForItem(row)));
        DownloadSupervisor.INSTANCE.setupDownload(MyApplication.getInstance().getApplicationContext(), table, url, path);
        // Kept so that the notification opened on STARTED uses the screen the download began on,
        // even after the page has closed.
        downloadActivity = requireActivity();
        requireActivity().startService(new Intent(getActivity(), DownloadService.class).putExtra("contentId", id)
                .putExtra("adaptiveUrl", url).putExtra("deviceFilepath", path).putExtra("payload", table.getPayload()));
        DownloadSupervisor.INSTANCE.addDownloadProgressListener(id, this);

        // An indeterminate progress bar shows until the first report reaches showDownload.
        downloadButton.findViewById(R.id.download).setVisibility(View.GONE);
        downloadButton.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        ((TextView) downloadButton.findViewById(R.id.downloadText)).setText(R.string.downloading);
    }

    /** What the page knows of its download's row beyond the item (a show's episode, its show). */
    void describeDownload(DownloadDbScheme row) {
    }

    /**
     * The download's progress, pause, failure, cancel and end go into its row and its notification,
     * as My downloads does, while this page is the one that started it: it hears it to its end,
     * also once closed. The button shows them while the page is open: done, or else (paused,
     * failed, canceled) ready to download the rest.
     */
    @Override
    public void onDownloadProgress(String contentId, DownloadProgress status, long totalBytes, long downloadedBytes,
                                   String extra, String payload, String deviceFilepath) {
        CustomNotification notification = CustomNotification.getInstance();
        // FINISHED counts as done only when extra parses to true, case ignored; any other text,
        // null included, means not done.
        boolean done = status == DownloadProgress.FINISHED && Boolean.parseBoolean(extra);
        // STARTED only opens the notification and changes neither the row nor the button.
        if (status == DownloadProgress.STARTED) {
            notification.showNotificationBar(downloadActivity, new Gson().fromJson(payload, NotificationItem.class));
            return;
        }
        // An end that is no success follows the failure or cancel that told of it.
        if (status == DownloadProgress.QUEUED || (status == DownloadProgress.FINISHED && !done)) {
            return;
        }
        // Whole percent, worked out in long so that large byte counts do not overflow before the
        // division: 30 MB of 120 MB gives 25, and a total of 0 gives 0 without dividing.
        int progress = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
        // A fresh row holding only the content id, path and state fields is what updateDownloads
        // receives, not the row that download inserted.
        DownloadDbScheme row = new DownloadDbScheme();
        row.setContentId(contentId);
        row.setProgress(progress);
        row.setDownloaded(done);
        row.setPaused(status == DownloadProgress.PAUSED);
        row.setDownloadFailed(status == DownloadProgress.FAILED);
        row.setFilePath(deviceFilepath);
        // A cancel deletes the row; every other status that reaches this point updates it.
        if (status == DownloadProgress.CANCELED) {
            downloadsViewModel.deleteVideo(contentId);
        } else {
            downloadsViewModel.updateDownloads(row);
        }
        // Every status other than PROGRESS that reaches this point ends the progress notification.
        if (status == DownloadProgress.PROGRESS) {
            notification.updateProgress(progress, totalBytes, downloadedBytes);
        } else {
            notification.cancelNotification(Constants.NOTIFICATION_ID);
        }
        if (done) {
            notification.downloadCompleteNotification(new Gson().fromJson(payload, NotificationItem.class));
        } else if (status == DownloadProgress.FAILED) {
            // A failure also goes to the failed-download update task and shows a toast with the
            // stored failure text.
            new DownloadFailedUpdateAsync().execute(row);
            Helper.showToastMessage(MyApplication.getInstance(), PreferenceHandlerForText.getDownloadFailedText(MyApplication.getInstance()),
                    R.drawable.ic_cross);
        }
        // The button follows the report only while the page has views and still shows that same
        // item.
        if (views != null && item != null && contentId.equals(item.getContentId())) {
            // Paused, failed and canceled all bring back the download icon, so a tap calls
            // download again.
            showDownload(status == DownloadProgress.PROGRESS, done, progress);
        }
    }

    /** The button shows the download's progress, or it done, or else the download button. */
    private void showDownload(boolean inProgress, boolean done, int progress) {
        // Read by the button's click listener, which ignores taps once the item is downloaded.
        downloaded = done;
        downloadButton.setVisibility(View.VISIBLE);
        CircleProgressView circle = downloadButton.findViewById(R.id.download_prog);
        ImageView icon = downloadButton.findViewById(R.id.download);
        // The indeterminate bar that download showed is hidden as soon as any state is known.
        downloadButton.findViewById(R.id.progressBar).setVisibility(View.GONE);
        circle.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        // The circle receives the value even while hidden, for example 40 for a paused download.
        circle.setValue(progress);
        icon.setImageResource(done ? R.drawable.download_completed : R.drawable.download_icon);
        icon.setVisibility(inProgress ? View.GONE : View.VISIBLE);
        ((TextView) downloadButton.findViewById(R.id.downloadText))
                .setText(inProgress ? R.string.downloading : done ? R.string.downloaded : R.string.download);
    }

    void showComingSoon() {
        showPoster(getString(R.string.coming_soon));
    }

    /** The item's poster instead of the player, with why nothing plays. */
    private void showPoster(String why) {
        // The player is hidden, not stopped; showItem has already stopped it.
        views.mInstaPlayView.setVisibility(View.GONE);
        views.mImage.setVisibility(View.VISIBLE);
        views.mPlayIcon.setVisibility(View.VISIBLE);
        views.mPlayerTitleView.setVisibility(View.VISIBLE);
        views.mPlayerTitleTxt.setText(why);
    }

    /**
     * The movie and show pages' actions: a tap on like likes the item on screen and a second takes
     * the like back (the server counts), bookmark as below, and playlist opens the playlist sheet.
     */
    void bindActions(DetailsActionsViewHolder actions) {
        likeIcon = actions.like;
        likeCount = actions.like_txt;
        actions.like_lay.setOnClickListener(v -> {
            if (item == null) {
                return;
            }
            // The like flips before the server answers, so quick taps send like and unlike in
            // turn, and the count shown is whatever like_count the latest answer carries.
            liked = !liked;
            likeIcon.setImageResource(liked ? R.drawable.insta_liked_icon : R.drawable.insta_like_icon);
            Listitem listitem = new Listitem();
            listitem.setId(item.getContentId());
            // The same request type carries both actions; only this type string differs.
            listitem.setType(liked ? "like_count" : "unlike_count");
            Like like = new Like();
            like.setAuthToken(PreferenceHandler.getSessionId(getContext()));
            like.setListitem(listitem);
            // The answer's like_count replaces the count on screen.
            request(apiService.setLike(like), answer -> likeCount.setText(answer.get("like_count").getAsString()));
        });
        bindBookmark(actions.add_bookmark, actions.bookmark_img, actions.bookmark_txt);
        actions.mPlaylist.setOnClickListener(v -> {
            // Does nothing until an item is shown, since the sheet needs its content id.
            if (item == null) {
                return;
            }
            // A signed-out user is sent to registration in place of the sheet.
            if (!PreferenceHandler.isLoggedIn(getContext())) {
                MePageFragment.openRegister(getActivity(), true);
                return;
            }
            Bundle arguments = new Bundle();
            arguments.putString("content_id", item.getContentId());
            BottomsheetDialogFragment sheet = new BottomsheetDialogFragment();
            sheet.setArguments(arguments);
            // Shown with the child fragment manager, so the sheet belongs to this page.
            sheet.show(getChildFragmentManager(), BottomsheetDialogFragment.class.getSimpleName());
        });
    }

    /** A tap keeps the item on screen in the bookmarked videos, or takes it out of them. */
    void bindBookmark(View button, ImageView icon, TextView label) {
        bookmarkIcon = icon;
        bookmarkLabel = label;
        button.setOnClickListener(v -> {
            // bookmark is null until showItem observes it, so taps before then do nothing.
            if (bookmark == null) {
                return;
            }
            // The decision uses the LiveData's last value: saved means remove, otherwise add; the
            // observer then updates the icon and the label.
            if (bookmark.getValue() != null) {
                bookMarkViewModel.deleteVideo(item.getContentId());
            } else {
                bookMarkViewModel.addVideoToBookMark(videoBookMark());
            }
        });
    }

    private void observeBookmark() {
        if (bookmark != null) {
            // Drops the previous item's observer, so only the current item's bookmark drives the
            // icon.
            bookmark.removeObservers(getViewLifecycleOwner());
        }
        bookmark = bookMarkViewModel.findVideoByContentId(item.getContentId());
        // Observed with the view's lifecycle, so the observer stops when the view is destroyed;
        // getViewLifecycleOwner needs the view, which exists once onCreateView has run.
        bookmark.observe(getViewLifecycleOwner(), saved -> {
            bookmarkIcon.setImageResource(saved != null ? R.drawable.insta_added_bookmark_icon : R.drawable.insta_add_bookmark_icon);
            if (bookmarkLabel != null) {
                bookmarkLabel.setText(saved != null ? R.string.bookmarked : R.string.bookmark);
            }
        });
    }

    private VideoBookMark videoBookMark() {
        // Besides the item's text, the bookmark keeps the catalog id and this page's theme, layout
        // scheme and layout type arguments, the ones the details pages are opened with.
        VideoBookMark video = new VideoBookMark();
        video.setContentId(item.getContentId());
        video.setCatalogId(catalogId);
        video.setTitle(item.getDisplayTitle());
        video.setItemCaption(item.getItemCaption());
        video.setDuration_string(item.getDurationString());
        video.setShareUrl(item.getShareUrl());
        video.setTheme(requireArguments().getString("theme"));
        video.setLayoutScheme(requireArguments().getString("layout_scheme"));
        video.setLayout_type(requireArguments().getString("layoutTypeSelected"));
        return video;
    }

    private void share() {
        if (item == null) {
            return;
        }
        // The shared text is the title, a space, then the share URL.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, item.getDisplayTitle() + " " + item.getShareUrl());
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }

    /** The catalog's other items, in the row; a tap opens an item's own page. */
    void loadMore(View row, RecyclerView list) {
        MoreInShowThemeAdapter adapter = new MoreInShowThemeAdapter(requireActivity());
        // The tapped item's page is opened with this page's tag.
        adapter.setOnItemClickListener(more -> Helper.moveToPageBasedOnTheme(requireActivity(), more, getTag()));
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        request(apiService.getMoreBasedOnGenre(catalogId, null, 0), response -> {
            List<Item> others = new ArrayList<>(response.getData().getItems());
            // The page's own item is removed, matched by content id, so a list of 5 that holds it
            // leaves 4.
            others.removeIf(other -> contentId.equals(other.getContentID()));
            // The row is hidden when no other item remains.
            row.setVisibility(others.isEmpty() ? View.GONE : View.VISIBLE);
            adapter.appendUpdateItems(others);
        });
    }

    @Override
    public void onDestroyView() {
        // Analytics is released before the player, and views is cleared last so that late answers
        // and download reports see null.
        releaseAnalytics();
        views.mInstaPlayView.release();
        views = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and resumes the home's live player if the home is on screen,
        // undoing the pause from onCreate.
        LiveTvFragment.resumeIfHomeIsShown(getActivity());
    }
}
