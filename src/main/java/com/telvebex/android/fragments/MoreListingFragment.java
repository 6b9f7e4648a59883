package com.telvebex.android.fragments;

/**
 * The listing of a row's further items, as ListingFragment shows them.
 */
public class MoreListingFragment extends ListingFragment {
}
