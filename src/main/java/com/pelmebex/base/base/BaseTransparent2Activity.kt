/*
 * Provides an activity that shows the base_act_tran layout over a transparent window background
 * and can close itself after a delay.
 */
package com.pelmebex.base.base

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.BaseActTranBinding
import com.pelmebex.base.R
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * desc：透明背景的 Activity
 */
open class BaseTransparent2Activity : BaseActivity<BaseActTranBinding>() {

    override fun setLayoutId(): Int {
        return R.layout.base_act_tran
    }

    override fun loadData(savedInstanceState: Bundle?) {
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.base_transparent))
    }

    fun finishDelayed(timeMillis: Long) {
        // If the activity is destroyed before the delay ends, the coroutine is cancelled and
        // finish is not called.
        lifecycleScope.launch {
            delay(timeMillis)
            finish()
        }
    }
}
