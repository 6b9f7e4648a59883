/*
 * One screen serves both registration and e-mail sign-in, switched by the signIn flag. The flag
 * starts from the IS_LOGIN argument and flips on each tap of the login line, and showMode redraws
 * the fields for the current mode. submit checks the input locally, then calls login or register.
 * On success, signIn stores the returned user and its first profile, posts a sign-in event, closes
 * the screen and shows a who-is-watching dialog. Facebook taps are forwarded to the SDK
 * LoginButton, whose results come back through onActivityResult into the CallbackManager; a
 * successful Facebook login is logged out again and only reported.
 */
package com.telvebex.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyEditText;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.dialogs.WhoIsWatchingDialog;
import com.telvebex.android.dialogs.WhoIsWatchingRegistrationDialog;
import com.telvebex.android.model.User;
import com.telvebex.android.model.UserRequest;
import com.telvebex.android.model.UserResponse;
import com.telvebex.android.rest.RestClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Register, or sign in with e-mail and password (the "login" line switches between the two).
 * A signed-in user is kept in PreferenceHandler and asked who is watching. Facebook sign-in goes
 * through the SDK's own button; Google sign-in is not had here, and the screen says so.
 */
public class RegisterFragment extends Fragment {

    public static final String TAG = "RegisterFragment";
    /** Argument: open in sign-in mode rather than register. */
    public static final String IS_LOGIN = "isLogin";

    MyEditText emailId;
    TextInputLayout emailIdTextInput;
    ImageView back;
    ImageView centericon;
    MyTextView header;
    AppCompatImageView close;
    Toolbar toolbar;
    AppBarLayout app_bar_layout;
    MyEditText name;
    TextInputLayout name_text_input;
    MyEditText mobile_number;
    MyEditText password;
    TextInputLayout password_text_input;
    CheckBox check_box;
    MyTextView privacy_policies;
    MyTextView register_btn;
    MyTextView mErrorMessage;
    RelativeLayout mParentView;
    TextView mGradientBackground;
    MyTextView termsOfUse;
    EditText dummy_view;
    MyTextView email;
    MyTextView mobile;
    TextInputLayout mobile_number_text_input;
    RelativeLayout relative_layout2;
    CardView google;
    GradientTextView facebook;
    LoginButton loginButton;
    GradientTextView login;

    private Unbinder unbinder;
    /**
     * One manager for the fragment's whole life. onActivityResult forwards to it, so the callback
     * registered on loginButton receives the login result.
     */
    private final CallbackManager facebookCallbacks = CallbackManager.Factory.create();
    /**
     * True in sign-in mode. onCreateView resets it from the argument each time the view is
     * created, so a toggle lasts only while the current view does.
     */
    private boolean signIn;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        signIn = getArguments() != null && getArguments().getBoolean(IS_LOGIN);
        login.setOnClickListener(v -> {
            signIn = !signIn;
            showMode();
        });
        view.findViewById(R.id.forgot_password).setOnClickListener(v ->
                Helper.addFragment(getActivity(), new ForgotPasswordFragment(), ForgotPasswordFragment.TAG));
        // No Google sign-in is attempted; the tap only shows the failure text.
        google.setOnClickListener(v -> mErrorMessage.setText(R.string.google_sign_in_failed));
        facebook.setOnClickListener(v -> {
            mErrorMessage.setText("");
            // The visible Facebook control clicks the SDK button so the SDK runs its own login
            // flow; any earlier message is cleared first.
            loginButton.performClick();
        });
        // Ties the login to this fragment so the activity result is delivered to onActivityResult
        // here.
        loginButton.setFragment(this);
        loginButton.registerCallback(facebookCallbacks, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // The app's server takes no Facebook sign-in: the Facebook session is not kept.
                LoginManager.getInstance().logOut();
                mErrorMessage.setText(R.string.facebook_not_linked);
            }

            @Override
            public void onCancel() {
                mErrorMessage.setText(R.string.facebook_cancelled);
            }

