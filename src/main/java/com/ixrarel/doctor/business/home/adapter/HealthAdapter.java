/*
 * Shows health news items in a BaseQuickAdapter list with title, source, read count, creation time
 * and cover image, and opens the item on tap. A tap takes one of three paths. If contentType is 1,
 * it builds an H5 news URL that carries the news id and the current user's id and token, and opens
 * it in InformationWebActivity. Otherwise a link starting with "http" opens in the same activity
 * after a fire-and-forget read-count call. Any other link goes to ARouter as a route path.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.common.HealthNewsViewBinder;
import com.norravex.kits.utils.TimeUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.net.RetrofitManager;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.home.information.InformationWebActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import java.util.List;

public class HealthAdapter extends BaseQuickAdapter<HealthNewsViewBinder.HealthNews, BaseViewHolder> {

    private Context context;
    public HealthAdapter(Context context, List<HealthNewsViewBinder.HealthNews> data) {
        super(R.layout.app2_item_health_news, data);
        this.context = context;
    }

    /**
     * The lint check is suppressed because the Disposable from the addRead subscribe call is
     * dropped.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, HealthNewsViewBinder.HealthNews userBean) {
        TextView tv_read_count = helper.getView(R.id.tv_read_count);

        helper.setText(R.id.tv_title, userBean.getTitle());
        helper.setText(R.id.tv_from, userBean.getSourceName());
        // Example: getReadTimes of 42 gives "42" followed by the fixed label suffix.
        helper.setText(R.id.tv_read_count, userBean.getReadTimes()+"阅读");
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // createTime is formatted as milliseconds by TimeUtil.milliToDateFour.
        helper.setText(R.id.tv_time, TimeUtil.milliToDateFour(userBean.createTime));
        // Glide.with on the view ties the load to that view's lifecycle.
        Glide.with(iv_cover).load(userBean.getImageUrl()).into(iv_cover);
        helper.itemView.setOnClickListener(v->{
            if (userBean.contentType == 1){
                // Built when the row is tapped, so it carries the user id and token current at
                // that moment; for news id 12 the result is the H5 base plus
                // "/#/news?id=12&loginId=…&token=…".
                String s = RetrofitManager.getH5Url()+"/#/news?id="+userBean.id+"&loginId="+ DoctorInfoConfig.instance().getUserInfo().getId()+
                        "&token="+ DoctorInfoConfig.instance().getUserInfo().getToken();
                Intent intent = new Intent(context, InformationWebActivity.class);
                intent.putExtra("title","行业资讯");
                // This path passes state 0, while HomeInformationAdapter passes 1 for the same
                // activity.
                intent.putExtra("state",0);
                intent.putExtra("id",userBean.getId());
                intent.putExtra("model",userBean);
                intent.putExtra("url",s);
                context.startActivity(intent);
            } else {
                // This branch calls startsWith on getLinkUrl, so it needs a non-null link; "https"
                // links also match the "http" prefix.
                if (userBean.getLinkUrl().startsWith("http")) {
                    // The read count is reported without waiting: errors are only printed, and the
                    // page opens whatever the call's outcome.
                    CommonApiHelper.addRead(userBean.getId()).subscribe(content ->{
                    },Throwable :: printStackTrace);
                    Intent intent = new Intent(context, InformationWebActivity.class);
                    intent.putExtra("title", "行业资讯");
                    intent.putExtra("state", 0);
                    intent.putExtra("id", userBean.getId());
                    intent.putExtra("model", userBean);
                    // Unlike the contentType 1 path, this one also passes the title, image URL and
                    // source name, and uses the raw link as the URL.
                    intent.putExtra("contentName", userBean.getTitle());
                    intent.putExtra("url", userBean.getLinkUrl());
                    intent.putExtra("imageUrl", userBean.getImageUrl());
                    intent.putExtra("sourceName", userBean.getSourceName());
                    context.startActivity(intent);
                } else {
                    try {
                        // greenChannel makes ARouter skip its interceptors; any exception from an
                        // unknown or malformed path is printed so the tap does not crash the list.
                        ARouter.getInstance().build(userBean.getLinkUrl()).greenChannel().navigation();
                    }catch (Exception e){
                        e.printStackTrace();

                    }


                }
            }
        });
    }
}
