/*
 * OkHttp interceptor that writes each call to Logger. It logs a banner and the request line, then
 * the request parameters when level is BODY, then the elapsed time and response status. The
 * request is passed on and the response returned as received, so logging does not alter the call.
 * level is volatile, so a change made on another thread is seen by later calls.
 */
package com.pelmebex.network.interceptor;

import com.pelmebex.network.common.HttpMethod;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import log.Logger;

import okhttp3.Connection;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 描述: application定义http log拦截器
 */
public class LoggingInterceptor implements Interceptor {
    public static final String TAG = "LoggingInterceptor";

    public volatile LoggingInterceptor.Level level;

    /**
     * Used to decode the body when its content type names no charset.
     */
    public Charset charset;
    public final int maxBodySize;

    public LoggingInterceptor() {
        this.charset = Charset.forName("UTF-8");
        this.maxBodySize = 1048576;
        this.level = LoggingInterceptor.Level.NONE;
    }

    public LoggingInterceptor(LoggingInterceptor.Level level) {
        this.charset = Charset.forName("UTF-8");
        this.maxBodySize = 1048576;
        this.level = level;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The banner, request line and response lines are logged at every level, NONE included.
        Logger.e("***********************************************");
        Logger.e("         one Fucking Request is Coming           ");
        Logger.e("***********************************************");
        Request request = chain.request();

        RequestBody requestBody = request.body();
        Connection connection = chain.connection();
        // chain.connection() is null for application interceptors, so the log line then shows
        // HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = "--> method：" + request.method() + "，url：" + request.url() + "，protocol：" + protocolName(protocol);
        Logger.e("request：" + requestStartMessage + ", Thread=" + Thread.currentThread().getName());
        Logger.e("------request params--------");
        // Parameters are dumped only for BODY, while NONE, the default level, and HEADERS skip
        // them.
        if (this.level == Level.BODY) {
            // queryParameter returns only the first value, so ?a=1&a=2 logs a：1 once.
            if (HttpMethod.GET.name().equals(request.method())) {
                HttpUrl httpUrl = request.url();

                for (String name : httpUrl.queryParameterNames()) {
                    Logger.e(name + "：" + httpUrl.queryParameter(name));
                }
            } else if (requestBody != null) {
                try {
                    // file uploads are marked by this header and their body is not dumped
                    if (!"upload-value".equals(request.headers().get("upload-key"))) {
                        // The body is copied into a separate Buffer and decoded with the content
                        // type's charset, falling back to charset.
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        MediaType contentType = requestBody.contentType();
                        Charset sendCharset = contentType != null ? contentType.charset(this.charset) : this.charset;
                        String bodyString = buffer.readString(sendCharset);

                        Logger.e("body: " + bodyString);
                    } else {
                        Logger.e("post file request ");
                    }

                    // Form fields are listed again, decoded, after the raw body, and this also
                    // runs for upload-marked requests.
                    if (requestBody instanceof FormBody) {
                        FormBody formBody = (FormBody)requestBody;

                        for (int i = 0; i < formBody.size(); ++i) {
                            Logger.e(formBody.name(i) + "：" + formBody.value(i));
                        }
                    }
                } catch (IOException e) {
                    // A body that fails to serialize is only printed, and the request still
                    // proceeds.
                    e.printStackTrace();
                }
            }
        }

        // Timing covers chain.proceed, meaning the rest of the chain plus the network; 250,000,000
        // ns is logged as 250.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long endNs = System.nanoTime();
        String responseMessage = "request time consumed：" + TimeUnit.NANOSECONDS.toMillis(endNs - startNs);
        Logger.e(responseMessage);
        responseMessage = "--> code：" + response.code() + "，message：" + response.message();
        Logger.e("response：" + responseMessage);
        return response;
    }

    public static String protocolName(Protocol protocol) {
        // Only HTTP_1_0 prints as HTTP/1.0; any other protocol, HTTP/2 included, prints as
        // HTTP/1.1.
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    public enum Level {
        NONE,
        HEADERS,
        BODY;

        Level() {
        }
    }
}
