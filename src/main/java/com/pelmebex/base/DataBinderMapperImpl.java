/*
 * Resolves a data binding object for an inflated view from its layout resource id and root view
 * tag. It also answers the reverse lookups from tag to layout id and from variable id to name. A
 * layout id is first turned into a small local code through layoutCodes. That code picks a switch
 * case, which builds its binding class only when the view's tag matches the tag string expected
 * for that layout. LayoutIdMap and layoutCodes must list the same eleven layouts, and each tag
 * string in LayoutIdMap must equal the one checked in the switch.
 */
package com.pelmebex.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActTranBindingImpl;
import app.binding.DevelopModeWarnBindingImpl;
import app.binding.FragmentEmptyBindingImpl;
import app.binding.IncludeEmptyCommonBindingImpl;
import app.binding.TitleBarBindingImpl;
import app.binding.ShareDialogBindingImpl;
import app.binding.PrintStageDialogBindingImpl;
import app.binding.IconTextBindingImpl;
import app.binding.RecyclerViewItemBindingImpl;
import app.binding.CornerIconTextBindingImpl;
import app.binding.FrameBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean an unknown layout; adding a layout needs the next free code, a put into layoutCodes, a
   * case in the switch and an entry in LayoutIdMap.
   */
  public static final int layoutDevelopModeWarn = 1;

  public static final int layoutTran = 2;

  public static final int layoutFragmentEmpty = 3;

  public static final int layoutIncludeEmptyCommonV2 = 4;

  public static final int layoutIncludeTitle = 5;

  public static final int layoutItemShareDialog = 6;

  public static final int layoutPrintDialogChooseStage = 7;

  public static final int layoutItemIconText = 8;

  public static final int layoutItemRecyclerview = 9;

  public static final int layoutCornerIconText = 10;

  public static final int layoutViewTextButtonView = 11;

  /**
   * Keyed by R.layout id and valued by the local code above; the initial capacity of 11 matches
   * the number of layouts put in the static block.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(11);

  static {
    layoutCodes.put(R.layout.base_act_develop_mode_warn, layoutDevelopModeWarn);
    layoutCodes.put(R.layout.base_act_tran, layoutTran);
    layoutCodes.put(R.layout.base_fragment_empty, layoutFragmentEmpty);
    layoutCodes.put(R.layout.base_include_empty_common_v2, layoutIncludeEmptyCommonV2);
    layoutCodes.put(R.layout.base_include_title, layoutIncludeTitle);
    layoutCodes.put(R.layout.base_item_share_dialog, layoutItemShareDialog);
    layoutCodes.put(R.layout.print_dialog_choose_stage, layoutPrintDialogChooseStage);
    layoutCodes.put(R.layout.view_item_icon_text, layoutItemIconText);
    layoutCodes.put(R.layout.view_item_recyclerview, layoutItemRecyclerview);
    layoutCodes.put(R.layout.view_layout_corner_icon_text, layoutCornerIconText);
    layoutCodes.put(R.layout.view_view_text_button_view, layoutViewTextButtonView);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout not registered here, the lookup yields 0, the check below fails and null is
    // returned.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must already be set on the root view; a missing tag fails at once with a
      // RuntimeException instead of producing a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds its binding only on an exact string match: for example, layoutTran (2)
      // requires the tag layout/base_act_tran_0, and any other tag throws IllegalArgumentException
      // quoting the value received.
      switch(localizedLayoutId) {
        case  layoutDevelopModeWarn: {
          if("layout/base_act_develop_mode_warn_0".equals(tag)) {
            return new DevelopModeWarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_act_develop_mode_warn is invalid. Received: " + tag);
        }
        case  layoutTran: {
          if("layout/base_act_tran_0".equals(tag)) {
            return new ActTranBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_act_tran is invalid. Received: " + tag);
        }
        case  layoutFragmentEmpty: {
          if("layout/base_fragment_empty_0".equals(tag)) {
            return new FragmentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_empty is invalid. Received: " + tag);
        }
        case  layoutIncludeEmptyCommonV2: {
          if("layout/base_include_empty_common_v2_0".equals(tag)) {
            return new IncludeEmptyCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_include_empty_common_v2 is invalid. Received: " + tag);
        }
        case  layoutIncludeTitle: {
          if("layout/base_include_title_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_include_title is invalid. Received: " + tag);
        }
        case  layoutItemShareDialog: {
          if("layout/base_item_share_dialog_0".equals(tag)) {
            return new ShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_share_dialog is invalid. Received: " + tag);
        }
        case  layoutPrintDialogChooseStage: {
          if("layout/print_dialog_choose_stage_0".equals(tag)) {
            return new PrintStageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_choose_stage is invalid. Received: " + tag);
        }
        case  layoutItemIconText: {
          if("layout/view_item_icon_text_0".equals(tag)) {
            return new IconTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_icon_text is invalid. Received: " + tag);
        }
        case  layoutItemRecyclerview: {
          if("layout/view_item_recyclerview_0".equals(tag)) {
            return new RecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_recyclerview is invalid. Received: " + tag);
        }
        case  layoutCornerIconText: {
          if("layout/view_layout_corner_icon_text_0".equals(tag)) {
            return new CornerIconTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_layout_corner_icon_text is invalid. Received: " + tag);
        }
        case  layoutViewTextButtonView: {
          if("layout/view_view_text_button_view_0".equals(tag)) {
            // This case builds FrameBinding, while the other cases build classes with the
            // BindingImpl suffix, so a rename of that class has to be mirrored here.
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_view_text_button_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layout ids, because every registered code has a case that
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a registered layout whose first view has a tag, this overload
      // still returns null; only a missing tag on views[0] throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for any tag not in LayoutIdMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, under the name _all; any other id gets null from SparseArray.get.
    String tmpVal = BrIdMap.brIds.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Other mappers are consulted for layouts this one does not know; the adapters' mapper is listed so its
    // bindings resolve as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The adapters mapper from the androidx data binding library is the only dependency returned.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lookup from a binding variable id to its name, read by convertBrIdToString.
   */
  public static class BrIdMap {
    public static final SparseArray<String> brIds = new SparseArray<String>(1);

    static {
      brIds.put(0, "_all");
    }
  }

  /**
   * Maps each root view tag string to its R.layout id for getLayoutId; for example,
   * layout/base_act_tran_0 resolves to R.layout.base_act_tran, whose local code in layoutCodes is
   * 2.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(11);

    static {
      layoutIds.put("layout/base_act_develop_mode_warn_0", R.layout.base_act_develop_mode_warn);
      layoutIds.put("layout/base_act_tran_0", R.layout.base_act_tran);
      layoutIds.put("layout/base_fragment_empty_0", R.layout.base_fragment_empty);
      layoutIds.put("layout/base_include_empty_common_v2_0", R.layout.base_include_empty_common_v2);
      layoutIds.put("layout/base_include_title_0", R.layout.base_include_title);
      layoutIds.put("layout/base_item_share_dialog_0", R.layout.base_item_share_dialog);
      layoutIds.put("layout/print_dialog_choose_stage_0", R.layout.print_dialog_choose_stage);
      layoutIds.put("layout/view_item_icon_text_0", R.layout.view_item_icon_text);
      layoutIds.put("layout/view_item_recyclerview_0", R.layout.view_item_recyclerview);
      layoutIds.put("layout/view_layout_corner_icon_text_0", R.layout.view_layout_corner_icon_text);
      layoutIds.put("layout/view_view_text_button_view_0", R.layout.view_view_text_button_view);
    }
  }
}
