/*
 * Supplies a blank bottom view for the twinkling refresh layout. Every IBottomView callback, from
 * pulling up through releasing, finish and reset, does nothing, and getView returns this
 * FrameLayout itself. The footer area therefore shows only whatever children are added to it.
 */
package com.ixrarel.doctor.utils.lx.view.twinklingrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.IBottomView;

public class BottomRefreshView extends FrameLayout implements IBottomView {


    public BottomRefreshView(Context context) {
        this(context, null);
    }

    public BottomRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors pass through here, so init runs once on every
     * creation path.
     */
    public BottomRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void onPullingUp(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public View getView() {
        return this;
    }
}
