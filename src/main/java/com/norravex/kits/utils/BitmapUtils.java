package com.norravex.kits.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps to files and back.
 */
public class BitmapUtils {

    public static Bitmap BytesToBitmap(byte[] data) {
        return data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Writes the bitmap as PNG to dir/name, making the folder when missing; callers handle a failed write. */
    public static File saveBitmapFile(String dir, String name, Bitmap bitmap) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Saves the bitmap as a PNG in the app's picture folder and returns the file; null when it cannot be written. */
    public static File saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) dir = context.getFilesDir();
        try {
            return saveBitmapFile(dir.getAbsolutePath(), System.currentTimeMillis() + ".png", bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
