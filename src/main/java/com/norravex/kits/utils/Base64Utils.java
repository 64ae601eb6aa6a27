/*
 * Base64 through android.util: encoding gives one unbroken line (NO_WRAP), and decoding accepts
 * default Base64 input.
 */
package com.norravex.kits.utils;

import android.util.Base64;

public class Base64Utils {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
