/*
 * Finishes a login whose profile was not cached: it builds a Profile from the Graph "me" JSON,
 * makes it current, rebuilds the owner's profile JSON and reports success; a failed fetch reports
 * false.
 */
package com.norvomex.login;

import android.net.Uri;

import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.Utility;

import org.json.JSONObject;

 class ProfileFetchCallback implements Utility.GraphMeRequestWithCacheCallback {
	 
	 final LoginCallback	owner;
	 ProfileFetchCallback(LoginCallback owner) {
		 this.owner = owner;
	 }
	 
    @Override
    public void onSuccess(JSONObject object) {
        String id = object.optString("id");
        if (id == null) {
            return;
        }

        String link = object.optString("link");
        Profile profile = new Profile(id,
                object.optString("first_name"),
                object.optString("middle_name"),
                object.optString("last_name"),
                object.optString("name"),
                link != null ? Uri.parse(link) : null);

        Profile.setCurrentProfile(profile);
        owner.owner.updateProfileJson();
        // owner.owner reaches the FacebookLoginManager through the LoginCallback, and its listener
        // must already be set by login.
        owner.owner.listener.onReceiveLoginResult(true);
    }

    @Override
    public void onFailure(FacebookException error) {
        owner.owner.listener.onReceiveLoginResult(false);
    }
}
