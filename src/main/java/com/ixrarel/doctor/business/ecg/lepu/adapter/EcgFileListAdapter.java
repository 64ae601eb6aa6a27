/*
 * Shows a single-choice list of files, with a selection icon on each row and each name shown as a
 * date and time when it is long enough. Tapping a row marks that file selected and clears the flag
 * on every other entry of the list. It also records the file for getSelectFileBean and redraws the
 * whole list, so only one row shows the selected icon.
 */
package com.ixrarel.doctor.business.ecg.lepu.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.ecg.lepu.other.Er1SelectFileBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class EcgFileListAdapter extends BaseQuickAdapter<Er1SelectFileBean, BaseViewHolder> {

    /**
     * This is the same list reference handed to the base adapter, kept so the click handler can
     * clear the other entries.
     */
    List<Er1SelectFileBean> data;
    public EcgFileListAdapter(int layoutResId, @Nullable List<Er1SelectFileBean> data) {
        super(layoutResId, data);
        this.data = data;
    }
    /**
     * Holds the last file tapped; it is null until the first tap, and no code here clears it.
     */
    Er1SelectFileBean selectFileBean;

    public Er1SelectFileBean getSelectFileBean() {
        return selectFileBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, Er1SelectFileBean item) {
        StringBuilder stringBuilder = new StringBuilder();
        // substring(13, 15) needs fifteen characters. Index 0 is skipped, and indexes 1-4, 5-6,
        // 7-8, 9-10, 11-12 and 13-14 are joined with '-', '-', two spaces, ':' and ':' between
        // them. Anything after index 14 is dropped.
        if (item.getFilename().length() >= 15) {
            helper.setText(R.id.tv_filename, stringBuilder.append(item.getFilename().substring(1, 5)).append("-")
                    .append(item.getFilename().substring(5, 7)).append("-")
                    .append(item.getFilename().substring(7, 9)).append("  ")
                    .append(item.getFilename().substring(9, 11)).append(":")
                    .append(item.getFilename().substring(11, 13)).append(":")
                    .append(item.getFilename().substring(13, 15)).append("").toString());
        } else {
            helper.setText(R.id.tv_filename, item.getFilename());
        }
        if (item.isSelect()){
            helper.setImageResource(R.id.iv_sel,R.drawable.new_select);
        }else {
            helper.setImageResource(R.id.iv_sel,R.drawable.new_not_select);
        }
        // An empty or null size skips setText, so tv_size keeps the text it already had.
        if (!TextUtils.isEmpty(item.getSize())){
            helper.setText(R.id.tv_size,item.getSize());
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(true);
                selectFileBean = item;
                helper.setImageResource(R.id.iv_sel,R.drawable.new_select);
               for (int i = 0; i< data.size(); i++){
                     // Entries are compared by reference, so a separate bean that holds equal data
                     // is still cleared.
                     if (data.get(i)!= item){
                         data.get(i).setSelect(false);
                     }
               }
               notifyDataSetChanged();
            }
        });
    }
}
