// Stand-in for the urine analyser SDK's OpenCV Scalar.
package com.niaodaifu.core;

public class Scalar {
    public final double[] val;

    public Scalar(double v0, double v1, double v2, double v3) {
        val = new double[]{v0, v1, v2, v3};
    }
}
