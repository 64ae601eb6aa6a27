/*
 * Shows the chat screen's "more" menu as a small popup with five entries. Each tap closes the
 * popup and calls one ChatMoreListener method. Which entries are shown or greyed out depends on
 * the constructor's type, the doctor's prescription flag and the optional FollowUpBean.
 */
package com.ixrarel.doctor.business.message;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norravex.entity.FollowUpBean;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.widget.CommonTextView;

public class ChatMoreHandlePopupWindow extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    /**
     * A value of 1 hides the remind-online and end entries.
     */
    private int type;
    /**
     * Null when the three-argument constructor is used, which skips the check that greys out the
     * end entry.
     */
    private FollowUpBean bean;
    private ChatMoreListener listener;

    public ChatMoreHandlePopupWindow(Activity activity, int type, ChatMoreListener listener) {
        this.activity = activity;
        this.type = type;
        this.listener = listener;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(getView());
    }

    public ChatMoreHandlePopupWindow(Activity activity, int type, FollowUpBean bean, ChatMoreListener listener) {
        this.activity = activity;
        this.type = type;
        this.bean = bean;
        this.listener = listener;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(getView());
    }

    /**
     * Assigned in getView, so they are only set after the constructor has run setContentView.
     */
    CommonTextView remindOnline, chatEnd, chatPrescription;

    private View getView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_chat_more_handle, null);
        remindOnline = view.findViewById(R.id.chat_remind_online);
        chatEnd = view.findViewById(R.id.chat_end);
        chatPrescription = view.findViewById(R.id.chat_prescription);
        view.findViewById(R.id.chat_remind_online).setOnClickListener(this);
        view.findViewById(R.id.chat_record).setOnClickListener(this);
        view.findViewById(R.id.chat_prescription).setOnClickListener(this);
        view.findViewById(R.id.chat_check_item).setOnClickListener(this);
        view.findViewById(R.id.chat_end).setOnClickListener(this);

        if (type == 1) {
            remindOnline.setVisibility(View.GONE);
            chatEnd.setVisibility(View.GONE);
        }
        // Requires DoctorInfoConfig to hold user info; the prescription entry shows only when its
        // prescription flag is 1.
        if(DoctorInfoConfig.instance().getUserInfo().getPrescription()==1){
            chatPrescription.setVisibility(View.VISIBLE);
        }else {
            chatPrescription.setVisibility(View.GONE);
        }
        // For service type 13 with no remaining count, the end entry is greyed out and made
        // unclickable. This must run after setOnClickListener above, because setting a listener
        // makes a view clickable again.
        if (bean != null && bean.getServiceType() == 13 && bean.getRemainingCount() == 0) {
            chatEnd.setClickable(false);
            chatEnd.setBackgroundColor(activity.getResources().getColor(R.color.color_e2e2e2));
            chatEnd.setTextColor(activity.getResources().getColor(R.color.color_adadad));
        }

        return view;

    }

    @Override
    public void onClick(View v) {
        // The popup closes before the listener runs; an id not in the switch just closes it.
        dismiss();
        switch (v.getId()) {
            case R.id.chat_remind_online:
                listener.onRemindOnline();
                break;
            case R.id.chat_record:
                listener.onRecord();
                break;
            case R.id.chat_prescription:
                listener.onPrescription();
                break;
            case R.id.chat_check_item:
                listener.onCheckItem();
                break;
            case R.id.chat_end:
                listener.onEnd();
                break;
        }
    }

    public interface ChatMoreListener {
        void onRemindOnline();

        void onRecord();

        void onPrescription();

        void onCheckItem();

        void onEnd();
    }

}
