/*
 * Frameless loading dialog whose layout is inflated in onCreate, so the indicator and text label
 * exist only once the dialog is first shown. setLoadingText may run before or after that, because
 * the stored text is applied either at creation or straight to the label. show() sets hideSignal
 * to false, and a back press while it is false sets it to true for observers without consuming the
 * key.
 */
package app.dialog;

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
     * Read when onCreate runs; true pins the window width to 120dp, false keeps the theme's width.
     */
    public boolean fixedWidth;
    public AVLoadingIndicatorView loadingView;
    public String loadingText;
    public TextView loadingTextView;

    // Holds false while shown; set to true when the back key is pressed
    public MutableLiveData<Boolean> hideSignal = new MutableLiveData<>();

    public LoadingDialog(@NonNull Context context) {
        // Uses the base loading style with the fixed width.
        this(context, true);
    }

    public LoadingDialog(@NonNull Context context, boolean fixed) {
        this(context, R.style.base_loading_dialog, fixed);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        this(context, themeResId, true);
    }

    public LoadingDialog(@NonNull Context context, int themeResId, boolean fixed) {
        super(context, themeResId);
        fixedWidth = fixed;
    }

    private void setParams(boolean fixed) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        if (fixed) {
            params.width = (int) DisplayUtils.dpToPx(120.0F);
        }
        // Zero dim leaves the screen behind the indicator undarkened.
        params.dimAmount = 0.0f;
        window.setAttributes(params);
    }

    public void release() {
        loadingView = null;
        // After this, back presses no longer reach onKey, so hideSignal stays as it is.
        this.setOnKeyListener(null);
    }

    public void initView(Context context, boolean fixed) {
        View view = View.inflate(context, R.layout.dlg_dialog_loading, null);
        setContentView(view);
        loadingView = (AVLoadingIndicatorView) view.findViewById(R.id.loading);
        loadingTextView = (TextView) view.findViewById(R.id.tv_loading);
        // Applies text given to setLoadingText before creation; null or empty text hides the
        // label.
        if (!TextUtils.isEmpty(loadingText)) {
            loadingTextView.setText(loadingText);
            loadingTextView.setVisibility(View.VISIBLE);
        } else {
            loadingTextView.setVisibility(View.GONE);
        }
        this.setOnKeyListener(this);
        setParams(fixed);
    }

    public MutableLiveData<Boolean> getHideDialog() {
        return hideSignal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(getContext(), fixedWidth);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Logger.e("LoadingDialog onKey");
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Boolean visible = hideSignal.getValue();
            // Only false flips: null (never shown) or an earlier true is left alone, so repeated
            // back presses post true once per show.
            if (visible != null && !visible) {
                hideSignal.setValue(true);
            }
        }
        // Returning false lets the dialog still handle the key itself.
        return false;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        // Before onCreate the label is null; the text is kept here and applied later in initView.
        if (loadingTextView != null) {
            if (!TextUtils.isEmpty(this.loadingText)) {
                loadingTextView.setText(this.loadingText);
                loadingTextView.setVisibility(View.VISIBLE);
            } else {
                loadingTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show(); LiveData.setValue must be called on the main thread.
        hideSignal.setValue(false);
    }
}
