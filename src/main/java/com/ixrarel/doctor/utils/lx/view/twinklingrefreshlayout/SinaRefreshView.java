/*
 * A refresh header made of one centred grey line of text that each callback changes. It shows the
 * pull prompt while pulled less than the full distance, the release prompt past it, a refreshing
 * line while refreshing, and a done line at the end.
 */
package com.ixrarel.doctor.utils.lx.view.twinklingrefreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * Pull-down header that says what releasing will do: pull, release to refresh, refreshing.
 */
public class SinaRefreshView extends FrameLayout implements IHeaderView {

    private final TextView text;

    public SinaRefreshView(Context context) {
        this(context, null);
    }

    public SinaRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Calling reset first means the pull prompt shows before any pull.
        reset();
    }

    @Override
    public View getView() {
        // The header shown is this view itself.
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // A fraction of 1 is the threshold: 0.6 shows the pull prompt and 1.2 shows the release
        // prompt.
        text.setText(fraction < 1f ? "下拉刷新" : "释放刷新");
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // The text only changes below 1, so the release prompt stays while the header springs back
        // from past the threshold.
        if (fraction < 1f) {
            text.setText("下拉刷新");
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        text.setText("正在刷新...");
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        text.setText("刷新完成");
        // There is no closing animation, so the end listener is called straight after the text
        // changes.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        text.setText("下拉刷新");
    }
}
