/*
 * Opens a photo chooser route with cropping requested. It holds the Flutter result until
 * onSelectImageResult replies with the photo data string from the returned intent.
 */
package com.pelmebex.flutter.method_call

import android.content.Intent
import app.core.AppDataSet
import com.therouter.TheRouter
import log.Logger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import javax.inject.Inject

class SelectImageHandler @Inject constructor(): MethodChannel.MethodCallHandler {

    var pendingResult: MethodChannel.Result? = null

    fun onSelectImageResult(result: Intent?) {
        pendingResult?.run {
            // The reply is null when the intent is null or lacks the extra.
            success(result?.getStringExtra("KEY_JS_AI_PHOTO_DATA"))
            // Clearing it keeps later callbacks from answering again.
            pendingResult = null
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Logger.e("flutter. withSelectImage")
        pendingResult = result
        TheRouter.build("/ph/ChoosePhotoTransparentAct")
            .withBoolean("need_crop", true)
            .navigation(
                AppDataSet.getCurrActivity(),
                402
            )
    }

}
