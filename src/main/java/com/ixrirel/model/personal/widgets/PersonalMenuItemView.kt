/*
 * A horizontal menu row that inflates a fixed layout holding a left icon, a title, an optional
 * description, right text or a right avatar, an arrow, a switch and a dot. The constructor sets
 * their starting content and visibility from the PersonalMenuItemView XML attributes. The public
 * setters then change single parts afterwards. Right text and right avatar share one slot, and
 * most setters that show one call setGone on the other. The right-text colour, the arrow and the
 * URL avatar branch on inEditMode and use plain resources in the layout preview.
 */
package com.ixrirel.model.personal.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ixrirel.model.personal.R
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setInvisible
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.bridge.extension.tintDrawable
import app.util.getColorRes
import androidx.core.content.ContextCompat

/**
 * 个人设置Item菜单
 */
class PersonalMenuItemView : LinearLayout {

    private val iconView: ImageView
    private val titleView: TextView
    private val rightTextView: TextView
    private val rightAvatarView: ImageView
    private val arrowView: ImageView
    private val rightSwitch: Switch

    private val descriptionView: TextView

    private val pointView:View

    /**
     * Captured once when the view is built; View.isInEditMode is true when the IDE layout preview
     * draws the view.
     */
    private val inEditMode = isInEditMode

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.widget_personal_menu_item, this, true)
        iconView = findViewById<ImageView>(R.id.iv_icon)
        titleView = findViewById<TextView>(R.id.tv_title)
        rightTextView = findViewById<TextView>(R.id.tv_right_text)
        rightAvatarView = findViewById<ImageView>(R.id.iv_right_avatar)
        arrowView = findViewById<ImageView>(R.id.iv_arrow)
        rightSwitch = findViewById<Switch>(R.id.switch_right)
        descriptionView = findViewById(R.id.tv_description)
        pointView=findViewById(R.id.v_point)
        // The dot starts invisible and is changed only through setPointVisible.
        pointView.setInvisible()

        // The reads sit inside try so that recycle in finally runs even if a lookup throws; the
        // TypedArray must not be touched after recycle.
        val a = context.obtainStyledAttributes(attrs, R.styleable.PersonalMenuItemView)
        try {
            // A missing icon attribute yields 0, which calls setGone on the icon; setIcon follows
            // the same 0 rule.
            val iconResId = a.getResourceId(R.styleable.PersonalMenuItemView_pmiv_icon, 0)
            if (iconResId != 0) {
                iconView.setImageResource(iconResId)
                iconView.setVisible()
            } else {
                iconView.setGone()
            }

            // Without a title attribute, the text from the layout file is kept.
            val titleText = a.getString(R.styleable.PersonalMenuItemView_pmiv_title)
            if (titleText != null) {
                titleView.text = titleText
            }

            val descText = a.getString(R.styleable.PersonalMenuItemView_pmiv_description)
            if (descText != null) {
                descriptionView.text = descText
                descriptionView.setVisible()
            } else {
                descriptionView.setGone()
            }

            val rightTextStr = a.getString(R.styleable.PersonalMenuItemView_pmiv_right_text)
            // The fallback colour is resolved even when the attribute is present. The colour is
            // applied whether or not right text is shown, so text set later through setRightText
            // uses it too.
            val rightColorId = a.getColor(R.styleable.PersonalMenuItemView_pmiv_right_text_color,
                resolveColor(R.color.base_gray_99))
            rightTextView.setTextColor(rightColorId)
            if (rightTextStr != null) {
                rightTextView.text = rightTextStr
                rightTextView.setVisible()
            } else {
                rightTextView.setGone()
            }

            // If both right text and show_avatar are given, both stay visible here; only the
            // setters keep the two apart.
            val showAvatar = a.getBoolean(R.styleable.PersonalMenuItemView_pmiv_show_avatar, false)
            if (showAvatar) rightAvatarView.setVisible() else rightAvatarView.setGone()


            //设置右侧箭头
            if (inEditMode) {
                arrowView.setImageResource(R.mipmap.personal_ic_arrow_right)
            } else {
                try {
                    val drawable = ResourceUtils.getDrawable(R.mipmap.personal_ic_arrow_right)
                    // This is read as a resource id rather than a colour value, because
                    // tintDrawable receives an id together with the context.
                    val arrowColor = a.getResourceId(R.styleable.PersonalMenuItemView_pmiv_right_arrow_color,
                        R.color.base_gray_99)
                    // A null drawable makes the !! throw, and the catch then shows the untinted
                    // arrow.
                    drawable!!.tintDrawable(context, arrowColor)
                    arrowView.setImageDrawable(drawable)
                } catch (e: Exception) {
                    arrowView.setImageResource(R.mipmap.personal_ic_arrow_right)
                }
            }

            //右侧开关
            val showSwitch = a.getBoolean(R.styleable.PersonalMenuItemView_pmiv_show_right_switch, false)
            if (showSwitch) rightSwitch.setVisible() else rightSwitch.setGone()
        } finally {
            a.recycle()
        }
    }

    /**
     * 编辑模式下直接从 Context 取色，否则优先使用工具方法，失败时再从 Context 取色
     */
    private fun resolveColor(colorResId: Int): Int {
        return if (inEditMode) {
            ContextCompat.getColor(context,colorResId)
        } else {
            try {
                getColorRes(colorResId)
            } catch (e: Exception) {
                ContextCompat.getColor(context,colorResId)
            }
        }
    }

    /**
     * 设置左边ICON
     */
    fun setIcon(icon: Int) {
        // An id of 0 hides the view rather than clearing its image.
        if (icon != 0) {
            iconView.setImageResource(icon)
            iconView.setVisible()
        } else {
            iconView.setGone()
        }
    }

    /**
     * 设置左边的标题
     */
    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * 设置左边的标题
     */
    fun setTitle(title: Int) {
        titleView.setText(title)
    }

    /**
     * 设置底部描述性文字
     */
    fun setDescription(desc: String) {
        // Setting a description always shows it; setDescriptionVisible(false) hides it again.
        descriptionView.text = desc
        descriptionView.setVisible()
    }

    fun setDescription(resId: Int) {
        descriptionView.setText(resId)
        descriptionView.setVisible()
    }

    fun setDescriptionVisible(visible: Boolean) {
        if (visible) descriptionView.setVisible() else descriptionView.setGone()
    }

    /**
     * 设置右侧文本
     */
    fun setRightText(text: String) {
        // Showing right text calls setGone on the avatar, because both use the same right-hand
        // slot.
        rightTextView.text = text
        rightTextView.setVisible()
        rightAvatarView.setGone()
    }

    fun setRightText(text: Int) {
        rightTextView.setText(text)
        rightTextView.setVisible()
        rightAvatarView.setGone()
    }

    /**
     * 显示或隐藏右边文本
     */
    fun setRightTextVisible(visible: Boolean) {
        if (visible) {
            rightTextView.setVisible()
            rightAvatarView.setGone()
        } else {
            // Hiding the text does not show the avatar again.
            rightTextView.setGone()
        }
    }

    /**
     * 显示或隐藏右边头像
     */
    fun setRightAvatarVisible(visible: Boolean) {
        if (visible) {
            rightAvatarView.setVisible()
            rightTextView.setGone()
        } else {
            rightAvatarView.setGone()
        }
    }

    /**
     * 设置右边头像的url
     */
    fun setAvatar(url: String) {
        // An empty url is ignored completely, so the previous image and visibility stay as they
        // were.
        if (url.isNotEmpty()) {
            if (inEditMode) {
                rightAvatarView.setImageResource(R.mipmap.base3d_ic_app_logo)
            } else {
                try {
                    // In the preview, or if the loader throws, the app logo is shown instead, and
                    // the avatar is made visible either way.
                    GlideImageLoader.get().loadCircleUrl(context, url, rightAvatarView)
                } catch (e: Exception) {
                    rightAvatarView.setImageResource(R.mipmap.base3d_ic_app_logo)
                }
            }

            rightAvatarView.setVisible()
            rightTextView.setGone()
        }
    }

    /**
     * 设置右边头像的资源图片
     */
    fun setAvatarResource(icon: Int) {
        if (icon != 0) {
            // Glide loads the resource with a circle crop. Unlike setAvatar, there is no
            // inEditMode check or fallback here. An id of 0 is ignored.
            Glide.with(context).load(icon)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(rightAvatarView)

            rightAvatarView.setVisible()
            rightTextView.setGone()
        }
    }

    /**
     * 显示或者隐藏最右边的箭头视图
     */
    fun setArrowVisible(visible: Boolean) {
        if (visible) arrowView.setVisible() else arrowView.setGone()
    }

    /**
     * 设置右边开关监听
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        // CompoundButton calls this listener whenever the checked state changes, including changes
        // made by setRightSwitch. Set the starting state before attaching the listener if that
        // call must not happen.
        rightSwitch.setOnCheckedChangeListener(listener)
    }

    /**
     * 设置右边开关状态
     */
    fun setRightSwitch(checked: Boolean = false) {
        // The default of false lets a call with no argument uncheck the switch.
        rightSwitch.isChecked = checked
    }

    /**
     * 获取右侧开关状态
     */
    fun getRightSwitchCheck() = rightSwitch.isChecked

    /**
     * 是否显示小圆点
     */
    fun setPointVisible(visible:Boolean){
        // Hiding here uses setGone, while the constructor used setInvisible.
        if(visible) pointView.setVisible() else pointView.setGone()
    }
}
