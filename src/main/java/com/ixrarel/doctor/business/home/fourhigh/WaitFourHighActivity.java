/*
 * Shows one remote four-high monitoring record, either still waiting for a doctor's interpretation
 * or already interpreted, depending on the "status" extra. When status is 3 it calls getData and
 * keeps the opinion box and send button visible. Any other status hides those parts and calls
 * getOverData, which also fills the finished-record header and the interpretation text. Both
 * loaders post through HttpConnection, re-parse the response into FourHighRecordBean, and on code
 * "200" fill the header views and the shared AllList1 that backs the ListView. The send button
 * calls getSendData, which posts the id and the typed opinion and closes the screen on success.
 */
package com.ixrarel.doctor.business.home.fourhigh;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.home.fourhigh.adapter.FourHighRecordAdapter;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.lx.view.DateUtilsLx;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WaitFourHighActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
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
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ed_txt)
    EditText edTxt;
    @BindView(R.id.lin_View_on)
    LinearLayout linViewOn;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.rv_tv_buy)
    RelativeLayout rvTvBuy;

    /**
     * Created on the first page of a response and then reused; it wraps AllList1 itself, so later
     * changes only need notifyDataSetChanged.
     */
    FourHighRecordAdapter fourHighRecordAdapter;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_wait_four_high;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView and the visibility calls below, because every @BindView field
        // is null until it is bound.
        ButterKnife.bind(this);
        // Resizes the window when the soft keyboard opens, so the layout shrinks instead of
        // leaving edTxt under the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
        Log.e("四高检测解读界面", "检测解读界面");
        // Both extras are numeric strings; Integer.parseInt throws NumberFormatException if one is
        // missing or is not a number, which ends onCreate.
        id = Integer.parseInt(getIntent().getStringExtra("id"));
        int i = Integer.parseInt(getIntent().getStringExtra("status"));
        Log.e("解读状态", "" + i);
        // Status 3 is the pending case; every other value is treated as finished, whatever the
        // number.
        if (i == 3) {
            //待解读
            rvOverRead.setVisibility(View.GONE);
            getData();
        } else {
            rvTvBuy.setVisibility(View.GONE);
            linViewOn.setVisibility(View.GONE);
            linWait.setVisibility(View.GONE);
            // Uses the same id again, parsed a second time from the extra instead of read from the
            // field.
            getOverData(Integer.parseInt(getIntent().getStringExtra("id")));
        }
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank opinion never reaches the server; the user only gets a prompt to fill it
                // in.
                if (!EmptyUtils.isEmpty(edTxt.getText().toString())) {
                    getSendData();

                } else {
                    ToastUtil.showMessage("请填写解读意见");
                }
            }
        });

    }

    private void initView() {
        tvTitle.setText("远程四高监测");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Shared by getData and getOverData and owned by the adapter, so it is changed in place (clear
     * and addAll) and is never replaced.
     */
    List<List<FourHighRecordBean.ObjectBean.DataBean>> AllList1 = new ArrayList<>();
    int id;
    /**
     * With page at 0, each successful response replaces the list and builds a new adapter; a
     * nonzero page would append and reuse the adapter instead.
     */
    int page = 0;

    //这个方法是待解读数据
    public void getData() {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getFOURHIGHWAIT(id), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String message, String detail) {
                ToastUtil.showMessage(message);
                Log.e("待解读错误A", message + detail);
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String url) {
                LogUtil.e("四高待解读数据", new Gson().toJson(bean));
                // Serializes the generic response back to JSON and parses it as
                // FourHighRecordBean, so the nested object and reading lists come back as typed
                // beans.
                FourHighRecordBean recordBean = new Gson().fromJson(new Gson().toJson(bean), FourHighRecordBean.class);

                // Any other code updates nothing and shows nothing; only the network failure path
                // shows a toast.
                if (recordBean.getCode().equals("200")) {
                    tvScr.setText(recordBean.getObject().getMemberName());
                    tvJianProject.setText(recordBean.getObject().getServiceName());
                    tvSendTime.setText(DateUtilsLx.getDateToString2(recordBean.getObject().getSendTime()));

                    List<List<FourHighRecordBean.ObjectBean.DataBean>> list = recordBean.getObject().getData();
                    if (page == 0) {
                        AllList1.clear();
                        AllList1.addAll(list);
                        fourHighRecordAdapter = new FourHighRecordAdapter(getActivity(), AllList1);
                        listView.setAdapter(fourHighRecordAdapter);
                        fourHighRecordAdapter.notifyDataSetChanged();
                    } else {
                        // Appending to AllList1 is enough here because the existing adapter
                        // already holds that same list.
                        AllList1.addAll(list);
                        fourHighRecordAdapter.notifyDataSetChanged();
                        // An empty page after the first means the server has no more groups, so
                        // the user is told that loading is complete.
                        if (list.size() == 0) {
                            ToastUtils.showShortToast(getActivity(), "已全部加载完毕");
                        }
                    }
                }
            }
        });

    }

    //这个获取已解读数据
    public void getOverData(int id) {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getFOURHIGHOVER(id), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String message, String detail) {
                ToastUtil.showMessage(message);
                Log.e("医院业务错误A", message + detail);
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String url) {
                LogUtil.e("已解度数据A", new Gson().toJson(bean));
                FourHighRecordBean recordBean = new Gson().fromJson(new Gson().toJson(bean), FourHighRecordBean.class);

                if (recordBean.getCode().equals("200")) {
                    FourHighRecordBean.ObjectBean recordData = recordBean.getObject();
                    // Sex and name share one line: 1 gives "name   男", any other value gives "name
                    // 女".
                    if (recordData.getSex() == 1) {
                        tvScrOver.setText(recordData.getMemberName() + "   男");
                    } else {
                        tvScrOver.setText(recordData.getMemberName() + "   女");
                    }

                    tvJianProjectOver.setText(recordData.getServiceName());
                    //日期转换
                    tvSendTimeOver.setText(DateUtilsLx.getDateToStringHour(recordData.getSendTime()));
                    tvReadSoOver.setText(recordData.getReadInfo());

                    // Same list handling as getData, so both modes keep AllList1 and the adapter
                    // in step the same way.
                    List<List<FourHighRecordBean.ObjectBean.DataBean>> list = recordBean.getObject().getData();
                    if (page == 0) {
                        AllList1.clear();
                        AllList1.addAll(list);
                        fourHighRecordAdapter = new FourHighRecordAdapter(getActivity(), AllList1);
                        listView.setAdapter(fourHighRecordAdapter);
                        fourHighRecordAdapter.notifyDataSetChanged();
                    } else {
                        AllList1.addAll(list);
                        fourHighRecordAdapter.notifyDataSetChanged();
                        if (list.size() == 0) {
                            ToastUtils.showShortToast(getActivity(), "已全部加载完毕");
                        }
                    }
                }
            }
        });

    }

    //这个是发送解读结果
    public void getSendData() {
        // Sends the record id together with the current text of edTxt, read at the moment of the
        // click.
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getSendRead(id, edTxt.getText().toString()), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String message, String detail) {
                ToastUtil.showMessage(message);
                Log.e("待解读错误A", message + detail);
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String url) {
                LogUtil.e("四高发送解读数据", new Gson().toJson(bean));
                if (bean.code.equals("200")) {
                    ToastUtil.showMessage("发送成功");
                    // Closes the screen only on code "200"; on failure or another code the typed
                    // opinion stays in edTxt and can be sent again.
                    finish();
                }
            }
        });

    }
}
