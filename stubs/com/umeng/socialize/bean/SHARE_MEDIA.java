/*
 * Stand-in for Umeng share (com.umeng.socialize.bean): the share targets that the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
