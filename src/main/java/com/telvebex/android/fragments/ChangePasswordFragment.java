/*
 * Collects the old password and a new one typed twice, checks them on the device, and only when
 * every check passes sends them with the session token to the server's change-password call.
 * onCreateView binds the views and makes back and close pop the page. onViewClicked reads the
 * three fields, sets or clears each field's error, and then decides whether to call the server. A
 * success shows a toast and pops the page, while the server's refusal becomes the old password
 * field's error, since only the server can check that password.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyEditText;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.UserRequest;
import com.telvebex.android.rest.RestClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Change password: the old one, which the server checks, and the new one twice.
 */
public class ChangePasswordFragment extends Fragment {

    public static final String TAG = "ChangePasswordFragment";

    /**
     * Views of fragment_change_password; the code here uses the header, back, close, the three
     * password fields and their input layouts.
     */
    ImageView mCategoryBackImg;
    TextView mCategoryGradBack;
    ImageView mBack;
    MyTextView mHeader;
    AppCompatImageView mClose;
    Toolbar mToolbar;
    AppBarLayout mAppBarLayout;
    MyEditText mOldPassword;
    TextInputLayout mOldPasswordInput;
    MyEditText mNewPassword;
    TextInputLayout mNewPasswordInput;
    MyEditText mConfirmNewPassword;
    TextInputLayout mConfirmPasswordInput;
    GradientTextView mConfirm;

    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // The unbinder is kept so that onDestroyView can release what this bind set up.
        unbinder = ButterKnife.bind(this, view);
        mHeader.setText(R.string.change_password);
        mBack.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        mClose.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the bindings made in onCreateView; unbinder is set only there, so this relies
        // on onCreateView having run.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Runs every check and, only when all of them pass, the server call; the errors set here stay
     * on the fields until the next tap.
     */
    void onViewClicked() {
        String oldPassword = mOldPassword.getText().toString();
        String newPassword = mNewPassword.getText().toString();
        // The old password's error is set or cleared with null on every tap, before the
        // new-password checks, so all the faults show at once and not one at a time.
        mOldPasswordInput.setError(oldPassword.isEmpty() ? getString(R.string.password_empty) : null);
        // checkNewPassword is called first and so always runs, which means its errors show even
        // when the old password is empty; the && then blocks the call when either part fails.
        if (checkNewPassword(mNewPasswordInput, newPassword, mConfirmPasswordInput, mConfirmNewPassword.getText().toString())
                && !oldPassword.isEmpty()) {
            // The session id from the preferences serves as the auth token.
            UserRequest request = new UserRequest().setAuthToken(PreferenceHandler.getSessionId(getActivity()))
                    .setOldPassword(oldPassword).setNewPassword(newPassword);
            // The first lambda runs on a successful answer; the second receives the server's
            // message, such as its refusal of the old password, and shows it under that field.
            Helper.callServer(this, new RestClient(getActivity()).getApiService().changePassword(request), answer -> {
                Helper.showToast(getActivity(), getString(R.string.password_changed));
                getParentFragmentManager().popBackStack();
            }, message -> mOldPasswordInput.setError(message));
        }
    }

    /**
     * The app's checks of a new password: six characters at least, and typed the same twice. Each
     * field tells its fault.
     */
    static boolean checkNewPassword(TextInputLayout newInput, String newPassword, TextInputLayout confirmInput, String confirm) {
        // Length is counted in chars: "abc12" has 5 and gets password_too_short, while "abc123"
        // has 6 and clears the error.
        newInput.setError(newPassword.length() < 6 ? newInput.getContext().getString(R.string.password_too_short) : null);
        // The comparison is exact and case-sensitive, and it is made even when the new password is
        // too short, so both errors can show together.
        confirmInput.setError(newPassword.equals(confirm) ? null : confirmInput.getContext().getString(R.string.passwords_do_not_match));
        // Both conditions are worked out again here and not read back from the errors; each must
        // hold for a true result.
        return newPassword.length() >= 6 && newPassword.equals(confirm);
    }
}
