/*
 * Binds HealthriskActivity's title bar views and RecyclerView by id and forwards back-icon clicks
 * to its onClick. unbind clears those fields and the listener, and it throws if called a second
 * time.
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

public class HealthriskActivity_ViewBinding implements Unbinder {
  private HealthriskActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener, which holds a reference to the
   * activity.
   */
  private View view7f09022b;

  public HealthriskActivity_ViewBinding(HealthriskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout that lacks one of the four ids, or holds a different
   * view type under one, fails in this constructor.
   */
  public HealthriskActivity_ViewBinding(final HealthriskActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'leftIcon' and method 'onClick'");
    target.leftIcon = Utils.castView(view, R.id.img_back, "field 'leftIcon'", ImageView.class);
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_right'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthriskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent, which is what the check above relies on.
    this.target = null;

    target.titleName = null;
    target.leftIcon = null;
    target.tv_right = null;
    target.recyclerView = null;

    // Detached through the stored view because the activity's leftIcon field was already nulled
    // above.
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
  }
}
