/*
 * Builds OkHttp request bodies and multipart file parts, and holds paired header key and value
 * constants that tag requests. Strings become bodies with fixed media types. File lists are
 * filtered to existing files, and each file becomes a form part named "file" with a URI-encoded
 * filename.
 */
package com.pelmebex.network.util;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestUtil {

    public static final String LOGIN_HEAD_KEY = "login-key";
    public static final String LOGIN_HEAD_VALUE = "login-value";

    public static final String SEND_CODE_HEAD_KEY = "send-code-key";
    public static final String SEND_CODE_HEAD_VALUE = "send-code-value";

    public static final String UPLOAD_FILE_HEAD_KEY = "upload-key";
    public static final String UPLOAD_FILE_HEAD_VALUE = "upload-value";

    public static final String DOWNLOAD_FILE_HEAD_KEY = "download-key";
    public static final String DOWNLOAD_FILE_HEAD_VALUE = "download-value";

    public static final String XML_RESPONSE_REPLACE_HEAD_KEY = "xml-key";
    public static final String XML_RESPONSE_REPLACE_HEAD_VALUE = "xml-value";

    public static final String API_SIGNATURE_KEY = "mango";
    public static final String API_SIGNATURE_VALUE = "1";

    //app 默认
    public static final int APP_DEFAULT = 0;

    //3d 应用
    public static final int APP_3D = 1;

    @NonNull
    public static RequestBody convertJsonRequestBody(@NonNull String dataKey) {
        // The JSON string is sent as given with a UTF-8 charset; nothing is serialized here.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataKey);
    }

    @NonNull
    public static RequestBody convertTextRequestBody(@NonNull String data) {
        return RequestBody.create(MediaType.parse("text/plain"), data);
    }

    @NonNull
    public static List<MultipartBody.Part> file2MultipartBody(@NonNull List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            // Missing files are skipped without notice, so the result can be shorter than the
            // input or empty; the remaining files keep their order.
            if (file.exists()) {
                parts.add(file2MultipartBody(file));
            }
        }
        return parts;
    }

    @NonNull
    public static List<MultipartBody.Part> pic2MultipartBody(@NonNull List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            if (file.exists()) {
                parts.add(pic2MultipartBody(file));
            }
        }
        return parts;
    }

    @NonNull
    public static MultipartBody.Part file2MultipartBody(@NonNull File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/*"), file);
        // Uri.encode percent-escapes the name, e.g. "a b.txt" becomes "a%20b.txt".
        return MultipartBody.Part.createFormData("file", Uri.encode(file.getName()), fileBody);
    }

    public static MultipartBody.Part pic2MultipartBody(@NonNull File file) {
        // Only a lowercase ".png" suffix gives image/png; any other name, e.g. "photo.PNG" or
        // "x.gif", is sent as image/jpeg.
        RequestBody fileBody = RequestBody.create(MediaType.parse(file.getName().endsWith(".png") ? "image/png" : "image/jpeg"), file);
        return MultipartBody.Part.createFormData("file", Uri.encode(file.getName()), fileBody);
    }
}
