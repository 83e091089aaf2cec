/*
 * Shows a rationale dialog before the customer-service SDK asks for Android permissions, and
 * reports the user's answer through the SDK's event callback. onEvent turns the entry's scene code
 * into a scene description, and transToPermissionStr turns its permission names into a joined list
 * of labels from the map filled in init. Confirm lets the request go on and Cancel intercepts it.
 * An exception while building or showing the dialog also lets it go on.
 */
package com.pelmebex.customer

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import com.qiyukf.unicorn.api.event.EventCallback
import com.qiyukf.unicorn.api.event.UnicornEventBase
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry

class RequestPermissionEvent : UnicornEventBase<RequestPermissionEventEntry> {
    /**
     * Maps Android permission names to the labels shown in the dialog. Several permissions share a
     * label, such as the read and write external storage permissions.
     */
    private val h5MessageHandlerMap = HashMap<String, String>()

    /**
     * Labels go into a set, so a shared label appears once and permissions missing from the map
     * are dropped. For example, CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE give two
     * labels joined by 、 in HashSet order. Returns an empty string for a null or empty list, or
     * when no name matches.
     */
    private fun transToPermissionStr(scenesTypeList: MutableList<String>?): String {
        if (!scenesTypeList.isNullOrEmpty()) {
            val permissionList: MutableSet<String> = HashSet()
            for (i in scenesTypeList.indices) {
                if (!TextUtils.isEmpty(h5MessageHandlerMap[scenesTypeList[i]])) {
                    permissionList.add(h5MessageHandlerMap[scenesTypeList[i]] ?: "")
                }
            }
            if (permissionList.isEmpty()) {
                return ""
            }
            val stringBuilder = StringBuilder()
            for (permissionStr in permissionList) {
                stringBuilder.append(permissionStr).append("、")
            }
            if (stringBuilder.isNotEmpty()) {
                // Removes the separator appended after the last label; the set is non-empty here,
                // so one is always present.
                stringBuilder.deleteCharAt(stringBuilder.length - 1)
            }
            return stringBuilder.toString()
        }
        return ""
    }

    /**
     * Runs after the map's initializer because Kotlin initializes members in declaration order, so
     * the map already exists when it is filled.
     */
    init {
        h5MessageHandlerMap[Manifest.permission.RECORD_AUDIO] = "麦克风"
        h5MessageHandlerMap[Manifest.permission.CAMERA] = "相机"
        h5MessageHandlerMap[Manifest.permission.READ_EXTERNAL_STORAGE] = "存储"
        h5MessageHandlerMap[Manifest.permission.WRITE_EXTERNAL_STORAGE] = "存储"
        h5MessageHandlerMap["android.permission.READ_MEDIA_AUDIO"] = "多媒体文件"
        h5MessageHandlerMap["android.permission.READ_MEDIA_IMAGES"] = "多媒体文件"
        h5MessageHandlerMap["android.permission.READ_MEDIA_VIDEO"] = "多媒体文件"
        h5MessageHandlerMap["android.permission.POST_NOTIFICATIONS"] = "通知栏权限"
    }

    override fun onEvent(
        requestPermissionEventEntry: RequestPermissionEventEntry?,
        context: Context,
        eventCallback: EventCallback<RequestPermissionEventEntry>?
    ) {
        // A null entry returns without calling either callback.
        if (requestPermissionEventEntry == null) {
            return
        }
        try {
            val scenesTypeStr = when (requestPermissionEventEntry.scenesType) {
                0 -> "从本地选择媒体文件"
                1 -> "拍摄视频场景"
                2 -> "保存图片到本地"
                3 -> "保存视频到本地"
                4 -> "选择本地视频"
                5 -> "选择本地文件"
                6 -> "选择本地图片"
                7 -> "拍照"
                8 -> "录音"
                9 -> "视频客服"
                10 -> "通知栏权限"
                else -> "客服"
            }
            val permissionName = transToPermissionStr(requestPermissionEventEntry.permissionList)
            val dialog: AlertDialog = AlertDialog.Builder(context)
                .setMessage(
                    """
                     为保证您${scenesTypeStr}功能的正常使用，需要使用您的：${if (TextUtils.isEmpty(permissionName)) "相关" else permissionName}权限，
                     拒绝或取消不影响使用其他服务
                     """.trimIndent()
                )
                .setPositiveButton(
                    "确定"
                ) { dialog, which ->
                    eventCallback?.onProcessEventSuccess(
                        requestPermissionEventEntry
                    )
                }
                .setNegativeButton(
                    "取消"
                ) { dialog, which -> eventCallback?.onInterceptEvent() }
                .create()
            // Dismissing the dialog without a button, for example with Back, calls neither
            // callback.
            dialog.show()
        } catch (ex: Exception) {
            eventCallback?.onProcessEventSuccess(requestPermissionEventEntry)
        }
    }
}
