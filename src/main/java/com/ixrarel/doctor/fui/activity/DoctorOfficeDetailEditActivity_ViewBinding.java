/*
 * Connects DoctorOfficeDetailEditActivity to its views. The constructor looks up the text field
 * and the back and save views in a source view. It stores the field on the activity and routes
 * both clicks to the activity's onClickView. unbind reverses all of this and may be called only
 * once.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;

public class DoctorOfficeDetailEditActivity_ViewBinding implements Unbinder {
  private DoctorOfficeDetailEditActivity target;

  private View view7f090496;

  private View view7f0904e3;

  public DoctorOfficeDetailEditActivity_ViewBinding(DoctorOfficeDetailEditActivity target) {
    // Uses the window's decor view as the source, so all three ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorOfficeDetailEditActivity_ViewBinding(final DoctorOfficeDetailEditActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequiredView lookups fail when an id is missing from the source; the quoted text
    // names the field or method in that failure.
    target.et_content = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    view7f090496 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous click has
    // been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.tv_save, "method 'onClickView'");
    view7f0904e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorOfficeDetailEditActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captured as target.
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
    view7f0904e3.setOnClickListener(null);
    view7f0904e3 = null;
  }
}
