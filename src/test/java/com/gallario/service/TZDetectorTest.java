/*
 * Robolectric tests of TZDetector and its helpers: reading a tzcid code from the install referrer,
 * checking the device, recording levels, sending tracking data, showing code toasts and encoding
 * game strings. State lives in the default shared preferences, where TZDetector keeps the referrer
 * code, the saved level and the device id. The tests read those keys to see what was stored and
 * whether a send happened. Work posted to the main looper is drained with idle() before assertions
 * that depend on it, and the fake referrer is reset after every test.
 */
package com.gallario.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.android.installreferrer.api.InstallReferrerClient;
import com.gallario.ads.BaseAdManager;
import com.gallario.ads.Global;
import com.norvomex.IvySdk;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TZDetectorTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

	@After
	public void reset() {
		InstallReferrerClient.setReferrer(null);
	}

	private void referrer(String referrer) {
		InstallReferrerClient.setReferrer(referrer);
		// The referrer result arrives through the main looper, so idle() must follow before the
		// stored code can be read.
		TZDetector.checkRefCode(context);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void level(double value) {
		Bundle bundle = new Bundle();
		bundle.putString("label", "m_0");
		bundle.putDouble("value", value);
		TZDetector.checkLevel(context, "level_up", bundle);
	}

	/** APIController records the device id just before the send reaches UtilsTZGame. */
	private boolean sentAndClear() {
		// Reads and then removes the key, so the next send in the same test is detected afresh.
		boolean sent = prefs.contains(TZDetector.DEVICE_ID);
		prefs.edit().remove(TZDetector.DEVICE_ID).commit();
		return sent;
	}

	@Test
	public void storesTheFirstReferrerCodeOnce() {
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
		referrer("utm_source=ads&tzcid=ab%3D1");
		// The tzcid value is URL-decoded: ab%3D1 becomes ab=1, and the device id is recorded with
		// it.
		assertEquals("ab=1", TZDetector.getRefCode(context));
		assertEquals("dev1", prefs.getString(TZDetector.DEVICE_ID, null));
		assertEquals("utm_source=ads&tzcid=ab%3D1", ShadowToast.getTextOfLatestToast());
		// A second referrer neither replaces the stored code nor shows another toast.
		referrer("tzcid=other");
		assertEquals("ab=1", TZDetector.getRefCode(context));
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void noReferrerOrNoPlayServicesStoresNothing() {
		referrer(null);
		referrer("");
		// A referrer without tzcid stores nothing, the same as null or empty; no preference key is
		// written at all.
		referrer("utm_source=ads");
		assertNull(TZDetector.getRefCode(context));
		assertTrue(prefs.getAll().isEmpty());
	}

	@Test
	public void checkDeviceRefusesEmulatorsAndListedPackages() throws Exception {
		Field allowed = TZDetector.class.getDeclaredField("_isAllowAction");
		allowed.setAccessible(true);
		// Runs AsyncTask work inline, so checkDevice's result is in place once the looper is idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		TZDetector.checkDevice(context);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(true, allowed.get(null));
		PackageInfo info = new PackageInfo();
		// Installing a package with this name makes the check refuse; deleting it restores the
		// allowed state.
		info.packageName = "com.rocketshipapps.adblockfast";
		shadowOf(context.getPackageManager()).installPackage(info);
		TZDetector.checkDevice(context);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(false, allowed.get(null));
		shadowOf(context.getPackageManager()).deletePackage(info.packageName);
		TZDetector.checkDevice(context);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(true, allowed.get(null));
		// An emulator hardware name also makes the check refuse.
		ShadowBuild.setHardware("ranchu");
		TZDetector.checkDevice(context);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(false, allowed.get(null));
	}

	@Test
	public void levelsAreSavedAndEvenLevelsAboveThreeReported() {
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
		// isValidShowAds stays false until a referrer code is stored.
		assertFalse(Global.isValidShowAds(context));
		prefs.edit().putString(TZDetector.REFERRER_DATA, "ab12").commit();
		assertTrue(Global.isValidShowAds(context));
		level(3);
		assertEquals(3, prefs.getInt(Global.LEVEL_SAVED_KEY, 0));
		// Level 3 is saved but not sent; level 4, even and above three, triggers a send.
		assertFalse(sentAndClear());
		level(4);
		assertEquals(4, prefs.getInt(Global.LEVEL_SAVED_KEY, 0));
		assertTrue(sentAndClear());
		prefs.edit().remove(TZDetector.REFERRER_DATA).commit();
		assertFalse(Global.isValidShowAds(context));
		// 5.9 is saved as 5, and once it is saved isValidShowAds holds again even without a
		// referrer code.
		level(5.9);
		assertEquals(5, prefs.getInt(Global.LEVEL_SAVED_KEY, 0));
		assertTrue(Global.isValidShowAds(context));
	}

	@Test
	public void onlyCodesUnderEightCharactersAreSentAndNoErrorEscapes() {
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
		BaseAdManager.alertAdInterstitialFinish(context);
		// Without a stored code nothing is sent.
		assertFalse(sentAndClear());
		// An eight-character code blocks every send, while a seven-character code is accepted.
		prefs.edit().putString(TZDetector.REFERRER_DATA, "12345678").commit();
		BaseAdManager.alertAdRWVideoFinish(context);
		TZDetector.postDataWithChallenge(context, Global.LEVEL, "6");
		assertFalse(sentAndClear());
		prefs.edit().putString(TZDetector.REFERRER_DATA, "1234567").commit();
		BaseAdManager.alertAdInterstitialFinish(context);
		assertTrue(sentAndClear());
		TZDetector.sendTrackingEvent(context, "open", "1");
		assertTrue(sentAndClear());
	}

	@Test
	public void codeToastsShowBelowLevelFifteen() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		IvySdk.onCreate(activity);
		TZDetector.activity = activity;
		// Before a code and level exist, showToastCode shows nothing while showToastCodeV2 shows
		// the text "... ".
		TZDetector.showToastCode(context, "ShowVideoShopAD");
		assertEquals(0, ShadowToast.shownToastCount());
		TZDetector.showToastCodeV2("ShowVideoShopAD");
		assertEquals("... ", ShadowToast.getTextOfLatestToast());
		// Code ab12 at level 14 makes both methods show "Code: ab12"; showToastCode posts through
		// the looper, while showToastCodeV2 shows it at once.
		prefs.edit().putString(TZDetector.REFERRER_DATA, "ab12").putInt(Global.LEVEL_SAVED_KEY, 14).commit();
		TZDetector.showToastCode(context, "ShowVideoShopAD");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Code: ab12", ShadowToast.getTextOfLatestToast());
		TZDetector.showToastCodeV2("ShowVideoShopAD");
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("Code: ab12", ShadowToast.getTextOfLatestToast());
		// From level 15 on, and for other keys, no toast is added, so the count stays at 3.
		prefs.edit().putInt(Global.LEVEL_SAVED_KEY, 15).commit();
		TZDetector.showToastCode(context, "ShowVideoShopAD");
		TZDetector.showToastCodeV2("ShowVideoShopAD");
		TZDetector.showToastCode(context, "other");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, ShadowToast.shownToastCount());
	}

	@Test
	public void gameStringsRoundTripAndBundlesFormat() {
		String encoded = TZDetector.gameEncodeString("level 7 \u2713");
		// Pins the exact encoded output for "hi", including its trailing newline.
		assertEquals("YUdrPQo=\n", TZDetector.gameEncodeString("hi"));
		assertEquals("level 7 \u2713", TZDetector.gameDecodeString(encoded));
		Bundle bundle = new Bundle();
		bundle.putInt("a", 1);
		// bundle2string writes each pair as key => value; between Bundle{ and }Bundle.
		assertEquals("Bundle{ a => 1; }Bundle", TZDetector.bundle2string(bundle));
	}
}
