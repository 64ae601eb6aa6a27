// Stand-in for the urine analyser SDK's OpenCV CvType.
package com.niaodaifu.core;

public class CvType {
    public static final int CV_8UC4 = 24;
}
