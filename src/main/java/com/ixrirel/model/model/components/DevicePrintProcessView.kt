package com.ixrirel.model.model.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.model.databinding.PrintProcessBinding

/**
 * Home-page card with the modeling and slicing progress; it carries its own layout.
 */
class DevicePrintProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = PrintProcessBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }
}
