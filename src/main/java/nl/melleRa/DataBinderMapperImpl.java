/*
 * Turns a layout resource id plus an inflated, tagged root view into the matching data-binding
 * object, and supplies a list of seven further mappers. A static SparseIntArray, filled once when
 * the class loads, converts each LayoutIds value into a dense index from 1 to 43. Method b uses
 * that index to pick a switch case, then compares the view's tag string to choose the exact
 * binding class, so landscape and default variants of one layout can resolve to different classes.
 * Method c repeats the lookup and tag presence check for an array of views but builds no binding.
 */
package nl.melleRa;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCameraPickerBinding;
import unnamed.ActivityCameraPickerLandBinding;
import unnamed.ActivityDownloadAttachmentBinding;
import unnamed.ActivityHospitalSwitchBinding;
import unnamed.ActivityImageBinding;
import unnamed.ActivityMediaBinding;
import unnamed.ActivityPdfBinding;
import unnamed.ActivityPinBinding;
import unnamed.ActivityResetPincodeBinding;
import unnamed.FragmentAppActivationAcceptTermsBinding;
import unnamed.FragmentAppActivationConfirmHospitalBinding;
import unnamed.FragmentAppActivationConfirmMailBinding;
import unnamed.FragmentAppActivationConfirmPhoneBinding;
import unnamed.FragmentAppActivationDeadlockBinding;
import unnamed.FragmentAppActivationFinishedActivationBinding;
import unnamed.FragmentAppActivationLoadingBinding;
import unnamed.FragmentAppActivationMailBinding;
import unnamed.FragmentAppActivationPasswordBinding;
import unnamed.FragmentAppActivationPhoneBinding;
import unnamed.FragmentAppActivationPincodeBinding;
import unnamed.FragmentAppActivationProfileBinding;
import unnamed.FragmentAppActivationReportProblemBinding;
import unnamed.FragmentAppActivationSelectHospitalBinding;
import unnamed.FragmentAppActivationUnknownBinding;
import unnamed.FragmentConfirmPhoneBinding;
import unnamed.FragmentEditEmailBinding;
import unnamed.FragmentEditPhoneBinding;
import unnamed.FragmentHospitalBinding;
import unnamed.FragmentLayoutBinding;
import unnamed.FragmentMyGeneralPractitionerBinding;
import unnamed.FragmentServiceAndContactBinding;
import unnamed.FragmentTermsAndConditionBinding;
import unnamed.LayoutIds;
import unnamed.ListItemEditProfileBinding;
import unnamed.ListItemEditProfilePictureBinding;
import unnamed.ListItemEditProfileUpdateBinding;
import unnamed.ListItemHospitalSelectionBinding;
import unnamed.ListItemIconTitleBinding;
import unnamed.ListItemLinkBinding;
import unnamed.ListItemLogoVersionBinding2;
import unnamed.ListItemLogoutBinding2;
import unnamed.ListItemProfileBinding2;
import unnamed.ListItemSwitchHospitalBinding;
import unnamed.StateViewBinding;
import unnamed.ViewLayoutBinding;
import unnamed.ViewStateBinding;
import unnamed.i41;
import unnamed.j41;

/**
 * Overrides three methods of i41: a returns the mapper list, b resolves a single root view, and c
 * handles an array of root views.
 */
public class DataBinderMapperImpl extends i41 {
  // Maps layout resource ids to the local index used in the switch below
  private static final SparseIntArray layoutIds = new SparseIntArray(43);

