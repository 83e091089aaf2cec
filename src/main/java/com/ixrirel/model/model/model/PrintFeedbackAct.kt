/*
 * Shows a print feedback dialog once the activity is created, and closes the activity shortly
 * after the dialog is dismissed. The print serial number is read from the printSn intent extra and
 * exposed read-only, alongside the store view model.
 */
package com.ixrirel.model.model.model

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixrirel.model.model.widgets.PrintFeedbackDialog
import dagger.hilt.android.AndroidEntryPoint
import log.Logger

/**
 * 打印后的反馈Activity
 */
@AndroidEntryPoint
class PrintFeedbackAct : Hilt_PrintFeedbackAct() {
    
    companion object {
        const val TAG = "--PrintFeedbackAct--"
        const val KEY_PRINT_SN = "printSn"
    }
    
    /**
     * The view model is scoped to this activity, and viewModel returns the same instance.
     */
    private val modelStoreVm: ModelStoreVm by viewModels()

    val viewModel: ModelStoreVm
        get() = modelStoreVm
    
    // 从Intent获取的数据
    var printSn: String? = null
        private set
    
    // 反馈弹窗
    private lateinit var feedbackDialog: PrintFeedbackDialog
    
    /**
     * printSn is null when the extra is missing. Inside launchWhenCreated, the listeners are
     * attached before show, so a dismiss always leads to finishing the activity after 200 ms. The
     * submit callback here only logs.
     */
    override fun loadData(bundle: Bundle?) {
        super.loadData(bundle)
        
        // 从Intent获取打印序列号
        printSn = intent.getStringExtra(KEY_PRINT_SN)
        
        // 创建反馈弹窗
        feedbackDialog = PrintFeedbackDialog()
        
        // 在生命周期协程中设置并显示弹窗
        lifecycleScope.launchWhenCreated {
            // 设置反馈弹窗关闭监听器
            feedbackDialog.onDismissListener = {
                // 反馈弹窗关闭后，延迟退出Activity
                finishDelayed(200)
            }
            
            // 设置反馈弹窗提交监听器
            feedbackDialog.onFeedbackSubmit = { hasModelProblem ->
                Logger.e(TAG + " 反馈提交完成, hasModelProblem=" + hasModelProblem)
            }
            
            // 显示反馈弹窗
            feedbackDialog.show(supportFragmentManager, "printFeedbackDialog")
        }
    }
}
