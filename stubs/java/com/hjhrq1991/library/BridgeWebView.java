// Stand-in for the JsBridge (hjhrq1991) BridgeWebView: a WebView whose pages and native code call each
// other's named handlers through window.WebViewJavascriptBridge.
package com.hjhrq1991.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "function call(name,data,cb){var id='';if(cb){id='js_'+(++uid);callbacks[id]=cb;}_jsbridge.send(name||'',data==null?'':String(data),id);}"
            + "window.WebViewJavascriptBridge={registerHandler:function(n,f){handlers[n]=f;},"
            + "callHandler:call,send:function(d,cb){call('',d,cb);},init:function(){},"
            + "_handle:function(m){if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var f=handlers[m.handlerName];var r=function(d){if(m.callbackId)_jsbridge.respond(m.callbackId,d==null?'':String(d));};"
            + "if(f)f(m.data,r);else r('');}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private long uid;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Native(), "_jsbridge");
        setWebViewClient(new BridgeWebViewClient());
    }

    /** Pages get the bridge object once they have loaded; a replacement client should extend this one. */
    public static class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.loadUrl("javascript:" + BRIDGE_JS);
        }
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        try {
            JSONObject m = new JSONObject().put("handlerName", handlerName).put("data", data);
            if (callBack != null) {
                String id = "java_" + (++uid);
                callbacks.put(id, callBack);
                m.put("callbackId", id);
            }
            dispatch(m);
        } catch (Exception ignored) {
        }
    }

    public void send(String data) {
        callHandler("", data, null);
    }

    private void dispatch(JSONObject message) {
        // Each message is posted to the page at once in this stub; the library queues messages
        // sent before the page has loaded and delivers them when it finishes, so here such an
        // early message reaches no bridge and is lost.
        main.post(() -> loadUrl("javascript:WebViewJavascriptBridge._handle(" + message + ");"));
    }

    private class Native {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            main.post(() -> {
                BridgeHandler h = handlers.get(handlerName);
                if (h == null) h = defaultHandler;
                if (h == null) return;
                h.handler(data, response -> {
                    if (callbackId == null || callbackId.isEmpty()) return;
                    try {
                        dispatch(new JSONObject().put("responseId", callbackId).put("responseData", response));
                    } catch (Exception ignored) {
                    }
                });
            });
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            main.post(() -> {
                CallBackFunction f = callbacks.remove(callbackId);
                if (f != null) f.onCallBack(data);
            });
        }
    }
}
