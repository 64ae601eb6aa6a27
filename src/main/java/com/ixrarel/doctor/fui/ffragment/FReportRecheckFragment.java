/*
 * Shows a paged, pull-to-refresh list of report-review items in one of two states, chosen by two
 * tab labels: mType 3 (pending) or 2 (reviewed). initView wires the tabs and builds the row
 * adapter, then starts the first load and a separate count request; onResume and each tab click
 * reload. getData hands this fragment to an FLoaderMoreObserver as its FLoaderMore, which supplies
 * getDataLoader and receives loadFinish. Tapping a row opens one of several screens, chosen from
 * the item's check name, interpreting data and health-check type.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.google.gson.Gson;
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
import com.ixrarel.doctor.business.ecg.EcgUnscrambleActivity;
import com.ixrarel.doctor.business.home.analysis.AnalyserReportFragment;
import com.ixrarel.doctor.business.home.analysis.RecheckReportFragment;
import com.ixrarel.doctor.business.home.fourhigh.WaitFourHighActivity;
import com.ixrarel.doctor.business.mine.order.TestAnswerActivity;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.fui.loadMore.FLoaderMoreObserver;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 复核报告
 */
@HasToolBar(hasBar = false)
public class FReportRecheckFragment extends BaseFragment implements FLoaderMoreObserver.FLoaderMore<MeasureResultEntity>, View.OnClickListener {
    /**
     * Tab labels double as counters: their text is rewritten with the total in brackets after
     * loads.
     */
    TextView alreadyUnscramble;//已复核
    TextView notUnscramble;//待复核
    PullRefreshRecyclerView pullRefreshView;//列表展示
    //初始分页数据
    private int pageIndex = 1;
    /**
     * Only read by getReadedCount as the page size of its count request.
     */
    private int pageSize = 20;
    BaseListAdapter<MeasureResultEntity> analyserAdapter;
    LoaderMoreObserver<MeasureResultEntity> loaderMoreObserver;
    /**
     * Captured in getDataLoader via doOnSubscribe so the next getData can cancel a request still
     * in flight.
     */
    private Disposable loadDisposable;
    /**
     * List status sent to the API and forwarded to detail screens as the "status" extra; 3 matches
     * the pending tab, 2 the reviewed one, and the default 3 agrees with clickDefault.
     */
    private int mType = 3;

    @Override
    protected void initData() {
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_report_recheck_layout;
    }

    /**
     * Styles the pending tab as selected (white text on a filled green rounded shape, radius 50)
     * and the reviewed tab as a grey outline; onClick applies the mirror image for the reviewed
     * tab.
     */
    private void clickDefault(){
        notUnscramble.setTextColor(getResources().getColor(R.color.color_ffffff));
        notUnscramble.setBackgroundDrawable(DrawableUtils.paintCornerDrawable(getResources().getColor(R.color.color_14af9c),50));
        alreadyUnscramble.setTextColor(Color.parseColor("#999999"));
        alreadyUnscramble.setBackgroundDrawable(DrawableUtils.paintStrokeCornerDrawable(2, getResources().getColor(R.color.b1b1b1),50));
    }

