/*
 * HTTP verbs; LoggingInterceptor matches GET against the request's method string.
 */
package com.pelmebex.network.common;

public enum HttpMethod {
    GET,
    POST,
    DELETE;

    HttpMethod() {
    }
}
