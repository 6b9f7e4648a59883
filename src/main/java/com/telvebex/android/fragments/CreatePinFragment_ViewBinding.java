/*
 * Binds a CreatePinFragment's fields to views of its inflated layout by id and releases them on
 * unbind, with no click handling of its own. It looks up the same ids with the same types as the
 * ChangePinFragment binding, only in a different order, so a layout that satisfies one satisfies
 * the other.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.poovam.pinedittextfield.LinePinField;

public class CreatePinFragment_ViewBinding implements Unbinder {
  private CreatePinFragment target;

  @UiThread
  public CreatePinFragment_ViewBinding(CreatePinFragment target, View source) {
    this.target = target;

    target.categoryBackImg = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'categoryBackImg'", ImageView.class);
    target.categoryGradBack = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'categoryGradBack'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // The pin field and fourDigitContainer are bound here; this class attaches no listeners to
    // them.
    target.mOtpInputText = Utils.findRequiredViewAsType(source, R.id.otp_text_input, "field 'mOtpInputText'", LinePinField.class);
    target.fourDigitContainer = Utils.findRequiredViewAsType(source, R.id.four_digit_container, "field 'fourDigitContainer'", LinearLayout.class);
    target.continueToParent = Utils.findRequiredViewAsType(source, R.id.continue_to_parent, "field 'continueToParent'", GradientTextView.class);
    // message is bound after continueToParent here. The order only affects which missing view is
    // reported first.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", GradientTextView.class);
    target.forgotPin = Utils.findRequiredViewAsType(source, R.id.forgot_pin, "field 'forgotPin'", GradientTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePinFragment target = this.target;
    // Reading and clearing target first means a repeated unbind fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment does not keep its views
    // afterwards.
    target.categoryBackImg = null;
    target.categoryGradBack = null;
    target.back = null;
    target.header = null;
    target.close = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.mOtpInputText = null;
    target.fourDigitContainer = null;
    target.continueToParent = null;
    target.message = null;
    target.forgotPin = null;
  }
}
