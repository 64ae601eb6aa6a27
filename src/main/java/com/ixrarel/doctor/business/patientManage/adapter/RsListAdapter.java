/*
 * Binds list items into rows and tracks which ones the user has ticked. Each row's layout is
 * switched by the item's type (1, 2 or 3). Each row's checkbox reads and writes the shared maps
 * field, keyed by item id. After every tick change the whole map goes to the listener set through
 * setOnSelectListener, so the caller sees the full current selection and not a single change.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideUtils;
import com.norravex.widget.RoundImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.RsListBean;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.utils.DoubleUtils;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.List;
import java.util.Map;

public class RsListAdapter extends BaseQuickAdapter<RsListBean, BaseViewHolder> {

    /**
     * Optional. When null, tick changes are still recorded in maps but no one is told.
     */
    OnItemClickListener listener;
    /**
     * Holds the selected items keyed by id. It outlives view recycling, so each bind restores a
     * row's tick from here, and items with a duplicate id share one entry.
     */
    Map<Long, RsListBean> maps = new ArrayMap<>();

    public RsListAdapter(List<RsListBean> list) {
        super(R.layout.item_rs_list, list);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }

    public void setOnSelectListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, RsListBean item) {
        if (item == null) {
            return;
        }
        RoundImageView iv = helper.getView(R.id.iv);
        if (item != null) {
            if (!MyUtil.isEmpty(item.getImageUrl())){
                GlideUtils.setImgeView(iv, item.getImageUrl());
            }
        }
        // setGone with true shows a view and with false removes it from layout. Types 1 and 3 show
        // tv_label and ll_shop and hide the other two views, and type 2 does the reverse. Any
        // other type changes no visibility, so the row keeps whatever its recycled view last had.
        if(item.getType()==1){
            helper.setText(R.id.tv_label, item.getLabel());
            helper.setText(R.id.tv_name,item.getName());
            helper.setText(R.id.tv_price, DoubleUtils.toTwoDouble(item.getPrice()));

            helper.setGone(R.id.tv_label,true);
            helper.setGone(R.id.ll_label_shop,false);
            helper.setGone(R.id.ll_shop,true);
            helper.setGone(R.id.tv_sj_label,false);

        }else if(item.getType()==2){
            helper.setText(R.id.tv_name,item.getName());
            helper.setText(R.id.tv_price, DoubleUtils.toTwoDouble(item.getPrice()));
            helper.setText(R.id.tv_price_2,DoubleUtils.toTwoDouble(item.getPrice()));

            helper.setGone(R.id.tv_label,false);
            helper.setVisible(R.id.ll_label_shop, true);
            helper.setGone(R.id.ll_shop,false);
            helper.setVisible(R.id.tv_sj_label,true);
            // The background selector uses the same colour for both its states, so the label does
            // not change when pressed.
            helper.getView(R.id.tv_sj_label).setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(Color.parseColor("#FE581D"), Color.parseColor("#FE581D"), 12, DrawableUtils.CornerPosition.BOTTOM));

        }else if(item.getType()==3){
            helper.setText(R.id.tv_label, "健康自测");
            helper.setText(R.id.tv_name,item.getName());
            helper.setText(R.id.tv_price, DoubleUtils.toTwoDouble(item.getPrice()));

            helper.setGone(R.id.tv_label,true);
            helper.setGone(R.id.ll_label_shop,false);
            helper.setGone(R.id.ll_shop,true);
            helper.setGone(R.id.tv_sj_label,false);
        }
        CheckBox checkBox = helper.getConvertView().findViewById(R.id.checkbox_tj);
        // The old listener is removed first. Otherwise restoring the tick for this item would fire
        // the handler left from the row's previous item and add or remove that item in maps.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(maps.containsKey(item.getId()));
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    maps.put(item.getId(),item);
                }else{
                    // Unticking an id that is not stored leaves maps unchanged, but the listener
                    // is still called with the current map.
                    if(maps.containsKey(item.getId())){
                        maps.remove(item.getId());
                    }
                }
                if(listener!=null){
                    listener.onItemClick(maps);
                }
            }
        });

        // The tv_qi views appear only when itemLists has more than one entry. A null list or one
        // entry hides them, and two entries show them. setVisible with false keeps their space in
        // the layout.
        if(item.getItemLists()!=null && item.getItemLists().size() > 1){
            helper.setVisible(R.id.tv_qi,true);
            helper.setVisible(R.id.tv_qi_2,true);
        }else{
            helper.setVisible(R.id.tv_qi,false);
            helper.setVisible(R.id.tv_qi_2,false);
        }

        helper.setText(R.id.tv_buy_count,item.getBuyCount()+"人已购买");

    }

    public interface OnItemClickListener{
        void onItemClick(Map<Long, RsListBean> maps);
    }
}
