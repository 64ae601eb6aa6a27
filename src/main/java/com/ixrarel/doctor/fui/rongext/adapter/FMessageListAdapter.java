/*
 * Adjusts RongIM chat message rows for the app's custom message types after the parent has bound
 * them. bindView lets the parent bind first. Then, depending on the content class, it hides
 * portraits and replaces the bubble container's layout params to centre or left-align the row.
 * Messages of any other type keep the parent's binding unchanged.
 */
package com.ixrarel.doctor.fui.rongext.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_Begin_Clinic_Tips;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_End_Clinic_Tips;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_LookDetail;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_WarningTips;
import com.ixrarel.doctor.fui.rongext.custmsg.RSystemMessage;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class FMessageListAdapter extends MessageListAdapter {


    public FMessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);

    }

    @Override
    protected void bindView(View view, int position, UIMessage uiMessage) {
        // This has to run first, because the visibility and layout changes below override whatever
        // the parent's binding set on these views.
        super.bindView(view, position, uiMessage);
        ViewHolder holder = (ViewHolder) view.getTag();


        if (uiMessage.getContent() instanceof RSystemMessage || uiMessage.getContent() instanceof FMsg_WarningTips) {
            //自定义系统消息

            holder.nameView.setVisibility(View.GONE);
            // System and warning tips show no sender name and no portrait, and they span the full
            // width, centred.
            holder.leftIconView.setVisibility(View.GONE);
            holder.rightIconView.setVisibility(View.GONE);

            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            p.gravity = Gravity.CENTER;
            p.width = FrameLayout.LayoutParams.MATCH_PARENT;

            holder.layout.setLayoutParams(p);
        } else if (uiMessage.getContent() instanceof FMsg_LookDetail) {
            //查看详情 消息

            holder.leftIconView.setVisibility(View.GONE);
            // INVISIBLE keeps the space of the right portrait, so the detail card stops short of
            // that edge. The name is left as the parent set it.
            holder.rightIconView.setVisibility(View.INVISIBLE);


            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Layout-param margins are in pixels, so this 50 and the 30 below do not scale with
            // screen density.
            p.leftMargin = 50;

            p.gravity = Gravity.LEFT;

            holder.layout.setLayoutParams(p);

        } else if (uiMessage.getContent() instanceof FMsg_Begin_Clinic_Tips || uiMessage.getContent() instanceof FMsg_End_Clinic_Tips) {
            //开始复诊 or 结束本次复诊
            holder.leftIconView.setVisibility(View.GONE);
            holder.rightIconView.setVisibility(View.GONE);

            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            p.leftMargin = 30;
            p.rightMargin = 30;

            p.gravity = Gravity.CENTER;

            holder.layout.setLayoutParams(p);
        }


    }

}
