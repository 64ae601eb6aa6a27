/*
 * Pop-up menu for a past report. Three of its four entries are forwarded to a ReportMoreListener.
 * Printing is handled here: the BluePrintEntity given at construction is sent to DeviceBluePrint
 * while a progress dialog is shown. Every click dismisses the window before acting.
 */
package com.ixrarel.doctor.business.home.check.other;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.norravex.business.health.device.activity.printutil.DeviceBluePrint;
import com.norravex.business.health.entity.BluePrintEntity;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.home.check.MoreHandleFragment;
import com.ixrarel.doctor.widget.CommonPopupWindow;

public class HistoryReportPopupWindow extends CommonPopupWindow implements View.OnClickListener {
    private Activity activity;
    private ReportMoreListener listener;
    private BluePrintEntity entity;
    public HistoryReportPopupWindow(Activity activity, BluePrintEntity entity) {
        super(true);
        this.activity = activity;
        this.entity = entity;
        setContentView(getView());
    }

    private View getView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_history_report_more, null);
        view.findViewById(R.id.latest_port_analysis1).setOnClickListener(this);
        view.findViewById(R.id.latest_port_attention1).setOnClickListener(this);
        view.findViewById(R.id.latest_port_print1).setOnClickListener(this);
        view.findViewById(R.id.latest_port_share1).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the menu closes even when printing is refused because there is
        // no data.
        newDismiss();
        switch (v.getId()){
            case R.id.latest_port_analysis1:
                // listener is used without a null check, so setListener must be called before any
                // of these three entries can be clicked.
                listener.selectDoctor();
                break;
            case R.id.latest_port_attention1:
                listener.onAttention();
                break;
            case R.id.latest_port_share1:
                listener.share();
                break;

            case R.id.latest_port_print1:

                if(entity == null){
                    ToastUtil.showMessage("打印的数据为空");
                    return;
                }
                // Only the print callback closes this dialog, on success or on failure. On
                // failure, the message from DeviceBluePrint is shown unchanged.
                ProgressDialogUtil.showProgressDialog(activity,"正在打印，请稍后。。。");

                DeviceBluePrint.getInstance().init(activity, MoreHandleFragment.class.getSimpleName(), 0, entity, new DeviceBluePrint.PrintListener() {
                    @Override
                    public void onSuccess() {
                        ProgressDialogUtil.closeProgressDialog();
                        ToastUtil.showMessage("打印完成");
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtil.closeProgressDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
                break;
        }
    }

    /**
     * Replaces the target for the analysis, attention and share clicks; printing does not use it.
     */
    public void setListener(ReportMoreListener listener) {
        this.listener = listener;
    }

}
