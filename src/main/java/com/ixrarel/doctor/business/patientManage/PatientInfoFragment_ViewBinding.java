/*
 * Finds every view the patient info fragment uses in an inflated layout and writes each one into a
 * field on that fragment. It also sends clicks from fourteen views to the fragment's single
 * onViewClicked handler. The constructor does every lookup at once, so a missing id or a wrong
 * view type fails at bind time rather than at first use. This class keeps its own references to
 * the clickable views, because unbind nulls the fragment's fields and still needs those views to
 * detach their listeners. unbind may run once after the constructor; a second call throws.
 */
package com.ixrarel.doctor.business.patientManage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.widget.CommonTextView;

public class PatientInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. The constructor sets it and unbind sets it to null,
   * and unbind reads that null as the sign that the bindings were already cleared.
   */
  private PatientInfoFragment target;

  /**
   * The clickable views are held here, apart from the fragment's own fields, so that unbind can
   * still reach them after it has nulled those fields. Each of the fourteen ...ClickView fields
   * pairs with one setOnClickListener call in the constructor and one detach in unbind. A new
   * clickable view needs all three, or its listener outlives the binding.
   */
  private View ivBackClickView;

  private View ctvGotoTestClickView;

  private View ctvOpenServiceClickView;

  private View tvFollowHealthClickView;

  private View tvHasSendClickView;

  private View tvTestRecordClickView;

  private View tvVisitRecordClickView;

  private View tvPrescriptionClickView;

  private View tvReCheckRecordClickView;

  private View tvAskRecordClickView;

  private View tvChaoshengClickView;

  private View patientManageDeleteClickView;

  private View rlHealthMapClickView;

  private View tvManageGroupClickView;

  /**
   * source must be the root of a layout that contains every id looked up below. A missing id or a
   * view of an incompatible class makes the Utils call throw IllegalStateException, and the quoted
   * description names the field. Any lookup that succeeded before the failure has already been
   * written into the fragment. The listeners capture the parameter target, not this.target, so
   * they keep calling the fragment until unbind detaches them.
   */
  public PatientInfoFragment_ViewBinding(final PatientInfoFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is first fetched untyped so that
    // the same reference can be cast into the fragment field, kept in a ...ClickView field and
    // given a listener.
    View view;
    // The quoted text is used only in the exception message. It names both the field and the
    // handler method, since both depend on this one id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener passes a click on to doClick only when no debounced click has
    // fired since the main thread last ran its re-enable post. A fast double tap therefore reaches
    // onViewClicked once. Every clickable view below gets this same kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All fourteen listeners call the same onViewClicked with the view that was clicked. The
        // fragment must tell the clicks apart from that view, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    // Every id from here on is qualified with com.ixrarel.doctor.R, while iv_back above is resolved
    // through the imported com.norravex.R. Keep each id with the R class it is written against,
    // or the lookup can hit a different or missing id.
    target.patientInfoHead = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.patient_info_head, "field 'patientInfoHead'", CircleImageView.class);
    target.patientName = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.patient_name, "field 'patientName'", TextView.class);
    target.patientAge = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.patient_age, "field 'patientAge'", TextView.class);
    target.patientSex = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.patient_sex, "field 'patientSex'", TextView.class);
    target.patientHeight = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.patient_height, "field 'patientHeight'", TextView.class);
    target.patientWeight = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.patient_weight, "field 'patientWeight'", TextView.class);
    target.patientBmi = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.patient_bmi, "field 'patientBmi'", TextView.class);
    target.patientWaistline = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.patient_waistline, "field 'patientWaistline'", TextView.class);
    target.patientHipLine = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.patient_hipLine, "field 'patientHipLine'", TextView.class);
    target.patientWToh = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.patient_wToh, "field 'patientWToh'", TextView.class);
    // ctv_gotoTest and ctv_openService are cast to CommonTextView, not TextView. If the layout
    // declares either of them as a class that isn't a CommonTextView, castView throws here.
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.ctv_gotoTest, "field 'ctvGotoTest' and method 'onViewClicked'");
    target.ctvGotoTest = Utils.castView(view, com.ixrarel.doctor.R.id.ctv_gotoTest, "field 'ctvGotoTest'", CommonTextView.class);
    ctvGotoTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.ctv_openService, "field 'ctvOpenService' and method 'onViewClicked'");
    target.ctvOpenService = Utils.castView(view, com.ixrarel.doctor.R.id.ctv_openService, "field 'ctvOpenService'", CommonTextView.class);
    ctvOpenServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.tv_follow_health, "field 'tvFollowHealth' and method 'onViewClicked'");
    target.tvFollowHealth = Utils.castView(view, com.ixrarel.doctor.R.id.tv_follow_health, "field 'tvFollowHealth'", TextView.class);
    tvFollowHealthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that only display data get no listener and no ...ClickView field.
    // findRequiredViewAsType finds and casts them in one step, and only the fragment's field
    // refers to them.
    target.pastDesc = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.pastDesc, "field 'pastDesc'", TextView.class);
    target.presentDesc = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.presentDesc, "field 'presentDesc'", TextView.class);
    target.allergyDesc = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.allergyDesc, "field 'allergyDesc'", TextView.class);
    target.personalHabit = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.personalHabit, "field 'personalHabit'", TextView.class);
    target.llHealthCondition = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.llHealthCondition, "field 'llHealthCondition'", LinearLayout.class);
    target.llPastDescContainer = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.llPastDescContainer, "field 'llPastDescContainer'", LinearLayout.class);
    target.llPresentDescContainer = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.llPresentDescContainer, "field 'llPresentDescContainer'", LinearLayout.class);
    target.llAllergyDescContainer = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.llAllergyDescContainer, "field 'llAllergyDescContainer'", LinearLayout.class);
    target.llPersonalHabitContainer = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.llPersonalHabitContainer, "field 'llPersonalHabitContainer'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.patientInfoOrderRecycle = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.patient_info_order_recycle, "field 'patientInfoOrderRecycle'", RecyclerView.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.layout_order, "field 'layoutOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.tv_hasSend, "field 'tvHasSend' and method 'onViewClicked'");
    target.tvHasSend = Utils.castView(view, com.ixrarel.doctor.R.id.tv_hasSend, "field 'tvHasSend'", TextView.class);
    tvHasSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.tv_testRecord, "field 'tvTestRecord' and method 'onViewClicked'");
    target.tvTestRecord = Utils.castView(view, com.ixrarel.doctor.R.id.tv_testRecord, "field 'tvTestRecord'", TextView.class);
    tvTestRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.tv_visitRecord, "field 'tvVisitRecord' and method 'onViewClicked'");
    target.tvVisitRecord = Utils.castView(view, com.ixrarel.doctor.R.id.tv_visitRecord, "field 'tvVisitRecord'", TextView.class);
    tvVisitRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.tv_prescription, "field 'tvPrescription' and method 'onViewClicked'");
    target.tvPrescription = Utils.castView(view, com.ixrarel.doctor.R.id.tv_prescription, "field 'tvPrescription'", TextView.class);
    tvPrescriptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.tv_reCheckRecord, "field 'tvReCheckRecord' and method 'onViewClicked'");
    target.tvReCheckRecord = Utils.castView(view, com.ixrarel.doctor.R.id.tv_reCheckRecord, "field 'tvReCheckRecord'", TextView.class);
    tvReCheckRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.tv_ask_record, "field 'tvAskRecord' and method 'onViewClicked'");
    target.tvAskRecord = Utils.castView(view, com.ixrarel.doctor.R.id.tv_ask_record, "field 'tvAskRecord'", TextView.class);
    tvAskRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.tv_chaosheng, "field 'tvChaosheng' and method 'onViewClicked'");
    target.tvChaosheng = Utils.castView(view, com.ixrarel.doctor.R.id.tv_chaosheng, "field 'tvChaosheng'", TextView.class);
    tvChaoshengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.patient_manage_delete, "field 'patientManageDelete' and method 'onViewClicked'");
    target.patientManageDelete = Utils.castView(view, com.ixrarel.doctor.R.id.patient_manage_delete, "field 'patientManageDelete'", TextView.class);
    patientManageDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.llTestContainer = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.ll_testContainer, "field 'llTestContainer'", LinearLayout.class);
    // rl_health is bound without a listener, while rl_health_map just below is clickable. Only
    // rl_health_map's clicks reach onViewClicked.
    target.rlhealth = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.rl_health, "field 'rlhealth'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.rl_health_map, "field 'rlHealthMap' and method 'onViewClicked'");
    target.rlHealthMap = Utils.castView(view, com.ixrarel.doctor.R.id.rl_health_map, "field 'rlHealthMap'", RelativeLayout.class);
    rlHealthMapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // viewMask is stored as a plain View, so only the id's presence is checked. Any view class is
    // accepted there.
    target.viewMask = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.viewMask, "field 'viewMask'");
    view = Utils.findRequiredView(source, com.ixrarel.doctor.R.id.tvManageGroup, "field 'tvManageGroup' and method 'onViewClicked'");
    target.tvManageGroup = Utils.castView(view, com.ixrarel.doctor.R.id.tvManageGroup, "field 'tvManageGroup'", TextView.class);
    tvManageGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // If a new field is bound after this point, unbind must also null it. Otherwise the fragment
    // keeps a reference to that view after the binding is cleared.
    target.llTagContainer = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.llTagContainer, "field 'llTagContainer'", LinearLayout.class);
    target.tagRecyclerView = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.tagRecyclerView, "field 'tagRecyclerView'", RecyclerView.class);
  }

  /**
   * This.target is cleared before anything else. A second call then fails the null check and
   * throws IllegalStateException, even if an earlier call stopped partway through.
   */
  @Override
  public void unbind() {
    PatientInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its hold on the old view tree while the fragment
    // itself lives on. Fragment code that reads any of these fields after unbind gets null.
    target.ivBack = null;
    target.patientInfoHead = null;
    target.patientName = null;
    target.patientAge = null;
    target.patientSex = null;
    target.patientHeight = null;
    target.patientWeight = null;
    target.patientBmi = null;
    target.patientWaistline = null;
    target.patientHipLine = null;
    target.patientWToh = null;
    target.ctvGotoTest = null;
    target.ctvOpenService = null;
    target.tvFollowHealth = null;
    target.pastDesc = null;
    target.presentDesc = null;
    target.allergyDesc = null;
    target.personalHabit = null;
    target.llHealthCondition = null;
    target.llPastDescContainer = null;
    target.llPresentDescContainer = null;
    target.llAllergyDescContainer = null;
    target.llPersonalHabitContainer = null;
    target.tvOrderNum = null;
    target.patientInfoOrderRecycle = null;
    target.layoutOrder = null;
    target.tvHasSend = null;
    target.tvTestRecord = null;
    target.tvVisitRecord = null;
    target.tvPrescription = null;
    target.tvReCheckRecord = null;
    target.tvAskRecord = null;
    target.tvChaosheng = null;
    target.patientManageDelete = null;
    target.srlRefresh = null;
    target.llTestContainer = null;
    target.rlhealth = null;
    target.rlHealthMap = null;
    target.viewMask = null;
    target.tvManageGroup = null;
    target.llTagContainer = null;
    target.tagRecyclerView = null;

    // Setting the listener to null drops the anonymous listener and the fragment it captured. The
    // views then no longer keep the fragment reachable or call onViewClicked. This must go through
    // the ...ClickView fields, because the matching fragment fields were nulled above.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ctvGotoTestClickView.setOnClickListener(null);
    ctvGotoTestClickView = null;
    ctvOpenServiceClickView.setOnClickListener(null);
    ctvOpenServiceClickView = null;
    tvFollowHealthClickView.setOnClickListener(null);
    tvFollowHealthClickView = null;
    tvHasSendClickView.setOnClickListener(null);
    tvHasSendClickView = null;
    tvTestRecordClickView.setOnClickListener(null);
    tvTestRecordClickView = null;
    tvVisitRecordClickView.setOnClickListener(null);
    tvVisitRecordClickView = null;
    tvPrescriptionClickView.setOnClickListener(null);
    tvPrescriptionClickView = null;
    tvReCheckRecordClickView.setOnClickListener(null);
    tvReCheckRecordClickView = null;
    tvAskRecordClickView.setOnClickListener(null);
    tvAskRecordClickView = null;
    tvChaoshengClickView.setOnClickListener(null);
    tvChaoshengClickView = null;
    patientManageDeleteClickView.setOnClickListener(null);
    patientManageDeleteClickView = null;
    rlHealthMapClickView.setOnClickListener(null);
    rlHealthMapClickView = null;
    tvManageGroupClickView.setOnClickListener(null);
    tvManageGroupClickView = null;
  }
}
