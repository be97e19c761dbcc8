/*
 * Base class for banner ad adapters that build their own view through createView and track how
 * long the banner has been visible. A stopwatch starts after the parent's display runs. It is
 * paused in onStop and reset in onPause, so getElapsedTime gives visible time since the last
 * display or pause. The smart-banner flag is read from a boolean resource when the adapter is
 * constructed. show does nothing here; banners appear through display, into the container set with
 * setContainer.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvomex.ads.api.AdType;
import com.norvomex.support.misc.StopwatchTimer;

import res.R;

public abstract class AbstractBannerAdapter<T extends AbstractAd.AdConfig> extends AbstractAd<T> {
    /**
     * Default getHeight result, meaning the subclass gives no fixed height.
     */
    public static int UNSET_VALUE = -1;
    public static int AUTO_VALUE = -2;
    protected ViewGroup container;
    private boolean smartBannerEnabled = true;
    private StopwatchTimer visibilityTimer =  new StopwatchTimer(this.getClass().getSimpleName());

    public abstract View createView();

    public int getHeight() {
        return UNSET_VALUE;
    }

    public AbstractBannerAdapter(Context context, String id, AdType unitType) {
        super(context, id, unitType);
        // The field's initial true is always replaced by the resource value here.
        this.smartBannerEnabled = context.getResources().getBoolean(R.bool.isSmartBannerEnabled);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.visibilityTimer.pause();
    }

    public long getElapsedTime() {
        return this.visibilityTimer.getElapsedMillis();
    }

    public boolean isAutoHeight() {
        return false;
    }

    public boolean isSmartBannerEnabled() {
        return this.smartBannerEnabled;
    }

    @Override
    public void show(Activity activity){
    }

    @Override
    public void display(Activity ctx, AdListener2 adListener) {
        super.display(ctx, adListener);
        this.visibilityTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.visibilityTimer.reset();
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
