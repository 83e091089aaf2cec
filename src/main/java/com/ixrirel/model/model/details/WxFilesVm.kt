/*
 * Picks files through an external chooser and turns the reply into local ModelFileBean records. A
 * JSON request is URL-encoded into a launch path and sent through WxShareSender. files must be set
 * (parseChosenFiles can build it from the URL-encoded JSON reply) before onFilesChosen runs.
 * dealWithChosenFiles then downloads each entry on the IO dispatcher into a per-user folder and
 * reports progress and the result as event tags on wxFileLiveData. A local broadcast receiver,
 * turned on by registerOfficeReceiver and removed in onCleared, turns a single model reply into a
 * RouteArgsBean on wxFileModelLiveData.
 */
package com.ixrirel.model.model.details

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.print3d.api.PrintApiService
import app.util.replaceCdnHost
import com.pelmebex.base.R
import com.pelmebex.base.app.UnKnowException
import com.pelmebex.base.bean.ModelFileBean
import com.pelmebex.base.bean.PrintEventBean
import com.pelmebex.base.bean.WxChooseResponse
import com.pelmebex.base.bean.WxFileChoosenBean
import com.pelmebex.base.bean.WxFileParamBean
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.work.AppLogTask
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.base.base.BaseViewModel as ErrorViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.ixuea.android.downloader.domain.DownloadInfo
import download.DownloadListener
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject
import json.JsonUtils
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import storage.AppStorage
import app.util4.NumberUtils
import app.core.WxShareSender

