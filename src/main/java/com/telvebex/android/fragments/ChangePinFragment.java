/*
 * Reuses CreatePinFragment's step flow with three steps: the current PIN, the new PIN and the new
 * PIN again, so entered.get(0) always holds the current PIN. The request carries that old PIN in
 * place of the account password. A new PIN equal to the current one is refused before anything is
 * sent. A visible "forgot PIN" link swaps this page for the password-based reset.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.model.UserRequest;

/**
 * Changes the parental PIN: the current PIN, which the server checks, then the new one twice;
 * "forgot PIN" sets a new one with the account password instead.
 */
public class ChangePinFragment extends CreatePinFragment {

    public static final String TAG = "ChangePinFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base hides forgotPin in its onCreateView, so it is shown only after super returns.
        forgotPin.setVisibility(View.VISIBLE);
        forgotPin.setOnClickListener(v -> {
            // This page is popped before the reset page is added, so back from the reset page does
            // not lead here again.
            getParentFragmentManager().popBackStack();
            Helper.addFragment(getActivity(), new PINForgotPasswordFrag(), PINForgotPasswordFrag.TAG);
        });
        return view;
    }

    @Override
    int headerText() {
        return R.string.change_pin;
    }

    @Override
    int[] steps() {
        return new int[]{R.string.enter_current_pin, R.string.enter_new_pin, R.string.confirm_new_pin};
    }

    @Override
    UserRequest request(String pin, String confirmPin) {
        // The base passes the last two entries as pin and confirmPin, that is entries 1 and 2;
        // entry 0 is the current PIN.
        return new UserRequest().setOldPin(entered.get(0)).setPin(pin, confirmPin);
    }

    @Override
    int refused(String newPin) {
        // With current "1234" and new "1234" this returns new_pin_same_as_old, and the base then
        // clears every entry and starts from the current-PIN step.
        return newPin.equals(entered.get(0)) ? R.string.new_pin_same_as_old : 0;
    }
}
