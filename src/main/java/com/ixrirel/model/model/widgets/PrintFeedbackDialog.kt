/*
 * Centered dialog where the user ticks print-problem checkboxes and may type a description.
 * Submitting turns the ticked options into server codes, adds the trimmed text, and passes the
 * list with the print SN to the view model of the host PrintFeedbackAct. The result comes back as
 * a nullable Boolean. A non-null value goes to onFeedbackSubmit and closes the dialog, while null
 * keeps it open with a failure toast. Both ways of closing call onDismissListener after dismiss.
 */
package com.ixrirel.model.model.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.model.databinding.PrintFeedbackDialogBinding
import app.util.getDimensionPixel
import app.util.getStringRes
import com.ixrirel.model.model.R
import com.ixrirel.model.model.model.PrintFeedbackAct
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.dialog.CenterDialogImpl
import com.pelmebex.bridge.extension.setThrottledClick as setOnClickThrottled
import log.Logger

/**
 * 打印反馈弹窗
 * 用于让用户选择打印问题并提交反馈
 */
class PrintFeedbackDialog : CenterDialogImpl<PrintFeedbackDialogBinding>() {

    /**
     * Called after the dialog is dismissed, by either the close button or a successful submit.
     */
    var onDismissListener: (() -> Unit)? = null

    /**
     * 反馈成功回调，传入是否为机型问题
     */
    var onFeedbackSubmit: ((hasModelProblem: Boolean) -> Unit)? = null
    
    /**
     * 问题内容映射：显示文本 -> 服务端代码
     */
    private val problemCodes = mapOf(
        getStringRes(R.string.model_feedback_machine_issue) to "1",
        getStringRes(R.string.model_feedback_model_broken) to "2",
        getStringRes(R.string.model_feedback_model_shift) to "3",
        getStringRes(R.string.model_feedback_model_line) to "4"
    )
    
    /**
     * 机型问题选项
     */
    private val problemLabels = listOf(
        getStringRes(R.string.model_feedback_model_broken),
        getStringRes(R.string.model_feedback_model_shift),
        getStringRes(R.string.model_feedback_model_line)
    )

    override fun setLayoutId(): Int {
        return R.layout.model_dialog_print_feedback
    }

    override fun initView(view: View?) {
        initViews()
    }

    private fun initViews() {
        mDataBind?.apply {
            // 关闭按钮
            ivClose.setOnClickThrottled { onCloseClick(it) }

            // 提交按钮
            btnSubmit.setOnClickThrottled { onSubmitClick(it) }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
        onDismissListener?.invoke()
    }

    private fun onSubmitClick(view: View) {
        submitFeedback()
    }
    
    /**
     * 提交反馈
     */
    fun submitFeedback() {
        mDataBind?.apply {
            // 收集选中的问题代码
            val selectedProblems = mutableListOf<String>()
            
            // Checkboxes are read in the order 1, 2, 4, 3, and their codes enter the list in that
            // same order.
            if (option1CheckBox.isChecked) {
                problemCodes[option1CheckBox.text.toString()]?.let { selectedProblems.add(it) }
            }
            if (option2CheckBox.isChecked) {
                problemCodes[option2CheckBox.text.toString()]?.let { selectedProblems.add(it) }
            }
            if (option4CheckBox.isChecked) {
                problemCodes[option4CheckBox.text.toString()]?.let { selectedProblems.add(it) }
            }
            if (option3CheckBox.isChecked) {
                problemCodes[option3CheckBox.text.toString()]?.let { selectedProblems.add(it) }
            }
            
            // 获取其他问题描述
            val otherProblem = feedbackEdit.text.toString().trim()
            // The free text is sent as an extra entry beside the numeric codes, and blank or
            // whitespace-only input adds nothing.
            if (otherProblem.isNotEmpty()) {
                selectedProblems.add(otherProblem)
            }
            
            // 验证是否有选择
            if (selectedProblems.isEmpty()) {
                ToastHelper.getHelper().showText(getStringRes(R.string.model_feedback_empty_hint))
                return
            }
            
            // 获取打印SN
            val activity = activity as? PrintFeedbackAct ?: return
            // A missing SN is sent as an empty string rather than stopping the submit.
            val printSn = activity.printSn ?: ""
            val viewModel = activity.viewModel
            
            // 提示提交中
            ToastHelper.getHelper().showText(getStringRes(R.string.model_feedback_submitting))

            // 调用 ViewModel 方法提交反馈
            viewModel.submitPrintFeedback(selectedProblems, printSn) { success ->
                onSubmitResult(success)
            }
        }
    }
    
    /**
     * 处理提交结果
     */
    private fun onSubmitResult(hasModelProblem: Boolean?) {
        // null is the only failure signal. true and false both mean success and only tell the
        // listener whether a model problem was found.
        if (hasModelProblem != null) {
            ToastHelper.getHelper().showText(getStringRes(R.string.model_feedback_success))
            Logger.info("PrintFeedbackDialog 反馈提交成功, hasModelProblem=$hasModelProblem")
            onFeedbackSubmit?.invoke(hasModelProblem)
            dismiss()
            onDismissListener?.invoke()
        } else {
            ToastHelper.getHelper().showText(getStringRes(R.string.model_feedback_failed))
            Logger.warning("PrintFeedbackDialog 反馈提交失败")
        }
    }

    override fun setDialogStyle(): Int {
        return com.pelmebex.bridge.R.style.dlg_LoadingDialog
    }

    override fun setParams() {
        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params: WindowManager.LayoutParams? = window?.attributes

        // 居中显示
        params?.gravity = Gravity.CENTER
        params?.width = (getDimensionPixel(R.dimen.dp_315))
        
        // The gravity and width edits reach the window only through this call, so it must come
        // after them.
        window?.setAttributes(params)
    }
}
