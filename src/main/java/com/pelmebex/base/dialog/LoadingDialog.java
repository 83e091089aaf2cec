/*
 * Shows a borderless loading dialog with a spinner and an optional hint, about a third of the
 * screen wide, without dimming what lies behind it. onCreate builds the view through setLayout,
 * which also shows any hint stored earlier by setLoadingText. hideDialog is a LiveData flag: show
 * resets it to false, and the first back press after that sets it to true, so an observer learns
 * that the user tried to leave.
 */
package com.pelmebex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.pelmebex.base.R;
import com.pelmebex.loading.AVLoadingIndicatorView;

import androidx.annotation.NonNull;

import app.device.DisplayUtils;

import log.Logger;

public class LoadingDialog extends Dialog implements DialogInterface.OnKeyListener {
    /**
     * Has no value until the first show, so back presses before then are not reported.
     */
    private MutableLiveData<Boolean> hideDialog = new MutableLiveData<>();
    private String hint;
    private boolean hasWidthLimit;
    private TextView tvLoading;
    private AVLoadingIndicatorView loadingIndicatorView;

    /**
     * Uses true for hasWidthLimit and base_loading_dialog as the theme.
     */
    public LoadingDialog(@NonNull Context context) {
        this(context, true);
    }

    public LoadingDialog(@NonNull Context context, boolean hasWidthLimit) {
        this(context, R.style.base_loading_dialog, hasWidthLimit);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        this(context, themeResId, true);
    }

    public LoadingDialog(@NonNull Context context, int themeResId, boolean hasWidthLimit) {
        super(context, themeResId);
        this.hasWidthLimit = hasWidthLimit;
    }

    /**
     * The width is 34% of the screen width, truncated: a 1080 px screen gives 1080 × 0.34 = 367.2,
     * stored as 367 px. dimAmount 0 leaves the screen behind the dialog undimmed.
     */
    private void setParams(boolean hasWidthLimit) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (DisplayUtils.getScreenWidth(getContext()) * 0.34);
        params.dimAmount = 0.0f;
        window.setAttributes(params);
    }

    public MutableLiveData<Boolean> getHideDialog() {
        return hideDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built here, so a hint set through setLoadingText before the first show is
        // already stored when setLayout reads it.
        setLayout(getContext(),hasWidthLimit);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Logger.e("LoadingDialog onKey");
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Notify observers once that a back press asked to hide the dialog
            Boolean isHide = hideDialog.getValue();
            // Only a false value is flipped, so repeated back presses post a single true until the
            // next show resets it.
            if (isHide != null && !isHide) {
                hideDialog.setValue(true);
            }
        }
        // Returning false lets the dialog still handle the back key itself, for example cancelling
        // when it is cancelable.
        return false;
    }

    /**
     * After this, back presses no longer update hideDialog; the indicator reference is dropped,
     * but its view stays in the dialog.
     */
    public void release() {
        loadingIndicatorView = null;
        setOnKeyListener(null);
    }

    /**
     * Calling it again replaces the content view, looks both views up again and re-applies the
     * stored hint.
     */
    public void setLayout(Context context,boolean hasWidthLimit){
        View view = View.inflate(context, R.layout.dlg_dialog_loading, null);
        setContentView(view);
        loadingIndicatorView = view.findViewById(R.id.loading);
        tvLoading = view.findViewById(R.id.tv_loading);
        if (!TextUtils.isEmpty(hint)) {
            tvLoading.setText(hint);
            tvLoading.setVisibility(View.VISIBLE);
        } else {
            tvLoading.setVisibility(View.GONE);
        }
        setOnKeyListener(this);
        setParams(hasWidthLimit);
    }

    /**
     * Stores the hint for setLayout and, once the views exist, updates them at once; a null or
     * empty hint hides the text view.
     */
    public void setLoadingText(String hint) {
        this.hint = hint;
        if (tvLoading != null) {
            if (!TextUtils.isEmpty(hint)) {
                tvLoading.setText(this.hint);
                tvLoading.setVisibility(View.VISIBLE);
            } else {
                tvLoading.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show on the calling thread, which must be the main thread because
        // MutableLiveData.setValue is used.
        hideDialog.setValue(false);
    }
}
