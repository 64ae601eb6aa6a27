/*
 * Entry screen for ECG monitoring with an advertising banner and three tappable entries. The OTG
 * test entry opens its screen directly. The other two first ask the server for the doctor's
 * company through gotoPage. They open the device picker dialog or the person-creation screen only
 * when the reply shows a company id; otherwise a single-button notice is shown. The notice uses
 * one FCommonTipDialog created on first use and reused.
 */
package com.ixrarel.doctor.business.ecg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.base.entity.BaseEntity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.ecg.lepu.view.EcgSelectDeviceDialog;
import com.ixrarel.doctor.business.ecg.nikang.EcgNikangCreatePerSonActivity;
import com.ixrarel.doctor.business.ecg.otg.OtgTestActivity;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.utils.BannerSetUtils;
import com.youth.banner.Banner;
import com.yuki.library.timeselector.utils.TextUtil;

import io.reactivex.functions.Consumer;

public class EcgMonitorActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_monitor;
    }

    /**
     * Bound through the view binding. The two service entries are skipped when fastClick() returns
     * true, while the OTG entry has no such guard.
     */
    @OnClick({R.id.rl_ecg_dongtai, R.id.rl_ecg_nikang, R.id.tv_otg_test})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_otg_test:
                startActivity(new Intent(getActivity(), OtgTestActivity.class));
                break;
            case R.id.rl_ecg_dongtai:
                if (fastClick()) return;
                gotoPage(0);
                break;
            case R.id.rl_ecg_nikang:
                if (fastClick()) return;
                gotoPage(1);
                break;

        }
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // The 2 and the label are passed to the banner helper as is, with null for the remaining
        // argument.
        BannerSetUtils.getInstance().setBannerData(this, banner, 2, null, "远程心电广告位");
    }

    private void initView() {
        tvTitle.setText("心电监测");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A company is assumed only when the reply succeeds, has an object, and that object's string
     * form contains "companyId". Type 0 shows the device dialog, 1 starts person creation, and any
     * other value does nothing. Network errors are dropped without a message.
     */
    @SuppressLint("CheckResult")
    private void gotoPage(int type) {
        DoctorApiHelper.INSTANCE.getCompanyId().subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                if (baseEntity.isSuccess() && baseEntity.getObject() != null && baseEntity.getObject().toString().contains("companyId")) {
                    if (type == 0) {
                        new EcgSelectDeviceDialog(EcgMonitorActivity.this).show();
                    }
                    if (type == 1) {
                        startActivity(new Intent(getActivity(), EcgNikangCreatePerSonActivity.class));
                    }

                } else {
                    showSingleBtnTipDialog("您所在机构暂未开通该项服务！", "确定");

                }
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    boolean isComyidOk = false;

    FCommonTipDialog fCommonTipDialog;

    /**
     * A null dialog is skipped, and any exception from dismissing is swallowed.
     */
    public void dissmissCommonTipDialog() {
        try {
            if (fCommonTipDialog != null) {
                fCommonTipDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public void initDiaShow(Activity activity) {
        try {
            if (fCommonTipDialog == null)
                fCommonTipDialog = new FCommonTipDialog(activity);
            fCommonTipDialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * Reconfigures the shared dialog on each call: the close icon and cancel button are hidden and
     * the text is centered. An empty button label falls back to "确定", and the OK button only
     * dismisses.
     */
    public void showSingleBtnTipDialog(String content, String buttonText) {

        initDiaShow(this);
        fCommonTipDialog.setShowCloseImg(false)
                .setCancelBtnGone(true)
                .setContentMsgText(content, Gravity.CENTER)
                .setOKBtnText(TextUtil.isEmpty(buttonText) ? "确定" : buttonText)
                .setOKBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dissmissCommonTipDialog();

                    }
                });

    }
}
