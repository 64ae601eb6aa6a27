/*
 * Builds a four-sided clip path inside the ShapeView's padded area, with one edge slanted by the
 * view's diagonal angle. The view chooses which edge slants (1 bottom, 2 top, 3 left, 4 right)
 * and, through diagonal direction 1, which end of that edge is pulled in. Any other position
 * leaves the path untouched.
 */
package com.github.solberex.view;

import android.graphics.Path;

import com.github.solberex.annotations.ShapeType;

@ShapeType(superClass = IClipPath.class, value = 6)
public class DiagonalPath implements IClipPath {
    private ShapeView shapeView;

    /**
     * args needs at least one element. If the first is not a ShapeView, the field stays null and
     * setClipPath adds nothing.
     */
    public DiagonalPath(Object... args) {
        if (args[0] instanceof ShapeView) {
            shapeView = (ShapeView) args[0];
        }
    }

    @Override
    public void setClipPath(Path path, int w, int h) {
        if (null == shapeView)
            return;
        // 斜边两端的高度差
        float diagonalHeight = (float) (w * Math.tan(Math.toRadians(shapeView.getDiagonalAngle())));
        // Direction 1 mirrors which end of the slanted edge moves. Any other value uses the
        // default end.
        boolean isReverse = shapeView.getDiagonalDirection() == 1;
        int paddingLeft = shapeView.getPaddingLeft();
        int paddingRight = shapeView.getPaddingRight();
        int paddingTop = shapeView.getPaddingTop();
        int paddingBottom = shapeView.getPaddingBottom();
        // The offset is always w times the tangent of the angle, even for the left and right
        // cases, where it shifts x. For w = 200 and a 15° angle it is about 53.6 px.
        switch (shapeView.getDiagonalPosition()) {
            case 1:// 下边倾斜
                // Reverse raises the bottom-right corner by the offset. The default below raises
                // the bottom-left corner instead.
                if (isReverse) {
                    path.moveTo(paddingLeft, paddingTop);
                    path.lineTo(w - paddingRight, paddingTop);
                    path.lineTo(w - paddingRight, h - diagonalHeight - paddingBottom);
                    path.lineTo(paddingLeft, h - paddingBottom);
                    path.close();
                } else {
                    path.moveTo(w - paddingRight, h - paddingBottom);
                    path.lineTo(paddingLeft, h - diagonalHeight - paddingBottom);
                    path.lineTo(paddingLeft, paddingTop);
                    path.lineTo(w - paddingRight, paddingTop);
                    path.close();
                }
                break;
            case 2:// 上边倾斜
                // Reverse lowers the top-right corner by the offset. The default lowers the
                // top-left corner instead.
                if (isReverse) {
                    path.moveTo(w - paddingRight, h - paddingBottom);
                    path.lineTo(w - paddingRight, diagonalHeight + paddingTop);
                    path.lineTo(paddingLeft, paddingTop);
                    path.lineTo(paddingLeft, h - paddingBottom);
                    path.close();
                } else {
                    path.moveTo(w - paddingRight, h - paddingBottom);
                    path.lineTo(w - paddingRight, paddingTop);
                    path.lineTo(paddingLeft, paddingTop + diagonalHeight);
                    path.lineTo(paddingLeft, h - paddingBottom);
                    path.close();
                }
                break;
            case 3:// 左边倾斜
                if (isReverse) {
                    // Reverse moves the top-left corner right by the offset. The default moves the
                    // bottom-left corner right instead.
                    path.moveTo(diagonalHeight + paddingLeft, paddingTop);
                    path.lineTo(w - paddingRight, paddingTop);
                    path.lineTo(w - paddingRight, h - paddingBottom);
                    path.lineTo(paddingLeft, h - paddingBottom);
                    path.close();
                } else {
                    path.moveTo(paddingLeft, paddingTop);
                    path.lineTo(w - paddingRight, paddingTop);
                    path.lineTo(w - paddingRight, h - paddingBottom);
                    path.lineTo(paddingLeft + diagonalHeight, h - paddingBottom);
                    path.close();
                }
                break;
            case 4:// 右边倾斜
                if (isReverse) {
                    // Reverse moves the bottom-right corner left by the offset. The default moves
                    // the top-right corner left instead.
                    path.moveTo(paddingLeft, paddingTop);
                    path.lineTo(w - paddingRight, paddingTop);
                    path.lineTo((float) (w - paddingRight) - diagonalHeight, h - paddingBottom);
                    path.lineTo(paddingLeft, h - paddingBottom);
                    path.close();
                } else {
                    path.moveTo(paddingLeft, paddingTop);
                    path.lineTo((float) (w - paddingRight) - diagonalHeight, paddingTop);
                    path.lineTo(w - paddingRight, h - paddingBottom);
                    path.lineTo(paddingLeft, h - paddingBottom);
                    path.close();
                }
                break;
        }
    }
}
