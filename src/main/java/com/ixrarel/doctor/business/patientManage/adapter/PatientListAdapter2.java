/*
 * Shows the same patient rows as the first adapter with the same layout and holder, but binds only
 * name, sex and age, time, the hidden position and the avatar. The badge, chat button and
 * bought-service line keep whatever state the layout or an earlier bind gave them. Rows are
 * appended or cleared with a full refresh, and a row tap goes to the click listener.
 * checkLastOrder looks up the last order and opens the chat under that order's member name,
 * falling back to the patient's own name.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.FollowUpBean;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.ixrarel.doctor.widget.CommonTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PatientListAdapter2 extends RecyclerView.Adapter<PatientListAdapter2.PatientViewHolder> {
    /**
     * A single list kept for the adapter's lifetime; getDatas exposes it directly.
     */
    private List<PatientBean> datas = new ArrayList<>();
    private Context context;
    private PatientListAdapter2.OnItemClickListener onItemClickListener;
    private PatientListAdapter2.OnItemLongClickListener onItemlongClickListener;
    /**
     * Written only by a successful checkLastOrder reply.
     */
    private FollowUpBean lastOrderBean;


    /**
     * Adds to the end of the current rows and rebinds them all; a null argument throws.
     */
    public void addData(List<PatientBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public PatientListAdapter2(Context context) {
        this.context = context;
    }

    /**
     * A "200" reply opens the chat titled with the last order's member name if present, otherwise
     * the patient name. Other codes toast the server message. Exceptions in the handler become a
     * toast.
     */
    public void checkLastOrder(PatientBean bean){
        HashMap<String, Object> map = NetAdapter.getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("ryAppId", bean.getRyId());
        Handler_Http.enqueue(NetAdapter.NEW.checkLastOrder(map), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    LogUtil.e("点击数据", new Gson().toJson(response));
                    if (response.code.equals("200")) {
                        lastOrderBean = response.getModel(FollowUpBean.class);
                        // prefer the member name of the last order when there is one
                        String name=bean.getName();
                        if (lastOrderBean!=null&&lastOrderBean.getMember()!=null){
                            name=lastOrderBean.getMember().getName();
                        }
                        Log.e("点击传送",bean.getRyId()+"   "+name);
                        RongForwordHelper.toChat(context, bean.getRyId(),name, false);
                    } else {
                        ToastUtil.showMessage(response.message);

                    }
                    Log.e("request", response.toString());
                } catch (Exception e) {
                    ToastUtil.showMessage("请求异常:" + e.getMessage());
                }
            }
        });

    }



    /**
     * Leaves zero rows, so the next addData fills from position 0.
     */
    public void clearData() {
        if (datas != null) {
            datas.clear();
        }
        notifyDataSetChanged();
    }

    public List<PatientBean> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(PatientListAdapter2.PatientViewHolder patientViewHolder, int i) {
        // Unlike the first adapter, no visibility is set for the badge, chat button or service
        // line here.
        final PatientBean bean = datas.get(i);
        patientViewHolder.item_name.setText(bean.getName());
        patientViewHolder.patient_item_sex_age.setText(bean.getSexString() + "  " + bean.getAgeInt());
        patientViewHolder.item_time.setText(bean.getTimeStr());
        // Position plus one, kept hidden with INVISIBLE, so it still reserves space.
        patientViewHolder.tv_id.setText((i+1)+"");
        patientViewHolder.tv_id.setVisibility(View.INVISIBLE);
        GlideUtils.setImage(patientViewHolder.item_head, R.mipmap.icon_default_patient_head,
                bean.getHeadImageUrl());

        patientViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap with no listener set throws a NullPointerException.
                onItemClickListener.onClick(bean);
            }
        });
    }

    @Override
    public PatientListAdapter2.PatientViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same row layout as the first patient adapter.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_patient, null);
        PatientListAdapter2.PatientViewHolder patientViewHolder = new PatientListAdapter2.PatientViewHolder(v);
        return patientViewHolder;
    }

    public void setOnItemClickListener(PatientListAdapter2.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemlongClickListener(PatientListAdapter2.OnItemLongClickListener onItemlongClickListener) {
        this.onItemlongClickListener=onItemlongClickListener;
    }

    /**
     * Finds the same views as the first adapter's holder, though this adapter's binding reads only
     * some of them.
     */
    class PatientViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlContent;
        TextView item_name;
        TextView patient_item_sex_age, patient_item_bought_service;
        RoundedImageView item_head;
        TextView item_time;
        CommonTextView item_state;
        TextView goChat,tv_id;

        public PatientViewHolder(View view) {
            super(view);
            rlContent = view.findViewById(R.id.rl_content);
            item_name = (TextView) view.findViewById(R.id.patient_item_name);
            patient_item_sex_age = (TextView) view.findViewById(R.id.patient_item_sex_age);
            patient_item_bought_service = (TextView) view.findViewById(R.id.patient_item_bought_service);
            item_head = (RoundedImageView) view.findViewById(R.id.patient_item_head);
            item_time = (TextView) view.findViewById(R.id.patient_item_time);
            item_state = (CommonTextView) view.findViewById(R.id.patient_state);

            goChat = view.findViewById(R.id.goChat);
            tv_id = view.findViewById(R.id.tv_id);

        }
    }

    /**
     * Called with the tapped row's PatientBean.
     */
    public interface OnItemClickListener{
        void onClick(PatientBean bean);
    }

    public interface OnItemLongClickListener{
        void onLongClick(PatientBean bean);
    }

}
