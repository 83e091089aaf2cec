/*
 * Sets up each Compose screen. The data-binding base gets a placeholder layout, the content is
 * ContentPage inside appTheme, and system bar setup and loadData follow in onCreate. Subclasses
 * supply only ContentPage and, when needed, loadData.
 */
package com.pelmebex.compose

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.pelmebex.base.base.BaseActivity
import databinding.ComposeActPlaceholderBinding
import theme.appTheme

/**
 * Android端Compose组件库基类，初始化必要内容
 */
abstract class BaseComposeAct : BaseActivity<ComposeActPlaceholderBinding>() {

    /**
     * When true, the base activity is expected to host Compose content instead of a data-bound
     * view tree; subclasses may switch it off via setUseComposeView.
     */
    override var useComposeView: Boolean = true

    /**
     * Subclasses draw their screen here; it always runs inside appTheme, so theme values are
     * available to it.
     */
    @Composable
    abstract fun ContentPage()

    override fun setLayoutId(): Int {
        // Placeholder layout that satisfies the data-binding base class even though the visible
        // content comes from Compose.
        return R.layout.compose_act_placeholder
    }

    /**
     * Empty by default; subclasses override it to fetch data and receive the saved-state bundle
     * from onCreate, which is null on a first start.
     */
    override fun loadData(bundle: Bundle?) {
    }

    /**
     * Order matters: the content lambda is installed first, then system bar setup, then loadData,
     * so data loading runs after the composition has been registered.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContent {
            // The same two flags are passed to appTheme for every screen; a screen cannot pick
            // other values through this base.
            appTheme(false, false) {
                //执行页面内容渲染
                ContentPage()
            }
        }
        setGodPath()
        setSystemBar()
        loadData(bundle)
    }
}
