/*
 * Classifies failures from network calls: turns a throwable into a display message and tests its
 * wrapped cause for a connection failure or for specific server error codes. Every check except
 * the message conversion looks only at getCause(), so callers must pass the wrapper whose cause is
 * the original exception. The token, auth and merge codes come from BaseApiClient.getRequestInfo()
 * on each call, while the update code is a fixed literal.
 */
package com.pelmebex.network.util;

import com.apollographql.apollo3.exception.ApolloNetworkException;
import com.pelmebex.network.errorhandler.ExceptionHandler;

import java.net.ConnectException;

import oj.BaseApiClient;

public class ErrorUtil {

    /**
     * Uses the errorMessage field carried by ResponseThrowable; any other type falls back to
     * getMessage(), which may be null.
     */
    public static String convertExceptionMessage(Throwable throwable) {
        if (throwable instanceof ExceptionHandler.ResponseThrowable) {
            return ((ExceptionHandler.ResponseThrowable) throwable).errorMessage;
        } else {
            return throwable.getMessage();
        }
    }

    public static boolean isConnectError(Throwable throwable) {
        // A null cause fails every instanceof test, so an exception with no cause yields false
        // here and in the checks below.
        Throwable cause = throwable.getCause();
        if (cause instanceof ConnectException) {
            return true;
        }
        if (cause instanceof ApolloNetworkException) {
            return true;
        }
        return false;
    }

    public static boolean isTokenInvalid(Throwable throwable) {
        Throwable cause = throwable.getCause();
        if (cause instanceof ExceptionHandler.ServerDataException) {
            ExceptionHandler.ServerDataException exception = (ExceptionHandler.ServerDataException) cause;
            // Both codes are fetched again on every call, so a change in request info applies to
            // the next check.
            return exception.errorCode == BaseApiClient.getRequestInfo().invalidTokenCode() || exception.errorCode == BaseApiClient.getRequestInfo().invalidAuthCode();
        }
        return false;
    }

    public static boolean isUpdateError(Throwable throwable) {
        Throwable cause = throwable.getCause();
        if (cause instanceof ExceptionHandler.ServerDataException) {
            ExceptionHandler.ServerDataException exception = (ExceptionHandler.ServerDataException) cause;
            // Matches only the literal code 30001 on a ServerDataException cause.
            if (exception.errorCode == 30001) {
                return true;
            }
        }
        return false;
    }

    public static boolean needMergeAccount(Throwable throwable) {
        Throwable cause = throwable.getCause();
        if (cause instanceof ExceptionHandler.ServerDataException) {
            ExceptionHandler.ServerDataException exception = (ExceptionHandler.ServerDataException) cause;
            if (exception.errorCode == BaseApiClient.getRequestInfo().mergeAccountCode()) {
                return true;
            }
        }
        return false;
    }
}
