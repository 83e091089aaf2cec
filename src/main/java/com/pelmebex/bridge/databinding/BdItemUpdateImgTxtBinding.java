/*
 * A data binding for one picture-and-text page: the constructor stores the two views. Every
 * inflate and bind overload reduces to ViewDataBinding.inflateInternal or bind with layout
 * bd_item_update_img_txt and, unless one is passed, the default binding component.
 */
package com.pelmebex.bridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.bridge.R;

/**
 * Views of one page of the update dialog's picture pager: the picture and its text.
 */
public abstract class BdItemUpdateImgTxtBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.TextView tvDesc;

    /**
     * Receives views already found in the inflated layout; the fields are final and never
     * reassigned.
     */
    public BdItemUpdateImgTxtBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivImage
            , android.widget.TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public static BdItemUpdateImgTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BdItemUpdateImgTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BdItemUpdateImgTxtBinding>inflateInternal(inflater, R.layout.bd_item_update_img_txt, root, attachToRoot, component);
    }

    @NonNull
    public static BdItemUpdateImgTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BdItemUpdateImgTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the root view itself.
        return ViewDataBinding.<BdItemUpdateImgTxtBinding>inflateInternal(inflater, R.layout.bd_item_update_img_txt, null, false, component);
    }

    public static BdItemUpdateImgTxtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BdItemUpdateImgTxtBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout; the result is cast to this binding type.
        return (BdItemUpdateImgTxtBinding) bind(component, view, R.layout.bd_item_update_img_txt);
    }
}
