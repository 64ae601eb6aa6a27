/*
 * Lists ECG tests that are in progress. The list reloads on every onResume, on pull-to-refresh and
 * on each search, all with the shared mcondition filter. Tapping a row builds a device name from
 * the row's serial and drops any existing Bluetooth connections. It then scans with the "ER1" rule
 * and connects to a device whose name matches. Once connected it opens the measuring screen with
 * that name, the member id and the test start time.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.MyUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.ecg.EcgTestListbean;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.adapter.EcgMeasureIngAdapter;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.common.blooth.callback.BluetoothGatt;
import com.ixrarel.doctor.common.blooth.callback.BluetoothScan;
import com.ixrarel.doctor.common.blooth.config.UUIDConfig;
import com.ixrarel.doctor.widget.EmptyData;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EcgLepuMeasureingFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et_search_view)
    EditTextSearch textSearch;

    EcgMeasureIngAdapter adapter;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        textSearch.setBgSyle(R.drawable.shape_search_editext_white);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; the empty list and EmptyData view below show the
        // placeholder until the first query returns.
        adapter = new EcgMeasureIngAdapter(R.layout.item_ecg_er1_measure,null);
        recyclerView.setAdapter(adapter);
        // A transparent 20-pixel divider works only as spacing between cards.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.transparent).size(20).build());
        List<EcgTestListbean> list = new ArrayList<>();
        adapter.setNewData(Collections.<EcgTestListbean>emptyList());
        adapter.setEmptyView(new EmptyData(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMeasureIngList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String deviceSn = ((EcgTestListbean) adapter.getData().get(position)).getDeviceSn();
                long startTime = ((EcgTestListbean) adapter.getData().get(position)).getTestStartTime();
                int memberId = ((EcgTestListbean) adapter.getData().get(position)).getMemberId();
                // The advertised name is "ER1 " plus the last four characters of the serial, so
                // "ABC12345" becomes "ER1 2345"; the serial must be at least four characters long.
                String deviceNo = "ER1 " + deviceSn.substring(deviceSn.length() - 4, deviceSn.length());
                searchAndConnect(deviceNo, memberId, startTime);
            }
        });
        textSearch.setOnClickListener(new EditTextSearch.OnClickListener() {
            @Override
            public void search(EditText editText, String str) {
                // Stored so later refreshes and onResume reloads keep the same filter.
                mcondition = str;
                getMeasureIngList();
            }
        });
    }
    /**
     * An empty string is the filter before any search.
     */
    String mcondition="";
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("onresume");
        getMeasureIngList();
    }

    /**
     * Success replaces the whole list. Both success and failure stop the refresh spinner, and a
     * failure leaves the previous rows in place.
     */
    @SuppressLint("CheckResult")
    private void getMeasureIngList() {
        ECGApiImpl.INSTANCE.queryecgtests( 0,mcondition, true).subscribe(new Consumer<List<EcgTestListbean>>() {
            @Override
            public void accept(List<EcgTestListbean> data) throws Exception {
                adapter.setNewData(data);
                swipeRefreshLayout.setRefreshing(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The earlier connection and device configs are torn down before scanning, so the new
     * connection starts from a clean controller state. The progress dialog is closed by whichever
     * comes first: the scan ending, a failed connection or a successful one.
     */
    private void searchAndConnect(String deviceNo, int memberId, long startTime) {
        BluetoothController.getInstance().disconnect();
        BleManager.getInstance().disconnectAllDevice();
        BluetoothController.getInstance().clearDeviceConigs();
        ProgressDialogUtil.showProgressDialog(getActivity(), "设备连接中...", 2);
        BluetoothController.getInstance().initScanRule("ER1");
        BluetoothController.getInstance().startScan(new BluetoothScan.ScanDeviceBle() {
            // isFound turns true once any scanned name equals deviceNo and then stays true; if
            // none match, the user is told the device was not found.
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                ProgressDialogUtil.closeProgressDialog();
                boolean isFound = false;
                if (!MyUtil.isEmpty(scanResultList)) {
                    for (BleDevice bleDevice : scanResultList) {
                        Log.e(TAG, bleDevice.getName());
                        if (bleDevice.getName().equals(deviceNo) || isFound) {
                            if (!isFound) {
                                isFound = true;
                            }
                        }
                    }
                }
                if (!isFound) {
                    ToastUtil.showMessage("没有找到" + deviceNo + "设备");
                }
            }
            @Override
            public void onScanning(BleDevice result) {
                // Each scan result with the wanted name registers the device with the controller
                // and starts a connection from this callback, without waiting for the scan to end.
                if (result.getName().equals(deviceNo)) {
                    BluetoothController.getInstance().setDevice(36, result);
                    BluetoothController.getInstance().connect(new BluetoothGatt(new BluetoothGatt.OnConnectCallback() {
                        @Override
                        public void onConnectFail() {
                            ToastUtil.showMessage("蓝牙连接失败");
                            ProgressDialogUtil.closeProgressDialog();
                        }

                        @Override
                        public void onConnectedSuccess(BleDevice bleDevice, android.bluetooth.BluetoothGatt gatt, int status) {
                            // Scanning stops and the ER1 UUID set is selected before the measuring
                            // screen opens.
                            BleManager.getInstance().cancelScan();
                            UUIDConfig.setEcgEr1();
                            ProgressDialogUtil.closeProgressDialog();
                            Intent intent = new Intent();
                            // Here "ecgsn" carries the advertised name such as "ER1 2345", and the
                            // start time goes in a "time" extra, unlike the create screen, which
                            // sends "hours".
                            intent.putExtra("ecgsn", deviceNo);
                            intent.putExtra("id", memberId);
                            intent.putExtra("time", startTime);
                            intent.setClass(getActivity(),EcgLepumeasureIngActivity.class);
                            startActivity(intent);
                        }
                    }));
                }
            }
        });
    }

    @OnClick({})
    public void OnClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_ecg_list;
    }
}
