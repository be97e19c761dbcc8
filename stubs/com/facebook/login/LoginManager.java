// Stand-in for the Facebook SDK's LoginManager. A login answers the registered callback on the main
// looper: cancelled unless a test's own call set a current access token (then success), or the
// error a test's own call set for the next login.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.Collection;

public class LoginManager {

	private static final LoginManager instance = new LoginManager();

	private FacebookCallback<LoginResult> callback;
	private FacebookException nextError;

	public static LoginManager getInstance() {
		return instance;
	}

	/** Test hook: the next login ends with this error. */
	public void setNextError(FacebookException error) {
		nextError = error;
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		final FacebookCallback<LoginResult> target = callback;
		final FacebookException error = nextError;
		nextError = null;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (error != null) {
				target.onError(error);
			} else if (AccessToken.getCurrentAccessToken() != null) {
				target.onSuccess(new LoginResult());
			} else {
				target.onCancel();
			}
		});
	}
}
