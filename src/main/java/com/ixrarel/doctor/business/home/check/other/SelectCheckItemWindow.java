/*
 * Full-screen pop-up that shows check items in a vertical RecyclerView and returns the tapped item
 * through OnItemListener. The constructor builds the view, attaches the layout manager and then
 * fills the list. If type is 1, it uses the local CheckFuncModel data. For any other type, it
 * loads the member's device names from DoctorApiHelper and puts an "all" row first. In both cases,
 * a tap dismisses the window and then calls the listener with the chosen bean.
 */
package com.ixrarel.doctor.business.home.check.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CheckItemBean;
import com.ixrarel.doctor.bean.TestItemsBean;
import com.ixrarel.doctor.bean.TestitemDto;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.SelectCheckItemAdapter;
import com.ixrarel.doctor.widget.CommonPopupWindow;
import com.norravex.kits.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SelectCheckItemWindow extends CommonPopupWindow implements View.OnClickListener {
    private Activity activity;
    private OnItemListener listener;
    public SelectCheckItemWindow(Activity activity, String memberId, OnItemListener listener) {
        super(false);
        this.activity = activity;
        this.memberId = memberId;
        this.listener = listener;
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        // getView assigns mRecycleView, so the content view must be built before the layout
        // manager is set on it.
        setContentView(getView());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        init();
    }

    public SelectCheckItemWindow(Activity activity, String memberId, OnItemListener listener, int type) {
        super(false);
        this.activity = activity;
        this.memberId = memberId;
        this.listener = listener;
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        // type must be set before init below, because init picks the data source from it. The
        // three-argument constructor keeps the field's default of 0.
        this.type = type;
        setContentView(getView());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        init();
    }

    private View getView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_select_check_item, null);
        ((ImageView) view.findViewById(R.id.iv_popu_select_check_item_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newDismiss();
            }
        });
        mRecycleView = view.findViewById(R.id.popu_select_check_item);
        return view;
    }

    @Override
    public void onClick(View v) {
        newDismiss();
    }

    RecyclerView mRecycleView;
    private SelectCheckItemAdapter mAdapter;
    private void init() {
        // Only 1 selects the local list; 0 and every other value go to the server request.
        if (type == 1) {
            getCheckDeviceSList();
            return;
        }

        getDataList();
    }

    private void getCheckDeviceSList() {
        data = new ArrayList<>();
        // data is a new list filled from CheckFuncModel, so adding or removing rows here leaves
        // the returned list unchanged.
        data.addAll(CheckFuncModel.getCheckData());

        mAdapter = new SelectCheckItemAdapter(activity, data);
        mAdapter.setListener(bean -> {
            newDismiss();
            listener.click(bean);
        });
        mRecycleView.setAdapter(mAdapter);
    }


    @SuppressLint("CheckResult")
    private void getDataList() {
        // Until the success callback runs, the RecyclerView has no adapter and shows nothing. On
        // error, only a toast with the throwable's message appears and the list stays empty.
        DoctorApiHelper.INSTANCE.getDeviceNameList(memberId)
                .subscribe(new Consumer<TestItemsBean>() {
                    @Override
                    public void accept(TestItemsBean bean) throws Exception {
                        data = new ArrayList<>();
                        List<TestitemDto> object = bean.getObject();
                        // A synthetic "all" row with id -1 always comes first, so an empty server
                        // list gives a single row.
                        data.add(new CheckItemBean(-1, "全部", -1));

                        for (TestitemDto testitemDto : object) {
                            // A null deviceId is mapped to 0 rather than failing on unboxing. The
                            // third argument is -1 for every row, as it is for the "all" row.
                            data.add(new CheckItemBean(testitemDto.getDeviceId() == null ? 0 : testitemDto.getDeviceId().intValue(), testitemDto.getDeviceName(), -1));
                        }

                        // Each response builds a new adapter, which replaces any earlier one.
                        mAdapter = new SelectCheckItemAdapter(activity, data);
                        mAdapter.setListener(item -> {
                            newDismiss();
                            listener.click(item);
                        });
                        mRecycleView.setAdapter(mAdapter);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showMessage(throwable.getMessage());
                    }
                });
    }

    List<CheckItemBean> data;
    private int type = 0;
    /**
     * Field initializers run before the constructor body, so the memberId passed in overwrites
     * this empty default.
     */
    String memberId = "";

    public List<CheckItemBean> getData() {
        return data;
    }

    /**
     * Only swaps the field; no adapter is rebuilt and the RecyclerView is not refreshed.
     */
    public void setData(List<CheckItemBean> data) {
        this.data = data;
    }

    public OnItemListener getListener() {
        return listener;
    }

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    public SelectCheckItemAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Stores the reference only; it is not attached to mRecycleView.
     */
    public void setmAdapter(SelectCheckItemAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }
}
