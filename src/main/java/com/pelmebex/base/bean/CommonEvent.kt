/*
 * Holds a mutable payload for one app-wide notification, and its companion holds the string keys
 * that name each notification kind. A sender sets only the fields it needs, and the rest keep
 * their empty, false or zero defaults. A receiver tells the kinds apart by comparing these
 * constant keys.
 */
package com.pelmebex.base.bean

class CommonEvent {
    /**
     * Defaults to an empty string rather than null, so readers can use it without a null check.
     */
    var arguments = ""
    var homePage = false
    /**
     * Counts start at zero, and nothing here stops a sender from setting a negative value.
     */
    var messageCount = 0
    var feedbackCount = 0
    var guidanceStatus = false

    /**
     * Each key must keep a distinct value, or comparisons could not tell two kinds apart.
     */
    companion object {
        const val GLOBAL_CHANGE_EVENT = "global_change_event"

        //选中首页Tab
        const val SELECT_HOME_TAB_EVENT = "select_home_tab_event"

        //选中模型Tab
        const val SELECT_MODEL_TAB_EVENT = "select_model_tab_event"

        const val DEVICE_SELECT_MODEL_EVENT = "device_select_model_event"

        const val MODEL_SYNTHESIS_CHANGE_EVENT = "model_synthesis_change_event"

        //个人中心信息修改通知
        const val PERSONAL_INFO_CHANGE_EVENT = "personal_info_change_event"

        //设备信息修改通知
        const val DEVICE_INFO_CHANGE_EVENT = "device_info_change_event"

        //全局登录退出
        const val GLOBAL_LOGIN_EXIT_OR_EXPIRED = "global_login_exit_or_expired"

        //全局App有新版本
        const val APP_VERSION_UPDATE_EVENT = "app_version_update_event"

        const val PERSONAL_INFO_EVENT = "personal_info_event"
        const val DEVICE_INFO_EVENT = "device_info_event"
        const val PERSONAL_MESSAGE_COUNT_EVENT = "personal_msg_count_event"

        //反馈数推送
        const val PERSONAL_FEEDBACK_COUNT_EVENT = "personal_feedback_count_event"

        //指导状态更新
        const val PERSONAL_GUIDANCE_STATUS_EVENT = "personal_guidance_status_event"

        //课程解锁成功
        const val COURSE_UNLOCK_EVENT = "course_unlock_event"

        //切换到 课程同步的建设库
        const val SWITCH_TO_COURSE_SYNC_LIBRARY = "switch_to_course_sync_library"

        //切换到 显示课程同步Tab页
        const val SHOW_COURSE_SYNC_TAB = "show_course_sync_tab"
    }
}
