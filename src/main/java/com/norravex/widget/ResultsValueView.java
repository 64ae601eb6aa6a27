/*
 * Builds a vertically stacked, horizontally centered readout of three TextViews: a large value on
 * top, a title below it and a unit at the bottom. The constructors create all three through init
 * and initWidget, with fixed placeholder text, colors and sp sizes, so every public setter can
 * rely on the children already existing. Callers then replace the text with either setContent
 * overload and adjust each child's size, color or margins separately.
 */
package com.norravex.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarel.doctor.common.blooth.config.DigitalUtils;
import com.norravex.kits.utils.DimenUtil;

public class ResultsValueView extends LinearLayout {

    private TextView value;
    private TextView title;
    private TextView unit;

    /**
     * Kept so the init helpers can create the child TextViews outside the constructor.
     */
    private Context context;

    public ResultsValueView(Context context) {
        super(context);
        init(context);
    }

    public ResultsValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        initWidget();
    }

    private void initBottomWidget() {
        unit = new TextView(context);
        unit.setTextColor(Color.parseColor("#FF3F3F3F"));
        unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        unit.setText("mmHg");
        // These are LinearLayout.LayoutParams, which is why the three margin setters can cast
        // getLayoutParams back to this type.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DimenUtil.dip2px(15);
        addView(unit, params);
    }

    private void initMiddleWidget() {
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#FF333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        title.setText("收缩压");
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DimenUtil.dip2px(15);
        addView(title, params);
    }

    private void initTopWidget() {
        value = new TextView(context);
        value.setTextColor(Color.parseColor("#FF50C1C1"));
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
        value.setText("80");
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 40dp top margin sets the column's distance from this view's top edge, and each child
        // keeps a 15dp gap below it.
        params.topMargin = DimenUtil.dip2px(40);
        params.bottomMargin = DimenUtil.dip2px(15);
        addView(value, params);
    }

    private void initWidget() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The helpers add children in call order, and that order sets the top-to-bottom order on
        // screen, so swapping these calls reorders the layout.
        initTopWidget();
        initMiddleWidget();
        initBottomWidget();
    }

    public void setContent(float number, String title, String unit) {
        // The float goes through DigitalUtils.format with 2 and then DigitalUtils.subZeroAndDot
        // before it is shown, while the String overload below shows its text unchanged.
        value.setText(DigitalUtils.subZeroAndDot(DigitalUtils.format(number, 2)));
        this.title.setText(title);
        this.unit.setText(unit);
    }

    public void setContent(String value, String title, String unit) {
        this.value.setText(value);
        this.title.setText(title);
        this.unit.setText(unit);
    }

    public void setTitleSize(int size) {
        // The one-argument setTextSize reads the size as sp, the same unit the init helpers use.
        title.setTextSize(size);
    }

    public void setTitleColor(int titleColor) {
        title.setTextColor(titleColor);
    }

    public void setValueTextSize(int size) {
        value.setTextSize(size);
    }

    public void setValueColor(int color) {
        value.setTextColor(color);
    }

    public void setUnitSize(int size) {
        unit.setTextSize(size);
    }

    public void setUnitColor(int color) {
        unit.setTextColor(color);
    }

    public void setValueParam(int left, int top,int right, int bottom) {
        // Changes the margins on the child's existing LayoutParams object in place, and the new
        // values apply on the next layout pass. These margins are raw pixels, unlike the
        // dp-converted margins in the init helpers.
        LayoutParams params = (LayoutParams) value.getLayoutParams();
        params.setMargins(left, top,right, bottom);
    }

    public void setTitleParam(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) title.getLayoutParams();
        params.setMargins(left, top, right, bottom);
    }

    public void setUnitParam(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) unit.getLayoutParams();
        params.setMargins(left, top, right, bottom);
    }

}
