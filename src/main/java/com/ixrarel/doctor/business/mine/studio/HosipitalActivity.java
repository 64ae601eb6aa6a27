/*
 * Presents a searchable pick list of hospitals (type 0) or diseases (type 1) and returns the
 * chosen entry to the caller. onCreate reads the type and the optional current ids, then initView
 * builds the list, which immediately requests the search conditions. The response fills mdata,
 * prefixed with an "all" entry whose id is "0". Typing filters mdata by name into the adapter, and
 * an empty query restores it. Tapping an entry finishes with result code 100, carrying its id as
 * "value" and its name as "name".
 */
package com.ixrarel.doctor.business.mine.studio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.base.activity.BaseActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DictionaryEntity;
import com.ixrarel.doctor.bean.StudioSearchConditionEntity;
import com.ixrarel.doctor.business.mine.studio.adapter.StudioHostpitalAdapter;
import com.ixrarel.doctor.http.NetAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 选择医院或病种界面
 */
@Route(path = "/user/home/hospital_depart_diease_list")
public class HosipitalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The hospital and disease ids default to 0 and are sent with the condition request; onCreate
     * overwrites them from string extras.
     */
    private long currentHospitalId = 0; //医院id
    private long currentSectionId = 0;//科室id
    private long currentDiseaselId = 0;//病种id
    TextView mTvTitle;
    TextView mTvCancel;

    EditText mEtSearch;
    ImageView mImgClean;
    FrameLayout studioSearchContainer;
    protected RecyclerView mRecyclerView;
    RelativeLayout rlTitle;
    private StudioHostpitalAdapter mAdapter;
    private String mSearchText = "";

    //空虚拟界面
    RelativeLayout mRlEmpty;
    ImageView imgIcon;
    LinearLayout mLlRecycle;
    /**
     * Full, unfiltered list from the server. Search results are built from it, and it is shown
     * again when the query is emptied.
     */
    private ArrayList<DictionaryEntity> mdata = new ArrayList<>();

    //0：表示选择医院
    //1：表示选择病种
    private int mType = 0;

    /**
     * Fetches the condition lists for the current hospital and disease ids and keeps only the list
     * that matches mType. An "all" entry with id "0" is inserted first, so picking it returns "0"
     * as value. A failed response leaves the list and the empty view untouched.
     */
    private void getHospitalData( ) {
        Handler_Http.enqueue(NetAdapter.STUDIO.getStudioSearchCondition(currentHospitalId, currentDiseaselId),
                new ResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        super.onResponse(response);
                        if (response.isSuccess()) {
                            StudioSearchConditionEntity studioSearchConditionEntity = response.getModel(StudioSearchConditionEntity.class);
                            switch (mType) {
                                case 0:
                                    List<DictionaryEntity> hospitalList = studioSearchConditionEntity.getHospitalList();
                                    hospitalList.add(0, new DictionaryEntity("0", "全部医院", ""));
                                    mdata.addAll(hospitalList);
                                    break;
                                case 1:
                                    List<DictionaryEntity> diseaseList = studioSearchConditionEntity.getDiseaseList();
                                    diseaseList.add(0, new DictionaryEntity("0", "全部病种", ""));
                                    mdata.addAll(diseaseList);
                                    break;
                            }
                            // Switches between the list container and the empty placeholder.
                            // Because of the prepended entry, the list is non-empty whenever mType
                            // is 0 or 1.
                            if (mdata.size() == 0) {
                                mLlRecycle.setVisibility(View.GONE);
                                mRlEmpty.setVisibility(View.VISIBLE);
                            } else {
                                mLlRecycle.setVisibility(View.VISIBLE);
                                mRlEmpty.setVisibility(View.GONE);
                            }
                            // The adapter was created with null data, so this first fill adds the
                            // whole list.
                            mAdapter.addData(mdata);
                        }
                    }
                });
    }

    /**
     * 初始化 回收视图
     */
    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // mType is handed to the adapter, and the request starts right after the adapter is
        // attached, so the current ids must be set before initView runs.
        mAdapter = new StudioHostpitalAdapter(R.layout.item_hospital_layout, null, mType, this);
        mRecyclerView.setAdapter(mAdapter);
        getHospitalData( );
    }

    private void initSwiperreFresh() {

    }


    /**
     * Every close, including after a pick or a cancel, uses the activity_close exit animation and
     * no enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }

    private void setListener() {
        // Needs initRecycleView to have run first; otherwise item taps get no listener.
        if (mAdapter != null) {
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.ll_hospital:
                            List<DictionaryEntity> data = mAdapter.getData();
                            // position indexes the adapter's current data, which is the filtered
                            // list while a query is active, so the returned entry is the one on
                            // screen.
                            String value = data.get(position).getId();
                            Intent intent = new Intent();
                            intent.putExtra("value", value);
                            intent.putExtra("name", data.get(position).getName());
                            // Result code is 100, not RESULT_OK, so callers must check for 100.
                            setResult(100, intent);
                            finish();
                            break;
                    }
                }
            });
        }
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is a case-sensitive substring match on name over the full mdata. For
                // example, with "North Hospital" and "South Clinic", typing "North" keeps only the
                // first, and typing "north" keeps neither and shows the empty placeholder.
                mSearchText = s.toString();
                ArrayList<DictionaryEntity> fouse = new ArrayList<>();
                if (!TextUtils.isEmpty(mSearchText)) {
                    mImgClean.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mdata.size(); i++) {
                        if (mdata.get(i).getName().contains(mSearchText)) {
                            fouse.add(mdata.get(i));
                        }
                    }
                    if (fouse.size() == 0) {
                        mLlRecycle.setVisibility(View.GONE);
                        mRlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mLlRecycle.setVisibility(View.VISIBLE);
                        mRlEmpty.setVisibility(View.GONE);
                    }
                    mAdapter.setNewData(fouse);
                } else {
                    // An empty query shows the full mdata again and hides the clear icon.
                    mLlRecycle.setVisibility(View.VISIBLE);
                    mRlEmpty.setVisibility(View.GONE);
                    mImgClean.setVisibility(View.GONE);
                    mAdapter.setNewData(mdata);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.studio_search_clear:
                // Emptying the text fires afterTextChanged with an empty query, which restores the
                // full list.
                mEtSearch.setText("");
                break;
        }
    }

    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mEtSearch = (EditText) findViewById(R.id.studio_search);
        mImgClean = (ImageView) findViewById(R.id.studio_search_clear);
        studioSearchContainer = (FrameLayout) findViewById(R.id.studio_search_container);
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycleView);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);

        mRlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        imgIcon = (ImageView) findViewById(R.id.img_icon);
        mLlRecycle = (LinearLayout) findViewById(R.id.ll_recycle);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.studio_search_clear).setOnClickListener(this);
        initSwiperreFresh();
        initRecycleView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_depart_disease_layout);
        // Extras must be read before initView, because initView starts the request that sends
        // these ids.
        Intent intent = getIntent();
        //类型
        mType = intent.getIntExtra("type", 0);
        //医院id
        if(null!=intent.getStringExtra("hospitalId")){
            // Ids arrive as strings and must be decimal numbers, or Long.parseLong throws
            // NumberFormatException. A missing extra keeps 0.
            currentHospitalId = Long.parseLong(intent.getStringExtra("hospitalId"));
        }
        //病种id
        if(null!=intent.getStringExtra("dieaseId")){
            currentDiseaselId = Long.parseLong(intent.getStringExtra("dieaseId"));
        }
        initView();
        // mType values other than 0 or 1 leave the title and hint unset, and the response then
        // adds no entries.
        switch (mType) {
            case 0:
                mTvTitle.setText("选择医院");
                mEtSearch.setHint("输入医院名字");
                break;
            case 1:
                mTvTitle.setText("选择病种");
                mEtSearch.setHint("输入病种名字");
                break;
        }
        // Listeners are set last because the item listener needs the adapter created in initView.
        setListener();
    }
}
