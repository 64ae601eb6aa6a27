/*
 * Connects an FTabMineFragment to the views of its inflated layout. The constructor looks up each
 * view in the source hierarchy by resource ID and stores a typed reference in the matching
 * fragment field. Clicks on six of these views are routed through debouncing listeners to the
 * fragment's onViewClick. unbind reverses this by clearing the fragment's fields and removing
 * every listener the constructor set. unbind may run only once per instance, and a second call
 * throws.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fwidget.FScrollView;

/**
 * Implementing Unbinder lets the caller drop all of this binding's view references and listeners
 * through a single unbind call.
 */
public class FTabMineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private FTabMineFragment target;

    /**
     * These are the views that received a click listener, kept so unbind can remove it. The last
     * three are held only here, because the fragment has no field for them.
     */
    private View view7f090e4e;
    private View view7f090e4f;
    private View view7f0904a0;
    private View view7f090a0a;
    private View view7f0903a8;
    private View view7f090610;

    /**
     * source is the root whose descendants are searched. The single local view is reused for each
     * clickable lookup before its listener is attached.
     */
    public FTabMineFragment_ViewBinding(final FTabMineFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the ID is absent from source or the view has a different
        // class, and the quoted description names the field in that error. A layout that drops or
        // retypes one of these views therefore fails here, not later in the fragment.
        target.lay_swipL = Utils.findRequiredViewAsType(source, R.id.lay_swipL, "field 'lay_swipL'", SwipeRefreshLayout.class);
        target.lay_bounceScroll = Utils.findRequiredViewAsType(source, R.id.lay_bounceScroll, "field 'lay_bounceScroll'", FScrollView.class);
        target.iv_sanjia_expert = Utils.findRequiredViewAsType(source, R.id.iv_sanjia_expert, "field 'iv_sanjia_expert'", ImageView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
        target.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
        target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
        target.iv_tx_faq = Utils.findRequiredViewAsType(source, R.id.iv_tx_faq, "field 'iv_tx_faq'", ImageView.class);
        target.tv_money_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_money_withdraw, "field 'tv_money_withdraw'", TextView.class);
        target.tv_money_value_wait = Utils.findRequiredViewAsType(source, R.id.tv_money_value_wait, "field 'tv_money_value_wait'", TextView.class);
        target.tv_count_zs = Utils.findRequiredViewAsType(source, R.id.tv_count_zs, "field 'tv_count_zs'", TextView.class);
        target.tv_money_zs = Utils.findRequiredViewAsType(source, R.id.tv_money_zs, "field 'tv_money_zs'", TextView.class);
        // For clickable views the plain view is fetched first and then cast for the fragment's
        // field. That way the same object can also be kept for unbind and given the listener, and
        // the error text names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_money_detail, "field 'tv_money_detail' and method 'onViewClick'");
        target.tv_money_detail = Utils.castView(view, R.id.tv_money_detail, "field 'tv_money_detail'", TextView.class);
        view7f090e4e = view;
        // The debouncing listener drops repeat clicks made before it re-enables itself on a later
        // pass of the main thread. A quick double tap therefore calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same onViewClick and pass the clicked view, which is
                // the only thing that tells them apart.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money_to_get, "field 'tv_money_to_get' and method 'onViewClick'");
        target.tv_money_to_get = Utils.castView(view, R.id.tv_money_to_get, "field 'tv_money_to_get'", TextView.class);
        view7f090e4f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // tv_code gets no listener; of this pair, only iv_code is clickable.
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClick'");
        target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
        view7f0904a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.ll_sys_tool_part = Utils.findRequiredViewAsType(source, R.id.ll_sys_tool_part, "field 'll_sys_tool_part'", LinearLayout.class);
        target.rc_service_tool = Utils.findRequiredViewAsType(source, R.id.rc_service_tool, "field 'rc_service_tool'", RecyclerView.class);
        target.rc_sys_tool = Utils.findRequiredViewAsType(source, R.id.rc_sys_tool, "field 'rc_sys_tool'", RecyclerView.class);
        // These three views are wired for clicks only. No fragment field is assigned, so the
        // binding's own field is the sole reference used to unwire them.
        view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClick'");
        view7f090a0a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_setting, "method 'onViewClick'");
        view7f0903a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClick'");
        view7f090610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FTabMineFragment target = this.target;
        // Reading target into a local and then nulling the field lets the clearing below go ahead,
        // while any later unbind sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the fragment that touches any of these fields would hit a
        // NullPointerException.
        target.lay_swipL = null;
        target.lay_bounceScroll = null;
        target.iv_sanjia_expert = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_state = null;
        target.tv_title = null;
        target.tv_keshi = null;
        target.tv_hospital_name = null;
        target.tv_level_name = null;
        target.iv_tx_faq = null;
        target.tv_money_withdraw = null;
        target.tv_money_value_wait = null;
        target.tv_count_zs = null;
        target.tv_money_zs = null;
        target.tv_money_detail = null;
        target.tv_money_to_get = null;
        target.tvCode = null;
        target.ivCode = null;
        target.ll_sys_tool_part = null;
        target.rc_service_tool = null;
        target.rc_sys_tool = null;

        // Each anonymous listener holds the fragment, so removing it ends the link from the view
        // back to the fragment. None of these fields is null here, because the constructor
        // assigned all six or threw.
        view7f090e4e.setOnClickListener(null);
        view7f090e4e = null;
        view7f090e4f.setOnClickListener(null);
        view7f090e4f = null;
        view7f0904a0.setOnClickListener(null);
        view7f0904a0 = null;
        view7f090a0a.setOnClickListener(null);
        view7f090a0a = null;
        view7f0903a8.setOnClickListener(null);
        view7f0903a8 = null;
        view7f090610.setOnClickListener(null);
        view7f090610 = null;
    }
}
