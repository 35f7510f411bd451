/*
 * Stand-in for the Google Places SDK's entry point: the served SDK can't be built with Debian's aapt and
 * reaches Google's servers. initialize keeps the key and reaches nothing.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
