/*
 * The constructor fills the header, main-doctor and member-list fields and attaches a debouncing
 * listener to each clickable view as it reaches it; unbind() nulls all fourteen fields, then
 * removes the four listeners through references this class keeps. The listeners capture the
 * fragment, so until unbind() runs the views keep the fragment reachable. A second unbind() throws
 * IllegalStateException.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonTextView;

/**
 * Binds the team header, main-doctor row, member list and action buttons of TeamDetailFragment.
 * Four views are routed to one onClick(View), which must branch on the id of p0.
 */
public class TeamDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; unbind() checks it to refuse a second call.
   */
  private TeamDetailFragment target;

  /**
   * This and the next three fields keep the clicked views so unbind() can remove their listeners
   * after the fragment's fields have been cleared.
   */
  private View btnOpenClickView;

  private View layoutMainDoctorClickView;

  private View btnMdtClickView;

  private View btnDismissClickView;

  public TeamDetailFragment_ViewBinding(final TeamDetailFragment target, View source) {
    this.target = target;

    View view;
    // line is bound as a plain View with no type check, so any view with this id satisfies the
    // lookup.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.doctorNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'doctorNickName'", CommonTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.team_detail_head_view, "field 'imageView'", CircleImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_detail_name, "field 'teamName'", TextView.class);
    target.serviceCount = Utils.findRequiredViewAsType(source, R.id.team_detail_service_count, "field 'serviceCount'", TextView.class);
    target.beGoodAt = Utils.findRequiredViewAsType(source, R.id.team_detail_be_good_at, "field 'beGoodAt'", TextView.class);
    target.doctorHeadView = Utils.findRequiredViewAsType(source, R.id.mdt_team_head_view, "field 'doctorHeadView'", CircleImageView.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.mdt_team_doctor_name, "field 'doctorName'", TextView.class);
    target.doctorHospital = Utils.findRequiredViewAsType(source, R.id.mdt_team_doctor_hospital, "field 'doctorHospital'", TextView.class);
    // btnOpen is bound as a TextView and made clickable only by the listener below; castView
    // throws if the view with this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.team_detail_btn_open, "field 'btnOpen' and method 'click'");
    target.btnOpen = Utils.castView(view, R.id.team_detail_btn_open, "field 'btnOpen'", TextView.class);
    btnOpenClickView = view;
    // Taps on any debounced view are dropped until a main-thread post queued by the previous
    // accepted tap runs, so a quick double tap on btnOpen, or taps on two of these views at once,
    // call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.team_detail, "field 'recyclerView'", RecyclerView.class);
    // The whole main-doctor row is clickable as a LinearLayout, so a tap anywhere inside it that
    // no child consumes reaches onClick with the row as p0.
    view = Utils.findRequiredView(source, R.id.team_detail_main_doctor_layout, "field 'layoutMainDoctor' and method 'click'");
    target.layoutMainDoctor = Utils.castView(view, R.id.team_detail_main_doctor_layout, "field 'layoutMainDoctor'", LinearLayout.class);
    layoutMainDoctorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_detail_btn_apply_mdt, "field 'btnMDT' and method 'click'");
    target.btnMDT = Utils.castView(view, R.id.team_detail_btn_apply_mdt, "field 'btnMDT'", Button.class);
    btnMdtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // team_dismiss is wired like the other three, and onClick can tell it apart only by its id.
    view = Utils.findRequiredView(source, R.id.team_dismiss, "field 'btnDismiss' and method 'click'");
    target.btnDismiss = Utils.castView(view, R.id.team_dismiss, "field 'btnDismiss'", Button.class);
    btnDismissClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.doctorNickName = null;
    target.imageView = null;
    target.teamName = null;
    target.serviceCount = null;
    target.beGoodAt = null;
    target.doctorHeadView = null;
    target.doctorName = null;
    target.doctorHospital = null;
    target.btnOpen = null;
    target.recyclerView = null;
    target.layoutMainDoctor = null;
    target.btnMDT = null;
    target.btnDismiss = null;

    // Listeners are removed after target has been nulled, through this class's own references;
    // each reference is then nulled so this binding no longer holds the views.
    btnOpenClickView.setOnClickListener(null);
    btnOpenClickView = null;
    layoutMainDoctorClickView.setOnClickListener(null);
    layoutMainDoctorClickView = null;
    btnMdtClickView.setOnClickListener(null);
    btnMdtClickView = null;
    btnDismissClickView.setOnClickListener(null);
    btnDismissClickView = null;
  }
}
