/*
 * Shows an error-state panel with icon, main text, sub text and an action view, like the
 * empty-state view but without a background setter. Init inflates the attribute-chosen or default
 * layout, binds children by fixed ids, applies the three texts from attributes and wires action
 * clicks to the listener stored at click time. An empty main text collapses with GONE, while empty
 * sub and action texts become INVISIBLE and keep their space in the layout.
 */
package com.pelmebex.beauty.container.impl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmebex.base.R
import com.pelmebex.base.glide.GlideImageLoader
import text.TextHelper

/**
 * Replacement layouts must provide views with the four ids looked up in init.
 */
@SuppressLint("CustomViewStyleable")
class DefaultErrorView @JvmOverloads constructor(context: Context, set: AttributeSet?, @LayoutRes layoutRes: Int = R.layout.view_view_container_error) : ConstraintLayout(context, set), ActionContainer {

    override val view: View
        get() = this

    private val iconView: ImageView
    private val textView: TextView
    private val subTextView: TextView
    private val actionTextView: TextView

    init {
        val t = context.obtainStyledAttributes(set, R.styleable.DefaultErrorView)

        val resource = t.getResourceId(R.styleable.DefaultErrorView_view_layout, layoutRes)
        inflate(context, resource, this)
        iconView = findViewById(R.id.base_view_container_iv_icon)
        textView = findViewById(R.id.base_view_container_tv_test)
        subTextView = findViewById(R.id.base_view_container_tv_sub_text)
        actionTextView = findViewById(R.id.base_view_container_action)

        setText(TextHelper.format(t.getString(R.styleable.DefaultErrorView_view_text)))
        setSubText(TextHelper.format(t.getString(R.styleable.DefaultErrorView_view_sub_text)))
        setActionText(TextHelper.format(t.getString(R.styleable.DefaultErrorView_view_action_text)))
        t.recycle()

        actionTextView.setOnClickListener {
            onActionListener?.invoke(it)
        }
    }

    /**
     * This runs after the init block in textual order, so setting a listener inside init would be
     * undone.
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

    override fun setIcon(resId: Int) {
        iconView.setImageResource(resId)
    }

    override fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
    }

    override fun setIcon(url: String?) {
        url ?: return
        // Unlike the empty view, a URL icon is loaded fit-center without resizing the ImageView; a
        // null URL leaves the current icon in place.
        GlideImageLoader.get().loadFitCenter(context, url, iconView)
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
        // INVISIBLE rather than GONE keeps this slot occupied, unlike the main text above; the
        // action text below does the same.
        subTextView.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        if (!isEmpty) {
            subTextView.text = TextHelper.format(text)
        }
    }

    override fun setSubText(id: Int) {
        setSubText(resources.getString(id))
    }

    override fun setActionText(text: String?) {
        val isEmpty = TextUtils.isEmpty(text)
        actionTextView.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        if (!isEmpty) {
            actionTextView.text = TextHelper.format(text)
        }
    }

    override fun setActionText(id: Int) {
        setActionText(resources.getString(id))
    }

}
