/*
 * Turns the outcome of a network call into one uniform result for repository subclasses. Each
 * request wrapper runs a suspend block that returns a BaseResponse and treats the call as a
 * success only when both code and ret are 0. Otherwise it takes the nonzero one of code and ret as
 * the error code and joins msg and message into the error text. The wrappers differ in how a
 * failure reaches the caller: request(tag) returns a BaseResponse that carries the error,
 * requestRest wraps the result in KFBResponse.REST or ERROR, and the deprecated variants throw
 * ServerDataException. handleException maps a thrown exception to a ResponseThrowable with a
 * numeric code and a user-facing message.
 */
package com.pelmebex.base.base

import android.app.Application
import android.net.ParseException
import android.text.TextUtils
import com.google.gson.JsonParseException
import com.pelmebex.base.app.UnKnowException
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.vm.CommonDownloadVm
import com.pelmebex.base.work.AppLogTask
import com.pelmebex.network.bean.BaseResponse
import com.pelmebex.network.errorhandler.ExceptionHandler
import com.pelmebex.network.errorhandler.ExceptionHandler.NetDisconnectException
import com.pelmebex.network.errorhandler.ExceptionHandler.ResponseThrowable
import com.pelmebex.network.errorhandler.ExceptionHandler.ServerDataException
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger
import oj.BaseApiClient as KApiClient
import okhttp3.ResponseBody
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import app.net.DeviceUtils
import retrofit2.HttpException
import text.StringUtils

open class BaseRepository(val application: Application) {

    /**
     * Looks up the string resource through the Application passed to the constructor.
     */
    fun getString2(id: Int): String = application.getString(id)

    /**
     * Picks a branch by the exception's runtime type, and the first branch that matches wins. For
     * example, an HttpException with status 503 while the device is online gives a
     * ResponseThrowable whose errorCode is 503 and whose message is the "server busy" text. Every
     * call logs the failure and prints the stack trace.
     */
    fun handleException(e: Throwable): ResponseThrowable {
        Logger.e("ExceptionHandler" + " 网络请求出现了异常,需要处理")
        e.printStackTrace()
        var ex: ResponseThrowable
        when (e) {
            is HttpException -> {
                // Connectivity is checked before the status code, so an HTTP failure while offline
                // always returns early with code 1008, whatever the status.
                if (DeviceUtils.isNetworkConnected().not()) {
                    val throwable = NetDisconnectException("网络已断开，请连接网络")
                    ex =
                        ResponseThrowable(throwable, 1008)
                    ex.errorMessage = "网络已断开，请连接网络"
                    return ex
                }

                ex = ResponseThrowable(e, 1003)
                // The code 1003 passed to the constructor is replaced by the HTTP status right
                // away, so callers see for example 404 rather than 1003.
                ex.errorCode = e.code()
                val code = e.code()

                val errorMsg = "网络错误，请稍后再试"

                // Only 500, 502, 503, 504 and 408 get their own message. Any other status, such as
                // 404, gets the generic errorMsg.
                when (code) {
                    500 -> {
                        ex.errorMessage = "服务器内部错误，请稍后再试"
                    }
                    504 -> {
                        ex.errorMessage = "网关超时，请稍后再试"
                    }
                    503 -> {
                        ex.errorMessage = "服务器繁忙，请稍后再试"
                    }
                    502 -> {
                        ex.errorMessage = "网关不可用，请稍后再试"
                    }
                    408 -> {
                        ex.errorMessage = "请求超时，请稍后再试"
                    }
                    else -> {
                        ex.errorMessage = errorMsg
                    }
                }

            }

            is ServerDataException -> {
                // 获取到服务器返回的具体信息，展示给用户
                ex = ResponseThrowable(e, e.errorCode)
                // ServerDataException keeps its own errorCode, for example the response.code that
                // the deprecated request variants throw with.
                ex.errorMessage = e.message
            }

            is NetDisconnectException -> {
                ex = ResponseThrowable(e, 1008)
                ex.errorMessage = e.message
            }

            is JsonParseException, is JSONException, is ParseException -> {
                ex = ResponseThrowable(e, 1001)
                ex.errorMessage = "数据解析错误"
            }

            is ConnectException -> {
                ex = ResponseThrowable(e, 1002)
                ex.errorMessage = "网络未连接或连接超时，请稍后再试"
            }

            is SSLHandshakeException -> {
                ex = ResponseThrowable(e, 1005)
                ex.errorMessage = "证书验证失败"
            }

            is ConnectTimeoutException -> {
                // ConnectTimeoutException and SocketTimeoutException both map to code 1006 with
                // the same message.
                ex = ResponseThrowable(e, 1006)
                ex.errorMessage = "网络连接超时"
            }

            is SocketTimeoutException -> {
                ex = ResponseThrowable(e, 1006)
                ex.errorMessage = "网络连接超时"
            }

            is UnknownHostException, is UnknownServiceException -> {
                ex = ResponseThrowable(e, 1007)
                // A host lookup can also fail while offline, so the current connectivity decides
                // which message is shown under code 1007.
                if (DeviceUtils.isNetworkConnected().not()) {
                    ex.errorMessage = "网络已断开，请连接网络"
                } else ex.errorMessage = "域名解析失败"
            }

            else -> {
                ex = ResponseThrowable(e, 1000)
                // The order of these checks matters. Any non-empty exception message wins, so a
                // CancellationException that has a message keeps code 1000 and that message. Only
                // a cancellation with no message gets code 1111 and an empty message.
                if (StringUtils.isNotEmpty(e.message)) {
                    ex.errorMessage = e.message
                } else if (e is CancellationException) {
                    ex.errorCode = 1111
                    ex.errorMessage = ""

                } else if (DeviceUtils.isNetworkConnected().not()) {
                    ex.errorMessage = "网络已断开，请连接网络"
                } else ex.errorMessage = "出现了未知错误"

            }
        }
        return ex
    }

