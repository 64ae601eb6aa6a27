/*
 * Both operations take the running application from BaseApp and walk its internal and external
 * cache folders recursively. size sums file lengths, and delete removes contents depth-first.
 */
package com.norravex.kits.utils;

import com.norravex.kits.BaseApp;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders, and clearing them.
 */
public class DiskCacheUtil {

    private static File[] dirs() {
        return new File[]{BaseApp.getApp().getCacheDir(), BaseApp.getApp().getExternalCacheDir()};
    }

    private static long size(File f) {
        // Also covers a null external cache folder, which occurs when that storage is unavailable.
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long n = 0;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) n += size(c);
        return n;
    }

    private static void delete(File f, boolean self) {
        if (f == null || !f.exists()) return;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c, true);
        // self is false for the top folders, so clearing empties them but keeps the folders
        // themselves.
        if (self) f.delete();
    }

    /** The cache size as text: B, KB or MB. */
    public static String readDiskCache() {
        long n = 0;
        for (File d : dirs()) n += size(d);
        if (n < 1024) return n + "B";
        // 1536 bytes gives "1.50KB"; 1024 is the first value shown in KB.
        if (n < 1024 * 1024) return String.format(Locale.CHINA, "%.2fKB", n / 1024.0);
        return String.format(Locale.CHINA, "%.2fMB", n / 1024.0 / 1024.0);
    }

    public static void clearDiskCache() {
        for (File d : dirs()) delete(d, false);
    }
}
