/*
 * Holds the single PhotoView of the photo preview dialog layout and provides inflate and bind
 * factories for R.layout.bd_dialog_photo_preview. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call the
 * ViewDataBinding helpers that create the concrete binding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.bridge.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.senab.photoview.PhotoView;

public abstract class PhotoPreviewDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final PhotoView photoView;

    /**
     * photoView is stored as given; the concrete subclass passes the view found under
     * R.id.iv_photo_preview.
     */
    public PhotoPreviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        
            , PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

    @NonNull
    public static PhotoPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhotoPreviewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root is not yet attached anywhere.
        return ViewDataBinding.<PhotoPreviewDialogBinding>inflateInternal(inflater, R.layout.bd_dialog_photo_preview
                , null, false, component);
    }

    @NonNull
    public static PhotoPreviewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhotoPreviewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<PhotoPreviewDialogBinding>inflateInternal(inflater, R.layout.bd_dialog_photo_preview
                , root, attachToRoot, component);
    }

    public static PhotoPreviewDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoPreviewDialogBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // The result is cast to this type, so the view must come from bd_dialog_photo_preview.
        return (PhotoPreviewDialogBinding)bind(_bindingComponent, _root, R.layout.bd_dialog_photo_preview);
    }
}
