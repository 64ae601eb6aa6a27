/*
 * Shows one of three paged lists, picked by the "type" intent extra. "药师" and "店员" list the staff
 * of the user's company, which needs a company id that is fetched first when not yet known. "医生"
 * lists cooperating institutions and needs no id. getThisdata routes every load, first, refresh,
 * load-more or search, to the right request through the shared page counter: page 0 replaces the
 * list and later pages append. A popup offers either another screen or picking a photo, which is
 * uploaded and whose URL is passed to a detail screen.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.CompanyIdBean;
import com.ixrarel.doctor.bean.CooperationBean;
import com.ixrarel.doctor.bean.NumBean;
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

public class PharmacistActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_tv)
    TextView tvTv;
    @BindView(R.id.tv_please)
    TextView tvPlease;
    @BindView(R.id.rv_list)
    RelativeLayout rvList;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ed_search_text)
    EditText edSearchText;
    @BindView(R.id.rc_search)
    RelativeLayout rcSearch;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_type_name_2)
    TextView tvTypeName2;
    @BindView(R.id.rv_line_down)
    RelativeLayout rvLineDown;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rv_emptyview)
    RelativeLayout rvEmptyview;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.pull_to_refresh)
    TwinklingRefreshLayout pullToRefresh;
    @BindView(R.id.img_emptyview)
    ImageView imgEmptyview;
    @BindView(R.id.tv_on)
    TextView tvOn;
    /**
     * Read once in onCreate and compared with equals in several places, so the "type" extra must
     * be present or onCreate throws NullPointerException.
     */
    String type;
    /**
     * Zero-based page index shared by every loader. Refresh and the search button set it to 0, so
     * the list is replaced; load-more adds 1, so results are appended.
     */
    int page = 0;
    /**
     * Set by getThisdata to "3" for "药师" and "2" for "店员", and handed to the adapter that
     * getSerach builds. It is never set on the "医生" path, where the search box is hidden.
     */
    String requestType;
    TheClerkRoleAdapter theClerkRoleAdapter;
    /**
     * Backs the "药师" list only; getData fills it.
     */
    List<TheClerkRoleBean.ObjectBean> AllList1 = new ArrayList();
    /**
     * Shared by getDataDian and getSerach, so on page 0 the clerk list and search results replace
     * each other in this one list.
     */
    List<TheClerkRoleBean.ObjectBean> AllListDian = new ArrayList();
    /**
     * Backs the cooperating-institution list filled by getDataDoctor.
     */
    List<CooperationBean.ObjectBean> AllListDoctor = new ArrayList();
    /**
     * Decimal string of the company id. It stays null until getDatacompanyId gets a nonzero id,
     * and getThisdata checks it to choose between fetching the id and loading the list. getData
     * and getDataDian parse it back with Integer.parseInt.
     */
    private String companyId;
    CooperrationAgencyAdpter cooperrationAgencyAdpter;
    /**
     * True while the list shows search results from getSerach. getData reads it on later pages to
     * rebind the adapter to AllList1 before appending.
     */
    private boolean searchShown;
    @Override
    protected int ContentViewId() {
        return R.layout.activity_pharmacist;
    }
    /**
     * Request code passed to the photo picker in getImg and matched in onActivityResult to route
     * the picked image to the upload.
     */
    public static final int FLAG_PERSON_PHOTO = 0X09;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each branch sets up its own labels and listeners, then calls getThisdata to start the
        // first load. A type matching no branch still gets the refresh listeners but no data.
        type = getIntent().getStringExtra("type");
        if (type.equals("药师")){
            initData();
        }else if (type.equals("店员")){
            initDataDian();
        }else if (type.equals("医生")){
            initDataDoctor();
        }
        setOnRefresh();
        // 51 of 255 is about 20 percent opacity. mutate gives this view its own drawable state, so
        // the alpha change does not spread to other views sharing the same background drawable.
        line.getBackground().mutate().setAlpha(51);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting to page 0 makes getSerach replace the list with fresh results instead
                // of appending to the previous ones.
                page=0;
                getSerach();
            }
        });
        rvLineDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });
        Log.e("角色界面","角色界面");
        // Screen width minus 20 dp in pixels; for example 1080 px at density 3 gives 1080 - 60 =
        // 1020.
        viewWidth = getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dp2px(this, 20);
    }

    @SuppressLint("CheckResult")
    public  void  getData(){
        DoctorApiHelper.INSTANCE.getDocotorList( page, 10,Integer.parseInt(companyId)).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                if (entity.isSuccess()){
                    LogUtil.e("药师数据",new Gson().toJson(entity));
                    TheClerkRoleBean basebean = new Gson().fromJson(new Gson().toJson(entity), TheClerkRoleBean.class);
                    // Page 0 builds a new adapter over AllList1 and clears searchShown. For
                    // example, after a search, pulling to refresh with empty search text lands
                    // here and shows the staff list again.
                    if (page == 0){
                        AllList1.clear();
                        AllList1.addAll(basebean.getObject());
                        theClerkRoleAdapter = new TheClerkRoleAdapter(PharmacistActivity.this,AllList1,"3",null);
                        searchShown = false;
                        listView.setAdapter(theClerkRoleAdapter);
                        theClerkRoleAdapter.notifyDataSetChanged();
                        EmptyViewUtils.setEmptyview(AllList1,rvEmptyview);
                    }else {
                        AllList1.addAll(basebean.getObject());
                        // A load-more that follows a search on page 0 would otherwise notify the
                        // adapter that is still bound to AllListDian. Rebinding first makes the
                        // appended rows visible.
                        if (searchShown) {
                            theClerkRoleAdapter = new TheClerkRoleAdapter(PharmacistActivity.this,AllList1,"3",null);
                            listView.setAdapter(theClerkRoleAdapter);
                            searchShown = false;
                        }
                        theClerkRoleAdapter.notifyDataSetChanged();
                        // An empty later page means the server has no more rows; the rows already
                        // shown are kept and a toast says all are loaded.
                        if (basebean.getObject().size() == 0){
                            ToastUtils.showShortToast(PharmacistActivity.this,"已全部加载完毕");
                        }
                    }
                }

            }
        },new Consumer<Throwable>(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(""+throwable.getMessage());
            }
        });
    }
    /**
     * Fetches the count of items awaiting review and mirrors it in two badges, tvNum and tvNum2.
     * Zero hides both badges; a negative count matches neither branch and leaves them as they
     * were. getThisdata calls it for "药师" on every load.
     */
    public  void  getData2(){
        DoctorApiHelper.INSTANCE.getPharmacistUnReviewNum().subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                if (entity.isSuccess()){
                    Log.e("数据2",new Gson().toJson(entity));
                    NumBean basebean = new Gson().fromJson(new Gson().toJson(entity), NumBean.class);
                    if ((int)basebean.getObject().getNum() >0){
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText(""+(int)basebean.getObject().getNum());
                        tvNum2.setVisibility(View.VISIBLE);
                        tvNum2.setText(""+(int)basebean.getObject().getNum());
                    }else  if (basebean.getObject().getNum() == 0){
                        tvNum.setVisibility(View.GONE);
                        tvNum2.setVisibility(View.GONE);
                    }
                }

            }
        },new Consumer<Throwable>(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(""+throwable.getMessage());
            }
        });
    }
    /**
     * Same endpoint and page size as getData, but it fills AllListDian and builds the adapter with
     * "2". It does not touch searchShown.
     */
    public  void  getDataDian(){
        DoctorApiHelper.INSTANCE.getDocotorList( page, 10,Integer.parseInt(companyId)).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                if (entity.isSuccess()){
                    Log.e("数据",new Gson().toJson(entity));
                    TheClerkRoleBean basebean = new Gson().fromJson(new Gson().toJson(entity), TheClerkRoleBean.class);
                    if (page == 0){
                        AllListDian.clear();
                        AllListDian.addAll(basebean.getObject());
                        theClerkRoleAdapter = new TheClerkRoleAdapter(PharmacistActivity.this,AllListDian,"2",null);
                        listView.setAdapter(theClerkRoleAdapter);
                        theClerkRoleAdapter.notifyDataSetChanged();
                        EmptyViewUtils.setEmptyview(AllListDian,rvEmptyview);
                    }else {
                        AllListDian.addAll(basebean.getObject());
                        theClerkRoleAdapter.notifyDataSetChanged();
                        if (basebean.getObject().size() == 0){
                            ToastUtils.showShortToast(PharmacistActivity.this,"已全部加载完毕");
                        }
                    }
                }

            }
        },new Consumer<Throwable>(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(""+throwable.getMessage());
            }
        });
    }
    /**
     * Page number and page size go as strings. The list is rebuilt when page is 0 or when no
     * adapter exists yet, so a first response arriving for a later page still creates the adapter
     * instead of notifying a null one.
     */
    public  void  getDataDoctor(){
        DoctorApiHelper.INSTANCE.getPrescriptionCompanyPage(page+"", "10").subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                if (entity.isSuccess()){
                    Log.e("数据",new Gson().toJson(entity));
                    CooperationBean basebean = new Gson().fromJson(new Gson().toJson(entity), CooperationBean.class);
                    if (page == 0 || cooperrationAgencyAdpter == null){
                        AllListDoctor.clear();
                        AllListDoctor.addAll(basebean.getObject());
                        cooperrationAgencyAdpter = new CooperrationAgencyAdpter(PharmacistActivity.this,AllListDoctor);
                        listView.setAdapter(cooperrationAgencyAdpter);
                        cooperrationAgencyAdpter.notifyDataSetChanged();
                        EmptyViewUtils.setEmptyview(AllListDoctor,rvEmptyview);
                    }else {
                        AllListDoctor.addAll(basebean.getObject());
                        cooperrationAgencyAdpter.notifyDataSetChanged();
                        if (basebean.getObject().size() == 0){
                            ToastUtils.showShortToast(PharmacistActivity.this,"已全部加载完毕");
                        }
                    }
                }

            }
        },new Consumer<Throwable>(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(""+throwable.getMessage());
            }
        });
    }
    /**
     * Resolves the company id and, on success, calls getThisdata again. The id is stored before
     * that call, so getThisdata now takes the list branch instead of coming back here.
     */
    public  void  getDatacompanyId(){
        DoctorApiHelper.INSTANCE.getCompanyId().subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                if (entity.isSuccess()){
                    CompanyIdBean basebean = new Gson().fromJson(new Gson().toJson(entity), CompanyIdBean.class);
                    Log.e("数据2A",new Gson().toJson(basebean));
                    // An id that is empty or 0 counts as no cooperation. tvOn then becomes a retry
                    // control that repeats this request on each tap, and the list stays unloaded.
                    if (!EmptyUtils.isEmpty(basebean.getObject().getCompanyId()) && basebean.getObject().getCompanyId()!=0){
                              companyId = ""+ basebean.getObject().getCompanyId();
                        getThisdata();
                    }else {
                        tvOn.setVisibility(View.VISIBLE);
                        tvOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getDatacompanyId();
                                Log.e("点击拦截","kk");
                            }
                        });
                        ToastUtil.showMessage("您所在的机构还未与平台建立合作关系，如需合作，请联系000-00000000");
                    }

                }

            }
        },new Consumer<Throwable>(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(""+throwable.getMessage());
                Log.e("数据3A",""+throwable.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("获取图片返回值",new Gson().toJson(data));
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FLAG_PERSON_PHOTO) {
                selectImageFileCallBack(data,FLAG_PERSON_PHOTO);
            }
        }
    }

    /**
     * Uses only the first picked path, as the picker is opened with a limit of 1. A path whose
     * file no longer exists shows a toast and stops before any upload.
     */
    private void selectImageFileCallBack(final Intent data, final int code) {
        List<String> paths = Matisse.obtainPathResult(data);
        if (paths != null) {
            String path = paths.get(0);
            File file = new File(path);
            if (!file.exists()) {
                ToastUtil.showMessage(R.string.did_not_select_the_picture);
                return;
            }
            // Uploads under the "doctorBase" category with -1. The callback receives the uploaded
            // URL, and the code passed in chooses the next step; only FLAG_PERSON_PHOTO has one,
            // opening the detail screen.
            UploadImageUtil.upload(this, path, "doctorBase", -1, url -> {
                switch (code) {
                    case FLAG_PERSON_PHOTO:
                        Log.e("获取图片2",url);
                        startCameraPrescriptionDetailsActivity(url);
                        break;
                }
            });
        }
    }
    /**
     * Setup for "药师". The tvTypeName2 link opens the audit records with type "药师", and tvPlease
     * opens the invitation screen. getThisdata is called while the listeners are still being
     * attached, which is harmless because its results arrive asynchronously.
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
        rvList.getBackground().mutate().setAlpha(51);
        tvPlease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PharmacistActivity.this,InvitedInActivity.class));
            }
        });
        tvTypeName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PharmacistActivity.this,AuditRecordsActivity.class).putExtra("type","药师"));
            }
        });
    }
    /**
     * Setup for "店员". It differs from initData by relabelling tvTypeName and hiding tvNum;
     * getThisdata does not call getData2 for this type, so the badge is never filled.
     */
    protected void initDataDian() {
        tvTypeName.setText("处方记录");
        tvTitle.setText("远程处方与审方");
        tvTitleRight.setVisibility(View.GONE);
        tvNum.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rvList.getBackground().mutate().setAlpha(51);
        getThisdata();
        tvPlease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PharmacistActivity.this,InvitedInActivity.class));
            }
        });
        tvTypeName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PharmacistActivity.this,AuditRecordsActivity.class).putExtra("type","店员"));
            }
        });

    }
    /**
     * Setup for "医生". It relabels the header and empty view for institutions, and tvPlease opens
     * the cooperation application screen. Records are reached through rvList, which getThisdata
     * makes visible for this type, instead of through tvTypeName2.
     */
    protected void initDataDoctor() {
        tvTypeName.setText("开方记录");
        tvPlease.setText("合作申请");
        tvType.setText("合作机构");
        tvTitle.setText("远程处方与审方");
        tvTitleRight.setVisibility(View.GONE);
        tvTv.setText("暂无合作机构");
        imgEmptyview.setImageResource(R.mipmap.empty2);
        tvNum.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getThisdata();
        tvPlease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PharmacistActivity.this,ApplicationForActivity.class) );
            }
        });
        rvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PharmacistActivity.this,AuditRecordsActivity.class).putExtra("type","医生"));
            }
        });
        rvList.getBackground().mutate().setAlpha(51);

    }

    /**
     * Central router used by the first load, refresh, load-more and the company-id callback. For
     * the staff types, a non-empty search box sends the request to getSerach, so paging keeps
     * following the search. For example, with text in the box and page 2, the next search page is
     * appended.
     */
    void getThisdata(){
        Log.e("页码数据",""+page);
        if (type.equals("药师")){
            requestType =  "3";
            line.setVisibility(View.VISIBLE);
            rcSearch.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            // Without a company id the list request cannot be built, so the id is fetched first;
            // its callback calls back into this method.
            if (!EmptyUtils.isEmpty(companyId)) {
                if (!EmptyUtils.isEmpty(edSearchText.getText().toString())) {
                 getSerach();
                } else {
                    getData();
                }
            }else {
                getDatacompanyId();
            }
            // Runs on both branches, so when the id is still missing the count is requested once
            // now and once more after the id arrives.
            getData2();
        }else if (type.equals("店员")){
            requestType = "2";
            line.setVisibility(View.VISIBLE);
            rcSearch.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            if (!EmptyUtils.isEmpty(companyId)) {
                if (!EmptyUtils.isEmpty(edSearchText.getText().toString())) {
                   getSerach();
                } else {
                    getDataDian();
                }
            }else {
                getDatacompanyId();
            }
        }else if (type.equals("医生")){
            rcSearch.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            getDataDoctor();
        }
    }
    int viewWidth;
    /**
     * Installs the pull header and the two gestures. Both post their work through a Handler bound
     * to the main thread's looper, so getThisdata and the finish calls run on the UI thread.
     */
    void setOnRefresh() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        pullToRefresh.setHeaderView(headerView);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances the shared page before loading, so the next response takes the
                        // append branch. finishLoadmore runs right after the request starts, not
                        // when it returns.
                        page = page + 1;
						getThisdata();
                        try {
                            pullToRefresh.finishLoadmore();
                        } catch (Exception e) {

                        }
                    }
                }, 400);

            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                         // Back to page 0 so the response replaces the list. The same search-text
                         // check in getThisdata decides whether search results or the plain list
                         // come back.
                         page = 0;
                        getThisdata();
                        pullToRefresh.finishRefreshing();
                    }
                }, 100);

            }

        });
    }
    /**
     * Searches by the current box text at the current page. Page 0 replaces AllListDian, builds an
     * adapter with requestType and sets searchShown, which getData reads on its next appended
     * page. requestType must already be set by getThisdata, so this is meant only for the staff
     * types.
     */
    public void getSerach() {
        DoctorApiHelper.INSTANCE.getSerachDoctor(edSearchText.getText().toString(), page).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                if (entity.isSuccess()){
                    Log.e("搜索数据",new Gson().toJson(entity));
                    TheClerkRoleBean basebean = new Gson().fromJson(new Gson().toJson(entity), TheClerkRoleBean.class);
                    if (page == 0){
                        AllListDian.clear();
                        AllListDian.addAll(basebean.getObject());
                        theClerkRoleAdapter = new TheClerkRoleAdapter(PharmacistActivity.this,AllListDian,requestType,null);
                        searchShown = true;
                        listView.setAdapter(theClerkRoleAdapter);
                        theClerkRoleAdapter.notifyDataSetChanged();
                        EmptyViewUtils.setEmptyview(AllListDian,rvEmptyview);
                    }else {
                        AllListDian.addAll(basebean.getObject());
                        theClerkRoleAdapter.notifyDataSetChanged();
                        if (basebean.getObject().size() == 0){
                            ToastUtils.showShortToast(PharmacistActivity.this,"已全部加载完毕");
                        }
                    }
                }

            }
        },new Consumer<Throwable>(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(""+throwable.getMessage());
            }
        });

    }
    /**
     * Opens the photo picker for one image under FLAG_PERSON_PHOTO, then calls
     * IntentUtils.getCamera. Any exception from that call is only printed, so the picker launch
     * already made is not undone.
     */
    public  void  getImg(){
        Log.e("获取图片","获取图片");
        ForwardUtil.toPickPhotoActivity(this, 1, PharmacistActivity.FLAG_PERSON_PHOTO);
        try {
            IntentUtils.getCamera( PharmacistActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Centered two-button popup titled "获取处方". Each button dismisses the popup before acting.
     */
    public void  showPop() {
                PopupWindow shareWindow = PopWindowUtils.showCENTER(this, R.layout.pop_two_button);
                TextView s = shareWindow.getContentView().findViewById(R.id.tv_txt);
                s.setText("获取处方");
                TextView cancel = shareWindow.getContentView().findViewById(R.id.tv_ok);
                TextView sure = shareWindow.getContentView().findViewById(R.id.tv_no);

                // The view held as cancel (tv_ok) leads to TakeDrugWayActivity, not to a
                // dismiss-only action.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareWindow.dismiss();
                       startActivity(new Intent(PharmacistActivity.this,TakeDrugWayActivity.class));
                    }
                });
        // The view held as sure (tv_no) starts the photo flow, whose result returns through
        // onActivityResult.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWindow.dismiss();
                getImg();
            }
        });
    }
    /**
     * Passes the uploaded image URL as "img" and the current list type as "type", so the detail
     * screen knows which role opened it. It launches through IntentUtils.startSingleActivity2
     * instead of a plain startActivity.
     */
    public  void startCameraPrescriptionDetailsActivity(String file) {

        Intent intent = new Intent();
        intent.putExtra("img", file);
        intent.putExtra("type",type);
        intent.setClass(this, CameraPrescriptionDetailsActivity.class);
        IntentUtils.startSingleActivity2(this, intent);
        Log.e("获取图片1",file);
    }
}
