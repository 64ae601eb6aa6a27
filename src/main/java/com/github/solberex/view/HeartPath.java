/*
 * Draws a heart from two cubic Bézier curves that run from a top notch at heartYPercent of the
 * height down to a tip at the bottom centre and back. Control points outside the view, with
 * negative x and y, form the lobes, and heartRadian sets how high they rise.
 */
package com.github.solberex.view;

import android.graphics.Path;

import com.github.solberex.annotations.ShapeType;

@ShapeType(superClass = IClipPath.class, value = 3)
public class HeartPath implements IClipPath {

    private ShapeView shapeView;

    public HeartPath(Object... args) {
        if (args[0] instanceof ShapeView) {
            shapeView = (ShapeView) args[0];
        }
    }

    @Override
    public void setClipPath(Path path, int w, int h) {
        // Half the border width pulls the points inward, keeping the stroke inside the view.
        int space = shapeView.borderWidthPx / 2;
        // 第一点
        path.moveTo(0.5f * w, shapeView.getHeartYPercent() * h + space);
        // 左侧 半圆
        path.cubicTo(0.15f * w + space, -shapeView.getHeartRadian() * h + space,
                -0.4f * w + space, 0.45f * h + space, 0.5f * w, h - space);
        // 右侧 半圆
        path.cubicTo(0.4f * w + w - space, 0.45f * h + space,
                w - 0.15f * w - space, -shapeView.getHeartRadian() * h + space, 0.5f * w, shapeView.getHeartYPercent() * h + space);
        path.close();
    }
}
