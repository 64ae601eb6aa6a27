/*
 * Connects EcgPayTypeActivity's view fields and its pay button to the views in a layout. The
 * constructor looks up each field by id and fails if a view is missing or of the wrong type. It
 * routes clicks on the pay button to OnClick through a debouncing listener that ignores rapid
 * repeat taps. unbind reverses this: it clears the fields, detaches the click listener and refuses
 * a second call.
 */
package com.ixrarel.doctor.business.ecg;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class EcgPayTypeActivity_ViewBinding implements Unbinder {
  private EcgPayTypeActivity target;

  /**
   * Kept so that unbind can remove the pay button's click listener.
   */
  private View view7f090e9f;

  public EcgPayTypeActivity_ViewBinding(EcgPayTypeActivity target) {
    // With no explicit root view, the activity window's decor view is searched, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EcgPayTypeActivity_ViewBinding(final EcgPayTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.pay_wx, "field 'cbWx'", CheckBox.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.pay_ali, "field 'cbAli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'OnClick'");
    view7f090e9f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EcgPayTypeActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.tvPrice = null;
    target.tvPayPrice = null;
    target.tvInfo = null;
    target.cbWx = null;
    target.cbAli = null;

    view7f090e9f.setOnClickListener(null);
    view7f090e9f = null;
  }
}
