/*
 * Receives ad events: id-keyed event and reward reports, error strings, and no-argument
 * notifications for failure, impression, click, close and start.
 */
package com.norvomex.ads.api;

public interface AdEventSink extends AdBase {
    void reportEvent(int appId, int userId, int slotId, int orderId, String type);
    void reportReward(int appId, int userId, int slotId, int orderId, String currency);
    void reportError(String error);
    void onFailure();
    void onImpression();
    void onClick();
    void onClose();
    void onStart();
}
