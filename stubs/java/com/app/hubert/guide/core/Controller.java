// Stand-in for NewbieGuide's Controller: lays a dimmed overlay with holes over the highlighted views and the
// page's guide layouts beside them; counts the showings per label in shared preferences.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

public class Controller {
    private final Builder builder;
    private final SharedPreferences prefs;
    private FrameLayout overlay;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
        prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    void show() {
        int shown = prefs.getInt(builder.label, 0);
        if (shown >= builder.showCounts || builder.pages.isEmpty()) return;
        prefs.edit().putInt(builder.label, shown + 1).apply();
        showPage(0);
    }

    public void showPage(int position) {
        if (position < 0 || position >= builder.pages.size()) return;
        removeOverlay();
        current = position;
        GuidePage page = builder.pages.get(position);
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        overlay = new Overlay(builder.activity, page);
        overlay.setClickable(true);
        if (page.everywhereCancelable) overlay.setOnClickListener(v -> {
            if (current + 1 < builder.pages.size()) showPage(current + 1);
            else remove();
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < page.highlights.size(); i++) {
            HighlightOptions o = page.options.get(i);
            View target = page.highlights.get(i);
            if (o == null || o.relativeGuide == null || target == null) continue;
            View guide = LayoutInflater.from(builder.activity).inflate(o.relativeGuide.layout, overlay, false);
            int[] at = new int[2];
            target.getLocationInWindow(at);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switch (o.relativeGuide.gravity) {
                case Gravity.TOP:
                    lp.gravity = Gravity.BOTTOM;
                    lp.bottomMargin = decor.getHeight() - at[1];
                    lp.leftMargin = at[0];
                    break;
                case Gravity.LEFT:
                    lp.gravity = Gravity.RIGHT;
                    lp.rightMargin = decor.getWidth() - at[0];
                    lp.topMargin = at[1];
                    break;
                case Gravity.RIGHT:
                    lp.leftMargin = at[0] + target.getWidth();
                    lp.topMargin = at[1];
                    break;
                default:
                    lp.topMargin = at[1] + target.getHeight();
                    lp.leftMargin = at[0];
                    break;
            }
            overlay.addView(guide, lp);
            o.relativeGuide.inflated(guide);
        }
    }

    public void remove() {
        removeOverlay();
        current = -1;
    }

    private void removeOverlay() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
    }

    @SuppressLint("ViewConstructor")
    private static class Overlay extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB2000000);
            int[] self = new int[2], at = new int[2];
            getLocationInWindow(self);
            // Each highlight is cleared as a plain rectangle of the view's exact bounds;
            // NewbieGuide also cuts circles, ovals and rounded rectangles, with padding.
            for (View v : page.highlights) {
                if (v == null) continue;
                v.getLocationInWindow(at);
                int left = at[0] - self[0], top = at[1] - self[1];
                canvas.drawRect(new Rect(left, top, left + v.getWidth(), top + v.getHeight()), clear);
            }
        }
    }
}
