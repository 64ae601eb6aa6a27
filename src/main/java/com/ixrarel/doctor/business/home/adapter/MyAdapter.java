/*
 * Patient list with a checkbox per row, keyed by patient id in checkedMap. Tapping a row toggles
 * its key, reports the new state to the listener and redraws every row. After setCheckedMap, the
 * adapter reads and writes the caller's map directly.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PatientBean;

import java.util.List;

/**
 * 适配器
 *
 */
public class MyAdapter extends BaseQuickAdapter<PatientBean, BaseViewHolder> {

    /**
     * A key's presence means checked; every stored value is true.
     */
    private ArrayMap<String, Boolean> checkedMap = new ArrayMap<>();
    private OnItemClickListener listener;
    public MyAdapter(int layoutResId, List<PatientBean> data) {
        super(layoutResId, data);
    }

    public void setCheckedMap(ArrayMap<String, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PatientBean item) {
        String beanId = item.getId();
        holder.setText(R.id.patient_name, item.getName());
        ((CheckBox) holder.getConvertView().findViewById(R.id.check_image)).setChecked(checkedMap.containsKey(beanId));
        // The listener is called without a null check, so setOnItemClickListener must run before
        // any row is tapped.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedMap.containsKey(beanId)) {
                    checkedMap.remove(beanId);
                    listener.onItemClick(item, false);
                } else {
                    checkedMap.put(beanId, true);
                    listener.onItemClick(item, true);
                }
                // Redraws every row so each checkbox matches the map after the toggle.
                notifyDataSetChanged();
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(PatientBean localUser, boolean isChecked);
    }
}
