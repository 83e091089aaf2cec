package com.pelmebex.beauty.container

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The layout that holds a page's content together with its state views (loading, empty, error);
 * exposure tracking also checks lists inside it while they are hidden.
 */
class ContainerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
