/*
 * Decides, for each upstream error, whether to resubscribe after a 2-second timer or to pass the
 * error on. A ServerDataException with code 1009 fails at once. Other errors keep retrying until
 * 60 seconds have passed since the first error. The start time stays in the instance and is never
 * reset, so one instance serves one retry window.
 */
package com.pelmebex.base.work

import com.pelmebex.network.errorhandler.ExceptionHandler
import io.reactivex.functions.Function
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import log.Logger

class RetryConvertResult : Function<Observable<Throwable>, Observable<*>> {

    //开始重试时间
    private var retryTime: Long = 0

    //最大重试时间
    private val maxRetriesTime = (60 * 1000.toLong())

    override fun apply(throwableObservable: Observable<Throwable>): Observable<*> {
        //flatMap()输入是一个异常错误；
        //错误码1009时不再重试，直接返回错误
        return throwableObservable.flatMap { throwable: Throwable ->
            if (throwable is ExceptionHandler.ServerDataException) {
                if (throwable.errorCode == 1009) {
                    return@flatMap Observable.error<Any>(throwable)
                }
            }
            //其它时候，每2秒重试一次，直到超过最大重试时间
            if (retryTime == 0L) {
                retryTime = System.currentTimeMillis()
            }

            Logger.e("RetryConvertResult 时间差 " + (System.currentTimeMillis() - retryTime))
            // For example, with the first error at 0 s, an error at 58 s is retried and one at 61
            // s is emitted.
            if (System.currentTimeMillis() - retryTime < maxRetriesTime) {
                return@flatMap Observable.timer(2000, TimeUnit.MILLISECONDS)
            } else {
                return@flatMap Observable.error<Any>(throwable)
            }
        }

    }


}
