/*
 * Builds the subscribe sheet from a layout and fills its title and buttons from
 * PreferenceHandlerForText. One flag, worked out once when the view is made, picks between the
 * plain subscribe texts and the subscribe-and-sign-in texts, and it also decides whether the two
 * sign-in views show. Every tap goes straight to the single BottomSheetClickListener; the sheet
 * keeps no other state. Set the listener before the sheet is shown, because each click handler
 * calls it with no check.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvebex.android.R;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.Utils.PreferenceHandlerForText;

/**
 * The sheet that offers a subscription: subscribe or cancel. When the content asks for an account
 * too (ACCESS_CONTROL_IS_LOGIN_REG) and no one is signed in, it offers sign-in ("login") and, to
 * those already subscribed, sign-in to their plan. What each choice does is the listener's.
 */
public class SubscribeBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Argument key read as a boolean in onCreateView. When there are no arguments or the key is
     * missing, it counts as false.
     */
    public static final String ACCESS_CONTROL_IS_LOGIN_REG = "ACCESS_CONTROL_IS_LOGIN_REG";

    public interface BottomSheetClickListener {
        void onLoginClicked();

        /** Sign-in by one already subscribed. */
        void onClickLogin();

        void onSubscribeClick();

        void onCancelClick();
    }

    /**
     * Held only in this field, not in the arguments, so it is gone if the system makes the sheet
     * again.
     */
    private BottomSheetClickListener listener;

    public void setBottomSheetClickListener(BottomSheetClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_subscribe, container, false);
        // Gives true only when there are arguments, the flag in them is true and PreferenceHandler
        // reports no sign-in. For example, with the flag true and a user already signed in, the
        // result is false and the plain subscribe texts are used.
        boolean loginToo = getArguments() != null && getArguments().getBoolean(ACCESS_CONTROL_IS_LOGIN_REG)
                && !PreferenceHandler.isLoggedIn(getActivity());
        ((TextView) view.findViewById(R.id.title)).setText(loginToo ? PreferenceHandlerForText.getSubscribeLoginPopup(getActivity())
                : PreferenceHandlerForText.getSubscribePopup(getActivity()));
        TextView subscribe = view.findViewById(R.id.subscribe);
        subscribe.setText(loginToo ? PreferenceHandlerForText.getSubscribeLoginPopuppos(getActivity())
                : PreferenceHandlerForText.getSubscribePopuppos(getActivity()));
        subscribe.setOnClickListener(v -> listener.onSubscribeClick());
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setText(loginToo ? PreferenceHandlerForText.getSubscribeLoginPopupnegative(getActivity())
                : PreferenceHandlerForText.getSubscribePopupnegative(getActivity()));
        cancel.setOnClickListener(v -> listener.onCancelClick());
        View login = view.findViewById(R.id.login);
        View alreadySubscribed = view.findViewById(R.id.already_subscribed);
        // GONE rather than INVISIBLE, so when loginToo is false the two sign-in views take no
        // space. Their click handlers below are still set, but they cannot be reached while the
        // views are hidden.
        login.setVisibility(loginToo ? View.VISIBLE : View.GONE);
        alreadySubscribed.setVisibility(loginToo ? View.VISIBLE : View.GONE);
        login.setOnClickListener(v -> listener.onLoginClicked());
        alreadySubscribed.setOnClickListener(v -> listener.onClickLogin());
        return view;
    }
}
