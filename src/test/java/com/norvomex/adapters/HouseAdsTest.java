/*
 * Exercises the house-ad adapters, which promote other apps from the grid's promotion data: a
 * banner, a native ad, an interstitial pager and the AdDialog. Each test starts a local SdkService
 * that serves images and grid files, writes the promoted apps into the grid, and waits for images
 * to be cached or requested before it checks views. A click is checked by the slot saved in shared
 * preferences for that app and by the store link the activity starts. After every test the grid is
 * reset and the service stopped.
 */
package com.norvomex.adapters;

import static com.norvomex.PromoteTesting.GIF;
import static com.norvomex.PromoteTesting.setGrid;
import static com.norvomex.PromoteTesting.startService;
import static com.norvomex.PromoteTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvomex.IvySdk;
import com.norvomex.PromoteTesting;
import com.norvomex.ads.AdDialog;
import com.norvomex.ads.api.AdType;
import com.norvomex.ads.manager.AdImageCache;
import com.norvomex.ads.ui.PagerIndicator;
import com.norvomex.service.SdkService;
import com.norvomex.util.AesCipher;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest extends NetworkAdapterTest {

	/**
	 * Base URL for the grid's image entries; the tests serve their files under the matching paths.
	 */
	static final String CDN = "https://service.example/";
	private SdkService service;

	/** The first view of that class in the tree. */
	public static <V extends View> V find(View view, Class<V> type) {
		// Searches depth first, checking the view itself before its children in order, and returns
		// null when nothing matches; a view that is not a group is only checked itself.
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			V found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The grid's promoted apps: this app (installed) and others, each "name:key=file,key=file". */
	void promote(String... apps) throws Exception {
		// For example, "a1:icon=i1.png,cover=c1.png" becomes entry a1 with package com.promo.a1
		// and the CDN URLs of i1.png and c1.png. A title value is kept as plain text, and the name
		// mine maps to this app's own package.
		JSONObject all = new JSONObject();
		for (String app : apps) {
			String name = app.substring(0, app.indexOf(':'));
			JSONObject json = new JSONObject().put("package", name.equals("mine") ? activity.getPackageName() : "com.promo." + name);
			for (String pair : app.substring(name.length() + 1).split(",")) {
				String[] kv = pair.split("=");
				json.put(kv[0], kv[0].equals("title") ? kv[1] : CDN + kv[1]);
			}
			all.put(name, json);
		}
		// The apps go under appsss inside promotesss.
		setGrid(new JSONObject().put("promotesss", new JSONObject().put("appsss", all)));
	}

	@Before
	public void start() throws Exception {
		service = startService(activity);
		IvySdk.onCreate(activity);
	}

	@After
	public void stop() throws Exception {
		setGrid(null);
		service.stop();
	}

	/** The click was recorded for the promote data and opened the app's store page. */
	private void assertOpened(String app, String slot, String label) {
		// The slot is saved under promote_ plus the package, and the store link carries the label
		// as its referrer.
		assertEquals(slot, activity.getSharedPreferences("prefs", 0).getString("promote_com.promo." + app, null));
		assertEquals("market://details?id=com.promo." + app + "&referrer=" + label,
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void bannerShowsTheGifOfAnAppNotInstalledAndAClickOpensIt() throws Exception {
		service.put("/b.gif", GIF);
		// This app and b use the same GIF, but the banner's tag shows it picked b, the app that is
		// not installed.
		promote("mine:gificonss=b.gif", "b:gificonss=b.gif");
		IvySdk.onCreate(activity);
		waitFor(() -> AdImageCache.isCached(CDN + "b.gif"));
		AdsfallBannerAdapter banner = fetch(new AdsfallBannerAdapter(activity, "adsfall", AdType.BANNER));
		banner.display(activity, listener);
		GifImageView view = (GifImageView) banner.createView();
		assertEquals("com.promo.b", view.getTag());
		waitFor(() -> view.getDrawable() instanceof GifDrawable);
		view.performClick();
		idle();
		assertOpened("b", "banner", "banner_click");
		assertEquals(List.of("logger:requested", "fetch:succeeded", "logger:loaded", "listener:clicked", "logger:clicked"), heard);

		// With the grid cleared there is nothing to promote, so a new banner fetch ends with a
		// no-fill failure.
		setGrid(null);
		fetch(new AdsfallBannerAdapter(activity, "adsfall", AdType.BANNER));
		assertEquals("logger:loadFailed no-fill", heard.get(heard.size() - 1));
	}

	@Test
	public void aReloadedAppWithOnlyABannerImageShowsInTheBannerAndTheDialog() throws Exception {
		// The grid is empty here, so the promoted app comes only from the encrypted /promote
		// response, and it has just a banner image.
		PromoteTesting.sign(activity);
		service.put("/grid", "{}");
		service.put("/e.png", GIF);
		service.put("/promote", AesCipher.encrypt(activity,
				"{\"appsss\":{\"e\":{\"package\":\"com.promo.e\",\"banner\":\"" + CDN + "e.png\"}}}"));
		IvySdk.onCreate(activity);
		waitFor(() -> AdImageCache.isCached(CDN + "e.png"));
		AdsfallBannerAdapter banner = fetch(new AdsfallBannerAdapter(activity, "adsfall", AdType.BANNER));
		GifImageView view = (GifImageView) banner.createView();
		// The dialog must find the same banner-only app, which is why its GifImageView is tagged
		// with the same package.
		assertTrue(new AdDialog(activity).show());
		GifImageView dialogBanner = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GifImageView.class);
		waitFor(() -> view.getDrawable() != null && dialogBanner.getDrawable() != null);
		assertEquals("com.promo.e", view.getTag());
		assertEquals("com.promo.e", dialogBanner.getTag());
	}

	@Test
	public void nativeShowsTitleIconAndImageAndFallsBackToTheSharedBitmap() throws Exception {
		service.put("/n-icon.png", GIF);
		// cover points at a file the service never serves, so the native image falls back to the
		// shared fallbackBitmap while the icon loads normally.
		promote("n:title=Nine,icon=n-icon.png,cover=missing.png");
		AdsfallNativeAdapter ad = fetch(new AdsfallNativeAdapter(activity, "adsfall", AdType.NATIVE_AD));
		FrameLayout box = new FrameLayout(activity);
		assertTrue(ad.show(activity, Map.of("NativeAdsContainerView", box), listener));
		// The native view's children are, in order, the icon, the title and the image.
		ViewGroup view = (ViewGroup) box.getChildAt(0);
		ImageView icon = (ImageView) view.getChildAt(0);
		ImageView image = (ImageView) view.getChildAt(2);
		assertEquals("Nine", ((TextView) view.getChildAt(1)).getText().toString());
		waitFor(() -> icon.getDrawable() != null && image.getDrawable() != null);
		assertSame(AdsfallNativeAdapter.fallbackBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
		view.performClick();
		assertOpened("n", "native", "fallback_native");
	}

	@Test
	public void interstitialPagesThroughCoversOfAppsNotInstalledAndClosesWithoutReward() throws Exception {
		// Four other apps are promoted, yet the pager holds three pages; the selected indicator
		// dot follows the current item.
		promote("mine:cover=c0.png", "a1:icon=i1.png,cover=c1.png", "a2:icon=i2.png,cover=c2.png",
				"a3:icon=i3.png,cover=c3.png", "a4:icon=i4.png,cover=c4.png");
		AdsFallbackView ad = fetch(new AdsFallbackView(activity, "adsfall", AdType.INTERSTITIAL));
		ad.display(activity, listener);
		View root = AdsFallbackView.dialog.getWindow().getDecorView();
		ViewPager pager = find(root, ViewPager.class);
		PagerIndicator indicator = find(root, PagerIndicator.class);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		assertTrue(indicator.getChildAt(2).isSelected() && !indicator.getChildAt(0).isSelected());
		waitFor(() -> service.requests().stream().anyMatch(r -> r.uri.equals("/i3.png")));

		// The click opens a3, the app of the page made current above, and records it as promoteapp
		// in the tracking parameters.
		pager.getChildAt(0).performClick();
		idle();
		assertEquals("com.promo.a3", ad.getTrackingParams().toBundle().getString("promoteapp"));
		assertOpened("a3", "interstitial", "fallback_ad");
		// The close control is the second child of the first view in the pager's parent; pressing
		// it dismisses the dialog and clears the static dialog field.
		ViewGroup top = (ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(0);
		top.getChildAt(1).performClick();
		idle();
		assertNull(AdsFallbackView.dialog);
		// The first three entries are the load events, so only the show sequence is compared.
		assertEquals(List.of("listener:shown", "logger:shown", "listener:clicked", "logger:clicked",
				"listener:closed false", "logger:closed false"), heard.subList(3, heard.size()));
	}
}
