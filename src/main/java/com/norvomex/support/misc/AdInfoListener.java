package com.norvomex.support.misc;

/**
 * Listener to get callback from ad collector.
 *
 */
public interface AdInfoListener {

    /**
     * Method called when collected info is ready.
     */
    void onAdInfoReady();
}
