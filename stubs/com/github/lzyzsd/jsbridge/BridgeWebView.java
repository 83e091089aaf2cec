/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView that carries named calls between
 * the page's JavaScript and native handlers.
 * - registerHandler(name, handler): a page call to WebViewJavascriptBridge.callHandler(name, data, cb)
 *   reaches the handler; what the handler passes to its CallBackFunction comes back to cb.
 * - callHandler(name, data, callback): calls the handler that the page registered with
 *   WebViewJavascriptBridge.registerHandler(name, fn); fn's answer comes back to callback.
 * The page talks to native code through addJavascriptInterface, native code to the page through
 * evaluateJavascript. Calls made before a page has finished loading wait until the bridge is in
 * the page (BridgeWebViewClient installs it). Messages are JSON: handlerName, data, callbackId,
 * responseId, responseData; data that is not a string travels as its JSON text.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";
    static final String NATIVE_INTERFACE = "__JsBridgeNative";

    /** The page side of the bridge, evaluated in each page once it has loaded. */
    static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var nativeSide=window." + NATIVE_INTERFACE + ";"
            + "var handlers={};var callbacks={};var uid=0;"
            + "function toText(d){return (d===undefined||d===null)?null:(typeof d==='string'?d:JSON.stringify(d));}"
            + "function post(m){nativeSide.send(JSON.stringify(m));}"
            + "var bridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){"
            + "if(typeof data==='function'&&cb===undefined){cb=data;data=null;}"
            + "var m={handlerName:name,data:toText(data)};"
            + "if(typeof cb==='function'){var id='cb_'+(++uid)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}"
            + "post(m);},"
            + "_handleMessageFromNative:function(json){"
            + "var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var reply=function(r){if(m.callbackId){post({responseId:m.callbackId,responseData:toText(r)});}};"
            + "var h=handlers[m.handlerName];if(h){h(m.data,reply);}"
            + "}};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');"
            + "ev.bridge=bridge;document.dispatchEvent(ev);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Messages for the page while it is not ready; null once the bridge is in the page. */
    private List<String> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // JsBridge itself has the page send messages through URL loads that its WebViewClient
        // intercepts, and sends to the page with javascript: URLs; this stub uses a JavaScript
        // interface and evaluateJavascript instead, so pages written for either work, but
        // interception of page URLs does not happen here.
        addJavascriptInterface(new NativeSide(), NATIVE_INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Registers the native handler that page calls named handlerName reach. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handlerName != null && handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler handlerName with data; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId;
                synchronized (responseCallbacks) {
                    callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                    responseCallbacks.put(callbackId, callBack);
                }
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + handlerName, e);
            return;
        }
        queueOrDispatch(message.toString());
    }

    /** A new page is loading: messages wait until the bridge is installed in it. */
    void onPageLoadStarted() {
        if (startupMessages == null) {
            startupMessages = new ArrayList<>();
        }
    }

    /** Installs the page side of the bridge and sends what waited for it. */
    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
        List<String> pending = startupMessages;
        startupMessages = null;
        if (pending != null) {
            for (String message : pending) {
                dispatchToPage(message);
            }
        }
    }

    private void queueOrDispatch(final String message) {
        // JsBridge sends a message to the page only when called on the main thread and drops it
        // otherwise; this stub posts it to the main thread instead.
        runOnMain(() -> {
            if (startupMessages != null) {
                startupMessages.add(message);
            } else {
                dispatchToPage(message);
            }
        });
    }

    private void dispatchToPage(String message) {
        evaluateJavascript("window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge"
                + "._handleMessageFromNative(" + JSONObject.quote(message) + ");", null);
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /** Handles one message from the page: an answer to a native call, or a call of a handler. */
    void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            Log.e(TAG, "bad message from page: " + json, e);
            return;
        }
        String responseId = text(message, "responseId");
        if (responseId != null) {
            CallBackFunction callback;
            synchronized (responseCallbacks) {
                callback = responseCallbacks.remove(responseId);
            }
            if (callback != null) {
                callback.onCallBack(text(message, "responseData"));
            }
            return;
        }
        final String callbackId = text(message, "callbackId");
        String handlerName = text(message, "handlerName");
        BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
        // JsBridge passes a message with no handler name to its default handler (set with
        // setDefaultHandler); this stub has no default handler and only logs and drops such a
        // message.
        if (handler == null) {
            Log.w(TAG, "no handler registered for " + handlerName);
            return;
        }
        CallBackFunction answer = data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", data);
            } catch (JSONException e) {
                Log.e(TAG, "answer to " + callbackId, e);
                return;
            }
            queueOrDispatch(response.toString());
        };
        handler.handler(text(message, "data"), answer);
    }

    private static String text(JSONObject object, String key) {
        if (!object.has(key) || object.isNull(key)) {
            return null;
        }
        Object value = object.opt(key);
        return value == null ? null : value.toString();
    }

    /** The object that the page's side of the bridge posts its messages to. */
    private final class NativeSide {
        @JavascriptInterface
        public void send(final String json) {
            mainHandler.post(() -> handleMessageFromPage(json));
        }
    }
}
