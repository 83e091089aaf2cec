/*
 * Data binding mapper for this module's two web layouts: it turns a layout resource id into a
 * local code, checks the root view's tag and builds the matching binding class. Layouts it does
 * not know yield null. collectDependencies lists the mappers of the libraries this module binds
 * with. The nested lookups map tags back to layout ids and binding ids to variable names.
 */
package com.ixrirel.model.workh5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import h5bindings.H5ActJsBridgeWebBinding;
import h5bindings.H5FragJsBridgeWebBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as unknown.
   */
  public static final int LAYOUT_H5ACTJSBRIDGEWEB = 1;

  public static final int LAYOUT_H5FRAGJSBRIDGEWEB = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h5_act_js_bridge_web, LAYOUT_H5ACTJSBRIDGEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h5_frag_js_bridge_web, LAYOUT_H5FRAGJSBRIDGEWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.h5_frag_js_bridge_web maps to 2, so a view tagged
    // layout/h5_frag_js_bridge_web_0 gets an H5FragJsBridgeWebBinding; a layout missing from the
    // table maps to 0 and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so it fails outright.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_H5ACTJSBRIDGEWEB: {
          // Only the _0 tag is accepted; any other tag for this layout throws.
          if ("layout/h5_act_js_bridge_web_0".equals(tag)) {
            return new H5ActJsBridgeWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for h5_act_js_bridge_web is invalid. Received: " + tag);
        }
        case  LAYOUT_H5FRAGJSBRIDGEWEB: {
          if ("layout/h5_frag_js_bridge_web_0".equals(tag)) {
            return new H5FragJsBridgeWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for h5_frag_js_bridge_web is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Neither layout here is built from several root views, so a known layout only has its tag
    // checked and still yields null.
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null or unknown tag gives 0, the same not-found value used for layout ids.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 10.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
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
     * Index 0 is _all, and ids 1 to 10 hold the variable names in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "code");
      sKeys.put(2, "dialog");
      sKeys.put(3, "isAd");
      sKeys.put(4, "progress");
      sKeys.put(5, "progressText");
      sKeys.put(6, "showRight");
      sKeys.put(7, "showRightIcon");
      sKeys.put(8, "showRightText");
      sKeys.put(9, "status");
      sKeys.put(10, "title");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: each _0 tag maps to its layout resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/h5_act_js_bridge_web_0", R.layout.h5_act_js_bridge_web);
      sKeys.put("layout/h5_frag_js_bridge_web_0", R.layout.h5_frag_js_bridge_web);
    }
  }
}
