/*
 * OkHttp interceptor that proceeds with the request, then normalises certain responses by checking
 * cases in order. A 200 for a request whose upload-key is "upload-value" gets a fixed JSON body
 * with code "0". A 200 for a request whose xml-key is "xml-value" has the scan and pwg prefixes
 * stripped from its tags. A 204 becomes a 200 with the same code "0" JSON body, and a response
 * without a body becomes a 200 with code "10000". Anything else is returned unchanged.
 */
package app.network.interceptor;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import log.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * request执行后拦截
 */
public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The markers are read from the request, not the response, so they must be set on the
        // outgoing request headers.
        Response response = chain.proceed(chain.request());
        Headers headers = chain.request().headers();
        String callKey = headers.get("upload-key");
        String type = headers.get("xml-key");
        if (response.code() == 200 && TextUtils.equals(callKey, "upload-value")) {
            // The real body is closed before it is discarded so its connection can be released.
            if (response.body() != null) response.body().close();
            return new Response.Builder().code(200)
                    .message("ok")
                    .addHeader("Content-Type", "application/json")
                    .body(ResponseBody.create(MediaType.parse("application/json"),
                            "{\n" +
                                    "  \"code\": \"0\",\n" +
                                    "  \"message\": \"文件上传成功\",\n" +
                                    "  \"res\":{}\n" +
                                    "}"))
                    .request(chain.request())
                            .protocol(response.protocol())
                    .build();
        } else if (response.code() == 200 && TextUtils.equals(type, "xml-value")) {
            //去掉xml标签的命名空间前缀
            ResponseBody mResponseBody = response.body();
            // With a null body this branch falls through, and the response is returned unchanged.
            if (mResponseBody != null) {
                InputStream inputStream = mResponseBody.byteStream();
                String xmlString = "";

                try {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[2048];
                    int length;
                    // The whole body is buffered in memory in 2 KB chunks and decoded as UTF-8,
                    // because the body stream can be read only once.
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                    String xmlFileContent = outputStream.toString("UTF-8");
                    outputStream.close();

                    Logger.e("ResponseInterceptor 原始xml=" + xmlFileContent);
                    // Plain text replacement: <scan:Status> becomes <scanStatus> and </pwg:Job>
                    // becomes </pwgJob>, while other prefixes and attributes are left alone.
                    xmlString = xmlFileContent.replace("<scan:", "<scan").replace("</scan:", "</scan").replace("<pwg:", "<pwg").replace("</pwg:", "</pwg");
                    Logger.e("ResponseInterceptor 替换后的xml=" + xmlString);
                } catch (IOException e) {
                    return response;
                }

                // Keeps the original headers while swapping in the rewritten body.
                return new Response.Builder()
                        .code(200)
                        .message("OK")
                        .headers(response.headers()) // 继承原响应对象头信息
                        .body(ResponseBody.create(MediaType.parse("application/xml"), xmlString)) // 重建一个ResponseBody
                        .request(chain.request())
                                .protocol(response.protocol())
                        .build();
            }
        } else if (response.code() == 204) {
            //无返回数据
            return new Response.Builder().code(200)
                    .message("ok")
                    .addHeader("Content-Type", "application/json")
                    .body(ResponseBody.create(MediaType.parse("application/json"),
                            "{\n" +
                                    "  \"code\": \"0\",\n" +
                                    "  \"message\": \"文件上传成功\",\n" +
                                    "  \"res\":{}\n" +
                                    "}"))
                    .request(chain.request())
                    .protocol(response.protocol())
                    .build();
        } else if (response.body() == null) {
                    // Reached for any non-204 response without a body, including non-200 ones that
                    // matched no earlier case.
                    return new Response.Builder().code(200)
                            .message("ok")
                            .addHeader("Content-Type", "application/json")
                            .body(ResponseBody.create(MediaType.parse("application/json"),
                                    "{\n" +
                                            "  \"code\": \"10000\",\n" +
                                            "  \"message\": \"没有响应体\",\n" +
                                            "  \"res\":{}\n" +
                                            "}"))
                            .request(chain.request())
                            .protocol(response.protocol())
                            .build();
        }


        // Covers a 200 with a body but no matching marker, and every non-200, non-204 response
        // that has a body.
        return response;
    }
}
