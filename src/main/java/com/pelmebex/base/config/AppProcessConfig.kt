/*
 * Holds package and process name constants for several apps, helpers that match a process name
 * against them, and initializers that create a CommonRequestInfoImpl when BaseApiClient has no
 * request info yet. Each initCommonInfo method runs the same null check and returns false on every
 * path, so its result never tells the caller whether an instance was built. The process checks are
 * exact string matches through TextUtils.equals, so a name carrying a ":core" or ":web" suffix
 * never counts as the plain package process.
 */
package com.pelmebex.base.config

import android.content.Context
import android.text.TextUtils
import com.pelmebex.base.bean.CommonRequestInfoImpl
import oj.BaseApiClient

object AppProcessConfig {
    /**
     * [com.gfd.paper]
     */
    const val PKG_GFD_PAPER = "com.gfd.paper"

    /**
     * [com.ixrirel.model]
     */
    const val PKG_KFB_MODEL = "com.ixrirel.model"

    /**
     * Built by appending ":core" to PKG_KFB_MODEL, which gives "com.ixrirel.model:core".
     */
    const val PROCESS_KFB_MODEL_CORE = PKG_KFB_MODEL + ":core"

    /**
     * [om.kfb.model:web]
     */
    const val PROCESS_KFB_MODEL_WEB = "om.kfb.model:web"

    /**
     * [com.gfd.ecprint]
     */
    const val PKG_GFD_ECPRINT = "com.gfd.ecprint"

    /**
     * [com.gfd.ecprint:web]
     */
    const val PROCESS_GFD_ECPRINT_WEB = PKG_GFD_ECPRINT + ":web"

    /**
     * [com.xbxxdy.sdk]
     */
    const val PKG_XBXXDY_SDK = "com.xbxxdy.sdk"

    /**
     * [com.xbxxdy.sdk:web]
     */
    const val PROCESS_XBXXDY_SDK_WEB = PKG_XBXXDY_SDK + ":web"

    /**
     * [com.jd.iots]
     */
    const val PKG_JD_IOTS = "com.jd.iots"

    /**
     * [com.xbxxdy.jd]
     */
    const val PKG_XBXXDY_JD = "com.xbxxdy.jd"

    /**
     * 未设置请求信息时创建 CommonRequestInfoImpl
     */
    @JvmStatic
    fun initCommonInfoForModel(context: Context): Boolean {
        // The guard means that once BaseApiClient reports request info, later calls in the same
        // process construct nothing. The new instance is not assigned here, so any effect comes
        // from its construction alone.
        if (BaseApiClient.getRequestInfo() == null) CommonRequestInfoImpl(context)
        return false
    }

    /**
     * 未设置请求信息时创建 CommonRequestInfoImpl
     */
    @JvmStatic
    fun initCommonInfoForCore(context: Context): Boolean {
        // Same guard as initCommonInfoForModel, and it returns false whether or not it constructs
        // an instance.
        if (BaseApiClient.getRequestInfo() == null) CommonRequestInfoImpl(context)
        return false
    }

    /**
     * 未设置请求信息时创建 CommonRequestInfoImpl
     */
    @JvmStatic
    fun initCommonInfoForWeb(context: Context): Boolean {
        // Same guard as initCommonInfoForModel, and it returns false whether or not it constructs
        // an instance.
        if (BaseApiClient.getRequestInfo() == null) CommonRequestInfoImpl(context)
        return false
    }

    @Deprecated("buddy, kfb-jd app was go away, forget it")
    @JvmStatic
    fun initCommonInfoLegacy(context: Context): Boolean {
        // Same guard as initCommonInfoForModel, and it returns false whether or not it constructs
        // an instance.
        if (BaseApiClient.getRequestInfo() == null) CommonRequestInfoImpl(context)
        return false
    }

    @JvmStatic
    fun initCommonInfoForPaper(context: Context): Boolean {
        // Same guard as initCommonInfoForModel, and it returns false whether or not it constructs
        // an instance.
        if (BaseApiClient.getRequestInfo() == null) CommonRequestInfoImpl(context)
        return false
    }

    /**
     * 是否是 [PKG_KFB_MODEL] 进程
     */
    fun isKfbModelProcess(processName: String): Boolean {
        // Exact match on the package name only, so "com.ixrirel.model:core" returns false.
        return TextUtils.equals(processName, PKG_KFB_MODEL)
    }

    /**
     * 是否是 [PKG_KFB_MODEL] 进程
     */
    fun isKfbModelMainProcess(processName: String): Boolean {
        // Same comparison as isKfbModelProcess, so the two give the same answer for every name.
        return TextUtils.equals(processName, PKG_KFB_MODEL)
    }

    /**
     * 是否是 [PKG_GFD_ECPRINT] 进程
     */
    fun isGfdEcprintProcess(processName: String): Boolean {
        return TextUtils.equals(processName, PKG_GFD_ECPRINT)
    }

    /**
     * 是否是 [PKG_XBXXDY_SDK] 进程
     */
    fun isXbxxdySdkProcess(processName: String): Boolean {
        return TextUtils.equals(processName, PKG_XBXXDY_SDK)
    }

    /**
     * 是否是web进程
     */
    fun isWebProcess(processName: String): Boolean {
        // True for exactly three names, the three web process constants. A plain package name such
        // as PKG_GFD_ECPRINT returns false.
        return TextUtils.equals(processName, PROCESS_KFB_MODEL_WEB)
                || TextUtils.equals(processName, PROCESS_GFD_ECPRINT_WEB)
                || TextUtils.equals(processName, PROCESS_XBXXDY_SDK_WEB)
    }
}
