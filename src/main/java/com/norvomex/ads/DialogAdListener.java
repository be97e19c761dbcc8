/*
 * Ad callback for the dialog whose only effect is recording when an ad closes, in a timestamp
 * shared through AdDialog.
 */
package com.norvomex.ads;

import com.norvomex.ads.api.AdCloseListener;
import com.norvomex.ads.api.AdSlotInfo;
import com.norvomex.ads.api.AdType;

class DialogAdListener implements AdCloseListener {

    @Override
    public void onAdLoadSuccess(AdSlotInfo adSlotInfo) {

    }

    @Override
    public void onAdLoadFail(AdType adType) {

    }

    @Override
    public void onAdShowSuccess(AdSlotInfo adSlotInfo) {

    }

    @Override
    public void onAdShowFail(AdType adType) {

    }

    @Override
    public void onAdClicked(AdSlotInfo adSlotInfo) {

    }

    @Override
    public void onAdClosed(AdSlotInfo adSlotInfo, boolean rewarded) {
        // Stored in a static field, so every dialog instance sees the same last-close time.
        AdDialog.lastAdClosedTime = System.currentTimeMillis();

    }

    DialogAdListener(AdDialog adDialog) {

    }
}
