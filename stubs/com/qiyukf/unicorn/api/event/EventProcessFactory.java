/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn.api.event): gives the app's handler for an
 * SDK event type (null: the SDK's own handling).
 */
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {

    UnicornEventBase eventOf(int eventType);
}
