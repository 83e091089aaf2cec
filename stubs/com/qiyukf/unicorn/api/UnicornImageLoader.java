/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): the image loader the app may hand to
 * the SDK (none is needed by the stand-in).
 */
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}
