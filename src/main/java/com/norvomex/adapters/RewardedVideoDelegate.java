/*
 * The reward state lives in the adapter's rewarded flag for one showing. shouldDisplay clears the
 * flag, completion sets it, and dismiss reads it to close with or without reward and then resets
 * it. Cache, display and click callbacks become loaded, shown and clicked. Load failures become
 * "no-fill" or "other".
 */
package com.norvomex.adapters;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.norvomex.util.Logger;

/**
 * Routes Chartboost rewarded-video callbacks to a single adapter. Here, rewarded marks a completed
 * view, not a cached ad.
 */
class RewardedVideoDelegate extends ChartboostDelegate
{

  private static final String TAG = "Adapter-Chartboost-Rewarded";

  final ChartboostRewardedAdapter adapter;

  RewardedVideoDelegate(final ChartboostRewardedAdapter adapter)
  {
    super();
    this.adapter = adapter;
  }

  @Override
  public boolean shouldDisplayRewardedVideo(final String location)
  {
    Logger.debug(TAG, "shouldDisplayRewardedVideo()");
    // Clearing the flag here stops a completion from an earlier showing from carrying over into
    // this one.
    adapter.rewarded = false;
    return true;
  }

  @Override
  public void didCompleteRewardedVideo(final String location, final int reward)
  {
    Logger.debug(TAG, "didCompleteRewardedVideo()");
    // The reward amount is ignored; only the fact that the video completed matters.
    adapter.rewarded = true;
  }

  @Override
  public void didDisplayRewardedVideo(final String location)
  {
    Logger.debug(TAG, "didDisplayRewardedVideo()");
    adapter.notifyShown();
  }

  @Override
  public void didDismissRewardedVideo(String location)
  {
    Logger.debug(TAG, "didDismissRewardedVideo()");
    // If the video completed and was then dismissed, the adapter closes with reward. A dismiss
    // before any completion callback closes with false.
    if (this.adapter.rewarded)
    {
      this.adapter.rewarded = false;
      this.adapter.notifyClosed(true);
      return;
    }
    this.adapter.notifyClosed(false);

  }

  @Override
  public void didCloseRewardedVideo(String location)
  {
    // Close is only logged here. As with interstitials, dismiss sends the close notification.
    Logger.debug(TAG, "didCloseRewardedVideo()");
  }

  @Override
  public void didCacheRewardedVideo(String location)
  {
    Logger.debug(TAG, "didCacheRewardedVideo()");
    this.adapter.notifyLoaded();
  }

  @Override
  public void didClickRewardedVideo(String location)
  {
    Logger.debug(TAG, "didClickRewardedVideo()");
    this.adapter.notifyClicked();
  }

  @Override
  public void willDisplayVideo(String location)
  {
    Logger.debug(TAG, "willDisplayVideo()");
  }

  @Override
  public void didFailToLoadRewardedVideo(String location,
                                         CBError.CBImpressionError error)
  {
    Logger.warn(TAG, "[Chartboost] Loading reward as error: didFailToLoadRewardedVideo()" +
        error);
    this.adapter.notifyLoadFailed(error == CBError.CBImpressionError.NO_AD_FOUND ? "no-fill" : "other");
  }

}
