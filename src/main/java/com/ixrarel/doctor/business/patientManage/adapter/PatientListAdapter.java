/*
 * Shows patients in a RecyclerView, filling each row from a PatientBean with name, sex and age,
 * time, avatar, a registered badge, a chat button and the name of a bought service. Rows are
 * appended by addData and removed by clearData, and both refresh the whole list. A tap on a row
 * goes to the listener set with setOnItemClickListener. The chat button opens a conversation at
 * once through RongForwordHelper. checkLastOrder instead asks the server first and titles the chat
 * with the last order's member name when one comes back.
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
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.ixrarel.doctor.widget.CommonTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PatientListAdapter extends RecyclerView.Adapter<PatientListAdapter.PatientViewHolder> {
    /**
     * Created with the adapter and never replaced, so getDatas hands out the live list; edits made
     * through it appear only after a notify call.
     */
    private List<PatientBean> datas = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemlongClickListener;
    /**
     * Set by each successful checkLastOrder response and read only inside that same callback.
     */
    private FollowUpBean lastOrderBean;


    /**
     * Appends after the existing rows rather than replacing them, so successive pages build on
     * each other; a null list makes addAll throw.
     */
    public void addData(List<PatientBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public PatientListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sends the doctor id and the patient's ryId and handles the reply asynchronously. For a
     * patient named A whose last order member is named B, the chat opens titled B; with no model
     * or no member it opens titled A. A code other than "200" shows the server message. Any
     * exception inside the handler is caught and shown as a toast. bean.getRyId() runs before the
     * request, outside the try.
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
     * After clearing, the adapter reports zero rows, and the next addData starts again at position
     * 0.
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
    public void onBindViewHolder(PatientViewHolder patientViewHolder, int i) {
        // Every visibility below is set on each path because holders are recycled and would
        // otherwise keep the previous patient's state.
        final PatientBean bean = datas.get(i);
        patientViewHolder.item_name.setText(bean.getName());
        patientViewHolder.patient_item_sex_age.setText(bean.getSexString() + "  " + bean.getAgeInt());
        patientViewHolder.item_time.setText(bean.getTimeStr());
        // Holds the 1-based position, so row 0 reads "1", but INVISIBLE keeps it hidden while it
        // still takes up layout space.
        patientViewHolder.tv_id.setText((i+1)+"");
        patientViewHolder.tv_id.setVisibility(View.INVISIBLE);
        GlideUtils.setImage(patientViewHolder.item_head, R.mipmap.icon_default_patient_head,
                bean.getHeadImageUrl());
        // Only registered == 1 shows the badge, and the chat button also needs a non-empty ryId;
        // any other value hides both.
        if (bean.getRegistered() == 1) {
            patientViewHolder.item_state.setVisibility(View.VISIBLE);
            if (!MyUtil.isEmpty(bean.getRyId())) {
                patientViewHolder.goChat.setVisibility(View.VISIBLE);
            } else {
                patientViewHolder.goChat.setVisibility(View.GONE);
            }
        } else {
            patientViewHolder.item_state.setVisibility(View.GONE);
            patientViewHolder.goChat.setVisibility(View.GONE);
        }
        // A missing order info object throws here, and the service line is then hidden.
        try {
            if (MyUtil.isEmpty(bean.getOrderInfoDtolist().getTradeName())) {
                patientViewHolder.patient_item_bought_service.setVisibility(View.GONE);
            } else {
                patientViewHolder.patient_item_bought_service.setText(bean.getOrderInfoDtolist().getTradeName());
                patientViewHolder.patient_item_bought_service.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            patientViewHolder.patient_item_bought_service.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind so that a click uses the bean now at this
        // position; this path opens the chat under the patient's own name without asking the
        // server.
        patientViewHolder.goChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongForwordHelper.toChat(context, bean.getRyId(), bean.getName(), false);
            }
        });
        patientViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row listener must be set before any tap, because a null listener throws
                // here.
                onItemClickListener.onClick(bean);
            }
        });
    }

    @Override
    public PatientViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_patient, null);
        PatientViewHolder patientViewHolder = new PatientViewHolder(v);
        return patientViewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemlongClickListener(OnItemLongClickListener onItemlongClickListener) {
        this.onItemlongClickListener=onItemlongClickListener;
    }

    /**
     * Looks up each row view once per inflated layout, so binding reuses the fields instead of
     * searching the view tree.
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
     * Receives the PatientBean bound to the tapped row.
     */
    public interface OnItemClickListener{
        void onClick(PatientBean bean);
    }

    public interface OnItemLongClickListener{
        void onLongClick(PatientBean bean);
    }

}
