/*
 * Handles a Flutter call carrying image paths or URLs. On the IO dispatcher it turns each entry
 * into a local path, downloading http URLs and reusing a download when the same URL repeats. It
 * then builds a timestamped PDF path under the temp document directory, removes any file already
 * there, and answers with that path on the main thread.
 */
package com.pelmebex.flutter.method_call

import androidx.lifecycle.lifecycleScope
import app.core.AppDataSet
import app.core.StorageDirs
import log.Logger
import app.util.isHttpUrl
import app.util.downloadPhotoToFile as loadAnyWithRadius
import com.pelmebex.base.glide.GlideImageLoader
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WithImg2Pdf @Inject constructor() : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: Result) {
        Logger.e("flutter. withImg2Pdf")
        // A value that is not a list becomes null and gets a null reply.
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
                    // Cached by the original string, so a URL listed twice is downloaded once but
                    // still appears twice in fileList.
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
                }
                // The millisecond timestamp keeps file names distinct between calls.
                val pdfFile = File(
                    StorageDirs.getDocTempParent(),
                    "${System.currentTimeMillis()}@桌牌打印.pdf"
                )
                if (pdfFile.exists()) pdfFile.delete()
                withContext(Dispatchers.Main) { result.success(pdfFile.absolutePath) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { result.success(null) }
            }
        }
    }
}
