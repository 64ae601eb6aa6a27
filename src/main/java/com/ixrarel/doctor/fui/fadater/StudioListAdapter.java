/*
 * Renders studio cards, each showing a name, an introduction, label chips in a FlowLayout and a
 * horizontal strip of doctor avatars. On every bind the label views are rebuilt in code. Each bind
 * also creates a fresh StudioDoctorHeaderAdapter with the main doctor first and the team doctors
 * after. The context saved in onCreateViewHolder is the one onBindViewHolder uses to build labels,
 * so binding relies on a holder having been created first.
 */
package com.ixrarel.doctor.fui.fadater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norravex.uitls.MyUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.bean.StudioListBean;
import com.ixrarel.doctor.widget.FlowLayout;

import java.util.ArrayList;

public class StudioListAdapter extends RecyclerView.Adapter<StudioListAdapter.ViewHolder> {
    private ArrayList<StudioListBean> dataList;
    private Context context;
    private OnItemClickListener listener;

    public StudioListAdapter(ArrayList<StudioListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull StudioListAdapter.ViewHolder holder, final int position) {

        final StudioListBean studioListBean = dataList.get(position);

        holder.tv_studioName.setText(studioListBean.getName());
        // Prefixes 团队介绍： (team introduction) and passes 暂无 ("none yet") to formatString as the
        // alternative text.
        holder.tv_studioDesc.setText(String.format("团队介绍：%s", MyUtil.formatString(studioListBean.getIntroduce(), "暂无")));


        // The listener receives the position passed to this bind.
        holder.itemView.setOnClickListener((v) -> {
            if (listener != null)
                listener.onItemClick(position);
        });

        // recycled holders still carry the previous item's labels
        holder.flowLayout.removeAllViews();
        if (!MyUtil.isEmpty(studioListBean.getLableDtos())) {
            Log.e("StudioListAdapter", "LabelList size = " + studioListBean.getLableDtos().size());
            for (StudioListBean.LableDtosBean dtosBean : studioListBean.getLableDtos()) {
                // Each label is built in code: text size 10 in sp, 5dp horizontal and 3dp vertical
                // padding converted with dip2px, centered text.
                TextView tv_label = new TextView(context);
                tv_label.setTextSize(10);
                tv_label.setPadding(MyUtil.dip2px(context, 5), MyUtil.dip2px(context, 3), MyUtil.dip2px(context, 5), MyUtil.dip2px(context, 3));
                tv_label.setGravity(Gravity.CENTER);
                tv_label.setText(dtosBean.getName());
                tv_label.setBackgroundResource(R.drawable.oxy_ed_bg);
                tv_label.setTextColor(context.getResources().getColor(R.color.color_14af9c));
                holder.flowLayout.addView(tv_label);
            }
        }


        //头像列表
        ArrayList<StudioListBean.DoctorDtosBean> doctorList = new ArrayList<>();
        StudioListBean.DoctorDtoBean doctorDtosBean = studioListBean.getDoctorDto();

        // Converts the main doctor from DoctorDtoBean to DoctorDtosBean (id, nickname, head URL)
        // so it fits the same list as the team doctors. For example, a studio with two team
        // doctors shows three avatars, with the main doctor leftmost.
        StudioListBean.DoctorDtosBean mainDoctor = new StudioListBean.DoctorDtosBean(doctorDtosBean.getId(), doctorDtosBean.getNickName(), doctorDtosBean.getHeadImageUrl());
        doctorList.add(mainDoctor);

        if (!MyUtil.isEmpty(studioListBean.getDoctorDtos())) {
            doctorList.addAll(studioListBean.getDoctorDtos());
        }

        // The layout manager and adapter are replaced on every bind. The layout runs horizontally
        // and is not reversed.
        holder.rv_headerImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rv_headerImage.setAdapter(new StudioDoctorHeaderAdapter(doctorList));

    }

    @NonNull
    @Override
    public StudioListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_studio_list, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        /**
         * Receives the position of the tapped studio row.
         */
        void onItemClick(int potion);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_studioName, tv_studioDesc;
        FlowLayout flowLayout;
        RecyclerView rv_headerImage;

        public ViewHolder(View view) {
            super(view);
            tv_studioName = view.findViewById(R.id.tv_studioName);
            flowLayout = view.findViewById(R.id.flowLayout);
            rv_headerImage = view.findViewById(R.id.rv_headerImage);
            tv_studioDesc = view.findViewById(R.id.tv_studioDesc);
        }

    }


}
