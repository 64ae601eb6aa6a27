/*
 * Fills every view field of a MyViewHolderThis from its row layout, then clears them when asked.
 * The constructor looks up each id under source and casts it to the field's type with
 * Utils.findRequiredViewAsType, so a missing id or a mismatched type fails during binding with a
 * message naming the field. unbind() works only once: it drops the target, nulls each field, and
 * throws IllegalStateException if called again.
 */
package com.ixrarel.doctor.business.mine.order.adpter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.mine.order.view.PlaydemoView;

/**
 * ButterKnife.bind in the holder's constructor creates an instance of this class.
 */
public class TestAnswerWaitAdpter2$MyViewHolderThis_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings are already cleared.
   */
  private TestAnswerWaitAdpter2.MyViewHolderThis target;

  public TestAnswerWaitAdpter2$MyViewHolderThis_ViewBinding(
      TestAnswerWaitAdpter2.MyViewHolderThis target, View source) {
    // Kept so that unbind() can reach the same holder later.
    this.target = target;

    // The quoted field name only feeds the failure message, and no lookup depends on another, so
    // their order does not matter.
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
    target.edTxt = Utils.findRequiredViewAsType(source, R.id.ed_txt, "field 'edTxt'", EditText.class);
    target.linViewOn = Utils.findRequiredViewAsType(source, R.id.lin_View_on, "field 'linViewOn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first and the holder still emptied below.
    TestAnswerWaitAdpter2.MyViewHolderThis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, so the holder can outlive its views without keeping
    // them reachable.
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
    target.edTxt = null;
    target.linViewOn = null;
  }
}
