/*
 * Gives typed access to the three images of a wish image item: an add image, a delete image and a
 * RoundAngleImageView. The inflate overloads create the item from R.layout.model_item_wish_image,
 * with or without a parent. The bind overloads wrap an item view that already exists. Each
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent().
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.pelmebex.beauty.image.RoundAngleImageView;

/**
 * 模型-心愿图片条目
 */
public abstract class ModelItemWishImageBinding extends ViewDataBinding {

  /**
   * ivAdd and ivDelete surround wishImage and are shown or hidden by the caller.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  /**
   * This field is a RoundAngleImageView rather than a plain ImageView, so code that loads images
   * into it gets that subclass's behaviour.
   */
  @NonNull
  public final RoundAngleImageView wishImage;

  /**
   * Stores the three views in the order the subclass supplies them. ivAdd and ivDelete share a
   * type, so swapping them would compile but mix up the fields.
   */
  public ModelItemWishImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivDelete, RoundAngleImageView wishImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.wishImage = wishImage;
  }

  /**
   * Inflates under root and attaches to it only when attachToRoot is true.
   */
  @NonNull
  public static ModelItemWishImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelItemWishImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach this call with the same layout ID.
    return ViewDataBinding.<ModelItemWishImageBinding>inflateInternal(inflater, R.layout.model_item_wish_image, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller places the returned view.
   */
  @NonNull
  public static ModelItemWishImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelItemWishImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModelItemWishImageBinding>inflateInternal(inflater, R.layout.model_item_wish_image, null, false, component);
  }

  /**
   * Wraps an already inflated item view using the default component.
   */
  public static ModelItemWishImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelItemWishImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from model_item_wish_image.
    return (ModelItemWishImageBinding)bind(component, view, R.layout.model_item_wish_image);
  }
}
