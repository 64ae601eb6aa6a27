/*
 * Lists measurement results in a RecyclerView, each row showing an avatar, a name, a paid or free
 * label, the check item, and a status with a time picked by the adapter's type. Callers fill the
 * list with add, empty it with clear, and choose the type with setType. A tapped row passes its
 * entity and that type to AnalyserReportFragment through Navigate.push.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.norravex.entity.MeasureResultEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.home.analysis.AnalyserReportFragment;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportAnalyserAdapter extends RecyclerView.Adapter<ReportAnalyserAdapter.ViewHolder> {
    /**
     * Owned by the adapter; add copies elements in rather than keeping the caller's list.
     */
    private List<MeasureResultEntity> data = new ArrayList<>();
    private Activity activity;
    /**
     * Type shared by every row. A value of 2 shows the read state with the last update time, and 3
     * shows the pending state with the creation time. Any other value leaves both the status text
     * and the time text unchanged.
     */
    private int mType;
    public ReportAnalyserAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Appends to the existing rows instead of replacing them, so a full refresh needs clear first;
     * notifyDataSetChanged redraws every row.
     */
    public void add(List<MeasureResultEntity> data){
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clear(){
        this.data.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // The click lambda below captures this entity, so a tap opens the item that was bound at
        // this position.
        MeasureResultEntity userInfo = data.get(position);
        /*头像*/
        GlideUtils.setImage(holder.item_header,R.mipmap.icon_default_patient_head,userInfo.getHead_image_url());
        /*名字*/
        holder.item_name.setText(TextUtils.isEmpty(userInfo.getName())?"":userInfo.getName());
        /*付费标签*/
        if(userInfo.getMoney()>0.0){
            // Reached only when money is above zero; a value of 12.5 is formatted through %s as
            // ¥12.5 and shown in orange.
            holder.item_isPay.setText(String.format("¥%s",userInfo.getMoney()));
            holder.item_isPay.setTextColor(activity.getResources().getColor(R.color.color_f2ab37));
            holder.item_isPay.setBackgroundResource(R.drawable.report_fragment_orange_tv_bg);
        }else{
            // Zero or negative money shows the free label in green.
            holder.item_isPay.setText("免费");
            holder.item_isPay.setTextColor(activity.getResources().getColor(R.color.color_14af9c));
            holder.item_isPay.setBackgroundResource(R.drawable.report_fragment_green_tv_bg);
        }
        /*解读项目*/
        holder.item_checkName.setText(String.valueOf("解读项目:"+userInfo.getCheckName()));
        // mType is read at bind time, so a setType call takes effect only on rows bound
        // afterwards.
        if(mType == 2){/*解读类型*/
            holder.item_goAnalyser.setText("已解读");
            holder.item_goAnalyser.setTextColor(activity.getResources().getColor(R.color.color_adadad));
            holder.item_time.setText(MyUtil.getDateTime(data.get(position).getLastUpdateTime(),"yyyy-MM-dd HH:mm"));
        }else if(mType == 3){
            holder.item_goAnalyser.setText("待解读");
            holder.item_goAnalyser.setTextColor(activity.getResources().getColor(R.color.color_14af9c));
            holder.item_time.setText(MyUtil.getDateTime(data.get(position).getCreateTime(),"yyyy-MM-dd HH:mm"));
        }
        /*跳转到解读fragment*/
        holder.itemView.setOnClickListener(v -> {
            // Sends the adapter's current mType along with the row's entity.
            Navigate.push(activity, AnalyserReportFragment.class,mType,userInfo);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_device_measure_layout,null));
    }

    /**
     * Does not notify the adapter; the new type shows only once rows are bound again, for example
     * after the next add or clear.
     */
    public void setType(int type) {
        this.mType = type;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        CircleImageView item_header;/*头像*/
        TextView item_name,item_isPay,item_goAnalyser,item_checkName,item_time;
        /**
         * Looks up the row's child views once per holder, so each later bind reuses them without
         * searching again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            item_header = itemView.findViewById(R.id.item_header);
            item_name = itemView.findViewById(R.id.item_name);/*姓名*/
            item_isPay = itemView.findViewById(R.id.item_isPay);/*付费标签*/
            item_goAnalyser = itemView.findViewById(R.id.item_goAnalyser);/*跳转到解读的tv*/
            item_checkName = itemView.findViewById(R.id.item_checkName);/*解读具体项目*/
            item_time = itemView.findViewById(R.id.item_time);/*时间*/
        }
    }
}
