/*
 * Wires a ChangePinFragment's header, toolbar, message, pin entry field and action views to the
 * views of its inflated layout by id, then nulls every one of them on unbind. No click listeners
 * are installed here, so this class adds no tap handling for continueToParent or forgotPin.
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

public class ChangePinFragment_ViewBinding implements Unbinder {
  private ChangePinFragment target;

  @UiThread
  public ChangePinFragment_ViewBinding(ChangePinFragment target, View source) {
    this.target = target;

    target.categoryBackImg = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'categoryBackImg'", ImageView.class);
    target.categoryGradBack = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'categoryGradBack'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // message, continueToParent and forgotPin are all typed GradientTextView and must be that
    // class in the layout.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", GradientTextView.class);
    // mOtpInputText is typed as LinePinField, the pin entry widget from the pinedittextfield
    // library, under the id otp_text_input.
    target.mOtpInputText = Utils.findRequiredViewAsType(source, R.id.otp_text_input, "field 'mOtpInputText'", LinePinField.class);
    target.fourDigitContainer = Utils.findRequiredViewAsType(source, R.id.four_digit_container, "field 'fourDigitContainer'", LinearLayout.class);
    target.continueToParent = Utils.findRequiredViewAsType(source, R.id.continue_to_parent, "field 'continueToParent'", GradientTextView.class);
    target.forgotPin = Utils.findRequiredViewAsType(source, R.id.forgot_pin, "field 'forgotPin'", GradientTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePinFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without keeping them reachable.
    target.categoryBackImg = null;
    target.categoryGradBack = null;
    target.back = null;
    target.header = null;
    target.close = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.message = null;
    target.mOtpInputText = null;
    target.fourDigitContainer = null;
    target.continueToParent = null;
    target.forgotPin = null;
  }
}
