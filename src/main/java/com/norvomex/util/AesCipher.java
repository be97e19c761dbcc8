/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, keyed from the app's own
 * signing certificate. The key is the Base64 SHA-1 digest of the first signature, padded to 32
 * characters and cached in a static field, and every call uses the same static iv array.
 * Ciphertext travels as URL-safe Base64 without line wraps. Any failure, including a missing key,
 * is printed and turns into a null return.
 */
package com.norvomex.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    private static String secretKey = null;
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private static byte[] iv = {('0'), ('0'), ('0'), ('0'), ('0'), ('0'), ('0'), ('0'), ('0'), ('0'), ('0'), ('0'), ('0'), ('0'), ('0'), ('0')};

    private static String getSignatureHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures.length > 0) {
                Signature signature = info.signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // "SHA" selects SHA-1, a 20-byte digest; Base64.DEFAULT appends a newline, which
                // trim removes, leaving 28 characters.
                return Base64.encodeToString(md.digest(), Base64.DEFAULT).trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    // Signature hash padded to 32 bytes with '0' characters
    private static String getSecretKey(Context context) {
        // A null hash is not cached, so the lookup repeats on the next call.
        if (secretKey == null) {
            secretKey = getSignatureHash(context);
            if (secretKey != null && secretKey.length() < 32) {
                // Example: a 28-character hash gets 4 '0' bytes copied from iv, giving a 32-byte
                // key, which selects AES-256.
                int padLength = 32 - secretKey.length();
                byte[] padding = new byte[padLength];
                System.arraycopy(iv, 0, padding, 0, padLength);
                secretKey = secretKey + (new String(padding));
            }
        }
        return secretKey;
    }

    public static String decrypt(Context context, String cText) {
        return decrypt(context, cText.getBytes());
    }

    public static String decrypt(Context context, byte[] cText) {
        try {
            // URL_SAFE and NO_WRAP must match the flags encrypt uses, or decoding fails.
            byte[] data = Base64.decode(cText, Base64.URL_SAFE | Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // A null key makes getBytes throw, and the catch turns that into a null return.
            SecretKeySpec keySpec = new SecretKeySpec(getSecretKey(context).getBytes(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] pText = cipher.doFinal(data);
            // Both directions use the platform default charset when converting between String and
            // bytes.
            return new String(pText);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encrypt(Context context, String pText) {
        return encrypt(context, pText.getBytes());
    }

    public static String encrypt(Context context, byte[] pText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(getSecretKey(context).getBytes(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] cText = cipher.doFinal(pText);
            return  Base64.encodeToString(cText, Base64.URL_SAFE | Base64.NO_WRAP).trim();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
