/*
 * Renders each detail message as a chat row with a title and an optional click area. bindView
 * shows that area only when showClickText is "1". Tapping it opens PatientInfoFragment for the
 * message's memberId. Taps within a second of the last one are dropped by fastClick, and a missing
 * memberId gives a toast instead of navigation.
 */
package com.ixrarel.doctor.fui.rongext.custmsg;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.yuki.library.timeselector.utils.TextUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = FMsg_LookDetail.class)
public class FMsg_LookDetailProvider extends IContainerItemProvider.MessageProvider<FMsg_LookDetail> {

    class ViewHolder {
        LinearLayout f_msg_root_view;
        TextView tv_content_title;
        TextView tv_click;
        View view_split;
        RelativeLayout f_msg_view_click_layout;

    }

    /**
     * Time of the last click in epoch milliseconds, shared by every row this provider binds, so a
     * tap on one message briefly blocks taps on another.
     */
    long lastClickTime;

    /**
     * Returns true when under 1000 ms have passed since the previous call, and records the time on
     * every call, even ignored ones. Calls at t, t+600 and t+1700 return false, true, false, since
     * 1700 - 600 = 1100. The first call returns false because lastClickTime starts at 0.
     */
    public boolean fastClick() {
        long time = System.currentTimeMillis();
        boolean fLong = time - lastClickTime < 1000;
        lastClickTime = time;
        return fLong;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_f_look_detail, null);
        ViewHolder holder = new ViewHolder();
        holder.f_msg_root_view =  view.findViewById(R.id.f_msg_root_view);
        // Background comes from DrawableUtils.paintCornerDrawable with the white color resource
        // and 20, set once per inflated row rather than on each bind.
        holder.f_msg_root_view.setBackgroundDrawable(DrawableUtils.paintCornerDrawable(context.getResources().getColor(R.color.white), 20));
        holder.tv_content_title =  view.findViewById(R.id.tv_content_title);
        holder.tv_click =  view.findViewById(R.id.tv_click);
        holder.view_split =  view.findViewById(R.id.view_split);
        holder.f_msg_view_click_layout =  view.findViewById(R.id.f_msg_view_click_layout);
        view.setTag(holder);
        return view;
    }


    @Override
    public void bindView(View v, int position, FMsg_LookDetail content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.tv_content_title.setText(content.getMsgTitle());

        // "1" shows the click area, while "0" or "" hide it. TextUtil.isEmpty is checked before
        // equalsIgnoreCase is called on the value.
        if(!TextUtil.isEmpty(content.getShowClickText()) && content.getShowClickText().equalsIgnoreCase("1")){
            holder.view_split.setVisibility(View.VISIBLE);
            holder.f_msg_view_click_layout.setVisibility(View.VISIBLE);
            holder.tv_click.setText(content.getClickText());
            // A fresh listener is set on each bind, so a recycled row acts on the memberId of the
            // message it now shows.
            holder.f_msg_view_click_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fastClick()) {
                        return;
                    }
                    if(TextUtil.isEmpty(content.getMemberId())){
                        ToastUtil.showMessage("未设置问诊人，无法查看");
                        return;
                    }
                    // The view's context is cast to Activity, so the row must be hosted in an
                    // Activity context.
                    Navigate.push((Activity)v.getContext(),PatientInfoFragment.class,null,content.getMemberId(),null);
                }
            });
        }else{
            // Rows bound this way may keep an earlier listener, but GONE views take no taps.
            holder.view_split.setVisibility(View.GONE);
            holder.f_msg_view_click_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public Spannable getContentSummary(FMsg_LookDetail data) {
        // Same fixed summary for every message, whatever its fields hold.
        return new SpannableString("(提示消息)点击查看");
    }

    public void FMsg_LookDetailProvider() {

    }

    @Override
    public void onItemClick(View view, int position, FMsg_LookDetail content, UIMessage message) {

    }
}
