/*
 * State lives in an UpdateStatusUi that initView creates and binds to the layout, and the dialog
 * changes its look by setting that object's observable fields. updateType and progress write
 * through to it once the view exists; before that they are only stored. The single button calls
 * goUpdateClick only in the idle or failed state.
 */
package com.pelmebex.bridge.ui.update

import android.content.DialogInterface
import android.view.View
import app.ui.UpdateAppImgTxtBinding
import com.pelmebex.bridge.R
import com.pelmebex.bridge.dialog.CenterDialogImpl
import com.pelmebex.bridge.model.AppUpdateImg
import com.pelmebex.bridge.model.AppUpdateInfo
import javax.inject.Inject

/**
 * The app-update dialog with pictures: a pager of pictures and texts, one button that starts the
 * update, then the download progress; a failed download offers the update again.
 */
class UpdateImgTextDialog @Inject constructor() : CenterDialogImpl<UpdateAppImgTxtBinding>() {

    enum class UpdateType {
        UPDATE,
        FORCE_UPDATE,
        UPDATING,
        ERROR
    }

    var appUpdate: AppUpdateInfo? = null
    /**
     * Read once in initView to fill the pager, so it must be filled before showing.
     */
    val infoList: MutableList<AppUpdateImg> = ArrayList()
    var goUpdateClick: (() -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    /** The type that the dialog opens with. */
    var currentUpdateType: UpdateType = UpdateType.UPDATE

    /** Setting it after the dialog is shown updates the dialog. */
    var updateType: UpdateType
        get() = currentUpdateType
        set(value) {
            // Getter and setter both use currentUpdateType, so this property redraws the same
            // value rather than holding its own.
            currentUpdateType = value
            if (view != null) {
                showUpdateType()
            }
        }

    var progress: Int = 0
        set(value) {
            field = value
            if (view != null) {
                // Before the view exists the value is stored but not shown; the UPDATING state
                // shows it later through showUpdateType.
                status?.progress?.set("$value%")
                if (value >= 100) {
                    // Reaching 100 marks the download done; lower values never move the status
                    // back.
                    status?.status?.set(UpdateStatusUi.STATE_DONE)
                }
            }
        }

    /**
     * Null until initView, which is why the setters use safe calls.
     */
    private var status: UpdateStatusUi? = null
    private val imgAdapter by lazy { AppUpdateImgAdapter() }

    override fun setLayoutId(): Int = R.layout.bd_dialog_update_app_img_txt

    override fun initView(view: View?) {
        val ui = UpdateStatusUi()
        status = ui
        mDataBind.status = ui
        // Either FORCE_UPDATE or appUpdate.mustUpdate makes the dialog uncancellable; a null
        // appUpdate counts as not required.
        isCancelable = currentUpdateType != UpdateType.FORCE_UPDATE && appUpdate?.mustUpdate != true
        mDataBind.pager.adapter = imgAdapter
        imgAdapter.setList(infoList)
        // The page indicator is shown only with two or more pictures.
        ui.showIndicator.set(infoList.size > 1)
        mDataBind.tipContentText.text = appUpdate?.getRealDesc().orEmpty()
        mDataBind.buttonText.setOnClickListener {
            val current = ui.status.get()
            // Taps while downloading or done are ignored, so a tap mid-download does not call
            // goUpdateClick again.
            if (current == UpdateStatusUi.STATE_IDLE || current == UpdateStatusUi.STATE_FAILED) {
                goUpdateClick?.invoke()
            }
        }
        showUpdateType()
    }

    private fun showUpdateType() {
        val ui = status ?: return
        when (currentUpdateType) {
            UpdateType.UPDATE, UpdateType.FORCE_UPDATE -> {
                ui.status.set(UpdateStatusUi.STATE_IDLE)
                ui.buttonTxt.set(getString(R.string.bd_upgrade_now))
            }
            UpdateType.UPDATING -> {
                ui.status.set(UpdateStatusUi.STATE_DOWNLOADING)
                ui.title.set(getString(R.string.base_update_progress))
                ui.progress.set("$progress%")
            }
            UpdateType.ERROR -> {
                ui.status.set(UpdateStatusUi.STATE_FAILED)
                ui.title.set(getString(R.string.bd_update_loading_error))
                ui.buttonTxt.set(getString(R.string.bd_upgrade_now))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
