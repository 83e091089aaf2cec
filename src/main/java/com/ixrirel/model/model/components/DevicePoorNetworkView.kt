package com.ixrirel.model.model.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.model.databinding.ModelViewDevicePoorNetworkBinding

/**
 * Home-page notice shown while the printer's network is poor; it carries its own layout.
 */
class DevicePoorNetworkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ModelViewDevicePoorNetworkBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }
}
