// Stand-in for the JsBridge (hjhrq1991) DefaultHandler: answers messages no named handler takes.
package com.hjhrq1991.library;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("DefaultHandler response data");
    }
}
