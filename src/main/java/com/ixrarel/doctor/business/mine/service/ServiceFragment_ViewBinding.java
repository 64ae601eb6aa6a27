/*
 * Binds the many switch, input, label and layout views of a ServiceFragment by id and hooks one
 * save button to the fragment's onSaveService. Most switches come with an input and a containing
 * layout, for example ckDa with et_da and layoutDa. Some do not: ckFreejd and ckHj have no input
 * here. unbind nulls every fragment field set in the constructor, then detaches and drops the save
 * button's listener, and it throws if called twice.
 */
package com.ixrarel.doctor.business.mine.service;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * Only the save button is held by this binding; every other view lives on the fragment.
   */
  private View btnSaveService;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup below throws on a missing id or a wrong class, so the fragment's layout has to
    // provide each id in this list. Dropping one from the layout makes creating this binding fail.
    target.ckTw = Utils.findRequiredViewAsType(source, R.id.checkbox_tw, "field 'ckTw'", SwitchCompat.class);
    target.etTw = Utils.findRequiredViewAsType(source, R.id.et_tw, "field 'etTw'", EditText.class);
    target.ckYy = Utils.findRequiredViewAsType(source, R.id.checkbox_yy, "field 'ckYy'", SwitchCompat.class);
    target.etYy = Utils.findRequiredViewAsType(source, R.id.et_yy, "field 'etYy'", EditText.class);
    target.ckSp = Utils.findRequiredViewAsType(source, R.id.checkbox_sp, "field 'ckSp'", SwitchCompat.class);
    target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
    target.ckPayjd = Utils.findRequiredViewAsType(source, R.id.checkbox_payjd, "field 'ckPayjd'", SwitchCompat.class);
    target.etPayjd = Utils.findRequiredViewAsType(source, R.id.et_payjd, "field 'etPayjd'", EditText.class);
    target.ckFreejd = Utils.findRequiredViewAsType(source, R.id.checkbox_freejd, "field 'ckFreejd'", SwitchCompat.class);
    target.ckCf = Utils.findRequiredViewAsType(source, R.id.checkbox_cf, "field 'ckCf'", SwitchCompat.class);
    target.etCf = Utils.findRequiredViewAsType(source, R.id.et_cf, "field 'etCf'", EditText.class);
    target.ckHj = Utils.findRequiredViewAsType(source, R.id.checkbox_hj, "field 'ckHj'", SwitchCompat.class);
    // Field names and ids do not always line up: etYouHui is found before ckYouHui, tvYouHuiName
    // uses id youhui_name1, and the matching layout is layout_sale.
    target.etYouHui = Utils.findRequiredViewAsType(source, R.id.et_youhui, "field 'etYouHui'", EditText.class);
    target.ckYouHui = Utils.findRequiredViewAsType(source, R.id.checkbox_youhui, "field 'ckYouHui'", SwitchCompat.class);
    target.ckDa = Utils.findRequiredViewAsType(source, R.id.checkbox_da, "field 'ckDa'", SwitchCompat.class);
    // The quoted label in each call is only used in the exception message when a lookup fails.
    target.et_da = Utils.findRequiredViewAsType(source, R.id.et_da, "field 'et_da'", EditText.class);
    target.ckAi = Utils.findRequiredViewAsType(source, R.id.checkbox_ai, "field 'ckAi'", SwitchCompat.class);
    target.etAi = Utils.findRequiredViewAsType(source, R.id.et_ai, "field 'etAi'", EditText.class);
    target.tvDaName = Utils.findRequiredViewAsType(source, R.id.tv_da_name, "field 'tvDaName'", TextView.class);
    target.tvAiName = Utils.findRequiredViewAsType(source, R.id.tv_ai_name, "field 'tvAiName'", TextView.class);
    target.tvYouHuiName = Utils.findRequiredViewAsType(source, R.id.youhui_name1, "field 'tvYouHuiName'", TextView.class);
    target.layoutDa = Utils.findRequiredViewAsType(source, R.id.layout_da, "field 'layoutDa'", RelativeLayout.class);
    target.layoutAi = Utils.findRequiredViewAsType(source, R.id.layout_ai, "field 'layoutAi'", RelativeLayout.class);
    target.layoutSale = Utils.findRequiredViewAsType(source, R.id.layout_sale, "field 'layoutSale'", RelativeLayout.class);
    target.layoutYy = Utils.findRequiredViewAsType(source, R.id.layout_yy, "field 'layoutYy'", RelativeLayout.class);
    target.layoutSp = Utils.findRequiredViewAsType(source, R.id.layout_sp, "field 'layoutSp'", RelativeLayout.class);
    target.layoutCf = Utils.findRequiredViewAsType(source, R.id.layout_cf, "field 'layoutCf'", RelativeLayout.class);
    target.layoutHj = Utils.findRequiredViewAsType(source, R.id.layout_hj, "field 'layoutHj'", RelativeLayout.class);
    target.layoutJc = Utils.findRequiredViewAsType(source, R.id.layoutJc, "field 'layoutJc'", RelativeLayout.class);
    target.layoutPayjd = Utils.findRequiredViewAsType(source, R.id.layout_payjd, "field 'layoutPayjd'", RelativeLayout.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", TextView.class);
    target.freePrice = Utils.findRequiredViewAsType(source, R.id.freePrice, "field 'freePrice'", TextView.class);
    target.layout_interragtion = Utils.findRequiredViewAsType(source, R.id.layout_interragtion, "field 'layout_interragtion'", RelativeLayout.class);
    target.checkbox_interragtion = Utils.findRequiredViewAsType(source, R.id.checkbox_interragtion, "field 'checkbox_interragtion'", SwitchCompat.class);
    // Checked only as a TextView, so an EditText at that id is accepted as well.
    target.et_interragtion = Utils.findRequiredViewAsType(source, R.id.et_interragtion, "field 'et_interragtion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_service, "method 'onSaveService'");
    btnSaveService = view;
    // This listener calls onSaveService with no argument, so the fragment cannot tell which view
    // fired it; only this button reaches that method here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveService();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling runs in the same order as binding. A field bound in the constructor but left out
    // here would keep the fragment holding an old view after its layout is torn down.
    target.ckTw = null;
    target.etTw = null;
    target.ckYy = null;
    target.etYy = null;
    target.ckSp = null;
    target.etSp = null;
    target.ckPayjd = null;
    target.etPayjd = null;
    target.ckFreejd = null;
    target.ckCf = null;
    target.etCf = null;
    target.ckHj = null;
    target.etYouHui = null;
    target.ckYouHui = null;
    target.ckDa = null;
    target.et_da = null;
    target.ckAi = null;
    target.etAi = null;
    target.tvDaName = null;
    target.tvAiName = null;
    target.tvYouHuiName = null;
    target.layoutDa = null;
    target.layoutAi = null;
    target.layoutSale = null;
    target.layoutYy = null;
    target.layoutSp = null;
    target.layoutCf = null;
    target.layoutHj = null;
    target.layoutJc = null;
    target.layoutPayjd = null;
    target.load = null;
    target.freePrice = null;
    target.layout_interragtion = null;
    target.checkbox_interragtion = null;
    target.et_interragtion = null;

    // The listener is removed after the fragment fields are cleared. It captured the fragment
    // through the final parameter, so leaving it would keep the fragment reachable from the
    // button.
    btnSaveService.setOnClickListener(null);
    btnSaveService = null;
  }
}
