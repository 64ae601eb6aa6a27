/*
 * Replaces the RongIM conversation list rows with a custom layout and filters which conversations
 * enter the list. newView inflates a row and caches its child views in a ViewHolder tag, which
 * bindView reads back, so bindView works only on views made by newView. add with a position sends
 * conversations whose ids match the system suffix or the customer-service id to DoctorInfoConfig
 * and posts an EventBus event instead of listing them. All other conversations go to the parent
 * list, and row clicks go to the listener given to setOnPortraitItemClick.
 */
package com.ixrarel.doctor.fui.rongext.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.CustomerServuceConfig;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.UserInfoEvent;
import com.norravex.entity.UserInfoBean;
import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

import java.util.List;

/**
 * 自定义 消息界面布局
 */
public class FConversationListAdapter extends ConversationListAdapter {
    public Context mycontext;
    OnPortraitItemClick monPortraitItemClick;


    public FConversationListAdapter(Context context) {
        super(context);
        this.mycontext = context;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // The row is inflated with a null parent, so the layout attributes on the XML root are
        // dropped and the list supplies its own layout params.
        View view = LayoutInflater.from(mycontext).inflate(R.layout.msg_item_conversation, null);
        ViewHolder holder = new ViewHolder();
        holder.msg_item_root = view.findViewById(R.id.msg_item_root);
        holder.ivHead = view.findViewById(R.id.iv_head);
        holder.tvName = view.findViewById(R.id.tv_name);
        holder.tvMsg = view.findViewById(R.id.tv_msg);
        holder.tvJzr = view.findViewById(R.id.tv_jzr);
        holder.tvTime = view.findViewById(R.id.tv_time);
        holder.tvCount = view.findViewById(R.id.tv_count);
        holder.view = view.findViewById(R.id.view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void setOnPortraitItemClick(OnPortraitItemClick onPortraitItemClick) {
        this.monPortraitItemClick = onPortraitItemClick;
    }

    @Override
    protected void bindView(View view, int i, final UIConversation data) {
        ViewHolder hold = (ViewHolder) view.getTag();
        view.setVisibility(android.view.View.VISIBLE);
        // Pinned conversations get their own selector background. Both branches set a background,
        // so a recycled row never keeps the other state.
        if (data.isTop()) {
            hold.msg_item_root.setBackgroundDrawable(mycontext.getResources().getDrawable(R.drawable.rc_item_top_list_selector));
        } else {
            hold.msg_item_root.setBackgroundDrawable(mycontext.getResources().getDrawable(R.drawable.rc_item_list_selector));
        }

        hold.tvTime.setText(RongDateUtils.getConversationListFormatDate(data.getUIConversationTime(), view.getContext()));

        hold.tvName.setText(data.getUIConversationTitle());
        hold.tvMsg.setText(data.getConversationContent());

        // The extra label is hidden for every conversation.
        hold.tvJzr.setVisibility(View.GONE);


        if (data.getUnReadMessageCount() > 0) {
            hold.tvCount.setVisibility(View.VISIBLE);

            // Concatenating with an empty string turns the int into text, so 3 becomes "3".
            // Calling setText with the int itself would treat it as a string resource id.
            hold.tvCount.setText("" + data.getUnReadMessageCount());

        } else {
            // The badge keeps its space, so the neighbouring views do not shift when the count
            // drops to zero.
            hold.tvCount.setVisibility(View.INVISIBLE);
        }


        // The listeners are replaced on every bind and capture this call's data, so a recycled row
        // always reports the conversation it currently shows. The null check runs at click time,
        // so a listener set after binding still gets events. Returning true consumes the long
        // press, so no normal click follows it.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (monPortraitItemClick != null) {
                    monPortraitItemClick.onPortraitItemLongClick(v, data);
                }
                return true;
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monPortraitItemClick != null) {
                    monPortraitItemClick.onPortraitItemClick(v, data);
                }
            }
        });

        // With a null icon URL the image view is cleared so it does not keep whatever it last showed.
        if (data.getIconUrl() != null) {

            GlideUtils.setImgeView(hold.ivHead, data.getIconUrl().toString());

        } else {
            hold.ivHead.setImageDrawable(null);
        }

    }

    @Override
    public void add(UIConversation uiConversation, int position) {
        // A conversation is diverted when the suffix appears in either id, and a diverted
        // conversation never reaches the parent list.
        if (uiConversation.getConversationSenderId().contains("_88888888") || uiConversation.getConversationTargetId().contains("_88888888")){
            //将系统消息单独处理
            DoctorInfoConfig.instance().setSysUIConversation(uiConversation);
            EventBusUtils.post(DoctorInfoEvent.REFRESH_SYSTEM_MSG);
        }else {
            List<UserInfoBean> userInfoBeans = CustomerServuceConfig.userInfoBeans;
            // With no customer-service list or id there is nothing to compare against, so the
            // conversation is listed normally. This check also keeps the null getKfId() result
            // from being dereferenced below.
            if (userInfoBeans == null || userInfoBeans.size()==0|| CustomerServuceConfig.getKfId()==null){
                super.add(uiConversation, position);
            }else if (CustomerServuceConfig.getKfId().equals(uiConversation.getConversationSenderId()) || CustomerServuceConfig.getKfId().equals(uiConversation.getConversationTargetId())) {
                //将客服消息单独处理
                DoctorInfoConfig.instance().setKfUIConversation(uiConversation);
                EventBusUtils.post(UserInfoEvent.REFRESH_KF_MSG);
            } else {
                super.add(uiConversation, position);
            }
        }

    }

    @Override
    public void add(UIConversation uiConversation) {
        // Unlike the positional add, this overload passes every conversation to the parent without
        // the system or customer-service routing.
        super.add(uiConversation);
    }

    protected class ViewHolder {

        LinearLayout msg_item_root;

        CircleImageView ivHead;
        TextView tvName;
        TextView tvMsg;
        TextView tvJzr;
        TextView tvTime;
        TextView tvCount;
        View view;


    }
}
