/*
 * Binds the prescription form fragment's name inputs, patient label, image FlexboxLayout and
 * add-image view. Clicks on add_image_item, image_add_patient and open_prescription go to the
 * fragment's onClick, which must branch on the view it receives. unbind nulls the six fragment
 * fields and detaches the three listeners; calling it twice throws.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrarel.doctor.R;

public class OpenPrescriptionFragment_ViewBinding implements Unbinder {
  private OpenPrescriptionFragment target;

  private View view2131296357;

  private View view2131296974;

  private View view2131297417;

  public OpenPrescriptionFragment_ViewBinding(final OpenPrescriptionFragment target, View source) {
    this.target = target;

    View view;
    // doctorName, hospitalName and jiGou are EditTexts, while patientName is a TextView. Each cast
    // is checked, so changing a view's type in the layout makes this line throw.
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.prescription_doctor_name, "field 'doctorName'", EditText.class);
    target.hospitalName = Utils.findRequiredViewAsType(source, R.id.prescription_hosbital_name, "field 'hospitalName'", EditText.class);
    target.patientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'patientName'", TextView.class);
    target.jiGou = Utils.findRequiredViewAsType(source, R.id.prescription_jigou, "field 'jiGou'", EditText.class);
    // The FlexboxLayout is found under image_recycle_view. The field name and id differ, so search
    // by the id when changing the layout.
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.image_recycle_view, "field 'flexboxLayout'", FlexboxLayout.class);
    // add_image_item is both the addOtherImage field and a click source, held here as a plain View
    // until castView checks it.
    view = Utils.findRequiredView(source, R.id.add_image_item, "field 'addOtherImage' and method 'click'");
    target.addOtherImage = Utils.castView(view, R.id.add_image_item, "field 'addOtherImage'", ImageView.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // image_add_patient and open_prescription keep no fragment field, only this binder's
    // references.
    view = Utils.findRequiredView(source, R.id.image_add_patient, "method 'click'");
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_prescription, "method 'click'");
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenPrescriptionFragment target = this.target;
    // A repeated unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doctorName = null;
    target.hospitalName = null;
    target.patientName = null;
    target.jiGou = null;
    target.flexboxLayout = null;
    target.addOtherImage = null;

    // The three click views are released in the order they were bound, dropping each listener's
    // captured fragment.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
  }
}
