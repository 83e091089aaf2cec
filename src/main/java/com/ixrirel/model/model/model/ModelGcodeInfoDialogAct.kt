/*
 * Acts as a pass-through screen: it loads its intent into ModelDetailsVm, routes to the
 * print-preview page with the view model's argsBean, then finishes. No screen of its own is kept;
 * the steps run once, inside a coroutine started in loadData.
 */
package com.ixrirel.model.model.model

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixrirel.model.model.details.ModelDetailsVm
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 切片信息中转页 Activity
 * 跳转打印预览页面后结束自身
 * </p>
 */
@AndroidEntryPoint
class ModelGcodeInfoDialogAct : Hilt_ModelGcodeInfoDialogAct() {

    /**
     * 获取模型详情 ViewModel
     * @return ModelDetailsVm
     */
    private val mModelDetailsVm: ModelDetailsVm by viewModels()

    /**
     * 导航到打印预览页面
     * - 传递参数并启动打印预览页面
     */
    fun navigateToPrintPreview() {
        //通过路由传递参数
        TheRouter
            .build("/model/model_print_gcode_preview_act")
            .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
            .navigation()
    }

    companion object {
        /**
         * 日志标签
         */
        const val LOG_TAG = "--ModelGcodeInfoDialogAct--"
    }

    /**
     * 加载数据
     * - 初始化ViewModel
     * - 启动打印预览页面
     * </p>
     * @param savedInstanceState Bundle?
     */
    override fun loadData(savedInstanceState: Bundle?) {
        super.loadData(savedInstanceState)
        // Runs the block once the lifecycle has reached at least CREATED.
        lifecycleScope.launchWhenCreated {
            // 用 Intent 初始化 ViewModel
            mModelDetailsVm.parseIntent(intent)
            // 进入打印预览界面
            navigateToPrintPreview()
            // Finishing right after navigating keeps this pass-through screen off the back stack.
            finish() //退出中转页
        }

    }
}
