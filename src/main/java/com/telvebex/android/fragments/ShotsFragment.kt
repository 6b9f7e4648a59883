/*
 * Shows a vertical feed of short videos in an InstaShortsView and connects its like, share,
 * bookmark, scroll and back callbacks to the REST API, the bookmark database and analytics.
 * onCreateView reads the fragment arguments and picks one source for the feed: a bookmark list
 * passed in, a single deep-linked item that is fetched and shown before the full feed, or the full
 * feed from getShots. buildShortsList turns each source into VideoData and stores every item as
 * JSON in the payload, so the callbacks can rebuild it with convertToList. prepareShortsPlayer
 * then configures and starts the player. While the feed is on screen the live TV player from
 * LiveTvFragment is paused, and it is restarted on resume or destroy only when the home fragment
 * is current.
 */
package com.telvebex.android.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.telvebex.android.Analytics.Analytics
import com.telvebex.android.Database.BookMark
import com.telvebex.android.MainActivity
import com.telvebex.android.R
import com.telvebex.android.Utils.Helper
import com.telvebex.android.Utils.PreferenceHandler
import com.telvebex.android.model.AppEvents
import com.telvebex.android.model.CatalogListItem
import com.telvebex.android.model.HomeScreenResponse
import com.telvebex.android.model.Like
import com.telvebex.android.model.Listitem
import com.telvebex.android.rest.ApiService
import com.telvebex.android.rest.RestClient
import com.telvebex.android.viewModel.BookMarkViewModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import com.lansarex.instashortssdk.InstaShortsView
import com.lansarex.instashortssdk.InstaShortsView.PlayerEventListener
import com.lansarex.instashortssdk.VideoData
import com.lansarex.instashortssdk.listenerInterface.InstaAdsListener
import com.lansarex.instashortssdk.listenerInterface.InstaShortsListener
import java.util.Locale
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Subscription

/**
 * The inner listeners use mApiService, bookMarkViewModel and mAnalyticsEvent, which are set in
 * onCreateView, so the player must not be prepared before that method has run.
 */
