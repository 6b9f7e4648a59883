/*
 * Shows the user's offline downloads and drives their pause, resume, cancel and delete actions.
 * Rows come from the download database and are filtered by expiry, owner and connectivity. They
 * are then grouped by catalog id and handed to DownloadsAdapter, while kids profiles observe a
 * separate LiveData query instead. Download state arrives on two paths: as a
 * DownloadService.DownloadProgressListener registered through DownloadSupervisor, the fragment
 * turns byte counts into percentages and writes them back through the view model, and through
 * EventBus, between onStart and onStop, it receives MessageEvent and CancelEvent. Dialog views and
 * the current row are kept in fields so those callbacks can refresh an open dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvebex.android.Analytics.AnalyticsProvider;
import com.telvebex.android.BroadcastReciver.NetworkChangeReceiver;
import com.telvebex.android.Database.DownloadDbScheme;
import com.telvebex.android.Database.DownloadFailedUpdateAsync;
import com.telvebex.android.Database.GetAllDownloadsAsync;
import com.telvebex.android.MyApplication;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.CustomNotification;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.Utils.PreferenceHandlerForText;
import com.telvebex.android.Utils.SpacesItemDecoration;
import com.telvebex.android.adapters.DownloadsAdapter;
import com.telvebex.android.adapters.MoreInShowThemeAdapter;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.Item;
import com.telvebex.android.model.ListResonse;
import com.telvebex.android.model.NotificationItem;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Views come from ButterKnife and point at real views only between onCreateView and onDestroyView.
 * The PROGRESS, PAUSED and FINISHED callbacks read catalog ids from mDbScheme, so a MessageEvent
 * or a pause/resume tap must have set it first.
 */
public class MyDownloadsFragment extends Fragment implements DownloadService.DownloadProgressListener {
    public static final String TAG = "MyDownloadsFragment";

