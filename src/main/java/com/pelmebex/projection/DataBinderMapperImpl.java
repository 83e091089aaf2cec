/*
 * Maps this module's five layout resources to their binding classes for data binding.
 * getDataBinder turns an R.layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag string before it builds the matching binding. getLayoutId performs
 * the reverse lookup from a tag string, and convertBrIdToString names property ids through
 * InnerBrLookup. collectDependencies lists the mappers of the other libraries, whose layouts this
 * class does not handle.
 */
package com.pelmebex.projection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.projection.databinding.PjActProjectionBindingImpl;
import com.pelmebex.projection.databinding.PjFragLandProjectionBindingImpl;
import com.pelmebex.projection.databinding.PjFragProjectionBindingImpl;
import com.pelmebex.projection.databinding.PjItemTvDeviceBindingImpl;
import com.pelmebex.projection.databinding.PjItemTvDeviceLandBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, and 0
   * is used to mean "not one of these layouts".
   */
  private static final int LAYOUT_PJACTPROJECTION = 1;

  private static final int LAYOUT_PJFRAGLANDPROJECTION = 2;

  private static final int LAYOUT_PJFRAGPROJECTION = 3;

  private static final int LAYOUT_PJITEMTVDEVICE = 4;

  private static final int LAYOUT_PJITEMTVDEVICELAND = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmebex.projection.R.layout.pj_act_projection, LAYOUT_PJACTPROJECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmebex.projection.R.layout.pj_frag_land_projection, LAYOUT_PJFRAGLANDPROJECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmebex.projection.R.layout.pj_frag_projection, LAYOUT_PJFRAGPROJECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmebex.projection.R.layout.pj_item_tv_device, LAYOUT_PJITEMTVDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmebex.projection.R.layout.pj_item_tv_device_land, LAYOUT_PJITEMTVDEVICELAND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module gives 0 here and null is returned.
    if(localizedLayoutId > 0) {
      // The root view must carry exactly the "layout/<name>_0" tag. A missing tag throws
      // RuntimeException and a different tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PJACTPROJECTION: {
          if ("layout/pj_act_projection_0".equals(tag)) {
            return new PjActProjectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pj_act_projection is invalid. Received: " + tag);
        }
        case  LAYOUT_PJFRAGLANDPROJECTION: {
          if ("layout/pj_frag_land_projection_0".equals(tag)) {
            return new PjFragLandProjectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pj_frag_land_projection is invalid. Received: " + tag);
        }
        case  LAYOUT_PJFRAGPROJECTION: {
          if ("layout/pj_frag_projection_0".equals(tag)) {
            return new PjFragProjectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pj_frag_projection is invalid. Received: " + tag);
        }
        case  LAYOUT_PJITEMTVDEVICE: {
          if ("layout/pj_item_tv_device_0".equals(tag)) {
            return new PjItemTvDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pj_item_tv_device is invalid. Received: " + tag);
        }
        case  LAYOUT_PJITEMTVDEVICELAND: {
          if ("layout/pj_item_tv_device_land_0".equals(tag)) {
            return new PjItemTvDeviceLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pj_item_tv_device_land is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a null or empty array, or for any array at all, this returns null. A listed layout whose
    // first view has no tag throws first.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown one and gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 5 matches the five dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixrirel.model.libbase3d.DataBinderMapperImpl());
    result.add(new com.pelmebex.base.DataBinderMapperImpl());
    result.add(new com.pelmebex.bridge.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Capacity 13 matches ids 0 to 12, and each id maps to its property name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "code");
      sKeys.put(2, "dialog");
      sKeys.put(3, "isAd");
      sKeys.put(4, "progress");
      sKeys.put(5, "progressText");
      sKeys.put(6, "result");
      sKeys.put(7, "showRight");
      sKeys.put(8, "showRightIcon");
      sKeys.put(9, "showRightText");
      sKeys.put(10, "status");
      sKeys.put(11, "title");
      sKeys.put(12, "wifi");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, and the values are their R.layout
     * ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/pj_act_projection_0", com.pelmebex.projection.R.layout.pj_act_projection);
      sKeys.put("layout/pj_frag_land_projection_0", com.pelmebex.projection.R.layout.pj_frag_land_projection);
      sKeys.put("layout/pj_frag_projection_0", com.pelmebex.projection.R.layout.pj_frag_projection);
      sKeys.put("layout/pj_item_tv_device_0", com.pelmebex.projection.R.layout.pj_item_tv_device);
      sKeys.put("layout/pj_item_tv_device_land_0", com.pelmebex.projection.R.layout.pj_item_tv_device_land);
    }

    private InnerLayoutIdLookup() {}
  }
}
