/*
 * Maps a layout resource, or the string tag stored on a layout's root view, to the binding class
 * for that layout, for the AndroidX data binding framework. getLayoutId turns a tag such as
 * "layout/deposit_menu_0" into its R.layout id. getDataBinder then turns that id into a small
 * internal index, checks the view's tag against the one expected string, and constructs the
 * matching BindingImpl. Two static tables carry the data: INTERNAL_LAYOUT_ID_LOOKUP (resource id
 * to index) and InnerLayoutIdLookup.sKeys (tag to resource id). collectDependencies adds the base
 * adapters mapper so the framework also consults it, and convertBrIdToString names the bindable
 * property ids.
 */
package com.dalmenia.betdroid_lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.databinding.ActivityContestBindingImpl;
import com.dalmenia.betdroid_lib.databinding.ActivityLocationSettingsBindingImpl;
import com.dalmenia.betdroid_lib.databinding.ActivityNevadaPaymentBindingImpl;
import com.dalmenia.betdroid_lib.databinding.ActivityNewPwdEmailExpireBindingImpl;
import com.dalmenia.betdroid_lib.databinding.ChangePasswordActivityBindingImpl;
import com.dalmenia.betdroid_lib.databinding.DepositMenuBindingImpl;
import com.dalmenia.betdroid_lib.databinding.FragmentAddBankAccountBindingImpl;
import com.dalmenia.betdroid_lib.databinding.FragmentDepositBindingImpl;
import com.dalmenia.betdroid_lib.databinding.FragmentVipDepositWithdrawalBindingImpl;
import com.dalmenia.betdroid_lib.databinding.FragmentWithdrawalBindingImpl;
import com.dalmenia.betdroid_lib.databinding.ImageHintDialogBindingImpl;
import com.dalmenia.betdroid_lib.databinding.LogginSuggestionFrameBindingImpl;
import com.dalmenia.betdroid_lib.databinding.LoginSuggestionDialogBindingImpl;
import com.dalmenia.betdroid_lib.databinding.NativeLoginNevadaBindingImpl;
import com.dalmenia.betdroid_lib.databinding.NevedaKycPendingFragmentBindingImpl;
import com.dalmenia.betdroid_lib.databinding.NewPwdEmailExpiryBindingImpl;
import com.dalmenia.betdroid_lib.databinding.PaymentOpionsFragmentBindingImpl;
import com.dalmenia.betdroid_lib.databinding.PaymentViewLayoutBindingImpl;
import com.dalmenia.betdroid_lib.databinding.SightlineDepositFragmentBindingImpl;
import com.dalmenia.betdroid_lib.databinding.SightlineEnrollmentFragmentBindingImpl;
import com.dalmenia.betdroid_lib.databinding.SightlineProblemViewBindingImpl;
import com.dalmenia.betdroid_lib.databinding.SightlineWithdrawalFragmentBindingImpl;
import com.dalmenia.betdroid_lib.databinding.StatusInfoLayoutBindingImpl;
import com.dalmenia.betdroid_lib.databinding.VipEnrollBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Supports 24 layouts. Adding a layout needs an index constant, an INTERNAL_LAYOUT_ID_LOOKUP
 * entry, a switch case and an InnerLayoutIdLookup entry, all kept in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices start at 1 on purpose: SparseIntArray.get returns 0 for a missing key, so 0
   * can never be mistaken for a supported layout.
   */
  private static final int LAYOUT_ACTIVITYCONTEST = 1;

  private static final int LAYOUT_ACTIVITYLOCATIONSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYNEVADAPAYMENT = 3;

  private static final int LAYOUT_ACTIVITYNEWPWDEMAILEXPIRE = 4;

  private static final int LAYOUT_CHANGEPASSWORDACTIVITY = 5;

  private static final int LAYOUT_DEPOSITMENU = 6;

  private static final int LAYOUT_FRAGMENTADDBANKACCOUNT = 7;

  private static final int LAYOUT_FRAGMENTDEPOSIT = 8;

  private static final int LAYOUT_FRAGMENTVIPDEPOSITWITHDRAWAL = 9;

  private static final int LAYOUT_FRAGMENTWITHDRAWAL = 10;

  private static final int LAYOUT_IMAGEHINTDIALOG = 11;

  private static final int LAYOUT_LOGGINSUGGESTIONFRAME = 12;

  private static final int LAYOUT_LOGINSUGGESTIONDIALOG = 13;

  private static final int LAYOUT_NATIVELOGINNEVADA = 14;

  private static final int LAYOUT_NEVEDAKYCPENDINGFRAGMENT = 15;

  private static final int LAYOUT_NEWPWDEMAILEXPIRY = 16;

  private static final int LAYOUT_PAYMENTOPIONSFRAGMENT = 17;

  private static final int LAYOUT_PAYMENTVIEWLAYOUT = 18;

  private static final int LAYOUT_SIGHTLINEDEPOSITFRAGMENT = 19;

  private static final int LAYOUT_SIGHTLINEENROLLMENTFRAGMENT = 20;

  private static final int LAYOUT_SIGHTLINEPROBLEMVIEW = 21;

  private static final int LAYOUT_SIGHTLINEWITHDRAWALFRAGMENT = 22;

  private static final int LAYOUT_STATUSINFOLAYOUT = 23;

  private static final int LAYOUT_VIPENROLL = 24;

  /**
   * Sized at 24 to hold exactly one entry per supported layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Runs once when the class is loaded, before any getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contest, LAYOUT_ACTIVITYCONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_settings, LAYOUT_ACTIVITYLOCATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nevada_payment, LAYOUT_ACTIVITYNEVADAPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_pwd_email_expire, LAYOUT_ACTIVITYNEWPWDEMAILEXPIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_activity, LAYOUT_CHANGEPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deposit_menu, LAYOUT_DEPOSITMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_bank_account, LAYOUT_FRAGMENTADDBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit, LAYOUT_FRAGMENTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_deposit_withdrawal, LAYOUT_FRAGMENTVIPDEPOSITWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal, LAYOUT_FRAGMENTWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_hint_dialog, LAYOUT_IMAGEHINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loggin_suggestion_frame, LAYOUT_LOGGINSUGGESTIONFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_suggestion_dialog, LAYOUT_LOGINSUGGESTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_login_nevada, LAYOUT_NATIVELOGINNEVADA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neveda_kyc_pending_fragment, LAYOUT_NEVEDAKYCPENDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pwd_email_expiry, LAYOUT_NEWPWDEMAILEXPIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_opions_fragment, LAYOUT_PAYMENTOPIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_view_layout, LAYOUT_PAYMENTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sightline_deposit_fragment, LAYOUT_SIGHTLINEDEPOSITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sightline_enrollment_fragment, LAYOUT_SIGHTLINEENROLLMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sightline_problem_view, LAYOUT_SIGHTLINEPROBLEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sightline_withdrawal_fragment, LAYOUT_SIGHTLINEWITHDRAWALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_info_layout, LAYOUT_STATUSINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_enroll, LAYOUT_VIPENROLL);
  }

  /**
   * Builds a new one-element list on each call. Listing the base adapters mapper lets the
   * framework resolve layouts and property ids that this module does not declare.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when the layout is not one of the 24 here, so the framework can try other
   * mappers. For a known layout it throws unless the root view carries exactly the expected tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown resource id maps to 0, which fails the check below and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only read after the layout is known to be supported; a view from another module's layout
      // never reaches the tag checks.
      final Object tag = view.getTag();
      if(tag == null) {
        // A supported layout whose root has no tag cannot be bound at all, so this throws rather
        // than returning null, which would send the framework on to another mapper.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by exact string equality. For example,
      // R.layout.activity_contest maps to 1, and only the tag "layout/activity_contest_0" yields
      // an ActivityContestBindingImpl. A tag ending in "_1", or any other text, throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTEST: {
          // The "_0" suffix is part of the required tag; this mapper accepts no other variant for
          // this layout.
          if ("layout/activity_contest_0".equals(tag)) {
            return new ActivityContestBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, so a mismatch shows which layout string the
          // view actually carried.
          throw new IllegalArgumentException("The tag for activity_contest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONSETTINGS: {
          if ("layout/activity_location_settings_0".equals(tag)) {
            return new ActivityLocationSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEVADAPAYMENT: {
          if ("layout/activity_nevada_payment_0".equals(tag)) {
            return new ActivityNevadaPaymentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nevada_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPWDEMAILEXPIRE: {
          if ("layout/activity_new_pwd_email_expire_0".equals(tag)) {
            return new ActivityNewPwdEmailExpireBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_pwd_email_expire is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORDACTIVITY: {
          if ("layout/change_password_activity_0".equals(tag)) {
            return new ChangePasswordActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for change_password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DEPOSITMENU: {
          if ("layout/deposit_menu_0".equals(tag)) {
            return new DepositMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for deposit_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBANKACCOUNT: {
          if ("layout/fragment_add_bank_account_0".equals(tag)) {
            return new FragmentAddBankAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSIT: {
          if ("layout/fragment_deposit_0".equals(tag)) {
            return new FragmentDepositBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPDEPOSITWITHDRAWAL: {
          if ("layout/fragment_vip_deposit_withdrawal_0".equals(tag)) {
            return new FragmentVipDepositWithdrawalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_deposit_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWAL: {
          if ("layout/fragment_withdrawal_0".equals(tag)) {
            return new FragmentWithdrawalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEHINTDIALOG: {
          if ("layout/image_hint_dialog_0".equals(tag)) {
            return new ImageHintDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_hint_dialog is invalid. Received: " + tag);
        }
        // This case and the next one are separate layouts with different tags
        // ("loggin_suggestion_frame" against "login_suggestion_dialog"); each accepts only its
        // own.
        case  LAYOUT_LOGGINSUGGESTIONFRAME: {
          if ("layout/loggin_suggestion_frame_0".equals(tag)) {
            return new LogginSuggestionFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loggin_suggestion_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSUGGESTIONDIALOG: {
          if ("layout/login_suggestion_dialog_0".equals(tag)) {
            return new LoginSuggestionDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_suggestion_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVELOGINNEVADA: {
          if ("layout/native_login_nevada_0".equals(tag)) {
            return new NativeLoginNevadaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for native_login_nevada is invalid. Received: " + tag);
        }
        // The tag string must match the resource name letter for letter, including its spelling,
        // or this case throws.
        case  LAYOUT_NEVEDAKYCPENDINGFRAGMENT: {
          if ("layout/neveda_kyc_pending_fragment_0".equals(tag)) {
            return new NevedaKycPendingFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for neveda_kyc_pending_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPWDEMAILEXPIRY: {
          if ("layout/new_pwd_email_expiry_0".equals(tag)) {
            return new NewPwdEmailExpiryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_pwd_email_expiry is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTOPIONSFRAGMENT: {
          if ("layout/payment_opions_fragment_0".equals(tag)) {
            return new PaymentOpionsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_opions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTVIEWLAYOUT: {
          if ("layout/payment_view_layout_0".equals(tag)) {
            return new PaymentViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGHTLINEDEPOSITFRAGMENT: {
          if ("layout/sightline_deposit_fragment_0".equals(tag)) {
            return new SightlineDepositFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sightline_deposit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGHTLINEENROLLMENTFRAGMENT: {
          if ("layout/sightline_enrollment_fragment_0".equals(tag)) {
            return new SightlineEnrollmentFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sightline_enrollment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGHTLINEPROBLEMVIEW: {
          if ("layout/sightline_problem_view_0".equals(tag)) {
            return new SightlineProblemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sightline_problem_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGHTLINEWITHDRAWALFRAGMENT: {
          if ("layout/sightline_withdrawal_fragment_0".equals(tag)) {
            return new SightlineWithdrawalFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sightline_withdrawal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSINFOLAYOUT: {
          if ("layout/status_info_layout_0".equals(tag)) {
            return new StatusInfoLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for status_info_layout is invalid. Received: " + tag);
        }
        // Last case; any index outside 1..24 would skip the switch and reach the null return
        // below, though the lookup table yields only those values.
        case  LAYOUT_VIPENROLL: {
          if ("layout/vip_enroll_0".equals(tag)) {
            return new VipEnrollBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vip_enroll is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts this mapper does not know.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout resource id, using
   * InnerLayoutIdLookup.sKeys.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the "no layout" value, rather than being passed to the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag; unboxing that into int would throw a
    // NullPointerException, hence the explicit null check below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0, the same value used for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout whose inflation produced several root views. For every input it ends by
   * returning null, so no binding is built through this path for any of the 24 layouts here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup or index access.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-index lookup as the single-view overload; only known layouts go on to the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Still throws for a known layout with an untagged first view, as the single-view overload
        // does.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both arrive here.
    return null;
  }

  /**
   * Looks up the name of a bindable property id. For example, 2 gives "isVisible", and an id not
   * in the table, such as 4, gives null from SparseArray.get.
   */
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Table from the framework's integer property ids to their names, filled once when the nested
   * class loads.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 4 matches the four entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is bound to the name "_all"; ids 1 to 3 name the three properties listed after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "depositInfo");
      sKeys.put(2, "isVisible");
      sKeys.put(3, "stringResources");
    }

    /**
     * The private constructor keeps the class from being instantiated; only the static table is
     * used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag-to-resource table read by getLayoutId. Its keys are exactly the tag strings that
   * getDataBinder compares against, so the two must change together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The 24 entries match INTERNAL_LAYOUT_ID_LOOKUP one for one, keyed by tag here instead of
     * resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key has the form "layout/" plus the resource name plus "_0", and maps to the R.layout
      // id of that same name.
      sKeys.put("layout/activity_contest_0", R.layout.activity_contest);
      sKeys.put("layout/activity_location_settings_0", R.layout.activity_location_settings);
      sKeys.put("layout/activity_nevada_payment_0", R.layout.activity_nevada_payment);
      sKeys.put("layout/activity_new_pwd_email_expire_0", R.layout.activity_new_pwd_email_expire);
      sKeys.put("layout/change_password_activity_0", R.layout.change_password_activity);
      sKeys.put("layout/deposit_menu_0", R.layout.deposit_menu);
      sKeys.put("layout/fragment_add_bank_account_0", R.layout.fragment_add_bank_account);
      sKeys.put("layout/fragment_deposit_0", R.layout.fragment_deposit);
      sKeys.put("layout/fragment_vip_deposit_withdrawal_0", R.layout.fragment_vip_deposit_withdrawal);
      sKeys.put("layout/fragment_withdrawal_0", R.layout.fragment_withdrawal);
      sKeys.put("layout/image_hint_dialog_0", R.layout.image_hint_dialog);
      sKeys.put("layout/loggin_suggestion_frame_0", R.layout.loggin_suggestion_frame);
      sKeys.put("layout/login_suggestion_dialog_0", R.layout.login_suggestion_dialog);
      sKeys.put("layout/native_login_nevada_0", R.layout.native_login_nevada);
      sKeys.put("layout/neveda_kyc_pending_fragment_0", R.layout.neveda_kyc_pending_fragment);
      sKeys.put("layout/new_pwd_email_expiry_0", R.layout.new_pwd_email_expiry);
      sKeys.put("layout/payment_opions_fragment_0", R.layout.payment_opions_fragment);
      sKeys.put("layout/payment_view_layout_0", R.layout.payment_view_layout);
      sKeys.put("layout/sightline_deposit_fragment_0", R.layout.sightline_deposit_fragment);
      sKeys.put("layout/sightline_enrollment_fragment_0", R.layout.sightline_enrollment_fragment);
      sKeys.put("layout/sightline_problem_view_0", R.layout.sightline_problem_view);
      sKeys.put("layout/sightline_withdrawal_fragment_0", R.layout.sightline_withdrawal_fragment);
      sKeys.put("layout/status_info_layout_0", R.layout.status_info_layout);
      sKeys.put("layout/vip_enroll_0", R.layout.vip_enroll);
    }

    /**
     * The class holds only static data, so instances are disallowed.
     */
    private InnerLayoutIdLookup() {}
  }
}
