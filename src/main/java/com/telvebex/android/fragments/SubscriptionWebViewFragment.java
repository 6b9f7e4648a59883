/*
 * Shows the plans page in a WebView inside this fragment's own layout, with a header and back and
 * close controls. The URL is RestClient.baseUrl plus "pages/plans". It always carries the opening
 * screen, and it carries the session id only when the caller's "isLoggedIn" argument is true.
 */
package com.telvebex.android.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvebex.android.R;
import com.telvebex.android.rest.RestClient;
import com.telvebex.android.Utils.PreferenceHandler;

/**
 * The plans page, the server's, in a web view (arguments "fromwhere", the screen it was opened
 * from, and "isLoggedIn"). Billing is the server's too: the app learns of a plan bought there
 * from the user's details when the page is closed.
 */
public class SubscriptionWebViewFragment extends Fragment {

    public static final String TAG = "SubscriptionWebViewFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription_web_view, container, false);
        ((TextView) view.findViewById(R.id.header)).setText(R.string.view_plans);
        // Back and close do the same thing: each pops the parent manager's back stack, which
        // removes this page.
        view.findViewById(R.id.back).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        view.findViewById(R.id.close).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        // requireArguments throws IllegalStateException if the fragment was added without
        // arguments.
        Bundle args = requireArguments();
        Uri.Builder plans = Uri.parse(RestClient.baseUrl() + "pages/plans").buildUpon()
                .appendQueryParameter("fromwhere", args.getString("fromwhere", ""));
        // Only the caller's flag is checked here, not PreferenceHandler. The session id is then
        // read from preferences and added as auth_token.
        if (args.getBoolean("isLoggedIn")) {
            plans.appendQueryParameter("auth_token", PreferenceHandler.getSessionId(getActivity()));
        }
        WebView webView = view.findViewById(R.id.web_view);
        // Without a WebViewClient, link taps would leave this WebView and go to another app; with
        // one they load inside it.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(plans.build().toString());
        return view;
    }
}
