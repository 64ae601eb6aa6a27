/*
 * Callback through which SelectCheckItemWindow hands back the chosen CheckItemBean.
 */
package com.ixrarel.doctor.business.home.check.other;

import com.ixrarel.doctor.bean.CheckItemBean;

public interface OnItemListener {
    void click(CheckItemBean bean);
}
