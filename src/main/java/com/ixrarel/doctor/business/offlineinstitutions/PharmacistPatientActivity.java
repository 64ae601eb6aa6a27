/*
 * Shows a paged, pull-to-refresh list for a patient, chosen by the "type" extra. The values "药师"
 * and "店员" list role entries for a company id, and "医生" lists cooperating agencies. onCreate first
 * fetches the most recently scanned doctor. Only after that request succeeds or fails does
 * initFirstData pick an init method, wire search and refresh, and call getThisdata. getThisdata
 * routes each load to a search, a list request, or a company-id lookup that calls it back. All
 * loaders share page, the three lists and the adapters: page 0 replaces a list and later pages
 * append to it. A separate path takes a picked photo, uploads it and opens
 * CameraPrescriptionDetailsActivity with the result.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.norravex.base.entity.BaseEntity;
import com.norravex.common.UploadImageUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.CompanyIdBean;
import com.ixrarel.doctor.bean.CooperationBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.TheClerkRoleBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.offlineinstitutions.adapter.CooperrationAgencyAdpter;
import com.ixrarel.doctor.business.offlineinstitutions.adapter.TheClerkRoleAdapter;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.IntentUtils;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;
import com.ixrarel.doctor.utils.lx.view.twinklingrefreshlayout.SinaRefreshView;
import com.ixrarel.doctor.utils.lx.view.view.EmptyViewUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class PharmacistPatientActivity extends BaseActivity {
    /**
     * Intent value that selects the branch in initFirstData and getThisdata. A value other than
     * the three compared strings loads no list, but refresh and search are still wired.
     */
    String type;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Current adapter of the role list. getData, getDataDian and getSerach all replace it, so it
     * may wrap AllList1 or AllListDian.
     */
    TheClerkRoleAdapter theClerkRoleAdapter;
    /**
     * Adapter last built by getData. getData compares it with theClerkRoleAdapter to tell whether
     * another loader has since replaced the list's adapter.
     */
    private TheClerkRoleAdapter mPharmacistAdapter;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rc_search)
    RelativeLayout rcSearch;
    @BindView(R.id.ed_search_text)
    EditText edSearchText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Zero-based page index sent with a page size of 10. Search and pull-down refresh reset it to
     * 0, and load-more increments it.
     */
    int page = 0;
    @BindView(R.id.pull_to_refresh)
    TwinklingRefreshLayout pullToRefresh;
    /**
     * Backing list of the "药师" branch. It is cleared on page 0 and appended to on later pages.
     */
    List<TheClerkRoleBean.ObjectBean> AllList1 = new ArrayList<>();
    /**
     * Backing list of both the "店员" branch and every search result, so a search replaces what
     * getDataDian showed.
     */
    List<TheClerkRoleBean.ObjectBean> AllListDian = new ArrayList<>();
    /**
     * Backing list of the "医生" branch, filled from the cooperating-agency pages.
     */
    List<CooperationBean.ObjectBean> AllListDoctor = new ArrayList<>();
    CooperrationAgencyAdpter cooperrationAgencyAdpter;

    @BindView(R.id.rv_emptyview)
    RelativeLayout rvEmptyview;
    @BindView(R.id.img_emptyview)
    ImageView imgEmptyview;
    @BindView(R.id.tv_tv)
    TextView tvTv;
    private PatientBean mPatientBean;
    /**
     * Stays null until getLastDocotor succeeds. filterData uses it to pin that doctor to the top
     * of role lists.
     */
    private TheClerkRoleBean.ObjectBean mLatestScanDoctor;
    /**
     * Role code "3" or "2", set by getThisdata and passed to the adapter built by getSerach.
     */
    String requestType;
    /**
     * Starts as the intent extra. getDatacompanyId fills it when empty, and getThisdata checks
     * that before loading the role lists.
     */
    private String companyId;
    @BindView(R.id.tv_on)
    TextView tvOn;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_pharmacist_patient;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three extras are read before getLastDocotor, which needs mPatientBean's id and
        // companyId for its request.
        type = getIntent().getStringExtra("type");
        mPatientBean = getIntent().getParcelableExtra("PatientBean");
        companyId=getIntent().getStringExtra("companyId");

        getLastDocotor();
        Log.e("角色界面", "角色界面");
        // Screen width minus 20dp. For example, a 1080px screen at density 3 gives 1080 - 60 =
        // 1020.
        viewWidth = getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dp2px(this, 20);

    }

    @SuppressLint("CheckResult")
    private void getLastDocotor() {
        ProgressDialogUtil.showProgressDialog(this);
        DoctorApiHelper.INSTANCE.latestScanDoctor(mPatientBean.getId(), companyId).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                ProgressDialogUtil.closeProgressDialog();
                if (baseEntity.isSuccess()) {
                    // Converts the untyped response object to a role entry by serialising it to
                    // JSON and parsing it back with Gson.
                    mLatestScanDoctor = new Gson().fromJson(new Gson().toJson(baseEntity.getObject()), TheClerkRoleBean.ObjectBean.class);
                }
                initFirstData();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ProgressDialogUtil.closeProgressDialog();
                initFirstData();
            }
        });
    }

    // 把最近扫码的医生移到列表最前面
    private void filterData(List<TheClerkRoleBean.ObjectBean> allList) {
        if (mLatestScanDoctor != null) {
            int position = -1;
            for (int i = 0; i < allList.size(); i++) {
                if (mLatestScanDoctor.getId() == allList.get(i).getId()) {
                    position = i;
                    break;
                }
            }
            if (position > -1) {
                allList.remove(position);
                allList.add(0, mLatestScanDoctor);
            }
        }
    }

    /**
     * Called once from either callback of getLastDocotor. Refresh handling and the search button
     * are wired here, so neither is active until that first request returns.
     */
    private void initFirstData() {
        if (type.equals("药师")) {
            initData();
        } else if (type.equals("店员")) {
            initDataDian();
        } else if (type.equals("医生")) {
            initDataDoctor();
        }
        setOnRefresh();
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new search always starts from page 0, which replaces AllListDian instead of
                // appending to it.
                page = 0;
                getSerach();
            }
        });
    }

    @SuppressLint("CheckResult")
    public void getData() {
        // Requests 10 entries of the current page for the parsed companyId. companyId must hold an
        // integer string here, and getThisdata only calls this when it is non-empty.
        DoctorApiHelper.INSTANCE.getDocotorList(page, 10,
                Integer.parseInt(companyId)).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                if (baseEntity.isSuccess()) {
                    LogUtil.e("药师数据", new Gson().toJson(baseEntity));
                    TheClerkRoleBean theClerkRoleBean = new Gson().fromJson(new Gson().toJson(baseEntity), TheClerkRoleBean.class);
                    // Page 0 replaces the list and creates a new adapter. Later pages append to
                    // the same list and reuse that adapter; with no adapter yet they are handled
                    // like page 0.
                    if (page == 0 || mPharmacistAdapter == null) {
                        AllList1.clear();
                        AllList1.addAll(theClerkRoleBean.getObject());
                        filterData(AllList1);
                        theClerkRoleAdapter = mPharmacistAdapter = new TheClerkRoleAdapter(PharmacistPatientActivity.this, AllList1, "3",mPatientBean);
                        listView.setAdapter(theClerkRoleAdapter);
                        theClerkRoleAdapter.notifyDataSetChanged();
                        //根据列表是否为空显示空视图
                        EmptyViewUtils.setEmptyview(AllList1, rvEmptyview);
                    } else {
                        AllList1.addAll(theClerkRoleBean.getObject());
                        filterData(AllList1);
                        // The adapters differ when a search or the "店员" loader has replaced
                        // theClerkRoleAdapter. In that case a new adapter is bound to AllList1
                        // before notifying, so the appended page goes to the "药师" list on screen.
                        if (theClerkRoleAdapter != mPharmacistAdapter) {
                            theClerkRoleAdapter = mPharmacistAdapter = new TheClerkRoleAdapter(PharmacistPatientActivity.this, AllList1, "3", mPatientBean);
                            listView.setAdapter(theClerkRoleAdapter);
                            EmptyViewUtils.setEmptyview(AllList1, rvEmptyview);
                        }
                        theClerkRoleAdapter.notifyDataSetChanged();
                        // An empty later page means nothing more to load. page has already been
                        // incremented by onLoadMore.
                        if (theClerkRoleBean.getObject().size() == 0) {
                            ToastUtils.showShortToast(PharmacistPatientActivity.this, "已全部加载完毕");
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(throwable.getMessage() + "");
            }
        });
    }

    public void getDataDian() {
        DoctorApiHelper.INSTANCE.getDocotorList(page, 10,
                Integer.parseInt(companyId)).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                if (baseEntity.isSuccess()) {
                    Log.e("数据", new Gson().toJson(baseEntity));
                    TheClerkRoleBean theClerkRoleBean = new Gson().fromJson(new Gson().toJson(baseEntity), TheClerkRoleBean.class);
                    // Same paging as getData, with role code "2" and list AllListDian. The append
                    // branch reuses whatever theClerkRoleAdapter currently is.
                    if (page == 0 || theClerkRoleAdapter == null) {
                        AllListDian.clear();
                        AllListDian.addAll(theClerkRoleBean.getObject());
                        filterData(AllListDian);
                        theClerkRoleAdapter = new TheClerkRoleAdapter(PharmacistPatientActivity.this, AllListDian, "2",mPatientBean);
                        listView.setAdapter(theClerkRoleAdapter);
                        theClerkRoleAdapter.notifyDataSetChanged();
                        EmptyViewUtils.setEmptyview(AllListDian, rvEmptyview);
                    } else {
                        AllListDian.addAll(theClerkRoleBean.getObject());
                        filterData(AllListDian);
                        theClerkRoleAdapter.notifyDataSetChanged();
                        if (theClerkRoleBean.getObject().size() == 0) {
                            ToastUtils.showShortToast(PharmacistPatientActivity.this, "已全部加载完毕");
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(throwable.getMessage() + "");
            }
        });

    }

    public void getDataDoctor() {
        // Requests cooperating agencies by page and size as strings, without companyId. Page 0
        // builds a new adapter, and later pages append through the existing
        // cooperrationAgencyAdpter.
        DoctorApiHelper.INSTANCE.getPrescriptionCompanyPage(page + "", "10").subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                if (baseEntity.isSuccess()) {
                    Log.e("数据", new Gson().toJson(baseEntity));
                    CooperationBean cooperationBean = new Gson().fromJson(new Gson().toJson(baseEntity), CooperationBean.class);
                    if (page == 0) {
                        AllListDoctor.clear();
                        AllListDoctor.addAll(cooperationBean.getObject());
                        cooperrationAgencyAdpter = new CooperrationAgencyAdpter(PharmacistPatientActivity.this, AllListDoctor);
                        listView.setAdapter(cooperrationAgencyAdpter);
                        cooperrationAgencyAdpter.notifyDataSetChanged();
                        EmptyViewUtils.setEmptyview(AllListDoctor, rvEmptyview);
                    } else {
                        AllListDoctor.addAll(cooperationBean.getObject());
                        cooperrationAgencyAdpter.notifyDataSetChanged();
                        if (cooperationBean.getObject().size() == 0) {
                            ToastUtils.showShortToast(PharmacistPatientActivity.this, "已全部加载完毕");
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(throwable.getMessage() + "");
            }
        });
    }

    public void getDatacompanyId() {
        // Fetches the company id when the intent supplied none. An empty or zero id shows tvOn
        // with a click handler that retries this same request. Any other id, for example 12, is
        // stored as "12" and getThisdata runs again, which now takes the loading branch because
        // companyId is no longer empty.
        DoctorApiHelper.INSTANCE.getCompanyId().subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                if (baseEntity.isSuccess()) {
                    CompanyIdBean companyIdBean = new Gson().fromJson(new Gson().toJson(baseEntity), CompanyIdBean.class);
                    Log.e("数据2A", new Gson().toJson(companyIdBean));
                    if (EmptyUtils.isEmpty(companyIdBean.getObject().getCompanyId()) || companyIdBean.getObject().getCompanyId() == 0) {
                        tvOn.setVisibility(View.VISIBLE);
                        tvOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getDatacompanyId();
                                Log.e("点击拦截", "kk");
                            }
                        });
                        ToastUtil.showMessage("您所在的机构还未与平台建立合作关系，如需合作，请联系000-00000000");
                    } else {
                        companyId = companyIdBean.getObject().getCompanyId() + "";
                        getThisdata();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(throwable.getMessage() + "");
                Log.e("数据3A", throwable.getMessage() + "");
            }
        });
    }

    /**
     * Central loader used by the init methods, refresh and load-more. For the two role types, a
     * missing companyId first triggers getDatacompanyId. Otherwise, non-empty search text sends
     * the request through getSerach, so refresh and load-more keep paging the search while text
     * remains in the box.
     */
    void getThisdata() {
        Log.e("页码数据", page + "");
        if (type.equals("药师")) {
            requestType = "3";
            rcSearch.setVisibility(View.VISIBLE);
            if (!EmptyUtils.isEmpty(companyId)) {
                if (!EmptyUtils.isEmpty(edSearchText.getText().toString())) {
                    getSerach();
                } else {
                    getData();
                }
            } else {
                getDatacompanyId();
            }

        } else if (type.equals("店员")) {
            requestType = "2";
            rcSearch.setVisibility(View.VISIBLE);
            if (!EmptyUtils.isEmpty(companyId)) {
                if (!EmptyUtils.isEmpty(edSearchText.getText().toString())) {
                    getSerach();
                } else {
                    getDataDian();
                }
            } else {
                getDatacompanyId();
            }

        } else if (type.equals("医生")) {
            // The "医生" branch hides the search bar and never needs companyId.
            rcSearch.setVisibility(View.GONE);
            getDataDoctor();
        }
    }

    public void getSerach() {
        // Searches by the box text and the current page. Results go into AllListDian for either
        // role type, and filterData is not applied, so they keep the server's order.
        DoctorApiHelper.INSTANCE.getSerachDoctor(edSearchText.getText().toString(), page).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                if (baseEntity.isSuccess()) {
                    Log.e("搜索数据", new Gson().toJson(baseEntity));
                    TheClerkRoleBean theClerkRoleBean = new Gson().fromJson(new Gson().toJson(baseEntity), TheClerkRoleBean.class);
                    if (page == 0) {
                        AllListDian.clear();
                        AllListDian.addAll(theClerkRoleBean.getObject());
                        theClerkRoleAdapter = new TheClerkRoleAdapter(PharmacistPatientActivity.this, AllListDian, requestType,mPatientBean);
                        listView.setAdapter(theClerkRoleAdapter);
                        theClerkRoleAdapter.notifyDataSetChanged();
                        EmptyViewUtils.setEmptyview(AllListDian, rvEmptyview);
                    } else {
                        AllListDian.addAll(theClerkRoleBean.getObject());
                        theClerkRoleAdapter.notifyDataSetChanged();
                        if (theClerkRoleBean.getObject().size() == 0) {
                            ToastUtils.showShortToast(PharmacistPatientActivity.this, "已全部加载完毕");
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(throwable.getMessage() + "");
            }
        });
    }

    /**
     * Sets the title and back button, then starts the first load. initDataDian is identical, and
     * initDataDoctor also changes the empty-view text and image.
     */
    protected void initData() {
        tvTitle.setText("远程处方与审方");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getThisdata();
    }

    protected void initDataDian() {
        tvTitle.setText("远程处方与审方");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getThisdata();
    }

    protected void initDataDoctor() {
        tvTitle.setText("远程处方与审方");
        tvTitleRight.setVisibility(View.GONE);
        // The empty view is customised only in this branch, and EmptyViewUtils shows it when the
        // agency list is empty.
        tvTv.setText("暂无合作机构");
        imgEmptyview.setImageResource(R.mipmap.empty2);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getThisdata();
    }

    void setOnRefresh() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        pullToRefresh.setHeaderView(headerView);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resets to page 0 after a 100 ms delay. The refresh indicator is finished right
                // after the request is issued, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 0;
                        getThisdata();
                        pullToRefresh.finishRefreshing();
                    }
                }, 100);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advances the page after a 400 ms delay and loads through getThisdata, so
                // load-more follows the same search or list routing as the first load. Any
                // exception from finishing the load-more indicator is ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getThisdata();
                        try {
                            pullToRefresh.finishLoadmore();
                        } catch (Exception e) {
                        }
                    }
                }, 400);
            }
        });
    }

    int viewWidth;//屏幕宽度减去两侧边距

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("获取图片返回值", new Gson().toJson(data));
        // Only a successful result for FLAG_PERSON_PHOTO is handled. Other request codes and
        // cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == FLAG_PERSON_PHOTO) {
                selectImageFileCallBack(data, FLAG_PERSON_PHOTO);
            }
        }
    }

    private void selectImageFileCallBack(Intent data, int requestCode) {
        // Uses only the first picked path. If that file does not exist, a toast is shown and
        // nothing is uploaded.
        List<String> mSelected = Matisse.obtainPathResult(data);
        if (mSelected != null) {
            File file = new File(mSelected.get(0));
            if (!file.exists()) {//判断文件是否存在
                ToastUtil.showMessage(R.string.did_not_select_the_picture);//没有选择图片
                return;
            }
            // Uploads under the "doctorBase" category. The callback receives a string for the
            // uploaded image, which becomes the "img" extra of the next screen.
            UploadImageUtil.upload(this,
                    mSelected.get(0),
                    "doctorBase",
                    -1, tufile -> {
                        if (requestCode == FLAG_PERSON_PHOTO) {
                            Log.e("获取图片2", tufile);
                            startCameraPrescriptionDetailsActivity(tufile);
                        }
                    });
        }
    }

    /**
     * Opens a centred two-button popup. Confirm goes to TakeDrugWayActivity, and the other button
     * starts getImg.
     */
    public void showPop() {
        final PopupWindow popupWindow = PopWindowUtils.showCENTER(this, R.layout.pop_two_button);
        TextView tv_title_pop = popupWindow.getContentView().findViewById(R.id.tv_txt);
        tv_title_pop.setText("获取处方");
        TextView bt_ok = popupWindow.getContentView().findViewById(R.id.tv_ok);
        TextView bt_no = popupWindow.getContentView().findViewById(R.id.tv_no);

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(PharmacistPatientActivity.this, TakeDrugWayActivity.class);
                startActivity(intent);
            }
        });

        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                getImg();
            }
        });
    }

    /**
     * Request code that connects the picker launched in getImg with the check in onActivityResult.
     */
    public static final int FLAG_PERSON_PHOTO = 9;

    public void getImg() {
        Log.e("获取图片", "获取图片");
        // Launches the picker for one photo with request code 9. The chosen file comes back
        // through onActivityResult. Exceptions from the following camera call are printed and
        // otherwise ignored.
        ForwardUtil.toPickPhotoActivity(this, 1, FLAG_PERSON_PHOTO);
        try {
            IntentUtils.getCamera(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startCameraPrescriptionDetailsActivity(String string) {
        // Forwards the uploaded image string and the current type.
        // IntentUtils.startSingleActivity2 starts CameraPrescriptionDetailsActivity from the built
        // intent.
        Intent intent = new Intent();
        intent.putExtra("img", string);
        intent.putExtra("type", type);
        intent.setClass(this, CameraPrescriptionDetailsActivity.class);
        IntentUtils.startSingleActivity2(this, intent);
        Log.e("获取图片1", string);
    }

}
