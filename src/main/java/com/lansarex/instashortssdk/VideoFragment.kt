/*
 * Shows one short-video page: it reads its VideoData from InstaShortsView.videoData at the
 * position in its arguments, binds title, counts, like, bookmark and mute icons, and forwards taps
 * to the helper from InstaShortsView. Playback uses one player shared through InstaShortsView, and
 * a page takes it over only when pagerLastItem reports its own position: it stops and resets the
 * player, attaches its surface and prepares its HLS source. Each page that sets up its view also
 * pre-caches the start of its stream in the background, and that download is cancelled when the
 * page becomes active. onPause reports watch progress, and prettyCount shortens the displayed
 * counts.
 */
package com.lansarex.instashortssdk

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.offline.HlsDownloader
import com.lansarex.instashortssdk.databinding.FragmentVideoBinding
import com.lansarex.instashortssdk.databinding.InstaShortPlayerUiBinding
import com.lansarex.ott.instaplaysdk.L
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * A page whose arguments are null keeps position -2, loads no data and never starts the player.
 */
class VideoFragment : Fragment() {
  companion object {
    const val KEY_POSITION = "KEY_POSITION"
    private const val TAG = "VideoFragment"
    /**
     * This is 52,428,800 bytes. The pre-cache stops once this much has downloaded, and isCached
     * checks this length from offset 0.
     */
    private const val PRE_CACHE_SIZE = 50 * 1024 * 1024L
  }

  private lateinit var binding: FragmentVideoBinding
  private lateinit var uIControls: InstaShortPlayerUiBinding

  /**
   * This is read on every access, so it may be null, and each call goes through ?. to reach
   * whatever player InstaShortsView holds now.
   */
  private val player: SimpleExoPlayer?
    get() = InstaShortsView.player

  private lateinit var uri: Uri
  private lateinit var mediaItem: MediaItem
  /**
   * This is the local like state. It is set from VideoData.isLiked in onViewCreated, flipped by
   * each tap, and compared to the loaded flag to adjust the shown count.
   */
  private var isLiked: Boolean? = false
  private var isBookMarked: Boolean? = false

  private var mVideoData: VideoData? = null
  private var playerListener: Player.EventListener? = null

  /**
   * This throws on access if InstaShortsView.fontTypeFace is null.
   */
  private val fontTypeFace: Typeface
    get() = InstaShortsView.fontTypeFace!!

  /**
   * These are five keys for groups 0 to 4, each with index 0. The same list goes into the
   * MediaItem the downloader fetches and into the MediaSource that plays.
   */
  private val cacheStreamKeys = ArrayList<StreamKey>(
      listOf(
          StreamKey(0, 0), StreamKey(1, 0), StreamKey(2, 0),
          StreamKey(3, 0), StreamKey(4, 0)
      )
  )

  /**
   * This is built on first use from mediaItem, so onCreate must have set mediaItem first. Both
   * pre-caching and cancelPreCache share this one instance, which lets cancel stop the running
   * download.
   */
  private val downloader by lazy {
    HlsDownloader(
        mediaItem,
        InstaShortsView.cacheDataSourceFactory!!
    )
  }

  /**
   * This is built once and reused each time the page becomes active. It reads through the cache
   * data source, and chunkless preparation lets prepare finish from the playlist without loading
   * media chunks.
   */
  val mediaSource: MediaSource by lazy {
    HlsMediaSource.Factory(InstaShortsView.cacheDataSourceFactory!!)
        .setStreamKeys(cacheStreamKeys)
        .setAllowChunklessPreparation(true)
        .createMediaSource(uri)
  }

  private var position = -2

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // After a release, a page that is not resumed skips setup, so mVideoData stays null and
    // onViewCreated returns early as well.
    if (InstaShortsView.isReleaseCalled == true && !isResumed) return

