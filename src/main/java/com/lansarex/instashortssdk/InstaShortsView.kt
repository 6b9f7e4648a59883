package com.lansarex.instashortssdk

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioListener
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.lansarex.instashortssdk.listenerInterface.InstaAdsListener
import com.lansarex.instashortssdk.listenerInterface.InstaShortsListener
import com.lansarex.ott.instaplaysdk.L
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet

class InstaShortsView : FrameLayout {

    constructor(context: Context) : super(context) {
        this.mContext = context
        initUI()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initUI()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.mContext = context
        TAG = "Insta-" + InstaShortsView::class.java.simpleName + "@" + Integer.toHexString(hashCode())
        initUI()
    }

    companion object {
        private var instaShortsHelper: InstaShortsListener? = null
        private var instaAdsHelper: InstaAdsListener? = null
        internal var TAG = "InstaShortsSdk"
        private var CACHE_SIZE: Long = 50 * 1024 * 1024 //Represents 50MB - default value .

        var player: SimpleExoPlayer? = null
        var simpleCache: SimpleCache? = null
        var cacheDataSourceFactory: CacheDataSource.Factory? = null
        var videoData = mutableListOf<VideoData>()
        var pagerLastItem: MutableLiveData<Int> = MutableLiveData(0)
        private lateinit var audioManager: AudioManager

        var isMuted: Boolean? = false
        var fontTypeFace: Typeface? = null

        //Used to dynamically set the position of the video you want to play initially
        var initialVideoPosition: Int = -1
        var isReleaseCalled: Boolean? = false

        // AdMob ad list
        var instaAdSizes = arrayOf(
            AdSize(320, 480),
            AdSize(300, 250),
            AdSize(336, 280)
        )

        fun setInstaShortHelper(listener: InstaShortsListener) {
            instaShortsHelper = listener
        }

        fun getInstaShortHelper(): InstaShortsListener? {
            return instaShortsHelper
        }

        fun setInstaAdsHelper(listener: InstaAdsListener) {
            instaAdsHelper = listener
        }

        fun getInstaAdsHelper(): InstaAdsListener? {
            return instaAdsHelper
        }

        fun RequestAudioFocus(): Boolean {
            var result = false
            try {
                result = (audioManager.requestAudioFocus(
                    audioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
                        == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
            } catch (e: Exception) {
                e.localizedMessage?.let {
                    L.e("AudioFocus ", it)
                }
            }
            return result
        }

        private val audioFocusChangeListener = OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> {
                    player?.pause()
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    player?.pause()
                }
            }
        }

        fun setAdSizes(vararg adSizes: AdSize) {
            require(adSizes.isNotEmpty()) { "The supported ad sizes must contain at least one valid ad size." }
            instaAdSizes = listOf(*adSizes).toTypedArray()
        }

        var isBackButtonVisible: Boolean? = false

        lateinit var viewPager: ViewPager2
        lateinit var viewPageAdapter: VideoPagerAdapter

        fun onAdsErrorMoveToNextSlide() {
            try {
                val currentPos = viewPager.currentItem
                if (viewPager.adapter?.let { (currentPos + 1) == (it.itemCount) } == true) {

                } else {
                    viewPager.setCurrentItem(currentPos + 1)
                }
            } catch (e: Exception) {

            }
        }
    }

    private val PLAYER_VERSION: String = "1.1.13" //DO NOT EDIT
    private var mContext: Context? = null
    var mPlayerEventListeners: CopyOnWriteArraySet<PlayerEventListener?> = CopyOnWriteArraySet()
    private var homeView: View? = null
    private var currentDataItem: VideoData? = null
    private var currentVideoPosition: Int = 0

