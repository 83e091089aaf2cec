/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn.api.event): the app-side event handlers
 * set in the SDK's options.
 */
package com.qiyukf.unicorn.api.event;

public class SDKEvents {

    public EventProcessFactory eventProcessFactory;
}
