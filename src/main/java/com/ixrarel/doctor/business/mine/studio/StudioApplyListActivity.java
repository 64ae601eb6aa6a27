/*
 * Shows a searchable, paged list of studio membership requests and lets the user open a request's
 * doctor detail screen or accept or refuse it. Refresh, search and load-more all set pageIndex and
 * then call getMessageData, whose response either replaces the adapter's data (page 0) or appends
 * to it. Accept and refuse go through a confirm dialog to modifyState. On success it reloads from
 * page 0 and fetches the pending-apply count, which is broadcast over EventBus. The clicked item
 * is kept in bean so that a successful return from the detail screen can remove it from the list
 * locally.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.materialRefreshLayout.MaterialRefreshLayout;
import com.norravex.widget.materialRefreshLayout.MaterialRefreshListener;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.SettingMessageSystemAdapter;
import com.ixrarel.doctor.bean.MessageBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;

import java.io.IOException;
import java.util.List;

@Route(path = "/doctor/mine/my_studio")
public class StudioApplyListActivity extends BaseTitlebarActivity implements SettingMessageSystemAdapter.OnItemClickListener {

    /**
     * Sent with each request. A response holding exactly this many items is taken to mean more
     * pages may follow.
     */
    private static final int pageSize = 10;
    /**
     * Zero-based page for the next request. Refresh and search set it to 0, and load-more
     * increments it before fetching.
     */
    private int pageIndex = 0;
    /**
     * Bumped once per list request. A success response applies only if its captured value still
     * matches, so only the newest request's answer reaches the list.
     */
    private int requestSeq = 0;
    View empty;
    ListView messageList;
    private SettingMessageSystemAdapter systemAdapter;
    MaterialRefreshLayout materialRefreshLayout;
    /**
     * Item last opened in the detail screen, read by onActivityResult to remove it after a
     * successful result.
     */
    private MessageBean bean;
    /**
     * Null until the search box fires, and passed to the server unchanged, so the first load is
     * unfiltered.
     */
    private String searchCondition;
    EditTextSearch editTextSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("uri=-------------");
        setContentView(R.layout.activity_setting_message);
        initView();
        setTitle("新成员");
        systemAdapter = new SettingMessageSystemAdapter(this, this);
        messageList.setAdapter(systemAdapter);
        //加载刷新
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
        getMessageData();
        // Load-more stays disabled until a response returns a full page.
        materialRefreshLayout.setLoadMore(false);
        editTextSearch.setOnClickListener((view, searchText) -> {
            searchCondition = searchText;
            pageIndex = 0;
            getMessageData();
        });
        // Request code 10 brings the result back to onActivityResult. The item is saved first
        // because the result carries no position.
        systemAdapter.setmItemClickListener(position -> {
            bean = systemAdapter.getItem(position);
            DoctorEntity entity = new DoctorEntity(bean.getDoctorId(), bean.getDoctorImg(), bean.getDoctorName());
            Intent intent = new Intent(getActivity(), DoctorInfoActivity.class);
            intent.putExtra("doctor", entity);
            intent.putExtra("applyId", bean.getId());
            intent.putExtra("bean", bean);
            startActivityForResult(intent, 10);
        });
    }

    private void getMessageData() {
        // Captured per call so each callback knows which request it answers.
        final int seq = ++requestSeq;
        Handler_Http.enqueue(NetAdapter.STUDIO.
                getApplyList(pageSize, pageIndex, searchCondition), new ResponseCallback() {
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
                // Example: a search (seq 2) fired while a refresh (seq 1) is pending. When the
                // refresh reply arrives, requestSeq is already 2, so that reply is dropped.
                if (seq != requestSeq) return;
                if (response.isSuccess()) {
                    List<MessageBean> list = response.getList(MessageBean.class);
                    // Page 0 replaces the rows; later pages append to them.
                    if (pageIndex == 0) {
                        systemAdapter.setData(list);
                    } else {
                        systemAdapter.addDataList(list);
                    }
                    // Example: 10 items returned keeps load-more on, while 7 items switches it
                    // off.
                    materialRefreshLayout.setLoadMore(list.size() == pageSize);
                } else {
                    // Rolls the page back so the next load-more asks for the same page. At page 2,
                    // load-more moves to 3, and a failed response returns it to 2.
                    if (pageIndex > 0) pageIndex--;
                    showToast(response.getInfo());
                }
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                // Shows the empty view whenever the adapter ends up with no rows, whether the
                // request succeeded or not.
                empty.setVisibility(systemAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initView() {
        messageList = (ListView) findViewById(R.id.message_list);
        materialRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);
        empty = findViewById(R.id.empty);
        editTextSearch = findViewById(R.id.member_search);
        messageList.setOnItemClickListener((parent, view, position, id) -> {
            // A row tap acts only when applyFlag is 2 or 3, source is 1 and the doctor is not the
            // signed-in user. It then offers the refuse dialog, and every other row is ignored
            // here.
            if (systemAdapter.getItem(position).getApplyFlag() == 2 || systemAdapter.getItem(position).getApplyFlag() == 3) {
                if (systemAdapter.getItem(position).getSource() == 1) {
                    if (systemAdapter.getItem(position).getDoctorId() == DoctorInfoConfig.instance().getUserInfo().getId().longValue()) {
                        return;
                    }
                    refuse(position);
                    return;
                }
                return;
            }
        });
    }

    @Override
    public void agree(int position) {
        // State 1 means agree and state 0 means refuse. modifyState runs only after the user
        // confirms the dialog.
        DialogUtil.showChooseDialog(this, getString(R.string.setting_message_agree_hint), view -> modifyState(position, 1));
    }

    @Override
    public void refuse(int position) {
        DialogUtil.showChooseDialog(this, getString(R.string.setting_message_refuse_hint), view -> modifyState(position, 0));
    }

    @Override
    protected boolean needShadow() {
        return false;
    }

    @SuppressLint("CheckResult")
    private void modifyState(int position, int state) {
        MessageBean bean = systemAdapter.getItem(position);
        // Source 1 goes to applyAddStudio and any other source to inviteStudio. Both branches
        // handle the result identically.
        if (bean.getSource() == 1) {
            DoctorApiHelper.INSTANCE.applyAddStudio(bean.getId(), state).subscribe(doctorEntityHttpResponse -> {
                ProgressDialogUtil.closeProgressDialog();
                if (doctorEntityHttpResponse.isSuccess()) {
                    // Resets to page 0 so the reload replaces the list rather than appending stale
                    // pages.
                    pageIndex = 0;
                    getMessageData();
                    getCount();
                } else showToast(doctorEntityHttpResponse.getMessage());
            }, throwable -> {
                ProgressDialogUtil.closeProgressDialog();
                showToast(throwable.getMessage());
            });
        } else {
            DoctorApiHelper.INSTANCE.inviteStudio(bean.getId(), state).subscribe(doctorEntityHttpResponse -> {
                ProgressDialogUtil.closeProgressDialog();
                if (doctorEntityHttpResponse.isSuccess()) {
                    pageIndex = 0;
                    getMessageData();
                    getCount();
                } else showToast(doctorEntityHttpResponse.getMessage());
            }, throwable -> {
                ProgressDialogUtil.closeProgressDialog();
                showToast(throwable.getMessage());
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with RESULT_OK removes the item saved in bean, then refreshes the empty
        // view.
        if (resultCode == RESULT_OK) {
            systemAdapter.removeData(bean);
            empty.setVisibility(systemAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getCount() {
        Handler_Http.enqueue(NetAdapter.DATA.getCount(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // The response data is parsed as the pending count and posted as
                    // HAVE_APPLY_COUNT. An unsuccessful response posts nothing.
                    int count = Integer.parseInt(response.getData());
                    EventBusUtils.post(DoctorInfoEvent.HAVE_APPLY_COUNT.setData(count));
                }
            }
        });
    }
}
