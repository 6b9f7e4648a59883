/*
 * The same dialog and flow as WhoIsWatchingDialog; only the intro string differs, through
 * introText.
 */
package com.telvebex.android.dialogs;

import com.telvebex.android.R;

/**
 * Who is watching, asked right after registering: it welcomes the new user, whose first profile
 * is picked, and offers to add the others who watch.
 */
public class WhoIsWatchingRegistrationDialog extends WhoIsWatchingDialog {

    @Override
    int introText() {
        return R.string.who_is_watching_welcome;
    }
}
