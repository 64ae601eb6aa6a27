/*
 * Wires PrivateDoctorAty's view fields and click handling to its layout. The constructor looks up
 * each required view by id and stores it in the activity's fields. It also routes clicks on seven
 * views to the one onViewClicked method, and unbind reverses both steps. The binding keeps its own
 * references to the clicked views, so unbind can detach their listeners after it has cleared the
 * activity's fields. Calls must come in order: construct once after the layout exists, then unbind
 * once, since a second unbind throws.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.EllipsizingTextView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class PrivateDoctorAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private PrivateDoctorAty target;

  /**
   * These are the views that received a click listener, kept so unbind can remove each one; the
   * recommend button has no activity field, so tuijianClick is the only reference to it.
   */
  private View backClick;
  private View packageClick;
  private View addrClick;
  private View hospitalClick;
  private View ksClick;
  private View bzClick;
  private View tuijianClick;

  /**
   * Binds against the window's decor view, so every id below is searched for across the whole
   * window hierarchy.
   */
  public PrivateDoctorAty_ViewBinding(PrivateDoctorAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateDoctorAty_ViewBinding(final PrivateDoctorAty target, View source) {
    this.target = target;

    // Each findRequired call throws an IllegalStateException whose message uses the quoted
    // description when the id is absent, so the layout and this field list must stay in sync.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    View view;
    // The view is found once and then cast: the uncast view carries the click listener while the
    // cast copy fills the field, and a view of the wrong type fails in castView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.img_back, "field 'leftIcon'", ImageView.class);
    backClick = view;
    // Every clickable view calls the same onViewClicked, which must tell them apart by the clicked
    // view's id; the debouncing listener drops a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_package_detal, "field 'tvPackageDetal' and method 'onViewClicked'");
    target.tvPackageDetal = Utils.castView(view, R.id.tv_package_detal, "field 'tvPackageDetal'", TextView.class);
    packageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBz = Utils.findRequiredViewAsType(source, R.id.rv_bz, "field 'rvBz'", RecyclerView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rlAddr' and method 'onViewClicked'");
    target.rlAddr = Utils.castView(view, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    addrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    hospitalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ks, "field 'rlKs' and method 'onViewClicked'");
    target.rlKs = Utils.castView(view, R.id.rl_ks, "field 'rlKs'", RelativeLayout.class);
    ksClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bz, "field 'rlBz' and method 'onViewClicked'");
    target.rlBz = Utils.castView(view, R.id.rl_bz, "field 'rlBz'", RelativeLayout.class);
    bzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.userSwipe = Utils.findRequiredViewAsType(source, R.id.userSwipe, "field 'userSwipe'", SwipeRefreshLayout.class);
    // The four summary text fields are typed as EllipsizingTextView, so a layout using a plain
    // TextView at these ids fails the cast.
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", EllipsizingTextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", EllipsizingTextView.class);
    target.tvKs = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tvKs'", EllipsizingTextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", EllipsizingTextView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'editTextSearch'", EditTextSearch.class);
    // viewKs is bound as a plain View, so no type check is made for it.
    target.viewKs = Utils.findRequiredView(source, R.id.view_ks, "field 'viewKs'");
    // This button is bound only for its click; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.btn_tuijian, "method 'onViewClicked'");
    tuijianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateDoctorAty target = this.target;
    // The first call nulled target, so this check makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding, and any later use
    // of a field then fails with a null reference.
    target.titleName = null;
    target.leftIcon = null;
    target.tv_right = null;
    target.tvPackageDetal = null;
    target.rvBz = null;
    target.appbar = null;
    target.rlAddr = null;
    target.rlHospital = null;
    target.rlKs = null;
    target.rlBz = null;
    target.rvList = null;
    target.userSwipe = null;
    target.tvAddr = null;
    target.tvHospital = null;
    target.tvKs = null;
    target.tvBz = null;
    target.editTextSearch = null;
    target.viewKs = null;

    // The listeners capture target, so removing them breaks the reference back to the activity;
    // all seven fields are non-null here because the constructor either sets every one or throws.
    backClick.setOnClickListener(null);
    backClick = null;
    packageClick.setOnClickListener(null);
    packageClick = null;
    addrClick.setOnClickListener(null);
    addrClick = null;
    hospitalClick.setOnClickListener(null);
    hospitalClick = null;
    ksClick.setOnClickListener(null);
    ksClick = null;
    bzClick.setOnClickListener(null);
    bzClick = null;
    tuijianClick.setOnClickListener(null);
    tuijianClick = null;
  }
}
