/*
 * Binds the result screen's views into its fields and routes clicks on the select_all box and the
 * complete button to its OnClick method. The two clickable views are kept in fields so that unbind
 * can remove their listeners as well as clear the bound fields.
 */
package com.ixrarel.doctor.business.patientManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class patientRecommandRelutActivity_ViewBinding implements Unbinder {
  private patientRecommandRelutActivity target;

  /**
   * Holds the select_all view so that unbind can remove its listener.
   */
  private View view7f090ab0;

  private View view7f090117;

  public patientRecommandRelutActivity_ViewBinding(patientRecommandRelutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public patientRecommandRelutActivity_ViewBinding(final patientRecommandRelutActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is missing. The message names both the field and the
    // OnClick method bound to it.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'OnClick'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", CheckBox.class);
    view7f090ab0 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself
    // after a click, and then calls OnClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btncomplete' and method 'OnClick'");
    target.btncomplete = Utils.castView(view, R.id.btn_complete, "field 'btncomplete'", Button.class);
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    patientRecommandRelutActivity target = this.target;
    // unbind can run only once. A second call throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectAll = null;
    target.btncomplete = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;

    // Removing the listeners stops these views from calling OnClick on the cleared target.
    view7f090ab0.setOnClickListener(null);
    view7f090ab0 = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
  }
}
