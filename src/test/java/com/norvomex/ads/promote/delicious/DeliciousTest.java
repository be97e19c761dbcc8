/*
 * Tests the delicious banner and icon that AdImageCache adds to the activity's decor view from the
 * promotion grid. Setup serves only app 1's gif and waits until it is cached and both /g/ icons
 * were requested; app 3 is the host's own package. The banner should hold only app 1. A click
 * should animate the icon briefly, record the referrer in prefs and open the store URL. Each view
 * is found by its tag and removed by its hide call.
 */
package com.norvomex.ads.promote.delicious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.norvomex.IvySdk;
import com.norvomex.PromoteTesting;
import com.norvomex.ads.manager.AdImageCache;
import com.norvomex.ads.ui.GifView;
import com.norvomex.service.SdkService;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeliciousTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
	private SdkService service;
	private AdImageCache manager;

	/** Apps 1 (cached), 2 (not served) and 3 (installed); featured: the banner's settings, or none. */
	private JSONObject grid(boolean featured) throws Exception {
		// Apps 1 and 3 share the same served gif, so app 3 can only be left out for being the host
		// package, not for lacking an icon.
		String gif = "\"gificonss\":\"https://service.example/g/1.gif\"";
		return new JSONObject("{\"promotesss\":{\"appsss\":{\"1\":{\"package\":\"com.game.one\"," + gif
				+ "},\"2\":{\"package\":\"com.game.two\",\"gificonss\":\"https://service.example/g/2.gif\"},"
				+ "\"3\":{\"package\":\"" + activity.getPackageName() + "\"," + gif + "}}"
				+ (featured ? ",\"deliciousss\":{\"banner\":{\"bg\":\"delicious-ad.png\",\"icon\":{\"padding\":0.1},"
						+ "\"iconFrameWidth\":30,\"iconFrameHeight\":30,\"iconSpace\":2,\"iconSelectAnimation\":1}}" : "")
				+ "}}");
	}

	@Before
	public void cacheTheIcons() throws Exception {
		service = PromoteTesting.startService(activity);
		service.put("/g/1.gif", PromoteTesting.GIF);
		PromoteTesting.setGrid(grid(true));
		IvySdk.onCreate(activity);
		// Waiting for two /g/ requests as well means app 2's request for the unserved 2.gif has
		// reached the service before any banner is built.
		PromoteTesting.waitFor(() -> AdImageCache.isCached("https://service.example/g/1.gif") && PromoteTesting.requestsTo(service, "/g/") == 2);
		manager = new AdImageCache(activity);
	}

	@After
	public void stop() throws Exception {
		service.stop();
		// The grid is shared through PromoteTesting, so it is cleared to keep it out of other
		// tests.
		PromoteTesting.setGrid(null);
	}

	/**
	 * Runs a show or hide call, then drains the main looper so any work the call posted there has
	 * run before the assertions.
	 */
	private void run(Runnable show) {
		show.run();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Counts only direct children of the decor view tagged "giftbanner"; a second show adding
	 * another banner would make this 2.
	 */
	private int banners() {
		int count = 0;
		for (int i = 0; i < root.getChildCount(); i++) {
			count += "giftbanner".equals(root.getChildAt(i).getTag()) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void bannerShowsCachedIconsOfAppsNotInstalledAndAClickOpensTheApp() throws Exception {
		run(() -> manager.showDeliciousBanner(0, 100, 300, 60));
		run(() -> manager.showDeliciousBanner(0, 100, 300, 60));
		assertEquals(1, banners());
		HorizontalScrollView banner = (HorizontalScrollView) root.findViewWithTag("giftbanner");
		// The second argument of showDeliciousBanner, 100, becomes the banner's top margin.
		assertEquals(100, ((FrameLayout.LayoutParams) banner.getLayoutParams()).topMargin);
		LinearLayout row = (LinearLayout) banner.getChildAt(0);
		// One icon: app 2 has no cached icon and app 3 is the host package.
		assertEquals(1, row.getChildCount());

		GifView icon = (GifView) row.getChildAt(0);
		icon.performClick();
		assertTrue(icon.isSelected());
		assertNotNull(icon.getAnimation());
		// With iconSelectAnimation set, the icon is selected and animated on click, and 200 ms of
		// looper time clears both.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertFalse(icon.isSelected());
		assertNull(icon.getAnimation());
		assertEquals("delicious-banner", activity.getSharedPreferences("prefs", 0).getString("promote_com.game.one", null));
		assertEquals("market://details?id=com.game.one&referrer=delicious-banner",
				shadowOf(activity).getNextStartedActivity().getDataString());

		run(manager::hideDeliciousBanner);
		assertEquals(0, banners());
		run(() -> manager.showDeliciousBanner(0, 100, 300, 60));
		PromoteTesting.setGrid(grid(false));
		run(() -> manager.showDeliciousBanner(0, 100, 300, 60));
		// The banner shown at the previous step is gone after a show under a grid with no banner
		// settings, so that show removes an existing banner rather than leaving it.
		assertEquals(0, banners());
	}

	@Test
	public void iconShowsAtItsFrameAndAClickOpensTheApp() {
		run(() -> manager.showDeliciousIcon(10, 20, 50, 50));
		View icon = root.findViewWithTag("gifticon");
		// As with the banner, the second argument, 20, becomes the icon's top margin.
		assertEquals(20, ((FrameLayout.LayoutParams) icon.getLayoutParams()).topMargin);
		icon.performClick();
		// Same store URL as the banner, but the referrer is "delicious-icon".
		assertEquals("market://details?id=com.game.one&referrer=delicious-icon",
				shadowOf(activity).getNextStartedActivity().getDataString());
		run(manager::hideDeliciousIcon);
		assertNull(root.findViewWithTag("gifticon"));
	}
}
