/*
 * Activity base that wraps every content view in a FrameLayout topped by a NavigationBar. The
 * bar's back button calls onBackPressed, and its title comes from the activity title.
 * setContentView(int) inflates the layout and delegates to setContentView(View), which assembles
 * the layout and then reapplies the white status bar. The content is pushed down by a 48dp top
 * margin. Subclasses choose between a plain content view, a 5dp shadow image under the bar, or a
 * 1-pixel divider line, through showNavigationBar, needShadow and needBottomLine.
 */
package com.ixrarel.doctor.base;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.norravex.kits.utils.DimenUtil;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.yuki.library.timeselector.utils.TextUtil;

public class BaseTitlebarActivity extends BaseExpandActivity {

    protected NavigationBar mNavigationBar;

    public NavigationBar getNavigationBar() {
        return mNavigationBar;
    }

    protected boolean showNavigationBar() {
        return true;
    }

    protected boolean needShadow() {
        return false;
    }

    /**
     * Copies the activity title onto the bar only when it is non-empty; subclasses can override
     * this to customize the bar before it is laid out.
     */
    protected void initActionBar(NavigationBar navigationBar) {
        if (this.getTitle() != null && !TextUtil.isEmpty(this.getTitle().toString())) {
            navigationBar.setTitle(this.getTitle().toString());
        }
    }

    /**
     * Inflating with a null root drops the XML root's layout_* attributes; the wrapper then gives
     * the view match_parent params.
     */
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, null));
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.white));
        StatusBarUtils.setStatusIconColor(getWindow(), true);
    }

    /**
     * Depends on mNavigationBar created in setContentView, so it must be called after the content
     * view is set.
     */
    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        mNavigationBar.setTitle(titleId);
    }

    @Override
    public void setTitle(CharSequence text) {
        super.setTitle(text);
        mNavigationBar.setTitle(text.toString());
    }

    public void setContentView(View view) {
        // A new bar is created on every call, even when showNavigationBar is false. In that case
        // it is never added to the layout but is still returned by getNavigationBar and updated by
        // setTitle.
        mNavigationBar = new NavigationBar(this);
        mNavigationBar.setLeftIcon(R.mipmap.back);
        mNavigationBar.setLeftButtonOnClickListener(view1 -> BaseTitlebarActivity.this.onBackPressed());
        initActionBar(mNavigationBar);
        if (!showNavigationBar()) {
            super.setContentView(view);
        } else {
            if (needShadow()) {
                FrameLayout rootLayout = new FrameLayout(this);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and the bar's own
                // height.
                rootLayout.addView(mNavigationBar, -1, -2);
                FrameLayout.LayoutParams contentViewParams = new FrameLayout.LayoutParams(-1, -1);
                // The 48dp margin places the content directly below the bar, so a bar of a
                // different height would overlap or leave a gap.
                contentViewParams.topMargin = DimenUtil.dip2px(48.0);
                rootLayout.addView(view, contentViewParams);
                View shadowView = new View(this);
                shadowView.setBackgroundResource(R.mipmap.nb_bg_shadow);
                // The shadow is 5dp tall at the same 48dp offset and is added after the content,
                // so it draws over the content's top 5dp.
                FrameLayout.LayoutParams shadowViewParams = new FrameLayout.LayoutParams(-1, DimenUtil.dip2px(5.0D));
                shadowViewParams.topMargin = DimenUtil.dip2px(48.0);
                rootLayout.addView(shadowView, shadowViewParams);
                super.setContentView(rootLayout);
            } else {
                FrameLayout rootLayout = new FrameLayout(this);
                rootLayout.addView(mNavigationBar, -1, -2);
                FrameLayout.LayoutParams contentViewParams = new FrameLayout.LayoutParams(-1, -1);
                contentViewParams.topMargin = DimenUtil.dip2px(48.0D);
                rootLayout.addView(view, contentViewParams);
                // The divider is one pixel tall and is added last, so it overlays the content's
                // first pixel row.
                if (needBottomLine()) {
                    View bottomLineView = new View(this);
                    bottomLineView.setBackgroundColor(Color.parseColor("#dddcdc"));
                    FrameLayout.LayoutParams bottomLineViewParams = new FrameLayout.LayoutParams(-1, 1);
                    bottomLineViewParams.topMargin = DimenUtil.dip2px(48.0D);
                    rootLayout.addView(bottomLineView, bottomLineViewParams);
                }

                super.setContentView(rootLayout);
            }

        }
    }

    /**
     * Ignored whenever needShadow returns true, because only the non-shadow branch reads it.
     */
    protected boolean needBottomLine() {
        return true;
    }
}
