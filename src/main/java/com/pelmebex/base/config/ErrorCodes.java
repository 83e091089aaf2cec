/*
 * Holds integer constants whose values equal the numbers in their names, plus one shared instance;
 * nothing in the class reads or compares them.
 */
package com.pelmebex.base.config;

import androidx.annotation.NonNull;

/**
 * 错误码
 */
public final class ErrorCodes {

    public static final int code1111 = 1111;
    public static final int code4009 = 4009;
    public static final int code10334 = 10334;
    public static final int code30004 = 30004;
    public static final int code50000 = 50000;
    public static final int code10333 = 10333;
    public static final int code10330 = 10330;

    @NonNull
    public static final ErrorCodes instance = new ErrorCodes();
}