@HiltViewModel
class WxFilesVm @Inject constructor(
  application: Application,
  val restApi: PrintApiService
) : ErrorViewModel(application) {

  /**
   * These three extensions form the file type filter that sendFileChooseRequest passes to the
   * chooser.
   */
  companion object {
    val PRINT_FILE_TYPE_3MF = "3mf"

    val PRINT_FILE_TYPE_GLB = "glb"

    val PRINT_FILE_TYPE_STL = "stl"

  }
  private var pendingFiles: List<WxFileChoosenBean>? = null
  private var invoiceFiles: List<WxFileChoosenBean>? = null
  /**
   * dealWithChosenFiles reads this list, and it treats null and empty alike as no files.
   */
  var files: List<WxFileChoosenBean>? = null
  /**
   * Set only when a processed batch yields exactly one bean, together with tag 320. Other outcomes
   * leave the old value in place.
   */
  var singleDocPrintBean: ModelFileBean? = null
  /**
   * sendInvoiceChooseRequest sets this to true, and it is reset to false once a chosen batch has
   * been processed.
   */
  var chooseInvoiceCard: Boolean = false

  var chooseInvoice = false
  private val fileExtensions =
    arrayOf(".stl", ".glb", ".3mf")
  val PRINT_DOC_TYPE_DOC = "doc"
  val PRINT_DOC_TYPE_DOCX = "docx"
  val PRINT_DOC_TYPE_XLS = "xls"
  val PRINT_DOC_TYPE_XLSX = "xlsx"
  val PRINT_DOC_TYPE_PDF = "pdf"
  val PRINT_DOC_TYPE_PPTX = "pptx"
  val PRINT_DOC_TYPE_PPT = "ppt"

  /**
   * Sent as featureKey by sendInvoiceChooseRequest.
   */
  val WXFILE_FEATURE_KEY_IONVOICE = "invoice"

  //超文本文件或压缩包
  val WXFILE_FEATURE_KEY_BUGDOC = "bigdoc"
  val WXFILE_FEATURE_KEY_ARCHIVE = "archive"
  /**
   * Every writer reuses the current PrintEventBean and changes only its tag and value, so
   * observers receive the same object mutated.
   */
  val wxFileLiveData: MutableLiveData<PrintEventBean> = MutableLiveData<PrintEventBean>()
  val wxFileModelLiveData: MutableLiveData<RouteArgsBean> = MutableLiveData<RouteArgsBean>()
  var needSaveToDatabase: Boolean = true;
  /**
   * When false, dealWithChosenFiles makes no network call and records each bean with an empty
   * path.
   */
  var needDownloadFile = true;
  /**
   * While false, officeArrayReceiver ignores every broadcast.
   */
  var isChooseFile = true;

  fun onFilesChosen() {
    dealWithChosenFiles()
  }


  /**
   * The payload is URL-decoded as UTF-8 before JSON parsing. The result is null when parsing gives
   * null or the response has no files, and otherwise a mutable copy of the list.
   */
  @Throws(UnsupportedEncodingException::class)
  fun parseChosenFiles(data: String): List<WxFileChoosenBean>? {
    val beans = JsonUtils.fromJson(
      URLDecoder.decode(data, "UTF-8"),
      WxChooseResponse::class.java
    )
    beans?.let {
      (it.files)?.let {
        return it.toMutableList()
      }
    }
    return null
  }

  /**
   * Builds the path private external storage/userSn/wechat and creates that folder, with any
   * missing parents, if it is absent.
   */
  fun getUserWechatDir(userSn: String): File? {
    val preWxFilesDir =
      AppStorage.getInstance()
        .getExternalStoragePrivate() + "/" + userSn + "/wechat"
    return File(preWxFilesDir).apply {
      if (!exists()) {
        mkdirs()
      }
    }
  }

  /**
   * The surrounding steps run inside processMain and use setValue. The per-file work runs under
   * withContext(Dispatchers.IO) and therefore uses postValue.
   */
  fun dealWithChosenFiles() {
    val count = files?.size ?: 0
    // An empty selection posts tag -6 and does no other work.
    if (count == 0) {
      postNoFilesEvent()
      return
    }
    processMain {
      // With three files, the first message reads as the progress text followed by " 0/3".
      setWxFileEvent(
        -5,
        getStringRes(R.string.base_rd_dlg_title_progress_file) + " 0/" + count
      )
      val dataList: ArrayList<ModelFileBean> = withContext(Dispatchers.IO) {
        val dataList = ArrayList<ModelFileBean>()
        // The per-file message uses index + 1, so the third of three files shows 3/3.
        files?.forEachIndexed { index, bean ->
          postWxFileEvent(
            -5,
            getStringRes(R.string.base_rd_dlg_title_progress_file) + " " + (index + 1) + "/" + count
          )
          if (needDownloadFile) {
            // The flatMap and retryWhen share this flag. The first attempt uses bean.url; after
            // one failure the flag flips and the resubscription uses replaceCdnHost.
            val cdnError = Ref.BooleanRef()
            Observable.just(1)
              .flatMap {
                if (cdnError.element) {
                  restApi.downloadFile(bean.url.replaceCdnHost(), "download-value")
                } else {
                  restApi.downloadFile(bean.url, "download-value")
                }
              }
              .map(Function<Response<ResponseBody>, ModelFileBean> {
                // A null body is logged and thrown, which sends it through retryWhen like any
                // other failure.
                if (it.body() != null) {
                  // The name is lowercased before the path is built, so the saved file name is
                  // lowercase.
                  bean.name = bean.name.lowercase(Locale.ROOT)
                  val wechatDir = getUserWechatDir(UserConfig.getUserSn() ?: "common")
                  // The size is scaled by 1024 * 1024, so a size of 1.5 is stored as 1572864.
                  val printBean =
                    ModelFileBean(
                      bean.name,
                      UserConfig.getUserSn(),
                      (bean.size.toFloat() * 1024 * 1024).toLong(),
                      bean.url,
                      wechatDir.let { dir ->
                        File(dir, bean.name).absolutePath
                      }
                    )
                  var target = File(printBean.path)
                  // Names that resolve outside the user folder after canonicalisation, such as
                  // "../x.stl", are rejected with an exception.
                  if (wechatDir == null || !isInsideDir(wechatDir, target)) {
                    throw UnKnowException("invalid file name")
                  }
                  // An existing target gets a new name from makeUniqueFileName, for example
                  // "part@" followed by the random part and ".stl", and printBean.path is updated
                  // to match.
                  if (target.exists()) {
                    target = File(
                      target.parent,
                      makeUniqueFileName(target.name)
                    ).also { file ->
                      printBean.path = file.absolutePath
                    }
                  }
                  val inputStream =
                    BufferedInputStream(it.body()?.byteStream())
                  val outputStream =
                    BufferedOutputStream(FileOutputStream(target))
                  // The body is copied in 16 KiB chunks. The use block closes the input stream
                  // when the loop ends.
                  val buffer = ByteArray(1024 * 16)
                  var len = -1
                  inputStream.use {
                    while (inputStream.read(buffer).also { len = it } != -1) {
                      outputStream.write(buffer, 0, len)
                    }
                  }
                  outputStream.flush()
                  outputStream.close()
                  return@Function printBean
                } else {
                  AppLogTask.get()
                    .pushEventLog("WxFilesVm", "dealWithChosenFiles body null ")
                  throw UnKnowException("body null")
                }
              }).retryWhen { error ->
                // retry once through the replacement CDN host, then give up
                error.flatMap {
                  // A second failure arrives with the flag already true and is passed on as an
                  // error, which ends in the subscribe error handler.
                  return@flatMap if (cdnError.element) {
                    Observable.error(it)
                  } else {
                    AppLogTask.get()
                      .pushEventLog("WxFilesVm", "dealWithChosenFiles cdnError ${it.message}")
                    cdnError.element = true
                    Observable.just(1)
                  }
                }
              }
              .subscribe({
                // Only successful downloads are added. Failures are reported and skipped, so
                // dataList can be shorter than count.
                it?.let { dataList.add(it) }
              }, {
                reportErrorLog("WxFilesVm-dealWithChosenFiles", it)
              })
          } else {
            dataList.add(
              ModelFileBean(
                bean.name,
                UserConfig.getUserSn(),
                (bean.size.toFloat() * 1024 * 1024).toLong(),
                bean.url,
                ""
              )
            )
          }
        }
        dataList
      }
      AppLogTask.get()
        .pushEventLog(
          "WxFilesVm",
          "dealWithChosenFiles dataList=" + dataList.size + " " + dataList.getOrNull(0) + "---------------"
        )
      chooseInvoiceCard = false
      // The outcome sets tag 324 for none, 320 for exactly one (with singleDocPrintBean) and 321
      // for several.
      when (dataList.size) {
        0 -> {
          // Unlike setWxFileEvent, this branch leaves the previous value text untouched.
          valueOrNewEvent(wxFileLiveData).apply {
            eventTag = 324
          }.let {
            wxFileLiveData.value = it
          }
        }

        1 -> {
          singleDocPrintBean = dataList.get(0)
          setWxFileEvent(320)
        }

        else -> {
          setWxFileEvent(321)
        }
      }
    }
  }

  /**
   * Sends an empty featureKey with the three model types, a file size limit of 10000 and a default
   * count limit of 1, using the default launch path.
   */
  fun sendFileChooseRequest(limitNum: Int = 1) {
    val filterList = listOf(PRINT_FILE_TYPE_STL, PRINT_FILE_TYPE_GLB, PRINT_FILE_TYPE_3MF)
    val paramJson = JsonUtils.toJson(
      WxFileParamBean(
        featureKey = "",
        fileTypes = filterList,
        limitFileSize = 10000,
        limitNumberOfFile = limitNum,
        isShowAd = false
      )
    )
    paramJson?.let {
      sendToWxProgram(it)
    }
  }

  /**
   * The separator is appended so that the folder itself and siblings such as "/a/wechat2/x" do not
   * count as inside "/a/wechat".
   */
  private fun isInsideDir(dir: File, file: File): Boolean {
    val basePath = dir.canonicalPath
    return file.canonicalPath.startsWith(basePath + File.separator)
  }

  /**
   * The name is split at the first dot, so "a.b.stl" becomes "a@" plus the random part plus
   * ".b.stl".
   */
  fun makeUniqueFileName(fileName: String): String {
    val tail = fileName.substring(fileName.indexOf("."))
    val head = fileName.substring(0, fileName.indexOf("."))
    val random = NumberUtils.getThreeRandomNumber()
    return "$head@$random$tail"
  }


  /**
   * Marks the request as an invoice choice, then sends the "invoice" feature key with no type
   * filter and a size limit of 100 to the invoice page path.
   */
  fun sendInvoiceChooseRequest(limitNum: Int) {
    chooseInvoiceCard = true

    val paramJson = JsonUtils.toJson(
      WxFileParamBean(
        featureKey = WXFILE_FEATURE_KEY_IONVOICE,
        fileTypes = emptyList(),
        limitFileSize = 100,
        limitNumberOfFile = limitNum,
        isShowAd = false
      )
    )
    paramJson?.let {
      sendToWxProgram(
        path = "pages/package_common/invoice_from_bag/index?params=",
        data = it
      )
    }
  }

  /**
   * Callers mutate the returned object directly, whether it is the current value or a fresh one.
   */
  fun valueOrNewEvent(liveData: MutableLiveData<PrintEventBean>): PrintEventBean {
   return liveData.value?:PrintEventBean()
  }

  /**
   * The background-thread variant of setWxFileEvent, used inside the IO block.
   */
  private fun postWxFileEvent(tag: Int, data: String = "") {
    wxFileLiveData.let { liveData ->
      liveData.postValue(valueOrNewEvent(liveData).apply {
        eventTag = tag
        value = data
      })
    }
  }

  /**
   * The receiver handles nothing until this is called. onCleared unregisters it.
   */
  fun registerOfficeReceiver() {
     LocalBroadcastManager.getInstance(requireApp()).registerReceiver(officeArrayReceiver, filter)
  }

  /**
   * The data is URL-encoded as UTF-8 and appended after "params=", so the whole JSON arrives as a
   * single query value.
   */
  fun sendToWxProgram(
    data: String,
    path: String = "/pages/talkFile/index?params="
  ) {
    AppLogTask.get()
      .pushEventLog("WxFilesVm", "sendRequestoWxPrograme ---------------path:$data")
    val encodedData = URLEncoder.encode(data, "UTF-8")
    WxShareSender.getDefault().buildLaunchRequest().setMiniOriginalId()
      .setReleaseType()
      .setPath(path + encodedData)
      .sendMiniProgramRequest()

  }

  /**
   * Uses the value setter, so it must run on the main thread. Its default data of "" clears
   * earlier progress text.
   */
  private fun setWxFileEvent(tag: Int, data: String = "") {
    wxFileLiveData.value = valueOrNewEvent(wxFileLiveData).apply {
      eventTag = tag
      value = data
    }
  }

  fun postProgressEvent() {
    setWxFileEvent(-5, getStringRes(R.string.base_rd_dlg_title_progress_file))
  }

  fun postNoFilesEvent() {
    setWxFileEvent(-6)
  }


  /**
   * The same action string is also the extra key that the receiver reads.
   */
  val filter: IntentFilter = IntentFilter().apply {
    addAction("miniprograme.file_array_choosen_action")
  }
  /**
   * The decoded JSON must contain fileUrl, modelSn and modelName. A missing key or bad JSON throws
   * inside runCatching, and the broadcast is dropped without posting.
   */
  val officeArrayReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      Logger.e("WxFilesVm BroadcastReceiver onReceive isChooseFile:" + (isChooseFile))
      if (isChooseFile) {
        if (TextUtils.equals(
            intent?.action, "miniprograme.file_array_choosen_action"
          )
        ) {
          val data = intent?.getStringExtra("miniprograme.file_array_choosen_action")
          AppLogTask.get().pushEventLog("WxFilesVm", "onReceive data=" + data +" ---------------")
          data?.let {
            runCatching {
              val respObj =
                JSONObject(URLDecoder.decode(it, "UTF-8"))
              Logger.e("WXEntryActivity respObj " + respObj)

              val fileUrl = respObj.getString("fileUrl")
              val modelSn = respObj.getString("modelSn")
              val modelName = respObj.getString("modelName")

              var modelArgs = RouteArgsBean()
              modelArgs.modelName = modelName
              modelArgs.stlUrl = fileUrl
              modelArgs.modelSn = modelSn
              modelArgs.downloadFrom = "um"
              modelArgs.modelFrom = "user"
              // The route is posted with fixed source markers "um" and "user" and with
              // queryDetails off.
              modelArgs.queryDetails = false
              wxFileModelLiveData.postValue(modelArgs)
            }
          }

        }
      }
    }
  }

  /**
   * Unregisters officeArrayReceiver so the broadcast manager no longer holds this view model.
   */
  override fun onCleared() {
    super.onCleared()
    //反注册 BroadcastReceiver
    LocalBroadcastManager.getInstance(requireApp())
      .unregisterReceiver(officeArrayReceiver)
  }
  /**
   * Only onComplete emits an event. It posts tag 322 with the absolute path, or null when the file
   * is null.
   */
  val onDownLoadListener = object : DownloadListener {
    override fun onComplete(file: File?) {
      valueOrNewEvent(wxFileLiveData).apply {
        eventTag=322;  value=file?.absolutePath
      }.let {
        wxFileLiveData.postValue(it)
      }
    }

    override fun onError(e: Throwable?) {

    }

    override fun onProgress(info: DownloadInfo?) {

    }

    override fun onStart(info: DownloadInfo?) {

    }
  }
  /**
   * Keeps the base handling and also reports the error under a tag prefixed with "WxFilesVm-".
   */
  override fun onCoroutineError(
    context: CoroutineContext,
    throwable: Throwable,
    errTag: String,
    errMsg: String
  ) {
    super.onCoroutineError(context, throwable, errTag, errMsg)
    reportErrorLog("WxFilesVm-$errTag", throwable)
  }
}
