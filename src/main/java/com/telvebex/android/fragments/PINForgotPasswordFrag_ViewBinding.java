/*
 * Looks up twelve views in a layout by resource id, casts each to its widget type and stores it in
 * a field of the PIN forgot-password fragment; unbind later sets those fields back to null. The
 * constructor needs the already inflated view as source. Unbind may run only once per binding,
 * because a second call finds target null and throws.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyEditText;
import com.telvebex.android.customeUI.MyTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public class PINForgotPasswordFrag_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, which sets it to null to mark the binding
   * as cleared.
   */
  private PINForgotPasswordFrag target;

  /**
   * Every lookup is required: if an id is missing from source, or the view found is not of the
   * given class, the Utils helper throws an IllegalStateException whose message includes the
   * quoted field description. A layout change that drops one of these ids therefore fails here,
   * when the fragment is bound.
   */
  public PINForgotPasswordFrag_ViewBinding(PINForgotPasswordFrag target, View source) {
    this.target = target;

    target.categoryBackImg = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'categoryBackImg'", ImageView.class);
    target.categoryGradBack = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'categoryGradBack'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.passwordTextInput = Utils.findRequiredViewAsType(source, R.id.password_text_input, "field 'passwordTextInput'", TextInputLayout.class);
    target.forgotPwd = Utils.findRequiredViewAsType(source, R.id.forgot_pwd, "field 'forgotPwd'", GradientTextView.class);
    target.continueToParent = Utils.findRequiredViewAsType(source, R.id.continue_to_parent, "field 'continueToParent'", GradientTextView.class);
    target.meEditText = Utils.findRequiredViewAsType(source, R.id.me_edit_txt, "field 'meEditText'", MyEditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", GradientTextView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before this.target is cleared, so the field resets below
    // can still reach it.
    PINForgotPasswordFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryBackImg = null;
    target.categoryGradBack = null;
    target.back = null;
    target.header = null;
    target.close = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.passwordTextInput = null;
    target.forgotPwd = null;
    target.continueToParent = null;
    target.meEditText = null;
    target.message = null;
  }
}
