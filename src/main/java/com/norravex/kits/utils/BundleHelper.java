/*
 * Each put writes into the one held Bundle and returns the helper, so calls chain and getBundle
 * hands back that same instance.
 */
package com.norravex.kits.utils;

import android.os.Bundle;

/**
 * Chains puts into a Bundle.
 */
public class BundleHelper {

    private final Bundle bundle = new Bundle();

    public BundleHelper putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public BundleHelper putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
