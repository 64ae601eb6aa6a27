// Stand-in for the urine analyser SDK's ControlStrategy: once started, looks for a strip in the region of each
// camera frame (pads that differ from each other) and reports its reading once through the ImageAnalyzer.
package com.niaodaifu;

import android.graphics.Bitmap;

import com.niaodaifu.core.Mat;
import com.niaodaifu.core.Rect;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ControlStrategy {
    public interface ImageAnalyzer {
        void resultOfBitmapAndJson(Bitmap bitmap, Mat src, JSONObject result, int surplv);

        void setExposureCompensationCompensation(int value);

        void handlerMessage(int status, int validityLevel);

        void handlerOVAndhHCG(Bitmap bitmap, Mat image, float[][] colorArray, int hcgVal, int ovVal, int surplv);

        void handler14items(Bitmap bitmap, Mat image, List<List<float[]>> colorArray, int extraMat);
    }

    public static final int STATUS_NO_STRIP = 1;

    private ImageAnalyzer analyzer;
    private boolean running;

    public void setImageAnalyzer(ImageAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    public void setMaxExposureCompensation(int max) {
        if (analyzer != null) analyzer.setExposureCompensationCompensation(max / 2);
    }

    public void start(Rect roi) {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public Mat analysis(Mat frame, Rect roi, ImageLocation.PaperType type, UrineCheck check) throws Exception {
        if (!running || analyzer == null || roi == null) return frame;
        List<float[]> pads = check.padColors(frame, roi, type.pads);
        if (pads.size() < type.pads || !stripPresent(pads)) {
            analyzer.handlerMessage(STATUS_NO_STRIP, 0);
            return frame;
        }
        running = false;
        Bitmap bitmap = frame.toBitmap();
        switch (type) {
            case Type_14i: {
                List<List<float[]>> colors = new ArrayList<>();
                float lum = 0;
                for (float[] p : pads) {
                    List<float[]> one = new ArrayList<>();
                    one.add(p);
                    colors.add(one);
                    lum += (p[0] + p[1] + p[2]) / 3;
                }
                analyzer.handler14items(bitmap, frame, colors, (int) (lum / pads.size()));
                break;
            }
            case Type_Ovulation_Green:
            case Type_Early_Pregnancy: {
                float[][] lines = {pads.get(0), pads.get(1)};
                analyzer.handlerOVAndhHCG(bitmap, frame, lines, UrineCheck.level(pads.get(1)), UrineCheck.level(pads.get(0)), 0);
                break;
            }
            default: {
                JSONArray data = new JSONArray();
                for (int i = 0; i < pads.size(); i++)
                    data.put(new JSONObject().put("id", String.valueOf(i + 1)).put("index", UrineCheck.level(pads.get(i))));
                analyzer.resultOfBitmapAndJson(bitmap, frame, new JSONObject().put("data", data), 0);
                break;
            }
        }
        return frame;
    }

    private static boolean stripPresent(List<float[]> pads) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (float[] p : pads) {
            float l = (p[0] + p[1] + p[2]) / 3;
            min = Math.min(min, l);
            max = Math.max(max, l);
        }
        return pads.size() == 1 ? max < 250 : max - min > 8;
    }
}
