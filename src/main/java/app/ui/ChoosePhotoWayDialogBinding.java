/*
 * Gives typed access to the three text views of the choose-photo-way dialog layout. It also offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in a ViewDataBinding helper given R.layout.bd_dialog_choose_photo_way, so the
 * data binding runtime decides which concrete subclass is returned. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.bridge.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ChoosePhotoWayDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView photoAlbum;
    @NonNull
    public final AppCompatTextView photoCancel;
    @NonNull
    public final AppCompatTextView takePhoto;

    /**
     * Receives views the subclass has already located; _localFieldCount goes straight to the base
     * class constructor.
     */
    public ChoosePhotoWayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        
            , AppCompatTextView photoAlbum
            , AppCompatTextView photoCancel
            , AppCompatTextView takePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoAlbum = photoAlbum;
        this.photoCancel = photoCancel;
        this.takePhoto = takePhoto;
    }

    @NonNull
    public static ChoosePhotoWayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChoosePhotoWayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must place
        // binding.getRoot() into a container or dialog itself.
        return ViewDataBinding.<ChoosePhotoWayDialogBinding>inflateInternal(inflater, R.layout.bd_dialog_choose_photo_way
                , null, false, component);
    }

    @NonNull
    public static ChoosePhotoWayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChoosePhotoWayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChoosePhotoWayDialogBinding>inflateInternal(inflater, R.layout.bd_dialog_choose_photo_way
                , root, attachToRoot, component);
    }

    public static ChoosePhotoWayDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChoosePhotoWayDialogBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // The base bind call is handed this layout id and its result is cast to this type, so the
        // view must come from bd_dialog_choose_photo_way or the cast can fail.
        return (ChoosePhotoWayDialogBinding)bind(_bindingComponent, _root, R.layout.bd_dialog_choose_photo_way);
    }
}
