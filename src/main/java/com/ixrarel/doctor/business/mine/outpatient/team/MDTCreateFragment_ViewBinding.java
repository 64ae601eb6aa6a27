/*
 * Binds the disease name label, the price and good-at inputs, the team head image and the member
 * list of an MDTCreateFragment, and attaches click listeners to three views that all report to the
 * fragment's onClick. Each clicked view is also kept in a field of this binding, so unbind can
 * remove its listener after nulling the fragment's fields.
 */
package com.ixrarel.doctor.business.mine.outpatient.team;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

public class MDTCreateFragment_ViewBinding implements Unbinder {
  private MDTCreateFragment target;

  /**
   * These three fields exist only for unbind; without them the listeners, which hold the fragment,
   * could not be detached.
   */
  private View layoutTeamHead;

  private View btnSure;

  private View layoutChooseDisease;

  public MDTCreateFragment_ViewBinding(final MDTCreateFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so each result is copied to its own field before
    // the next lookup overwrites it.
    View view;
    target.diseaseName = Utils.findRequiredViewAsType(source, R.id.disease_name, "field 'diseaseName'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etGoodAt = Utils.findRequiredViewAsType(source, R.id.et_good_at, "field 'etGoodAt'", EditText.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.team_head_view, "field 'headView'", CircleImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.team_recycler, "field 'recyclerView'", RecyclerView.class);
    // All three listeners call the same target.onClick(v), which can only tell them apart by the
    // view passed in, for example through v.getId(). A new button added here needs a matching
    // branch there.
    view = Utils.findRequiredView(source, R.id.layout_team_head, "method 'click'");
    layoutTeamHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each listener is a separate DebouncingOnClickListener instance, and a fast second tap is
    // dropped before it reaches onClick.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'click'");
    btnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_disease, "method 'click'");
    layoutChooseDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MDTCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diseaseName = null;
    target.etPrice = null;
    target.etGoodAt = null;
    target.headView = null;
    target.recyclerView = null;

    // Each listener is set to null before its field is cleared, since the field is the only handle
    // left to reach that view from here.
    layoutTeamHead.setOnClickListener(null);
    layoutTeamHead = null;
    btnSure.setOnClickListener(null);
    btnSure = null;
    layoutChooseDisease.setOnClickListener(null);
    layoutChooseDisease = null;
  }
}
