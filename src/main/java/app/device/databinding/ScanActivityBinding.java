/*
 * Binds the device_act_scan layout: a title bar, a FrameLayout for camera content, a ScanBoxView,
 * a NestedScrollView and the tvFlashlight icon text view. Instances come from the inflate
 * overloads or from bind on a view already inflated from that layout. ViewDataBinding creates the
 * concrete binding, which passes the views to the constructor.
 */
package app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.device.R;
import com.ixrirel.model.libbase3d.components.CommonTitleBar;
import com.pelmebex.beauty.textview.IconTextView;
import com.pelmebex.bridge.view.ScanBoxView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ScanActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cameraFlContent;

  @NonNull
  public final ScanBoxView cameraScanView;

  @NonNull
  public final NestedScrollView llContent;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final IconTextView tvFlashlight;

  /**
   * The title bar comes first among these parameters, ahead of the camera frame. The concrete
   * binding must pass slots in this parameter order, not the field order.
   */
  public ScanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, FrameLayout cameraFlContent, ScanBoxView cameraScanView,
      NestedScrollView llContent, IconTextView tvFlashlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.cameraFlContent = cameraFlContent;
    this.cameraScanView = cameraScanView;
    this.llContent = llContent;
    this.tvFlashlight = tvFlashlight;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.device_act_scan and returns its binding.
    return ViewDataBinding.<ScanActivityBinding>inflateInternal(inflater, R.layout.device_act_scan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<ScanActivityBinding>inflateInternal(inflater, R.layout.device_act_scan, null, false, component);
  }

  public static ScanActivityBinding bind(@NonNull View view) {
    // Uses the default component for a view inflated from device_act_scan.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under R.layout.device_act_scan and casts it.
    return (ScanActivityBinding)bind(component, view, R.layout.device_act_scan);
  }
}
