/*
 * Lays out a grid of text cells with a given number of columns. It draws dividers and corner
 * backgrounds from each cell's position. Horizontal dividers are hidden on the first row and
 * vertical ones on each row's first cell. The last row's outer corner cell gets a rounded
 * background, and all other cells get back the background cached when the view holder was created.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;

import java.util.List;

public class RsCheckProjAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * This must be nonzero because convert divides by it and takes a remainder with it.
     */
    public int column;//一行几列
    public RsCheckProjAdapter(List<String> list, int column) {
        super(R.layout.item_rs_check_proj, list);
        this.column = column;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this, view);
        View bg = view.findViewById(R.id.ll_bg);
        // The layout's own background is saved so convert can restore it on cells that are not
        // corners.
        bg.setTag(R.id.ll_bg, bg.getBackground());
        return super.createBaseViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, String s) {
        View hv = helper.getView(R.id.view_horizontal);
        View vv = helper.getView(R.id.view_vertical);
        LinearLayout llBg = helper.getView(R.id.ll_bg);

        Log.e("g",getData().size()+"条");
        //设置第一排顶部分割线隐藏
        if (helper.getLayoutPosition()+1 <= column) {
            hv.setVisibility(View.GONE);
        } else {
            hv.setVisibility(View.VISIBLE);
        }

        //每行第一个隐藏左侧竖分割线
        if (helper.getLayoutPosition() % column == 0) {
            vv.setVisibility(View.GONE);
        } else {
            vv.setVisibility(View.VISIBLE);
        }

        //最后一行的左右边角设置背景
        int lastRow = mData.size() % column;//最后一行的个数
        int idx = mData.size() / column;//代表第多少行
        // With 6 items and column 3, the last row is full and position 5 gets the bottom-right
        // rounding.
        if (lastRow == 0 && mData.size() - 1 == helper.getLayoutPosition()) {
            llBg.setBackgroundResource(R.drawable.s_c_white_right_down_5);
        } else if (lastRow != 0 && (idx * column) == helper.getLayoutPosition()) {
            llBg.setBackgroundResource(R.drawable.s_c_white_left_down_5);
        } else {
            llBg.setBackground((Drawable) llBg.getTag(R.id.ll_bg));
        }

        // A null entry hides the text view and leaves an empty cell.
        if (s == null) {
            helper.setGone(R.id.tv, false);

        } else {
            helper.setGone(R.id.tv, true);
            helper.setText(R.id.tv, s);
        }


    }

}
