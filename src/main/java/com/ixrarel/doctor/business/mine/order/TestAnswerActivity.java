/*
 * Shows an indicator-interpretation screen in one of two modes picked by the "status" intent
 * extra: 3 loads records still awaiting an opinion, and any other value loads records that already
 * have one. initData clears the stored opinion text, wires the back and submit buttons, hides the
 * views of the unused mode and starts the matching request. Each successful response is
 * re-serialized through Gson into a typed bean, fills the header views from the first record and
 * installs a fresh adapter on the shared list. The pending-mode response also collects every
 * record id into rateDataIdsList, which the submit button sends with the opinion read back from a
 * file. onCreate snapshots the music stream volume, and onDestroy restores it.
 */
package com.ixrarel.doctor.business.mine.order;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.google.gson.Gson;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.OverAnswerBean;
import com.ixrarel.doctor.bean.TestAnswerBean;
import com.ixrarel.doctor.business.mine.order.adpter.TestAnswerOverAdpter2;
import com.ixrarel.doctor.business.mine.order.adpter.TestAnswerWaitAdpter2;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.lx.view.DateUtilsLx;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.FileUtilsLx;

import java.util.ArrayList;
import java.util.List;

/**
 * Both modes share one layout; each mode fills only its own header views and hides the other
 * mode's group.
 */
