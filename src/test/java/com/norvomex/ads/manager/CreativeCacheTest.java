/*
 * Checks the creative cache end to end against a local test service. A creative URL asked for
 * twice is downloaded only once, and both callbacks get the same local file holding the served
 * bytes. A URL the service does not serve answers "finished" and stays uncached. Prefetch fills
 * the cache and does not fetch a URL that is already cached.
 */
package com.norvomex.ads.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norvomex.IvySdk;
import com.norvomex.PromoteTesting;
import com.norvomex.networks.NetworkCallback;
import com.norvomex.service.SdkService;
import com.norvomex.util.StreamUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreativeCacheTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private SdkService service;
	/**
	 * Collects each callback answer, a path or "finished", in arrival order; the waits poll its
	 * size because answers arrive off the test thread.
	 */
	private final List<String> answers = new ArrayList<>();

	private final NetworkCallback callback = new NetworkCallback() {
		@Override
		public void onFinished() {
			answers.add("finished");
		}

		@Override
		public void onResult(String path) {
			answers.add(path);
		}
	};

	@Test
	public void downloadsEachCreativeOnceAndHandsBackItsLocalFile() throws Exception {
		// Clears any grid left by another test, so onCreate starts with no promotion config.
		PromoteTesting.setGrid(null);
		service = PromoteTesting.startService(activity);
		service.put("/c/icon.gif", PromoteTesting.GIF);
		IvySdk.onCreate(activity);
		String url = "https://service.example/c/icon.gif";
		assertFalse(AdImageCache.isCached(url));

		IvySdk.getCreativePath(url, callback);
		IvySdk.getCreativePath(url, callback);
		// Both requests are made before either answers, and the single request asserted below
		// means the second was served without a second download.
		PromoteTesting.waitFor(() -> answers.size() == 2);

		assertEquals(answers.get(0), answers.get(1));
		assertArrayEquals(PromoteTesting.GIF, StreamUtils.readFileBytes(new File(answers.get(0))));
		assertEquals(1, PromoteTesting.requestsTo(service, "/c/"));
		assertTrue(AdImageCache.isCached(url));

		IvySdk.getCreativePath("https://service.example/c/none.gif", callback);
		PromoteTesting.waitFor(() -> answers.size() == 3);
		assertEquals("finished", answers.get(2));
		assertFalse(AdImageCache.isCached("https://service.example/c/none.gif"));

		service.put("/c/cover.png", "png");
		String cover = "https://service.example/c/cover.png";
		AdImageCache.prefetch(cover);
		PromoteTesting.waitFor(() -> AdImageCache.isCached(cover));
		AdImageCache.prefetch(cover);
		assertEquals("png", new String(StreamUtils.readFileBytes(AdImageCache.fileFor(cover))));
		// The three requests under /c/ are icon.gif, the unserved none.gif and one cover.png, so
		// the second prefetch of a cached URL made none.
		assertEquals(3, PromoteTesting.requestsTo(service, "/c/"));
		service.stop();
	}
}
