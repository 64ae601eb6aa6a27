/*
 * Shows the names from a StudioBean list in a full-width popup. Tapping a row passes its position
 * to the optional callback and then dismisses. Every dismissal, including a tap on the background
 * view, then runs the optional action given to the constructor. Exceptions thrown by either
 * callback are printed and not rethrown.
 */
package com.ixrarel.doctor.business.patient;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.entity.StudioBean;
import com.ixrarel.doctor.R;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public class StudioTitlePop extends PopupWindow {
    private Action action;
    private List<StudioBean> tiles;
    private Consumer<Integer> callBack;

    public StudioTitlePop(Context context, List<StudioBean> tiles, Action action){
        super(context);
        this.tiles = tiles;
        this.action = action;
        initView(context);
    }
    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_studio,null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // A tap on the background view inside the popup closes it, because outside touches are
        // turned off below.
        view.findViewById(R.id.view_bg).setOnClickListener(v -> dismiss());
        view.setLayoutParams(new FrameLayout.LayoutParams(-1,-1));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.popup_style);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built on the list passed to the constructor.
        recyclerView.setAdapter(new BaseListAdapter<StudioBean>(context, tiles, R.layout.item_simple_textview) {
            @Override
            public void convert(ViewHolder holder, int position, StudioBean data) {
                holder.setText(R.id.tv_name,data.getName());
                holder.itemView.setOnClickListener(v -> {
                    // callBack is read at click time, so a setCallBack call after construction
                    // still applies.
                    if(callBack != null){
                        try {
                            callBack.accept(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    StudioTitlePop.this.dismiss();
                });
            }
        });
    }
    RecyclerView recyclerView;

    @Override
    public void dismiss() {
        super.dismiss();
        if(action != null){
            try {
                action.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setCallBack(Consumer<Integer> callBack) {
        this.callBack = callBack;
    }
}
