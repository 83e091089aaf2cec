/*
 * Handles coroutine failures. It prints and logs the throwable, then turns it into a response
 * error. When that error marks an invalid token and request info exists, it ends the session. It
 * then posts the callback with the tag and a converted message.
 */
package com.pelmebex.base.base

import oj.BaseApiClient
import com.pelmebex.network.bean.ICommonRequestInfo
import com.pelmebex.network.errorhandler.ExceptionHandler
import com.pelmebex.network.util.ErrorUtil
import com.pelmebex.network.util.LogWriteUtil
import handler.AppHandler as MainHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(
    var errTag: String = "default",
    var block: (CoroutineContext, Throwable, String, String) -> Unit
) : CoroutineExceptionHandler {

    /**
     * Returning the CoroutineExceptionHandler key lets the coroutine context find this handler as
     * its exception handler.
     */
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        var resultError = exception
        LogWriteUtil.writeError("errCode", resultError)
        val responseThrowable = ExceptionHandler.toResponseThrowable(resultError)
        val info: ICommonRequestInfo? = BaseApiClient.getRequestInfo()
        if (ErrorUtil.isTokenInvalid(responseThrowable) && info != null) {
            info.invalidSession()
        }
        // The callback runs later through the posted handler, not inside the failing coroutine,
        // and gets the original exception rather than the converted one.
        MainHandler.getHandler().post {
            block(
                context,
                exception,
                errTag,
                ErrorUtil.convertExceptionMessage(responseThrowable)
            )
        }
    }
}
