/*
 * Tests the screens launched from the promotion grid: the video activity, which plays an app's
 * video under a button and a banner of app icons, and the full ad activity that lists covers.
 * Setup serves every file the grid names except app 3's cover, then waits until app 1's gif is
 * cached. startedActivity catches each launch as an intent on the launching activity and builds
 * the target activity from it, so its views can be driven. idleFor advances main-looper time to
 * run the button's delayed changes.
 */
package com.norvomex.ads.promote.delicious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.norvomex.Analytics;
import com.norvomex.IvySdk;
import com.norvomex.PromoteTesting;
import com.norvomex.ad.model.PromotionConfig;
import com.norvomex.ads.manager.AdImageCache;
import com.norvomex.ads.promote.our.FullAdActivity;
import com.norvomex.ads.ui.GifView;
import com.norvomex.service.SdkService;
import com.norvomex.util.StreamUtils;

import java.io.File;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoActivitiesTest {

	/**
	 * Base of every URL in the grid; the paths put on the service below are served under it.
	 */
	private static final String HOST = "https://service.example";

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private SdkService service;
	private AdImageCache manager;

	@Before
	public void start() throws Exception {
		service = PromoteTesting.startService(activity);
		service.put("/g/1.gif", PromoteTesting.GIF);
		// App 2's download image is the bundled delicious-ad.png asset itself.
		service.put("/d/2.png", StreamUtils.readStreamBytes(Analytics.openAsset(activity, "delicious-ad.png")));
		service.put("/v/1.mp4", "video 1");
		service.put("/v/2.mp4", "video 2");
		service.put("/c/1.png", "cover");
		// App 3 is the host package, so neither screen is expected to offer it.
		PromoteTesting.setGrid(new JSONObject("{\"promotesss\":{\"appsss\":{"
				+ "\"1\":{\"appid\":1,\"package\":\"com.game.one\",\"down_st\":300,\"down_persentY\":0.5,\"video\":\"" + HOST + "/v/1.mp4\",\"gificonss\":\""
				+ HOST + "/g/1.gif\",\"cover\":\"" + HOST + "/c/1.png\"},"
				+ "\"2\":{\"appid\":2,\"package\":\"com.game.two\",\"downOffsetY\":0.5,\"video\":\"" + HOST + "/v/2.mp4\",\"download\":\""
				+ HOST + "/d/2.png\"},"
				+ "\"3\":{\"appid\":3,\"package\":\"" + activity.getPackageName() + "\",\"cover\":\"" + HOST + "/c/3.png\"}},"
				+ "\"deliciousss\":{\"interstitial\":{\"bannerFrame\":\"0, 600, 720, 100\",\"sw\":720,\"sh\":1280,"
				+ "\"banner\":{\"bg\":\"delicious-ad.png\",\"icon\":{},\"iconFrameWidth\":30,\"iconFrameHeight\":30,\"iconSpace\":2}}}}}"));
		IvySdk.onCreate(activity);
		PromoteTesting.waitFor(() -> AdImageCache.isCached(HOST + "/g/1.gif"));
		manager = new AdImageCache(activity);
	}

	@After
	public void stop() throws Exception {
		service.stop();
		PromoteTesting.setGrid(null);
	}

	/**
	 * Takes the next intent the launching activity started, asserts it targets the given class and
	 * builds that activity from it, so the test drives the real screen.
	 */
	private <T extends Activity> T startedActivity(Class<T> type) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Depth-first search that returns the first GifView in child order, or null; for a view that
	 * is not a ViewGroup the loop condition is false at once.
	 */
	private static GifView findIcon(View view) {
		if (view instanceof GifView) {
			return (GifView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			GifView icon = findIcon(((ViewGroup) view).getChildAt(i));
			if (icon != null) {
				return icon;
			}
		}
		return null;
	}

	private void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void videoPlaysTheAppOfItsIdAndItsButtonsAndBannerWork() throws Exception {
		// Launched with app id 2, so the first video played must be app 2's.
		VideoActivity.launch(activity, "deliciousss", 2, manager.getModel(), "delicious-video");
		VideoActivity video = startedActivity(VideoActivity.class);
		PromoteTesting.waitFor(() -> shadowOf(video.videoView).getVideoPath() != null);
		// The video path is a local file holding the served bytes, so the video was downloaded
		// before it played.
		assertEquals("video 2", new String(StreamUtils.readFileBytes(new File(shadowOf(video.videoView).getVideoPath()))));

		ViewGroup layout = (ViewGroup) video.videoView.getParent();
		Button button = (Button) layout.getChildAt(2);
		PromoteTesting.waitFor(() -> button.getText().length() == 0);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) button.getLayoutParams();
		// The button is centred vertically on its layout height; for a screen height of 1280 and a
		// button height of 100 the expected top margin is 640 - 50 = 590.
		assertEquals(video.screenHeight / 2 - lp.height / 2, lp.topMargin);
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		// A click scales the button to 0.8 and opens the store, and after 100 ms of looper time
		// the scale is back at 1.
		assertEquals(0.8f, button.getScaleX(), 0);
		assertEquals("market://details?id=com.game.two&referrer=delicious-video",
				shadowOf(video).getNextStartedActivity().getDataString());
		idleFor(100);
		assertEquals(1f, button.getScaleX(), 0);

		String firstVideo = shadowOf(video.videoView).getVideoPath();
		// Clicking the first banner icon switches to app 1, as the store URL below shows.
		findIcon(video.getWindow().getDecorView()).performClick();
		assertEquals("Download", button.getText().toString());
		// For app 1 the centring uses the measured height, not the layout height.
		assertEquals(video.screenHeight / 2 - button.getMeasuredHeight() / 2, lp.topMargin);
		assertEquals(View.INVISIBLE, button.getVisibility());
		// Advances 200 ms of looper time, then waits for the new video path, then advances 100 ms
		// more before the button is expected to be visible again.
		idleFor(200);
		PromoteTesting.waitFor(() -> !firstVideo.equals(shadowOf(video.videoView).getVideoPath()));
		idleFor(100);
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		assertEquals("market://details?id=com.game.one&referrer=delicious-video",
				shadowOf(video).getNextStartedActivity().getDataString());

		// Child 1 of the video's layout finishes the activity.
		layout.getChildAt(1).performClick();
		assertTrue(video.isFinishing());
	}

	@Test
	public void videoOfAConfigWithoutAppsFinishesAtOnce() {
		// An empty PromotionConfig offers no apps, so the activity is already finishing once setup
		// returns.
		VideoActivity.launch(activity, "deliciousss", 2, new PromotionConfig(), "delicious-video");
		assertTrue(startedActivity(VideoActivity.class).isFinishing());
	}

	@Test
	public void fullAdShowsTheOfferedAppsAndAClickOpensOne() throws Exception {
		manager.showFullAd();
		// Drains the looper before reading the started intent.
		shadowOf(Looper.getMainLooper()).idle();
		FullAdActivity full = startedActivity(FullAdActivity.class);
		// Waits for app 1's cover, the only served cover of an app other than the host.
		PromoteTesting.waitFor(() -> AdImageCache.isCached(HOST + "/c/1.png"));
		ViewGroup layout = (ViewGroup) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
		LinearLayout covers = (LinearLayout) ((ScrollView) layout.getChildAt(0)).getChildAt(0);
		assertEquals(1, covers.getChildCount());
		covers.getChildAt(0).performClick();
		// The full ad opens the store with the referrer "exit".
		assertEquals("market://details?id=com.game.one&referrer=exit", shadowOf(full).getNextStartedActivity().getDataString());
	}
}
