/*
 * Probes the classpath and the device for playback support. Two private checks try to load a class
 * by name. Two checks scan MediaCodecList for a decoder of one audio MIME type. A context-based
 * check reads the encodings of the audio output devices through contains. The methods share no
 * state and recompute their answer on every call. The codec and device checks return false below
 * the API level they use. The two isDolbyAtmosSupported overloads are instance methods, so callers
 * need a Utils object for them, unlike isDolby51Supported and contains.
 */
package com.lansarex.ott.instaplaysdk;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Log;

public class Utils {

    /**
     * Returns true if okhttp dependency is found on classpath.
     *
     * @return {@code true} if found, {@code false} otherwise.
     */
    private static boolean hasOKHttpOnClasspath() {
        // Loading succeeds only if the named class is present. Failure prints the stack trace and
        // falls through to false, so no exception reaches the caller.
        try {
            Class.forName("com.squareup.okhttp3.OkHttpClient");
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true if Google VR dependency is found on classpath.
     *
     * @return {@code true} if found, {@code false} otherwise.
     */
    private static boolean hasGoogleVrClasspath() {
        // Same pattern as the OkHttp check: a successful Class.forName gives true, and a
        // ClassNotFoundException is printed and gives false.
        try {
            Class.forName("com.google.vr.sdk.widgets");
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /* checking if a decoder supports Dolby AC4 or not */
    public final boolean isDolbyAtmosSupported() {
        // Reports whether any decoder lists the audio/ac4 MIME type, compared without regard to
        // case. Below Lollipop the scan is skipped and false is returned.
        boolean hasDolbyAtmos = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecList mcl = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] mInfo = mcl.getCodecInfos(); //all codecs available
            for (MediaCodecInfo info : mInfo) {
                if (info.isEncoder()) {
                    continue; //only decoders are of interest
                }
                String[] types = info.getSupportedTypes(); //all formats of mime types
                for (String s : types) {
                    if (s.equalsIgnoreCase("audio/ac4")) {
                        hasDolbyAtmos = true;
                        break;
                    }
                }
                // The inner break only leaves the MIME loop, so this second break stops the codec
                // scan at the first match.
                if (hasDolbyAtmos) {
                    break;
                }
            }
        }
        return hasDolbyAtmos;
    }

    /* checking if a decoder supports Dolby Digital Plus (E-AC3) or not */
    public final static boolean isDolby51Supported() {
        // Same scan as the ac4 check but for audio/eac3, and static.
        boolean hasDolby51 = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecList mcl = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] mInfo = mcl.getCodecInfos(); //all codecs available
            for (MediaCodecInfo info : mInfo) {
                if (info.isEncoder()) {
                    continue; //only decoders are of interest
                }
                String[] types = info.getSupportedTypes(); //all formats of mime types
                for (String s : types) {
                    if (s.equalsIgnoreCase("audio/eac3")) {
                        hasDolby51 = true;
                        break;
                    }
                }
                if (hasDolby51) {
                    break;
                }
            }
        }
        return hasDolby51;
    }

    public final boolean isDolbyAtmosSupported(android.content.Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Also needs API 23 or higher. It scans the output devices and keeps flags from the
            // last HDMI device and the last built-in speaker it sees.
            final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            final AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);

            boolean isHdmiConnected = false;
            boolean isHdmiEac3JocSupported = false;
            boolean isTvSpeakerEac3JocSupported = false;
            boolean isTvSpeakerEac3Supported = false;

            for (AudioDeviceInfo device : audioDevices) {
                switch (device.getType()) {
                    case AudioDeviceInfo.TYPE_HDMI:
                        isHdmiConnected = true;
                        isHdmiEac3JocSupported = contains(device.getEncodings(), AudioFormat.ENCODING_E_AC3_JOC);
                        break;
                    case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                        isTvSpeakerEac3JocSupported = contains(device.getEncodings(), AudioFormat.ENCODING_E_AC3_JOC);
                        isTvSpeakerEac3Supported = contains(device.getEncodings(), AudioFormat.ENCODING_E_AC3);
                        break;
                }
            }
            // Logs through Log directly, not L, so this line is printed whatever L.isDebug is set
            // to.
            Log.d("PlaybackCapabilities", "isHdmiConnected: " + isHdmiConnected + " \n " +
                    "isHdmiEac3JocSupported: " + isHdmiEac3JocSupported + " \n " +
                    " isTvSpeakerEac3Supported: " + isTvSpeakerEac3Supported + " \n " +
                    " isTvSpeakerEac3JocSupported: " + isTvSpeakerEac3JocSupported + " \n");
            // With HDMI connected, the answer needs both HDMI E-AC3 JOC and speaker E-AC3. Without
            // HDMI, it needs only speaker E-AC3 JOC. Example: HDMI connected with JOC, speaker
            // without E-AC3, gives false. No HDMI and speaker with JOC gives true.
            if (isHdmiConnected ? isHdmiEac3JocSupported && isTvSpeakerEac3Supported : isTvSpeakerEac3JocSupported)
                return true;
        }
        return false;
    }

    /**
     * Uses a plain loop, since IntStream needs API 24 and callers reach this from API 23.
     */
    public static boolean contains(int[] array, final int value) {
        // A linear scan that stops at the first equal element. An empty array gives false.
        for (int i : array) {
            if (i == value) {
                return true;
            }
        }
        return false;
    }
}
