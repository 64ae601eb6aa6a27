/*
 * Binds EcgFillCodeActivity's ButterKnife fields and its OK handler. The constructor finds each
 * annotated view by id under the source view and assigns it to the activity, including the custom
 * EcgDeviceEditView. Clicks on btn_ok are routed to OnClick. unbind clears those fields and the
 * listener, and it throws if called twice.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.ecg.view.EcgDeviceEditView;

public class EcgFillCodeActivity_ViewBinding implements Unbinder {
  private EcgFillCodeActivity target;

  /**
   * The OK button is kept here so unbind can remove its listener.
   */
  private View btnOkView;

  public EcgFillCodeActivity_ViewBinding(EcgFillCodeActivity target) {
    // Defaults the lookup root to the window's decor view, which covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public EcgFillCodeActivity_ViewBinding(final EcgFillCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // The custom device view is found like the standard widgets and must match EcgDeviceEditView,
    // or binding throws with the field name in the message.
    target.ecgDeviceEditView = Utils.findRequiredViewAsType(source, R.id.ecgdeviceview, "field 'ecgDeviceEditView'", EcgDeviceEditView.class);
    target.r1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'r1'", RadioButton.class);
    target.r2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'r2'", RadioButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edSn = Utils.findRequiredViewAsType(source, R.id.ed_sn, "field 'edSn'", EditText.class);
    // The OK button is looked up only to attach its click handler and is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'OnClick'");
    btnOkView = view;
    // Clicks arrive through ButterKnife's debouncing listener before OnClick applies its own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EcgFillCodeActivity target = this.target;
    // Clearing target first makes any repeated unbind fail here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.ecgDeviceEditView = null;
    target.r1 = null;
    target.r2 = null;
    target.tvName = null;
    target.edSn = null;

    // Removing the listener ends the link from the button back to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
