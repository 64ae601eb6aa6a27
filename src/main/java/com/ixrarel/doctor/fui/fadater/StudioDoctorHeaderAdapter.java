/*
 * Shows one doctor avatar per entry, using the default patient head image as a fallback. It has no
 * click handling and no setter, so its list is fixed at construction. StudioListAdapter creates
 * one of these for the avatar strip of each studio row.
 */
package com.ixrarel.doctor.fui.fadater;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.bean.StudioListBean;

import java.util.ArrayList;

public class StudioDoctorHeaderAdapter extends RecyclerView.Adapter<StudioDoctorHeaderAdapter.ViewHolder> {
    ArrayList<StudioListBean.DoctorDtosBean> dtoBeans;

    public StudioDoctorHeaderAdapter(ArrayList<StudioListBean.DoctorDtosBean> dtoBeans) {
        this.dtoBeans = dtoBeans;
    }

    @Override
    public int getItemCount() {
        return dtoBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StudioDoctorHeaderAdapter.ViewHolder holder, int position) {
        StudioListBean.DoctorDtosBean doctorDtosBean = dtoBeans.get(position);
        GlideUtils.setImage(holder.iv_doctorHeader, R.mipmap.icon_default_patient_head, doctorDtosBean.getHeadImageUrl());
    }

    @NonNull
    @Override
    public StudioDoctorHeaderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Takes the context from the parent, since this adapter stores none.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_header, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_doctorHeader;

        public ViewHolder(View view) {
            super(view);
            iv_doctorHeader = view.findViewById(R.id.iv_doctorHeader);
        }

    }


}
