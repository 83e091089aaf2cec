/*
 * The dialog's look follows two inputs, updateType and progress. Their setters redraw only once
 * the view exists, and initView wires the buttons and then draws both, so values set before
 * showing take effect when the dialog opens. showUpdateType picks which of the progress,
 * two-button and single install-button areas are visible. showProgress writes the percent and, at
 * 100 while downloading, switches to the install area.
 */
package com.pelmebex.bridge.ui.update

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.UpdateAppDialogBinding
import com.pelmebex.bridge.R
import com.pelmebex.bridge.dialog.CenterDialogImpl
import javax.inject.Inject

/**
 * The app-update dialog with a text description: it asks to update (or must update), shows the
 * download progress, then offers to install; a failed download offers the update again.
 */
class UpdateApp3dDialog @Inject constructor() : CenterDialogImpl<UpdateAppDialogBinding>() {

    enum class UpdateType {
        UPDATE,
        FORCE_UPDATE,
        DOWNLOADING,
        ERROR
    }

    /**
     * Read once in initView, so they must be set before the dialog is shown.
     */
    var contentMsg: String? = null
    var newVersion: String? = null
    var mustUpdate: Boolean = false
    var fromMain: Boolean? = null

    var onDismissListener: (() -> Unit)? = null
    var onUpdateClickListener: (() -> Unit)? = null
    var onInstallClickListener: (() -> Unit)? = null

    /** Download progress in percent. */
    var progress: Int = 0
        set(value) {
            // Before the view exists only the field changes; initView draws it later.
            field = value
            if (isViewReady()) {
                showProgress()
            }
        }

    var updateType: UpdateType = UpdateType.UPDATE
        set(value) {
            field = value
            if (isViewReady()) {
                showUpdateType()
            }
        }

    fun showWithType(manager: FragmentManager, updateType: UpdateType) {
        this.updateType = updateType
        // The type is stored before show, so initView draws the requested state.
        show(manager, "UpdateApp3dDialog")
    }

    private fun isViewReady(): Boolean = view != null

    override fun setLayoutId(): Int = R.layout.bd_dialog_update_app_3d

    override fun initView(view: View?) {
        // Cancelling by back press or outside touch follows mustUpdate alone; FORCE_UPDATE only
        // hides the close and later buttons.
        isCancelable = !mustUpdate
        mDataBind.versionText.text = newVersion.orEmpty()
        mDataBind.contentText.text = contentMsg.orEmpty()
        mDataBind.closeImage.setOnClickListener { dismiss() }
        mDataBind.btnLater.setOnClickListener { dismiss() }
        mDataBind.btnUpdate.setOnClickListener { onUpdateClickListener?.invoke() }
        mDataBind.btnInstall.setOnClickListener { onInstallClickListener?.invoke() }
        // The type is drawn first and then the progress, so a saved progress of 100 during
        // DOWNLOADING still switches to the install button.
        showUpdateType()
        showProgress()
    }

    /**
     * Example: 45 shows "45%" in both text views and sets the bar to 45; the binding variables get
     * the same values.
     */
    private fun showProgress() {
        mDataBind.progress = progress
        mDataBind.progressText = "$progress%"
        mDataBind.progressBar.progress = progress
        mDataBind.progressPercent.text = "$progress%"
        // A finished download offers the install button.
        if (progress >= 100 && updateType == UpdateType.DOWNLOADING) {
            mDataBind.progressLayout.visibility = View.GONE
            mDataBind.buttonLayout.visibility = View.GONE
            mDataBind.singleButtonLayout.visibility = View.VISIBLE
        }
    }

    private fun showUpdateType() {
        val type = updateType
        // mustUpdate hides the close icon and the later button whatever the type.
        mDataBind.closeImage.visibility = if (mustUpdate || type == UpdateType.FORCE_UPDATE) View.GONE else View.VISIBLE
        mDataBind.btnLater.visibility = if (mustUpdate || type == UpdateType.FORCE_UPDATE) View.GONE else View.VISIBLE
        when (type) {
            UpdateType.UPDATE, UpdateType.FORCE_UPDATE -> {
                mDataBind.progressLayout.visibility = View.GONE
                mDataBind.buttonLayout.visibility = View.VISIBLE
                mDataBind.singleButtonLayout.visibility = View.GONE
            }
            UpdateType.DOWNLOADING -> {
                mDataBind.progressLayout.visibility = View.VISIBLE
                mDataBind.buttonLayout.visibility = View.GONE
                mDataBind.singleButtonLayout.visibility = View.GONE
                mDataBind.progressTextView.text = getString(R.string.base_update_progress)
            }
            // The error state shows the error text in the progress area and brings the update
            // buttons back, so the user can try again.
            UpdateType.ERROR -> {
                mDataBind.progressLayout.visibility = View.VISIBLE
                mDataBind.buttonLayout.visibility = View.VISIBLE
                mDataBind.singleButtonLayout.visibility = View.GONE
                mDataBind.progressTextView.text = getString(R.string.bd_update_loading_error)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, including those from the close and later buttons.
        onDismissListener?.invoke()
    }
}
