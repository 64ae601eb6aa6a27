/*
 * Shows a two-column grid of services that the doctor can switch on or off, and sends each change
 * back to the server. The grid is built from locally defined service entries, updated with the
 * values the server returns. onCreate builds the adapter around the shared localServiceList before
 * initData requests the page. This order lets updateItemView and updateLocalBean add to that list
 * and refresh the adapter. The adapter calls back through onNoteClick and uploadData, and every
 * save carries the record id stored by the last successful fetch.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.ServiceInfo;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.mine.service.ServiceTimeFragment;
import com.ixrarel.doctor.fui.fadater.GridAdapterOfService;
import com.ixrarel.doctor.fui.fadater.adBean.ServiceUiBean;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.fui.futils.LocalDataUtils;
import com.ixrarel.doctor.ui.dialog.TipDialog3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FDoctorServiceManagerActivity extends BaseActivity implements GridAdapterOfService.OnServiceOpenOffListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_time_setting)
    TextView tv_time_setting;
    @BindView(R.id.rv_service_manager)
    RecyclerView rv_service_manager;

    /**
     * List held by the adapter; updateLocalBean inserts into this same instance, so it must not be
     * reassigned after initViewStyle.
     */
    ArrayList<ServiceUiBean> localServiceList;

    GridAdapterOfService gridAdapterOfService;

    /**
     * Server id of the paid-service record; it stays 0 until a fetch returns non-empty remark
     * data, and saveChange sends it with every upload.
     */
    int id;

    @OnClick({R.id.tv_back, R.id.tv_time_setting})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_time_setting:
                Navigate.push(this, ServiceTimeFragment.class);
                break;
        }
    }


    @Override
    protected int ContentViewId() {
        return R.layout.activity_service_manager;
    }


    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViewStyle must run first, because it creates the list and adapter that the fetch
        // callback writes into.
        initViewStyle();
        initData();
    }

    private void initData() {
        title.setText("服务开通设置");
        title.setTextColor(Color.parseColor("#171717"));
        DoctorApiHelper
                .INSTANCE
                .getPageAPP(0)
                .subscribe(this::updateItemView, (e) -> {
                    Log.e("认证", e.getMessage());
                });
    }

    /**
     * Wraps the single record in a list, so the upload body is a JSON array with one element.
     */
    private String listToJson(ServiceInfo.ServNeedPayBean servNeedPay) {

        List<ServiceInfo.ServNeedPayBean> list = new ArrayList<>();
        list.add(servNeedPay);

        Gson gson = new Gson();
        String strJson = gson.toJson(list);

        return strJson;

    }

    @SuppressLint("CheckResult")
    private void saveChange(ServiceUiBean item) {
        ServiceInfo.ServNeedPayBean servNeedPay = new ServiceInfo.ServNeedPayBean();
        servNeedPay.setId(id);

        // The item's type must be a numeric string, otherwise Integer.valueOf throws before
        // anything is sent.
        servNeedPay.setServType(Integer.valueOf(item.getType()));
        servNeedPay.setIsOpen(item.isOpen() ? 1 : 0);
        // Remark joins type, price and open flag with hyphens; for example type 3, price 20,
        // switched on gives "3-20-1".
        servNeedPay.setRemark(servNeedPay.getServType() + "-" + item.getPrice() + "-" + servNeedPay.getIsOpen());

        DoctorApiHelper.INSTANCE.servUploadInfo(listToJson(servNeedPay)).subscribe(entity -> {
            // The grid is redrawn whether the server accepts or rejects the change.
            gridAdapterOfService.notifyDataSetChanged();
            if (entity.isSuccess()) {
                ToastUtil.showMessage("保存成功");
            } else {
                ToastUtil.showMessage(entity.getMessage());
            }
        }, e -> {
            gridAdapterOfService.notifyDataSetChanged();
            ToastUtil.showMessage(e.getMessage());
        });
    }

    private void updateItemView(ServiceInfo info) {
        if (info == null) {
            ToastUtil.showMessage("获取服务列表失败!");
            return;
        }
        ServiceInfo.ServNeedPayBean servNeedPay = info.getServNeedPay();

        List<ServiceInfo.ServNeedPayBean.RemarkDatasBean> remarkDatas = servNeedPay.getRemarkDatas();
        // A missing or empty remark list leaves both id and the grid unchanged.
        if (remarkDatas == null || remarkDatas.size() <= 0)
            return;
        id = servNeedPay.getId();
        //更新本地数据源值
        for (int i = 0; i < remarkDatas.size(); i++) {
            ServiceInfo.ServNeedPayBean.RemarkDatasBean data = remarkDatas.get(i);
            // Each remark item triggers its own load of local definitions and its own insert at
            // the front, so items handled later end up nearer the top.
            updateLocalBean(data);
        }
        gridAdapterOfService.notifyDataSetChanged();
    }

    //h获取线上的数据类型,跟新本地数据源的数据类型
    private void updateLocalBean(ServiceInfo.ServNeedPayBean.RemarkDatasBean data) {
        if (data == null)
            return;
        // This local variable shadows the field; it holds the list returned by LocalDataUtils,
        // while the grid shows this.localServiceList.
        ArrayList<ServiceUiBean> localServiceList = LocalDataUtils.loadLocalService();
        ArrayList<ServiceUiBean> matchedLocal = new ArrayList<>();
        //挑选出匹配的本地数据
        for (ServiceUiBean bean : localServiceList) {
            // An exception while matching one bean, such as a null type or open flag, is swallowed
            // and that bean is skipped.
            try {
                if (bean.getType().equals(data.getType())) {
                    // A service counts as open only when the server string is exactly "1".
                    bean.setOpen(data.getIsOpen().equals("1"));
                    bean.setPrice(data.getPrice());
                    bean.setNote(data.getContent());
                    matchedLocal.add(bean);
                }
            } catch (Exception e) {

            }
        }
        // Reversing before inserting at index 0 puts the matches in reverse order at the top: list
        // [X] with matches [A, B] becomes [B, A, X].
        Collections.reverse(matchedLocal);
        this.localServiceList.addAll(0, matchedLocal);
        gridAdapterOfService.notifyDataSetChanged();
    }


    private void initViewStyle() {
        // Rounded pressed-state background with corner value 20, white normally and transparent_11
        // while pressed.
        tv_time_setting.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.white), getResources().getColor(R.color.transparent_11), 20));
        localServiceList = new ArrayList<>();
        gridAdapterOfService = new GridAdapterOfService(this, localServiceList, rv_service_manager);
        gridAdapterOfService.setOnServiceOpenOffListener(this);
        rv_service_manager.setLayoutManager(new GridLayoutManager(this, 2));
        rv_service_manager.setAdapter(gridAdapterOfService);
    }

    @Override
    public void onNoteClick(ServiceUiBean item) {
        // The dialog title is the service name followed by "说明", and the body is its note.
        TipDialog3.show(this, item.getName() + "说明", item.getNote(), null);
    }

    @Override
    public void uploadData(ServiceUiBean item) {
        saveChange(item);
    }

}
