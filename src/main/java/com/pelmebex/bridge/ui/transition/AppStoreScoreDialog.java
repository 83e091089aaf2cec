/*
 * Shows a centered, full-width dialog with a close icon and negative and positive buttons, and
 * reports the user's choice through one optional callback. initView wires each view to a static
 * handler that dismisses the dialog and passes true, false or null to dismissListener. setParams
 * styles the window and sets a dismiss handler that passes null. Each handler reads the field when
 * the event happens, so the callback can be set any time before the user acts.
 */
package com.pelmebex.bridge.ui.transition;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.SuggestionDialogBinding;
import app.device.DisplayUtils;

import com.pelmebex.bridge.R;
import com.pelmebex.bridge.dialog.CenterDialogImpl;

import javax.inject.Inject;

import kotlin.Unit;

public final class AppStoreScoreDialog extends CenterDialogImpl<SuggestionDialogBinding> {
    /**
     * Null means no one is told; the Boolean is true for positive, false for negative, and null
     * for close or any other dismissal.
     */
    @org.jetbrains.annotations.Nullable
    public kotlin.jvm.functions.Function1<? super Boolean, Unit> dismissListener;

    @Inject
    public AppStoreScoreDialog() {
    }

    /**
     * Dismisses first, then reads the listener into a local so the null check and the call see the
     * same value.
     */
    public static final void onCloseClicked(AppStoreScoreDialog dialog, View it) {
        dialog.dismiss();
        kotlin.jvm.functions.Function1<? super Boolean, Unit> tmpDismiss = dialog.dismissListener;
        if (tmpDismiss != null) {
            tmpDismiss.invoke(null);
        }
    }

    public static final void onNegativeClicked(AppStoreScoreDialog dialog, View it) {
        dialog.dismiss();
        kotlin.jvm.functions.Function1<? super Boolean, Unit> tmpDismiss = dialog.dismissListener;
        if (tmpDismiss != null) {
            tmpDismiss.invoke(false);
        }
    }

    public static final void onPositiveClicked(AppStoreScoreDialog dialog, View it) {
        dialog.dismiss();
        kotlin.jvm.functions.Function1<? super Boolean, Unit> tmpDismiss = dialog.dismissListener;
        if (tmpDismiss != null) {
            tmpDismiss.invoke(true);
        }
    }

    public static final void onDismissed(AppStoreScoreDialog dialog, DialogInterface it) {
        kotlin.jvm.functions.Function1<? super Boolean, Unit> tmpDismiss = dialog.dismissListener;
        if (tmpDismiss != null) {
            tmpDismiss.invoke((null));
        }
    }

    @org.jetbrains.annotations.Nullable
    public final kotlin.jvm.functions.Function1<Boolean, Unit> getDismissListener() {
        // Narrows the stored wildcard type to Function1<Boolean, Unit> with an unchecked cast.
        return (kotlin.jvm.functions.Function1<Boolean, Unit>) this.dismissListener;
    }

    @Override
    public void initView(@org.jetbrains.annotations.Nullable View view) {
        ((SuggestionDialogBinding) this.mDataBind).bottomIcon.setOnClickListener(it -> AppStoreScoreDialog.onCloseClicked(this, it));
        ((SuggestionDialogBinding) this.mDataBind).negativeButton.setOnClickListener(it -> AppStoreScoreDialog.onNegativeClicked(this, it));
        ((SuggestionDialogBinding) this.mDataBind).positiveButton.setOnClickListener(it -> AppStoreScoreDialog.onPositiveClicked(this, it));
    }

    public final void setDismissListener(@org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function1<? super Boolean, Unit> onDismiss) {
        this.dismissListener = onDismiss;
    }

    @Override
    public int setLayoutId() {
        return R.layout.bd_dialog_app_store_score;
    }

    @Override
    public void setParams() {
        // getDialog() may return null, so each step below checks the dialog, window and attributes
        // before use.
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            // A color of 0 is fully transparent, leaving only the layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;
        if (lp != null) {
            // 17 is Gravity.CENTER.
            lp.gravity = 17;
        }
        if (lp != null) {
            lp.width = DisplayUtils.getScreenWidth(getContext());
        }
        if (window != null) {
            // Attributes are written back so the gravity and width changes take effect.
            window.setAttributes(lp);
        }
        Dialog touchDialog = getDialog();
        if (touchDialog != null) {
            // Tapping outside the dialog dismisses it, which reaches onDismissed and passes null
            // to the listener.
            touchDialog.setCanceledOnTouchOutside(true);
        }
        Dialog dismissDialog = getDialog();
        if (dismissDialog != null) {
            dismissDialog.setOnDismissListener(it -> AppStoreScoreDialog.onDismissed(this, it));
        }
    }
}
