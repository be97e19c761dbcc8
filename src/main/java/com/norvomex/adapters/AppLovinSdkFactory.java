/*
 * Prepares an AppLovin SDK instance for an ad slot: privacy flags are written from the slot's
 * state first, then settings are built and the shared instance is fetched. It also turns AppLovin
 * numeric error codes into reason strings.
 */
package com.norvomex.adapters;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.norvomex.ads.api.AdSlot;

class AppLovinSdkFactory {

    static synchronized AppLovinSdk createSdk(AdSlot adSlot, String sdkKey) {
        applyPrivacySettings(adSlot);
        AppLovinSdkSettings settings = new AppLovinSdkSettings();
        // Test ads are on exactly when adSlot.isFailed() is true.
        settings.setTestAdsEnabled(adSlot.isFailed());
        return AppLovinSdk.getInstance("", settings, adSlot.getContext());
    }

    private static void applyPrivacySettings(AdSlot adSlot) {
        Context context = adSlot.getContext();
        // A ready slot is marked not age-restricted; otherwise consent is set to false and the
        // user is marked age-restricted.
        if (adSlot.isReady()) {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context);
        } else {
            AppLovinPrivacySettings.setHasUserConsent(false, context);
            AppLovinPrivacySettings.setIsAgeRestrictedUser(true, context);
        }
    }

    public static final String mapErrorCode(int errorCode) {
        switch (errorCode) {
            case -1: {
                return "unspecified_error";
            }

            case -22: {
                return "sdk_disabled";
            }

            case -102: {
                return "fetch_ad_timeout";
            }

            case -103: {
                return "no_network";
            }

            case -6: {
                return "unable_to_render_ad";
            }
            case -7: {
                return "invalid_zone";
            }
            case 204: {
                return "no-fill";
            }

            // Any unlisted code, for example 5, falls through to "unknow"; 204 gives "no-fill".
            default:
                return "unknow";
        }
    }
}
