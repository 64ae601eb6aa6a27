/*
 * Binds the @BindView fields of WaitFourHighActivity by finding each id under a root view and
 * casting it to the field's type, and clears them again in unbind. Each field bound in the
 * constructor is set back to null in unbind. findRequiredViewAsType fails with an exception if an
 * id is missing or the view has the wrong class, so the layout must contain every id listed. When
 * a binding is added or removed in the activity, the constructor and unbind must change with it.
 */
package com.ixrarel.doctor.business.home.fourhigh;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class WaitFourHighActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as released.
   */
  private WaitFourHighActivity target;

  public WaitFourHighActivity_ViewBinding(WaitFourHighActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public WaitFourHighActivity_ViewBinding(WaitFourHighActivity target, View source) {
    this.target = target;

    // The quoted field name only goes into the exception message when the view cannot be found or
    // cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvScr = Utils.findRequiredViewAsType(source, R.id.tv_scr, "field 'tvScr'", TextView.class);
    target.tvJianProject = Utils.findRequiredViewAsType(source, R.id.tv_jian_project, "field 'tvJianProject'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.linWait = Utils.findRequiredViewAsType(source, R.id.lin_wait, "field 'linWait'", LinearLayout.class);
    target.tvScrOver = Utils.findRequiredViewAsType(source, R.id.tv_scr_over, "field 'tvScrOver'", TextView.class);
    target.tvJianProjectOver = Utils.findRequiredViewAsType(source, R.id.tv_jian_project_over, "field 'tvJianProjectOver'", TextView.class);
    target.tvSendTimeOver = Utils.findRequiredViewAsType(source, R.id.tv_send_time_over, "field 'tvSendTimeOver'", TextView.class);
    target.tvReadSoOver = Utils.findRequiredViewAsType(source, R.id.tv_read_so_over, "field 'tvReadSoOver'", TextView.class);
    target.rvOverRead = Utils.findRequiredViewAsType(source, R.id.rv_over_read, "field 'rvOverRead'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.edTxt = Utils.findRequiredViewAsType(source, R.id.ed_txt, "field 'edTxt'", EditText.class);
    target.linViewOn = Utils.findRequiredViewAsType(source, R.id.lin_View_on, "field 'linViewOn'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.rvTvBuy = Utils.findRequiredViewAsType(source, R.id.rv_tv_buy, "field 'rvTvBuy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WaitFourHighActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Dropping every view reference keeps the activity from holding views after their layout is
    // gone.
    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.tvScr = null;
    target.tvJianProject = null;
    target.tvSendTime = null;
    target.linWait = null;
    target.tvScrOver = null;
    target.tvJianProjectOver = null;
    target.tvSendTimeOver = null;
    target.tvReadSoOver = null;
    target.rvOverRead = null;
    target.listView = null;
    target.edTxt = null;
    target.linViewOn = null;
    target.tvBuy = null;
    target.rvTvBuy = null;
  }
}
