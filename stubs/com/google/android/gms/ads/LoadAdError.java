package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' load error (not served here): its code and message. */
public final class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Gives "code: message", while the SDK's LoadAdError gives a JSON text of the error
        // instead.
        return code + ": " + message;
    }
}
