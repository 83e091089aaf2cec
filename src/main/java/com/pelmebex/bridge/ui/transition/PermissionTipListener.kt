/*
 * Fills the permission dialog's content text view with a fixed message saying that QR scan
 * verification needs camera permission.
 */
package com.pelmebex.bridge.ui.transition

import android.view.View
import android.widget.TextView
import com.pelmebex.base.R
import com.pelmebex.base.dialog.CommonAskDialog

class PermissionTipListener : CommonAskDialog.GetViewListener {
    override fun getView(container: View) {
        container.findViewById<TextView>(R.id.base_tipdialog_content).text = "二维码扫描验证需要相机权限"
    }
}
