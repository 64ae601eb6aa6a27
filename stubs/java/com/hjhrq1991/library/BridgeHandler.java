// Stand-in for the JsBridge (hjhrq1991) BridgeHandler: a native handler the page can call.
package com.hjhrq1991.library;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
