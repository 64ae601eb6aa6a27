// Stand-in for recyclerview-flexibledivider's HorizontalDividerItemDecoration: a divider under each item of a vertical list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    void offsets(Rect outRect) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    void bounds(Rect bounds, View child, RecyclerView parent) {
        int top = child.getBottom() + (int) child.getTranslationY();
        bounds.set(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
