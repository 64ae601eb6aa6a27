/*
 * Shows a list of service points fetched from the server for the id in the launching intent's "id"
 * extra, and opens a map at a point when its row is tapped. onCreate runs initView first, which
 * creates the adapter and its click handler. It then runs loadData, whose callback fills that same
 * adapter, so these two calls must stay in this order. The progress dialog opened by loadData is
 * closed in both network callbacks.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.RiskNearHospitalBean;
import com.ixrarel.doctor.business.patientManage.adapter.RiskPharmacyAdapter;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.MapChoseUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class RiskNearByNetPointAty extends BaseActivity {
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Created in initView and filled by the loadData callback, so it stays null until initView has
     * run.
     */
    RiskPharmacyAdapter adapter;

    private void initView() {
        titleName.setText("服务网点");

        adapter = new RiskPharmacyAdapter(new ArrayList());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only RiskNearHospitalBean items, which is
                // the only type loadData passes to setNewData.
                RiskNearHospitalBean data = (RiskNearHospitalBean) adapter.getData().get(position);

                // If any of province, city or district is empty, the map gets only the street
                // address. Otherwise the four parts are joined with no separator, so province "A",
                // city "B", district "C" and address "D" give "ABCD".
                if (EmptyUtils.isEmpty(data.getProvinceName()) || EmptyUtils.isEmpty(data.getCityName()) || EmptyUtils.isEmpty(data.getDistrictName())) {
                    MapChoseUtils.getInstance().showMap(getActivity(), data.getLatitude(), data.getLongitude(), data.getAddress());
                } else {
                    MapChoseUtils.getInstance().showMap(getActivity(), data.getLatitude(), data.getLongitude(), data.getProvinceName() + data.getCityName() + data.getDistrictName() + data.getAddress());
                }
            }
        });
    }
    private void loadData(int id) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.healthNearByHospital(id), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String message, String code) {
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage(message);
            }

            @Override
            public void OnResponse(BaseHttpBean response, String result) {
                ProgressDialogUtil.closeProgressDialog();
                List<RiskNearHospitalBean> list = response.getList(RiskNearHospitalBean.class);
                // A null or empty result shows the empty_view layout and leaves the adapter's
                // current items in place. Because the adapter starts with an empty list, a first
                // load that returns nothing shows only that view.
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null));
                } else {
                    adapter.setNewData(list);
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // No request is made when the extra is missing or empty. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        if (!EmptyUtils.isEmpty(getIntent().getStringExtra("id"))) {
            loadData(Integer.parseInt(getIntent().getStringExtra("id")));
        }
        Log.e("更多服务网点界面","更多服务网点界面");
    }

    @Override
    protected int ContentViewId() {
        return R.layout.aty_pharmacy;
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.left_icon)
    public void onViewClicked() {
        finish();
    }
}
