package com.lansarex.instashortssdk.listenerInterface

import com.lansarex.instashortssdk.VideoData

/**
 * Only onBackPressed accepts a null VideoData; the click callbacks return a Boolean whose meaning
 * depends on the caller, and onProgress returns nothing.
 */
abstract class InstaShortsListener {
    /**
     * Called when button of player class is clicked.
     */
    abstract fun onBackPressed(mVideoData: VideoData?)

    /**
     * Called when button of player class is clicked.
     */
    abstract fun onLikeClick(mVideoData: VideoData, isLiked: Boolean): Boolean

    /**
     * Called when button of player class is clicked.
     */
    abstract fun onBookMarkClick(mVideoData: VideoData, isBookMarked: Boolean) : Boolean

    /**
     * Called when button of player class is clicked.
     */
    abstract fun onShareClick(mVideoData: VideoData): Boolean

    /**
     * Called when button of player class is clicked.
     */
    abstract fun onFullVideoClick(mVideoData: VideoData): Boolean

    /**
     * Returns the progress percentage and current time of Video.
     */
    abstract fun onProgress(mVideoData: VideoData, curPosition: Long, totalDuration: Long, progress: Int)
}
