/*
 * Gives typed access to sixteen views of the update-app dialog layout and holds two bindable
 * values, progress and progressText. Their getters are here and their setters are left abstract
 * for the subclass. The views include title, version and content text, a ProgressBar with percent
 * and text labels, four LinearLayout containers and four buttons typed RTextView or
 * CornersTextView. Static factories inflate or bind R.layout.bd_dialog_update_app_3d through the
 * ViewDataBinding helpers. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.beauty.textview.CornersTextView;
import com.pelmebex.bridge.R;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class UpdateAppDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RTextView btnBackground;
    @NonNull
    public final CornersTextView btnInstall;
    @NonNull
    public final RTextView btnLater;
    @NonNull
    public final CornersTextView btnUpdate;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final TextView progressPercent;
    @NonNull
    public final TextView progressTextView;
    @NonNull
    public final LinearLayout singleButtonLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView updateContentTitle;
    @NonNull
    public final TextView versionText;
    // variables
    @Bindable
    public Integer progress;
    @Bindable
    public String progressText;

    /**
     * Parameters arrive in the same order as the field declarations, and each is assigned to the
     * field of the same name. Several share a type (five TextView, four LinearLayout, two
     * RTextView, two CornersTextView), so a positional mix-up at the call site would not be caught
     * by casts.
     */
    public UpdateAppDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        
            , RTextView btnBackground
            , CornersTextView btnInstall
            , RTextView btnLater
            , CornersTextView btnUpdate
            , LinearLayout buttonLayout
            , ImageView closeImage
            , LinearLayout contentLayout
            , TextView contentText
            , ProgressBar progressBar
            , LinearLayout progressLayout
            , TextView progressPercent
            , TextView progressTextView
            , LinearLayout singleButtonLayout
            , TextView titleText
            , TextView updateContentTitle
            , TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBackground = btnBackground;
        this.btnInstall = btnInstall;
        this.btnLater = btnLater;
        this.btnUpdate = btnUpdate;
        this.buttonLayout = buttonLayout;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressPercent = progressPercent;
        this.progressTextView = progressTextView;
        this.singleButtonLayout = singleButtonLayout;
        this.titleText = titleText;
        this.updateContentTitle = updateContentTitle;
        this.versionText = versionText;
    }

    @Nullable
    public String getProgressText() {
        return progressText;
    }
    @Nullable
    public Integer getProgress() {
        return progress;
    }
    /**
     * The concrete subclass implements this, and its setVariable routes BR.progress here.
     */
    public abstract void setProgress(@Nullable Integer progress);
    /**
     * Implemented by the concrete subclass; setVariable routes BR.progressText here.
     */
    public abstract void setProgressText(@Nullable String progressText);

    @NonNull
    public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false; the caller attaches getRoot() to a dialog or
        // container.
        return ViewDataBinding.<UpdateAppDialogBinding>inflateInternal(inflater, R.layout.bd_dialog_update_app_3d
                , null, false, component);
    }

    @NonNull
    public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<UpdateAppDialogBinding>inflateInternal(inflater, R.layout.bd_dialog_update_app_3d
                , root, attachToRoot, component);
    }

    public static UpdateAppDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdateAppDialogBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // The result is cast to this type, so the view must have been inflated from
        // bd_dialog_update_app_3d.
        return (UpdateAppDialogBinding)bind(_bindingComponent, _root, R.layout.bd_dialog_update_app_3d);
    }
}
