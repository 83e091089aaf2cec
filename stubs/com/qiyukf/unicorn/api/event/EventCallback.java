/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn.api.event): how an app-side event handler
 * answers the SDK: go on with the entry, or stop the event.
 */
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {

    void onProcessEventSuccess(T entry);

    void onInterceptEvent();
}
