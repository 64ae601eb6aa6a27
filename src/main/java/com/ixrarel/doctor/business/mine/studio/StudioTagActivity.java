/*
 * Lets the user pick at most three studio tags from a list loaded from the server, and add or
 * delete tags, then returns the picks to the caller. Incoming tags arrive in the "data" extra and
 * are cut to three. Taps, deletions and reloads change the selection list, and each change to the
 * server's tags is followed by getTagList to refresh the grid. Save puts mSelectedTags back under
 * "data" with RESULT_OK.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.GridView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.StudioTagBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.StudioTagAdapter;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.ui.dialog.StudioTagDialog;

import java.util.ArrayList;
import java.util.List;

public class StudioTagActivity extends BaseTitlebarActivity implements StudioTagDialog.OnChangeListener {
    GridView gridView;
    private StudioTagAdapter adapter;
    /**
     * Last tag list fetched from the server; grid taps index into it, so it must match the
     * adapter's data.
     */
    private List<StudioTagBean> mData;
    /**
     * Current picks, capped at three by onCreate and the tap handler. Save casts it to ArrayList.
     */
    private List<StudioTagBean> mSelectedTags;

    /**
     * On success the tag is dropped from the picks before the reload, so the refreshed grid does
     * not show a deleted tag as selected. A failed delete shows nothing.
     */
    private void deleteTag(final StudioTagBean tag) {
        Handler_Http.enqueue(NetAdapter.STUDIO.deleteStudioTag(tag.id), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    mSelectedTags.remove(tag);
                    getTagList();
                    ToastUtil.showMessage("已删除");
                }
            }
        });
    }

    private void getTagList() {
        Handler_Http.enqueue(NetAdapter.STUDIO.getStudioTag(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                // The selection is applied again after each reload because the adapter has just
                // received a new list.
                if (response.isSuccess()) {
                    mData = response.getList(StudioTagBean.class);
                    adapter.setData(mData);
                    adapter.setSelectedTags(mSelectedTags);
                } else {
                    showToast(response.getInfo());
                }
            }
        });
    }

    @Override
    public void addTag(final StudioTagBean tag) {
        // The duplicate check compares against the loaded list with StudioTagBean.equals; a
        // duplicate only shows a toast and sends no request.
        if (adapter.getData().contains(tag)) {
            showToast(R.string.studio_tag_dialog_repeat);
        } else {
            ProgressDialogUtil.showProgressDialog(this);
            Handler_Http.enqueue(NetAdapter.STUDIO.addStudioTag(tag.name), new ResponseCallback() {
                @Override
                public void onResponse(HttpResponse response) {
                    super.onResponse(response);
                    ProgressDialogUtil.closeProgressDialog();
                    if (response.isSuccess()) {
                        getTagList();
                    } else {
                        showToast(response.getInfo());
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio_tag);
        gridView = (GridView) findViewById(R.id.grid_view);

        findViewById(R.id.save).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mSelectedTags);
            setResult(RESULT_OK, intent);
            finish();
        });

        setTitle(R.string.studio_tag_title);
        // Null means there were no earlier picks; a list of five keeps only the first three.
        mSelectedTags = getIntent().getParcelableArrayListExtra("data");
        if (mSelectedTags == null) {
            mSelectedTags = new ArrayList<>(3);
        } else if (mSelectedTags.size() > 3) {
            // copied so the later cast to ArrayList still holds
            mSelectedTags = new ArrayList<>(mSelectedTags.subList(0, 3));
        }
        adapter = new StudioTagAdapter(this);
        gridView.setAdapter(adapter);
        getTagList();

        mNavigationBar.getRightText().setText("添加标签");
        mNavigationBar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudioTagDialog.show(getActivity(), StudioTagActivity.this::addTag);
            }
        });

        // Tapping a picked tag unselects it, and a new pick is refused once three are held.
        // Membership uses StudioTagBean.equals, which matters for tags passed in by the caller.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            StudioTagBean tag = mData.get(position);
            if (mSelectedTags.contains(tag)) {
                mSelectedTags.remove(tag);
            } else {
                int tagSize = mSelectedTags.size();
                if (tagSize >= 3) {
                    ToastUtil.showMessage(R.string.max_tag_hint);
                    return;
                }
                tag.isSelected = !tag.isSelected;
                mSelectedTags.add(tag);
            }
            adapter.notifyDataSetChanged();
        });

        // Only tags whose type is not 1 can be deleted, and only after confirmation. Returning
        // true consumes the long press, so no tap follows it.
        gridView.setOnItemLongClickListener((parent, view, position, id) -> {
            final StudioTagBean tag = adapter.getItem(position);
            if (tag.type != 1) {
                DialogUtil.showChooseDialog(view.getContext(), "确认", "确认删除标签:" + tag.name, "确定", "返回", v -> {
                    deleteTag(tag);
                }, null);
            }
            return true;
        });
    }
}
