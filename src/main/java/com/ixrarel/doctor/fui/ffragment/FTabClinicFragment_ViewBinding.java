/*
 * Connects the clinic tab fragment's fields and click or check handlers to views in its inflated
 * layout, using the ButterKnife library. The constructor looks up each required view by resource
 * id in the source view, casts it to the field's declared type and stores it on the target
 * fragment. It also attaches listeners that forward clicks to onViewClick and check changes to
 * onRadioCheck. Views that get a listener are kept in this object as well, so unbind can detach
 * them later. unbind runs after the constructor, at most once, and clears every fragment field and
 * listener set here.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.youth.banner.Banner;

/**
 * Holds the fragment and the views that carry listeners from construction until unbind; the
 * Unbinder interface lets the fragment release all of it through one call.
 */
public class FTabClinicFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set in the constructor and becomes null in unbind, where that
   * null also marks the binding as already cleared.
   */
  private FTabClinicFragment target;

  /**
   * Each View field below keeps a view that has a listener attached, so unbind can remove that
   * listener; several of them, such as the one for rl_info, have no matching field on the
   * fragment, so this is the only reference to them.
   */
  private View tvMoreOrderView;

  private View rbMyCreateView;

  private View rbMyAddView;

  private View rlInfoView;

  private View tvToCreateView;

  private View tvToAddView;

  private View ivCodeView;

  private View ivClinicQrcodeView;

  private View ivClinicScanView;

  private View toOpenServiceView;

  private View llSingleQuestionView;

  private View llServicePakegeView;

  private View llOneMoneyView;

  private View llAlyReportView;

  private View cviewQuickCheckView;

  private View tvShowAllTeamView;

  private View cviewTransView;

  private View cviewOfflineComperView;

  private View cviewRemoteElectrocardioView;

  private View rl100pinView;

  /**
   * Every lookup uses findRequiredView or findRequiredViewAsType, which throw if the id is absent
   * from source, so the layout must contain every id listed here; the quoted string only supplies
   * text for that error message.
   */
  public FTabClinicFragment_ViewBinding(FTabClinicFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each view that gets both a field and a listener, so the same
    // instance is cast, stored and wired.
    View view;
    // findRequiredViewAsType also checks that the view is an instance of the given class and fails
    // here with a descriptive exception, rather than later inside the fragment.
    target.lay_swipL = Utils.findRequiredViewAsType(source, R.id.lay_swipL, "field 'lay_swipL'", SwipeRefreshLayout.class);
    target.lay_bounceScroll = Utils.findRequiredViewAsType(source, R.id.lay_bounceScroll, "field 'lay_bounceScroll'", NestedScrollView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.iv_sanjia_expert = Utils.findRequiredViewAsType(source, R.id.iv_sanjia_expert, "field 'iv_sanjia_expert'", ImageView.class);
    target.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.ll_no_service = Utils.findRequiredViewAsType(source, R.id.ll_no_service, "field 'll_no_service'", LinearLayout.class);
    target.ll_had_service = Utils.findRequiredViewAsType(source, R.id.ll_had_service, "field 'll_had_service'", LinearLayout.class);
    target.label_service = Utils.findRequiredViewAsType(source, R.id.label_service, "field 'label_service'", TextView.class);
    // Two-step pattern: fetch the view untyped, then castView it to the field type, keeping the
    // untyped reference in tvMoreOrderView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_more_order, "field 'tv_more_order' and method 'onViewClick'");
    target.tv_more_order = Utils.castView(view, R.id.tv_more_order, "field 'tv_more_order'", TextView.class);
    tvMoreOrderView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a re-enable
    // posted after the first one, so a fast double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener in this constructor forwards to the same onViewClick with the
        // clicked view, so that method must tell the sources apart from the view itself, for
        // example by its id.
        target.onViewClick(p0);
      }
    });
    // The tv_*_value text views below each have a notice-point view bound right after them; all of
    // them get fields only, with no listener.
    target.tv_single_value = Utils.findRequiredViewAsType(source, R.id.tv_single_value, "field 'tv_single_value'", TextView.class);
    // The notice-point views are bound as plain View, so any view type in the layout is accepted
    // at these ids.
    target.v_notice_point_single = Utils.findRequiredView(source, R.id.v_notice_point_single, "field 'v_notice_point_single'");
    target.tv_service_package_value = Utils.findRequiredViewAsType(source, R.id.tv_service_package_value, "field 'tv_service_package_value'", TextView.class);
    target.v_notice_point_service = Utils.findRequiredView(source, R.id.v_notice_point_service, "field 'v_notice_point_service'");
    target.tv_one_question_value = Utils.findRequiredViewAsType(source, R.id.tv_one_question_value, "field 'tv_one_question_value'", TextView.class);
    target.v_notice_point_one = Utils.findRequiredView(source, R.id.v_notice_point_one, "field 'v_notice_point_one'");
    target.tv_alay_value = Utils.findRequiredViewAsType(source, R.id.tv_alay_value, "field 'tv_alay_value'", TextView.class);
    target.v_notice_point_report = Utils.findRequiredView(source, R.id.v_notice_point_report, "field 'v_notice_point_report'");
    // The radio buttons use a check-change listener rather than a click listener, so no debouncing
    // applies and onRadioCheck runs on every state change, including programmatic setChecked
    // calls.
    view = Utils.findRequiredView(source, R.id.rb_my_create, "field 'rb_my_create' and method 'onRadioCheck'");
    target.rb_my_create = Utils.castView(view, R.id.rb_my_create, "field 'rb_my_create'", RadioButton.class);
    rbMyCreateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 carries the new checked state, so onRadioCheck is called for unchecking as well as
        // checking; since both buttons forward here, p0 identifies which one changed.
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my_add, "field 'rb_my_add' and method 'onRadioCheck'");
    target.rb_my_add = Utils.castView(view, R.id.rb_my_add, "field 'rb_my_add'", RadioButton.class);
    rbMyAddView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    target.tv_offline_note = Utils.findRequiredViewAsType(source, R.id.tv_offline_note, "field 'tv_offline_note'", TextView.class);
    target.tv_ydkj_note = Utils.findRequiredViewAsType(source, R.id.tv_ydkj_note, "field 'tv_ydkj_note'", TextView.class);
    target.tv_trans_clinic_note = Utils.findRequiredViewAsType(source, R.id.tv_trans_clinic_note, "field 'tv_trans_clinic_note'", TextView.class);
    // Field name and resource id differ here: tv_remote_note is filled from
    // tv_remote_electrocardio_note, so renaming either side must keep this mapping.
    target.tv_remote_note = Utils.findRequiredViewAsType(source, R.id.tv_remote_electrocardio_note, "field 'tv_remote_note'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // The description string names both the field and the handler, so a missing-id error reports
    // both.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // imgAdvCancel, imgAdvLook and rllAdv get fields only; no listener is attached here, so any
    // click handling for them has to be set up by the fragment itself.
    target.imgAdvCancel = Utils.findRequiredViewAsType(source, R.id.imgAdvCancel, "field 'imgAdvCancel'", ImageView.class);
    target.imgAdvLook = Utils.findRequiredViewAsType(source, R.id.imgAdvLook, "field 'imgAdvLook'", ImageView.class);
    target.rllAdv = Utils.findRequiredViewAsType(source, R.id.rllAdv, "field 'rllAdv'", RelativeLayout.class);
    target.fl_mycreate_part = Utils.findRequiredViewAsType(source, R.id.fl_mycreate_part, "field 'fl_mycreate_part'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_create, "field 'tv_to_create' and method 'onViewClick'");
    target.tv_to_create = Utils.castView(view, R.id.tv_to_create, "field 'tv_to_create'", TextView.class);
    tvToCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The two RecyclerViews are bound only as views; no adapter or layout manager is set here.
    target.rv_mycreate = Utils.findRequiredViewAsType(source, R.id.rv_mycreate, "field 'rv_mycreate'", RecyclerView.class);
    // cv_no_create_view must be a CardView, while cv_no_add_view below must be a LinearLayout; the
    // layout has to supply a matching type at each id.
    target.cv_no_create_view = Utils.findRequiredViewAsType(source, R.id.cv_no_create_view, "field 'cv_no_create_view'", CardView.class);
    target.fl_myadd_part = Utils.findRequiredViewAsType(source, R.id.fl_myadd_part, "field 'fl_myadd_part'", FrameLayout.class);
    target.rv_myadd = Utils.findRequiredViewAsType(source, R.id.rv_myadd, "field 'rv_myadd'", RecyclerView.class);
    target.cv_no_add_view = Utils.findRequiredViewAsType(source, R.id.cv_no_add_view, "field 'cv_no_add_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_add, "field 'tv_to_add' and method 'onViewClick'");
    target.tv_to_add = Utils.castView(view, R.id.tv_to_add, "field 'tv_to_add'", TextView.class);
    tvToAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_msg is typed as plain View despite its prefix, so nothing here requires a TextView at
    // that id.
    target.tv_msg = Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", Banner.class);
    // From here on, views are bound only for their handler: the description names just the method,
    // no fragment field is set, and the binding field is the sole reference unbind uses.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClick'");
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clinic_qrcode, "method 'onViewClick'");
    ivClinicQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clinic_scan, "method 'onViewClick'");
    ivClinicScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_open_service, "method 'onViewClick'");
    toOpenServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_single_question, "method 'onViewClick'");
    llSingleQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_pakege, "method 'onViewClick'");
    llServicePakegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one_money, "method 'onViewClick'");
    llOneMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aly_report, "method 'onViewClick'");
    llAlyReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Card views such as this one become clickable through the same shared listener; the fragment
    // needs no field for them.
    view = Utils.findRequiredView(source, R.id.cview_quick_check, "method 'onViewClick'");
    cviewQuickCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_all_team, "method 'onViewClick'");
    tvShowAllTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cview_trans, "method 'onViewClick'");
    cviewTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cview_offline_comper, "method 'onViewClick'");
    cviewOfflineComperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cview_remote_electrocardio, "method 'onViewClick'");
    cviewRemoteElectrocardioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Last listener set. If any lookup above throws partway, the fields and listeners set before
    // it stay in place and no binding is returned to unbind them.
    view = Utils.findRequiredView(source, R.id.rl_100pin, "method 'onViewClick'");
    rl100pinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls the fragment's view fields, then detaches the listeners and
   * drops the held views, so neither the fragment nor this binding still refers to the view tree.
   */
  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target has already been
    // nulled.
    FTabClinicFragment target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before any other clearing means a repeated call fails at the check above instead of
    // clearing the fields twice.
    this.target = null;

    // After this, fragment code that touches these fields gets a NullPointerException, so
    // callbacks that can run after unbind must check for null.
    target.lay_swipL = null;
    target.lay_bounceScroll = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_state = null;
    target.tv_title = null;
    target.tv_keshi = null;
    target.iv_sanjia_expert = null;
    target.tv_hospital_name = null;
    target.tv_level_name = null;
    target.ll_no_service = null;
    target.ll_had_service = null;
    target.label_service = null;
    target.tv_more_order = null;
    target.tv_single_value = null;
    target.v_notice_point_single = null;
    target.tv_service_package_value = null;
    target.v_notice_point_service = null;
    target.tv_one_question_value = null;
    target.v_notice_point_one = null;
    target.tv_alay_value = null;
    target.v_notice_point_report = null;
    target.rb_my_create = null;
    target.rb_my_add = null;
    target.tv_offline_note = null;
    target.tv_ydkj_note = null;
    target.tv_trans_clinic_note = null;
    target.tv_remote_note = null;
    target.tvCode = null;
    target.ivCode = null;
    target.imgAdvCancel = null;
    target.imgAdvLook = null;
    target.rllAdv = null;
    target.fl_mycreate_part = null;
    target.tv_to_create = null;
    target.rv_mycreate = null;
    target.cv_no_create_view = null;
    target.fl_myadd_part = null;
    target.rv_myadd = null;
    target.cv_no_add_view = null;
    target.tv_to_add = null;
    target.tv_msg = null;
    target.homeBanner = null;

    // The anonymous listeners capture target, so removing them stops a view that outlives the
    // fragment from keeping it reachable or calling onViewClick after unbind.
    tvMoreOrderView.setOnClickListener(null);
    tvMoreOrderView = null;
    ((CompoundButton) rbMyCreateView).setOnCheckedChangeListener(null);
    // The radio buttons' check listeners are cleared the same way, by casting the stored View back
    // to CompoundButton.
    rbMyCreateView = null;
    ((CompoundButton) rbMyAddView).setOnCheckedChangeListener(null);
    rbMyAddView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvToCreateView.setOnClickListener(null);
    tvToCreateView = null;
    tvToAddView.setOnClickListener(null);
    tvToAddView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    ivClinicQrcodeView.setOnClickListener(null);
    ivClinicQrcodeView = null;
    ivClinicScanView.setOnClickListener(null);
    ivClinicScanView = null;
    toOpenServiceView.setOnClickListener(null);
    toOpenServiceView = null;
    llSingleQuestionView.setOnClickListener(null);
    llSingleQuestionView = null;
    llServicePakegeView.setOnClickListener(null);
    llServicePakegeView = null;
    llOneMoneyView.setOnClickListener(null);
    llOneMoneyView = null;
    llAlyReportView.setOnClickListener(null);
    llAlyReportView = null;
    cviewQuickCheckView.setOnClickListener(null);
    cviewQuickCheckView = null;
    tvShowAllTeamView.setOnClickListener(null);
    tvShowAllTeamView = null;
    cviewTransView.setOnClickListener(null);
    cviewTransView = null;
    cviewOfflineComperView.setOnClickListener(null);
    cviewOfflineComperView = null;
    cviewRemoteElectrocardioView.setOnClickListener(null);
    cviewRemoteElectrocardioView = null;
    // Each pair clears the listener before dropping the reference; swapping them would lose the
    // only handle to the view and leave its listener attached.
    rl100pinView.setOnClickListener(null);
    rl100pinView = null;
  }
}
