/*
 * Builds one banner per fragment view and ties it to the fragment's lifecycle. onCreateView
 * inflates the binding that holds the container. The first onResume of that view creates, fills
 * and loads the banner, and later resumes and pauses are forwarded to it. onDestroyView destroys
 * the banner and clears adView, so a recreated view starts over. The banner's sizes and ad unit
 * are read from InstaShortsView's shared static state when it is built.
 */
package com.lansarex.instashortssdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.lansarex.instashortssdk.databinding.FragmentInstaAdsBinding

/**
 * The page of an ad item: an Ad Manager banner of the item's ad unit in the sizes InstaShortsView
 * holds. Its callbacks go to the ads helper; when the ad fails, the pager moves on. The ad loads
 * once the page is the current one (resumed), so a failure moves on from this page only.
 */
class AdsFragment : Fragment() {

  /**
   * Set in onCreateView, which runs before onResume, so onResume can use it.
   */
  private lateinit var binding: FragmentInstaAdsBinding
  /**
   * Null means the current view has no banner yet; onResume uses this to choose between building
   * and loading a banner or only resuming it.
   */
  private var adView: AdManagerAdView? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentInstaAdsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    if (adView == null) {
      // The page's index into InstaShortsView.videoData, so that entry must carry the ad unit; an
      // index past the end of the list throws.
      val position = requireArguments().getInt(VideoFragment.KEY_POSITION)
      adView = AdManagerAdView(requireContext()).apply {
        setAdSizes(*InstaShortsView.instaAdSizes)
        setAdUnitId(InstaShortsView.videoData[position].adUnitID)
        setAdListener(object : AdListener() {
          override fun onAdFailedToLoad(adError: LoadAdError) {
            // When the helper is null the error is dropped, but the move to the next slide still
            // happens.
            InstaShortsView.getInstaAdsHelper()?.onAdFailedToLoad(adError)
            InstaShortsView.onAdsErrorMoveToNextSlide()
          }

          override fun onAdClicked() {
            InstaShortsView.getInstaAdsHelper()?.onAdClicked()
          }

          override fun onAdClosed() {
            InstaShortsView.getInstaAdsHelper()?.onAdClosed()
          }

          override fun onAdOpened() {
            InstaShortsView.getInstaAdsHelper()?.onAdOpened()
          }

          override fun onAdImpression() {
            InstaShortsView.getInstaAdsHelper()?.onAdImpression()
          }

          override fun onAdLoaded() {
            InstaShortsView.getInstaAdsHelper()?.onAdLoaded()
          }
        })
      }
      binding.mAdView.addView(adView)
      // Loaded once per view; coming back to the page only resumes, so the same ad stays and no
      // new request is made.
      adView!!.loadAd(AdManagerAdRequest.Builder().build())
    } else {
      adView!!.resume()
    }
  }

  override fun onPause() {
    // adView is null if onResume never ran for this view, and then there is nothing to pause.
    adView?.pause()
    super.onPause()
  }

  override fun onDestroyView() {
    // Destroyed and cleared before the view goes, so the next onResume builds a new banner for the
    // new layout instead of reusing one attached to the old one.
    adView?.destroy()
    adView = null
    super.onDestroyView()
  }
}
