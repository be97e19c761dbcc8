/*
 * Computes the lowercase hexadecimal MD5 of a string's UTF-8 bytes, which is always 32 characters
 * long.
 */
package com.norvomex.support.misc;

import java.security.MessageDigest;
import java.util.HashMap;

public class Md5Util {

    private final static HashMap<String, String> cache
            = new HashMap<String, String>();

    public static String md5Hex(String message) {
        try {
            MessageDigest md =
                    MessageDigest.getInstance("MD5");
            md.reset();
            md.update(message.getBytes("UTF-8"));
            byte[] digest = md.digest();

            String hexStr = "";
            StringBuffer str = new StringBuffer();
            for (byte element : digest) {
                // Masking with 0xFF turns negative bytes into 0-255 before formatting, and single
                // digits get a leading zero, so 0x0A becomes "0a".
                hexStr = Integer.toHexString(element & 0xFF);

                if (hexStr.length() == 1) {
                    str.append('0');
                }
                str.append(hexStr);
            }
            return str.toString();
        } catch (Exception e) {
            // Any failure, including a null message, becomes an unchecked RuntimeException that
            // carries no cause.
            throw new RuntimeException();
        }
    }
}
