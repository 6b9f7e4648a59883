/*
 * Returns a bare WebView as the fragment's whole view and loads one server page into it. The path
 * is baseUrl plus "pages/" plus the page argument. No WebViewClient is set on this view.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvebex.android.rest.RestClient;

/**
 * One of the server's pages (argument "page": help, privacy, contact, feedback, terms), in a web view.
 */
public class WebsiteFragment extends Fragment {

    public static final String PAGE = "page";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        // For example, page "help" loads baseUrl followed by "pages/help". requireArguments throws
        // when the fragment has no arguments.
        webView.loadUrl(RestClient.baseUrl() + "pages/" + requireArguments().getString(PAGE));
        return webView;
    }
}
