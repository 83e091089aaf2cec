/*
 * Declares ten view fields for the wish dialog layout, model_dialog_model_wish, among them an
 * EditText, a RecyclerView, an ImageView and several text views. A subclass passes the ten views
 * to the constructor, which keeps them in final fields. The static inflate and bind overloads
 * create a binding for that layout or attach one to it. Overloads without a component fill in
 * DataBindingUtil's default component.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrirel.model.model.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public abstract class WishDialogBinding extends androidx.databinding.ViewDataBinding {
    /**
     * No root view is among these parameters; a subclass that needs the root keeps it itself, as
     * WishDialogBindingImpl does in its rootLayout field.
     */
    public WishDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etDescription
        , ImageView ivClose
        , RConstraintLayout layoutInput
        , RecyclerView rvImages
        , TextView tvCount
        , TextView tvImagesLabel
        , TextView tvImagesTip
        , TextView tvLabel
        , RTextView tvSubmit
        , TextView tvTitle
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
        // in this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etDescription = etDescription;
        this.ivClose = ivClose;
        this.layoutInput = layoutInput;
        this.rvImages = rvImages;
        this.tvCount = tvCount;
        this.tvImagesLabel = tvImagesLabel;
        this.tvImagesTip = tvImagesTip;
        this.tvLabel = tvLabel;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public final EditText etDescription;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RConstraintLayout layoutInput;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvImagesLabel;
    @NonNull
    public final TextView tvImagesTip;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final RTextView tvSubmit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public static WishDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WishDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return ((WishDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.model_dialog_model_wish, root, attachToRoot, component));
    }
    @NonNull
    public static WishDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WishDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view carries no parent layout parameters until it is
        // added.
        return ((WishDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.model_dialog_model_wish, null, false, component));
    }
    public static WishDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WishDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns a binding for an existing view; the cast assumes it came from
        // model_dialog_model_wish.
        return (WishDialogBinding)bind(component, view, R.layout.model_dialog_model_wish);
    }
}
