/*
 * Shows a pull-to-refresh list of measurement results that are pending or already interpreted,
 * switched by two tab labels that set mType (3 for pending, which is the default, and 2 for
 * interpreted). Each call to getData resets paging, disposes the previous load and builds a new
 * FLoaderMoreObserver around the list view, the adapter and this fragment. That observer
 * subscribes to getDataLoader, which records its Disposable so the next getData can cancel it.
 * When a load finishes, loadFinish updates the tab counters, and getReadedCount fetches the
 * interpreted total as a separate request. Tapping a row opens a different screen depending on the
 * row's check name and type.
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
import com.ixrarel.doctor.business.ecg.lepu.page.EcglepuUnscrambleActivity;
import com.ixrarel.doctor.business.home.analysis.AnalyserReportFragment;
import com.ixrarel.doctor.business.home.analysis.RecheckReportFragment;
import com.ixrarel.doctor.business.home.fourhigh.WaitFourHighActivity;
import com.ixrarel.doctor.business.mine.order.TestAnswerActivity;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.fui.loadMore.FLoaderMoreObserver;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

@HasToolBar(hasBar = false)
public class FReportAnalyseFragment extends BaseFragment implements FLoaderMoreObserver.FLoaderMore<MeasureResultEntity>, View.OnClickListener {
    /**
     * pageSize is also the page size of the separate interpreted-count request in getReadedCount.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Selects which list the API returns and how rows are bound and routed. It starts at 3 so that
     * it matches the pending tab, which clickDefault styles as selected.
     */
    private int mType = 3;

    PullRefreshRecyclerView pullRefreshView;
    BaseListAdapter<MeasureResultEntity> analyserAdapter;

    LoaderMoreObserver<MeasureResultEntity> loaderMoreObserver;
    /**
     * Holds the subscription of the current list load, captured through doOnSubscribe, so that a
     * later getData can cancel a request that is still running.
     */
    private Disposable loadDisposable;

    TextView alreadyUnscramble, notUnscramble;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_report_alyse_layout;
    }

    @Override
    protected void initData() {

    }

    /**
     * Puts the position into the arguments bundle under the key "position". Nothing in this class
     * reads it back.
     */
    public static FReportAnalyseFragment newInstance(int position){
        FReportAnalyseFragment fReportAnalyseFragment=new FReportAnalyseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        fReportAnalyseFragment.setArguments(bundle);
        return fReportAnalyseFragment;
    }

    @Override
    protected void initView(View rootView) {
        Log.e("解读服务列表","解读服务列表");
        // The two tab views must be looked up before clickDefault runs, because it styles them.
        alreadyUnscramble=rootView.findViewById(R.id.alreadyUnscramble);
        notUnscramble=rootView.findViewById(R.id.notUnscramble);

        pullRefreshView = rootView.findViewById(R.id.pull_refreshview);
        rootView.findViewById(R.id.alreadyUnscramble).setOnClickListener(this);
        rootView.findViewById(R.id.notUnscramble).setOnClickListener(this);

        clickDefault();

        pullRefreshView.setBackgroundColor(getContext().getResources().getColor(R.color.color_f9f9f9));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter must exist before getData, because the loader observer is built around it.
        analyserAdapter = new BaseListAdapter<MeasureResultEntity>(getContext(), R.layout.item_report_alayse_layout) {
            @Override
            public void convert(ViewHolder holder, final int position, final MeasureResultEntity entity) {
                ViewHelper helper = new ViewHelper(holder.itemView);

                try {
                    GlideUtils.setImage((ImageView) helper.getView(R.id.item_header), R.mipmap.icon_default_patient_head, entity.getHead_image_url());
                    // An empty name leaves the label blank. Otherwise the name is followed by two
                    // tabs and the sex, where "1" shows 男 and any other value, including null,
                    // shows 女.
                    helper.setText(R.id.item_name, TextUtils.isEmpty(entity.getName()) ? "" : (entity.getName() + "\t\t" + ("1".equals(entity.getSex()) ? "男" : "女")));
                    // A positive amount shows as ¥ followed by its string form, so 30 becomes
                    // "¥30". Zero or a negative amount shows as free, and both branches use the
                    // same colour.
                    if (entity.getMoney() > 0) {
                        helper.setText(R.id.item_isPay, String.format("¥%s", entity.getMoney()));
                        helper.setTextColor(R.id.item_isPay,getActivity().getResources().getColor(R.color.FF3366));

                    } else {
                        helper.setText(R.id.item_isPay, "免费");
                        helper.setTextColor(R.id.item_isPay,getActivity().getResources().getColor(R.color.FF3366));

                    }
                    helper.setText(R.id.item_checkName, String.valueOf("解读项目:"+entity.getCheckName()));
                    // The analysis-side name line is hidden first because row views are recycled.
                    // It reappears only for a pending remote dynamic ECG row that has a non-empty
                    // lpUserName.
                    helper.getView(R.id.tv_fenxiname).setVisibility(View.GONE);
                    // Interpreted rows show their last update time, while pending rows show their
                    // creation time.
                    if (mType == 2) {
                        helper.setText(R.id.item_goAnalyser, "已解读");
                        helper.setTextColor(R.id.item_goAnalyser,getActivity().getResources().getColor(R.color.color_adadad));

                        helper.setText(R.id.item_time, MyUtil.getDateTime(entity.getLastUpdateTime(), "yyyy-MM-dd HH:mm"));
                    } else if (mType == 3) {
                        helper.setText(R.id.item_goAnalyser, "待解读");
                        helper.setTextColor(R.id.item_goAnalyser,getActivity().getResources().getColor(R.color.F9BC02));

                        helper.setText(R.id.item_time, MyUtil.getDateTime(entity.getCreateTime(), "yyyy-MM-dd HH:mm"));
                        if ("远程动态心电检测".equals(analyserAdapter.getDataList().get(position).getCheckName()) && !MyUtil.isEmpty(analyserAdapter.getDataList().get(position).getLpUserName())) {
                            helper.getView(R.id.tv_fenxiname).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_fenxiname, "分析端患者姓名:" + analyserAdapter.getDataList().get(position).getLpUserName());
                        }

                    }
                    Log.e("解读列表数据",new Gson().toJson(analyserAdapter.getDataList()));
                    helper.setOnClickListener(R.id.report_item_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The routing branches are tested in order, and the first match wins.
                            // A check name containing 四高 comes first, then interpreting data
                            // containing "0000", then the two ECG check names, then
                            // healthCheckType 1, and otherwise the general analyser report.
                            if (analyserAdapter.getDataList().get(position).getCheckName() != null && analyserAdapter.getDataList().get(position).getCheckName().contains("四高")) {
                                startActivity(new Intent(getActivity(), WaitFourHighActivity.class).putExtra("status", "" + mType).putExtra("id", "" + analyserAdapter.getDataList().get(position).getId()));
                            } else if(analyserAdapter.getDataList().get(position).getInterpretingData().contains("0000")){
                                startActivity(new Intent(getActivity(), TestAnswerActivity.class).putExtra("status", "" + mType).putExtra("id", "" + analyserAdapter.getDataList().get(position).getId()));
                            } else if ("远程动态心电检测".equals(analyserAdapter.getDataList().get(position).getCheckName())) {
                                // A pending remote dynamic ECG is not opened in the app. Instead,
                                // a one-button tip dialog tells the doctor to analyse it in
                                // external software, and tapping the button only closes the
                                // dialog.
                                if (mType == 3) {
                                    FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(getActivity());
                                    fCommonTipDialog.showOneOkDialog("请登录乐普医疗分析软件进行分析！", "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            fCommonTipDialog.dismiss();
                                        }
                                    });
                                }
                                if (mType == 2) {
                                    String memberId = analyserAdapter.getDataList().get(position).getMemberId();
                                    String id = analyserAdapter.getDataList().get(position).getId();
                                    String orderId = analyserAdapter.getDataList().get(position).getOrderId();
                                    goLepuEcgAnalyse(memberId, id, orderId);
                                }
                            } else if ("远程心电检测".equals(analyserAdapter.getDataList().get(position).getCheckName())) {
                                String memberId = analyserAdapter.getDataList().get(position).getMemberId();
                                String id = analyserAdapter.getDataList().get(position).getId();
                                String orderId = analyserAdapter.getDataList().get(position).getOrderId();
                                goEcgAnalyse(memberId, id, orderId);
                            } else if (analyserAdapter.getDataList().get(position).getHealthCheckType() != null && analyserAdapter.getDataList().get(position).getHealthCheckType() == 1) {
                                // Rows with healthCheckType equal to 1 go to the recheck report.
                                // Any other type, or null, falls through to the general analyser
                                // report.
                                Navigate.push(getActivity(), RecheckReportFragment.class, mType, entity);
                            } else {
                                Navigate.push(getActivity(), AnalyserReportFragment.class, mType, entity);
                            }
                        }
                    });
                }catch (Exception e){
                    Log.e("解读列表数据", "bind row " + position, e);
                }
            }
        };

        getData();

        getReadedCount();

    }

    /**
     * Any earlier load is disposed before a new one starts, so switching tabs or resuming replaces
     * an in-flight request instead of letting two results race into the adapter.
     */
    private void getData(){
        pageIndex = 1;
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // loaderMoreObserver has to be assigned before getDataLoader is called, because the API
        // helper receives it as an argument.
        loaderMoreObserver = new FLoaderMoreObserver<>(pullRefreshView, analyserAdapter, this);
        pullRefreshView.showLoading();
        getDataLoader().subscribe(loaderMoreObserver);
    }
    @Override
    public Observable<BaseListEntity<MeasureResultEntity>> getDataLoader() {
        // mType is read at subscription time, so callers must set it before calling getData.
        return DoctorApiHelper.INSTANCE.getMeasureResultList(loaderMoreObserver, mType).doOnSubscribe(d -> loadDisposable = d);
    }

    @Override
    public void loadFinish() {
        // refreshItemCount writes the loaded row count for the current tab. getReadedCount then
        // asynchronously replaces the interpreted label with the server's total.
        refreshItemCount();
        getReadedCount();
    }

    /**
     * The count is the size of the adapter's loaded list, so it covers only the pages fetched so
     * far. Only the label of the current tab changes, and any exception here is swallowed.
     */
    private void refreshItemCount(){
        try {
            if (mType == 2) {
                alreadyUnscramble.setText("已解读("+(analyserAdapter!=null? analyserAdapter.getDataList().size() :"0")+")");
            } else if (mType == 3) {
                notUnscramble.setText("待解读("+(analyserAdapter!=null? analyserAdapter.getDataList().size() :"0")+")");
            }
        }catch (Exception e){}

    }

    /**
     * Styles the pending tab as selected, with white text on a filled rounded background. The
     * interpreted tab gets grey text inside a rounded outline.
     */
    private void clickDefault(){
        notUnscramble.setTextColor(getResources().getColor(R.color.color_ffffff));
        notUnscramble.setBackgroundDrawable(DrawableUtils.paintCornerDrawable(getResources().getColor(R.color.color_14af9c), 50));

        alreadyUnscramble.setTextColor(Color.parseColor("#999999"));
        alreadyUnscramble.setBackgroundDrawable(DrawableUtils.paintStrokeCornerDrawable(2,getResources().getColor(R.color.b1b1b1), 50));
    }

    /**
     * This request asks for the interpreted list (type 2) starting at 0 with pageSize rows, and
     * reads totalNum from the first element. A null or empty result shows 0. On an error the label
     * keeps its previous text.
     */
    private void getReadedCount() {
        DoctorApiHelper.INSTANCE.getMeasureResultList(2, 0, pageSize)
                .subscribe(t -> {
                    alreadyUnscramble.setText("已解读"+"("+(t==null || t.isEmpty()? "0":t.get(0).getTotalNum())+")");
                }, t -> {
                });
    }

    /**
     * Opens the ECG interpretation screen with the member, record and order ids, marking the
     * client as doctor.
     */
    private void goEcgAnalyse(String memberId, String id, String orderId) {
        Intent intent = new Intent(getContext(), EcgUnscrambleActivity.class);
        intent.putExtra("memberId",memberId);
        intent.putExtra("id",id);
        intent.putExtra("orderId",orderId);
        intent.putExtra("client","doctor");
        startActivity(intent);
    }

    /**
     * This works like goEcgAnalyse, but for the dynamic ECG screen, and it also passes mType as an
     * int extra named status. The other routes send status as a string.
     */
    private void goLepuEcgAnalyse(String memberId, String id, String orderId) {
        Intent intent = new Intent(getContext(), EcglepuUnscrambleActivity.class);
        intent.putExtra("memberId",memberId);
        intent.putExtra("id",id);
        intent.putExtra("orderId",orderId);
        intent.putExtra("client","doctor");
        intent.putExtra("status",mType);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.alreadyUnscramble:
                alreadyUnscramble.setTextColor(getResources().getColor(R.color.color_ffffff));
                alreadyUnscramble.setBackgroundDrawable(DrawableUtils.paintCornerDrawable(getResources().getColor(R.color.color_14af9c), 50));

                notUnscramble.setTextColor(Color.parseColor("#999999"));
                notUnscramble.setBackgroundDrawable(DrawableUtils.paintStrokeCornerDrawable(2,getResources().getColor(R.color.b1b1b1), 50));
                // mType is set before getData because getDataLoader reads it when building the
                // request.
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


            // The back case pops this fragment through Navigate.
            case R.id.back:
                Navigate.pop(this);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current tab every time the fragment resumes, so the list reflects
        // interpretations finished on the screens opened from it.
        getData();
    }
}
