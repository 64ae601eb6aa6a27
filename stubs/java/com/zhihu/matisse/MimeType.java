// Stand-in for Matisse's MimeType: the kinds of media a picker may offer.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP, MPEG, MP4, AVI;

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, AVI);
    }

    boolean isVideo() {
        return this == MPEG || this == MP4 || this == AVI;
    }
}
