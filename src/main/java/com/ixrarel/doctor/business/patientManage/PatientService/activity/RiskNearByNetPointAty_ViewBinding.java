/*
 * Looks up each view field of RiskNearByNetPointAty in a root view, sends clicks on the back icon
 * to its onViewClicked, and undoes both in unbind.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class RiskNearByNetPointAty_ViewBinding implements Unbinder {
  private RiskNearByNetPointAty target;

  /**
   * Kept only so unbind can remove the listener set on the back icon.
   */
  private View view2131297625;

  public RiskNearByNetPointAty_ViewBinding(RiskNearByNetPointAty target) {
    // Uses the activity window's decor view as the root to search, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RiskNearByNetPointAty_ViewBinding(final RiskNearByNetPointAty target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // findRequiredView throws IllegalStateException when the id is absent from the root, so every
    // id bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131297625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RiskNearByNetPointAty target = this.target;
    // A second call throws because the first cleared target. Clearing it before the fields are
    // reset makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.leftIcon = null;
    target.tvRight = null;
    target.ivRight = null;
    target.recycler = null;

    view2131297625.setOnClickListener(null);
    view2131297625 = null;
  }
}
