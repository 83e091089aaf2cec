/*
 * Holds paired constants for the two school terms, each a key string with its Chinese display
 * label, reachable statically or through INSTANCE.
 */
package com.pelmebex.base.config;

import androidx.annotation.NonNull;

/**
 * 学期配置
 */
public final class TermConfig {

    public static final TermConfig INSTANCE = new TermConfig();

    private TermConfig() {}

    @NonNull
    public static final String LAST_KEY = "LAST";
    @NonNull
    public static final String LAST_TERM_LABEL = "上学期";

    @NonNull
    public static final String NEXT_KEY = "NEXT";
    @NonNull
    public static final String NEXT_TERM_LABEL = "下学期";
}
