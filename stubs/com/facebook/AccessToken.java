// Stand-in for the Facebook SDK's AccessToken: a token string with its expiry, and the current
// token of the app, which only a test's own call (or a login that kept it) sets.
package com.facebook;

import java.util.Date;

public final class AccessToken {

	private static AccessToken current;

	private final String token;
	private final Date expires;

	public AccessToken(String token, Date expires) {
		this.token = token;
		this.expires = expires;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	public static void setCurrentAccessToken(AccessToken accessToken) {
		current = accessToken;
	}

	public String getToken() {
		return token;
	}

	public boolean isExpired() {
		return new Date().after(expires);
	}
}
