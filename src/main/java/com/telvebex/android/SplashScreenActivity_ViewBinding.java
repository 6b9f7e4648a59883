/*
 * Binds the splash screen's negative popup button, the no-region container and the video view to
 * the activity's fields. Clicks on the button go to the activity's onViewClicked through a
 * debouncing listener. unbind nulls the fields and removes the click listener.
 */
package com.telvebex.android;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvebex.android.customeUI.GradientTextView;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  /**
   * Kept separately from the activity field so unbind can still detach the click listener after
   * the activity field is cleared.
   */
  private View popupNegetiveButtonView;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast and stored. The same instance receives the listener and is
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.popup_negetive_button, "field 'popupNegetiveButton' and method 'onViewClicked'");
    target.popupNegetiveButton = Utils.castView(view, R.id.popup_negetive_button, "field 'popupNegetiveButton'", GradientTextView.class);
    popupNegetiveButtonView = view;
    // The debouncing listener filters out repeated rapid clicks, so onViewClicked is not run
    // several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mNoRegionUI = Utils.findRequiredViewAsType(source, R.id.no_region_ui, "field 'mNoRegionUI'", RelativeLayout.class);
    target.videoHolder = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoHolder'", VideoView.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupNegetiveButton = null;
    target.mNoRegionUI = null;
    target.videoHolder = null;

    // Removing the listener drops its captured reference to the activity. Without this, the button
    // would still hold the activity after unbind.
    popupNegetiveButtonView.setOnClickListener(null);
    popupNegetiveButtonView = null;
  }
}
