/*
 * Asks for the account password for parental control and sends it to the server in one of two
 * ways, chosen by the turnOff argument that newInstance stores. With turnOff, the password goes to
 * setParentalPin with an empty PIN. The returned user replaces the stored one and the screen
 * closes. Otherwise verifyPassword checks the password, and on success this screen is replaced by
 * CreatePinFragment, which carries the same password. A server error is shown on the password
 * field.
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
 * Parental control: the account password, checked by the server, lets the user set the parental
 * PIN (the PIN screen comes next) or, when turning parental control off, removes it.
 */
public class ParentalControlFragment extends Fragment {

    public static final String TAG = "ParentalControlFragment";
    /**
     * Bundle key written by newInstance and read in onCreateView. A fragment created without
     * arguments counts as turnOff false.
     */
    private static final String TURN_OFF = "turnOff";

    ImageView categoryBackImg;
    TextView categoryGradBack;
    ImageView back;
    MyTextView header;
    AppCompatImageView close;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    TextInputLayout passwordTextInput;
    GradientTextView forgotPwd;
    GradientTextView continueToParent;
    MyEditText meEditText;
    GradientTextView message;

    private Unbinder unbinder;

    public static ParentalControlFragment newInstance(boolean turnOff) {
        ParentalControlFragment fragment = new ParentalControlFragment();
        Bundle args = new Bundle();
        args.putBoolean(TURN_OFF, turnOff);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parental_control, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Missing arguments select the set-PIN path, so a bare constructor call still gives a
        // working screen.
        boolean turnOff = getArguments() != null && getArguments().getBoolean(TURN_OFF);
        header.setText(R.string.parental_control);
        // messageText supplies the prompt only for the set-PIN path; the turn-off prompt is fixed
        // here.
        message.setText(turnOff ? R.string.password_to_turn_off_parental : messageText());
        back.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        close.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        forgotPwd.setOnClickListener(v -> Helper.addFragment(getActivity(), new ForgotPasswordFragment(), ForgotPasswordFragment.TAG));
        continueToParent.setOnClickListener(v -> {
            // The text is read at tap time. The same value is sent to the server and, on the
            // set-PIN path, handed on to CreatePinFragment.
            String password = meEditText.getText().toString();
            UserRequest request = new UserRequest().setAuthToken(PreferenceHandler.getSessionId(getActivity())).setPassword(password);
            if (turnOff) {
                // Two empty strings for setPin are what this path sends to remove the PIN. The
                // user in the answer is stored so that the local state matches the server's before
                // the screen pops.
                Helper.callServer(this, new RestClient(getActivity()).getApiService().setParentalPin(request.setPin("", "")), answer -> {
                    PreferenceHandler.setUser(getActivity(), answer.getData());
                    getParentFragmentManager().popBackStack();
                }, passwordTextInput::setError);
            } else {
                Helper.callServer(this, new RestClient(getActivity()).getApiService().verifyPassword(request), answer -> {
                    // Popping before adding means the PIN screen takes this screen's place instead
                    // of stacking above it.
                    getParentFragmentManager().popBackStack();
                    Helper.addFragment(getActivity(), CreatePinFragment.newInstance(password), CreatePinFragment.TAG);
                }, passwordTextInput::setError);
            }
        });
        return view;
    }

    /** What the screen asks for. */
    int messageText() {
        return R.string.password_for_parental;
    }

    @Override
    public void onDestroyView() {
        // Releases ButterKnife's view references; the bound fields must not be used after this.
        unbinder.unbind();
        super.onDestroyView();
    }
}
