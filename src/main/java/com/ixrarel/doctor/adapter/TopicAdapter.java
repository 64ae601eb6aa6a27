/*
 * Binds topic items into rows: an unread marker, a type icon, the title, three date lines, a
 * learned/not-learned status, and an optional introduction link. A row tap opens
 * TopicDetailActivity with the topic id and type. The introduction link opens WebActivity with its
 * URL and the topic name as the title. Both taps are dropped when MyUtil.isFastClick reports a
 * repeated tap.
 */
package com.ixrarel.doctor.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.business.WebActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.TopicBean;
import com.ixrarel.doctor.fui.activity.TopicDetailActivity;
import com.ixrarel.doctor.utils.MyUtil;

public class TopicAdapter extends BaseQuickAdapter< TopicBean, BaseViewHolder> {
    public TopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        if (item.getRead() == 1) {
            // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows line
            // up.
            helper.getView(R.id.view_read).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view_read).setVisibility(View.VISIBLE);
        }
        // Type 1 gets the live icon; every other type gets the other icon.
        if (item.getType() == 1) {//直播
            helper.setImageResource(R.id.iv_type, R.mipmap.icon_zb);
        } else {
            helper.setImageResource(R.id.iv_type, R.mipmap.icon_zx);
        }
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_publish_time, "发布时间："+MyUtil.timeStamp2Date(item.getCreateTime(), null));
        // The activity window runs from beginTime to finishTime. The study window below starts at
        // createTime and ends at studyFinishTime.
        helper.setText(R.id.tv_active_time, MyUtil.timeStamp2Date(item.getBeginTime(), null)+"-"+ MyUtil.timeStamp2Date(item.getFinishTime(), null));
        helper.setText(R.id.tv_end_time, MyUtil.timeStamp2Date(item.getCreateTime(), null)+"-"+MyUtil.timeStamp2Date(item.getStudyFinishTime(), null));
        // Only finished 1 counts as learned; any other value shows the red "未学习" status.
        if (item.getFinished() == 1) {//已完成
            helper.setTextColor(R.id.tv_status, Color.parseColor("#B1B1B1"));
            helper.setText(R.id.tv_status, "已学习");
        } else {//未完成
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FF3366"));
            helper.setText(R.id.tv_status, "未学习");
        }
        // A new listener is attached on every bind, so it always captures the item currently bound
        // to this row.
        helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtil.isFastClick()){
                    return;
                }
                // mContext comes from BaseQuickAdapter; the target activity reads "id" and "type"
                // from these extras.
                Intent intent = new Intent(mContext, TopicDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("type", item.getType());
                mContext.startActivity(intent);
            }
        });
        // The link row shows only when introduceUrl is non-null and non-empty.
        if(!TextUtils.isEmpty(item.getIntroduceUrl())){
            helper.getView(R.id.ll_introduce).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.ll_introduce).setVisibility(View.GONE);
        }
        // The listener is attached either way, but it can only be tapped when the link row is
        // visible.
        helper.getView(R.id.ll_introduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtil.isFastClick()){
                    return;
                }
                Intent intent=new Intent(mContext, WebActivity.class);
                intent.putExtra("url", item.getIntroduceUrl());
                intent.putExtra("title", item.getName());
                mContext.startActivity(intent);
            }
        });
    }
}
