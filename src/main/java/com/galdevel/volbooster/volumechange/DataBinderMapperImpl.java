/*
 * Resolves inflated layout roots to their binding classes for the androidx data binding runtime. A
 * layout resource id is turned into a small index through INTERNAL_LAYOUT_ID_LOOKUP, the root
 * view's tag is checked against the one expected for that layout, and the matching binding is
 * built around the view. getLayoutId goes the other way, from a root tag string to a resource id,
 * while convertBrIdToString names BR ids. collectDependencies hands the runtime one further mapper
 * from the base adapters library, and every table here is filled once in static initializers.
 */
package com.galdevel.volbooster.volumechange;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.binding.AllowItemBinding;
import app.binding.AppListBinding;
import app.binding.BackgroundIconBinding;
import app.binding.ContainBinding;
import app.binding.DialogTipsBinding;
import app.binding.EdgeSettingsBinding;
import app.binding.EqualizerScreenBinding;
import app.binding.EqualizerTextBinding;
import app.binding.FeedbackDialogBinding;
import app.binding.GradientTitleBinding;
import app.binding.GuideSubTextBinding;
import app.binding.LanguageBinding;
import app.binding.LanguageItemBinding;
import app.binding.LottieDialogBinding;
import app.binding.MainActivityBinding;
import app.binding.MainSettingsBinding;
import app.binding.NameBinding;
import app.binding.NewFolderDialogBinding;
import app.binding.NotificationPermissionBinding;
import app.binding.PermissionBinding;
import app.binding.PermissionsBinding;
import app.binding.RateUsBinding;
import app.binding.RecyclerBinding;
import app.binding.RemovableImageBinding;
import app.binding.RootIconBinding;
import app.binding.SettingsBinding;
import app.binding.SplashBinding;
import app.binding.VerticalEqualizerBinding;
import app.binding.VisualizerBinding;
import app.binding.VolumeItemBinding;
import app.binding.WelcomeBinding;

