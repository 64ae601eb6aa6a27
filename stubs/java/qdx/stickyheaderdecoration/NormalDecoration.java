// Stand-in for the qdx StickyHeaderDecoration NormalDecoration: draws a header above the first item of each
// group (items with the same header name), keeps the current one pinned at the top, and reports header taps.
package qdx.stickyheaderdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class NormalDecoration extends RecyclerView.ItemDecoration {
    public interface OnDecorationHeadDraw {
        View getHeaderView(int pos);
    }

    public interface OnHeaderClickListener {
        void headerClick(int pos);
    }

    private OnDecorationHeadDraw headDraw;
    private OnHeaderClickListener clickListener;
    private final SparseArray<View> headers = new SparseArray<>();
    private final SparseArray<Rect> drawn = new SparseArray<>();
    private GestureDetector detector;
    private int headerHeight = 136;

    public abstract String getHeaderName(int pos);

    public void setOnDecorationHeadDraw(OnDecorationHeadDraw draw) {
        headDraw = draw;
        headers.clear();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        clickListener = listener;
    }

    private boolean isFirstInGroup(int pos) {
        if (pos == 0) return true;
        String name = getHeaderName(pos);
        return name != null && !name.equals(getHeaderName(pos - 1));
    }

    private View header(RecyclerView parent, int pos) {
        View v = headers.get(pos);
        // Without a header view callback this stub draws no header, while the library's
        // NormalDecoration paints a plain box with the header name as text.
        if (v == null && headDraw != null) {
            v = headDraw.getHeaderView(pos);
            v.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            headers.put(pos, v);
        }
        if (v != null && v.getMeasuredHeight() > 0) headerHeight = v.getMeasuredHeight();
        return v;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && getHeaderName(pos) != null && isFirstInGroup(pos)) outRect.top = headerHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (detector == null) attachClicks(parent);
        drawn.clear();
        int pinnedBottom = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || getHeaderName(pos) == null) continue;
            boolean first = isFirstInGroup(pos);
            if (!first && i != 0) continue;
            View h = header(parent, pos);
            if (h == null) continue;
            int top = first ? child.getTop() - headerHeight : 0;
            if (i == 0) top = Math.max(0, top);
            if (i == 0 && pos + 1 < state.getItemCount() && isFirstInGroup(pos + 1))
                top = Math.min(top, child.getBottom() - headerHeight);
            if (top < pinnedBottom) continue;
            c.save();
            c.translate(0, top);
            h.draw(c);
            c.restore();
            drawn.put(pos, new Rect(0, top, parent.getWidth(), top + headerHeight));
            pinnedBottom = top + headerHeight;
        }
    }

    private void attachClicks(RecyclerView parent) {
        detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < drawn.size(); i++) {
                    if (drawn.valueAt(i).contains((int) e.getX(), (int) e.getY())) {
                        if (clickListener != null) clickListener.headerClick(drawn.keyAt(i));
                        return true;
                    }
                }
                return false;
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return detector.onTouchEvent(e);
            }
        });
    }
}
