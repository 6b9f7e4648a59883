/*
 * Binds the same twelve view ids and types as the PIN forgot-password binding to fields of the
 * same names in the parental control fragment, and sets them back to null on unbind. Any layout
 * bound to this fragment must contain all twelve ids. Unbind works only once, since a second call
 * finds target null and throws.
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

public class ParentalControlFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which clears it to show the binding has already
   * been cleared.
   */
  private ParentalControlFragment target;

  public ParentalControlFragment_ViewBinding(ParentalControlFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field when
    // the id is missing from source or the view found cannot be cast to the given class, so source
    // must be a layout that holds every one of these ids.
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
    ParentalControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fragment's fields are reset means any repeat call stops at
    // the null check above.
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
    // Setting the view fields to null removes the fragment's references to these layout views once
    // unbind has run.
    target.meEditText = null;
    target.message = null;
  }
}
