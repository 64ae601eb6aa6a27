/*
 * Binds the ten row views of TestAnswerOverAdpter.ViewHolder. The constructor looks up each id in
 * the row view and stores it, cast to TextView or PlaydemoView, in the matching holder field.
 * unbind sets every field back to null. Utils.findRequiredViewAsType throws when an id is missing
 * or of another type, so the layout must contain all ten views.
 */
package com.ixrarel.doctor.business.mine.order.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.mine.order.view.PlaydemoView;

public class TestAnswerOverAdpter$ViewHolder_ViewBinding implements Unbinder {
  private TestAnswerOverAdpter.ViewHolder target;

  public TestAnswerOverAdpter$ViewHolder_ViewBinding(TestAnswerOverAdpter.ViewHolder target,
      View source) {
    // The holder is kept only so that unbind can reach it later.
    this.target = target;

    target.tvYunTime = Utils.findRequiredViewAsType(source, R.id.tv_yun_time, "field 'tvYunTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJianTime = Utils.findRequiredViewAsType(source, R.id.tv_jian_time, "field 'tvJianTime'", TextView.class);
    target.tvGongsuo = Utils.findRequiredViewAsType(source, R.id.tv_gongsuo, "field 'tvGongsuo'", TextView.class);
    target.tvGongsuo2 = Utils.findRequiredViewAsType(source, R.id.tv_gongsuo2, "field 'tvGongsuo2'", TextView.class);
    target.tvShou = Utils.findRequiredViewAsType(source, R.id.tv_shou, "field 'tvShou'", TextView.class);
    target.mPlaydemoView = Utils.findRequiredViewAsType(source, R.id.playdemoView, "field 'mPlaydemoView'", PlaydemoView.class);
    target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
    target.tvTaixin = Utils.findRequiredViewAsType(source, R.id.tv_taixin, "field 'tvTaixin'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    TestAnswerOverAdpter.ViewHolder target = this.target;
    // The target is cleared before its fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYunTime = null;
    target.tvTime = null;
    target.tvJianTime = null;
    target.tvGongsuo = null;
    target.tvGongsuo2 = null;
    target.tvShou = null;
    target.mPlaydemoView = null;
    target.tvOn = null;
    target.tvTaixin = null;
    target.time = null;
  }
}
