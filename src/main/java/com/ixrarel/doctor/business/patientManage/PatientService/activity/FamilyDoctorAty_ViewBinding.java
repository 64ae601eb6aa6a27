/*
 * Wires the FamilyDoctorAty screen's views into the activity's fields and routes clicks on seven
 * of them to its onViewClicked method. The constructor finds each view by id under a source root
 * and casts it to the field's type. For every clickable view, it also keeps the view in a field of
 * its own and attaches a debouncing listener that forwards to target.onViewClicked. unbind
 * reverses all of this once: it nulls the activity's view fields, detaches every stored listener
 * and drops the stored views. A second call throws because target is already null.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.support.design.widget.AppBarLayout;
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
import com.ixrarel.doctor.widget.SuperSwipeRefreshLayout;

public class FamilyDoctorAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind detects that it
   * has already run.
   */
  private FamilyDoctorAty target;

  /**
   * Each View field below keeps one clickable view so unbind can remove its listener. The listener
   * holds the activity, so leaving it attached keeps the activity reachable from the view.
   */
  private View view7f09022b;

  private View view7f0902e1;

  private View view7f090289;

  private View view7f090283;

  private View view7f09028f;

  private View view7f09023f;

  private View view7f090288;

  /**
   * Searches the activity window's decor view, so ids anywhere in the window can be found. The
   * window's content must already be in place when this runs, or the required lookups fail.
   */
  public FamilyDoctorAty_ViewBinding(FamilyDoctorAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any root that contains these ids. Every lookup is required, so a missing id or a
   * view of another type fails here instead of surfacing later as a null field.
   */
  public FamilyDoctorAty_ViewBinding(final FamilyDoctorAty target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, because the same
    // view serves both as the typed field and as the click source. The description string names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.img_back, "field 'leftIcon'", ImageView.class);
    view7f09022b = view;
    // DebouncingOnClickListener shares one gate across all such listeners, so a second click on
    // any debounced view before the main thread re-enables clicks is ignored. All seven listeners
    // call the same onViewClicked, which has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_package_detal, "field 'tvPackageDetal' and method 'onViewClicked'");
    target.tvPackageDetal = Utils.castView(view, R.id.tv_package_detal, "field 'tvPackageDetal'", TextView.class);
    view7f0902e1 = view;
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
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ks, "field 'rlKs' and method 'onViewClicked'");
    target.rlKs = Utils.castView(view, R.id.rl_ks, "field 'rlKs'", RelativeLayout.class);
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bz, "field 'rlBz' and method 'onViewClicked'");
    target.rlBz = Utils.castView(view, R.id.rl_bz, "field 'rlBz'", RelativeLayout.class);
    view7f09023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.userSwipe = Utils.findRequiredViewAsType(source, R.id.userSwipe, "field 'userSwipe'", SuperSwipeRefreshLayout.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", EllipsizingTextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", EllipsizingTextView.class);
    target.tvKs = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tvKs'", EllipsizingTextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", EllipsizingTextView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'editTextSearch'", EditTextSearch.class);
    // btn_tuijian is bound only for its click and has no field on the activity. Its stored view is
    // therefore the only handle unbind has to detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_tuijian, "method 'onViewClicked'");
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyDoctorAty target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields and call
    // setOnClickListener on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the binding counts as spent even if a later step
    // throws.
    this.target = null;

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

    // Listeners are detached through the stored views, not the activity's fields, which are
    // already null at this point. The btn_tuijian view has no activity field, so this is the only
    // route to it.
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
  }
}
