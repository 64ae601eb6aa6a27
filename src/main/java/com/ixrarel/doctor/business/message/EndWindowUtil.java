/*
 * Shows a full-screen overlay asking the doctor to confirm ending a consultation. On confirm it
 * sends endDiagnosis with the stored orderId and taskId and shows a toast with the result. One
 * shared instance holds the target order, task and service type between showPayWindow and the
 * button taps.
 */
package com.ixrarel.doctor.business.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.http.NetAdapter;

public class EndWindowUtil {

    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static EndWindowUtil payWindowUtil;

    private Activity activity;

    /**
     * Guards against adding the overlay twice and against removing it when it is not shown.
     */
    private boolean isShow;

    private View contentView;

    private WindowManager windowManager;

    private String orderId;
    private String taskId;
    private int serviceType;

    public static EndWindowUtil getInstance() {
        if (payWindowUtil == null) {
            payWindowUtil = new EndWindowUtil();
        }
        return payWindowUtil;
    }

    private EndWindowUtil() {
    }

    private View getView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popu_select_end_session, null);

        TextView contentText = view.findViewById(R.id.content);
        TextView cancelView = view.findViewById(R.id.cancel);
        TextView sureView = view.findViewById(R.id.sure);

        // Service types 13 and 22 get the longer text, which also says one service use will be
        // deducted.
        if(serviceType ==  13 || serviceType ==  22){
            contentText.setText("我已服务患者，结束本次咨询。为该患者提供服务扣减1次。");


        }else
            contentText.setText("我已服务患者，结束本次咨询。");


        cancelView.setOnClickListener(v -> hideWindow());
        sureView.setOnClickListener(v -> {
            hideWindow();

            // Reads the orderId field at tap time, and doClose reads the taskId field too, so both
            // reflect the most recent showPayWindow call.
            doClose(orderId);
        });
        return view;
    }
    private void doClose(String orderId) {

        // Only the response path is handled here; the result is a success toast or the server's
        // info text.
        Handler_Http.enqueue(NetAdapter.DATA.endDiagnosis(orderId, taskId), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    ToastUtil.showMessage("结束成功");

                } else {
                    ToastUtil.showMessage(response.getInfo());
                }
                // Closes a progress dialog that this class does not open, whether the request
                // succeeded or not.
                ProgressDialogUtil.closeProgressDialog();
            }

        });
    }
    /**
     * Also clears contentView and activity, so a later show always inflates a new view.
     */
    public void hideWindow() {
        if (isShow && contentView != null) {
            isShow = false;
            windowManager.removeView(contentView);
            contentView = null;
            activity = null;
        }
    }

    /**
     * The fields are assigned before the isShow check. A second call while the overlay is visible
     * therefore changes the order and task that confirm will end, for example from order A to
     * order B, while the text built for the first call stays on screen.
     */
    public void showPayWindow(Activity activity,String orderId,int type,String taskId) {
        this.activity = activity;
        this.orderId = orderId;
        this.taskId = taskId;
        this.serviceType = type;
        if (isShow) return;
        isShow = true;
        windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        contentView = getView(activity);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // The overlay is focusable, and FLAG_ALT_FOCUSABLE_IM keeps it from working with the soft
        // keyboard.
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

        params.format = PixelFormat.TRANSLUCENT;

        // Fills the screen, so touches underneath are blocked until cancel or confirm hides it.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        windowManager.addView(contentView, params);
    }
}
