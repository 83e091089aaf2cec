/*
 * Stand-in for the Unicom account SDK (com.unicom.online.account.kernel): the error codes that the
 * app's SM4 cipher raises, each with what went wrong.
 */
package com.unicom.online.account.kernel;

public enum ErrorCode {
    E10204("encryption failed"),
    E10205("decryption failed"),
    E10400("data is null"),
    E10408("data to encrypt is empty"),
    E10409("data to decrypt is empty or not a whole number of blocks"),
    E10410("key is not 16 bytes"),
    E10411("iv is missing or not 16 bytes");

    private final String message;

    ErrorCode(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
