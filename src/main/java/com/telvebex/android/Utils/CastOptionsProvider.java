/*
 * Supplies the Cast framework's options: a fixed receiver application ID, built fresh on each
 * call, and a null list of additional session providers.
 */
package com.telvebex.android.Utils;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        CastOptions options = new CastOptions.Builder()
                .setReceiverApplicationId("YOUR_RECEIVER_APP_ID").build();
        return options;
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
