/*
 * Holds one user's tracking attributes, such as location, channel, identity and registration
 * details, as fields that all default to null, so an instance can be built empty and filled in
 * piece by piece.
 */
package com.pelmebex.event.data

/**
 * Every property is mutable and nullable; the coordinates are Strings, and the first-day and
 * new-user flags are Ints. As a data class, its equals, hashCode and copy cover all eighteen
 * fields.
 */
data class ReportTrackUserBean(
    var sn: String? = null,
    var tel: String? = null,
    var stage: String? = null,
    /**
     * 业务
     */
    var biz: String? = null,
    /**
     * 产品
     */
    var app: String? = null,
    /**
     * IP
     */
    var ip: String? = null,
    /**
     * 经度
     */
    var lo: String? = null,
    /**
     * 纬度
     */
    var la: String? = null,
    /**
     * 国家
     */
    var country: String? = null,
    /**
     * 省份
     */
    var pro: String? = null,
    /**
     * 城市
     */
    var city: String? = null,
    /**
     * 渠道
     */
    var channel: String? = null,
    /**
     * 是否首日
     */
    var isFirstDay: Int? = null,
    /**
     * 用户身份
     */
    var identity: String? = null,
    /**
     * 是否新用户
     */
    var isNew: Int? = null,
    /**
     * 注册时间
     */
    var registTime: String? = null,
    /**
     * 注册客户端
     */
    var origin: String? = null,
    /**
     * 注册客户端版本号
     */
    var appver: String? = null
)
