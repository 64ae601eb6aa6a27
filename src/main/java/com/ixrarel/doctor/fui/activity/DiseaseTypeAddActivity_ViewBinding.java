/*
 * Connects DiseaseTypeAddActivity's view fields to the views in a layout through ButterKnife's
 * Utils lookups, and sends clicks on the save button and the search trigger to the activity's
 * onViewClicked. The constructor needs the layout to be inflated first, because every lookup is
 * required and fails when its id is absent. unbind undoes all of this: it nulls the activity's
 * fields, detaches both click listeners and clears its own references, and it may be called only
 * once.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrarel.doctor.R;

public class DiseaseTypeAddActivity_ViewBinding implements Unbinder {
  private DiseaseTypeAddActivity target;

  /**
   * Kept so that unbind can remove the save button's click listener.
   */
  private View view2131296506;

  /**
   * Kept so that unbind can remove the search trigger's click listener.
   */
  private View view2131299545;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public DiseaseTypeAddActivity_ViewBinding(DiseaseTypeAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiseaseTypeAddActivity_ViewBinding(final DiseaseTypeAddActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class, and the string names the field in that error.
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.rvDiseaseType = Utils.findRequiredViewAsType(source, R.id.rv_diseaseType, "field 'rvDiseaseType'", RecyclerView.class);
    target.rvPatientName1 = Utils.findRequiredViewAsType(source, R.id.rv_patientName1, "field 'rvPatientName1'", XRecyclerView.class);
    target.rvPatientName2 = Utils.findRequiredViewAsType(source, R.id.rv_patientName2, "field 'rvPatientName2'", XRecyclerView.class);
    target.tvHasCheckedNum2 = Utils.findRequiredViewAsType(source, R.id.tv_hasCheckedNum2, "field 'tvHasCheckedNum2'", TextView.class);
    // The save view is both stored in btSave and given a click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131296506 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_dataListContainer = Utils.findRequiredViewAsType(source, R.id.ll_dataListContainer, "field 'll_dataListContainer'", FrameLayout.class);
    target.ll_dataEmpty = Utils.findRequiredViewAsType(source, R.id.ll_dataEmpty, "field 'll_dataEmpty'", LinearLayout.class);
    // rb_1 and rb_2 are bound to the ids rb_my_sale and rb_my_unsale, so search the layout by
    // those ids and not by the field names.
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_my_sale, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_my_unsale, "field 'rb_2'", RadioButton.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Both clickable views share onViewClicked, so that method has to tell them apart by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.tv_startSearch, "field 'tvStartSearch' and method 'onViewClicked'");
    target.tvStartSearch = Utils.castView(view, R.id.tv_startSearch, "field 'tvStartSearch'", TextView.class);
    view2131299545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.netScrollView = Utils.findRequiredViewAsType(source, R.id.netScrollView, "field 'netScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and then nulling the field makes a second unbind call throw
    // instead of touching views that are already cleared.
    DiseaseTypeAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, reading these activity fields gives null, so no view code may run once bindings
    // are released.
    target.ll_all = null;
    target.rvDiseaseType = null;
    target.rvPatientName1 = null;
    target.rvPatientName2 = null;
    target.tvHasCheckedNum2 = null;
    target.btSave = null;
    target.ll_dataListContainer = null;
    target.ll_dataEmpty = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.etSearch = null;
    target.tvStartSearch = null;
    target.tvExpand = null;
    target.netScrollView = null;

    // Removing the listeners stops the views from holding the anonymous handlers, which capture
    // the activity.
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131299545.setOnClickListener(null);
    view2131299545 = null;
  }
}
