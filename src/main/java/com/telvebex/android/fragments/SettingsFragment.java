/*
 * Shows and edits settings kept in PreferenceHandler. showSettings is the one place that copies
 * stored values onto the views. It runs after the view is created, after a streaming choice, and
 * on every back-stack change of the parent manager. Returning from the parental, PIN or account
 * screens therefore redraws the settings from what those screens stored. The parental switch never
 * changes the setting itself. A toggle redraws the stored state and opens ParentalControlFragment,
 * set to turn parental control on if it was off and off if it was on.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;

import java.util.Arrays;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Settings: streaming quality and notifications (kept on the device), the account's state,
 * clearing the watch history, and parental control: turning it on sets a PIN, turning it off asks
 * for the account password, and "change PIN" changes it.
 */
public class SettingsFragment extends Fragment {

    public static final String TAG = "SettingsFragment";
    /**
     * Stored quality values, in the same order as the labels in R.array.streaming_qualities. A
     * label is found through the index of the stored value in this array.
     */
    private static final String[] QUALITIES = {"high", "medium", "low"};

    ImageView mCategoryBackImg;
    TextView mCategoryGradBack;
    ImageView mBack;
    MyTextView mHeader;
    AppCompatImageView mClose;
    Toolbar mToolbar;
    AppBarLayout mAppBarLayout;
    GradientTextView mStreaming;
    GradientTextView mRegisteredStatus;
    Switch mNotification;
    GradientTextView mClearWatchHistory;
    Switch mParentalControl;
    GradientTextView changePin;
    View changePinDivider;
    RelativeLayout mParentalView;

    private Unbinder unbinder;
    /**
     * Kept as a field, not a fresh lambda, so onDestroyView removes the same listener instance
     * that onCreateView added.
     */
    private final FragmentManager.OnBackStackChangedListener onScreenClosed = this::showSettings;
    private final CompoundButton.OnCheckedChangeListener onParentalControl = (button, on) -> {
        // The switch keeps the account's state until the PIN is set or removed.
        showSettings();
        // on is the switch's new state, so !on requests the turn-off flow when the switch was
        // moved off.
        Helper.addFragment(getActivity(), ParentalControlFragment.newInstance(!on), ParentalControlFragment.TAG);
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        mHeader.setText(R.string.settings);
        mNotification.setOnCheckedChangeListener((button, on) -> PreferenceHandler.setNotificationEnabled(getActivity(), on));
        changePin.setOnClickListener(v -> Helper.addFragment(getActivity(), new ChangePinFragment(), ChangePinFragment.TAG));
        // Registered on the parent manager because the screens opened from here are pushed there;
        // it is removed in onDestroyView.
        getParentFragmentManager().addOnBackStackChangedListener(onScreenClosed);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showSettings();
    }

    @Override
    public void onDestroyView() {
        getParentFragmentManager().removeOnBackStackChangedListener(onScreenClosed);
        unbinder.unbind();
        super.onDestroyView();
    }

    private void showSettings() {
        // Back-stack changes can arrive while this fragment has no view, and the bound fields are
        // then unusable.
        if (getView() == null) {
            return;
        }
        boolean loggedIn = PreferenceHandler.isLoggedIn(getActivity());
        boolean parental = PreferenceHandler.isParentalControlOn(getActivity());
        String[] qualities = getResources().getStringArray(R.array.streaming_qualities);
        // A stored quality not found in QUALITIES gives indexOf -1, and the array lookup throws,
        // so stored values must come from QUALITIES. For example, "medium" gives index 1 and the
        // second label.
        mStreaming.setText(getString(R.string.streaming_quality, qualities[Arrays.asList(QUALITIES).indexOf(PreferenceHandler.getStreamingQuality(getActivity()))]));
        mRegisteredStatus.setText(loggedIn ? getString(R.string.registered_as, PreferenceHandler.getFirstName(getActivity()))
                : getString(R.string.not_registered));
        mNotification.setChecked(PreferenceHandler.getNotificationEnabled(getActivity()));
        // Parental control is offered only to a signed-in user.
        mParentalView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // The listener is detached while the stored state is set. Otherwise setChecked would fire
        // it and open the parental screen on every redraw.
        mParentalControl.setOnCheckedChangeListener(null);
        mParentalControl.setChecked(parental);
        mParentalControl.setOnCheckedChangeListener(onParentalControl);
        changePin.setVisibility(parental ? View.VISIBLE : View.GONE);
        changePinDivider.setVisibility(parental ? View.VISIBLE : View.GONE);
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.close:
                getParentFragmentManager().popBackStack();
                break;
            case R.id.streaming:
                new AlertDialog.Builder(requireActivity())
                        .setTitle(R.string.streaming)
                        .setSingleChoiceItems(R.array.streaming_qualities,
                                Arrays.asList(QUALITIES).indexOf(PreferenceHandler.getStreamingQuality(getActivity())), (dialog, which) -> {
                                    PreferenceHandler.setStreamingQuality(getActivity(), QUALITIES[which]);
                                    showSettings();
                                    dialog.dismiss();
                                })
                        .show();
                break;
            case R.id.registered_status:
                // Signed-in users go to their account details; others go to registration.
                if (PreferenceHandler.isLoggedIn(getActivity())) {
                    Helper.addFragment(getActivity(), new AccountDetailsFragment(), AccountDetailsFragment.TAG);
                } else {
                    Helper.addFragment(getActivity(), new RegisterFragment(), RegisterFragment.TAG);
                }
                break;
            case R.id.clear_watch_history:
                MePageFragment.clearWatchHistory(this);
                break;
            default:
                // The banner, title and bars take taps too, and do nothing with them.
                break;
        }
    }
}
