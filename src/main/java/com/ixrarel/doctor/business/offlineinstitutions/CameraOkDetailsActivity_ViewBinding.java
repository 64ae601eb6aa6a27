/*
 * Binds CameraOkDetailsActivity's fields to the views in its layout by id and routes clicks on
 * four views to its onClick. The constructor looks up each view, casts it to the field's type and
 * stores it in the activity. It keeps the four clickable views so their listeners can be removed
 * later. unbind clears the stored target, every bound field and those listeners, and may run only
 * once per binding.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class CameraOkDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind call is detected.
   */
  private CameraOkDetailsActivity target;

  /**
   * Held only so unbind can detach their click listeners.
   */
  private View imgClickView;
  private View linNoClickView;
  private View linOkClickView;
  private View tvNextClickView;

  public CameraOkDetailsActivity_ViewBinding(CameraOkDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CameraOkDetailsActivity_ViewBinding(final CameraOkDetailsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has the wrong type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvManName = Utils.findRequiredViewAsType(source, R.id.tv_man_name, "field 'tvManName'", TextView.class);
    target.tvManSex = Utils.findRequiredViewAsType(source, R.id.tv_man_sex, "field 'tvManSex'", TextView.class);
    target.tvManAge = Utils.findRequiredViewAsType(source, R.id.tv_man_age, "field 'tvManAge'", TextView.class);
    target.imgMedicine = Utils.findRequiredViewAsType(source, R.id.img_medicine, "field 'imgMedicine'", ImageView.class);
    target.tvSTime = Utils.findRequiredViewAsType(source, R.id.tv_s_time, "field 'tvSTime'", TextView.class);
    View view;
    // This view is both stored in the img field and wired to onClick, so it is found first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, which stops a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvViewTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_view_two_time, "field 'tvViewTwoTime'", TextView.class);
    target.tvKTime = Utils.findRequiredViewAsType(source, R.id.tv_k_time, "field 'tvKTime'", TextView.class);
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_no, "field 'linNo' and method 'onClick'");
    target.linNo = Utils.castView(view, R.id.lin_no, "field 'linNo'", LinearLayout.class);
    linNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgOk = Utils.findRequiredViewAsType(source, R.id.img_ok, "field 'imgOk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_ok, "field 'linOk' and method 'onClick'");
    target.linOk = Utils.castView(view, R.id.lin_ok, "field 'linOk'", LinearLayout.class);
    linOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RelativeLayout.class);
    target.edNo = Utils.findRequiredViewAsType(source, R.id.ed_no, "field 'edNo'", EditText.class);
    target.viewCameraReason = Utils.findRequiredViewAsType(source, R.id.view_camera_reason, "field 'viewCameraReason'", LinearLayout.class);
    target.rvViewImg = Utils.findRequiredViewAsType(source, R.id.rv_view_img, "field 'rvViewImg'", RelativeLayout.class);
    target.tvNoRe = Utils.findRequiredViewAsType(source, R.id.tv_no_re, "field 'tvNoRe'", TextView.class);
    target.recyclerDetails = Utils.findRequiredViewAsType(source, R.id.recycler_details, "field 'recyclerDetails'", RecyclerView.class);
    target.linViewOn = Utils.findRequiredViewAsType(source, R.id.lin_View_on, "field 'linViewOn'", LinearLayout.class);
    // tv_next is found only to attach the click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraOkDetailsActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.tvManName = null;
    target.tvManSex = null;
    target.tvManAge = null;
    target.imgMedicine = null;
    target.tvSTime = null;
    target.img = null;
    target.tv1 = null;
    target.tvViewTwoTime = null;
    target.tvKTime = null;
    target.imgNo = null;
    target.linNo = null;
    target.imgOk = null;
    target.linOk = null;
    target.rvResult = null;
    target.edNo = null;
    target.viewCameraReason = null;
    target.rvViewImg = null;
    target.tvNoRe = null;
    target.recyclerDetails = null;
    target.linViewOn = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // back into it.
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    linNoClickView.setOnClickListener(null);
    linNoClickView = null;
    linOkClickView.setOnClickListener(null);
    linOkClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
