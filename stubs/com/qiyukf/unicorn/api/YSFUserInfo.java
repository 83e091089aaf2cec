/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): the user handed to the SDK, its id
 * and its data items as a JSON array of {key, value, hidden, index, label, href}.
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

    public String userId;
    public String data;
}