            @Override
            public void onError(FacebookException error) {
                // The SDK's error message fills the format argument of the failure string.
                mErrorMessage.setText(getString(R.string.facebook_sign_in_failed, error.getMessage()));
            }
        });
        // Runs once at creation so the fields match the starting mode before any tap.
        showMode();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the Facebook manager, which routes the login result to
        // the callback registered in onCreateView.
        facebookCallbacks.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /** Sign in asks for e-mail and password; register also for the name, mobile and the terms. */
    private void showMode() {
        // One visibility value for all register-only views: GONE in sign-in mode, VISIBLE when
        // registering.
        int registerOnly = signIn ? View.GONE : View.VISIBLE;
        // The terms links have no bound field, so find looks them up under mParentView.
        for (View view : new View[]{name_text_input, mobile, mobile_number_text_input, check_box, find(R.id.terms_links)}) {
            view.setVisibility(registerOnly);
        }
        find(R.id.forgot_password).setVisibility(signIn ? View.VISIBLE : View.GONE);
        header.setText(signIn ? R.string.sign_in : R.string.register);
        register_btn.setText(signIn ? R.string.sign_in : R.string.register);
        login.setText(signIn ? R.string.new_here_register : R.string.have_account_sign_in);
        // A mode switch clears any message left over from the other mode.
        mErrorMessage.setText("");
    }

    private View find(int id) {
        return mParentView.findViewById(id);
    }

    /**
     * Routes taps by view id; any other id does nothing.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.close:
                getParentFragmentManager().popBackStack();
                break;
            case R.id.terms_of_use:
                MePageFragment.openPage(this, "terms");
                break;
            case R.id.privacy_policies:
                MePageFragment.openPage(this, "privacy");
                break;
            case R.id.register_btn:
                submit();
                break;
            default:
                break;
        }
    }

    /** The app's own checks first, then the server's answer. */
    private void submit() {
        String mail = emailId.getText().toString().trim();
        String secret = password.getText().toString();
        UserRequest request = new UserRequest().setEmail(mail).setPassword(secret);
        // Order matters. The e-mail check runs in both modes, and sign-in then only needs a
        // non-empty password. Registration additionally needs a name, a password of at least 6
        // characters and the ticked terms box. For example, a 5-character password passes sign-in
        // but fails registration.
        if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            mErrorMessage.setText(R.string.enter_valid_email);
        } else if (signIn && secret.isEmpty()) {
            mErrorMessage.setText(R.string.password_empty);
        } else if (signIn) {
            signIn(new RestClient(getActivity()).getApiService().login(request), new WhoIsWatchingDialog());
        } else if (TextUtils.isEmpty(name.getText().toString().trim())) {
            mErrorMessage.setText(R.string.name_empty);
        } else if (secret.length() < 6) {
            mErrorMessage.setText(R.string.password_too_short);
        } else if (!check_box.isChecked()) {
            mErrorMessage.setText(R.string.accept_terms_first);
        } else {
            // Name and mobile are added only for registration, and the mobile may be empty.
            request.setName(name.getText().toString().trim()).setMobile(mobile_number.getText().toString().trim());
            // WhoIsWatchingRegistrationDialog is passed where a WhoIsWatchingDialog is expected,
            // so it is a subtype of it.
            signIn(new RestClient(getActivity()).getApiService().register(request), new WhoIsWatchingRegistrationDialog());
        }
    }

    /** Keeps the user the call signs in, closes this screen and asks who is watching. */
    private void signIn(Observable<UserResponse> call, WhoIsWatchingDialog whoIsWatching) {
        Helper.callServer(this, call, answer -> {
            User user = answer.getData();
            PreferenceHandler.setUser(getActivity(), user);
            // Takes the first profile, so the answer's user must hold at least one profile, or
            // get(0) throws.
            PreferenceHandler.setProfile(getActivity(), user.getProfiles().get(0));
            // The home pages hear that the user signed in (HomePageItemsFragment.onMessageEvent).
            EventBus.getDefault().post(true);
            getParentFragmentManager().popBackStack();
            // The dialog is shown on the parent's manager because this fragment has just been
            // popped.
            whoIsWatching.show(getParentFragmentManager(), WhoIsWatchingDialog.TAG);
        }, message -> mErrorMessage.setText(message));
    }
}
