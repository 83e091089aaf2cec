package com.pelmebex.base.work

import io.reactivex.functions.Function
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

/**
 * Flowable form of the same rule: each error waits delay ms and retries until maxTimes retries are
 * used up, then the error passes through. The counter is kept per instance and never reset.
 */
class RetryWithTimesFlow(private val maxTimes: Int, private val delay: Long) : Function<Flowable<Throwable>, Publisher<*>> {

    private var currentRetryTimes = 0

    override fun apply(t: Flowable<Throwable>): Publisher<*> {
        return t.flatMap {
            return@flatMap if (currentRetryTimes >= maxTimes) {
                Flowable.error(it)
            } else {

                currentRetryTimes++
                Flowable.timer(delay, TimeUnit.MILLISECONDS)
            }
        }
    }
}
