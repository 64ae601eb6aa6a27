/*
 * Shows a list of ECG record files, lets the user pick one, and announces the choice over the
 * event bus. initData derives a numeric time from each file name and sorts the caller's list
 * newest first before handing it to the adapter, so the caller's own list is reordered in place
 * and its beans gain times. The adapter tracks the single selection. The confirm button reads that
 * selection and posts an Er1DownloadEvent carrying it and the constructor's type, then closes.
 */
package com.ixrarel.doctor.business.ecg.lepu.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.dialog.BaseDialog;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.ecg.lepu.adapter.EcgFileListAdapter;
import com.ixrarel.doctor.business.ecg.lepu.event.Er1DownloadEvent;
import com.ixrarel.doctor.business.ecg.lepu.other.Er1SelectFileBean;
import com.ixrarel.doctor.widget.CommonButton;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EcgDownloadFieListDialog extends BaseDialog {

    private ImageView imageClose;
    private CommonButton btnConfirm;
    private Activity activity;
    private List<Er1SelectFileBean> data;
    private RecyclerView recyclerView;
    private EcgFileListAdapter adapter;
    /**
     * Download source code passed in by the caller; the confirm handler acts only when it is 1 or
     * 2.
     */
    private int type;


    public EcgDownloadFieListDialog(Activity activity, List<Er1SelectFileBean> data, int type) {
        super(activity);
        this.activity = activity;
        this.data = data;
        this.type = type;
    }

    @Override
    protected void initWindow() {
        windowDeploy(-1, -1, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        imageClose = findViewById(R.id.iv_close);
        btnConfirm = findViewById(R.id.btn_confirm);
        recyclerView = findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        btnConfirm.setOnClickListener(this::onViewClick);
        imageClose.setOnClickListener(this::onViewClick);

    }

    @Override
    protected void initData() {
        // 从文件名中取出时间，按时间倒序排列
        for (Er1SelectFileBean bean : data) {
           // Characters 1 through 14 of the name are parsed as a number, so a name like
           // X12345678901234 yields 12345678901234; a shorter name or non-digits in that range
           // throws.
           bean.setTime( Long.valueOf(bean.getFilename().substring(1,15)));
           Log.e("dsq",""+bean.getTime());
        }
      // Orders by time descending: a bean with time 20 comes before one with time 10, and equal
      // times keep their relative order because Collections.sort is stable.
      Collections.sort(data, new Comparator<Er1SelectFileBean>() {
          @Override
          public int compare(Er1SelectFileBean o1, Er1SelectFileBean o2) {
              if (o1.getTime() > o2.getTime()) {
                  return -1;
              } else if (o1.getTime() == o2.getTime()) {
                  return 0;
              } else {
                  return 1;
              }
          }
      });

        adapter = new EcgFileListAdapter(R.layout.item_ecg_file, data);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_ecg_download_list;
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:

                // Confirm needs a chosen row; with none, a toast asks the user to pick one and the
                // dialog stays open.
                if (adapter.getSelectFileBean()==null){
                    ToastUtil.showMessage("请选择一条下载数据");
                    return;
                }
                if (type == 1){
                    EventBusUtils.post(new Er1DownloadEvent(adapter.getSelectFileBean(),type));
                    dismiss();
                }
                if (type == 2){
                    EventBusUtils.post(new Er1DownloadEvent(adapter.getSelectFileBean(),type));
                    dismiss();
                }
                break;
        }
    }


}
