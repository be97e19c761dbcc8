package com.norvomex.support.misc;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.norvomex.util.Logger;

import java.io.IOException;

/**
 * A task to collect ads info like advertising Id and Limited Ad Tracking flag.
 *
 */
class AdInfoTask implements Runnable {

    /**
     * Callback to holder.
     */
    final AdInfoHolder owner;

    /**
     * Context used to query the advertising info.
     */
    final Context context;

    /**
     * Constructor.
     *
     * @param owner   holder
     * @param context context
     */
    AdInfoTask(AdInfoHolder owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // This call blocks on Play services, so the task belongs on a background handler and
            // not on the main thread.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // A null result keeps the previous values and skips the listener.
            if (adInfo != null) {
                owner.advertisingId = adInfo.getId();
                owner.limitAdTracking = adInfo.isLimitAdTrackingEnabled();
                Logger.debug(AdInfoHolder.TAG, "IvyAdInfo = %s", owner);

                // update listener
                if (null != AdInfoHolder.listener) {
                    // The listener is static, so one listener hears every holder; it fires only
                    // after both fields are written.
                    AdInfoHolder.listener.onAdInfoReady();
                }
            }
        } catch (GooglePlayServicesRepairableException gpsre) {
            // Only a repairable error clears canUse. IO and not-available errors leave every field
            // unchanged.
            owner.canUse = false;
        } catch (IOException ioe) {
        } catch (GooglePlayServicesNotAvailableException gpsnae) {
        }
    }

}
