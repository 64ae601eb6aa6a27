/*
 * Lists measurement reports for review in two tabs: pending (mType 3, the default) and reviewed
 * (mType 2). Tapping a tab restyles both tab buttons, sets mType and reloads through getData,
 * which builds a new FLoaderMoreObserver whose request comes from getDataLoader. After each load,
 * loadFinish writes the first row's total into the current tab's label, while getReadedCount fills
 * the reviewed label once at start. Row taps go to a detail screen chosen by check name,
 * interpreting data and health check type.
 */
package com.ixrarel.doctor.business.mine.order;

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
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.ecg.EcgUnscrambleActivity;
import com.ixrarel.doctor.business.ecg.lepu.page.EcglepuUnscrambleActivity;
import com.ixrarel.doctor.business.home.analysis.AnalyserReportFragment;
import com.ixrarel.doctor.business.home.analysis.RecheckReportFragment;
import com.ixrarel.doctor.business.home.fourhigh.WaitFourHighActivity;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.fui.loadMore.FLoaderMoreObserver;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.Observable;

public class FReportRecheckAvtivity extends BaseActivity implements FLoaderMoreObserver.FLoaderMore<MeasureResultEntity>, View.OnClickListener {

    PullRefreshRecyclerView pullRefreshView;
    LoaderMoreObserver<MeasureResultEntity> loaderMoreObserver;
    private int pageIndex = 1;
    private int pageSize = 20;
    BaseListAdapter<MeasureResultEntity> analyserAdapter;
    /**
     * Current tab: 3 for pending, 2 for reviewed. It is sent with the list request and passed to
     * detail screens as status.
     */
    private int mType = 3;
    TextView alreadyUnscramble,notUnscramble;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_report_recheck_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        alreadyUnscramble = findViewById(R.id.alreadyUnscramble);
        notUnscramble = findViewById(R.id.notUnscramble);
        pullRefreshView = (PullRefreshRecyclerView) findViewById(R.id.pull_refreshview);
        findViewById(R.id.alreadyUnscramble).setOnClickListener(this);
        findViewById(R.id.notUnscramble).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

