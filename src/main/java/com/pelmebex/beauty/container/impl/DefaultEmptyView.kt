/*
 * Shows an empty-state panel of icon, main text, sub text and an action view inside a
 * ConstraintLayout, implementing the TextActionContainer calls. Init inflates the layout chosen by
 * the view_layout attribute or the constructor default and binds children by fixed ids. It then
 * applies the background colour and the three texts from attributes through the same setters
 * callers use later. Each text setter hides its view with GONE when the text is empty, so the
 * layout closes the gap, and action clicks go to whatever listener is stored at click time.
 */
package com.pelmebex.beauty.container.impl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.dp
import com.pelmebex.base.R
import com.pelmebex.base.glide.GlideImageLoader
import text.TextHelper

/**
 * Any replacement layout must contain views with all five ids looked up in init.
 */
@SuppressLint("CustomViewStyleable")
class DefaultEmptyView @JvmOverloads constructor(context: Context, set: AttributeSet?, @LayoutRes layoutRes: Int = R.layout.view_view_container_empty) : ConstraintLayout(context, set), TextActionContainer {

    override val view: View
        get() = this

    private val rootView: ViewGroup
    private val iconView: ImageView
    private val textView: TextView
    private val subTextView: TextView
    val actionTextView: TextView

    init {
        val t = context.obtainStyledAttributes(set, R.styleable.DefaultEmptyView)

        val resource = t.getResourceId(R.styleable.DefaultEmptyView_view_layout, layoutRes)
        inflate(context, resource, this)
        iconView = findViewById(R.id.base_view_container_iv_icon)
        textView = findViewById(R.id.base_view_container_tv_test)
        subTextView = findViewById(R.id.base_view_container_tv_sub_text)
        actionTextView = findViewById(R.id.base_view_container_action)
        rootView = findViewById(R.id.base_view_container_root)

        // The background defaults to white when the attribute is absent.
        setBgColor(t.getColor(R.styleable.DefaultEmptyView_view_empty_bg_color, Color.WHITE))
        setText(TextHelper.format(t.getString(R.styleable.DefaultEmptyView_view_text)))
        setSubText(TextHelper.format(t.getString(R.styleable.DefaultEmptyView_view_sub_text)))
        setActionText(TextHelper.format(t.getString(R.styleable.DefaultEmptyView_view_action_text)))
        t.recycle()

        // The lambda reads onActionListener at click time, so a listener set after construction
        // still receives clicks.
        actionTextView.setOnClickListener {
            onActionListener?.invoke(it)
        }
    }

    /**
     * Property initializers and init blocks run in textual order, so this null assignment happens
     * after the init block; a listener set during init would be cleared.
     */
    private var onActionListener: ((View) -> Unit)? = null

    override fun setOnActionListener(listener: ((View) -> Unit)?) {
        this.onActionListener = listener
    }

    override fun show() {
        super.show()
    }

    override fun hide() {
        super.hide()
    }

    override fun setBgColor(color: Int) {
        rootView.setBackgroundColor(color)
    }

    override fun setIcon(resId: Int) {
        iconView.setImageResource(resId)
    }

    override fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
    }

    override fun setIcon(url: String?) {
        url ?: return
        GlideImageLoader.get().loadFitCenter(context, url, iconView)
        val params = iconView.layoutParams
        // A URL icon is forced to 220 dp wide with adjustViewBounds, so its height follows the
        // image's aspect ratio. The resource and drawable overloads leave the size alone, and a
        // null URL keeps the current icon.
        params.width = 220.dp().toInt()
        iconView.adjustViewBounds = true
        iconView.layoutParams = params
    }

    override fun setText(text: String?) {
        val isEmpty = TextUtils.isEmpty(text)
        textView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (!isEmpty) {
            textView.text = TextHelper.format(text)
        }
    }

    override fun setText(id: Int) {
        setText(resources.getString(id))
    }

    override fun setSubText(text: String?) {
        val isEmpty = TextUtils.isEmpty(text)
        subTextView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (!isEmpty) {
            subTextView.text = TextHelper.format(text)
        }
    }

    override fun setSubText(id: Int) {
        setSubText(resources.getString(id))
    }

    override fun setActionText(text: String?) {
        val isEmpty = TextUtils.isEmpty(text)
        actionTextView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (!isEmpty) {
            actionTextView.text = TextHelper.format(text)
        }
    }

    override fun setActionText(id: Int) {
        setActionText(resources.getString(id))
    }

}
