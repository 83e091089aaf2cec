/*
 * Exposes the views of the personal_item_model_download layout plus three bindable variables: a
 * DownloadItemBean item and two nullable Boolean selection flags. Getters read the m-prefixed
 * fields directly, while the setters are abstract, so the subclass decides how a change reaches
 * the views. Static inflate and bind factories fill in DataBindingUtil.getDefaultComponent() when
 * no component is given. They then resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for R.layout.personal_item_model_download.
 */
package app.personal.databinding;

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

import com.ixrirel.model.personal.R;
import com.pelmebex.base.bean.DownloadItemBean;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PersonalItemModelDownloadBinding extends ViewDataBinding {

    @NonNull
    public final RTextView btnDelete;

    @NonNull
    public final RTextView btnPrint;

    @NonNull
    public final RTextView btnRedownload;

    @NonNull
    public final RTextView btnShare;

    @NonNull
    public final RCheckBox checkBox;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RImageView ivModelThumbnail;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final LinearLayout llActions;

    @NonNull
    public final LinearLayout llComplete;

    @NonNull
    public final LinearLayout llDownloading;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The item's top-level view; the subclass fills it from slot 0 of the bindings array.
     */
    @NonNull
    public final RConstraintLayout root;

    @NonNull
    public final RTextView tvFileExt;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvModelName;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvSpeed;

    /**
     * Null is a legal value. The subclass unboxes it with safeUnbox, so null reads as unchecked.
     */
    @Bindable
    public Boolean mIsSelected;

    /**
     * Also nullable. When it unboxes to false, including from null, the subclass hides the check
     * box with GONE.
     */
    @Bindable
    public Boolean mIsSelectionMode;

    /**
     * Read back through getItem; setItem in the subclass only stores it.
     */
    @Bindable
    public DownloadItemBean mItem;

    /**
     * Parameters follow the alphabetical order of the fields, and several share the RTextView or
     * TextView type. A caller that passes them out of order compiles but binds the wrong view.
     */
    public PersonalItemModelDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RTextView btnDelete, RTextView btnPrint, RTextView btnRedownload, RTextView btnShare,
        RCheckBox checkBox, ImageView ivCancel, RImageView ivModelThumbnail, ImageView ivStart,
        LinearLayout llActions, LinearLayout llComplete, LinearLayout llDownloading,
        ProgressBar progressBar, RConstraintLayout root, RTextView tvFileExt, TextView tvFileSize,
        TextView tvModelName, TextView tvProgress, TextView tvSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnPrint = btnPrint;
        this.btnRedownload = btnRedownload;
        this.btnShare = btnShare;
        this.checkBox = checkBox;
        this.ivCancel = ivCancel;
        this.ivModelThumbnail = ivModelThumbnail;
        this.ivStart = ivStart;
        this.llActions = llActions;
        this.llComplete = llComplete;
        this.llDownloading = llDownloading;
        this.progressBar = progressBar;
        this.root = root;
        this.tvFileExt = tvFileExt;
        this.tvFileSize = tvFileSize;
        this.tvModelName = tvModelName;
        this.tvProgress = tvProgress;
        this.tvSpeed = tvSpeed;
    }

    @Nullable
    public Boolean getIsSelected() {
        return mIsSelected;
    }

    /**
     * Implemented in the subclass, which stores the value, sets its own dirty bit, notifies
     * property observers and requests a rebind.
     */
    public abstract void setIsSelected(@Nullable Boolean isSelected);

    @Nullable
    public Boolean getIsSelectionMode() {
        return mIsSelectionMode;
    }

    /**
     * Follows the same pattern as setIsSelected, using a separate dirty bit.
     */
    public abstract void setIsSelectionMode(@Nullable Boolean isSelectionMode);

    @Nullable
    public DownloadItemBean getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable DownloadItemBean item);

    /**
     * Builds an unattached item view with the default component and no parent layout parameters.
     */
    @NonNull
    public static PersonalItemModelDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersonalItemModelDownloadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (PersonalItemModelDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.personal_item_model_download, null, false, component);
    }

    /**
     * With a non-null root and attachToRoot false, root supplies layout parameters but the item
     * view is not added to it.
     */
    @NonNull
    public static PersonalItemModelDownloadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersonalItemModelDownloadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The unchecked cast requires the binding built for this layout id to be of this type,
        // otherwise a ClassCastException is thrown.
        return (PersonalItemModelDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.personal_item_model_download, root, attachToRoot, component);
    }

    /**
     * Wraps an item view that was already inflated from this layout, using the default component.
     */
    public static PersonalItemModelDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalItemModelDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        return (PersonalItemModelDownloadBinding) ViewDataBinding.bind(component, view, R.layout.personal_item_model_download);
    }
}
