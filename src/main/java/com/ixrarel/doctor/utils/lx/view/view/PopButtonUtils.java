/*
 * Shows simple message popups through PopWindowUtils: a centered one with a single OK button, and
 * a bottom one with OK and cancel buttons. Each call builds a new window from its layout, writes
 * msg into tv_txt and wires every button to dismiss that window. The class keeps no state besides
 * its lazily created single instance.
 */
package com.ixrarel.doctor.utils.lx.view.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrarel.doctor.R;

import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;

public class PopButtonUtils {
    private static PopButtonUtils popButtonUtils;

    public static PopButtonUtils getInstance() {
        if (popButtonUtils == null) {
            popButtonUtils = new PopButtonUtils();
        }
        return popButtonUtils;
    }

    /**
     * context is cast to Activity, so it must be an Activity or a ClassCastException follows.
     */
    public void showOneButton(Context context, String msg) {
        PopupWindow popupWindow = PopWindowUtils.showCENTER((Activity) context, R.layout.pop_one_button);
        TextView tv_txt = popupWindow.getContentView().findViewById(R.id.tv_txt);
        TextView tv_ok = popupWindow.getContentView().findViewById(R.id.tv_ok);

        tv_txt.setText(msg);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public void showTwoButton(Context context, String msg) {
        // Follows the same steps as showOneButton, but places the window at the bottom and uses
        // the pop_two_button layout, which also holds tv_no.
        PopupWindow popupWindow = PopWindowUtils.showBottom((Activity) context, R.layout.pop_two_button);
        TextView tv_txt = popupWindow.getContentView().findViewById(R.id.tv_txt);
        TextView tv_ok = popupWindow.getContentView().findViewById(R.id.tv_ok);
        TextView tv_no = popupWindow.getContentView().findViewById(R.id.tv_no);

        tv_txt.setText(msg);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
