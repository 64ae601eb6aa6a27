/*
 * Lets the user pick one entry from a list of hospitals, departments or diseases, chosen by the
 * "type" extra, and hands the choice back to the caller as a result. onCreate reads the caller's
 * extras and then calls initRecycleView, which fills the shared mdata list from one of two
 * sources: the branches in the passed HhcDetailBean (serviceType 6), or a network request picked
 * by serviceType. loadDataLater then binds mdata to the main list. Typing in the search box calls
 * fitlerData, which shows matching rows in a second list and leaves mdata whole. A tap in either
 * list goes through pick, which sets the result extras and finishes.
 */
package com.ixrarel.doctor.business.patientManage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norravex.base.activity.BaseActivity;
import com.norravex.business.adapters.HostpitalAdapter;
import com.norravex.entity.DictionaryEntity;
import com.norravex.entity.ServicePacketTypeFragmentEntity;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.KeyBoardUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.HhcDetailBean;
import com.ixrarel.doctor.http.NetAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class HosipitalActivity2 extends BaseActivity {

    FrameLayout studioSearchContainer;
    RelativeLayout rlTitle;
    ImageView imgIcon;
    EditText mEtSearch;
    ImageView mImgClean;
    TextView mTvCancel;
    TextView mTvTitle;
    RecyclerView mRecyclerView;
    RecyclerView my_recycleView1;
    RelativeLayout mLlRecycle;
    RelativeLayout mRlEmpty;
    ImageView leftIcon;
    HhcDetailBean beanDetail;
    /**
     * mAdapter always shows the full mdata in mRecyclerView, and mAdapter1 shows search matches in
     * my_recycleView1; each is created on first use and refreshed with setNewData afterwards.
     */
    private HostpitalAdapter mAdapter, mAdapter1;
    /**
     * These three ids come from the caller and are sent as request parameters. A missing extra
     * leaves 0.
     */
    private long currentHospitalId = 0;
    private long currentSectionId = 0;
    private long currentDiseaselId = 0;
    private String mSearchText = "";
    /**
     * Holds the full list for the current screen; it is refilled with clear plus addAll rather
     * than reassigned, and fitlerData searches it.
     */
    private ArrayList<DictionaryEntity> mdata = new ArrayList<>();
    private int mType = 0; //0选择医院 1选择科室 2选择病种 3职称
    private boolean mIsExpertTeamServerPackge;
    /**
     * Picks both the data source and the shape of the result: 6 reads beanDetail, 3/4/5/7/16 parse
     * a list response, and any other value parses a model response.
     */
    private int serviceType = 0;
    /**
     * When true, the model-based lists get an extra "all" row at index 0.
     */
    private boolean couldAll = true;

    /**
     * Sent only as the request parameter for serviceType 7.
     */
    private long id;

    private String cityname = "";

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_depart_disease_layout2);
        Log.e("选择医院界面", "kk");
        // Used only by the serviceType 0 request, which is also the default request; it is null if
        // the extra is absent.
        cityname = getIntent().getStringExtra("cityname");
        mTvTitle = findViewById(R.id.tv_title);
        mTvCancel = findViewById(R.id.tv_cancel);
        mEtSearch = findViewById(R.id.studio_search);
        mImgClean = findViewById(R.id.studio_search_clear);
        studioSearchContainer = findViewById(R.id.studio_search_container);
        mRecyclerView = findViewById(R.id.my_recycleView);
        // A change duration of 0 stops the change animation from running on rows when setNewData
        // refreshes the list.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        my_recycleView1 = findViewById(R.id.my_recycleView1);
        leftIcon = findViewById(R.id.left_icon);
        leftIcon.setOnClickListener(view -> {
            KeyBoardUtils.closeKeybord(mEtSearch, getActivity());
            finish();
        });
        my_recycleView1.getItemAnimator().setChangeDuration(0);
        rlTitle = findViewById(R.id.rl_title);
        mRlEmpty = findViewById(R.id.rl_empty);
        imgIcon = findViewById(R.id.img_icon);
        mLlRecycle = findViewById(R.id.ll_recycle);
        findViewById(R.id.studio_search_clear).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.tv_cancel).setOnClickListener(view -> onViewClicked(view));
        Intent mIntent = getIntent();
        mType = mIntent.getIntExtra("type", 0);
        mIsExpertTeamServerPackge = mIntent.getBooleanExtra("isExpertTeamServerPackge", false);
        currentHospitalId = mIntent.getLongExtra("hospitalId", 0L);
        currentSectionId = mIntent.getLongExtra("departmentId", 0L);
        currentDiseaselId = mIntent.getLongExtra("dieaseId", 0L);
        serviceType = mIntent.getIntExtra("serviceType", 0);
        couldAll = mIntent.getBooleanExtra("couldAll", true);
        id = mIntent.getLongExtra("id", 0L);
        // Must be present when serviceType is 6, because initRecycleView reads its branch list
        // without a null check.
        beanDetail = (HhcDetailBean) mIntent.getSerializableExtra("hhcBean");

        // Sets the title and hint for types 0 to 3; any other type keeps the layout's own text.
        switch (mType) {
            case 0:
                mTvTitle.setText("选择医院");
                mEtSearch.setHint("输入医院名字");
                break;
            case 1:
                mTvTitle.setText("选择科室");
                mEtSearch.setHint("输入科室名字");
                break;
            case 2:
                mTvTitle.setText("选择病种");
                mEtSearch.setHint("输入病种名字");
                break;
            case 3:// 职称
                mTvTitle.setText("全部职称");
                mEtSearch.setHint("输入职称名字");
                break;

            default:
                break;
        }
        // The extras must be read before this point, because initRecycleView branches on
        // serviceType and beanDetail.
        initView();
        setListener();
    }


    /**
     * Matches rows whose name contains the text as a substring, case-sensitively, so "Ren" matches
     * "City Ren Hospital" but "ren" does not. Non-empty text shows the second list, and empty text
     * switches back to the main list.
     */
    private void fitlerData(String mSearchText) {
        List<DictionaryEntity> fData = new ArrayList<>();
        if (!TextUtils.isEmpty(mSearchText)) {
            mImgClean.setVisibility(View.VISIBLE);
            for (int i = 0; i < mdata.size(); i++) {
                if (mdata.get(i).name.contains(mSearchText)) {
                    fData.add(mdata.get(i));
                }
            }
            // When nothing matches, the whole list container is hidden. It shows again once rows
            // match or the box is emptied.
            if (fData.size() == 0) {
                mLlRecycle.setVisibility(View.GONE);
                mRlEmpty.setVisibility(View.VISIBLE);
            } else {
                mLlRecycle.setVisibility(View.VISIBLE);
                mRlEmpty.setVisibility(View.GONE);
            }
            Log.e("filtData", "filtData " + fData.size());
            // The main list is only hidden, not narrowed, so mAdapter still holds every row for
            // when the search is cleared.
            mRecyclerView.setVisibility(View.GONE);
            my_recycleView1.setVisibility(View.VISIBLE);
            if (mAdapter1 == null) {
                mAdapter1 = new HostpitalAdapter(fData, mType);
                my_recycleView1.setLayoutManager(new LinearLayoutManager(this));
                my_recycleView1.setAdapter(mAdapter1);
            } else {
                mAdapter1.setNewData(fData);
            }
            // The position indexes mAdapter1's filtered rows. This listener returns the same
            // extras as the main list for each service type.
            mAdapter1.setOnItemClickListener((adapter, view, position) -> pick(mAdapter1.getData(), position));
        } else {
            my_recycleView1.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // With the search empty, the empty view depends on the full mdata, as it does in
            // loadDataLater.
            mLlRecycle.setVisibility(mdata.size() == 0 ? View.GONE : View.VISIBLE);
            mRlEmpty.setVisibility(mdata.size() == 0 ? View.VISIBLE : View.GONE);
            mImgClean.setVisibility(View.GONE);
            // the main adapter only exists once data has been loaded
            if (mAdapter != null) {
                mAdapter.setNewData(mdata);
            }
        }
    }

    private void setListener() {
        // Filters after every edit, including the setText("") from the clear button, which brings
        // back the full list.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mSearchText = s.toString();
                Log.e("mSearchText", "mSearchText  " + s.toString());
                fitlerData(mSearchText);
            }
        });
        // The search key runs the same filter again and closes the keyboard. Returning true
        // consumes only that action and lets other editor actions go through.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                fitlerData(mEtSearch.getText().toString());
                KeyBoardUtils.closeKeybord(mEtSearch, getActivity());
                return true;
            }
            return false;
        });
    }

    private void initView() {
        initRecycleView();
    }

    private void initRecycleView() {
        // serviceType 6 makes no request: each hospital branch becomes a row with its id, branch
        // name and image. A null branch list gives an empty mdata and so the empty view.
        if (serviceType == 6) {
            List<DictionaryEntity> listData = new ArrayList<>();
            if (beanDetail.getHospitalBranchDtos() != null) {
                for (int i = 0; i < beanDetail.getHospitalBranchDtos().size(); i++) {
                    DictionaryEntity mData = new DictionaryEntity();
                    mData.id = beanDetail.getHospitalBranchDtos().get(i).getId();
                    mData.name = beanDetail.getHospitalBranchDtos().get(i).getBranchName();
                    mData.imageUrl = beanDetail.getHospitalBranchDtos().get(i).getImageUrl();
                    listData.add(mData);
                }
            }
            mdata.clear();
            mdata.addAll(listData);
            loadDataLater();
        } else {
            getHospitalData();
        }
    }

    @SuppressLint("CheckResult")
    private void getHospitalData() {
        // This default covers any serviceType without a branch below, such as 2. Type 0 rebuilds
        // the same request.
        Request request = NetAdapter.DATA.getAllWdStudioCondition(cityname, currentHospitalId, currentSectionId, currentDiseaselId);
        if (serviceType == 0) {
            request = NetAdapter.DATA.getAllWdStudioCondition(cityname, currentHospitalId, currentSectionId, currentDiseaselId);
        } else if (serviceType == 1) {
            request = NetAdapter.DATA.getAllWdStudioConditionOneAsk(currentHospitalId, currentSectionId, currentDiseaselId);
        } else if (serviceType == 3) {
            request = NetAdapter.DATA.quickConsultationHospital(currentHospitalId);
        } else if (serviceType == 4) {
            request = NetAdapter.DATA.physicalHospital(currentHospitalId, "1");
        } else if (serviceType == 5) {
            request = NetAdapter.DATA.hospitalPkgGetMyHospital(currentHospitalId);
        } else if (serviceType == 7) {
            request = NetAdapter.DATA.hospitalPkgOrderGetCheckOrgList(id);
        } else if (serviceType == 16) {
            request = NetAdapter.DATA.physicalHospital(currentHospitalId, "3");
        }
        HttpConnection.getInstance().Post(getActivity(), request, new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(BaseHttpBean result, String msg) {
                Log.e("医院列表数据", new Gson().toJson(result));
                // Type 5 is read as a plain list here, but pick treats it like the model types and
                // returns id instead of hospitalId.
                if (serviceType == 3 || serviceType == 4 || serviceType == 5 || serviceType == 7 || serviceType == 16) {
                    List<DictionaryEntity> i = result.getList(DictionaryEntity.class);
                    mdata.clear();
                    mdata.addAll(i);
                } else {
                    ServicePacketTypeFragmentEntity model = result.getModel(ServicePacketTypeFragmentEntity.class);
                    // If the model is null, mdata keeps what it held before,
                    // which is empty on the first load, so the empty view shows.
                    if (model != null) {
                        List<DictionaryEntity> listData = null;
                        switch (mType) {
                            case 0:
                                listData = model.getHospitalList();
                                // When couldAll is set, index 0 becomes an "all" row with id 0, so picking it returns
                                // value "0". That matches the 0 default used for the id extras.
                                // Type 3 has no case here, so no rows are loaded for it.
                                if (couldAll) {
                                    listData.add(0, new DictionaryEntity(0L, "全部医院", ""));
                                }
                                mdata.clear();
                                mdata.addAll(listData);
                                break;
                            case 1:
                                listData = model.getDepartmentList();
                                if (couldAll) {
                                    listData.add(0, new DictionaryEntity(0L, "全部科室", ""));
                                }
                                mdata.clear();
                                mdata.addAll(listData);
                                break;
                            case 2:
                                listData = model.getDiseaselList();
                                if (couldAll) {
                                    listData.add(0, new DictionaryEntity(0L, "全部病种", ""));
                                }
                                mdata.clear();
                                mdata.addAll(listData);
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Runs after either response shape so the list and empty view match mdata.
                loadDataLater();
            }

            @Override
            public void Faill(String code, String errorMsg) {
                // On failure mdata is not touched, so the first load shows the empty view.
                loadDataLater();
            }

        });
    }

    /**
     * Switches between the list container and the empty view based on mdata. It creates mAdapter
     * on the first call, refreshes it on later calls, and sets the tap listener again each time.
     */
    private void loadDataLater() {
        if (mdata.size() == 0) {
            mLlRecycle.setVisibility(View.GONE);
            mRlEmpty.setVisibility(View.VISIBLE);
        } else {
            mLlRecycle.setVisibility(View.VISIBLE);
            mRlEmpty.setVisibility(View.GONE);
        }
        if (mAdapter == null) {
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            mAdapter = new HostpitalAdapter(mdata, mType);
            // RecyclerView only allows stable ids to be changed before the adapter has observers,
            // so this must come before setAdapter.
            mAdapter.setHasStableIds(true);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(mdata);
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Log.e("t", "执行");
            Log.e("返回数据", new Gson().toJson(mAdapter.getData().get(position)));
            pick(mAdapter.getData(), position);
        });
    }

    /**
     * Writes the result into the intent that started this activity and returns it with RESULT_OK.
     * For types 3, 4, 7 and 16, "value" is hospitalId as a string, and the whole entity and its
     * detail address are added too. Otherwise "value" is id, so id 12 gives "12" and the "all" row
     * gives "0".
     */
    private void pick(List<DictionaryEntity> data, int position) {
        Intent mIntent = getIntent();
        if (serviceType == 3 || serviceType == 4 || serviceType == 7 || serviceType == 16) {
            mIntent.putExtra("value", data.get(position).hospitalId + "");
            mIntent.putExtra("bean", (Parcelable) data.get(position));
            mIntent.putExtra("detailAddress", data.get(position).getDetailAddress());
        } else {
            mIntent.putExtra("value", data.get(position).id + "");
        }
        mIntent.putExtra("name", data.get(position).name);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * Clear empties the box, which through the watcher restores the full list. Cancel finishes
     * without setResult, so the caller gets the default RESULT_CANCELED.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.studio_search_clear:
                mEtSearch.setText("");
                break;
            case R.id.tv_cancel:
                KeyBoardUtils.closeKeybord(mEtSearch, getActivity());
                finish();
                break;
        }
    }

    /**
     * Returns this activity typed as BaseActivity for the helper and network calls above.
     */
    public BaseActivity getActivity() {
        return this;
    }
}
