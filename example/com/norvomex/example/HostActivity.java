/*
 * Each lifecycle callback forwards to the matching IvySdk static entry point. onCreate also builds
 * a billing manager and an interstitial manager that share one AdEventTracker, and the
 * interstitial manager is given both a main-thread handler and a background handler.
 */
package com.norvomex.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norvomex.IvySdk;
import com.norvomex.ad.model.ModelCache;
import com.norvomex.adevents.AdEventTracker;
import com.norvomex.adevents.InterstitialAdLogger;
import com.norvomex.ads.analytics.AdAnalytics;
import com.norvomex.ads.manager.InterstitialAdManager;
import com.norvomex.ads.tracking.AdRequestTracker;
import com.norvomex.billing2.BillingManager;
import com.norvomex.event.EventBus;
import com.norvomex.support.misc.HandlerFactory;
import com.norvomex.support.provider.ContextServiceProvider;

/**
 * The game's part: an Activity that hands its lifecycle to the SDK, uses the SDK's billing with the
 * event tracker as its sink, and fetches interstitials of the grid's providers on each resume.
 */
public class HostActivity extends Activity {

	BillingManager billing;
	InterstitialAdManager interstitials;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// IvySdk.onCreate runs before the managers are built, so the SDK's static activity, MMKV
		// store and grid controller already exist when they are constructed.
		IvySdk.onCreate(this);
		AdEventTracker tracker = new AdEventTracker(this);
		billing = new BillingManager(this, EventBus.getInstance(), tracker);
		interstitials = new InterstitialAdManager(this, new ModelCache(this), new AdRequestTracker(),
				new AdAnalytics(), HandlerFactory.newMainHandler(),
				HandlerFactory.newBackgroundHandlerFor(InterstitialAdManager.class),
				new ContextServiceProvider(this), new InterstitialAdLogger(tracker));
	}

	@Override
	protected void onResume() {
		super.onResume();
		IvySdk.onResume(this);
		// The fetch comes after IvySdk.onResume, which has just recorded this Activity as the
		// SDK's current one.
		interstitials.fetch(this);
	}

	@Override
	protected void onPause() {
		// In pause and destroy the SDK is told before super, the reverse of create and resume,
		// where super runs first.
		IvySdk.onPause(this);
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		IvySdk.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		IvySdk.onDestroy(this);
		super.onDestroy();
	}
}
