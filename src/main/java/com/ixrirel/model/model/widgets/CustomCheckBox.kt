/*
 * Combines a CheckBox and a TextView, inflated from a layout, into one horizontal row that XML
 * attributes can style. The init block reads the box size, the gap to the label, the label text,
 * colour and size, and a drawable, then applies them to the two child views. Taps on the label
 * toggle the box, and every checked change is passed to onCheckedChangeListener. alignCheckBoxTop
 * gives the box a top margin that centres it on the label's first line. It is posted after layout
 * and after size or text changes, because the text layout only exists once the label has been
 * measured.
 */
package com.ixrirel.model.model.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrirel.model.model.R

class CustomCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val checkBox: CheckBox
    private val textView: TextView

    var onCheckedChangeListener: ((Boolean) -> Unit)? = null
    /**
     * The defaults here are overwritten in init by the XML values, or by the same defaults when an
     * attribute is absent.
     */
    private var checkBoxSize: Int = dpToPx(18f)
    private var checkBoxPadding: Int = dpToPx(8f)

    init {
        // 设置LinearLayout的布局方向为水平
        orientation = HORIZONTAL

        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.model_view_custom_checkbox, this, true)
        checkBox = findViewById(R.id.checkbox)
        textView = findViewById(R.id.text_view)

        // 获取来自XML的属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCheckBox)
        checkBoxSize = typedArray.getDimensionPixelOffset(
            R.styleable.CustomCheckBox_checkBoxSize,
            dpToPx(18f)
        )
        checkBoxPadding = typedArray.getDimensionPixelOffset(
            R.styleable.CustomCheckBox_checkBoxPadding,
            dpToPx(8f)
        )
        val text = typedArray.getText(R.styleable.CustomCheckBox_android_text)
        val textColor = typedArray.getColor(
            R.styleable.CustomCheckBox_android_textColor,
            0xFF666666.toInt()
        )
        val textSize = typedArray.getDimensionPixelSize(
            R.styleable.CustomCheckBox_android_textSize,
            dpToPx(14f)
        )
        val buttonDrawableId = typedArray.getResourceId(
            R.styleable.CustomCheckBox_android_button,
            0
        )
        typedArray.recycle()

        // 设置CheckBox和TextView属性
        checkBox.layoutParams = checkBox.layoutParams.apply {
            height = checkBoxSize
            width = checkBoxSize
        }

        // A resource id of 0 means the attribute was not set. The drawable is applied as the
        // background, not as the button drawable, which setButtonDrawable also does.
        if (buttonDrawableId != 0) {
            checkBox.setBackgroundResource(buttonDrawableId)
        }

        textView.text = text
        textView.setTextColor(textColor)
        // 属性中的字号是像素值，按 scaledDensity 换算成 sp 后设置
        textView.textSize = textSize / resources.displayMetrics.scaledDensity

        val marginLayoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.marginStart = checkBoxPadding
        textView.layoutParams = marginLayoutParams

        // 初次布局后再对齐一次
        post { alignCheckBoxTop() }

        // 设置事件处理
        checkBox.setOnClickListener { }
        // Toggling the box here also fires the checked-change forwarding below.
        textView.setOnClickListener {
            toggle()
        }
        // This fires for user taps and also for programmatic toggle or setChecked calls, whenever
        // the state actually changes.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChangeListener?.invoke(isChecked)
        }
    }

    fun alignCheckBoxTop() {
        // The layout is null until the label has been laid out, which is why callers post this
        // method instead of calling it directly.
        val layout = textView.layout ?: return
        val lineHeight = if (textView.lineCount > 0) {
            // 1行时用第一行，2行也用第一行最准
            layout.getLineBottom(0) - layout.getLineTop(0)
        } else {
            // 没有行时，用 Paint 的字体高度
            val fm = textView.paint.fontMetrics
            (fm.descent - fm.ascent).toInt()
        }
        // Uses integer division. For example, a 57px line with a 54px box gives a margin of 1. A
        // box taller than the line would give a negative value, so it is clamped to 0.
        val offset = ((lineHeight - checkBoxSize) / 2).coerceAtLeast(0)
        val params = checkBox.layoutParams as MarginLayoutParams
        params.topMargin = offset
        checkBox.layoutParams = params
    }

    fun dpToPx(dp: Float): Int {
        val scale = resources.displayMetrics.density
        // Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 18dp
        // at density 2.75 gives 49.5 + 0.5, which becomes 50.
        return (dp * scale + 0.5f).toInt()
    }

    val isChecked: Boolean
        get() = checkBox.isChecked

    fun toggle() {
        checkBox.isChecked = !checkBox.isChecked
    }

    val text: CharSequence
        get() = textView.text

    fun setButtonDrawable(drawableResId: Int) {
        checkBox.setBackgroundResource(drawableResId)
    }

    /**
     * Takes pixels. No realignment is needed because only the horizontal gap changes.
     */
    fun setCheckBoxPadding(padding: Int) {
        this.checkBoxPadding = padding
        val marginLayoutParams = textView.layoutParams as MarginLayoutParams
        marginLayoutParams.marginStart = padding
        textView.layoutParams = marginLayoutParams
    }

    /**
     * Takes pixels. The top offset depends on the box size, so alignment is redone after the next
     * layout.
     */
    fun setCheckBoxSize(size: Int) {
        this.checkBoxSize = size

        // 修改 checkbox 的宽高
        val lp = checkBox.layoutParams
        lp.width = size
        lp.height = size
        checkBox.layoutParams = lp

        // 重新 post 对齐
        post { alignCheckBoxTop() }
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun setText(text: CharSequence) {
        textView.text = text
        // A new text can change the first line's height, so the offset is recomputed.
        post { alignCheckBoxTop() }
    }
}
