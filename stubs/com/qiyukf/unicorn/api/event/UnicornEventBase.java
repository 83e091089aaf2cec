/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn.api.event): an app-side handler of one kind
 * of SDK event (here the permission request), given the event's entry and the callback to answer.
 */
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {

    void onEvent(T entry, Context context, EventCallback<T> callback);
}
