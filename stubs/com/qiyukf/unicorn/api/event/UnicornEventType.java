/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn.api.event): the SDK event type codes the
 * app handles.
 */
package com.qiyukf.unicorn.api.event;

public final class UnicornEventType {

    /** The SDK asks for Android permissions (entry: RequestPermissionEventEntry). */
    public static final int REQUEST_PERMISSION = 5;

    private UnicornEventType() {
    }
}
