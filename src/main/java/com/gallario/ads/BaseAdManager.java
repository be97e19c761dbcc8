/*
 * Forwards ad-completion notices to TZDetector.postDataWithAd, tagging each notice with an ad-name
 * constant from Global so a rewarded video can be told apart from an interstitial.
 */
package com.gallario.ads;

import android.content.Context;

import com.gallario.service.TZDetector;

public class BaseAdManager {

    public static void alertAdRWVideoFinish(Context context) {
        alertAdVideoFinish(context,Global.VIDEO_RWAD);
    }

    private static void alertAdVideoFinish(Context context, String adsName){
        TZDetector.postDataWithAd(context,adsName);
    }

    public static void alertAdInterstitialFinish(Context context){
        TZDetector.postDataWithAd(context,Global.INTERSTITIAL);
    }

}
