/*
 * Drives GridController.reload against the service set up by PromoteTesting. A reload first
 * fetches "/grid" and hands its body to the NetworkCallback. It then fetches "/promote", decrypts
 * the answer with AesCipher and stores it both as the PromotionConfig model and in the
 * "promoteResponsedd" preference. The tests check which answers change the stored promote data and
 * fire the promote listeners, and that the grid timestamp still updates when the promote step
 * fails.
 */
package com.norvomex.networks.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;

import com.norvomex.PromoteTesting;
import com.norvomex.ad.model.ModelCache;
import com.norvomex.ad.model.PromotionConfig;
import com.norvomex.core.promote.PromoteListeners;
import com.norvomex.networks.NetworkCallback;
import com.norvomex.service.SdkService;
import com.norvomex.util.AesCipher;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridReloadTest {

	/**
	 * This is static because the class initializer registers it once and the listener outlives
	 * each test instance. start() zeroes it for each test.
	 */
	private static final AtomicInteger promoteChanges = new AtomicInteger();

	static {
		PromoteListeners.add(promoteChanges::incrementAndGet);
	}

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AtomicInteger finished = new AtomicInteger();
	private final StringBuilder results = new StringBuilder();
	private SdkService service;
	private SharedPreferences prefs;

	private final NetworkCallback callback = new NetworkCallback() {
		@Override
		public void onFinished() {
			finished.incrementAndGet();
		}

		@Override
		public void onResult(String result) {
			results.append(result);
		}
	};

	@Before
	public void start() throws Exception {
		PromoteTesting.setGrid(null);
		service = PromoteTesting.startService(activity);
		prefs = activity.getSharedPreferences("prefs", 0);
		PromoteTesting.sign(activity);
		promoteChanges.set(0);
	}

	@After
	public void stop() throws Exception {
		service.stop();
		PromoteTesting.setGrid(null);
	}

	private void reload(GridController controller) throws InterruptedException {
		controller.reload("game");
		// The reload runs on the thread held in updateThread. Waiting until that field is null
		// waits for the reload to end, whether it finished normally or threw (see the last test).
		PromoteTesting.waitFor(() -> controller.updateThread == null);
	}

	private PromotionConfig promotion() {
		return new ModelCache(activity).getModel(PromotionConfig.class);
	}

	@Test
	public void reloadFetchesTheGridAndAppliesTheDecryptedPromoteData() throws Exception {
		String data = "{\"appsss\":{\"7\":{\"appid\":7,\"package\":\"com.other.game\"}}}";
		service.put("/grid", "{\"timestamp\":5}");
		service.put("/promote", AesCipher.encrypt(activity, data));
		GridController controller = new GridController(activity, callback);
		assertEquals(0, promotion().apps.length());

		reload(controller);

		// Request 0 is the grid and request 1 the promote data. The promote request carries the
		// "game" passed to reload as its "aId" query parameter.
		assertEquals("/grid", Uri.parse(service.requests().get(0).uri).getPath());
		assertEquals("game", Uri.parse(service.requests().get(1).uri).getQueryParameter("aId"));
		assertEquals(Long.valueOf(5), GridManager.getTimestamp(activity));
		assertEquals(1, finished.get());
		assertEquals("{\"timestamp\":5}", results.toString());
		// The preference holds the decrypted JSON written out again, so it is compared with new
		// JSONObject(data).toString() rather than with the raw string.
		assertEquals(new JSONObject(data).toString(), prefs.getString("promoteResponsedd", null));
		assertEquals("com.other.game", promotion().findByAppId(7).getString("package"));
		assertEquals(1, promoteChanges.get());
	}

	@Test
	public void aFailedPromoteAnswerKeepsTheLastGoodPromoteDataInEachGridLoaded() throws Exception {
		service.put("/grid", "{}");
		service.put("/promote", AesCipher.encrypt(activity, "{\"appsss\":{\"7\":{\"appid\":7,\"package\":\"com.other.game\"}}}"));
		GridController controller = new GridController(activity, callback);
		reload(controller);
		service.put("/grid", "{\"timestamp\":6}");
		// An unencrypted answer cannot be decrypted. Even so, the test expects the new timestamp 6
		// to be applied and the promote data from the first reload to stay.
		service.put("/promote", "not encrypted");
		reload(controller);
		assertEquals(Long.valueOf(6), GridManager.getTimestamp(activity));
		assertEquals("com.other.game", promotion().findByAppId(7).getString("package"));

		PromoteTesting.setGrid(null);
		// With no grid set, the new controller is expected to rebuild the promote model from what
		// the earlier reloads stored.
		new GridController(activity, callback);
		assertEquals("com.other.game", promotion().findByAppId(7).getString("package"));
	}

	@Test
	public void unusablePromoteDataOrFailedRequestsChangeNothing() throws Exception {
		GridController controller = new GridController(activity, callback);
		reload(controller);
		// Encrypted JSON without an "appsss" object is dropped, and the plain answer below fails
		// decryption. Neither touches the model, the preference or the listeners.
		service.put("/promote", AesCipher.encrypt(activity, "{\"moress\":[]}"));
		reload(controller);
		service.put("/promote", "{\"appsss\":{}}");
		reload(controller);

		// onFinished ran for all three reloads, including the ones whose promote data was dropped.
		assertEquals(3, finished.get());
		assertEquals(0, promotion().apps.length());
		assertNull(prefs.getString("promoteResponsedd", null));
		assertEquals(0, promoteChanges.get());
	}

	@Test
	public void aReloadThatThrowsStillClearsTheThread() throws Exception {
		// With a null callback the reload throws inside its thread. reload() still returning shows
		// that updateThread is cleared anyway.
		GridController controller = new GridController(activity, null);
		reload(controller);
		// The null callback throws after the grid request, so the promote data is never requested.
		assertEquals(1, service.requests().size());
	}
}
