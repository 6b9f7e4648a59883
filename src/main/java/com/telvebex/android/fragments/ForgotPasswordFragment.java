/*
 * Lets the user ask for a password reset link by e-mail or by mobile number, switching between the
 * two inputs on one screen. showTab records which input is active in byMobile and shows only that
 * input, and sendLink reads byMobile to decide what to check and which single field to send.
 * Validation errors and the server's refusal both appear in the same error line, which each tab
 * switch clears. The back and close buttons both pop this screen off the parent's back stack.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyEditText;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.UserRequest;
import com.telvebex.android.rest.RestClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Forgot password: the account is found by its e-mail or its mobile number (the two tabs), and
 * the server sends its reset link, which opens the reset screen.
 */
public class ForgotPasswordFragment extends Fragment {

    public static final String TAG = "ForgotPasswordFragment";

    AppCompatImageView back;
    MyTextView header;
    AppCompatImageView close;
    Toolbar toolbar;
    AppBarLayout app_bar_layout;
    MyTextView words;
    MyEditText mobile_number;
    TextInputLayout mobile_number_text_input;
    RelativeLayout login_container;
    GradientTextView confirm;
    MyTextView mErrorMessage;
    ImageView mTopbarImage;
    TextView mGradientBackground;
    MyTextView email;
    MyTextView mobile;
    MyEditText emailId;
    TextInputLayout emailIdTextInput;
    RelativeLayout relative_layout2;

    private Unbinder unbinder;
    /**
     * Which tab is active: false for e-mail, true for mobile. showTab is the only writer and
     * sendLink the only reader.
     */
    private boolean byMobile;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        header.setText(R.string.forgot_password);
        back.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        close.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        email.setOnClickListener(v -> showTab(false));
        mobile.setOnClickListener(v -> showTab(true));
        confirm.setOnClickListener(v -> sendLink());
        // The screen always opens on the e-mail tab, so the mobile field stays hidden and unused
        // until its tab is tapped.
        showTab(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the view bindings before the view goes away, so no view field is used after the
        // layout is gone.
        unbinder.unbind();
        super.onDestroyView();
    }

    private void showTab(boolean mobileTab) {
        byMobile = mobileTab;
        emailIdTextInput.setVisibility(mobileTab ? View.GONE : View.VISIBLE);
        mobile_number_text_input.setVisibility(mobileTab ? View.VISIBLE : View.GONE);
        // The active tab's label takes gradient_end and the other takes text_secondary; for
        // example, showTab(true) turns "mobile" gradient_end and "email" text_secondary.
        email.setTextColor(ContextCompat.getColor(requireContext(), mobileTab ? R.color.text_secondary : R.color.gradient_end));
        mobile.setTextColor(ContextCompat.getColor(requireContext(), mobileTab ? R.color.gradient_end : R.color.text_secondary));
        // An error from the other tab would not apply to the input now shown.
        mErrorMessage.setText("");
    }

    private void sendLink() {
        // Both fields are read and trimmed, but only the one for the active tab is checked or
        // sent.
        String mail = emailId.getText().toString().trim();
        String number = mobile_number.getText().toString().trim();
        if (!byMobile && !Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            mErrorMessage.setText(R.string.enter_valid_email);
        } else if (byMobile && number.isEmpty()) {
            mErrorMessage.setText(R.string.mobile_empty);
        } else {
            // The request carries only the e-mail or only the mobile number, never both.
            UserRequest request = byMobile ? new UserRequest().setMobile(number) : new UserRequest().setEmail(mail);
            // The link goes to the account's mailbox or phone only, and opens the reset screen
            // (MainActivity.openLink).
            Helper.callServer(this, new RestClient(getActivity()).getApiService().forgotPassword(request),
                    answer -> Helper.showToast(getActivity(), getString(R.string.reset_link_sent)),
                    message -> mErrorMessage.setText(message));
        }
    }
}
