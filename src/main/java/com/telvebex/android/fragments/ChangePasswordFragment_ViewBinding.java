/*
 * Wires a ChangePasswordFragment's view fields to the views of its inflated layout and routes taps
 * on the confirm view to the fragment's onViewClicked. The constructor looks up each id in source,
 * checks the view's type and assigns the matching field. A lookup throws if an id is missing or
 * the view has another type. unbind reverses this once, nulling every field and detaching the
 * click listener so the views no longer reach the fragment.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept so unbind can remove the listener set on it. It holds the same view as mConfirm, which
   * unbind nulls separately.
   */
  private View confirmView;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the id is absent or the
    // type does not match.
    target.mCategoryBackImg = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'mCategoryBackImg'", ImageView.class);
    target.mCategoryGradBack = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'mCategoryGradBack'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", MyTextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'mOldPassword'", MyEditText.class);
    target.mOldPasswordInput = Utils.findRequiredViewAsType(source, R.id.old_password_input, "field 'mOldPasswordInput'", TextInputLayout.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPassword'", MyEditText.class);
    target.mNewPasswordInput = Utils.findRequiredViewAsType(source, R.id.new_password_input, "field 'mNewPasswordInput'", TextInputLayout.class);
    target.mConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.confirm_new_password, "field 'mConfirmNewPassword'", MyEditText.class);
    target.mConfirmPasswordInput = Utils.findRequiredViewAsType(source, R.id.confirm_password_input, "field 'mConfirmPasswordInput'", TextInputLayout.class);
    // Looked up as a plain View first because it needs both the typed field and a click listener;
    // castView then checks that it is a GradientTextView.
    View view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", GradientTextView.class);
    confirmView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // target is read and cleared first, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryBackImg = null;
    target.mCategoryGradBack = null;
    target.mBack = null;
    target.mHeader = null;
    target.mClose = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mOldPassword = null;
    target.mOldPasswordInput = null;
    target.mNewPassword = null;
    target.mNewPasswordInput = null;
    target.mConfirmNewPassword = null;
    target.mConfirmPasswordInput = null;
    target.mConfirm = null;

    // Removing the listener matters because the anonymous listener holds target, which would
    // otherwise stay reachable from the view.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