import util.MessageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Knows 31 layouts, each tied to exactly one binding class and one expected root tag; adding a
 * layout means touching the constant list, both lookup tables and the switch together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 and not 0 because SparseIntArray.get returns 0 for an unknown key, so 0 has
   * to stay free to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYEQUALIZERSAVER = 2;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYONBOARDING = 5;

  private static final int LAYOUT_ACTIVITYPERMISSION = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYSETTINGNEW = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_DIALOGCHECKPERMISSION = 10;

  private static final int LAYOUT_DIALOGCHECKPERMISSIONNOTIFI = 11;

  private static final int LAYOUT_DIALOGCHECKPERMISSIONRECORD = 12;

  private static final int LAYOUT_DIALOGEXIT = 13;

  private static final int LAYOUT_DIALOGRATINGAPP = 14;

  private static final int LAYOUT_DIALOGRATINGAPPNEW = 15;

  private static final int LAYOUT_DIALOGSAVE = 16;

  private static final int LAYOUT_DIALOGWARNING = 17;

  private static final int LAYOUT_EDGEFRAGMENT = 18;

  private static final int LAYOUT_EQUALIZERFRAGMENT = 19;

  private static final int LAYOUT_ITEMCOLOR = 20;

  private static final int LAYOUT_ITEMEQUALIZER = 21;

  private static final int LAYOUT_ITEMEQUALIZEROPTION = 22;

  private static final int LAYOUT_ITEMEQUALIZERVERTICAL = 23;

  private static final int LAYOUT_ITEMICONEDGE = 24;

  private static final int LAYOUT_ITEMLANGUAGE = 25;

  private static final int LAYOUT_ITEMLISTAPP = 26;

  private static final int LAYOUT_ITEMONBOARDING = 27;

  private static final int LAYOUT_ITEMVOLUME = 28;

  private static final int LAYOUT_LAYOUTDIALOGAPPMUSIC = 29;

  private static final int LAYOUT_POPUPMENUEQUALIZER = 30;

  /**
   * The highest index equals the layout count, which is also the initial capacity given to both
   * lookup tables; a new layout gets the next number, 32.
   */
  private static final int LAYOUT_VOLUMEFRAGMENT = 31;

  // Maps layout resource ids to this mapper's internal layout indices
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Keys are resource ids from the app's R class and values are the indices above, so each put
    // pairs one layout with its case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equalizer_saver, LAYOUT_ACTIVITYEQUALIZERSAVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_new, LAYOUT_ACTIVITYSETTINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_permission, LAYOUT_DIALOGCHECKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_permission_notifi, LAYOUT_DIALOGCHECKPERMISSIONNOTIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_permission_record, LAYOUT_DIALOGCHECKPERMISSIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating_app, LAYOUT_DIALOGRATINGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating_app_new, LAYOUT_DIALOGRATINGAPPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save, LAYOUT_DIALOGSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warning, LAYOUT_DIALOGWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edge_fragment, LAYOUT_EDGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equalizer_fragment, LAYOUT_EQUALIZERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equalizer, LAYOUT_ITEMEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equalizer_option, LAYOUT_ITEMEQUALIZEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equalizer_vertical, LAYOUT_ITEMEQUALIZERVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_edge, LAYOUT_ITEMICONEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_app, LAYOUT_ITEMLISTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_on_boarding, LAYOUT_ITEMONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_volume, LAYOUT_ITEMVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_app_music, LAYOUT_LAYOUTDIALOGAPPMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_menu_equalizer, LAYOUT_POPUPMENUEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.volume_fragment, LAYOUT_VOLUMEFRAGMENT);
  }

  /**
   * Builds the binding for a single root view: resource id to index, index to a switch case, then
   * a tag check before the binding constructor is called. The component argument is not used here.
   */
  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the table comes back as 0, which the next check treats as a
    // layout this mapper does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to return null, so the caller
    // can try another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; those layouts are expected to carry a root tag of
      // the form "layout/<name>_0".
      Object tag = view.getTag();
      // A known layout with an untagged root is an error rather than a miss, so it throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal and either builds the binding or throws; no
      // case falls through to another. For example, a view inflated from item_volume with tag
      // "layout/item_volume_0" maps to index 28, reaches the LAYOUT_ITEMVOLUME case, and yields a
      // VolumeItemBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREEMENT: {
          // The string literal is the receiver of equals, so a non-String tag simply fails the
          // comparison instead of failing the call.
          if("layout/activity_agreement_0".equals(tag)) {
            return new WelcomeBinding(view);
          }
          // A tag that is present but wrong, such as "layout/activity_agreement_1", throws with
          // the layout name and the received tag rather than returning null.
          throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_agreement is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEQUALIZERSAVER: {
          if("layout/activity_equalizer_saver_0".equals(tag)) {
            // Layout names and binding class names differ here and in the cases below; the switch
            // is the only place that ties each layout to its class.
            return new LottieDialogBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_equalizer_saver is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if("layout/activity_language_0".equals(tag)) {
            return new LanguageBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_language is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if("layout/activity_onboarding_0".equals(tag)) {
            return new GradientTitleBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_onboarding is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if("layout/activity_permission_0".equals(tag)) {
            return new PermissionBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_permission is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new SettingsBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTINGNEW: {
          if("layout/activity_setting_new_0".equals(tag)) {
            // activity_setting and activity_setting_new are separate layouts with separate binding
            // classes, SettingsBinding and MainSettingsBinding, so one must not be swapped for the
            // other.
            return new MainSettingsBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_setting_new is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCHECKPERMISSION: {
          if("layout/dialog_check_permission_0".equals(tag)) {
            return new PermissionsBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for dialog_check_permission is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCHECKPERMISSIONNOTIFI: {
          if("layout/dialog_check_permission_notifi_0".equals(tag)) {
            // Three permission dialogs share the dialog_check_permission prefix, yet each has its
            // own index, tag literal and binding class.
            return new NotificationPermissionBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for dialog_check_permission_notifi is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCHECKPERMISSIONRECORD: {
          if("layout/dialog_check_permission_record_0".equals(tag)) {
            return new AllowItemBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for dialog_check_permission_record is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGEXIT: {
          if("layout/dialog_exit_0".equals(tag)) {
            return new ContainBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for dialog_exit is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGRATINGAPP: {
          if("layout/dialog_rating_app_0".equals(tag)) {
            return new RateUsBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for dialog_rating_app is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGRATINGAPPNEW: {
          if("layout/dialog_rating_app_new_0".equals(tag)) {
            return new FeedbackDialogBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for dialog_rating_app_new is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSAVE: {
          if("layout/dialog_save_0".equals(tag)) {
            return new NewFolderDialogBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for dialog_save is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGWARNING: {
          if("layout/dialog_warning_0".equals(tag)) {
            return new DialogTipsBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for dialog_warning is invalid. Received: ", tag));
        }
        case  LAYOUT_EDGEFRAGMENT: {
          if("layout/edge_fragment_0".equals(tag)) {
            return new EdgeSettingsBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for edge_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_EQUALIZERFRAGMENT: {
          if("layout/equalizer_fragment_0".equals(tag)) {
            // The tag literal must match the key used for the same layout in InnerLayoutIdLookup,
            // or getLayoutId and this method will disagree about the layout.
            return new EqualizerScreenBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for equalizer_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOLOR: {
          if("layout/item_color_0".equals(tag)) {
            return new RemovableImageBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for item_color is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMEQUALIZER: {
          if("layout/item_equalizer_0".equals(tag)) {
            return new EqualizerTextBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for item_equalizer is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMEQUALIZEROPTION: {
          if("layout/item_equalizer_option_0".equals(tag)) {
            return new NameBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for item_equalizer_option is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMEQUALIZERVERTICAL: {
          if("layout/item_equalizer_vertical_0".equals(tag)) {
            return new VerticalEqualizerBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for item_equalizer_vertical is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMICONEDGE: {
          if("layout/item_icon_edge_0".equals(tag)) {
            return new BackgroundIconBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for item_icon_edge is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if("layout/item_language_0".equals(tag)) {
            // Follows the same pattern: index 25, expected tag "layout/item_language_0", and a
            // LanguageItemBinding built on success.
            return new LanguageItemBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for item_language is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLISTAPP: {
          if("layout/item_list_app_0".equals(tag)) {
            return new RootIconBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for item_list_app is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMONBOARDING: {
          if("layout/item_on_boarding_0".equals(tag)) {
            return new GuideSubTextBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for item_on_boarding is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVOLUME: {
          if("layout/item_volume_0".equals(tag)) {
            return new VolumeItemBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for item_volume is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTDIALOGAPPMUSIC: {
          if("layout/layout_dialog_app_music_0".equals(tag)) {
            return new AppListBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for layout_dialog_app_music is invalid. Received: ", tag));
        }
        case  LAYOUT_POPUPMENUEQUALIZER: {
          if("layout/popup_menu_equalizer_0".equals(tag)) {
            return new RecyclerBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for popup_menu_equalizer is invalid. Received: ", tag));
        }
        case  LAYOUT_VOLUMEFRAGMENT: {
          if("layout/volume_fragment_0".equals(tag)) {
            // This is the last index, 31; any layout added later needs a new case after this one.
            return new VisualizerBinding(view);
          }
          throw new IllegalArgumentException(MessageUtil.concat("The tag for volume_fragment is invalid. Received: ", tag));
        }
      }
    }
    // Reached for ids missing from INTERNAL_LAYOUT_ID_LOOKUP; a known index always either returns
    // inside its case or throws.
    return null;
  }

  /**
   * Returns a new one-element list on each call, holding the base adapters mapper, so the data
   * binding runtime can also consult that library's layouts.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the dependency class has the same simple name as
    // this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Overload for a layout whose root is made of several views. It reads the tag of the first view
   * only and applies the same checks as the single-view method, including the throw for a missing
   * tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the array is read, so views[0] is never read on an empty
    // array.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding, so every call that does not throw ends with null, whatever
    // the layout.
    return null;
  }

  /**
   * Gives the layout id for a root tag such as "layout/activity_main_0", or 0 for a tag that is
   * not one of ours.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here makes Java initialize that nested class, filling its map
    // on the first call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a tag missing from the map yields 0 and no
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR id. The layouts declare no variables, so only id 0, "_all", is known.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 gives null rather
    // than a name.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the BR id names in a nested class, whose static block runs on first use, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry; initial capacity 1 matches this single name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag strings; it is filled on the first
   * call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 31 equals the number of layouts, one key each.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Every key ends in "_0" and repeats a tag literal from getDataBinder; for example
      // "layout/activity_main_0" maps to R.layout.activity_main, which INTERNAL_LAYOUT_ID_LOOKUP
      // turns into index 4.
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_equalizer_saver_0", R.layout.activity_equalizer_saver);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_new_0", R.layout.activity_setting_new);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_check_permission_0", R.layout.dialog_check_permission);
      sKeys.put("layout/dialog_check_permission_notifi_0", R.layout.dialog_check_permission_notifi);
      sKeys.put("layout/dialog_check_permission_record_0", R.layout.dialog_check_permission_record);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_rating_app_0", R.layout.dialog_rating_app);
      sKeys.put("layout/dialog_rating_app_new_0", R.layout.dialog_rating_app_new);
      sKeys.put("layout/dialog_save_0", R.layout.dialog_save);
      sKeys.put("layout/dialog_warning_0", R.layout.dialog_warning);
      sKeys.put("layout/edge_fragment_0", R.layout.edge_fragment);
      sKeys.put("layout/equalizer_fragment_0", R.layout.equalizer_fragment);
      sKeys.put("layout/item_color_0", R.layout.item_color);
      sKeys.put("layout/item_equalizer_0", R.layout.item_equalizer);
      sKeys.put("layout/item_equalizer_option_0", R.layout.item_equalizer_option);
      sKeys.put("layout/item_equalizer_vertical_0", R.layout.item_equalizer_vertical);
      sKeys.put("layout/item_icon_edge_0", R.layout.item_icon_edge);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_list_app_0", R.layout.item_list_app);
      sKeys.put("layout/item_on_boarding_0", R.layout.item_on_boarding);
      sKeys.put("layout/item_volume_0", R.layout.item_volume);
      sKeys.put("layout/layout_dialog_app_music_0", R.layout.layout_dialog_app_music);
      sKeys.put("layout/popup_menu_equalizer_0", R.layout.popup_menu_equalizer);
      // This is the last of 31 entries, which matches the count of index constants.
      sKeys.put("layout/volume_fragment_0", R.layout.volume_fragment);
    }
  }
}
