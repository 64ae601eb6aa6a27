/*
 * Connects the withdrawal activity's fields to its layout and routes clicks on five views to the
 * single OnViewClick handler. Four of the clickable views are also stored in activity fields,
 * while the back button only gets a listener. Each clickable view is also kept here so that unbind
 * can detach its listener. unbind clears all sixteen fields and the five listeners, and a second
 * call throws IllegalStateException.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FDoctorTXActivity_ViewBinding implements Unbinder {
    private FDoctorTXActivity target;

    /**
     * Each of these five View fields holds one clickable view. They exist only so unbind can
     * remove that view's click listener.
     */
    private View view2131300079;

    private View view2131299618;

    private View view2131299870;

    private View view2131300213;

    private View view2131299638;

    public FDoctorTXActivity_ViewBinding(FDoctorTXActivity target) {
        // The one-argument form searches from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup uses the required variants, so a view id missing from the layout throws at
     * construction instead of leaving a null field.
     */
    public FDoctorTXActivity_ViewBinding(final FDoctorTXActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.lay_swipL = Utils.findRequiredViewAsType(source, R.id.lay_swipL, "field 'lay_swipL'", SwipeRefreshLayout.class);
        target.tv_can_tx_money_value = Utils.findRequiredViewAsType(source, R.id.tv_can_tx_money_value, "field 'tv_can_tx_money_value'", TextView.class);
        target.et_input_get_money_value = Utils.findRequiredViewAsType(source, R.id.et_input_get_money_value, "field 'et_input_get_money_value'", EditText.class);
        target.tv_final_money_value = Utils.findRequiredViewAsType(source, R.id.tv_final_money_value, "field 'tv_final_money_value'", TextView.class);
        target.iv_bank_headimg = Utils.findRequiredViewAsType(source, R.id.iv_bank_headimg, "field 'iv_bank_headimg'", ImageView.class);
        // Views that are both a field and a click target are found once, cast into the field, and
        // then given a listener. The message string names both uses for the error text.
        view = Utils.findRequiredView(source, R.id.tv_selected_account, "field 'tv_selected_account' and method 'OnViewClick'");
        target.tv_selected_account = Utils.castView(view, R.id.tv_selected_account, "field 'tv_selected_account'", TextView.class);
        view2131300079 = view;
        // All click listeners debounce and call the same OnViewClick, so that method must switch
        // on the view id to tell the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_money, "field 'tv_all_money' and method 'OnViewClick'");
        target.tv_all_money = Utils.castView(view, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
        view2131299618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_knowledge_tip_show, "field 'tv_knowledge_tip_show' and method 'OnViewClick'");
        target.tv_knowledge_tip_show = Utils.castView(view, R.id.tv_knowledge_tip_show, "field 'tv_knowledge_tip_show'", TextView.class);
        view2131299870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tx_btn, "field 'tv_tx_btn' and method 'OnViewClick'");
        target.tv_tx_btn = Utils.castView(view, R.id.tv_tx_btn, "field 'tv_tx_btn'", TextView.class);
        view2131300213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        // The tax and fee views are display-only and get no listener.
        target.tv_knowledge_tip = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_tip, "field 'tv_knowledge_tip'", TextView.class);
        target.rlTax = Utils.findRequiredViewAsType(source, R.id.rl_tax, "field 'rlTax'", LinearLayout.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvTotalTax = Utils.findRequiredViewAsType(source, R.id.tv_total_tax, "field 'tvTotalTax'", TextView.class);
        target.tvNowTax = Utils.findRequiredViewAsType(source, R.id.tv_now_tax, "field 'tvNowTax'", TextView.class);
        target.tvBackFee = Utils.findRequiredViewAsType(source, R.id.tv_back_fee, "field 'tvBackFee'", TextView.class);
        // The back button has no activity field and is kept only in view2131299638, so its
        // listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnViewClick'");
        view2131299638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FDoctorTXActivity target = this.target;
        // The target reference is checked and nulled before anything else, so unbind can run only
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity holds no view references after unbinding.
        target.title = null;
        target.lay_swipL = null;
        target.tv_can_tx_money_value = null;
        target.et_input_get_money_value = null;
        target.tv_final_money_value = null;
        target.iv_bank_headimg = null;
        target.tv_selected_account = null;
        target.tv_all_money = null;
        target.tv_knowledge_tip_show = null;
        target.tv_tx_btn = null;
        target.tv_knowledge_tip = null;
        target.rlTax = null;
        target.tvTotalMoney = null;
        target.tvTotalTax = null;
        target.tvNowTax = null;
        target.tvBackFee = null;

        // Removes each stored view's listener before dropping the reference, which breaks the link
        // from the view back to the activity.
        view2131300079.setOnClickListener(null);
        view2131300079 = null;
        view2131299618.setOnClickListener(null);
        view2131299618 = null;
        view2131299870.setOnClickListener(null);
        view2131299870 = null;
        view2131300213.setOnClickListener(null);
        view2131300213 = null;
        view2131299638.setOnClickListener(null);
        view2131299638 = null;
    }
}
