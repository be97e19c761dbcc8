package com.norvomex.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norvomex.IvySdk;
import com.norvomex.adevents.AdEventTracker;
import com.norvomex.billing2.BillingManager;
import com.norvomex.event.EventBus;

/**
 * The game's part: an Activity that hands its lifecycle to the SDK and uses the SDK's billing with
 * the event tracker as its sink.
 */
public class HostActivity extends Activity {

	BillingManager billing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IvySdk.onCreate(this);
		billing = new BillingManager(this, EventBus.getInstance(), new AdEventTracker(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		IvySdk.onResume(this);
	}

	@Override
	protected void onPause() {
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
