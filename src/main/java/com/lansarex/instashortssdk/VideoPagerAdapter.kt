/*
 * Feeds a ViewPager2 with one fragment per entry of showDetails, choosing AdsFragment for entries
 * flagged isAd and VideoFragment otherwise. Each fragment receives only its position under
 * "KEY_POSITION". VideoFragment looks its data up in InstaShortsView.videoData at that index, so
 * that list must line up with showDetails.
 */
package com.lansarex.instashortssdk

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lansarex.ott.instaplaysdk.L

class VideoPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
    var showDetails: List<VideoData> = emptyList()
    override fun getItemCount(): Int {
        return showDetails.size
    }

    override fun createFragment(position: Int): Fragment {
        return if (!showDetails[position].isAd) {
            VideoFragment().apply {
                arguments = bundleOf("KEY_POSITION" to position)
                L.i("Adapter@~ ", "createFragment: $position")
            }
        } else {
            AdsFragment().apply {
                arguments = bundleOf("KEY_POSITION" to position)
                L.i("Adapter@~ ", "createFragment: $position")
            }
        }
    }
}
