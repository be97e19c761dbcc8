/*
 * Runs the example host through its lifecycle against the example's local service. Setting up
 * HostActivity loads the grid and caches the promotion model and the icon creative, and the
 * creative path then resolves to a local file. A purchase with no result queued ends CANCELED on
 * the shared EventBus, and after destroy billing refuses purchases.
 */
package com.norvomex.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norvomex.ad.model.ModelCache;
import com.norvomex.ad.model.PromotionConfig;
import com.norvomex.billing.SubscriptionRequest;
import com.norvomex.event.EventBus;
import com.norvomex.IvySdk;
import com.norvomex.PromoteTesting;
import com.norvomex.networks.NetworkCallback;
import com.norvomex.networks.grid.GridManager;
import com.norvomex.service.SdkService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void hostLifecycleLoadsTheGridAndCreativesAndDrivesBilling() throws Exception {
		SdkService service = RunExample.startService(RuntimeEnvironment.getApplication());
		List<String> purchases = new ArrayList<>();
		// Listens on the shared EventBus instance, where the host's billing posts its purchase
		// requests.
		EventBus.getInstance().addListener(-202, (id, data) -> purchases.add(String.valueOf(((SubscriptionRequest) data).getState())));

		ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
		// The grid is loaded by the time setup returns, while the icon download has to be waited
		// for.
		assertTrue(GridManager.getGridJson().has("native"));
		RunExample.awaitIcon(service);
		assertNotNull(GridManager.getTimestamp(host.get()));
		assertTrue(new ModelCache(host.get()).getModel(PromotionConfig.class).apps.has("1"));

		List<String> paths = new ArrayList<>();
		IvySdk.getCreativePath(RunExample.iconUrl(service), new NetworkCallback() {
			public void onFinished() { paths.add("finished"); }
			public void onResult(String result) { paths.add(result); }
		});
		PromoteTesting.waitFor(() -> !paths.isEmpty());
		assertTrue(new File(paths.get(0)).isFile());

		HostActivity activity = host.get();
		assertTrue(activity.billing.purchase("coins", "dp"));
		// Completes the purchase with request code 10001 and no data, and no purchase result is
		// queued, so the expected state is CANCELED.
		activity.onActivityResult(10001, Activity.RESULT_OK, null);
		PromoteTesting.waitFor(() -> !purchases.isEmpty());
		assertEquals("CANCELED", purchases.get(0));

		host.pause().stop().destroy();
		// Once the host is destroyed, purchase returns false.
		assertFalse(activity.billing.purchase("coins", "dp"));
		service.stop();
	}
}
