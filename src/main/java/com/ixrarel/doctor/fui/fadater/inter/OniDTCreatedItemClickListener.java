/*
 * Declares the click callbacks for a created-team item. Each of the four methods receives the
 * MyiDT.MyCreatedTeamBean of the item that was acted on, and the implementer decides how to handle
 * it.
 */
package com.ixrarel.doctor.fui.fadater.inter;

import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;

public interface OniDTCreatedItemClickListener {
    //查看工作室详情
    void onItemViewCreatedDetailClick(MyiDT.MyCreatedTeamBean item);

    //查看工作室完善业务
    void onItemViewToCompleteClick(MyiDT.MyCreatedTeamBean item);

    //邀请新的病人
    void onItemViewAddMemberClick(MyiDT.MyCreatedTeamBean item);
    //查看工作室邀请卡
    void onItemViewShareClick(MyiDT.MyCreatedTeamBean item);
}
