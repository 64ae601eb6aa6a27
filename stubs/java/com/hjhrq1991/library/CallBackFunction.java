// Stand-in for the JsBridge (hjhrq1991) CallBackFunction: the answer to a bridge call.
package com.hjhrq1991.library;

public interface CallBackFunction {
    void onCallBack(String data);
}
