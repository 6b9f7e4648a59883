/*
 * Connects the register screen's views to fields of a RegisterFragment and sends taps on five of
 * them to its onViewClicked method. The constructor looks up each view by resource id in the given
 * root view, casts it to the declared type and assigns it to the fragment, then attaches a
 * debouncing click listener to the back, close, privacy policies, register and terms of use views.
 * The constructor must run before the fragment touches any bound field. unbind must be called once
 * afterwards to clear every field and listener.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyEditText;
import com.telvebex.android.customeUI.MyTextView;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the bound fragment and the five clickable views between construction and unbind.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses a null value to detect a second
   * call.
   */
  private RegisterFragment target;

  /**
   * This and the other view fields below are kept only so that unbind can remove the click
   * listeners it attached.
   */
  private View backView;

  private View closeView;

  private View privacyPoliciesView;

  private View registerBtnView;

  private View termsOfUseView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from source or the view is not of the given class, so a layout mismatch shows up here rather
    // than as a later null dereference.
    target.emailId = Utils.findRequiredViewAsType(source, R.id.email_id, "field 'emailId'", MyEditText.class);
    target.emailIdTextInput = Utils.findRequiredViewAsType(source, R.id.email_id_text_input, "field 'emailIdTextInput'", TextInputLayout.class);
    // The lookup and the cast are separate steps because the uncast view must be kept in backView
    // and given a listener, while the fragment field gets the typed reference.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat taps. The anonymous class captures the final
    // target parameter, not the field, so it keeps calling the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler and pass the tapped view, so the fragment
        // must tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.centericon = Utils.findRequiredViewAsType(source, R.id.centericon, "field 'centericon'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
    // Follows the same pattern as back: the view is stored for unbind, cast into the fragment and
    // given a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", AppCompatImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", MyEditText.class);
    target.name_text_input = Utils.findRequiredViewAsType(source, R.id.name_text_input, "field 'name_text_input'", TextInputLayout.class);
    target.mobile_number = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobile_number'", MyEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", MyEditText.class);
    target.password_text_input = Utils.findRequiredViewAsType(source, R.id.password_text_input, "field 'password_text_input'", TextInputLayout.class);
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
    // The privacy policies view is wired the same way as the other clickable views.
    view = Utils.findRequiredView(source, R.id.privacy_policies, "field 'privacy_policies' and method 'onViewClicked'");
    target.privacy_policies = Utils.castView(view, R.id.privacy_policies, "field 'privacy_policies'", MyTextView.class);
    privacyPoliciesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register button is one of the five views kept for listener removal.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'onViewClicked'");
    target.register_btn = Utils.castView(view, R.id.register_btn, "field 'register_btn'", MyTextView.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", MyTextView.class);
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'mParentView'", RelativeLayout.class);
    target.mGradientBackground = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'mGradientBackground'", TextView.class);
    // The quoted name termsOfUse differs from the id terms_of_use. Only the quoted name appears in
    // error messages.
    view = Utils.findRequiredView(source, R.id.terms_of_use, "field 'termsOfUse' and method 'onViewClicked'");
    target.termsOfUse = Utils.castView(view, R.id.terms_of_use, "field 'termsOfUse'", MyTextView.class);
    termsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without click handling, so no reference to them is kept here.
    target.dummy_view = Utils.findRequiredViewAsType(source, R.id.dummy_view, "field 'dummy_view'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", MyTextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", MyTextView.class);
    target.mobile_number_text_input = Utils.findRequiredViewAsType(source, R.id.mobile_number_text_input, "field 'mobile_number_text_input'", TextInputLayout.class);
    target.relative_layout2 = Utils.findRequiredViewAsType(source, R.id.relative_layout2, "field 'relative_layout2'", RelativeLayout.class);
    target.google = Utils.findRequiredViewAsType(source, R.id.google, "field 'google'", CardView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", GradientTextView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", GradientTextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first while the fields below are still reset through
    // the copy.
    RegisterFragment target = this.target;
    // A second unbind, or one after a failed clear, throws here instead of nulling fields on an
    // unknown fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field assigned in the constructor, so any use of them after unbind
    // gets null.
    target.emailId = null;
    target.emailIdTextInput = null;
    target.back = null;
    target.centericon = null;
    target.header = null;
    target.close = null;
    target.toolbar = null;
    target.app_bar_layout = null;
    target.name = null;
    target.name_text_input = null;
    target.mobile_number = null;
    target.password = null;
    target.password_text_input = null;
    target.check_box = null;
    target.privacy_policies = null;
    target.register_btn = null;
    target.mErrorMessage = null;
    target.mParentView = null;
    target.mGradientBackground = null;
    target.termsOfUse = null;
    target.dummy_view = null;
    target.email = null;
    target.mobile = null;
    target.mobile_number_text_input = null;
    target.relative_layout2 = null;
    target.google = null;
    target.facebook = null;
    target.loginButton = null;
    target.login = null;

    // Each listener captured the fragment. Removing it stops taps from reaching an unbound
    // fragment and drops that view's reference to it. The field is then nulled so this object
    // holds no views.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    privacyPoliciesView.setOnClickListener(null);
    privacyPoliciesView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    termsOfUseView.setOnClickListener(null);
    termsOfUseView = null;
  }
}
