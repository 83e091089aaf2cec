/*
 * Exposes the views of the bd_item_gio_banner layout as typed fields and carries one nullable
 * Boolean variable, isAd. The static inflate and bind methods delegate to ViewDataBinding, which
 * builds the concrete GioBannerBindingImpl. That subclass supplies setIsAd and redraws the views
 * from mIsAd.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.bridge.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class GioBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adsLayout;

  @NonNull
  public final AppCompatImageView adsIcon;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Backing value for the isAd variable, written by setIsAd in the subclass; a null value is
   * treated like false when the views are updated.
   */
  @Bindable
  public Boolean mIsAd;

  /**
   * Receives views the subclass has already looked up, in its own positional order. That order
   * differs from the field order, so a caller must match it exactly.
   */
  public GioBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bannerContainer, ConstraintLayout adsLayout, AppCompatImageView adsIcon,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.adsLayout = adsLayout;
    this.adsIcon = adsIcon;
    this.rootLayout = rootLayout;
  }

  public abstract void setIsAd(@Nullable Boolean isAd);

  @Nullable
  public Boolean getIsAd() {
    return mIsAd;
  }

  @NonNull
  public static GioBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set with DataBindingUtil.setDefaultComponent, or none if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GioBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view passed as root only supplies layout params unless attachToRoot is true, in which
    // case the inflated tree is also added to it.
    return ViewDataBinding.<GioBannerBinding>inflateInternal(inflater, R.layout.bd_item_gio_banner, root, attachToRoot, component);
  }

  @NonNull
  public static GioBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GioBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<GioBannerBinding>inflateInternal(inflater, R.layout.bd_item_gio_banner, null, false, component);
  }

  public static GioBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GioBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view of this layout that is already inflated, instead of inflating a
    // new one, and casts the result to this type.
    return (GioBannerBinding)ViewDataBinding.bind(component, view, R.layout.bd_item_gio_banner);
  }
}
