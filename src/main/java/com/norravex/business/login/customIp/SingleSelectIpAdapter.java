/*
 * Shows SelectBean rows with a check box and their text. A click clears every row's flag, sets the
 * clicked row's flag, and rebinds the whole list. getSelectedBean reads those flags back for the
 * dialog. A delete handler removes a row and rewrites the stored comma-separated list from the
 * rows that remain.
 */
package com.norravex.business.login.customIp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norravex.R;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.SPUtils;
import com.txys120.commonlib.baseui.adapter.FBaseRecycleAdapter;

import java.util.ArrayList;

public class SingleSelectIpAdapter extends FBaseRecycleAdapter<SelectBean> {
    SelectBean selectBean;

    public SingleSelectIpAdapter(Context mContext, ArrayList<SelectBean> fDataList) {
        super(mContext, fDataList);
    }

    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_single_ip_selected;
    }

    /**
     * Scans the list rather than the field and returns the first row flagged selected, or null
     * when no row is flagged.
     */
    public SelectBean getSelectedBean() {
        for (SelectBean bean : fDataList) {
            if (bean.isSelected()) {
                return bean;
            }
        }
        return null;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(FCommonViewHolder holder, final int i) {
        final SelectBean selectBean = fDataList.get(i);
        holder.setChecked(R.id.cb_item, selectBean.isSelected());
        // The field tracks a stored selection once its row is bound; getSelectedBean reads the list itself.
        if (selectBean.isSelected()) {
            this.selectBean = selectBean;
        }
        holder.setVisiable(R.id.tv_delete, View.GONE);
        holder.setText(R.id.tv_item_name, selectBean.getShowName());
        holder.setBackgroundDrawable(R.id.item_selected, DrawableUtils.makeCornerPressedSelector(fContext.getResources().getColor(R.color.white),
                fContext.getResources().getColor(R.color.trans_11),
                0.0F,
                DrawableUtils.CornerPosition.BOTTOM));
        holder.setOnclickListener(R.id.item_selected, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelectState();
                fDataList.get(i).setItemPosition(i);
                fDataList.get(i).setSelected(true);
                SingleSelectIpAdapter.this.selectBean = selectBean;
                notifyDataSetChanged();
            }
        });

        holder.setOnclickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 0 cannot be deleted. Deleting the checked row moves the check to row 0 so
                // that a row stays selected.
                if (i == 0) {
                    ToastUtil.showMessage(fContext, "无法删除默认配置!");
                    return;
                }

                if (selectBean.isSelected()) {
                    fDataList.get(0).setSelected(true);
                }

                fDataList.remove(selectBean);
                notifyDataSetChanged();

                // Rebuilds the stored string from the remaining rows and skips empty names, so
                // rows "x", "", "y" are stored as "x,y,".
                String sp_ip = "";
                for (int j = 0; j < fDataList.size(); j++) {
                    if (!TextUtils.isEmpty(fDataList.get(j).getShowName())) {
                        sp_ip += fDataList.get(j).getShowName() + ",";
                    }
                }
                SPUtils.putStringSp(FConstant.KEY_FILE_SP_FROSTY, FConstant.KEY_FILE_SP_FROSTY_IP, sp_ip);
            }
        });
    }

    private void resetSelectState() {
        for (SelectBean bean : fDataList) {
            bean.setSelected(false);
        }
    }
}
