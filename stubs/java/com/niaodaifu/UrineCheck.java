// Stand-in for the urine analyser SDK's UrineCheck: reads the pad colours of a strip lying across a region.
package com.niaodaifu;

import com.niaodaifu.core.Mat;
import com.niaodaifu.core.Rect;

import java.util.ArrayList;
import java.util.List;

public class UrineCheck {
    /** Mean RGB of each of the pads, spaced evenly along the region's width. */
    public List<float[]> padColors(Mat frame, Rect roi, int pads) {
        List<float[]> out = new ArrayList<>();
        int x0 = Math.max(0, roi.x), y0 = Math.max(0, roi.y);
        int x1 = Math.min(frame.width(), roi.x + roi.width), y1 = Math.min(frame.height(), roi.y + roi.height);
        if (x1 <= x0 || y1 <= y0) return out;
        float step = (x1 - x0) / (float) pads;
        for (int p = 0; p < pads; p++) {
            int a = x0 + (int) (p * step + step / 4), b = x0 + (int) (p * step + step * 3 / 4);
            long r = 0, g = 0, bl = 0, n = 0;
            for (int y = y0; y < y1; y++)
                for (int x = a; x < Math.max(a + 1, b); x++) {
                    int c = frame.get(y, x);
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    bl += c & 0xff;
                    n++;
                }
            out.add(new float[]{r / (float) n, g / (float) n, bl / (float) n});
        }
        return out;
    }

    /** 0 (pale) to 5 (dark) from a pad's brightness. */
    public static int level(float[] rgb) {
        float lum = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
        return Math.min(5, (int) ((255 - lum) / 51));
    }
}
