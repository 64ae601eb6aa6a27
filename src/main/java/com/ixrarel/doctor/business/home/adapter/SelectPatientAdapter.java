/*
 * Shows a selectable patient list in a RecyclerView and records selections in checkedMap, keyed by
 * patient id. Tapping a row or its checkbox toggles the id in checkedMap, reports the new state to
 * OnItemClickListener and rebinds every row. allIn and the isAllIn flag handle select-all across
 * pages: while the flag is set, addData also marks each newly appended patient. updateData and
 * clearData drop both the list and every selection, while addData keeps existing selections.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norravex.glide.GlideUtils;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.MyUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;

import java.util.ArrayList;
import java.util.List;

public class SelectPatientAdapter extends RecyclerView.Adapter<SelectPatientAdapter.ViewHolder>{

    private Context context;

    private List<PatientBean> dataList = new ArrayList<>();

    /**
     * Only true values are stored. An unselected patient is absent rather than false, which is why
     * containsKey is the test used.
     */
    private ArrayMap<String, Boolean> checkedMap = new ArrayMap<>();//存放选中的患者

    private OnItemClickListener listener;

    /**
     * Stays set after allIn(true) until allIn(false). For example, allIn(true) with 20 patients
     * loaded marks 20 ids, and a later addData of 10 more leaves 30 ids in checkedMap.
     */
    private boolean isAllIn;//用于后续加载的数据全选判断


    public SelectPatientAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<PatientBean> data){
        // A null or empty page is ignored without a redraw.
        if(MyUtil.isEmpty(data)) return;
        dataList.addAll(data);
        if (isAllIn){
            for (PatientBean patientBean : data) {
                checkedMap.put(patientBean.getId(), true);
            }
        }
        notifyDataSetChanged();
    }

    public void allIn(boolean isAllIn){
        this.isAllIn = isAllIn;
        if (isAllIn){
            for (PatientBean patientBean : dataList) {
                checkedMap.put(patientBean.getId(), true);
            }
        }else {
            // Turning select-all off clears every selection, including those made by single taps.
            checkedMap.clear();
        }
        notifyDataSetChanged();
    }

    public void clearData(){
        dataList.clear();
        checkedMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so changes made by the caller show up in the adapter.
     */
    public ArrayMap<String, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public List<PatientBean> getData() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the map reference, so later toggles and allIn calls work on the given map.
     */
    public void setCheckedMap(ArrayMap<String, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public void setOnItemClickListener(OnItemClickListener l){
        listener = l;
    }

    public void updateData(List<PatientBean> dataList) {
        // A null list is logged as size 0 and treated as empty.
        LogUtils.e("----->>>>"+(dataList == null ? 0 : dataList.size()));
        this.dataList.clear();
        checkedMap.clear();
        if(!MyUtil.isEmpty(dataList)) this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogUtils.e("))))))))))"+checkedMap.size());
        PatientBean patientBean = dataList.get(position);
        final String id = patientBean.getId();
        // The checkbox state comes from the map returned by DataHelepr.getArrayMap(), looked up by
        // this patient's id. The taps below update checkedMap.
        holder.imageCheck.setChecked(DataHelepr.getArrayMap().containsKey(id));
        // The listener must be set before any tap, because it is called without a null check.
        // notifyDataSetChanged then rebinds every row, not just this one.
        holder.itemView.setOnClickListener(view -> {
            if(checkedMap.containsKey(id)){
                checkedMap.remove(id);
                listener.onItemClick(patientBean, false);
            }else {
                checkedMap.put(id, true);
                listener.onItemClick(patientBean, true);
            }
            notifyDataSetChanged();
        });
        holder.imageCheck.setOnClickListener(view -> {
            if(checkedMap.containsKey(id)){
                checkedMap.remove(id);
                listener.onItemClick(patientBean, false);
            }else {
                checkedMap.put(id, true);
                listener.onItemClick(patientBean, true);
            }
            notifyDataSetChanged();
        });

        // The label joins name, age with "岁" (years) and sex, separated by spaces. Sex 1 shows "男"
        // (male) and any other value "女" (female), so name N with age text A gives "N A岁 男", where
        // A is whatever MyUtil.getAge returns.
        StringBuilder name_sex_age = new StringBuilder();
        name_sex_age.append(patientBean.getName() + " ");
        name_sex_age.append(String.format("%s岁", MyUtil.getAge(patientBean.getAge())) + " ");
        name_sex_age.append(patientBean.getSex() == 1 ? "男" : "女");


        holder.item_name.setText(name_sex_age.toString());

        GlideUtils.setImage(holder.item_head, R.mipmap.icon_default_patient_head,
            patientBean.getHeadImageUrl());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the root's layout params from
        // the XML, while RecyclerView still does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_patient_item, parent,
            false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(PatientBean bean, boolean isChecked);
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        TextView item_name;
        TextView patient_sex;
        TextView patient_age;
        RoundedImageView item_head;
        CheckBox imageCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            item_head = itemView.findViewById(R.id.select_patient_head);
            imageCheck = itemView.findViewById(R.id.check_image);
            item_name = itemView.findViewById(R.id.patient_name);
            patient_sex = itemView.findViewById(R.id.patient_sex);
            patient_age = itemView.findViewById(R.id.patient_age);
        }
    }
}
