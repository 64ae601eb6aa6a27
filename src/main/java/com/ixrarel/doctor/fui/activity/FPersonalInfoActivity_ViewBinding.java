/*
 * Looks up every view of the personal info screen under a root view, stores each in the matching
 * field of the activity, and sends clicks on eleven of those views to the activity's single
 * OnViewClick method. The one-argument constructor uses the activity window's decor view as the
 * root, and the two-argument constructor does all lookups and keeps each clickable view in a
 * private field. unbind works once: it nulls the activity's view fields, then removes every stored
 * click listener so the views stop holding the activity.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

public class FPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released, so
   * a second unbind call throws.
   */
  private FPersonalInfoActivity target;

  /**
   * Each View field below holds one view that received a click listener, so unbind can detach that
   * listener later; views bound only as fields need no such handle.
   */
  private View view7f090406;

  private View view7f0900ca;

  private View view7f090133;

  private View view7f090564;

  private View view7f090565;

  private View view7f090566;

  private View view7f0904ad;

  private View view7f0904de;

  private View view7f090d36;

  private View view7f0904ab;

  private View view7f0904ae;

  public FPersonalInfoActivity_ViewBinding(FPersonalInfoActivity target) {
    // Searches the whole window hierarchy of the activity, so every required id must exist
    // somewhere inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the Utils call throw at once, and the quoted
   * text names the field or method involved in the error message.
   */
  public FPersonalInfoActivity_ViewBinding(final FPersonalInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the field, and
    // then kept in its private handle for unbind.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ll_auth_state = Utils.findRequiredViewAsType(source, R.id.ll_auth_state, "field 'll_auth_state'", LinearLayout.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_state_desc = Utils.findRequiredViewAsType(source, R.id.tv_state_desc, "field 'tv_state_desc'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    // The head photo is both a field and a click source, so it is first found as a plain View and
    // then cast to CircleImageView for the field.
    view = Utils.findRequiredView(source, R.id.img_head_photo, "field 'img_head_photo' and method 'OnViewClick'");
    target.img_head_photo = Utils.castView(view, R.id.img_head_photo, "field 'img_head_photo'", CircleImageView.class);
    view7f090406 = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // quick double tap reaches OnViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares OnViewClick, so the activity must tell the clicks apart by
        // the view passed in.
        target.OnViewClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_person_desc_value = Utils.findRequiredViewAsType(source, R.id.tv_person_desc_value, "field 'tv_person_desc_value'", TextView.class);
    target.tv_person_good_at_value = Utils.findRequiredViewAsType(source, R.id.tv_person_good_at_value, "field 'tv_person_good_at_value'", TextView.class);
    target.tv_show_desc = Utils.findRequiredViewAsType(source, R.id.tv_show_desc, "field 'tv_show_desc'", TextView.class);
    target.recycler_video_and_img = Utils.findRequiredViewAsType(source, R.id.recycler_video_and_img, "field 'recycler_video_and_img'", RecyclerView.class);
    target.ll_person_sign_name_value = Utils.findRequiredViewAsType(source, R.id.ll_person_sign_name_value, "field 'll_person_sign_name_value'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.autograph, "field 'autograph' and method 'OnViewClick'");
    target.autograph = Utils.castView(view, R.id.autograph, "field 'autograph'", ImageView.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // The save button follows the same pattern: a typed field for the activity plus a listener
    // that forwards to OnViewClick.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'OnViewClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.tvDotorType = Utils.findRequiredViewAsType(source, R.id.tv_dotor_type, "field 'tvDotorType'", TextView.class);
    target.linDotorType = Utils.findRequiredViewAsType(source, R.id.lin_dotor_type, "field 'linDotorType'", LinearLayout.class);
    target.imgDoctor1 = Utils.findRequiredViewAsType(source, R.id.img_doctor1, "field 'imgDoctor1'", ImageView.class);
    // The lin_doctor rows get click listeners, while the imgDoctor images inside them are bound
    // only as fields, so taps are handled on the row containers.
    view = Utils.findRequiredView(source, R.id.lin_doctor1, "field 'linDoctor1' and method 'OnViewClick'");
    target.linDoctor1 = Utils.castView(view, R.id.lin_doctor1, "field 'linDoctor1'", LinearLayout.class);
    view7f090564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.imgDoctor2 = Utils.findRequiredViewAsType(source, R.id.img_doctor2, "field 'imgDoctor2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_doctor2, "field 'linDoctor2' and method 'OnViewClick'");
    target.linDoctor2 = Utils.castView(view, R.id.lin_doctor2, "field 'linDoctor2'", LinearLayout.class);
    view7f090565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.imgDoctor3 = Utils.findRequiredViewAsType(source, R.id.img_doctor3, "field 'imgDoctor3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_doctor3, "field 'linDoctor3' and method 'OnViewClick'");
    target.linDoctor3 = Utils.castView(view, R.id.lin_doctor3, "field 'linDoctor3'", LinearLayout.class);
    view7f090566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.rvDoctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor, "field 'rvDoctor'", RelativeLayout.class);
    target.tvPersonDescLabel = Utils.findRequiredViewAsType(source, R.id.tv_person_desc_label, "field 'tvPersonDescLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_for_person_desc, "field 'ivEditForPersonDesc' and method 'OnViewClick'");
    target.ivEditForPersonDesc = Utils.castView(view, R.id.iv_edit_for_person_desc, "field 'ivEditForPersonDesc'", ImageView.class);
    view7f0904ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // The quality image is clickable itself, while its container linQualityImage, bound next, is
    // only a field.
    view = Utils.findRequiredView(source, R.id.iv_quality_image, "field 'ivQualityImage' and method 'OnViewClick'");
    target.ivQualityImage = Utils.castView(view, R.id.iv_quality_image, "field 'ivQualityImage'", ImageView.class);
    view7f0904de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.linQualityImage = Utils.findRequiredViewAsType(source, R.id.lin_quality_image, "field 'linQualityImage'", LinearLayout.class);
    // tv_back, iv_edit_for_good_at and iv_edit_for_sign_name are bound only for clicks; the
    // activity has no field for them, so the private handle is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnViewClick'");
    view7f090d36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_for_good_at, "method 'OnViewClick'");
    view7f0904ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_for_sign_name, "method 'OnViewClick'");
    view7f0904ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before doing anything else, so a repeated call sees null and throws
    // IllegalStateException instead of touching views already released.
    FPersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds the old view
    // tree after unbinding.
    target.title = null;
    target.ll_auth_state = null;
    target.tv_state = null;
    target.tv_state_desc = null;
    target.tv_note = null;
    target.img_head_photo = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_area = null;
    target.tv_hospital = null;
    target.tv_department = null;
    target.tv_level_name = null;
    target.tv_phone = null;
    target.tv_person_desc_value = null;
    target.tv_person_good_at_value = null;
    target.tv_show_desc = null;
    target.recycler_video_and_img = null;
    target.ll_person_sign_name_value = null;
    target.autograph = null;
    target.btn_save = null;
    target.tvDotorType = null;
    target.linDotorType = null;
    target.imgDoctor1 = null;
    target.linDoctor1 = null;
    target.imgDoctor2 = null;
    target.linDoctor2 = null;
    target.imgDoctor3 = null;
    target.linDoctor3 = null;
    target.rvDoctor = null;
    target.tvPersonDescLabel = null;
    target.ivEditForPersonDesc = null;
    target.ivQualityImage = null;
    target.linQualityImage = null;

    // Each listener captures target, so it is removed before its handle is nulled; otherwise the
    // views would keep the activity reachable.
    view7f090406.setOnClickListener(null);
    view7f090406 = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090564.setOnClickListener(null);
    view7f090564 = null;
    view7f090565.setOnClickListener(null);
    view7f090565 = null;
    view7f090566.setOnClickListener(null);
    view7f090566 = null;
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
    view7f090d36.setOnClickListener(null);
    view7f090d36 = null;
    view7f0904ab.setOnClickListener(null);
    view7f0904ab = null;
    view7f0904ae.setOnClickListener(null);
    view7f0904ae = null;
  }
}
