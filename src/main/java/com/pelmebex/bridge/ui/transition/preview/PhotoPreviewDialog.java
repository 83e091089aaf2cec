/*
 * Centered dialog that shows one image from imgUrl, loaded with fit-center scaling into the
 * binding's photoView. initView reads imgUrl only when it runs, so calling setImgUrl later does
 * not reload the image. setParams makes the window background transparent, centers the window at
 * full screen width, lets a touch outside close it, and sends dismissal to the optional
 * dismissListener through dispatchDismiss.
 */
package com.pelmebex.bridge.ui.transition.preview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.PhotoPreviewDialogBinding;

import com.pelmebex.base.glide.GlideImageLoader;
import com.pelmebex.bridge.R;
import com.pelmebex.bridge.dialog.CenterDialogImpl;

import javax.inject.Inject;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.device.DisplayUtils;

public final class PhotoPreviewDialog
    extends CenterDialogImpl<PhotoPreviewDialogBinding> {
    @org.jetbrains.annotations.Nullable
    public String imgUrl;

    @org.jetbrains.annotations.Nullable
    public Function0<Unit> dismissListener;

    /**
     * The empty injectable constructor lets Dagger create instances through
     * PhotoPreviewDialogFactory; imgUrl and dismissListener start out null.
     */
    @Inject
    public PhotoPreviewDialog() {}

    @org.jetbrains.annotations.Nullable
    public final String getImgUrl() {
        return imgUrl;
    }

    public final void setImgUrl(@org.jetbrains.annotations.Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @org.jetbrains.annotations.Nullable
    public final Function0<Unit> getDismissListener() {
        return dismissListener;
    }

    public final void setDismissListener(@org.jetbrains.annotations.Nullable Function0<Unit> dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void initView(@org.jetbrains.annotations.Nullable View view) {
        GlideImageLoader.get().loadFitCenter(getContext(), imgUrl, mDataBind.photoView);
    }

    @Override
    public int setLayoutId() {
        return R.layout.bd_dialog_photo_preview;
    }

    @Override
    public void setParams() {

        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // A ColorDrawable of 0 is fully transparent, so only the layout's own content is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            params.gravity = Gravity.CENTER;
        }
        if (params != null) {
            // The width is set to the screen width reported by DisplayUtils; the height keeps
            // whatever value the window attributes already held.
            params.width = DisplayUtils.getScreenWidth(getContext());
        }
        if (window != null) {
            // The changed attributes are written back so that the gravity and width take effect on
            // the window.
            window.setAttributes(params);
        }

        Dialog d = getDialog();
        if (d != null) {
            d.setCanceledOnTouchOutside(true);
        }
        Dialog dismissDialog = getDialog();
        if (dismissDialog != null) {
            PhotoPreviewDialog dialogRef = this;
            // The lambda captures this dialog rather than the current listener, so dispatchDismiss
            // reads dismissListener at dismiss time and picks up a listener set after setParams.
            dismissDialog.setOnDismissListener(it -> dispatchDismiss(dialogRef, it));
        }
    }

    /**
     * Runs the dialog's listener if one is set, and does nothing on dismissal when the listener is
     * null.
     */
    public static final void dispatchDismiss(PhotoPreviewDialog dialog, DialogInterface it) {
        Function0<Unit> fn = dialog.dismissListener;
        if (fn != null) {
            fn.invoke();
        }

    }
}
