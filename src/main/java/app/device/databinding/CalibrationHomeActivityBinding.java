/*
 * Gives typed access to the views of the device_calibration_home_activity layout. A caller gets an
 * instance in one of two ways: inflate the layout with one of the inflate overloads, or attach to
 * a view already inflated from it with bind. Both routes end in ViewDataBinding, which builds the
 * concrete binding and passes every view into the constructor. The public final fields then let an
 * activity reach the title bar, the video player, the five image views and the adjust button
 * without looking views up by id.
 */
package app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.device.R;
import com.ixrirel.model.libbase3d.components.CommonTitleBar;
import com.ixrirel.model.libbase3d.components.video.JzvdStdRound;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CalibrationHomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnGoAdjust;

  @NonNull
  public final ConstraintLayout flVideo;

  @NonNull
  public final RImageView ivBuildPlateTolerance;

  @NonNull
  public final RImageView ivEdgeBurrs;

  @NonNull
  public final RImageView ivModelPrecision;

  @NonNull
  public final RImageView ivSupportBreakage;

  @NonNull
  public final RImageView ivUnevenThickness;

  @NonNull
  public final RelativeLayout rlGoAdjust;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final JzvdStdRound videoPlayer;

  /**
   * Each view argument is stored once in its final field. _localFieldCount goes to the superclass,
   * which sizes its observer slots from it; the concrete binding passes 0 because this layout
   * binds no observable fields.
   */
  public CalibrationHomeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView btnGoAdjust, ConstraintLayout flVideo,
      RImageView ivBuildPlateTolerance, RImageView ivEdgeBurrs, RImageView ivModelPrecision,
      RImageView ivSupportBreakage, RImageView ivUnevenThickness, RelativeLayout rlGoAdjust,
      NestedScrollView scrollContent, CommonTitleBar titleBar, TextView tvGroupTitle,
      JzvdStdRound videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoAdjust = btnGoAdjust;
    this.flVideo = flVideo;
    this.ivBuildPlateTolerance = ivBuildPlateTolerance;
    this.ivEdgeBurrs = ivEdgeBurrs;
    this.ivModelPrecision = ivModelPrecision;
    this.ivSupportBreakage = ivSupportBreakage;
    this.ivUnevenThickness = ivUnevenThickness;
    this.rlGoAdjust = rlGoAdjust;
    this.scrollContent = scrollContent;
    this.titleBar = titleBar;
    this.tvGroupTitle = tvGroupTitle;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static CalibrationHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil and inflates with no parent, through the
    // two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalibrationHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalibrationHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.device_calibration_home_activity and returns the binding
    // that DataBindingUtil creates for that layout.
    return ViewDataBinding.<CalibrationHomeActivityBinding>inflateInternal(inflater, R.layout.device_calibration_home_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CalibrationHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the returned
    // root is not yet in any hierarchy.
    return ViewDataBinding.<CalibrationHomeActivityBinding>inflateInternal(inflater, R.layout.device_calibration_home_activity, null, false, component);
  }

  public static CalibrationHomeActivityBinding bind(@NonNull View view) {
    // Meant for a view that was inflated from this layout. It delegates with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalibrationHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind looks up or creates the binding for view under this layout id, and the
    // result is cast to this type.
    return (CalibrationHomeActivityBinding)bind(component, view, R.layout.device_calibration_home_activity);
  }
}
