/*
 * Wraps the Facebook SDK login flow. login registers a LoginCallback on a CallbackManager and
 * starts a read-permission login. The hosting Activity must pass its onActivityResult calls here
 * so the SDK can finish, and the callback then reports success or failure to the stored
 * LoginResultListener. The class also builds a small JSON string describing the current profile
 * and checks whether a valid session exists.
 */
package com.norvomex.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FacebookLoginManager {

	private             boolean                 requestFriends;
	private             CallbackManager callbackManager = CallbackManager.Factory.create();
	private             String                  profileJson;
	LoginResultListener listener;
	
	final void updateProfileJson() {
		Profile profile = Profile.getCurrentProfile();
		if (profile != null) {
			Uri profilePic = profile.getProfilePictureUri(128, 128);
			// The name goes through JSONObject.quote, which adds its own quotes and escapes; the
			// id and picture URI are placed inside literal quotes without escaping.
			String format = "{\"id\":\"%s\", \"name\":%s, \"picture\":\"%s\"}";
			profileJson = String.format(format, profile.getId(), JSONObject.quote(profile.getName()), profilePic.toString());
		} else {
			profileJson = null;
		}
	}

	public String getProfileJson() {
		if (profileJson == null) {
			updateProfileJson();
		}
		// Returns "{}" when there is no current profile, so callers always get a JSON object.
		return profileJson == null ? "{}" : profileJson;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (callbackManager != null) {
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void logOut() {
		final LoginManager  manager = LoginManager.getInstance();
		try {
			manager.logOut();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void login(Activity activity, LoginResultListener listener) {
		this.listener = listener;
		FacebookCallback<LoginResult> callback = new LoginCallback(this);
		LoginManager.getInstance().registerCallback(callbackManager, callback);
		List<String> permissions;
		if (requestFriends) {
			permissions = Arrays.asList("public_profile", "user_friends");
		} else {
			permissions = Arrays.asList("public_profile");
		}
		LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
	}
	
	public boolean isLoggedIn() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		return accessToken != null && !accessToken.isExpired();
	}
}
