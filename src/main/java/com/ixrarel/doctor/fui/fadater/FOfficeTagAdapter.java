/*
 * Shows team labels as a list with an extra "add label" entry at index 0. That entry has id -1 and
 * the text in ADD_TEXT, and it is added whenever data is supplied, through the constructor or
 * addAllLabel. Each bind styles a row in one of three ways: as the add action, as a normal label,
 * or as a selected label. A label counts as selected when its name appears in mSelectedTags, and
 * the result is written back into the bean's selected flag. Clicks and long clicks are passed to
 * the listener with the row position and the bean.
 */
package com.ixrarel.doctor.fui.fadater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;

import java.util.ArrayList;
import java.util.List;

public class FOfficeTagAdapter extends FBaseRecycleAdapter<MyiDT.MyCreatedTeamBean.FLabelDtos> {

    OnLabelItemClickListener onLabelItemClickListener;

    /**
     * Text of the placeholder entry, also used in onBindViewHolder to recognise it.
     */
    private static String ADD_TEXT="添加标签";
    //已选中的标签
    private List<MyiDT.MyCreatedTeamBean.FLabelDtos> mSelectedTags;

    public FOfficeTagAdapter(Context context, ArrayList<MyiDT.MyCreatedTeamBean.FLabelDtos> list) {
        super(context, list);
        // Replaces fDataList with the list that now holds the placeholder; a null list becomes a
        // new list holding only the placeholder.
        fDataList = handelActionLabel(list);
    }

    /**
     * Inserts into the given list itself, not a copy, so the caller's list also gains the
     * placeholder at index 0 and every real label shifts down by one.
     */
    private ArrayList<MyiDT.MyCreatedTeamBean.FLabelDtos> handelActionLabel(ArrayList<MyiDT.MyCreatedTeamBean.FLabelDtos> list) {
        if (list==null)list = new ArrayList<>();
        MyiDT.MyCreatedTeamBean.FLabelDtos fLabelDtos = new MyiDT.MyCreatedTeamBean.FLabelDtos();
        fLabelDtos.setId(-1);
        fLabelDtos.setName(ADD_TEXT);
        list.add(0,fLabelDtos);
        return list;
    }

    /**
     * 全部替换所有Label
     * @param list
     */
    public void addAllLabel(ArrayList<MyiDT.MyCreatedTeamBean.FLabelDtos> list) {
        // Does not notify the RecyclerView, so callers must refresh the view after replacing the
        // data.
        fDataList = handelActionLabel(list);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public OnLabelItemClickListener getOnLabelItemClickListener() {
        return onLabelItemClickListener;
    }


    public List<MyiDT.MyCreatedTeamBean.FLabelDtos> getmSelectedTags() {
        return mSelectedTags;
    }

    /**
     * 是否已经存在已选择该标签
     * @param labelName
     * @return
     */
    public boolean isExistInSelectedLabel(String labelName) {
        boolean r = false;
        // Requires mSelectedTags to be set and every selected name to be non-null; the loop checks
        // every entry instead of stopping at the first match.
        for (MyiDT.MyCreatedTeamBean.FLabelDtos mSelectedTag : mSelectedTags) {
            if (mSelectedTag.getName().equals(labelName))r = true;
        }
        return r;
    }

    /**
     * Reads only the list passed in, not the adapter's data; that list must not be null.
     */
    public boolean isExistLabelInList(String nTagName, ArrayList<MyiDT.MyCreatedTeamBean.FLabelDtos> list){
        boolean r = false;
        for (MyiDT.MyCreatedTeamBean.FLabelDtos fLabelDtos : list) {
            if (fLabelDtos.getName().equals(nTagName))r = true;
        }
        return r;
    }

    //移除当前所有已存在的同名标签
    public void removeExistLabelByName(String nTagName) {
        if (mSelectedTags==null) {
            return;
        }
        // Matches are gathered first and removed afterwards, because removing inside the for-each
        // would throw ConcurrentModificationException.
        List<MyiDT.MyCreatedTeamBean.FLabelDtos> list = new ArrayList<>();
        for (MyiDT.MyCreatedTeamBean.FLabelDtos mSelectedTag : mSelectedTags) {
            if (mSelectedTag.getName().equals(nTagName)) {
                list.add(mSelectedTag);
            }
        }
        // Changes the list given to setmSelectedTags, since the adapter keeps that reference
        // rather than a copy.
        mSelectedTags.removeAll(list);
    }
    public void setOnLabelItemClickListener(OnLabelItemClickListener onLabelItemClickListener) {
        this.onLabelItemClickListener = onLabelItemClickListener;
    }

    public void setmSelectedTags(List<MyiDT.MyCreatedTeamBean.FLabelDtos> selectedTags) {
        // The adapter keeps the caller's list as is, so later changes on either side are visible
        // to the other.
        this.mSelectedTags =selectedTags;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final MyiDT.MyCreatedTeamBean.FLabelDtos fLabelDtos = fDataList.get(position);
        holder.setText(R.id.title, fLabelDtos.getName());
        // The placeholder must pass all three checks: a real label at row 0 with another id is
        // styled as a normal label.
        if (position ==0 && fLabelDtos.getId()==-1 && fLabelDtos.getName().equals(ADD_TEXT)) {
            //配置添加标签
            holder.setBackGround(R.id.content, R.drawable.bg_office_tag_add_action);
            holder.setTextColor(R.id.title, fContext.getResources().getColor(R.color.studio_tag));

        } else if (mSelectedTags==null || !isExistInSelectedLabel(fLabelDtos.getName())) {
            //如果没有设置被选中的话，自动显示为未选中的状态
            fLabelDtos.setSelected(false);
            //普通标签
            holder.setBackGround(R.id.content, R.drawable.bg_office_tag_normal);
            holder.setTextColor(R.id.title, fContext.getResources().getColor(R.color.studio_tag));

        } else {
            fLabelDtos.setSelected(true);
            //  实心标签样式
            holder.setBackGround(R.id.content, R.drawable.bg_studio_tag_selected);
            holder.setTextColor(R.id.title, fContext.getResources().getColor(R.color.white));
        }
        holder.setOnclickListener(R.id.content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLabelItemClickListener ==null)return;
                // The position is the one captured at bind time, so row 0 reports the placeholder.
                onLabelItemClickListener.onLabelClick(position,fLabelDtos);
            }
        });

        holder.setOnLongClickListener(R.id.content, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onLabelItemClickListener ==null) return false;
                onLabelItemClickListener.onLabelLongClick(position,fLabelDtos);
                return true;
            }
        });
    }

    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.list_item_office_tag;
    }

    public interface OnLabelItemClickListener {

        /**
         * // 当标签被点击时回调此方法。
         * @param position
         * @param fLabelDtos
         */
        void onLabelClick(int position, MyiDT.MyCreatedTeamBean.FLabelDtos fLabelDtos);

        /**
         * 当标签被长按时被回调此方法。
         * @param position
         * @param fLabelDtos
         */
        void onLabelLongClick(int position, MyiDT.MyCreatedTeamBean.FLabelDtos fLabelDtos);
    }
}
