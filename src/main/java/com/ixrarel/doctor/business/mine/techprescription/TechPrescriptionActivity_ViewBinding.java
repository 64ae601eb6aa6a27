/*
 * Binds the tab layout, view pager, content frame and two tab labels of a
 * TechPrescriptionActivity, and routes clicks on those labels and on a back view to the activity's
 * onViewClicked. The one-argument constructor searches the whole window, so it must run after the
 * activity has set its content view. Each clicked view is also kept in a private field, so unbind
 * can detach its listener after it clears the activity's fields.
 */
package com.ixrarel.doctor.business.mine.techprescription;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.MyTabLayout;

public class TechPrescriptionActivity_ViewBinding implements Unbinder {
  private TechPrescriptionActivity target;

  /**
   * Holders for the three clicked views; the back view has no field on the activity, so its holder
   * is the only way unbind can reach it to remove the listener.
   */
  private View drugPrescriptionClick;
  private View checkPrescriptionClick;
  private View backClick;

  public TechPrescriptionActivity_ViewBinding(TechPrescriptionActivity target) {
    // The decor view is the window's root, so the lookups cover the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  public TechPrescriptionActivity_ViewBinding(final TechPrescriptionActivity target, View source) {
    this.target = target;

    target.mPrescriptionTabs = Utils.findRequiredViewAsType(source, R.id.slidingtab_layout, "field 'mPrescriptionTabs'", MyTabLayout.class);
    target.mVpTechPrescription = Utils.findRequiredViewAsType(source, R.id.vp_tech_prescription, "field 'mVpTechPrescription'", ViewPager.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'content'", FrameLayout.class);
    View view;
    // findRequiredView returns a plain View; castView then checks it is a TextView before storing
    // it on the activity, while the uncast view goes to the listener holder.
    view = Utils.findRequiredView(source, R.id.drug_prescription, "field 'drugPrescription' and method 'onViewClicked'");
    target.drugPrescription = Utils.castView(view, R.id.drug_prescription, "field 'drugPrescription'", TextView.class);
    drugPrescriptionClick = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler, which receives the clicked view and must
        // tell the three apart itself, for example by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_prescription, "field 'checkPrescription' and method 'onViewClicked'");
    target.checkPrescription = Utils.castView(view, R.id.check_prescription, "field 'checkPrescription'", TextView.class);
    checkPrescriptionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view is looked up only for its click; nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TechPrescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrescriptionTabs = null;
    target.mVpTechPrescription = null;
    target.content = null;
    target.drugPrescription = null;
    target.checkPrescription = null;

    // Listeners are removed because each anonymous listener captures the activity, and the views
    // would otherwise keep referencing it.
    drugPrescriptionClick.setOnClickListener(null);
    drugPrescriptionClick = null;
    checkPrescriptionClick.setOnClickListener(null);
    checkPrescriptionClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
