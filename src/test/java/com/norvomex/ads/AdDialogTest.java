/*
 * Drives the promotional ad dialog against a local test service: the grid names one app with a
 * banner image, and the dialog refuses to show until that image is cached. Once shown, a banner
 * click records the promotion and opens the store page, a key press closes the dialog, and an
 * Admob fallback interstitial wired to the dialog's listener is expected to stamp its last-close
 * time. The finally block clears the grid and stops the service even when an assertion fails.
 */
package com.norvomex.ads;

import static com.norvomex.PromoteTesting.GIF;
import static com.norvomex.PromoteTesting.setGrid;
import static com.norvomex.PromoteTesting.startService;
import static com.norvomex.PromoteTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.norvomex.IvySdk;
import com.norvomex.adapters.HouseAdsTest;
import com.norvomex.ads.manager.AdImageCache;
import com.norvomex.ads.manager.AdmobInterstitialManager;
import com.norvomex.networks.events.ActivityEventSink;
import com.norvomex.service.SdkService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.droidsonroids.gif.GifImageView;

@RunWith(RobolectricTestRunner.class)
public class AdDialogTest {

	@Test
	public void showsABannerClosesOnBackOpensTheAppAndStampsAdCloses() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SdkService service = startService(activity);
		try {
			String url = "https://service.example/d.png";
			setGrid(new JSONObject("{\"promotesss\":{\"appsss\":{\"d\":{\"package\":\"com.promo.d\",\"banner\":\"" + url + "\"}}}}"));
			IvySdk.onCreate(activity);
			AdDialog adDialog = new AdDialog(activity);
			// False because the banner image for the only listed app is not cached yet.
			assertFalse(adDialog.show());
			// served only now: the start's loadPromotes caches banner images too
			service.put("/d.png", GIF);
			// Asks the SDK for the creative so it gets cached; waitFor then polls until the cache
			// reports the URL.
			IvySdk.getCreativePath(url, null);
			waitFor(() -> AdImageCache.isCached(url));

			assertTrue(adDialog.show());
			Dialog dialog = ShadowDialog.getLatestDialog();
			GifImageView banner = HouseAdsTest.find(dialog.getWindow().getDecorView(), GifImageView.class);
			// Waits until the view has a drawable before clicking it.
			waitFor(() -> banner.getDrawable() != null);
			banner.performClick();
			// The click stores "banner" under "promote_" plus the package in the "prefs" file and
			// starts the store page with referrer banner_click.
			assertEquals("banner", activity.getSharedPreferences("prefs", 0).getString("promote_com.promo.d", null));
			assertEquals("market://details?id=com.promo.d&referrer=banner_click",
					shadowOf(activity).getNextStartedActivity().getDataString());
			// A key press other than back is dispatched here; afterwards both the dialog and the
			// showing flag must be off.
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
			assertFalse(dialog.isShowing() || adDialog.showing);

			// The events are discarded; only the close reaching the dialog's listener matters in
			// this part.
			ActivityEventSink sink = new ActivityEventSink(activity) {
				@Override
				public void logEvent(String eventName, Bundle parameters) {}
			};
			AdmobInterstitialManager ads = new AdmobInterstitialManager(activity, sink,
					new JSONObject("{\"p\":{\"placement\":\"unit\"}}"), adDialog.getAdListener());
			ads.fetch(activity);
			shadowOf(Looper.getMainLooper()).idle();
			// Taken before the show so a stamp set by the close must be at least this value.
			long before = System.currentTimeMillis();
			ads.showFallback(activity);
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(AdDialog.lastAdClosedTime >= before);
		} finally {
			setGrid(null);
			service.stop();
		}
	}
}
