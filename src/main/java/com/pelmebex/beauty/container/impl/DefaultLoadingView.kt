/*
 * Shows a loading indicator of an icon and a caption, implementing the IconTextContainer calls.
 * Init inflates the layout from the view_layout attribute or the constructor default. It sets the
 * caption from the view_text attribute, falling back to the base_loading_2 string through
 * TextHelper.formatOr. All three icon setters hand their source to GlideImageLoader.loadAny, so
 * resource ids, drawables and URLs take one loading path.
 */
package com.pelmebex.beauty.container.impl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmebex.base.R
import com.pelmebex.base.glide.GlideImageLoader
import text.TextHelper

@SuppressLint("CustomViewStyleable")
class DefaultLoadingView @JvmOverloads constructor(context: Context, set: AttributeSet?, @LayoutRes layoutRes: Int = R.layout.view_view_container_loading) : ConstraintLayout(context, set), IconTextContainer {

    override val view: View
        get() = this

    private val loadingText: AppCompatTextView
    private val loadingIcon: ImageView

    init {
        val t = context.obtainStyledAttributes(set, R.styleable.DefaultLoadingView)

        val resource = t.getResourceId(R.styleable.DefaultLoadingView_view_layout, layoutRes)
        inflate(context, resource, this)
        loadingText = findViewById(R.id.view_loading_tv_loading)
        loadingIcon = findViewById(R.id.view_loading_iv_loading)

        setText(TextHelper.formatOr(t.getString(R.styleable.DefaultLoadingView_view_text), resources.getString(R.string.base_loading_2)))
        t.recycle()
    }

    /**
     * This keeps the interface's default behaviour, since this view binds no action view to attach
     * a listener to.
     */
    override fun setOnActionListener(listener: ((View) -> Unit)?) {
        super.setOnActionListener(listener)
    }

    override fun show() {
        super.show()
    }

    override fun hide() {
        super.hide()
    }

    override fun setIcon(@DrawableRes resId: Int) {
        GlideImageLoader.get().loadAny(context, resId, loadingIcon)
    }

    override fun setIcon(drawable: Drawable?) {
        GlideImageLoader.get().loadAny(context, drawable, loadingIcon)
    }

    override fun setIcon(url: String?) {
        GlideImageLoader.get().loadAny(context, url, loadingIcon)
    }

    override fun setText(text: String?) {
        // Unlike the other containers, null or empty text is set as given and the caption stays
        // visible.
        loadingText.text = text
    }

    override fun setText(id: Int) {
        setText(resources.getString(id))
    }

}
