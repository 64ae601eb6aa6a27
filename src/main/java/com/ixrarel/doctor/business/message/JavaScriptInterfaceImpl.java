/*
 * Bridges calls from a web page into the app: each method posts a ProjectsEvent carrying a numeric
 * code and a string payload on the event bus. Codes 1, 2, 5 and 7 carry page data, while the
 * others send an empty string. Both ClosePageToHome and onExamineSuccess send code 10, so
 * subscribers cannot tell them apart.
 */
package com.ixrarel.doctor.business.message;

import android.webkit.JavascriptInterface;

import com.norravex.base.eventbus.EventBusUtils;
import com.ixrarel.doctor.event.ProjectsEvent;

public class JavaScriptInterfaceImpl {
    @JavascriptInterface
    public void sendProject(String data) {
        EventBusUtils.post(new ProjectsEvent(1,data));
    }
    @JavascriptInterface
    public void sendPrescript(String data) {
        EventBusUtils.post(new ProjectsEvent(2,data));
    }

    /**
     * Posts the same code 10 as onExamineSuccess below.
     */
    @JavascriptInterface
    public void ClosePageToHome() {
        EventBusUtils.post(new ProjectsEvent(10,""));
    }
    @JavascriptInterface
    public void onRefresh() {
        EventBusUtils.post(new ProjectsEvent(3,""));
    }
    @JavascriptInterface
    public void closeBoundary() {
        EventBusUtils.post(new ProjectsEvent(4,""));
    }
    @JavascriptInterface
    public void followUp(String id) {
        EventBusUtils.post(new ProjectsEvent(5,id));
    }

    @JavascriptInterface
    public void closeWebWindow() {
        EventBusUtils.post(new ProjectsEvent(6,""));
    }
    @JavascriptInterface
    public void saveLoadUrl(String url) {
        EventBusUtils.post(new ProjectsEvent(7,url));
    }
    @JavascriptInterface
    public void onExamineSuccess() {
        EventBusUtils.post(new ProjectsEvent(10,""));
    }

}
