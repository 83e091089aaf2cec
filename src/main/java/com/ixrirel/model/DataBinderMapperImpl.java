/*
 * Maps this module's layout resources to their data binding classes and lists the mappers of the
 * other modules it depends on. A layout resource id is first translated through layoutIds to a
 * local id, 1 or 2. The view's tag is then checked against the expected tag string before the
 * matching binding implementation is built. LayoutTagMap goes the other way, from tag string to
 * layout resource id, and BrIdNames turns a binding-variable id into its name. All lookup tables
 * are static and filled in static initializers, so they are ready before any method runs.
 */
package com.ixrirel.model;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int activityMainLayoutId = 1;
  public static final int dialogModelingProgressLayoutId = 2;
  /**
   * SparseIntArray.get returns 0 for a missing key, and neither local id is 0, so a result of 0
   * means the layout is not one of this module's two.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);
  static {
    layoutIds.put(R.layout.app_activity_main, activityMainLayoutId);
    layoutIds.put(R.layout.app_dialog_modeling_progress, dialogModelingProgressLayoutId);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 is only an initial size; eleven mappers are added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixrirel.model.course.DataBinderMapperImpl());
    result.add(new com.ixrirel.model.device.DataBinderMapperImpl());
    result.add(new com.ixrirel.model.libbase3d.DataBinderMapperImpl());
    result.add(new com.ixrirel.model.model.DataBinderMapperImpl());
    result.add(new com.ixrirel.model.personal.DataBinderMapperImpl());
    result.add(new com.ixrirel.model.workh5.DataBinderMapperImpl());
    result.add(new com.pelmebex.base.DataBinderMapperImpl());
    result.add(new com.pelmebex.bridge.DataBinderMapperImpl());
    result.add(new com.pelmebex.compose.DataBinderMapperImpl());
    result.add(new com.pelmebex.projection.DataBinderMapperImpl());
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layout ids absent from layoutIds give 0, skip the tag check and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag selects the binding class, so a view without one cannot be matched and fails at
      // once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  activityMainLayoutId: {
          // Only the tag ending in _0 is accepted; any other tag for this layout throws
          // IllegalArgumentException instead of returning null.
          if ("layout/app_activity_main_0".equals(tag)) {
            return new databinding.AppActivityMainBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_main is invalid. Received: " + tag);
        }
        case  dialogModelingProgressLayoutId: {
          if ("layout/app_dialog_modeling_progress_0".equals(tag)) {
            return new databinding.AppDialogModelingProgressBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for app_dialog_modeling_progress is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked; when that tag is present, the method returns null for
    // every layout id.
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
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // Unknown tags map to 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 30.
    String tmpVal = BrIdNames.idToName.get(localId);
    return tmpVal;
  }
  public static class BrIdNames {
    /**
     * Ids are dense from 0 to 30, so capacity 31 holds them all; id 0 is the "_all" entry.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(31);
    static {
      idToName.put(0, "_all");
      idToName.put(1, "code");
      idToName.put(2, "course");
      idToName.put(3, "courseEmpty");
      idToName.put(4, "courseLoading");
      idToName.put(5, "deviceEmpty");
      idToName.put(6, "dialog");
      idToName.put(7, "downloadBean");
      idToName.put(8, "guidance");
      idToName.put(9, "guidanceEmpty");
      idToName.put(10, "guidanceLoading");
      idToName.put(11, "isAd");
      idToName.put(12, "isSelected");
      idToName.put(13, "isSelectionMode");
      idToName.put(14, "item");
      idToName.put(15, "modelEmpty");
      idToName.put(16, "modelLoading");
      idToName.put(17, "parameter");
      idToName.put(18, "progress");
      idToName.put(19, "progressText");
      idToName.put(20, "result");
      idToName.put(21, "section");
      idToName.put(22, "selectedCount");
      idToName.put(23, "showRight");
      idToName.put(24, "showRightIcon");
      idToName.put(25, "showRightText");
      idToName.put(26, "status");
      idToName.put(27, "title");
      idToName.put(28, "titleInclude");
      idToName.put(29, "totalCount");
      idToName.put(30, "wifi");
    }
  }
  public static class LayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);
    static {
      // Keys must equal the tag strings tested in getDataBinder; otherwise getLayoutId and
      // getDataBinder disagree about which layout a view belongs to.
      tagToLayoutId.put("layout/app_activity_main_0", R.layout.app_activity_main);
      tagToLayoutId.put("layout/app_dialog_modeling_progress_0", R.layout.app_dialog_modeling_progress);
    }
  }
}
