/*
 * Confirmation dialog with a title, an optional inflated content layout and a positive/negative
 * button pair, configured through setters before it is shown. Most setters only store fields;
 * addContentView, run from onViewCreated, applies them to the views bound in initView, so later
 * calls do not change the visible dialog except setPositiveBtnWidth, resetPositiveBtnWidth and
 * disableCountdown. Button clicks go to OnBottomClickListener, or dismiss the dialog when none is
 * set. An optional countdown disables both buttons and appends the remaining seconds to their
 * labels, ticking once a second on a main-looper handler until zero.
 */
package com.pelmebex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.pelmebex.base.R;
import com.pelmebex.beauty.textview.CornerIconTextView;

import app.util.AppResourceKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import app.device.DisplayUtils;

import log.Logger;

public class CommonAskDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView ivClose;
    private FrameLayout content;
    private TextView title;
    private CornerIconTextView positiveBtn;
    private TextView negativeBtn;

    private OnBottomClickListener onBottomClickListener;
    private View contentView;
    /**
     * When true, the back key is consumed so it cannot close the dialog.
     */
    private boolean returnBack;
    private boolean hasFullScreen;
    /**
     * -1 means no content layout; 0 makes addContentView skip all of its setup, not just the
     * content.
     */
    private int contentId = -1;
    private int titleId = -1;
    private String titleStr = "";
    private int positiveStringId = -1;
    private String positiveStr = "";
    private String negativeStr = "";
    private int negativeStringId = -1;
    private int iconId = -1;
    private boolean hideNegative = false;
    private boolean enableCountdown = false;
    private int countdownSeconds = 3;
    private boolean showIcon;
    /**
     * Seconds left; while above zero, bottom-button clicks are ignored.
     */
    private int currentCountdown = 0;
    private Handler countdownHandler;
    private Runnable countdownRunnable;
    /**
     * Labels without the countdown suffix; an empty value means that button's text is never
     * changed by the countdown.
     */
    private String originalPositiveText = "";
    private String originalNegativeText = "";
    /**
     * A dimension resource id, not pixels; -1 leaves the layout width.
     */
    private int positiveBtnWidth = -1;
    private int textSize = 14;

    private boolean titleSPan = false;
    private boolean showCloseIcon = false;
    private GetViewListener getViewListener;
    private OnDismissListener dismissListener;

    @Override
    public void initView(View view) {
        title = view.findViewById(R.id.dlg_gfdtipdialog_title);
        ivClose = view.findViewById(R.id.dlg_gfdtipdialog_close);
        content = view.findViewById(R.id.dlg_gfdtipdialog_content);
        positiveBtn = view.findViewById(R.id.dlg_gfdtipdialog_know);
        negativeBtn = view.findViewById(R.id.dlg_gfdtipdialog_cancle);
        // iconId -1 keeps whatever image the layout defines.
        if(showIcon) {
            ImageView iconView = view.findViewById(R.id.dlg_gfdtipdialog_icon);
            iconView.setVisibility(View.VISIBLE);
            if (iconId != -1) {
                iconView.setImageResource(iconId);
            }
        }

        positiveBtn.setOnClickListener(this);
        negativeBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Created here, so stopCountdown before the view exists finds no handler and does nothing.
        countdownHandler = new Handler(Looper.getMainLooper());

    }

    @Override
    public void setParams() {
        final Context context = getContext();
        // Without a context the screen width cannot be read, so the window keeps its default size.
        if (context == null) {
            return;
        }
        final Dialog dlg = getDialog();
        if (dlg != null) {
            final Window window = dlg.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                // 82% of the screen width, truncated: a 1080 px screen gives 885 px.
                params.width = (int) (DisplayUtils.getScreenWidth(context) * 0.82);
                window.setAttributes(params);
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.dlg_dialog_simple_ask;
    }

    @Override
    public int setDialogStyle() {
        return R.style.dlg_LoadingDialog;
    }

    @Override
    public void onClick(View v) {
        // Close always dismisses, even while the countdown is running.
        if(v.getId() == R.id.dlg_gfdtipdialog_close) {
            dismiss();
            return;
        }

        // 倒计时期间不响应底部按钮
        if (enableCountdown && currentCountdown > 0) {
            return;
        }
        // With a listener set, the dialog does not dismiss itself; the listener must do it. Any
        // button other than the positive one reports false.
        if (onBottomClickListener != null) {
            if (v.getId() == R.id.dlg_gfdtipdialog_know) {
                onBottomClickListener.onBottomClick(true);
            } else {
                onBottomClickListener.onBottomClick(false);
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so it cannot touch views after destruction.
        stopCountdown();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the countdown before notifying, so no tick runs after the dismiss callback.
        stopCountdown();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        // Runs before startCountdown so the original labels are captured before the suffix is
        // added.
        addContentView(context);

        final Dialog dialog = getDialog();
        Logger.e("CommonAskDialog " + dialog);
        if (dialog != null) {
            if (returnBack) {
                // Returns true only for the back key, consuming it; other keys pass through.
                dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }
            if (hasFullScreen) {
                DisplayUtils.setFullScreen(dialog);
            }

            Context context1 = getContext();
            if(context1 != null) {
                positiveBtn.setCitBackgroundColorJd(ContextCompat.getColor(context1, R.color.base_red_ff4a));
            }
            // Only starts when a dialog exists, so the countdown never runs when the fragment is
            // embedded without one.
            if (enableCountdown) {
                startCountdown();
            }
        }
    }

    private void addContentView(Context context) {
        if (contentId == 0) {
            return;
        }

        // Later title sources override earlier ones: the plain string, then the fixed span text,
        // then titleId.
        if (!StringUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        if (titleSPan) {
            // Fixed message text in which only the "1" gets a colour.
            SpanUtils.with(title).append("当前有").append("1").setForegroundColor(ColorUtils.getColor(R.color.base_blue_157)).append("个正在处理的任务\n请去处理").create();
        }
        if (showCloseIcon) {
            ivClose.setVisibility(View.VISIBLE);
        }else{
            ivClose.setVisibility(View.GONE);
        }
        if (titleId != -1) {
            title.setText(titleId);
        }
        if (!StringUtils.isEmpty(positiveStr)) {
            originalPositiveText = positiveStr;
            positiveBtn.setText(originalPositiveText);
        }
        // A string resource id wins over a plain string when both are set; the negative button
        // follows the same rule.
        if (positiveStringId != -1) {
            originalPositiveText = getString(positiveStringId);
            positiveBtn.setText(originalPositiveText);
        }
        if (!StringUtils.isEmpty(negativeStr)) {
            originalNegativeText = negativeStr;
            negativeBtn.setText(originalNegativeText);
        }
        if (negativeStringId != -1) {
            originalNegativeText = getString(negativeStringId);
            negativeBtn.setText(originalNegativeText);
        }

        if (contentId != -1) {
            contentView = LayoutInflater.from(context).inflate(contentId, content, false);
            content.addView(contentView);
            // The listener receives the content view right after it is added, so callers can bind
            // its child views.
            if (getViewListener != null && contentView != null) {
                getViewListener.getView(contentView);
            }
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }
        if (hideNegative) {
            negativeBtn.setVisibility(View.GONE);
        } else {
            negativeBtn.setVisibility(View.VISIBLE);
        }

        // Reapplies a width stored before positiveBtn existed.
        if (positiveBtnWidth != -1) {
            setPositiveBtnWidth(positiveBtnWidth);
        }

    }

    public void setFullScreen() {
        this.hasFullScreen = true;
    }

    /**
     * Before the view is bound this only stores the id, and addContentView applies it later; after
     * that, the pixel size of the dimension replaces the layout width.
     */
    public void setPositiveBtnWidth(int widthResId) {
        this.positiveBtnWidth = widthResId;
        if (positiveBtn != null && getContext() != null) {
            int widthInPixels = AppResourceKt.getDimensionPixel(widthResId);
            ViewGroup.LayoutParams layoutParams = positiveBtn.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = widthInPixels;
                positiveBtn.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Clears the stored width and sets the button to the dp_134 dimension rather than the layout's
     * original width.
     */
    public void resetPositiveBtnWidth() {
        this.positiveBtnWidth = -1;

        if (positiveBtn != null && getContext() != null) {
            int width = AppResourceKt.getDimensionPixel(R.dimen.dp_134);
            ViewGroup.LayoutParams layoutParams = positiveBtn.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
                positiveBtn.setLayoutParams(layoutParams);
            }
        }
    }


    public void setContentLayout(int contentId) {
        this.contentId = contentId;
    }

    public void setTitle(int titleId) {
        this.titleId = titleId;
    }
    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setTitleSpan() {
        this.titleSPan = true;
    }

    public void showCloseIcon(boolean show){
        this.showCloseIcon = show;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Delegates to the base class, so the isSaveInState check and the guard against a double
        // add still apply.
        super.show(manager, tag);
    }


    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setGetViewListener(GetViewListener getViewListener) {
        this.getViewListener = getViewListener;
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }


    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public View getContentView() {
        return contentView;
    }

    public TextView getTitleView() {
        return title;
    }

    public CornerIconTextView getPositiveBtn() {
        return positiveBtn;
    }

    public TextView getNegativeBtn() {
        return negativeBtn;
    }

    public void setPositiveStringId(int positiveStringId) {
        this.positiveStringId = positiveStringId;
    }
    public void setPositiveStr(String str) {
        this.positiveStr = str;
    }

    public void setNegativeStringId(int negativeStringId) {
        this.negativeStringId = negativeStringId;
    }
    public void setNegativeStr(String str) {
        this.negativeStr = str;
    }

    public void setPositiveTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setShowIcon(boolean show){
        this.showIcon = show;
    }

    public void setReturnBack(boolean top){
        this.returnBack = top;
    }

    public void hideNegative() {
        this.hideNegative = true;
    }

    public void showNegative() {
        this.hideNegative = false;
    }


    /**
     * Clears pending ticks and, if a countdown had started on bound views, re-enables the buttons
     * and strips the suffix at once.
     */
    public void disableCountdown() {
        this.enableCountdown = false;
        stopCountdown();
        if (countdownRunnable != null && positiveBtn != null) {
            currentCountdown = 0;
            updateButtonsState(true);
            restoreButtonText();
        }
    }

    /**
     * Takes effect only if called before the view is created; zero or a negative value re-enables
     * the buttons on the first tick.
     */
    public void enableCountdown(int seconds) {
        this.enableCountdown = true;
        this.countdownSeconds = seconds;
    }

    public void enableCountdown() {
        enableCountdown(3);
    }


    private void startCountdown() {
        // With 3 seconds, the labels show 3s, 2s and 1s one second apart, and the buttons are
        // enabled about 3 seconds after showing.
        currentCountdown = countdownSeconds;
        updateButtonsState(false);

        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                if (currentCountdown > 0) {
                    updateButtonText();
                    currentCountdown--;
                    countdownHandler.postDelayed(this, 1000);
                } else {
                    updateButtonsState(true);
                    restoreButtonText();
                }
            }
        };

        // The first tick is posted rather than run directly, so it runs on the next main-loop
        // pass.
        countdownHandler.post(countdownRunnable);
    }

    private void stopCountdown() {
        // Only the latest runnable is removed, which is the only one startCountdown posts.
        if (countdownHandler != null && countdownRunnable != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
        }
    }

    private void updateButtonText() {
        if (currentCountdown > 0) {
            if (!originalPositiveText.isEmpty()) {
                positiveBtn.setText(originalPositiveText + "(" + currentCountdown + "s)");
            }
            // A hidden negative button keeps its label untouched.
            if (!originalNegativeText.isEmpty() && !hideNegative) {
                negativeBtn.setText(originalNegativeText + "(" + currentCountdown + "s)");
            }
        }
    }

    private void restoreButtonText() {
        if (!originalPositiveText.isEmpty()) {
            positiveBtn.setText(originalPositiveText);
        }
        if (!originalNegativeText.isEmpty() && !hideNegative) {
            negativeBtn.setText(originalNegativeText);
        }
    }

    /**
     * Besides enabling, this swaps both buttons between an active colour set and a greyed one;
     * colours are skipped when detached.
     */
    private void updateButtonsState(boolean enabled) {
        positiveBtn.setEnabled(enabled);
        negativeBtn.setEnabled(enabled);

        Context context = getContext();
        if (context != null) {
            if (enabled) {
                positiveBtn.setCitBackgroundColorJd(ContextCompat.getColor(context, R.color.base_red_ff4a));
                positiveBtn.setTextColor(ContextCompat.getColor(context, R.color.base_white));
                positiveBtn.setCitBackgroundColor(ContextCompat.getColor(context, R.color.base_blue_157));
                negativeBtn.setTextColor(ContextCompat.getColor(context, R.color.base_gray_6a));
            } else {
                positiveBtn.setCitBackgroundColorJd(ContextCompat.getColor(context, R.color.base_gray_c5));
                positiveBtn.setTextColor(ContextCompat.getColor(context, R.color.base_gray_99));
                positiveBtn.setCitBackgroundColor(ContextCompat.getColor(context, R.color.base_gray_e4e));
                negativeBtn.setTextColor(ContextCompat.getColor(context, R.color.base_gray_c5));
            }
        }
    }

    public interface OnBottomClickListener {
        /**
         * isPositive is true only for the positive button; the negative button reports false.
         */
        void onBottomClick(boolean isPositive);
    }

    public interface GetViewListener {
        void getView(View view);
    }

    public interface OnDismissListener {
       /**
        * Called from onDismiss after the countdown has been stopped.
        */
       void onDismiss();
    }
}
