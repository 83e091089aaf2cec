/*
 * Holds share-link paths and parameter names, plus the incoming link data in mUmengLinkData, which
 * the path checks and parameter getters read. Each path check compares mUmengLinkData's path with
 * == against a constant, so a null holder or null path yields false. Each getter yields null when
 * the holder, its map or the key is missing. clearUmengLinkData nulls path, params and
 * installParams but keeps the holder object. The remaining vars are flags and values shared by
 * every caller in the process, and each process keeps its own copy of this object.
 */
package com.pelmebex.base.config

import com.pelmebex.base.bean.ABTestGroupBean
import com.pelmebex.base.bean.SubjectBean
import com.pelmebex.base.bean.UmengLinkData

object ShareLinkConfig {

    /** 分享机型跳转 */
    const val SHARE_MODEL_PATH = "/share/model"

    /** 分享系列跳转 */
    const val SHARE_MODEL_SERIES_PATH = "/share/modelSeries"

    /** 分享设备跳转 */
    const val SHARE_DEVICE_PATH = "/share/device"

    /** 打印成功分享跳转 */
    const val PRINT_SUCCESS_SHARE_PATH = "/printSuccess/share"

    /** 分享课程跳转 */
    const val SHARE_COURSE_PATH = "/share/course"

    /** 分享课程列表跳转 */
    const val SHARE_COURSE_LIST_PATH = "/share/courseList"

    /** 分享专题跳转 */
    const val SHARE_TOPIC_PATH = "/share/topic"

    /** 分享资源跳转 */
    const val SHARE_RES_PATH = "/share/res"

    /** 分享资源跳转 */
    const val SHARE_INFO_PATH = "/share/info"

    /**
     * 分享家庭
     */
    const val SHARE_FAMILY_PATH = "/share/family"
    /**
     * 分享一键安装打印机
     */
    const val SHARE_INSTALL_PRINTER_PATH = "/share/installprinter"

    /**
     * app端页面分享-----分享设备
     */
    const val APP_SHARE_DEVICE_PATH = "/appShare/device"
    /**
     * app端页面分享-----分享家庭
     */
    const val APP_SHARE_FAMILY_PATH = "/appShare/family"



    /** 分享机型参数-机型SN */
    const val PARAM_MODEL_SN = "modelSn"
    /** 分享课程参数-课程SN */
    const val PARAM_COURSE_SN = "courseSn"
    /** 分享设备参数-设备SN */
    const val PARAM_SHARE_SN = "shareSn"
    /** 分享机型系列参数-机型系列SN */
    const val PARAM_SERIES_SN = "seriesSn"
    /** 分享参数-会员ID */
    const val PARAM_MEMBER_ID = "memberid"
    /** 分享参数-奖励 */
    const val PARAM_REWARD = "reward"
    /** 分享参数-优惠券 */
    const val PARAM_COUPON = "coupon"
    /** 分享参数-渠道 */
    const val PARAM_CHANNEL = "channel"


    /** 分享code = 0 */
    const val TYPE_CODE_0 = 0

    /** 分享code = 1 */
    const val TYPE_CODE_1 = 1

    /** 分享code = 2 */
    const val TYPE_CODE_2 = 2

    /** 分享code = 3 */
    const val TYPE_CODE_3 = 3

    /** 分享code = 4 */
    const val TYPE_CODE_4 = 4

    /** 分享code = 5 */
    const val TYPE_CODE_5 = 5

    /** 分享code = 6 */
    const val TYPE_CODE_6 = 6

    /** 分享code = 7 */
    const val TYPE_CODE_7 = 7

    /** 分享code = 8 */
    const val TYPE_CODE_8 = 8

    /** 分享code = 9 */
    const val TYPE_CODE_9 = 9


    /** 是否需要 DNS 代理 */
    var needDnsProxy = false


    /**
     * 友盟分享链接数据
     */
    var mUmengLinkData : UmengLinkData? = UmengLinkData(null, null, null)


    /**
     * 是否首次启动
     */
    var firstLaunch = true

    /**
     * Nullable and starts as null, so readers must handle the unset case.
     */
    var abTempTestGroup: ArrayList<ABTestGroupBean>? = null

    /**
     * appWidgetId starts at 0, and the two fields after it start as null.
     */
    var appWidgetId  = 0
    var appWidgetConfigKey : String? = null
    var subject: SubjectBean? = null

    /**
     * 清除友盟链接数据
     */
    fun clearUmengLinkData(){
        // Both helpers null fields inside the holder rather than replacing it, so a non-null
        // mUmengLinkData stays non-null. Afterwards every path check returns false and every
        // getter returns null.
        clearUmengParams()
        clearUmengInstallParams()
    }


