/*
 * Prepares images for upload. saveFile decodes a downsampled bitmap, turns it upright from its
 * EXIF orientation and writes it as a JPEG at quality 80 under a unique cache name. It falls back
 * to the source path when decoding or writing fails. The remaining helpers snapshot a view, read
 * the EXIF rotation, and rotate or scale bitmaps.
 */
package com.norravex.uitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;

import com.norravex.kits.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files for upload: scaled-down JPEG copies in the cache folder, view snapshots, EXIF
 * rotation.
 */
public class BitmapUtil {

    /**
     * Upper bound for the longer side; decodeSampled halves in powers of two, so the decoded side
     * lands between about half of this and this.
     */
    private static final int MAX_SIDE = 1280;

    /** A JPEG copy of the image, its longer side at most 1280 px; the original path if it can't be read. */
    public static File saveFile(String path) {
        Bitmap src = decodeSampled(path, MAX_SIDE);
        if (src == null) {
            // An unreadable or non-image path returns the source file unchanged.
            return new File(path);
        }
        Bitmap bitmap = rotateBitmap(readPictureDegree(path), src);
        // nanoTime in the name keeps successive copies from overwriting each other.
        File out = new File(BaseApp.getApp().getCacheDir(), "upload_" + System.nanoTime() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            // A write failure also falls back to the source path.
            return new File(path);
        }
        return out;
    }

    public static String CompressImg(String path) {
        return saveFile(path).getAbsolutePath();
    }

    private static Bitmap decodeSampled(String path, int maxSide) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        // Example: for a 4000x3000 photo with maxSide 1280, 4000/1 and 4000/2 = 2000 are both
        // over, 4000/4 = 1000 is not, so sample is 4 and the result is about 1000x750.
        while (Math.max(o.outWidth, o.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }

    /** The view drawn into a bitmap of its size. */
    public static Bitmap createBitmap2(View view) {
        // A view not yet laid out has width or height 0, which createBitmap rejects; the floor of
        // 1 gives a 1x1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int readPictureDegree(String path) {
        try {
            // A missing tag counts as normal, and mirrored orientations fall to default, so only
            // the three plain rotations give a nonzero angle.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degree);
        // Rotating by 90 or 270 swaps width and height in the returned bitmap; the source bitmap
        // is not changed.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** Scaled so that its longer side is at most maxSide. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxSide) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSide) {
            return bitmap;
        }
        // Example: 2560x1440 with maxSide 1280 gives scale 0.5 and 1280x720, keeping the aspect
        // ratio up to rounding.
        float scale = (float) maxSide / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
