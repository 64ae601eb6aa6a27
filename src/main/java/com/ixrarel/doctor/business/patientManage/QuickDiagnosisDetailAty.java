/*
 * Shows the detail of one quick consultation service together with the doctors offering it.
 * onCreate binds views, then initView reads the intent extras and prepares the doctor list, after
 * which loadData and loadDoctor start two independent POST requests. A successful detail response
 * is stored in bean and copied into the header views by loadEvent. The doctor response replaces
 * the adapter data. The recommend button depends on bean, so it does nothing until the detail
 * request has succeeded.
 */
package com.ixrarel.doctor.business.patientManage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixrarel.doctor.bean.QdDoctorBean;
import com.ixrarel.doctor.bean.QuickConsultationBean;
import com.ixrarel.doctor.business.patientManage.adapter.QuickDiagnosisDetailAdapter;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.widget.CommonButton;

import java.util.ArrayList;
import java.util.List;

public class QuickDiagnosisDetailAty extends BaseActivity {

    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_price_s)
    TextView tvPriceS;
    @BindView(R.id.tv_price_e)
    TextView tvPriceE;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.tv_service_content)
    TextView tvServiceContent;
    @BindView(R.id.tv_service_process)
    TextView tvServiceProcess;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_norange1)
    TextView tvNorange1;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.btn_tuijian)
    CommonButton btnTuiJian;
    private QuickDiagnosisDetailAdapter adapter;
    /**
     * Starts empty and is handed to the adapter at construction. loadDoctor later swaps in a new
     * list reference rather than filling this one.
     */
    private List<QdDoctorBean> listDoctor = new ArrayList<>();
    /**
     * itemBean is the item passed in the intent and supplies the id for both requests and the
     * title. bean is the server's detail and stays null until loadData succeeds, which the click
     * handler checks.
     */
    private QuickConsultationBean itemBean;
    private QuickConsultationBean bean;
    /**
     * Falls back to 0 when the intent carries no "hospitalId" extra.
     */
    private long hospitalId;
    /**
     * Ids sent to the recommend flow, rebuilt on every click from the loaded detail.
     */
    Long[] serverids = new Long[]{};

    /**
     * Must run before loadData and loadDoctor, since both read itemBean.getId(). If the "bean"
     * extra is absent, itemBean is null and getName throws here.
     */
    private void initView() {
        hospitalId = getIntent().getLongExtra("hospitalId", 0L);
        itemBean = (QuickConsultationBean) getIntent().getSerializableExtra("bean");
        titleName.setText(itemBean.getName());
        ivRight.setImageResource(R.mipmap.icon_clinic_team_share);
        ivRight.setVisibility(View.GONE);
        adapter = new QuickDiagnosisDetailAdapter(listDoctor);
        // canScrollVertically returns false, so the list never scrolls vertically by itself.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.setAdapter(adapter);
    }


    /**
     * The progress dialog is closed on both outcomes. A failure shows no message and leaves bean
     * null, so the header keeps its layout defaults.
     */
    private void loadData() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.quickConsultationDetail(itemBean.getId()), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String str, String code) {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void OnResponse(BaseHttpBean data, String json) {
                ProgressDialogUtil.closeProgressDialog();
                bean = data.getModel(QuickConsultationBean.class);
                if (bean != null) loadEvent();

            }
        });
    }

    /**
     * Runs with no progress dialog, concurrently with loadData. On failure the message is toasted
     * and the adapter is given an empty list.
     */
    private void loadDoctor() {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.quickConsultationDoctorList(itemBean.getId(), hospitalId), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String str, String code) {
                ToastUtil.showMessage(str);
                adapter.setNewData(new ArrayList<>());
            }

            @Override
            public void OnResponse(BaseHttpBean data, String json) {
                // Reassigns the field so it always points at the latest list given to the adapter.
                listDoctor = data.getList(QdDoctorBean.class);
                adapter.setNewData(listDoctor);
            }
        });
    }

    /**
     * Fills the header from bean. For example, a buy count of 12 becomes "12人已购买", and the price
     * is turned into a string by appending "". The second price view and tvNorange1 are hidden, so
     * only one price is shown.
     */
    private void loadEvent(){
        tvBuyCount.setText(bean.getBuyNum()+"人已购买");
        tvName.setText(bean.getName());
        tvServiceContent.setText(bean.getContent());
        tvServiceProcess.setText(bean.getIntroduce());
        GlideUtils.setImgeView(ivService,bean.getImageUrl());
        tvPriceS.setText(bean.getPrice()+"");
        tvPriceE.setVisibility(View.GONE);
        tvNorange1.setVisibility(View.GONE);
    }

    @Override
    protected int ContentViewId() {
        return R.layout.aty_quick_diagnosis_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        loadData();
        loadDoctor();
    }

    /**
     * iv_right is hidden in initView and its case does nothing.
     */
    @OnClick({R.id.left_icon, R.id.iv_right, R.id.btn_tuijian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_right:
                break;
            case R.id.btn_tuijian:
                // Skips the click while the detail has not loaded, since the id comes from bean
                // rather than itemBean.
                if (bean == null) break;
                serverids = new Long[]{bean.getId()};
                // Passes the fixed value 5 and a one-element array holding the loaded service id.
                DataHelepr.goRecommendService(getActivity(),
                        5,
                        serverids

                );
                break;
        }
    }



}
