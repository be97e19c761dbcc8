/*
 * Holds shared ad-name and preference-key strings and decides whether ads may be shown, based on
 * the referral code from TZDetector or on a level count kept in default shared preferences.
 */
package com.gallario.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gallario.service.TZDetector;

public class Global {

    public static String VIDEO_RWAD = "videorwad";
    public static String LEVEL = "level";
    public static String INTERSTITIAL = "interstitial";
    public static String LEVEL_SAVED_KEY = "levelsaved";
    public static int TIME_SHOW = 4;

    /**
     * Returns true whenever a referral code is present; otherwise it returns true only when the
     * stored level is at least 5. A missing key counts as level 0 and gives false, while a stored
     * 5 or 7 gives true.
     */
    public static boolean isValidShowAds(Context context){
        String code = TZDetector.getRefCode(context);
        if (code != null) {
            return true;
        }else{
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            int savedLevel = 0;
            if (preferences.contains(LEVEL_SAVED_KEY)){
                savedLevel = preferences.getInt(LEVEL_SAVED_KEY,0);
            }
            if(savedLevel >= 5){
                return true;
            }
        }
        return false;
    }
}
