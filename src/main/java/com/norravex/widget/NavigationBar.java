package com.norravex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.R;

/**
 * Title bar with a left button, a title, an optional subtitle and a right button. The child views
 * come from R.layout.view_navigation_bar, so every ID looked up in initView must exist in that
 * layout.
 */
public class NavigationBar extends FrameLayout {
    private View mBottomLine;
    private View mLeftButtonLayout;
    private ImageView mLeftIcon;
    private TextView mLeftText;
    private View mRightButtonLayout;
    private ImageView mRightIcon;
    private TextView mRightPoint;
    private TextView mRightText;
    private TextView mTitle;
    private TextView subTitle;
    public LinearLayout ll_navi_content_part;

    public NavigationBar(Context context) {
        super(context);
        initView();
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @SuppressWarnings("ResourceType")
    private void initView() {
        // Inflating with this bar as root attaches the layout directly to the FrameLayout, so the
        // returned view is the bar itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_navigation_bar, this);
        ll_navi_content_part = (LinearLayout) view.findViewById(R.id.ll_navi_content_part);
        mLeftButtonLayout = view.findViewById(R.id.left_button_layout);
        mRightButtonLayout = view.findViewById(R.id.right_button_layout);
        mTitle = (TextView) view.findViewById(R.id.title);
        subTitle = (TextView) view.findViewById(R.id.subTitle);
        mLeftIcon = (ImageView) view.findViewById(R.id.left_icon);
        mLeftText = (TextView) view.findViewById(R.id.left_text);
        mRightIcon = (ImageView) view.findViewById(R.id.right_icon);
        mRightPoint = (TextView) view.findViewById(R.id.iv_red);
        mRightText = (TextView) view.findViewById(R.id.right_text);
        // This runs after the superclass constructor has applied XML attributes, so a white
        // background replaces any background given in XML.
        setBackgroundColor(getResources().getColor(android.R.color.white));
    }

    /**
     * Left text and left icon are exclusive: showing one always hides the other.
     */
    private void isShowLeftIcon(boolean isShowLeftIcon) {
        mLeftText.setVisibility(isShowLeftIcon ? GONE : VISIBLE);
        mLeftIcon.setVisibility(isShowLeftIcon ? VISIBLE : GONE);
    }

    /**
     * The right side follows the same rule: text and icon are never shown together by this helper.
     */
    private void isShowRightIcon(boolean isShowRightIcon) {
        mRightText.setVisibility(isShowRightIcon ? GONE : VISIBLE);
        mRightIcon.setVisibility(isShowRightIcon ? VISIBLE : GONE);
    }

    public void dispalyRedPoint() {
        mRightPoint.setVisibility(View.GONE);
    }

    public View getBottomLine() {
        return this.mBottomLine;
    }

    public View getLeftButtonLayout() {
        return this.mLeftButtonLayout;
    }

    public ImageView getLeftIcon() {
        return this.mLeftIcon;
    }

    public TextView getLeftText() {
        return this.mLeftText;
    }

    public View getRightButtonLayout() {
        return this.mRightButtonLayout;
    }

    public ImageView getRightIcon() {
        return this.mRightIcon;
    }

    public TextView getRightText() {
        return this.mRightText;
    }

    public TextView getSubTitleView() {
        return this.subTitle;
    }

    public TextView getTitle() {
        return this.mTitle;
    }

    public void setLeftButtonOnClickListener(View.OnClickListener listener) {
        this.mLeftButtonLayout.setOnClickListener(listener);
    }

    public void setLeftGone() {
        this.mLeftButtonLayout.setVisibility(View.GONE);
        this.mLeftText.setVisibility(View.GONE);
        this.mLeftIcon.setVisibility(View.GONE);
    }

    /**
     * Switching to an icon hides the left text but keeps its content.
     */
    public void setLeftIcon(int resId) {
        this.mLeftIcon.setImageResource(resId);
        isShowLeftIcon(true);
    }

    public void setLeftIconInvisiable() {
        this.mLeftIcon.setVisibility(View.INVISIBLE);

    }

    public void setLeftInvisiable() {
        this.mLeftIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Null or empty text keeps the previous label but still switches the left side to text mode
     * and hides the icon.
     */
    public void setLeftText(String leftText) {
        if (!TextUtils.isEmpty(leftText)) {
            mLeftText.setText(leftText);
        }
        isShowLeftIcon(false);
    }

    public void setLeftText(int resId) {
        setLeftText(getContext().getString(resId));
    }

    public void setLeftText(Spanned leftText) {
        if (!TextUtils.isEmpty(leftText)) {
            mLeftText.setText(leftText);
        }
        isShowLeftIcon(false);
    }

    /**
     * This shows text and icon at the same time, unlike the setters that show only one.
     */
    public void setLeftVisible() {
        this.mLeftButtonLayout.setVisibility(View.VISIBLE);
        this.mLeftText.setVisibility(View.VISIBLE);
        this.mLeftIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The layout and both children are updated together so their enabled-state styling matches
     * whether the button can be clicked.
     */
    public void setRightButtonEnable(boolean canClick) {
        this.mRightButtonLayout.setEnabled(canClick);
        this.mRightIcon.setEnabled(canClick);
        this.mRightText.setEnabled(canClick);
    }

    public void setRightButtonOnClickListener(View.OnClickListener listener) {
        this.mRightButtonLayout.setOnClickListener(listener);
    }

    public void setRightGone() {
        this.mRightButtonLayout.setVisibility(View.INVISIBLE);
        this.mRightText.setVisibility(View.INVISIBLE);
        this.mRightIcon.setVisibility(View.INVISIBLE);
    }

    public void setRightIcon(int resId) {
        this.mRightIcon.setImageResource(resId);
        isShowRightIcon(true);
    }

    public void setRightText(int resId) {
        setRightText(getContext().getString(resId));
    }

    /**
     * Null or empty text keeps the previous label but still hides the right icon.
     */
    public void setRightText(String rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            mRightText.setText(rightText);
        }
        isShowRightIcon(false);
    }

    /**
     * Takes a color resource ID, not a color value.
     */
    public void setRightTextColor(int resId) {
        mRightText.setTextColor(getResources().getColor(resId));
    }

    /**
     * -1 removes the drawable; any other value is loaded as a drawable resource. The padding is 10
     * pixels.
     */
    public void setRightTextLeftDrawable(int resId) {
        if (resId != -1) {
            mRightText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resId), null, null, null);
            mRightText.setCompoundDrawablePadding(10);
        } else {
            mRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mRightText.setCompoundDrawablePadding(10);
        }
    }

