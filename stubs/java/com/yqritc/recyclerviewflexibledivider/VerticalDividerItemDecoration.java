// Stand-in for recyclerview-flexibledivider's VerticalDividerItemDecoration: a divider right of each item of a horizontal list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {
    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    void offsets(Rect outRect) {
        outRect.set(0, 0, size, 0);
    }

    @Override
    void bounds(Rect bounds, View child, RecyclerView parent) {
        int left = child.getRight() + (int) child.getTranslationX();
        bounds.set(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