    // getInt gives 0 when the bundle lacks the key, so -2 remains only when arguments is null.
    position = arguments?.getInt(KEY_POSITION) ?: -2
    // This indexes the shared list directly, so position must lie within
    // InstaShortsView.videoData.
    if (InstaShortsView.videoData.isNotEmpty() && position != -2) {
      uri = Uri.parse(InstaShortsView.videoData[position].streamUrl)
      mVideoData = InstaShortsView.videoData[position]

      mediaItem = MediaItem.Builder()
          .setUri(uri)
          .setStreamKeys(cacheStreamKeys)
          .build()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentVideoBinding.inflate(inflater, container, false)
    uIControls = InstaShortPlayerUiBinding.bind(binding.root)
    return binding.root
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (InstaShortsView.isReleaseCalled == true && !isResumed) return
    // This acts as a guard: mVideoData!! throws when onCreate loaded nothing, and the catch
    // returns before any listener or player setup.
    try {
      val storyTitle = mVideoData!!.storyTitle
      if (storyTitle.isNullOrEmpty()) {
        L.i(TAG, ":: ")
      }
    } catch (e: Exception) {
      return
    }

    val fontMediumBold = ResourcesCompat.getFont(requireContext(), R.font.lato_black)

    // The thumbnail covers the surface until the player is ready on this page's stream.
    if (!mVideoData?.thumbnail.isNullOrEmpty()) {
      Glide.with(requireContext()).load(mVideoData?.thumbnail).into(uIControls.thumbnail)
      uIControls.thumbnail.visibility = View.VISIBLE
      L.i(TAG, "VideoFragment Thumbnails VISIBLE: ${mVideoData!!.storyTitle}")
    }

    // Removed again in onDestroyView, so the shared player holds no listener of a gone page.
    playerListener = object : Player.EventListener {

          override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int
          ) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            // Every page's listener sits on the same player, so the playing URL is compared with
            // this page's streamUrl and only the matching page hides its thumbnail.
            if (playWhenReady && playbackState == Player.STATE_READY) {
              uIControls.progressCircular.visibility = View.GONE
              var playingUrl = player?.currentMediaItem?.playbackProperties?.uri.toString()
              if (playingUrl.isEmpty()) {
                playingUrl = player!!.currentMediaItem!!.mediaId
              }
              if (playingUrl == mVideoData!!.streamUrl) {
                uIControls.thumbnail.visibility = View.GONE
              }
            }
          }
        }
    player?.addListener(playerListener!!)

    // A long click that returns false still lets the click fire on release. Holding therefore
    // pauses, and releasing resumes through the click listener, which then clears the flag.
    var longPress = false
    view.setOnLongClickListener {
      longPress = true
      player?.pause()
      false
    }

    view.setOnClickListener {
      if (longPress) {
        player?.play()
      } else {
        // Only a volume of exactly 0 counts as muted, and any other volume is muted by the tap.
        if (player?.volume == 0f) {
          player?.volume = 1f
          showMuteIcon(false)
        } else {
          player?.volume = 0f
          showMuteIcon(true)
        }
      }
      longPress = false
    }

    val surfaceView = view.findViewById<SurfaceView>(R.id.renderView)
    // Every observing page receives each value, and only the page whose position matches takes the
    // player. Its own pre-cache is cancelled first, then stop(true) clears the previous item
    // before this surface and source are attached.
    InstaShortsView.pagerLastItem.observe(viewLifecycleOwner) { lastActivePosition ->
      if (lastActivePosition == position) {
        cancelPreCache()
        player?.stop(true)
        player?.setVideoSurfaceView(surfaceView)

        player?.prepare(mediaSource)

        // This pins the surface to the parent's start, end and top edges.
        val layoutParams = (surfaceView.layoutParams as ConstraintLayout.LayoutParams)
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        surfaceView.layoutParams = layoutParams
      }
    }

    // Pre-caching runs off the main thread, in a scope tied to the view lifecycle.
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
      preCacheVideo()
    }

    val isDisable = mVideoData?.storyDescription
    // INVISIBLE keeps the back button's space in the layout.
    if (InstaShortsView.isBackButtonVisible == true) {
      uIControls.instaViewBack.visibility = View.VISIBLE
    } else {
      uIControls.instaViewBack.visibility = View.INVISIBLE
    }

    val fontTypeFace = fontTypeFace
    uIControls.textViewVideoTitle.typeface = fontTypeFace
    uIControls.imageViewOptionLikeTitle.typeface = fontMediumBold
    uIControls.imageViewOptionShareTitle.typeface = fontMediumBold

    uIControls.textViewVideoTitle.text = mVideoData?.storyTitle
    uIControls.textViewVideoDescription.text = mVideoData?.storyDescription

    // For example, a likesCount of 1500 shows as 1.5k.
    uIControls.imageViewOptionLikeTitle.text = prettyCount(mVideoData?.likesCount!!)
    uIControls.imageViewOptionCommentTitle.text = prettyCount(mVideoData?.viewCount!!)
    uIControls.imageViewOptionShareTitle.text = prettyCount(mVideoData?.shareCount!!)

    if (mVideoData!!.isLiked) {
      uIControls.imageViewOptionLike.setImageDrawable(resources.getDrawable(R.drawable.insta_liked_icon))
      isLiked = true
    } else {
      uIControls.imageViewOptionLike.setImageDrawable(resources.getDrawable(R.drawable.insta_like_icon))
    }

    if (mVideoData!!.isBookMarked) {
      uIControls.imageViewOptionBookmark.setImageDrawable(resources.getDrawable(R.drawable.insta_added_bookmark_icon))
      isBookMarked = true
    } else {
      uIControls.imageViewOptionBookmark.setImageDrawable(resources.getDrawable(R.drawable.insta_add_bookmark_icon))
    }

    // The mute flag is shared, so a page created after another page's toggle shows the matching
    // icon.
    if (InstaShortsView.isMuted == true) {
      uIControls.imageIconMute.setImageResource(R.drawable.ic_icon_mute)
    } else {
      uIControls.imageIconMute.setImageResource(R.drawable.ic_icon_unmute)
    }

    uIControls.imageViewOptionLike.setOnClickListener {
      handleLikeClickEvent()
    }

    uIControls.imageViewOptionBookmark.setOnClickListener {
      handleBookMarkEvent()
    }

    uIControls.imageViewOptionShare.setOnClickListener {
      // When getInstaShortHelper returns null, taps do nothing.
      InstaShortsView.getInstaShortHelper()?.onShareClick(mVideoData!!)
    }

    uIControls.imageRedirectOptionTitle.setOnClickListener {
      InstaShortsView.getInstaShortHelper()?.onFullVideoClick(mVideoData!!)
    }

    uIControls.instaViewBack.setOnClickListener {
      InstaShortsView.getInstaShortHelper()?.onBackPressed(mVideoData!!)
    }
  }

  /**
   * This flips the local flag, swaps the icon and passes the new state to the helper. isBookMarked
   * is only ever assigned true or false, so the let block always runs.
   */
  private fun handleBookMarkEvent() {
    if (isBookMarked == false) {
      uIControls.imageViewOptionBookmark.setImageDrawable(resources.getDrawable(R.drawable.insta_added_bookmark_icon))
      isBookMarked = true
    } else {
      isBookMarked = false
      uIControls.imageViewOptionBookmark.setImageDrawable(resources.getDrawable(R.drawable.insta_add_bookmark_icon))
    }
    isBookMarked?.let { InstaShortsView.getInstaShortHelper()?.onBookMarkClick(mVideoData!!, it) }
  }

  /**
   * The shown count moves by the gap between the local state and the loaded flag. With likesCount
   * 10 and isLiked false, a tap shows 11 and the next tap shows 10. With isLiked true, an unlike
   * shows 9.
   */
  private fun handleLikeClickEvent() {
    if (isLiked == false) {
      uIControls.imageViewOptionLike.setImageDrawable(resources.getDrawable(R.drawable.insta_liked_icon))
      if (mVideoData!!.isLiked) {
        uIControls.imageViewOptionLikeTitle.text = prettyCount(mVideoData?.likesCount!!)
      } else {
        uIControls.imageViewOptionLikeTitle.text = prettyCount(mVideoData?.likesCount!! + 1)
      }
      isLiked = true
    } else {
      isLiked = false
      uIControls.imageViewOptionLike.setImageDrawable(resources.getDrawable(R.drawable.insta_like_icon))
      if (mVideoData!!.isLiked) {
        uIControls.imageViewOptionLikeTitle.text = prettyCount(mVideoData?.likesCount!! - 1)
      } else {
        uIControls.imageViewOptionLikeTitle.text = prettyCount(mVideoData?.likesCount!!)
      }
    }
    isLiked?.let { InstaShortsView.getInstaShortHelper()?.onLikeClick(mVideoData!!, it) }
  }

  /**
   * This stores the state in InstaShortsView.isMuted for other pages, sets both mute icons, and
   * flashes muteIcon for about one second.
   */
  private fun showMuteIcon(mute: Boolean) {
    InstaShortsView.isMuted = mute
    if (mute) {
      uIControls.muteIcon.setImageResource(R.drawable.ic_icon_mute)
      uIControls.imageIconMute.setImageResource(R.drawable.ic_icon_mute)
    } else {
      uIControls.muteIcon.setImageResource(R.drawable.ic_icon_unmute)
      uIControls.imageIconMute.setImageResource(R.drawable.ic_icon_unmute)
    }
    uIControls.muteIcon.visibility = View.VISIBLE
    uIControls.muteIcon.animate().alpha(1f)
    // Handler() binds to the calling thread's looper, which here is the main thread that handled
    // the click.
    Handler().postDelayed({
      uIControls.muteIcon.animate().alpha(0f)
      uIControls.muteIcon.visibility = View.INVISIBLE
    }, 1000)
  }

  private fun cancelPreCache() {
    downloader.cancel()
  }

  /**
   * The download is skipped when the first PRE_CACHE_SIZE bytes under the stream URL key are
   * already cached. Otherwise it runs until the progress callback sees that many bytes and
   * cancels.
   */
  private suspend fun preCacheVideo() = withContext(Dispatchers.IO) {
    runCatching {
      if (!InstaShortsView.simpleCache!!.isCached(uri.toString(), 0, PRE_CACHE_SIZE)) {
        try {
          // Stop downloading once the pre-cache size has been reached
          downloader.download { _, bytesDownloaded, _ ->
            if (bytesDownloaded >= PRE_CACHE_SIZE) {
              downloader.cancel()
            }
          }
        } catch (e: Exception) {
        }
      }
    }.onFailure {
      // The inner catch swallows errors from download. Only failures around it, such as a null
      // simpleCache, are printed, and InterruptedException stays silent.
      it.takeIf { t -> t !is InterruptedException }?.printStackTrace()
    }
  }

  override fun onResume() {
    L.d(TAG, "onResume : $position")
    try {
      // requireView throws when there is no view, and the catch then skips playback. Only a
      // visible page with a real position resumes the shared player.
      if (requireView().visibility == View.VISIBLE) {
        if (position != -2) {
          player?.play()
        }
      }
    } catch (e: Exception) {
    }

    // This re-syncs the icon, since another page may have toggled mute meanwhile.
    if (InstaShortsView.isMuted == true) {
      uIControls.imageIconMute.setImageResource(R.drawable.ic_icon_mute)
    } else {
      uIControls.imageIconMute.setImageResource(R.drawable.ic_icon_unmute)
    }
    super.onResume()
  }

  override fun onPause() {
    try {
      if (position != -2) {
        player?.pause()
        // If the player is null this throws, and the catch skips reporting.
        var currentPosition = player?.currentPosition!!
        val duration = player?.duration!!
        // Integer percent of watched time, e.g. 30000 ms of 60000 ms gives 50.
        val progress = ((currentPosition * 100) / duration).toInt()
        if (duration > 0) {
          // Seconds are truncated, so 59999 ms becomes 59. Nothing is sent when duration is zero
          // or negative.
          InstaShortsView.getInstaShortHelper()?.onProgress(
              mVideoData!!,
              TimeUnit.MILLISECONDS.toSeconds(currentPosition),
              TimeUnit.MILLISECONDS.toSeconds(duration), progress
          )
        }
      }
    } catch (e: Exception) {
    }

    super.onPause()
  }

  override fun onStop() {
    super.onStop()
  }

  override fun onDestroyView() {
    playerListener?.let { player?.removeListener(it) }
    super.onDestroyView()
  }

  override fun onDestroy() {
    try {
      if (position != -2 && InstaShortsView.pagerLastItem.value == position) {
        // Stops the shared player only while this page is still the active one.
        player?.stop()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    super.onDestroy()
  }

  /**
   * This is valid only after onCreateView, because earlier the lateinit access throws.
   */
  fun getViewRef(): InstaShortPlayerUiBinding {
    return uIControls
  }

}

/**
 * Counts of 1000 and above get one decimal and a suffix per power of 1000: 1500 gives 1.5k,
 * 2500000 gives 2.5M, and 1000 gives 1.0k, which becomes 1k once .0 is stripped. Below 1000,
 * including 0 where log10 is negative infinity, the count is formatted whole.
 */
fun prettyCount(count: Long): String {
    val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
    val numValue = count.toDouble()
    val value = floor(log10(numValue)).toInt()
    val base = value / 3
    return if (value >= 3 && base < suffix.size) {
        DecimalFormat("#0.0").format(numValue / 10.0.pow((base * 3).toDouble())) + suffix[base]
    } else {
        DecimalFormat("#,##0").format(count)
    }.replace(".0", "")
}
