/*
 * Shows a paged, searchable list of MessageBean entries from NetAdapter.STUDIO.getApplyList, lets
 * the user accept or refuse an entry, and opens DoctorInfoActivity for details. pageIndex,
 * requestSeq and searchCondition are shared by pull-to-refresh, load-more, search and the
 * accept/refuse flow. Each of these sets pageIndex and then calls getMessageData, which replaces
 * the adapter data on page 0 and appends on later pages. requestSeq makes onResponse ignore all
 * but the newest request. After a successful state change the list reloads from page 0, and
 * getCount posts the new count through EventBusUtils.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.materialRefreshLayout.MaterialRefreshLayout;
import com.norravex.widget.materialRefreshLayout.MaterialRefreshListener;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.SettingMessageSystemAdapter;
import com.ixrarel.doctor.bean.MessageBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.mine.studio.DoctorInfoActivity;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;

import java.io.IOException;
import java.util.List;

/**
 * 医生消息列表
 */

public class DoctorInviteListActivity extends BaseTitlebarActivity implements SettingMessageSystemAdapter.OnItemClickListener {
    private SettingMessageSystemAdapter systemAdapter;

    /**
     * Zero-based page number sent to getApplyList; a value of 0 replaces the list, and a higher
     * value appends to it.
     */
    private int pageIndex = 0;
    /**
     * Incremented for each request, so a response whose captured seq no longer matches is dropped
     * and an older page cannot overwrite a newer search or refresh.
     */
    private int requestSeq = 0;
    /**
     * Also marks a full page: a response with exactly 10 items enables load-more, and fewer items
     * disable it.
     */
    private static final int pageSize = 10;

    /**
     * The item last opened in DoctorInfoActivity; onActivityResult removes it from the adapter on
     * RESULT_OK.
     */
    private MessageBean bean;
    /**
     * Null until the first search, and passed as is to getApplyList.
     */
    private String searchCondition;

    ListView messageList;

    MaterialRefreshLayout materialRefreshLayout;

    View empty;

