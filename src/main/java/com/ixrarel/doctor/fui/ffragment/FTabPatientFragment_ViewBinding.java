/*
 * Binds views from an inflated layout onto an FTabPatientFragment's fields and wires their
 * listeners, then undoes both in unbind. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target. Six views (five TextViews and the ImageView ivDown)
 * send clicks to target.onClickView through debouncing listeners. Two radio buttons send checked
 * changes to target.onRadioCheck. Each view that gets a listener is also kept in a private field,
 * so unbind can detach the listeners after it has nulled the target's fields; unbind may run once
 * only.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class FTabPatientFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private FTabPatientFragment target;

  /**
   * This and the fields below hold only the views that get a listener, so unbind can remove those
   * listeners even after the target's own fields are cleared.
   */
  private View view7f090083;

  private View view7f090506;

  private View view7f090815;

  private View view7f090357;

  private View view7f090c54;

  private View view7f09082b;

  private View view7f09082c;

  private View view7f09047a;

  /**
   * findRequiredView throws IllegalStateException when the id is absent from source, and castView
   * throws when the view is not of the requested class, so a layout change fails here rather than
   * later as a null field.
   */
  public FTabPatientFragment_ViewBinding(final FTabPatientFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, so it can be saved in its field before moving to
    // the next id.
    View view;
    view = Utils.findRequiredView(source, R.id.add_patient, "field 'add_patient' and method 'onClickView'");
    target.add_patient = Utils.castView(view, R.id.add_patient, "field 'add_patient'", TextView.class);
    view7f090083 = view;
    // Butter Knife's debouncing listener drops a click that arrives before its posted re-enable
    // has run, so a quick double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaitong, "field 'kaitong' and method 'onClickView'");
    target.kaitong = Utils.castView(view, R.id.kaitong, "field 'kaitong'", TextView.class);
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qunfa, "field 'qunfa' and method 'onClickView'");
    target.qunfa = Utils.castView(view, R.id.qunfa, "field 'qunfa'", TextView.class);
    view7f090815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.give, "field 'give' and method 'onClickView'");
    target.give = Utils.castView(view, R.id.give, "field 'give'", TextView.class);
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvManage, "field 'tvManage' and method 'onClickView'");
    target.tvManage = Utils.castView(view, R.id.tvManage, "field 'tvManage'", TextView.class);
    view7f090c54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Views bound without a listener are not saved in a field, because unbind has nothing to
    // detach from them.
    target.rlDiseaseTypeManager = Utils.findRequiredViewAsType(source, R.id.rl_disease_type_manager, "field 'rlDiseaseTypeManager'", RelativeLayout.class);
    target.healthManagerSeparate = Utils.findRequiredView(source, R.id.healthManagerSeparate, "field 'healthManagerSeparate'");
    // The radio buttons get an OnCheckedChangeListener instead of a click listener; the cast to
    // CompoundButton is needed because findRequiredView returns a plain View.
    view = Utils.findRequiredView(source, R.id.rb_my_sale, "field 'rb_my_sale' and method 'onRadioCheck'");
    target.rb_my_sale = Utils.castView(view, R.id.rb_my_sale, "field 'rb_my_sale'", RadioButton.class);
    view7f09082b = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Fires both when the button becomes checked and when it becomes unchecked; isChecked tells
      // onRadioCheck which case it is.
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my_unsale, "field 'rb_my_unsale' and method 'onRadioCheck'");
    target.rb_my_unsale = Utils.castView(view, R.id.rb_my_unsale, "field 'rb_my_unsale'", RadioButton.class);
    view7f09082c = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    target.slide_view_pager = Utils.findRequiredViewAsType(source, R.id.slide_view_pager, "field 'slide_view_pager'", ViewPager.class);
    target.et_search_view = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'et_search_view'", EditTextSearch.class);
    view = Utils.findRequiredView(source, R.id.ivDown, "field 'ivDown' and method 'onClickView'");
    target.ivDown = Utils.castView(view, R.id.ivDown, "field 'ivDown'", ImageView.class);
    view7f09047a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // rv_diseaseLabels and viewMask only receive references; the fragment decides how they are
    // used.
    target.rv_diseaseLabels = Utils.findRequiredViewAsType(source, R.id.rv_diseaseLabels, "field 'rv_diseaseLabels'", RecyclerView.class);
    target.viewMask = Utils.findRequiredView(source, R.id.viewMask, "field 'viewMask'");
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is nulled, so its view fields can still be
    // cleared below.
    FTabPatientFragment target = this.target;
    // A second unbind finds a null target and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every view field set in the constructor so the fragment no longer holds views from the
    // destroyed layout.
    target.add_patient = null;
    target.kaitong = null;
    target.qunfa = null;
    target.give = null;
    target.tvManage = null;
    target.rlDiseaseTypeManager = null;
    target.healthManagerSeparate = null;
    target.rb_my_sale = null;
    target.rb_my_unsale = null;
    target.slide_view_pager = null;
    target.et_search_view = null;
    target.ivDown = null;
    target.rv_diseaseLabels = null;
    target.viewMask = null;

    // Detaches each click listener; each one captured the target, so leaving it on the view would
    // keep the fragment reachable.
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
    view7f090815.setOnClickListener(null);
    view7f090815 = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f090c54.setOnClickListener(null);
    view7f090c54 = null;
    ((CompoundButton) view7f09082b).setOnCheckedChangeListener(null);
    // The radio buttons need the cast again to clear their checked-change listener, not a click
    // listener.
    view7f09082b = null;
    ((CompoundButton) view7f09082c).setOnCheckedChangeListener(null);
    view7f09082c = null;
    view7f09047a.setOnClickListener(null);
    view7f09047a = null;
  }
}
