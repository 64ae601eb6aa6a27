/*
 * Fills the activity's title, back icon, serial, status and button fields by looking each view up
 * by id. The ButterKnife lookups throw if a view is missing or of the wrong type. Clicks on
 * btn_blue go through a debouncing listener to the activity's OnClick. unbind reverses all of this
 * by clearing every bound field and removing the click listener.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class EcgConnectActivity_ViewBinding implements Unbinder {
  private EcgConnectActivity target;

  private View btnBlueView;

  public EcgConnectActivity_ViewBinding(EcgConnectActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EcgConnectActivity_ViewBinding(final EcgConnectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvMobio_sn = Utils.findRequiredViewAsType(source, R.id.tv_mobio_sn, "field 'tvMobio_sn'", TextView.class);
    target.tvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'tvBlue'", TextView.class);
    target.tvBlueTips = Utils.findRequiredViewAsType(source, R.id.tv_blue_tips, "field 'tvBlueTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_blue, "field 'commonButton' and method 'OnClick'");
    target.commonButton = Utils.castView(view, R.id.btn_blue, "field 'commonButton'", CommonButton.class);
    btnBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EcgConnectActivity target = this.target;
    // target doubles as the bound flag. It is nulled just below, so a second call to unbind
    // reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.tvMobio_sn = null;
    target.tvBlue = null;
    target.tvBlueTips = null;
    target.commonButton = null;

    btnBlueView.setOnClickListener(null);
    btnBlueView = null;
  }
}