  static {
    // Indices start at 1 because SparseIntArray.get yields 0 for an absent key, and b and c treat
    // 0 as "not a layout handled here". If two LayoutIds fields held the same value, the later put
    // would overwrite the earlier one, leaving the earlier index's case unreachable.
    layoutIds.put(LayoutIds.a, 1);
    layoutIds.put(LayoutIds.b, 2);
    layoutIds.put(LayoutIds.c, 3);
    layoutIds.put(LayoutIds.d, 4);
    layoutIds.put(LayoutIds.e, 5);
    // The sequence goes from LayoutIds.e straight to LayoutIds.h, so LayoutIds.f and LayoutIds.g
    // are not entered; any id not put here reads back as 0, and b returns null for it.
    layoutIds.put(LayoutIds.h, 6);
    layoutIds.put(LayoutIds.i, 7);
    layoutIds.put(LayoutIds.j, 8);
    layoutIds.put(LayoutIds.k, 9);
    layoutIds.put(LayoutIds.l, 10);
    layoutIds.put(LayoutIds.m, 11);
    layoutIds.put(LayoutIds.n, 12);
    layoutIds.put(LayoutIds.o, 13);
    layoutIds.put(LayoutIds.p, 14);
    layoutIds.put(LayoutIds.q, 15);
    layoutIds.put(LayoutIds.r, 16);
    layoutIds.put(LayoutIds.s, 17);
    layoutIds.put(LayoutIds.t, 18);
    layoutIds.put(LayoutIds.u, 19);
    layoutIds.put(LayoutIds.v, 20);
    layoutIds.put(LayoutIds.w, 21);
    layoutIds.put(LayoutIds.x, 22);
    layoutIds.put(LayoutIds.y, 23);
    layoutIds.put(LayoutIds.z, 24);
    layoutIds.put(LayoutIds.A, 25);
    layoutIds.put(LayoutIds.B, 26);
    layoutIds.put(LayoutIds.C, 27);
    layoutIds.put(LayoutIds.D, 28);
    layoutIds.put(LayoutIds.E, 29);
    layoutIds.put(LayoutIds.F, 30);
    layoutIds.put(LayoutIds.G, 31);
    layoutIds.put(LayoutIds.H, 32);
    layoutIds.put(LayoutIds.I, 33);
    layoutIds.put(LayoutIds.J, 34);
    layoutIds.put(LayoutIds.K, 35);
    layoutIds.put(LayoutIds.L, 36);
    layoutIds.put(LayoutIds.M, 37);
    layoutIds.put(LayoutIds.N, 38);
    layoutIds.put(LayoutIds.O, 39);
    layoutIds.put(LayoutIds.P, 40);
    layoutIds.put(LayoutIds.Q, 41);
    layoutIds.put(LayoutIds.R, 42);
    // Index 43 is the last entry and equals the initial capacity given to the SparseIntArray, so
    // all 43 puts fit without the array growing.
    layoutIds.put(LayoutIds.S, 43);
  }

