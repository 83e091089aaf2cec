/*
 * Turns an inflated view and a platform layout id into the binding object for that layout:
 * getDataBinder looks the id up in INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is
 * the expected "layout/<name>_0" string and builds the matching class, returning null for ids it
 * does not know. getLayoutId runs the other way, from tag to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * All three tables are static, filled once in static initializers, and their layout entries must
 * agree with each other. collectDependencies hands back the mappers of the modules this one
 * depends on.
 */
package com.ixrirel.model.model;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.projection.BR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the model module's layouts (layout ids and "_0" root tags) to their binding classes in
 * app.model.databinding, and lists the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 35 in the same order as the switch cases below. A new layout needs
   * a constant, a lookup entry, a case and a tag entry, all for the same layout.
   */
  public static final int LAYOUT_MODELACTGUIDANCELIST = 1;

  public static final int LAYOUT_MODELACTTOOLKIT = 2;

  public static final int LAYOUT_MODELBASEFRAGMENT = 3;

  public static final int LAYOUT_MODELCATEGORYFRAGMENT = 4;

  public static final int LAYOUT_MODELCOURSEFRAGMENT = 5;

  public static final int LAYOUT_MODELCOURSELISTFRAGMENT = 6;

  public static final int LAYOUT_MODELDIALOGDOWNLOAD = 7;

  public static final int LAYOUT_MODELDIALOGLOAD = 8;

  public static final int LAYOUT_MODELDIALOGMODELWISH = 9;

  public static final int LAYOUT_MODELDIALOGMODELINGSELECT = 10;

  public static final int LAYOUT_MODELDIALOGPRINTFEEDBACK = 11;

  public static final int LAYOUT_MODELHOMEFRAGMENT = 12;

  public static final int LAYOUT_MODELHOMEMODELLISTFRAGMENT = 13;

  public static final int LAYOUT_MODELITEMCOURSE = 14;

  public static final int LAYOUT_MODELITEMGUIDANCE = 15;

  public static final int LAYOUT_MODELITEMGUIDANCEHEADER = 16;

  public static final int LAYOUT_MODELITEMMODEL = 17;

  public static final int LAYOUT_MODELITEMMODELSERIES = 18;

  public static final int LAYOUT_MODELITEMPARAMETERBOOLEAN = 19;

  public static final int LAYOUT_MODELITEMPARAMETEREDIT = 20;

  public static final int LAYOUT_MODELITEMPARAMETERNUMBER = 21;

  public static final int LAYOUT_MODELITEMPARAMETEROPTION = 22;

  public static final int LAYOUT_MODELITEMPARAMETERSTRING = 23;

  public static final int LAYOUT_MODELITEMWISHIMAGE = 24;

  public static final int LAYOUT_MODELLAYOUTDEVICEGUIDE = 25;

  public static final int LAYOUT_MODELLAYOUTDOODLEMODELING = 26;

  public static final int LAYOUT_MODELLAYOUTMODELIMPORTGUIDE = 27;

  public static final int LAYOUT_MODELLAYOUTMODELINGGUIDE = 28;

  public static final int LAYOUT_MODELLAYOUTSEALGUIDE = 29;

  public static final int LAYOUT_MODELLAYOUTTEXTGUIDE = 30;

  public static final int LAYOUT_MODELLISTFRAGMENT = 31;

  public static final int LAYOUT_MODELVIEWDEVICEPOORNETWORK = 32;

  public static final int LAYOUT_MODELVIEWDEVICEPRINTPROCESS = 33;

  public static final int LAYOUT_MODELVIEWDEVICEPRINTSTATUS = 34;

  public static final int LAYOUT_MODELVIEWDEVICESTATUS = 35;

  /**
   * Platform layout id to local index; SparseIntArray.get returns 0 for a layout of another
   * module, which is why the indices start at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each put ties a platform layout id to its local index. A layout left out here gets 0 from
    // get, so getDataBinder returns null for it even if it has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_act_guidance_list, LAYOUT_MODELACTGUIDANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_act_tool_kit, LAYOUT_MODELACTTOOLKIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_base_fragment, LAYOUT_MODELBASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_category_fragment, LAYOUT_MODELCATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_course_fragment, LAYOUT_MODELCOURSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_course_list_fragment, LAYOUT_MODELCOURSELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_dialog_download, LAYOUT_MODELDIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_dialog_load, LAYOUT_MODELDIALOGLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_dialog_model_wish, LAYOUT_MODELDIALOGMODELWISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_dialog_modeling_select, LAYOUT_MODELDIALOGMODELINGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_dialog_print_feedback, LAYOUT_MODELDIALOGPRINTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_home_fragment, LAYOUT_MODELHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_home_model_list_fragment, LAYOUT_MODELHOMEMODELLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_item_course, LAYOUT_MODELITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_item_guidance, LAYOUT_MODELITEMGUIDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_item_guidance_header, LAYOUT_MODELITEMGUIDANCEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_item_model, LAYOUT_MODELITEMMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_item_model_series, LAYOUT_MODELITEMMODELSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_item_parameter_boolean, LAYOUT_MODELITEMPARAMETERBOOLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_item_parameter_edit, LAYOUT_MODELITEMPARAMETEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_item_parameter_number, LAYOUT_MODELITEMPARAMETERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_item_parameter_option, LAYOUT_MODELITEMPARAMETEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_item_parameter_string, LAYOUT_MODELITEMPARAMETERSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_item_wish_image, LAYOUT_MODELITEMWISHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_layout_device_guide, LAYOUT_MODELLAYOUTDEVICEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_layout_doodle_modeling, LAYOUT_MODELLAYOUTDOODLEMODELING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_layout_model_import_guide, LAYOUT_MODELLAYOUTMODELIMPORTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_layout_modeling_guide, LAYOUT_MODELLAYOUTMODELINGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_layout_seal_guide, LAYOUT_MODELLAYOUTSEALGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_layout_text_guide, LAYOUT_MODELLAYOUTTEXTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_list_fragment, LAYOUT_MODELLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_view_device_poor_network, LAYOUT_MODELVIEWDEVICEPOORNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_view_device_print_process, LAYOUT_MODELVIEWDEVICEPRINTPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_view_device_print_status, LAYOUT_MODELVIEWDEVICEPRINTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_view_device_status, LAYOUT_MODELVIEWDEVICESTATUS);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.model_item_course maps to 14,
   * the view's tag must equal "layout/model_item_course_0", and the result is a new
   * CourseItemBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index belongs to this table. For any other id the view is not inspected at
    // all, not even for a missing tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag fails with a RuntimeException before any case is chosen, so an untagged root of
      // one of these layouts never yields null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string through equals. A tag of another layout or with
      // another suffix throws IllegalArgumentException naming the layout and the received tag. No
      // case falls through, because every branch returns or throws.
      switch(localizedLayoutId) {
        // Index 1; the class name follows the layout name.
        case  LAYOUT_MODELACTGUIDANCELIST: {
          if ("layout/model_act_guidance_list_0".equals(tag)) {
            return new app.model.databinding.ModelActGuidanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_act_guidance_list is invalid. Received: " + tag);
        }
        // Index 2; the binding class name drops the layout's model prefix.
        case  LAYOUT_MODELACTTOOLKIT: {
          if ("layout/model_act_tool_kit_0".equals(tag)) {
            return new app.model.databinding.ActToolKitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_act_tool_kit is invalid. Received: " + tag);
        }
        // Index 3; ModelMainBinding is one of only two classes here without the Impl suffix, the
        // other being ModelEditTextBinding at index 20.
        case  LAYOUT_MODELBASEFRAGMENT: {
          if ("layout/model_base_fragment_0".equals(tag)) {
            return new app.model.databinding.ModelMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_base_fragment is invalid. Received: " + tag);
        }
        // Index 4; the fragment part of the layout name is not in the class name.
        case  LAYOUT_MODELCATEGORYFRAGMENT: {
          if ("layout/model_category_fragment_0".equals(tag)) {
            return new app.model.databinding.ModelCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_category_fragment is invalid. Received: " + tag);
        }
        // Index 5; MainBindingImpl does not contain the words of model_course_fragment.
        case  LAYOUT_MODELCOURSEFRAGMENT: {
          if ("layout/model_course_fragment_0".equals(tag)) {
            return new app.model.databinding.MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_course_fragment is invalid. Received: " + tag);
        }
        // Index 6; the class keeps the course list fragment words but not the model prefix.
        case  LAYOUT_MODELCOURSELISTFRAGMENT: {
          if ("layout/model_course_list_fragment_0".equals(tag)) {
            return new app.model.databinding.CourseListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_course_list_fragment is invalid. Received: " + tag);
        }
        // Index 7; the class name follows the layout name.
        case  LAYOUT_MODELDIALOGDOWNLOAD: {
          if ("layout/model_dialog_download_0".equals(tag)) {
            return new app.model.databinding.ModelDialogDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_dialog_download is invalid. Received: " + tag);
        }
        // Index 8; a view from model_dialog_load becomes a ModelCoverDialogBindingImpl.
        case  LAYOUT_MODELDIALOGLOAD: {
          if ("layout/model_dialog_load_0".equals(tag)) {
            return new app.model.databinding.ModelCoverDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_dialog_load is invalid. Received: " + tag);
        }
        // Index 9; the wish dialog layout.
        case  LAYOUT_MODELDIALOGMODELWISH: {
          if ("layout/model_dialog_model_wish_0".equals(tag)) {
            return new app.model.databinding.WishDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_dialog_model_wish is invalid. Received: " + tag);
        }
        // Index 10; the modeling select dialog layout.
        case  LAYOUT_MODELDIALOGMODELINGSELECT: {
          if ("layout/model_dialog_modeling_select_0".equals(tag)) {
            return new app.model.databinding.ModelingSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_dialog_modeling_select is invalid. Received: " + tag);
        }
        // Index 11; the print feedback layout binds to IssueDialogBindingImpl, so a search by the
        // layout's words will not find the class.
        case  LAYOUT_MODELDIALOGPRINTFEEDBACK: {
          if ("layout/model_dialog_print_feedback_0".equals(tag)) {
            return new app.model.databinding.IssueDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_dialog_print_feedback is invalid. Received: " + tag);
        }
        // Index 12; the home fragment layout.
        case  LAYOUT_MODELHOMEFRAGMENT: {
          if ("layout/model_home_fragment_0".equals(tag)) {
            return new app.model.databinding.HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_home_fragment is invalid. Received: " + tag);
        }
        // Index 13; the class name follows the layout name.
        case  LAYOUT_MODELHOMEMODELLISTFRAGMENT: {
          if ("layout/model_home_model_list_fragment_0".equals(tag)) {
            return new app.model.databinding.ModelHomeModelListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_home_model_list_fragment is invalid. Received: " + tag);
        }
        // Index 14; the class name puts course before item, the reverse of the layout name.
        case  LAYOUT_MODELITEMCOURSE: {
          if ("layout/model_item_course_0".equals(tag)) {
            return new app.model.databinding.CourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_item_course is invalid. Received: " + tag);
        }
        // Index 15; the same naming pattern as index 14, for guidance.
        case  LAYOUT_MODELITEMGUIDANCE: {
          if ("layout/model_item_guidance_0".equals(tag)) {
            return new app.model.databinding.GuidanceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_item_guidance is invalid. Received: " + tag);
        }
        // Index 16; the header is a separate layout from index 15 and gets its own class.
        case  LAYOUT_MODELITEMGUIDANCEHEADER: {
          if ("layout/model_item_guidance_header_0".equals(tag)) {
            return new app.model.databinding.GuidanceHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_item_guidance_header is invalid. Received: " + tag);
        }
        // Index 17; the class name follows the layout name.
        case  LAYOUT_MODELITEMMODEL: {
          if ("layout/model_item_model_0".equals(tag)) {
            return new app.model.databinding.ModelItemModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_item_model is invalid. Received: " + tag);
        }
        // Index 18; the series item layout.
        case  LAYOUT_MODELITEMMODELSERIES: {
          if ("layout/model_item_model_series_0".equals(tag)) {
            return new app.model.databinding.ModelSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_item_model_series is invalid. Received: " + tag);
        }
        // Indices 19 to 23 are the parameter item layouts, each with its own class; 19 is the
        // boolean one.
        case  LAYOUT_MODELITEMPARAMETERBOOLEAN: {
          if ("layout/model_item_parameter_boolean_0".equals(tag)) {
            return new app.model.databinding.ParameterBooleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_item_parameter_boolean is invalid. Received: " + tag);
        }
        // Index 20; ModelEditTextBinding has no Impl suffix.
        case  LAYOUT_MODELITEMPARAMETEREDIT: {
          if ("layout/model_item_parameter_edit_0".equals(tag)) {
            return new app.model.databinding.ModelEditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_item_parameter_edit is invalid. Received: " + tag);
        }
        // Index 21; the number layout binds to ParameterDetailBindingImpl, not to a class named
        // for numbers.
        case  LAYOUT_MODELITEMPARAMETERNUMBER: {
          if ("layout/model_item_parameter_number_0".equals(tag)) {
            return new app.model.databinding.ParameterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_item_parameter_number is invalid. Received: " + tag);
        }
        // Index 22; the option parameter layout.
        case  LAYOUT_MODELITEMPARAMETEROPTION: {
          if ("layout/model_item_parameter_option_0".equals(tag)) {
            return new app.model.databinding.ParameterOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_item_parameter_option is invalid. Received: " + tag);
        }
        // Index 23; the string parameter layout.
        case  LAYOUT_MODELITEMPARAMETERSTRING: {
          if ("layout/model_item_parameter_string_0".equals(tag)) {
            return new app.model.databinding.ParameterStringItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_item_parameter_string is invalid. Received: " + tag);
        }
        // Index 24; the wish image item layout.
        case  LAYOUT_MODELITEMWISHIMAGE: {
          if ("layout/model_item_wish_image_0".equals(tag)) {
            return new app.model.databinding.ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_item_wish_image is invalid. Received: " + tag);
        }
        // Indices 25 to 30 are the model_layout_* layouts; 25 is the device guide.
        case  LAYOUT_MODELLAYOUTDEVICEGUIDE: {
          if ("layout/model_layout_device_guide_0".equals(tag)) {
            return new app.model.databinding.DeviceGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_layout_device_guide is invalid. Received: " + tag);
        }
        // Index 26; the doodle modeling layout.
        case  LAYOUT_MODELLAYOUTDOODLEMODELING: {
          if ("layout/model_layout_doodle_modeling_0".equals(tag)) {
            return new app.model.databinding.DoodleModelingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_layout_doodle_modeling is invalid. Received: " + tag);
        }
        // Index 27; the model import guide layout.
        case  LAYOUT_MODELLAYOUTMODELIMPORTGUIDE: {
          if ("layout/model_layout_model_import_guide_0".equals(tag)) {
            return new app.model.databinding.ModelImportGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_layout_model_import_guide is invalid. Received: " + tag);
        }
        // Index 28; ModelGuideBindingImpl is close in name to index 27's class.
        case  LAYOUT_MODELLAYOUTMODELINGGUIDE: {
          if ("layout/model_layout_modeling_guide_0".equals(tag)) {
            return new app.model.databinding.ModelGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_layout_modeling_guide is invalid. Received: " + tag);
        }
        // Index 29; the seal guide layout binds to ModelStampBindingImpl.
        case  LAYOUT_MODELLAYOUTSEALGUIDE: {
          if ("layout/model_layout_seal_guide_0".equals(tag)) {
            return new app.model.databinding.ModelStampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_layout_seal_guide is invalid. Received: " + tag);
        }
        // Index 30; the text guide layout.
        case  LAYOUT_MODELLAYOUTTEXTGUIDE: {
          if ("layout/model_layout_text_guide_0".equals(tag)) {
            return new app.model.databinding.TextGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_layout_text_guide is invalid. Received: " + tag);
        }
        // Index 31; the class name follows the layout name.
        case  LAYOUT_MODELLISTFRAGMENT: {
          if ("layout/model_list_fragment_0".equals(tag)) {
            return new app.model.databinding.ModelListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_list_fragment is invalid. Received: " + tag);
        }
        // Index 32; the poor network view layout binds to ModelDialogCloseBindingImpl.
        case  LAYOUT_MODELVIEWDEVICEPOORNETWORK: {
          if ("layout/model_view_device_poor_network_0".equals(tag)) {
            return new app.model.databinding.ModelDialogCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_view_device_poor_network is invalid. Received: " + tag);
        }
        // Index 33; DevicePrintProcessView inflates a PrintProcessBinding, which has the same name
        // stem as this class.
        case  LAYOUT_MODELVIEWDEVICEPRINTPROCESS: {
          if ("layout/model_view_device_print_process_0".equals(tag)) {
            return new app.model.databinding.PrintProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_view_device_print_process is invalid. Received: " + tag);
        }
        // Index 34; the print status view layout.
        case  LAYOUT_MODELVIEWDEVICEPRINTSTATUS: {
          if ("layout/model_view_device_print_status_0".equals(tag)) {
            return new app.model.databinding.DevicePrintStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_view_device_print_status is invalid. Received: " + tag);
        }
        // Index 35, the highest index; the device status view layout binds to
        // DeviceItemBindingImpl.
        case  LAYOUT_MODELVIEWDEVICESTATUS: {
          if ("layout/model_view_device_status_0".equals(tag)) {
            return new app.model.databinding.DeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_view_device_status is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known index
    // returns or throws inside the switch.
    return null;
  }

  /**
   * A null or empty array returns null before any lookup. For a known layout the tag is still
   * required, but the result is null whatever the tag says.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of this module's layouts has a merge root, so a view array never binds here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked, and a null tag there throws even though no binding would be
      // returned.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its platform layout id: "layout/model_dialog_load_0" gives
   * R.layout.model_dialog_load, while null or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check stops the unboxing from throwing a NullPointerException on a miss.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name registered for a BR id, or null for any id not in InnerBrLookup, since
   * SparseArray.get returns null on a miss.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Makes a new instance of each of the five dependency mappers on every call, in a fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 5 matches the five entries added, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixrirel.model.libbase3d.DataBinderMapperImpl());
    result.add(new com.pelmebex.base.DataBinderMapperImpl());
    result.add(new com.pelmebex.bridge.DataBinderMapperImpl());
    result.add(new com.pelmebex.compose.DataBinderMapperImpl());
    return result;
  }

  /**
   * Only these twelve ids, the "_all" entry among them, resolve to a name. All of them come from
   * com.pelmebex.projection.BR.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.course, "course");
      sKeys.put(BR.courseEmpty, "courseEmpty");
      sKeys.put(BR.courseLoading, "courseLoading");
      sKeys.put(BR.downloadBean, "downloadBean");
      sKeys.put(BR.guidance, "guidance");
      sKeys.put(BR.guidanceEmpty, "guidanceEmpty");
      sKeys.put(BR.guidanceLoading, "guidanceLoading");
      sKeys.put(BR.modelEmpty, "modelEmpty");
      sKeys.put(BR.modelLoading, "modelLoading");
      sKeys.put(BR.parameter, "parameter");
      sKeys.put(BR.section, "section");
    }
  }

  /**
   * Reverse table for getLayoutId: 35 tags, one per layout. Each is the same string the switch in
   * getDataBinder tests, so the two must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      sKeys.put("layout/model_act_guidance_list_0", R.layout.model_act_guidance_list);
      sKeys.put("layout/model_act_tool_kit_0", R.layout.model_act_tool_kit);
      sKeys.put("layout/model_base_fragment_0", R.layout.model_base_fragment);
      sKeys.put("layout/model_category_fragment_0", R.layout.model_category_fragment);
      sKeys.put("layout/model_course_fragment_0", R.layout.model_course_fragment);
      sKeys.put("layout/model_course_list_fragment_0", R.layout.model_course_list_fragment);
      sKeys.put("layout/model_dialog_download_0", R.layout.model_dialog_download);
      sKeys.put("layout/model_dialog_load_0", R.layout.model_dialog_load);
      sKeys.put("layout/model_dialog_model_wish_0", R.layout.model_dialog_model_wish);
      sKeys.put("layout/model_dialog_modeling_select_0", R.layout.model_dialog_modeling_select);
      sKeys.put("layout/model_dialog_print_feedback_0", R.layout.model_dialog_print_feedback);
      sKeys.put("layout/model_home_fragment_0", R.layout.model_home_fragment);
      sKeys.put("layout/model_home_model_list_fragment_0", R.layout.model_home_model_list_fragment);
      sKeys.put("layout/model_item_course_0", R.layout.model_item_course);
      sKeys.put("layout/model_item_guidance_0", R.layout.model_item_guidance);
      sKeys.put("layout/model_item_guidance_header_0", R.layout.model_item_guidance_header);
      sKeys.put("layout/model_item_model_0", R.layout.model_item_model);
      sKeys.put("layout/model_item_model_series_0", R.layout.model_item_model_series);
      sKeys.put("layout/model_item_parameter_boolean_0", R.layout.model_item_parameter_boolean);
      sKeys.put("layout/model_item_parameter_edit_0", R.layout.model_item_parameter_edit);
      sKeys.put("layout/model_item_parameter_number_0", R.layout.model_item_parameter_number);
      sKeys.put("layout/model_item_parameter_option_0", R.layout.model_item_parameter_option);
      sKeys.put("layout/model_item_parameter_string_0", R.layout.model_item_parameter_string);
      sKeys.put("layout/model_item_wish_image_0", R.layout.model_item_wish_image);
      sKeys.put("layout/model_layout_device_guide_0", R.layout.model_layout_device_guide);
      sKeys.put("layout/model_layout_doodle_modeling_0", R.layout.model_layout_doodle_modeling);
      sKeys.put("layout/model_layout_model_import_guide_0", R.layout.model_layout_model_import_guide);
      sKeys.put("layout/model_layout_modeling_guide_0", R.layout.model_layout_modeling_guide);
      sKeys.put("layout/model_layout_seal_guide_0", R.layout.model_layout_seal_guide);
      sKeys.put("layout/model_layout_text_guide_0", R.layout.model_layout_text_guide);
      sKeys.put("layout/model_list_fragment_0", R.layout.model_list_fragment);
      sKeys.put("layout/model_view_device_poor_network_0", R.layout.model_view_device_poor_network);
      sKeys.put("layout/model_view_device_print_process_0", R.layout.model_view_device_print_process);
      sKeys.put("layout/model_view_device_print_status_0", R.layout.model_view_device_print_status);
      sKeys.put("layout/model_view_device_status_0", R.layout.model_view_device_status);
    }
  }
}
