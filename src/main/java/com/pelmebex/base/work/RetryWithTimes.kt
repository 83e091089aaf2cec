/*
 * Resubscribes after delay ms, up to maxTimes times, then emits the error. The count lives in the
 * instance and is never reset. For example, with maxTimes 3 the fourth error ends the stream.
 */
package com.pelmebex.base.work

import io.reactivex.functions.Function
import io.reactivex.ObservableSource
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class RetryWithTimes(private val maxTimes: Int, private val delay: Long) : Function<Observable<Throwable>, ObservableSource<*>> {

    private var currentRetryTimes = 0

    override fun apply(t: Observable<Throwable>): ObservableSource<*> {
        return t.flatMap {
            return@flatMap if (currentRetryTimes >= maxTimes) {
                Observable.error(it)
            } else {

                currentRetryTimes++
                Observable.timer(delay, TimeUnit.MILLISECONDS)
            }
        }
    }
}
