package com.ixrarel.doctor.business.diss.view

import com.alibaba.android.arouter.launcher.ARouter

object AppUtils {
    /**
     * Opens the url in the app's web page ("/common/home_link") under the given title.
     */
    fun setH5Url(url: String, title: String) {
        ARouter.getInstance().build("/common/home_link")
            .withString("url", url)
            .withString("title", title)
            .navigation()
    }
}
