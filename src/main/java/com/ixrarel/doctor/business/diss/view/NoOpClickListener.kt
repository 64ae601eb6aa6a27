/*
 * Click listener whose onClick ignores every click, including a null view.
 */
package com.ixrarel.doctor.business.diss.view

import android.view.View

class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        /* 什么都不做 */
    }
}
