/*
 * Full-screen pop-up offering five ways to pick a patient, each mapped to one
 * SelectPatientListener callback. Every button, including the close icon, goes through onClick,
 * which first dismisses the window and then dispatches by view id.
 */
package com.ixrarel.doctor.business.home.check.other;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonPopupWindow;

public class SelectPatientPopupWindow extends CommonPopupWindow implements View.OnClickListener {
    private Activity activity;
    private SelectPatientListener listener;

    public SelectPatientPopupWindow(Activity activity, SelectPatientListener listener) {
        super(false);
        this.activity = activity;
        this.listener = listener;
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setContentView(getView());
    }

    private View getView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_select_patient, null);
        // The close icon shares this listener but matches no case in onClick, so it only dismisses
        // the window.
        view.findViewById(R.id.iv_popu_select_check_item_close).setOnClickListener(this);
        view.findViewById(R.id.btn_id_card_record).setOnClickListener(this);
        view.findViewById(R.id.btn_jiuzhenka_record).setOnClickListener(this);
        view.findViewById(R.id.btn_saomiao_record).setOnClickListener(this);
        view.findViewById(R.id.btn_manual_record).setOnClickListener(this);
        view.findViewById(R.id.btn_djjkm_card_record).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        newDismiss();
        // listener comes from the constructor and has no null check, so it must be non-null for
        // any of the five record buttons to work.
        switch (v.getId()) {
            case R.id.btn_id_card_record:
                listener.onIdCard();
                break;
            case R.id.btn_jiuzhenka_record:
                listener.onJiuZhenKa();
                break;
            case R.id.btn_djjkm_card_record:
                listener.onJkj();
                break;
            case R.id.btn_saomiao_record:
                listener.onSaoMiao();
                break;
            case R.id.btn_manual_record:
                listener.onManual();
                break;
        }
    }

    /**
     * One callback per record button; each click calls at most one of them.
     */
    public interface SelectPatientListener {
        void onIdCard();
        void onJiuZhenKa();
        void onSaoMiao();
        void onJkj();
        void onManual();
    }
}