    @Override
    protected void initView(View rootView) {
        Log.e("解读服务列表","解读服务列表");
        alreadyUnscramble = rootView.findViewById(R.id.alreadyUnscramble);
        notUnscramble = rootView.findViewById(R.id.notUnscramble);
        pullRefreshView = rootView.findViewById(R.id.pull_refreshview);
        rootView.findViewById(R.id.alreadyUnscramble).setOnClickListener(this);
        rootView.findViewById(R.id.notUnscramble).setOnClickListener(this);
        // Initial styling must match the default mType of 3.
        clickDefault();
        pullRefreshView.setBackgroundColor(getContext().getResources().getColor(R.color.color_f9f9f9));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        analyserAdapter = new BaseListAdapter<MeasureResultEntity>(getContext(), R.layout.item_report_recheck_layout) {

            @Override
            public void convert(final ViewHolder helper, final int position, final MeasureResultEntity item) {
                ViewHelper viewHelper = new ViewHelper(helper.itemView);
                // Any exception while binding is swallowed, so a row can stay partly filled rather
                // than crash the list.
                try {
                    GlideUtils.setImage((ImageView)viewHelper.getView(R.id.item_header), R.mipmap.icon_default_patient_head,item.getHead_image_url());
                    // An empty name blanks the whole line, sex included; otherwise sex "1" shows 男
                    // and any other value, null included, shows 女, e.g. name "A", sex "2" gives
                    // "A\t\t女".
                    viewHelper.setText(R.id.item_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName() + "\t\t" + ("1".equals(item.getSex()) ? "男" : "女"));
                    viewHelper.setText(R.id.item_checkName, String.valueOf("解读项目:"+item.getCheckName()));
                    if (item.getDoctorDto()!=null){
                        viewHelper.setText(R.id.item_doctor,  "分析医生："+item.getDoctorDto().getNickName());
                    } else {
                        viewHelper.setText(R.id.item_doctor, "");
                    }
                    // A money of 0 or less is shown as free rather than as a price.
                    if (item.getMoney()>0){
                        viewHelper.setText(R.id.item_goAnalyser, "￥"+item.getMoney());
                    }else {
                        viewHelper.setText(R.id.item_goAnalyser, "免费");
                    }
                    viewHelper.setText(R.id.item_time, MyUtil.getDateTime(item.getReadTime(), "yyyy-MM-dd HH:mm"));
                    // Serializes the entire data list to the log on every row bind, so cost grows
                    // with list size.
                    Log.e("解读列表数据",new Gson().toJson(analyserAdapter.getDataList()));
                    viewHelper.setOnClickListener(R.id.report_item_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Routing is first-match: a check name containing 四高 wins even if the
                            // interpreting data contains "0000"; the ECG name must match exactly,
                            // and everything else goes to a report fragment.
                            if (String.valueOf(analyserAdapter.getDataList().get(position).getCheckName()).contains("四高")) {
                                // Status and id are passed as strings by appending "".
                                startActivity(new Intent(getActivity(), WaitFourHighActivity.class)
                                        .putExtra("status",mType+"")
                                        .putExtra("id",analyserAdapter.getDataList().get(position).getId()+""));
                            }else if (analyserAdapter.getDataList().get(position).getInterpretingData().contains("0000")) {
                                startActivity(new Intent(getActivity(), TestAnswerActivity.class)
                                        .putExtra("status",mType+"")
                                        .putExtra("id",analyserAdapter.getDataList().get(position).getId()+""));
                            }else if ("远程心电检测".equals(analyserAdapter.getDataList().get(position).getCheckName())){
                                String memberId=analyserAdapter.getDataList().get(position).getMemberId();
                                String id=analyserAdapter.getDataList().get(position).getId();
                                String orderId=analyserAdapter.getDataList().get(position).getOrderId();
                                goEcgAnalyse(memberId,id,orderId);
                            } else {

                                // healthCheckType is null-checked before comparing, so a null type
                                // falls through to AnalyserReportFragment instead of failing on
                                // unboxing.
                                if (analyserAdapter.getDataList().get(position).getHealthCheckType()!=null&&analyserAdapter.getDataList().get(position).getHealthCheckType()==1){
                                    Navigate.push(getActivity(), RecheckReportFragment.class,mType,item);

                                }else {
                                    Navigate.push(getActivity(), AnalyserReportFragment.class,mType,item);
                                }

                            }
                        }
                    });
                } catch (Exception e) {

                }   }};

        // The list load only yields the count for the current tab via loadFinish, so the reviewed
        // count is fetched separately.
        getData();
        getReadedCount();
    }
    /**
     * Opens the ECG reading screen with the member, item and order ids, tagging the caller as
     * "doctor".
     */
    private void goEcgAnalyse(String memberId, String id, String orderId) {
        Intent intent=new Intent(getContext(), EcgUnscrambleActivity.class);
        intent.putExtra("memberId",memberId);
        intent.putExtra("id",id);
        intent.putExtra("orderId",orderId);
        intent.putExtra("client","doctor");
        startActivity(intent);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Each reload restarts from the first page.
        pageIndex = 1;
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // A fresh observer per load ties it to the current adapter and list; it must be assigned
        // before getDataLoader runs, because that method passes loaderMoreObserver to the API.
        loaderMoreObserver = new FLoaderMoreObserver<>(pullRefreshView, analyserAdapter, this);
        pullRefreshView.showLoading();
        getDataLoader().subscribe(loaderMoreObserver);
    }

    //获取已复核数量
    private void getReadedCount() {
        // Asks for the status-2 list's first page only to read its total; errors are ignored and
        // leave the label unchanged.
        DoctorApiHelper.INSTANCE.getMeasureRecheckList(2, 1, pageSize)
                .subscribe(list -> {
                    // The count is the first item's totalNum, not the list size; a null or empty
                    // list shows 0.
                    alreadyUnscramble.setText("已复核(" + (list == null || list.isEmpty() ? "0" : list.get(0).getTotalNum()) + ")");

                }, throwable -> {
                });
    }

    @Override
    public Observable<BaseListEntity<MeasureResultEntity>> getDataLoader() {
        // getDataLoader uses the current mType, so a tab switch must set mType before calling
        // getData.
        return DoctorApiHelper.INSTANCE.getMeasureRecheckList(loaderMoreObserver, mType).doOnSubscribe(d -> loadDisposable = d);
    }

    @Override
    public void loadFinish() {
        // Runs after a page finishes loading and refreshes the current tab's counter.
        refreshItemCount();
    }

    /**
     * The total comes from the first loaded item; an empty list shows 0.
     */
    private void refreshItemCount() {
        try {
            // Only the label for the active mType changes; any failure while reading the total is
            // swallowed and leaves the old text.
            if (mType == 2) {
                alreadyUnscramble.setText("已复核(" + (analyserAdapter == null || analyserAdapter.getDataList().isEmpty() ? "0" : analyserAdapter.getDataList().get(0).getTotalNum()) + ")");
            } else if (mType == 3) {
                notUnscramble.setText("待复核(" + (analyserAdapter == null || analyserAdapter.getDataList().isEmpty() ? "0" : analyserAdapter.getDataList().get(0).getTotalNum()) + ")");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment returns to the foreground; since getData disposes any
        // pending load first, a repeated call replaces the request rather than adding one.
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alreadyUnscramble:
                alreadyUnscramble.setTextColor(getResources().getColor(R.color.color_ffffff));
                alreadyUnscramble.setBackgroundDrawable(DrawableUtils.paintCornerDrawable(getResources().getColor(R.color.color_14af9c),50));
                notUnscramble.setTextColor(Color.parseColor("#999999"));
                notUnscramble.setBackgroundDrawable(DrawableUtils.paintStrokeCornerDrawable(2, getResources().getColor(R.color.b1b1b1),50));
                // mType is set before getData so the new request and later row clicks use the
                // reviewed status.
                mType = 2;
                pageIndex = 1;
                getData();
                break;
            case R.id.notUnscramble:
                clickDefault();
                mType = 3;
                pageIndex = 1;
                getData();
                break;
            case cn.bertsir.zbar.R.id.back:
                Navigate.pop(this);
                break;
        }
    }

    /**
     * Creates the fragment with the given position stored in its arguments under "position".
     */
    public static FReportRecheckFragment newInstance(int pos) {

        FReportRecheckFragment tabFragment = new FReportRecheckFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }
}
