// Stand-in for the urine analyser SDK's OpenCV helpers: transpose and flip.
package com.niaodaifu.core;

public class Utils {
    public static void transpose(Mat src, Mat dst) {
        int[] out = new int[src.pixels.length];
        for (int r = 0; r < src.rows; r++)
            for (int c = 0; c < src.cols; c++) out[c * src.rows + r] = src.pixels[r * src.cols + c];
        dst.type = src.type;
        int rows = src.cols;
        dst.cols = src.rows;
        dst.rows = rows;
        dst.pixels = out;
    }

    /** flipCode 0: around the x axis, above 0: around the y axis, below 0: both. */
    public static void flip(Mat src, Mat dst, int flipCode) {
        int[] out = new int[src.pixels.length];
        for (int r = 0; r < src.rows; r++)
            for (int c = 0; c < src.cols; c++) {
                int rr = flipCode <= 0 ? src.rows - 1 - r : r, cc = flipCode != 0 ? src.cols - 1 - c : c;
                out[rr * src.cols + cc] = src.pixels[r * src.cols + c];
            }
        dst.rows = src.rows;
        dst.cols = src.cols;
        dst.type = src.type;
        dst.pixels = out;
    }
}
