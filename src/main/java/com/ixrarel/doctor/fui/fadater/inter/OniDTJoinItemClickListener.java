/*
 * Declares the click callbacks for a joined-team item. Both methods receive the
 * MyiDT.MyJoinedTeamBean that was acted on.
 */
package com.ixrarel.doctor.fui.fadater.inter;

import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;

public interface OniDTJoinItemClickListener {
    //查看工作室详情
    void onItemViewJoindDetailClick(MyiDT.MyJoinedTeamBean bean);

    //申请加入工作室
    void onItemViewJoinClick(MyiDT.MyJoinedTeamBean bean);
}
