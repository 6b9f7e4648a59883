package com.telvebex.android.fragments;

/**
 * The server's terms of use page ("page" argument "terms"), a website page that the screens under
 * it tell apart by its class.
 */
public class TermsOfUserFragment extends WebsiteFragment {
}
