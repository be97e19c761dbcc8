/*
 * Checks the per-format ad event loggers by calling their hooks with ad objects and comparing what
 * reaches a recording sink against exact expected lines. The sink flattens each event into one
 * string, so whole event lists can be compared with a single assertEquals. Before each test, one
 * bare ad gets a placement, a network name and an extra, and the other is left plain. Across the
 * tests, the expected lines show that only some calls log anything and that adsfall events carry
 * an "_af_" infix.
 */
package com.norvomex.adevents;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.norvomex.adapters.AbstractAd;
import com.norvomex.adapters.AbstractInlineAdapter;
import com.norvomex.adapters.AdmobNativeAdapter;
import com.norvomex.adapters.TimedAdapter;
import com.norvomex.ads.api.AdType;
import com.norvomex.networks.events.ActivityEventSink;
import com.norvomex.report.ErrorInfoReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdEventLoggersTest {

	/**
	 * Filled by the sink and read by the assertions; JUnit builds a new test instance per test, so
	 * each test starts with an empty list.
	 */
	private final List<String> events = new ArrayList<>();
	/** Records each event as "name key=value ..." with the keys sorted and the times left out. */
	private final ActivityEventSink sink = new ActivityEventSink(null) {
		@Override
		public void logEvent(String name, Bundle params) {
			StringBuilder line = new StringBuilder(name);
			// A TreeSet iterates the keys in sorted order, so the line does not depend on the
			// order of the Bundle's key set.
			for (String key : new TreeSet<>(params.keySet())) {
				line.append(' ').append(key).append('=').append(key.contains("time") ? "t" : params.get(key));
			}
			events.add(line.toString());
		}
	};
	/**
	 * Empty anonymous bodies make the abstract base instantiable; the two differ only in provider
	 * name, which is what selects the "_af_" event names below.
	 */
	private final AbstractAd<AbstractAd.AdConfig> admob = new AbstractAd<AbstractAd.AdConfig>(null, "admob", AdType.INTERSTITIAL) {};
	private final AbstractAd<AbstractAd.AdConfig> adsfall = new AbstractAd<AbstractAd.AdConfig>(null, "adsfall", AdType.INTERSTITIAL) {};

	@Before
	public void setUp() throws Exception {
		// In the expected lines the placement shows up only on interstitial_shown, not on the
		// banner events.
		admob.setup(new JSONObject("{\"placement\":\"p-1\"}"));
		admob.setNetworkName("Admob");
		admob.putExtra("platform_error", "3");
	}

	@Test
	public void bannerAndInterstitialUseTheAdsfallPrefixAndSkips() {
		BannerAdLogger banner = new BannerAdLogger(sink);
		banner.onRequested(admob);
		banner.onRequested(adsfall);
		banner.onClicked(adsfall);
		banner.onDisplayed(admob);
		InterstitialAdLogger interstitial = new InterstitialAdLogger(sink);
		interstitial.onClosed(adsfall, true);
		interstitial.onLoaded(admob);
		interstitial.onShown(admob);
		interstitial.onShowFailed(adsfall);
		// Eight calls yield five lines: the adsfall banner request, the adsfall interstitial close
		// and the admob interstitial load log nothing.
		assertEquals(List.of(
				"banner_requested network=Admob platform_error=3 provider=admob",
				"banner_af_clicked loadtimems=t provider=adsfall",
				"banner_displayed loadtimems=t network=Admob platform_error=3 provider=admob",
				"interstitial_shown network=Admob placement=p-1 platform_error=3 provider=admob",
				"interstitial_af_show_failed provider=adsfall"), events);
	}

	@Test
	public void nativeShowFailureCarriesTheErrorInfoOnce() {
		NativeAdLogger nativeLogger = new NativeAdLogger(sink);
		AdmobNativeAdapter nativeAd = new AdmobNativeAdapter(null, "admob", AdType.NATIVE_AD);
		// These are static fields, so their values are not undone when JUnit builds a new test
		// instance.
		ErrorInfoReporter.imageListEmpty = true;
		ErrorInfoReporter.contentInstallNull = true;
		nativeLogger.onShowFailed(admob);
		nativeLogger.onShowFailed(nativeAd);
		nativeLogger.onShowFailed(nativeAd);
		nativeLogger.onLoaded(adsfall);
		// Only the second call, the first one made with the native adapter, carries data, and it
		// names only imageListEmpty although both flags were set; the plain ad and the repeated
		// native failure log no data.
		assertEquals(List.of(
				"native_show_failed provider=admob",
				"native_show_failed data={\"error-info\":\"imageListEmpty\"} provider=admob",
				"native_show_failed provider=admob",
				"native_af_loaded loadtime=t provider=adsfall"), events);
	}

	@Test
	public void videoFloaterAndInlineLogTheirOwnEvents() {
		VideoAdLogger video = new VideoAdLogger(sink);
		// A close without reward is expected to log nothing, while the rewarded close logs
		// video_completed.
		video.onClosed(adsfall, false);
		video.onClosed(adsfall, true);
		// The load-failure reason recorded here is what appears as reason=timeout on the following
		// show failure.
		adsfall.notifyLoadFailed("timeout");
		video.onShowFailed(adsfall);
		// No provider name is ever set on this adapter, so the line reads provider=null.
		new FloaterAdLogger(sink).onRequested(new TimedAdapter<AbstractAd.AdConfig>() {});
		AbstractInlineAdapter<AbstractAd.AdConfig> inline = new AbstractInlineAdapter<AbstractAd.AdConfig>() {};
		inline.setEventHandler(new InlineAdLogger(sink));
		// fetch reaches the InlineAdLogger set just above, which logs inline_requested.
		inline.fetch(null, null);
		// The reason is passed as "NO_FILL" and expected in lower case as "no_fill".
		new InlineAdLogger(sink).onShowFailed(inline, "NO_FILL");
		assertEquals(List.of(
				"video_completed provider=adsfall showtimems=t",
				"video_failed provider=adsfall reason=timeout",
				"floater_requested provider=null", "inline_requested provider=null",
				"inline_show_failed provider=null reason=no_fill"), events);
	}
}
