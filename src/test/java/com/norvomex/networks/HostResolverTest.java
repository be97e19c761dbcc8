/*
 * Tests how HostResolver picks and rewrites hosts from the "prefs" preferences, the default locale
 * and a dev-mode marker file, comparing the strings its static methods return.
 */
package com.norvomex.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostResolverTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * This is read when JUnit builds the instance for a test, so restore() puts back the locale
	 * that held before the test changed it.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restore() {
		Locale.setDefault(locale);
	}

	@Test
	public void rewritesListedHostsToTheAppsHost() {
		context.getSharedPreferences("prefs", 0).edit()
				.putString("hpl", "https://old.example,https://other.example")
				.putString("appsss", "http://127.0.0.1:8080").commit();
		// A host from the comma-separated "hpl" list is swapped for the "appsss" URL while the
		// path and query stay. An unlisted host passes through unchanged.
		assertEquals("http://127.0.0.1:8080/grid?id=1", HostResolver.resolveUrl("https://other.example/grid?id=1", context));
		assertEquals("https://cdn.example/a.png", HostResolver.resolveUrl("https://cdn.example/a.png", context));
		// replaceHost puts the given host in place of the listed one, instead of the "appsss" one.
		assertEquals("https://x.example/p", HostResolver.replaceHost("https://old.example/p", "https://x.example", context));
	}

	@Test
	public void appsUrlFollowsThePreferenceThenTheLocale() {
		assertEquals("https://service.example", HostResolver.getAppsUrl(context));
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		assertEquals("https://service-hk.example", HostResolver.getAppsUrl(context));
		context.getSharedPreferences("prefs", 0).edit().putString("appsss", "http://127.0.0.1:1").commit();
		// The locale is still Chinese here, so the preference wins over the locale.
		assertEquals("http://127.0.0.1:1", HostResolver.getAppsUrl(context));
	}

	@Test
	public void develModeRewritesToTheDevHost() throws Exception {
		HostResolver.setDevelName("hostresolvertest");
		File marker = HostResolver.getDevelFile();
		marker.getParentFile().mkdirs();
		// createNewFile returns false when the marker already exists, so a marker left from an
		// earlier run fails here.
		assertTrue(marker.createNewFile());
		try {
			assertEquals("https://dev.service.example/v1/grid", HostResolver.resolveUrl("https://apps.service.example/v1/grid", context));
		} finally {
			marker.delete();
		}
	}
}
