/*
 * Connects ServiceDetailActivity to the views of its layout. Text and image views for the service
 * dates, the studio, three group doctors and patient details, plus several containers, are cast to
 * their types and stored in the activity's fields. Nine views also get debouncing click listeners:
 * five of them are stored in fields through a single lookup each, and four are kept only in this
 * binding. The constructor works top to bottom and stops at the first missing or wrongly typed id,
 * leaving the later fields unset. unbind reverses both parts exactly once.
 */
package com.ixrarel.doctor.business.home.service;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonTextView;

/**
 * Binds 40 view fields and nine click targets. All clicks go to target.onClick(p0), which must
 * branch on the clicked view's id.
 */
public class ServiceDetailActivity_ViewBinding implements Unbinder {
  private ServiceDetailActivity target;

  /**
   * This field and the eight View fields after it each hold one clicked view, so that unbind can
   * detach its listener. Nothing else in this class reads them.
   */
  private View view1329;

  private View view1331;

  private View view1332;

  private View view1333;

  private View view1337;

  private View view1324;

  private View view1326;

  private View view1325;

  private View view133d;

  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    // Passes the window's decor view as the root, so the activity must already have set its
    // content view; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it. Each listener therefore
   * references the activity until unbind removes it.
   */
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call searches source for the id and casts the result. It throws
    // IllegalStateException when the id is absent or the view has the wrong type.
    target.mServiceDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.service_detail_create_time, "field 'mServiceDetailCreateTime'", TextView.class);
    target.mServiceDetailEndTime = Utils.findRequiredViewAsType(source, R.id.service_detail_end_time, "field 'mServiceDetailEndTime'", TextView.class);
    target.mServiceDetailLeftDays = Utils.findRequiredViewAsType(source, R.id.service_detail_left_days, "field 'mServiceDetailLeftDays'", TextView.class);
    // One lookup serves both the field and the click listener. The view is found once here, then
    // cast for the field and kept in view1329 for the listener.
    view = Utils.findRequiredView(source, R.id.service_detail_archive_visit_record, "field 'mServiceDetailArchiveVisitRecord' and method 'setListener'");
    // castView throws IllegalStateException if the view with this id is not a FrameLayout, naming
    // the field from the description string.
    target.mServiceDetailArchiveVisitRecord = Utils.castView(view, R.id.service_detail_archive_visit_record, "field 'mServiceDetailArchiveVisitRecord'", FrameLayout.class);
    view1329 = view;
    // The debouncing listener drops a tap that arrives before its reset has run, so a fast double
    // tap reaches onClick once. The flag is shared by every such listener, so two of these views
    // tapped together also count as one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same pattern repeats for the next three FrameLayouts; only the id, the field and the
    // stored view differ.
    view = Utils.findRequiredView(source, R.id.service_detail_archive_tec_prescription, "field 'mServiceDetailArchiveTecPrescription' and method 'setListener'");
    target.mServiceDetailArchiveTecPrescription = Utils.castView(view, R.id.service_detail_archive_tec_prescription, "field 'mServiceDetailArchiveTecPrescription'", FrameLayout.class);
    view1331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_record, "field 'mAskRecord' and method 'setListener'");
    target.mAskRecord = Utils.castView(view, R.id.ask_record, "field 'mAskRecord'", FrameLayout.class);
    view1332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_detail_archive_project, "field 'mServiceDetailArchiveProject' and method 'setListener'");
    target.mServiceDetailArchiveProject = Utils.castView(view, R.id.service_detail_archive_project, "field 'mServiceDetailArchiveProject'", FrameLayout.class);
    view1333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings resume here. These views get no listener, so they need no stored View
    // field.
    target.mServiceDetailArchives = Utils.findRequiredViewAsType(source, R.id.service_detail_archives, "field 'mServiceDetailArchives'", LinearLayout.class);
    target.mServiceDetailStudioName = Utils.findRequiredViewAsType(source, R.id.service_detail_studio_name, "field 'mServiceDetailStudioName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_detail_go_studio_detail, "field 'mServiceDetailGoStudioDetail' and method 'setListener'");
    // Unlike the four archive entries above, this clickable view is cast to TextView, so its
    // layout element must be a TextView or a subclass of it.
    target.mServiceDetailGoStudioDetail = Utils.castView(view, R.id.service_detail_go_studio_detail, "field 'mServiceDetailGoStudioDetail'", TextView.class);
    view1337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three group-doctor cards are bound in order: first, second, then third. Each card has
    // one ImageView, one CommonTextView title and three TextViews.
    target.mServiceDetailGroupDoctorFirst = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_first, "field 'mServiceDetailGroupDoctorFirst'", ImageView.class);
    target.mServiceDetailGroupDoctorFirstTitle = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_first_title, "field 'mServiceDetailGroupDoctorFirstTitle'", CommonTextView.class);
    target.mServiceDetailGroupDoctorFirstName = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_first_name, "field 'mServiceDetailGroupDoctorFirstName'", TextView.class);
    target.mServiceDetailGroupDoctorFirstPosition = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_first_position, "field 'mServiceDetailGroupDoctorFirstPosition'", TextView.class);
    target.mServiceDetailGroupDoctorFirstLeftTimes = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_first_left_times, "field 'mServiceDetailGroupDoctorFirstLeftTimes'", TextView.class);
    target.mServiceDetailGroupDoctorSecondImg = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_second_img, "field 'mServiceDetailGroupDoctorSecondImg'", ImageView.class);
    target.mServiceDetailGroupDoctorSecondTitle = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_second_title, "field 'mServiceDetailGroupDoctorSecondTitle'", CommonTextView.class);
    target.mServiceDetailGroupDoctorSecondName = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_second_name, "field 'mServiceDetailGroupDoctorSecondName'", TextView.class);
    target.mServiceDetailGroupDoctorSecondPosition = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_second_position, "field 'mServiceDetailGroupDoctorSecondPosition'", TextView.class);
    target.mServiceDetailGroupDoctorSecondLeftTimes = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_second_left_times, "field 'mServiceDetailGroupDoctorSecondLeftTimes'", TextView.class);
    target.mServiceDetailGroupDoctorThirdImg = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_third_img, "field 'mServiceDetailGroupDoctorThirdImg'", ImageView.class);
    target.mServiceDetailGroupDoctorThirdTitle = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_third_title, "field 'mServiceDetailGroupDoctorThirdTitle'", CommonTextView.class);
    target.mServiceDetailGroupDoctorThirdName = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_third_name, "field 'mServiceDetailGroupDoctorThirdName'", TextView.class);
    target.mServiceDetailGroupDoctorThirdPosition = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_third_position, "field 'mServiceDetailGroupDoctorThirdPosition'", TextView.class);
    target.mServiceDetailGroupDoctorThirdLeftTimes = Utils.findRequiredViewAsType(source, R.id.service_detail_group_doctor_third_left_times, "field 'mServiceDetailGroupDoctorThirdLeftTimes'", TextView.class);
    target.mServiceDetailGroupCard = Utils.findRequiredViewAsType(source, R.id.service_detail_group_card, "field 'mServiceDetailGroupCard'", LinearLayout.class);
    target.mServiceDetailServicePackText = Utils.findRequiredViewAsType(source, R.id.service_detail_service_pack_text, "field 'mServiceDetailServicePackText'", TextView.class);
    // Here the field and id names differ (mTvLeftCount comes from service_detail_left_count), as
    // they do for headView through height, which come from the patient_ ids.
    target.mTvLeftCount = Utils.findRequiredViewAsType(source, R.id.service_detail_left_count, "field 'mTvLeftCount'", TextView.class);
    // The layout must declare this element as a RoundedImageView; a plain ImageView would fail the
    // cast at runtime.
    target.headView = Utils.findRequiredViewAsType(source, R.id.patient_info_head, "field 'headView'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.patient_name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.patient_sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.patient_age, "field 'age'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.patient_weight, "field 'weight'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.patient_height, "field 'height'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.service_detail_order_id, "field 'orderId'", TextView.class);
    // layout1 to layout3 and patientInfoLayout are cast to LinearLayout, so giving their layout
    // elements another ViewGroup type breaks this binding at runtime.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.noPatient = Utils.findRequiredViewAsType(source, R.id.no_patient, "field 'noPatient'", TextView.class);
    target.patientInfoLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_layout, "field 'patientInfoLayout'", LinearLayout.class);
    // These four views get a click handler but no field in target, so they are reachable only
    // through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_check_paper, "method 'setListener'");
    // Stored so that unbind can detach the listener, because no field of target refers to this
    // view.
    view1324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_paper, "method 'setListener'");
    view1326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_check, "method 'setListener'");
    view1325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceExplain, "method 'setListener'");
    view133d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field first, then removes all nine listeners. After it returns, neither the
   * activity nor the views hold references through this binding.
   */
  @Override
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // A null target means unbind already ran. The second call fails here, before it reaches the
    // already-null View fields, which would otherwise throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the clearing begins, and the rest of the method works on the
    // local copy.
    this.target = null;

    target.mServiceDetailCreateTime = null;
    target.mServiceDetailEndTime = null;
    target.mServiceDetailLeftDays = null;
    target.mServiceDetailArchiveVisitRecord = null;
    target.mServiceDetailArchiveTecPrescription = null;
    target.mAskRecord = null;
    target.mServiceDetailArchiveProject = null;
    target.mServiceDetailArchives = null;
    target.mServiceDetailStudioName = null;
    target.mServiceDetailGoStudioDetail = null;
    target.mServiceDetailGroupDoctorFirst = null;
    target.mServiceDetailGroupDoctorFirstTitle = null;
    target.mServiceDetailGroupDoctorFirstName = null;
    target.mServiceDetailGroupDoctorFirstPosition = null;
    target.mServiceDetailGroupDoctorFirstLeftTimes = null;
    target.mServiceDetailGroupDoctorSecondImg = null;
    target.mServiceDetailGroupDoctorSecondTitle = null;
    target.mServiceDetailGroupDoctorSecondName = null;
    target.mServiceDetailGroupDoctorSecondPosition = null;
    target.mServiceDetailGroupDoctorSecondLeftTimes = null;
    target.mServiceDetailGroupDoctorThirdImg = null;
    target.mServiceDetailGroupDoctorThirdTitle = null;
    target.mServiceDetailGroupDoctorThirdName = null;
    target.mServiceDetailGroupDoctorThirdPosition = null;
    target.mServiceDetailGroupDoctorThirdLeftTimes = null;
    target.mServiceDetailGroupCard = null;
    target.mServiceDetailServicePackText = null;
    target.mTvLeftCount = null;
    target.headView = null;
    target.name = null;
    target.sex = null;
    target.age = null;
    target.weight = null;
    target.height = null;
    target.orderId = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.noPatient = null;
    target.patientInfoLayout = null;

    // Setting the listener to null releases the anonymous listener and, with it, the captured
    // activity. view1329 is then dropped, so the binding holds no view.
    view1329.setOnClickListener(null);
    view1329 = null;
    view1331.setOnClickListener(null);
    view1331 = null;
    view1332.setOnClickListener(null);
    view1332 = null;
    view1333.setOnClickListener(null);
    view1333 = null;
    view1337.setOnClickListener(null);
    view1337 = null;
    // The four views that have no target field are detached the same way. Skipping them would
    // leave listeners that still call onClick on an activity whose fields are now null.
    view1324.setOnClickListener(null);
    view1324 = null;
    view1326.setOnClickListener(null);
    view1326 = null;
    view1325.setOnClickListener(null);
    view1325 = null;
    view133d.setOnClickListener(null);
    view133d = null;
  }
}
