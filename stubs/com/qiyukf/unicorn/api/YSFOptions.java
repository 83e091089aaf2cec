/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): the SDK's options; here only the
 * app-side event handlers.
 */
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.event.SDKEvents;

public class YSFOptions {

    public SDKEvents sdkEvents;
}
