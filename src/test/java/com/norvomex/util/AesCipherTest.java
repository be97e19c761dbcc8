/*
 * Checks that AesCipher's key follows the app's signing certificate. Text encrypted under one
 * certificate decrypts back under it and gives null under another.
 */
package com.norvomex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Signs the app with the given certificate and drops the key made from the previous one. */
	private void signWith(String certificateHex) throws Exception {
		// getInternalMutablePackageInfo returns the PackageInfo that Robolectric keeps, so writing
		// to it changes the signatures the app reports.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
				new Signature[] {new Signature(certificateHex)};
		Field key = AesCipher.class.getDeclaredField("secretKey");
		key.setAccessible(true);
		key.set(null, null);
	}

	@Test
	public void decryptsOnlyUnderTheSigningCertificate() throws Exception {
		signWith("308201a2a003020102");
		String secret = AesCipher.encrypt(context, "{\"promotes\":[1,2]}");
		assertNotEquals("{\"promotes\":[1,2]}", secret);
		assertEquals("{\"promotes\":[1,2]}", AesCipher.decrypt(context, secret));

		signWith("30820222a00302010203");
		// Under the second certificate, decryption fails and decrypt returns null instead of
		// throwing.
		assertNull(AesCipher.decrypt(context, secret));
	}
}
