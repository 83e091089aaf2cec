/*
 * Maps this module's five data-bound layouts to their binding classes for the Android data binding
 * library. A layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected tag string
 * before the matching binding is built. getLayoutId runs the reverse path from tag to resource id,
 * convertBrIdToString turns binding property ids into names, and collectDependencies lists five
 * other mappers for the library to consult.
 */
package com.ixrirel.model.libbase3d;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import layoutbinding.CommonTitleBarBindingImpl;
import layoutbinding.DialogPrintPreviewBindingImpl;
import layoutbinding.DialogPrintSettingBindingImpl;
import layoutbinding.ImageCropActBindingImpl;
import layoutbinding.PrintPhotoListActBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  public static final int LAYOUT_IMAGECROPACT = 1;

  public static final int LAYOUT_PRINTPHOTOLISTACT = 2;

  public static final int LAYOUT_COMMONTITLEBAR = 3;

  public static final int LAYOUT_DIALOGPRINTPREVIEW = 4;

  public static final int LAYOUT_DIALOGPRINTSETTING = 5;

  /**
   * Keyed by layout resource id; the initial capacity of 5 matches the five entries put in the
   * static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base3d_act_image_crop, LAYOUT_IMAGECROPACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base3d_act_print_photo_list, LAYOUT_PRINTPHOTOLISTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base3d_common_title_bar, LAYOUT_COMMONTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base3d_model_dialog_print_preview, LAYOUT_DIALOGPRINTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base3d_model_dialog_print_setting, LAYOUT_DIALOGPRINTSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id not in the table gives 0, the check below fails, and the method returns null
    // instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout variant was inflated; a null tag for a known layout fails
      // at once with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IMAGECROPACT: {
          // Each case accepts only the "_0" tag variant; any other tag for a known layout throws
          // IllegalArgumentException naming the received tag.
          if ("layout/base3d_act_image_crop_0".equals(tag)) {
            return new ImageCropActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base3d_act_image_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPHOTOLISTACT: {
          if ("layout/base3d_act_print_photo_list_0".equals(tag)) {
            return new PrintPhotoListActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base3d_act_print_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTITLEBAR: {
          if ("layout/base3d_common_title_bar_0".equals(tag)) {
            return new CommonTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base3d_common_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRINTPREVIEW: {
          if ("layout/base3d_model_dialog_print_preview_0".equals(tag)) {
            return new DialogPrintPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base3d_model_dialog_print_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRINTSETTING: {
          if ("layout/base3d_model_dialog_print_setting_0".equals(tag)) {
            return new DialogPrintSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base3d_model_dialog_print_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array yields null before any lookup is made.
    if(view == null || view.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked for null; no binding is built from
    // an array here, so every path that does not throw returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which is turned into 0 rather than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..10 have no entry, so SparseArray.get returns null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelmebex.base.DataBinderMapperImpl());
    result.add(new com.pelmebex.bridge.DataBinderMapperImpl());
    result.add(new com.pelmebex.compose.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property names indexed by id: id 0 is "_all", and the other ten names follow in sorted order,
   * so each id equals its position.
   */
  public static class InnerBrLookup {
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

  /**
   * Reverse of the tag checks in getDataBinder; each key must match the tag string tested there,
   * or getLayoutId and getDataBinder disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/base3d_act_image_crop_0", R.layout.base3d_act_image_crop);
      sKeys.put("layout/base3d_act_print_photo_list_0", R.layout.base3d_act_print_photo_list);
      sKeys.put("layout/base3d_common_title_bar_0", R.layout.base3d_common_title_bar);
      sKeys.put("layout/base3d_model_dialog_print_preview_0", R.layout.base3d_model_dialog_print_preview);
      sKeys.put("layout/base3d_model_dialog_print_setting_0", R.layout.base3d_model_dialog_print_setting);
    }
  }
}
