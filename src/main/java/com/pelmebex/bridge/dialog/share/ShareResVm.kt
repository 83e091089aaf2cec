/*
 * Requests share records from ShareRepository and builds WeChat share messages. Record results
 * come back through a callback: the typed response on success, or null after a toast on most
 * errors. Image shares start with a Glide bitmap load. Its target either writes the bitmap to a
 * temporary file, builds an image or mini-program message through WxShareSender, or hands encoded
 * bytes to BytesTarget. pictureUrl must be set before savePicture2Local or shareImageToWx runs,
 * and imagePath is filled only once the background save has finished.
 */
package com.pelmebex.bridge.dialog.share

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.CreateModelSeriesShardReq
import com.pelmebex.base.bean.CreateModelSeriesShardResp
import com.pelmebex.base.bean.CreateShardReq
import com.pelmebex.base.bean.CreateShardResp
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.PrintEventBean
import com.pelmebex.base.bean.ShareBean
import com.pelmebex.base.init.ShareApi
import com.pelmebex.beauty.Toast.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger
import app.core.StorageDirs
import app.core.WxShareSender

@HiltViewModel
class ShareResVm @Inject constructor(
    application: Application,
    val restApi: ShareRepository
) : BaseViewModel(application) {
    /**
     * Field-injected after construction, and used only by shareToPlatform, so that method needs
     * injection to have finished.
     */
    @Inject
    lateinit var share: ShareApi
    val mShareResLive = MutableLiveData<PrintEventBean>()
    /**
     * Source URL read by savePicture2Local and shareImageToWx; its text also picks the file suffix
     * and the compression format.
     */
    var pictureUrl: String? = null
    /**
     * Written from a coroutine once savePicture2Local's file write is done, so it stays at its old
     * value until then.
     */
    var imagePath: String? = null

    /**
     * A REST result is cast to the response type and delivered. An ERROR result delivers null and
     * shows its message. Any other result kind gets no callback.
     */
    fun createModelSeriesShard(seriesSn:String, onSuccess: (CreateModelSeriesShardResp?) -> Unit) {
        launch {
            restApi.createModelSeriesShard(CreateModelSeriesShardReq(seriesSn)).also {
                if (it is KFBResponse.REST) {
                    onSuccess(it.res as CreateModelSeriesShardResp)
                }
                // 1111 errors get no callback and no toast
                if (it is KFBResponse.ERROR && it.code != 1111) {
                    onSuccess(null)
                    ToastHelper.getHelper().show(it.error)
                }
            }
        }
    }

    /**
     * Handles results exactly as createModelSeriesShard does, but with a CreateShardResp.
     */
    fun createDeviceShard(req: CreateShardReq, onSuccess: (CreateShardResp?) -> Unit) {
        launch {
            restApi.createShard(req).also {
                if (it is KFBResponse.REST) {
                    onSuccess(it.res as CreateShardResp)
                }
                if (it is KFBResponse.ERROR && it.code != 1111) {
                    onSuccess(null)
                    ToastHelper.getHelper().show(it.error)
                }
            }
        }
    }

    /**
     * Same result handling as createDeviceShard, for a course id that may be null.
     */
    fun createCourseShard(id: String?, onSuccess: (CreateShardResp?) -> Unit) {
        launch {
            restApi.createCourseShard(id).also {
                if (it is KFBResponse.REST) {
                    onSuccess(it.res as CreateShardResp)
                }
                if (it is KFBResponse.ERROR && it.code != 1111) {
                    onSuccess(null)
                    ToastHelper.getHelper().show(it.error)
                }
            }
        }
    }

    fun isBitmapOverSize(byte2K: Int): Boolean {
        // The byte count is turned into kilobytes and must be strictly over 10, so 20480 bytes
        // gives true while 10240 bytes (exactly 10) gives false.
        return byte2K / 1024f > 10f
    }

    private fun saveBitmapToFile(bm: Bitmap, picUrl: String?): String {
        val path = StorageDirs.getPhotoTempParent()
        // The name takes the current millisecond time, so two saves in the same millisecond would
        // share a name; the delete below clears any such earlier file.
        val fileName = "mmexport" + System.currentTimeMillis() + getImageSuffix(picUrl)
        val existsFile = File(path, fileName)
        if (existsFile.exists()) {
            existsFile.delete()
        }
        val file = File(path, fileName)
        try {
            val out: FileOutputStream
            file.createNewFile()
            out = FileOutputStream(file)
            // Quality 100 matters only for JPEG, since the PNG format ignores the quality setting.
            bm.compress(getCompressFormat(picUrl), 100, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
        }

        return file.absolutePath
    }

    private fun getCompressFormat(picUrl: String?): Bitmap.CompressFormat {
        // This is a substring test on the whole URL, so "a.jpeg?x=1" gives JPEG, and a URL with
        // neither "jpg" nor "jpeg", or a null URL, gives PNG.
        return if ((picUrl?.contains("jpg") == true) || (picUrl?.contains("jpeg") == true)) {
            Bitmap.CompressFormat.JPEG
        } else {
            Bitmap.CompressFormat.PNG
        }
    }

    private fun getImageSuffix(picUrl: String?): String {
        // A URL containing "png" anywhere gets ".png"; everything else, null included, gets
        // ".jpg".
        return if (picUrl?.contains("png") == true) {
            ".png"
        } else {
            ".jpg"
        }
    }


    fun savePicture2Local() {
        Glide.with(getContext())
            .asBitmap()
            .load(pictureUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    launch {
                        // The file write runs on the IO dispatcher, off the thread that Glide uses
                        // to deliver the bitmap.
                        withContext(Dispatchers.IO) {
                            // pictureUrl is read again when the bitmap arrives, so a value cleared
                            // in the meantime skips the save.
                            pictureUrl?.let {
                                imagePath = saveBitmapToFile(resource, it)
                            }

                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    //分享到微信
    fun shareImageToWx(scene: Int) {
        // Loads pictureUrl and sends its bitmap with the caller's scene value as given.
        // CustomTarget does nothing by default on a failed load, so no message is sent in that
        // case.
        Glide.with(getContext())
            .asBitmap()
            .load(pictureUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val bitmap = resource
                    val wxShareBean = WxShareSender.getDefault().buildImageShare(
                        bitmap,
                        1f,
                        getCompressFormat(pictureUrl)
                    )
                    WxShareSender.getDefault().buildBitmapMessage(
                        wxShareBean.bitmap,
                        wxShareBean.buff
                    ).buildSendRequest(
                        "img " + System.currentTimeMillis(),
                        scene
                    ).sendMessageRequest()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })


    }
    /**
     * Null bytes send nothing. The decoded bitmap goes out as the image and is always PNG-encoded
     * for the thumbnail buffer, and toCircle true maps to scene 0 while false maps to 1.
     */
    fun shareImageBytes(imgArray: ByteArray?,toCircle: Boolean = true) {
        if (imgArray != null) {
            val bitmap = ImageUtils.bytes2Bitmap(imgArray)
            val wxShareBean = WxShareSender.getDefault().buildImageShare(
                bitmap,
                1f,
                Bitmap.CompressFormat.PNG
            )
            WxShareSender.getDefault().buildBitmapMessage(
                bitmap,
                wxShareBean.buff
            ).buildSendRequest(
                "img " + System.currentTimeMillis(),
                if(toCircle) 0 else 1
            ).sendMessageRequest()
        }
    }
    //分享小程序
    fun shareMiniProgram( title: String?,imageUrl:String?,path: String) {
        // The mini-program message gets the title, an empty description and the encoded bitmap of
        // imageUrl as its thumbnail. Path picks the page that opens.
        Glide.with(getContext())
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val bitmap = resource
                    val wxShareBean = WxShareSender.getDefault().buildImageShare(
                        bitmap,
                        1f,
                        getCompressFormat(imageUrl)
                    )
                    WxShareSender.getDefault().buildMiniProgramObject(
                        "http://share.example/index.html",
                        path
                    ).buildMiniProgramMessage(
                        title,
                        "",
                        wxShareBean.buff
                    ).shareText(
                        "miniProgram " + System.currentTimeMillis()
                    ).sendMessageRequest()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })


    }
    //分享资源
    fun shareResourceDetail(id: String?, title: String?,imageUrl:String?) {
        // For id "42" the path becomes "pages/package_resource/resourcedetails/index?id=42"; a
        // null id is joined as the text "null".
        shareMiniProgram(title,imageUrl,"pages/${"package_resource/resourcedetails"}/index?id=" + id)
    }
    fun shareTerminalSummary(id: String?, title: String?,imageUrl:String?) {
        // Builds the report path from the id the same way, giving
        // "pages/package_subject/terminal_summary/report?reportId=" plus the id.
        shareMiniProgram(title,imageUrl,"pages/${"package_subject/terminal_summary"}/report?reportId=" + id)
    }

    //分享专栏
    fun shareSpecialSubject(id: String?, title: String?,imageUrl:String?) {
        shareMiniProgram(title,imageUrl,"pages/${"package_resource/specialsubject"}/index?id=" + id)
    }

    fun shareWebPage(shareBean: ShareBean) {
        // Uses the image bytes already held in shareBean, so no Glide load happens here.
        // sceneFriend true maps to scene 0 and false maps to 1.
        WxShareSender.getDefault().buildWebpageMessage(
            shareBean.shareUrl,
            shareBean.shareTitle,
            shareBean.shareDesc,
            shareBean.shareImgArray
        ).buildSendRequest(
            "h5_" + System.currentTimeMillis(),
            if (shareBean.sceneFriend) 0 else 1
        ).sendMessageRequest()
    }

    fun shareToPlatform(shareBean: ShareBean) {
        // Null fields become empty strings before the call, and the top activity at call time is
        // used as the context.
        if (shareBean.sceneFriend) {
            share.shareWebToWxWithImage(
                ActivityUtils.getTopActivity(),
                shareBean.shareUrl ?: "",
                shareBean.shareTitle ?: "",
                shareBean.shareImgUrl ?: "",
                shareBean.shareDesc ?: ""
            )
        } else {
            share.shareWebToWxCircleWithImage(
                ActivityUtils.getTopActivity(),
                shareBean.shareUrl ?: "",
                shareBean.shareTitle ?: "",
                shareBean.shareImgUrl ?: "",
                shareBean.shareDesc ?: ""
            )
        }
    }

    companion object{
        const val MODE_ONE = 1
        const val MODE_TWO = 2
    }

    /**
     * The callback fires later from BytesTarget, with the encoded bytes or with null if the load
     * fails.
     */
    fun url2ImgArray(url: String?, onSuccess: (ByteArray?) -> Unit) {
        Logger.e("url2ImgArray url:$url")
        launch {
            Glide.with(getContext())
                .asBitmap()
                .load(url)
                .into(BytesTarget(this@ShareResVm,onSuccess))
        }
    }
}
