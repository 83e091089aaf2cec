/*
 * Handles a Flutter call with image paths or URLs. On the IO dispatcher it maps each entry to a
 * local path, downloading http URLs once each, and decodes each file before moving on. It answers
 * with the paths as a JSON array on the main thread, or null on any exception.
 */
package com.pelmebex.flutter.method_call

import androidx.lifecycle.lifecycleScope
import app.bitmap.BitmapUtils
import app.core.AppDataSet
import json.JsonUtils
import log.Logger
import app.util.isHttpUrl
import app.util.downloadPhotoToFile as loadAnyWithRadius
import com.pelmebex.base.glide.GlideImageLoader
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WithSaveImage @Inject constructor() : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: Result) {
        Logger.e("flutter. withSaveImage")
        val list = call.argument<Any?>("list") as? List<String>
        val activity = AppDataSet.getCurrActivity()
        // An empty list, or no live FlutterActivity to host the coroutine, answers null at once.
        if (list.isNullOrEmpty() || activity !is FlutterActivity || activity.isFinishing) {
            result.success(null); return
        }
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val fileList = ArrayList<String>()
                val localPathMap = mutableMapOf<String, String>()
                list.forEach {
                    // Repeated URLs reuse the first download's path but keep their own place in
                    // the output.
                    var path = localPathMap[it]
                    if (path == null) {
                        path = if (it.isHttpUrl()) {
                            GlideImageLoader.get().loadAnyWithRadius(activity, it).absolutePath
                        } else {
                            it
                        }
                        localPathMap[it] = path
                    }
                    fileList.add(path!!)
                    // The decoded bitmap is released at once; a null decode does not stop the
                    // loop.
                    BitmapUtils.decodeFileSampled(path, 1)?.recycle()
                }
                val strData = JsonUtils.toJson(fileList)
                withContext(Dispatchers.Main) { result.success(strData) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { result.success(null) }
            }
        }
    }
}
