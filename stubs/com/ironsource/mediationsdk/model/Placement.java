// Stand-in for IronSource's rewarded placement (com.ironsource.mediationsdk.model.Placement),
// handed to onRewardedVideoAdRewarded.
package com.ironsource.mediationsdk.model;

public class Placement {
}
