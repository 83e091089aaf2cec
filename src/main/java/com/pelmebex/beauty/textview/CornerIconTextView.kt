/*
 * A FrameLayout that inflates a bound layout with a text view and two icon slots, left and right,
 * then styles itself from attributes. Most styling values come in pairs: the Jd value applies when
 * AppProcessConfig.initCommonInfoLegacy(context) returns true, and the other value applies
 * otherwise. That check is evaluated again at each use rather than stored. The background is a
 * GradientDrawable that createBackground builds from the stored radii and stroke colors. The
 * paired setters act only when their variant is the active one and ignore the call otherwise. In
 * edit mode nothing is inflated and binding stays null, so every binding-based call does nothing.
 */
package com.pelmebex.beauty.textview

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.CornerIconTextBinding
import com.pelmebex.base.R
import com.pelmebex.base.config.AppProcessConfig
import app.device.DisplayUtils

class CornerIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Chooses which slot getIcon returns; each getIcon call also hides the other slot.
     */
    private var iconLeft: Boolean = true
    /**
     * Used by setStrokeColors to rebuild the background. setCitBackgroundColor and
     * setCitBackgroundColorJd do not write these fields, so a later setStrokeColors uses the
     * colors from the attributes.
     */
    private var backgroundColor = 0
    private var backgroundColorJd = 0
    /**
     * Any nonzero value overrides the four corner radii in createBackground.
     */
    private var radius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    /**
     * Zero means createBackground adds no stroke for that variant.
     */
    private var strokeColor = 0
    private var strokeColorJd = 0

    private var binding: CornerIconTextBinding? = null

    init {

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.CornerIconTextView
        )
        // When true, init keeps the background from XML or the theme instead of building one.
        val backgroundEmpty = typedArray.getBoolean(R.styleable.CornerIconTextView_cit_background_empty, false)
        backgroundColor = typedArray.getColor(
            R.styleable.CornerIconTextView_cit_background_color, ContextCompat.getColor(context, R.color.base_yellow_ffc)
        )
        backgroundColorJd =
            typedArray.getColor(
                R.styleable.CornerIconTextView_cit_background_color_jd, ContextCompat.getColor(context, R.color.base_red_ff4a)
            )
        val iconSpace = typedArray.getDimension(
            R.styleable.CornerIconTextView_cit_icon_text_space, context.resources.getDimension(R.dimen.dp_15)
        )
        radius = typedArray.getDimension(
            R.styleable.CornerIconTextView_cit_radius, 0f
        )

        bottomLeftRadius = typedArray.getDimension(
            R.styleable.CornerIconTextView_cit_bottomLeftRadius, 0f
        )
        bottomRightRadius = typedArray.getDimension(
            R.styleable.CornerIconTextView_cit_bottomRightRadius, 0f
        )
        topLeftRadius = typedArray.getDimension(
            R.styleable.CornerIconTextView_cit_topLeftRadius, 0f
        )
        topRightRadius = typedArray.getDimension(
            R.styleable.CornerIconTextView_cit_topRightRadius, 0f
        )

        strokeColor = typedArray.getColor(
            R.styleable.CornerIconTextView_cit_stroke_color, 0
        )
        strokeColorJd = typedArray.getColor(
            R.styleable.CornerIconTextView_cit_stroke_color_jd, 0
        )

        iconLeft = typedArray.getBoolean(
            R.styleable.CornerIconTextView_cit_icon_left, true
        )
        val icon = typedArray.getDrawable(R.styleable.CornerIconTextView_cit_icon)
        val jdIcon = typedArray.getDrawable(R.styleable.CornerIconTextView_cit_icon_jd)
        val iconWidth = typedArray.getDimension(
            R.styleable.CornerIconTextView_cit_icon_width, context.resources.getDimension(R.dimen.dp_20)
        )
        val iconHeight = typedArray.getDimension(
            R.styleable.CornerIconTextView_cit_icon_height, context.resources.getDimension(R.dimen.dp_20)
        )
        val text = typedArray.getString(
            R.styleable.CornerIconTextView_cit_text
        )
        val textColor = typedArray.getColor(
            R.styleable.CornerIconTextView_cit_text_color, ContextCompat.getColor(context, R.color.base_dark_36)
        )
        val textColorJd = typedArray.getColor(
            R.styleable.CornerIconTextView_cit_text_color_jd, ContextCompat.getColor(context, R.color.base_white)
        )
        // Read as a plain integer and later passed to TextView.textSize, so the default 16 means
        // 16sp.
        val textSize = typedArray.getInt(
            R.styleable.CornerIconTextView_cit_text_size, 16
        )
        typedArray.recycle()

        // Layout-editor previews skip inflation and styling entirely.
        if (!isInEditMode) {
            binding = DataBindingUtil.inflate<CornerIconTextBinding>(
                LayoutInflater.from(context), R.layout.view_layout_corner_icon_text, this, true
            )
            val lp = binding?.layout?.layoutParams as? LayoutParams
            lp?.gravity = Gravity.CENTER

            if (!backgroundEmpty) {
                // At this point background is whatever XML or the theme set. createBackground
                // reuses it if it is a GradientDrawable.
                background = createBackground(if (AppProcessConfig.initCommonInfoLegacy(context)) backgroundColorJd else backgroundColor)
            }

            // The slot is shown and sized when either drawable exists, then hidden again if the
            // drawable for the active variant is null. The margin iconSpace goes on the side
            // facing the text: a right margin for the left icon, a left margin for the right icon.
            if (icon != null || jdIcon != null) {
                getIcon()?.visibility = VISIBLE
                val lp = getIcon()?.layoutParams as? LinearLayout.LayoutParams
                lp?.width = iconWidth.toInt()
                lp?.height = iconHeight.toInt()
                if (iconLeft) {
                    lp?.setMargins(0, 0, iconSpace.toInt(), 0)
                } else {
                    lp?.setMargins(iconSpace.toInt(), 0, 0, 0)
                }
                getIcon()?.layoutParams = lp
                if (AppProcessConfig.initCommonInfoLegacy(context)) {
                    if (jdIcon != null) {
                        getIcon()?.setImageDrawable(jdIcon)
                    } else {
                        getIcon()?.visibility = GONE
                    }
                } else {
                    if (icon != null) {
                        getIcon()?.setImageDrawable(icon)
                    } else {
                        getIcon()?.visibility = GONE
                    }
                }
            } else {
                getIcon()?.visibility = GONE
            }

            // A missing text attribute yields null, which is shown as an empty string.
            binding?.text?.text = text ?: ""
            binding?.text?.textSize = textSize.toFloat()
            if (AppProcessConfig.initCommonInfoLegacy(context)) {
                binding?.text?.setTextColor(textColorJd)
            } else {
                binding?.text?.setTextColor(textColor)
            }
        }
    }

    /**
     * Returns null when binding is null. As a side effect it hides the unused slot on every call.
     */
    private fun getIcon(): ImageView? {
        if (iconLeft) {
            binding?.iconRight?.visibility = GONE
            return binding?.icon
        } else {
            binding?.icon?.visibility = GONE
            return binding?.iconRight
        }
    }

    /**
     * A GradientDrawable background is mutated before editing so other views sharing its state are
     * not changed; any other background is replaced by a new drawable. A 0.5dp stroke is set only
     * when the active variant's stroke color is nonzero. A reused drawable keeps any stroke it
     * already had.
     */
    fun createBackground(backgroundColor: Int): GradientDrawable {
        val gradientDrawable = (background as? GradientDrawable)?.mutate() as? GradientDrawable ?: GradientDrawable()
        gradientDrawable.setColor(backgroundColor)
        if (radius == 0f) {
            val cornerArray = cornerRadii(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)
            gradientDrawable.cornerRadii = cornerArray
        } else {
            gradientDrawable.cornerRadius = radius
        }
        if (AppProcessConfig.initCommonInfoLegacy(context)) {
            if (strokeColorJd != 0) {
                gradientDrawable.setStroke(DisplayUtils.dp2px(0.5f).toInt(), strokeColorJd)
            }
        } else {
            if (strokeColor != 0) {
                gradientDrawable.setStroke(DisplayUtils.dp2px(0.5f).toInt(), strokeColor)
            }
        }
        return gradientDrawable
    }

    /**
     * GradientDrawable expects eight values, an x/y pair per corner ordered top-left, top-right,
     * bottom-right, bottom-left. The parameters list bottomLeft before bottomRight, so (1, 2, 3,
     * 4) yields [1,1,2,2,4,4,3,3].
     */
    fun cornerRadii(
        topLeftRadius: Float, topRightRadius: Float, bottomLeftRadius: Float, bottomRightRadius: Float
    ): FloatArray {
        return floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
    }

    /**
     * Applies the color only in the non-legacy variant and does not store it.
     */
    fun setCitBackgroundColor(backgroundColor: Int) {
        if (!AppProcessConfig.initCommonInfoLegacy(context)) {
            background = createBackground(backgroundColor)
        }
    }

    fun setCitBackgroundColorJd(backgroundColor: Int) {
        if (AppProcessConfig.initCommonInfoLegacy(context)) {
            background = createBackground(backgroundColor)
        }
    }

    /**
     * Shows the slot but leaves its size and margins alone. Init sized the slot only when an icon
     * attribute existed; otherwise it keeps the inflated layout's params.
     */
    fun setCitIcon(drawable: Drawable) {
        if (!AppProcessConfig.initCommonInfoLegacy(context)) {
            getIcon()?.visibility = VISIBLE
            getIcon()?.setImageDrawable(drawable)
        }
    }

    fun setCitIconJd(drawable: Drawable) {
        if (AppProcessConfig.initCommonInfoLegacy(context)) {
            getIcon()?.visibility = VISIBLE
            getIcon()?.setImageDrawable(drawable)
        }
    }

    fun setText(resId: Int) {
        binding?.text?.setText(resId)
    }

    fun setTextColor(textColor: Int) {
        if (!AppProcessConfig.initCommonInfoLegacy(context)) {
            binding?.text?.setTextColor(textColor)
        }
    }

    fun setTextColorJd(textColor: Int) {
        if (AppProcessConfig.initCommonInfoLegacy(context)) {
            binding?.text?.setTextColor(textColor)
        }
    }

    fun setText(text: String?) {
        binding?.text?.text = text ?: ""
    }

    /**
     * Null when binding is null, as in edit mode.
     */
    fun getText(): CharSequence? {
        return binding?.text?.text
    }

    /**
     * Stores both colors, then rebuilds the background from the stored background color of the
     * active variant. This also replaces the background when cit_background_empty was true.
     */
    fun setStrokeColors(strokeColor: Int, strokeColorJd: Int) {
        this.strokeColor = strokeColor
        this.strokeColorJd = strokeColorJd
        background = if (AppProcessConfig.initCommonInfoLegacy(context)) {
            createBackground(this.backgroundColorJd)
        } else {
            createBackground(this.backgroundColor)
        }
    }

    /**
     * Applies only the color for the active variant and stores neither value.
     */
    fun applyTextColors(textColor: Int, textColorJd: Int) {
        if (AppProcessConfig.initCommonInfoLegacy(context)) {
            binding?.text?.setTextColor(textColorJd)
        } else {
            binding?.text?.setTextColor(textColor)
        }
    }
}
