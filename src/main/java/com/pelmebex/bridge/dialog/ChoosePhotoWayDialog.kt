/*
 * Bottom sheet that offers two ways to get a photo. The album and camera buttons only invoke
 * caller-set callbacks and do not dismiss, while cancel dismisses. A listener left null makes its
 * click do nothing.
 */
package com.pelmebex.bridge.dialog

import android.content.DialogInterface
import android.view.View
import com.pelmebex.bridge.R
import app.ui.ChoosePhotoWayDialogBinding

class ChoosePhotoWayDialog : BottomDialogImpl<ChoosePhotoWayDialogBinding>() {

    var onPhotoListener: (() -> Unit)? = null
    var onTakePhotoListener: (() -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    private fun onPhotoClicked(view: View) {
        onPhotoListener?.invoke()
    }

    private fun onTakePhotoClicked(view: View) {
        onTakePhotoListener?.invoke()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun initView(view: View?) {
        mDataBind.photoAlbum.setOnClickListener(this::onPhotoClicked)
        mDataBind.takePhoto.setOnClickListener(this::onTakePhotoClicked)
        mDataBind.photoCancel.setOnClickListener(this::onCancelClicked)
    }

    /**
     * The dismiss callback runs before the base handling, so it fires on every dismissal, not only
     * on cancel.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun setLayoutId(): Int = R.layout.bd_dialog_choose_photo_way
    override fun setDialogStyle(): Int = R.style.dlg_ActionSheetDialogStyle
}
