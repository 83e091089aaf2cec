/*
 * Base screen for data-binding activities. onCreate lets TheRouter inject into it, notes the start
 * time, binds the layout, logs the screen path and styles the system bars, and only then calls
 * loadData, so subclasses can use mDataBind there. The loading dialog is built lazily by
 * showLoading. It is hidden by coroutineError when a coroutine from processMain or processDelay
 * throws, or by the HideDialogObserver watching the view models from loadViewModels. Back presses
 * reach the registered fragment first, and onDestroy releases the dialog and drops that fragment.
 */
package com.pelmebex.base.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.pelmebex.base.dialog.LoadingDialog
import com.pelmebex.base.work.AppLogTask
import com.pelmebex.beauty.Toast.ToastHelper
import com.therouter.TheRouter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * desc : Activity 基类 (data binding)
 *
 * onCreate binds [setLayoutId] as the content view (mDataBind), sets up the system bars
 * ([setSystemBar]) and then calls [loadData]. Besides that it owns the loading dialog, the tips,
 * coroutines whose failures hide the loading dialog ([processMain]), and the fragment that gets
 * the back key first ([setBackHandedFragment]).
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Backing field of mDataBind. It stays null until onCreate binds the layout, and on Compose
     * screens it is never set, so reading mDataBind there throws
     * UninitializedPropertyAccessException.
     */
    private var binding: T? = null

    /** The content view's binding; set in onCreate. */
    var mDataBind: T
        /**
         * The JvmName on both accessors avoids a JVM signature clash with the explicit
         * getMDataBind function below, which Java callers use instead.
         */
        @JvmName("mDataBindValue")
        get() = binding ?: throw UninitializedPropertyAccessException("mDataBind is set in onCreate")
        @JvmName("mDataBindUpdate")
        set(value) {
            binding = value
        }

    /** Same as [mDataBind]. */
    fun getMDataBind(): T = mDataBind

    /** This screen as the Context that calls take. */
    val mContext: Context
        get() = this

    /** This screen. */
    val mActivity: BaseActivity<T>
        get() = this

    /**
     * Created by the first showLoading and released and cleared in onDestroy. While it is null,
     * hideLoading and setLoadingText do nothing and isLoading returns false.
     */
    var loadingDialog: LoadingDialog? = null

    /** True from onSaveInstanceState until the activity is shown again (no fragment commits). */
    var isSaveState = false

    /** True when the activity is closed by the back key (its leave is then not reported). */
    var isBack2Destroy = false

    /**
     * Set in onCreate before the Compose check, so durationLive works on every screen.
     */
    private var startTime = 0L

    private var backHandedFragment: BaseFragmentX<*>? = null

    /**
     * Every coroutine launched through processMain and processDelay reports failures here, so one
     * throw hides the loading dialog and logs instead of crashing.
     */
    val errorHandler = CoroutineErrorHandler { context, throwable, errTag, errMsg ->
        coroutineError(context, throwable, errTag, errMsg)
    }

    /**
     * True for a screen that draws with Compose (it sets its own content and calls loadData):
     * onCreate then binds no layout.
     */
    open var useComposeView: Boolean = false

    /** The layout of this screen (a data-binding layout). */
    abstract fun setLayoutId(): Int

    /** Fills the screen; runs at the end of onCreate. */
    abstract fun loadData(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
        startTime = System.currentTimeMillis()
        // A Compose screen stops here, so this method then binds no layout, logs no path, styles
        // no bars and calls no loadData.
        if (useComposeView) return
        mDataBind = DataBindingUtil.setContentView(this, setLayoutId())
        // With this activity as lifecycle owner, LiveData bound in the layout updates only while
        // the screen is at least started.
        mDataBind.lifecycleOwner = this
        setGodPath()
        setSystemBar()
        // Runs last so the binding and the system bars are ready when a subclass fills the screen.
        loadData(savedInstanceState)
    }

    /** Records this screen in the path of screens that the error log keeps (tag "GodPath"). */
    fun setGodPath() {
        // Each created screen appends one entry holding its class name.
        AppLogTask.get().pushEventLog("GodPath", javaClass.name)
    }

    /** Draws the screen under a transparent status bar with dark icons. */
    open fun setSystemBar() {
        // The layout flags let content run under the status bar, so layouts must leave that room
        // themselves; the light flag makes the icons dark.
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun onResume() {
        super.onResume()
        isSaveState = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Set before super saves the state, so anything that checks isSaveState during the save
        // already sees true.
        isSaveState = true
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Release before dropping the reference; a later showLoading builds a fresh dialog.
        loadingDialog?.release()
        loadingDialog = null
        backHandedFragment = null
        super.onDestroy()
    }

    /** Milliseconds since this activity was created. */
    fun durationLive(): Long = System.currentTimeMillis() - startTime

    /** The fragment that gets the back key before this activity. */
    fun setBackHandedFragment(fragment: BaseFragmentX<*>?) {
        backHandedFragment = fragment
    }

    /** Hands a result on to every fragment and dialog: they start their requests from this activity. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Recursive and depth first: each fragment gets the result, then its own children. So
        // activity, fragment A and A's child B all receive the same requestCode.
        fun handOn(fm: FragmentManager): Unit = fm.fragments.forEach {
            @Suppress("DEPRECATION")
            it.onActivityResult(requestCode, resultCode, data)
            handOn(it.childFragmentManager)
        }
        handOn(supportFragmentManager)
    }

    /** An event sent by a fragment of this activity (BaseFragmentX.notifyActivity). */
    open fun receiveFragmentEvent(event: Int) {}

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A fragment that returns true consumes the key, and the activity then neither closes nor
        // sets isBack2Destroy.
        if (backHandedFragment?.onBackPressed() == true) return
        isBack2Destroy = true
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    /** 主线程处理任务 */
    fun processMain(errTag: String = "default", block: suspend CoroutineScope.() -> Unit) {
        errorHandler.errTag = errTag
        // lifecycleScope runs on the main thread and cancels the block when the activity is
        // destroyed.
        lifecycleScope.launch(errorHandler) {
            block()
        }
    }

    /** 延时处理任务 */
    fun processDelay(delay: Long, block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch(errorHandler) {
            // Suspends without blocking the main thread; if the activity is destroyed during the
            // wait, lifecycleScope cancels it and block never runs.
            delay(delay)
            block()
        }
    }

    /** 获取ViewModel实例，用于监听隐藏加载对话框 */
    open fun loadViewModels(): ArrayList<out BaseViewModel> {
        // Default is empty, so the dialog's hide observer watches no view model unless a subclass
        // overrides this.
        return arrayListOf()
    }

    /** 协程错误回调处理，带入错误Tag */
    open fun coroutineError(context: CoroutineContext, throwable: Throwable, errTag: String, errMsg: String) {
        // Hide first so a failed request never leaves the dialog up.
        hideLoading()
        // The log push gets its own coroutine on lifecycleScope; when loadErrorInfo gives null, an
        // empty message is logged.
        lifecycleScope.launch {
            AppLogTask.get().pushErrorLog(errTag, BaseApplication.loadErrorInfo(throwable) ?: "")
        }
    }

    /** 显示等待加载对话框 */
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
            // The observer is registered once, when the dialog is first created.
            loadingDialog!!.hideDialog.observe(this, HideDialogObserver(loadViewModels()))
        }
        // Repeated calls while the dialog is up do nothing, so nested requests can each call
        // showLoading.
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
    fun isLoading(): Boolean = loadingDialog?.isShowing == true

    /** 设置加载文字信息 */
    fun setLoadingText(@StringRes resourceId: Int) {
        loadingDialog?.setLoadingText(getString(resourceId))
    }

    /** 设置加载文字信息 */
    fun setLoadingText(text: String?) {
        loadingDialog?.setLoadingText(text)
    }

    /** 提示信息 */
    fun tip(msg: String?) {
        ToastHelper.getHelper().showText(msg)
    }

    fun tip(@StringRes resId: Int) = tip(getString(resId))

    /** 提示信息 (long) */
    fun tipLong(msg: String?) {
        ToastHelper.getHelper().showTextLong(msg, false)
    }

    fun tipLong(@StringRes resId: Int) = tipLong(getString(resId))

    /** 提示信息 (success) */
    fun tipYes(msg: String?, isIcon: Boolean = false) {
        ToastHelper.getHelper().showTextLong(msg, true)
    }

    fun tipYes(@StringRes resId: Int, isIcon: Boolean = false) = tipYes(getString(resId), isIcon)

    /** 提示信息 (sad) */
    fun tipSad(msg: String?, isIcon: Boolean = false) {
        ToastHelper.getHelper().showErrorLong(msg, true)
    }

    fun tipSad(@StringRes resId: Int, isIcon: Boolean = false) = tipSad(getString(resId), isIcon)
}
