// Stand-in for the tab row FlycoTabLayout draws: one text per tab, the selected one coloured and underlined.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

class TabStrip extends LinearLayout {
    interface Host {
        void onTabClick(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final Host host;
    int current;
    float tabWidthDp;
    OnTabSelectListener listener;

    TabStrip(Context context, Host host) {
        super(context);
        this.host = host;
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(0xFF14AF9C);
        setWillNotDraw(false);
    }

    void setTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (15 * density);
            tv.setPadding(pad, 0, pad, 0);
            final int position = i;
            tv.setOnClickListener(v -> {
                if (host != null) host.onTabClick(position);
                else clicked(position);
            });
            addView(tv, tabWidthDp > 0 ? new LayoutParams((int) (tabWidthDp * density), LayoutParams.MATCH_PARENT)
                    : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(Math.min(current, Math.max(0, titles.size() - 1)));
    }

    void setTabWidth(float dp) {
        tabWidthDp = dp;
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setLayoutParams(new LayoutParams((int) (dp * density), LayoutParams.MATCH_PARENT));
    }

    void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setTextColor(i == position ? 0xFF14AF9C : 0xFF666666);
            tv.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    /** Tells the listener about a tab chosen by a click. */
    void clicked(int position) {
        boolean same = position == current;
        select(position);
        if (listener == null) return;
        if (same) listener.onTabReselect(position);
        else listener.onTabSelect(position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(current);
        if (tab == null) return;
        float h = 2 * density, w = Math.min(tab.getWidth(), 20 * density), cx = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRect(cx - w / 2, getHeight() - h, cx + w / 2, getHeight(), paint);
    }
}
