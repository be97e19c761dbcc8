/*
 * Checks that AdInfoHolder.refreshAdInfo does its work on the Handler it was built with. The
 * holder stores the advertising ID and the limit-tracking flag there and calls the static listener
 * on that thread. The static setResult hook on AdvertisingIdClient chooses the answer or the
 * exception.
 */
package com.norvomex.support.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInfoHolderTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> heard = new ArrayList<>();
	private HandlerThread background;
	private AdInfoHolder holder;

	@Before
	public void setUp() {
		background = new HandlerThread("adinfo");
		background.start();
		holder = new AdInfoHolder(new Handler(background.getLooper()));
		// The listener records its thread's name, so the expected "adinfo" shows that it ran on
		// the background thread.
		AdInfoHolder.listener = () -> heard.add(Thread.currentThread().getName());
	}

	@After
	public void tearDown() {
		// Both are static, so they are reset to keep one test's answer and listener out of the
		// next test.
		AdvertisingIdClient.setResult(null, null);
		AdInfoHolder.listener = null;
		background.quit();
	}

	private void refresh() {
		holder.refreshAdInfo(context);
		// Running the tasks queued on the background looper makes the refresh finish before the
		// asserts.
		shadowOf(background.getLooper()).idle();
	}

	@Test
	public void storesTheIdOnTheBackgroundHandlerAndTellsTheListener() {
		AdvertisingIdClient.setResult(new AdvertisingIdClient.Info("ad-id-1", true), null);
		refresh();
		assertEquals("ad-id-1", holder.advertisingId);
		assertTrue(holder.limitAdTracking);
		assertEquals(List.of("adinfo"), heard);
	}

	@Test
	public void repairableErrorClearsCanUseAndNoPlayServicesChangesNothing() {
		// With no result set, the ID stays null, canUse stays true and the listener is not called.
		refresh();
		assertNull(holder.advertisingId);
		assertTrue(holder.canUse);
		AdvertisingIdClient.setResult(null, new GooglePlayServicesRepairableException("update"));
		refresh();
		assertFalse(holder.canUse);
		assertTrue(heard.isEmpty());
	}
}
