/*
 * Binds the prescription detail screen's text views and four section layouts into fields of the
 * fragment, with no click handling at all. The constructor fills each field by id under the given
 * root and throws on a missing id or a wrong view type. unbind may run once and nulls every field
 * it filled.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class PrescriptionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, so a later call throws instead of clearing twice.
   */
  private PrescriptionDetailFragment target;

  /**
   * No listener captures the target here, so the parameter does not need to be final.
   */
  public PrescriptionDetailFragment_ViewBinding(PrescriptionDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is not
    // found or the view is not a TextView, so every id below is required in the layout.
    target.detailsId = Utils.findRequiredViewAsType(source, R.id.detailsId, "field 'detailsId'", TextView.class);
    target.detalisName = Utils.findRequiredViewAsType(source, R.id.detalisName, "field 'detalisName'", TextView.class);
    target.detalisX = Utils.findRequiredViewAsType(source, R.id.detalisX, "field 'detalisX'", TextView.class);
    target.xNumber = Utils.findRequiredViewAsType(source, R.id.xNumber, "field 'xNumber'", TextView.class);
    // Field names such as Dan and Niao are used as they stand; the fragment must declare them with
    // this exact spelling and visibility.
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
    // The four RelativeLayouts are bound alongside the text views, so the fragment can act on
    // those whole sections of the screen.
    target.layoutXueTang = Utils.findRequiredViewAsType(source, R.id.layout_xuetang, "field 'layoutXueTang'", RelativeLayout.class);
    target.layoutXueTong = Utils.findRequiredViewAsType(source, R.id.layout_xuetong, "field 'layoutXueTong'", RelativeLayout.class);
    target.layoutNiaoSuan = Utils.findRequiredViewAsType(source, R.id.layout_niaosuan, "field 'layoutNiaoSuan'", RelativeLayout.class);
    target.layoutDanGuChun = Utils.findRequiredViewAsType(source, R.id.layout_danguchun, "field 'layoutDanGuChun'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable after this.target is cleared.
    PrescriptionDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the nineteen fields set by the constructor is nulled here, so the fragment keeps no
    // view references after unbinding.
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
