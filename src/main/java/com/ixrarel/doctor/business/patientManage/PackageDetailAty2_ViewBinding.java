/*
 * Connects the views of the package detail screen to fields of PackageDetailAty2 and sends taps on
 * seven of them to its single onViewClicked handler. The constructor looks up each view by id
 * under the given root and assigns it to the activity's field. For the clickable views it also
 * keeps the view in a field of its own, so unbind can later detach the listener. unbind may run
 * once: it nulls the activity's fields, removes every click listener and drops the activity
 * reference, and a second call throws.
 */
package com.ixrarel.doctor.business.patientManage;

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
import com.ixrarel.doctor.widget.CommonButton;

public class PackageDetailAty2_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PackageDetailAty2 target;

  /**
   * Kept only for the views that get click listeners, so unbind can remove those listeners without
   * going through the activity's fields.
   */
  private View btnTuijianView;
  private View leftIconView;
  private View imageScView;
  private View rlYsxqView;
  private View ivJsZkView;
  private View tvPackageSmView;
  private View ivShareView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public PackageDetailAty2_ViewBinding(PackageDetailAty2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackageDetailAty2_ViewBinding(final PackageDetailAty2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent under source, so a layout missing any of these ids fails here rather than later with
    // a null field.
    view = Utils.findRequiredView(source, R.id.btn_tuijian, "field 'commonButton' and method 'onViewClicked'");
    // castView checks the found view against the declared type and throws if it is not a
    // CommonButton.
    target.commonButton = Utils.castView(view, R.id.btn_tuijian, "field 'commonButton'", CommonButton.class);
    btnTuijianView = view;
    // The debouncing listener ignores another tap that arrives before the main thread re-enables
    // clicks, so a fast double tap reaches onViewClicked once; the handler tells the views apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_sc, "field 'imageSc' and method 'onViewClicked'");
    target.imageSc = Utils.castView(view, R.id.image_sc, "field 'imageSc'", ImageView.class);
    imageScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that get no listener are found and type-checked in one call, and no reference to them
    // is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ysxq, "field 'rlYsxq' and method 'onViewClicked'");
    target.rlYsxq = Utils.castView(view, R.id.rl_ysxq, "field 'rlYsxq'", RelativeLayout.class);
    rlYsxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.iv_sj, "field 'ivSj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_js_zk, "field 'ivJsZk' and method 'onViewClicked'");
    target.ivJsZk = Utils.castView(view, R.id.iv_js_zk, "field 'ivJsZk'", ImageView.class);
    ivJsZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tabDoctorLb = Utils.findRequiredViewAsType(source, R.id.tab_doctor_lb, "field 'tabDoctorLb'", TabLayout.class);
    target.tvTdcyNum = Utils.findRequiredViewAsType(source, R.id.tv_tdcy_num, "field 'tvTdcyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_package_sm, "field 'tvPackageSm' and method 'onViewClicked'");
    target.tvPackageSm = Utils.castView(view, R.id.tv_package_sm, "field 'tvPackageSm'", TextView.class);
    tvPackageSmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFwcs = Utils.findRequiredViewAsType(source, R.id.tv_fwcs, "field 'tvFwcs'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.llFc = Utils.findRequiredViewAsType(source, R.id.ll_fc, "field 'llFc'", LinearLayout.class);
    target.tv_specal_des = Utils.findRequiredViewAsType(source, R.id.tv_specal_des, "field 'tv_specal_des'", TextView.class);
    // The share icon is bound only for its click: the activity has no field for it, yet the view
    // must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the activity while this binding already counts as cleared.
    PackageDetailAty2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the bound views after unbind.
    target.commonButton = null;
    target.leftIcon = null;
    target.imageSc = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvZc = null;
    target.tvBz = null;
    target.tvHospital = null;
    target.tvSj = null;
    target.rlYsxq = null;
    target.ivHead = null;
    target.ivSj = null;
    target.ivJsZk = null;
    target.tvJs = null;
    target.rvImg = null;
    target.ivImg = null;
    target.tabDoctorLb = null;
    target.tvTdcyNum = null;
    target.tvPackageSm = null;
    target.tvFwcs = null;
    target.tvMoney = null;
    target.rvList = null;
    target.ivPlay = null;
    target.rlImg = null;
    target.llFc = null;
    target.tv_specal_des = null;

    // Each listener captures the activity as target, so it is removed and the view reference
    // dropped to stop a surviving view from keeping the activity reachable.
    btnTuijianView.setOnClickListener(null);
    btnTuijianView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    imageScView.setOnClickListener(null);
    imageScView = null;
    rlYsxqView.setOnClickListener(null);
    rlYsxqView = null;
    ivJsZkView.setOnClickListener(null);
    ivJsZkView = null;
    tvPackageSmView.setOnClickListener(null);
    tvPackageSmView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
