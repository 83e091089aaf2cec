/*
 * Loads the native library "print" on class init and exposes one native method.
 */
package com.pelmebex.network.util;

public class PrintUtil {

    static {
        System.loadLibrary("print");
    }

    public static native String print(int type, String p1, String p2, String p3, String p4);
}
