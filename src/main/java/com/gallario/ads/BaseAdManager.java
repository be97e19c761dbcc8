package com.gallario.ads;

import android.content.Context;

import com.gallario.service.TZDetector;

public class BaseAdManager {

    public static void alertAdRWVideoFinish(Context c) {
        String adsType = Global.VIDEO_RWAD;
        alertAdVideoFinish(c,adsType);
    }

    private static void alertAdVideoFinish(Context c, String adsName){
        TZDetector.postDataWithAd(c,adsName);
    }

    public static void alertAdInterstitialFinish(Context c){
        TZDetector.postDataWithAd(c,Global.INTERSTITIAL);
    }

}
