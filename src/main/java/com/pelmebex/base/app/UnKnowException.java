/*
 * Checked exception that carries a message and, optionally, its underlying cause.
 */
package com.pelmebex.base.app;

public class UnKnowException extends Exception {
    public UnKnowException(String msg) {
        super(msg);
    }

    public UnKnowException(String msg,Throwable e) {
        super(msg,e);
    }
}
