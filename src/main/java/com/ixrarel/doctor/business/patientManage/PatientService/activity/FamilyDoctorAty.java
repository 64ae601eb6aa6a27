/*
 * Shows a paged list of doctor studios for a family-doctor service package, filtered by hospital,
 * department, disease, a province label and search text. onCreate reads launch extras into the
 * filter fields, builds both adapters, then requests the first page, the doctor's province and the
 * hot-department grid. Filter changes come back from picker screens, the department grid, the
 * search box or pull-to-refresh, and each one resets pageIndex to 0 and calls getData. Scrolling
 * to the end calls loadmore for the next page. Both loaders check the shared requestSeq so that
 * out-of-date responses are dropped.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.base.entity.BaseEntity;
import com.norravex.business.city.CityActivity;
import com.norravex.entity.DictionaryEntity;
import com.norravex.entity.DoctorStudioBean;
import com.norravex.entity.ServicePacketTypeFragmentEntity;
import com.norravex.entity.StudioBean;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.KeyBoardUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.MyUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.EllipsizingTextView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.HomeAllServiceEntity;
import com.ixrarel.doctor.bean.ProviceBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.HosipitalActivity2;
import com.ixrarel.doctor.business.patientManage.PackageDetailAty2;
import com.ixrarel.doctor.business.patientManage.adapter.PrivateDoctorBzAdapter;
import com.ixrarel.doctor.business.patientManage.adapter.PrivateDoctorListAdapter;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.widget.SuperSwipeRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 家庭医生服务包
 */
@Route(path = "/user/home/family_doctor")
public class FamilyDoctorAty extends BaseActivity {

