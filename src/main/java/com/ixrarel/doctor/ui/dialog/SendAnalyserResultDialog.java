/*
 * Shows a confirmation dialog before it sends a report opinion (the id and content given at
 * construction) to the server. It picks one of three DoctorApiHelper requests by the isRecheck
 * flag and doctorId. The constructor sets the mode, initView sets the prompt text to match it, and
 * a click on the sure button runs sendAnalyser, which subscribes to the chosen request. On success
 * the dialog closes, shows a toast and posts DoctorInfoEvent.SEND_ANALYSER_REPORT_OPINION on the
 * event bus. On a failed response or an error it shows a toast and stays open.
 */
package com.ixrarel.doctor.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norravex.base.entity.BaseEntity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.dialog.BaseDialog;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class SendAnalyserResultDialog extends BaseDialog {
    private TextView tv_content;
    private TextView sure;
    private TextView cancel;
    private String id;
    private String content;
    /**
     * Stays false unless the boolean constructor is used; true sends a recheck report and takes
     * precedence over doctorId.
     */
    private boolean isRecheck;
    /**
     * Zero unless the int constructor is used. Zero selects the plain interpretation request; any
     * other value selects the request that also carries this id.
     */
    private int doctorId;

    public SendAnalyserResultDialog(@NonNull Context context, String id, String content) {
        super(context);
        this.id = id;
        this.content = content;
    }

    public SendAnalyserResultDialog(@NonNull Context context, String id, String content, int doctorId) {
        super(context);
        this.id = id;
        this.content = content;
        this.doctorId = doctorId;
    }


    public SendAnalyserResultDialog(@NonNull Context context, String id, String content, boolean isRecheck) {
        super(context);
        this.id = id;
        this.content = content;
        this.isRecheck=isRecheck;
    }

    @Override
    protected void initView() {
        sure = findViewById(R.id.sure);
        cancel = findViewById(R.id.cancel);
        tv_content=findViewById(R.id.tv_content);

        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // The prompt follows isRecheck only, so a dialog built with a doctorId shows the same text
        // as the plain one.
        if(isRecheck){
            tv_content.setText("报告内容将直接下发用户，您确定发送复核报告吗?");
        }else{
            tv_content.setText("解读报告内容发送后就无法进行编辑，您确定发送解读报告吗！");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_send_analyser_result;
    }

    @Override
    protected void initWindow() {
        // Fixes the width at 290 dp converted to pixels, lets the height wrap the content, and
        // centers the window.
        windowDeploy(MyUtil.dip2px(getContext(), 290), WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }


    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                //发送解读报告
                sendAnalyser();
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void sendAnalyser() {
        Observable observable = null;
        // Example: new SendAnalyserResultDialog(ctx, id, text, 5) has isRecheck false and doctorId
        // 5, so it takes sendAnalyserReportOpinionByHealth(id, text, 5).
        if (!isRecheck) {
            //解读报告
            if (doctorId == 0) {
                observable = DoctorApiHelper.INSTANCE.sendAnalyserReportOpinion(id, content);
            }else{
                observable = DoctorApiHelper.INSTANCE.sendAnalyserReportOpinionByHealth(id, content, doctorId);
            }
        } else {
            //复核报告
            observable = DoctorApiHelper.INSTANCE.sendRecheckReportOpinion(id, content);
        }

        observable.subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                // Only a successful response closes the dialog. A failed one shows the server
                // message and leaves the dialog open, so sure can be pressed again.
                if (baseEntity.isSuccess()) {
                    dismiss();
                    ToastUtil.showMessage(getContext(), "发送成功");
                    EventBusUtils.post(DoctorInfoEvent.SEND_ANALYSER_REPORT_OPINION);
                } else {
                    ToastUtil.showMessage(getContext(), baseEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On an error the dialog also stays open, and the toast shows the throwable's
                // message.
                ToastUtil.showMessage(getContext(), throwable.getMessage());
            }
        });
    }
}