class ShotsFragment : Fragment() {
    private lateinit var mApiService: ApiService
    private var mAnalyticsEvent: Analytics? = null
    private lateinit var mContext: Context
    /**
     * Nullable and public so outside callers can pause it through pauseThePlayer, which checks for
     * null first.
     */
    var instaShortView: InstaShortsView? = null
    /**
     * Kept as a field so prepareShortsPlayer can detach the listener it added on an earlier call.
     */
    private var eventListener: EventListener? = null
    private var appEvents: AppEvents? = null
    /**
     * Set only from the arguments in onCreateView. IS_FROM_BOOKMARK is checked first, so a bundle
     * with both flags set takes the bookmark path.
     */
    private var IS_FROM_BOOKMARK = false
    private var IS_DEEPLINK = false
    /**
     * Read only on the bookmark path, where it becomes the player's starting index.
     */
    private var initPos = 0
    private var bookMarkViewModel: BookMarkViewModel? = null
    /**
     * Replaced by whichever source fills the feed. It is null after the arguments are read if the
     * bundle has no "bookmark_list".
     */
    var catalogListItemList:ArrayList<CatalogListItem>?= ArrayList()
    /**
     * Holds only the most recent request, which onDestroyView cancels; getDetails overwrites it
     * when it goes on to call getData.
     */
    private var shotsSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity?)!!.setSelectedNavUI("MOVIES")
        this.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_shots, container, false)
        instaShortView = v.findViewById(R.id.instaShortView)
        mAnalyticsEvent = Analytics.getInstance(context)
        mContext = requireContext()
        mApiService = (RestClient(activity as Context?)!!).apiService
        bookMarkViewModel = ViewModelProviders.of(this).get(BookMarkViewModel::class.java)
        // Stops the live TV player's scheduled work and playback so it does not play underneath
        // the shorts feed.
        LiveTvFragment.getInstance(context).removeRunnableCallback()
        LiveTvFragment.getInstance(context).pauseVideo()
        if (arguments != null) {
            IS_FROM_BOOKMARK = arguments!!.getBoolean("is_from_bookmark", false)
            IS_DEEPLINK = arguments!!.getBoolean("is_deeplink", false)
            initPos = arguments!!.getInt("initial_position")
            catalogListItemList = arguments!!.getParcelableArrayList("bookmark_list")
        }
        // Bookmark path: the list comes from the arguments and the player is prepared at once,
        // with no network call and no progress dialog.
        if (IS_FROM_BOOKMARK) {
            if(catalogListItemList != null){
                prepareShortsPlayer(buildShortsList(catalogListItemList!!))
            }
        } else if (IS_DEEPLINK){
            // Deep-link path: the item and catalog ids from the arguments are fetched first, and
            // the full feed follows.
            getDetails(arguments!!.getString("item_id"),arguments!!.getString("catalog_id")) }

        else {
            getData()
        }
        return v
    }

    /**
     * Fetches the full shorts feed on a new thread and delivers the result on the main thread. An
     * error only closes the progress dialog, which leaves the player unprepared.
     */
    private fun getData() {
        Helper.showProgressDialog(activity)
        shotsSubscription = mApiService.getShots().subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Helper.dismissProgressDialog()
                updateUI(response)
            }) { t ->
                Helper.dismissProgressDialog()
            }
    }

    /**
     * Fetches one item by catalog and content id. If the response carries data, that item alone is
     * shown at once and the full feed is requested next. If data is null, the dialog is closed and
     * nothing is shown.
     */
    private fun getDetails(contentId: String?, catalogId: String?) {
        Helper.showProgressDialog(activity)
        shotsSubscription = mApiService.getShowDetailsResponse(catalogId, contentId).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.data != null) {
                    // Only contentID, video_url, title, description, like_count and share_url are
                    // copied. The deep-linked card therefore has no vertical thumbnails, and
                    // buildShortsList gives it an empty thumbnail URL.
                    catalogListItemList =  ArrayList()
                    var catalogListItem = CatalogListItem()
                    val clToDL = response.data
                    catalogListItem.contentID = clToDL.contentId
                    catalogListItem.video_url = clToDL.video_url
                    catalogListItem.title = clToDL.displayTitle
                    catalogListItem.description = clToDL.description
                    catalogListItem.like_count = clToDL.likes
                    catalogListItem.share_url = clToDL.shareUrl
                    prepareShortsPlayer(buildShortsList(listOf(catalogListItem)))
                    // When the full feed arrives, updateUI prepares the player again with the
                    // whole list, replacing the single item.
                    getData()
                } else {
                    Helper.dismissProgressDialog()
                }
            }) { t ->
                Helper.dismissProgressDialog()
            }
    }

    private fun updateUI(homeScreenResponse: HomeScreenResponse?) {
        // The feed items in the response replace catalogListItemList and are shown at once.
        catalogListItemList = homeScreenResponse?.data!!.catalogListItems as ArrayList<CatalogListItem>?
        prepareShortsPlayer(buildShortsList(catalogListItemList!!))
    }

    /**
     * Converts catalog items to the player's VideoData list. The first constructor argument is a
     * running index over the items that are added.
     */
    private fun buildShortsList(catalogListItemList: List<CatalogListItem>): java.util.ArrayList<VideoData> {
        val shortsDataList: java.util.ArrayList<VideoData> = java.util.ArrayList<VideoData>()
        var i = 0
        for (catalogListItem in catalogListItemList) {
            // Items without a video URL are skipped and do not advance i. For items A (with URL),
            // B (without), C (with), the indexes are A = 0 and C = 1.
            if (catalogListItem.video_url != null) {
                // Use the largest available 9:16 thumbnail
                var thumb_url: String? = ""
                // Checks the sizes from largest to smallest: xl, then large, then medium, then
                // small. If none has a URL, the thumbnail is an empty string, so thumb_url is
                // never null at the !! below.
                thumb_url =
                    if (catalogListItem.vertical_thumbnails?.xl_image_9_16?.url != null) catalogListItem.vertical_thumbnails?.xl_image_9_16?.url else if (catalogListItem.vertical_thumbnails?.large_9_16?.url != null) catalogListItem.vertical_thumbnails?.large_9_16?.url else if (catalogListItem.vertical_thumbnails?.medium_9_16?.url != null) catalogListItem.vertical_thumbnails?.medium_9_16?.url else if (catalogListItem.vertical_thumbnails?.small_9_16?.url != null) catalogListItem.vertical_thumbnails?.small_9_16?.url else ""
                // The whole item is serialised into the payload with Gson. The like, share,
                // bookmark and scroll callbacks rebuild the item from it with convertToList. The
                // item's like_count must be non-null here.
                shortsDataList.add(
                    VideoData(
                        i,
                        catalogListItem.video_url,
                        catalogListItem.description,
                        catalogListItem.title,
                        catalogListItem.like_count!!.toLong(),
                        0,
                        0,
                        catalogListItem.share_url,
                        catalogListItem.isLike,
                        "",
                        Gson().toJson(catalogListItem),
                        thumb_url!!,
                        "",
                        false,
                        catalogListItem.IsBookMarked
                    )
                )
                i++
            }
        }
        return shortsDataList
    }

    /**
     * Configures the player and then starts it. The deep-link path runs it twice: first with one
     * item, then with the full feed.
     */
    private fun prepareShortsPlayer(shortsDataList: List<VideoData>) {
        // A second prepare (the deep-link path) replaces the listener rather than adding one more.
        instaShortView!!.removePlayerEventListener(eventListener)
        eventListener = EventListener()
        instaShortView!!.addPlayerEventListener(eventListener!!)
        instaShortView!!.setMediaData(shortsDataList)

        val helperClass: HelperClass = HelperClass()
        val adsListener = AdsListener()


        // 90 * 1024 * 1024 = 94,371,840 bytes, that is 90 MiB, given to the player as its cache
        // size.
        instaShortView!!.setCacheSize((90 * 1024 * 1024).toLong())

        // Only the bookmark feed shows a back button and starts at a chosen index. The other feeds
        // keep the player's default starting position.
        if(IS_FROM_BOOKMARK) {
            instaShortView!!.setBackButtonVisibility(true)
            instaShortView!!.setInitialVideoPosition(initPos)
        } else {
            instaShortView!!.setBackButtonVisibility(false)
        }


        // These setters are called on the class, not on instaShortView, so each call replaces the
        // helper and ads listener with the ones built here.
        InstaShortsView.setInstaShortHelper(helperClass)
        InstaShortsView.setInstaAdsHelper(adsListener)

        // Passes the three AdSize values of 320x480, 300x250 and 336x280 to the player.
        InstaShortsView.setAdSizes(AdSize(320, 480), AdSize(300, 250), AdSize(336, 280))


        // getFont may return null, in which case the player keeps its own font.
        val normal = ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
        if (normal != null) {
            instaShortView!!.setTextFont(normal)
        }
        // Called last so the data, listeners, cache, back button, helpers and font are all set
        // before the player starts.
        instaShortView!!.prepare()
    }

    //  Utility method to convert string to object
    private fun convertToList(payload: String): CatalogListItem? {
        // Rebuilds the CatalogListItem that buildShortsList serialised into the payload. The
        // result is nullable, and callers use either ?. or !! on it.
        val catalogItem:CatalogListItem? = Gson().fromJson(payload, CatalogListItem::class.java)
        return catalogItem
    }

    /**
     * Sends the like or unlike to the API. On success it logs an analytics event, and on failure
     * it only closes the progress dialog.
     */
    private fun setLike(like: Like, catalogItem: CatalogListItem?) {
        mApiService.setLike(like).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
              Helper.dismissProgressDialog()
                Log.d(TAG, "Like Success")
                // Only the "like_count" type is logged to analytics; an unlike is sent to the API
                // but records no event.
                if (like.listitem.type.equals("like_count", ignoreCase = true)){
                    appEvents = AppEvents(
                        1,
                        "like",
                        "",
                        "android",
                        "",
                        "click",
                        catalogItem?.title,
                        PreferenceHandler.getUserState(context),
                        PreferenceHandler.getUserPeriod(context),
                        PreferenceHandler.getUserPlanType(context),
                        PreferenceHandler.getUserId(context)
                    )
                    mAnalyticsEvent!!.logAppEvents(appEvents)
                    mAnalyticsEvent!!.webEngageAppEvents(appEvents)
                }
            }) { t ->
                Helper.dismissProgressDialog()
            }
    }

    /**
     * Pauses the player and then releases it, so playback cannot simply resume afterwards. Does
     * nothing if the view was never created.
     */
    fun pauseThePlayer() {
        if(instaShortView != null) {
            instaShortView?.pauseVideo()
            instaShortView!!.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback and asks for audio focus each time the fragment comes back to the
        // foreground.
        instaShortView?.playVideo()
        InstaShortsView.RequestAudioFocus();
        // The live TV handler restarts only if the home fragment is now current. Otherwise it is
        // stopped and paused again, so it stays silent behind this feed.
        if(Helper.getCurrentFragment(requireActivity()) is TelveBexHomeFragment){
            LiveTvFragment.getInstance(requireActivity()).startHandler()
        } else{
            LiveTvFragment.getInstance(requireActivity()).removeRunnableCallback()
            LiveTvFragment.getInstance(requireActivity()).pauseVideo()
        }
    }

    override fun onPause() {
        // Pauses before super.onPause so playback stops as soon as the fragment leaves the
        // foreground.
        instaShortView?.pauseVideo()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * When leaving this feed returns to the home fragment, that fragment reloads its live content
     * and the live TV handler that onCreateView stopped is restarted.
     */
    override fun onDestroy() {
        super.onDestroy()
        val currfrag = Helper.getCurrentFragment(requireActivity())
        if (currfrag is TelveBexHomeFragment) {
            val tab = currfrag as TelveBexHomeFragment?
            tab!!.setLiveContent()
            LiveTvFragment.getInstance(requireActivity()).startHandler()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released together with the view. A fragment re-created from the back stack
        // builds a new view and a new player in onCreateView.
        // A request still running is dropped with its progress dialog.
        if (shotsSubscription?.isUnsubscribed == false) {
            shotsSubscription?.unsubscribe()
            Helper.dismissProgressDialog()
        }
        instaShortView?.release()
    }

    /**
     * Receives the player's user actions: like, share, full video, back, bookmark and progress.
     * Each action that needs the item rebuilds it from the VideoData payload.
     */
    inner class HelperClass : InstaShortsListener() {
        /**
         * Builds a Like with the item's content id and a type string that depends on isLiked,
         * sends it through setLike, and returns true without waiting for the response.
         */
        override fun onLikeClick(mVideoData: VideoData, isLiked: Boolean): Boolean {
            Log.d(
                TAG,
                "In MainActivity onLikeClick: " + mVideoData.storyTitle + " :isLiked " + isLiked
            )
            //Api Call
            val clData = convertToList(mVideoData.payload)
            var likes = Like()
            likes.authToken = "YOUR_AUTH_TOKEN"
            var listitem = Listitem()
            listitem.id = clData?.contentID
            likes.getListitem()
            // "like_count" marks a like and "unlike_count" an unlike; setLike logs analytics only
            // for the first.
            if (isLiked)
                listitem.type = "like_count"
            else listitem.type = "unlike_count"
            likes.setListitem(listitem)
            setLike(likes,clData)
            return true
        }

        /**
         * Always returns true. When the share URL is empty, it does nothing else.
         */
        override fun onShareClick(mVideoData: VideoData): Boolean {
            Log.d(TAG, "In MainActivity onShareClick: " + mVideoData.storyTitle)
            val clData = convertToList(mVideoData.payload)
            var shareUrl = mVideoData.shareURL
            if (!TextUtils.isEmpty(shareUrl)) {
                val whatsappPackageName = "com.whatsapp"
                val whatsappW4BPackageName = "com.whatsapp.w4b"

                val whatsAppApp: Intent? =
                    activity!!.packageManager.getLaunchIntentForPackage(whatsappPackageName)
                val whatsAppW4bApp: Intent? =
                    activity!!.packageManager.getLaunchIntentForPackage(whatsappW4BPackageName)

                // Prefers the first app package, then the second. Each is checked with
                // getLaunchIntentForPackage, which returns null when that package is not
                // installed.
                if (whatsAppApp != null) {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        " " + shareUrl.lowercase(Locale.getDefault())
                    )
                    sharingIntent.setPackage(whatsappPackageName)
                    activity!!.startActivity(Intent.createChooser(sharingIntent, "Share via"))
                    appEvents = AppEvents(
                        1,
                        "share",
                        "",
                        "android",
                        "",
                        "click",
                        clData?.title,
                        PreferenceHandler.getUserState(context),
                        PreferenceHandler.getUserPeriod(context),
                        PreferenceHandler.getUserPlanType(context),
                        PreferenceHandler.getUserId(context)
                    )
                    // A share event is logged only on the two branches that open a share chooser,
                    // not on the store-page fallback.
                    mAnalyticsEvent!!.logAppEvents(appEvents)
                    mAnalyticsEvent!!.webEngageAppEvents(appEvents)
                } else if (whatsAppW4bApp != null) {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        " " + shareUrl.lowercase(Locale.getDefault())
                    )
                    sharingIntent.setPackage(whatsappW4BPackageName)
                    activity!!.startActivity(Intent.createChooser(sharingIntent, "Share via"))
                    appEvents = AppEvents(
                        1,
                        "share",
                        "",
                        "android",
                        "",
                        "click",
                        clData?.title,
                        PreferenceHandler.getUserState(context),
                        PreferenceHandler.getUserPeriod(context),
                        PreferenceHandler.getUserPlanType(context),
                        PreferenceHandler.getUserId(context)
                    )
                    mAnalyticsEvent!!.logAppEvents(appEvents)
                    mAnalyticsEvent!!.webEngageAppEvents(appEvents)
                } else {
                    // If neither package is installed, opens the app's store page in a new task
                    // instead of sharing.
                    val i = Intent(Intent.ACTION_VIEW)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=" + "com.whatsapp")
                    activity!!.startActivity(i)
                }
            }
            return true
        }

        override fun onFullVideoClick(mVideoData: VideoData): Boolean {
            Log.d(TAG, "In MainActivity onRedirect: " + mVideoData.storyTitle)
            return true
        }

        /**
         * Forwards the player's back button to the activity, but only while the fragment is
         * attached.
         */
        override fun onBackPressed(mVideoData: VideoData?) {
            if(activity != null ){
                activity!!.onBackPressed()
            }
        }

        /**
         * Adds or removes the bookmark in the local database through the view model and returns
         * isBookMarked to the player.
         */
        override fun onBookMarkClick(mVideoData: VideoData, isBookMarked: Boolean): Boolean {
            Log.d(
                TAG,
                "In MainActivity onBookMarkClick: " + mVideoData.storyTitle + " :isBookMarked " + isBookMarked
            )
            val clData = convertToList(mVideoData.payload)
            if (isBookMarked){
                //insert BookMark
                val bookmark = BookMark()
                clData!!.IsBookMarked = true
                // Before the item is stored, it takes the player's current like count and liked
                // state, so a bookmark saved after liking keeps the updated values.
                clData.like_count = mVideoData.likesCount.toInt()
                clData.like = mVideoData.isLiked
                val card = Gson().toJson(clData)
                bookmark.catalog_item = card
                bookmark.contentId = clData.contentID
                // The stored card JSON and mediaType "shorts" describe the saved item. On the
                // bookmark path the card can come back to this fragment in "bookmark_list".
                bookmark.mediaType = "shorts"
                if (bookMarkViewModel != null) bookMarkViewModel!!.addBookMark(bookmark)
                Helper.showToast(activity, "Added to Bookmarks!")
                appEvents = AppEvents(
                    1,
                    "bookmark",
                    "",
                    "android",
                    "",
                    "click",
                    clData.title,
                    PreferenceHandler.getUserState(context),
                    PreferenceHandler.getUserPeriod(context),
                    PreferenceHandler.getUserPlanType(context),
                    PreferenceHandler.getUserId(context)
                )
                mAnalyticsEvent?.logAppEvents(appEvents)
                mAnalyticsEvent?.webEngageAppEvents(appEvents)
            } else {
                //Remove Bookmark
                bookMarkViewModel!!.deleteBookMarkById(clData!!.contentID)
                Helper.showToast(activity, "Removed from Bookmarks!")
            }
            return isBookMarked
        }

        /**
         * Only writes the position, duration and progress to the log. Titles are shortened to
         * their first 10 characters.
         */
        override fun onProgress(
            mVideoData: VideoData,
            curPosition: Long,
            totalDuration: Long,
            progress: Int
        ) {
            Log.d(
                TAG,
                "In onProgress: " + mVideoData.storyTitle
                    .take(10) + " cDur: " + curPosition + " tDur: " + totalDuration + " progress: " + progress
            )
            Log.d("HT~~ ", "onPause: " + mVideoData.storyTitle.take(10))
        }
    }

    /**
     * Player playback events. Only onScrolled does more than log: it records an analytics event.
     */
    inner class EventListener : PlayerEventListener {
        override fun onPlay(currentItem: VideoData) {
            Log.d(TAG, "In onPlay: " + currentItem.storyTitle + " ")
            Log.d("HT~~ ", " ::: " + currentItem.storyTitle + " ")
        }

        override fun onPaused(currentItem: VideoData) {
            Log.d(TAG, "In onPaused:  " + currentItem.storyTitle)
        }

        override fun onError(errorCode: Int, errorMessage: String?) {
            Log.d(TAG, "onError: ")
        }

        override fun onCompleted(currentItem: VideoData) {
            Log.d(TAG, "In onCompleted: " + currentItem.storyTitle)
        }

        /**
         * Logs a "scroll" analytics event with the title of the item that is now on screen; the
         * title is null if the payload cannot be parsed.
         */
        override fun onScrolled(currentItem: VideoData, position: Int) {
            Log.d(TAG, "In onScrolled: $position :: " + currentItem.storyTitle)
            val clData = convertToList(currentItem.payload)
            appEvents = AppEvents(
                1,
                "scroll",
                "",
                "android",
                "",
                "shorts_scroll",
                clData?.title,
                PreferenceHandler.getUserState(context),
                PreferenceHandler.getUserPeriod(context),
                PreferenceHandler.getUserPlanType(context),
                PreferenceHandler.getUserId(context)
            )
            mAnalyticsEvent!!.logAppEvents(appEvents)
            mAnalyticsEvent!!.webEngageAppEvents(appEvents)
        }
    }

    /**
     * Registered with the player in prepareShortsPlayer. It only logs each ad lifecycle callback
     * and does not change playback or the feed.
     */
    inner class AdsListener : InstaAdsListener() {
        override fun onAdClicked() {
            Log.d(TAG, "onAdClicked: ")
        }

        override fun onAdClosed() {
            Log.d(TAG, "onAdClosed: ")
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.d(TAG, "onAdFailedToLoad: ")
        }

        override fun onAdImpression() {
            Log.d(TAG, "onAdImpression: ")
        }

        override fun onAdLoaded() {
            Log.d(TAG, "onAdLoaded: ")
        }

        override fun onAdOpened() {
            Log.d(TAG, "onAdOpened: ")
        }
    }

    companion object{
        /**
         * Log tag for this fragment and its inner listeners.
         */
        var TAG: String = ShotsFragment::class.java.simpleName
    }
}
