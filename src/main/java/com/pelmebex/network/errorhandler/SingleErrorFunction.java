/*
 * Single counterpart of ObservableErrorFunction that fails with handleException's
 * ResponseThrowable instead of the raw throwable.
 */
package com.pelmebex.network.errorhandler;

import io.reactivex.functions.Function;
import io.reactivex.Single;

public class SingleErrorFunction<T> implements Function<Throwable, Single<T>> {
    @Override
    public Single<T> apply(Throwable throwable) throws Exception {
        return Single.error(ExceptionHandler.handleException(throwable));
    }
}
