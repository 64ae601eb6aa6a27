/*
 * Shows one physical-examination service package passed in by the previous screen and lets the
 * user recommend it. onCreate reads the serialized HhcAnd100Bean from the intent. loadData then
 * checks that the bean carries a hospital entry, shows a progress dialog and requests the detail
 * using that entry's hospital id and id. The response is stored in bean100, and loadEvent fills in
 * the image, name, validity, applicable group, price and content. The recommend button sends the
 * same entry id to DataHelepr.goRecommendService with the argument 2.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.glide.GlideUtils;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.Hhc100DetailBean;
import com.ixrarel.doctor.bean.HhcAnd100Bean;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.DoubleUtils;
import com.ixrarel.doctor.widget.CommonButton;

import java.util.ArrayList;
import java.util.List;

public class Hhc100DetailAty extends BaseActivity {

    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_price_s)
    TextView tvPriceS;
    @BindView(R.id.tv_norange1)
    TextView tvNorange1;
    @BindView(R.id.tv_price_e)
    TextView tvPriceE;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_tuijian)
    CommonButton btnCommit;
    HhcAnd100Bean bean;
    Hhc100DetailBean bean100;
    private List<Hhc100DetailBean> list = new ArrayList<>();

    @Override
    protected int ContentViewId() {
        return R.layout.aty_hhc_100_detail;
    }

    private void initView() {
        // The intent extra "bean" must hold an HhcAnd100Bean; loadData dereferences it right after
        // this.
        bean = (HhcAnd100Bean) getIntent().getSerializableExtra("bean");
        titleName.setText("");
    }

    private void loadData() {
        // Without getBean100 or its hospital entry there is nothing to request, so the screen
        // closes. The return keeps the request from being sent after finish.
        if(bean.getBean100()==null||bean.getBean100().getPhysicalExaminationBusinessHospitalDto()==null){
            ToastUtil.showMessage("数据错误！");
            finish();
            return;
        }
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.physicalbusinessGethealthdetail(bean.getBean100().getPhysicalExaminationBusinessHospitalDto().
                getHospitalId(), bean.getBean100().getPhysicalExaminationBusinessHospitalDto().getId()), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String message, String code) {
               ProgressDialogUtil.closeProgressDialog();
               ToastUtil.showMessage(message);
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String code) {
                ProgressDialogUtil.closeProgressDialog();
                // Inside this callback, bean is the response parameter and shadows the activity's
                // field of the same name.
                bean100=bean.getModel(Hhc100DetailBean.class);
                loadEvent();
            }
        });
    }

    private void loadEvent() {
        // Rebuilt on each response to hold just the one detail; nothing else in this class reads
        // it.
        list=new ArrayList<>();
        list.add(bean100);
        // The business section is optional. When it is null, the image, name, validity and group
        // keep their layout defaults, but the price below is still set.
        if (bean100.getPhysicalExaminationBusinessDto() != null) {
            GlideUtils.setImgeView(ivService, bean100.getPhysicalExaminationBusinessDto().getImageUrl());
            tvName.setText(bean100.getPhysicalExaminationBusinessDto().getName());
            tvServiceTime.setText("服务有效期：" + bean100.getPhysicalExaminationBusinessDto().getValidPeriod() + "月");
            tvBuyCount.setText("适用人群：" + bean100.getPhysicalExaminationBusinessDto().getApplicableThrong());
        }
        // Only the start price is shown: the separator and end price are hidden, so one value
        // stands alone.
        tvNorange1.setVisibility(View.GONE);
        tvPriceE.setVisibility(View.GONE);
        tvPriceS.setText(DoubleUtils.toTwoDouble(bean100.getPrice()));
        if (bean100.getPhysicalExaminationBusinessDto() != null) {
            tvContent.setText(bean100.getPhysicalExaminationBusinessDto().getContent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadData();
        Log.e("100分包界面", "100分包界面");
    }
    /**
     * Starts empty and is replaced on each recommend click by a one-element array holding the
     * hospital entry id.
     */
    Long[] serverids = {};
    @OnClick({R.id.left_icon, R.id.btn_tuijian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                this.finish();
                break;
            case R.id.btn_tuijian:
                // Reads the id from the intent's bean rather than bean100, so it does not wait on
                // the detail response. loadData has already either confirmed this chain is
                // non-null or closed the screen.
                serverids = new Long[]{bean.getBean100().getPhysicalExaminationBusinessHospitalDto().getId()};
                DataHelepr.goRecommendService(getActivity(), 2, serverids);
                break;
        }
    }
}
