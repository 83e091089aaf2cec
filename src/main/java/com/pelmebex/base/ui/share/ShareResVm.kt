/*
 * Fetches share records from a repository and sends images, mini-program cards and web links
 * through WxShareHelper or the injected ShareHelper, reporting results through callbacks. Images
 * are loaded by URL with Glide. Each Glide target hands the decoded bitmap to a compress, save or
 * convert step that runs once loading finishes. pictureUrl is shared state: it must be set before
 * savePicture2Local or shareImageToWx runs, and savePicture2Local fills imagePath later, after the
 * file write on the IO dispatcher completes.
 */
package com.pelmebex.base.ui.share

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import ch.PhotoUtils
import ch.WxShareHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.CreateShardReq
import com.pelmebex.base.bean.CreateShardResp
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.PrintEventBean
import com.pelmebex.base.bean.ShareBean
import com.pelmebex.base.init.ShareHelper
import com.pelmebex.beauty.Toast
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger as LogUtil

/**
 * Gets the repository through constructor injection and ShareHelper through field injection, so
 * share is only usable once Hilt has finished injecting the instance.
 */
@HiltViewModel
class ShareResVm @Inject constructor(
    application: Application,
    val restApi: ShareRepository
) : BaseViewModel(application) {
    companion object {
        const val MODE_ONE = 1
        const val MODE_TWO = 2
    }
    @Inject lateinit var share: ShareHelper
    // 当前图片url
    var pictureUrl: String? = null

    // 当前图片本地路径
    var imagePath: String? = null
    val mShareResLive = MutableLiveData<PrintEventBean>()

    /**
     * 大于10K
     */
    fun isOverSize(byteCount: Int): Boolean {
        // Worked example: 10240 bytes gives 10.0, which is not over 10, so the result is false;
        // 10241 bytes gives about 10.001, so the result is true.
        return byteCount / 1024f  > 10F
    }

    /**
     * 获取图片Extension
     */
    private fun getImageFileExtension(url: String?): String {
        // Substring match anywhere in the URL: ".../a.png?v=2" gives ".png", while a null URL or
        // any URL without "png" falls back to ".jpg".
        return when {
            url?.contains("png") == true -> {
                ".png"
            }
            else -> {
                ".jpg"
            }
        }
    }

    /**
     * 获取图片CompressFormat
     */
    private fun resolveCompressFormat(url: String?): CompressFormat {
        return when {
            // JPEG is chosen only when "jpg" or "jpeg" appears in the URL; null, webp or any other
            // URL is encoded as PNG.
            url?.contains("jpg") == true || url?.contains("jpeg") == true -> {
                CompressFormat.JPEG
            }
            else -> {
                CompressFormat.PNG
            }
        }
    }


    /**
     * 保存File到本地
     */
    private fun saveBitmapToFile(bitmap: Bitmap, pictureUrl: String?): String {
        val path = PhotoUtils.getPhotoTempParent()
        // The millisecond timestamp keeps names distinct across calls, and the delete below clears
        // a same-named file if two saves land in the same millisecond.
        val fileName = "mmexport${System.currentTimeMillis()}${getImageFileExtension(pictureUrl)}"
        val file = File(path, fileName)
        if (file.exists()) {
            // 如果文件存在删除它
            file.delete()
        }
        try {
            // An IOException is printed and any other throwable is swallowed. The absolute path is
            // returned either way, so callers cannot tell a failed write from a good one.
            try {
                file.createNewFile();
                val fOut = FileOutputStream(file);
                // Quality 100 matters for JPEG; PNG output is lossless and ignores it.
                bitmap.compress(resolveCompressFormat(pictureUrl), 100, fOut);
                fOut.flush();
                fOut.close();
            } catch (e: IOException) {
                e.printStackTrace();
            }
        } catch (ignored: Throwable) {

        }
        return file.absolutePath;
    }


    /**
     * 创建分享数据
     */
    fun createShard(shardReq: CreateShardReq, onSuccess:(CreateShardResp?) -> Unit) {
        launch {
            // launch comes from BaseViewModel; the repository call is awaited inside it and the
            // result is branched by response type.
            when (val res = restApi.createShard(shardReq)) {
                is KFBResponse.ERROR -> {
                    // For error code 1111 nothing happens: no callback and no toast. Any other
                    // error invokes the callback with null, then shows the message.
                    if (res.code != 1111) {
                        onSuccess.invoke(null)
                        Toast.helper.show(res.error)
                    }
                }
                is KFBResponse.REST -> {
                    // The payload is cast unchecked; a REST result holding any other type throws
                    // ClassCastException here.
                    val shard = res.res as CreateShardResp
                    onSuccess.invoke(shard)
                }
            }
        }
    }

    /**
     * 按课程创建分享数据
     */
    fun createCourseShard(courseId: String?, onSuccess:(CreateShardResp?) -> Unit) {
        launch {
            // Same result handling as createShard, but the request is built from the course id
            // alone, which may be null.
            when (val res = restApi.createCourseShard(courseId)) {
                is KFBResponse.ERROR -> {
                    if (res.code != 1111) {
                        onSuccess.invoke(null)
                        Toast.helper.show(res.error)
                    }
                }
                is KFBResponse.REST -> {
                    val shard = res.res as CreateShardResp
                    onSuccess.invoke(shard)
                }
            }
        }
    }

    /**
     * 保存图片到本地
     */
    fun savePicture2Local() {
        // pictureUrl is read when the request is built, so it must be assigned before calling.
        Glide.with(getApplication<Application>())
            .asBitmap()
            .load(pictureUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    launch {
                        // Glide delivers onResourceReady on the main thread, so compressing and
                        // writing the file is moved to the IO dispatcher.
                        withContext(Dispatchers.IO) {
                            // pictureUrl is read again here, so a change made during loading
                            // affects the extension and format of the saved file. A null value
                            // skips saving, and imagePath keeps its old value.
                            pictureUrl?.let {
                                saveBitmapToFile(resource, it).let { uri ->
                                    imagePath = uri
                                }
                            }
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * 分享图片到微信
     */
    fun shareImageToWx(scene: Int) {
        Glide.with(getApplication<Application>())
            .asBitmap()
            .load(pictureUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // compressImage receives the full scale factor and the URL-derived format. The
                    // returned bean supplies both the bitmap and the byte buffer for the message.
                    val bean = WxShareHelper.getDefault().compressImage(
                        resource, 1.0f, resolveCompressFormat(pictureUrl)
                    )
                    WxShareHelper.getDefault()
                        .imageMessage(bean.bitmap, bean.buff)
                        .send("img ${System.currentTimeMillis()}", scene)
                        .execute()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * 分享比特流图片到微信
     */
    fun shareBytesToWx(bs: ByteArray?, sceneFriend: Boolean = true) {
        bs?.let {
            // The original decoded bitmap is sent, and only the byte buffer comes from the PNG
            // compression.
            val source  = ImageUtils.bytes2Bitmap(it)
            val bean = WxShareHelper.getDefault().compressImage(
                source, 1.0f, CompressFormat.PNG
            )
            WxShareHelper.getDefault()
                .imageMessage(source, bean.buff)
                .send("img ${System.currentTimeMillis()}", if (!sceneFriend) 1 else 0)
                .execute()
        }
    }

    /**
     * 分享小程序
     */
    private fun shareMiniProgram(userName: String?, imageUrl: String?, path: String) {
        Glide.with(getApplication<Application>())
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // The loaded image becomes the card's thumbnail bytes, with the format chosen
                    // from imageUrl.
                    val bean = WxShareHelper.getDefault().compressImage(
                        resource, 1.0f, resolveCompressFormat(imageUrl)
                    )
                    // userName and the compressed bytes go into the program info. The page path is
                    // supplied by the caller, and the title carries a timestamp.
                    WxShareHelper.getDefault()
                        .miniProgram("http://mini.example/index.html", path)
                        .setProgramInfo(userName, "", bean.buff)
                        .setTitle("miniProgram ${System.currentTimeMillis()}")
                        .execute()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * 分享资源
     */
    fun shareResource(id: String?, userName: String?, imageUrl: String?) {
        // The id is inserted by string template, so a null id produces "...index?id=null".
        shareMiniProgram(userName, imageUrl, "pages/package_resource/resourcedetails/index?id=$id")
    }

    /**
     * 分享报告
     */
    fun shareReport(reportId: String?, userName: String?, imageUrl: String?) {
        // Same pattern: reportId "r1" produces
        // "pages/package_subject/terminal_summary/report?reportId=r1".
        shareMiniProgram(userName, imageUrl, "pages/package_subject/terminal_summary/report?reportId=$reportId")
    }

    /**
     * 分享专题
     */
    fun shareSpecialSubject(id: String?, userName: String?, imageUrl: String?) {
        shareMiniProgram(userName, imageUrl, "pages/package_resource/specialsubject/index?id=$id")
    }

    /**
     * 分享Web链接
     */
    fun shareWebLink(shareBean: ShareBean) {
        // The image array on the bean is passed as-is, with no Glide load or compression step.
        WxShareHelper.getDefault()
            .webLink(
                shareBean.shareUrl,
                shareBean.shareTitle,
                shareBean.shareDesc,
                shareBean.shareImgArray)
            .send("h5_${System.currentTimeMillis()}", if (!shareBean.sceneFriend) 1 else 0)
            .execute()
    }

    /**
     * 根据场景分享
     */
    fun shareByScene(shareBean: ShareBean) {
        // Null bean fields are replaced with empty strings before the call, and the current top
        // activity serves as the host.
        if (shareBean.sceneFriend) {
            share.shareToFriend(
                ActivityUtils.getTopActivity(),
                shareBean.shareUrl ?: "",
                shareBean.shareTitle ?: "",
                shareBean.shareImgUrl ?: "",
                shareBean.shareDesc ?: ""
            )
        } else {
            share.shareToTimeline(
                ActivityUtils.getTopActivity(),
                shareBean.shareUrl ?: "",
                shareBean.shareTitle ?: "",
                shareBean.shareImgUrl ?: "",
                shareBean.shareDesc ?: ""
            )
        }
    }

    /**
     * 网络图片Url转比特流
     */
    fun url2ImgArray(url: String?, onSuccess:(ByteArray?) -> Unit) {
        LogUtil.e("url2ImgArray url:$url")
        // Glide already loads asynchronously; the coroutine only ties the request start to the
        // ViewModel's scope.
        launch {
            Glide.with(getApplication<Application>())
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    // On load failure the callback receives null, so the caller gets exactly one
                    // answer whether the load fails or succeeds.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        onSuccess.invoke(null)
                    }
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?) {
                        // byteCount is the decoded pixel memory, not the file size: a 100x100
                        // ARGB_8888 bitmap gives 40000 bytes, about 39.06 KB, so it logs true.
                        LogUtil.e("url2ImgArray byte2K:${isOverSize(resource.byteCount)}")
                        // The converted bytes are handed straight to the callback; their size is
                        // logged for comparison with the pixel size above.
                        ImageUtils.bitmap2Bytes(resource).let {
                            LogUtil.e("url2ImgArray bytes:${it.size}")
                            onSuccess.invoke(it)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }
}
