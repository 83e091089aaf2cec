/*
 * Flowable error mapper that replaces any upstream throwable with a Flowable failing with
 * handleException's ResponseThrowable, shaped for onErrorResumeNext.
 */
package com.pelmebex.network.errorhandler;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class ObservableErrorFunction<T> implements Function<Throwable, Publisher<T>> {
    @Override
    public Publisher<T> apply(Throwable throwable) throws Exception {
        return Flowable.error(ExceptionHandler.handleException(throwable));
    }
}
