/*
 * Binds TestAnswerActivity's view fields to the views with matching ids and clears them again. The
 * one-argument constructor searches the window's decor view, so the activity's content must be in
 * place before it runs. Each lookup throws IllegalStateException naming the field when the id is
 * absent or the view has another type. unbind nulls the target reference and every field, and it
 * can run once only.
 */
package com.ixrarel.doctor.business.mine.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class TestAnswerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private TestAnswerActivity target;

    public TestAnswerActivity_ViewBinding(TestAnswerActivity target) {
        // Uses the whole window's view tree as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public TestAnswerActivity_ViewBinding(TestAnswerActivity target, View source) {
        this.target = target;

        // The quoted field name appears in the exception text when this view cannot be found or
        // cast.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvScr = Utils.findRequiredViewAsType(source, R.id.tv_scr, "field 'tvScr'", TextView.class);
        target.tvJianProject = Utils.findRequiredViewAsType(source, R.id.tv_jian_project, "field 'tvJianProject'", TextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        target.linWait = Utils.findRequiredViewAsType(source, R.id.lin_wait, "field 'linWait'", LinearLayout.class);
        target.tvScrOver = Utils.findRequiredViewAsType(source, R.id.tv_scr_over, "field 'tvScrOver'", TextView.class);
        target.tvJianProjectOver = Utils.findRequiredViewAsType(source, R.id.tv_jian_project_over, "field 'tvJianProjectOver'", TextView.class);
        target.tvSendTimeOver = Utils.findRequiredViewAsType(source, R.id.tv_send_time_over, "field 'tvSendTimeOver'", TextView.class);
        target.tvReadSoOver = Utils.findRequiredViewAsType(source, R.id.tv_read_so_over, "field 'tvReadSoOver'", TextView.class);
        target.rvOverRead = Utils.findRequiredViewAsType(source, R.id.rv_over_read, "field 'rvOverRead'", RelativeLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.rvTvBuy = Utils.findRequiredViewAsType(source, R.id.rv_tv_buy, "field 'rvTvBuy'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TestAnswerActivity target = this.target;
        // A second unbind fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips even if a later step throws.
        this.target = null;

        // Dropping the view references lets the views be collected while the activity object may
        // still live.
        target.tvTitle = null;
        target.imgBack = null;
        target.tvTitleRight = null;
        target.ivRight = null;
        target.tvScr = null;
        target.tvJianProject = null;
        target.tvSendTime = null;
        target.linWait = null;
        target.tvScrOver = null;
        target.tvJianProjectOver = null;
        target.tvSendTimeOver = null;
        target.tvReadSoOver = null;
        target.rvOverRead = null;
        target.listview = null;
        target.tvBuy = null;
        target.rvTvBuy = null;
    }
}
