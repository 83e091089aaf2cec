/*
 * Uploads a local file to object storage and reports the resulting public address. The path's
 * extension is used to request an upload token from vm's repository, and the token fields become
 * the multipart form text parts. The file is then uploaded, with one retry. onResult receives
 * either the address built from the token's cdn and key, or null plus a toast when the token or
 * upload fails.
 */
package com.ixrirel.model.model.details

import com.ixrirel.model.model.R
import com.pelmebex.base.bean.OssTokenResponse
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.network.util.RequestUtil
import java.io.File
import okhttp3.RequestBody
import app.util.getStringRes

/**
 * 导入本地模型
 *
 */
internal suspend fun importLocalModelLambda(
    path: String,
    vm: ModelDetailsVm,
    onResult: (String?) -> Unit,
    onProgress: ((Int) -> Unit)? = null,
) {
    val file = File(path)
    // Everything after the last dot of the file name becomes the type, so "/x.y/m.stl" gives "stl",
    // and a name with no dot gives the whole name.
    val type = file.name.substring(file.name.lastIndexOf(".") + 1)
    val repository = vm.getRepository()
    // The run block reports null and shows a toast, then returns from the whole function, so
    // nothing after it runs without a token.
    val tokenRsp: OssTokenResponse = repository.getOssTokenRest(type)
        ?: run {
            onResult(null)
            ToastHelper.getHelper()
                .showText(getStringRes(R.string.model_failed_oss_token))
            return
        }
    // The text parts carry the token's key, policy, signature and access id, alongside a fixed
    // success_action_status of "200".
    val uploadPartMap = HashMap<String, RequestBody>(16)
    uploadPartMap["key"] = RequestUtil.convertTextRequestBody(tokenRsp.key)
    uploadPartMap["policy"] = RequestUtil.convertTextRequestBody(tokenRsp.policy)
    uploadPartMap["signature"] = RequestUtil.convertTextRequestBody(tokenRsp.signature)
    uploadPartMap["AccessKeyId"] = RequestUtil.convertTextRequestBody(tokenRsp.accessid)
    uploadPartMap["success_action_status"] = RequestUtil.convertTextRequestBody("200")
    // Without a progress callback a plain multipart body is used; otherwise vm builds a part that
    // reports progress to onProgress.
    val body = if (onProgress == null) {
        RequestUtil.file2MultipartBody(file)
    } else {
        vm.createUploadPart(file, onProgress)
    }
    var upload = repository.uploadFile(tokenRsp.host ?: "", uploadPartMap, body!!)
    // A failed upload is tried once more with the same fields and body, and only a second failure
    // ends in null.
    if (!upload) {
        upload = repository.uploadFile(tokenRsp.host ?: "", uploadPartMap, body!!)
    }
    if (!upload) {
        onResult(null)
        ToastHelper.getHelper()
            .showText(getStringRes(R.string.model_failed_upload_file))
        return
    }
    val cdn = tokenRsp.cdn
    // One trailing slash is cut off the cdn before "/key" is appended, so cdn "c/" or "c" with key
    // "k" both give "c/k".
    val ossUrl = if (!cdn.isNullOrEmpty() && cdn.endsWith("/")) {
        cdn.substring(0, cdn.length - 1)
    } else {
        tokenRsp.cdn
    } + "/${tokenRsp.key}"
    onResult(ossUrl)
}
