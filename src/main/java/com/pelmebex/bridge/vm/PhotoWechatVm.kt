/*
 * Holds the state of a picture-import flow: capture flags, picked lists and a size type that is
 * forwarded to the camera bridge. Events reach the UI through wxLiveData, and while registered a
 * local broadcast receiver listens for the file-chosen action. A flag makes repeated register and
 * unregister calls do nothing, and onCleared unregisters as a last step. Each bridge launch waits
 * on a fresh permission request.
 */
package com.pelmebex.bridge.vm

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.PrintEventBean
import com.pelmebex.base.config.PermissionHelper
import com.pelmebex.base.work.AppLogTask
import com.pelmebex.bridge.R
import com.pelmebex.dialog.bean.SheetItem
import com.pelmebex.imagepicker.bean.ImageItem
import com.therouter.TheRouter

import permission.PermissionListener
import permission.PermissionRequestBuilder

import java.net.URLEncoder

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

class PhotoWechatVm @Inject constructor(application: Application) :
    BaseViewModel(application) {

    /**
     * 小程序插图标识
     */
    var aiPhoto = false

    /**
     * 拍照时需要原图数据
     */
    var needOriginalImageData = false

    var wechatPicList: ArrayList<ImageItem>? = null

    var wechatPicOriginList: ArrayList<String>? = null

    /**
     * 大小类型
     */
    var sizeType: String = "pic2doc"

    /**
     * 按尺寸类型匹配，各分支暂无处理
     */
    fun validateSizeType(type: Int = DEFAULT_LIMIT) {
        when (sizeType) {
            "pic2doc" -> {}
            "_a4" -> {}
            "lomo" -> {}
            "_5inch" -> {}
            "_6inch" -> {}
            "_7inch" -> {}
        }
    }

    /**
     * Observers receive one shared PrintEventBean, which postEvent changes in place.
     */
    val wxLiveData = MutableLiveData<PrintEventBean>()

    /**
     * Reuses the current bean rather than creating one, then reassigns the value so observers
     * fire; assigning value requires the main thread.
     */
    private fun postEvent(eventTag: Int, value: String? = null) {
        (wxLiveData.value ?: PrintEventBean()).let {
            it.setEventTag(eventTag)
            it.setValue(value)
            wxLiveData.value = it
        }
    }

    /**
     * 唤起微信广播
     */
    val filter: IntentFilter = IntentFilter().let { i ->
        i.addAction("miniprograme.file_array_choosen_action")
        i
    }

    /**
     * Read on every broadcast; while false the receiver ignores the file-chosen action.
     */
    var choosePic = true

    private val wechatReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            //触发的时机，拍照后又打开图库，不让再接收微信的回调
            if (choosePic && TextUtils.equals(intent?.action, "miniprograme.file_array_choosen_action")) {
                if (intent != null) {
                    intent.getStringExtra("miniprograme.file_array_choosen_action")
                }
            }
        }
    }

    /**
     * The flag prevents a double registration; the receiver only sees broadcasts sent through
     * LocalBroadcastManager in this process.
     */
    fun registerWechatReceiver() {
        if (!receiverRegistered) {
            LocalBroadcastManager.getInstance(requireApp()).apply {
                registerReceiver(wechatReceiver, filter)
            }
            receiverRegistered = true
        }
    }

    /**
     * Declared after its first use, which works because it is only read inside methods after
     * construction.
     */
    private var receiverRegistered = false

    fun unregisterWechatReceiver() {
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(requireApp()).apply {
                unregisterReceiver(wechatReceiver)
            }
            receiverRegistered = false
        }
    }

    /**
     * Unregistering here keeps the receiver from outliving the view model when the screen never
     * called unregisterWechatReceiver.
     */
    override fun onCleared() {
        super.onCleared()
        unregisterWechatReceiver()
    }

    /**
     * Both sheets use the same colour and last argument; this one lists camera then album, and the
     * no-capture variant replaces camera with WeChat import.
     */
    fun getSheetItems(): MutableList<SheetItem> {
        val ret = mutableListOf<SheetItem>()
        val itemColor = R.color.base_blue_03
        ret.add(SheetItem("相机拍照", itemColor, 1))
        ret.add(SheetItem("相册导入", itemColor, 1))
        return ret
    }

    fun getSheetItemsNoCapture(): MutableList<SheetItem> {
        val ret = mutableListOf<SheetItem>()
        val itemColor = R.color.base_blue_03
        ret.add(SheetItem("相册导入", itemColor, 1))
        ret.add(SheetItem("微信导入", itemColor, 1))
        return ret
    }

    fun encodeUtf8(s: String?) {
        URLEncoder.encode(s, "UTF-8")
    }

    /**
     * Asks for camera permission every time, even if it is already held. Launches the bridge with
     * sizeType as the child capture type, up to 9 shots (1 when limit1 is set), and request code 104.
     */
    fun openCameraBridge(context: Activity, feature: String, limit1: Boolean) {
        PermissionRequestBuilder.get()
            .reset()
            .setShowTip(true)
            .setTipMessage(getStringRes(R.string.ip_str_no_camera_permission))
            .setPermissions(*PermissionHelper.CAMERA_PERMISSIONS)
            .request(object : PermissionListener {
                override fun onDenied(denied: MutableMap<String, Boolean>) {
                    PermissionRequestBuilder.get().release()
                }

                override fun onGranted(vararg permission: String) {
                    PermissionRequestBuilder.get().release()
                    // Extras are read when the grant callback runs, so a sizeType changed while
                    // the permission dialog is open is the value sent.
                    TheRouter.build("/camera/CameraBridgeAct").withString("key_camera_bridge", "camera_hulk")
                        .withString("key_capture_type", "capture_scan_file")
                        .withString("key_child_capture_type", sizeType)
                        .withBoolean("capture_add", false)
                        .withInt("limit", if (limit1) SINGLE_SELECT else 9)
                        .navigation(context, 104)

                }
            })

    }

    /**
     * Errors reach wxLiveData observers as event tag -5 carrying the message.
     */
    fun postErrorMessage(msg: String) {
        postEvent(-5, msg)
    }

    /**
     * After the base handling, the error is also pushed to the event log with its tag, message and
     * throwable.
     */
    override fun onCoroutineError(
        context: CoroutineContext,
        throwable: Throwable,
        errTag: String,
        errMsg: String
    ) {
        super.onCoroutineError(context, throwable, errTag, errMsg)
        AppLogTask.get().pushEventLog(
            "PhotoWechatVm",
            "coroutineError errTag=$errTag, errMsg=$errMsg, throwable=$throwable"
        )
    }

    companion object {
        /**
         * Used as the bridge's shot limit when limit1 is set.
         */
        const val SINGLE_SELECT = 1
        /**
         * Only used as the default argument of validateSizeType.
         */
        const val DEFAULT_LIMIT = 50
    }
}
