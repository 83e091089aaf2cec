/*
 * A title bar view that inflates its layout into itself and copies XML attribute values into
 * data-binding variables at construction. The setters later change the same binding fields. Back
 * taps finish the current activity unless onBackClickListener is set. Click wiring and title
 * styling are skipped in the layout editor preview.
 */
package com.ixrirel.model.libbase3d.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import app.core.AppDataSet
import app.util.setBoldStroke
import com.ixrirel.model.libbase3d.R
import kotlin.jvm.JvmOverloads
import layoutbinding.CommonTitleBarBinding

class CommonTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * It is a property initialiser declared before init, so the binding exists when init reads
     * attributes. attachToRoot true makes the layout's views children of this bar.
     */
    val binding: CommonTitleBarBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.base3d_common_title_bar,
        this,
        true
    )

    private val inEditMode = isInEditMode

    /** ivBack 的点击事件监听器 **/
    var onBackClickListener: (() -> Unit)? = null
    /** ivRightIcon 的点击事件监听器 **/
    var onRightIconClickListener: (() -> Unit)? = null
    /** tvRight 的点击事件监听器 **/
    var onRightTextClickListener: (() -> Unit)? = null

    init {
        // Absent attributes fall back to an empty title and right text, a white background for
        // rightContainer only, both right elements hidden, and no icon.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar)
        try {
            val title = typedArray.getString(R.styleable.CommonTitleBar_title) ?: ""
            val backgroundColor =
                typedArray.getColor(R.styleable.CommonTitleBar_backgroundColor, Color.WHITE)
            val showRightIcon =
                typedArray.getBoolean(R.styleable.CommonTitleBar_showRightIcon, false)
            val showRightText =
                typedArray.getBoolean(R.styleable.CommonTitleBar_showRightText, false)
            val rightText = typedArray.getString(R.styleable.CommonTitleBar_rightText) ?: ""
            val rightIconDrawable =
                typedArray.getDrawable(R.styleable.CommonTitleBar_rightIconDrawable)

            binding.rightContainer.setBackgroundColor(backgroundColor)
            setTitle(title)
            // showRight below is derived once from these attribute values, so later
            // setShowRightIcon calls leave it unchanged.
            setShowRightIcon(showRightIcon)
            binding.showRightText = showRightText
            binding.tvRightText.text = rightText

            rightIconDrawable?.let { setRightIconDrawable(it) }
            // showRightIcon 与 showRightText 都为 false 时，showRight 为 true
            binding.showRight = !(showRightIcon || showRightText)

        } finally {
            typedArray.recycle()
        }

        if (!inEditMode) {
            bindClickListeners()

            hideTitle()
        }

    }

    /** 绑定点击事件的方法 **/
    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener {
            try {
                // With no listener, back finishes whatever AppDataSet reports as the current
                // activity, if any; exceptions from either path are swallowed.
                if (null == onBackClickListener) {
                    AppDataSet.getCurrActivity()?.finish()
                } else
                    onBackClickListener?.invoke()
            } catch (e: Exception) {
            }
        }

        // Listeners are read at tap time, so they can be assigned after construction; a null
        // listener makes the tap do nothing.
        binding.ivRightIcon.setOnClickListener {
            onRightIconClickListener?.invoke()
        }

        binding.tvRightText.setOnClickListener {
            onRightTextClickListener?.invoke()
        }
    }

    fun isShowRightIcon(): Boolean {
        // The binding value is nullable; an unset value reads as false.
        return binding.showRightIcon ?: false
    }

    /**
     * Applies setBoldStroke to tvTitle without changing its visibility; exceptions are ignored.
     */
    fun hideTitle(){
        try {
            binding.tvTitle.setBoldStroke()
        } catch (e: Exception) { }
    }

    fun setTitle(title: String) {
        binding.title = title
    }

    fun getTitle(): String = binding.title ?: ""

    fun setRightIconDrawable(drawable: Drawable) {
        binding.ivRightIcon.setImageDrawable(drawable)
    }

    fun setRightIconResource(@DrawableRes resId: Int) {
        binding.ivRightIcon.setImageResource(resId)
    }

    fun setShowRightIcon(show: Boolean) {
        binding.showRightIcon = show
    }

    fun getRightText(): TextView = binding.tvRightText
}
