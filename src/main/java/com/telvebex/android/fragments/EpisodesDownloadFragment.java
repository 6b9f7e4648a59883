/*
 * Lists one show's downloaded or downloading episodes, taken from the fragment arguments under
 * "downloadedEpisodes", and lets the user pause, resume, remove or delete each one. Row taps
 * reported by EpisodesDownloadAdapter open dialogs. Their buttons change the stored record through
 * MyDownloadsViewModel, delete the file on disk and send pause, resume or cancel calls to
 * DownloadSupervisor. Updates come in two ways: EventBus posts between onStart and onStop, and
 * DownloadService progress callbacks once a resume or new download registers this fragment as
 * listener. Handlers remove entries from the argument list; when it is empty the screen shows its
 * empty view and the activity goes back.
 */
package com.telvebex.android.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvebex.android.Analytics.AnalyticsProvider;
import com.telvebex.android.Database.DownloadDbScheme;
import com.telvebex.android.MyApplication;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.CustomNotification;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.Utils.PreferenceHandlerForText;
import com.telvebex.android.Utils.SpacesItemDecoration;
import com.telvebex.android.adapters.DownloadsAdapter;
import com.telvebex.android.adapters.EpisodesDownloadAdapter;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.NotificationItem;
import com.telvebex.android.service.CancelEvent;
import com.telvebex.android.service.MessageEvent;
import com.telvebex.android.viewModel.MyDownloadsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadProgress;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadService;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadSupervisor;
import com.lansarex.ott.instaplaysdk.instaplaydownload.PendingDownloadTable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives per-download status callbacks from the download service as well as the EventBus events
 * below. Callbacks are ignored until mDbScheme is set by a pause or resume tap in the status
 * dialog.
 */
