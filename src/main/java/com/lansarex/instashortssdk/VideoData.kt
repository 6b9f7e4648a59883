/*
 * Holds one pager entry: stream and full-video URLs, title and description, counts, like and
 * bookmark flags, and ad fields, where isAd selects an ad page.
 */
package com.lansarex.instashortssdk

data class VideoData(
    val id: Int,
    val streamUrl: String,
    val storyDescription: String? = null,
    val storyTitle: String,
    val likesCount: Long = 0,
    val viewCount: Long = 0,
    val shareCount: Long = 0,
    val shareURL: String,
    val isLiked: Boolean,
    val fullVideoUrl: String,
    val payload: String,
    val thumbnail: String,
    val adUnitID: String,
    val isAd: Boolean,
    val isBookMarked: Boolean,

)
