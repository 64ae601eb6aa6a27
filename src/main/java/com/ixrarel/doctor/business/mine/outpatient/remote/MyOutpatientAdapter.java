/*
 * Binds one outpatient record per list row, showing patient name, doctor nickname and time, and
 * picks an opinion button from the record's status and the positionType given at construction.
 * Clicks on the button or the row go to the ClickListener set through setListener, which has to be
 * set before any row is clicked.
 */
package com.ixrarel.doctor.business.mine.outpatient.remote;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.OutPatientBean;

public class MyOutpatientAdapter extends BaseListAdapter<OutPatientBean> {
    private ClickListener listener;
    private int positionType;

    public void setListener(ClickListener listener){
        this.listener=listener;
    }
    public MyOutpatientAdapter(Context context,int positionType) {
        super(context, R.layout.adapter_my_outpatient);
        this.positionType=positionType;
    }

    @Override
    public void convert(ViewHolder holder, int position, OutPatientBean bean) {
        holder.setText(R.id.outpatient_patient_name,bean.getMemberDto().getName());
        holder.setText(R.id.outpatient_doctor_name,bean.getDoctorDto().getNickName());
        holder.setText(R.id.outpatient_date,bean.getTimeStr());

        // The button and both opinion layouts are made visible first because rows are reused; the
        // branches below hide the button again where they need to, so a row that was hidden once
        // does not stay hidden.
        ImageView imageView = (ImageView) holder.getView(R.id.outpatient_btn_opinion);
        imageView.setVisibility(View.VISIBLE);
        holder.setVisibility(R.id.line,View.VISIBLE);
        holder.setVisibility(R.id.layout_outpatient_opinion_btn,View.VISIBLE);
        // Status 1 shows the write button only when positionType is 1, status 2 shows the view
        // button for any positionType, and every other status hides the button.
        if (bean.getStatus() == 1 ){
            if (positionType == 1){
                imageView.setImageResource(R.mipmap.write_outpatient_opinion);
                imageView.setOnClickListener(v -> listener.writeOpinion(bean));
            }else{//门诊等着填写意见
                imageView.setVisibility(View.GONE);
            }
        }else if (bean.getStatus() == 2 ){
            imageView.setImageResource(R.mipmap.open_opinion);
            imageView.setOnClickListener(v -> listener.lookUpOpinion(bean));
        }else{//其他
            imageView.setVisibility(View.GONE);
        }
        holder.setOnClickListener(R.id.layout_outpatient_opinion, v -> {
            listener.onItemClick(bean);
        });
    }


    public interface ClickListener{
        void onItemClick(OutPatientBean html5Bean);

        void writeOpinion(OutPatientBean bean);

        void lookUpOpinion(OutPatientBean bean);
    }
}
