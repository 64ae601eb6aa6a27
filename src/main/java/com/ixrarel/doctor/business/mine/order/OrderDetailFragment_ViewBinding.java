/*
 * Wires the order detail fragment's views at construction. It looks up each required view by id,
 * stores most of them in the fragment's fields, and attaches a debounced click listener to eight
 * of them, all forwarding to the fragment's single onClick. The eight clickable views are also
 * kept in this binding's own fields, because three of them have no field on the fragment and
 * unbind needs every one to detach its listener. unbind clears all fragment fields, then removes
 * each listener, and may run once per binding.
 */
package com.ixrarel.doctor.business.mine.order;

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
 * Held between construction and unbind; target is the only state that records whether unbind has
 * already run.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
    private OrderDetailFragment target;
    /**
     * Each of these eight fields keeps a clickable view so unbind can call
     * setOnClickListener(null) on it; all are set in the constructor and nulled in unbind.
     */
    private View serviceDetailArchiveVisitRecordView;
    private View serviceDetailArchiveTecPrescriptionView;
    private View askRecordView;
    private View serviceDetailArchiveProjectView;
    private View serviceDetailGoStudioDetailView;
    private View checkPaperView;
    private View healthPaperView;
    private View selfCheckView;


    /**
     * target is final because the anonymous listeners below capture it, so each listener holds the
     * fragment until unbind detaches it.
     */
    public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
        this.target = target;
        // view is reused for each clickable lookup: findRequiredView finds it untyped, castView
        // narrows it for the fragment field, and the same instance goes into this binding's field.
        View view;
        // A lookup like this throws IllegalStateException quoting the field text when the id is
        // absent or the view has another class, so the layout must contain every id used here.
        target.mServiceDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.service_detail_create_time, "field 'mServiceDetailCreateTime'", TextView.class);
        target.mServiceDetailEndTime = Utils.findRequiredViewAsType(source, R.id.service_detail_end_time, "field 'mServiceDetailEndTime'", TextView.class);
        target.mServiceDetailLeftDays = Utils.findRequiredViewAsType(source, R.id.service_detail_left_days, "field 'mServiceDetailLeftDays'", TextView.class);
        // The description names both a field and a method; it goes into the error message if the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.service_detail_archive_visit_record, "field 'mServiceDetailArchiveVisitRecord' and method 'setListener'");
        // castView checks the found view against FrameLayout, so a layout using another class here
        // fails at bind time instead of at first use.
        target.mServiceDetailArchiveVisitRecord = Utils.castView(view, R.id.service_detail_archive_visit_record, "field 'mServiceDetailArchiveVisitRecord'", FrameLayout.class);
        serviceDetailArchiveVisitRecordView = view;
        // All eight listeners call the same onClick, so it must tell the taps apart by p0's
        // id. DebouncingOnClickListener drops a second tap arriving before the main thread's next
        // pass, across all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // doClick runs only when the debouncing base class lets the tap through; p0 is the
            // tapped view, which is this same view.
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Same steps as above: look up, cast into the fragment field, keep in this binding, then
        // attach a listener forwarding to onClick.
        view = Utils.findRequiredView(source, R.id.service_detail_archive_tec_prescription, "field 'mServiceDetailArchiveTecPrescription' and method 'setListener'");
        target.mServiceDetailArchiveTecPrescription = Utils.castView(view, R.id.service_detail_archive_tec_prescription, "field 'mServiceDetailArchiveTecPrescription'", FrameLayout.class);
        serviceDetailArchiveTecPrescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ask_record, "field 'mAskRecord' and method 'setListener'");
        target.mAskRecord = Utils.castView(view, R.id.ask_record, "field 'mAskRecord'", FrameLayout.class);
        askRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.service_detail_archive_project, "field 'mServiceDetailArchiveProject' and method 'setListener'");
        target.mServiceDetailArchiveProject = Utils.castView(view, R.id.service_detail_archive_project, "field 'mServiceDetailArchiveProject'", FrameLayout.class);
        serviceDetailArchiveProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Lookups stop at the first missing id, so the order here decides which missing view is
        // reported; it has no other effect.
        target.mServiceDetailArchives = Utils.findRequiredViewAsType(source, R.id.service_detail_archives, "field 'mServiceDetailArchives'", LinearLayout.class);
        target.mServiceDetailStudioName = Utils.findRequiredViewAsType(source, R.id.service_detail_studio_name, "field 'mServiceDetailStudioName'", TextView.class);
        // The studio link is a TextView, not a FrameLayout, so castView checks it against
        // TextView.
        view = Utils.findRequiredView(source, R.id.service_detail_go_studio_detail, "field 'mServiceDetailGoStudioDetail' and method 'setListener'");
        target.mServiceDetailGoStudioDetail = Utils.castView(view, R.id.service_detail_go_studio_detail, "field 'mServiceDetailGoStudioDetail'", TextView.class);
        serviceDetailGoStudioDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Three doctor slots follow, each with image, title, name, position and remaining-times
        // views; the title views must be CommonTextView in the layout.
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
        // The binding maps the id to the field, so the field name need not match the id.
        target.mTvLeftCount = Utils.findRequiredViewAsType(source, R.id.service_detail_left_count, "field 'mTvLeftCount'", TextView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.patient_info_head, "field 'headView'", RoundedImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.patient_name, "field 'name'", TextView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.patient_sex, "field 'sex'", TextView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.patient_age, "field 'age'", TextView.class);
        target.weight = Utils.findRequiredViewAsType(source, R.id.patient_weight, "field 'weight'", TextView.class);
        target.height = Utils.findRequiredViewAsType(source, R.id.patient_height, "field 'height'", TextView.class);
        target.orderId = Utils.findRequiredViewAsType(source, R.id.service_detail_order_id, "field 'orderId'", TextView.class);
        target.noPatientTxt = Utils.findRequiredViewAsType(source, R.id.no_patient, "field 'noPatientTxt'", TextView.class);
        target.patientInfoLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_layout, "field 'patientInfoLayout'", LinearLayout.class);
        // The check-paper, health-paper and self-check views have no fragment field; this
        // binding's field is the only reference kept to each.
        view = Utils.findRequiredView(source, R.id.tv_check_paper, "method 'setListener'");
        // 检测报告
        checkPaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view= Utils.findRequiredView(source, R.id.tv_health_paper, "method 'setListener'");
        // 健康方案
        healthPaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view= Utils.findRequiredView(source, R.id.tv_self_check, "method 'setListener'");
        // 自检报告
        selfCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Must follow a completed constructor; it nulls the fragment's fields first, then detaches and
     * drops each of the eight listener views, and a second call throws before touching anything.
     */
    @Override
    public void unbind() {
        // Copying target to a local before nulling this.target keeps the fragment in hand for the
        // clearing below while marking the binding unbound.
        OrderDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments any fragment code that reads these fields gets null instead of a
        // view.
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
        target.noPatientTxt = null;
        target.patientInfoLayout = null;

        // Detaching the listener drops the view's reference to the anonymous class, which captured
        // the fragment; nulling the field then drops this binding's reference to the view.
        serviceDetailArchiveVisitRecordView.setOnClickListener(null);
        serviceDetailArchiveVisitRecordView = null;
        serviceDetailArchiveTecPrescriptionView.setOnClickListener(null);
        serviceDetailArchiveTecPrescriptionView = null;
        askRecordView.setOnClickListener(null);
        askRecordView = null;
        serviceDetailArchiveProjectView.setOnClickListener(null);
        serviceDetailArchiveProjectView = null;
        serviceDetailGoStudioDetailView.setOnClickListener(null);
        serviceDetailGoStudioDetailView = null;
        // The three method-only views are detached the same way; skipping them would leave their
        // listeners calling into the fragment after unbind.
        checkPaperView.setOnClickListener(null);
        checkPaperView=null;
        healthPaperView.setOnClickListener(null);
        healthPaperView=null;
        selfCheckView.setOnClickListener(null);
        selfCheckView=null;
    }
}
