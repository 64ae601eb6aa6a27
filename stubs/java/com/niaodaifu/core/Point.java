// Stand-in for the urine analyser SDK's OpenCV Point.
package com.niaodaifu.core;

public class Point {
    public double x, y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
