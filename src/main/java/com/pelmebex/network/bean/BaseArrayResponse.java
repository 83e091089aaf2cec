/*
 * Holds a server reply whose data field is a list, along with a numeric code and two message
 * fields, msg and message. Callers test isOk(), which is true only when code is 0. Because code
 * defaults to 0, a freshly constructed instance also reports ok.
 */
package com.pelmebex.network.bean;

import java.util.List;

/**
 * 描述: response whose payload is a list. Success means code equals zero.
 */
public class BaseArrayResponse<T> {
    private int code;
    private String msg;
    private String message;
    /**
     * Null until set. getData returns this list as it is, so callers must handle a null value.
     */
    private List<T> data;

    public BaseArrayResponse() {
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getData() {
        return this.data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public boolean isOk() {
        return this.code == 0;
    }

    @Override
    public String toString() {
        return "BaseArrayResponse{code=" + this.code + ", msg='" + this.msg + '\'' + ", message='" + this.message + '\'' + ", data=" + this.data + '}';
    }
}
