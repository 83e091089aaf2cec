package com.pelmebex.bridge.model

/**
 * JavaScript桥接的Web数据类。
 * 此类用于封装从JavaScript端向原生代码传递的数据。
 * 它包含了与用户交互和系统操作相关的各种属性。
 */
data class JsBridgeWebBean(
    /**
     * 商品编号，用于标识特定的商品。
     */
    var commoditySn: String? = null,

    /**
     * 路由信息，用于指示应用内的跳转路径。
     */
    var route: String? = null,

    /**
     * 订单信息，包含订单的相关数据。
     */
    var order: String? = null,

    /**
     * 用户名，表示使用该功能的用户的名字。
     */
    var userName: String? = null,

    /**
     * 字符串类型，通常用于表示文件或资源的路径。
     */
    var path: String? = null,

    /**
     * 字符串url
     */
    var url: String? = null,

    /**
     * 标题。
     */
    var title: String? = null,

    /**
     * 字符串desc
     */
    var desc: String? = null,

    /**
     * 图标。
     */
    var icon: String? = null,

    /**
     * 设备的MAC地址。
     */
    var mac: String? = null,

    /**
     * 是否显示标题，默认显示。
     */
    var showTitle: Boolean? = true,
    /**
     * 事件type
     */
    var eventType: String?,
    /**
     * content
     */
    var contentRes: String?,
    /**
     * 扩展属性
     */
    var extAttr: String?,
    /**
     * printPdf
     */
    var printPdf: String?,
    /**
     * downloadPdf
     */
    var downloadPdf: String?,
    /**
     * 键
     */
    var key: String?,
    /**
     * 值
     */
    var value: String?,
    /**
     * 参数
     */
    var param: String?,
    /**
     * 请求id
     */
    var requestId: String?
)
