/*
 * Connects a ForgotPasswordFragment to the views of its inflated layout. The constructor looks up
 * eighteen views by resource id under a root view and writes each into a field of the fragment,
 * and unbind later sets those same fields back to null. The binding holds the fragment in target
 * between the two calls, so unbind must follow construction and succeeds only once. Every lookup
 * is required, so a layout lacking any of these ids makes construction fail rather than leave a
 * null field.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are bound; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private ForgotPasswordFragment target;

    /**
     * source is the root searched for each id. Lookups run top to bottom, and the first missing or
     * wrongly typed view throws, leaving the fields assigned before it already set on target.
     */
    public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
        this.target = target;

        // Each quoted string only names the field in the exception message raised when the id is
        // absent or the view is not an instance of the given class.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", AppCompatImageView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        target.words = Utils.findRequiredViewAsType(source, R.id.words, "field 'words'", MyTextView.class);
        target.mobile_number = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobile_number'", MyEditText.class);
        target.mobile_number_text_input = Utils.findRequiredViewAsType(source, R.id.mobile_number_text_input, "field 'mobile_number_text_input'", TextInputLayout.class);
        target.login_container = Utils.findRequiredViewAsType(source, R.id.login_container, "field 'login_container'", RelativeLayout.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", GradientTextView.class);
        // Field names need not match ids: mErrorMessage reads R.id.error_message, and the next two
        // read category_back_img and category_grad_back, so renaming either side means editing
        // this mapping.
        target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", MyTextView.class);
        target.mTopbarImage = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'mTopbarImage'", ImageView.class);
        target.mGradientBackground = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'mGradientBackground'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", MyTextView.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", MyTextView.class);
        target.emailId = Utils.findRequiredViewAsType(source, R.id.email_id, "field 'emailId'", MyEditText.class);
        target.emailIdTextInput = Utils.findRequiredViewAsType(source, R.id.email_id_text_input, "field 'emailIdTextInput'", TextInputLayout.class);
        target.relative_layout2 = Utils.findRequiredViewAsType(source, R.id.relative_layout2, "field 'relative_layout2'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local and clears the field before touching any view, so a second
        // call fails the null check and throws instead of running again.
        ForgotPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is nulled here, so the fragment stops holding
        // references to these views after unbinding.
        target.back = null;
        target.header = null;
        target.close = null;
        target.toolbar = null;
        target.app_bar_layout = null;
        target.words = null;
        target.mobile_number = null;
        target.mobile_number_text_input = null;
        target.login_container = null;
        target.confirm = null;
        target.mErrorMessage = null;
        target.mTopbarImage = null;
        target.mGradientBackground = null;
        target.email = null;
        target.mobile = null;
        target.emailId = null;
        target.emailIdTextInput = null;
        target.relative_layout2 = null;
    }
}
