/*
 * Declares languageChanged, which each subclass must implement to reload its language-dependent
 * content.
 */
package com.telvebex.android.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base of the screens whose content is in the app's language: each reloads it in languageChanged.
 */
public abstract class UniversalFragment extends Fragment {

    protected abstract void languageChanged();
}
