/*
 * Leads the user through a short list of PIN steps using one four-digit field: each Continue tap
 * stores the typed PIN in entered, clears the field and shows the next step's prompt. After the
 * last step, the last two entries must match and pass refused before request builds the call,
 * which then gets the session token and goes to the parental-PIN endpoint. Subclasses change the
 * header, the steps, the request and the refusal rule. A mismatch, a refusal or a server error
 * clears every entry and starts again at the first step, while a success stores the returned user
 * and pops the page.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.poovam.pinedittextfield.LinePinField;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.UserRequest;
import com.telvebex.android.rest.RestClient;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the parental PIN: four digits, then the same again. PINs that differ are refused and
 * asked anew; the server takes the PIN with the account password checked before.
 */
public class CreatePinFragment extends Fragment {

    public static final String TAG = "CreatePinFragment";

    ImageView categoryBackImg;
    TextView categoryGradBack;
    ImageView back;
    MyTextView header;
    AppCompatImageView close;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    LinePinField mOtpInputText;
    LinearLayout fourDigitContainer;
    GradientTextView continueToParent;
    GradientTextView message;
    GradientTextView forgotPin;

    private Unbinder unbinder;
    /** The PINs entered so far, one a step. */
    final List<String> entered = new ArrayList<>();

    /**
     * The account password, checked before this page opens, travels in the arguments and is read
     * only when request builds the call.
     */
    public static CreatePinFragment newInstance(String password) {
        CreatePinFragment fragment = new CreatePinFragment();
        Bundle args = new Bundle();
        args.putString("password", password);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_pin, container, false);
        unbinder = ButterKnife.bind(this, view);
        header.setText(headerText());
        // Hidden here; a subclass that wants the link shows it after calling this method.
        forgotPin.setVisibility(View.GONE);
        back.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        close.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        continueToParent.setOnClickListener(v -> next());
        // The prompt for step 0; next moves it forward.
        message.setText(steps()[0]);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    int headerText() {
        return R.string.create_pin;
    }

    /** What each step asks for; the last two are the new PIN and the same again. */
    int[] steps() {
        return new int[]{R.string.enter_new_pin, R.string.confirm_new_pin};
    }

    /** The request that sets the new PIN. */
    UserRequest request(String pin, String confirmPin) {
        return new UserRequest().setPassword(requireArguments().getString("password")).setPin(pin, confirmPin);
    }

    /** Keeps the step's PIN and asks the next, or sends them all. */
    private void next() {
        String pin = mOtpInputText.getText().toString();
        // Anything other than exactly four characters leaves the step unchanged and adds nothing,
        // so "123" is simply asked for again.
        if (pin.length() != 4) {
            message.setText(R.string.enter_four_digits);
            return;
        }
        entered.add(pin);
        // Cleared so that the next step starts with an empty field.
        mOtpInputText.setText("");
        int[] steps = steps();
        // With two steps, after the first PIN the size is 1 and steps[1], confirm_new_pin, is
        // shown; after the second PIN the size equals the length and the checks follow.
        if (entered.size() < steps.length) {
            message.setText(steps[entered.size()]);
            return;
        }
        // Counted from the end, so a subclass with extra leading steps still compares its last
        // two: with three steps, entries 1 and 2.
        String newPin = entered.get(steps.length - 2);
        String confirmPin = entered.get(steps.length - 1);
        if (!newPin.equals(confirmPin)) {
            startAgain(getString(R.string.pins_do_not_match));
        } else if (refused(newPin) != 0) {
            // refused is called twice, once to test the PIN and once for the message; a nonzero
            // result is a string resource id.
            startAgain(getString(refused(newPin)));
        } else {
            // The session token is added after request returns, so a subclass's request need not
            // set it.
            UserRequest request = request(newPin, confirmPin).setAuthToken(PreferenceHandler.getSessionId(getActivity()));
            // A server error message goes to startAgain, so it shows above the first step's prompt
            // and every entry is dropped.
            Helper.callServer(this, new RestClient(getActivity()).getApiService().setParentalPin(request), answer -> {
                // The answer's data is stored as the current user.
                PreferenceHandler.setUser(getActivity(), answer.getData());
                Helper.showToast(getActivity(), getString(R.string.pin_set));
                getParentFragmentManager().popBackStack();
            }, this::startAgain);
        }
    }

    /** Why the new PIN is refused before it is sent, or 0. */
    int refused(String newPin) {
        // The base refuses no PIN; 0 means that nothing is refused.
        return 0;
    }

    private void startAgain(String reason) {
        // Every entry is dropped, so the whole step sequence runs again.
        entered.clear();
        // The reason goes on its own line above the first step's prompt.
        message.setText(reason + "\n" + getString(steps()[0]));
    }
}
