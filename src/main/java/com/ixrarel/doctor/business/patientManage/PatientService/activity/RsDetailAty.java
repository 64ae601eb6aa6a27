/*
 * Shows the detail page of one health screening service: it reads the service id and a display
 * type from the launching intent, posts a detail request, and fills a banner, service-content
 * rows, a check-item grid, knowledge entries and price-option tags from the returned bean. The
 * type (1, 2 or 3) decides which sections are shown and how option labels are worded, so initData
 * must run before initView and before any response arrives. While the page is resumed and not
 * opened with isFrom, it also loads nearby service points, and a scroll listener shows a pinned
 * copy of the tab bar once the in-page tab bar scrolls off. The recommend button forwards the id
 * either to DataHelepr or to ServicePatientActivity.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.ScreenUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.RecommedIdsBean;
import com.ixrarel.doctor.bean.RiskNearHospitalBean;
import com.ixrarel.doctor.bean.RsDetailBean;
import com.ixrarel.doctor.business.patientManage.ServicePatientActivity;
import com.ixrarel.doctor.business.patientManage.adapter.RiskPharmacyAdapter;
import com.ixrarel.doctor.business.patientManage.adapter.RsCheckProjAdapter;
import com.ixrarel.doctor.business.patientManage.adapter.RsDetailServiceContentAdapter;
import com.ixrarel.doctor.business.patientManage.adapter.RsMedicalKnowledgeAdapter;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.ColorPhrase;
import com.ixrarel.doctor.utils.DoubleUtils;
import com.ixrarel.doctor.utils.GlideImageLoader;
import com.ixrarel.doctor.utils.GpsUtil;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.youth.banner.Banner;
import com.yuki.library.timeselector.utils.TextUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * onCreate uses bound views right after super.onCreate, so the ButterKnife fields must already be
 * bound by the time that call returns.
 */
