// Stand-in for the urine analyser SDK's OpenCV Rect.
package com.niaodaifu.core;

public class Rect {
    public int x, y, width, height;

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
