/*
 * Builds background drawables for views. They are either single GradientDrawable shapes with a
 * fill, an outline or a gradient, or StateListDrawable selectors that swap between two such shapes
 * by pressed, focused, checked or enabled state. The selector builders call the shape painters
 * once per state, keeping the corner geometry and changing only the color or the stroke width.
 * Per-corner radii use the GradientDrawable layout of eight floats: an x/y pair for each corner,
 * in the order top-left, top-right, bottom-right, bottom-left. CornerPosition and the list-item
 * helpers only decide which of those pairs get the radius. Every method returns new drawables and
 * keeps no state between calls.
 */
package com.ixrarel.doctor.fui.futils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtils {
    // 圆角矩形
    public static Drawable paintCornerDrawable(int color, float radius) {
        // One radius applies to all four corners; a radius of 0 gives a plain filled rectangle.
        GradientDrawable draw = new GradientDrawable();// 创建drawable
        draw.setCornerRadius(radius);
        draw.setColor(color);
        return draw;
    }

    /**
     * 选择圆角状态
     */
    public static StateListDrawable makeCornerPressedSelector(int normalColor,
                                                              int pressColor, float radius) {
        // The two state specs exclude each other (not pressed vs pressed), so exactly one entry
        // matches any state set, and the addState order does not change which shape is shown.
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = paintCornerDrawable(normalColor, radius);
        Drawable pressed = paintCornerDrawable(pressColor, radius);
        bg.addState(new int[]{-android.R.attr.state_pressed}, normal);
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        return bg;
    }

    /**
     * With isCorner false both states are flat ColorDrawables with square corners. With isCorner
     * true only the bottom-right and bottom-left pairs get cornerRadius, because the first four
     * floats are 0, so the top edge stays square.
     */
    public static StateListDrawable listItemSelector(float cornerRadius,
                                                     int normalColor, int pressColor, boolean isCorner) {
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = null;
        Drawable pressed = null;
        if (!isCorner) {
            normal = new ColorDrawable(normalColor);
            pressed = new ColorDrawable(pressColor);
        } else {
            normal = paintCornerDrawable(normalColor, new float[]{0, 0, 0, 0,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            pressed = paintCornerDrawable(pressColor, new float[]{0, 0, 0, 0,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        }
        bg.addState(new int[]{-android.R.attr.state_pressed}, normal);
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        return bg;
    }

    // 列表项按压背景：首项上圆角，末项下圆角，仅一项时四角圆角
    public static StateListDrawable listItemSelector(float cornerRadius,
                                                     int normalColor, int pressColor, int count, int position) {
        // Picks the corners from where the item sits in a list of count items. With count=1 and
        // position=0, all four corners are rounded. With count=3, position 0 gets the top corners,
        // position 2 the bottom corners, and position 1 a flat ColorDrawable. The single-item test
        // must come first: there position 0 also equals count-1, and the next branch would round
        // only the top.
        StateListDrawable bg = new StateListDrawable();
        Drawable normal;
        Drawable pressed;
        if (position == 0 && position == count - 1) {
            normal = paintCornerDrawable(normalColor, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            pressed = paintCornerDrawable(pressColor, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        } else if (position == 0) {
            normal = paintCornerDrawable(normalColor, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    0, 0, 0, 0});
            pressed = paintCornerDrawable(pressColor, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    0, 0, 0, 0});
        } else if (position == count - 1) {
            normal = paintCornerDrawable(normalColor, new float[]{0, 0, 0, 0,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            pressed = paintCornerDrawable(pressColor, new float[]{0, 0, 0, 0,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        } else {
            normal = new ColorDrawable(normalColor);
            pressed = new ColorDrawable(pressColor);
        }
        bg.addState(new int[]{-android.R.attr.state_pressed}, normal);
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        return bg;
    }

    /**
     * Both states share one stroke color and one radii array and differ only in stroke width.
     * Despite the name, the selector is keyed on state_pressed. No fill color is set, so only the
     * outline is drawn.
     */
    public static StateListDrawable makeDrawableFocusedSelector(int normalWidth, int pressedWidth, int strokeColor, float
            []radius) {
        StateListDrawable bg = new StateListDrawable();
        Drawable normal;
        Drawable pressed;

        normal = paintStrokeCornerDrawable(normalWidth, strokeColor,radius);
        pressed = paintStrokeCornerDrawable(pressedWidth, strokeColor, radius);


        bg.addState(new int[]{-android.R.attr.state_pressed}, normal);
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        return bg;
    }

    /**
     * Same as the overload above, but both states also get solidColor as a fill, so a press
     * changes only the outline width.
     */
    public static StateListDrawable makeDrawableFocusedSelector(int normalWidth, int pressedWidth, int strokeColor, float
            []radius, int solidColor) {
        StateListDrawable bg = new StateListDrawable();
        Drawable normal;
        Drawable pressed;

        normal = paintStrokeCornerDrawable(normalWidth, strokeColor, radius, solidColor);
        pressed = paintStrokeCornerDrawable(pressedWidth, strokeColor, radius, solidColor);

        bg.addState(new int[]{-android.R.attr.state_pressed}, normal);
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        return bg;
    }

    /**
     * Each constant names the corners that receive the radius. NULL gives all zeros, and the two
     * diagonal constants round opposite corners.
     */
    public enum CornerPosition{
        ALL,NULL,
        LEFT,LEFT_TOP,LEFT_BOTTOM,
        RIGHT,RIGHT_TOP,RIGHT_BOTTOM,
        TOP,BOTTOM,
        LEFT_TOP_RIGNT_BOTTOM,LEFT_BOTTOM_RIGHT_TOP
    }
    /**
     * Maps position to an eight-float radii array, then paints that shape in normalColor for the
     * unpressed state and pressColor for the pressed state. Example: radius 8 with TOP gives
     * {8,8,8,8,0,0,0,0}, so only the top-left and top-right corners curve.
     */
    public static StateListDrawable makeCornerPressedSelector(int normalColor,
                                                              int pressColor, float radius,CornerPosition position) {
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = null;
        Drawable pressed =null;

        float []floats=null;
        if(position == CornerPosition.LEFT){
            floats = new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
        }else if(position == CornerPosition.RIGHT){
            floats = new float[]{0, 0, radius, radius, radius, radius, 0, 0};
        }else if(position == CornerPosition.TOP){
            floats = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        }else if(position == CornerPosition.BOTTOM){
            floats = new float[]{0, 0, 0, 0,  radius, radius, radius, radius};
        }else if(position == CornerPosition.LEFT_TOP){
            floats = new float[]{radius, radius, 0, 0, 0, 0, 0, 0};
        }else if(position == CornerPosition.LEFT_BOTTOM){
            floats = new float[]{0, 0, 0, 0, 0, 0, radius, radius};
        }else if(position == CornerPosition.RIGHT_TOP){
            floats = new float[]{0, 0, radius, radius, 0, 0, 0, 0};
        }else if(position == CornerPosition.RIGHT_BOTTOM){
            floats = new float[]{0, 0, 0, 0, radius, radius, 0, 0};
        }else if(position == CornerPosition.LEFT_TOP_RIGNT_BOTTOM){
            // The radius goes on the top-left and bottom-right pairs; the other two pairs stay 0.
            floats = new float[]{radius, radius, 0, 0,  radius, radius, 0, 0};
        }else if(position == CornerPosition.LEFT_BOTTOM_RIGHT_TOP){
            // The radius goes on the top-right and bottom-left pairs.
            floats = new float[]{0, 0,  radius, radius,   0, 0,  radius, radius};
        }else if(position == CornerPosition.ALL){
            floats = new float[]{radius,radius,radius,radius,radius,radius,radius,radius};
        }else if(position == CornerPosition.NULL){
            floats = new float[]{0,0,0,0,0,0,0,0};
        }
        normal = paintCornerDrawable(normalColor, floats);
        pressed = paintCornerDrawable(pressColor, floats);

        bg.addState(new int[]{-android.R.attr.state_pressed}, normal);
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        return bg;
    }


    // 横/竖渐变设置圆角
    public static Drawable paintCornerDrawableWithGradient(int gradientType,
                                                           GradientDrawable.Orientation orientation, int[] colors,
                                                           float radius) {
        // gradientType goes to setGradientType and picks a linear, radial or sweep gradient;
        // orientation sets the direction the colors run in the linear case.
        GradientDrawable draw = new GradientDrawable(orientation, colors);
        draw.setGradientType(gradientType);
        draw.setCornerRadius(radius);
        return draw;
    }

    // 边框+圆角设置
    public static Drawable paintStrokeCornerDrawable(int strokeWidth,
                                                     int strokeColor, float radius) {
        // No fill color is set, so the shape is only an outline of strokeWidth pixels in
        // strokeColor.
        GradientDrawable draw = new GradientDrawable();
        draw.setCornerRadius(radius);
        draw.setStroke(strokeWidth, strokeColor);// 前面是线的宽度,后面表示线的颜色
        return draw;
    }


    // 每个角角度值都不同的圆角矩形
    public static Drawable paintCornerDrawable(int color, float[] radius) {
        GradientDrawable draw = new GradientDrawable();// 创建drawable
        // radius must follow the eight-float layout: x and y radius for top-left, top-right,
        // bottom-right, bottom-left.
        draw.setCornerRadii(radius);
        draw.setColor(color);
        return draw;
    }

    // 横/竖渐变设置圆角 如果角度为0,则是矩形
    public static Drawable paintCornerDrawableWithGradient(int gradientType,
                                                           GradientDrawable.Orientation orientation, int[] colors,
                                                           float[] radius) {
        // Per-corner form of the gradient painter above; an all-zero array gives a square-cornered
        // rectangle.
        GradientDrawable draw = new GradientDrawable(orientation, colors);
        draw.setGradientType(gradientType);
        draw.setCornerRadii(radius);
        return draw;
    }

    // 边框&边颜色的圆角矩形
    public static Drawable paintStrokeCornerDrawable(int strokeWidth,
                                                     int strokeColor, float[] radius) {
        // Outline-only shape with per-corner radii, used by makeCornerFocusedSelector and by the
        // first int-based makeDrawableFocusedSelector.
        GradientDrawable draw = new GradientDrawable();
        draw.setCornerRadii(radius);
        draw.setStroke(strokeWidth, strokeColor);// 前面是线的宽度,后面表示线的颜色
        return draw;
    }

    // 实色圆角
    public static Drawable paintStrokeCornerDrawable(int strokeWidth,
                                                     int strokeColor, float[] radius, int solidColor) {
        // Outline plus a solidColor fill with per-corner radii, used by the second int-based
        // makeDrawableFocusedSelector.
        GradientDrawable draw = new GradientDrawable();
        draw.setCornerRadii(radius);
        draw.setStroke(strokeWidth, strokeColor);// 前面是线的宽度,后面表示线的颜色
        draw.setColor(solidColor);
        return draw;
    }

    // 实色圆角
    public static Drawable paintStrokeCornerDrawable(int strokeWidth,
                                                     int strokeColor, float radius, int solidColor) {
        // Single-radius form of the outline-plus-fill painter.
        GradientDrawable draw = new GradientDrawable();
        draw.setCornerRadius(radius);
        draw.setStroke(strokeWidth, strokeColor);// 前面是线的宽度,后面表示线的颜色
        draw.setColor(solidColor);
        return draw;
    }

    // 选中未选中的背景色
    public static StateListDrawable makeDrawableCheckedSelector(
            Drawable unselected, Drawable checked) {
        // Keyed on state_checked, so it only changes on views that report a checked state;
        // unselected is shown whenever the view is not checked.
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{-android.R.attr.state_checked}, unselected);
        sld.addState(new int[]{android.R.attr.state_checked}, checked);
        return sld;
    }

    /**
     * 选择状态
     */
    public static StateListDrawable makeDrawablePressedSelector(
            Drawable normal, Drawable pressed) {
        // Takes ready-made drawables, so any shape or image can be used for either state.
        // makeCornerEnablePressedSelector nests one of these inside another selector.
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{-android.R.attr.state_pressed}, normal);
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        return bg;
    }

    /**
     * 选择状态
     */
    public static StateListDrawable makeDrawableFocusedSelector(
            Drawable normal, Drawable focused) {
        // Keyed on state_focused, unlike the int-based overloads of the same name, which react to
        // pressed.
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{-android.R.attr.state_focused}, normal);
        bg.addState(new int[]{android.R.attr.state_focused}, focused);
        return bg;
    }
    /**
     * 选择状态
     * 是否enable,点击颜色
     */
    public static StateListDrawable makeCornerEnablePressedSelector(int pressColor,int enableColor
            ,int disableColor,float radius){
        // The outer selector chooses by enabled state. The enabled entry is itself a pressed
        // selector built from pressColor and enableColor, and the disabled entry is a plain
        // rounded shape in disableColor. The nesting works because the outer container passes its
        // state set on to the inner selector, which then picks its own child.
        StateListDrawable bg = new StateListDrawable();
        Drawable enable = null;
        Drawable disable =null;

        enable = makeDrawablePressedSelector(paintCornerDrawable(pressColor,radius)
                ,paintCornerDrawable(enableColor,radius));
        disable = paintCornerDrawable(disableColor,radius);

        bg.addState(new int[]{android.R.attr.state_enabled}, enable);
        bg.addState(new int[]{-android.R.attr.state_enabled}, disable);

        return bg;
    }

    /**
     * 选择状态
     * 获取焦点与未获取焦点时的圆角描边选择器
     * @param normalColor
     * @param pressColor
     * @param strokeWidth
     * @param radius
     * @return
     */
    public static StateListDrawable makeCornerFocusedSelector(int normalColor,
                                                              int pressColor,int strokeWidth, float radius,CornerPosition position) {
        // Uses the same corner mapping as makeCornerPressedSelector, but makes outline-only shapes
        // of strokeWidth. Only the stroke color switches: normalColor when unfocused, pressColor
        // when focused.
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = null;
        Drawable pressed =null;

        float []floats=null;
        if(position == CornerPosition.LEFT){
            floats = new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
        }else if(position == CornerPosition.RIGHT){
            floats = new float[]{0, 0, radius, radius, radius, radius, 0, 0};
        }else if(position == CornerPosition.TOP){
            floats = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        }else if(position == CornerPosition.BOTTOM){
            floats = new float[]{0, 0, 0, 0,  radius, radius, radius, radius};
        }else if(position == CornerPosition.LEFT_TOP){
            floats = new float[]{radius, radius, 0, 0, 0, 0, 0, 0};
        }else if(position == CornerPosition.LEFT_BOTTOM){
            floats = new float[]{0, 0, 0, 0, 0, 0, radius, radius};
        }else if(position == CornerPosition.RIGHT_TOP){
            floats = new float[]{0, 0, radius, radius, 0, 0, 0, 0};
        }else if(position == CornerPosition.RIGHT_BOTTOM){
            floats = new float[]{0, 0, 0, 0, radius, radius, 0, 0};
        }else if(position == CornerPosition.LEFT_TOP_RIGNT_BOTTOM){
            floats = new float[]{radius, radius, 0, 0,  radius, radius, 0, 0};
        }else if(position == CornerPosition.LEFT_BOTTOM_RIGHT_TOP){
            floats = new float[]{0, 0,  radius, radius,   0, 0,  radius, radius};
        }else if(position == CornerPosition.ALL){
            floats = new float[]{radius,radius,radius,radius,radius,radius,radius,radius};
        }else if(position == CornerPosition.NULL){
            floats = new float[]{0,0,0,0,0,0,0,0};
        }

        normal = paintStrokeCornerDrawable(strokeWidth, normalColor, floats);
        pressed = paintStrokeCornerDrawable(strokeWidth, pressColor, floats);

        // Despite the variable name, the pressColor outline is shown on focus, not on press.
        bg.addState(new int[]{-android.R.attr.state_focused}, normal);
        bg.addState(new int[]{android.R.attr.state_focused}, pressed);
        return bg;
    }

}
