/*
 * Binds ten views of the password reset layout to fields of the password reset fragment, and sets
 * them back to null on unbind. The views are two password edit texts, their text input wrappers, a
 * reset button and the toolbar parts. Field names do not always match ids: mHeader is filled from
 * R.id.header and confirmPassword from R.id.password_confirm.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;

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

public class PasswordResetFragment_ViewBinding implements Unbinder {
  /**
   * Unbind clears this reference; a null value means the bindings have already been cleared.
   */
  private PasswordResetFragment target;

  public PasswordResetFragment_ViewBinding(PasswordResetFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the Utils call throw IllegalStateException
    // naming the quoted field, so each of these ids must exist in source.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", MyEditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.password_confirm, "field 'confirmPassword'", MyEditText.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'resetButton'", GradientTextView.class);
    target.password_text_input = Utils.findRequiredViewAsType(source, R.id.password_text_input, "field 'password_text_input'", TextInputLayout.class);
    // The field name has a double underscore while the id has a single one; the quoted description
    // follows the field name, not the id.
    target.password__confirm_text_input = Utils.findRequiredViewAsType(source, R.id.password_confirm_text_input, "field 'password__confirm_text_input'", TextInputLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", MyTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", AppCompatImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PasswordResetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a second unbind throws instead of clearing the fields
    // again.
    this.target = null;

    target.password = null;
    target.confirmPassword = null;
    target.resetButton = null;
    target.password_text_input = null;
    target.password__confirm_text_input = null;
    target.mHeader = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mClose = null;
    target.mBack = null;
  }
}
