/*
 * Maps any throwable from a network call onto one ResponseThrowable that carries a numeric
 * errorCode and an errorMessage for display. handleException is a chain of instanceof tests whose
 * order matters: narrow types come before their supertypes, so the broad IOException and catch-all
 * branches come last. Most results use codes from the ErrorCode table. HTTP failures instead carry
 * the HTTP status, and ServerDataException keeps its own code. ObservableErrorFunction and
 * SingleErrorFunction call it to turn an upstream error into this single type.
 */
package com.pelmebex.network.errorhandler;

import android.net.ParseException;

import com.apollographql.apollo3.exception.ApolloException;
import com.apollographql.apollo3.exception.ApolloNetworkException;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import app.net.DeviceUtils;
import log.Logger;
import text.StringUtils;

import retrofit2.HttpException;

/**
 * 描述: application自定义错误处理
 */
public class ExceptionHandler {
    /**
     * Named HTTP statuses; the switch below matches the same numbers as literals.
     */
    public static final int HTTP_UNAUTHORIZED = 401;
    public static final int HTTP_FORBIDDEN = 403;
    public static final int HTTP_NOT_FOUND = 404;
    public static final int HTTP_TIMEOUT = 408;
    public static final int HTTP_SERVER_ERROR = 500;
    public static final int HTTP_BAD_GATEWAY = 502;
    public static final int HTTP_SERVICE_UNAVAILABLE = 503;
    public static final int HTTP_GATEWAY_TIMEOUT = 504;

    public ExceptionHandler() {
    }

    /**
     * Logs and prints the stack trace for every input, then returns exactly one ResponseThrowable
     * and never rethrows; errorMessage is assigned on every branch.
     */
    public static ExceptionHandler.ResponseThrowable handleException(Throwable e) {
        Logger.e("ExceptionHandler 网络请求出现了异常,需要处理");
        e.printStackTrace();
        ExceptionHandler.ResponseThrowable ex;
        if (e instanceof HttpException) {
            // An HTTP error seen while the device reports no network becomes a disconnect (1008),
            // wrapping a new NetDisconnectException instead of the HTTP error.
            if (!DeviceUtils.isNetworkConnected()) {
                ex = new ExceptionHandler.ResponseThrowable(new ExceptionHandler.NetDisconnectException("网络已断开，请连接网络"), 1008);
                ex.errorMessage = "网络已断开，请连接网络";
                return ex;
            } else {
                HttpException httpException = (HttpException)e;
                ex = new ExceptionHandler.ResponseThrowable(e, 1003);
                // This replaces the 1003 passed to the constructor, so a 503 reply ends with
                // errorCode 503, not ERROR_HTTP.
                ex.errorCode = httpException.code();
                // Only 408, 500, 502, 503 and 504 get their own text; any other status, such as
                // 401 or 404, gets the generic network text.
                switch(httpException.code()) {
                    case 408:
                        ex.errorMessage = "请求超时，请稍后再试";
                        break;
                    case 500:
                        ex.errorMessage = "服务器内部错误，请稍后再试";
                        break;
                    case 502:
                        ex.errorMessage = "网关不可用，请稍后再试";
                        break;
                    case 503:
                        ex.errorMessage = "服务器繁忙，请稍后再试";
                        break;
                    case 504:
                        ex.errorMessage = "网关超时，请稍后再试";
                        break;
                    default:
                        ex.errorMessage = "网络错误，请稍后再试";
                }

                return ex;
            }
        } else if (e instanceof ApolloNetworkException) {
            ex = new ExceptionHandler.ResponseThrowable(e, 1002);
            ex.errorMessage = "网络未连接或连接超时，请稍后再试";
            return ex;
        } else if (e instanceof ApolloException) {
            ex = new ExceptionHandler.ResponseThrowable(e, 1002);
            ex.errorMessage = "请求失败，请稍后再试";
            return ex;
        } else if (e instanceof ExceptionHandler.ServerDataException) {
            ExceptionHandler.ServerDataException resultException = (ExceptionHandler.ServerDataException)e;
            ex = new ExceptionHandler.ResponseThrowable(resultException, resultException.errorCode);
            ex.errorMessage = resultException.errorMessage;
            return ex;
        } else if (e instanceof ExceptionHandler.NetDisconnectException) {
            ExceptionHandler.NetDisconnectException resultException = (ExceptionHandler.NetDisconnectException)e;
            ex = new ExceptionHandler.ResponseThrowable(resultException, 1008);
            ex.errorMessage = resultException.getMessage();
            return ex;
        } else if (!(e instanceof JsonParseException) && !(e instanceof JSONException) && !(e instanceof ParseException)) {
            // Each network type tested below is an IOException, so it must come before the
            // IOException fallback, or it would be reported as a generic 1002.
            if (e instanceof ConnectException) {
                ex = new ExceptionHandler.ResponseThrowable(e, 1002);
                ex.errorMessage = "网络未连接或连接超时，请稍后再试";
                return ex;
            } else if (e instanceof SSLHandshakeException) {
                ex = new ExceptionHandler.ResponseThrowable(e, 1005);
                ex.errorMessage = "证书验证失败";
                return ex;
            } else if (!(e instanceof ConnectTimeoutException) && !(e instanceof SocketTimeoutException)) {
                // Host lookup and routing failures fall to the else branch with 1010
                // (ERROR_DOMAIN).
                if (!(e instanceof UnknownHostException) && !(e instanceof UnknownServiceException) && !(e instanceof NoRouteToHostException)) {
                    if (e instanceof IOException) {
                        ex = new ExceptionHandler.ResponseThrowable(e, 1002);
                        ex.errorMessage = "网络错误，请稍后再试";
                        return ex;
                    } else {
                        // Any throwable that is not an IOException gets 1000 (ERROR_UNKNOWN) and
                        // shows its own message when non-empty; for example,
                        // IllegalStateException("bad state") yields errorMessage "bad state".
                        ex = new ExceptionHandler.ResponseThrowable(e, 1000);
                        if (StringUtils.isNotEmpty(e.getMessage())) {
                            ex.errorMessage = e.getMessage();
                        } else {
                            ex.errorMessage = "操作失败，请稍后再试";
                        }

                        return ex;
                    }
                } else {
                    ex = new ExceptionHandler.ResponseThrowable(e, 1010);
                    ex.errorMessage = "域名解析失败";
                    return ex;
                }
            } else {
                ex = new ExceptionHandler.ResponseThrowable(e, 1006);
                ex.errorMessage = "网络连接超时";
                return ex;
            }
        } else {
            ex = new ExceptionHandler.ResponseThrowable(e, 1001);
            ex.errorMessage = "数据解析错误";
            return ex;
        }
    }