    /**
     * 是否为一键安装打印机
     */
    fun isInstallPrinterPath():Boolean{
        // With a null holder the left side is null, and null == constant is false, so having no
        // link data gives false.
        return mUmengLinkData?.path == SHARE_INSTALL_PRINTER_PATH
    }

    /**
     * 是否为分享机型路径
     */
    fun isShareModelPath():Boolean{
        return mUmengLinkData?.path == SHARE_MODEL_PATH
    }

    /**
     * 是否为分享系列路径
     */
    fun isShareModelSeriesPath():Boolean{
        return mUmengLinkData?.path == SHARE_MODEL_SERIES_PATH
    }

    /**
     * 是否为分享设备路径
     */
    fun isShareDevicePath():Boolean{
        return mUmengLinkData?.path == SHARE_DEVICE_PATH
    }
    /**
     * 是否为打印成功分享路径
     */
    fun isPrintSuccessSharePath():Boolean{
        return mUmengLinkData?.path == PRINT_SUCCESS_SHARE_PATH
    }

    /**
     * 是否为分享课程路径
     */
    fun isShareCoursePath():Boolean{
        return mUmengLinkData?.path == SHARE_COURSE_PATH
    }
    /**
     * 是否为分享课程列表路径
     */
    fun isShareCourseListPath():Boolean{
        return mUmengLinkData?.path == SHARE_COURSE_LIST_PATH
    }


    /**
     * 是否为分享资源路径
     */
    fun isShareResOrInfoPath():Boolean{
        // True for either of the two paths, and each side reads mUmengLinkData on its own.
        return mUmengLinkData?.path == SHARE_RES_PATH || mUmengLinkData?.path == SHARE_INFO_PATH
    }

    /**
     * 是否为分享专题路径
     */
    fun isShareTopicPath():Boolean{
        return mUmengLinkData?.path == SHARE_TOPIC_PATH
    }

    /**
     * 是否为分享家庭路径
     */
    fun isShareFamilyPath():Boolean{
        return mUmengLinkData?.path == SHARE_FAMILY_PATH
    }




    /**
     * 获取友盟链接的参数 课程SN
     */
    fun getUmengLinkParamCourseSn() : String?{
        // A chain of safe calls: a null holder, null params or an absent key each give null.
        return mUmengLinkData?.params?.get(PARAM_COURSE_SN)
    }

    /**
     * 获取友盟链接的参数 设备SN
     */
    fun getUmengLinkParamDeviceSn() : String?{
        return mUmengLinkData?.params?.get(PARAM_SHARE_SN)
    }

    /**
     * 获取友盟链接的参数 机型系列SN
     */
    fun getUmengLinkParamModelSeriesSn() : String?{
        return mUmengLinkData?.params?.get(PARAM_SERIES_SN)
    }

    /**
     * 获取友盟链接的参数 机型SN
     */
    fun getUmengLinkParamModelSn() : String?{
        return mUmengLinkData?.params?.get(PARAM_MODEL_SN)
    }

    /**
     * 获取友盟链接的参数
     */
    fun getUmengParam(key : String) : String?{
        // General form of the getters above, so any key can be read, for example PARAM_CHANNEL.
        return mUmengLinkData?.params?.get(key)
    }

    private fun clearUmengParams(){
        // Path and params are cleared together so the checks and getters agree that no link is
        // present. installParams is cleared separately.
        mUmengLinkData?.path = null
        mUmengLinkData?.params = null
    }

    private fun clearUmengInstallParams(){
        mUmengLinkData?.installParams = null
    }

    /**
     * 是否有安装参数
     */
    fun hasUmengInstallParams() : Boolean{
        // True only when installParams is non-null and has at least one entry, so an empty map
        // gives false.
        return mUmengLinkData?.installParams != null && !mUmengLinkData?.installParams.isNullOrEmpty()
    }

    /**
     * 获取安装参数
     */
    fun getUmengInstallParam(key : String) : String?{
        // Reads installParams, not params, so keys that sit only in the link params return null
        // here.
        return mUmengLinkData?.installParams?.get(key)
    }

    /**
     * code 是否为 [TYPE_CODE_0]
     */
    fun isTypeCodeZero(code : Int): Boolean {
        // Compares against a plain 0. For example code 0 gives true, while 9 matches only
        // isTypeCodeNine.
        return code == TYPE_CODE_0
    }
    fun isTypeCodeNine(code : Int): Boolean {
        return code == TYPE_CODE_9
    }

    /**
     * 第一次启动app返回TRUE
     */
    fun isFirstLaunch(): Boolean {
        // Returns the public firstLaunch field as it stands. It starts true and changes only when
        // some caller assigns it.
        return firstLaunch
    }

}
