/*
 * Shows health-risk screening categories in a three-column grid and opens RsListAty for the one
 * tapped. onCreate runs initView, which sets the title bar and builds RsAdapter over list1, and
 * then initData, which posts a request for all type entries. The response appends to list1 and
 * notifies the adapter, so the grid and the network callback share that one list. A tap passes the
 * item's id and name, with fixed type 1 and flag 0, to the next screen.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.RiskScreeningBean;
import com.ixrarel.doctor.bean.RsListBean;
import com.ixrarel.doctor.business.patientManage.adapter.RsAdapter;
import com.ixrarel.doctor.http.NetAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class HealthriskActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.img_back)
    ImageView leftIcon;
    @BindView(R.id.tv_title_right)
    TextView tv_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RsAdapter rsAdapter;
    private List<RsListBean> list2=new ArrayList<>();
    /**
     * Backing list handed to RsAdapter in initView; the response adds into this same instance.
     * Replacing it with a new list would leave the adapter showing the old one.
     */
    private List<RiskScreeningBean> list1=new ArrayList<>();

    /**
     * Posts the type-list request; both callbacks close the progress dialog. A failure only shows
     * the message and leaves list1 as it was.
     */
    private void getdata() {
        Request request = NetAdapter.DATA.healthRiskTypeGetAllTypeList();
        HttpConnection.getInstance().Post(getActivity(), request, new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String message, String code) {
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage(message);
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String code) {
                ProgressDialogUtil.closeProgressDialog();
                LogUtils.e(bean.toString());
                List<RiskScreeningBean> list = bean.getList(RiskScreeningBean.class);
                // An empty result leaves list1 unchanged, but notifyDataSetChanged still runs so
                // the empty view set in initView stays in effect.
                if (list.size() > 0) {
                    list1.addAll(list);
                }
                rsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData so that rsAdapter exists when the response calls
        // notifyDataSetChanged on it.
        initView();
        initData();
    }

    private void initData() {
        getdata();
    }

    private void initView() {
        titleName.setText("健康风险初筛与监测");
        tv_right.setVisibility(View.GONE);
        rsAdapter = new RsAdapter(list1);
        // Three columns: for example, seven categories lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(rsAdapter);
        rsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is list1, so position indexes straight into the fetched
                // entries.
                RiskScreeningBean bean = (RiskScreeningBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), RsListAty.class);
                intent.putExtra("id",bean.getId());
                intent.putExtra("type",1);
                intent.putExtra("flag",0);
                intent.putExtra("title",bean.getName());
                startActivity(intent);
            }
        });
        // Shown while list1 is empty, which includes the time before the response arrives and the
        // case of an empty result.
        rsAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view,null));
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        // Only the back icon is routed here, so any other id is ignored.
        if (view.getId() == R.id.img_back) {
         finish();
        }
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_health_risk;
    }
}
