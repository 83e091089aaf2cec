/*
 * Seven enum constants act as fixed, unique keys for configuration values.
 */
package com.pelmebex.support.config;

public enum ConfigKeys {
    CONFIG_READY,
    APPLICATION_CONTEXT,
    CONNECT_TIMEOUT,
    STREAM_TIMEOUT,
    CACHE_PATH,
    CACHE_SIZE,
    APP_IMAGELOAD;
}
