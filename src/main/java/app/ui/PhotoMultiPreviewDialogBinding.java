/*
 * Exposes the views of the multi-photo preview dialog layout: a ViewPager, two step ImageViews, an
 * RLinearLayout, and four front/back/left/right pairs, each pair made of a LinearLayout field and
 * an RImageView field. The static factories inflate or bind R.layout.bd_dialog_photo_mult_preview
 * through the ViewDataBinding helpers. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies every view through the
 * constructor, and these fields are final, so they stay fixed for the life of the binding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmebex.bridge.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PhotoMultiPreviewDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RImageView ivBack;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final RImageView ivFront;
    @NonNull
    public final LinearLayout llFront;
    @NonNull
    public final RImageView ivLeft;
    @NonNull
    public final ImageView ivLeftStep;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final RLinearLayout llMultModelPhoto;
    @NonNull
    public final RImageView ivRight;
    @NonNull
    public final ImageView ivRightStep;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final ViewPager photoPreviewPager;

    /**
     * Parameter names and order differ from the fields: backImage becomes ivBack, backLayout
     * becomes llBack, multModelPhotoLayout becomes llMultModelPhoto, and so on. Callers pass
     * arguments by position, and several parameters share a type (four RImageView, four
     * LinearLayout). Reordering them would therefore swap views without any cast error.
     */
    public PhotoMultiPreviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        
            , RImageView backImage
            , RImageView frontImage
            , RImageView leftImage
            , ImageView leftStepImage
            , RImageView rightImage
            , ImageView rightStepImage
            , LinearLayout backLayout
            , LinearLayout frontLayout
            , LinearLayout leftLayout
            , RLinearLayout multModelPhotoLayout
            , LinearLayout rightLayout
            , ViewPager photoPreviewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = backImage;
        this.ivFront = frontImage;
        this.ivLeft = leftImage;
        this.ivLeftStep = leftStepImage;
        this.ivRight = rightImage;
        this.ivRightStep = rightStepImage;
        this.llBack = backLayout;
        this.llFront = frontLayout;
        this.llLeft = leftLayout;
        this.llMultModelPhoto = multModelPhotoLayout;
        this.llRight = rightLayout;
        this.photoPreviewPager = photoPreviewPager;
    }

    @NonNull
    public static PhotoMultiPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhotoMultiPreviewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false; the caller is responsible for attaching
        // getRoot().
        return ViewDataBinding.<PhotoMultiPreviewDialogBinding>inflateInternal(inflater, R.layout.bd_dialog_photo_mult_preview
                , null, false, component);
    }

    @NonNull
    public static PhotoMultiPreviewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhotoMultiPreviewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<PhotoMultiPreviewDialogBinding>inflateInternal(inflater, R.layout.bd_dialog_photo_mult_preview
                , root, attachToRoot, component);
    }

    public static PhotoMultiPreviewDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoMultiPreviewDialogBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // The result of the base bind call is cast to this type, so the view must have been
        // inflated from bd_dialog_photo_mult_preview.
        return (PhotoMultiPreviewDialogBinding)bind(_bindingComponent, _root, R.layout.bd_dialog_photo_mult_preview);
    }
}
