/*
 * Checks that ModelCache builds each config model from the grid held by GridManager and returns
 * the same instance until that model is evicted or the cache is cleared. The first test uses the
 * grid GridManager loads for an activity and expects empty provider and app lists and no AdColony
 * settings. The second puts a grid JSON into GridManager's static gridJson field by reflection and
 * expects the models and the provider lookup to reflect it. The grid and the cache are both
 * static, so each test clears the cache before reading, and the second test resets the grid at the
 * end.
 */
package com.norvomex.ad.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.norvomex.networks.grid.GridManager;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelCacheTest {

	@Test
	public void parsesTheShippedGridOncePerModel() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new GridManager(activity, null);
		ModelCache cache = new ModelCache(activity);
		// Clears the static cache so that models cached by an earlier test are not handed back
		// here.
		ModelCache.clear();
		NativeAdConfig nativeConfig = cache.getModel(NativeAdConfig.class);
		assertSame(nativeConfig, cache.getModel(NativeAdConfig.class));
		assertEquals(0, nativeConfig.providers.size());
		assertEquals(0, cache.getModel(InlineBannerConfig.class).providers.size());
		PromotionConfig promotion = cache.getModel(PromotionConfig.class);
		assertEquals(0, promotion.apps.length());
		assertSame(promotion, cache.getModel(PromotionConfig.class));
		RichMediaSettings richMedia = cache.getModel(RichMediaSettings.class);

		// Evicts only the promotion model: the next read builds a new instance, while the
		// rich-media model keeps its instance until clear.
		ModelCache.evictPromotionConfig();
		assertNotSame(promotion, cache.getModel(PromotionConfig.class));
		assertSame(richMedia, cache.getModel(RichMediaSettings.class));
		ModelCache.clear();
		assertNotSame(nativeConfig, cache.getModel(NativeAdConfig.class));

		assertNull(GridManager.getProviderSettings("AdColony"));
	}

	@Test
	public void readsProvidersAndProviderSettingsFromTheGrid() throws Exception {
		// gridJson is static, so setting it with a null target replaces the grid for every reader;
		// it is set back to null at the end so later tests see no grid.
		Field grid = GridManager.class.getDeclaredField("gridJson");
		grid.setAccessible(true);
		// The native array holds an object, the same kind of object written as a JSON string, and
		// an unparsable string. The expected size of 2, with "fb" second, shows that the object
		// and string forms are both kept and the bad entry is dropped.
		grid.set(null, new JSONObject("{\"native\":[{\"provider\":\"admob\"},\"{\\\"provider\\\":\\\"fb\\\"}\",\"{bad\"],"
				+ "\"providers\":{\"AdColony\":{\"appId\":\"app\"}},\"adRichMediaTimespan\":30,\"clientCountryCode\":\"DE\"}"));
		ModelCache.clear();
		RichMediaSettings richMedia = new ModelCache(null).getModel(RichMediaSettings.class);
		assertEquals(30, richMedia.adRichMediaTimespan);
		assertEquals("DE", richMedia.clientCountryCode);
		NativeAdConfig nativeConfig = new ModelCache(null).getModel(NativeAdConfig.class);
		assertEquals(2, nativeConfig.providers.size());
		assertEquals("fb", nativeConfig.providers.get(1).getString("provider"));
		assertEquals("app", GridManager.getProviderSettings("AdColony").getString("appId"));
		assertNull(GridManager.getProviderSettings("Unknown"));
		grid.set(null, null);
	}
}
