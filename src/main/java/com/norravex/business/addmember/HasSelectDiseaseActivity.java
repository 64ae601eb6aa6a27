/*
 * Shows the diseases passed in through the intent's "data" bundle as "department-name" rows, and
 * lets the user delete rows while an edit mode is on. The title-bar right button switches that
 * edit mode, and each rebind of the rows shows or hides their delete buttons. The add button sends
 * the current list to the department selection route with type 1 and closes this screen. Pressing
 * back posts whatever list remains through the event bus. The static instance field points at the
 * live activity while it exists.
 */
package com.norravex.business.addmember;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norravex.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.adapters.MyBaseAdapter;
import com.norravex.business.health.HealthHealthNetAdapter;
import com.norravex.common.ResponseCallback;
import com.norravex.common.UserInfoEvent;
import com.norravex.entity.DictionaryEntity;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.WrapContentListView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/health/has_select_diease_activity")
public class HasSelectDiseaseActivity extends BaseTitlebarActivity implements View.OnClickListener {

    WrapContentListView mListView;
    private MyAdapter myAdapter;
    /**
     * Working copy of the chosen diseases. It is filled from the incoming bundle, shrunk by row
     * deletes, forwarded by onViewClicked and posted on back.
     */
    private ArrayList<DictionaryEntity> mDieaseList = new ArrayList<>();
    private String mDepartmentName;
    /**
     * Edit-mode flag flipped by the right title button; bindData reads it to show or hide each
     * row's delete button.
     */
    private boolean isDelete = false;
    /**
     * Stays -1 when the intent has no memberId, and onCreate uses that value to decide whether the
     * passed list is displayed.
     */
    private long mMemberID = 0;
    /**
     * Holds the most recently created instance; it is set in onCreate and cleared in onDestroy.
     */
    public static HasSelectDiseaseActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_select_disease_activity);
        mListView = findViewById(R.id.my_list_view);
        findViewById(R.id.tv_add_diease).setOnClickListener(this);
        mNavigationBar.setRightText("编辑");
        instance = this;
        mNavigationBar.setRightTextColor(R.color.invite_list_item_btn);
        mMemberID = getIntent().getLongExtra("memberId", -1);
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            ArrayList<DictionaryEntity> parcelableArrayList = bundle.getParcelableArrayList("dieaseList");
            // A null or empty list is skipped, so mDieaseList stays an empty, non-null list.
            if (parcelableArrayList != null && parcelableArrayList.size() > 0) {
                mDieaseList.addAll(parcelableArrayList);
            }
            mDepartmentName = bundle.getString("departName");
        }
        // The adapter gets its own empty list, and rows only enter it through addRes, so its data
        // and mDieaseList are separate lists.
        myAdapter = new MyAdapter(this, new ArrayList<>(), R.layout.activity_has_select_diease_layout);
        mListView.setAdapter(myAdapter);
        // Rows are shown only when a non-empty list arrived and no memberId was passed (mMemberID
        // == -1). With a memberId the list is still kept for forwarding, but the screen starts
        // empty.
        if (!(mDieaseList == null || mDieaseList.size() <= 0 || mMemberID != -1)) {
            myAdapter.addRes(mDieaseList);
        }

        // Each tap flips isDelete, swaps the label between 编辑 and 取消, and rebinds every row so the
        // delete buttons follow the new mode.
        mNavigationBar.setRightButtonOnClickListener(view -> {
            isDelete = !isDelete;
            if (isDelete) {
                mNavigationBar.setRightText("取消");
            } else {
                mNavigationBar.setRightText("编辑");
            }
            myAdapter.notifyDataSetChanged();
        });
    }

    private void getData() {
        ProgressDialogUtil.showProgressDialog(this);
        // Requests the member's disease list by id and closes the progress dialog in the callback.
        // A failed response shows the server's info text in a toast.
        Handler_Http.enqueue(HealthHealthNetAdapter.INVITE.getDieaseList(mMemberID + ""), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()) {
                    List<DictionaryEntity> list = response.getList(DictionaryEntity.class);
                    List<DictionaryEntity> restList = new ArrayList<>();
                    for (DictionaryEntity listItem : list) {
                        if (!(mDieaseList == null || mDieaseList.size() <= 0)) {
                            for (DictionaryEntity data : mDieaseList) {
                                if (data.id != listItem.id) {
                                    mDieaseList.add(listItem);
                                }
                            }
                        } else {
                            restList.add(listItem);
                        }
                    }
                    myAdapter.addRes(restList);
                    mDieaseList.addAll(restList);
                } else {
                    ToastUtil.showMessage(response.getInfo());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points here, so an instance that set it after this
        // one is left in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the list as it stands after any deletes, attached as data to
        // SUCCESS_ADD_DEPART_DIEASE.
        EventBusUtils.post(UserInfoEvent.SUCCESS_ADD_DEPART_DIEASE.setData(mDieaseList));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_diease) {
            onViewClicked();
        }
    }

    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dieaseList", mDieaseList);
        // Sends the current list and type 1 to the department selection route. This screen then
        // finishes, so it does not stay on the back stack.
        ARouter.getInstance()
                .build("/common/health/add_member_select_department")
                .withParcelableArrayList("dieaseList", mDieaseList)
                .withInt("type", 1)
                .navigation();
        overridePendingTransition(R.anim.activity_open, 0);
        finish();
    }

    class MyAdapter extends MyBaseAdapter<DictionaryEntity> {

        public MyAdapter(Context cxt, List<DictionaryEntity> list, int... layoutId) {
            super(cxt, list, layoutId);
        }

        @Override
        public void bindData(ViewHolder vh, DictionaryEntity item, int position) {
            TextView tvContent = vh.getView(R.id.tv_content);
            TextView tvDelete = vh.getView(R.id.tv_delete);
            //疾病自身没有科室名时，使用传入的科室名
            if (TextUtils.isEmpty(item.departmentName)) {
                // Example: an item with an empty departmentName, name "B" and mDepartmentName "A"
                // shows "A-B".
                tvContent.setText(mDepartmentName + "-" + item.name);
            } else {
                tvContent.setText(item.departmentName + "-" + item.name);
            }

            if (!isDelete) {
                //未编辑
                tvDelete.setVisibility(View.GONE);
            } else {
                //已编辑
                tvDelete.setVisibility(View.VISIBLE);
            }
            // Removes the same index from mDieaseList and from the adapter's data, so both lists
            // must hold the same items in the same order. The position is captured when the row is
            // bound, and notifyDataSetChanged rebinds the rows so later ones get current
            // positions.
            tvDelete.setOnClickListener(view -> {
                mDieaseList.remove(position);
                getAllData().remove(position);
                ToastUtil.showMessage("删除成功");
                myAdapter.notifyDataSetChanged();
            });
        }
    }

}
