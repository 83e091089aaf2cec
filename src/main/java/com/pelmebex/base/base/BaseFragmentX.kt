/*
 * Gives fragments a base that inflates a data-binding layout and keeps it for reuse while the
 * fragment stays attached. Lifecycle flags turn the first onResume into onLazyLoad and later
 * resumes or un-hides into onRefreshLoad. Coroutines are launched on lifecycleScope through one
 * shared error handler that hides loading and shows a sad tip. Tips, loading state and back
 * handling are forwarded to the host BaseActivity, which is captured in onAttach and cleared in
 * onDetach.
 */
package com.pelmebex.base.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pelmebex.base.glide.GlideImageLoader
import com.therouter.TheRouter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger

/**
 * desc : Fragment 基类
 */
abstract class BaseFragmentX<T : ViewDataBinding> : Fragment() {

    /**
     * Inflated only in onCreateView, and only when not yet set or when rootView was cleared, so
     * the same binding can outlive a destroyed view.
     */
    lateinit var mDatabind: T
    var isRunning: Boolean = false
    /**
     * Becomes true on the first onResume and never resets, which separates the one-time lazy load
     * from later refreshes.
     */
    var isLoaded: Boolean = false
    @JvmField
    var mActivity: BaseActivity<*>? = null
    @JvmField
    var rootView: View? = null
    @JvmField
    var mContext: Context? = null
    var savedInstanceState: Bundle? = null
    /**
     * Set just before onLazyLoad, so durationLive measures milliseconds since the first load;
     * before that it is 0 and durationLive returns the current epoch time.
     */
    private var mFragStartTime: Long = 0
    private var unPopThisFragment: Boolean = false

    fun durationLive(): Long {
        return System.currentTimeMillis() - mFragStartTime
    }

    open fun isUnPopThisFragment(): Boolean {
        return unPopThisFragment
    }

    open fun onTopRightViewEvent() {}
    open fun onPauseLoad() {}
    open fun notifyActivity(event: Int) {
        mActivity?.receiveFragmentEvent(event)
    }
    
    /**
     * One handler serves every launch from this fragment, and its errTag is a mutable field, so
     * the tag reported is the one from the most recent processMain or processDelay call.
     */
    private val exceptionHandler = CoroutineErrorHandler { context, exception, errTag, errMsg ->
        coroutineError(context, exception, errTag, errMsg)
    }

    open fun coroutineError(
        context: CoroutineContext, throwable: Throwable, errTag: String, errMsg: String
    ) {
        hideLoading()
        tipSad(errMsg, false)
    }

    /**
     * 协程
     * */
    fun processMain(
        errTag: String = "default",
        block: suspend CoroutineScope.() -> Unit
    ) {
        exceptionHandler.errTag = errTag
        // The block runs on lifecycleScope's main-thread dispatcher and is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(exceptionHandler) {
            block()
        }
    }

    fun processDelay(
        timeMillis: Long,
        errTag: String = "default",
        block: suspend CoroutineScope.() -> Unit
    ) {
        exceptionHandler.errTag = errTag
        lifecycleScope.launch(exceptionHandler) {
            // Only the wait runs on the IO dispatcher; block then resumes in the lifecycleScope
            // context, so processDelay(500) runs block on the main thread about half a second
            // later.
            withContext(Dispatchers.IO) {
                delay(timeMillis)
            }
            block()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The host must be a BaseActivity; any other context makes this cast throw.
        mActivity = context as BaseActivity<*>
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    /** Loads [url] into this view (GlideImageLoader); nothing happens for a null context. */
    fun ImageView.loadImage(context: Context?, url: String?) {
        GlideImageLoader.get().loadImage(context, url, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.e("BaseFragmentX mDatabind=${this::mDatabind.isInitialized}")
        // Reattaching after onDetach finds rootView null and inflates a fresh binding; otherwise
        // the cached view is returned again.
        if (!this::mDatabind.isInitialized || this.rootView == null) {
            mDatabind = DataBindingUtil.inflate(inflater, setLayoutId(), container, false)
            rootView = mDatabind.root
        }
        this.savedInstanceState = savedInstanceState
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        rootView = null
        mContext = null
        mActivity = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide changes before the first resume are ignored.
        if (isLoaded) {
            if (hidden) {
                onPauseLoad()
            } else {
                // Refreshes only while resumed, so an un-hide during pause does nothing until
                // onResume.
                if (mActivity != null && isRunning) {
                    mActivity?.setBackHandedFragment(this)
                    onRefreshLoad()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isRunning = false
    }

    override fun onResume() {
        super.onResume()
        isRunning = true
        // First resume calls onLazyLoad then pageResume; a later visible resume calls
        // onRefreshLoad, which by default calls pageResume.
        if (isLoaded) {
            if (isVisible) {
                mActivity?.setBackHandedFragment(this)
                onRefreshLoad()
            }
        } else {
            // Set before the host check, so a resume with no host marks the page loaded without
            // calling onLazyLoad.
            isLoaded = true
            if (mActivity != null) {
                mActivity?.setBackHandedFragment(this)
                mFragStartTime = System.currentTimeMillis()
                onLazyLoad()
                pageResume()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Also runs after onHiddenChanged(true), so onPauseLoad may run twice for one
        // hide-then-stop.
        onPauseLoad()
    }

    open fun pageResume() {

    }

    /**
     * 设置 unPopThisFragment 标记，默认是 false
     */
    open fun unPopThisFragment(unPopThisFragment: Boolean) {
        this.unPopThisFragment = unPopThisFragment
    }

    /**
     * Fragment 懒加载，第一次 onResume 会执行该方法
     */
    abstract fun onLazyLoad()

    /**
     * Fragment view 出现时刷新界面，第一次 onResume 不会执行该方法
     */
    open fun onRefreshLoad() {
        pageResume()
    }

    /**
     * 设置 Fragment 的 layout
     */
    abstract fun setLayoutId(): Int

    /**
     * Returns an empty string when the host is null, finishing or destroyed.
     */
    fun getStr(@StringRes stringId: Int) =
        if (mActivity?.isFinishing == true || mActivity?.isDestroyed == true) "" else mActivity?.getString(
            stringId
        ) ?: ""

    fun tip(msg: String) {
        mActivity?.tip(msg)
    }

    fun tip(@StringRes stringId: Int) {
        mActivity?.tip(stringId)
    }

    @Deprecated("", ReplaceWith("mActivity?.tip(msg)"))
    fun tipLong(msg: String) {
        mActivity?.tipLong(msg)
    }

    @Deprecated("", ReplaceWith("mActivity?.tip(stringId)"))
    fun tipLong(@StringRes stringId: Int) {
        mActivity?.tipLong(stringId)
    }

    fun tipSad(msg: String, toDark: Boolean) {
        mActivity?.tipSad(msg, toDark)
    }

    fun tipSad(@StringRes stringId: Int, toDark: Boolean) {
        mActivity?.tipSad(stringId, toDark)
    }

    fun tipYes(msg: String, toDark: Boolean) {
        mActivity?.tipYes(msg, toDark)
    }

    fun tipYes(@StringRes stringId: Int, toDark: Boolean) {
        mActivity?.tipYes(stringId, toDark)
    }

    fun showLoading() {
        mActivity?.showLoading()
    }

    fun setLoadingText(text: String?) {
        mActivity?.setLoadingText(text)
    }

    fun setLoadingText(@StringRes stringId: Int) {
        mActivity?.setLoadingText(stringId)
    }

    fun hideLoading() {
        mActivity?.hideLoading()
    }

}
