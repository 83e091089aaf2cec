/*
 * Deprecated fragment base that inflates a data-binding layout once per instance. It runs lazyLoad
 * a single time once the view exists and the fragment is visible to the user, and calls
 * onVisibleAgain on later visible hints. The loading and tip helpers forward to the hosting
 * BaseActivity and do nothing without one. Its root view also counts rapid taps to open
 * EnvironmentActivity.
 */
package com.pelmebex.base.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.pelmebex.base.ui.EnvironmentActivity
import app.core.ActivityLauncher

@Deprecated("Use BaseFragmentX")
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    @JvmField
    var binding: T? = null
    var mRoot: View? = null
    //判断控件是否已经被控件,用来区别viewPager第一次初始化view，调用两次懒加载的问题
    var isLoaded = false

    var isCreateView = false

    var hasVisible = false

    var unPopBackStack = false

    @JvmField
    var mActivity: BaseActivity<*>? = null
    @JvmField
    var mContext: Context? = null

    abstract fun setLayoutId(): Int

    abstract fun initView(view: View?, savedInstanceState: Bundle?)


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            checkLazyLoad()
        } else {
            clearHasVisible()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast throws if the host activity is not a BaseActivity.
        mActivity = activity as BaseActivity<*>?
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mRoot is kept across view destruction, so a recreated view reuses the same root, and
        // initView and this checkLazyLoad call run only once.
        if (mRoot == null) {
            binding = DataBindingUtil.inflate(inflater, setLayoutId(), container, false)
            mRoot = binding?.root
            isCreateView = true
            initView(mRoot, savedInstanceState)
            checkLazyLoad()
        }

        return mRoot
    }

    var mCheckNetEnvironmentCount = 0
    var lastClickTime: Long = 0
    override fun onStart() {
        super.onStart()
        if (mActivity == null)return
        // 连续点击 15 次打开环境切换页面
        mRoot?.setOnClickListener {
            // A gap of more than 600 ms restarts the count, and the tap after the gap counts as 1.
            // The 15th tap in a row opens EnvironmentActivity and resets the count to 0.
            if (lastClickTime != 0L && System.currentTimeMillis() - lastClickTime > 600) {
                mCheckNetEnvironmentCount = 0
            }
            lastClickTime = System.currentTimeMillis()
            mCheckNetEnvironmentCount += 1
            if (mCheckNetEnvironmentCount == 15) {
                ActivityLauncher(mContext).setTarget(EnvironmentActivity::class.java).start()
                mCheckNetEnvironmentCount = 0
            }
        }
    }

    fun checkLazyLoad(){
        hasVisible = true
        // Once loaded, every call made while the fragment is visible goes to onVisibleAgain
        // instead of lazyLoad.
        if (isLoaded){
            onVisibleAgain()
        }
        // For example, a visible hint that arrives before the view exists only sets hasVisible.
        // The call from onCreateView then loads, as long as userVisibleHint is still true.
        if (!isLoaded&&isCreateView&&userVisibleHint){
            isLoaded = true
            lazyLoad()
        }
    }

    fun clearHasVisible(){
        hasVisible = false
    }

    open fun onVisibleAgain(){}

    abstract fun lazyLoad()

    fun showLoading(){
        mActivity?.showLoading()
    }

    open fun setLoadingText(resId: Int){
        mActivity?.setLoadingText(resId)
    }

    open fun setLoadingText(text: String?){
        mActivity?.setLoadingText(text)
    }

    open fun hideLoading(){
        mActivity?.hideLoading()
    }

    open fun tip(resId: Int){
        mActivity?.tip(resId)
    }

    open fun tip(msg: String){
        mActivity?.tip(msg)
    }

    open fun tipLong(resId: Int){
        mActivity?.tipLong(resId)
    }

    open fun tipLong(msg: String){
        mActivity?.tipLong(msg)
    }

    open fun tipYes(resId: Int,isIcon: Boolean){
        mActivity?.tipYes(resId,isIcon)
    }

    open fun tipYes(msg: String,isIcon: Boolean){
        mActivity?.tipYes(msg,isIcon)
    }

    open fun tipSad(resId: Int,isIcon: Boolean){
        mActivity?.tipSad(resId,isIcon)
    }

    open fun tipSad(msg: String,isIcon: Boolean){
        mActivity?.tipSad(msg,isIcon)
    }
}