    EditTextSearch editTextSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_message);

        // initView must come after setContentView, because it looks views up in that layout, and
        // before the adapter and listener setup below, which use those fields.
        initView();

        setTitle("医生邀约");

        systemAdapter = new SettingMessageSystemAdapter(this, this);
        messageList.setAdapter(systemAdapter);

        // Pull-down resets to page 0 and load-more advances pageIndex; getMessageData steps it
        // back when the server answers with an error.
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 0;
                getMessageData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex++;
                getMessageData();
            }
        });

        // Load-more starts off, and a response turns it on only when a full page arrives.
        getMessageData();
        materialRefreshLayout.setLoadMore(false);

        // The callback's text argument is unused; only condition becomes the search filter.
        editTextSearch.setOnClickListener((text, condition) -> {
            searchCondition = condition;
            // a new search starts again from the first page
            pageIndex = 0;
            getMessageData();
        });

        // Tapping an item stores it in bean and opens DoctorInfoActivity with request code 10,
        // passing the doctor, the item id as applyId and the item itself.
        systemAdapter.setmItemClickListener(position -> {
            bean = systemAdapter.getItem(position);

            DoctorEntity doctorEntity = new DoctorEntity(bean.getDoctorId(), bean.getDoctorImg(), bean.getDoctorName());
            Intent intent = new Intent(getActivity(), DoctorInfoActivity.class);
            intent.putExtra("doctor", doctorEntity);
            intent.putExtra("applyId", bean.getId());
            intent.putExtra("bean", bean);
            startActivityForResult(intent, 10);
        });
    }

    @Override
    protected boolean needShadow() {
        return false;
    }

    private void initView() {
        messageList = (ListView) findViewById(R.id.message_list);
        materialRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);
        empty = findViewById(R.id.empty);
        editTextSearch = (EditTextSearch) findViewById(R.id.member_search);

        // A row click offers refusal only when applyFlag is 2 or 3, source is 1 and the doctor is
        // not the signed-in user. For example, applyFlag 2 and source 1 with another doctor's id
        // opens the refuse dialog, while the user's own id returns and does nothing.
        messageList.setOnItemClickListener((view, view1, i, l) -> {
                    if (systemAdapter.getItem(i).getApplyFlag() == 2 || systemAdapter.getItem(i).getApplyFlag() == 3) {
                        if (systemAdapter.getItem(i).getSource() == 1) {
                            // longValue unboxes the signed-in user's id so it compares numerically
                            // with the item's doctor id.
                            if (systemAdapter.getItem(i).getDoctorId() == DoctorInfoConfig.instance().getUserInfo().getId().longValue()) {
                                return;
                            } else {
                                refuse(i);
                            }

                        }
                    }
                }

        );
    }

    /**
     * Fetches a count, parses the response data as an int and posts it as HAVE_APPLY_COUNT through
     * EventBusUtils; an unsuccessful response posts nothing.
     */
    private void getCount() {
        Handler_Http.enqueue(NetAdapter.DATA.getCount(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    int count = Integer.parseInt(response.getData());
                    EventBusUtils.post(DoctorInfoEvent.HAVE_APPLY_COUNT.setData(count));
                }
            }
        });
    }

    /**
     * Asks for confirmation and then sends state 1, while refuse below sends state 0.
     */
    @Override
    public void agree(int position) {
        DialogUtil.showChooseDialog(this, getString(R.string.setting_message_agree_hint), view -> {
            modifyState(position, 1);
        });
    }

    @Override
    public void refuse(int position) {
        DialogUtil.showChooseDialog(this, getString(R.string.setting_message_refuse_hint), view -> {
            modifyState(position, 0);
        });
    }

    /**
     * CheckResult is suppressed because the results of subscribe are not stored.
     */
    @SuppressLint("CheckResult")
    private void modifyState(int position, int state) {
        MessageBean bean = systemAdapter.getItem(position);
        // Source 1 items go through applyAddStudio and all others through inviteStudio, and both
        // handle the result in the same way.
        if (bean.getSource() == 1) {
            DoctorApiHelper.INSTANCE.applyAddStudio(bean.getId(), state).subscribe(studioEntityBaseEntity -> {
                // closeProgressDialog runs in both the result and error handlers, so any open
                // progress dialog is dismissed either way.
                ProgressDialogUtil.closeProgressDialog();
                if (studioEntityBaseEntity.isSuccess()) {
                    // A successful change reloads from page 0 and refreshes the count, because the
                    // item's state has changed on the server.
                    pageIndex = 0;
                    getMessageData();
                    getCount();
                } else {
                    showToast(studioEntityBaseEntity.getMessage());
                }
            }, throwable -> {
                ProgressDialogUtil.closeProgressDialog();
                showToast(throwable.getMessage());
            });
        } else {
            DoctorApiHelper.INSTANCE.inviteStudio(bean.getId(), state).subscribe(studioEntityBaseEntity -> {
                ProgressDialogUtil.closeProgressDialog();
                if (studioEntityBaseEntity.isSuccess()) {
                    pageIndex = 0;
                    getMessageData();
                    getCount();
                } else {
                    showToast(studioEntityBaseEntity.getMessage());
                }
            }, throwable -> {
                ProgressDialogUtil.closeProgressDialog();
                showToast(throwable.getMessage());
            });

        }


    }

    /**
     * Builds and queues one page request with the current pageSize, pageIndex and searchCondition.
     */
    private void getMessageData() {
        // The pre-incremented value is captured so the callback can tell whether a newer request
        // has been sent since.
        final int seq = ++requestSeq;
        Handler_Http.enqueue(NetAdapter.STUDIO.getApplyList(pageSize, pageIndex, searchCondition), new ResponseCallback() {
            @Override
            public void onFailure(IOException e) {
                materialRefreshLayout.setLoadMore(false);
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                empty.setVisibility(systemAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                // Skips everything, including stopping the spinners, for any response that is not
                // from the latest request, and leaves that work to the newer request's callback.
                if (seq != requestSeq) return;
                if (response.isSuccess()) {
                    List<MessageBean> list = response.getList(MessageBean.class);
                    // pageIndex is read when the response arrives. It still matches the requested
                    // page only because every change to pageIndex is followed by a call to
                    // getMessageData, so keep that pairing.
                    if (pageIndex == 0) systemAdapter.setData(list);
                    else systemAdapter.addDataList(list);

                    // With pageSize 10, a page of 10 items keeps load-more on, and 7 items turn it
                    // off.
                    materialRefreshLayout.setLoadMore(list.size() == pageSize);
                } else {
                    // An unsuccessful page is undone, so after a failed load-more of page 2 the
                    // next attempt asks for page 2 again, and page 0 never goes below zero.
                    if (pageIndex > 0) pageIndex--;
                    showToast(response.getInfo());
                }
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                // The empty view shows only when the adapter holds no items after the update.
                empty.setVisibility(systemAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the item last opened is removed locally, with no reload from the server.
        if (resultCode == RESULT_OK) {
            systemAdapter.removeData(bean);
            empty.setVisibility(systemAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