public class TestAnswerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_scr)
    TextView tvScr;
    @BindView(R.id.tv_jian_project)
    TextView tvJianProject;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.lin_wait)
    LinearLayout linWait;
    @BindView(R.id.tv_scr_over)
    TextView tvScrOver;
    @BindView(R.id.tv_jian_project_over)
    TextView tvJianProjectOver;
    @BindView(R.id.tv_send_time_over)
    TextView tvSendTimeOver;
    @BindView(R.id.tv_read_so_over)
    TextView tvReadSoOver;
    @BindView(R.id.rv_over_read)
    RelativeLayout rvOverRead;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.rv_tv_buy)
    RelativeLayout rvTvBuy;
    /**
     * At most one of these two adapters is built per screen, depending on the mode, and it
     * replaces whatever adapter listview had.
     */
    TestAnswerWaitAdpter2 testAnswerWaitAdpter;
    TestAnswerOverAdpter2 testAnswerAdpter;
    /**
     * Parsed from the "status" string extra; Integer.parseInt throws NumberFormatException if the
     * extra is missing or not numeric.
     */
    private int status;

    /**
     * Ids of the pending records in response order, sent with the opinion on submit; it stays
     * empty in the interpreted mode and until the pending data arrives.
     */
    List<Integer> rateDataIdsList = new ArrayList<>();

    /**
     * Requests the interpreted records for this id; on code "200" it fills the interpreted header
     * from the first record, including the opinion text, and lists all records.
     */
    public void getOverData(int id) {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getOVERREAD(id)
                , new HttpConnection.NetWorkCall() {
                    @Override
                    public void Faill(String msg, String errre) {
                        ToastUtil.showMessage(msg);
                        Log.e("医院业务错误A", msg + errre);
                    }

                    @Override
                    public void OnResponse(BaseHttpBean bean, String rawResponse) {
                        LogUtil.e("已解度数据A", new Gson().toJson(bean));
                        // Round-trips the generic bean through JSON so its payload maps onto
                        // OverAnswerBean's typed fields.
                        OverAnswerBean overAnswerBean = new Gson().fromJson(new Gson().toJson(bean), OverAnswerBean.class);
                        if (overAnswerBean.getCode().equals("200")) {
                            // Header fields come from element 0 only; the whole list goes to the
                            // adapter.
                            OverAnswerBean.ObjectBean objectBean = overAnswerBean.getObject().get(0);
                            // A sex code of 1 picks one label, and any other value, 0 included,
                            // picks the other; three spaces separate it from the member name.
                            if (objectBean.getSex()==1){
                                tvScrOver.setText(objectBean.getMemberName() + "   "+"男");
                            }else {
                                tvScrOver.setText(objectBean.getMemberName() + "   "+"女");
                            }

                            tvJianProjectOver.setText(objectBean.getServiceName());
                            tvSendTimeOver.setText(DateUtilsLx.getDateToStringHour(objectBean.getSendTime()));
                            tvReadSoOver.setText(objectBean.getOpinion());
                            testAnswerAdpter = new TestAnswerOverAdpter2(TestAnswerActivity.this, overAnswerBean.getObject());
                            listview.setAdapter(testAnswerAdpter);
                            testAnswerAdpter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * Sends the opinion with the record ids; on code "200" it toasts and closes the screen, while
     * any other code leaves it open without a message.
     */
    public void getREADOpinion(String opinion, List<Integer> id) {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getREADOpinion(opinion, id)
                , new HttpConnection.NetWorkCall() {
                    @Override
                    public void Faill(String msg, String errre) {
                        ToastUtil.showMessage(msg);
                        Log.e("医院业务错误A", msg + errre);
                    }

                    @Override
                    public void OnResponse(BaseHttpBean bean, String rawResponse) {
                        LogUtil.e("解度意见A", new Gson().toJson(bean));
                        if (bean.code.equals("200")) {
                            ToastUtil.showMessage("解读成功");
                            TestAnswerActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Requests the pending records for this id; on code "200" it fills the pending header, lists
     * the records and records their ids for submission.
     */
    public void getWaitData(int id) {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getWAITREAD(id)
                , new HttpConnection.NetWorkCall() {
                    @Override
                    public void Faill(String msg, String errre) {
                        ToastUtil.showMessage(msg);
                        Log.e("医院业务错误A", msg + errre);
                    }

                    @Override
                    public void OnResponse(BaseHttpBean bean, String rawResponse) {
                        LogUtil.e("待解度数据A", new Gson().toJson(bean));
                        TestAnswerBean testAnswerBean = new Gson().fromJson(new Gson().toJson(bean), TestAnswerBean.class);
                        if (testAnswerBean.getCode().equals("200")) {
                            TestAnswerBean.ObjectBean objectBean = testAnswerBean.getObject().get(0);
                            if (objectBean.getSex()==1){
                                tvScr.setText(objectBean.getMemberName() + "   "+"男");
                            }else {
                                tvScr.setText(objectBean.getMemberName() + "   "+"女");
                            }
                            tvJianProject.setText(objectBean.getServiceName());
                            tvSendTime.setText(DateUtilsLx.getDateToStringHour(objectBean.getSendTime()));
                            testAnswerWaitAdpter = new TestAnswerWaitAdpter2(TestAnswerActivity.this, testAnswerBean.getObject());
                            listview.setAdapter(testAnswerWaitAdpter);
                            testAnswerWaitAdpter.notifyDataSetChanged();
                            // Appends each record's id; records with ids 7, 8 and 9 make the list
                            // [7, 8, 9]. A second successful call appends again rather than
                            // replacing.
                            for (int i = 0; i <= testAnswerBean.getObject().size() - 1; i++) {
                                rateDataIdsList.add(testAnswerBean.getObject().get(i).getId());
                            }
                        }
                    }
                });
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_test_answer;
    }

    /**
     * Must run after the views are bound, since it writes to them straight away.
     */
    protected void initData() {
        tvTitle.setText("指标解读");
        tvTitleRight.setVisibility(View.GONE);
        // Empties the stored opinion on every open, so the submit check below fails until new text
        // is written under the same key.
        FileUtilsLx.writeFileData(this, "胎心解读意见", "");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The opinion is read from the file, not from a view, and an empty value only
                // shows a prompt.
                if (EmptyUtils.isEmpty(FileUtilsLx.readFileData(TestAnswerActivity.this, "胎心解读意见"))) {
                    ToastUtil.showMessage("请填写解读意见");
                } else {
                    // Reads the file a second time for the value actually sent.
                    getREADOpinion(FileUtilsLx.readFileData(TestAnswerActivity.this, "胎心解读意见"), rateDataIdsList);
                }
            }
        });
        status = Integer.parseInt(getIntent().getStringExtra("status"));
        // Pending mode hides the interpreted-opinion block; any other status hides the submit bar
        // and the pending header instead.
        if (status == 3) {
            rvOverRead.setVisibility(View.GONE);
            getWaitData(Integer.parseInt(getIntent().getStringExtra("id")));
        } else {
            rvTvBuy.setVisibility(View.GONE);
            linWait.setVisibility(View.GONE);
            getOverData(Integer.parseInt(getIntent().getStringExtra("id")));
        }
    }

    /**
     * Kept so onDestroy can put the music stream volume back.
     */
    AudioManager audioManager;
    private int originalMusicVolume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The layout manager is set before initData, whose responses attach adapters to this list.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listview.setLayoutManager(manager);
        // Binding happens first because initData writes to the bound views.
        initData();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Volume level captured at creation; onDestroy sets it back with FLAG_PLAY_SOUND.
        originalMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Log.e("检测解读界面2","检测解读界面2");
    }

    @Override
    protected void onDestroy() {
        // Detaching the list's adapter stops the record that is playing.
        listview.setAdapter(null);
        super.onDestroy();
        // On leaving, sets the device-wide music stream volume back to the level it had when this
        // screen opened.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,originalMusicVolume,AudioManager.FLAG_PLAY_SOUND);
        Log.e("关闭播放22","关闭播放");
    }
}