    @BindView(R.id.rv_bz)
    RecyclerView rvBz;
    @BindView(R.id.tv_package_detal)
    TextView tvPackageDetal;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.userSwipe)
    SuperSwipeRefreshLayout userSwipe;
    @BindView(R.id.rl_ks)
    RelativeLayout rlKs;
    @BindView(R.id.rl_bz)
    RelativeLayout rlBz;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_search_view)
    EditTextSearch editTextSearch;
    @BindView(R.id.img_back)
    ImageView leftIcon;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.tv_addr)
    EllipsizingTextView tvAddr;
    @BindView(R.id.tv_bz)
    EllipsizingTextView tvBz;
    @BindView(R.id.tv_hospital)
    EllipsizingTextView tvHospital;
    @BindView(R.id.tv_ks)
    EllipsizingTextView tvKs;
    @BindView(R.id.tv_title_right)
    TextView tv_right;

    /**
     * Ids of the studios currently selected in the list, taken from the keys of the adapter's
     * selection map. The recommend button sends them on. The array is empty until the first
     * selection.
     */
    Long[] serverids = new Long[0];

    /**
     * Each picker is opened for a result with the other current filter ids and "0" for the field
     * being chosen. Request codes 101, 102 and 103 match the branches in onActivityResult.
     */
    @OnClick({R.id.img_back, R.id.rl_hospital, R.id.rl_addr, R.id.rl_ks, R.id.rl_bz, 2131299986, R.id.btn_tuijian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tuijian:
                // fastClick stops a quick second tap from opening the recommend flow twice.
                if (fastClick()){
                    return;
                }
                DataHelepr.goRecommendService(getActivity(),4,serverids);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_hospital:
                Intent intent = new Intent(getActivity(), HosipitalActivity2.class);
                intent.putExtra("hospitalId", "0");
                intent.putExtra("departmentId", currentSectionId + "");
                intent.putExtra("dieaseId", currentDiseaselId + "");
                // proviceBean stays null until getDoctocArea succeeds, so an early tap passes a
                // null province name.
                intent.putExtra("cityname", proviceBean != null ? proviceBean.getProvinceName() : null);
                intent.putExtra("type", 0);
                intent.putExtra("isExpertTeamServerPackge", true);
                startActivityForResult(intent, 101);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.rl_ks:
                Intent intent_ks = new Intent(getActivity(), HosipitalActivity2.class);
                intent_ks.putExtra("hospitalId", currentHospitalId + "");
                intent_ks.putExtra("departmentId", "0");
                intent_ks.putExtra("dieaseId", currentDiseaselId + "");
                intent_ks.putExtra("type", 1);
                startActivityForResult(intent_ks, 102);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.rl_bz:
                Intent intent_bz = new Intent(getActivity(), HosipitalActivity2.class);
                intent_bz.putExtra("hospitalId", currentHospitalId + "");
                intent_bz.putExtra("departmentId", currentSectionId + "");
                intent_bz.putExtra("dieaseId", "0");
                intent_bz.putExtra("type", 2);
                startActivityForResult(intent_bz, 103);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.rl_addr:
                Intent intent_city = new Intent(getActivity(), CityActivity.class);
                intent_city.putExtra("name", proviceBean != null ? proviceBean.getProvinceName() : null);
                startActivityForResult(intent_city, REQUEST_CHOOSE_CITY);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
        }
    }

    /**
     * Backing list for the department grid. getHotDepartmentByServiceType replaces the whole list
     * rather than adding to it.
     */
    private List<PrivateDoctorBzAdapter.HomeMineItemBean> list_bz = new ArrayList<>();

    PrivateDoctorListAdapter ListAdapter;
    View foot;
    private List<StudioBean> data = new ArrayList<>();
    /**
     * Zero-based page number sent with list requests. Every filter change or refresh sets it back
     * to 0, and only the load-more listener increases it.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Request generation counter. getData increments it, and callbacks whose captured value no
     * longer matches return early.
     */
    private int requestSeq = 0;
    /**
     * Filter ids sent with every list request. A picker receives "0" for the field it is choosing.
     * currentHospitalId 0 also makes getHospitalData do nothing.
     */
    private long currentHospitalId = 0;
    private long currentSectionId = 0;
    private String mCurrentSearchText = "";
    /**
     * Starts at 22 and is sent unchanged with each list request unless onActivityResult resets it.
     */
    private long currentDiseaselId = 22;

    /**
     * Equals 1, which keeps the city request apart from codes 101 to 103 in onActivityResult.
     */
    private final int REQUEST_CHOOSE_CITY = 0x01;
    private StudioBean mStudioData;

    /**
     * initView must run before getData, because the first request reads the search text, tvAddr
     * and the hospital and department ids that initView sets from the launch extras. initAdapter
     * must also run first, since the response callbacks use ListAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initAdapter();
        getData();
        getDoctocArea();
        getHotDepartmentByServiceType();
    }

    private void initAdapter() {
        // Four-column grid of hot departments. Taps go to onKsItemClick.
        rvBz.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        bzAdapter = new PrivateDoctorBzAdapter(getActivity(), list_bz);
        bzAdapter.setOnItemClick(onKsItemClick);
        rvBz.setAdapter(bzAdapter);

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ListAdapter = new PrivateDoctorListAdapter(getActivity(), data);
        ListAdapter.setType(1);
        // A single entry opens the package detail with the bean's own ids. A grouped entry uses
        // the nested studio at the given position. couponId and doctorId from the launch intent
        // are passed through in both cases.
        ListAdapter.setOnItem(new PrivateDoctorListAdapter.OnItem() {
            @Override
            public void OnItemClick(StudioBean bean, boolean isSingle, int position) {
                Intent intent = new Intent(getActivity(), PackageDetailAty2.class);
                intent.putExtra("couponId", couponId);
                intent.putExtra("doctorId", doctorId);
                if (isSingle) {
                    intent.putExtra("HospitalId", bean.getHospitalId());
                    intent.putExtra("StudioId", bean.getStudioId());
                    intent.putExtra("DoctorId", bean.getDoctorId());
                    intent.putExtra("DiseaseId", bean.getDiseaseId());
                } else {
                    intent.putExtra("HospitalId", bean.getStudioBeans().get(position).getHospitalId());
                    intent.putExtra("StudioId", bean.getStudioBeans().get(position).getStudioId());
                    intent.putExtra("DoctorId", bean.getStudioBeans().get(position).getDoctorId());
                    intent.putExtra("DiseaseId", bean.getStudioBeans().get(position).getDiseaseId());
                }

                startActivity(intent);

            }

            @Override
            public void loadMore(StudioBean item, int position) {
                if (!item.isLoarMore()) {
                    if (MyUtil.isEmpty(item.getStudioBeans())) {
                        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getDoctorStudioByDisease(item.getDoctorId() + "", item.getDiseaseId() + ""), new HttpConnection.NetWorkCall() {
                            @Override
                            public void Faill(String message, String code) {
                                ToastUtil.showMessage(message);
                            }

                            @Override
                            public void OnResponse(BaseHttpBean bean, String message) {
                                List<DoctorStudioBean> list = bean.getList(DoctorStudioBean.class);
                                item.setStudioBeans(list);
                                // The flip happens only inside the response, so a failed request
                                // leaves the entry collapsed and shows the message.
                                item.setLoarMore(!item.isLoarMore());
                                ListAdapter.setData(position, item);
                                ListAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        item.setLoarMore(!item.isLoarMore());
                        ListAdapter.notifyDataSetChanged();
                    }
                } else {
                    item.setLoarMore(!item.isLoarMore());
                    ListAdapter.notifyDataSetChanged();
                }


            }
        });
        ListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is increased before loadmore so the request asks for the next page.
                // loadmore sets it back if the request fails.
                pageIndex++;
                loadmore();
            }
        }, rvList);
        rvList.setAdapter(ListAdapter);
        ListAdapter.setOnSelectListener(new PrivateDoctorListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Map<Long, StudioBean> map) {

                // Replaces the selection with the map's current keys instead of merging, so
                // deselected ids drop out.
                serverids = map.keySet().toArray(new Long[map.size()]);

            }
        });
    }

    /**
     * An empty response still gets the appended entry. Failures are ignored, so the grid stays as
     * it was.
     */
    private void getHotDepartmentByServiceType() {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getHotDepartmentByServiceType(13), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(BaseHttpBean bean, String message) {
                list_bz = bean.getList(PrivateDoctorBzAdapter.HomeMineItemBean.class);
                // The appended entry has id 0, which onKsItemClick treats as "open the full
                // department picker" instead of a direct filter.
                list_bz.add(new PrivateDoctorBzAdapter.HomeMineItemBean(0, "其他科室", R.mipmap.ic_pd_other));
                bzAdapter.setNewData(list_bz);
                bzAdapter.notifyDataSetChanged();
            }

            @Override
            public void Faill(String message, String code) { }
        });
    }


    private long couponId;
    private long doctorId;

    /**
     * doctorId and couponId default to 0 when the launch intent lacks them. Both are only passed
     * on to the package detail screen.
     */
    private void initView() {
        tv_right.setVisibility(View.GONE);
        doctorId = getIntent().getLongExtra("doctorId",0);
        couponId = getIntent().getLongExtra("couponId",0);

        // Inflated with no parent and kept for reuse as the empty-result footer in getData.
        foot = LayoutInflater.from(getActivity()).inflate(R.layout.foot_list_no_content, null);
        editTextSearch.getEtSearch().setHint("医院、医生、科室");
        mStudioData = getIntent().getParcelableExtra("data");
        tv_right.setVisibility(View.GONE);
        // Default province text, used as the city parameter of list requests until getDoctocArea
        // or the city picker replaces it.
        tvAddr.setText("四川省");
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0).
            // Otherwise a downward drag with the header collapsed would start a refresh.
            if (verticalOffset >= 0) {
                userSwipe.setEnabled(true);
            } else {
                userSwipe.setEnabled(false);
            }
        });
        userSwipe.setOnRefreshListener(() -> {
            // The swipe spinner is turned on and straight off. The progress dialog in getData
            // shows the loading state instead.
            userSwipe.setRefreshing(true);
            userSwipe.setRefreshing(false);
            pageIndex = 0;
            getData();
        });

        titleName.setText("家庭医生服务包");
        editTextSearch.getEtSearch().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBoardUtils.closeKeybord(editTextSearch.getEtSearch(), getActivity());
                hideInput();
                pageIndex = 0;
                getData();
            }
            // Returning false leaves the IME's default handling of the action in place.
            return false;
        });

        // When a studio was passed in, its hospital and department ids become the starting filters
        // and all three labels are shown highlighted. The disease id stays at its initial value.
        mStudioData = getIntent().getParcelableExtra("data");
        if (mStudioData != null) {
            currentHospitalId = mStudioData.getHospitalId();
            currentSectionId = mStudioData.getDepartmentId();
            setCheckText(tvHospital, mStudioData.getHospitalName(), true);
            setCheckText(tvKs, mStudioData.getDepartmentName(), true);
            setCheckText(tvBz, mStudioData.getDiseaseName(), true);
        } else {
            currentHospitalId = 0;
        }
        editTextSearch.setOnClickListener(new EditTextSearch.OnClickListener() {

            @Override
            public void search(EditText editText, String content) {
                KeyBoardUtils.closeKeybord(editTextSearch.getEtSearch(), getActivity());
                pageIndex = 0;
                getData();
            }
        });
    }


    /**
     * zt true colors the label with the app's main color to mark an active filter. false uses gray
     * #666666 for the default "all" state.
     */
    private void setCheckText(TextView tv, String tag, boolean zt) {
        tv.setText(tag);
        if (zt) {
            tv.setTextColor(getResources().getColor(R.color.color_app_main));
        } else {
            tv.setTextColor(Color.parseColor("#666666"));
        }

    }

    PrivateDoctorBzAdapter bzAdapter;

    private PrivateDoctorBzAdapter.OnItemClick onKsItemClick = new PrivateDoctorBzAdapter.OnItemClick() {
        @Override
        public void OnItem(PrivateDoctorBzAdapter.HomeMineItemBean data) {
            // Id 0 is the appended catch-all entry. It opens the same department picker as rl_ks
            // with request code 102. Any other id is applied directly and the first page is
            // reloaded.
            if (data.getId() == 0) {
                Intent intent_ks = new Intent(getActivity(), HosipitalActivity2.class);
                intent_ks.putExtra("hospitalId", currentHospitalId + "");
                intent_ks.putExtra("departmentId", "0");
                intent_ks.putExtra("dieaseId", currentDiseaselId + "");
                intent_ks.putExtra("type", 1);
                startActivityForResult(intent_ks, 102);
                overridePendingTransition(R.anim.activity_open, 0);
            } else {
                tvKs.setTextColor(getResources().getColor(R.color.color_app_main));
                tvKs.setText(data.getName());
                currentSectionId = data.getId();
                pageIndex = 0;
                getData();
            }
        }
    };

    ProviceBean proviceBean;

    /**
     * Loads the doctor's province over RxJava. On success it stores proviceBean, which the pickers
     * receive, and shows its name in tvAddr. Errors are swallowed, so the default label stays. The
     * Disposable is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private void getDoctocArea() {
        DoctorApiHelper.INSTANCE.getDoctorPrivice().subscribe(new Consumer<BaseEntity<ProviceBean>>() {
            @Override
            public void accept(BaseEntity<ProviceBean> proviceBeanBaseEntity) throws Exception {
                if (proviceBeanBaseEntity.isSuccess()) {
                    proviceBean = proviceBeanBaseEntity.getObject();
                    tvAddr.setText(proviceBean.getProvinceName());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @SuppressLint("CheckResult")
    private void getHospitalData() {
        if (currentHospitalId != 0) {
            HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getAllWdStudioCondition("", currentHospitalId, currentSectionId, 0L), new HttpConnection.NetWorkCall() {
                @Override
                public void Faill(String message, String code) {
                    ToastUtil.showMessage(message);
                }

                @Override
                public void OnResponse(BaseHttpBean bean, String message) {
                    ServicePacketTypeFragmentEntity model = bean.getModel(ServicePacketTypeFragmentEntity.class);
                    if (model != null && model.getHospitalList() != null && model.getHospitalList().size() != 0) {
                        setCheckText(tvHospital, ((DictionaryEntity) model.getHospitalList().get(0)).name, true);
                    }
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    private void getData() {
        ProgressDialogUtil.showProgressDialog(this);
        mCurrentSearchText = editTextSearch.getEtSearch().getText().toString().trim();
        Log.w("tagtesthhh", "他的id" + currentHospitalId);
        final int seq = ++requestSeq;
        final int page = pageIndex;
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getAllStudioBeanListCity(mCurrentSearchText, pageIndex, pageSize, currentHospitalId, currentSectionId, currentDiseaselId, tvAddr.getText().toString()), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String message, String code) {
                // The dialog is closed before the seq check so it is dismissed even for a response
                // that is ignored.
                ProgressDialogUtil.closeProgressDialog();
                if (seq != requestSeq) return;
                ListAdapter.loadMoreFail();
                ToastUtil.showMessage(message);
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String message) {
                ProgressDialogUtil.closeProgressDialog();
                if (seq != requestSeq) return;
                HomeAllServiceEntity model = bean.getModel(HomeAllServiceEntity.class);

                // A non-empty page 0 replaces the list and removes the empty footer. A later page
                // is appended. An empty result calls loadMoreEnd to stop further paging, and on
                // page 0 it clears the list and shows the footer.
                if (!model.getWdStudioList().isEmpty()) {
                    ListAdapter.loadMoreComplete();
                    if (page == 0) {
                        ListAdapter.removeFooterView(foot);
                        data.clear();
                        ListAdapter.setNewData(model.getWdStudioList());
                    } else {
                        ListAdapter.addData(model.getWdStudioList());
                    }
                    ListAdapter.notifyDataSetChanged();
                } else {

                    ListAdapter.loadMoreEnd();
                    if (page == 0) {
                        ListAdapter.setNewData(new ArrayList<>());
                        // The footer is removed before it is added so repeated empty results never
                        // attach it twice.
                        ListAdapter.removeFooterView(foot);
                        ListAdapter.addFooterView(foot);
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void loadmore() {
        mCurrentSearchText = editTextSearch.getEtSearch().getText().toString().trim();
        final int seq = requestSeq;
        final int page = pageIndex;
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getAllStudioBeanListCity(mCurrentSearchText, pageIndex, pageSize, currentHospitalId, currentSectionId, currentDiseaselId, tvAddr.getText().toString()), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String message, String code) {
                if (seq != requestSeq) return;
                ToastUtil.showMessage(message);
                // Rolls the page back on failure. Example: page 2 fails, pageIndex becomes 1, and
                // the next load-more raises it to 2 again.
                pageIndex = page - 1;
                ListAdapter.loadMoreFail();
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String message) {
                if (seq != requestSeq) return;
                HomeAllServiceEntity model = bean.getModel(HomeAllServiceEntity.class);

                // The empty branch calls loadMoreEnd so the adapter stops asking for pages. The
                // page-0 check inside it calls the same method again.
                if (!model.getWdStudioList().isEmpty()) {
                    ListAdapter.loadMoreComplete();
                    if (page == 0) {
                        data.clear();
                        data = model.getWdStudioList();
                        ListAdapter.setNewData(model.getWdStudioList());
                    } else {
                        data.addAll(model.getWdStudioList());
                        ListAdapter.addData(model.getWdStudioList());
                    }
                    ListAdapter.notifyDataSetChanged();
                } else {
                    ListAdapter.loadMoreEnd();
                    if (page == 0) {
                        ListAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                currentHospitalId = Long.parseLong(data.getStringExtra("value"));
                tvHospital.setText(data.getStringExtra("name"));
                if (data.getStringExtra("name").equals("全部医院")) {
                    tvHospital.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvHospital.setTextColor(getResources().getColor(R.color.color_app_main));
                }

            } else if (requestCode == 102) {
                currentSectionId = Long.parseLong(data.getStringExtra("value"));//科室
                tvKs.setText((data.getStringExtra("name")));
                if (data.getStringExtra("name").equals("全部科室")) {
                    tvKs.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvKs.setTextColor(getResources().getColor(R.color.color_app_main));
                }
            } else if (requestCode == REQUEST_CHOOSE_CITY) {
                // The city result arrives in the "data" extra. An empty name or "全国" shows "全国" in
                // gray, and any other name is highlighted and then sent as the city in list
                // requests.
                if (data != null && data.getStringExtra("data") != null) {
                    String name = data.getStringExtra("data");
                    if (TextUtils.isEmpty(name) || name.equals("全国")) {
                        tvAddr.setText("全国");
                        tvAddr.setTextColor(Color.parseColor("#666666"));
                    } else {
                        //跳转城市列表 定位城市赋值
                        tvAddr.setText(name);
                        tvAddr.setTextColor(getResources().getColor(R.color.color_app_main));
                    }
                }
            } else {
                // Handles request code 103 and any other code. A "全部病种" label is shown in gray,
                // and any other disease name is highlighted.
                String id = data.getStringExtra("value");
                currentDiseaselId = Long.parseLong("22");//疾病
                tvBz.setText((data.getStringExtra("name")));
                if (data.getStringExtra("name").equals("全部病种")) {
                    tvBz.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvBz.setTextColor(getResources().getColor(R.color.color_app_main));
                }
            }
            // Every accepted result reloads from the first page with the updated filters.
            pageIndex = 0;
            getData();
        }

    }

    @Override
    protected int ContentViewId() {
        return R.layout.aty_family_doctor;
    }

}