    suspend fun realDownloadFile(body: ResponseBody, file: File) {
        // Writing to the file runs on the IO dispatcher, and this function suspends until
        // writeToFile returns.
        withContext(Dispatchers.IO) {
            CommonDownloadVm.writeToFile(body, file)

        }
    }

    /**
     * Because the function is inline and the block is crossinline, the block runs in the caller's
     * coroutine. An exception thrown by the block is turned into a failure BaseResponse through
     * ExceptionHandler.toResponseThrowable rather than handleException.
     */
    suspend inline fun <T> request(
        tag: String,
        crossinline block: suspend () -> BaseResponse<T?>
    ): BaseResponse<T?> {
        val response: BaseResponse<T?>

        try {
            response = block()
        } catch (e: Exception) {
            val exception = ExceptionHandler.toResponseThrowable(e)
            val defFailureData = BaseResponse<T?>().apply {
                this.setCode(exception.errorCode)
                this.setMsg(exception.errorMessage)
            }

            return defFailureData
        }

        Logger.e("BaseRepository request "+" ->《 $tag 》-> $response")
        // A success needs both fields to be zero. A response with code 0 and ret 3 is a failure.
        if (response.code == 0 && response.ret == 0) {
            return response
        } else {
            // code takes precedence over ret. With code 0 and ret 401, c is 401. With code 5 and
            // ret 7, c is 5.
            val c = if (response.code != 0) {
                response.code
            } else {
                response.ret
            }
            // An empty or null part becomes "", so msg "bad" with a null message gives "bad".
            val err = if (TextUtils.isEmpty(response.msg)) {
                ""
            } else {
                response.msg
            }

            val msg = if (TextUtils.isEmpty(response.message)) {
                ""
            } else {
                response.message
            }

            // The session is invalidated, but the failure response is still built and returned.
            if (c == KApiClient.getRequestInfo().invalidTokenCode()) {
                KApiClient.getRequestInfo().invalidSession()
            }

            val fail = BaseResponse<T?>().apply {
                this.setCode(c)
                this.setMsg(err + msg)
                // The payload is copied from data, or from res when data is null, so the caller
                // can still read it on failure.
                this.setData(response.data ?: response.res)
            }

            return fail
        }
    }

    @Deprecated("use requestRest() instead")
    suspend inline fun <T> request(
        crossinline block: suspend () -> BaseResponse<T?>
    ): BaseResponse<T?> {
        // Exceptions thrown by the block propagate unchanged. A failure throws a
        // ServerDataException with response.code only, so code 0 with ret 7 throws with code 0.
        val response = block()
        Logger.e("BaseRepository request $response")
        if (response.code == 0 && response.ret == 0) {
            return response
        } else {
            val err = if (TextUtils.isEmpty(response.msg)) {
                ""
            } else {
                response.msg
            }

            val msg = if (TextUtils.isEmpty(response.message)) {
                ""
            } else {
                response.message
            }
            throw ServerDataException(err + msg, response.code)
        }
    }

