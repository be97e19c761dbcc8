/*
 * A process-wide instance holds an application context set by init, and a static method maps
 * AdMob's AdRequest error codes to event labels.
 */
package com.norvomex.adapters;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Turns AdMob's load error codes into the labels the ad events carry ("no-fill" like the other
 * networks' adapters).
 */
public class AdMobErrorMapper {
    private static final AdMobErrorMapper instance = new AdMobErrorMapper();
    private Context context;

    public static AdMobErrorMapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is kept instead of the given one, so an Activity passed here is
        // not held by the static instance.
        this.context = context.getApplicationContext();
    }

    public static String map(int errorCode) {
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "internal_error";
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "invalid_request";
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "network_error";
            case AdRequest.ERROR_CODE_NO_FILL:
                return "no-fill";
            // Any code outside the four listed maps to "other", so the label is never null.
            default:
                return "other";
        }
    }
}
