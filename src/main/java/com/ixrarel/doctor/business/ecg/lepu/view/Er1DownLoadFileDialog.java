/*
 * Shows download progress as a bar plus a percentage label, with a confirm button and a close icon
 * whose click handlers the caller supplies. initView looks up all four views from
 * dialog_er1_download, and the setters below dereference those fields, so initView must have run
 * before they are called. onViewClick dismisses the dialog for the cancel id and the close id.
 */
package com.ixrarel.doctor.business.ecg.lepu.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norravex.widget.dialog.BaseDialog;
import com.ixrarel.doctor.R;

public class Er1DownLoadFileDialog extends BaseDialog {
    public Er1DownLoadFileDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(){
        imageClose = (ImageView)findViewById(R.id.iv_close);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        progressBar = findViewById(R.id.progress_bar);
        tvProgress = findViewById(R.id.tv_progress);
    }
    public ImageView imageClose;
    public TextView btnConfirm;

    private ProgressBar progressBar;
    private TextView tvProgress;

    @Override
    protected void initWindow(){
        windowDeploy(-1f,-1f, Gravity.CENTER);
    }


    @Override
    protected int initLayoutId() {
        return R.layout.dialog_er1_download;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onViewClick(View view) {
        switch (view.getId()){
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
    public void setConfrimClick(View.OnClickListener listener) {
        btnConfirm.setOnClickListener(listener);
    }
    public void setIvCloseClick(View.OnClickListener listener) {
        imageClose.setOnClickListener(listener);
    }
    /**
     * Sets the bar and the label from the same value. For example, 42 gives bar value 42 and text
     * "42%". No clamping is done here.
     */
    public void seteProgress(int eProgress) {
        progressBar.setProgress(eProgress);
        tvProgress.setText(eProgress+"%");
    }

}