  /**
   * Builds a new ArrayList on each call, sized for exactly seven entries: the data binding
   * library's base-adapters mapper first, then the core, authentication, content, conversations,
   * video and ui mappers in that fixed order. Every call creates fresh mapper instances, so two
   * calls never return the same objects.
   */
  @Override
  public List a() {
    ArrayList result = new ArrayList(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.melleRa.core.DataBinderMapperImpl());
    result.add(new nl.melleRa.features.authentication.DataBinderMapperImpl());
    result.add(new nl.melleRa.features.content.DataBinderMapperImpl());
    result.add(new nl.melleRa.features.conversations.DataBinderMapperImpl());
    result.add(new nl.melleRa.features.video.DataBinderMapperImpl());
    result.add(new nl.melleRa.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Has three outcomes: null when layoutId is not in the table, a RuntimeException when the view
   * has no tag, and an IllegalArgumentException when the tag matches none of the strings listed
   * for that index. Otherwise it constructs the binding from component and view and returns it.
   */
  @Override
  public ViewDataBinding b(j41 component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so any layout id outside the
    // table comes back as 0 here. For example, LayoutIds.h maps to 6, and case 6 checks the tag
    // "layout/activity_media_0".
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is read only after the id is known to be in the table, so an untagged view whose
    // layout id is absent still yields null rather than an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag that is not a String compares false
      // and falls through to that case's throw instead of raising a ClassCastException.
      switch(localizedLayoutId) {
        // The class built for a tag is fixed per case and need not share the layout's name; here
        // the activity_app_activation tag yields FragmentLayoutBinding.
        case  1: {
          if ("layout/activity_app_activation_0".equals(tag)) {
            return new FragmentLayoutBinding(component, view);
          }
          // The message names the expected layout and echoes the received tag, so a view inflated
          // from a different layout, or tagged with another variant suffix, is identifiable from
          // the exception alone.
          throw new IllegalArgumentException("The tag for activity_app_activation is invalid. Received: " + tag);
        }
        // Two tags share index 2, and the layout-land string is tested first:
        // "layout-land/activity_camera_picker_0" returns ActivityCameraPickerLandBinding,
        // "layout/activity_camera_picker_0" returns ActivityCameraPickerBinding, and any other tag
        // throws.
        case  2: {
          if ("layout-land/activity_camera_picker_0".equals(tag)) {
            return new ActivityCameraPickerLandBinding(component, view);
          }
          if ("layout/activity_camera_picker_0".equals(tag)) {
            return new ActivityCameraPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_picker is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_download_attachment_0".equals(tag)) {
            return new ActivityDownloadAttachmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_attachment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_hospital_switch_0".equals(tag)) {
            return new ActivityHospitalSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hospital_switch is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_media_0".equals(tag)) {
            return new ActivityMediaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        // As with index 2, one layout id covers two tags here: the landscape tag builds
        // ViewLayoutBinding and the default tag builds ActivityPinBinding, so callers holding the
        // result must not assume a single class for activity_pin.
        case  8: {
          if ("layout-land/activity_pin_0".equals(tag)) {
            return new ViewLayoutBinding(component, view);
          }
          if ("layout/activity_pin_0".equals(tag)) {
            return new ActivityPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_reset_pincode_0".equals(tag)) {
            return new ActivityResetPincodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pincode is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_app_activation_accept_terms_0".equals(tag)) {
            return new FragmentAppActivationAcceptTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_accept_terms is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_app_activation_confirm_hospital_0".equals(tag)) {
            return new FragmentAppActivationConfirmHospitalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_confirm_hospital is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_app_activation_confirm_mail_0".equals(tag)) {
            return new FragmentAppActivationConfirmMailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_confirm_mail is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_app_activation_confirm_phone_0".equals(tag)) {
            return new FragmentAppActivationConfirmPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_confirm_phone is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_app_activation_deadlock_0".equals(tag)) {
            return new FragmentAppActivationDeadlockBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_deadlock is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_app_activation_finished_activation_0".equals(tag)) {
            return new FragmentAppActivationFinishedActivationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_finished_activation is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_app_activation_loading_0".equals(tag)) {
            return new FragmentAppActivationLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_loading is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_app_activation_mail_0".equals(tag)) {
            return new FragmentAppActivationMailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_mail is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_app_activation_password_0".equals(tag)) {
            return new FragmentAppActivationPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_password is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_app_activation_phone_0".equals(tag)) {
            return new FragmentAppActivationPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_phone is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_app_activation_pincode_0".equals(tag)) {
            return new FragmentAppActivationPincodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_pincode is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_app_activation_profile_0".equals(tag)) {
            return new FragmentAppActivationProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_profile is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_app_activation_report_problem_0".equals(tag)) {
            return new FragmentAppActivationReportProblemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_report_problem is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_app_activation_select_hospital_0".equals(tag)) {
            return new FragmentAppActivationSelectHospitalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_select_hospital is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_app_activation_unknown_0".equals(tag)) {
            return new FragmentAppActivationUnknownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_activation_unknown is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_confirm_phone_0".equals(tag)) {
            return new FragmentConfirmPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_phone is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_edit_email_0".equals(tag)) {
            return new FragmentEditEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_email is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_edit_phone_0".equals(tag)) {
            return new FragmentEditPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_phone is invalid. Received: " + tag);
        }
        // The fragment_edit_profile tag produces ViewStateBinding, another case where the returned
        // class name differs from the layout name.
        case  28: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new ViewStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_hospital_0".equals(tag)) {
            return new FragmentHospitalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hospital is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_my_general_practitioner_0".equals(tag)) {
            return new FragmentMyGeneralPractitionerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_general_practitioner is invalid. Received: " + tag);
        }
        // Likewise the fragment_profile tag produces StateViewBinding; index 28 and index 31 build
        // different classes despite the similar names.
        case  31: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new StateViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_service_and_contact_0".equals(tag)) {
            return new FragmentServiceAndContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_and_contact is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_terms_and_condition_0".equals(tag)) {
            return new FragmentTermsAndConditionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_condition is invalid. Received: " + tag);
        }
        // Indices 34 to 43 cover the list_item layouts; each accepts exactly one tag, so no
        // landscape variant exists for any of them here.
        case  34: {
          if ("layout/list_item_edit_profile_0".equals(tag)) {
            return new ListItemEditProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_edit_profile is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/list_item_edit_profile_picture_0".equals(tag)) {
            return new ListItemEditProfilePictureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_edit_profile_picture is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/list_item_edit_profile_update_0".equals(tag)) {
            return new ListItemEditProfileUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_edit_profile_update is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/list_item_hospital_selection_0".equals(tag)) {
            return new ListItemHospitalSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_hospital_selection is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/list_item_icon_title_0".equals(tag)) {
            return new ListItemIconTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_icon_title is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/list_item_link_0".equals(tag)) {
            return new ListItemLinkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_link is invalid. Received: " + tag);
        }
        // Indices 40 to 42 construct classes whose imported names end in 2; the tag strings
        // themselves carry no such suffix.
        case  40: {
          if ("layout/list_item_logo_version_0".equals(tag)) {
            return new ListItemLogoVersionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_logo_version is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/list_item_logout_0".equals(tag)) {
            return new ListItemLogoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_logout is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/list_item_profile_0".equals(tag)) {
            return new ListItemProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_profile is invalid. Received: " + tag);
        }
        // Index 43 is the highest value put in the table, so no case beyond it is ever selected.
        case  43: {
          if ("layout/list_item_switch_hospital_0".equals(tag)) {
            return new ListItemSwitchHospitalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_switch_hospital is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table returned 0: every case from 1 to 43 exists and either returns or
    // throws, so no id present in the table falls through to this line.
    return null;
  }

  /**
   * Works on an array of root views instead of one view, using the same table lookup as b before
   * touching any view.
   */
  @Override
  public ViewDataBinding c(j41 component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so no exception is raised
    // for it even when layoutId is in the table.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; views after index 0 are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method returns null for both known and
    // unknown layout ids.
    return null;
  }
}
