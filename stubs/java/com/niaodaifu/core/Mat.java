// Stand-in for the urine analyser SDK's OpenCV Mat: an ARGB pixel matrix.
package com.niaodaifu.core;

import android.graphics.Bitmap;

public class Mat {
    int rows, cols, type;
    int[] pixels = new int[0];

    public Mat() {
    }

    public Mat(int rows, int cols, int type) {
        this.rows = rows;
        this.cols = cols;
        this.type = type;
        pixels = new int[rows * cols];
    }

    public static Mat of(Bitmap bitmap) {
        Mat m = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
        bitmap.getPixels(m.pixels, 0, m.cols, 0, 0, m.cols, m.rows);
        return m;
    }

    public int height() {
        return rows;
    }

    public int width() {
        return cols;
    }

    /**
     * Gives the pixel as one packed ARGB int, while OpenCV's get(row, col) gives its channels as a
     * double array.
     */
    public int get(int row, int col) {
        return pixels[row * cols + col];
    }

    public void copyTo(Mat dst) {
        dst.rows = rows;
        dst.cols = cols;
        dst.type = type;
        dst.pixels = pixels.clone();
    }

    public Bitmap toBitmap() {
        return rows == 0 || cols == 0 ? null : Bitmap.createBitmap(pixels, cols, rows, Bitmap.Config.ARGB_8888);
    }
}
