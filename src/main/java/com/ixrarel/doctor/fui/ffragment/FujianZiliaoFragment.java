/*
 * Lists the attachments of a DrugsBean passed in as an argument. Tapping an entry opens it in a
 * PDF viewer or a web page, and then a view record is saved. injectFragment reads the bean, sets
 * up the list with an empty-state placeholder and fills it with the bean's attachment list.
 * saveAnnexRecord reports the opened attachment, and when the reply's score is 1 it shows a
 * study-points dialog.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qzc.customdialog.CustomDialog;
import com.norravex.business.WebActivity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.FujianZiLiaoAdapter;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.DrugsBean;
import com.ixrarel.doctor.bean.SavaAnnexBean;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.fui.activity.PdfActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Collections;

public class FujianZiliaoFragment extends BaseFragment {

    RecyclerView recyclerView;
    FujianZiLiaoAdapter adapter;
    /**
     * Read from the arguments in injectFragment; saveAnnexRecord uses its activity id.
     */
    DrugsBean mdrugsBean;

    /**
     * The bean is stored under "data", the key injectFragment reads back.
     */
    public static FujianZiliaoFragment newInstance(DrugsBean data) {

        Bundle args = new Bundle();
        FujianZiliaoFragment fragment = new FujianZiliaoFragment();
        args.putParcelable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_fujianziliao;
    }

    /**
     * Sends the bean's activity id with the attachment's drug id and its own id. Only a score of
     * exactly 1 shows the dialog; failures and other scores show nothing.
     */
    private void saveAnnexRecord(DrugsBean.ActivityDrugAnnexDtosDTO activityDrugAnnexDtosDTO) {
        ApiHelper.INSTANCE.saveAnnexRecord(mdrugsBean.getActivityId(), activityDrugAnnexDtosDTO.getActivityDrugId(), activityDrugAnnexDtosDTO.getId()).subscribe(new FEntityObserver<SavaAnnexBean>() {
            @Override
            public void onSuccess(SavaAnnexBean data) {
                if (data.getScore() == 1) {
                    //学习积分提示框
                    Dialog dialog = CustomDialog.with(getActivity())
                            .setLayoutId(R.layout.layout_study_dialog)
                            .setWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setCancelStrategy(true, true)
                            .create();
                    dialog.show();
                    // The dismiss listener is set after show and has an empty body, so dismissing
                    // the dialog triggers nothing.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {

                        }
                    });
                }
            }

            @Override
            public void onFailed(FApiException e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void injectFragment(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        // Expects arguments created by newInstance; getArguments would be null otherwise.
        mdrugsBean = getArguments().getParcelable("data");
        // Starts with an empty list so the adapter exists before setNewData supplies the bean's
        // attachments.
        adapter = new FujianZiLiaoAdapter(R.layout.item_fujianziliao, Collections.emptyList());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The placeholder appears whenever the attachment list is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.emptyview4, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_tip)).setText("暂无附件资料");
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // A transparent divider of size 5 acts only as spacing between rows.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.transparent).size(5).build());
        adapter.setNewData(mdrugsBean.getActivityDrugAnnexDtos());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's adapter field, which is the same adapter passed in, to fetch
                // the tapped attachment by position.
                DrugsBean.ActivityDrugAnnexDtosDTO dto = FujianZiliaoFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_root:
                        // contains is case-sensitive, so a type like "application/pdf" goes to
                        // PdfActivity while "PDF" falls through to WebActivity; both receive the
                        // url and the file name as title.
                        if (dto.getType().contains("pdf")) {
                            Intent intent = new Intent(getActivity(), PdfActivity.class);
                            intent.putExtra("url", dto.getUrl());
                            intent.putExtra("title", dto.getFileName());
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", dto.getUrl());
                            intent.putExtra("title", dto.getFileName());
                            getActivity().startActivity(intent);
                        }
                        // The record is saved after the viewer starts, for both attachment types.
                        saveAnnexRecord(dto);
                        break;
                }
            }
        });
    }
}
