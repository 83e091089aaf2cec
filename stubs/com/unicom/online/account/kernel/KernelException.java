/*
 * Stand-in for the Unicom account SDK (com.unicom.online.account.kernel): the unchecked exception
 * that carries an ErrorCode (and the cause, where there is one).
 */
package com.unicom.online.account.kernel;

public class KernelException extends RuntimeException {

    private final ErrorCode errorCode;

    public KernelException(ErrorCode errorCode) {
        super(errorCode.name() + ": " + errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public KernelException(ErrorCode errorCode, Throwable cause) {
        super(errorCode.name() + ": " + errorCode.getMessage(), cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
