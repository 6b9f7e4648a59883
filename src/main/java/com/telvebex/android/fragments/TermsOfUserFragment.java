package com.telvebex.android.fragments;

import com.telvebex.android.R;

/**
 * The website's terms of use page.
 */
public class TermsOfUserFragment extends WebsiteFragment {

    @Override
    protected int pageUrl() {
        return R.string.terms_of_use_url;
    }
}
