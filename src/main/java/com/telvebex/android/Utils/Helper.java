package com.telvebex.android.Utils;

import android.net.Uri;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers shared by the screens.
 */
public class Helper {

    private static final String ALPHA_NUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomAlphaNumeric(int count) {
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append(ALPHA_NUMERIC.charAt(RANDOM.nextInt(ALPHA_NUMERIC.length())));
        }
        return builder.toString();
    }

    /**
     * Splits an install referrer such as "utm_source=a&utm_medium=b" into its decoded keys and
     * values. Returns null when there is no referrer.
     */
    public static Map<String, String> getReferalThingsData(String referrerUrl) {
        if (TextUtils.isEmpty(referrerUrl)) {
            return null;
        }
        Map<String, String> data = new HashMap<>();
        for (String pair : referrerUrl.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                data.put(Uri.decode(pair.substring(0, equals)), Uri.decode(pair.substring(equals + 1)));
            }
        }
        return data;
    }
}
