/*
 * Turns team system messages (requests to join a team and invitations into one) into list rows.
 * Each row shows the other doctor's avatar, name, hospital and title, plus either a status label
 * or agree/refuse buttons. For each row, convert chooses which doctor to show and whether the
 * buttons appear from two things: the message source (1 or 2) and whether the message's doctorId
 * equals the logged-in user's id from DoctorInfoConfig. Agree and refuse taps send the row
 * position to the OnItemClickListener passed to the constructor. Taps on the title area go to the
 * optional onMItemClickListener set later.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.base.adapter.BbAdapter;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.TimeUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.MessageBean;
import com.ixrarel.doctor.config.DoctorInfoConfig;

public class SettingMessageSystemAdapter extends BbAdapter<MessageBean> {

    /**
     * Used only to resolve status colours from resources.
     */
    private Context context;
    /**
     * Required: the agree and refuse click handlers call it without a null check, so a null
     * listener throws on the first tap.
     */
    private OnItemClickListener listener;
    /**
     * Optional; stays null until setmItemClickListener is called, and title taps are ignored while
     * it is null.
     */
    private onMItemClickListener mItemClickListener;

    public SettingMessageSystemAdapter(Context context, OnItemClickListener listener) {
        // A single row layout is passed as a one-element array of layout ids.
        super(context, new int[]{R.layout.list_item_setting_message_systemr});
        this.context=context;
        this.listener=listener;

    }


    @Override
    public void convert(ViewHolder holder, final MessageBean bean) {


        TextView tv_agree = holder.getView(R.id.tv_agree);
        TextView tv_refuse = holder.getView(R.id.tv_refuse);
        View bottomLine = holder.getView(R.id.bottomLine);
        LinearLayout titleLayout = holder.getView(R.id.titleLayout);
        // The position is read when the tap happens, so a recycled row reports the item it
        // currently shows.
        titleLayout.setOnClickListener(v -> {
            if (mItemClickListener!=null){
                mItemClickListener.onItem(holder.getPosition());
            }
        });

        // Rows are reused, so the divider must be set both ways on every bind; otherwise a row
        // that was once last would keep its divider hidden.
        if (holder.getPosition()==getCount()-1){
            bottomLine.setVisibility(View.GONE);
        }else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        TextView stateText = holder.getView(R.id.tv_state);

        // applyFlag: 0 = refused, 1 = agreed, anything else = pending
        if (bean.getSource()==1){
            //申请加入团队通知
            GlideUtils.setImgeView(holder.getView(R.id.image),bean.getDoctorDto().getHeadImageUrl());
            holder.setText(R.id.name, bean.getDoctorDto().getNickName());
            holder.setText(R.id.tv_hospital_name,(bean.getDoctorDto().getHospitalDto().getName()+"  "+bean.getDoctorDto().getDoctorTitleDto().getName()));
            // If the logged-in user is the doctorId on the message, a pending request shows only
            // the "待同意" label. Any other viewer gets the agree/refuse buttons, so they can answer
            // the request.
            if (bean.getDoctorId()== DoctorInfoConfig.instance().getUserInfo().getId().longValue()){
                // Pending means any flag other than 0 or 1, for example 2 or -1.
                if (bean.getApplyFlag()!=0&&bean.getApplyFlag()!=1){
                    stateText.setTextColor(context.getResources().getColor(R.color.app2_main));
                    stateText.setText("待同意");
                    stateText.setVisibility(View.VISIBLE);
                    tv_refuse.setVisibility(View.GONE);
                    tv_agree.setVisibility(View.GONE);
                }else if (bean.getApplyFlag()==0){
                    stateText.setTextColor(context.getResources().getColor(R.color.red));
                    stateText.setText("已拒绝");
                    stateText.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.GONE);
                    tv_refuse.setVisibility(View.GONE);
                }else if (bean.getApplyFlag()==1){
                    stateText.setTextColor(context.getResources().getColor(R.color.app2_main));
                    stateText.setText("已同意");
                    stateText.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.GONE);
                    tv_refuse.setVisibility(View.GONE);
                }
            }else {

                // The label's old text and colour are left unchanged here because the label is
                // hidden.
                if (bean.getApplyFlag()!=0&&bean.getApplyFlag()!=1){
                    stateText.setVisibility(View.GONE);
                    tv_refuse.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.VISIBLE);
                }else if (bean.getApplyFlag()==0){
                    stateText.setTextColor(context.getResources().getColor(R.color.red));
                    stateText.setText("已拒绝");
                    stateText.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.GONE);
                    tv_refuse.setVisibility(View.GONE);
                }else if (bean.getApplyFlag()==1){
                    stateText.setTextColor(context.getResources().getColor(R.color.app2_main));
                    stateText.setText("已同意");
                    stateText.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.GONE);
                    tv_refuse.setVisibility(View.GONE);
                }
            }
            // The title and team line are set after the status block and hold for both viewer
            // cases.
            holder.setText(R.id.item_title,String.format("申请人：%s",bean.getDoctorDto().getNickName()));
            holder.setText(R.id.tv_info,("申请加入团队："+bean.getWdStudioDto().getName()));
        }else if (bean.getSource()==2){
            //邀请进群通知
            if (bean.getDoctorId()!= DoctorInfoConfig.instance().getUserInfo().getId().longValue()){
                holder.setText(R.id.item_title,String.format("被邀请人：%s",bean.getDoctorDto().getNickName()));
                GlideUtils.setImgeView(holder.getView(R.id.image),bean.getDoctorDto().getHeadImageUrl());
                holder.setText(R.id.name, bean.getDoctorDto().getNickName());
                holder.setText(R.id.tv_hospital_name,(bean.getDoctorDto().getHospitalDto().getName()+"  "+bean.getDoctorDto().getDoctorTitleDto().getName()));
                if (bean.getApplyFlag()!=0&&bean.getApplyFlag()!=1){
                    stateText.setTextColor(context.getResources().getColor(R.color.app2_main));
                    stateText.setText("待同意");
                    stateText.setVisibility(View.VISIBLE);
                    tv_refuse.setVisibility(View.GONE);
                    tv_agree.setVisibility(View.GONE);
                }else if (bean.getApplyFlag()==0){
                    stateText.setTextColor(context.getResources().getColor(R.color.red));
                    stateText.setText("已拒绝");
                    stateText.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.GONE);
                    tv_refuse.setVisibility(View.GONE);
                }else if (bean.getApplyFlag()==1){
                    stateText.setTextColor(context.getResources().getColor(R.color.app2_main));
                    stateText.setText("已同意");
                    stateText.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.GONE);
                    tv_refuse.setVisibility(View.GONE);
                }

            }else{
                holder.setText(R.id.item_title,String.format("邀请人：%s",bean.getExpertDto().getNickName()));
                GlideUtils.setUserHeadImage(holder.getView(R.id.image),bean.getExpertDto().getHeadImageUrl());
                holder.setText(R.id.name, bean.getExpertDto().getNickName());
                holder.setText(R.id.tv_hospital_name,(bean.getExpertDto().getHospitalDto().getName()+"  "+bean.getExpertDto().getDoctorTitleDto().getName()));
                if (bean.getApplyFlag()!=0&&bean.getApplyFlag()!=1){
                    stateText.setVisibility(View.GONE);
                    tv_refuse.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.VISIBLE);
                }else if (bean.getApplyFlag()==0){
                    stateText.setTextColor(context.getResources().getColor(R.color.red));
                    stateText.setText("已拒绝");
                    stateText.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.GONE);
                    tv_refuse.setVisibility(View.GONE);
                }else if (bean.getApplyFlag()==1){
                    stateText.setTextColor(context.getResources().getColor(R.color.app2_main));
                    stateText.setText("已同意");
                    stateText.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.GONE);
                    tv_refuse.setVisibility(View.GONE);
                }
            }
            // Both invitation branches share this team line.
            holder.setText(R.id.tv_info,("邀请加入团队："+bean.getWdStudioDto().getName()));
        }


        // The time, note and button handlers below are set for every source. Sources other than 1
        // and 2 skip both blocks above and get only these fields.
        holder.setText(R.id.tv_time, TimeUtil.milliToDateFive(bean.getLastUpdateTime()));

        // TextUtils.isEmpty treats both null and "" as empty, so either shows the "暂无说明" fallback.
        holder.setText(R.id.content,"备注说明："+(TextUtils.isEmpty(bean.getApplyContent())?"暂无说明":bean.getApplyContent()));
        // Handlers are attached on every bind and read the position at tap time. They fire only
        // while the buttons are VISIBLE, which happens for pending items.
        holder.setOnClickListener(R.id.tv_refuse, v -> {
            listener.refuse(holder.getPosition());
        });
        holder.setOnClickListener(R.id.tv_agree, v -> {
            listener.agree(holder.getPosition());
        });

    }
    /**
     * Can be called at any time; the title click handler reads the field when the tap happens, so
     * passing null turns title taps off.
     */
    public void setmItemClickListener(onMItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    /**
     * Receives the adapter position of the row whose button was tapped; the caller maps that
     * position back to its own data.
     */
    public interface OnItemClickListener {
        void agree(int position);

        void refuse(int position);


    }

    /**
     * Receives the position of the row whose title area was tapped.
     */
    public interface onMItemClickListener{
        void onItem(int itemposition);
    }
}
