/*
 * Hosts a ModelPrintConfirmDialog and turns the user's choice into an activity result. loadData
 * creates the dialog with the current deviceType, then shows it from a lifecycle coroutine.
 * Confirming sets RESULT_OK and finishes at once; dismissing finishes after a 200 ms delay without
 * setting a result, so the caller gets Android's default canceled result.
 */
package com.ixrirel.model.model.model

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ixrirel.model.libbase3d.common.ModelPrintConfirmDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * 模型打印确认中转页 Activity
 * - 负责弹出打印确认弹窗并根据用户操作返回结果
 * </p>
 */
@AndroidEntryPoint
class ModelPrintConfirmAct : Hilt_ModelPrintConfirmAct() {

    // 打印确认弹窗
    private lateinit var printDialog: ModelPrintConfirmDialog

    /**
     * 设备类型
     */
    var deviceType: String? = null

    companion object {
        /**
         * 日志标签
         */
        const val LOG_TAG = "--ModelPrintConfirmAct--"
    }

    /**
     * 加载数据
     * - 初始化打印确认弹窗
     * - 设置弹窗按钮监听
     * - 显示打印确认弹窗
     * </p>
     * @param savedInstanceState Bundle?
     */
    override fun loadData(savedInstanceState: Bundle?) {
        super.loadData(savedInstanceState)

        // 创建打印确认弹窗（在基类配置之后）
        printDialog = ModelPrintConfirmDialog().apply {
            // 设置设备类型
            this.deviceType = this@ModelPrintConfirmAct.deviceType
        }

        // The listeners are attached before show so that both the confirm path and the dismiss
        // path can end the activity.
        lifecycleScope.launchWhenCreated {
            // 显示打印确认弹窗
            printDialog.apply {
                // 弹窗消失
                onDismissListener = {
                    finishDelayed(200)
                }
                // 打印确认，设置返回并结束 Activity
                mConfirmListener = { ->
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                // Shown under the tag "modelLoadDialog" through this activity's
                // supportFragmentManager.
                show(supportFragmentManager, "modelLoadDialog")
            }
        }
    }

}