public class EpisodesDownloadFragment extends Fragment implements DownloadService.DownloadProgressListener {
    public static final String TAG = "EpisodesDownloadFragment";


    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.header)
    MyTextView header;
    @BindView(R.id.close)
    AppCompatImageView close;
    @BindView(R.id.download_list)
    RecyclerView downloadList;

    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Static, so showSnackBar and cancelSnackBar can reach it without an instance; every use
     * checks it for null first.
     */
    private static Snackbar snackbar;
    @BindView(R.id.no_watchlist_container)
    RelativeLayout noWatchlistContainer;
    @BindView(R.id.no_internet_image)
    AppCompatImageView noInternetImage;
    @BindView(R.id.movies_tv_shows_txt)
    MyTextView noDownloadsText;
    Unbinder unbinder;
    @BindView(R.id.no_int_container)
    LinearLayout noIntContainer;
    @BindView(R.id.category_grad_back)
    TextView categoryGradBack;

    @BindView(R.id.category_back_img)
    ImageView categoryBackImg;
    /**
     * Kept so showLoginPopUp can return early instead of stacking a second sheet while one is
     * showing.
     */
    private SubscribeBottomSheetDialog bottomSheetFragment;

    /**
     * Last percentage seen from an event or a PROGRESS callback; the delete handlers only log it.
     */
    int progressOfUpdate = 0;

    /**
     * Request code shared by both storage permission requests in this fragment.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 101;

    AnalyticsProvider analyticsProvider;

    CustomNotification notification = null;

    private File extStore = Environment.getExternalStorageDirectory();
    private EpisodesDownloadAdapter adapter;

    /**
     * Assigned in onViewCreated from the same provider and class as downloadViewModel, so within
     * one fragment both names point at the same view model instance. Being static, it holds
     * whatever the latest created view assigned.
     */
    private static MyDownloadsViewModel downloadsViewModel;

    /**
     * Dialog texts filled once by saveAllString; they stay null if no activity was attached at
     * that moment.
     */
    private String goBackString;
    private String cancelString;
    private String pauseDownloadString;
    private String resumeDownloadString;
    private String doYoWantToCancelDownloadString;
    private String doYoWantToResumeDownloadString;
    private String doYoWantToDeleteSelectedString;
    private String deleteString;

    /**
     * Episode whose pause or resume was last tapped. onDownloadProgress copies show name and
     * catalog ids from it into every record it writes, and resumeDownload reads the show name from
     * it.
     */
    private DownloadDbScheme mDbScheme;

    /**
     * Episode of the pause/resume dialog last opened; onMessageEvent compares event content ids
     * against it.
     */
    private DownloadDbScheme selectedDbScheme;

    /**
     * Views of the open pause/resume dialog, kept as fields so onMessageEvent can refresh its
     * title, label and spinner while it shows.
     */
    private AlertDialog cancelAlertDialog;
    private GradientTextView pauseTextView;
    private ProgressBar progressBar;
    /**
     * Highest PROGRESS percentage seen so far. A PAUSED callback stores it as the record's
     * progress, because that branch does not compute a percentage from bytes. FINISHED resets it
     * to 0.
     */
    private int mPreviousProgress;

    private MyDownloadsViewModel downloadViewModel;
    private MyTextView titleTextView;


    /**
     * Binds the views and loads the view model, the notification singleton and the dialog texts
     * before onViewCreated, whose setup methods use the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_episode_download, container, false);
        // The binding must come first because every @BindView field is null until then;
        // onDestroyView releases it through unbinder.
        unbinder = ButterKnife.bind(this, view);
        downloadViewModel = ViewModelProviders.of(this).get(MyDownloadsViewModel.class);
        notification = CustomNotification.getInstance();
        saveAllString();

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpHeaderBar();
        setUpRecyclerView();
        // Assigned after setUpRecyclerView; that method only installs listeners, which read this
        // field later, on a tap.
        downloadsViewModel = ViewModelProviders.of(this).get(MyDownloadsViewModel.class);
        analyticsProvider = new AnalyticsProvider(getActivity());
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        noDownloadsText.setText(PreferenceHandlerForText.getDownloadsAppearHereLayoutText(Objects.requireNonNull(getActivity())));


    }


    /**
     * Copies each popup and button text from PreferenceHandlerForText into fields. The cancel
     * button text comes from the delete-selected popup's negative button, while goBackString comes
     * from the cancel-download popup's negative button.
     */
    public void saveAllString() {
        if (getActivity() != null) {
            doYoWantToCancelDownloadString = PreferenceHandlerForText.getcancelDownloadPopup(getActivity());
            goBackString = PreferenceHandlerForText.getcancelDownloadPopupNegativeButton(getActivity());
            doYoWantToResumeDownloadString = PreferenceHandlerForText.getresumeDownloadPopup(getActivity());
            doYoWantToDeleteSelectedString = PreferenceHandlerForText.getDeleteSelectedItemsPopupTitle(getActivity());
            deleteString = PreferenceHandlerForText.getDeleteSelectedItemsPopupPositiveButton(getActivity());
            cancelString = PreferenceHandlerForText.getDeleteSelectedItemsPopupNegativeButton(getActivity());
            pauseDownloadString = PreferenceHandlerForText.getPauseDownload(getActivity());
            resumeDownloadString = PreferenceHandlerForText.getResumeDownload(getActivity());
        }
    }

    /**
     * Runs on the main thread for every progress post. When the event's content id matches the
     * episode of the pause/resume dialog (ignoring case) and that dialog is showing, the dialog
     * switches to pause wording. For example, progress 42 makes the label pauseDownloadString + "
     * (42%)" and hides the spinner that a resume showed. The adapter gets the record whatever its
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        DownloadDbScheme dbScheme = event.dbScheme;
        if (selectedDbScheme != null && selectedDbScheme.getContentId().equalsIgnoreCase(dbScheme.getContentId())){
            if (cancelAlertDialog != null && cancelAlertDialog.isShowing()){
                titleTextView.setText(doYoWantToCancelDownloadString);
                pauseTextView.setText(pauseDownloadString + " (" + dbScheme.getProgress() + "%)");
                progressBar.setVisibility(View.GONE);
            }
        }

        progressOfUpdate = dbScheme.getProgress();
        adapter.updateProgressStatus(dbScheme);
        Log.d(TAG, "!onMessageEvent: ");

    }

    /**
     * Handles a cancel post for one content id. The first argument entry with that id, ignoring
     * case, is processed. The record is deleted when the path is empty, the file is missing or the
     * file deletion succeeds; it stays when an existing file cannot be deleted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelEvent(CancelEvent event) {
        String contentId = event.contentId;

        DownloadDbScheme cancelItem = new DownloadDbScheme();
        cancelItem.setContentId(contentId);
        ArrayList<DownloadDbScheme> cancelItemList = getArguments().getParcelableArrayList("downloadedEpisodes");
        for (DownloadDbScheme downloadTable : cancelItemList) {
            String contentId1 = downloadTable.getContentId();
            if (!TextUtils.isEmpty(contentId1) && contentId1.equalsIgnoreCase(contentId)) {
                String filePath = downloadTable.getFilePath();
                if (TextUtils.isEmpty(filePath)) {
                    downloadViewModel.deleteVideo(contentId);
                } else {
                    File file = new File(filePath);
                    if (file.exists()) {
                        boolean delete = file.delete();
                        if (delete) {
                            downloadViewModel.deleteVideo(contentId);
                        }
                    } else {
                        downloadViewModel.deleteVideo(contentId);
                    }
                }
                // The entry is removed from the argument list in every matching case, and the list
                // then decides between rows and the empty view. An empty list also sends the
                // activity back.
                cancelItemList.remove(downloadTable);
                if (cancelItemList.size() > 0) {
                    downloadList.setVisibility(View.VISIBLE);
                    noWatchlistContainer.setVisibility(View.GONE);
                } else {
                    downloadList.setVisibility(View.GONE);
                    noWatchlistContainer.setVisibility(View.VISIBLE);
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
                adapter.updateData(cancelItemList);
                adapter.notifyDataSetChanged();
                // the list was modified, so the iteration cannot go on
                break;
            }
        }
    }

    /**
     * Builds the adapter from the argument list and wires the row callbacks to the dialogs further
     * down.
     */
    private void setUpRecyclerView() {
        adapter = new EpisodesDownloadAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        downloadList.setLayoutManager(layoutManager);
        // Zero change duration makes the frequent progress updates redraw rows without the default
        // cross-fade.
        downloadList.getItemAnimator().setChangeDuration(0);
        downloadList.setAdapter(adapter);
        downloadList.addItemDecoration(new SpacesItemDecoration(8, 8, 5, 5));
        ArrayList<DownloadDbScheme> downloadDbSchemes = getArguments().getParcelableArrayList("downloadedEpisodes");
        adapter.updateData(downloadDbSchemes);

        // An expired subscription opens the login/subscribe sheet. A status tap opens the remove
        // dialog for a queued item and the pause/resume dialog for any other.
        adapter.setOnSelectedListener(new EpisodesDownloadAdapter.OnSelectedListener() {
            @Override
            public void onSubscriptionExpired() {
                showLoginPopUp();
            }

            @Override
            public void onUpdateStatus(DownloadDbScheme downloadDbScheme) {
                if (downloadDbScheme.isInQue()) {
                    showRemoveAlert(downloadDbScheme);
                } else {
                    showCancelAlert(downloadDbScheme);
                }
            }
        });

        adapter.SetOnClickEventListener(new DownloadsAdapter.OnClickEventListener() {
            @Override
            public void onClick(DownloadDbScheme downloadDbScheme) {
                // Up to Android 9, the delete confirmation is shown only once storage write
                // permission is held. Otherwise permission is requested and the tap has no further
                // effect; the user has to tap again. Later the app's own files need none.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    // ActivityCompat routes the request through the activity, so the result goes
                    // to the activity's callback and not to this fragment's.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                } else {

                    showDeleteAlertNew(downloadDbScheme);
                }
            }
        });
        // An empty list closes the screen at once. A null list falls to the else branch and the
        // list view stays visible.
        if (downloadDbSchemes != null && downloadDbSchemes.size() <= 0) {
            downloadList.setVisibility(View.GONE);
            noWatchlistContainer.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else {
            downloadList.setVisibility(View.VISIBLE);
            noWatchlistContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Confirmation for removing a queued download. The record is always deleted and the row and
     * list entry are removed. A file that exists at the path is deleted too.
     */
    private void showRemoveAlert(DownloadDbScheme dbScheme) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        View alertDialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.cancel_dialog, null);

        GradientTextView cancel = alertDialogLayout.findViewById(R.id.cancel);
        GradientTextView doNotCancel = alertDialogLayout.findViewById(R.id.do_not_cancel);
        MyTextView title = alertDialogLayout.findViewById(R.id.title);
        // The title reuses the cancel-download wording; the confirm button shows cancelString and
        // the other shows goBackString.
        title.setText(doYoWantToCancelDownloadString);
        cancel.setText(cancelString);
        doNotCancel.setText(goBackString);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadDbScheme cancelItem = dbScheme;
                ArrayList<DownloadDbScheme> cancelItemList = getArguments().getParcelableArrayList("downloadedEpisodes");
                // The record is deleted before the file and the list are touched, and the
                // supervisor cancel comes last, after the row is gone.
                downloadsViewModel.deleteVideo(cancelItem.getContentId());
                if (!TextUtils.isEmpty(cancelItem.getFilePath())) {
                    File file = new File(cancelItem.getFilePath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                adapter.updateDeleteItem(cancelItem);
                // ArrayList.remove(Object) drops the first entry that equals the item by its
                // equals method, then the list size decides between rows and the empty view.
                cancelItemList.remove(cancelItem);

                if (cancelItemList != null && cancelItemList.size() <= 0) {
                    downloadList.setVisibility(View.GONE);
                    noWatchlistContainer.setVisibility(View.VISIBLE);

                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                } else {
                    downloadList.setVisibility(View.VISIBLE);
                    noWatchlistContainer.setVisibility(View.GONE);
                }

                DownloadSupervisor.INSTANCE.cancelDownload(cancelItem.getContentId());
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        doNotCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.setView(alertDialogLayout);
        alertDialog.show();
    }

    /**
     * Opens the pause/resume dialog and stores its views in fields for onMessageEvent. A paused
     * episode at 30% gets the resume title and the label resumeDownloadString + " (30%)"; a
     * running one gets the cancel title and the pause label. The dialog's cancel button only
     * closes it.
     */
    private void showCancelAlert(DownloadDbScheme dbScheme) {
        selectedDbScheme = dbScheme;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View alertDialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.pause_video_download, null);
        LinearLayout pause = alertDialogLayout.findViewById(R.id.pause);
        GradientTextView deleteDownload = alertDialogLayout.findViewById(R.id.delete);
        pauseTextView = alertDialogLayout.findViewById(R.id.pauseTextView);
        titleTextView = alertDialogLayout.findViewById(R.id.title);
        ImageView pauseIcon = alertDialogLayout.findViewById(R.id.download);
        MyTextView cancelDownload = alertDialogLayout.findViewById(R.id.ok);
        cancelDownload.setText(cancelString);
        deleteDownload.setText(PreferenceHandlerForText.getDeleteDownloadText(getActivity()));
        progressBar = alertDialogLayout.findViewById(R.id.progressBar);

        // Created before the listeners are set, because each listener dismisses this instance
        // through the field.
        cancelAlertDialog = alertDialogBuilder.create();

        if (dbScheme != null) {
            boolean resume = dbScheme.isPaused();
            if (resume) {
                titleTextView.setText(doYoWantToResumeDownloadString);
                pauseTextView.setText(resumeDownloadString + " (" + dbScheme.getProgress() + "%)");
            } else {
                titleTextView.setText(doYoWantToCancelDownloadString);
                pauseTextView.setText(pauseDownloadString + " (" + dbScheme.getProgress() + "%)");
            }
        }

        cancelDownload.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                if (cancelAlertDialog != null) {
                    cancelAlertDialog.dismiss();

                }
            }
        });

        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bold font is loaded from the app's assets on every tap and applied to the
                // label.
                Typeface robotoMedium = Typeface.createFromAsset(getActivity().getAssets(), "fonts/hindVadodara-bold.ttf");
                pauseTextView.setTypeface(robotoMedium);
                // Set before resumeDownload, which reads the show name from it, and before any
                // callback arrives, since onDownloadProgress returns early while it is null.
                mDbScheme = dbScheme;
                // A running download is paused: the record in memory is marked paused and
                // relabeled, the supervisor pauses that content id and the row is refreshed.
                if (dbScheme == null || !dbScheme.isPaused()) {
                    dbScheme.setPaused(true);
                    Log.d(TAG, "!onClick: Pausing ");
                    titleTextView.setText(doYoWantToResumeDownloadString);
                    pauseTextView.setText(resumeDownloadString + " (" + dbScheme.getProgress() + "%)");
                    DownloadSupervisor.INSTANCE.pauseDownload(dbScheme.getContentId());
                    pauseTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.download_icon, 0, 0, 0);
                    adapter.updateProgressStatus(dbScheme);

                } else {
                    Log.d(TAG, "!onClick: Resuming ");
                    dbScheme.setPaused(false);
                    titleTextView.setText(doYoWantToCancelDownloadString);
                    pauseTextView.setText(pauseDownloadString + " (" + dbScheme.getProgress() + "%)");
                    pauseTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_download, 0, 0, 0);
                    resumeDownload(dbScheme);
                    progressBar.setVisibility(View.VISIBLE);
                    DownloadSupervisor.INSTANCE.resumeDownloadProgressListener(dbScheme.getContentId(), EpisodesDownloadFragment.this);

                }
                if (cancelAlertDialog != null) {
                    cancelAlertDialog.dismiss();
                }
            }
        });

        // Delete closes this dialog first and opens a separate confirmation.
        deleteDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelAlertDialog != null) {
                    cancelAlertDialog.dismiss();
                }
                showDeleteAlertForPauseAndResume(dbScheme);
            }
        });

        cancelAlertDialog.setView(alertDialogLayout);
        cancelAlertDialog.show();
    }

    /**
     * Restarts a paused episode. It builds a PendingDownloadTable from the episode's content id,
     * title, chosen-quality URL, file path and a JSON payload from getPayloadForItem, then starts
     * it with downloadFile. It then inserts a fresh record that copies the episode's fields and
     * adds the user id from preferences, with contentShow set to true.
     */
    private void resumeDownload(DownloadDbScheme dbScheme) {

        PendingDownloadTable pendingDownloadTable = new PendingDownloadTable();
        pendingDownloadTable.setContentId(dbScheme.getContentId());
        pendingDownloadTable.setTitle(dbScheme.getTitle());
        pendingDownloadTable.setContentAdaptiveUrl(dbScheme.getSelectedQualityUrl());
        pendingDownloadTable.setDeviceFilepath(dbScheme.getFilePath());
        pendingDownloadTable.setPayload(new Gson().toJson(getPayloadForItem(dbScheme)));
        pendingDownloadTable.setDeviceFilepath(dbScheme.getFilePath());
        downloadFile(pendingDownloadTable);

        DownloadDbScheme downloadDbScheme = new DownloadDbScheme();
        downloadDbScheme.setContentId(pendingDownloadTable.getContentId());
        downloadDbScheme.setTitle(pendingDownloadTable.getTitle());
        downloadDbScheme.setSelectedQualityUrl(dbScheme.getSelectedQualityUrl());
        downloadDbScheme.setUserId(PreferenceHandler.getUserId(getActivity()));
        downloadDbScheme.setThumbnailUrl(dbScheme.getThumnailUrl());
        downloadDbScheme.setThumbnailUrlForAgeRating(dbScheme.getThumbnailUrlForAgeRating());
        downloadDbScheme.setFilePath(dbScheme.getFilePath());
        downloadDbScheme.setCatalogId(dbScheme.getCatalogId());
        downloadDbScheme.setCategory(dbScheme.getCategory());
        downloadDbScheme.setTheme(dbScheme.getTheme());
        downloadDbScheme.setCaption(dbScheme.getCaption());
        downloadDbScheme.setThumnailUrlForNoti(dbScheme.getThumnailUrlForNoti());
        downloadDbScheme.setContentShow(true);
        downloadDbScheme.setShowId(dbScheme.getShowId());
        downloadDbScheme.setFriendlyId(dbScheme.getFriendlyId());
        // Show name comes from mDbScheme, which the pause tap set to this same episode just
        // before.
        downloadDbScheme.setShowName(mDbScheme.getShowName());
        downloadDbScheme.setPlanCategoryType(dbScheme.getPlanCategoryType());
        downloadDbScheme.setSrtFilePath(dbScheme.getSrtFilePath());
        downloadDbScheme.setContentPrice(dbScheme.getContentPrice());
        downloadsViewModel.insertVideo(downloadDbScheme);


    }


    /**
     * Creates the folder under the external storage root only when it is absent, with parents. On
     * Android 6 and later it asks for storage read and write when Settings.System.canWrite reports
     * false. The request does not block, so setup continues either way.
     */
    private void downloadFile(PendingDownloadTable downloadTable) {

        File myExternalFile = new File(Environment.getExternalStorageDirectory(), "ShemarooMe");

        if (!myExternalFile.exists()) {
            myExternalFile.mkdirs();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(getActivity())) {

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        }
        Log.d("\n\nInside Download", "Downloading");

        extStore = Environment.getExternalStorageDirectory();

        // The supervisor is set up with the application context before the service starts. The
        // service gets the content id, URL, path and payload as extras, and this fragment then
        // listens for that content id.
        DownloadSupervisor.INSTANCE.setupDownload(MyApplication.getInstance().getApplicationContext(), downloadTable, downloadTable.getContentAdaptiveUrl(), downloadTable.getDeviceFilepath());
        Intent intent = new Intent(getActivity(), DownloadService.class);
        intent.putExtra("contentId", downloadTable.getContentId());
        intent.putExtra("adaptiveUrl", downloadTable.getContentAdaptiveUrl());
        intent.putExtra("deviceFilepath", downloadTable.getDeviceFilepath());
        intent.putExtra("payload", downloadTable.getPayload());

        getActivity().startService(intent);
        DownloadSupervisor.INSTANCE.addDownloadProgressListener(downloadTable.getContentId(), this);
    }

    /**
     * Turns each status of a download into a record update, a notification change or a toast.
     * Every branch except STARTED and FAILED writes a new DownloadDbScheme through
     * updateDownloads. Those records carry the callback's content id and path plus show and
     * catalog data copied from mDbScheme.
     */
    @Override
    public void onDownloadProgress(String contentId, DownloadProgress status, long totalByte, long downloadedByte, String error, String metaData, String deviceFilePath) {
        int mProgress = 0;
        Log.d(TAG, "!onDownloadProgress: ");
        if(mDbScheme == null) {
            Log.d(TAG, "!onDownloadProgress: " + mDbScheme);
            return;
        }
        if (status == DownloadProgress.PROGRESS) {
            // Rounds half up to a whole percentage. 3,460,000 of 10,000,000 bytes gives 34.6, plus
            // 0.5 is 35.1, truncated to 35. A zero total leaves the value at 0.
            if (totalByte != 0) {
                double progress = ((double) (downloadedByte) / totalByte) * 100.0;
                mProgress = (int) (progress + 0.5);
            }
            progressOfUpdate = mProgress;
            // Only rises, so a smaller later value does not lower what PAUSED stores.
            if (mProgress > mPreviousProgress) {
                mPreviousProgress = mProgress;
            }
            DownloadDbScheme dbScheme = new DownloadDbScheme();
            dbScheme.setContentId(contentId);
            dbScheme.setProgress(mProgress);
            dbScheme.setDownloaded(false);
            dbScheme.setPaused(false);
            dbScheme.setContentShow(true);
            dbScheme.setShowName(mDbScheme.getShowName());
            dbScheme.setCatalogId(mDbScheme.getCatalogId());
            dbScheme.setCatIdForContinueWatching(mDbScheme.getCatIdForContinueWatching());
            Log.d(TAG, "!onDownloadProgress: " + mDbScheme.getFilePath());
            dbScheme.setFilePath(deviceFilePath);

            downloadsViewModel.updateDownloads(dbScheme);
            // The notification bar gets the same percentage along with the raw byte counts.
            notification.updateProgress(mProgress, totalByte, downloadedByte);

        } else if (status == DownloadProgress.STARTED) {

            Gson gson = new Gson();
            // The callback's metaData string is parsed as JSON into a NotificationItem for the
            // progress notification.
            NotificationItem item = gson.fromJson(metaData, NotificationItem.class);
            notification.showNotificationBar(getActivity(), item);

        } else if (status == DownloadProgress.PAUSED) {

            // Byte counts are not used here; the record gets mPreviousProgress, is marked paused
            // and not queued, and the progress notification is removed.
            DownloadDbScheme dbScheme = new DownloadDbScheme();
            dbScheme.setContentId(contentId);
            dbScheme.setProgress(mPreviousProgress);
            dbScheme.setDownloaded(false);
            dbScheme.setPaused(true);
            dbScheme.setInQue(false);
            dbScheme.setFilePath(deviceFilePath);
            dbScheme.setContentShow(true);
            dbScheme.setShowName(mDbScheme.getShowName());
            dbScheme.setCatalogId(mDbScheme.getCatalogId());
            dbScheme.setCatIdForContinueWatching(mDbScheme.getCatIdForContinueWatching());
            downloadsViewModel.updateDownloads(dbScheme);
            Log.d(TAG, "!onDownloadProgress: paused");
            notification.cancelNotification(Constants.NOTIFICATION_ID);

        } else if (status == DownloadProgress.CANCELED) {
            // The record is deleted first. File and row go only when a path is given and the file
            // exists. Any exception is printed and the notification may then stay.
            try {
                downloadsViewModel.deleteVideo(contentId);
                if (!TextUtils.isEmpty(deviceFilePath)) {
                    File file = new File(deviceFilePath);

                    if (file.exists()) {

                        file.delete();
                        // The row with this content id leaves the adapter's list, which is the
                        // argument list itself.
                        adapter.updateDeletedItem(contentId);
                    }
                }
                notification.cancelNotification(Constants.NOTIFICATION_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG, "!onDownloadProgress: cancelled" );

        } else if (status == DownloadProgress.QUEUED) {
            Log.d(TAG, "!onDownloadProgress: qued");
            // Marks the item paused and queued; inQue is the flag onUpdateStatus checks to choose
            // the remove dialog.
            DownloadDbScheme dbScheme = new DownloadDbScheme();
            dbScheme.setContentId(contentId);
            dbScheme.setDownloaded(false);
            dbScheme.setPaused(true);
            dbScheme.setFilePath(deviceFilePath);
            dbScheme.setInQue(true);
            dbScheme.setCatalogId(mDbScheme.getCatalogId());
            dbScheme.setCatIdForContinueWatching(mDbScheme.getCatIdForContinueWatching());
            downloadsViewModel.updateDownloads(dbScheme);
        } else if (status == DownloadProgress.FAILED) {
            try {
                // A failure only shows the localized toast and removes the notification; no record
                // is written.
                String downloadFailed = PreferenceHandlerForText.getDownloadFailedText(MyApplication.getInstance());
                Helper.showToast(getActivity(), downloadFailed, R.drawable.ic_cross);
                notification.cancelNotification(Constants.NOTIFICATION_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (status == DownloadProgress.FINISHED) {


            // Recomputed from the final byte counts. 9,990 of 10,000 gives 99.9 + 0.5 = 100.4,
            // which becomes 100 and counts as done. 9,940 gives 99.9, which becomes 99 and returns
            // without writing. A zero total also returns.
            if (totalByte != 0) {

                double progress = ((double) (downloadedByte) / totalByte) * 100.0;
                mProgress = (int) (progress + 0.5);

            }

            if (mProgress < 100) {
                return;
            }

            DownloadDbScheme dbScheme = new DownloadDbScheme();
            dbScheme.setContentId(contentId);

            // Reset so the next download's PAUSED record does not inherit this one's percentage.
            mPreviousProgress = 0;
            dbScheme.setProgress(mProgress);
            dbScheme.setDownloaded(true);
            dbScheme.setPaused(false);
            dbScheme.setInQue(false);
            dbScheme.setFilePath(deviceFilePath);
            dbScheme.setContentShow(true);
            dbScheme.setShowName(mDbScheme.getShowName());
            Log.d(TAG, "!onDownloadProgress: " + mDbScheme.getFilePath());
            dbScheme.setCatalogId(mDbScheme.getCatalogId());
            dbScheme.setCatIdForContinueWatching(mDbScheme.getCatIdForContinueWatching());
            downloadsViewModel.updateDownloads(dbScheme);
            notification.cancelNotification(Constants.NOTIFICATION_ID);

            // The completion notification is built from the callback's metadata, and the toast
            // uses the application context so it does not depend on this fragment's activity.
            Gson gson = new Gson();
            NotificationItem item = gson.fromJson(metaData, NotificationItem.class);
            notification.downloadCompleteNotification(item);

            String downloadCompleted = PreferenceHandlerForText.getDownloadCompletedText(MyApplication.getInstance());
            Helper.showToastMessage(MyApplication.getInstance(), downloadCompleted, R.drawable.ic_check);
        }
    }

    /**
     * Registration here is paired with the unregister in onStop, so updates reach the screen
     * whenever it shows. Registering twice makes EventBus throw.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register in onStart.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Shows a non-cancelable login/subscribe sheet unless one is already showing. Subscribe opens
     * SubscriptionWebViewFragment and closes the sheet; cancel closes the sheet and goes back.
     */
    private void showLoginPopUp() {
        if (bottomSheetFragment != null && bottomSheetFragment.getDialog() != null && bottomSheetFragment.getDialog().isShowing()) {
            return;
        }
        Helper.setToPortAndResetToSensorOrientation(getActivity());
        bottomSheetFragment = new SubscribeBottomSheetDialog();
        Bundle arg = new Bundle();
        arg.putBoolean("ACCESS_CONTROL_IS_LOGIN_REG", true);
        bottomSheetFragment.setArguments(arg);
        bottomSheetFragment.setCancelable(false);
        bottomSheetFragment.show(getActivity().getSupportFragmentManager(), BottomSheetDialogFragment.class.getSimpleName());
        bottomSheetFragment.setBottomSheetClickListener(new SubscribeBottomSheetDialog.BottomSheetClickListener() {
            @Override
            public void onLoginClicked() {
            }

            @Override
            public void onSubscribeClick() {
                // Both branches open the same screen and differ only in the isLoggedIn flag passed
                // along.
                if (PreferenceHandler.isLoggedIn(getActivity())) {
                    SubscriptionWebViewFragment subscriptionWebViewFragment = new SubscriptionWebViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("fromwhere", MovieDetailsFragment.TAG);
                    bundle.putBoolean("isLoggedIn", true);
                    subscriptionWebViewFragment.setArguments(bundle);
                    Helper.addFragmentForDetailsScreen(getActivity(), subscriptionWebViewFragment, SubscriptionWebViewFragment.TAG);
                } else {

                    SubscriptionWebViewFragment subscriptionWebViewFragment = new SubscriptionWebViewFragment();

                    Bundle bundle = new Bundle();

                    bundle.putString("fromwhere", MovieDetailsFragment.TAG);
                    bundle.putBoolean("isLoggedIn", false);
                    subscriptionWebViewFragment.setArguments(bundle);
                    Helper.addFragmentForDetailsScreen(getActivity(), subscriptionWebViewFragment, SubscriptionWebViewFragment.TAG);
                }
                if (bottomSheetFragment != null) {
                    bottomSheetFragment.dismiss();
                }
            }

            @Override
            public void onCancelClick() {
                if (bottomSheetFragment != null) {
                    bottomSheetFragment.dismiss();
                }
                if (getActivity() != null) {
                    getActivity().onBackPressed();

                }
            }

            @Override
            public void onClickLogin() {

            }
        });

        // When the current fragment is InternetUpdateFragment the new sheet is dismissed right
        // after being shown.
        if (Helper.getCurrentFragment(getActivity()) instanceof InternetUpdateFragment) {
            bottomSheetFragment.dismiss();
        }


    }


    /**
     * Static helpers for the shared snackbar; with no snackbar they do nothing.
     */
    public static void showSnackBar() {
        if (snackbar != null) {
            snackbar.show();
        }
    }


    public static void cancelSnackBar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Deletes every item the adapter has marked. Cancel leaves selection mode and clears the
     * marks. For each marked item whose file exists, the file is deleted, the record is deleted if
     * that succeeded, and the download is cancelled. Each marked item is removed from the argument
     * list whether or not its file exists.
     */
    private void showDeleteAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        View alertDialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.deleted_item_popup, null);

        GradientTextView cancel = alertDialogLayout.findViewById(R.id.cancel);
        GradientTextView delete = alertDialogLayout.findViewById(R.id.delete);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                adapter.isSelected = false;
                adapter.deletableList.clear();
                adapter.notifyDataSetChanged();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                adapter.isSelected = false;
                List<DownloadDbScheme> deletableList = adapter.getDeletableList();
                ArrayList<DownloadDbScheme> downloadDbSchemes = getArguments().getParcelableArrayList("downloadedEpisodes");
                for (DownloadDbScheme dbScheme : deletableList) {
                    String contentId = dbScheme.getContentId();
                    String filePath = dbScheme.getFilePath();
                    File file = new File(filePath);

                    if (file.exists()) {
                        if (snackbar != null) {
                            snackbar.dismiss();
                        }
                        boolean delete1 = file.delete();
                        if (delete1) {
                            downloadViewModel.deleteVideo(contentId);
                        }
                        DownloadSupervisor.INSTANCE.cancelDownload(contentId);
                    }
                    downloadDbSchemes.remove(dbScheme);
                }
                if (downloadDbSchemes.size() > 0) {
                    downloadList.setVisibility(View.VISIBLE);
                    noWatchlistContainer.setVisibility(View.GONE);
                } else {
                    downloadList.setVisibility(View.GONE);
                    noWatchlistContainer.setVisibility(View.VISIBLE);
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
                adapter.updateData(downloadDbSchemes);
                adapter.notifyDataSetChanged();
            }
        });
        alertDialog.setView(alertDialogLayout);
        // show alert dialog
        alertDialog.show();
    }

    /**
     * Confirms deletion of one episode. Cancel clears the adapter's marks. Delete handles only the
     * tapped item. With an empty path only the record is deleted. With a path, the record is
     * deleted when the file is missing or its deletion succeeds, then the supervisor cancels the
     * download and the entry leaves the list.
     */
    private void showDeleteAlertNew(DownloadDbScheme dbScheme) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        View alertDialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.deleted_item_popup, null);

        GradientTextView cancel = alertDialogLayout.findViewById(R.id.cancel);
        GradientTextView delete = alertDialogLayout.findViewById(R.id.delete);
        MyTextView title = alertDialogLayout.findViewById(R.id.title);
        title.setText(doYoWantToDeleteSelectedString);
        cancel.setText(cancelString);
        delete.setText(deleteString);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                adapter.deletableList.clear();
                adapter.notifyDataSetChanged();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                adapter.isSelected = false;
                ArrayList<DownloadDbScheme> downloadDbSchemes = getArguments().getParcelableArrayList("downloadedEpisodes");
                Constants.ForWorkAround = "";

                String contentId = dbScheme.getContentId();
                String filePath = dbScheme.getFilePath();
                Log.d(TAG, "!onClick: " + progressOfUpdate);


                if (TextUtils.isEmpty(filePath)) {
                    downloadViewModel.deleteVideo(contentId);
                } else {
                    File file = new File(filePath);

                    if (file.exists()) {
                        if (snackbar != null) {
                            snackbar.dismiss();
                        }


                        boolean delete1 = file.delete();
                        if (delete1) {
                            downloadViewModel.deleteVideo(contentId);
                        }
                    } else {
                        downloadViewModel.deleteVideo(contentId);
                    }

                    DownloadSupervisor.INSTANCE.cancelDownload(contentId);
                    downloadDbSchemes.remove(dbScheme);
                }
                // The remaining size picks rows or the empty view, and an empty list also sends
                // the activity back. The adapter is then reloaded from the list.
                if (downloadDbSchemes.size() > 0) {
                    downloadList.setVisibility(View.VISIBLE);
                    noWatchlistContainer.setVisibility(View.GONE);
                } else {
                    downloadList.setVisibility(View.GONE);
                    noWatchlistContainer.setVisibility(View.VISIBLE);
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
                adapter.updateData(downloadDbSchemes);
                adapter.notifyDataSetChanged();
            }
        });
        alertDialog.setView(alertDialogLayout);
        alertDialog.show();
    }

    private void deleteVideo() {

    }


    /**
     * Hides the close icon and shows the "title" argument, or the default download title when it
     * is empty. Any exception while reading it, such as missing arguments, also falls back to the
     * default.
     */
    private void setUpHeaderBar() {
        close.setVisibility(View.GONE);
        try {
            String title = getArguments().getString("title");
            if (!TextUtils.isEmpty(title) && title != null) {
                header.setText(title);
            } else {
                header.setText(R.string.download);
            }
        } catch (Exception e) {
            e.printStackTrace();
            header.setText(R.string.download);
        }
    }

    /**
     * Releases the ButterKnife bindings. EventBus was already unregistered in onStop, which runs
     * before this, so no event reaches the unbound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * Back arrow: goes back, dismisses the shared snackbar and asks MyDownloadsFragment, through
     * its static method, to refresh.
     */
    @OnClick(R.id.back)
    public void onClick() {
        Objects.requireNonNull(getActivity()).onBackPressed();
        if (snackbar != null) {
            snackbar.dismiss();
        }
        MyDownloadsFragment.notifyDataSetChange();

    }

    /**
     * Maps an episode to the NotificationItem that resumeDownload serializes as the job payload.
     * The catalog id comes from the continue-watching catalog id, not from getCatalogId.
     */
    public NotificationItem getPayloadForItem(DownloadDbScheme dbScheme) {
        NotificationItem item = new NotificationItem();
        item.setCatalogId(dbScheme.getCatIdForContinueWatching());
        item.setContentId(dbScheme.getContentId());
        item.setLayoutScheme("");
        item.setThumbNail(dbScheme.getThumnailUrlForNoti());
        item.setTheme(dbScheme.getTheme());
        item.setTitle(dbScheme.getTitle());
        item.setCaption(dbScheme.getCaption());
        item.setShowId(dbScheme.getShowId());
        item.setFriendlyId(dbScheme.getFriendlyId());
        item.setDeviceFilePath(dbScheme.getFilePath());
        item.setContentPrice(dbScheme.getContentPrice());
        item.setCategory(dbScheme.getCategory());
        return item;

    }

    /**
     * Confirms deleting a paused or running episode, and does nothing without an activity. The
     * record is deleted on every confirm and the supervisor cancel comes last. The row and the
     * list entry go only when the path is set and the file exists. Then the remaining size picks
     * rows or the empty view, going back when nothing is left.
     */
    private void showDeleteAlertForPauseAndResume(DownloadDbScheme dbScheme) {
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        View alertDialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.deleted_item_popup, null);

        GradientTextView cancel = alertDialogLayout.findViewById(R.id.cancel);
        GradientTextView delete = alertDialogLayout.findViewById(R.id.delete);
        MyTextView title = alertDialogLayout.findViewById(R.id.title);
        title.setText(doYoWantToDeleteSelectedString);
        cancel.setText(cancelString);
        delete.setText(deleteString);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                ArrayList<DownloadDbScheme> downloadDbSchemes = getArguments().getParcelableArrayList("downloadedEpisodes");
                Log.d(TAG, "!onClick: " + progressOfUpdate);
                downloadsViewModel.deleteVideo(dbScheme.getContentId());
                if (!TextUtils.isEmpty(dbScheme.getFilePath())) {
                    File file = new File(dbScheme.getFilePath());
                    if (file.exists()) {
                        file.delete();
                        adapter.updateDeleteItem(dbScheme);
                        downloadDbSchemes.remove(dbScheme);
                    }
                }
                if (downloadDbSchemes != null && downloadDbSchemes.size() <= 0) {
                    downloadList.setVisibility(View.GONE);
                    noWatchlistContainer.setVisibility(View.VISIBLE);
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                } else {
                    downloadList.setVisibility(View.VISIBLE);
                    noWatchlistContainer.setVisibility(View.GONE);
                }
                DownloadSupervisor.INSTANCE.cancelDownload(dbScheme.getContentId());
            }
        });
        alertDialog.setView(alertDialogLayout);
        alertDialog.show();
    }

}
