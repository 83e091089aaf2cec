/*
 * OkHttp interceptor that never forwards the request: it logs the URL and answers locally with a
 * synthetic 200 XML response.
 */
package app.network.interceptor;

import com.pelmebex.network.bean.ICommonRequestInfo;

import java.io.IOException;

import log.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 职责
 *  返回mock响应数据
 */
public class DebugInterceptor implements Interceptor {
    public ICommonRequestInfo requestInfo;

    public DebugInterceptor(ICommonRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    /**
     * Builds an HTTP/1.1 200 response bound to the chain's original request, with the given string
     * as an application/xml body and a matching Content-Type header.
     */
    public final Response buildXmlResponse(Interceptor.Chain chain, String xmlBody) {
        return new Response.Builder().code(200)
                .message("OK")
                .addHeader("Content-Type", "application/xml")
                .body(ResponseBody.create(MediaType.parse("application/xml"), xmlBody))
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .build();
    }
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Logger.e("DebugInterceptor intercept " + chain.request().url().toString());

        // chain.proceed is never called, so no network request is made, and the body is empty.
        return buildXmlResponse(chain, "");
    }
}
