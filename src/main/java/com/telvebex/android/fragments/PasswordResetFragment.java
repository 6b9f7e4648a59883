/*
 * Takes a new password twice and sends it to the server's resetPassword call, together with the
 * reset token given to newInstance. ChangePasswordFragment.checkNewPassword checks both values
 * first and receives both input layouts; the server is called only when it returns true. On
 * success a toast asks the user to sign in. The back stack is then popped up to and including the
 * ForgotPasswordFragment entry, so this screen and the forgot-password screen close together.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
 * Reset password, opened by the reset link: the new password twice. Done, it returns to the
 * sign-in screen that the forgotten password was asked from.
 */
public class PasswordResetFragment extends Fragment {

    public static final String TAG = "PasswordResetFragment";

    MyEditText password;
    MyEditText confirmPassword;
    GradientTextView resetButton;
    TextInputLayout password_text_input;
    TextInputLayout password__confirm_text_input;
    MyTextView mHeader;
    Toolbar mToolbar;
    AppBarLayout mAppBarLayout;
    AppCompatImageView mClose;
    ImageView mBack;

    private Unbinder unbinder;

    public static PasswordResetFragment newInstance(String resetToken) {
        PasswordResetFragment fragment = new PasswordResetFragment();
        Bundle args = new Bundle();
        // requireArguments in the click handler reads this key. The fragment must therefore be
        // built through newInstance, or the tap throws.
        args.putString("reset_token", resetToken);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_reset, container, false);
        unbinder = ButterKnife.bind(this, view);
        mHeader.setText(R.string.reset_password);
        mBack.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        mClose.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        resetButton.setOnClickListener(v -> {
            String newPassword = password.getText().toString();
            // Error display for invalid input is left to checkNewPassword, which holds the
            // layouts. A false result ends the tap without any request.
            if (ChangePasswordFragment.checkNewPassword(password_text_input, newPassword,
                    password__confirm_text_input, confirmPassword.getText().toString())) {
                UserRequest request = new UserRequest().setResetToken(requireArguments().getString("reset_token")).setPassword(newPassword);
                Helper.callServer(this, new RestClient(getActivity()).getApiService().resetPassword(request), answer -> {
                    Helper.showToast(getActivity(), getString(R.string.password_reset_sign_in));
                    // An inclusive pop by tag removes the ForgotPasswordFragment entry and
                    // everything above it. If no entry has that tag, nothing is popped.
                    getParentFragmentManager().popBackStack(ForgotPasswordFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }, message -> password_text_input.setError(message));
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
