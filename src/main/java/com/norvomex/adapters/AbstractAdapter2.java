/*
 * Base adapter that passes its constructor arguments and its load call straight through to
 * AbstractAd, adding no behavior of its own.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import com.norvomex.ads.api.AdType;

public abstract class AbstractAdapter2 <T extends AbstractAd.AdConfig> extends AbstractAd<T> {

    public AbstractAdapter2(Context context, String placementId, AdType adType) {
        super(context, placementId, adType);
    }

    /**
     * The listener reaches AbstractAd.load unchanged.
     */
    @Override
    public void load(Activity activity, AdListener2 listener) {
        super.load(activity, listener);
    }
}
