/*
 * Maps the layout resource ids and view tags of five data-bound device layouts to their generated
 * binding classes. The static layoutCodes table turns a resource id into a local code from 1 to 5.
 * getDataBinder switches on that code, checks the root view's tag against the expected string such
 * as "layout/device_item_0", and constructs the matching binding. LayoutIds holds the reverse map
 * from tag to resource id for getLayoutId, and BrIds maps bindable property ids to names.
 * collectDependencies lists six further mappers for layouts outside this table.
 */
package com.ixrirel.model.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.device.databinding.CalibrationHomeActivityBindingImpl;
import app.device.databinding.DeviceBindSuccessActivityBindingImpl;
import app.device.databinding.DeviceItemBindingImpl;
import app.device.databinding.DeviceListActivityBinding;
import app.device.databinding.ScanActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 in getDataBinder
   * means the layout is not one of these five.
   */
  public static final int LAYOUT_ACT_SCAN = 1;

  public static final int LAYOUT_BIND_SUCCESS_ACTIVITY = 2;

  public static final int LAYOUT_CALIBRATION_HOME_ACTIVITY = 3;

  public static final int LAYOUT_ITEM = 4;

  public static final int LAYOUT_LIST_ACTIVITY = 5;

  public static final SparseIntArray layoutCodes = new SparseIntArray(5);

  static {
    layoutCodes.put(R.layout.device_act_scan, LAYOUT_ACT_SCAN);
    layoutCodes.put(R.layout.device_bind_success_activity, LAYOUT_BIND_SUCCESS_ACTIVITY);
    layoutCodes.put(R.layout.device_calibration_home_activity, LAYOUT_CALIBRATION_HOME_ACTIVITY);
    layoutCodes.put(R.layout.device_item, LAYOUT_ITEM);
    layoutCodes.put(R.layout.device_list_activity, LAYOUT_LIST_ACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.device_item gives code 4 and reaches the LAYOUT_ITEM case, while a
    // resource id from another module gives 0 and falls through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws here instead of returning null like an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACT_SCAN: {
          // The tag must match exactly; a known layout with any other tag throws
          // IllegalArgumentException naming the tag it received.
          if ("layout/device_act_scan_0".equals(tag)) {
            return new ScanActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_act_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_BIND_SUCCESS_ACTIVITY: {
          if ("layout/device_bind_success_activity_0".equals(tag)) {
            return new DeviceBindSuccessActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_bind_success_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CALIBRATION_HOME_ACTIVITY: {
          if ("layout/device_calibration_home_activity_0".equals(tag)) {
            return new CalibrationHomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_calibration_home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM: {
          if ("layout/device_item_0".equals(tag)) {
            return new DeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIST_ACTIVITY: {
          if ("layout/device_list_activity_0".equals(tag)) {
            return new DeviceListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for device_list_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for codes not in the table, because each of the five known codes either returns
    // a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before any lookup, so views[0] below is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no binding is built from the array, so this
      // overload ends in null or an exception.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/device_item_0" maps to R.layout.device_item, and any tag not among the five
    // keys unboxes nothing and returns 0.
    Integer tmpVal = LayoutIds.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry, so 11 returns "title" but 12 returns
    // null.
    String tmpVal = BrIds.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixrirel.model.libbase3d.DataBinderMapperImpl());
    result.add(new com.pelmebex.base.DataBinderMapperImpl());
    result.add(new com.pelmebex.bridge.DataBinderMapperImpl());
    result.add(new com.pelmebex.compose.DataBinderMapperImpl());
    return result;
  }

  public static class BrIds {
    /**
     * Ids 0 to 11 map to property names in alphabetical order, with 0 as "_all".
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(12);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "code");
      brNames.put(2, "deviceEmpty");
      brNames.put(3, "dialog");
      brNames.put(4, "isAd");
      brNames.put(5, "progress");
      brNames.put(6, "progressText");
      brNames.put(7, "showRight");
      brNames.put(8, "showRightIcon");
      brNames.put(9, "showRightText");
      brNames.put(10, "status");
      brNames.put(11, "title");
    }
  }

  public static class LayoutIds {
    /**
     * Keys are the same tag strings getDataBinder compares against, so a layout added to one table
     * needs a matching entry in the other and in layoutCodes.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(5);

    static {
      layoutTags.put("layout/device_act_scan_0", R.layout.device_act_scan);
      layoutTags.put("layout/device_bind_success_activity_0", R.layout.device_bind_success_activity);
      layoutTags.put("layout/device_calibration_home_activity_0", R.layout.device_calibration_home_activity);
      layoutTags.put("layout/device_item_0", R.layout.device_item);
      layoutTags.put("layout/device_list_activity_0", R.layout.device_list_activity);
    }
  }
}
