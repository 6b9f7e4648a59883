/*
 * Binds fifteen views of a settings layout to fields of a SettingsFragment and routes clicks on
 * ten of them into the fragment's single onViewClicked handler. Each clickable view is also kept
 * in a private reference so unbind can remove its listener later. The three switches and the
 * change-pin views and container are bound without listeners. Unbind nulls the fragment's fields,
 * then detaches each listener, and may run only once.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.google.android.material.appbar.AppBarLayout;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Serves as the live-binding marker; it is non-null from the constructor until the first unbind.
   */
  private SettingsFragment target;

  /**
   * These references exist only so unbind can call setOnClickListener(null) on the same view
   * objects that received listeners.
   */
  private View categoryBackImgViewRef;
  private View categoryGradBackViewRef;
  private View backViewRef;
  private View headerViewRef;
  private View closeViewRef;
  private View toolbarViewRef;
  private View appBarLayoutViewRef;
  private View streamingViewRef;
  private View registeredStatusViewRef;
  private View clearWatchHistoryViewRef;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it is needed twice: cast into a field and given a
    // listener. The description names both so that a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.category_back_img, "field 'mCategoryBackImg' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found under this id is not an ImageView.
    target.mCategoryBackImg = Utils.castView(view, R.id.category_back_img, "field 'mCategoryBackImg'", ImageView.class);
    categoryBackImgViewRef = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so onViewClicked is not
    // called twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so onViewClicked must tell the buttons apart by
        // the view passed in; for example, a tap on the back image arrives with p0 set to the view
        // under R.id.back.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_grad_back, "field 'mCategoryGradBack' and method 'onViewClicked'");
    target.mCategoryGradBack = Utils.castView(view, R.id.category_grad_back, "field 'mCategoryGradBack'", TextView.class);
    categoryGradBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header, "field 'mHeader' and method 'onViewClicked'");
    target.mHeader = Utils.castView(view, R.id.header, "field 'mHeader'", MyTextView.class);
    headerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", AppCompatImageView.class);
    closeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar and app bar layout also get click listeners, so taps on empty parts of them
    // reach onViewClicked too.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar' and method 'onViewClicked'");
    target.mToolbar = Utils.castView(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    toolbarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout' and method 'onViewClicked'");
    target.mAppBarLayout = Utils.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    appBarLayoutViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.streaming, "field 'mStreaming' and method 'onViewClicked'");
    target.mStreaming = Utils.castView(view, R.id.streaming, "field 'mStreaming'", GradientTextView.class);
    streamingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registered_status, "field 'mRegisteredStatus' and method 'onViewClicked'");
    target.mRegisteredStatus = Utils.castView(view, R.id.registered_status, "field 'mRegisteredStatus'", GradientTextView.class);
    registeredStatusViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The notification switch gets no listener and no stored reference, so unbind only nulls its
    // field.
    target.mNotification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'mNotification'", Switch.class);
    view = Utils.findRequiredView(source, R.id.clear_watch_history, "field 'mClearWatchHistory' and method 'onViewClicked'");
    target.mClearWatchHistory = Utils.castView(view, R.id.clear_watch_history, "field 'mClearWatchHistory'", GradientTextView.class);
    clearWatchHistoryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mParentalControl = Utils.findRequiredViewAsType(source, R.id.parental_control, "field 'mParentalControl'", Switch.class);
    target.changePin = Utils.findRequiredViewAsType(source, R.id.change_pin, "field 'changePin'", GradientTextView.class);
    // changePinDivider is kept as a plain View with no cast, so any view type under this id is
    // accepted.
    target.changePinDivider = Utils.findRequiredView(source, R.id.change_pin_divider, "field 'changePinDivider'");
    target.mParentalView = Utils.findRequiredViewAsType(source, R.id.parental_view, "field 'mParentalView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Same one-shot guard as the other binders; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryBackImg = null;
    target.mCategoryGradBack = null;
    target.mBack = null;
    target.mHeader = null;
    target.mClose = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mStreaming = null;
    target.mRegisteredStatus = null;
    target.mNotification = null;
    target.mClearWatchHistory = null;
    target.mParentalControl = null;
    target.changePin = null;
    target.changePinDivider = null;
    target.mParentalView = null;

    // Each stored reference is non-null here because the constructor set all ten before it could
    // return. Removing the listeners stops them from holding the fragment through their captured
    // target after unbinding.
    categoryBackImgViewRef.setOnClickListener(null);
    categoryBackImgViewRef = null;
    categoryGradBackViewRef.setOnClickListener(null);
    categoryGradBackViewRef = null;
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    headerViewRef.setOnClickListener(null);
    headerViewRef = null;
    closeViewRef.setOnClickListener(null);
    closeViewRef = null;
    toolbarViewRef.setOnClickListener(null);
    toolbarViewRef = null;
    appBarLayoutViewRef.setOnClickListener(null);
    appBarLayoutViewRef = null;
    streamingViewRef.setOnClickListener(null);
    streamingViewRef = null;
    registeredStatusViewRef.setOnClickListener(null);
    registeredStatusViewRef = null;
    clearWatchHistoryViewRef.setOnClickListener(null);
    // After this, none of the ten views holds a listener, and the binder holds no view references.
    clearWatchHistoryViewRef = null;
  }
}
