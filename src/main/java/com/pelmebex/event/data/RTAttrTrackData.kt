/*
 * Holds the optional string attributes of one reported tracking event, with companion factories
 * that fill page and page title. The defaultView factories also pass the given previous page to
 * initPrePage and then set pagePre from getCurrPrePage, while the defaultFun factories leave
 * pagePre null.
 */
package com.pelmebex.event.data

import kotlin.jvm.JvmName

/**
 *@description: 上报事件属性数据
 */
data class RTAttrTrackData(
    var page: String? = null, // 页面
    var pageTitle: String? = null, // 页面标题
    var duration: String? = null, // 持续时间
    var ele: String? = null, // 元素
    var eleTitle: String? = null, // 元素title
    var eleArea: String? = null, // 元素区域名称
    var pagePre: String? = null, // 前一页
    var functionUse: String? = null,// 功能名称
    var printOrderSn: String? = null,// 打印订单编号
    var exportFormat: String? = null,// 导出格式
    var exportMode: String? = null,// 导出方式
    var UUID: String? = null,
    var elementId: String? = null,// 文件列表查询参数
    var elementName: String? = null,// 文件搜索关键字
    var eleId: String? = null,// 元素id
    var aecExtraData: String? = null, // 扩展字段
    var previouspage: String? = null, // 上一页面
    var previouspagetitle: String? = null // 上一页面标题
) : ReportTrackEvtAttrBean() {
    companion object {
        /**
         *@description: View事件的默认data
         **/
        fun defaultView(clazz: String, pagePre: String? = null):RTAttrTrackData =  RTAttrTrackData().apply {
            // initPrePage is called before getCurrPrePage below, so the pagePre value read there
            // comes after this call.
            initPrePage(pagePre)
            // If realPage returns null, both page and pageTitle stay null.
            realPage(clazz).let {
                this.page = it?.first
                this.pageTitle = it?.second
            }
            this.pagePre = getCurrPrePage()
        }

        /**
         *@description: 默认的data
         **/
        fun defaultView(currPagePair: Pair<String, String>, pagePre: String? = null):RTAttrTrackData =  RTAttrTrackData().apply {
            // This follows the same order as the class-name overload, but it takes the page pair
            // directly instead of resolving it from a class name.
            initPrePage(pagePre)
            this.page = currPagePair.first
            this.pageTitle = currPagePair.second
            this.pagePre = getCurrPrePage()
        }


        /**
         * Both overloads share the JVM name defaultFun, and their String and Pair parameters keep
         * their JVM signatures distinct.
         */
        @JvmName("defaultFun")
        fun defaultFun(clazz: String):RTAttrTrackData =  RTAttrTrackData().apply {
            realPage(clazz).let {
                this.page = it?.first
                this.pageTitle = it?.second
            }
        }

        @JvmName("defaultFun")
        fun defaultFun(pair: Pair<String?, String?>):RTAttrTrackData =  RTAttrTrackData().apply {
            // Either half of the pair may be null and is assigned as is.
            this.page = pair.first
            this.pageTitle = pair.second
        }
    }
}
