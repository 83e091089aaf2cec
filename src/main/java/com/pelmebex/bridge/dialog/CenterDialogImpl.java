/*
 * Base for data-bound dialog fragments shown in the middle of the screen. It supplies a dialog
 * style, and in setParams it makes the window background fully transparent, centers the window and
 * sets its width to 82 percent of the screen width.
 */
package com.pelmebex.bridge.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import app.device.DisplayUtils;

import com.pelmebex.base.dialog.BaseDialogBindingFragment;
import com.pelmebex.bridge.R;

/**
 * 中间弹窗实现方式
 */
public abstract class CenterDialogImpl<T extends ViewDataBinding> extends BaseDialogBindingFragment<T> {

    @Override
    public int setDialogStyle() {
        return R.style.dlg_LoadingDialog;
    }

    @Override
    public void setParams() {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        WindowManager.LayoutParams param = window != null ? window.getAttributes() : null;
        if (param != null) {
            param.gravity = Gravity.CENTER;
        }
        if (param != null) {
            // The width is truncated to an int. For a 1080-pixel-wide screen, 1080 * 0.82 = 885.6,
            // which gives 885 pixels. The height is left as the window already has it.
            param.width = (int) (DisplayUtils.getScreenWidth(getContext()) * 0.82f);
        }
        if (window != null) {
            window.setAttributes(param);
        }
    }
}
