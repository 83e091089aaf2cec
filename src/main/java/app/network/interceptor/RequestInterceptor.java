/*
 * Rewrites each outgoing OkHttp request from the shared request info before sending it. It removes
 * the "mango" header and, when that header was "1", adds KFB and RequestId headers computed from
 * sorted request parameters. It then adds common heads according to whether the call is a
 * websocket upgrade, an upload or download, or ordinary. It may swap the URL from
 * request_host_reset and always sets an escaped User-Agent. For ordinary calls a timeout becomes a
 * 200 JSON error response instead of an exception.
 */
package app.network.interceptor;

import android.text.TextUtils;
import android.webkit.WebSettings;

import app.util4.NumberUtils;

import com.google.gson.Gson;
import com.pelmebex.network.bean.BaseResponse;
import com.pelmebex.network.bean.ICommonRequestInfo;
import com.pelmebex.network.common.HttpMethod;
import com.pelmebex.network.errorhandler.ExceptionHandler;
import com.pelmebex.network.util.PrintUtil;

import app.context.AppContextHolder;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import log.Logger;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestInterceptor implements Interceptor {
    public String tag = "RequestInterceptor";
    public ICommonRequestInfo requestInfo;
    public RequestInterceptor(ICommonRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public final Response buildEmptyResponse(Request request) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setCode(0);
        String json = new Gson().toJson(baseResponse);
        ResponseBody responseBody = ResponseBody.create(json, MediaType.parse("application/json"));
        Response.Builder result = new Response.Builder().code(200)
                .protocol(Protocol.HTTP_1_1)
                .message("ok")
                .body(responseBody)
                .request(request);
        return result.build();
    }

    /**
     * The HTTP status stays 200, and the error travels only in the BaseResponse JSON body as the
     * code and message that ExceptionHandler derives from the exception.
     */
    public final Response buildErrorResponse(Exception e, Request request) {
        ExceptionHandler.ResponseThrowable throwable = ExceptionHandler.toResponseThrowable(e);
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setCode(throwable.errorCode);
        baseResponse.setMsg(throwable.errorMessage);
        String json = new Gson().toJson(baseResponse);
        ResponseBody responseBody = ResponseBody.create(json, MediaType.parse("application/json"));
        Response.Builder result = new Response.Builder().code(200)
                .protocol(Protocol.HTTP_1_1)
                .message("ok")
                .body(responseBody)
                .request(request);
        return result.build();
    }

    /**
     * Uses the WebView default user agent and falls back to the JVM http.agent property if
     * obtaining it throws.
     */
    public final void setUserAgent(Request.Builder builder) {


        String userAgent = null;

        try {
            userAgent = WebSettings.getDefaultUserAgent(AppContextHolder.getConfig().getApplicationContext());
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        userAgent = sb.toString();
        // Removing first leaves exactly one User-Agent header, overriding any that the caller set.
        builder.removeHeader("User-Agent").addHeader("User-Agent", userAgent);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Control headers are read from the original request. They decide signing, which common
        // heads are added, and whether timeouts are converted.
        String download = request.headers().get("download-key");
        String upload = request.headers().get("upload-key");
        String loginKey = request.headers().get("login-key");
        String mango = request.headers().get("mango");
        String server = request.headers().get("Upgrade");

        Request.Builder builderRequest = request.newBuilder();
        // Only mango is removed; the other control headers are still sent.
        builderRequest.removeHeader("mango");

        Map<String, String> headers = requestInfo.heads();
        // Signing defaults are param "k" when nothing is signable and app "0". When heads exist, a
        // missing key gives null, and a null app_type later parses to 0.
        if (TextUtils.equals("1", mango)) {
            String version = "";
            String type = "";
            String app = "0";
            // 无可签名参数时使用默认值"k"
            String param = "k";
            String days = null;
            long random = 0;

            if (headers != null) {
                version = headers.get("AppVersion");
                type = headers.get("Platform");
                app = headers.get("app_type");
            }

            try {
                // GET signs the sorted query names as name=value pairs joined by '&': ?b=2&a=1
                // gives "a=1&b=2". The set removes duplicate names, and queryParameter returns the
                // first value of a repeated name.
                if (HttpMethod.GET.name().equals(request.method())) {
                    HttpUrl url = request.url();
                    Set<String> set = url.queryParameterNames();

                    if (!set.isEmpty()) {
                        List<String> arrayList = new ArrayList<>(set);
                        Collections.sort(arrayList);
                        StringBuilder buff = new StringBuilder();
                        for (String data : arrayList) {
                            Logger.e(data);
                            buff.append(data).append("=").append(url.queryParameter(data)).append("&");
                        }
                        // Drops the trailing '&'.
                        if (buff.length() > 0) {
                            buff.setLength(buff.length() - 1);
                        }
                        param = buff.toString();
                    }
                } else if (HttpMethod.POST.name().equals(request.method())) {

                    Buffer buffer = new Buffer();
                    RequestBody requestBody = request.body();

                    if (null != requestBody) {
                        requestBody.writeTo(buffer);
                        String s = buffer.readString(StandardCharsets.UTF_8);

                        try {
                            // Only top-level members with a string value are signed, sorted by
                            // name: {"b":"x","a":1,"c":"y"} gives "b=x&c=y". An empty object, an
                            // object with no string members, or a body that is not a JSON object
                            // leaves param at "k".
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.length() != 0) {

                                List<String> arrayList = new ArrayList<>();
                                for (int i=0; i<jsonObject.length(); i++) {
                                    String key = jsonObject.names().getString(i);
                                    Object o = jsonObject.get(key);
                                    if (o instanceof String) {
                                        arrayList.add(key);
                                    }
                                }
                                if (!arrayList.isEmpty()) {
                                    Collections.sort(arrayList);
                                    StringBuilder buff = new StringBuilder();
                                    for (String data : arrayList) {
                                        Logger.e(data);
                                        buff.append(data).append("=").append(jsonObject.getString(data)).append("&");
                                    }
                                    if (buff.length() > 0) {
                                        buff.setLength(buff.length() - 1);
                                    }
                                    param = buff.toString();
                                }
                            }
                        } catch (JSONException e) {
                            Logger.e("RequestInterceptor JSON parsing error");
                        }
                    }
                } else {
                    // Other methods, and any failure while collecting parameters, sign an empty
                    // parameter string.
                    param = "";
                }
            } catch (Exception e) {
                Logger.e("RequestInterceptor param error");
                param = "";
            }

            try {
                // The same number is signed and sent as RequestId; a fixed fallback is used if
                // generation throws.
                random = NumberUtils.randomIfMultipleOfTen(1000000);
            } catch (Exception e) {
                Logger.e("RequestInterceptor randomNumber error");
                random = 345631;
            }

            try {
                int num = 0;

                try {
                    // A null or non-numeric app_type falls back to 0.
                    num = Integer.parseInt(app);
                } catch (NumberFormatException e) {
                    Logger.e("RequestInterceptor app error");
                    num = 0;
                }
                // If signing throws, or yields null so that addHeader throws, neither KFB nor
                // RequestId is added and the request continues unsigned.
                days = PrintUtil.print(num, type, version, param, "" + random);

                builderRequest.addHeader("KFB", days);
                builderRequest.addHeader("RequestId", "" + random);

                Logger.e("RequestInterceptor type " + type + ", version " +version);

            } catch (Exception e) {
                Logger.e("RequestInterceptor sign error");
            }
        }

        // A websocket upgrade receives only the origin head, and only when it is non-empty.
        if (TextUtils.equals(server, "websocket")) {
            if (headers != null) {
                String site = headers.get("origin");
                if (!TextUtils.isEmpty(site)) {
                    builderRequest.addHeader("origin", site);
                }
            }
        } else if ("upload-value".equals(upload) || "download-value".equals(download)) {
            // 上传、下载请求不附加公共header
        } else {
            // Ordinary calls get every head with a non-empty key and value except origin.
            // Authorization is added only when the request has none, unless login-key is
            // "login-value", in which case it is always appended.
            if (headers != null) {
                Set<String> keys = headers.keySet();
                for (String headerKey : keys) {
                    if (!TextUtils.isEmpty(headerKey) && !TextUtils.equals(headerKey, "origin")) {
                        String headerValue = headers.get(headerKey);
                        if (!TextUtils.isEmpty(headerValue)) {
                            if (TextUtils.equals(headerKey, "Authorization") && !"login-value".equals(loginKey)) {
                                    if (TextUtils.isEmpty(request.headers().get("Authorization"))) {
                                        builderRequest.addHeader(headerKey, headerValue);
                                    }
                            } else {
                                builderRequest.addHeader(headerKey, headerValue);
                            }
                        }
                    }
                }
            }
        }

        try {
            // A non-empty request_host_reset replaces the whole URL. If it is not a valid HTTP URL
            // the builder throws; this is logged and the original URL is kept.
            String requestUrl = request.headers().get("request_host_reset");
            if (!TextUtils.isEmpty(requestUrl)) {
                Logger.log("RequestInterceptor host=" + requestUrl);
                builderRequest.url(requestUrl);
            }
        } catch (Exception error) {
            Logger.log("RequestInterceptor host null");
        }

        setUserAgent(builderRequest);
        Request finalRequest = builderRequest.build();


        String token = request.headers().get("X-APOLLO-OPERATION-NAME");
        Logger.e("RequestInterceptor request apollo=" + token);

        // Upload, download and X-APOLLO-OPERATION-NAME calls let every exception propagate
        // unchanged.
        if ("download-value".equals(download) || "upload-value".equals(upload) || !TextUtils.isEmpty(token)) {
            Response response = chain.proceed(finalRequest);
            return response;
        }

        Response response = null;
        try {
            response = chain.proceed(finalRequest);
        } catch (Exception error) {
            // Only InterruptedIOException, the base of OkHttp's timeout exceptions, becomes a
            // synthetic error response; other failures are rethrown.
            if (error instanceof InterruptedIOException) {
                //超时
                Logger.log("RequestInterceptor InterruptedIOException");
                response = buildErrorResponse(error, finalRequest);
            } else {
                throw error;
            }
        }

        return response;
    }
}
