package com.ixrirel.model.model.details

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.WebLinkConfig

class ModelWebGcodeActivity {
    /**
     * Clickable span for the print-history link, drawn without an underline or background
     * highlight.
     */
    class PrintHistoryLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            //打印记录跳转
            AppData2Set.openWebPage(WebLinkConfig.LINK_WEB_PRINT_HISTORY)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The super call sets link color and underline first, so the overrides below must
            // follow it.
            super.updateDrawState(ds)
            //去掉下划线并设置背景色透明
            ds.isUnderlineText = false
            ds.bgColor = Color.TRANSPARENT
        }
    }
}
