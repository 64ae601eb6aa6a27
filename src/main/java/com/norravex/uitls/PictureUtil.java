package com.norravex.uitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a JPEG copy of a picture at a given quality.
 */
public class PictureUtil {

    /** The copy at outPath, or the source file when it cannot be read or written. */
    public static File compressImage(String srcPath, String outPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return new File(srcPath);
        }
        File out = new File(outPath);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            return out;
        } catch (IOException e) {
            return new File(srcPath);
        }
    }
}