    suspend inline fun requestDirect(
        tag: String,
        crossinline block: suspend () -> ResponseBody
    ): ResponseBody? {
        // Returns null when the block throws any Exception. The exception is only logged, so null
        // is the caller's only sign of failure.
        val response: ResponseBody?

        try {
            response = block()
            Logger.e("BaseRepository request "+" ->《 $tag 》-> $response")
            return response
        } catch (e: Exception) {
            Logger.e("BaseRepository request "+" ->《 $tag 》-> exception=${e.message}")
        }

        return null
    }

    /**
     * 这里的模式是，错误不抛出，而是以 KFBResponse.ERROR 返回给调用方
     */
    suspend inline fun <T> requestRest(
        tag: String,
        crossinline block: suspend () -> BaseResponse<T?>
    ): KFBResponse<T> {
        val response: BaseResponse<T?>

        try {
            response = block()
        } catch (e: Exception) {
            // The exception is pushed to the event log and then classified by handleException
            // before it becomes an ERROR.
            AppLogTask.get()
                .pushEventLog(
                    "BaseRepository",
                    "requestRest $tag, error=${e.message}, exception=$e"
                )
            val ex = handleException(e)
            return KFBResponse.ERROR(ex.errorMessage, ex.errorCode)
        }

        Logger.e("BaseRepository requestRest "+" ->《 $tag 》-> $response")

        return if (response.code == 0 && response.ret == 0) {
            // The success payload is data, or res when data is null, and it can still be null.
            KFBResponse.REST(response.data ?: response.res)
        } else {
            AppLogTask.get()
                .pushEventLog("BaseRepository", "requestRest tag=$tag, response=$response")

            val c = if (response.code != 0) {
                response.code
            } else {
                response.ret
            }

            // An invalid-token code returns ERROR with a null message right away, without building
            // the error text.
            if (c == KApiClient.getRequestInfo().invalidTokenCode()) {
                KApiClient.getRequestInfo().invalidSession()
                return KFBResponse.ERROR(null, c)
            }
            val err = if (TextUtils.isEmpty(response.msg)) {
                ""
            } else {
                response.msg
            }

            val msg = if (TextUtils.isEmpty(response.message)) {
                ""
            } else {
                response.message
            }
            KFBResponse.ERROR(err + msg, c)
        }
    }

    /**
     * [requestRest] for an API that declares its payload non-null (BaseResponse<T>): errors come
     * back as KFBResponse.ERROR, never thrown.
     */
    suspend inline fun <T> requestRest2(
        tag: String,
        crossinline block: suspend () -> BaseResponse<T>
    ): KFBResponse<T> {
        // Generic types are erased at runtime, so this cast performs no check on the payload.
        @Suppress("UNCHECKED_CAST")
        return requestRest(tag) { block() as BaseResponse<T?> }
    }

    /** Same as [requestRest2]. */
    suspend inline fun <T> safeRequest2(
        tag: String,
        crossinline block: suspend () -> BaseResponse<T>
    ): KFBResponse<T> = requestRest2(tag, block)

    /**
     * [request] for an API that declares its payload non-null: a failure or exception comes back
     * as a BaseResponse carrying the error code and message.
     */
    suspend inline fun <T> requestWithTag(
        tag: String,
        crossinline block: suspend () -> BaseResponse<T>
    ): BaseResponse<T> {
        // Widens to T? for request and narrows back. Both casts are unchecked because of erasure.
        @Suppress("UNCHECKED_CAST")
        return request(tag) { block() as BaseResponse<T?> } as BaseResponse<T>
    }

    @Deprecated("use requestRest() instead")
    suspend inline fun <T> requestWithErrorCodes(
        tag: String,
        noErrorCodeList: MutableList<Int>,
        crossinline block: suspend () -> BaseResponse<T?>
    ): BaseResponse<T?> {
        val response = block()
        Logger.e("BaseRepository request "+" ->《 $tag 》-> $response")
        // An error is thrown only when the response is a failure and neither code nor ret is in
        // noErrorCodeList. For example, code 0 and ret 20 with list [20] returns the response as
        // it is.
        if ((response.code != 0 || response.ret != 0)
            && !noErrorCodeList.contains(response.code) && !noErrorCodeList.contains(response.ret)
        ) {
            val err = if (TextUtils.isEmpty(response.msg)) {
                ""
            } else {
                response.msg
            }

            val msg = if (TextUtils.isEmpty(response.message)) {
                ""
            } else {
                response.message
            }
            throw ServerDataException(err + msg, response.code)
        }

        return response
    }


    fun throwUnknownException(msg: String) {
        // Always throws, so this function never returns normally.
        throw UnKnowException(msg)
    }
}
