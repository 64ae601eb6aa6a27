/*
 * Full-screen popup with a cancel button and two message-type options. Any tap first dismisses it,
 * then the two options push GroupSendFragment with argument 1 or 2.
 */
package com.ixrarel.doctor.business.patientManage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.widget.CommonPopupWindow;

public class SelectMessageTypePopupWindow extends CommonPopupWindow implements View.OnClickListener {
    private Activity activity;
    /**
     * Width and height are set to fill the screen before the inflated content is attached.
     */
    public SelectMessageTypePopupWindow(Activity activity){//构造函数
        super(false);
        this.activity = activity;
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(getView());
    }

    private View getView(){
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_select_message_type, null);
        view.findViewById(R.id.popu_select_message_type_cancel).setOnClickListener(this);
        view.findViewById(R.id.send_type1).setOnClickListener(this);
        view.findViewById(R.id.send_type2).setOnClickListener(this);
        return view;
    }
    @Override
    public void onClick(View v) {
        // Dismissed before the switch, so cancel needs no code of its own and the popup is gone
        // before a new screen is pushed.
        newDismiss();
        switch (v.getId()){
            case R.id.popu_select_message_type_cancel:
                break;
                case R.id.send_type1:
                    Navigate.push(activity,GroupSendFragment.class,1);
                    break;
            case R.id.send_type2:
                Navigate.push(activity,GroupSendFragment.class,2);
                break;
        }
    }

}