        // Styles the pending tab as selected, so the buttons match the starting mType of 3.
        clickDefault();
        pullRefreshView.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        analyserAdapter = new BaseListAdapter<MeasureResultEntity>(this, R.layout.item_report_recheck_layout) {
            @Override
            public void convert(ViewHolder holder, int positions, final MeasureResultEntity entity) {
                ViewHelper mViewHelper = new ViewHelper(holder.itemView);
                // The catch ignores any exception, so a row whose data throws keeps only the
                // fields set before the throw.
                try {
                    GlideUtils.setImage((ImageView) mViewHelper.getView(R.id.item_header), R.mipmap.icon_default_patient_head, entity.getHead_image_url());
                    // An empty name shows nothing, not even sex; otherwise it shows the name, two
                    // tabs and 男 for sex "1" or 女 for any other value, e.g. "A\t\t男".
                    mViewHelper.setText(R.id.item_name, TextUtils.isEmpty(entity.getName()) ? "" : entity.getName() + "\t\t" + (entity.getSex().equals("1") ? "男" : "女"));
                    mViewHelper.setText(R.id.item_checkName, String.valueOf("解读项目:"+entity.getCheckName()));
                    if(entity.getDoctorDto()!= null){

                        mViewHelper.setText(R.id.item_doctor, "分析医生："+entity.getDoctorDto().getNickName());
                    } else {
                        mViewHelper.setText(R.id.item_doctor, "");
                    }


                    // A money value of 0 or less shows 免费; a positive one shows ￥ followed by the
                    // amount.
                    if (entity.getMoney() > 0) {
                        mViewHelper.setText(R.id.item_goAnalyser, "￥" + entity.getMoney());
                    } else {
                        mViewHelper.setText(R.id.item_goAnalyser, "免费");
                    }

                    mViewHelper.setText(R.id.item_time, MyUtil.getDateTime(entity.getReadTime(), "yyyy-MM-dd HH:mm"));


                    Log.e("解读列表数据", new Gson().toJson(analyserAdapter.getDataList()));
                    // Rules are tried in order and the first match returns: a check name
                    // containing 四高, then interpreting data containing "0000", then the two exact
                    // check names that open the ECG screens, then healthCheckType 1, and otherwise
                    // the analyser report. The row is looked up by its bound index at click time.
                    mViewHelper.setOnClickListener(R.id.report_item_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (analyserAdapter.getDataList().get(positions).getCheckName().contains("四高")) {
                                startActivity(new Intent(getActivity(), WaitFourHighActivity.class).putExtra("status", mType + "").putExtra("id", analyserAdapter.getDataList().get(positions).getId() + ""));
                                          return;
                            }
                            if (analyserAdapter.getDataList().get(positions).getInterpretingData().contains("0000")) {
                                startActivity(new Intent(getActivity(), TestAnswerActivity.class).putExtra("status", mType + "").putExtra("id", analyserAdapter.getDataList().get(positions).getId() + ""));
                                return;
                            }
                            if (analyserAdapter.getDataList().get(positions).getCheckName().equals("远程心电检测")) {
                                String memberId = analyserAdapter.getDataList().get(positions).getMemberId();
                                String returnOrderId = analyserAdapter.getDataList().get(positions).getId();
                                String orderId = analyserAdapter.getDataList().get(positions).getOrderId();
                                goEcgAnalyse(memberId, returnOrderId, orderId);
                                return;
                            }

                            if (analyserAdapter.getDataList().get(positions).getCheckName().equals("远程动态心电检测")) {
                                String memberId = analyserAdapter.getDataList().get(positions).getMemberId();
                                String returnOrderId = analyserAdapter.getDataList().get(positions).getId();
                                String orderId = analyserAdapter.getDataList().get(positions).getOrderId();
                                goLepuEcgAnalyse(memberId, returnOrderId, orderId);
                                return;
                            }

                            //跳转新界面
                            if (analyserAdapter.getDataList().get(positions).getHealthCheckType() != null && analyserAdapter.getDataList().get(positions).getHealthCheckType() == 1) {
                                // Recheck reports are opened with 0 rather than the current mType.
                                Navigate.push(getActivity(), RecheckReportFragment.class, 0, entity);
                            } else {
                                Navigate.push(getActivity(), AnalyserReportFragment.class, mType, entity);
                            }
                        }
                    });


                } catch (Exception e) {

                }
            }
        };
        // getData loads the current tab; getReadedCount separately fills the reviewed count, which
        // loads of the pending tab never update.
        getData();
        getReadedCount();


    }

    /**
     * The observer is assigned before getDataLoader, which passes the field into the request; each
     * call starts over with a fresh observer on the same adapter and view.
     */
    private void getData() {
        pageIndex = 1;
        loaderMoreObserver = new FLoaderMoreObserver(pullRefreshView, analyserAdapter, this);
        pullRefreshView.showLoading();
        getDataLoader().subscribe(loaderMoreObserver);
    }

    /**
     * Requests the reviewed list (2) from 0 with pageSize rows only to read totalNum from its
     * first entry; a null result shows 0, and errors leave the label unchanged.
     */
    private void getReadedCount() {
        DoctorApiHelper.INSTANCE.getMeasureRecheckList(2, 0, pageSize).subscribe(measureResultEntityList -> {
            alreadyUnscramble.setText("已复核(" + (measureResultEntityList==null?"0":measureResultEntityList.get(0).getTotalNum()) + ")");

        }, throwable -> {

        });
    }

    @Override
    public Observable<BaseListEntity<MeasureResultEntity>> getDataLoader() {
        // The list follows mType, so a tab switch must set mType before calling getData.
        return DoctorApiHelper.INSTANCE.getMeasureRecheckList(loaderMoreObserver, mType);
    }

    /**
     * The report's id goes out as "id" and its order id as "orderId"; client is always "doctor".
     */
    private void goEcgAnalyse(String memberId, String returnOrderId, String orderId) {
        Intent intent = new Intent(this, EcgUnscrambleActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("id", returnOrderId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("client", "doctor");
        startActivity(intent);
    }

    private void goLepuEcgAnalyse(String memberId, String returnOrderId, String orderId) {

        // Same extras as goEcgAnalyse, plus the current tab as status and a fixed type of 1.
        Intent intent = new Intent(getActivity(), EcglepuUnscrambleActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("id", returnOrderId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("client", "doctor");
        intent.putExtra("status", mType);
        intent.putExtra("type",1);
        startActivity(intent);


    }

    @Override
    public void loadFinish() {
        refreshItemCount();
    }

    /**
     * Only the label of the tab just loaded changes, using totalNum from the first row: with mType
     * 3 and a first-row totalNum of 5, the label reads 待复核(5). An empty list throws on get(0),
     * which is caught, so the label keeps its old text.
     */
    private void refreshItemCount() {

        try {
            if (mType == 2) {
                alreadyUnscramble.setText("已复核(" + (analyserAdapter == null ? "0" :analyserAdapter.getDataList().get(0).getTotalNum()) + ")");

            } else if (mType == 3) {
                notUnscramble.setText("待复核(" + (analyserAdapter == null ? "0" :analyserAdapter.getDataList().get(0).getTotalNum()) + ")");
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getData();

    }

    @Override
    public void onClick(View v) {
        // Each tab fills its own button with the color_14af9c corner drawable and outlines the
        // other, then resets paging and reloads for its mType.
        switch (v.getId()) {
            case R.id.alreadyUnscramble:
                alreadyUnscramble.setTextColor(getResources().getColor(R.color.color_ffffff));
                alreadyUnscramble.setBackgroundDrawable(DrawableUtils.paintCornerDrawable(getResources().getColor(R.color.color_14af9c), 50));

                notUnscramble.setTextColor(Color.parseColor("#999999"));
                notUnscramble.setBackgroundDrawable((DrawableUtils.paintStrokeCornerDrawable(2, getResources().getColor(R.color.b1b1b1), 50)));


                mType = 2;
                pageIndex = 1;
                getData();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.notUnscramble:
                clickDefault();
                mType = 3;
                pageIndex = 1;
                getData();
                break;
            default:
                break;
        }

    }


    /**
     * Mirrors the reviewed tab's styling: pending is filled, and reviewed is outlined in gray
     * text.
     */
    private void clickDefault() {
        notUnscramble.setTextColor(getResources().getColor(R.color.color_ffffff));
        notUnscramble.setBackgroundDrawable(DrawableUtils.paintCornerDrawable(getResources().getColor(R.color.color_14af9c), 50));

        alreadyUnscramble.setTextColor(Color.parseColor("#999999"));
        alreadyUnscramble.setBackgroundDrawable((DrawableUtils.paintStrokeCornerDrawable(2, getResources().getColor(R.color.b1b1b1), 50)));

    }

}
