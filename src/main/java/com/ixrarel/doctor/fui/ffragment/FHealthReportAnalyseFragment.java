/*
 * Shows a studio's measurement reports in a pull-to-refresh list with two tabs: type 1 (待解读) and
 * type 7 (已解读). initView reads the arguments, styles the tabs, builds the adapter and starts a
 * load. getData restarts paging and subscribes a new FLoaderMoreObserver to getDataLoader, which
 * queries with the current mType. When a load finishes, loadFinish updates the active tab's count.
 * mType is shared by the loader, the row binder and the count refresher, so it must be set before
 * getData runs.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.entity.MeasureResultEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.viewhelper.ViewHelper;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.HasToolBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.analysis.AnalyserReportFragment;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.fui.loadMore.FLoaderMoreObserver;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

@HasToolBar(hasBar=false)
public class FHealthReportAnalyseFragment extends BaseFragment implements FLoaderMoreObserver.FLoaderMore<MeasureResultEntity>, View.OnClickListener {


    /**
     * Found in initView; getData hands it to each new observer and calls showLoading on it, so
     * getData must not run before initView.
     */
    PullRefreshRecyclerView pullRefreshView;


    TextView alreadyUnscramble;
    TextView notUnscramble;
    /**
     * Created in initView; its rows read mType when they are bound, so after a tab switch rows are
     * labelled for the new type as they rebind.
     */
    BaseListAdapter<MeasureResultEntity> analyserAdapter;
    private MyiDT.MyJoinedTeamBean currentJoinedTeam;

    LoaderMoreObserver<MeasureResultEntity> loaderMoreObserver;
    /**
     * Holds the subscription of the current list request, captured by doOnSubscribe in
     * getDataLoader; getData disposes it so a tab switch or resume drops the pending request
     * before starting another.
     */
    private Disposable loadDisposable;
    private int pageIndex = 1;
    private int pageSize = 20;
    //当前列表类型：1 待解读，7 已解读
    private int mType = 1;
    int stateOfCurList = 0;
    /**
     * Sent with every list request; stays 0 when the fragment is created without arguments.
     */
    int studioId;
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

        // Arguments exist only when the fragment was built with newInstance; otherwise both fields
        // keep 0.
        if(getArguments()!=null){
            stateOfCurList = getArguments().getInt("stateOfCurList");
            studioId = getArguments().getInt("studioId");
        }

        alreadyUnscramble = view.findViewById(R.id.alreadyUnscramble);
        notUnscramble = view.findViewById(R.id.notUnscramble);
        pullRefreshView = view.findViewById(R.id.pull_refreshview);
        view.findViewById(R.id.alreadyUnscramble).setOnClickListener(this);
        view.findViewById(R.id.notUnscramble).setOnClickListener(this);
        // Highlights 待解读 first, matching the initial mType of 1.
        clickDefault();
        pullRefreshView.setBackgroundColor(this.getContext().getResources().getColor(R.color.color_f9f9f9));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        analyserAdapter = new BaseListAdapter<MeasureResultEntity>(this.getContext(), R.layout.item_report_alayse_layout) {
            @Override
            public void convert(ViewHolder holder, int position, MeasureResultEntity entity) {
                ViewHelper helper = new ViewHelper(holder.itemView);
                // Binding errors are caught and ignored, so a bad entity leaves its row partly
                // filled instead of failing the list.
                try {
                    GlideUtils.setImage((ImageView) helper.getView(R.id.item_header), R.mipmap.icon_default_patient_head, entity.getHead_image_url());
                    // An empty name gives empty text with no sex or age; sex "1" maps to 男 and any
                    // other value to 女, e.g. name A, sex "1", age 30 gives "A\t\t男\t\t30".
                    helper.setText(R.id.item_name, TextUtils.isEmpty(entity.getName()) ? "" : entity.getName() + "\t\t" + ("1".equals(entity.getSex()) ? "男" : "女") + "\t\t" + entity.getAgeInteger());
                    helper.setVisibility(R.id.item_isPay, View.GONE);
                    helper.setText(R.id.item_checkName, String.valueOf("解读项目:" + entity.getCheckName()));

                    // Reviewed rows show the last update time; pending rows show the creation
                    // time.
                    if (mType == 7) {
                        helper.setText(R.id.item_goAnalyser, "已解读");
                        helper.setTextColor(R.id.item_goAnalyser, getActivity().getResources().getColor(R.color.color_adadad));
                        helper.setText(R.id.item_time, MyUtil.getDateTime(entity.getLastUpdateTime(), "yyyy-MM-dd HH:mm"));
                    } else if (mType == 1) {
                        helper.setText(R.id.item_goAnalyser, "待解读");
                        helper.setTextColor(R.id.item_goAnalyser, FHealthReportAnalyseFragment.this.getActivity().getResources().getColor(R.color.F9BC02));
                        helper.setText(R.id.item_time, MyUtil.getDateTime(entity.getCreateTime(), "yyyy-MM-dd HH:mm"));
                    }
                    // The current mType is passed to the report screen along with the entity.
                    helper.setOnClickListener(R.id.report_item_ll, v -> {
                        Navigate.push(getActivity(), AnalyserReportFragment.class, mType, entity);
                    });
                } catch (Exception e) {
                }
            }
        };
        // getData runs first because the count request is given loaderMoreObserver, which getData
        // creates.
        getData();
        getReadedCount();
    }


    /**
     * Styles 待解读 as selected (white text on a filled rounded background) and 已解读 as unselected
     * (grey text, outlined); the 已解读 branch of onClick applies the mirror image.
     */
    private void clickDefault() {
        notUnscramble.setTextColor(getResources().getColor(R.color.color_ffffff));
        notUnscramble.setBackgroundDrawable(DrawableUtils.paintCornerDrawable(getResources().getColor(R.color.color_14af9c),50f));
        alreadyUnscramble.setTextColor(Color.parseColor("#999999"));
        alreadyUnscramble.setBackgroundDrawable(DrawableUtils.paintStrokeCornerDrawable(2,getResources().getColor(R.color.b1b1b1),50f));
    }

    private void getData() {
        pageIndex = 1;
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loaderMoreObserver = new FLoaderMoreObserver<>(pullRefreshView, analyserAdapter, this);
        pullRefreshView.showLoading();
        getDataLoader().subscribe(loaderMoreObserver);
    }

    /**
     * Always asks for type 7, whichever tab is open, so the 已解读 label has a count before that tab
     * is opened; errors are ignored and leave the label as it was.
     */
    private void getReadedCount() {
        DoctorApiHelper.INSTANCE.getHealthMeasureResultList(loaderMoreObserver,studioId, 7).subscribe(res -> {
            // The count is the first item's totalNum, not the list size; a null or empty response
            // shows 0, e.g. a page of 20 items with totalNum 57 shows 已解读(57).
            alreadyUnscramble.setText("已解读(" + (res == null || res.object == null || res.object.isEmpty() ? "0" : res.object.get(0).getTotalNum()) + ")");
        }, e -> {
        });
    }

    /**
     * Stores both values in the arguments bundle, which initView reads back.
     */
    public static FHealthReportAnalyseFragment newInstance(int studioId,int stateOfCurList) {
        FHealthReportAnalyseFragment fragment = new FHealthReportAnalyseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("studioId",studioId);
        bundle.putInt("stateOfCurList", stateOfCurList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_report_alyse_layout;
    }



    /**
     * 只要数量
     */
    private void refreshItemCount() {
        // Only the active tab's label changes; an empty or missing list writes 0, and any
        // exception leaves the label untouched.
        try {
            int totalNum = 0;
            if (analyserAdapter != null && !MyUtil.isEmpty(analyserAdapter.getDataList())) {
                totalNum = analyserAdapter.getDataList().get(0).getTotalNum();
            }
            if (mType == 7) {
                alreadyUnscramble.setText(String.format("已解读(%s)", totalNum));
            } else if (mType == 1) {
                notUnscramble.setText(String.format("待解读(%s)", totalNum));
            }
        } catch (Exception e) {
        }
    }
    @Override
    public Observable<BaseListEntity<MeasureResultEntity>> getDataLoader() {
        // mType is read when this is called; doOnSubscribe keeps the Disposable so a later getData
        // can cancel this request.
        return DoctorApiHelper.INSTANCE.getHealthMeasureResultList(loaderMoreObserver,studioId, mType).doOnSubscribe(d -> loadDisposable = d);
    }

    @Override
    public void loadFinish() {
        // Called through the FLoaderMore interface once the observer finishes a load.
        refreshItemCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.notUnscramble://待解读
                clickDefault();
                // mType is set before getData so the new request, the row binder and the count all
                // use the new tab.
                mType = 1;
                pageIndex = 1;
                getData();
                break;
            case R.id.alreadyUnscramble://已解读
                alreadyUnscramble.setTextColor(getResources().getColor(R.color.color_ffffff));
                alreadyUnscramble.setBackgroundDrawable(DrawableUtils.paintCornerDrawable(getResources().getColor(R.color.color_14af9c),50f));
                notUnscramble.setTextColor(Color.parseColor("#999999"));
                notUnscramble.setBackgroundDrawable(DrawableUtils.paintStrokeCornerDrawable(2,getResources().getColor(R.color.b1b1b1),50f));
                mType = 7;
                pageIndex = 1;
                getData();
                break;
            case R.id.back:
                Navigate.pop(this);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current tab on each resume; getData disposes any load still pending, so this
        // replaces it rather than running alongside it.
        getData();
    }
}