    /**
     * A size of zero or less falls back to 10; setTextSize(float) interprets the value as sp.
     */
    public void setRightTextSize(float sp) {
        if (sp <= 0) {
            sp = 10f;
        }
        mRightText.setTextSize(sp);
    }

    public void setRightTextVisible(boolean visible) {
        mRightText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightVisible() {
        this.mRightButtonLayout.setVisibility(View.VISIBLE);
        this.mRightText.setVisibility(View.VISIBLE);
        this.mRightIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Empty or null input clears the text and sets the subtitle to GONE, so it takes no space in
     * the layout.
     */
    public void setSubTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            subTitle.setText(title);
            subTitle.setVisibility(View.VISIBLE);
            Log.e("show", "显示");
        } else {
            subTitle.setText("");
            subTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Places 4 pixels of padding between the subtitle text and the drawable.
     */
    public void setSubTitleDrawableRight(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        subTitle.setCompoundDrawablePadding(4);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    /**
     * Null or empty input leaves the current title unchanged.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
    }

    /**
     * The background is applied only together with a non-empty title.
     */
    public void setTitle(String title, int resId) {
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
            mTitle.setBackgroundResource(resId);
        }
    }

    /**
     * 0 is never a valid resource ID, so passing 0 keeps the current color.
     */
    public void setTitleColor(int resId) {
        if (resId != 0) {
            mTitle.setTextColor(getResources().getColor(resId));
        }
    }

    public void setTitleOnClickListener(View.OnClickListener listener) {
        mTitle.setOnClickListener(listener);
    }

    /**
     * Only sets the text; showRedPoint controls whether it is visible.
     */
    public void setUnreadCount(String msgNum) {
        mRightPoint.setText(msgNum);
    }

    public void showRedPoint() {
        mRightPoint.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(Bitmap bitmap) {
        mRightIcon.setImageBitmap(bitmap);
        isShowRightIcon(true);
    }

    public void setLeftIcon(Bitmap bitmap) {
        mLeftIcon.setImageBitmap(bitmap);
        isShowLeftIcon(true);
    }

    /** The right button shows the text and runs the listener. */
    public void setRightButton(String text, View.OnClickListener listener) {
        setRightVisible();
        setRightText(text);
        setRightButtonOnClickListener(listener);
    }

    /** The right button shows the icon and runs the listener. */
    public void setRightButton(int iconResId, View.OnClickListener listener) {
        setRightVisible();
        setRightIcon(iconResId);
        setRightButtonOnClickListener(listener);
    }

    /** Shows a one-pixel line along the bar's bottom edge. */
    public void setVisibleBottomLine() {
        if (mBottomLine == null) {
            mBottomLine = new View(getContext());
            mBottomLine.setBackgroundColor(0xFFDDDCDC);
            addView(mBottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1, android.view.Gravity.BOTTOM));
        }
        mBottomLine.setVisibility(View.VISIBLE);
    }
}
