/*
 * Binds follow-up orders to rows that show the doctor, the hospital, the reservation time and the
 * order state. convert first derives two values and writes them back onto the item. appointStatus
 * comes from the reservation window compared with the current time. isRefund comes from that
 * status and the remaining usage counts. Order status and effective count then decide whether the
 * row shows a state label or the chat area. Taps go only to PhoneCall, which is null-checked at
 * tap time: the detail area opens details, and the chat area opens chat unless the order status is
 * 6, 7 or 8.
 */
package com.ixrarel.doctor.business.diss.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.entity.FollowUpBean;
import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.List;

public class SingleAskAdapter extends BaseQuickAdapter<FollowUpBean, BaseViewHolder> {
    private PhoneCall call;
    private IsCanEndCall isCanEndCall;
    public SingleAskAdapter(List<FollowUpBean> data) {
        super(R.layout.f_single_ask2, data);
    }

    private appointDoctorCall appointDoctorCall;

    public void setAppointDoctorCall(SingleAskAdapter.appointDoctorCall appointDoctorCall) {
        this.appointDoctorCall = appointDoctorCall;
    }

    public void setCall(PhoneCall call) {
        this.call = call;
    }

    public void setIsCanEndCall(IsCanEndCall isCanEndCall){this.isCanEndCall=isCanEndCall;}

    @Override
    protected void convert(BaseViewHolder helper, final FollowUpBean item) {
        helper.setText(R.id.doctorName,item.getDoctorDto().getNickName());
        CircleImageView head = (CircleImageView) helper.getView(R.id.doctorImage);
        TextView tv_success= (TextView) helper.getView(R.id.tv_success);
        TextView interTime= (TextView) helper.getView(R.id.interTime);
        LinearLayout  layout= (LinearLayout) helper.getView(R.id.tulayout);
        if (item.getOrderReserveDto()!=null){
            interTime.setVisibility(View.VISIBLE);
            interTime.setText("预约时间:"+item.getOrderReserveDto().getDay()+" "+item.getOrderReserveDto().getTimeRange());
            // The time range is split on the hyphen into a start and an end clock time, and each
            // is joined to the day. For day D and range 09:00-10:00, the start is D 09:00 and the
            // end is D 10:00. Both are parsed with the yyyy-MM-dd HH:mm pattern.
            String [] split=item.getOrderReserveDto().getTimeRange().split("-");
            String StartTime=item.getOrderReserveDto().getDay()+" "+ split[0];
            String EndTime=item.getOrderReserveDto().getDay()+" "+ split[1];
            // Each value is the parsed time minus MyUtil.getCurrentTime(). The branches below
            // treat a negative start with a positive end as being inside the window.
            long StartTimes=MyUtil.getTimeLong(StartTime,"yyyy-MM-dd HH:mm")- MyUtil.getCurrentTime();
            long EndTimes=MyUtil.getTimeLong(EndTime,"yyyy-MM-dd HH:mm")-MyUtil.getCurrentTime();
            if (StartTimes<0&&EndTimes>0){
                item.appointStatus=0;
                interTime.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));//进行中
            }else if (StartTimes>0&&EndTimes>0){
                item.appointStatus=1;
                interTime.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));//待开始
            }else {
                item.appointStatus=2;
                interTime.setTextColor(mContext.getResources().getColor(R.color.color_FF3D3D));//已结束
            }

        }else {
            // Status 3 marks an order that has no reservation.
            item.appointStatus=3;
            interTime.setVisibility(View.GONE);
        }

        // isRefund is true only when all five counts sum to zero and the status is 2 or 3, meaning
        // the reservation has ended or there is none. For example, all counts at 0 with status 1
        // still give false.
        if (item.graphicCount+item.voiceCount+item.videoCount+item.phoneCount+item.mediaCount==0){
            if (item.appointStatus==2||item.appointStatus==3){
                item.isRefund=true;
            }else {
                item.isRefund=false;
            }
        }else {
            item.isRefund=false;
        }

        if (item.getOrderStatus()==6){
            tv_success.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            tv_success.setText("退款中");
        }else if (item.getOrderStatus()==7){
            tv_success.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            tv_success.setText("退款成功");
        }else if (item.getOrderStatus()==8){
            tv_success.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            tv_success.setText("已完成");
        }else {
            tv_success.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            // For any other status, an effective count of 0 replaces the chat area with the
            // finished label.
            if (item.getEffectiveCount()==0) {
                tv_success.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                tv_success.setText("已完成");
            }
        }
        helper.setText(R.id.doctorTitle, item.getDoctorDto().getDoctorTitleDto().getName());
        helper.setText(R.id.hospitalName, item.getHospitalDto().getName()+"  "+item.getDoctorDto().getDepartmentDto().getName());
        // Only a null URL falls back to the default head image; an empty string is still passed to
        // GlideUtils.
        if (item.getDoctorDto().getHeadImageUrl()  !=null){
            GlideUtils.shoImage(head.getContext(),head,item.getDoctorDto().getHeadImageUrl());
        }else {
            head.setImageResource(R.mipmap.mo_header_image);
        }
        helper.getView(R.id.ll_todetail).setOnClickListener(view -> {
            if (call!=null){
                call.toDetalis(item);
            }
        });

        helper.getView(R.id.tulayout).setOnClickListener(view -> {
           // Statuses 6, 7 and 8 ignore the tap. The area is already hidden for them above, so
           // this check only matters if the area is shown.
           if (item.getOrderStatus()==6||item.getOrderStatus()==7||item.getOrderStatus()==8){

           }else {
               if (call!=null){
                   call.toChat(item);
               }
           }
        });

    }
    public interface appointDoctorCall{
        void appoint(FollowUpBean item);
        void refund(long id);
    }
    public interface PhoneCall{
        void toDetalis(FollowUpBean item);
        void phoneCall(String mobile, int id, long time,int chatType, FollowUpBean followUpBean);
        void toChat(FollowUpBean item);
    }
    public interface IsCanEndCall{
        void isCanEnd(long inquiryId,String headImageUrl,FollowUpBean followUpBean );
    }
}
