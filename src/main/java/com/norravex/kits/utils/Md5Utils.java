/*
 * The string is UTF-8 encoded and digested, and each byte is masked to 0–255 and printed as two
 * hex digits, giving 32 characters. The two-argument form concatenates name then password with no
 * separator.
 */
package com.norravex.kits.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lower-case hex MD5 digests; the password hash is the MD5 of login name and password together.
 */
public class Md5Utils {

    public static String getMD5String(String s) {
        try {
            // String.valueOf turns null into the text "null", so a null input still hashes.
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getMD5String(String loginName, String password) {
        return getMD5String(loginName + password);
    }
}
