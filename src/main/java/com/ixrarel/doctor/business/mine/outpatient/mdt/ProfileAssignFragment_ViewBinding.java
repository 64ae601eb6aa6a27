/*
 * Binds the profile assignment fragment's money and total labels, doctor avatar and name, price
 * input, member list and member layout into its fields. It also sends clicks on the confirm and
 * back views to the fragment's onClick. unbind clears the seven fields and both listeners, and
 * throws if called a second time.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

public class ProfileAssignFragment_ViewBinding implements Unbinder {
  private ProfileAssignFragment target;

  private View view2131297588;

  private View view2131296429;

  public ProfileAssignFragment_ViewBinding(final ProfileAssignFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if its id is missing from source or the view is not of the named
    // class; for example, headView must be a CircleImageView or a subclass.
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.profile_assign_total_money, "field 'totalMoney'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.profile_assign_doctor_head, "field 'headView'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.profile_assign_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_profile_assign, "field 'etPrice'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.profile_assign_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutTeamMember = Utils.findRequiredViewAsType(source, R.id.layout_team_member, "field 'layoutTeamMember'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.price_total, "field 'tvTotal'", TextView.class);
    // The two click-only views get no fragment field; they are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.profile_assign_sure, "method 'click'");
    view2131297588 = view;
    // Both listeners share onClick, so the fragment tells confirm from back by the clicked view;
    // the debouncing base drops a click that comes before the previous one is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileAssignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalMoney = null;
    target.headView = null;
    target.tvDoctorName = null;
    target.etPrice = null;
    target.recyclerView = null;
    target.layoutTeamMember = null;
    target.tvTotal = null;

    view2131297588.setOnClickListener(null);
    view2131297588 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
