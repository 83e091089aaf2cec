/*
 * Stand-in for the ixuea downloader (com.ixuea.android.downloader.exception): why a download failed,
 * handed to DownloadListener.onDownloadFailed.
 */
package com.ixuea.android.downloader.exception;

public class DownloadException extends Exception {

    /** The task has no URL. */
    public static final int EXCEPTION_URL_NULL = 0;
    /** The task has no file path, or its folder cannot be made. */
    public static final int EXCEPTION_PATH_NULL = 1;
    /** The server answered with an error status. */
    public static final int EXCEPTION_SERVER_ERROR = 2;
    /** Reading from the network or writing the file failed. */
    public static final int EXCEPTION_IO_EXCEPTION = 3;

    private final int code;

    public DownloadException(int code, String message) {
        super(message);
        this.code = code;
    }

    public DownloadException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
