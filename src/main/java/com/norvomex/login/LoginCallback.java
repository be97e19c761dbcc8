/*
 * Receives the Facebook login outcome and reports it to the owner's listener, which login must
 * have set first. On success with no cached profile it fetches the Graph "me" object
 * asynchronously and leaves the final report to ProfileFetchCallback; otherwise it refreshes the
 * profile JSON and reports true at once.
 */
package com.norvomex.login;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.Utility;
import com.facebook.login.LoginResult;
import com.norvomex.IvySdk;

class LoginCallback implements FacebookCallback<LoginResult>{
	
	final FacebookLoginManager	owner;
	
	LoginCallback(FacebookLoginManager owner) {
		this.owner = owner;
	}
	
    @Override
    public void onSuccess(LoginResult loginResult) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (Profile.getCurrentProfile() == null) {
            Utility.getGraphMeRequestWithCacheAsync(accessToken.getToken(), new ProfileFetchCallback(this));
        } else {
            owner.updateProfileJson();
            owner.listener.onReceiveLoginResult(true);
        }
    }

    @Override
    public void onCancel() {
        // Clearing the token makes isLoggedIn return false after a cancel or error.
        AccessToken.setCurrentAccessToken(null);
        owner.listener.onReceiveLoginResult(false);
    }

    @Override
    public void onError(FacebookException loginException) {
    	if(loginException!=null){
    		IvySdk.showToast(loginException.getMessage());
    	}
        AccessToken.setCurrentAccessToken(null);
        owner.listener.onReceiveLoginResult(false);
    }
    
}
