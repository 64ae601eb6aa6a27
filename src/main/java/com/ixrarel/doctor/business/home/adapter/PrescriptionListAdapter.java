/*
 * Prescription list rows showing the patient's head image, name, sex and age, the time and the
 * prescribing doctor. Each bind looks up a stored DoctorOrder through OrderDaoUtils using the
 * adapter's state and the entity id, and shows a red dot when one is found. Tapping deletes that
 * record, posts PRESCRIPTION_REVIEW_SUCCESS_TO_REQUEST on the event bus and opens the screen from
 * WebUtil.toPrescription. Data is appended with addData, replaced with setData or emptied with
 * clearData.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.WebUtil;
import com.ixrarel.doctor.bean.PrescriptionEntity;
import com.ixrarel.doctor.db.DoctorOrder;
import com.ixrarel.doctor.db.OrderDaoUtils;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionListAdapter extends RecyclerView.Adapter<PrescriptionListAdapter.OnlineDoctorViewHolder> {

    /**
     * state is the first argument of every order lookup in onBindViewHolder.
     */
    private int selectPosition, state;
    private Activity activity;
    private List<PrescriptionEntity> data = new ArrayList<>();
    private OrderDaoUtils orderDaoUtils;

    public PrescriptionListAdapter(Activity activity, int position, int state) {
        this.activity = activity;
        this.selectPosition = position;
        this.state = state;
        orderDaoUtils = new OrderDaoUtils(activity);
    }

    /**
     * Appends to the current list. After setData that is the caller's list, which must then accept
     * addAll.
     */
    public void addData(List<PrescriptionEntity> list){
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears without notifying, so a notify call or a following addData or setData is needed
     * before the next layout pass.
     */
    public void clearData(){
        if (data != null) data.clear();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the caller's list by reference, so later addData and clearData change that same list.
     */
    public void setData(List<PrescriptionEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OnlineDoctorViewHolder holder, int position) {
        PrescriptionEntity entity = data.get(position);

        GlideUtils.setDoctorHeadImage(holder.item_head, entity.getMemberDto().getHeadImageUrl());
        holder.item_name.setText(entity.getMemberDto().getName() + "  " + entity.getMemberDto().getSexString() + "  " + MyUtil.getAge(entity.getMemberDto().getAge()));
        holder.item_time.setText(entity.getTimeStr());
        holder.item_doctor_name.setText("处方医生：" + entity.getDoctorDto().getNickName());
        // The id is turned into text and parsed as a long, so 123 becomes "123" and then 123L.
        // Text that is not a whole number throws NumberFormatException.
        DoctorOrder requestOrderList = orderDaoUtils.getRequestOrderList(state, Long.parseLong(entity.getId()+""));
        if (requestOrderList!=null)
            holder.item_red_point.setVisibility(View.VISIBLE);
        else  holder.item_red_point.setVisibility(View.GONE);
        // The record found at bind time is deleted before the event is posted and the prescription
        // screen opens. A later bind of this row then finds no record and hides the dot.
        holder.itemView.setOnClickListener(v -> {
            orderDaoUtils.deleteOrder(requestOrderList);
            EventBusUtils.post(DoctorInfoEvent.PRESCRIPTION_REVIEW_SUCCESS_TO_REQUEST);
            activity.startActivity(WebUtil.toPrescription(activity, entity));
        });

    }

    @Override
    public OnlineDoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the row root's layout parameters.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_prescription_list, parent, false);
        return new OnlineDoctorViewHolder(view);
    }

    class OnlineDoctorViewHolder extends RecyclerView.ViewHolder {

        ImageView item_head;
        TextView item_name, item_time, item_doctor_name, item_red_point;
        LinearLayout item_open_prescription;

        public OnlineDoctorViewHolder(View itemView) {
            super(itemView);
            item_head = (ImageView) itemView.findViewById(R.id.iv_patient_head);
            item_name = (TextView) itemView.findViewById(R.id.tv_patient_name);
            item_time = (TextView) itemView.findViewById(R.id.tv_time);
            item_doctor_name = (TextView) itemView.findViewById(R.id.prescription_doctor_name);
            item_red_point = (TextView) itemView.findViewById(R.id.tv_red_point);
            item_open_prescription = (LinearLayout) itemView.findViewById(R.id.open_prescription);
        }
    }

}
