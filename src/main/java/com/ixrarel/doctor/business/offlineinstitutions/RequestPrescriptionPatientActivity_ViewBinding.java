/*
 * Connects the activity's annotated view fields to views found by id under a root view, and routes
 * clicks on the add-image and request buttons to the activity's onClick. Both listeners are
 * debouncing listeners, so rapid repeat taps are filtered. unbind reverses the binding: it nulls
 * the fields, removes both listeners, and throws if it is called a second time.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class RequestPrescriptionPatientActivity_ViewBinding implements Unbinder {
  private RequestPrescriptionPatientActivity target;

  private View addImageItemView;

  private View openPrescriptionView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set; each
   * required lookup fails when its id is not found.
   */
  public RequestPrescriptionPatientActivity_ViewBinding(RequestPrescriptionPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestPrescriptionPatientActivity_ViewBinding(final RequestPrescriptionPatientActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.prescriptionHosbitalName = Utils.findRequiredViewAsType(source, R.id.prescription_hosbital_name, "field 'prescriptionHosbitalName'", EditText.class);
    target.prescriptionDoctorName = Utils.findRequiredViewAsType(source, R.id.prescription_doctor_name, "field 'prescriptionDoctorName'", EditText.class);
    target.prescriptionJigou = Utils.findRequiredViewAsType(source, R.id.prescription_jigou, "field 'prescriptionJigou'", EditText.class);
    // The add button is both a field and a click source, so the raw view is kept for detaching its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.add_image_item, "field 'addImageItem' and method 'onClick'");
    target.addImageItem = Utils.castView(view, R.id.add_image_item, "field 'addImageItem'", ImageView.class);
    addImageItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.image_recycle_view, "field 'flexboxLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.open_prescription, "field 'openPrescription' and method 'onClick'");
    target.openPrescription = Utils.castView(view, R.id.open_prescription, "field 'openPrescription'", CommonButton.class);
    openPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrescriptionPeopleName = Utils.findRequiredViewAsType(source, R.id.prescription_people_name, "field 'tvPrescriptionPeopleName'", EditText.class);
  }

  @Override
  public void unbind() {
    RequestPrescriptionPatientActivity target = this.target;
    // target doubles as the bound marker: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.prescriptionHosbitalName = null;
    target.prescriptionDoctorName = null;
    target.prescriptionJigou = null;
    target.addImageItem = null;
    target.flexboxLayout = null;
    target.openPrescription = null;
    target.tvPrescriptionPeopleName = null;

    // Removing the listeners stops the views from holding the activity through the target captured
    // by each listener.
    addImageItemView.setOnClickListener(null);
    addImageItemView = null;
    openPrescriptionView.setOnClickListener(null);
    openPrescriptionView = null;
  }
}
