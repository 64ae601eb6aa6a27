/*
 * Binds notice list rows: each row shows its title and publish time, an unread or
 * assessment-result tag, and, for assessed notices, a reward message and a retake button. Tapping
 * the row fires a detail request whose result is ignored, then opens the notice URL in a PDF or
 * web screen chosen by the URL text. Tapping the button opens an assessment page built from the
 * notice id and the logged-in doctor's id and token.
 */
package com.ixrarel.doctor.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.business.WebActivity;
import com.norravex.net.RetrofitManager;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.TopicNotifyBean;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.FWebH5Activity;
import com.ixrarel.doctor.fui.activity.PdfActivity;
import com.ixrarel.doctor.utils.MyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TopicNotifyAdapter extends BaseQuickAdapter<TopicNotifyBean, BaseViewHolder> {

    public TopicNotifyAdapter(int layoutId) {
        super(layoutId);
    }

    /**
     * 获取公告公布详情，结果不做处理
     *
     * @param id 当前点击的公告id
     */
    private void getNoticePublishedDetail(int id) {
        // Sends the request and subscribes with empty callbacks, so the click handler neither
        // waits for nor reacts to the response, whether it succeeds or fails.
        ApiHelper.INSTANCE.getNoticePublishedDetail(id)
                .subscribe(new FEntityObserver<FRespBaseEntity>() {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(FRespBaseEntity entity) {

                    }

                    @Override
                    public void onFailed(FApiException e) {

                    }
                });

    }

    @Override
    protected void convert(BaseViewHolder helper, TopicNotifyBean item) {
        // A read value of 0 shows the unread tag and any other value hides it, though the
        // assessment branch below may show the tag again with a pass or fail image.
        if (item.getRead() == 0)
        {
            helper.setGone(R.id.imageTag,true);
            helper.setImageResource(R.id.imageTag,R.mipmap.icon_tag_unread);
        }else{
            helper.setGone(R.id.imageTag,false);
        }
        // 展示考核结果
        if (item.getIsAssess() == 1) {
            // Makes the reward row, button and tag visible first; the pass branch and the date
            // check below may then hide the button again.
            helper.setGone(R.id.llNotice, true).setGone(R.id.btn, true).setGone(R.id.imageTag,true).setVisible(2131300367, true);
            // 判断是否通过考核
            if (item.getIsValidity() == 1) {
                // 通过考核则隐藏按钮
                helper.setImageResource(R.id.imageTag,R.mipmap.icon_tag_pass);
                helper.setVisible(R.id.btn, false);
                helper.setImageResource(R.id.imageNotice, R.mipmap.icon_pass);
                helper.setTextColor(R.id.tvNotice, Color.parseColor("#2EC9AB"));
                SpannableStringBuilder builder = new SpannableStringBuilder();
                ForegroundColorSpan because = new ForegroundColorSpan(Color.parseColor("#F1260B"));
                builder.append("已通过考核，可得");
                builder.append(item.getAssessFinishAward() + "元");
                // The span starts at offset 8, the length of the fixed prefix, and covers only the
                // award text: for an award whose text is "5元" it colours characters 8 to 10 red,
                // and since the end is exclusive the appended suffix stays uncoloured.
                builder.setSpan(because, 8, (item.getAssessFinishAward() + "元").length() + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append("成长红包");
                helper.setText(R.id.tvNotice, builder);
            } else {
                // 未通过考核则展示按钮
                helper.setVisible(R.id.btn, true);
                helper.setImageResource(R.id.imageTag,R.mipmap.icon_tag_unpass);
                helper.setImageResource(R.id.imageNotice, R.mipmap.icon_unpass);
                helper.setGone(R.id.llNotice, true).setText(R.id.tvNotice, "未通过考核，通过可得" + item.getAssessFinishAward() + "元成长红包");
                helper.setTextColor(R.id.tvNotice, Color.parseColor("#F1260B"));
            }
            // 考核结束日期已过则隐藏按钮
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Formatting and reparsing both times with a day-only pattern drops the time of
                // day, so the check compares calendar days and a notice ending today keeps its
                // button until tomorrow.
                Date currentDate = simpleDateFormat.parse(simpleDateFormat.format(System.currentTimeMillis()));
                Date passTime = simpleDateFormat.parse(simpleDateFormat.format(item.getAssessEnd()));
                // Only a current day strictly after the end day hides the button; on a parse
                // failure the button keeps whatever visibility the pass check gave it.
                if (currentDate.compareTo(passTime) == 1) {
                    helper.setVisible(R.id.btn, false);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            helper.setGone(R.id.llNotice, false).setGone(R.id.btn, false).setVisible(2131300367, false);
        }
        // Runs after both branches, so a zero or negative award hides the reward message even for
        // an assessed notice.
        if (item.getAssessFinishAward() <= 0) {
            helper.setGone(R.id.llNotice, false);
        }

        // Listeners are set on every bind because a recycled view would otherwise keep a listener
        // that captured an earlier row's item.
        helper.getView(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FWebH5Activity.class);
                // The assessment page gets the notice id plus the doctor's login id and token as
                // query parameters appended to the H5 base URL.
                intent.putExtra("url", RetrofitManager.getNewH5Url() + "/#/annunciateIndex?id=" + item.getId() + "&loginId=" + DoctorInfoConfig.instance().getId() + "&token=" + DoctorInfoConfig.instance().getToken());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("type", 1000);
                mContext.startActivity(intent);
            }
        });

        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, "发布时间：" + MyUtil.timeStamp2Date(item.getCreateTime(), null));
        helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when MyUtil.isFastClick() is true, before either the detail
                // request or any navigation.
                if (MyUtil.isFastClick()) return;
                getNoticePublishedDetail(item.getId());
                // These are substring checks taken in order, so a URL containing both ".pdf" and
                // ".doc" opens as a PDF, and a ".docx" link also takes the document branch.
                if (item.getUrl().contains(".pdf")) {
                    Intent intent = new Intent(mContext, PdfActivity.class);
                    intent.putExtra("url", item.getUrl());
                    intent.putExtra("title", item.getTitle());
                    mContext.startActivity(intent);
                } else if (item.getUrl().contains(".doc")) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    // Document links are not opened directly but appended as the src parameter of
                    // an online viewer page.
                    intent.putExtra("url", "http://view.officeapps.live.com/op/view.aspx?src=" + item.getUrl());
                    intent.putExtra("title", item.getTitle());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", item.getUrl());
                    intent.putExtra("title", item.getTitle());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
