/*
 * Binds the detail screen's views onto a DoctorDetailAty: the constructor finds each view by
 * resource ID under a source view, casts it and stores it in the activity's fields, and wires six
 * of them to the activity's single onViewClicked handler. unbind reverses this by nulling every
 * activity field and detaching those six listeners. The six View fields keep the clickable views
 * only so unbind can still reach them after the activity's own fields are cleared. The constructor
 * must run first, and unbind may run at most once.
 */
package com.ixrarel.doctor.business.diss.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

public class DoctorDetailAty_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released and makes a second
   * unbind throw.
   */
  private DoctorDetailAty target;

  /**
   * One such field is kept for each view that gets a click listener, so unbind can remove the
   * listener even though the matching activity field is set to null first.
   */
  private View ivScView;

  private View ivSclyView;

  private View ivGrjjView;

  private View btnBuyView;

  private View ivBackView;

  private View ivShareView;

  /**
   * Uses the window's decor view as the search root, so every ID below must be present somewhere
   * in the activity's whole view hierarchy when this runs.
   */
  public DoctorDetailAty_ViewBinding(DoctorDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorDetailAty_ViewBinding(final DoctorDetailAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the ID is absent from
    // source, and castView throws when the view has the wrong type. A layout change therefore
    // fails here at bind time rather than as a later NullPointerException. The description string
    // only feeds those messages.
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'ivSc' and method 'onViewClicked'");
    target.ivSc = Utils.castView(view, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    ivScView = view;
    // All six clickable views share target.onViewClicked, so that method has to tell them apart by
    // the view it receives. DebouncingOnClickListener drops further clicks until the main thread
    // re-enables it, and during that short window it also blocks clicks on the other debounced
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. No reference is kept here
    // because these views get no listener.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.iv_sj, "field 'ivSj'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scly, "field 'ivScly' and method 'onViewClicked'");
    target.ivScly = Utils.castView(view, R.id.iv_scly, "field 'ivScly'", ImageView.class);
    ivSclyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grjj, "field 'ivGrjj' and method 'onViewClicked'");
    target.ivGrjj = Utils.castView(view, R.id.iv_grjj, "field 'ivGrjj'", ImageView.class);
    ivGrjjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZwjj = Utils.findRequiredViewAsType(source, R.id.tv_zwjj, "field 'tvZwjj'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    target.llYyzx = Utils.findRequiredViewAsType(source, R.id.ll_yyzx, "field 'llYyzx'", LinearLayout.class);
    target.llSpzx = Utils.findRequiredViewAsType(source, R.id.ll_spzx, "field 'llSpzx'", LinearLayout.class);
    target.llJtfwb = Utils.findRequiredViewAsType(source, R.id.ll_jtfwb, "field 'llJtfwb'", LinearLayout.class);
    target.llSrfwb = Utils.findRequiredViewAsType(source, R.id.ll_srfwb, "field 'llSrfwb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This ID comes from the com.norravex module's R class, not the app's, so the layout must
    // use that module's iv_back ID.
    view = Utils.findRequiredView(source, com.norravex.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.norravex.R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScly = Utils.findRequiredViewAsType(source, R.id.tv_scly, "field 'tvScly'", TextView.class);
    target.tvGrjj = Utils.findRequiredViewAsType(source, R.id.tv_grjj, "field 'tvGrjj'", TextView.class);
    target.llZwjj = Utils.findRequiredViewAsType(source, R.id.ll_zwjj, "field 'llZwjj'", LinearLayout.class);
    target.llYsfw = Utils.findRequiredViewAsType(source, R.id.ll_ysfw, "field 'llYsfw'", LinearLayout.class);
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    target.llOpenservice = Utils.findRequiredViewAsType(source, R.id.ll_openservice, "field 'llOpenservice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvZwjjTitle = Utils.findRequiredViewAsType(source, R.id.tv_zwjj_title, "field 'tvZwjjTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorDetailAty target = this.target;
    // A second call fails fast here. Nulling target before the rest of the work keeps that rule
    // even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every activity field so the activity no longer holds views after unbinding. Activity
    // code that touches these fields afterward will see null.
    target.ivSc = null;
    target.ivHead = null;
    target.ivSj = null;
    target.tvName = null;
    target.tvZc = null;
    target.tvHospital = null;
    target.tvSj = null;
    target.ivScly = null;
    target.ivGrjj = null;
    target.tvZwjj = null;
    target.rvImg = null;
    target.ivImg = null;
    target.ivPlay = null;
    target.rlImg = null;
    target.rvService = null;
    target.llYyzx = null;
    target.llSpzx = null;
    target.llJtfwb = null;
    target.llSrfwb = null;
    target.btnBuy = null;
    target.ivBack = null;
    target.tvScly = null;
    target.tvGrjj = null;
    target.llZwjj = null;
    target.llYsfw = null;
    target.rlBuy = null;
    target.llOpenservice = null;
    target.ivShare = null;
    target.scrollView = null;
    target.tvZwjjTitle = null;

    // Listeners are removed through the kept View references because the activity fields are
    // already null. This also releases each listener's hold on the activity through its captured
    // target.
    ivScView.setOnClickListener(null);
    ivScView = null;
    ivSclyView.setOnClickListener(null);
    ivSclyView = null;
    ivGrjjView.setOnClickListener(null);
    ivGrjjView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
