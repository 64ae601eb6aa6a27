/*
 * Shows a paged list of quick-consultation entries for one hospital, with a hospital picker and a
 * recommend action for the selected entries. Startup reads a hospital id from the signed-in doctor
 * and asks the server for the matching hospital. It shows that hospital's image and name, then
 * loads page 0 of the list; if no hospital comes back, a dialog closes the screen. The refresh,
 * load-more and response callbacks share pageIndex and the mirrored list field, and a failed
 * load-more steps pageIndex back so the same page is retried. Picking another hospital returns
 * through onActivityResult and runs the hospital lookup again.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.entity.DictionaryEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.QuickConsultationBean;
import com.ixrarel.doctor.business.patientManage.HosipitalActivity2;
import com.ixrarel.doctor.business.patientManage.QuickDiagnosisDetailAty;
import com.ixrarel.doctor.business.patientManage.adapter.QuickDiagnosisAdapter;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.widget.MySwipeRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuickDiagnosisAty extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_hospital)
    ImageView ivHospital;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hospital_leval)
    TextView tvHospitalLeval;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    MySwipeRefreshLayout swipe;

    /**
     * Hospital id sent with every request. It is 0 when the doctor has none or the picker returns
     * an empty value, and the server's first hospital replaces it after loadHospital succeeds.
     */
    private long currentHospitalId = 0;

    /**
     * Also decides when paging ends: a page with fewer than 10 items marks load-more as finished.
     */
    private int pageSize = 10;
    /**
     * Zero-based page number: 0 means the response replaces the shown data, and any higher value
     * appends to it.
     */
    private int pageIndex = 0;

    /**
     * Local copy of what the adapter shows; page 0 replaces it and later pages extend it.
     */
    private List<QuickConsultationBean> list=new ArrayList<>();
    private QuickDiagnosisAdapter adapter;

    /**
     * Takes the hospital id from the signed-in user's info, and a null id becomes 0.
     */
    private void initInfo() {
        currentHospitalId =0;
        currentHospitalId=DoctorInfoConfig.instance().getUserInfo().getHospitalId()!=null?DoctorInfoConfig.instance().getUserInfo().getHospitalId().longValue():0;
    }

    private void initView(){
        titleName.setText("门诊快诊");

        adapter=new QuickDiagnosisAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        // Pull-to-refresh restarts at page 0 so that the response replaces the adapter data
        // instead of appending to it.
        swipe.setOnRefreshListener(()->{
            swipe.setRefreshing(true);
            pageIndex=0;
            loadQuickConsultationList();
        });

        recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.transparent).size(20).build());

        // Load-more advances the page before the request, and the failure callback undoes that
        // step; for example, pageIndex 2 fails, drops back to 1, and the next scroll asks for 2
        // again.
        adapter.setOnLoadMoreListener(()->{
            pageIndex++;
            loadQuickConsultationList();
        },recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), QuickDiagnosisDetailAty.class);
                // The item comes from the adapter's own data, since that is what the clicked
                // position indexes; the detail screen also receives the current hospital id.
                intent.putExtra("bean", (QuickConsultationBean)adapter.getData().get(position));
                intent.putExtra("hospitalId",currentHospitalId);
                startActivity(intent);
            }
        });

        adapter.setOnSelectListener(new QuickDiagnosisAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Map<Long, QuickConsultationBean> map) {
                // The selection map is keyed by id, and its keys replace any earlier selection as
                // the ids passed to the recommend action.
                serverids=map.keySet().toArray(new Long[map.size()]);
            }
        });
    }

    private void loadHospital() {
        // The failure, empty-result and list-response paths close this progress dialog; after a
        // hospital is found it stays up until loadQuickConsultationList answers.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.quickConsultationHospital(currentHospitalId), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String msg, String code) {
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage(msg);
            }

            @Override
            public void OnResponse(BaseHttpBean response, String body) {
                List<DictionaryEntity> list = response.getList(DictionaryEntity.class);
                // A null or empty list means no hospital offers the service here; the dialog's OK
                // button dismisses it and closes this activity.
                if (list==null||list.size()==0){
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage("没有查询到医院信息！");
                    FCommonTipDialog fCommonTipDialog=new FCommonTipDialog(getActivity());
                    fCommonTipDialog.showOneOkDialog("您当前所在省份暂无医院开通此项服务，敬请期待！", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fCommonTipDialog.dismiss();
                            finish();
                        }
                    });
                }else {
                    // The first hospital returned becomes current, so later list requests and the
                    // detail screen use the server's id rather than the one that was requested.
                    currentHospitalId=list.get(0).hospitalId;
                    loadHospitalEvent(list.get(0));
                    loadQuickConsultationList();
                }

            }
        });
    }

    private void loadHospitalEvent(DictionaryEntity entity) {
        GlideUtils.setImgeView(ivHospital,entity.imageUrl);
        tvName.setText(entity.name);
    }

    private void loadQuickConsultationList() {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getQuickConsultationList(currentHospitalId, pageSize, pageIndex), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String msg, String code) {
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage(msg);
                // On page 0 only the refresh spinner needs resetting; on a later page the page
                // step is undone and the adapter is told the load failed.
                if (pageIndex==0){
                    swipe.setRefreshing(false);
                }else {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void OnResponse(BaseHttpBean response, String body) {
                ProgressDialogUtil.closeProgressDialog();
                List<QuickConsultationBean> list=response.getList(QuickConsultationBean.class);
                if (pageIndex==0){
                    adapter.setNewData(list);
                    // The local copy is rebuilt as a new ArrayList, so it stays non-null when the
                    // response list is null.
                    QuickDiagnosisAty.this.list=list==null?new ArrayList<>():new ArrayList<>(list);
                    if (list==null||list.size()==0){
                        // The empty view is attached only when the first page has no items.
                        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view,null));
                    }
                    swipe.setRefreshing(false);
                }else {
                    adapter.addData(list);
                    QuickDiagnosisAty.this.list.addAll(list);

                    // A null or short page (for example 7 items when pageSize is 10) ends paging;
                    // a full page leaves load-more enabled.
                    if (list==null||list.size()<pageSize){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the current hospital and list untouched.
        if (resultCode!= Activity.RESULT_OK) {
            return;
        }

        // Request code 101 matches the hospital picker started from onViewClicked.
        if (requestCode==101){
            pageIndex=0;
            String value = data.getStringExtra("value");
            // The picker returns the hospital id as text: null or empty resets it to 0, and a
            // non-numeric value throws NumberFormatException.
            currentHospitalId=value!=null&&!value.equals("")?Long.parseLong(value):0;
            loadHospital();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // initInfo runs before loadHospital because the hospital request is built from
        // currentHospitalId.
        initInfo();
        loadHospital();
    }

    @Override
    protected int ContentViewId() {
        // Layout for this screen, returned to BaseActivity.
        return R.layout.aty_quick_diagnosis;
    }


    @OnClick({R.id.rl_hospital, R.id.left_icon, R.id.btn_tuijian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_hospital:
                // Opens the hospital picker with request code 101 and passes it the current id;
                // onActivityResult handles the choice.
                Intent intent=new Intent(getActivity(), HosipitalActivity2.class);
                intent.putExtra("serviceType",3);
                intent.putExtra("type",0);
                intent.putExtra("couldAll",false);
                intent.putExtra("hospitalId",currentHospitalId);
                startActivityForResult(intent,101);
                overridePendingTransition(R.anim.activity_open,0);
                break;
            case R.id.left_icon:
                finish();

                break;
            case R.id.btn_tuijian:
                // Returns early when fastClick reports a repeated tap; serverids stays empty until
                // the adapter reports a selection.
                if (fastClick())return;
                DataHelepr.goRecommendService(getActivity(),5, serverids);

                break;
        }
    }

    /**
     * Ids of the consultations currently selected in the adapter; it starts empty.
     */
    Long[] serverids=new Long[0];
}
