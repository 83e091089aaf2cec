/*
 * Maps this module's layouts and binding ids for data binding. The layoutIds table turns a layout
 * resource id into a local constant, and getDataBinder uses that constant plus the view's tag to
 * build ComposeActPlaceholderBindingImpl. LayoutIdMap resolves tags back to layout resources.
 * BrIdNames turns binding ids into property names. collectDependencies lists the mappers of other
 * modules whose layouts this one can also bind.
 */
package com.pelmebex.compose;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ComposeActPlaceholderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts and binding ids for data binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int COMPOSE_ACT_LAYOUT_ID = 1;

  /**
   * Keyed by layout resource id; any id not put here reads back as 0, which both getDataBinder
   * overloads treat as "not this module's layout".
   */
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(1);
    layoutIds.put(R.layout.compose_act_placeholder, COMPOSE_ACT_LAYOUT_ID);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.compose_act_placeholder gives 1 and reaches the switch; any other id gives
    // 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  COMPOSE_ACT_LAYOUT_ID: {
          // The tag must match the layout tag string exactly; a tag for the right layout but in
          // another form is rejected with the exception below rather than returning null.
          if ("layout/compose_act_placeholder_0".equals(tag)) {
            return new ComposeActPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_act_placeholder is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the first element is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; even with a tag present, this overload builds no
      // binding and returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no name, so callers may receive null.
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Order is the order the mappers are added here; capacity 4 matches the four entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelmebex.base.DataBinderMapperImpl());
    result.add(new com.pelmebex.bridge.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layoutTagToId;

    static {
      layoutTagToId = new HashMap<String, Integer>(1);
      layoutTagToId.put("layout/compose_act_placeholder_0", R.layout.compose_act_placeholder);
    }
  }

  public static class BrIdNames {

    public static final SparseArray<String> brIdToName;

    static {
      // Ids 0 to 6 each have one name; id 0 maps to "_all".
      brIdToName = new SparseArray<String>(7);
      brIdToName.put(0, "_all");
      brIdToName.put(1, "code");
      brIdToName.put(2, "dialog");
      brIdToName.put(3, "isAd");
      brIdToName.put(4, "progress");
      brIdToName.put(5, "progressText");
      brIdToName.put(6, "status");
    }
  }
}
