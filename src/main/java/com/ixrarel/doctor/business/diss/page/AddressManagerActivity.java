/*
 * Lists the user's addresses and supports adding, editing, deleting and picking one. getData loads
 * the list behind a progress dialog and wires the adapter callbacks, while onRefresh reloads
 * quietly after a delete. Add and edit open AddAddressActivity with request code 100, and the list
 * reloads when it returns. When index is not 1, tapping an item returns it under "info" with
 * RESULT_OK. Both the back icon and the back key return an empty "info" string instead.
 */
package com.ixrarel.doctor.business.diss.page;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.base.activity.BaseActivity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.UserInfoEvent;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.diss.adapter.AddressManagerAdapter;
import com.ixrarel.doctor.business.diss.bean.AddressInfo;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.widget.EmptyData;

import java.util.List;

public class AddressManagerActivity extends BaseActivity {

    RecyclerView addRecycler;
    private LinearLayoutManager manager;
    private AddressManagerAdapter addressManagerAdapter;
    TextView addAddress;
    ImageView callBack;
    /**
     * Comes from the Intent and defaults to 0. A value of 1 turns off returning a picked address.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_address_manager);
        addRecycler = findViewById(R.id.addRecycler);
        manager = new LinearLayoutManager(this);
        index = getIntent().getIntExtra("index", 0);
        callBack = findViewById(R.id.callBack);
        // The back icon returns result code 100, while the back key returns RESULT_OK. Both carry
        // an empty string under "info".
        callBack.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.putExtra("info", "");
                    setResult(100, intent);
                    finish();
                }
        );
        addAddress = findViewById(R.id.addAddress);
        addAddress.setOnClickListener(view -> {
            Intent intent = new Intent(this, AddAddressActivity.class);
            intent.putExtra("status", 1);
            startActivityForResult(intent, 100);
        });
        getData();
    }

    private void getData() {
        ProgressDialogUtil.showProgressDialog(this);
        HttpConnection.getInstance().Post(this, NetAdapter.USER.getAddressList(), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String reason, String msg) {
                ToastUtil.showMessage(reason);
                ProgressDialogUtil.closeProgressDialog();
            }

            @SuppressLint("RestrictedApi")
            @Override
            public void OnResponse(BaseHttpBean bean, String json) {
                List<AddressInfo> infos = bean.getList(AddressInfo.class);
                ProgressDialogUtil.closeProgressDialog();
                // The adapter is created and attached on the first response. Later responses swap
                // in the new list through setNewData.
                if (addressManagerAdapter == null) {
                    addressManagerAdapter = new AddressManagerAdapter(infos);
                    addRecycler.setLayoutManager(manager);
                    addRecycler.setAdapter(addressManagerAdapter);
                } else {
                    addressManagerAdapter.setNewData(infos);
                }
                // The empty placeholder is set only when the list comes back empty.
                if (infos.isEmpty()) {
                    addressManagerAdapter.setEmptyView(new EmptyData(AddressManagerActivity.this));
                }
                // The callbacks are set again after each getData response. onRefresh does not set
                // them and relies on those already installed.
                addressManagerAdapter.setCallBack((info1, position) -> {
                    Intent intent = new Intent(AddressManagerActivity.this, AddAddressActivity.class);
                    // Status 2 opens AddAddressActivity in edit mode, which treats every value
                    // other than 1 as edit.
                    intent.putExtra("status", 2);
                    intent.putExtra("info", info1);
                    intent.putExtra("position", position);
                    intent.putExtra("id", info1.id);
                    intent.putExtra("isDefault", info1.isDefault);
                    startActivityForResult(intent, 100);
                });
                // The int from the adapter is passed straight on as the id of the address to
                // delete.
                addressManagerAdapter.setmDetele(index -> deleteLocation(index));
                addressManagerAdapter.setmCheckItem(info -> {
                    // Uses the field index, so picking an address ends the screen only when the
                    // screen was not opened with index 1.
                    if (AddressManagerActivity.this.index != 1) {
                        Intent intent12 = new Intent();
                        intent12.putExtra("info", info);
                        // The chosen address travels under "info".
                        setResult(RESULT_OK, intent12);
                        finish();
                    }
                });
            }
        });
    }

    //删除地址
    public void deleteLocation(int id) {
        ProgressDialogUtil.showProgressDialog(this);
        HttpConnection.getInstance().Post(this, NetAdapter.DATA.deleteLocation(id), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String reason, String msg) {
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage(reason);
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String json) {
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage("删除成功");
                // After a delete, other screens are told to refresh and this list reloads through
                // onRefresh without a spinner.
                EventBusUtils.post(UserInfoEvent.REFRESH_ADDR);
                onRefresh();
            }
        });
    }

    /**
     * Same request as getData, but without the progress dialog, the empty view or callback wiring.
     */
    private void onRefresh() {
        HttpConnection.getInstance().Post(this, NetAdapter.USER.getAddressList(), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String reason, String msg) {
                ToastUtil.showMessage(reason);
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String json) {
                List<AddressInfo> infos = bean.getList(AddressInfo.class);
                if (addressManagerAdapter == null) {
                    addressManagerAdapter = new AddressManagerAdapter(infos);
                    addRecycler.setLayoutManager(manager);
                    addRecycler.setAdapter(addressManagerAdapter);
                } else {
                    addressManagerAdapter.setNewData(infos);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from request 100 reloads the list, including a cancel.
        if (requestCode == 100) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStashManager.getInstance().removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key here and returns true, so the default back handling does not run a
        // second finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("info", "");
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
