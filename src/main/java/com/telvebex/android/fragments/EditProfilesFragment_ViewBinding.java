/*
 * Attaches an EditProfilesFragment's fields to the profile-editing views in its inflated layout
 * and clears them all on unbind. These include the name editor, the kid switch, the delete, save
 * and add controls, and the top bar. Binding is lookup and assignment only; no listeners are set,
 * so this class does not react to the switch or the buttons.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyEditText;
import com.telvebex.android.customeUI.MyTextView;
import com.google.android.material.textfield.TextInputLayout;

public class EditProfilesFragment_ViewBinding implements Unbinder {
  private EditProfilesFragment target;

  @UiThread
  public EditProfilesFragment_ViewBinding(EditProfilesFragment target, View source) {
    this.target = target;

    // The quoted descriptions appear only in the exception raised when a required view is missing
    // or has the wrong type.
    target.mImageText = Utils.findRequiredViewAsType(source, R.id.name_image_text, "field 'mImageText'", MyTextView.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'mProfileName'", MyEditText.class);
    target.mSwitchIsKid = Utils.findRequiredViewAsType(source, R.id.kid_switch, "field 'mSwitchIsKid'", Switch.class);
    target.mDeleteThisProfile = Utils.findRequiredViewAsType(source, R.id.delete_this_profile, "field 'mDeleteThisProfile'", MyTextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", GradientTextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", GradientTextView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", MyTextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", AppCompatImageView.class);
    // Here mBack is typed AppCompatImageView, so the view with id back in this layout must be one;
    // a plain ImageView would fail the type check.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", AppCompatImageView.class);
    // Field names differ from the ids here: category_back_img fills mTopbarImage and
    // category_grad_back fills mGradientBackground.
    target.mTopbarImage = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'mTopbarImage'", ImageView.class);
    target.mGradientBackground = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'mGradientBackground'", TextView.class);
    target.mKidsLayer = Utils.findRequiredViewAsType(source, R.id.kids_container, "field 'mKidsLayer'", RelativeLayout.class);
    // The layout must also hold mobile_number_text_input as a TextInputLayout, or construction
    // throws.
    target.mobileNumberTextInput = Utils.findRequiredViewAsType(source, R.id.mobile_number_text_input, "field 'mobileNumberTextInput'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfilesFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageText = null;
    target.mProfileName = null;
    target.mSwitchIsKid = null;
    target.mDeleteThisProfile = null;
    target.mSave = null;
    target.mAdd = null;
    target.mHeader = null;
    target.mClose = null;
    target.mBack = null;
    target.mTopbarImage = null;
    target.mGradientBackground = null;
    target.mKidsLayer = null;
    target.mobileNumberTextInput = null;
  }
}
