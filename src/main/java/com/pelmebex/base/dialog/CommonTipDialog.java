/*
 * Shows a centred tip dialog with a title, a content layout chosen by the caller and a single
 * bottom button. Callers set it up through the setters before the view is built. initView looks up
 * the views, and onViewCreated calls addContentView, which copies the stored fields into those
 * views. GetViewListener hands the inflated content view back so the caller can fill it. The
 * button dismisses the dialog and then notifies OnBottomClickListener, and an optional key
 * listener swallows back presses.
 */
package com.pelmebex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.pelmebex.base.R;
import com.pelmebex.beauty.textview.CornerIconTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import app.device.DisplayUtils;

public class CommonTipDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView title;
    private FrameLayout content;
    private CornerIconTextView dismiss;
    /**
     * These flags are read only while the view is built, in initView and onViewCreated, so
     * changing them later does not change what is shown.
     */
    private boolean showIcon, returnBack, blueButtonWhiteText,hasFullScreen;
    /**
     * A value of -1 means unset, so the layout's own title, button text and empty content frame
     * are kept; a contentId of 0 makes addContentView skip every step.
     */
    private int contentId = -1, stringId = -1, btnTextId = -1;
    private boolean whiteButton;
    private OnBottomClickListener onBottomClickListener;

    /**
     * Returns the inflated content layout, or null before onViewCreated or when no content layout
     * was set.
     */
    public View getContentView() {
        return contentView;
    }

    private View contentView;

    /**
     * Reads title, content and dismiss, which initView fills in, so it only works once initView
     * has run.
     */
    private void addContentView(Context context) {
        // A layout id of 0 returns before anything else, so the title, button text and button
        // background all stay as defined in dlg_dialog_tip.
        if (contentId == 0) return;
        if (stringId != -1) {
            title.setText(stringId);
        }
        if (btnTextId != -1) {
            dismiss.setText(btnTextId);
        }
        if (contentId != -1) {
            // Inflated with content as parent so its layout params fit the frame, but not
            // attached; it is added by hand so the listener gets a view that is already in the
            // hierarchy.
            contentView = LayoutInflater.from(context).inflate(contentId, content, false);
            content.addView(contentView);
            if (getViewListener != null && contentView != null) {
                getViewListener.getView(contentView);
            }
        }
        // White wins over blueButtonWhiteText, and with neither flag the yellow background is
        // used; only the blue style also turns the text white.
        if (whiteButton) {
            dismiss.setBackgroundResource(R.drawable.dlg_shape_bottom_24);
        } else {
            if (blueButtonWhiteText) {
                dismiss.setTextColor(ContextCompat.getColor(context, R.color.base_white));
                dismiss.setBackgroundResource(R.drawable.base_shape_btn_blue_24);
            } else {
                dismiss.setBackgroundResource(R.drawable.dlg_shape_btn_yellow_ffc1_24);
            }
        }
    }

    private GetViewListener getViewListener;

    public void setBtnTextId(int btnTextId) {
        this.btnTextId = btnTextId;
    }

    public void setBlueButtonWhiteText(boolean blueButtonWhiteText) {
        this.blueButtonWhiteText = blueButtonWhiteText;
    }

    public void setReturnBack(boolean returnBack) {
        this.returnBack = returnBack;
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    public void setTitle(int stringId) {
        this.stringId = stringId;
    }

    public void setGetViewListener(GetViewListener getViewListener) {
        this.getViewListener = getViewListener;
    }

    /**
     * Takes a layout resource id that onViewCreated inflates into the content frame.
     */
    public void setContentLayout(int layout) {
        this.contentId = layout;
    }

    public void setWhiteButton(boolean whiteButton) {
        this.whiteButton = whiteButton;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public interface GetViewListener {
        void getView(View view);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dlg_dialog_tip;
    }

    public void setFullScreen(){
        hasFullScreen = true;
    }
    @Override
    public void initView(View view) {
        title = view.findViewById(R.id.dlg_gfdtipdialog_title);
        content = view.findViewById(R.id.dlg_gfdtipdialog_content);
        dismiss = view.findViewById(R.id.dlg_gfdtipdialog_know);
        // The top icon is only ever made visible here, so when showIcon is false it keeps the
        // visibility set in the layout.
        if (showIcon) view.findViewById(R.id.dlg_gfdtipdialog_top_icon).setVisibility(View.VISIBLE);
        dismiss.setOnClickListener(this);
    }

    @Override
    public int setDialogStyle() {
            return R.style.dlg_LoadingDialog;
    }

    @Override
    public void setParams() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour value 0 is fully transparent, so the window draws no background of its
                // own around the dialog layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the colour call below, since it sets up the button that the colour call
        // then changes.
        addContentView(view.getContext());
        if(returnBack){
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Consume the back key so it does not close the dialog
                dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                    // Every other key returns false and keeps its default handling.
                    return KeyEvent.KEYCODE_BACK == keyCode;
                });
            }
        }
        if (hasFullScreen){
            Dialog dialog = getDialog();
            if (dialog != null) {
                DisplayUtils.setFullScreen(dialog);
            }
        }
        Context context = getContext();
        if(context != null) {
            // Runs after addContentView has set the button's background resource, and is skipped
            // when the fragment has no context.
            dismiss.setCitBackgroundColorJd(ContextCompat.getColor(context, R.color.base_red_ff4a));
        }
    }

    @Override
    public void onClick(View v) {
        // The dismissal is requested before the listener is called, so the callback always runs
        // after the dialog has started closing.
        dismiss();
        if (onBottomClickListener != null) {
            onBottomClickListener.onBottomClick();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    public interface OnBottomClickListener {
        void onBottomClick();
    }
}