    @BindView(R.id.no_watchlist_container)
    RelativeLayout noWatchlistContainer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.videos_you_may_like_container)
    RelativeLayout videosYouMayLikeContainer;

    @BindView(R.id.suggestion_recycler_view)
    RecyclerView suggetsionRecyclerView;

    @BindView(R.id.download_list)
    RecyclerView downloadList;

    @BindView(R.id.parent)
    RelativeLayout parent;

    @BindView(R.id.suggestion_title)
    MyTextView suggestionTile;

    @BindView(R.id.category_grad_back)
    TextView categoryGradBack;

    @BindView(R.id.no_int_container)
    LinearLayout noIntContainer;

    @BindView(R.id.category_back_img)
    ImageView categoryBackImg;

    @BindView(R.id.header)
    MyTextView header;

    @BindView(R.id.close)
    AppCompatImageView close;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    MyTextView title;

    @BindView(R.id.no_internet_image)
    AppCompatImageView noInternetImage;

    @BindView(R.id.movies_tv_shows_txt)
    MyTextView noDownloadsText;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Same instance as downloadsViewModel, because ViewModelProviders returns one
     * MyDownloadsViewModel per fragment owner and class. Deletes, inserts and queries through
     * either field therefore reach the same object.
     */
    private MyDownloadsViewModel downloadViewModel;

    Unbinder unbinder;
    CustomNotification notification = null;

    private File extStore = Environment.getExternalStorageDirectory();
    /**
     * Static, so it holds the view model assigned by the latest onViewCreated of any instance. It
     * is reassigned there after setUpRecyclerView.
     */
    private static MyDownloadsViewModel downloadsViewModel;
    /**
     * Static so notifyDataSetChange can reach it without an instance. setUpRecyclerView replaces
     * it each time the view is built, and the EventBus handlers and progress callbacks update
     * whichever adapter was set last.
     */
    private static DownloadsAdapter adapter;
    private SubscribeBottomSheetDialog bottomSheetFragment;

    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 101;
    /**
     * Rows left after the expiry filter in getAllDownloads. The list shown on screen comes from
     * studlistGrouped instead.
     */
    private List<DownloadDbScheme> mMasterDownloadList = new ArrayList<>();
    @BindView(R.id.subscribe)
    TextView subscribe;
    private static Snackbar snackbar;
    @BindView(R.id.me_name_txt)
    TextView nameTxt;
    @BindView(R.id.me)
    GradientTextView mMeTab;
    private String signInString;
    private MoreInShowThemeAdapter itemAdapter;
    AnalyticsProvider analyticsProvider;
    /**
     * While true, PROGRESS callbacks record progressOfUpdate and then return before writing the
     * database or updating the notification.
     */
    boolean mIsDownloadPaused;
    private ApiService mApiService;
    /**
     * Highest progress seen for the current download. It only ever rises while progress arrives,
     * is written as the stored progress on PAUSED, and goes back to 0 after PAUSED, CANCELED and
     * FINISHED.
     */
    private int mPreviousProgress;
    /**
     * Row of the download the callbacks belong to. onDownloadProgress copies its catalog id and
     * continue-watching catalog id into each update, so it must be set before progress arrives;
     * onMessageEvent and the pause dialog set it.
     */
    private DownloadDbScheme mDbScheme;

    private String doYoWantToCancelDownloadString;
    private String cancelString;
    private String goBackString;
    private String doYoWantToResumeDownloadString;
    private String doYoWantToDeleteSelectedString;
    private String pauseDownloadString;
    private String deleteString;
    private String resumeDownloadString;
    /**
     * The open pause/resume dialog and, below it, its title, pause label and spinner are kept as
     * fields. This lets onMessageEvent rewrite them when progress for selectedDbScheme arrives.
     */
    private AlertDialog cancelAlertDialog;
    private GradientTextView pauseTextView;
    private MyTextView titleTextView;
    private ProgressBar progressBar;
    /**
     * Row last opened in the pause/resume dialog. onMessageEvent compares content ids with it,
     * ignoring case, to decide whether the dialog text needs refreshing.
     */
    private DownloadDbScheme selectedDbScheme;
    /**
     * Maps each catalog id to its rows, the structure DownloadsAdapter displays. Both loaders
     * rebuild it on API 24 and up, and the lists inside it are filtered in place before being
     * handed over.
     */
    private Map<String, List<DownloadDbScheme>> studlistGrouped;
    /**
     * Current kids query, kept so a later getAllDownloadsForKids call can detach its observers
     * before observing a new one.
     */
    private LiveData<List<DownloadDbScheme>> mKidsDownloads;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with the container and false lets the layout take its params from the parent,
        // while the fragment manager does the attaching.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_downloads, container, false);
        // Binds every @BindView field to this view. The Unbinder is released in onDestroyView,
        // after which those fields no longer point at views.
        unbinder = ButterKnife.bind(this, view);
        mApiService = new RestClient(getActivity()).getApiService();
        itemAdapter = new MoreInShowThemeAdapter(getActivity());
        // Horizontal row for suggested titles, filled by getAssociatedVideos through itemAdapter.
        LinearLayoutManager suggetionRecyclerView = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        suggetsionRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 0, 5, 5));
        this.suggetsionRecyclerView.setLayoutManager(suggetionRecyclerView);
        this.suggetsionRecyclerView.setAdapter(itemAdapter);

        // Shared notification instance that the progress callbacks update and cancel.
        notification = CustomNotification.getInstance();
        signInString = PreferenceHandlerForText.getSignInWithCasingText(getActivity());
        // The dialog builders and onMessageEvent read these string fields directly, so they are
        // filled here, before any dialog can open.
        saveAllString();

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before setUpRecyclerView, whose kids branch queries it at once and whose
        // loaders delete rows through it.
        downloadViewModel = ViewModelProviders.of(this).get(MyDownloadsViewModel.class);

        setUpHeaderBar();

        // Creates the adapter and starts the first load. Both loaders deliver their results later,
        // on their own callbacks.
        setUpRecyclerView();
        downloadsViewModel = ViewModelProviders.of(this).get(MyDownloadsViewModel.class);
        analyticsProvider = new AnalyticsProvider(getActivity());
        setMeIconAccordingly();
        showSubscribeIcon();
        setAppLanguage();

        // The sign-in label and the initials open the same profile page. Offline, a toast is shown
        // instead and no fragment is added.
        mMeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkChangeReceiver.isNetworkConnected()) {
                    MePageFragment fragment = new MePageFragment();
                    Helper.addFragment(getActivity(), fragment, MePageFragment.TAG);
                    Helper.setLightStatusBar(getActivity());
                } else {
                    String noConnection = PreferenceHandlerForText.getPleaseCheckYourInternetText(getActivity());
                    Helper.showToast(getActivity(), noConnection, R.drawable.ic_cross);
                }

            }
        });

        // Same behaviour as the sign-in label above, for logged-in users who see their initials.
        nameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkChangeReceiver.isNetworkConnected()) {
                    MePageFragment fragment = new MePageFragment();
                    Helper.addFragment(getActivity(), fragment, MePageFragment.TAG);
                    Helper.setLightStatusBar(getActivity());
                } else {
                    String noConnection = PreferenceHandlerForText.getPleaseCheckYourInternetText(getActivity());
                    Helper.showToast(getActivity(), noConnection, R.drawable.ic_cross);
                }
            }
        });

        // Opens the subscription page marked as coming from this screen and as not logged in.
        // Offline, it shows the connection toast instead.
        subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkChangeReceiver.isNetworkConnected()) {
                    SubscriptionWebViewFragment subscriptionWebViewFragment = new SubscriptionWebViewFragment();
                    Bundle args = new Bundle();
                    args.putString("fromwhere", MyDownloadsFragment.TAG);
                    args.putBoolean("isLoggedIn", false);
                    subscriptionWebViewFragment.setArguments(args);
                    Helper.addFragmentForDetailsScreen(getActivity(), subscriptionWebViewFragment, SubscriptionWebViewFragment.TAG);
                } else {
                    String noConnection = PreferenceHandlerForText.getPleaseCheckYourInternetText(getActivity());
                    Helper.showToast(getActivity(), noConnection, R.drawable.ic_cross);
                }
            }
        });




    }

    /**
     * Sets fixed English labels, and does nothing once the fragment is detached.
     */
    public void setAppLanguage() {
        if (getActivity() != null) {
            noDownloadsText.setText("No downloads Please download contents to display");
            subscribe.setText("Subscribe to watch content");
            title.setText("Downloads");
        }
    }

    /**
     * Fills the dialog strings read by the alert builders and onMessageEvent. When detached it
     * returns early, leaving them null.
     */
    public void saveAllString() {
        if (getActivity() == null) {
            return;
        }
        doYoWantToCancelDownloadString = "Do you want to cancel download";
        goBackString = "Go back!";
        doYoWantToResumeDownloadString = "Do you want to Resume download";
        doYoWantToDeleteSelectedString = "Do you want to Delete download";
        deleteString = "Delete";
        cancelString = "Cancel";
        pauseDownloadString = "Do you want to pause download";
        resumeDownloadString = "Do you want to Resume download";


    }

    /**
     * Runs on the main thread for each MessageEvent posted while registered. It makes the event's
     * row the current one for the progress callbacks and refreshes the open dialog if it belongs
     * to the same content. It then passes the row to the adapter to redraw its progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        DownloadDbScheme dbScheme = event.dbScheme;
        mDbScheme = dbScheme;
        if (selectedDbScheme != null && selectedDbScheme.getContentId().equalsIgnoreCase(dbScheme.getContentId())) {
            if (cancelAlertDialog != null && cancelAlertDialog.isShowing()) {
                titleTextView.setText(doYoWantToCancelDownloadString);
                pauseTextView.setText(pauseDownloadString + " (" + dbScheme.getProgress() + "%)");
                // The spinner shown after a resume tap is hidden once the first progress event for
                // that content arrives.
                progressBar.setVisibility(View.GONE);
            }
        }

        progressOfUpdate = dbScheme.getProgress();
        adapter.updateProgressStatus(dbScheme);
    }

    /**
     * Handles a cancel broadcast for a content id. The row is removed from the adapter and deleted
     * from the database, and the whole list is reloaded so the grouped view matches the table
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelEvent(CancelEvent obj) {
        String id = obj.contentId;
        // The adapter finds the row by content id, so a bare row carrying just that id is enough.
        DownloadDbScheme deleteItem = new DownloadDbScheme();
        deleteItem.setContentId(id);
        adapter.updateDeleteItem(deleteItem);
        downloadViewModel.deleteVideo(id);
        adapter.notifyDataSetChanged();
        getAllDownloads();
    }

    /**
     * Registered here and unregistered in onStop, so events only reach this screen while it is
     * visible, back from the player too.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the downloads list and its listeners. The load starts before the listeners are set,
     * but its results arrive later on a callback.
     */
    private void setUpRecyclerView() {

        adapter = new DownloadsAdapter(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        downloadList.setLayoutManager(layoutManager);
        // A zero change duration keeps rows from cross-fading on every progress rebind.
        downloadList.getItemAnimator().setChangeDuration(0);
        downloadList.setAdapter(adapter);
        downloadList.addItemDecoration(new SpacesItemDecoration(8, 8, 5, 5));

        // Kids profiles see only the kids query. Everyone else gets the full list with the expiry,
        // owner and offline filters.
        if (PreferenceHandler.isKidsProfileActive(getActivity())) {
            getAllDownloadsForKids("kids");
        } else {
            getAllDownloads();
        }

        adapter.SetOnClickEventListener(new DownloadsAdapter.OnClickEventListener() {
            @Override
            public void onClick(DownloadDbScheme dbScheme) {
                // Up to Android 9, storage permission is requested first. The delete dialog opens
                // only once it is already granted, so the first tap after a denial does nothing
                // else. Later the app's own files need none.
                int hasWriteContactPermission = ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && hasWriteContactPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]
                                    {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

                } else {
                    showDeleteAlertNew(dbScheme);
                }
            }
        });

        // Adapter callbacks for an empty list, an expired subscription and a tap on a row's status
        // control.
        adapter.setOnSelectedListener(new DownloadsAdapter.OnSelectedListener() {
            @Override
            public void onNoItemFound() {

                // Empty state: the list and header are hidden, the no-downloads message is shown
                // and the suggestions area stays hidden.
                title.setVisibility(View.GONE);
                downloadList.setVisibility(View.GONE);

                noWatchlistContainer.setVisibility(View.VISIBLE);
                videosYouMayLikeContainer.setVisibility(View.GONE);


                if (getActivity() != null) {
                    mApiService.getConfigParms("17.0")
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(details -> {
                                if (details.getData() != null) {
                                    details.getData().getParamsHash2();
                                }
                            }, e -> e.printStackTrace());
                }

            }

            @Override
            public void onSubscriptionExpired() {
                showLoginPopUp();
            }

            // Queued rows get the plain cancel dialog. Rows already started get the pause/resume
            // dialog.
            @Override
            public void onUpdateStatus(DownloadDbScheme dbScheme) {
                if (dbScheme.isInQue()) {
                    showRemoveAlert(dbScheme);
                } else {
                    showCancelAlert(dbScheme);
                }
            }
        });


    }

    /**
     * Cancel dialog for a queued download. Confirming deletes the row and, when the row's file
     * path exists on disk, the file and its adapter row. It then reloads the list and asks
     * DownloadSupervisor to cancel the content; going back just closes the dialog.
     */
    private void showRemoveAlert(DownloadDbScheme dbScheme) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dailogView = LayoutInflater.from(getActivity()).inflate(R.layout.cancel_dialog, null);
        GradientTextView cancel = dailogView.findViewById(R.id.cancel);
        GradientTextView donotCancel = dailogView.findViewById(R.id.do_not_cancel);
        MyTextView title = dailogView.findViewById(R.id.title);
        title.setText(doYoWantToCancelDownloadString);
        cancel.setText(cancelString);
        donotCancel.setText(goBackString);

        AlertDialog showCancelAlert = builder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downloadsViewModel.deleteVideo(dbScheme.getContentId());
                if (!TextUtils.isEmpty(dbScheme.getFilePath())) {
                    File fdelete = new File(dbScheme.getFilePath());

                    // The adapter row is removed here only when a file was on disk. Otherwise the
                    // reload below drops it.
                    if (fdelete.exists()) {
                        fdelete.delete();
                        adapter.updateDeleteItem(dbScheme);
                    }
                }

                getAllDownloads();
                DownloadSupervisor.INSTANCE.cancelDownload(dbScheme.getContentId());
                if (showCancelAlert != null) {
                    showCancelAlert.dismiss();
                }
            }
        });

        donotCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showCancelAlert != null) {
                    showCancelAlert.dismiss();
                }
            }
        });
        showCancelAlert.setView(dailogView);
        showCancelAlert.show();

    }

    /**
     * Pause/resume dialog for a started download. The row is stored in selectedDbScheme and the
     * dialog views in fields, so onMessageEvent can update the percentage while the dialog is
     * open. Pause toggles the state, delete closes this dialog and opens the delete confirmation,
     * and cancel just closes it.
     */
    private void showCancelAlert(DownloadDbScheme dbScheme) {
        selectedDbScheme = dbScheme;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.pause_video_download, null);
        LinearLayout pause = dialogView.findViewById(R.id.pause);
        GradientTextView delete = dialogView.findViewById(R.id.delete);
        pauseTextView = dialogView.findViewById(R.id.pauseTextView);
        titleTextView = dialogView.findViewById(R.id.title);
        ImageView downloadIcon = dialogView.findViewById(R.id.download);
        MyTextView cancel = dialogView.findViewById(R.id.ok);
        cancel.setText(cancelString);
        delete.setText("Do you want to delete this Content");

        progressBar = dialogView.findViewById(R.id.progressBar);


        // Created before the texts and listeners are set, so the field is already non-null when
        // the listeners check it. The view is attached just before show.
        cancelAlertDialog = builder.create();
        if (dbScheme != null) {
            // The labels follow the row's paused flag. For example, a running row at 37 percent
            // shows the pause prompt with (37%), and a paused one shows the resume prompt.
            if (!dbScheme.isPaused()) {
                titleTextView.setText(doYoWantToCancelDownloadString);
                pauseTextView.setText(pauseDownloadString + " (" + dbScheme.getProgress() + "%)");
            } else {
                titleTextView.setText(doYoWantToResumeDownloadString);
                pauseTextView.setText(resumeDownloadString + " (" + dbScheme.getProgress() + "%)");
            }
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAlertDialog != null) {
                    cancelAlertDialog.dismiss();
                }
            }
        });
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/hindVadodara-bold.ttf");
                pauseTextView.setTypeface(font);
                // Makes this row the one the progress callbacks copy catalog ids from.
                mDbScheme = dbScheme;
                // Resume path: flips the flag on the shown row and swaps the labels and icon to
                // the pause form. It then restarts the download and re-attaches this fragment as
                // its progress listener.
                if (dbScheme != null && dbScheme.isPaused()) {
                    Log.d(TAG, "!onClick: Resuming ");
                    dbScheme.setPaused(false);
                    titleTextView.setText(doYoWantToCancelDownloadString);
                    pauseTextView.setText(pauseDownloadString + " (" + dbScheme.getProgress() + "%)");
                    pauseTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_download, 0, 0, 0);

                    resumeDownload(dbScheme);
                    // The spinner stays until onMessageEvent reports progress for this content.
                    progressBar.setVisibility(View.VISIBLE);
                    DownloadSupervisor.INSTANCE.resumeDownloadProgressListener(dbScheme.getContentId(), MyDownloadsFragment.this);
                } else {
                    // Pause path: marks the row paused, swaps the labels and icon to the resume
                    // form, asks the supervisor to pause and redraws the row. The PAUSED callback
                    // later stores the progress.
                    dbScheme.setPaused(true);
                    Log.d(TAG, "!onClick: Pausing ");
                    titleTextView.setText(doYoWantToResumeDownloadString);
                    pauseTextView.setText(resumeDownloadString + " (" + dbScheme.getProgress() + "%)");
                    DownloadSupervisor.INSTANCE.pauseDownload(dbScheme.getContentId());
                    pauseTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.download_icon, 0, 0, 0);

                    adapter.updateProgressStatus(dbScheme);
                }
                if (cancelAlertDialog != null) {
                    cancelAlertDialog.dismiss();
                }

            }
        });

        // The delete confirmation is a separate dialog, so this one is dismissed first.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAlertDialog != null) {
                    cancelAlertDialog.dismiss();
                }
                showDeleteAlertForPauseAndResume(dbScheme);
            }
        });

        cancelAlertDialog.setView(dialogView);
        cancelAlertDialog.show();

    }

    /**
     * Starts or restarts a download from a PendingDownloadTable. It makes sure the storage folder
     * exists and, on API 23 and up, requests storage permissions when Settings.System.canWrite
     * reports false, without waiting for the answer. It then prepares the download in
     * DownloadSupervisor, starts DownloadService with the content id, URL, target path and payload
     * as extras, and registers this fragment for that content's progress.
     */
    private void downloadFile(PendingDownloadTable table) {
        String rootPath = Environment.getExternalStorageDirectory()
                + File.separator + "ShemarooMe";
        File root = new File(rootPath);
        if (!root.exists()) {
            root.mkdirs();
        }

        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.System.canWrite(getActivity())) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE}
                        , MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        }


        Log.d("\n\nInside Download", "Downloading");

        extStore = Environment.getExternalStorageDirectory();

        DownloadSupervisor.INSTANCE.setupDownload(MyApplication.getInstance().getApplicationContext(), table, table.getContentAdaptiveUrl(), table.getDeviceFilepath());

        Intent downloadServiceIntent = new Intent(getActivity(), DownloadService.class);
        downloadServiceIntent.putExtra("contentId", table.getContentId());
        downloadServiceIntent.putExtra("adaptiveUrl", table.getContentAdaptiveUrl());
        downloadServiceIntent.putExtra("deviceFilepath", table.getDeviceFilepath());
        downloadServiceIntent.putExtra("payload", table.getPayload());
        getActivity().startService(downloadServiceIntent);

        DownloadSupervisor downloadSupervisor = DownloadSupervisor.INSTANCE;
        // Registered last, for this content id, so that content's state changes reach
        // onDownloadProgress.
        downloadSupervisor.addDownloadProgressListener(table.getContentId(), this);


    }

    /**
     * Resumes a paused download by rebuilding its pending-download entry from the stored row and
     * starting it through downloadFile. It then inserts a fresh row that copies the row's metadata
     * and takes the current user id. Progress and status flags are not copied; later callbacks
     * write them.
     */
    private void resumeDownload(DownloadDbScheme dbScheme) {

        PendingDownloadTable table = new PendingDownloadTable();
        table.setContentId(dbScheme.getContentId());
        table.setTitle(dbScheme.getTitle());
        table.setContentAdaptiveUrl(dbScheme.getSelectedQualityUrl());
        table.setDeviceFilepath(dbScheme.getFilePath());
        // The payload is the row's NotificationItem as JSON, the same type onDownloadProgress
        // parses from its payload argument for notifications.
        table.setPayload(new Gson().toJson(getPayloadForItem(dbScheme)));
        table.setDeviceFilepath(dbScheme.getFilePath());

        downloadFile(table);


        DownloadDbScheme downloadDbScheme = new DownloadDbScheme();
        downloadDbScheme.setContentId(table.getContentId());
        downloadDbScheme.setTitle(table.getTitle());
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
        downloadDbScheme.setPlanCategoryType(dbScheme.getPlanCategoryType());
        downloadDbScheme.setSrtFilePath(dbScheme.getSrtFilePath());
        downloadDbScheme.setContentPrice(dbScheme.getContentPrice());

        // Stored through the view model after the download has already been started.
        downloadsViewModel.insertVideo(downloadDbScheme);

    }

    /**
     * Latest percentage, from either a PROGRESS callback or a MessageEvent.
     */
    int progressOfUpdate = 0;

    /**
     * Handles each state reported for a registered download. PROGRESS and FINISHED derive a
     * rounded percentage from the byte counts and write a partial row through the view model.
     * PAUSED stores the highest progress seen and CANCELED removes the row and file. STARTED and
     * FINISHED parse the payload as a NotificationItem for the notification.
     */
    @Override
    public void onDownloadProgress(String contentId,
                                   DownloadProgress status,
                                   long totalBytes,
                                   long downloadedBytes,
                                   String freeSize,
                                   String payload,
                                   String deviceFilepath) {
        Log.d(TAG, "!onDownloadProgress: " + contentId + " " + status.name());
        if (status == DownloadProgress.PROGRESS) {
            int progress;
            // Rounds half up: 337 of 1000 bytes gives 33.7 + 0.5 = 34.2, stored as 34. A zero
            // total yields 0 instead of dividing by zero.
            if (totalBytes != 0) {
                double downloadPercentage = downloadedBytes / (double) totalBytes;
                progress = (int) (downloadPercentage * 100 + 0.5);
            } else {
                progress = 0;
            }
            progressOfUpdate = progress;
            if (mIsDownloadPaused) {
                return;
            }
            // mPreviousProgress keeps the peak. A smaller later value, such as 40 after 42, leaves
            // 42 for the PAUSED write.
            if (progress > mPreviousProgress) {
                mPreviousProgress = progress;
            }
            // Partial row: only the id, progress, flags, path and the two catalog ids taken from
            // mDbScheme are set for the update.
            DownloadDbScheme downloadDbScheme = new DownloadDbScheme();
            downloadDbScheme.setContentId(contentId);
            downloadDbScheme.setProgress(progress);
            downloadDbScheme.setDownloaded(false);
            downloadDbScheme.setPaused(false);
            downloadDbScheme.setFilePath(deviceFilepath);
            downloadDbScheme.setCatalogId(mDbScheme.getCatalogId());
            downloadDbScheme.setCatIdForContinueWatching(mDbScheme.getCatIdForContinueWatching());
            downloadsViewModel.updateDownloads(downloadDbScheme);
            notification.updateProgress(progress, totalBytes, downloadedBytes);

        } else if (status == DownloadProgress.STARTED) {
            // The payload string is parsed as a NotificationItem to fill the progress
            // notification.
            NotificationItem notiItem = new Gson().fromJson(payload, NotificationItem.class);
            notification.showNotificationBar(getActivity(), notiItem);
        } else if (status == DownloadProgress.PAUSED) {
            DownloadDbScheme downloadDbScheme = new DownloadDbScheme();
            downloadDbScheme.setContentId(contentId);
            // Stores the peak seen, then resets it below so the next download starts counting from
            // 0.
            downloadDbScheme.setProgress(mPreviousProgress);
            downloadDbScheme.setDownloaded(false);
            downloadDbScheme.setPaused(true);
            downloadDbScheme.setInQue(false);
            downloadDbScheme.setFilePath(deviceFilepath);
            downloadDbScheme.setCatalogId(mDbScheme.getCatalogId());
            downloadDbScheme.setCatIdForContinueWatching(mDbScheme.getCatIdForContinueWatching());
            downloadsViewModel.updateDownloads(downloadDbScheme);
            mPreviousProgress = 0;
            Log.d(TAG, "!onDownloadProgress: paused");
            notification.cancelNotification(Constants.NOTIFICATION_ID);
        } else if (status == DownloadProgress.CANCELED) {
            try {
                // Removes the row, the file and its adapter entry, clears the notification and
                // reloads the list. Any exception is only logged, and the reset below still runs.
                downloadsViewModel.deleteVideo(contentId);
                if (!TextUtils.isEmpty(deviceFilepath)) {
                    File fdelete = new File(deviceFilepath);

                    if (fdelete.exists()) {
                        fdelete.delete();
                        adapter.updateDeleteItem(mDbScheme);
                    }
                }
                notification.cancelNotification(Constants.NOTIFICATION_ID);
                getAllDownloads();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mPreviousProgress = 0;
            Log.d(TAG, "!onDownloadProgress: cancelled");

        } else if (status == DownloadProgress.QUEUED) {
            // Nothing to do while the download waits in the queue.
        } else if (status == DownloadProgress.FAILED) {
            // Marks the row failed, shows it so, then the toast, and clears the notification.
            try {
                DownloadDbScheme failedRow = new DownloadDbScheme();
                failedRow.setContentId(contentId);
                failedRow.setDownloadFailed(true);
                DownloadFailedUpdateAsync failedUpdate = new DownloadFailedUpdateAsync();
                failedUpdate.setOnDownloadFailedUpdateAsyncListener(stored -> {
                    if (stored != null) {
                        adapter.updateProgressStatus(stored);
                    }
                });
                failedUpdate.execute(failedRow);
                String failed = PreferenceHandlerForText.getDownloadFailedText(MyApplication.getInstance());
                Helper.showToast(getActivity(), failed, R.drawable.ic_cross);
                notification.cancelNotification(Constants.NOTIFICATION_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (status == DownloadProgress.FINISHED) {
            int progress = 0;
            if (totalBytes != 0) {
                double downloadPercentage = downloadedBytes / (double) totalBytes;
                progress = (int) (downloadPercentage * 100 + 0.5);
            }
            // Only a full download counts. 995 of 1000 bytes gives 99.5 + 0.5 = 100 and is stored,
            // while 994 gives 99.9, truncates to 99 and returns with nothing written.
            if (progress < 100) {
                return;
            }

            DownloadDbScheme downloadDbScheme = new DownloadDbScheme();
            downloadDbScheme.setContentId(contentId);
            mPreviousProgress = 0;//Reset to 0 for next download completion
            downloadDbScheme.setProgress(progress);
            downloadDbScheme.setDownloaded(true);
            downloadDbScheme.setPaused(false);
            downloadDbScheme.setInQue(false);
            downloadDbScheme.setFilePath(deviceFilepath);
            downloadDbScheme.setCatalogId(mDbScheme.getCatalogId());
            downloadDbScheme.setCatIdForContinueWatching(mDbScheme.getCatIdForContinueWatching());
            Log.d(TAG, "!onDownloadProgress: " + mDbScheme.getFilePath());
            downloadsViewModel.updateDownloads(downloadDbScheme);
            notification.cancelNotification(Constants.NOTIFICATION_ID);

            // A completion notification is built from the payload, then a toast is shown through
            // the application context.
            NotificationItem notiItem = new Gson().fromJson(payload, NotificationItem.class);
            notification.downloadCompleteNotification(notiItem);//Local notification show

            String message = PreferenceHandlerForText.getDownloadCompletedText(MyApplication.getInstance());
            Helper.showToastMessage(MyApplication.getInstance(), message, R.drawable.ic_check);

        }
    }

    /**
     * Redraws the last created adapter from anywhere. It does nothing before any view has been
     * built.
     */
    public static void notifyDataSetChange() {

        if (adapter != null) {

            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Shows the subscribe bottom sheet when the adapter reports an expired subscription. A sheet
     * already showing is left as is, so repeated reports do not stack sheets. The sheet is not
     * cancelable: the user must subscribe or cancel, and cancel also goes back. If the current
     * fragment is InternetUpdateFragment, the new sheet is dismissed right after showing.
     */
    private void showLoginPopUp() {
        if (bottomSheetFragment != null && bottomSheetFragment.getDialog() != null && bottomSheetFragment.getDialog().isShowing()) {
            return;
        }
        Helper.setToPortAndResetToSensorOrientation(getActivity());
        bottomSheetFragment = new SubscribeBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ACCESS_CONTROL_IS_LOGIN_REG", true);
        bottomSheetFragment.setArguments(bundle);
        bottomSheetFragment.setCancelable(false);
        bottomSheetFragment.show(getActivity().getSupportFragmentManager(), BottomSheetDialogFragment.class.getSimpleName());
        bottomSheetFragment.setBottomSheetClickListener(new SubscribeBottomSheetDialog.BottomSheetClickListener() {
            @Override
            public void onLoginClicked() {
            }

            @Override
            public void onClickLogin() {
            }

            @Override
            public void onSubscribeClick() {
                // Both branches open the same page and differ only in the isLoggedIn flag passed
                // along.
                if (PreferenceHandler.isLoggedIn(getActivity())) {
                    SubscriptionWebViewFragment subscriptionWebViewFragment = new SubscriptionWebViewFragment();
                    Bundle args = new Bundle();
                    args.putString("fromwhere", MovieDetailsFragment.TAG);
                    args.putBoolean("isLoggedIn", true);
                    subscriptionWebViewFragment.setArguments(args);
                    Helper.addFragmentForDetailsScreen(getActivity(), subscriptionWebViewFragment, SubscriptionWebViewFragment.TAG);
                } else {
                    SubscriptionWebViewFragment subscriptionWebViewFragment = new SubscriptionWebViewFragment();
                    Bundle args = new Bundle();
                    args.putString("fromwhere", MovieDetailsFragment.TAG);
                    args.putBoolean("isLoggedIn", false);
                    subscriptionWebViewFragment.setArguments(args);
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
        });
        if (Helper.getCurrentFragment(getActivity()) instanceof InternetUpdateFragment) {
            bottomSheetFragment.dismiss();
        }
    }


    /**
     * Keeps rows with no expiry (0) or whose expiry time in milliseconds is still ahead. For an
     * expired row, the file is deleted if present and then the row is deleted. For example, valid
     * till 1000 with now 2000 drops the row, and valid till 0 keeps it.
     */
    private List<DownloadDbScheme> getNonExpiredDownloads(List<DownloadDbScheme> downloadList) {
        List<DownloadDbScheme> liveDownload = new ArrayList<>();
        for (DownloadDbScheme downloadDbScheme : downloadList) {
            long validTillDate = downloadDbScheme.getValidTillDate();
            Log.e("valliade_till", validTillDate + "");
            long today = System.currentTimeMillis();
            Log.e("valliade_till_today", today + "");

            if (validTillDate == 0) {
                liveDownload.add(downloadDbScheme);
            } else if (today < validTillDate) {
                liveDownload.add(downloadDbScheme);
            } else {
                String path = downloadDbScheme.getFilePath();
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                downloadViewModel.deleteVideo(downloadDbScheme.getContentId());
            }
        }

        return liveDownload;
    }

    /**
     * Loads every stored download on a background task. On its callback it applies the expiry
     * filter, groups the rows by catalog id, removes other users' rows and, when offline,
     * unfinished ones, and hands the map to the adapter. An empty table shows the no-downloads
     * state.
     */
    private void getAllDownloads() {

        GetAllDownloadsAsync downloadsAsync = new GetAllDownloadsAsync();
        downloadsAsync.setDownloads(new GetAllDownloadsAsync.UpdateOnDownloadsFound() {
            @Override
            public void onDownloadFound(List<DownloadDbScheme> downloadDbSchemes) {

                // mMasterDownloadList and the grouped map are built from two separate filter
                // passes over the same fetched list.
                mMasterDownloadList = getNonExpiredDownloads(downloadDbSchemes);

                // Streams and groupingBy need API 24, so the map is rebuilt only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    studlistGrouped = getNonExpiredDownloads(downloadDbSchemes).stream()
                            .collect(Collectors.groupingBy(DownloadDbScheme::getCatalogId));

                    Log.d(TAG, "onChanged: " + studlistGrouped);
                }

                // The empty check uses the size of the fetched list, before any filtering.
                if (downloadDbSchemes.size() > 0) {
                    if (title != null) {
                        title.setVisibility(View.VISIBLE);
                    }
                    try {
                        // These fields are null once ButterKnife unbinds the view, so a result
                        // arriving after onDestroyView changes no views.
                        if (noWatchlistContainer != null && videosYouMayLikeContainer != null) {
                            noWatchlistContainer.setVisibility(View.GONE);
                            videosYouMayLikeContainer.setVisibility(View.GONE);
                            downloadList.setVisibility(View.VISIBLE);

                            // Hide downloads of other users, and unfinished ones while offline.
                            Iterator<String> iterator = studlistGrouped.keySet().iterator();
                            // Both lists collect rows across all groups, and each group removes
                            // whatever of them it holds.
                            List<DownloadDbScheme> otherProfileList = new ArrayList<>();
                            List<DownloadDbScheme> beforeDownList = new ArrayList<>();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                List<DownloadDbScheme> userDetailsList = studlistGrouped.get(key);

                                for (DownloadDbScheme downloadDbSchemeForProp : userDetailsList) {
                                    // A row with no user id is kept for every user. A different
                                    // id, compared ignoring case, marks the row for removal.
                                    if (!TextUtils.isEmpty(downloadDbSchemeForProp.getUserId())) {
                                        if (!downloadDbSchemeForProp.getUserId().equalsIgnoreCase(PreferenceHandler.getUserId(getActivity()))) {
                                            otherProfileList.add(downloadDbSchemeForProp);
                                        }

                                    }
                                    if (!downloadDbSchemeForProp.isDownloaded()) {
                                        beforeDownList.add(downloadDbSchemeForProp);
                                    }
                                }

                                // Removal happens in place on the lists stored in studlistGrouped,
                                // which is the map the adapter receives.
                                userDetailsList.removeAll(otherProfileList);
                                // Only when offline are rows not yet marked downloaded removed as
                                // well.
                                if (!NetworkChangeReceiver.isNetworkConnected()) {
                                    userDetailsList.removeAll(beforeDownList);
                                }
                            }
                            adapter.updateDownloads(studlistGrouped);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }

                } else {
                    if (downloadList != null) {
                        downloadList.setVisibility(View.GONE);
                        noWatchlistContainer.setVisibility(View.VISIBLE);
                        videosYouMayLikeContainer.setVisibility(View.GONE);
                    }

                }

            }
        });
        downloadsAsync.execute();
    }


    /**
     * The header shows the download title with its close control hidden.
     */
    private void setUpHeaderBar() {
        close.setVisibility(View.GONE);
        header.setText(R.string.download);
    }



    /**
     * Unbinds the views. Callbacks arriving later see null view fields, which the loaders check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Goes back first, then dismisses the shared snackbar if one was set.
     */
    @OnClick(R.id.back)
    public void onClick() {
        getActivity().onBackPressed();
        if (snackbar != null)
            snackbar.dismiss();
    }

    /**
     * Kids view. It observes the query for the given key and shows only finished downloads grouped
     * by catalog. The observer is tied to the view's lifecycle, and the previous one is removed on
     * each call.
     */
    private void getAllDownloadsForKids(String key) {
        if (mKidsDownloads != null) {
            mKidsDownloads.removeObservers(getViewLifecycleOwner());
        }
        mKidsDownloads = downloadViewModel.getAllDownloadsForKids(key);
        mKidsDownloads
                .observe(getViewLifecycleOwner(), new Observer<List<DownloadDbScheme>>() {
                    @Override
                    public void onChanged(@Nullable List<DownloadDbScheme> downloadDbSchemes) {

                        // Only finished downloads reach the kids view. If none remain, the
                        // no-downloads state is shown.
                        List<DownloadDbScheme> downloadDbSchemeList = new ArrayList<>();
                        for (DownloadDbScheme downloadDb : downloadDbSchemes) {
                            if (downloadDb.isDownloaded())
                                downloadDbSchemeList.add(downloadDb);
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            studlistGrouped = downloadDbSchemeList.stream()
                                    .collect(Collectors.groupingBy(DownloadDbScheme::getCatalogId));
                            Log.d(TAG, "onChanged: " + studlistGrouped);
                        }
                        if (downloadDbSchemeList.size() > 0) {
                            if (noWatchlistContainer != null && videosYouMayLikeContainer != null) {
                                noWatchlistContainer.setVisibility(View.GONE);
                                videosYouMayLikeContainer.setVisibility(View.GONE);
                                downloadList.setVisibility(View.VISIBLE);
                                adapter.updateDownloads(studlistGrouped);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            if (downloadList != null) {
                                downloadList.setVisibility(View.GONE);
                                noWatchlistContainer.setVisibility(View.VISIBLE);
                                videosYouMayLikeContainer.setVisibility(View.GONE);
                            }

                        }
                    }
                });


    }


    /**
     * Delete confirmation opened from a row's delete tap. Cancel clears the adapter's
     * deletableList and redraws. Delete cancels the download in DownloadSupervisor, removes the
     * file if present, deletes the row and reloads the list for the active profile.
     */
    private void showDeleteAlertNew(DownloadDbScheme param) {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dailogView = LayoutInflater.from(getActivity()).inflate(R.layout.deleted_item_popup, null);
        GradientTextView cancel = dailogView.findViewById(R.id.cancel);
        GradientTextView delete = dailogView.findViewById(R.id.delete);
        MyTextView title = dailogView.findViewById(R.id.title);
        title.setText(doYoWantToDeleteSelectedString);
        cancel.setText(cancelString);
        delete.setText(deleteString);

        AlertDialog alertDialog = builder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    adapter.deletableList.clear();
                    adapter.notifyDataSetChanged();
                }

            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }

                String contentId = param.getContentId();
                String filePath = param.getFilePath();

                DownloadSupervisor.INSTANCE.cancelDownload(contentId);
                Constants.ForWorkAround = "";


                // With no file path, only the row is deleted.
                if (TextUtils.isEmpty(filePath)) {
                    downloadViewModel.deleteVideo(contentId);
                    if (PreferenceHandler.isKidsProfileActive(getActivity())) {
                        getAllDownloadsForKids("kids");
                    } else {
                        getAllDownloads();
                    }

                } else {
                    File fdelete = new File(filePath);

                    if (fdelete.exists()) {

                        if (snackbar != null) {
                            snackbar.dismiss();
                        }


                        // The row is deleted only if the file was actually deleted. On failure the
                        // row stays in the database.
                        boolean isDeleted = fdelete.delete();
                        if (isDeleted) {
                            downloadViewModel.deleteVideo(contentId);

                        }

                        Log.d(TAG, "!onClick: deleting file : " + isDeleted);
                    } else {
                        // The file is already gone, so the row is deleted directly.
                        downloadViewModel.deleteVideo(contentId);
                    }

                    // The reload matches the profile: kids get the observed query, others the
                    // filtered list.
                    if (PreferenceHandler.isKidsProfileActive(getActivity())) {
                        getAllDownloadsForKids("kids");
                    } else {
                        getAllDownloads();
                    }
                }

            }
        });

        alertDialog.setView(dailogView);
        alertDialog.show();

    }

    /**
     * Fetches more titles for a catalog id on a new thread and appends them to the suggestion row
     * on the main thread. An empty id sends no request, and failures are only logged.
     */
    public void getAssociatedVideos(String catalogId) {
        if (!TextUtils.isEmpty(catalogId)) {
            mApiService.getMoreBasedOnGenre(catalogId, null, 0)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ListResonse>() {
                        @Override
                        public void call(ListResonse listResonse) {
                            if (listResonse != null) {

                                updateRecyclerViewForAssociated(listResonse);

                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Appends the response's items to the suggestion adapter and sets its click listener. A tap
     * opens the page for the item's theme while the fragment is still attached.
     */
    private void updateRecyclerViewForAssociated(ListResonse detailsPageResponse) {
        if (detailsPageResponse != null) {
            if (itemAdapter != null) {
                itemAdapter.appendUpdateItems(detailsPageResponse.getData().getItems());
            }
        }
        itemAdapter.setOnItemClickListener(new MoreInShowThemeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Item model) {
                if (getActivity() != null) {
                    Helper.moveToPageBasedOnTheme(getActivity(), model, MovieDetailsFragment.TAG);
                }
            }
        });
    }

    /**
     * Copies the row's ids, artwork, category, theme, title, caption, price and file path into a
     * NotificationItem. It is static and reads only its argument.
     */
    public static NotificationItem getPayloadForItem(DownloadDbScheme selectedItem) {

        NotificationItem item = new NotificationItem();
        item.setCatalogId(selectedItem.getCatalogId());
        item.setContentId(selectedItem.getContentId());
        item.setLayoutScheme("");
        item.setThumbNail(selectedItem.getThumnailUrlForNoti());
        item.setPlainCategoryType(selectedItem.getPlanCategoryType());
        item.setTheme(selectedItem.getTheme());
        item.setTitle(selectedItem.getTitle());
        item.setCaption(selectedItem.getCaption());
        item.setDeviceFilePath(selectedItem.getFilePath());
        item.setContentPrice(selectedItem.getContentPrice());
        item.setCategory(selectedItem.getCategory());
        return item;

    }


    /**
     * Same delete flow as showDeleteAlertNew, started from the pause/resume dialog. It returns
     * when detached, and on cancel it only closes the dialog without touching the adapter's
     * deletableList.
     */
    private void showDeleteAlertForPauseAndResume(DownloadDbScheme param) {
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dailogView = LayoutInflater.from(getActivity()).inflate(R.layout.deleted_item_popup, null);
        GradientTextView cancel = dailogView.findViewById(R.id.cancel);
        GradientTextView delete = dailogView.findViewById(R.id.delete);
        MyTextView title = dailogView.findViewById(R.id.title);
        title.setText(doYoWantToDeleteSelectedString);
        cancel.setText(cancelString);
        delete.setText(deleteString);

        AlertDialog alertDialog = builder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }

            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }

                String contentId = param.getContentId();
                String filePath = param.getFilePath();
                DownloadSupervisor.INSTANCE.cancelDownload(contentId);


                if (TextUtils.isEmpty(filePath)) {
                    downloadViewModel.deleteVideo(contentId);
                    if (PreferenceHandler.isKidsProfileActive(getActivity())) {
                        getAllDownloadsForKids("kids");
                    } else {
                        getAllDownloads();
                    }

                } else {
                    File fdelete = new File(filePath);

                    if (fdelete.exists()) {

                        if (snackbar != null) {
                            snackbar.dismiss();
                        }


                        boolean isDeleted = fdelete.delete();
                        if (isDeleted) {
                            downloadViewModel.deleteVideo(contentId);

                        }

                        Log.d(TAG, "!onClick: deleting file : " + isDeleted);
                    } else {
                        downloadViewModel.deleteVideo(contentId);
                    }

                    if (PreferenceHandler.isKidsProfileActive(getActivity())) {
                        getAllDownloadsForKids("kids");
                    } else {
                        getAllDownloads();
                    }
                }

            }
        });

        alertDialog.setView(dailogView);
        alertDialog.show();

    }

    /**
     * Logged-in users see their initials in nameTxt, and others see the sign-in label on mMeTab.
     * Exactly one of the two is visible.
     */
    public void setMeIconAccordingly() {
        if (PreferenceHandler.isLoggedIn(getActivity())) {
            nameTxt.setVisibility(View.VISIBLE);
            mMeTab.setVisibility(View.GONE);
            setUserNameOnMeTab();
        } else {
            nameTxt.setVisibility(View.GONE);
            mMeTab.setVisibility(View.VISIBLE);
            mMeTab.setText(signInString);
        }
    }

    /**
     * Derives up to two initials from the stored names. With both names non-blank it takes the
     * first letter of each, so first 'ab' and last 'cd' give 'ac'. With only a first name it uses
     * its first two words, so 'ab cd' gives 'ac' and a single word gives 'a'. With only a last
     * name it takes that name's first letter, and with neither it shows 'G'.
     */
    public void setUserNameOnMeTab() {
        String firstName = PreferenceHandler.getFirstName(MyApplication.getInstance());
        String lastName = PreferenceHandler.getLastName(MyApplication.getInstance());
        try {
            if (firstName != null && lastName != null && firstName.trim().length() > 0 && lastName.trim().length() > 0) {
                nameTxt.setText((firstName.substring(0, 1) + lastName.substring(0, 1)));
            } else if (!TextUtils.isEmpty(firstName)) {
                String cleanName = Constants.removeExtraWhiteSpace(firstName);
                if (cleanName.split(" ").length > 1) {
                    String[] split = cleanName.split(" ");
                    if (split.length > 1) {
                        String first = split[0].replace("  ", " ");
                        String second = split[1].replace("  ", " ");
                        try {
                            nameTxt.setText((first.substring(0, 1) + second.substring(0, 1)));
                        } catch (Exception e) {
                            // If the second word has no first letter, only the first initial is
                            // shown.
                            nameTxt.setText((first.substring(0, 1)));
                        }
                    } else if (split.length < 2 && split.length > 0) {
                        nameTxt.setText((split[0].substring(0, 1)));
                    }
                } else {
                    nameTxt.setText((firstName.substring(0, 1)));
                }

            } else if (!TextUtils.isEmpty(lastName)) {
                nameTxt.setText((lastName.substring(0, 1)));
            } else {
                nameTxt.setText("G");
            }
        } catch (Exception e) {
            e.printStackTrace();
            nameTxt.setVisibility(View.GONE);
            mMeTab.setVisibility(View.VISIBLE);
            mMeTab.setText(signInString);
        }
    }

    public void showSubscribeIcon() {
    }

}
