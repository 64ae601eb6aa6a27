/*
 * Lists hospital levels with a check box on each row and reports each tap to the listener given at
 * construction. That listener is called without a null check, so it must be non-null.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.norravex.base.adapter.BbAdapter;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.HospitalLevel;

public class SelectHospitalLevelAdapter extends BbAdapter<HospitalLevel> {

    private  OnSelectHospitalLevelListener levelListener;
    public SelectHospitalLevelAdapter(Context context,SelectHospitalLevelAdapter.OnSelectHospitalLevelListener listener) {
        super(context, new int[]{R.layout.adapter_select_hospital_level});
        levelListener =listener;
    }

    @Override
    public void convert(ViewHolder holder, HospitalLevel item) {
        CheckBox checkBox = (CheckBox)holder.getView(R.id.check_level);
        holder.setText(R.id.tv_level_name,item.getName());
        // A tap on the row toggles the box in code, while a tap on the box toggles it by itself.
        // Both then report the item, but not whether it is now checked.
        holder.getConvertView().setOnClickListener((v)->{
            checkBox.setChecked(!checkBox.isChecked());
            levelListener.OnSelectHospitalLevel(item);
        });
        checkBox.setOnClickListener((v)->{
            levelListener.OnSelectHospitalLevel(item);
        });
    }

    public interface OnSelectHospitalLevelListener{
        void OnSelectHospitalLevel(HospitalLevel level);
    }
}