public class RsDetailAty extends BaseActivity {
    @BindView(R.id.rv_fwwd)
    RecyclerView rvFwwd;
    @BindView(R.id.tv_fwwd_more)
    TextView tvFwwdMore;
    @BindView(R.id.tv_tip_risk)
    TextView tv_tip_risk;
    @BindView(R.id.titleName)
    TextView titleName;
    RiskPharmacyAdapter pharmacyAdapter;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rv_service_content)
    RecyclerView rvServiceContent;
    @BindView(R.id.tv_specal_dis)
    TextView tvSpecalDis;
    @BindView(R.id.fl_check_proj1)
    LinearLayout flCheckProj1;

    @BindView(R.id.fl_check_proj2)
    LinearLayout flCheckProj2;

    @BindView(R.id.fl_check_proj3)
    LinearLayout flCheckProj3;
    @BindView(R.id.fl_check_proj4)
            LinearLayout flCheckProj4;
    /**
     * Not bound from the layout: initView takes it from the inflated empty view, and the
     * nearby-service callbacks change its text.
     */
    TextView tvPharmacyEmptTips;

    @BindView(R.id.tv_check_proj1)
    TextView tvCheckProj1;

    @BindView(R.id.tv_check_proj2)
    TextView tvCheckProj2;

    @BindView(R.id.tv_check_proj3)
    TextView tvCheckProj3;
    @BindView(R.id.tv_check_proj4)
            TextView tvCheckProj4;
    @BindView(R.id.banner)
    Banner homeBanner;//轮播图
    /**
     * Image URLs parsed from the detail bean's image string; updateUIData clears it before each
     * refill.
     */
    public List<String> mBanner = new ArrayList<>();
    /**
     * Looked up by hand from root in onCreate rather than bound, and hidden for type 3.
     */
    TextView tvTab3;


    @BindView(R.id.rv_check_proj)
    RecyclerView rvCheckProj;
    @BindView(R.id.rv_yxzs)
    RecyclerView rvYxzs;
    @BindView(R.id.rv_service_lable)
    TagFlowLayout rvServiceLable;
    @BindView(R.id.ll_net_point_View)
    LinearLayout ll_net_point_View;
    /**
     * Pinned copy of the tab bar, shown only while the scroll position is at or below the top of
     * the in-scroll tab bar.
     */
    @BindView(R.id.ll_menu_out_scrollview)
    LinearLayout ll_menu_out_scrollview;
    @BindView(R.id.ll_menu_in_scrollview)
            LinearLayout ll_menu_in_scrollview;
    @BindView(R.id.scroll_layout)
    ScrollView scroll_layout;
    @BindView(R.id.ll_knowledge_view)
    LinearLayout ll_knowledge_view;
    @BindView(R.id.tv_tab1)
            TextView tvTab1;

    // 露出展示
    @BindView(R.id.tv_tab1_fix)
     TextView tv_tab1_fix;

    @BindView(R.id.tv_tab2_fix)
    TextView tv_tab2_1_fix;

    @BindView(R.id.tv_tab3_fix)
            TextView tv_tab3_fix;
    @BindView(R.id.tv_jujia_label)
            TextView tv_jujia_label;

    @BindView(R.id.ll_pzq_pjq)
            LinearLayout llPzqPjq;
    @BindView(R.id.tv_low_up)
            TextView tv_low_up;

   @BindView(R.id.tv_tip_label)
           TextView tv_tip_label;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.ll_project_des_view)
            LinearLayout ll_project_des_view;
   @BindView(R.id.frameLayout)
   FrameLayout root;
    /**
     * Service id from the intent, 0 when absent; it goes into the detail request and, cast to int,
     * into the nearby-service request.
     */
    private long id;
    /**
     * Null until the detail response arrives; updateUIData and getServiceOption dereference it, so
     * they run only from that callback.
     */
    private RsDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName.setVisibility(View.GONE);
        // The same root.findViewById lookup is used for every later reference to the tab3 view.
        tvTab3 =root.findViewById(R.id.tv_tab3);
        // initData replaces this value with the intent's "type" extra, which defaults to 0.
        type =1;
        // Order matters: initData sets type and isFrom, initView branches on type, and loadData's
        // response later reads both.
        initData();
        initView();
        loadData();
        Log.v(TAG, "风险筛查详情界面");
    }

    private static final String TAG = "RsDetailAty";

    @Override
    protected int ContentViewId() {
        Log.v(TAG, "+ ContentViewId()");
        return R.layout.aty_rs_detail;
    }

    private void initData() {
        id = getIntent().getLongExtra("id", 0);
        type = getIntent().getIntExtra("type",0);
        flag = getIntent().getIntExtra("flag",0);
       isFrom =getIntent().getBooleanExtra("isFrom",false);
       // For type 3 the bottom tip is replaced with a three-point notice about using the purchased
       // service.
       if (type==3){
           tv_tip_risk.setText("1：购买服务后，请到个人中心【健康自测】订单中使用\n" +
                   "2：由示例健康平台随机分配医生提供解答服务\n" +
                   "3：60条数据由三级大医院的医生或专家，提供解答服务");

       }
    }
   RsMedicalKnowledgeAdapter medicalKnowledgeAdapter;
    RsCheckProjAdapter checkProjAdapter;
    RsDetailServiceContentAdapter contentAdapter;
    View pharmacyEmptView;

    /**
     * 初始化控件
     */
    private void initView() {
        // Shown by the pharmacy adapter whenever listPharmacy is empty; its tip text changes after
        // a nearby-service reply.
        pharmacyEmptView = LayoutInflater.from(getActivity()).inflate(R.layout.rs_fwwd_empt, null);
         tvPharmacyEmptTips = (TextView) pharmacyEmptView.findViewById(R.id.tv_tips);
        // Only type 1 builds pharmacyAdapter; for other types it stays null and the nearby-service
        // reply skips its refresh.
        if (type==1){
            tv_tip_label.setText("特别说明");
            if (pharmacyAdapter == null) {
                pharmacyAdapter = new RiskPharmacyAdapter(listPharmacy);
                pharmacyAdapter.setEmptyView(pharmacyEmptView);
                // Vertical scrolling is off so the list lays out at full height inside
                // scroll_layout, which does all the scrolling.
                rvFwwd.setLayoutManager(new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false; //禁止滑动
                    }
                });
                rvFwwd.setAdapter(pharmacyAdapter);
            }
        }else if (type==3){
            tv_tip_label.setText("特别告知");
            // INVISIBLE rather than GONE keeps the tab's space, so the remaining tab stays where
            // it was.
            tvTab3.setVisibility(View.INVISIBLE);
            tv_tab3_fix.setVisibility(View.INVISIBLE);
            ll_project_des_view.setVisibility(View.GONE);
            ll_net_point_View.setVisibility(View.GONE);
            ll_knowledge_view.setVisibility(View.GONE);

        }

       // Index 0 is tab1 and index 1 is tab3 in both lists, and tabClickEvent and tabFixClickEvent
       // rely on that order.
       tvTabs.add(tvTab1);
       tvTabs.add(tvTab3);
        // 露出展示
       tvTabs_fix.add(tv_tab1_fix);
       tvTabs_fix.add(tv_tab3_fix);
        scroll_layout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the page has scrolled at least as far as the in-scroll tab bar's top, that
                // bar is off screen, so the pinned copy takes its place.
                if (scrollY>= ll_menu_in_scrollview.getTop()){
                    ll_menu_out_scrollview.setVisibility(View.VISIBLE);
                }else {
                    ll_menu_out_scrollview.setVisibility(View.GONE);
                }
            }
        });
        ViewGroup.LayoutParams layoutParams = homeBanner.getLayoutParams();
        // Banner height is half the screen width, for example 1080 px wide gives 540 px high.
        layoutParams.height = ScreenUtils.getScreenWidth(homeBanner.getContext()) * 400 / 800;
        homeBanner.setLayoutParams(layoutParams);

        homeBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounded rectangle with a 10 px corner radius; setClipToOutline below makes the
                // banner images follow it.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
            }
        });
        homeBanner.setClipToOutline(true);

    }

    /**
     * Position 0 goes to the tab bar, 1 to the service-point section and 2 to the knowledge
     * section; any other value does nothing, and a NullPointerException from a missing view is
     * swallowed.
     */
    private void scrollToPosition(int position) {
        try {
            if (position == 0) {
                // The extra 5 px makes scrollY pass the tab bar's top so the scroll listener shows
                // the pinned bar.
                scroll_layout.smoothScrollTo(0, ll_menu_in_scrollview.getTop() + 5);

            } else if (position == 1) {
                scroll_layout.smoothScrollTo(0, ll_net_point_View.getTop());
            } else if (position == 2) {
                scroll_layout.smoothScrollTo(0, ll_knowledge_view.getTop());
            }
        } catch (NullPointerException e) {

        }
    }

    private boolean isFrom;
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first load happens here, and it repeats on
        // each return, such as coming back from location settings.
        if(!isFrom) getServiceNetwork();

    }

    private void loadData() {
        Log.v(TAG, "+ loadData()");

        // Both callbacks close this dialog before doing anything else.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.healthCheckGetDetail(id),
                new HttpConnection.NetWorkCall() {
                    @Override
                    public void Faill(String code, String message) {
                        ProgressDialogUtil.closeProgressDialog();
                        // The toast shows the failure code, not the message text.
                        ToastUtil.showMessage(code);

                    }

                    @Override
                    public void OnResponse(BaseHttpBean bean, String message) {
                        LogUtil.e("详情数据",new Gson().toJson(bean));
                        ProgressDialogUtil.closeProgressDialog();
                        // The parsed bean replaces any earlier one before the whole page is
                        // rebuilt from it.
                        detailBean = bean.getModel(RsDetailBean.class);
                       updateUIData();
                    }
                });
    }
    /**
     * Shared by reference with pharmacyAdapter: getServiceNetwork edits this list in place and
     * then notifies the adapter.
     */
    List<RiskNearHospitalBean> listPharmacy =new ArrayList<>();
    RsDetailBean.ItemList selecteItem;

    private List<TextView> tvTabs = new ArrayList<>();
    private List<TextView> tvTabs_fix = new ArrayList<>();
    boolean  aBoolean =false;

    /**
     * 更新界面数据
     */
    private void updateUIData() {
        // Rebuilds every section from detailBean in turn: banner, title and price, service
        // content, check-item grid, knowledge list, option tags, then the grid columns, which
        // depend on the tags.
        String detailImageUrl =detailBean.getDetailImageUrl();
        // 细节图片
        try{
            // The field holds a JSON array of image strings; any exception while parsing or
            // copying leaves mBanner as it stands at that point, and the banner still starts with
            // it.
            JSONArray imglist = JSON.parseArray(detailImageUrl);
            mBanner.clear();
            for (int i = 0; i < imglist.size(); i++) {
                mBanner.add(imglist.get(i).toString());
            }
        }catch (Exception e){
        }
        homeBanner.setImages(mBanner).setImageLoader(new GlideImageLoader()).start();
        titleName.setText(detailBean.getName());
        tvLabel.getVisibility();
        tvName.setText("" + detailBean.getName());
        // The expand indicator is shown only when there is more than one price option.
        if (detailBean.getItemList() != null && detailBean.getItemList().size()>1){
            tv_low_up.setVisibility(View.VISIBLE);
        }else {
            tv_low_up.setVisibility(View.GONE);
        }
        tvPrice.setText(DoubleUtils.toTwoDouble(detailBean.getPrice()) + "" );
        tvLabel.setText(detailBean.getLabel());
        //服务内容
        List<RsDetailBean.DoctorServiceList> ll = new ArrayList<>();
        // First content row; when hospital names exist they are appended in braces, and
        // ColorPhrase with the {} separator paints the braced part red and the rest black1, so
        // "A{B}" shows A in black1 and B in red.
        RsDetailBean.DoctorServiceList doctorServiceList = new RsDetailBean.DoctorServiceList();
        doctorServiceList.setName("标配服务");
    CharSequence content =detailBean.getStandardService();
        if (!EmptyUtils.isEmpty(detailBean.getHospitalNameList())){
            String name = detailBean.getHospitalNameList();
            content = ColorPhrase.from(content+"{"+(TextUtil.isEmpty(name)?"":name) +"}").withSeparator("{}")
                    .innerColor(getResources().getColor(R.color.red))
                    .outerColor(getResources().getColor(R.color.black1))
                    .format();
        }
        doctorServiceList.setContent2(content);
        ll.add(doctorServiceList);
        Log.e("标配服务等数据",new Gson().toJson(ll)+"   "+content);
        // The second content row depends on type: range content for 1, highlights for 2, and none
        // for 3 or any other value.
        if (type==1){
            RsDetailBean.DoctorServiceList doctorServiceList2 = new RsDetailBean.DoctorServiceList();
            doctorServiceList2.setName("可适用的健康风险筛查与监测");
            doctorServiceList2.setContent(detailBean.getRangeContent());
            ll.add(doctorServiceList2);
        }else if (type==2){
            RsDetailBean.DoctorServiceList doctorServiceList3 = new RsDetailBean.DoctorServiceList();
            doctorServiceList3.setName("特色亮点");
            doctorServiceList3.setContent(detailBean.getFeaturedHighlights());
            ll.add(doctorServiceList3);
        }

        // Created only on the first call; later calls reuse the existing adapter.
        if (contentAdapter==null){
            contentAdapter=new RsDetailServiceContentAdapter(ll);
        }
        rvServiceContent.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滑动
            }
        });
        rvServiceContent.setAdapter(contentAdapter);

        // 检查项目
        List<String> listCheckProj = new ArrayList<>();
         // The grid is filled row by row: each item array gives its name as the first cell, then
         // one cell per data entry, with an empty string for missing content.
         itemArrayList = detailBean.getItemArray();
        Log.e("检测项目数据",new Gson().toJson(itemArrayList));
        // Nested try blocks mean a bad entry, a null data list or a null item list stops only its
        // own loop, and the grid keeps whatever was added before.
        try {
            for (RsDetailBean.ItemArray itemArray : itemArrayList) {
                listCheckProj.add(itemArray.getName());
                List<RsDetailBean.Data> listData = itemArray.getData();
                try {
                    for (RsDetailBean.Data data : listData) {
                        try {
                            if (TextUtil.isEmpty(data.getContent())) {
                                listCheckProj.add("");
                            } else {
                                listCheckProj.add(data.getContent());
                            }
                            // Content of entries with unit 1 is also collected in listTiem, which
                            // getServiceOption reads by option index.
                            if (data.getUnit() == 1){
                                listTiem.add(data.getContent());
                            }
                        }catch (Exception e){

                        }
                    }
                }catch (Exception e) {
                }
            }
            Log.e("检测项目数据B",new Gson().toJson(listCheckProj));
        }catch (Exception e) {
        }
        tvSpecalDis.setText("" + detailBean.getSpecialNote());
        Log.e("特别说明",""+detailBean.getSpecialNote()+"kkk");
        // Sorted in place by the entries' natural order before being handed to the adapter.
        if (detailBean.getLoreList()!=null) Collections.sort(detailBean.getLoreList());
        medicalKnowledgeAdapter = new RsMedicalKnowledgeAdapter(detailBean.getLoreList());
        rvYxzs.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滑动
            }
        });
        rvYxzs.setAdapter(medicalKnowledgeAdapter);
        // Must run before the column count below, because listService's size is only known after
        // this fills it.
        getServiceOption();
        //根据服务选项个数，设置列的显示
        LinearLayout[] flArray = {flCheckProj1, flCheckProj2, flCheckProj3, flCheckProj4};
        // Columns are the options plus one name column, and there are four header slots; for
        // example 2 options give 3 columns, showing headers 1 to 3 and hiding 4.
        for (int j = 0; j < flArray.length; j++) {
            if (j < listService.size() + 1) {
                flArray[j].setVisibility(View.VISIBLE);
            } else {
                flArray[j].setVisibility(View.GONE);
            }
        }
        //填充空数据
        while (listCheckProj.size() % (listService.size() + 1) != 0) {
            listCheckProj.add(null);
        }
        // The column count passed here matches the span count of the GridLayoutManager below.
        if (checkProjAdapter==null){
            checkProjAdapter = new RsCheckProjAdapter(listCheckProj,listService.size() + 1);
        }
        rvCheckProj.setLayoutManager(new GridLayoutManager(getActivity(),listService.size() + 1) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滑动
            }
        });
        rvCheckProj.setAdapter(checkProjAdapter);

    }

    public void getServiceNetwork() {
        // With location services off, no request is made and the link text asks for authorization
        // instead.
        if (!GpsUtil.isOPen(getActivity())) {
            tvFwwdMore.setText("去授权>>");
            return;
        }
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.healthNearByHospital((int) id),
                new HttpConnection.NetWorkCall() {
                    @Override
                    public void Faill(String code, String message) {
                        // On failure, the empty view says there are no nearby service points and
                        // the "more" link is hidden.
                        tvPharmacyEmptTips.setText("附近暂无服务网点");
                        tvFwwdMore.setVisibility(View.GONE);
                        Log.e("网点错误",code+"kk");
                    }

                    @Override
                    public void OnResponse(BaseHttpBean bean, String message) {
                        Log.e("网点详情",new Gson().toJson(bean));

                        List<RiskNearHospitalBean> data = bean.getList(RiskNearHospitalBean.class);
                        if (data != null) {
                            listPharmacy.clear();
                            // With more than two points, only the first two are listed and a
                            // "more" link is shown; with two or fewer all are listed, the link is
                            // hidden and the empty tip is set in case the list is empty.
                            if (data.size() > 2) {
                                listPharmacy.add(data.get(0));
                                listPharmacy.add(data.get(1));
                                tvFwwdMore.setVisibility(View.VISIBLE);
                                tvFwwdMore.setText("更多服务网点>>");
                            } else {
                                listPharmacy.addAll(data);
                                tvFwwdMore.setVisibility(View.GONE);
                                tvPharmacyEmptTips.setText("附近暂无服务网点");
                            }
                        }
                        // pharmacyAdapter is null unless type is 1, so this guard skips the
                        // refresh.
                        if (!EmptyUtils.isEmpty(pharmacyAdapter))
                            pharmacyAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Tab clicks scroll to a section and restyle only the pinned tabs, with the chosen one at 18
     * sp bold in the highlight color and the other at 15 sp normal.
     */
    @OnClick({R.id.left_icon, R.id.btn_tuijian, R.id.tv_tab1,R.id.tv_tab3,R.id.tv_tab2_fix,
            R.id.tv_tab1_fix,R.id.tv_tab3_fix})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_tab2_fix:
                scrollToPosition(1);
                break;
            case R.id.tv_tab1:
            case R.id.tv_tab1_fix:
                scrollToPosition(0);
                tv_tab1_fix.setTextSize(18);
                tv_tab1_fix.setTextColor(Color.parseColor("#ff14af9c"));
                tv_tab1_fix.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_tab3_fix.setTextSize(15);
                tv_tab3_fix.setTextColor(Color.parseColor("#ff464c66"));
                tv_tab3_fix.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                break;
            case R.id.tv_tab3:
            case R.id.tv_tab3_fix:
                scrollToPosition(2);

                tv_tab3_fix.setTextSize(18);
                tv_tab3_fix.setTextColor(Color.parseColor("#ff14af9c"));
                tv_tab3_fix.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_tab1_fix.setTextSize(15);
                tv_tab1_fix.setTextColor(Color.parseColor("#ff464c66"));
                tv_tab1_fix.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;

            case R.id.btn_tuijian:
                // Without isFrom, the id goes to DataHelepr with code 1; with isFrom, it is
                // wrapped with the current type in a RecommedIdsBean and sent to
                // ServicePatientActivity as the "ids" extra.
                if (!isFrom){
                    serverids = new Long[]{id};
                    DataHelepr.goRecommendService(getActivity(), 1, serverids);
                }else {
                    serverids = new Long[]{id};
                    RecommedIdsBean content = new RecommedIdsBean();
                    content.setIds(serverids);
                    content.setType(type);
                    Intent intent = new Intent(RsDetailAty.this, ServicePatientActivity.class);
                    intent.putExtra("ids", content);
                    startActivity(intent);

            }
                break;

        }
    }

    /**
     * Same styling as the click handler, applied to tvTabs by index, where 0 is tab1 and 1 is
     * tab3.
     */
    private void tabClickEvent(int index) {
        for (int i = 0; i < tvTabs.size(); i++) {
            if (index == i) {
                tvTabs.get(i).setTextSize(18);
                tvTabs.get(i).setTextColor(Color.parseColor("#ff14af9c"));
                tvTabs.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tvTabs.get(i).setTextSize(15);
                tvTabs.get(i).setTextColor(Color.parseColor("#ff464c66"));
                tvTabs.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }}
        /**
         * Like tabClickEvent, but for the pinned tab list tvTabs_fix.
         */
        private void tabFixClickEvent(int index){
            for (int i = 0; i < tvTabs_fix.size(); i++) {
                if (index == i) {
                    tvTabs_fix.get(i).setTextSize(18);
                    tvTabs_fix.get(i).setTextColor(Color.parseColor("#ff14af9c"));
                    tvTabs_fix.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tvTabs_fix.get(i).setTextSize(15);
                    tvTabs_fix.get(i).setTextColor(Color.parseColor("#ff464c66"));
                    tvTabs_fix.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
    }

    /**
     * Only passes the result on to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 1, 2 and 3 pick different sections and label formats; any other value gets none of the
     * type-specific rows or labels.
     */
    int type;
    int flag;
    List<RsDetailBean.ItemArray> itemArrayList;

    /**
     * Content of unit-1 check entries, gathered by updateUIData; getServiceOption reads entry i
     * for option i, or an empty string if the list is shorter.
     */
    List<String> listTiem =new ArrayList<>();
    /**
     * One label per price option; its size plus one sets the check-item grid's column count.
     */
    List<String> listService =new ArrayList<>();
    /**
     * Rebuilds listService from detailBean's item list, with one label per option and wording by
     * type, then binds the labels to the tag layout.
     */
    public void getServiceOption() {
        listService.clear();
        List<RsDetailBean.ItemList> list = detailBean.getItemList();
        // A null option list is treated as empty, which gives a one-column grid.
        if (list == null) list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Log.e("type数值",type+"     ");
            String text ="";
            // For type 1 with unit 2 and detect entries, unit-2 counts are added up and every
            // other entry adds "+N小时监测"; for example counts 3 (unit 2) and 24 (unit 1) give
            // "3次检测+24小时监测/" followed by the formatted price and "元".
            if (type==1){
                if (list.get(i).getUnit()==2){
                    if (!EmptyUtils.isEmpty(list.get(i).getDetectList())&&list.get(i).getDetectList().size()>0){
                        long count =0;
                        for (int j=0;j< list.get(i).getDetectList().size();j++){
                            RsDetailBean.DetectList detectL =list.get(i).getDetectList().get(j);
                            if (detectL.getUnit()==2){
                                count +=detectL.getCount() ;
                            }else{
                                text =text+"+"+detectL.getCount()+"小时监测";
                            }
                        }
                        text = count+"次检测"+ ""+text+"/"+ DoubleUtils.toTwoDouble(list.get(i).getPrice())+"元";
                    }else{
                        // With unit 2 but no detect entries, the middle text is "次检测+" followed by
                        // the listTiem entry at the same index; for example num 5 and entry "24"
                        // give "5次检测+24小时监测/" followed by the price and "元".
                        text = list.get(i).getNum()+ ""+ (list.get(i).getUnit()==1?"小时":(list.get(i).getUnit()==2?"次检测+":"条数据"))+ (i < listTiem.size() ? listTiem.get(i) : "")+"小时监测"+"/"+ DoubleUtils.toTwoDouble(list.get(i).getPrice())+"元";

                    }
                }else{
                    // Any unit other than 2 is labelled as num hours of monitoring followed by the
                    // price.
                    text = list.get(i).getNum()+ "小时监测"+"/"+ DoubleUtils.toTwoDouble(list.get(i).getPrice())+"元";

                }

            }else if (type==2){
                // Type 2 shows the price with "元", then "的" and the content when the content is
                // not empty.
                text = DoubleUtils.toTwoDouble(list.get(i).getPrice())+"元" + (TextUtil.isEmpty(list.get(i).getContent())?"":("的"+list.get(i).getContent()));
            }else if (type==3){
                // Type 3 shows price per quantity, with unit 1 as hours, 2 as times and anything
                // else as data entries, for example "9.90元/60条数据".
                text = DoubleUtils.toTwoDouble(list.get(i).getPrice())+"元/"+list.get(i).getNum()+(list.get(i).getUnit()==1?"小时":(list.get(i).getUnit()==2?"次":"条数据"));
            }
            listService.add(text);
        }
        // Each tag inflates its own label view against rvServiceLable without attaching it, and
        // the layout adds it itself.
        rvServiceLable.setAdapter(new TagAdapter<String>(listService) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                TextView serviceTv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_service_label, rvServiceLable, false);
                serviceTv.setText(t);
                return serviceTv;
            }
        });
    }

    /**
     * Each recommend click replaces this with a one-element array holding the current id.
     */
    Long[] serverids = new Long[0];
}
