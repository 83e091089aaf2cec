/*
 * Shows the given text as a toast through the shared ToastHelper instance.
 */
package com.ixrirel.model.device.guide.connect

import com.pelmebex.beauty.Toast.ToastHelper

fun showToastMessage(message: String) {
    ToastHelper.helper.showText(message)
}
