/*
 * Builds Android drawables in code: GradientDrawable shapes with a fill color, stroke, gradient
 * and corner radii, and StateListDrawable selectors that swap two shapes on pressed, focused,
 * checked or enabled state. getRadioArray turns a CornerPosition and one radius into the
 * eight-value radii array that the array-based painters and selectors pass to setCornerRadii. The
 * float overloads use one radius on all corners instead. The list-item selectors pick rounded
 * corners from a row's place in a list. One instance method turns a bitmap grey with weighted
 * channel sums.
 */
package com.norravex.business.login.customIp;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtils {
   /**
    * Chooses which corners getRadioArray rounds; every constant has a matching branch there.
    */
   public enum CornerPosition{
        ALL,NULL,LEFT,LEFT_TOP,EXCEPT_LEFT_TOP,LEFT_BOTTOM,EXCEPT_LEFT_BOTTOM,RIGHT,RIGHT_TOP,EXCEPT_RIGHT_TOP,RIGHT_BOTTOM,EXCEPT_RIGHT_BOTTOM,TOP,BOTTOM,LEFT_TOP_RIGNT_BOTTOM,LEFT_BOTTOM_RIGHT_TOP
    }
    /**
     * resId and resId2 are used as color values for the normal and pressed shapes. With isNotAll
     * false both are flat rectangles; with it true only the two bottom corners get radius bg_r.
     */
    public static StateListDrawable listItemSelector(final float bg_r,int resId,int resId2,boolean isNotAll){
        StateListDrawable stateListAnim = new StateListDrawable();
        Drawable normal;
        Drawable pressed;
        if(!isNotAll){
            normal =new ColorDrawable(resId);
            pressed =new ColorDrawable(resId2);
        }else {
            normal = DrawableUtils.paintCornerDrawable(resId, DrawableUtils.getRadioArray(bg_r,CornerPosition.BOTTOM));
            pressed =DrawableUtils.paintCornerDrawable(resId2,DrawableUtils.getRadioArray(bg_r,CornerPosition.BOTTOM));
        }
        // A negative attribute means the state is absent, so the two entries cover unpressed and
        // pressed and never both match.
        stateListAnim.addState(new int[] { -android.R.attr.state_pressed }, normal);
        stateListAnim.addState(new int[] { android.R.attr.state_pressed }, pressed);
        return stateListAnim;
    }
    /**
     * Rounds corners from the row's place: a lone row (size 1, position 0) gets all four corners,
     * the first row the top pair, the last row the bottom pair, and inner rows stay square.
     * Example: size 3 gives TOP, flat and BOTTOM for positions 0, 1 and 2.
     */
    public static StateListDrawable listItemSelector(final float bg_r,int resId,int resId2,int size,int position){
        StateListDrawable stateListAnim = new StateListDrawable();
        Drawable normal;
        Drawable pressed;
        // Checked first because a single row is both first and last and would otherwise take only
        // the top corners.
        if(position == 0 && position == size - 1){
            normal=DrawableUtils.paintCornerDrawable(resId, DrawableUtils.getRadioArray(bg_r, DrawableUtils.CornerPosition.ALL));
            pressed=DrawableUtils.paintCornerDrawable(resId2,DrawableUtils.getRadioArray(bg_r,DrawableUtils.CornerPosition.ALL));
        }else if(position == 0){
            normal= paintCornerDrawable(resId,getRadioArray(bg_r,DrawableUtils.CornerPosition.TOP));
            pressed=paintCornerDrawable(resId2,getRadioArray(bg_r,DrawableUtils.CornerPosition.TOP));
        }else if(position == size -1){
            normal= paintCornerDrawable(resId,getRadioArray(bg_r,DrawableUtils.CornerPosition.BOTTOM));
            pressed=paintCornerDrawable(resId2,getRadioArray(bg_r,DrawableUtils.CornerPosition.BOTTOM));
        }else {
            normal=new ColorDrawable(resId);
            pressed=new ColorDrawable(resId2);
        }
        stateListAnim.addState(new int[] { -android.R.attr.state_pressed }, normal);
        stateListAnim.addState(new int[] { android.R.attr.state_pressed }, pressed);
        return stateListAnim;
    }
    /**
     * Fills a shape with one color, using the eight-value radii array that getRadioArray returns.
     */
    public static Drawable paintCornerDrawable(int color,float[] radii){
        GradientDrawable gd=new GradientDrawable();
        gd.setCornerRadii(radii);
        gd.setColor(color);
        return gd;
    }
    /**
     * Returns eight floats, an x and a y radius for each corner in setCornerRadii's order:
     * top-left, top-right, bottom-right, bottom-left. Chosen corners get bg_r and the rest get 0.
     * Example: bg_r 8 with TOP gives {8,8,8,8,0,0,0,0}; with EXCEPT_LEFT_BOTTOM it gives
     * {8,8,8,8,8,8,0,0}. A null position matches no branch and returns null.
     */
    public static float[] getRadioArray(final float bg_r, CornerPosition talbe){
        float[] cornerRadii=null;
        float r=bg_r;
        float r0 = 0;
        if(talbe == CornerPosition.LEFT){
            cornerRadii=new float[]{r,r,r0,r0,r0,r0,r,r};
        }else if(talbe == CornerPosition.RIGHT){
            cornerRadii=new float[]{r0,r0,r,r,r,r,r0,r0};
        }else if(talbe == CornerPosition.TOP){
            cornerRadii=new float[]{r,r,r,r,r0,r0,r0,r0};
        }else if(talbe == CornerPosition.BOTTOM){
            cornerRadii=new float[]{r0,r0,r0,r0,r,r,r,r};
        }else if(talbe == CornerPosition.LEFT_TOP){
            cornerRadii=new float[]{r,r,r0,r0,r0,r0,r0,r0};
        }else if(talbe == CornerPosition.LEFT_BOTTOM){
            cornerRadii=new float[]{r0,r0,r0,r0,r0,r0,r,r};
        }else if(talbe == CornerPosition.RIGHT_TOP){
            cornerRadii=new float[]{r0,r0,r,r,r0,r0,r0,r0};
        }else if(talbe == CornerPosition.RIGHT_BOTTOM){
            cornerRadii=new float[]{r0,r0,r0,r0,r,r,r0,r0};
        }else if(talbe == CornerPosition.LEFT_TOP_RIGNT_BOTTOM){
            cornerRadii=new float[]{r,r,r0,r0,r,r,r0,r0};
        }else if(talbe == CornerPosition.LEFT_BOTTOM_RIGHT_TOP){
            cornerRadii=new float[]{r0,r0,r,r,r0,r0,r,r};
        }else if(talbe == CornerPosition.NULL){
            cornerRadii=new float[]{r0,r0,r0,r0,r0,r0,r0,r0};
        }else if(talbe == CornerPosition.ALL){
            cornerRadii=new float[]{r,r,r,r,r,r,r,r};
        }else if(talbe == CornerPosition.EXCEPT_RIGHT_BOTTOM){
            cornerRadii=new float[]{r,r,r,r,r0,r0,r,r};
        }else if(talbe == CornerPosition.EXCEPT_LEFT_TOP){
            cornerRadii=new float[]{r0,r0,r,r,r,r,r,r};
        }else if(talbe == CornerPosition.EXCEPT_LEFT_BOTTOM){
            cornerRadii=new float[]{r,r,r,r,r,r,r0,r0};
        }else if(talbe == CornerPosition.EXCEPT_RIGHT_TOP){
            cornerRadii=new float[]{r,r,r0,r0,r,r,r,r};
        }
        return cornerRadii;
    }
    /**
     * Each state gets its own shape with the same uniform radius: enabledColor while enabled,
     * disabledColor otherwise.
     */
    public static StateListDrawable makeCornerEnableSelector(int enabledColor,int disabledColor, float radio){
        StateListDrawable selector = new StateListDrawable();
        Drawable enable=paintCornerDrawable(enabledColor,radio);
        Drawable disable=paintCornerDrawable(disabledColor,radio);
        selector.addState(new int[] { android.R.attr.state_enabled }, enable);
        selector.addState(new int[] { -android.R.attr.state_enabled }, disable);
        return selector;
    }
    /**
     * Shows the caller's drawable while enabled and a rounded fill in disabledColor otherwise.
     */
    public static StateListDrawable makeCornerEnableSelector(Drawable enableDrawable,int disabledColor,float radio){
        StateListDrawable selector = new StateListDrawable();
        Drawable disable=paintCornerDrawable(disabledColor,radio);
        selector.addState(new int[] { android.R.attr.state_enabled }, enableDrawable);
        selector.addState(new int[] { -android.R.attr.state_enabled }, disable);
        return selector;
    }
    public static StateListDrawable makeCornerEnableSelector(Drawable enableDrawable,Drawable disableDrawable){
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[] { android.R.attr.state_enabled }, enableDrawable);
        selector.addState(new int[] { -android.R.attr.state_enabled }, disableDrawable);
        return selector;
    }
    public static StateListDrawable makeDrawablePressedSelector(Drawable normal,Drawable pressed){
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[] { -android.R.attr.state_pressed }, normal);
        selector.addState(new int[] { android.R.attr.state_pressed }, pressed);
        return selector;
    }
    /**
     * Keyed on focus; the second drawable, though named pressed, is the one shown while focused.
     */
    public static StateListDrawable makeDrawableFocusedSelector(Drawable normal,Drawable pressed){
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[] { -android.R.attr.state_focused }, normal);
        selector.addState(new int[] { android.R.attr.state_focused }, pressed);
        return selector;
    }
    /**
     * This overload keys on the pressed state. Both shapes are strokes in color with the same
     * radii and no fill: width thick when idle and w thick when pressed.
     */
    public static StateListDrawable makeDrawableFocusedSelector(int width, int w, int color, float[] cornerRadii) {
        StateListDrawable selector = new StateListDrawable();

        Drawable normal = paintStrokeCornerDrawable(width,color,cornerRadii);
        Drawable pressed = paintStrokeCornerDrawable(w,color,cornerRadii);
        selector.addState(new int[] { -android.R.attr.state_pressed }, normal);
        selector.addState(new int[] { android.R.attr.state_pressed }, pressed);
        return selector;

    }
    /**
     * Same as the overload above, but both shapes are also filled with fillColor.
     */
    public static StateListDrawable makeDrawableFocusedSelector(int width, int w, int color, float[] cornerRadii,int fillColor) {
        StateListDrawable selector = new StateListDrawable();

        Drawable normal = paintStrokeCornerDrawable(width,color,cornerRadii,fillColor);
        Drawable pressed = paintStrokeCornerDrawable(w,color,cornerRadii,fillColor);
        selector.addState(new int[] { -android.R.attr.state_pressed }, normal);
        selector.addState(new int[] { android.R.attr.state_pressed }, pressed);
        return selector;

    }

    public static StateListDrawable makeDrawableCheckedSelector(Drawable normal, Drawable pressed) {
        StateListDrawable selector = new StateListDrawable();

        selector.addState(new int[] { -android.R.attr.state_checked }, normal);
        selector.addState(new int[] { android.R.attr.state_checked }, pressed);
        return selector;
    }
    /**
     * Nests a pressed selector inside the enabled entry, so an enabled view switches between
     * normalColor and pressedColor. A disabled view always shows disabledColor, whether pressed or
     * not.
     */
    public static StateListDrawable makeCornerEnablePressedSelector(int normalColor, int pressedColor, int disabledColor,float bg_r) {
        StateListDrawable selector = new StateListDrawable();

        StateListDrawable enabledDrawable = makeDrawablePressedSelector(paintCornerDrawable(normalColor, bg_r), paintCornerDrawable(pressedColor, bg_r));
        Drawable disabledPressed = paintCornerDrawable(disabledColor,bg_r);

        selector.addState(new int[] { android.R.attr.state_enabled }, enabledDrawable);
        selector.addState(new int[] { -android.R.attr.state_enabled }, disabledPressed);
        return selector;
    }

    public static StateListDrawable makeCornerPressedSelector(int color, int pressedColor,float bg_r) {
        StateListDrawable selector = new StateListDrawable();
        Drawable normal = paintCornerDrawable(color, bg_r);
        Drawable pressed = paintCornerDrawable(pressedColor,bg_r);
        selector.addState(new int[] { -android.R.attr.state_pressed }, normal);
        selector.addState(new int[] { android.R.attr.state_pressed }, pressed);
        return selector;
    }
    /**
     * Both shapes share one radii array from getRadioArray, so only the chosen corners are
     * rounded.
     */
    public static StateListDrawable makeCornerPressedSelector(int color, int pressedColor,float bg_r,CornerPosition talbe) {
        StateListDrawable selector = new StateListDrawable();
        float[] cornerRadii=getRadioArray(bg_r,talbe);
        Drawable normal = paintCornerDrawable(color, cornerRadii);
        Drawable pressed = paintCornerDrawable(pressedColor,cornerRadii);
        selector.addState(new int[] { -android.R.attr.state_pressed }, normal);
        selector.addState(new int[] { android.R.attr.state_pressed }, pressed);
        return selector;
    }


    /**
     * Stroke-only outlines of width w with no fill; only the stroke color changes, to focusedColor
     * while focused.
     */
    public static StateListDrawable makeCornerFocusedSelector(int color, int focusedColor,int w, float radius,CornerPosition talbe){
        StateListDrawable selector = new StateListDrawable();
        float[] cornerRadii=getRadioArray(radius,talbe);

        Drawable normal = paintStrokeCornerDrawable(w,color,cornerRadii);
        Drawable focused = paintStrokeCornerDrawable(w,focusedColor,cornerRadii);
        selector.addState(new int[] { -android.R.attr.state_focused }, normal);
        selector.addState(new int[] { android.R.attr.state_focused }, focused);
        return selector;
    }
    /**
     * GradientType goes straight to setGradientType, so it takes GradientDrawable's
     * LINEAR_GRADIENT, RADIAL_GRADIENT or SWEEP_GRADIENT constants. The colors run along
     * orientation, and rs rounds all four corners.
     */
    public static Drawable paintCornerDrawableWithGradient(int GradientType, GradientDrawable.Orientation orientation, int[] colors,float rs){
        GradientDrawable gd=new GradientDrawable(orientation,colors);
        gd.setGradientType(GradientType);
        gd.setCornerRadius(rs);
        return gd;
    }
    public static Drawable paintCornerDrawableWithGradient(int GradientType, GradientDrawable.Orientation orientation, int[] colors, float[] cornerRadii){
        GradientDrawable gd=new GradientDrawable(orientation,colors);
        gd.setGradientType(GradientType);
        gd.setCornerRadii(cornerRadii);
        return gd;
    }
    public static Drawable paintCornerDrawable(int color,float rs){
        GradientDrawable gd=new GradientDrawable();
        gd.setCornerRadius(rs);
        gd.setColor(color);
        return gd;
    }
    /**
     * In the stroke painters, width is the stroke thickness in pixels and w is the stroke color.
     * Without the color argument the shape has no fill, so only its outline is drawn.
     */
    public static Drawable paintStrokeCornerDrawable(int width,int w,float rs){
        GradientDrawable gd=new GradientDrawable();
        gd.setCornerRadius(rs);
        gd.setStroke(width,w);
        return gd;
    }
    public static Drawable paintStrokeCornerDrawable(int width,int w,float rs,int color){
        GradientDrawable gd=new GradientDrawable();
        gd.setCornerRadius(rs);
        gd.setStroke(width,w);
        gd.setColor(color);
        return gd;
    }
    public static Drawable paintStrokeCornerDrawable(int width,int w,float[] cornerRadii){
        GradientDrawable gd=new GradientDrawable();
        gd.setCornerRadii(cornerRadii);
        gd.setStroke(width, w);
        return gd;
    }
    public static Drawable paintStrokeCornerDrawable(int width,int w,float[] cornerRadii,int color){
        GradientDrawable gd=new GradientDrawable();
        gd.setCornerRadii(cornerRadii);
        gd.setStroke(width, w);
        gd.setColor(color);
        return gd;
    }
    /**
     * Unlike the other methods this is an instance method, so callers need an object. It reads all
     * pixels into one row-major array, replaces each with a weighted grey, and copies the result
     * into a new RGB_565 bitmap. That format drops alpha and keeps 5 or 6 bits per channel. The
     * input bitmap is left unchanged.
     */
    public Bitmap convertGreyImg(Bitmap img) {
        int width = img.getWidth();         //获取位图的宽
        int height = img.getHeight();       //获取位图的高

        int []pixels = new int[width * height]; //通过位图的大小创建像素点数组

        img.getPixels(pixels, 0, width, 0, 0, width, height);
        // Every output pixel is forced fully opaque.
        int alpha = 0xFF << 24;
        for(int i = 0; i < height; i++)  {
            for(int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                int red = ((grey  & 0x00FF0000 ) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);

                // The weights 0.3, 0.59 and 0.11 sum to 1, so grey stays within 0..255. Example:
                // pure red 0xFFFF0000 gives 255*0.3 = 76.5, cast to 76, and the pixel becomes
                // 0xFF4C4C4C.
                grey = (int)((float) red * 0.3 + (float)green * 0.59 + (float)blue * 0.11);
                grey = alpha | (grey << 16) | (grey << 8) | grey;
                pixels[width * i + j] = grey;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
