// Stand-in for MPAndroidChart's Entry: one x/y point.
package com.github.mikephil.charting.data;

public class Entry {
    private float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
