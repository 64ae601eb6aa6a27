/*
 * Connects AddReferralBaseFragment's view fields to the views in a referral form layout and routes
 * taps on the referral_commit view to the fragment's onClick(View). The constructor looks up every
 * id in source and writes each result straight into a fragment field, so those fields hold views
 * only between construction and unbind(). The One, Three and Four subclass bindings call this
 * constructor first and this unbind() last. Any layout they inflate must therefore contain every
 * id looked up here.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.norravex.widget.RoundAngleFrameLayout;
import com.ixrarel.doctor.R;

public class AddReferralBaseFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can reach the fragment. unbind() sets it to null, and that null is what marks
   * the binding as already cleared.
   */
  private AddReferralBaseFragment target;

  /**
   * The commit view, kept only so unbind() can take its listener off again. The fragment's
   * btnCommit field points at the same view.
   */
  private View view2131297945;

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view is not of
   * the requested class. The quoted string names the field and appears in that message. A layout
   * without any one of these ids therefore makes the whole binding fail instead of leaving a field
   * null.
   */
  public AddReferralBaseFragment_ViewBinding(final AddReferralBaseFragment target, View source) {
    this.target = target;

    View view;
    target.layoutPatientSign = Utils.findRequiredViewAsType(source, R.id.layout_referral_patient_sign, "field 'layoutPatientSign'", LinearLayout.class);
    target.layoutZhuanChuSign = Utils.findRequiredViewAsType(source, R.id.layout_referral_zhuanchu_sign, "field 'layoutZhuanChuSign'", LinearLayout.class);
    target.layoutZhuanRuSign = Utils.findRequiredViewAsType(source, R.id.layout_referral_zhuanru_sign, "field 'layoutZhuanRuSign'", LinearLayout.class);
    target.etPatientName = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_patient_name, "field 'etPatientName'", EditText.class);
    target.etPatientIdCard = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_id_card, "field 'etPatientIdCard'", EditText.class);
    target.etPatientSex = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_sex, "field 'etPatientSex'", EditText.class);
    target.etPatientAge = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_age, "field 'etPatientAge'", EditText.class);
    target.etPatientHeight = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_height, "field 'etPatientHeight'", EditText.class);
    target.etPatientWeight = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_weight, "field 'etPatientWeight'", EditText.class);
    target.etPatientPhone = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_phone, "field 'etPatientPhone'", EditText.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.btnAddPicture = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_add_picture, "field 'btnAddPicture'", ImageView.class);
    target.noUploadData = Utils.findRequiredViewAsType(source, R.id.noUploadData, "field 'noUploadData'", TextView.class);
    target.tvDiseaseName = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_disease, "field 'tvDiseaseName'", TextView.class);
    target.layoutReferralBtn = Utils.findRequiredViewAsType(source, R.id.layout_referral_btn1, "field 'layoutReferralBtn'", LinearLayout.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.referral_agree, "field 'btnAgree'", TextView.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.referral_refuse, "field 'btnRefuse'", TextView.class);
    // The commit view is fetched once and used twice. It is cast into btnCommit and also given the
    // click listener, because it is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.referral_commit, "field 'btnCommit' and method 'commit'");
    target.btnCommit = Utils.castView(view, R.id.referral_commit, "field 'btnCommit'", TextView.class);
    view2131297945 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap does not run onClick() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on. This matters because subclass bindings route other taps to
        // this same onClick(View) on the same fragment object, so the method must tell commit taps
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    // The views from here on include signature frames and their images for the doctor, zhuanchu
    // and zhuanru signatures. Subclass bindings attach click listeners to some of these same
    // views, for example referral_doctor_sign and referral_zhuanru_sign.
    target.doctorSign = Utils.findRequiredViewAsType(source, R.id.referral_doctor_sign, "field 'doctorSign'", RoundAngleFrameLayout.class);
    target.imageZhuanChuSign = Utils.findRequiredViewAsType(source, R.id.referral_zhuanchu_sign_image, "field 'imageZhuanChuSign'", ImageView.class);
    target.zhuanChuSign = Utils.findRequiredViewAsType(source, R.id.referral_zhuanchu_sign, "field 'zhuanChuSign'", RoundAngleFrameLayout.class);
    target.imageZhuanRuSign = Utils.findRequiredViewAsType(source, R.id.referral_zhuanru_sign_image, "field 'imageZhuanRuSign'", ImageView.class);
    target.zhuanRuSign = Utils.findRequiredViewAsType(source, R.id.referral_zhuanru_sign, "field 'zhuanRuSign'", RoundAngleFrameLayout.class);
    target.imageDoctorSign = Utils.findRequiredViewAsType(source, R.id.referral_doctor_sign_image, "field 'imageDoctorSign'", ImageView.class);
    target.etDiseaseDesc = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_et_disease_info, "field 'etDiseaseDesc'", EditText.class);
    target.etOutHospitalName = Utils.findRequiredViewAsType(source, R.id.out_hospital_name, "field 'etOutHospitalName'", EditText.class);
    target.etOutHospitalKeShi = Utils.findRequiredViewAsType(source, R.id.out_hospital_keshi, "field 'etOutHospitalKeShi'", EditText.class);
    target.tvInHospitalName = Utils.findRequiredViewAsType(source, R.id.in_hospital_name, "field 'tvInHospitalName'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.out_time, "field 'tvOutTime'", TextView.class);
    target.imagePatientSign = Utils.findRequiredViewAsType(source, R.id.image_patient_sign, "field 'imagePatientSign'", ImageView.class);
    target.layoutOutOrg = Utils.findRequiredViewAsType(source, R.id.layout_out_org, "field 'layoutOutOrg'", RelativeLayout.class);
    target.layoutInOrg = Utils.findRequiredViewAsType(source, R.id.layout_in_org, "field 'layoutInOrg'", RelativeLayout.class);
    target.outOrgName = Utils.findRequiredViewAsType(source, R.id.out_hospital_org_name, "field 'outOrgName'", TextView.class);
    target.inOrgName = Utils.findRequiredViewAsType(source, R.id.in_hospital_org_name, "field 'inOrgName'", TextView.class);
    target.layoutFamilySign = Utils.findRequiredViewAsType(source, R.id.layout_referral_family_sign, "field 'layoutFamilySign'", LinearLayout.class);
    target.imageFamilySign = Utils.findRequiredViewAsType(source, R.id.image_family_sign, "field 'imageFamilySign'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the field can be cleared before the views are nulled.
    // A second call then finds null and throws instead of running twice.
    AddReferralBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views. After this point,
    // any fragment code that reads one of these fields gets null.
    target.layoutPatientSign = null;
    target.layoutZhuanChuSign = null;
    target.layoutZhuanRuSign = null;
    target.etPatientName = null;
    target.etPatientIdCard = null;
    target.etPatientSex = null;
    target.etPatientAge = null;
    target.etPatientHeight = null;
    target.etPatientWeight = null;
    target.etPatientPhone = null;
    target.flexboxLayout = null;
    target.btnAddPicture = null;
    target.noUploadData = null;
    target.tvDiseaseName = null;
    target.layoutReferralBtn = null;
    target.btnAgree = null;
    target.btnRefuse = null;
    target.btnCommit = null;
    target.doctorSign = null;
    target.imageZhuanChuSign = null;
    target.zhuanChuSign = null;
    target.imageZhuanRuSign = null;
    target.zhuanRuSign = null;
    target.imageDoctorSign = null;
    target.etDiseaseDesc = null;
    target.etOutHospitalName = null;
    target.etOutHospitalKeShi = null;
    target.tvInHospitalName = null;
    target.tvOutTime = null;
    target.imagePatientSign = null;
    target.layoutOutOrg = null;
    target.layoutInOrg = null;
    target.outOrgName = null;
    target.inOrgName = null;
    target.layoutFamilySign = null;
    target.imageFamilySign = null;

    // The anonymous listener captured target, so it has to be removed. Otherwise a tap on the
    // stored view would still call onClick() on the unbound fragment.
    view2131297945.setOnClickListener(null);
    // Dropping the reference means this binding no longer holds the view. A second unbind() never
    // reaches this line, because the null check above throws first.
    view2131297945 = null;
  }
}
