/*
 * Generic envelope for a server reply, with alternative status, message and payload fields so one
 * type can hold differently shaped replies. Status can be read from code, ret or success, and text
 * from message or msg.
 */
package com.pelmebex.network.bean;

/**
 * 描述: 定义默认response 标准
 */
public class BaseResponse<T> {
    private int code;
    private int ret;
    private boolean success;
    private String message;
    private String msg;
    private T data;
    private T res;
    private T info;

    public BaseResponse() {
    }

    public int getCode() {
        return this.code;
    }

    public int getRet() {
        return this.ret;
    }

    public T getData() {
        // When info is non-null it wins, so a reply carrying both info and data returns info;
        // getRes applies the same preference over res.
        return null != this.info ? this.info : this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Only code is checked, so a reply with success true but code 1 is not ok, and ret is ignored.
     */
    public boolean isOk() {
        return this.code == 0;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getRes() {
        return null != this.info ? this.info : this.res;
    }

    public void setRes(T res) {
        this.res = res;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + this.code + ", ret=" + this.ret + ", success=" + this.success + ", message='" + this.message + '\'' + ", msg='" + this.msg + '\'' + ", data=" + this.data + ", res=" + this.res + ", info=" + this.info + '}';
    }
}
