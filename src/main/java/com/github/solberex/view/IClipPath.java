package com.github.solberex.view;

import android.graphics.Path;

/**
 * Draws the outline a ShapeView clips its content to, for a view of w x h pixels.
 */
public interface IClipPath {
    void setClipPath(Path path, int w, int h);
}
