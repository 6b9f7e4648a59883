/*
 * Shows the no-internet screen with a retry button. A tap checks the connection at that moment. If
 * the device is online, the screen leaves the back stack. If not, a toast shows the stored
 * please-check-your-internet text.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvebex.android.BroadcastReciver.NetworkChangeReceiver;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandlerForText;

/**
 * The no-internet screen, over the main screen's content while the connection is gone
 * (NetworkChangeReceiver puts it there): retry takes it away once the device is online again.
 */
public class InternetUpdateFragment extends Fragment {

    public static final String TAG = "InternetUpdateFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_internet_update, container, false);
        view.findViewById(R.id.retry).setOnClickListener(v -> {
            // Checked at the tap, not watched, so reconnecting does nothing until retry is
            // pressed.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                // Pops whatever is on top of the parent back stack, which is this screen when it
                // is shown.
                getParentFragmentManager().popBackStack();
            } else {
                Helper.showToast(getActivity(), PreferenceHandlerForText.getPleaseCheckYourInternetText(getActivity()), R.drawable.ic_cross);
            }
        });
        return view;
    }
}
