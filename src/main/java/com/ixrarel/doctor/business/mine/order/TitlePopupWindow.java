/*
 * Shows a list of strings in a full-width drop-down popup; tapping a row passes its position to an
 * optional callback and then closes the popup. Every close runs the optional Action given to the
 * constructor once the window is hidden, whether it comes from a row tap, a tap on the background
 * view, an outside touch or a direct dismiss call. Exceptions from either callback are caught and
 * printed, not passed on. On API 24 only, the height is recomputed at show time to fit below the
 * anchor.
 */
package com.ixrarel.doctor.business.mine.order;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.ixrarel.doctor.R;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TitlePopupWindow extends PopupWindow implements View.OnClickListener {
    RecyclerView recyclerView;
    /**
     * Rows shown in list order, handed to the adapter as given.
     */
    private List<String> tiles;
    /**
     * Set through setCallBack and may stay null, in which case a row tap only closes the popup.
     */
    private Consumer<Integer> callBack;
    /**
     * Runs after every dismiss; may be null.
     */
    private Action action;

    public TitlePopupWindow(Context context, List<String> list, Action action) {
        super(context);
        tiles = list;
        this.action = action;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the root gets explicit match-parent layout params below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_title, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.view_bg).setOnClickListener(this);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable and focusable let touches outside the popup and the back key close it
        // through dismiss().
        setOutsideTouchable(true);
        setFocusable(true);
        // A transparent drawable (color 0) gives the window a background, which PopupWindow needs
        // on older platform versions to handle those outside touches.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.popup_style);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new BaseListAdapter<String>(context, tiles, R.layout.item_simple_textview) {
            @Override
            public void convert(ViewHolder holder, int position, String item) {
                holder.setText(R.id.tv_name, item);
                // The bound position is reported, so tapping the third row passes 2; the callback
                // runs before dismiss, and so before the Action.
                holder.itemView.setOnClickListener(v -> {
                    if (callBack != null) {
                        try {
                            callBack.accept(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dismiss();
                });
            }
        });
    }

    @Override
    public void dismiss() {
        // Hides the window first, so the Action sees the popup already closed.
        super.dismiss();
        if (action != null) {
            try {
                action.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the background view is registered for this listener; other ids are ignored.
        if (v.getId() == R.id.view_bg) {
            dismiss();
        }
    }

    public void setCallBack(Consumer<Integer> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // On API 24 a popup anchored with match-parent-like height overflows; limit it to the space below the anchor
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Space left below the anchor: with a 1920-pixel screen, an anchor bottom of 300 and
            // yoff 0, the height becomes 1620. That height stays set for later shows.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom-yoff;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