    /** Same as handleException. */
    public static ExceptionHandler.ResponseThrowable toResponseThrowable(Throwable e) {
        return handleException(e);
    }

    /**
     * handleException uses these numbers as literals, so editing a constant here does not change
     * what it returns.
     */
    public class ErrorCode {
        public static final int ERROR_CUSTOM_BASE = 10000;
        public static final int ERROR_UNKNOWN = 1000;
        public static final int ERROR_PARSE = 1001;
        public static final int ERROR_NETWORK = 1002;
        public static final int ERROR_HTTP = 1003;
        public static final int ERROR_RESERVED_1004 = 1004;
        public static final int ERROR_SSL = 1005;
        public static final int ERROR_TIMEOUT = 1006;
        public static final int ERROR_RESERVED_1007 = 1007;
        public static final int ERROR_DISCONNECT = 1008;
        public static final int ERROR_RESERVED_1009 = 1009;
        public static final int ERROR_DOMAIN = 1010;
        public static final int ERROR_SERVER_DATA = 30001;
    }

    /**
     * Carries a failure described by the server; handleException copies both fields into the
     * ResponseThrowable.
     */
    public static class ServerDataException extends RuntimeException {
        public String errorMessage;
        public int errorCode;

        public ServerDataException(String errorMessage, int errorCode) {
            super(errorMessage);
            this.errorMessage = errorMessage;
            this.errorCode = errorCode;
        }
    }

    public static class NetDisconnectException extends RuntimeException {
        public NetDisconnectException(String message) {
            super(message);
        }
    }

    /**
     * errorMessage is separate from the exception message, because super(throwable) makes
     * getMessage() return the cause's toString(); display text must be read from errorMessage.
     */
    public static class ResponseThrowable extends Exception {
        public int errorCode;
        public String errorMessage;

        public ResponseThrowable(Throwable throwable, int errorCode) {
            super(throwable);
            this.errorCode = errorCode;
        }
    }
}
