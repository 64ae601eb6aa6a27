/*
 * Shows a single message in a small centered dialog styled with DialogTheme. The message is stored
 * at construction, and onCreate sets the layout, configures the window and then writes the message
 * into tv_message.
 */
package com.ixrarel.doctor.fui.fdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrarel.doctor.R;

public class SampleTipsDialog extends Dialog {


    private String message;
    private TextView tv_message;

    /**
     * 加载布局文件的styles
     *
     * @param context
     * @param message
     */
    public SampleTipsDialog(Context context, String message) {
        super(context, R.style.DialogTheme);
        this.message = message;
    }

    /**
     * Sizes the window to wrap its content, centers it and keeps the soft keyboard hidden. Both
     * the back key and a touch outside the dialog cancel it.
     */
    private void windowDeploy() {
        Window window = this.getWindow(); // 得到对话框的窗口．
        if (window != null) {
            WindowManager.LayoutParams wl = this.getWindow().getAttributes();
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT; //定义窗口宽
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT; //定义窗口高
            window.setAttributes(wl);
            window.setGravity(Gravity.CENTER); // 设置重力
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); //对话框窗口默认为软键盘隐藏；
        }
        this.setCancelable(true); //设置是否可用返回键取消该对话框
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_sample_tips);
        windowDeploy();// 设置窗口大小
        // The text is set only here, so the message shown is the one passed to the constructor.
        tv_message = findViewById(R.id.tv_message);
        tv_message.setText(message);

    }

}
