/*
 * Binds QuickDiagnosisDetailAty's view fields and click handling. The constructor looks up each id
 * under the source view, assigns it to the matching activity field, and gives the left icon, right
 * icon and recommend button click listeners that forward to onViewClicked. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may only be called once.
 */
package com.ixrarel.doctor.business.patientManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class QuickDiagnosisDetailAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private QuickDiagnosisDetailAty target;

  /**
   * Kept separately so unbind can remove the listeners after the activity's own fields have been
   * nulled.
   */
  private View leftIconView;
  private View ivRightView;
  private View btnTuijianView;

  /**
   * Uses the window's decor view as the root, so it must be called after the content view is set,
   * or the required lookups fail.
   */
  public QuickDiagnosisDetailAty_ViewBinding(QuickDiagnosisDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickDiagnosisDetailAty_ViewBinding(final QuickDiagnosisDetailAty target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws, and the quoted text names the field in
    // that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // Views that need both a field and a listener are found once and then cast, so one View object
    // serves both purposes.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceS = Utils.findRequiredViewAsType(source, R.id.tv_price_s, "field 'tvPriceS'", TextView.class);
    target.tvPriceE = Utils.findRequiredViewAsType(source, R.id.tv_price_e, "field 'tvPriceE'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvServiceContent'", TextView.class);
    target.tvServiceProcess = Utils.findRequiredViewAsType(source, R.id.tv_service_process, "field 'tvServiceProcess'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNorange1 = Utils.findRequiredViewAsType(source, R.id.tv_norange1, "field 'tvNorange1'", TextView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tuijian, "field 'btnTuiJian' and method 'onViewClicked'");
    target.btnTuiJian = Utils.castView(view, R.id.btn_tuijian, "field 'btnTuiJian'", CommonButton.class);
    btnTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickDiagnosisDetailAty target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a failure later in unbind still leaves the binding marked as used.
    this.target = null;

    target.titleName = null;
    target.leftIcon = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvPriceS = null;
    target.tvPriceE = null;
    target.tvBuyCount = null;
    target.tvServiceContent = null;
    target.tvServiceProcess = null;
    target.recycler = null;
    target.tvName = null;
    target.tvNorange1 = null;
    target.ivService = null;
    target.btnTuiJian = null;

    // Removing the listeners breaks the link from the views back to the activity held by the
    // anonymous listeners.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnTuijianView.setOnClickListener(null);
    btnTuijianView = null;
  }
}