    private fun initUI() {
        L.i(TAG, "initUI: ")
        if (fontTypeFace == null) {
            fontTypeFace = ResourcesCompat.getFont(mContext!!, R.font.lato_bold)
        }
        homeView =
            LayoutInflater.from(mContext).inflate(R.layout.insta_fragment_home, null)
        addView(homeView, 0)

        checkCoachMark()
        isSaveEnabled = false
        //AdMob Initialization
        MobileAds.initialize(mContext!!) {

        }


        audioManager = mContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val context = context as AppCompatActivity

        val exoPlayer = SimpleExoPlayer.Builder(context).build()

        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        exoPlayer.playWhenReady = true
        exoPlayer.addAudioListener(object : AudioListener {
            override fun onVolumeChanged(volume: Float) {
                super.onVolumeChanged(volume)
            }
        })


        exoPlayer.addListener(object : Player.EventListener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                //adding callbacks for Player Events
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    // media actually playing
                    if (exoPlayer.isPlaying && viewPager.currentItem == currentVideoPosition) {
                        mPlayerEventListeners.forEach {
                            currentDataItem?.let { data ->
                                it?.onPlay(data)
                            }

                        }
                    }
                } else if (!playWhenReady) {
                    currentDataItem?.let {
                        if (it.isAd) {

                        }
                    }

                    // paused or stopped
                    currentDataItem?.let { model ->
                        if (model.isAd != true) {
                            mPlayerEventListeners.forEach {
                                it?.onPaused(model)
                            }
                        }
                    }
                }
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {

                    mPlayerEventListeners.forEach {
                        currentDataItem?.let { it1 ->
                            it?.onCompleted(it1)
                        }
                    }
                    val currentPos = viewPager.currentItem
                    if (viewPager.adapter?.let { (currentPos + 1) == (it.itemCount) } == true) {
                    } else {
                        viewPager.setCurrentItem(currentPos + 1)
                    }

                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                error.printStackTrace()
                currentDataItem?.let {
                    if (it.isAd != true) {
                        mPlayerEventListeners.forEach {
                            it?.onError(error.type, error.localizedMessage)
                        }

                    }
                }

            }

        })

        player?.release()
        player = exoPlayer
    }

    private fun checkCoachMark() {
        val sp: SharedPreferences? =
            mContext?.getSharedPreferences("InstaShortsSDK", Context.MODE_PRIVATE)
        sp?.let { prefs ->
            L.i("checkCoachMark", prefs.getBoolean("isCoachMarksShown", false).toString())
            if (prefs.getBoolean("isCoachMarksShown", false)) {

            } else {
                val regularTypeFace =
                    ResourcesCompat.getFont(mContext!!, R.font.lato_regular)
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.lyt_coach_mark_1, null)
                addView(view, 1)
                view.findViewById<TextView>(R.id.txt_lyt1).typeface = regularTypeFace
                view.findViewById<TextView>(R.id.txt_coach_next).setOnClickListener {
                    removeView(view)

                    val editor: SharedPreferences.Editor = prefs.edit()
                    editor.putBoolean("isCoachMarksShown", true)
                    editor.apply()
                }
            }
        }
    }

    private fun showCoachView2(regularTypeFace: Typeface?) {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.lyt_coach_mark_2, null)
        addView(view, 1)
        view.findViewById<TextView>(R.id.txt_lyt2).typeface = regularTypeFace
        view.findViewById<TextView>(R.id.txt_got_it).setOnClickListener {
            removeView(view)
        }
    }

    /**
     * Sets the list of [VideoData] items holding the video information to be shown.
     * An empty list is ignored.
     *
     * @see VideoData
     */
    fun setMediaData(videoDataList: List<VideoData>) {
        if (videoDataList.isNullOrEmpty().not()) {
            videoData.clear()
            videoData.addAll(videoDataList)
            currentDataItem = videoData[0]
        }
    }

    fun getVersion(): String {
        return PLAYER_VERSION
    }

    fun setNextSetOfData(nxtVideoDataList: MutableList<VideoData>) {
        videoData.addAll(nxtVideoDataList)
        viewPageAdapter.notifyDataSetChanged()
    }

    fun prepare(): String {
        L.i(TAG, "prepare: ${isReleaseCalled}")

        if (!RequestAudioFocus()) {
            return resources.getString(R.string.INSTA_FOCUS_ERROR)
        }

        if (videoData.isNullOrEmpty().not() && videoData.size > 0) {
            // A released view builds its layout and player again.
            if (homeView == null) initUI()
            initCaching()
            initViews()
            isReleaseCalled = false
        }
        return "Success"
    }

    fun addPlayerEventListener(listener: PlayerEventListener?) {
        mPlayerEventListeners.add(listener)
    }

    fun removePlayerEventListener(listener: PlayerEventListener?) {
        mPlayerEventListeners.remove(listener)
    }


    /**
     * Callbacks for player events, errors and scrolling through the media list.
     */

    interface PlayerEventListener {
        fun onPlay(currentItem: VideoData)
        fun onPaused(currentItem: VideoData)
        fun onCompleted(currentItem: VideoData)

        //Video Position to be shared based on the callback event
        fun onScrolled(currentItem: VideoData, position: Int)

        //Return Error Type as well as the error or exception message thrown by sdk
        fun onError(errorCode: Int, errorMessage: String?)
    }


    private fun initViews() {
        var isFromSaveInstance = false
        if (pagerLastItem.value!! >= 0) {
            isFromSaveInstance = true
        }
        viewPager = findViewById(R.id.viewPager)
        viewPager.isSaveFromParentEnabled = false
        viewPageAdapter = VideoPagerAdapter(context as AppCompatActivity).apply {
            showDetails = videoData
        }
        viewPager.apply {
            adapter = viewPageAdapter
            orientation = ViewPager2.ORIENTATION_VERTICAL
            offscreenPageLimit = 2

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mPlayerEventListeners.forEach {
                        it?.onScrolled(
                            videoData[currentItem],
                            currentItem
                        )
                    }
                }


                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {//this is the callback which tells whether the slide is settled and in idle state
                        currentVideoPosition = currentItem
                        if (pagerLastItem.value == null || currentItem != pagerLastItem.value) {
                            pagerLastItem.value = currentItem
                        }
                        if (!videoData[currentItem].isAd) {
                            //play the video here
                            player?.playWhenReady = true
                        }
                        try {
                            currentDataItem = videoData[currentItem]
                        } catch (e: Exception) {
                        }
                    } else {
                        player?.playWhenReady = false
                    }
                }
            })
        }
        if (initialVideoPosition >= videoData.size) {
            initialVideoPosition = -1
        }
        if (isFromSaveInstance && initialVideoPosition > -1 && initialVideoPosition <= videoData.size) {
            viewPager.setCurrentItem(initialVideoPosition, false)
            pagerLastItem.value = initialVideoPosition
        } else if (isFromSaveInstance) {
            if (videoData.size > pagerLastItem.value!! && initialVideoPosition == -1) {
                viewPager.setCurrentItem(pagerLastItem.value!!, false)
            } else {
                viewPager.setCurrentItem(0, false)
                pagerLastItem.value = 0
            }
        } else {
            if (initialVideoPosition > 0 && initialVideoPosition <= videoData.size) {
                viewPager.setCurrentItem(initialVideoPosition, false)
                pagerLastItem.value = initialVideoPosition
            }
        }

    }

    private fun initCaching() {

        if (mContext == null) {
            return
        }
        val file =
            File(
                mContext!!.cacheDir.absolutePath.toString() + "/InShortsCache"
            )
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(CACHE_SIZE)
        val exoPlayerDatabaseProvider: DatabaseProvider = ExoDatabaseProvider(mContext!!)
        if (null == simpleCache)
            simpleCache = SimpleCache(file, cacheEvictor, exoPlayerDatabaseProvider)

        // Create the upstream DefaultDataSourceFactory.
        val httpDataSourceFactory = lazy {
            DefaultDataSourceFactory(
                context,
                "Android"
            )
        }
        // Create CacheDataSource.Factory.
        cacheDataSourceFactory =
            CacheDataSource.Factory().setCache(simpleCache!!)
                .setUpstreamDataSourceFactory(httpDataSourceFactory.value)
                .setCacheReadDataSourceFactory(FileDataSource.Factory())
                .setCacheWriteDataSinkFactory(CacheDataSinkFactory(simpleCache!!, 5242880L))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .setEventListener(object : CacheDataSource.EventListener {
                    override fun onCachedBytesRead(
                        cacheSizeBytes: Long,
                        cachedBytesRead: Long
                    ) {
                    }

                    override fun onCacheIgnored(reason: Int) {
                        L.d(TAG, "onCacheIgnored. reason:" + reason);
                    }
                })
    }

    private fun isPlaying(): Boolean {
        return player?.playWhenReady ?: false
    }


    //Special Methods to be used by the Consumers like Setting and UI Changes If needed

    //To set the cache size dynamically depending upon the client use case .
    fun setCacheSize(cacheSize: Long) {
        if (cacheSize > 10 * 1024 * 1024) { //Represents 10mb
            CACHE_SIZE = cacheSize
        }
    }

    fun setBackButtonVisibility(isVisible: Boolean) {
        isBackButtonVisible = isVisible
    }

    //Used to dynamically set the position of the video you want to play initially
    fun setInitialVideoPosition(position: Int) {
        initialVideoPosition = position
    }

    fun playVideo() {
        player?.play()

    }

    fun pauseVideo() {
        player?.pause()
    }

    fun setTextFont(typeface: Typeface) {

        fontTypeFace = typeface
    }

    //UI and Misc Methods

    fun getItemsCount(): Int {
        return videoData.size
    }

    //Getting the DFP banner Ad list
    fun getAdSizes(): Array<AdSize> {
        return instaAdSizes
    }


    fun release() {
        L.e(TAG, "release !!!! ")
        player?.stop()
        player?.release()
        player = null
        videoData.clear()
        deInitAudioFocus()
        isMuted = false
        initialVideoPosition = -1
        fontTypeFace = Typeface.DEFAULT
        removeView(homeView)
        homeView = null
        isReleaseCalled = true

    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        L.i(TAG, "onRestoreInstanceState: ")

    }

    override fun onSaveInstanceState(): Parcelable? {
        L.i(TAG, "onSaveInstanceState: ")
        return super.onSaveInstanceState()
    }

    private fun deInitAudioFocus() {
        try {

            audioManager.abandonAudioFocus(audioFocusChangeListener)
        } catch (e: java.lang.RuntimeException) {
            e.printStackTrace()
        }
    }
}
