/*
 * OkHttp interceptor that, when the shared request info reports debug mode, logs the request URL,
 * every header, and the body's content type and length, then forwards the request unchanged.
 */
package app.network.interceptor;

import java.io.IOException;

import oj.BaseApiClient;

import log.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * request执行前拦截
 */
public class HeadersLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (BaseApiClient.getRequestInfo().isDebug()) {
            Logger.e("------request headers-------- " + request.url().url());
            Headers headers = request.headers();
            for (int n =0; n < headers.size(); n++){
                Logger.e(headers.name(n) + "："+headers.value(n));
            }
            // Only the body's metadata is read, never its content, so the body is left untouched
            // before proceeding.
            RequestBody requestBody = request.body();
            if (requestBody!= null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    Logger.e("contentType："+mediaType);
                }
                // contentLength returns -1 when the length is unknown, so the size is logged only
                // when it is known.
                if (requestBody.contentLength() != -1) {
                    Logger.e("requestBody size ："+ requestBody.contentLength());
                }
            }
        }
        //观察，不影响接口请求
        Response response = chain.proceed(request);
        return response;
    }
}
