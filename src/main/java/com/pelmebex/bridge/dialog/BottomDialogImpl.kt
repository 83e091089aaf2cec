/*
 * Base for dialog fragments shown as a full-width sheet pinned to the bottom of the screen, with
 * an optional loading dialog on top. showLoading builds the loading dialog lazily and reuses it
 * until onDestroyView releases it; the other helpers act only while it exists.
 */
package com.pelmebex.bridge.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.base.HideDialogObserver
import com.pelmebex.base.dialog.BaseDialogBindingFragment
import com.pelmebex.bridge.R
import app.device.DisplayUtils
import com.pelmebex.base.dialog.LoadingDialog

abstract class BottomDialogImpl<T: ViewDataBinding> : BaseDialogBindingFragment<T>() {

    @JvmField
    var loadingDialog: LoadingDialog? = null

    fun hideLoading() {
        loadingDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.release()
        // Nulling the field makes the next showLoading build and observe a fresh dialog.
        loadingDialog = null
    }

    fun isLoading() = loadingDialog?.isShowing ?: false

    open fun getViewModels(): ArrayList<out BaseViewModel> = arrayListOf()

    override fun setDialogStyle(): Int {
        return R.style.dlg_ActionSheetDialogStyle
    }

    fun setLoadingText(str: String?) {
        loadingDialog?.run {
            setLoadingText(str)
        }
    }

    fun setLoadingText(res: Int) {
        loadingDialog?.run {
            setLoadingText(activity?.getString(res))
        }
    }

    override fun setParams() {
        val window = dialog?.window
        // A ColorDrawable of color 0 is fully transparent, so only the layout's own background
        // shows; the width is then set to the screen width.
        window?.setBackgroundDrawable(ColorDrawable(0))
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = DisplayUtils.getScreenWidth(context)
        window?.attributes = lp
    }

    open fun showLoading() {
        activity?.run {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this)
                // The observer is registered only when the dialog is created, with this fragment
                // as lifecycle owner and the view models from getViewModels.
                loadingDialog!!.hideDialog.observe(this@BottomDialogImpl, HideDialogObserver(getViewModels()))
            }
            if (loadingDialog?.isShowing == true) {
                return
            }
            loadingDialog?.run {
                // The text is cleared before every show, so a custom text must be set after
                // showLoading.
                setLoadingText("")
                show()
            }
        }
    }
}
