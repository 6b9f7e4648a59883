/*
 * Connects an AccountDetailsFragment to the views in its inflated layout and later disconnects
 * them. The constructor looks up each required view by resource id, casts it to the field's
 * declared type and stores it on the fragment. Eight of those views also get a debounced click
 * listener that forwards to the fragment's single onViewClicked handler, and each of those views
 * is also kept in a field of this object. unbind must run once, after construction: it nulls the
 * fragment's view fields, removes the click listeners and drops its own references, so the
 * fragment stops holding views from a layout that is gone.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyEditText;
import com.telvebex.android.customeUI.MyTextView;
import com.google.android.material.appbar.AppBarLayout;

public class AccountDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private AccountDetailsFragment target;

  /**
   * Each view field declared here holds one view that received a click listener, kept only so
   * unbind can remove that listener later.
   */
  private View view7f0a0096;

  private View view7f0a011b;

  private View view7f0a035b;

  private View view7f0a01a8;

  private View view7f0a00a5;

  private View view7f0a00fa;

  private View view7f0a02c1;

  private View view7f0a0537;

  /**
   * source is the root of the inflated layout. Every lookup below is required, so a missing id or
   * a view of the wrong type fails here with an exception naming the field, instead of leaving a
   * null field for later code to trip over.
   */
  public AccountDetailsFragment_ViewBinding(final AccountDetailsFragment target, View source) {
    this.target = target;

    // Reused as a scratch reference for each view that needs both a fragment field and a click
    // listener.
    View view;
    target.mCategoryBackImg = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'mCategoryBackImg'", ImageView.class);
    target.mCategoryGradBack = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'mCategoryGradBack'", TextView.class);
    // For clickable views the lookup and the cast are split: the untyped view goes to the listener
    // field, while the cast copy goes to the fragment field.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view7f0a0096 = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onViewClicked once. The handler receives the clicked
    // view and must tell the buttons apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", AppCompatImageView.class);
    view7f0a011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mUpdateLink = Utils.findRequiredViewAsType(source, R.id.update_link, "field 'mUpdateLink'", RelativeLayout.class);
    target.mNameLabel = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'mNameLabel'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'mName' and method 'onViewClicked'");
    target.mName = Utils.castView(view, R.id.name, "field 'mName'", MyTextView.class);
    view7f0a035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMobileLabel = Utils.findRequiredViewAsType(source, R.id.mobile_label, "field 'mMobileLabel'", MyTextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", MyTextView.class);
    target.mcountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mcountry'", MyTextView.class);
    target.mstate_id = Utils.findRequiredViewAsType(source, R.id.state_id, "field 'mstate_id'", MyTextView.class);
    target.mEmailIdLabel = Utils.findRequiredViewAsType(source, R.id.email_id_label, "field 'mEmailIdLabel'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.email_id, "field 'mEmailId' and method 'onViewClicked'");
    target.mEmailId = Utils.castView(view, R.id.email_id, "field 'mEmailId'", MyTextView.class);
    view7f0a01a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBirthDateLabel = Utils.findRequiredViewAsType(source, R.id.birth_date_label, "field 'mBirthDateLabel'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.birth_date, "field 'mBirthDate' and method 'onViewClicked'");
    target.mBirthDate = Utils.castView(view, R.id.birth_date, "field 'mBirthDate'", MyTextView.class);
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mcityIdLable = Utils.findRequiredViewAsType(source, R.id.city_id_label, "field 'mcityIdLable'", MyTextView.class);
    target.mcity = Utils.findRequiredViewAsType(source, R.id.city_id, "field 'mcity'", MyTextView.class);
    target.mOtherDetails = Utils.findRequiredViewAsType(source, R.id.other_details, "field 'mOtherDetails'", LinearLayout.class);
    target.mSecurityDetails = Utils.findRequiredViewAsType(source, R.id.security_details, "field 'mSecurityDetails'", RelativeLayout.class);
    // The password field is bound as a plain lookup with no listener; only the change button next
    // to it reacts to clicks.
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", MyEditText.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'mPasswordLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.change, "field 'mChange' and method 'onViewClicked'");
    target.mChange = Utils.castView(view, R.id.change, "field 'mChange'", GradientTextView.class);
    view7f0a00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordLabel = Utils.findRequiredViewAsType(source, R.id.password_label, "field 'mPasswordLabel'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.log_out, "field 'mLogOut' and method 'onViewClicked'");
    target.mLogOut = Utils.castView(view, R.id.log_out, "field 'mLogOut'", GradientTextView.class);
    view7f0a02c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressId = Utils.findRequiredViewAsType(source, R.id.address_id, "field 'addressId'", MyTextView.class);
    // update_text has no fragment field. It is found only to attach the click handler, so the
    // fragment can reach this view only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.update_text, "method 'onViewClicked'");
    view7f0a0537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor's work, and may be called only once per instance.
   */
  @Override
  public void unbind() {
    AccountDetailsFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips on any later call even if a reset
    // below fails.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // object itself lives on. Fragment code that touches these fields after unbind will see null.
    target.mCategoryBackImg = null;
    target.mCategoryGradBack = null;
    target.mBack = null;
    target.mHeader = null;
    target.mClose = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mUpdateLink = null;
    target.mNameLabel = null;
    target.mName = null;
    target.mMobileLabel = null;
    target.mMobile = null;
    target.mcountry = null;
    target.mstate_id = null;
    target.mEmailIdLabel = null;
    target.mEmailId = null;
    target.mBirthDateLabel = null;
    target.mBirthDate = null;
    target.mcityIdLable = null;
    target.mcity = null;
    target.mOtherDetails = null;
    target.mSecurityDetails = null;
    target.mPassword = null;
    target.mPasswordLayout = null;
    target.mChange = null;
    target.mPasswordLabel = null;
    target.mLogOut = null;
    target.addressId = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment and would otherwise keep it reachable from the view.
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
    view7f0a011b.setOnClickListener(null);
    view7f0a011b = null;
    view7f0a035b.setOnClickListener(null);
    view7f0a035b = null;
    view7f0a01a8.setOnClickListener(null);
    view7f0a01a8 = null;
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
    view7f0a02c1.setOnClickListener(null);
    view7f0a02c1 = null;
    view7f0a0537.setOnClickListener(null);
    view7f0a0537 = null;
  }
}
