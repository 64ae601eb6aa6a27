/*
 * Binds DoctorOfficeCreatedDetailActivity's view fields to views found in a layout, and sends
 * clicks from seven views to the activity's single onClickView method. Two of the clickable views,
 * the head image and the office type selector, are also stored as fields. The other five,
 * including the back button, are bound for clicks only and kept just in this binding. Every lookup
 * is required, so binding fails at once when the layout lacks an id or a view has the wrong class.
 * unbind may be called only once; it nulls the activity's fields, removes all seven listeners and
 * drops its own references.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.v4.widget.NestedScrollView;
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

public class DoctorOfficeCreatedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value marks the binding as already released.
   */
  private DoctorOfficeCreatedDetailActivity target;

  /**
   * This field and the six View fields below keep each clickable view so that unbind can detach
   * its listener.
   */
  private View view2131297463;

  private View view2131299968;

  private View view2131297430;

  private View view2131297518;

  private View view2131297452;

  private View view2131297455;

  private View view2131296832;

  /**
   * Uses the decor view of the activity's window as the search root, so the content view must be
   * set before this constructor runs.
   */
  public DoctorOfficeCreatedDetailActivity_ViewBinding(DoctorOfficeCreatedDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorOfficeCreatedDetailActivity_ViewBinding(final DoctorOfficeCreatedDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field given in the string argument
    // when the id is absent or the view is of another class.
    target.lay_swipL = Utils.findRequiredViewAsType(source, R.id.lay_swipL, "field 'lay_swipL'", SwipeRefreshLayout.class);
    target.lay_bounceScroll = Utils.findRequiredViewAsType(source, R.id.lay_bounceScroll, "field 'lay_bounceScroll'", NestedScrollView.class);
    target.ll_title_part = Utils.findRequiredViewAsType(source, R.id.ll_title_part, "field 'll_title_part'", LinearLayout.class);
    // iv_head is needed both as a field and as a click source, so findRequiredView is followed by
    // castView on the same view.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClickView'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    view2131297463 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, and every handler here forwards the
    // clicked view to onClickView, which must tell the views apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.iv_sanjia_expert = Utils.findRequiredViewAsType(source, R.id.iv_sanjia_expert, "field 'iv_sanjia_expert'", ImageView.class);
    target.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.tv_office_name_value = Utils.findRequiredViewAsType(source, R.id.tv_office_name_value, "field 'tv_office_name_value'", TextView.class);
    target.tv_office_team_des_value = Utils.findRequiredViewAsType(source, R.id.tv_office_team_des_value, "field 'tv_office_team_des_value'", TextView.class);
    // tv_office_type_select is the second view bound both as a field and for clicks.
    view = Utils.findRequiredView(source, R.id.tv_office_type_select, "field 'tv_office_type_select' and method 'onClickView'");
    target.tv_office_type_select = Utils.castView(view, R.id.tv_office_type_select, "field 'tv_office_type_select'", TextView.class);
    view2131299968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.recycler_label_view = Utils.findRequiredViewAsType(source, R.id.recycler_label_view, "field 'recycler_label_view'", RecyclerView.class);
    target.tv_office_member_label = Utils.findRequiredViewAsType(source, R.id.tv_office_member_label, "field 'tv_office_member_label'", TextView.class);
    target.recycler_view_member = Utils.findRequiredViewAsType(source, R.id.recycler_view_member, "field 'recycler_view_member'", RecyclerView.class);
    target.tv_show_desc = Utils.findRequiredViewAsType(source, R.id.tv_show_desc, "field 'tv_show_desc'", TextView.class);
    target.recycler_video_and_img = Utils.findRequiredViewAsType(source, R.id.recycler_video_and_img, "field 'recycler_video_and_img'", RecyclerView.class);
    // The back button id comes from the com.norravex R class, not this app's R. Only its click
    // is bound, and no field is set.
    view = Utils.findRequiredView(source, com.norravex.R.id.iv_back, "method 'onClickView'");
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // iv_share, the two edit icons and dissmissOffice are click-only, and no activity field refers
    // to them.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickView'");
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_for_office_name, "method 'onClickView'");
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_for_team_desc, "method 'onClickView'");
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // dissmissOffice matches its layout id exactly, so renaming the id in the layout means
    // changing it here too.
    view = Utils.findRequiredView(source, R.id.dissmissOffice, "method 'onClickView'");
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking target into a local and nulling the field first makes a repeated unbind throw
    // IllegalStateException instead of touching views that are already cleared.
    DoctorOfficeCreatedDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eighteen fields set in the constructor are cleared here, since the click-only views
    // were never activity fields.
    target.lay_swipL = null;
    target.lay_bounceScroll = null;
    target.ll_title_part = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_title = null;
    target.tv_keshi = null;
    target.iv_sanjia_expert = null;
    target.tv_hospital_name = null;
    target.tv_level_name = null;
    target.tv_office_name_value = null;
    target.tv_office_team_des_value = null;
    target.tv_office_type_select = null;
    target.recycler_label_view = null;
    target.tv_office_member_label = null;
    target.recycler_view_member = null;
    target.tv_show_desc = null;
    target.recycler_video_and_img = null;

    // Each listener is removed before its reference is dropped, so the views stop holding handlers
    // that capture the activity; the order follows the binding order in the constructor.
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131299968.setOnClickListener(null);
    view2131299968 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
  }
}
