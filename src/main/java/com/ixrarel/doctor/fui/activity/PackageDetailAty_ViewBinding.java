/*
 * Connects PackageDetailAty's annotated fields to views looked up in a source view, and forwards
 * clicks from four views to its onViewClicked. The one-argument constructor searches the
 * activity's window decor view, so the layout must already be set. Views that carry a click
 * handler are kept in fields, so unbind can detach their listeners after clearing every bound
 * field. A second unbind throws instead of running again.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

/**
 * A non-null target means the bindings are live; unbind sets it to null.
 */
public class PackageDetailAty_ViewBinding implements Unbinder {
  private PackageDetailAty target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View ivJsZkView;
  private View btnSendView;
  private View leftIconView;
  private View tvPackageSmView;

  /**
   * The decor view holds the whole window hierarchy, so every id below is searched across the
   * activity's content.
   */
  public PackageDetailAty_ViewBinding(PackageDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing or has the wrong type. The quoted text names
   * the field or method in that error.
   */
  public PackageDetailAty_ViewBinding(final PackageDetailAty target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.iv_sj, "field 'ivSj'", ImageView.class);
    // iv_js_zk is both a bound field and a click target, so it is looked up once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_js_zk, "field 'ivJsZk' and method 'onViewClicked'");
    target.ivJsZk = Utils.castView(view, R.id.iv_js_zk, "field 'ivJsZk'", ImageView.class);
    ivJsZkView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which hands the
    // view to onViewClicked, where the switch tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tabDoctorLb = Utils.findRequiredViewAsType(source, R.id.tab_doctor_lb, "field 'tabDoctorLb'", TabLayout.class);
    target.tvTdcyNum = Utils.findRequiredViewAsType(source, R.id.tv_tdcy_num, "field 'tvTdcyNum'", TextView.class);
    target.tvFwcs = Utils.findRequiredViewAsType(source, R.id.tv_fwcs, "field 'tvFwcs'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.llFc = Utils.findRequiredViewAsType(source, R.id.ll_fc, "field 'llFc'", LinearLayout.class);
    target.fc_name = Utils.findRequiredViewAsType(source, R.id.fc_name, "field 'fc_name'", TextView.class);
    target.tv_specal_des = Utils.findRequiredViewAsType(source, R.id.tv_specal_des, "field 'tv_specal_des'", TextView.class);
    // btn_send, left_icon and tv_package_sm are click targets only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_package_sm, "method 'onViewClicked'");
    tvPackageSmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears target first, so a repeated call hits the exception below. It then nulls every bound
   * field so the activity keeps no view references, and detaches each stored listener.
   */
  @Override
  public void unbind() {
    PackageDetailAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvZc = null;
    target.tvBz = null;
    target.tvHospital = null;
    target.tvSj = null;
    target.ivHead = null;
    target.ivSj = null;
    target.ivJsZk = null;
    target.tvJs = null;
    target.rvImg = null;
    target.ivImg = null;
    target.tabDoctorLb = null;
    target.tvTdcyNum = null;
    target.tvFwcs = null;
    target.tvMoney = null;
    target.rvList = null;
    target.ivPlay = null;
    target.rlImg = null;
    target.llFc = null;
    target.fc_name = null;
    target.tv_specal_des = null;

    ivJsZkView.setOnClickListener(null);
    ivJsZkView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    tvPackageSmView.setOnClickListener(null);
    tvPackageSmView = null;
  }
}
