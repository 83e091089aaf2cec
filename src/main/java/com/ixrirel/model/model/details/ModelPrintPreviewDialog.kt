/*
 * Shows a print-preview overlay as a plain fragment, with two numbered steps and a confirm button.
 * It reads an anchor point from its arguments in onCreate. It inflates a data-binding layout whose
 * binding lives only between onCreateView and onDestroyView. The host may call playEnterAnimation
 * with the content view once the view exists, which grows it from the anchor toward its laid-out
 * place. A background tap, and confirm after its listener, both go through close, which calls
 * onDismissListener and then pops the parent fragment manager's back stack.
 */
package com.ixrirel.model.model.details

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.ixrirel.model.libbase3d.R
import com.pelmebex.bridge.extension.setThrottledClick as clickWithDebounce
import dagger.hilt.android.AndroidEntryPoint
import layoutbinding.DialogPrintPreviewBinding
import log.Logger
import app.util.getColorRes
import app.util.getStringRes

@AndroidEntryPoint
class ModelPrintPreviewDialog : Hilt_ModelPrintPreviewDialog() {

    /**
     * Cleared in onDestroyView, so every use goes through a safe call and does nothing once the
     * view is gone.
     */
    private var binding: DialogPrintPreviewBinding? = null
    /**
     * Invoked by dismiss before the back-stack pop, on every close path, including after a
     * confirm.
     */
    var onDismissListener: (() -> Unit)? = null
    /**
     * Fires only from the confirm button, before close, so the host sees confirm first and dismiss
     * second.
     */
    var mConfirmListener: (() -> Unit)? = null
    
    /**
     * Screen-pixel position the enter animation starts from; stays 0f when no arguments were set.
     */
    private var anchorX: Float = 0f
    private var anchorY: Float = 0f

    // 动画状态标志
    private var isAnimating = false
    private var hasAnimated = false

    companion object {
        const val TAG = "ModelPrintPreviewDialog"

        /**
         * Stores the anchor in the arguments Bundle so that onCreate can read it back, including
         * after the fragment is recreated.
         */
        fun newInstance(anchorX: Float, anchorY: Float): ModelPrintPreviewDialog {
            val fragment = ModelPrintPreviewDialog()
            val args = Bundle()
            args.putFloat("anchorX", anchorX)
            args.putFloat("anchorY", anchorY)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            anchorX = bundle.getFloat("anchorX", 0f)
            anchorY = bundle.getFloat("anchorY", 0f)
        }
        Logger.e("ModelPrintPreviewDialog Fragment onCreate - 锚点位置: ($anchorX, $anchorY)")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attach because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.base3d_model_dialog_print_preview,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.e("ModelPrintPreviewDialog Fragment视图销毁")
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 设置点击背景关闭Dialog
        view.setOnClickListener {
            Logger.e("ModelPrintPreviewDialog 点击背景关闭")
            close()
        }

        // 阻止点击内容区域时关闭弹窗
        view.findViewById<View>(R.id.dialog_container)?.setOnClickListener {
            // 阻止事件冒泡，点击对话框内容时不会关闭弹窗
            Logger.d("ModelPrintPreviewDialog 点击对话框内容，不关闭")
        }

        // These spans color only the "1." and "2." prefixes and leave the step strings in their
        // default color.
        binding?.apply {
            // 设置步骤文本，两行数字颜色为蓝色
            SpanUtils.with(tvStep1)
                .append("1.").setForegroundColor(getColorRes(R.color.base_blue_157))
                .append(getStringRes(R.string.base3d_print_preview_step_1))
                .create()

            SpanUtils.with(tvStep2)
                .append("2.").setForegroundColor(getColorRes(R.color.base_blue_157))
                .append(getStringRes(R.string.base3d_print_preview_step_2))
                .create()

            // 设置点击事件
            tvPrintConfirm.clickWithDebounce {
                Logger.e("ModelPrintPreviewDialog 点击确认按钮")
                mConfirmListener?.invoke()
                close()
            }
        }
    }
    
    /**
     * 播放进入动画 - 从锚点位置展开
     */
    fun playEnterAnimation(contentView: View?) {
        // A call made while the enter animation is still running is ignored, as is a null view.
        if (isAnimating || contentView == null) {
            Logger.d("ModelPrintPreviewDialog 跳过进入动画 - 动画正在执行或容器为空")
            return
        }
        
        Logger.e("ModelPrintPreviewDialog 开始进入动画 - 从锚点位置 ($anchorX, $anchorY) 展开")
        
        // 获取屏幕中心点
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        // Example: on a 1080x2400 screen the center is (540, 1200), so an anchor at (900, 2200)
        // gives an offset of (360, 1000). The view starts 360 px right of and 1000 px below its
        // laid-out spot, which puts it on the anchor only if that spot is centered on the screen.
        val centerX = screenWidth / 2f
        val centerY = screenHeight / 2f
        
        // 计算从锚点到中心的偏移量
        val offsetX = anchorX - centerX
        val offsetY = anchorY - centerY
        
        Logger.e("ModelPrintPreviewDialog 屏幕中心: ($centerX, $centerY), 初始偏移: ($offsetX, $offsetY)")
        
        // 设置初始状态
        contentView.apply {
            alpha = 0f
            scaleX = 0.1f
            scaleY = 0.1f
            translationX = offsetX
            translationY = offsetY
        }
        
        val enterAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(contentView, "scaleX", 0.1f, 1.05f, 1f),
                ObjectAnimator.ofFloat(contentView, "scaleY", 0.1f, 1.05f, 1f),
                ObjectAnimator.ofFloat(contentView, "translationX", offsetX, 0f),
                ObjectAnimator.ofFloat(contentView, "translationY", offsetY, 0f)
            )
            duration = 350
            // Tension 0.6 adds a mild overshoot on top of the keyframes, so the translation can
            // also pass zero briefly before settling.
            interpolator = OvershootInterpolator(0.6f)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    Logger.e("ModelPrintPreviewDialog 进入动画开始")
                    isAnimating = true
                }
                override fun onAnimationEnd(animation: Animator) {
                    Logger.e("ModelPrintPreviewDialog 进入动画结束")
                    isAnimating = false
                    hasAnimated = true
                }
            })
        }
        enterAnimator.start()
    }
    
    /**
     * Runs onDismissListener before the pop, so the host reacts while this fragment is still
     * attached.
     */
    private fun dismiss() {
        Logger.e("ModelPrintPreviewDialog Fragment正在关闭")
        onDismissListener?.invoke()
        parentFragmentManager.popBackStack()
    }

    fun close() {
        dismiss()
    }
}
