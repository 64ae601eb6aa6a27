/*
 * Binds the MDT order detail fragment's patient form, team flexbox containers, divider views,
 * countdown display and action buttons from one root view into the fragment's fields. Six of the
 * views also get debounced click listeners, all forwarding to the fragment's single onClick, so
 * the fragment branches on which view was clicked. Those six are kept in private fields so unbind
 * can remove their listeners after clearing every field it set on the fragment. Lookups run top to
 * bottom, and each one throws on a missing id or a wrong type, aborting the rest of the binding.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

public class MDTOrderDetailFragment_ViewBinding implements Unbinder {
  private MDTOrderDetailFragment target;

  /**
   * These six fields hold the clickable views in the order they are bound; each is set once by the
   * constructor and read again only by unbind.
   */
  private View view2131297326;

  private View view2131297325;

  private View view2131296360;

  private View view2131296401;

  private View view2131297322;

  private View view2131297336;

  public MDTOrderDetailFragment_ViewBinding(final MDTOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // These are plain typed lookups: the fragment gets these views as fields, but this class
    // attaches no listener to them.
    target.originName = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_origin_name, "field 'originName'", TextView.class);
    target.etPatientName = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_patient_name, "field 'etPatientName'", EditText.class);
    target.etPatientIdCard = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_id_card, "field 'etPatientIdCard'", EditText.class);
    target.etPatientSex = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_sex, "field 'etPatientSex'", EditText.class);
    target.etPatientAge = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_age, "field 'etPatientAge'", EditText.class);
    target.etPatientHeight = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_height, "field 'etPatientHeight'", EditText.class);
    target.etPatientWeight = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_weight, "field 'etPatientWeight'", EditText.class);
    target.etPatientPhone = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_phone, "field 'etPatientPhone'", EditText.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.etPatientDiseaseInfo = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_et_disease_info, "field 'etPatientDiseaseInfo'", EditText.class);
    target.teamFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_flexboxLayout_add_team, "field 'teamFlexboxLayout'", FlexboxLayout.class);
    target.mdtTime = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_date, "field 'mdtTime'", TextView.class);
    target.tvPatientDiseaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_diease_info, "field 'tvPatientDiseaseInfo'", TextView.class);
    // For a view that is both a field and a click target, the view is fetched once untyped and
    // cast for the field, and the same instance is stored for unbind.
    view = Utils.findRequiredView(source, R.id.mdt_liaotian, "field 'liaoTian' and method 'click'");
    // castView throws if mdt_liaotian is not a TextView.
    target.liaoTian = Utils.castView(view, R.id.mdt_liaotian, "field 'liaoTian'", TextView.class);
    view2131297326 = view;
    // The debouncing base drops a click that arrives before the last debounced click is
    // re-enabled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mdt_huizhen, "field 'huiZhen' and method 'click'");
    // huiZhen is cast to ImageView, unlike the TextView buttons around it, so the fragment's field
    // must have a type that an ImageView can be assigned to.
    target.huiZhen = Utils.castView(view, R.id.mdt_huizhen, "field 'huiZhen'", ImageView.class);
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnCommit is bound as a field only; clicks on it are not routed through this class.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_btn_sp, "field 'btnCommit'", TextView.class);
    target.myTeamFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.other_team_flexboxLayout, "field 'myTeamFlexboxLayout'", FlexboxLayout.class);
    // addOther is cast to LinearLayout, so the click target here is the layout container itself.
    view = Utils.findRequiredView(source, R.id.add_other_team_item, "field 'addOther' and method 'click'");
    target.addOther = Utils.castView(view, R.id.add_other_team_item, "field 'addOther'", LinearLayout.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myTeamLayout = Utils.findRequiredViewAsType(source, R.id.layout_my_team, "field 'myTeamLayout'", LinearLayout.class);
    target.otherTeamLayout = Utils.findRequiredViewAsType(source, R.id.layout_other_team, "field 'otherTeamLayout'", LinearLayout.class);
    // The three divider views use the untyped lookup, so any View with these ids satisfies the
    // binding.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // btnPay, btnAgree and btnRefuse follow the same fetch, cast and listen pattern as liaoTian.
    view = Utils.findRequiredView(source, R.id.apply_outpatient_btn_pay, "field 'btnPay' and method 'click'");
    target.btnPay = Utils.castView(view, R.id.apply_outpatient_btn_pay, "field 'btnPay'", TextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mdt_agree, "field 'btnAgree' and method 'click'");
    target.btnAgree = Utils.castView(view, R.id.mdt_agree, "field 'btnAgree'", TextView.class);
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mdt_refuse, "field 'btnRefuse' and method 'click'");
    target.btnRefuse = Utils.castView(view, R.id.mdt_refuse, "field 'btnRefuse'", TextView.class);
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three lookups have no listener; a missing id here still throws after all six
    // listeners are already attached.
    target.layoutCountDownTime = Utils.findRequiredViewAsType(source, R.id.mdt_count_down_time_layout, "field 'layoutCountDownTime'", LinearLayout.class);
    target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.mdt_count_down_time, "field 'tvCountDownTime'", TextView.class);
    target.tvNoCheckData = Utils.findRequiredViewAsType(source, R.id.text_no_checkdata, "field 'tvNoCheckData'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is nulled first to mark the binding spent, while
    // the fragment's fields still have to be cleared through it.
    MDTOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, including the six that are also click
    // targets, so the fragment keeps no reference to the detached views.
    target.originName = null;
    target.etPatientName = null;
    target.etPatientIdCard = null;
    target.etPatientSex = null;
    target.etPatientAge = null;
    target.etPatientHeight = null;
    target.etPatientWeight = null;
    target.etPatientPhone = null;
    target.flexboxLayout = null;
    target.etPatientDiseaseInfo = null;
    target.teamFlexboxLayout = null;
    target.mdtTime = null;
    target.tvPatientDiseaseInfo = null;
    target.liaoTian = null;
    target.huiZhen = null;
    target.btnCommit = null;
    target.myTeamFlexboxLayout = null;
    target.addOther = null;
    target.myTeamLayout = null;
    target.otherTeamLayout = null;
    target.line = null;
    target.line3 = null;
    target.line2 = null;
    target.btnPay = null;
    target.btnAgree = null;
    target.btnRefuse = null;
    target.layoutCountDownTime = null;
    target.tvCountDownTime = null;
    target.tvNoCheckData = null;

    // Removing the listeners ends the views' hold on the fragment, which each anonymous listener
    // keeps through the captured target parameter; a second unbind never gets here because of the
    // check above.
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
  }
}
