/*
 * Connects each field of a MyViewHolderThis row holder to the view with the matching id in the
 * row's inflated layout, and clears those fields again. The constructor looks up all fifteen views
 * under the source view through Utils.findRequiredViewAsType, which fails when an id is missing or
 * the view has another type. The quoted field name is used in that failure message. The holder is
 * kept in target until unbind, which drops the reference and then nulls each field.
 */
package com.ixrarel.doctor.business.mine.order.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.mine.order.view.PlaydemoView;

public class TestAnswerOverAdpter2$MyViewHolderThis_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here marks a binding that has already
   * been released.
   */
  private TestAnswerOverAdpter2.MyViewHolderThis target;

  /**
   * Runs when the holder's constructor calls ButterKnife.bind, so every field is filled before the
   * adapter first uses the holder.
   */
  public TestAnswerOverAdpter2$MyViewHolderThis_ViewBinding(
      TestAnswerOverAdpter2.MyViewHolderThis target, View source) {
    this.target = target;

    target.tvYunTime = Utils.findRequiredViewAsType(source, R.id.tv_yun_time, "field 'tvYunTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rv1View = Utils.findRequiredViewAsType(source, R.id.rv1_view, "field 'rv1View'", RelativeLayout.class);
    target.tvline1View = Utils.findRequiredViewAsType(source, R.id.tvline1_view, "field 'tvline1View'", TextView.class);
    target.tvJianTime = Utils.findRequiredViewAsType(source, R.id.tv_jian_time, "field 'tvJianTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RelativeLayout.class);
    target.tvGongsuo = Utils.findRequiredViewAsType(source, R.id.tv_gongsuo, "field 'tvGongsuo'", TextView.class);
    target.tvGongsuo2 = Utils.findRequiredViewAsType(source, R.id.tv_gongsuo2, "field 'tvGongsuo2'", TextView.class);
    target.tvTaixin = Utils.findRequiredViewAsType(source, R.id.tv_taixin, "field 'tvTaixin'", TextView.class);
    target.tvShou = Utils.findRequiredViewAsType(source, R.id.tv_shou, "field 'tvShou'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.reconnectBlueTv = Utils.findRequiredViewAsType(source, R.id.reconnectBlueTv, "field 'reconnectBlueTv'", TextView.class);
    target.mPlaydemoView = Utils.findRequiredViewAsType(source, R.id.playdemoView, "field 'mPlaydemoView'", PlaydemoView.class);
    target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
  }

  @Override
  public void unbind() {
    TestAnswerOverAdpter2.MyViewHolderThis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above throws on any second unbind instead
    // of nulling a holder's fields twice.
    this.target = null;

    target.tvYunTime = null;
    target.tvTime = null;
    target.rv1View = null;
    target.tvline1View = null;
    target.tvJianTime = null;
    target.rv = null;
    target.tvGongsuo = null;
    target.tvGongsuo2 = null;
    target.tvTaixin = null;
    target.tvShou = null;
    target.time = null;
    target.iv = null;
    target.reconnectBlueTv = null;
    target.mPlaydemoView = null;
    target.tvOn = null;
  }
}
