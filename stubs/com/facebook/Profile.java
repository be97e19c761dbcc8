// Stand-in for the Facebook SDK's Profile: the signed-in user's public profile and the app's
// current profile.
package com.facebook;

import android.net.Uri;

public final class Profile {

	private static Profile current;

	private final String id;
	private final String name;

	public Profile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri) {
		this.id = id;
		this.name = name;
	}

	public static Profile getCurrentProfile() {
		return current;
	}

	public static void setCurrentProfile(Profile profile) {
		current = profile;
	}

	/** The Graph API's picture address of this user at the given size. */
	public Uri getProfilePictureUri(int width, int height) {
		return Uri.parse("https://graph.facebook.com/" + id + "/picture?width=" + width + "&height=" + height);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
