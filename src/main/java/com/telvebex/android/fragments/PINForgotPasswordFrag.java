/*
 * Reuses the parental control screen and changes only its message, which asks for the account
 * password.
 */
package com.telvebex.android.fragments;

import com.telvebex.android.R;

/**
 * Forgot the parental PIN: the account password lets the user set a new PIN.
 */
public class PINForgotPasswordFrag extends ParentalControlFragment {

    public static final String TAG = "PINForgotPasswordFrag";

    @Override
    int messageText() {
        return R.string.password_for_new_pin;
    }
}
