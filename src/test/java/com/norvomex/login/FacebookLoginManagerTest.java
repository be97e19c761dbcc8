/*
 * Tests FacebookLoginManager's login through the Facebook classes' test controls: a current token
 * and profile, answers for graph requests and a queued login error. login() runs the manager's
 * login and drains the main looper, and heard collects each result passed to the callback in
 * order. tearDown logs out and resets GraphRequest's answers, so tests do not share them.
 */
package com.norvomex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.norvomex.IvySdk;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginManagerTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final FacebookLoginManager manager = new FacebookLoginManager();
	private final List<Boolean> heard = new ArrayList<>();

	@Before
	public void setUp() {
		IvySdk.onCreate(activity);
	}

	@After
	public void tearDown() {
		manager.logOut();
		GraphRequest.reset();
	}

	private void login() {
		manager.login(activity, heard::add);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AccessToken token(long expiresInMs) {
		return new AccessToken("tok", new Date(System.currentTimeMillis() + expiresInMs));
	}

	@Test
	public void accountWithProfileLogsInAndGivesTheProfileJson() throws Exception {
		AccessToken.setCurrentAccessToken(token(60000));
		Profile.setCurrentProfile(new Profile("42", "Ann", null, "Lee", "Ann Lee", null));
		login();
		assertEquals(List.of(true), heard);
		assertTrue(manager.isLoggedIn());
		JSONObject json = new JSONObject(manager.getProfileJson());
		assertEquals("42", json.getString("id"));
		assertEquals("Ann Lee", json.getString("name"));
		// The picture URL is built from the profile id 42 with a 128 by 128 size.
		assertEquals("https://graph.facebook.com/42/picture?width=128&height=128", json.getString("picture"));
		manager.onActivityResult(1, Activity.RESULT_OK, null);
		manager.logOut();
		assertFalse(manager.isLoggedIn());
		// After logout, a fresh manager's profile json is the empty object.
		assertEquals("{}", new FacebookLoginManager().getProfileJson());
	}

	@Test
	public void accountWithoutProfileAsksTheGraphForMeFirst() throws Exception {
		// With no current profile the manager asks the graph for "me" with the token and sets the
		// current profile from the answer.
		AccessToken.setCurrentAccessToken(token(60000));
		GraphRequest.setAnswer("me", new JSONObject("{\"id\":\"7\",\"name\":\"Bo Ray\",\"first_name\":\"Bo\"}"));
		login();
		assertEquals(List.of(true), heard);
		assertEquals("tok", GraphRequest.lastParameters("me").getString("access_token"));
		assertEquals("7", Profile.getCurrentProfile().getId());
		assertEquals("Bo Ray", new JSONObject(manager.getProfileJson()).getString("name"));
	}

	@Test
	public void noAccountAGraphErrorOrALoginErrorReportFalse() {
		// The first login has no token; the second has a token but no profile and no graph answer,
		// so both report false.
		login();
		AccessToken.setCurrentAccessToken(token(60000));
		login();
		assertEquals(List.of(false, false), heard);
		LoginManager.getInstance().setNextError(new FacebookException("network down"));
		login();
		assertEquals(List.of(false, false, false), heard);
		// The login error's message is shown as a toast.
		assertEquals("network down", ShadowToast.getTextOfLatestToast());
		assertFalse(manager.isLoggedIn());
		// A token that expired a second ago counts as not logged in.
		AccessToken.setCurrentAccessToken(token(-1000));
		assertFalse(manager.isLoggedIn());
	}
}
