/*
 * Picks either a doctor title or a studio type from a server list, depending on the int "type"
 * extra, and returns the tapped item under "data" with RESULT_OK. onCreate uses a bare
 * RecyclerView as the content view, sets the title, installs a BaseListAdapter that renders items
 * through IMenuText, and then calls one of the two loaders. Each loader shows a progress dialog,
 * replaces the adapter rows when a successful response holds a non-null list, and closes the
 * dialog on any response it receives.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixrarel.doctor.base.BaseDropDownMenuActivity;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PositionBean;
import com.ixrarel.doctor.bean.WorlCenterBean;
import com.ixrarel.doctor.http.NetAdapter;

import java.util.List;

public class SelectSomeActivity extends BaseTitlebarActivity {
    /**
     * 0 selects the title list and any other value selects the studio-type list; a missing extra
     * defaults to 0.
     */
    int type = 0;
    RecyclerView recyclerView;

    /**
     * The cast to BaseListAdapter relies on the adapter set in onCreate, so this must run after
     * setAdapter. On an unsuccessful response or a null list, the existing rows stay as they are.
     */
    private void getWorkcenterList() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        Handler_Http.enqueue(NetAdapter.STUDIO.getStudioType(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse httpResponse) {
                super.onResponse(httpResponse);
                if (httpResponse.isSuccess()) {
                    List<WorlCenterBean> list = httpResponse.getList(WorlCenterBean.class);
                    if (list != null) {
                        ((BaseListAdapter) recyclerView.getAdapter()).replace(list);
                    }
                }
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    public void getPositionList() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        // Uses fixed size and index arguments of 100 and 0, the same as the first page of the
        // title list screen; no later pages are requested.
        Handler_Http.enqueue(NetAdapter.HOSPITAL.getDoctorTitle(100, 0), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse httpResponse) {
                super.onResponse(httpResponse);
                if (httpResponse.isSuccess()) {
                    List<PositionBean> list = httpResponse.getList(PositionBean.class);
                    if (list != null) {
                        ((BaseListAdapter) recyclerView.getAdapter()).replace(list);
                    }
                }
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(mContext);
        setContentView(recyclerView);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            mNavigationBar.setTitle(R.string.expert_auth_position_title);
        } else {
            mNavigationBar.setTitle(R.string.expert_auth_type_title);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are drawn with IMenuText.getMenuText, so any list passed to replace is expected to
        // hold IMenuText items.
        recyclerView.setAdapter(new BaseListAdapter<BaseDropDownMenuActivity.IMenuText>(mContext, R.layout.select_item_text) {
            @Override
            public void convert(ViewHolder holder, int position, BaseDropDownMenuActivity.IMenuText item) {
                // Only a tap on the name text returns the item; it closes the screen with that
                // item as the result.
                holder.setText(R.id.tv_name, item.getMenuText()).setOnClickListener(R.id.tv_name, v -> {
                    Intent data = new Intent();
                    data.putExtra("data", item);
                    setResult(RESULT_OK, data);
                    finish();
                });
            }
        });
        if (type == 0) {
            getPositionList();
        } else {
            getWorkcenterList();
        }
    }

}
