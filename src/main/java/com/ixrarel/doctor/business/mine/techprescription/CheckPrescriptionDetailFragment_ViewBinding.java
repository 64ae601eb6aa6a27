/*
 * Looks up nineteen views by id inside a given root view and stores them in fields of a
 * CheckPrescriptionDetailFragment, then clears those fields again on unbind. The constructor does
 * every lookup up front, so an id missing from the layout, or a view of the wrong class, fails
 * when binding rather than on first use. No listeners are attached, so unbind only has to drop the
 * references, and it can run only once per binding.
 */
package com.ixrarel.doctor.business.mine.techprescription;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class CheckPrescriptionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can find the fragment again; null marks that unbind has already run.
   */
  private CheckPrescriptionDetailFragment target;

  /**
   * There is no single-argument constructor, so the caller must pass a root view whose subtree
   * contains every id below, such as the fragment's inflated layout.
   */
  public CheckPrescriptionDetailFragment_ViewBinding(CheckPrescriptionDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and checks its class; the quoted text only
    // feeds the message of the exception thrown when the id is absent or the view is not a
    // TextView.
    target.detailsId = Utils.findRequiredViewAsType(source, R.id.detailsId, "field 'detailsId'", TextView.class);
    target.detalisName = Utils.findRequiredViewAsType(source, R.id.detalisName, "field 'detalisName'", TextView.class);
    target.detalisX = Utils.findRequiredViewAsType(source, R.id.detalisX, "field 'detalisX'", TextView.class);
    target.xNumber = Utils.findRequiredViewAsType(source, R.id.xNumber, "field 'xNumber'", TextView.class);
    target.Dan = Utils.findRequiredViewAsType(source, R.id.Dan, "field 'Dan'", TextView.class);
    target.dNumber = Utils.findRequiredViewAsType(source, R.id.dNumber, "field 'dNumber'", TextView.class);
    target.Niao = Utils.findRequiredViewAsType(source, R.id.Niao, "field 'Niao'", TextView.class);
    target.nNumber = Utils.findRequiredViewAsType(source, R.id.nNumber, "field 'nNumber'", TextView.class);
    target.xttongNumber = Utils.findRequiredViewAsType(source, R.id.xttongNumber, "field 'xttongNumber'", TextView.class);
    target.xtong = Utils.findRequiredViewAsType(source, R.id.xtong, "field 'xtong'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctorName, "field 'doctorName'", TextView.class);
    target.hospotl = Utils.findRequiredViewAsType(source, R.id.hospotl, "field 'hospotl'", TextView.class);
    // These four views are bound as RelativeLayout, so the layout must declare them with that
    // class or a subclass, or the class check here throws.
    target.layoutXueTang = Utils.findRequiredViewAsType(source, R.id.layout_xuetang, "field 'layoutXueTang'", RelativeLayout.class);
    target.layoutXueTong = Utils.findRequiredViewAsType(source, R.id.layout_xuetong, "field 'layoutXueTong'", RelativeLayout.class);
    target.layoutNiaoSuan = Utils.findRequiredViewAsType(source, R.id.layout_niaosuan, "field 'layoutNiaoSuan'", RelativeLayout.class);
    target.layoutDanGuChun = Utils.findRequiredViewAsType(source, R.id.layout_danguchun, "field 'layoutDanGuChun'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fields below can still be reached
    // after this.target becomes null.
    CheckPrescriptionDetailFragment target = this.target;
    // A second unbind finds target null and throws, so unbinding is strictly one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the old views from the fragment; any fragment code that reads
    // these fields after this point gets null.
    target.detailsId = null;
    target.detalisName = null;
    target.detalisX = null;
    target.xNumber = null;
    target.Dan = null;
    target.dNumber = null;
    target.Niao = null;
    target.nNumber = null;
    target.xttongNumber = null;
    target.xtong = null;
    target.age = null;
    target.sex = null;
    target.height = null;
    target.doctorName = null;
    target.hospotl = null;
    target.layoutXueTang = null;
    target.layoutXueTong = null;
    target.layoutNiaoSuan = null;
    target.layoutDanGuChun = null;
  }
}
