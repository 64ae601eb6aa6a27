/*
 * Runs the doctor home screen. It loads banner images, health-news categories, the service open
 * status and unread badges from remote APIs and local order queries, and sends button taps to the
 * matching screens. initView binds the views, registers for the event bus and fires the first
 * health-news load. onResume reloads location, banners, badges and open status each time the
 * screen returns, and pull-to-refresh repeats the banner and news loads. The open-status response
 * stores the record id and flag that the one-tap open request and its click handler read later,
 * and picker and scanner results come back through onActivityResult.
 */
package com.ixrarel.doctor.business.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.eventbus.EventBusUtils;
import com.ixrarel.doctor.business.HomeWebActivity;
import com.norravex.business.city.CityActivity;
import com.norravex.business.city.CityHelp;
import com.norravex.business.city.model.LocateState;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.HealthBean;
import com.norravex.common.QrCodeHandler;
import com.norravex.constant.BannerPositionType;
import com.norravex.constant.BaseType;
import com.norravex.entity.DoctorEntity;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.ScreenUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.LocationHelper;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.InstiAdapter;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.ApplyPreDetailBean;
import com.ixrarel.doctor.bean.NoAnalyseCountEntity;
import com.ixrarel.doctor.bean.OpenStatus;
import com.ixrarel.doctor.bean.ServiceInfo;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.HealthAdapter;
import com.ixrarel.doctor.fui.ffragment.FReportAnalyseFragment;
import com.ixrarel.doctor.business.home.check.CheckListFragment;
import com.ixrarel.doctor.business.home.information.MoreInformationActivity;
import com.ixrarel.doctor.business.home.outpatient.OtherFuncFragment;
import com.ixrarel.doctor.business.home.prescription.DrugstorePrescriptionApplyActivity;
import com.ixrarel.doctor.business.home.prescription.OnLineApplyActivity;
import com.ixrarel.doctor.business.home.prescription.PrescriptionActivity;
import com.ixrarel.doctor.business.mine.order.OrderListActivity;
import com.ixrarel.doctor.common.qr.QrScanActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.db.NewOrderUtil;
import com.ixrarel.doctor.db.OrderDaoUtils;
import com.ixrarel.doctor.event.HomeRefreshEvent;
import com.ixrarel.doctor.utils.GlideImageLoader;
import com.ixrarel.doctor.widget.SuperSwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.homeKeyPrescription)
    RelativeLayout homeKeyPrescription;
    @BindView(R.id.homeInterpretationTest)
    RelativeLayout homeInterpretationTest;
    @BindView(R.id.homeRemoteConsultation)
    LinearLayout homeRemoteConsultation;
    @BindView(R.id.homeMyService)
    RelativeLayout homeMyService;
    @BindView(R.id.homeBanner)
    Banner homeBanner;
    @BindView(R.id.homeInputSearch)
    EditText homeInputSearch;
    @BindView(R.id.homeButtonDetection)
    LinearLayout homeButtonDetection;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.doctorSwipeRefresh)
    SuperSwipeRefreshLayout doctorSwipeRefresh;
    @BindView(R.id.homeListView)
    RecyclerView homeListView;
    @BindView(R.id.healthTabs)
    TabLayout healthTabs;
    @BindView(R.id.healthPage)
    ViewPager healthPage;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.homeScan)
    ImageView homeScan;
    @BindView(R.id.homeLocation)
    TextView homeLocation;
    /**
     * The image and background of the entry below switch between two resource pairs, set by
     * getServOpenStatus or by a successful openOne, to match isOpenStatus.
     */
    @BindView(R.id.toDetalis)
    ImageView toDetalis;
    @BindView(R.id.toOneLayout)
    RelativeLayout toOneLayout;
    /**
     * Badge views: each is shown or hidden from a count, never given the count as text.
     */
    @BindView(R.id.analyserUnReadNumber)
    TextView analyserUnReadNumber;
    @BindView(R.id.unreadNumber)
    TextView unreadNumber;
    @BindView(R.id.serviceUnReadNumber)
    TextView serviceUnReadNumber;
    @BindView(R.id.homeMoreInfo)
    TextView homeMoreInfo;

    /**
     * Request code for the city picker; the QR scanner uses the literal 500, so onActivityResult
     * tells the two apart by these values.
     */
    private final int REQUEST_CHOOSE_CITY = 1;

    /**
     * One HealthFragment per news category, in the same order as tabHealth, so tab i shows
     * fragment i.
     */
    private ArrayList<SupportFragment> baseFragments = new ArrayList<>();

    /**
     * Created by the first multi-category news response and then reused; a null value is what
     * tells getHealthNews to build the pager wiring.
     */
    private InstiAdapter adapter;
    /**
     * 1 once the service is known to be open, 0 otherwise; the toOneLayout click reads it to
     * choose between opening the shared screen and calling openOne.
     */
    private int isOpenStatus = 0;
    /**
     * Holds the category id of the last selected page, not a tab index, despite the name.
     */
    long tabPostion;
    /**
     * Record id taken from the last open-status response and sent back by openOne; it stays 0
     * until getServOpenStatus has succeeded at least once.
     */
    private int id;

    /**
     * Banner image URLs, rebuilt on every initData response so repeated loads do not add
     * duplicates.
     */
    public List<String> mBanner = new ArrayList<>();
    private List<String> tabHealth = new ArrayList<>();
    /**
     * Replaced by reference with each multi-category response; the page listener indexes into
     * whatever list this holds at selection time.
     */
    private List<HealthBean> healthBeanList = new ArrayList<>();
    /**
     * Set on the first location attempt so that, after a denial, later resumes skip the permission
     * prompt.
     */
    private boolean locationRequested = false;
    /**
     * Attaches an empty argument Bundle, so callers pass no parameters.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Fetches the news categories and picks a layout. With two or more categories it shows tabs
     * and a pager, and with zero or one it hides them and falls back to the plain list from
     * getHealthDeatlis. Both the success and error paths stop the swipe spinner, which the
     * pull-to-refresh listener turns on.
     */
    @SuppressLint("CheckResult")
    private void getHealthNews() {
        DoctorApiHelper.INSTANCE.selectPageAll().subscribe(new Consumer<List<HealthBean>>() {
            @Override
            public void accept(final List<HealthBean> healthBeans) throws Exception {
                doctorSwipeRefresh.setRefreshing(false);
                // A single category gets no tabs: for example, a response of size 1 takes the else
                // branch and shows the flat list instead.
                if (healthBeans.size() > 1) {
                    homeListView.setVisibility(View.GONE);
                    healthPage.setVisibility(View.VISIBLE);
                    healthTabs.setVisibility(View.VISIBLE);
                    // Titles and fragments are cleared before refilling so that a refresh replaces
                    // the tabs rather than appending to them.
                    tabHealth.clear();
                    baseFragments.clear();
                    healthBeanList = healthBeans;
                    for (int i = 0; i < healthBeans.size(); i++) {
                        Log.e("selectPageAll", "selectPageAll  " + healthBeans.get(i).id);
                        tabHealth.add(healthBeans.get(i).informationTypeName);
                        // Each page fragment receives its category id and isModify flag from the
                        // matching response entry.
                        baseFragments.add(HealthFragment.newInstance(healthBeans.get(i).id , healthBeans.get(i).isModify));
                    }
                    // The adapter and page listener are set up only once. The listener reads the
                    // latest response's list from healthBeanList. Later refreshes
                    // only hand new titles and fragments to setOnRefresh.
                    if (adapter == null) {
                        adapter = new InstiAdapter(getChildFragmentManager(), tabHealth, baseFragments);
                        healthPage.setAdapter(adapter);
                        // Binds the tabs to the pager once; later title changes reach the tabs
                        // through the adapter given to setOnRefresh.
                        healthTabs.setupWithViewPager(healthPage);
                        healthPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {
                            }

                            @Override
                            public void onPageSelected(int i) {
                                try {
                                    tabPostion = healthBeanList.get(i).id;
                                    EventBusUtils.post(new HomeRefreshEvent(tabPostion));
                                    Log.e("tab", tabPostion + "");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {
                            }
                        });
                    } else {
                        adapter.setOnRefresh(tabHealth, baseFragments);
                    }
                } else {
                    healthPage.setVisibility(View.GONE);
                    healthTabs.setVisibility(View.GONE);
                    homeListView.setVisibility(View.VISIBLE);
                    getHealthDeatlis();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                doctorSwipeRefresh.setRefreshing(false);
                ToastUtil.showMessage(throwable.getMessage());
            }
        });
    }

    /**
     * Asks the server to open the service for the current record. The request is a one-element
     * JSON array built from a bean carrying the stored id, type 14, open flag 1 and the remark
     * "14-1-1". On success it shows a long toast, flips isOpenStatus to 1, switches the entry's
     * images and goes straight to SharedActivity. A failure flag in the response, or a transport
     * error, only shows the message.
     */
    @SuppressLint("CheckResult")
    private void openOne() {
        ServiceInfo.ServNeedPayBean servNeedPayBean = new ServiceInfo.ServNeedPayBean();
        servNeedPayBean.setId(id);
        servNeedPayBean.setServType(14);
        servNeedPayBean.setIsOpen(1);
        servNeedPayBean.setRemark("14-1-" + 1);
        DoctorApiHelper.INSTANCE.servUploadInfo(listToJson(servNeedPayBean)).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                if (!baseEntity.isSuccess()) {
                    ToastUtil.showMessage(baseEntity.getMessage());
                } else {
                    // Uses the application context rather than the activity, so the toast does not
                    // depend on this fragment still being attached.
                    Toast.makeText(BaseApp.getApp().getBaseContext(), "老师您已开通成功", Toast.LENGTH_LONG).show();
                    isOpenStatus = 1;
                    toDetalis.setImageResource(R.mipmap.to_shared);
                    toOneLayout.setBackgroundResource(R.mipmap.shared_bg_to);
                    startActivity(new Intent(getActivity(), SharedActivity.class));
                }
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(throwable.getMessage());
            }
        });
    }

    /**
     * Wraps the single bean in a list before serialising, so the output is a JSON array with
     * exactly one object, not a bare object.
     */
    private String listToJson(ServiceInfo.ServNeedPayBean servNeedPayBean) {
        List<ServiceInfo.ServNeedPayBean> lists = new ArrayList<>();
        lists.add(servNeedPayBean);
        return new Gson().toJson(lists);
    }

    /**
     * Loads whether the service is open for the logged-in doctor and does nothing if no user info
     * is stored. The response sets both the record id used by openOne and the open flag with its
     * matching images, so openOne relies on this having run first.
     */
    @SuppressLint("CheckResult")
    public void getServOpenStatus() {
        DoctorEntity doctorEntity = DoctorInfoConfig.instance().getUserInfo();
        if (doctorEntity != null) {
            DoctorApiHelper.INSTANCE.getServOpenStatus(doctorEntity.getId()).subscribe(new Consumer<OpenStatus>() {
                @Override
                public void accept(OpenStatus openStatus) throws Exception {
                    // Converts the id through its string form into an int; a value that does not
                    // parse as an int throws inside the consumer.
                    id = Integer.parseInt(openStatus.id + "");
                    // Any value other than 1 counts as closed and resets the images, so a closed
                    // state from the server also undoes an earlier local open.
                    if (openStatus.isOpen == 1) {
                        isOpenStatus = 1;
                        toDetalis.setImageResource(R.mipmap.to_shared);
                        toOneLayout.setBackgroundResource(R.mipmap.shared_bg_to);
                    }else {
                        isOpenStatus = 0;
                        toDetalis.setImageResource(R.mipmap.to_go);
                        toOneLayout.setBackgroundResource(R.mipmap.one_bg);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ToastUtil.showMessage(throwable.getMessage());
                }
            });
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        EventBusUtils.register(this);
        ViewGroup.LayoutParams lp;
        lp = homeBanner.getLayoutParams();
        // Keeps the banner at a 800:340 aspect ratio; on a 1080-pixel-wide screen the height is
        // 1080 * 340 / 800 = 459.
        lp.height = (ScreenUtils.getScreenWidth(homeBanner.getContext())) * 340 / 800;
        homeBanner.setLayoutParams(lp);
        homeBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the banner corners with a 10-pixel radius; the clipping set below applies
                // this outline to the drawn content.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
            }
        });
        homeBanner.setClipToOutline(true);
        getHealthNews();

        // Pull-to-refresh reloads banners and news only; the badges and open status refresh on
        // onResume instead.
        doctorSwipeRefresh.setOnRefreshListener(() -> {
            doctorSwipeRefresh.setRefreshing(true);
            initData();
            getHealthNews();
        });
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and negative once it has
                // scrolled up, so refresh works only at the top and does not fight the collapsing
                // scroll.
                if (verticalOffset >= 0) {
                    doctorSwipeRefresh.setEnabled(true);
                } else {
                    doctorSwipeRefresh.setEnabled(false);
                }

            }
        });
        toOneLayout.setOnClickListener(v -> {
            if (isOpenStatus == 1){
                startActivity(new Intent(getActivity(), SharedActivity.class));
            }else {
                openOne();
            }
        });
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.homeKeyPrescription, R.id.homeInterpretationTest, R.id.homeButtonDetection, R.id.homeRemoteConsultation,
            R.id.homeMyService, R.id.homeLocation, R.id.more_information, R.id.homeScan})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.more_information || toNext()) {
            Intent intent;
            switch (view.getId()) {
                case R.id.homeScan:
                    // Starts the scanner at once when the camera is already allowed and otherwise
                    // asks first; both paths use request code 500 and the same isAddMember extra,
                    // and a refusal only shows a toast.
                    boolean hasPermission = getActivity().getPackageManager().checkPermission(Manifest.permission.CAMERA, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED;
                    if (hasPermission) {
                        Intent i = new Intent(getActivity(), QrScanActivity.class);
                        i.putExtra("isAddMember", true);
                        startActivityForResult(i, 500);
                    } else {
                        new RxPermissions(getActivity())
                                .request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                            if (aBoolean) {
                                Intent i = new Intent(getActivity(), QrScanActivity.class);
                                i.putExtra("isAddMember", true);
                                startActivityForResult(i, 500);
                            } else {
                                ToastUtil.showMessage("请打开相机权限");
                            }
                        });
                    }
                    break;
                case R.id.homeLocation:
                    intent = new Intent(getActivity(), CityActivity.class);
                    startActivityForResult(intent, REQUEST_CHOOSE_CITY);
                    break;
                case R.id.homeKeyPrescription:
                    // Partners with value 1 skip the application check. Everyone else is routed by
                    // the application's status: a null detail or null status opens the online
                    // application, "-1" and "0" open the drugstore application with isRequest set,
                    // and "1" opens prescriptions. Any other status opens nothing.
                    if (DoctorInfoConfig.instance().getUserInfo().getPartner() == 1) {
                        intent = new Intent(getActivity(), PrescriptionActivity.class);
                        startActivity(intent);
                    } else {
                        DoctorApiHelper.INSTANCE.getApplyPreDetail()
                                .subscribe(new Consumer<ApplyPreDetailBean>() {
                                    @Override
                                    public void accept(ApplyPreDetailBean applyPreDetailBean) {
                                        Intent intent;
                                        if (applyPreDetailBean != null) {
                                            if (applyPreDetailBean.getStatus() == null) {
                                                intent = new Intent(getActivity(), OnLineApplyActivity.class);
                                                startActivity(intent);
                                            } else {
                                                if (applyPreDetailBean.getStatus().equals("-1")) {
                                                    intent = new Intent(getActivity(), DrugstorePrescriptionApplyActivity.class);
                                                    intent.putExtra("isRequest", true);
                                                    startActivity(intent);
                                                } else if (applyPreDetailBean.getStatus().equals("0")) {
                                                    intent = new Intent(getActivity(), DrugstorePrescriptionApplyActivity.class);
                                                    intent.putExtra("isRequest", true);
                                                    startActivity(intent);
                                                } else if (applyPreDetailBean.getStatus().equals("1")) {
                                                    intent = new Intent(getActivity(), PrescriptionActivity.class);
                                                    startActivity(intent);
                                                }
                                            }
                                        } else {
                                            intent = new Intent(getActivity(), OnLineApplyActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        ToastUtil.showMessage(throwable.getMessage());
                                    }
                                });
                    }
                    break;
                case R.id.homeInterpretationTest:
                    Navigate.push(getActivity(), FReportAnalyseFragment.class);
                    break;
                case R.id.homeButtonDetection:
                    Navigate.push(getActivity(), CheckListFragment.class);
                    break;
                case R.id.homeRemoteConsultation:
                    Navigate.push(getActivity(), OtherFuncFragment.class);
                    break;
                case R.id.homeMyService:
                    // Opens the order list with status extra 1.
                    intent = new Intent(getActivity(), OrderListActivity.class).putExtra("status", 1);
                    startActivity(intent);

                    break;
                case R.id.more_information:
                    intent = new Intent(getActivity(), MoreInformationActivity.class);
                    startActivity(intent);
                    break;

            }
        }


    }

    //城市定位
    private void updateLocateState(LocateState state, String data) {
        CityHelp.setLocateState(state, data);
        homeLocation.setText(CityHelp.getCity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A city pick only changes the label when the result carries a non-empty "data" string;
        // unlike updateLocateState, it does not store the choice in CityHelp.
        if (requestCode == REQUEST_CHOOSE_CITY) {
            if (data != null && data.hasExtra("data")) {
                String city = data.getStringExtra("data");
                if (!TextUtils.isEmpty(city))
                    homeLocation.setText(city);
            }
        } else if (requestCode == 500) {
            // Only a RESULT_OK with data passes the scanned text on, tagged as coming from a
            // doctor; a cancel or any other result code is ignored.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data == null) return;
                    String order = data.getStringExtra("data");
                    QrCodeHandler.handlerQrCode(getActivity(), order, BaseType.DOCTOR, 1);
                    break;
            }
        }
    }

    //地图
    @SuppressLint("CheckResult")
    private void initLocation() {
        // This runs on every resume; once asked and denied, the permission is not asked again. A
        // permission denial or a request error both mark the location as failed.
        boolean granted = getActivity().getPackageManager().checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (!granted && locationRequested) {
            return;
        }
        locationRequested = true;
        new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION).
                subscribe(
                        aBoolean -> {
                            if (aBoolean) {
                                LocationHelper.init(getActivity(), aMapLocation -> {
                                    // An error code of 0 counts as a successful fix; the city name
                                    // then has every occurrence of the given character removed
                                    // before it is stored and shown.
                                    if (aMapLocation.getErrorCode() == 0) {
                                        updateLocateState(LocateState.SUCCESS, aMapLocation.getCity().replace("市", ""));
                                    } else {
                                        updateLocateState(LocateState.FAILED, null);
                                        Log.d("CityActivity", "accept() called with: aBoolean = [" + aMapLocation + "]");
                                    }
                                });
                            } else {
                                updateLocateState(LocateState.FAILED, null);
                            }
                        }, throwable -> {
                            updateLocateState(LocateState.FAILED, null);
                        });

    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData() {
        ApiHelper.INSTANCE.getBannerPage(BannerPositionType.DOCTOR_BANNER).subscribe(banners -> {
            mBanner.clear();
            for (int i = 0; i < banners.size(); i++) {
                mBanner.add(banners.get(i).imageUrl);
            }
            homeBanner.setImages(mBanner).setImageLoader(new GlideImageLoader()).start();
            // The listener reads the banners list captured from this response, so a click's
            // position maps to the same entry whose image produced that slide.
            homeBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (banners.get(position).linkUrl != null && banners.get(position).linkUrl.startsWith("http")) {
                        Intent intent = new Intent(getContext(), HomeWebActivity.class);
                        intent.putExtra("url", banners.get(position).linkUrl);
                        intent.putExtra("title", banners.get(position).title);
                        startActivity(intent);
                    }
                }
            });


        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; unregistering here rather than on view
        // teardown keeps events arriving for as long as the fragment instance lives.
        EventBusUtils.unregister(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onStart() {
        // Refreshes the analysis badge each time the fragment becomes visible: a count of 0 hides
        // it, and any other count shows it without displaying the number.
        super.onStart();
        DoctorApiHelper.INSTANCE.getNoAnaylyseCount().subscribe(
                new Consumer<NoAnalyseCountEntity>() {
                    @Override
                    public void accept(NoAnalyseCountEntity noAnalyseCountEntity) {
                        analyserUnReadNumber.setVisibility(noAnalyseCountEntity.getNum() == 0 ? View.GONE : View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
        );
    }

    /**
     * Delivered on the main thread, so the badge views can be updated directly. The three order
     * notifications only recheck the service badge, a successful prescription review rechecks both
     * badges, and all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(DoctorInfoEvent event) {
        switch (event) {
            case BUY_SERVICE_PACKAGE_NOTIFY_DOCTOR:
            case BUY_SINGLE_NOTIFY_DOCTOR:
            case ONE_CONSULTATION_NOTIFY_DOCTOR:
                serviceUnReadNumber.setVisibility(NewOrderUtil.queryAll().size() != 0 ? View.VISIBLE : View.GONE);
                break;
            case PRESCRIPTION_REVIEW_SUCCESS_TO_REQUEST:
                getOrderList();
                break;
        }
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen: location is retried under the locationRequested
        // rule, then banners, both local badges and the server open status are reloaded.
        super.onResume();
        initLocation();
        initData();
        getOrderList();
        getServOpenStatus();
    }

    /**
     * Shows each badge only when its query returns at least one entry. The request-order list
     * drives unreadNumber and the new-order list drives serviceUnReadNumber, and neither call
     * touches the network.
     */
    private void getOrderList() {
        if (new OrderDaoUtils(getActivity()).getRequestOrderList().size() != 0) {
            unreadNumber.setVisibility(View.VISIBLE);
        } else {
            unreadNumber.setVisibility(View.GONE);
        }

        if (NewOrderUtil.queryAll().size() != 0) {
            serviceUnReadNumber.setVisibility(View.VISIBLE);
        } else {
            serviceUnReadNumber.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    private void getHealthDeatlis() {
        CommonApiHelper.getHealthNews(2).subscribe(healthEntities -> {
            HealthAdapter healthAdapter = new HealthAdapter(getContext(), healthEntities);
            homeListView.setLayoutManager(new LinearLayoutManager(getContext()));
            homeListView.setAdapter(healthAdapter);
            // Inflates the footer against the list so its layout parameters resolve, but with
            // attachToRoot false so the adapter, not the inflater, adds it.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_so_login, homeListView, false);
            healthAdapter.addFooterView(inflate);

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }
}
