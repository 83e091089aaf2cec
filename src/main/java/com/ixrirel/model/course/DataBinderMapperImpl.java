/*
 * Maps the course module's three data-binding layouts to their binding classes. A layout resource
 * id is first translated through layoutIdsBySparseId to a small local constant. The root view's
 * tag must then equal that layout's expected tag string before the binding is built. Layouts this
 * mapper does not own yield null, and collectDependencies lists the other modules' mappers. The
 * two inner lookups answer the reverse questions: tag to layout id, and binding-variable id to
 * name.
 */
package com.ixrirel.model.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.CommonVideoProjectionBinding;
import databinding.CourseVideoPlayerBinding;
import databinding.CourseVideoProjectionBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not one of these three.
   */
  public static final int LAYOUT_COMMONVIDEOPROJECTION = 1;

  public static final int LAYOUT_COURSEVIDEOPLAYER = 2;

  public static final int LAYOUT_COURSEVIDEOPROJECTION = 3;

  /**
   * Capacity of three, one entry per layout. The static block fills it once, when the class loads,
   * before any lookup.
   */
  public static final SparseIntArray layoutIdsBySparseId = new SparseIntArray(3);

  static {
    layoutIdsBySparseId.put(R.layout.course_act_common_video_projection, LAYOUT_COMMONVIDEOPROJECTION);
    layoutIdsBySparseId.put(R.layout.course_act_course_video_player, LAYOUT_COURSEVIDEOPLAYER);
    layoutIdsBySparseId.put(R.layout.course_act_course_video_projection, LAYOUT_COURSEVIDEOPROJECTION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the six mappers added below, in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixrirel.model.libbase3d.DataBinderMapperImpl());
    result.add(new com.pelmebex.base.DataBinderMapperImpl());
    result.add(new com.pelmebex.bridge.DataBinderMapperImpl());
    result.add(new com.pelmebex.compose.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.course_act_course_video_player maps to 2. A layout id from another module
    // maps to 0, skips the switch and reaches the null return.
    int localizedLayoutId = layoutIdsBySparseId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root cannot be matched to a layout variant, so it is treated as an error
      // rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONVIDEOPROJECTION: {
          // Only the _0 variant of the tag is accepted. Any other tag on a known layout throws
          // instead of returning null.
          if ("layout/course_act_common_video_projection_0".equals(tag)) {
            return new CommonVideoProjectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_act_common_video_projection is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEVIDEOPLAYER: {
          if ("layout/course_act_course_video_player_0".equals(tag)) {
            return new CourseVideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_act_course_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEVIDEOPROJECTION: {
          if ("layout/course_act_course_video_projection_0".equals(tag)) {
            return new CourseVideoProjectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_act_course_video_projection is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIdsBySparseId; every known case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsBySparseId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view is tagged still falls through
      // to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same not-found value as an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only a non-null value; a tag absent from the map returns 0 instead of throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 10 give null, because SparseArray.get returns null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Binding-variable ids mapped to their names; id 0 is the catch-all entry.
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
     * Tag strings mapped to layout resource ids, the reverse of the tag check in getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/course_act_common_video_projection_0", com.ixrirel.model.course.R.layout.course_act_common_video_projection);
      sKeys.put("layout/course_act_course_video_player_0", com.ixrirel.model.course.R.layout.course_act_course_video_player);
      sKeys.put("layout/course_act_course_video_projection_0", com.ixrirel.model.course.R.layout.course_act_course_video_projection);
    }
  }
}
