/*
 * Lists the receivers of one message record. onCreate reads "recordId" from the Intent, puts a
 * ReceiverListAdapter over dataList into a vertical RecyclerView, then calls initData, which
 * fetches the record through DoctorApiHelper and copies its items into that list.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.bean.MessageRecordBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.fui.fadater.ReceiverListAdapter;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageRecordActivity extends BaseTitlebarActivity {

    private static final String TAG = "MessageRecordActivity";
    private ReceiverListAdapter adapter;

    /**
     * Passed to the adapter in onCreate and refilled in place, never reassigned, so it stays the
     * object the adapter was given.
     */
    private List<MessageRecordBean.ItemListBean> dataList = new ArrayList<>();
    private RecyclerView rv_receiverList;
    private String recordId;

    @SuppressLint("CheckResult")
    private void initData() {

        // An empty or missing recordId sends no request and leaves the list empty.
        if (MyUtil.isEmpty(recordId))
            return;
        DoctorApiHelper.INSTANCE.getMessageByRecord(recordId).subscribe(messageRecordBean -> {
            if (messageRecordBean == null)
                return;
            // A null bean or an empty item list returns before clearing, so the rows already shown
            // are kept. A request error only shows a toast with the exception message.
            if (MyUtil.isEmpty(messageRecordBean.getItemList()))
                return;
            Log.e(TAG, "getItemList  = " + messageRecordBean.getItemList().size());
            dataList.clear();
            dataList.addAll(messageRecordBean.getItemList());
            adapter.notifyDataSetChanged();
        },throwable -> ToastUtil.showMessage("请求失败："+throwable.getMessage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_record);
        setTitle("接收人");
        recordId = getIntent().getStringExtra("recordId");
        Log.e(TAG, "recordId  = " + recordId);
        rv_receiverList = findViewById(R.id.rv_receiverList);
        rv_receiverList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReceiverListAdapter(this, dataList);
        rv_receiverList.setAdapter(adapter);
        initData();
    }
}
