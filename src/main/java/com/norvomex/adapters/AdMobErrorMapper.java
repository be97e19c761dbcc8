package com.norvomex.adapters;

import android.content.Context;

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
        this.context = context.getApplicationContext();
    }

    public static String map(int errorCode) {
        switch (errorCode) {
            case 0:
                return "internal_error";
            case 1:
                return "invalid_request";
            case 2:
                return "network_error";
            case 3:
                return "no-fill";
            default:
                return "other";
        }
    }
}
