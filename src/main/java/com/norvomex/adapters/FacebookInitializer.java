/*
 * Initializes Facebook Audience Network at most once per process through a single shared instance.
 */
package com.norvomex.adapters;

import android.app.Activity;

import com.facebook.ads.AudienceNetworkAds;

public class FacebookInitializer {
    private final static FacebookInitializer instance = new FacebookInitializer();
    /**
     * This flag is static and is read only inside the synchronized initialize, which locks the one
     * shared instance, so concurrent first calls cannot both initialize.
     */
    private static boolean initialized;

    public synchronized void initialize(Activity activity) {
        if (!initialized) {
            AudienceNetworkAds.initialize(activity);
            initialized = true;
        }
    }

    public static synchronized FacebookInitializer getInstance() {
        return instance;
    }

}
