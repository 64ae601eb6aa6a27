package com.norravex.business.setting;

import com.norravex.kits.BaseApp;

import java.io.File;

/**
 * The app's file folders: PATH_IMAGE_CACHE is where screenshots and compressed pictures are
 * written before upload (its callers append file names, so it ends with a separator).
 */
public class AppUpgradeHelper {
    public static final String PATH_IMAGE_CACHE = BaseApp.getApp().getCacheDir().getPath() + File.separator + "image" + File.separator;
}
