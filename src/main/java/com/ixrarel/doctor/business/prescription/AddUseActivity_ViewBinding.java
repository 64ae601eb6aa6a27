/*
 * Connects AddUseActivity's annotated fields to the views in its layout and routes clicks on six
 * of them to the activity's onClick. The one-argument constructor searches the activity's window
 * decor view. The two-argument constructor looks up each id and casts the view to the field's
 * type, failing with the field name in the message if the view is missing. The six click views are
 * kept in fields so unbind can detach their listeners. unbind clears those fields and the
 * activity's view fields, and may run only once.
 */
package com.ixrarel.doctor.business.prescription;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class AddUseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds null and throws.
   */
  private AddUseActivity target;

  /**
   * Holds the decoction picker icon so unbind can remove its listener; the next five fields do the
   * same for the route, frequency and time icons and the OK and cancel buttons.
   */
  private View view2131297276;

  private View view2131297313;

  private View view2131297311;

  private View view2131297312;

  private View view2131299971;

  private View view2131299942;

  /**
   * Binds against the whole window, so it must run after the activity has set its content view.
   */
  public AddUseActivity_ViewBinding(AddUseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUseActivity_ViewBinding(final AddUseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.edAll = Utils.findRequiredViewAsType(source, R.id.ed_all, "field 'edAll'", EditText.class);
    // Views with a click handler are first found as a plain View, kept for unbind, then cast. The
    // message names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.img_cook, "field 'imgCook' and method 'onClick'");
    target.imgCook = Utils.castView(view, R.id.img_cook, "field 'imgCook'", ImageView.class);
    view2131297276 = view;
    // DebouncingOnClickListener ignores further clicks until the reset it posts to the main thread
    // runs, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCook = Utils.findRequiredViewAsType(source, R.id.ed_cook, "field 'edCook'", EditText.class);
    target.edDay = Utils.findRequiredViewAsType(source, R.id.ed_day, "field 'edDay'", EditText.class);
    target.rvDay = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rvDay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_use_way, "field 'imgUseWay' and method 'onClick'");
    target.imgUseWay = Utils.castView(view, R.id.img_use_way, "field 'imgUseWay'", ImageView.class);
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edUseWay = Utils.findRequiredViewAsType(source, R.id.ed_use_way, "field 'edUseWay'", EditText.class);
    target.rvUseWay = Utils.findRequiredViewAsType(source, R.id.rv_use_way, "field 'rvUseWay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_use_num, "field 'imgUseNum' and method 'onClick'");
    target.imgUseNum = Utils.castView(view, R.id.img_use_num, "field 'imgUseNum'", ImageView.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edC = Utils.findRequiredViewAsType(source, R.id.ed_c, "field 'edC'", EditText.class);
    target.rvNum = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'rvNum'", RelativeLayout.class);
    target.edDayNum = Utils.findRequiredViewAsType(source, R.id.ed_day_num, "field 'edDayNum'", EditText.class);
    target.rvDayNum = Utils.findRequiredViewAsType(source, R.id.rv_day_num, "field 'rvDayNum'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_use_time, "field 'imgUseTime' and method 'onClick'");
    target.imgUseTime = Utils.castView(view, R.id.img_use_time, "field 'imgUseTime'", ImageView.class);
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edTime = Utils.findRequiredViewAsType(source, R.id.ed_time, "field 'edTime'", EditText.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RelativeLayout.class);
    // OK and cancel also go to the shared onClick, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131299971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    view2131299942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddUseActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.edAll = null;
    target.imgCook = null;
    target.edCook = null;
    target.edDay = null;
    target.rvDay = null;
    target.imgUseWay = null;
    target.edUseWay = null;
    target.rvUseWay = null;
    target.imgUseNum = null;
    target.edC = null;
    target.rvNum = null;
    target.edDayNum = null;
    target.rvDayNum = null;
    target.imgUseTime = null;
    target.edTime = null;
    target.rvTime = null;
    target.tvOk = null;
    target.tvNo = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
    view2131299971.setOnClickListener(null);
    view2131299971 = null;
    view2131299942.setOnClickListener(null);
    view2131299942 = null;
  }
}
