/*
 * Gives subclasses a single loading dialog, coroutine helpers and toast shortcuts. Work started
 * through processDelay and processMain runs on lifecycleScope with errorHandler attached, so
 * failures go to coroutineError, which hides the dialog and pushes an error log. The dialog is
 * created on the first showLoading call, wired to the view models from loadViewModels, and
 * released in onDestroy.
 */
package com.pelmebex.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pelmebex.base.dialog.LoadingDialog
import com.pelmebex.base.work.AppLogTask
import com.pelmebex.beauty.Toast.ToastHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** 透明背景的Activity */
abstract class BaseTransparentActivity : AppCompatActivity() {

    /**
     * Stays null until the first showLoading, so hideLoading and both setLoadingText overloads do
     * nothing before then; onDestroy nulls it again after release.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Routes each uncaught coroutine failure from processDelay and processMain into the
     * overridable coroutineError.
     */
    val errorHandler = CoroutineErrorHandler { context, throwable, errTag, errMsg ->
        coroutineError(context, throwable, errTag, errMsg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        loadingDialog?.release()
        loadingDialog = null
        super.onDestroy()
    }

    /** 延时结束自身 */
    fun finish(delay: Long) {
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine on destroy, so finish is skipped if the
            // activity dies during the wait.
            delay(delay)
            finish()
        }
    }

    /** Same as [finish] with a delay. */
    fun finishDelayed(timeMillis: Long) = finish(timeMillis)

    /** 延时处理任务 */
    fun processDelay(delay: Long, block: suspend () -> Unit) {
        lifecycleScope.launch(errorHandler) {
            delay(delay)
            block.invoke()
        }
    }

    /** 主线程处理任务 */
    fun processMain(block: suspend () -> Unit) {
         lifecycleScope.launch(errorHandler) {
            block.invoke()
        }
    }

    /** 获取ViewModel实例，用于监听隐藏加载对话框 */
    open fun loadViewModels(): ArrayList<out BaseViewModel> {
        return arrayListOf()
    }

    /** 协程错误回调处理，带入错误Tag */
    open fun coroutineError(
        context: CoroutineContext,
        throwable: Throwable,
        errTag: String,
        errMsg: String
    ) {
        hideLoading()
        // The log push runs in its own coroutine; a throwable with no error info is logged as an
        // empty string.
        processMain {
            AppLogTask.get().pushErrorLog(
                errTag,
                BaseApplication.loadErrorInfo(throwable) ?: ""
            )
        }
    }

    /** 显示等待加载对话框 */
    fun showLoading() {

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
            // loadViewModels is read only here, once per dialog, so the observer keeps the list
            // returned at creation.
            loadingDialog!!.hideDialog.observe(this, HideDialogObserver(loadViewModels()))
        }

        // Skips show when the dialog is already visible, so repeated calls are harmless.
        if (loadingDialog?.isShowing == true) return
        loadingDialog?.show()
    }

    /** 隐藏等待加载对话框 */
    fun hideLoading() {
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    /** 加载中判断 */
    fun isLoading(): Boolean {
        return loadingDialog?.isShowing == true
    }

    /** 设置加载文字信息 */
    fun setLoadingText(resourceId: Int) {
        loadingDialog?.setLoadingText(getString(resourceId))
    }

    /** 设置加载文字信息 */
    fun setLoadingText(text: String?) {
        loadingDialog?.setLoadingText(text)
    }

    /** 提示信息 */
    fun tip(msg: String?, short: Boolean = false) {
        ToastHelper.getHelper().showTextLong(msg, short)
    }

    /** 提示信息(sad) */
    fun tipSad(msg: String, short: Boolean = false) {
        ToastHelper.getHelper().showErrorLong(msg, short)
    }

    /** 错误提示 */
    fun showError(msg: String?) {
        ToastHelper.getHelper().showError(msg)
    }
}
