/*
 * Lower-cases an address and cuts it at the first question mark. The remaining path is then
 * checked against a fixed list of video or image extensions.
 */
package com.ixrarel.doctor.fui.futils;

import java.util.Locale;

/**
 * Tells media addresses apart by their file extension.
 */
public class UrlTypeUtil {

    /**
     * A null address is false for both checks.
     */
    private static boolean endsWith(String url, String... extensions) {
        if (url == null) return false;
        String path = url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        // Drops the query so a path like clip.MP4?t=5 still ends with .mp4 and counts as video.
        if (query >= 0) path = path.substring(0, query);
        for (String ext : extensions) {
            if (path.endsWith(ext)) return true;
        }
        return false;
    }

    public static boolean isVideoUrl(String url) {
        return endsWith(url, ".mp4", ".3gp", ".mov", ".avi", ".mkv", ".flv", ".wmv", ".m3u8");
    }

    public static boolean isImageUrl(String url) {
        return endsWith(url, ".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp");
    }
}
