/*
 * Connects layout resources, and the tags on their inflated root views, to generated data-binding
 * classes for 13 layouts. getDataBinder turns a layout resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected tag string
 * and constructs the matching binding. getLayoutId runs the other way, from tag to resource id,
 * through InnerLayoutIdLookup. convertBrIdToString names bindable property ids from InnerBrLookup,
 * and collectDependencies returns the mappers of other modules. Adding a layout means updating the
 * constants, both tables and the switch together.
 */
package com.pelmebex.bridge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.BdActDataPageDebugBinding;
import app.ui.BdActPointEventBinding;
import app.ui.BaseDialogShareBindingImpl;
import app.ui.BdItemGioBannerMemberBinding;
import app.ui.BdItemUpdateImgTxtBinding;
import app.ui.ChoosePhotoWayDialogBindingImpl;
import app.ui.GioBannerBindingImpl;
import app.ui.PhotoMultiPreviewDialogBindingImpl;
import app.ui.PhotoPreviewDialogBindingImpl;
import app.ui.SuggestionDialogBindingImpl;
import app.ui.UpdateAppDialogBindingImpl;
import app.ui.UpdateAppImgTxtBindingImpl;
import app.ui.UpdateAppV3BindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants 1 to 13 are local ids. They start above 0 because the lookup yields 0 for a
   * layout id it does not hold, and 0 is read as "not handled here".
   */
  public static final int LAYOUT_BASEDIALOGSHARE = 1;

  public static final int LAYOUT_BDACTDATAPAGEDEBUG = 2;

  public static final int LAYOUT_BDACTPOINTEVENT = 3;

  public static final int LAYOUT_BDDIALOGAPPSTORESCORE = 4;

  public static final int LAYOUT_BDDIALOGCHOOSEPHOTOWAY = 5;

  public static final int LAYOUT_BDDIALOGPHOTOMULTPREVIEW = 6;

  public static final int LAYOUT_BDDIALOGPHOTOPREVIEW = 7;

  public static final int LAYOUT_BDDIALOGUPDATEAPP3D = 8;

  public static final int LAYOUT_BDDIALOGUPDATEAPPIMGTXT = 9;

  public static final int LAYOUT_BDDIALOGUPDATEAPPV3 = 10;

  public static final int LAYOUT_BDITEMGIOBANNER = 11;

  public static final int LAYOUT_BDITEMGIOBANNERMEMBER = 12;

  public static final int LAYOUT_BDITEMUPDATEIMGTXT = 13;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // R is not imported, so it resolves to R in com.pelmebex.bridge; each entry maps a layout
    // resource id to its local constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_share, LAYOUT_BASEDIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd_act_data_page_debug, LAYOUT_BDACTDATAPAGEDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd_act_point_event, LAYOUT_BDACTPOINTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd_dialog_app_store_score, LAYOUT_BDDIALOGAPPSTORESCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd_dialog_choose_photo_way, LAYOUT_BDDIALOGCHOOSEPHOTOWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd_dialog_photo_mult_preview, LAYOUT_BDDIALOGPHOTOMULTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd_dialog_photo_preview, LAYOUT_BDDIALOGPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd_dialog_update_app_3d, LAYOUT_BDDIALOGUPDATEAPP3D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd_dialog_update_app_img_txt, LAYOUT_BDDIALOGUPDATEAPPIMGTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd_dialog_update_app_v3, LAYOUT_BDDIALOGUPDATEAPPV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd_item_gio_banner, LAYOUT_BDITEMGIOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd_item_gio_banner_member, LAYOUT_BDITEMGIOBANNERMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd_item_update_img_txt, LAYOUT_BDITEMUPDATEIMGTXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.bd_dialog_photo_preview maps to 7, the tag must be
    // "layout/bd_dialog_photo_preview_0", and a PhotoPreviewDialogBindingImpl is built. A layout
    // id outside the table maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view carries no tag is treated as an error rather than as "not
      // handled", so it throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEDIALOGSHARE: {
          // The tag has to equal the expected string exactly; any other value throws, with the
          // layout name and the received tag in the message.
          if("layout/base_dialog_share_0".equals(tag)) {
            return new BaseDialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_BDACTDATAPAGEDEBUG: {
          if("layout/bd_act_data_page_debug_0".equals(tag)) {
            // BdActDataPageDebugBinding is constructed directly, as are BdActPointEventBinding and
            // the two Bd item bindings below, with no Impl class.
            return new BdActDataPageDebugBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bd_act_data_page_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_BDACTPOINTEVENT: {
          if("layout/bd_act_point_event_0".equals(tag)) {
            return new BdActPointEventBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bd_act_point_event is invalid. Received: " + tag);
        }
        // The binding class is chosen by case, not by layout name. bd_dialog_app_store_score
        // builds SuggestionDialogBindingImpl, and bd_dialog_update_app_3d below builds
        // UpdateAppDialogBindingImpl.
        case  LAYOUT_BDDIALOGAPPSTORESCORE: {
          if("layout/bd_dialog_app_store_score_0".equals(tag)) {
            return new SuggestionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bd_dialog_app_store_score is invalid. Received: " + tag);
        }
        case  LAYOUT_BDDIALOGCHOOSEPHOTOWAY: {
          if("layout/bd_dialog_choose_photo_way_0".equals(tag)) {
            return new ChoosePhotoWayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bd_dialog_choose_photo_way is invalid. Received: " + tag);
        }
        case  LAYOUT_BDDIALOGPHOTOMULTPREVIEW: {
          if("layout/bd_dialog_photo_mult_preview_0".equals(tag)) {
            return new PhotoMultiPreviewDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bd_dialog_photo_mult_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_BDDIALOGPHOTOPREVIEW: {
          if("layout/bd_dialog_photo_preview_0".equals(tag)) {
            return new PhotoPreviewDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bd_dialog_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_BDDIALOGUPDATEAPP3D: {
          if("layout/bd_dialog_update_app_3d_0".equals(tag)) {
            return new UpdateAppDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bd_dialog_update_app_3d is invalid. Received: " + tag);
        }
        case  LAYOUT_BDDIALOGUPDATEAPPIMGTXT: {
          if("layout/bd_dialog_update_app_img_txt_0".equals(tag)) {
            return new UpdateAppImgTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bd_dialog_update_app_img_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_BDDIALOGUPDATEAPPV3: {
          if("layout/bd_dialog_update_app_v3_0".equals(tag)) {
            return new UpdateAppV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bd_dialog_update_app_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_BDITEMGIOBANNER: {
          if("layout/bd_item_gio_banner_0".equals(tag)) {
            return new GioBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bd_item_gio_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_BDITEMGIOBANNERMEMBER: {
          if("layout/bd_item_gio_banner_member_0".equals(tag)) {
            return new BdItemGioBannerMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bd_item_gio_banner_member is invalid. Received: " + tag);
        }
        case  LAYOUT_BDITEMUPDATEIMGTXT: {
          if("layout/bd_item_update_img_txt_0".equals(tag)) {
            return new BdItemUpdateImgTxtBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bd_item_update_img_txt is invalid. Received: " + tag);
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
    // Inverse of the tag check in getDataBinder: "layout/bd_item_gio_banner_0" gives
    // R.layout.bd_item_gio_banner, while a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 6 give the property names in InnerBrLookup; SparseArray.get returns null for any
    // other id, and that null is passed on.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. They cover the data-binding base
    // adapters and the com.chad and com.pelmebex.base modules, none of which this class's own
    // tables hold.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelmebex.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Bindable property ids in order, with 0 as "_all"; the initial capacity of 7 equals the entry
   * count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "code");
      sKeys.put(2, "dialog");
      sKeys.put(3, "isAd");
      sKeys.put(4, "progress");
      sKeys.put(5, "progressText");
      sKeys.put(6, "status");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Its 13 keys must match the strings compared in
   * getDataBinder, and its values must match the keys of INTERNAL_LAYOUT_ID_LOOKUP. Otherwise a
   * layout found one way is missed the other way.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/base_dialog_share_0", R.layout.base_dialog_share);
      sKeys.put("layout/bd_act_data_page_debug_0", R.layout.bd_act_data_page_debug);
      sKeys.put("layout/bd_act_point_event_0", R.layout.bd_act_point_event);
      sKeys.put("layout/bd_dialog_app_store_score_0", R.layout.bd_dialog_app_store_score);
      sKeys.put("layout/bd_dialog_choose_photo_way_0", R.layout.bd_dialog_choose_photo_way);
      sKeys.put("layout/bd_dialog_photo_mult_preview_0", R.layout.bd_dialog_photo_mult_preview);
      sKeys.put("layout/bd_dialog_photo_preview_0", R.layout.bd_dialog_photo_preview);
      sKeys.put("layout/bd_dialog_update_app_3d_0", R.layout.bd_dialog_update_app_3d);
      sKeys.put("layout/bd_dialog_update_app_img_txt_0", R.layout.bd_dialog_update_app_img_txt);
      sKeys.put("layout/bd_dialog_update_app_v3_0", R.layout.bd_dialog_update_app_v3);
      sKeys.put("layout/bd_item_gio_banner_0", R.layout.bd_item_gio_banner);
      sKeys.put("layout/bd_item_gio_banner_member_0", R.layout.bd_item_gio_banner_member);
      sKeys.put("layout/bd_item_update_img_txt_0", R.layout.bd_item_update_img_txt);
    }
  }
}
