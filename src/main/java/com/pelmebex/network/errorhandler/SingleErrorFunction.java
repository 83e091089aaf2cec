package com.pelmebex.network.errorhandler;

import io.reactivex.functions.Function;
import io.reactivex.z_2;

/**
 * Single-style counterpart of ObservableErrorFunction; the error is always a ResponseThrowable.
 */
public class SingleErrorFunction<T> implements Function<Throwable, z_2<T>> {
    @Override
    public z_2<T> apply(Throwable throwable) throws Exception {
        return z_2.error(ExceptionHandler.handleException(throwable));
    }
}
