/*
 * Shows a paged, searchable list of private-doctor service packages that can be narrowed by
 * hospital, department, disease, region text and free text. onCreate sets up the views and both
 * adapters, then requests the first page, the doctor's province and the hot-disease grid. The
 * filter values live in fields. Picker screens started for a result update them, and then the list
 * reloads from page 0. getData starts a new request generation by incrementing requestSeq, and
 * loadmore reuses the current one, so any reply from an older generation is dropped.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.business.city.CityActivity;
import com.norravex.entity.DictionaryEntity;
import com.norravex.entity.DiseaseTagBean;
import com.norravex.entity.DoctorStudioBean;
import com.norravex.entity.ServicePacketTypeFragmentEntity;
import com.norravex.entity.StudioBean;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.KeyBoardUtils;
import com.norravex.kits.utils.ToastUtil;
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
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One screen holds both the hot-disease grid and the package list. Taps on a package open
 * PackageDetailAty2, and the recommend button sends the selected package ids onward.
 */
public class PrivateDoctorAty extends BaseActivity {
    /**
     * Hot-disease grid items. getHotDiseaseList replaces this reference with the server list and
     * hands the new list to bzAdapter.
     */
    private List<PrivateDoctorBzAdapter.HomeMineItemBean> list_bz = new ArrayList<>();
    /**
     * Backing list given to ListAdapter when it is built. A first page in getData clears it before
     * setNewData, and loadmore's page-0 branch reassigns it to the server list.
     */
    private List<StudioBean> data = new ArrayList<>();
    PrivateDoctorListAdapter ListAdapter;
    @BindView(R.id.tv_title_right)
    TextView tv_right;
    @BindView(R.id.rv_bz)
    RecyclerView rvBz;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.rl_ks)
    RelativeLayout rlKs;
    @BindView(R.id.tv_ks)
    EllipsizingTextView tvKs;
    @BindView(R.id.tv_bz)
    EllipsizingTextView tvBz;
    @BindView(R.id.et_search_view)
    EditTextSearch editTextSearch;
    @BindView(R.id.img_back)
    ImageView leftIcon;
    @BindView(R.id.userSwipe)
    SwipeRefreshLayout userSwipe;
    @BindView(R.id.tv_hospital)
    EllipsizingTextView tvHospital;
    @BindView(R.id.view_ks)
    View viewKs;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;
    @BindView(R.id.tv_package_detal)
    TextView tvPackageDetal;



    PrivateDoctorBzAdapter bzAdapter;

    /**
     * Zero-based page number. Search, refresh, filter changes and result pickers reset it to 0.
     * The load-more listener increments it, and a failed loadmore rolls it back.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Request generation counter. Example: getData runs with seq 1, then the user searches again
     * and seq becomes 2. When the reply for seq 1 arrives, 1 != 2, so its callback returns without
     * touching the list.
     */
    private int requestSeq = 0;
    /**
     * The hospital filter is 0 until chosen. The pickers pass "0" to mean all hospitals, and
     * getHospitalData returns early on 0.
     */
    private long currentHospitalId = 0;
    private long currentSectionId = 0;
    private String mCurrentSearchText = "";
    private long currentDiseaselId = 0;
    private long doctorId;
    private long couponId;
    private DiseaseTagBean disease;
    private StudioBean mStudioData;

    /**
     * Request code for the city picker. The other pickers use literal codes 101, 102 and 103, and
     * onActivityResult's final else branch handles 103 and any other code.
     */
    private final int REQUEST_CHOOSE_CITY = 1;



    @BindView(R.id.rl_bz)
    RelativeLayout rlBz;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_addr)
    EllipsizingTextView tvAddr;

    /**
     * Stays null until getDoctocArea succeeds, which is why the click handlers check it before
     * reading the province name.
     */
    ProviceBean proviceBean;

    @Override
    protected int ContentViewId() {
        return R.layout.aty_private_doctor;
    }

    /**
     * "No content" footer shown under an empty first page. getData removes it before adding it, so
     * repeated empty reloads do not stack copies.
     */
    View foot;

    /*
     * @Description 初始话数据
     */
    private void initView() {
        // doctorId and couponId are only forwarded to the package detail screen. The disease extra
        // presets the disease filter, and Long.parseLong throws NumberFormatException if its
        // target id is not numeric.
        doctorId = getIntent().getLongExtra("doctorId", 0);
        couponId = getIntent().getLongExtra("couponId", 0);
        disease = getIntent().getParcelableExtra("disease");
        if (disease != null) {
            currentDiseaselId = Long.parseLong(disease.getTargetId());
            tvBz.setText(disease.getName());
            tvBz.setTextColor(getResources().getColor(R.color.color_app_main));
        }


        foot = LayoutInflater.from(getActivity())
                .inflate(R.layout.foot_list_no_content, null);
        tv_right.setVisibility(View.GONE);

        // The department row and its divider stay hidden, so currentSectionId changes only through
        // the studio extra or a 102 result.
        rlKs.setVisibility(View.GONE);
        viewKs.setVisibility(View.GONE);

        editTextSearch.getEtSearch().setHint("医院、医生、病种");
        // Default region label. getData sends tvAddr's text as the region parameter, and onCreate
        // calls getData before getDoctocArea, so the first page is requested with this default.
        tvAddr.setText("四川省");

        // A fully expanded app bar reports offset 0 and enables refresh. Any collapse gives a
        // negative offset and disables it, so pull-to-refresh works only when the header is fully
        // open.
        appbar.addOnOffsetChangedListener((layout, offset) -> {
            if(offset >= 0) {
                userSwipe.setEnabled(true);
            } else {
                userSwipe.setEnabled(false);
            }
        });
        // The swipe spinner is cleared at once; the progress dialog that getData shows is the
        // visible loading indicator.
        userSwipe.setOnRefreshListener(() -> {
            userSwipe.setRefreshing(true);
            userSwipe.setRefreshing(false);
            pageIndex = 0;
            getData();
        });

        titleName.setText("私人医生服务包");

        // The keyboard search action resets to page 0 and reloads. Returning false leaves the
        // event to the widget's default handling.
        editTextSearch.getEtSearch().setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBoardUtils.closeKeybord(editTextSearch.getEtSearch(), getActivity());
                pageIndex = 0;
                hideInput();
                getData();
            }
            return false;
        });


        // An optional studio preset supplies the hospital and department filters and highlights
        // the department and disease labels. Without it, the hospital filter is left at 0.
        mStudioData = getIntent().getParcelableExtra("data");


        if (mStudioData != null) {
            currentHospitalId = mStudioData.getHospitalId();
            currentSectionId = mStudioData.getDepartmentId();

            setCheckText(tvKs, mStudioData.getDepartmentName(), true);
            setCheckText(tvBz, mStudioData.getDiseaseName(), true);
        } else {
            currentHospitalId = 0;
        }
        // The search widget's own callback repeats the keyboard-action path: close the keyboard,
        // reset to page 0, reload.
        editTextSearch.setOnClickListener(new EditTextSearch.OnClickListener() {
            @Override
            public void search(EditText editText, String content) {
                KeyBoardUtils.closeKeybord(editTextSearch.getEtSearch(), getActivity());
                pageIndex = 0;
                hideInput();
                getData();
            }
        });

    }


    /*
     * @Description 显示套餐
     */
    @SuppressLint("CheckResult")
    private void getData() {

        // The search text is read fresh on every call. The page number is copied into page because
        // pageIndex can change before the reply arrives.
        ProgressDialogUtil.showProgressDialog(this);
        mCurrentSearchText = editTextSearch.getEtSearch().getText().toString().trim();
        final int seq = ++requestSeq;
        final int page = pageIndex;
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getAllStudioBeanListCity(mCurrentSearchText, pageIndex, pageSize, currentHospitalId, currentSectionId, currentDiseaselId, tvAddr.getText().toString()), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String message, String err) {
                // The dialog is closed before the generation check, so even a stale reply
                // dismisses it.
                ProgressDialogUtil.closeProgressDialog();
                if (seq != requestSeq) return;
                ListAdapter.loadMoreFail();
                ToastUtil.showMessage(message);

            }

            @Override
            public void OnResponse(BaseHttpBean bean, String string) {
                ProgressDialogUtil.closeProgressDialog();
                if (seq != requestSeq) return;
                HomeAllServiceEntity entity = bean.getModel(HomeAllServiceEntity.class);

                // A non-empty reply replaces the list on page 0 and appends on later pages. An
                // empty reply ends load-more, and on page 0 it clears the list and shows the empty
                // footer.
                if (!entity.getWdStudioList().isEmpty()) {
                    ListAdapter.loadMoreComplete();
                    if (page == 0) {
                        ListAdapter.removeFooterView(foot);
                        data.clear();
                        ListAdapter.setNewData(entity.getWdStudioList());
                    } else {
                        ListAdapter.addData(entity.getWdStudioList());
                    }
                    ListAdapter.notifyDataSetChanged();

                } else {
                    ListAdapter.loadMoreEnd();
                    if (page == 0) {
                        ListAdapter.setNewData(new ArrayList<>());
                        ListAdapter.removeFooterView(foot);
                        ListAdapter.addFooterView(foot);
                    }


                }
            }
        });
    }

    /**
     * Highlighted entries use the app's main color. Unhighlighted ones use grey #666666, the same
     * grey onActivityResult uses for "all" choices.
     */
    private void setCheckText(TextView textview, String text, boolean isCheck) {
        textview.setText(text);
        if (isCheck) {
            textview.setTextColor(getResources().getColor(R.color.color_app_main));
        } else {
            textview.setTextColor(Color.parseColor("#666666"));
        }
    }

    @SuppressLint("CheckResult")
    private void getDoctocArea(){
        // Fetches the doctor's province and shows its name in tvAddr. Errors are swallowed, and a
        // success triggers no reload, so the list keeps whatever region the earlier request used
        // until the next reload.
        DoctorApiHelper.INSTANCE.getDoctorPrivice()
                .subscribe(entity -> {
                    if (entity.isSuccess()){
                        proviceBean = entity.getObject();
                        tvAddr.setText(proviceBean.getProvinceName());
                    }
                }, throwable -> {

                });
    }


    @SuppressLint("CheckResult")
    private void getHospitalData() {
        // There is nothing to look up without a chosen hospital. Otherwise the first hospital in
        // the condition reply becomes the highlighted hospital label.
        if (currentHospitalId == 0) {
            return;
        }
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getAllWdStudioCondition("", currentHospitalId, currentSectionId, 0), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String message, String err) {
                ToastUtil.showMessage(message);
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String string) {
                ServicePacketTypeFragmentEntity serviceBean = bean.getModel(ServicePacketTypeFragmentEntity.class);
                if (serviceBean == null) {
                    return;
                }
                if (serviceBean.getHospitalList() != null && serviceBean.getHospitalList().size() != 0) {
                    setCheckText(tvHospital, ((DictionaryEntity) serviceBean.getHospitalList().get(0)).name, true);
                }
            }
        });
    }



    /*
     * @Description 热门病种
     */
    private void getHotDiseaseList() {
        // A failure is ignored, so the grid stays as it was.
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getHotDiseaseList(), new HttpConnection.NetWorkCall() {

            @Override
            public void OnResponse(BaseHttpBean bean, String string) {
                list_bz = bean.getList(PrivateDoctorBzAdapter.HomeMineItemBean.class);
                // Appends a synthetic "other diseases" tile with id 0. onBzItemClick treats id 0
                // as "open the full disease picker" rather than as a filter value.
                list_bz.add(new PrivateDoctorBzAdapter.HomeMineItemBean(0L, "其他病种", Integer.valueOf(R.mipmap.ic_pd_other)));
                bzAdapter.setNewData(list_bz);
                bzAdapter.notifyDataSetChanged();

            }

            @Override
            public void Faill(String message, String err) {

            }
        });
    }

    private void initAdapter() {

        // Four tiles per row.
        rvBz.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        bzAdapter = new PrivateDoctorBzAdapter(getActivity(), list_bz);
        bzAdapter.setOnItemClick(onBzItemClick);
        rvBz.setAdapter(bzAdapter);

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ListAdapter = new PrivateDoctorListAdapter(getActivity(), data);
        ListAdapter.setType(2);
        ListAdapter.setOnItem(new PrivateDoctorListAdapter.OnItem() {
            @Override
            public void OnItemClick(StudioBean bean,boolean isSingle,int position) {
                Intent intent =new Intent(getActivity(), PackageDetailAty2.class);
                intent.putExtra("couponId",couponId);
                intent.putExtra("doctorId",doctorId);
                if (isSingle){
                    intent.putExtra("HospitalId", bean.getHospitalId());
                    intent.putExtra("StudioId", bean.getStudioId());
                    intent.putExtra("DoctorId", bean.getDoctorId());
                    intent.putExtra("DiseaseId", bean.getDiseaseId());
                }else {
                    intent.putExtra("HospitalId", bean.getStudioBeans().get(position).getHospitalId());
                    intent.putExtra("StudioId", bean.getStudioBeans().get(position).getStudioId());
                    intent.putExtra("DoctorId", bean.getStudioBeans().get(position).getDoctorId());
                    intent.putExtra("DiseaseId", bean.getStudioBeans().get(position).getDiseaseId());
                }

                startActivity(intent);
            }

            @Override
            public void loadMore(StudioBean item, int position) {
                // Expanded cards collapse on tap. A collapsed card fetches its nested studios only
                // if it has none yet, and reuses the cached list afterwards.
                if (item.isLoarMore()) {
                    item.setLoarMore(!item.isLoarMore());
                    ListAdapter.notifyDataSetChanged();
                } else {
                    if (MyUtil.isEmpty(item.getStudioBeans())) {
                        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getDoctorStudioByDisease("" + item.getDoctorId(), "" + item.getDiseaseId()), new HttpConnection.NetWorkCall() {
                            @Override
                            public void Faill(String message, String err) {
                                ToastUtil.showMessage(message);
                            }

                            @Override
                            public void OnResponse(BaseHttpBean bean, String string) {
                                // The fetched list is stored on the item before the flag flips, so
                                // the expanded view has its rows when the adapter redraws.
                                List<DoctorStudioBean> studioList = bean.getList(DoctorStudioBean.class);
                                item.setStudioBeans(studioList);
                                item.setLoarMore(!item.isLoarMore());
                                ListAdapter.setData(position, item);
                                ListAdapter.notifyDataSetChanged();
                            }
                        });

                    } else {
                        item.setLoarMore(!item.isLoarMore());
                        ListAdapter.notifyDataSetChanged();

                    }

                }
            }
        });
        ListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before loadmore runs. Example: if page 2 fails, loadmore
                // sets pageIndex back to 1, so the next scroll asks for page 2 again.
                pageIndex += 1;
                loadmore();

            }
        }, rvList);
        ListAdapter.setOnSelectListener(new PrivateDoctorListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Map<Long, StudioBean> map) {
                // Copies the selected package keys; the recommend button sends this array.
                serverids = map.keySet().toArray(new Long[map.size()]);
            }

        });
        rvList.setAdapter(ListAdapter);

    }

    /**
     * Tapping a named disease tile filters by it and reloads page 0. The id-0 tile opens the
     * disease picker exactly as the rl_bz row does.
     */
    PrivateDoctorBzAdapter.OnItemClick onBzItemClick = new PrivateDoctorBzAdapter.OnItemClick() {
        @Override
        public void OnItem(PrivateDoctorBzAdapter.HomeMineItemBean bean) {
            if (bean.getId() == 0) {
                Intent intentHos = new Intent(getActivity(), HosipitalActivity2.class);
                intentHos.putExtra("hospitalId", "" + currentHospitalId);
                intentHos.putExtra("departmentId", "" + currentSectionId);
                intentHos.putExtra("dieaseId", "0");
                intentHos.putExtra("type", 2);
                startActivityForResult(intentHos, 103);
                overridePendingTransition(R.anim.activity_open, 0);
            } else {
                tvBz.setTextColor(getResources().getColor(R.color.color_app_main));
                tvBz.setText(bean.getName());
                pageIndex = 0;
                currentDiseaselId = bean.getId();
                getData();
            }

        }
    };
    /**
     * Stays empty until the list adapter reports a selection.
     */
    Long[] serverids = {};

    @OnClick({R.id.img_back, R.id.rl_addr, R.id.rl_hospital, R.id.rl_ks, R.id.rl_bz, R.id.tv_package_detal, R.id.btn_tuijian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_hospital:
                Intent intentHos = new Intent(getActivity(), HosipitalActivity2.class);
                intentHos.putExtra("hospitalId", "0");//传0则为查看全部医院
                intentHos.putExtra("cityname", proviceBean != null ? proviceBean.getProvinceName() : null);
                intentHos.putExtra("departmentId", "" + currentSectionId);
                intentHos.putExtra("dieaseId", "" + currentDiseaselId);
                intentHos.putExtra("type", 0);
                intentHos.putExtra("isExpertTeamServerPackge", true);
                startActivityForResult(intentHos, 101);
                overridePendingTransition(R.anim.activity_open, 0);

                break;
            case R.id.rl_ks:
                Intent intentKs = new Intent(getActivity(), HosipitalActivity2.class);
                intentKs.putExtra("hospitalId", "" + currentHospitalId);//传0则为查看全部医院
                intentKs.putExtra("departmentId", "0");
                intentKs.putExtra("dieaseId", "" + currentDiseaselId);
                intentKs.putExtra("type", 1);
                startActivityForResult(intentKs, 102);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.rl_bz:
                Intent intentHos1 = new Intent(getActivity(), HosipitalActivity2.class);
                intentHos1.putExtra("hospitalId", "" + currentHospitalId);//传0则为查看全部医院
                intentHos1.putExtra("departmentId", "" + currentSectionId);
                intentHos1.putExtra("dieaseId", "0");
                intentHos1.putExtra("type", 2);
                startActivityForResult(intentHos1, 103);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.rl_addr:
                Intent intent = new Intent(getActivity(), CityActivity.class);
                intent.putExtra("name", proviceBean != null ? proviceBean.getProvinceName() : null);
                startActivityForResult(intent, REQUEST_CHOOSE_CITY);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case  R.id.btn_tuijian:
                // Ignores rapid repeat taps so one press sends a single recommendation.
                if (fastClick())
                    return;
                DataHelepr.goRecommendService(this,4,serverids);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initAdapter must run before getData and getHotDiseaseList, because their callbacks use
        // ListAdapter and bzAdapter.
        super.onCreate(savedInstanceState);
        initView();
        initAdapter();
        getData();
        getDoctocArea();
        getHotDiseaseList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing and trigger no reload. Any
        // other successful result reloads from page 0 with the updated filters.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                // The picker returns the id as a string. Example: value "0" with name "全部医院" sets
                // the filter to 0 and greys the label, while any other name is highlighted.
                currentHospitalId = Long.parseLong(data.getStringExtra("value"));
                tvHospital.setText(data.getStringExtra("name"));
                if (data.getStringExtra("name").equals("全部医院")) {
                    tvHospital.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvHospital.setTextColor(getResources().getColor(R.color.color_app_main));
                }

            } else if (requestCode == 102) {
                currentSectionId = Long.parseLong(data.getStringExtra("value"));
                tvKs.setText(data.getStringExtra("name"));
                if (data.getStringExtra("name").equals("全部科室")) {
                    tvKs.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvKs.setTextColor(getResources().getColor(R.color.color_app_main));
                }
            } else if (requestCode == REQUEST_CHOOSE_CITY) {
                // A missing city is ignored, though the reload still follows. An empty name or
                // "全国" shows "全国" in grey.
                if (data != null && data.getStringExtra("data") != null) {
                    String city = data.getStringExtra("data");
                    if (!TextUtils.isEmpty(city) && !city.equals("全国")) {
                        tvAddr.setText(city);
                        tvAddr.setTextColor(getResources().getColor(R.color.color_app_main));
                    }else {
                        tvAddr.setText("全国");
                        tvAddr.setTextColor(Color.parseColor("#666666"));
                    }
                }

            } else {
                // This branch handles request code 103 and any other code not matched above.
                currentDiseaselId = Long.parseLong(data.getStringExtra("value"));
                tvBz.setText(data.getStringExtra("name"));
                if (data.getStringExtra("name").equals("全部病种")) {
                    tvBz.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvBz.setTextColor(getResources().getColor(R.color.color_app_main));
                }
            }
            pageIndex = 0;
            getData();
        }

    }

    @SuppressLint("CheckResult")
    private void loadmore() {
        mCurrentSearchText = editTextSearch.getEtSearch().getText().toString().trim();
        final int seq = requestSeq;
        final int page = pageIndex;
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getAllStudioBeanListCity(mCurrentSearchText, pageIndex, pageSize, currentHospitalId, currentSectionId, currentDiseaselId, tvAddr.getText().toString()), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String message, String err) {
                if (seq != requestSeq) return;
                // Rolls the page back so a retry requests the same page again.
                pageIndex = page - 1;
                ToastUtil.showMessage(message);
                ListAdapter.loadMoreFail();
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String string) {
                if (seq != requestSeq) return;
                HomeAllServiceEntity entity = bean.getModel(HomeAllServiceEntity.class);
                if (!entity.getWdStudioList().isEmpty()) {
                    ListAdapter.loadMoreComplete();
                    // Later pages are appended to both data and the adapter. An empty reply ends
                    // load-more.
                    if (page == 0) {
                        data.clear();
                        data = entity.getWdStudioList();
                        ListAdapter.setNewData(entity.getWdStudioList());
                    } else {
                        data.addAll(entity.getWdStudioList());
                        ListAdapter.addData(entity.getWdStudioList());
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

}
