/*
 * Maps the personal module's data-binding layouts to their binding classes. A layout resource id
 * is first turned into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * switches on that number, checks the root view's tag against the expected "layout/<name>_0"
 * string, and then builds the matching binding. getLayoutId goes the other way, from such a tag
 * string back to the resource id, and convertBrIdToString turns a binding-variable id into its
 * name. collectDependencies lists the mappers of other modules, which the data-binding framework
 * also consults for layouts and ids this mapper does not know.
 */
package com.ixrirel.model.personal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.personal.databinding.AccountSecurityBindingImpl;
import app.personal.databinding.VerifyDialogBindingImpl;
import app.personal.databinding.DownloadBindingImpl;
import app.personal.databinding.PersonalHomeFragmentBindingImpl;
import app.personal.databinding.InfoSettingBindingImpl;
import app.personal.databinding.PersonalItemModelDownloadBindingImpl;
import app.personal.databinding.MessageDndSettingBindingImpl;
import app.personal.databinding.PushSettingBindingImpl;
import app.personal.databinding.NickSettingBindingImpl;
import app.personal.databinding.PrivacyBindingImpl;
import app.personal.databinding.SettingBindingImpl;
import app.personal.databinding.SystemPermissionBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * 0 can only mean the layout does not belong to this module.
   */
  public static final int LAYOUT_ACTACCOUNTSECURITY = 1;

  public static final int LAYOUT_ACTDOWNLOAD = 2;

  public static final int LAYOUT_ACTINFOSETTING = 3;

  public static final int LAYOUT_ACTMESSAGEDNDSETTING = 4;

  public static final int LAYOUT_ACTMESSAGESETTING = 5;

  public static final int LAYOUT_ACTNICKSETTING = 6;

  public static final int LAYOUT_ACTPRIVACY = 7;

  public static final int LAYOUT_ACTSETTING = 8;

  public static final int LAYOUT_ACTSYSTEMPERMISSION = 9;

  public static final int LAYOUT_DIALOGVERIFYPHONE = 10;

  public static final int LAYOUT_HOMEFRAGMENT = 11;

  public static final int LAYOUT_ITEMMODELDOWNLOAD = 12;

  /**
   * Filled once in the static block below with twelve entries, one for each internal number, and
   * sized 12 to match.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_act_account_security, LAYOUT_ACTACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_act_download, LAYOUT_ACTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_act_info_setting, LAYOUT_ACTINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_act_message_dnd_setting, LAYOUT_ACTMESSAGEDNDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_act_message_setting, LAYOUT_ACTMESSAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_act_nick_setting, LAYOUT_ACTNICKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_act_privacy, LAYOUT_ACTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_act_setting, LAYOUT_ACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_act_system_permission, LAYOUT_ACTSYSTEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_dialog_verify_phone, LAYOUT_DIALOGVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_item_model_download, LAYOUT_ITEMMODELDOWNLOAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id from another module the lookup yields 0, so the switch is skipped and null
    // is returned at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Bindings are chosen by tag as well as by layout, so a view inflated without data-binding
      // processing has no tag and is rejected here with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag with the _0 suffix; any other tag, for example
      // one from a different layout, raises IllegalArgumentException naming the expected layout
      // and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTACCOUNTSECURITY: {
          if("layout/personal_act_account_security_0".equals(tag)) {
            return new AccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_act_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDOWNLOAD: {
          if("layout/personal_act_download_0".equals(tag)) {
            return new DownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_act_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTINFOSETTING: {
          if("layout/personal_act_info_setting_0".equals(tag)) {
            return new InfoSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_act_info_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMESSAGEDNDSETTING: {
          if("layout/personal_act_message_dnd_setting_0".equals(tag)) {
            return new MessageDndSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_act_message_dnd_setting is invalid. Received: " + tag);
        }
        // The personal_act_message_setting layout is served by PushSettingBindingImpl, whose name
        // differs from the layout's.
        case  LAYOUT_ACTMESSAGESETTING: {
          if("layout/personal_act_message_setting_0".equals(tag)) {
            return new PushSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_act_message_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTNICKSETTING: {
          if("layout/personal_act_nick_setting_0".equals(tag)) {
            return new NickSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_act_nick_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPRIVACY: {
          if("layout/personal_act_privacy_0".equals(tag)) {
            return new PrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_act_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSETTING: {
          if("layout/personal_act_setting_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_act_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSYSTEMPERMISSION: {
          if("layout/personal_act_system_permission_0".equals(tag)) {
            return new SystemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_act_system_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERIFYPHONE: {
          if("layout/personal_dialog_verify_phone_0".equals(tag)) {
            return new VerifyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_dialog_verify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if("layout/personal_home_fragment_0".equals(tag)) {
            return new PersonalHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODELDOWNLOAD: {
          if("layout/personal_item_model_download_0".equals(tag)) {
            return new PersonalItemModelDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_item_model_download is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every listed
    // case either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null, and so does a layout this module does
   * not list; for a listed layout the first view must carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id, returning 0 for a null or unknown
   * tag; for example "layout/personal_act_privacy_0" yields R.layout.personal_act_privacy.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null when the id is not in InnerBrLookup, since that is SparseArray.get's default; for
   * example 16 gives "title" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The capacity of 6 matches the six mappers added, one of which is the androidx base adapters
   * mapper.
   */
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

  /**
   * Binding-variable ids from 0 to 17, each paired with its variable name in alphabetical order
   * after the "_all" entry at 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "code");
      sKeys.put(2, "dialog");
      sKeys.put(3, "isAd");
      sKeys.put(4, "isSelected");
      sKeys.put(5, "isSelectionMode");
      sKeys.put(6, "item");
      sKeys.put(7, "modelEmpty");
      sKeys.put(8, "modelLoading");
      sKeys.put(9, "progress");
      sKeys.put(10, "progressText");
      sKeys.put(11, "selectedCount");
      sKeys.put(12, "showRight");
      sKeys.put(13, "showRightIcon");
      sKeys.put(14, "showRightText");
      sKeys.put(15, "status");
      sKeys.put(16, "title");
      sKeys.put(17, "totalCount");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder checks, so a tag that resolves here also
   * passes the matching case there.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/personal_act_account_security_0", R.layout.personal_act_account_security);
      sKeys.put("layout/personal_act_download_0", R.layout.personal_act_download);
      sKeys.put("layout/personal_act_info_setting_0", R.layout.personal_act_info_setting);
      sKeys.put("layout/personal_act_message_dnd_setting_0", R.layout.personal_act_message_dnd_setting);
      sKeys.put("layout/personal_act_message_setting_0", R.layout.personal_act_message_setting);
      sKeys.put("layout/personal_act_nick_setting_0", R.layout.personal_act_nick_setting);
      sKeys.put("layout/personal_act_privacy_0", R.layout.personal_act_privacy);
      sKeys.put("layout/personal_act_setting_0", R.layout.personal_act_setting);
      sKeys.put("layout/personal_act_system_permission_0", R.layout.personal_act_system_permission);
      sKeys.put("layout/personal_dialog_verify_phone_0", R.layout.personal_dialog_verify_phone);
      sKeys.put("layout/personal_home_fragment_0", R.layout.personal_home_fragment);
      sKeys.put("layout/personal_item_model_download_0", R.layout.personal_item_model_download);
    }
  }
}
