/*
 * Object exposed to page JavaScript through the WebView bridge. Each annotated method can be
 * called from script and acts on the owning HomeWebActivity, either closing it or posting a
 * title-change event.
 */
package com.ixrarel.doctor.business;

import android.webkit.JavascriptInterface;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.UserInfoEvent;

/**
 *js 调用 android 方法
 */
public class HomeAndroidtoJs {
    private HomeWebActivity context;

    public HomeAndroidtoJs(HomeWebActivity context) {
        this.context=context;
    }
    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public  void goToBack(){
        context.finish();
    }


    /**
     * 更改title
     */
    @JavascriptInterface
    public  void updateTitle(String str){
        // HomeWebActivity's main-thread subscriber handles this event and sets its own fixed
        // title.
        EventBusUtils.post(UserInfoEvent.TITLE_CHANGE);
    }


    @JavascriptInterface
    public  void WebFunction(String detail){
    }
}
