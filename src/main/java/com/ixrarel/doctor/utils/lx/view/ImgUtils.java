package com.ixrarel.doctor.utils.lx.view;

import android.widget.ImageView;

/**
 * Single choice among check images: the first is selected, the others not.
 */
public class ImgUtils {

    public static void setImgageOk(ImageView selected, ImageView... others) {
        selected.setSelected(true);
        for (ImageView other : others) {
            other.setSelected(false);
        }
    }
}
