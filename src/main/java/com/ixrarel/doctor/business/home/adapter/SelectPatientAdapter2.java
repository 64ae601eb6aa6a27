/*
 * Shows a paged list of patients, each with a checkbox, and keeps the selection in checkedMap
 * keyed by member id, so checks survive view recycling and paging. addData appends a page,
 * updateData replaces the whole list and drops all checks, and clearData empties both. allIn turns
 * select-all on or off, and while it is on, pages added later are checked as well. Clicking a row
 * or its checkbox toggles that patient, notifies OnSelectListener with the new state, then
 * OnItemClickListener with the current checked count.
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
import com.norravex.uitls.MyUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PatientBean;

import java.util.ArrayList;
import java.util.List;

/*
 *   @描述：查询患者分页适配器
 */
public class SelectPatientAdapter2 extends RecyclerView.Adapter<SelectPatientAdapter2.ViewHolder> {
    /**
     * getData hands out this same list object, so callers that change it bypass
     * notifyDataSetChanged.
     */
    private List<PatientBean> dataList = new ArrayList<>();


    private Context context;

    private OnItemClickListener listener;

    /**
     * A patient is checked when its memberId is a key here; the value is never read. Patients that
     * share a memberId share one checked state.
     */
    private ArrayMap<String, Boolean> checkedMap = new ArrayMap<>();

    public SelectPatientAdapter2(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public void addData(List<PatientBean> list) {
        if (MyUtil.isEmpty(list)) return;
        dataList.addAll(list);
        // While select-all is on, each new page is checked too, so the whole result set stays
        // selected as the user pages.
        if (isAllIn) {
            for (int i = 0; i < list.size(); i++) {
                PatientBean bean = list.get(i);
                checkedMap.put(bean.getMemberId(), true);
            }
        }
        notifyDataSetChanged();
    }

    public void updateData(List<PatientBean> list) {
        dataList.clear();
        // Every check is dropped, but the isAllIn flag is left unchanged, so only pages added
        // afterwards by addData are checked automatically.
        checkedMap.clear();
        if (!MyUtil.isEmpty(list)) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
        checkedMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Select-all flag, set by allIn and read by addData.
     */
    private boolean isAllIn;

    public boolean isAllIn() {
        return isAllIn;
    }


    public void allIn(boolean isAllIn) {
        this.isAllIn = isAllIn;
        if (isAllIn) {
            for (int i = 0; i < dataList.size(); i++) {
                PatientBean bean = dataList.get(i);
                checkedMap.put(bean.getMemberId(), true);
            }
        } else {
            // Turning select-all off also clears patients that were checked one by one before.
            checkedMap.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_patient_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PatientBean bean = dataList.get(position);
        String memberId = bean.getMemberId();
        // The checkbox is reset from the map on every bind, because a recycled holder still shows
        // the previous row's state.
        holder.imageCheck.setChecked(checkedMap.containsKey(memberId));
        // Toggles the checked state of this patient
        View.OnClickListener onClickListener = view -> {
            // The map decides the toggle, not the view; the checkbox is then set explicitly, since
            // tapping the CheckBox has already flipped it by itself.
            if (checkedMap.containsKey(memberId)) {
                checkedMap.remove(memberId);
                holder.imageCheck.setChecked(false);
                if (onSelectListener != null) onSelectListener.onSelect(false, bean);
            } else {
                checkedMap.put(memberId, true);
                holder.imageCheck.setChecked(true);
                if (onSelectListener != null) onSelectListener.onSelect(true, bean);
            }
            // The count is the number of checked member ids: checking two patients and then
            // unchecking one reports 1.
            if (listener != null) listener.onItemClick(bean, checkedMap.size());
            notifyDataSetChanged();
        };
        holder.itemView.setOnClickListener(onClickListener);
        holder.imageCheck.setOnClickListener(onClickListener);
        StringBuilder text = new StringBuilder();
        text.append(bean.getName()+" ");
        // The age part is added only when MyUtil.getAge returns nonzero, giving text such as "name
        // 30岁 男". A sex of 1 shows 男 and any other value shows 女.
        if (MyUtil.getAge(bean.getAge())!=0) {
            text.append(String.format("%s岁",MyUtil.getAge(bean.getAge()))+" ");
        }
        text.append(bean.getSex()==1?"男":"女");
        holder.item_name.setText(text.toString());
        GlideUtils.setImage(holder.item_head, R.mipmap.icon_default_patient_head, bean.getHeadImageUrl());
        // Visibility is set in both branches so a recycled row does not keep the register tag from
        // another patient.
        if (bean.getRegistered() == 1) {
            holder.tv_register.setVisibility(View.VISIBLE);
        } else {
            holder.tv_register.setVisibility(View.GONE);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox imageCheck;
        RoundedImageView item_head;
        TextView item_name;
        TextView tv_register;

        public ViewHolder(View view) {
            super(view);
            item_head = (RoundedImageView) view.findViewById(R.id.select_patient_head);
            imageCheck = (CheckBox) view.findViewById(R.id.check_image);
            item_name = (TextView) view.findViewById(R.id.patient_name);
            tv_register = (TextView) view.findViewById(R.id.tv_register);
        }

    }

    /**
     * Returns the live map, so outside edits change what the next bind shows.
     */
    public ArrayMap<String, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void setCheckedMap(ArrayMap<String, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public List<PatientBean> getData() {
        return dataList;
    }

    public interface OnItemClickListener {
        void onItemClick(PatientBean bean, int count);
    }

    /**
     * Fired once per toggle, before OnItemClickListener.
     */
    private SelectPatientAdapter2.OnSelectListener onSelectListener;

    public void setOnSelectListener(SelectPatientAdapter2.OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(boolean bool, PatientBean bean);
    }
}
