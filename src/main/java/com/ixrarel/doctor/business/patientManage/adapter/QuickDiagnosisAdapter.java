/*
 * Binds quick-consultation service rows (image, name, content, price, purchase count) and lets the
 * user check several of them. Selections live in maps keyed by getId, so they survive row
 * recycling. After each checkbox change, the whole map goes to the optional OnItemClickListener.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.QuickConsultationBean;
import com.ixrarel.doctor.utils.DoubleUtils;

import java.util.List;
import java.util.Map;

public class QuickDiagnosisAdapter extends BaseQuickAdapter<QuickConsultationBean, BaseViewHolder> {
    OnItemClickListener listener;
    /**
     * Items with the same id share one entry and show the same checked state.
     */
    Map<Long, QuickConsultationBean> maps=new ArrayMap<>();
    public QuickDiagnosisAdapter(List<QuickConsultationBean> list) {
        super(R.layout.item_quick_diagnosis, list);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }

    //点击监听
    public void setOnSelectListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, final QuickConsultationBean item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtils.setImgeView(iv, item.getImageUrl());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, "服务内容：" + item.getContent());
        // The price text is whatever DoubleUtils.toTwoDouble returns, shown with no currency sign.
        helper.setText(R.id.tv_price,DoubleUtils.toTwoDouble(item.getPrice()));
        helper.setText(R.id.tv_buy_count, item.getBuyNum() + "人已购买");
        CheckBox cb = (CheckBox) helper.getConvertView().findViewById(R.id.checkbox_tj);
        // The listener is removed before setChecked so that restoring the state does not fire the
        // handler bound to this recycled view's previous item.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(maps.containsKey(item.getId()));
        cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // A check adds the item and an uncheck removes it, so the map holds exactly the
                // checked rows that have been bound.
                if (isChecked) {
                    maps.put(item.getId(), item);
                } else {
                    if (maps.containsKey(item.getId())) {
                        maps.remove(item.getId());
                    }
                }

                if (listener != null) {
                    // The same map instance is passed each time, not a copy.
                    listener.onItemClick(maps);
                }
            }
        });


    }

    //回调接口
    public interface OnItemClickListener {

        /**
         * Called after every check change, including unchecks that leave the map empty.
         */
        void onItemClick(Map<Long, QuickConsultationBean> maps);
    }
}
