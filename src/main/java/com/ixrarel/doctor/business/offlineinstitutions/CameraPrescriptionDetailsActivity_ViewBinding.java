/*
 * Connects CameraPrescriptionDetailsActivity's annotated fields to views found by id and routes
 * clicks on six of those views to its onClick. The constructor fills each field through
 * ButterKnife's Utils helpers, which fail when a required id is absent or its view has the wrong
 * type. unbind later nulls the fields and detaches the listeners. One instance serves one activity
 * and can be unbound only once.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class CameraPrescriptionDetailsActivity_ViewBinding implements Unbinder {
  private CameraPrescriptionDetailsActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still reach them to remove listeners
   * after the activity's fields are nulled.
   */
  private View linWomanView;
  private View linManView;
  private View imgView;
  private View linNoView;
  private View linOkView;
  private View tvNextView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public CameraPrescriptionDetailsActivity_ViewBinding(CameraPrescriptionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraPrescriptionDetailsActivity_ViewBinding(final CameraPrescriptionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.imgWoman = Utils.findRequiredViewAsType(source, R.id.img_woman, "field 'imgWoman'", ImageView.class);
    // For views that also take clicks, the lookup and the cast are separate steps so the plain
    // View can be kept for its listener; the message names both the field and the method for
    // failure reports.
    view = Utils.findRequiredView(source, R.id.lin_woman, "field 'linWoman' and method 'onClick'");
    target.linWoman = Utils.castView(view, R.id.lin_woman, "field 'linWoman'", LinearLayout.class);
    linWomanView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, and
    // target.onClick then switches on the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgMan = Utils.findRequiredViewAsType(source, R.id.img_man, "field 'imgMan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_man, "field 'linMan' and method 'onClick'");
    target.linMan = Utils.castView(view, R.id.lin_man, "field 'linMan'", LinearLayout.class);
    linManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edAge = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_no, "field 'linNo' and method 'onClick'");
    target.linNo = Utils.castView(view, R.id.lin_no, "field 'linNo'", LinearLayout.class);
    linNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgOk = Utils.findRequiredViewAsType(source, R.id.img_ok, "field 'imgOk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_ok, "field 'linOk' and method 'onClick'");
    target.linOk = Utils.castView(view, R.id.lin_ok, "field 'linOk'", LinearLayout.class);
    linOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNo = Utils.findRequiredViewAsType(source, R.id.ed_no, "field 'edNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // Field recyclerView binds to id recycler_details, so here the field name and the layout id do
    // not match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_details, "field 'recyclerView'", RecyclerView.class);
    target.viewCameraReason = Utils.findRequiredViewAsType(source, R.id.view_camera_reason, "field 'viewCameraReason'", LinearLayout.class);
  }

  /**
   * Nulling target first makes a second call throw IllegalStateException. After that, all twenty
   * view fields are cleared and all six listeners are removed.
   */
  @Override
  public void unbind() {
    CameraPrescriptionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.edName = null;
    target.imgWoman = null;
    target.linWoman = null;
    target.imgMan = null;
    target.linMan = null;
    target.edAge = null;
    target.img = null;
    target.imgNo = null;
    target.linNo = null;
    target.imgOk = null;
    target.linOk = null;
    target.edNo = null;
    target.tvNext = null;
    target.rvResult = null;
    target.tv1 = null;
    target.recyclerView = null;
    target.viewCameraReason = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, which
    // would otherwise stay reachable through the retained views.
    linWomanView.setOnClickListener(null);
    linWomanView = null;
    linManView.setOnClickListener(null);
    linManView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    linNoView.setOnClickListener(null);
    linNoView = null;
    linOkView.setOnClickListener(null);
    linOkView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
