/*
 * Connects RequestPrescriptionActivity's view fields to the views with matching ids and sends
 * clicks on the add-patient, add-image and open-prescription views to its onClick. unbind reverses
 * this: it clears the fields and click listeners, and it may run only once.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class RequestPrescriptionActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private RequestPrescriptionActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private View imageAddPatientView;
    private View addImageItemView;
    private View openPrescriptionView;

    /**
     * Binds against the activity's decor view, so every id is looked up in the whole window.
     */
    public RequestPrescriptionActivity_ViewBinding(RequestPrescriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or has the wrong view type, so a layout without any
     * of these views fails here at bind time.
     */
    public RequestPrescriptionActivity_ViewBinding(final RequestPrescriptionActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.prescriptionHosbitalName = Utils.findRequiredViewAsType(source, R.id.prescription_hosbital_name, "field 'prescriptionHosbitalName'", EditText.class);
        target.prescriptionDoctorName = Utils.findRequiredViewAsType(source, R.id.prescription_doctor_name, "field 'prescriptionDoctorName'", EditText.class);
        target.prescriptionJigou = Utils.findRequiredViewAsType(source, R.id.prescription_jigou, "field 'prescriptionJigou'", EditText.class);
        view = Utils.findRequiredView(source, R.id.image_add_patient, "field 'imageAddPatient' and method 'onClick'");
        target.imageAddPatient = Utils.castView(view, R.id.image_add_patient, "field 'imageAddPatient'", RoundedImageView.class);
        imageAddPatientView = view;
        // ButterKnife's debouncing listener drops rapid repeat taps before forwarding to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_image_item, "field 'addImageItem' and method 'onClick'");
        target.addImageItem = Utils.castView(view, R.id.add_image_item, "field 'addImageItem'", ImageView.class);
        addImageItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.image_recycle_view, "field 'flexboxLayout'", FlexboxLayout.class);
        view = Utils.findRequiredView(source, R.id.open_prescription, "field 'openPrescription' and method 'onClick'");
        target.openPrescription = Utils.castView(view, R.id.open_prescription, "field 'openPrescription'", CommonButton.class);
        openPrescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    }

    @Override
    public void unbind() {
        RequestPrescriptionActivity target = this.target;
        // A second call fails fast instead of clearing views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgBack = null;
        target.tvTitleRight = null;
        target.prescriptionHosbitalName = null;
        target.prescriptionDoctorName = null;
        target.prescriptionJigou = null;
        target.imageAddPatient = null;
        target.addImageItem = null;
        target.flexboxLayout = null;
        target.openPrescription = null;
        target.tvMemberName = null;

        // Listeners are removed so the views no longer call back into the released activity.
        imageAddPatientView.setOnClickListener(null);
        imageAddPatientView = null;
        addImageItemView.setOnClickListener(null);
        addImageItemView = null;
        openPrescriptionView.setOnClickListener(null);
        openPrescriptionView = null;
    }
}
