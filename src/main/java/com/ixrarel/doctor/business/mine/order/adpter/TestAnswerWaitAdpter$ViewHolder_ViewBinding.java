/*
 * Binds the row holder of TestAnswerWaitAdpter to the views of one inflated row and clears those
 * bindings again. The constructor looks up each of the twelve holder fields by its resource id in
 * the given row view and casts it to the declared type. unbind() sets every field back to null.
 * The constructor must run before any field is read. unbind() may run only once per binding
 * object.
 */
package com.ixrarel.doctor.business.mine.order.adpter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.mine.order.view.PlaydemoView;

public class TestAnswerWaitAdpter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind tells that the
   * bindings were already cleared.
   */
  private TestAnswerWaitAdpter.ViewHolder target;

  public TestAnswerWaitAdpter$ViewHolder_ViewBinding(TestAnswerWaitAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so the row layout must contain all twelve ids with matching view classes.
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
    target.edTxt = Utils.findRequiredViewAsType(source, R.id.ed_txt, "field 'edTxt'", EditText.class);
    target.linViewOn = Utils.findRequiredViewAsType(source, R.id.lin_View_on, "field 'linViewOn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestAnswerWaitAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields makes a second unbind() call fail with the
    // exception above instead of clearing twice.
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
    target.edTxt = null;
    target.linViewOn = null;
  }
}
