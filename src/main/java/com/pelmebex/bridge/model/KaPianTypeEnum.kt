/*
 * Lists card types, each with a label, finds a type by its exact constant name, and stores or
 * checks a per-type closing mark through SpHelper using today's formatted date.
 */
package com.pelmebex.bridge.model

import dateutil.DateFormatUtil
import prefs.SpHelper

enum class KaPianTypeEnum(val desc: String) {
    newbies("新手专区卡片"),
    newbies_task("新手任务专区卡片"),
    newbies_task_2("新手任务专区卡片"),
    urge_active("未激活用户/促活用户认知卡片"),
    marketing("大促专用卡片/SVIP认知传达卡片"),
    jin_gang_qu("金刚区卡片"),
    advertisement("信息流广告卡片"),
    tong_bu_xue("同步学卡片"),
    permeation("二次渗透用户认知卡片"),
    home_page("资源库卡片"),
    ai_paper("试卷库卡片"),
    banner("banner卡片"),
    zi_xun("资讯卡片"),
    content_active("内容激活"),
    content_recommend("内容推荐"),
    recently_used("最近使用卡片"),
    subscription("学习计划认知卡"),
    subscription_position("学习计划位置");

    companion object {
        /**
         * Linear scan with an exact, case-sensitive name match; a null or unknown name returns
         * null.
         */
        fun find(name: String?): KaPianTypeEnum? {
            for (item in values()) {
                if (item.name == name) {
                    return item
                }
            }
            return null
        }
    }

    fun putClosedDate(): Boolean {
        // The key joins name and desc, so newbies_task and newbies_task_2 still get different keys
        // even though they share a desc.
        return SpHelper.putSp("${name}_${desc}", DateFormatUtil.formatNow("yyyy.MM.dd"))
    }

    /**
     * True only when the stored value equals today's date string, so a mark saved on an earlier
     * day no longer matches.
     */
    fun todayIsClosed(): Boolean {
        return SpHelper.getSp("${name}_${desc}") == DateFormatUtil.formatNow("yyyy.MM.dd")
    }
}
