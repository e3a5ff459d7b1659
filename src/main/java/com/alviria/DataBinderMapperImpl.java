package com.alviria;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alviria.databinding.ActivityMainBindingImpl;
import com.alviria.databinding.FragmentAcceptDisputeBindingImpl;
import com.alviria.databinding.FragmentAccountBindingImpl;
import com.alviria.databinding.FragmentActivitiesBindingImpl;
import com.alviria.databinding.FragmentAddToCartBindingImpl;
import com.alviria.databinding.FragmentAppIntroductionBindingImpl;
import com.alviria.databinding.FragmentBankDetailBindingImpl;
import com.alviria.databinding.FragmentBasicDetailAddressBindingImpl;
import com.alviria.databinding.FragmentBasicDetailBindingImpl;
import com.alviria.databinding.FragmentBusinessDetailBindingImpl;
import com.alviria.databinding.FragmentCardPaymentBindingImpl;
import com.alviria.databinding.FragmentCardPaymentMediumScreenBindingImpl;
import com.alviria.databinding.FragmentCardReaderConnectPurchaseBindingImpl;
import com.alviria.databinding.FragmentCardReaderPaymentBindingImpl;
import com.alviria.databinding.FragmentChangeAddressBindingImpl;
import com.alviria.databinding.FragmentChangeEmailAddressBindingImpl;
import com.alviria.databinding.FragmentChangeNumberBindingImpl;
import com.alviria.databinding.FragmentCheckOutCardBindingImpl;
import com.alviria.databinding.FragmentCommonWebViewBindingImpl;
import com.alviria.databinding.FragmentConnectStripeAccountBindingImpl;
import com.alviria.databinding.FragmentCounterDisputeStep1BindingImpl;
import com.alviria.databinding.FragmentCounterDisputeStep2BindingImpl;
import com.alviria.databinding.FragmentCounterDisputeSuccessBindingImpl;
import com.alviria.databinding.FragmentCurrentPasswordBindingImpl;
import com.alviria.databinding.FragmentDeliveryAddressBasicDetailBindingImpl;
import com.alviria.databinding.FragmentDisputeBindingImpl;
import com.alviria.databinding.FragmentDisputeDetailBindingImpl;
import com.alviria.databinding.FragmentEarningBindingImpl;
import com.alviria.databinding.FragmentEditProfileBindingImpl;
import com.alviria.databinding.FragmentFaceLockBindingImpl;
import com.alviria.databinding.FragmentFingerPrintBindingImpl;
import com.alviria.databinding.FragmentFingerPrintSuccessBindingImpl;
import com.alviria.databinding.FragmentForgetPasswordBindingImpl;
import com.alviria.databinding.FragmentHardwareBindingImpl;
import com.alviria.databinding.FragmentHomeBindingImpl;
import com.alviria.databinding.FragmentIdentificationBindingImpl;
import com.alviria.databinding.FragmentLoginBindingImpl;
import com.alviria.databinding.FragmentMenuBindingImpl;
import com.alviria.databinding.FragmentMerchantActivationBindingImpl;
import com.alviria.databinding.FragmentMotoPaymentBindingImpl;
import com.alviria.databinding.FragmentNewPasswordBindingImpl;
import com.alviria.databinding.FragmentNotificationSettingBindingImpl;
import com.alviria.databinding.FragmentOtpVerificationBindingImpl;
import com.alviria.databinding.FragmentPaymentBindingImpl;
import com.alviria.databinding.FragmentPaymentDetailBindingImpl;
import com.alviria.databinding.FragmentPaymentSettingsBindingImpl;
import com.alviria.databinding.FragmentPaymentSuccessBindingImpl;
import com.alviria.databinding.FragmentPinBindingImpl;
import com.alviria.databinding.FragmentProductListBindingImpl;
import com.alviria.databinding.FragmentProofOfIdBindingImpl;
import com.alviria.databinding.FragmentQRCodeBindingImpl;
import com.alviria.databinding.FragmentReportBindingImpl;
import com.alviria.databinding.FragmentSelectBusinessBindingImpl;
import com.alviria.databinding.FragmentSettingBindingImpl;
import com.alviria.databinding.FragmentSignUpSuccessBindingImpl;
import com.alviria.databinding.FragmentSplashBindingImpl;
import com.alviria.databinding.FragmentStatementsListBindingImpl;
import com.alviria.databinding.FragmentSuccessPageCommonBindingImpl;
import com.alviria.databinding.FragmentSupportBindingImpl;
import com.alviria.databinding.FragmentUsersRoleBindingImpl;
import com.alviria.databinding.FragmentVerifyEmailAddressOtpBindingImpl;
import com.alviria.databinding.FragmentVerifyOtpBindingImpl;
import com.alviria.databinding.FragmentViewReportBindingImpl;
import com.alviria.databinding.FragmentViewTransactionBindingImpl;
import com.alviria.databinding.FragmentWithdrawAmountSelectionBindingImpl;
import com.alviria.databinding.FragmentWithdrawConfirmBindingImpl;
import com.alviria.databinding.FragmentWithdrawConfirmedSuccessBindingImpl;
import com.alviria.databinding.LayoutServiceChargeTipBindingImpl;
import com.alviria.databinding.RawDisputeCounterInfoListBindingImpl;
import com.alviria.databinding.RawEarningListBindingImpl;
import com.alviria.databinding.RawMenuListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the data binding classes for this app's layouts using three tables.
 * INTERNAL_LAYOUT_ID_LOOKUP maps a resource id to an internal id. The switch cases in the two
 * dispatch methods map an internal id and tag to a binding class. InnerLayoutIdLookup maps a tag
 * to a resource id. All tables are filled in static initializers and only read after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are consecutive, start at 1 and never use 0, because 0 is what
   * INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown layout. The value also decides which dispatch
   * method holds the case: 1 to 50 go to internalGetViewDataBinding0 and 51 to 71 go to
   * internalGetViewDataBinding1. If a constant is renumbered across that boundary, its case must
   * move to the other method, or the lookup returns null for it.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTACCEPTDISPUTE = 2;

  private static final int LAYOUT_FRAGMENTACCOUNT = 3;

  private static final int LAYOUT_FRAGMENTACTIVITIES = 4;

  private static final int LAYOUT_FRAGMENTADDTOCART = 5;

  private static final int LAYOUT_FRAGMENTAPPINTRODUCTION = 6;

  private static final int LAYOUT_FRAGMENTBANKDETAIL = 7;

  private static final int LAYOUT_FRAGMENTBASICDETAIL = 8;

  private static final int LAYOUT_FRAGMENTBASICDETAILADDRESS = 9;

  private static final int LAYOUT_FRAGMENTBUSINESSDETAIL = 10;

  private static final int LAYOUT_FRAGMENTCARDPAYMENT = 11;

  private static final int LAYOUT_FRAGMENTCARDPAYMENTMEDIUMSCREEN = 12;

  private static final int LAYOUT_FRAGMENTCARDREADERCONNECTPURCHASE = 13;

  private static final int LAYOUT_FRAGMENTCARDREADERPAYMENT = 14;

  private static final int LAYOUT_FRAGMENTCHANGEADDRESS = 15;

  private static final int LAYOUT_FRAGMENTCHANGEEMAILADDRESS = 16;

  private static final int LAYOUT_FRAGMENTCHANGENUMBER = 17;

  private static final int LAYOUT_FRAGMENTCHECKOUTCARD = 18;

  private static final int LAYOUT_FRAGMENTCOMMONWEBVIEW = 19;

  private static final int LAYOUT_FRAGMENTCONNECTSTRIPEACCOUNT = 20;

  private static final int LAYOUT_FRAGMENTCOUNTERDISPUTESTEP1 = 21;

  private static final int LAYOUT_FRAGMENTCOUNTERDISPUTESTEP2 = 22;

  private static final int LAYOUT_FRAGMENTCOUNTERDISPUTESUCCESS = 23;

  private static final int LAYOUT_FRAGMENTCURRENTPASSWORD = 24;

  private static final int LAYOUT_FRAGMENTDELIVERYADDRESSBASICDETAIL = 25;

  private static final int LAYOUT_FRAGMENTDISPUTE = 26;

  private static final int LAYOUT_FRAGMENTDISPUTEDETAIL = 27;

  private static final int LAYOUT_FRAGMENTEARNING = 28;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 29;

  private static final int LAYOUT_FRAGMENTFACELOCK = 30;

  private static final int LAYOUT_FRAGMENTFINGERPRINT = 31;

  private static final int LAYOUT_FRAGMENTFINGERPRINTSUCCESS = 32;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 33;

  private static final int LAYOUT_FRAGMENTHARDWARE = 34;

  private static final int LAYOUT_FRAGMENTHOME = 35;

  private static final int LAYOUT_FRAGMENTIDENTIFICATION = 36;

  private static final int LAYOUT_FRAGMENTLOGIN = 37;

  private static final int LAYOUT_FRAGMENTMENU = 38;

  private static final int LAYOUT_FRAGMENTMERCHANTACTIVATION = 39;

  private static final int LAYOUT_FRAGMENTMOTOPAYMENT = 40;

  private static final int LAYOUT_FRAGMENTNEWPASSWORD = 41;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTING = 42;

  private static final int LAYOUT_FRAGMENTOTPVERIFICATION = 43;

  private static final int LAYOUT_FRAGMENTPAYMENT = 44;

  private static final int LAYOUT_FRAGMENTPAYMENTDETAIL = 45;

  private static final int LAYOUT_FRAGMENTPAYMENTSETTINGS = 46;

  private static final int LAYOUT_FRAGMENTPAYMENTSUCCESS = 47;

  private static final int LAYOUT_FRAGMENTPIN = 48;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 49;

  private static final int LAYOUT_FRAGMENTPROOFOFID = 50;

  private static final int LAYOUT_FRAGMENTQRCODE = 51;

  private static final int LAYOUT_FRAGMENTREPORT = 52;

  private static final int LAYOUT_FRAGMENTSELECTBUSINESS = 53;

  private static final int LAYOUT_FRAGMENTSETTING = 54;

  private static final int LAYOUT_FRAGMENTSIGNUPSUCCESS = 55;

  private static final int LAYOUT_FRAGMENTSPLASH = 56;

  private static final int LAYOUT_FRAGMENTSTATEMENTSLIST = 57;

  private static final int LAYOUT_FRAGMENTSUCCESSPAGECOMMON = 58;

  private static final int LAYOUT_FRAGMENTSUPPORT = 59;

  private static final int LAYOUT_FRAGMENTUSERSROLE = 60;

  private static final int LAYOUT_FRAGMENTVERIFYEMAILADDRESSOTP = 61;

  private static final int LAYOUT_FRAGMENTVERIFYOTP = 62;

  private static final int LAYOUT_FRAGMENTVIEWREPORT = 63;

  private static final int LAYOUT_FRAGMENTVIEWTRANSACTION = 64;

  private static final int LAYOUT_FRAGMENTWITHDRAWAMOUNTSELECTION = 65;

  private static final int LAYOUT_FRAGMENTWITHDRAWCONFIRM = 66;

  private static final int LAYOUT_FRAGMENTWITHDRAWCONFIRMEDSUCCESS = 67;

  private static final int LAYOUT_LAYOUTSERVICECHARGETIP = 68;

  private static final int LAYOUT_RAWDISPUTECOUNTERINFOLIST = 69;

  private static final int LAYOUT_RAWEARNINGLIST = 70;

  /**
   * The highest internal id. It fixes the end of the second dispatch group and matches the
   * capacity of 71 used by both layout tables.
   */
  private static final int LAYOUT_RAWMENULIST = 71;

  /**
   * Maps R.layout resource ids to the internal ids above. The initial capacity of 71 equals the
   * number of entries put in the static block, so the array never grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Each layout must appear in three places that agree with each other. The first is here. The
    // second is a case in one dispatch method, with its tag string. The third is an entry in
    // InnerLayoutIdLookup under that same tag string. A layout missing here is treated as unknown,
    // and getDataBinder returns null for it even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accept_dispute, LAYOUT_FRAGMENTACCEPTDISPUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activities, LAYOUT_FRAGMENTACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_to_cart, LAYOUT_FRAGMENTADDTOCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_introduction, LAYOUT_FRAGMENTAPPINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_detail, LAYOUT_FRAGMENTBANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_detail, LAYOUT_FRAGMENTBASICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_detail_address, LAYOUT_FRAGMENTBASICDETAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_detail, LAYOUT_FRAGMENTBUSINESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_payment, LAYOUT_FRAGMENTCARDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_payment_medium_screen, LAYOUT_FRAGMENTCARDPAYMENTMEDIUMSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_reader_connect_purchase, LAYOUT_FRAGMENTCARDREADERCONNECTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_reader_payment, LAYOUT_FRAGMENTCARDREADERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_address, LAYOUT_FRAGMENTCHANGEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_email_address, LAYOUT_FRAGMENTCHANGEEMAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_number, LAYOUT_FRAGMENTCHANGENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_out_card, LAYOUT_FRAGMENTCHECKOUTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_web_view, LAYOUT_FRAGMENTCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_stripe_account, LAYOUT_FRAGMENTCONNECTSTRIPEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_counter_dispute_step1, LAYOUT_FRAGMENTCOUNTERDISPUTESTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_counter_dispute_step2, LAYOUT_FRAGMENTCOUNTERDISPUTESTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_counter_dispute_success, LAYOUT_FRAGMENTCOUNTERDISPUTESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_password, LAYOUT_FRAGMENTCURRENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_address_basic_detail, LAYOUT_FRAGMENTDELIVERYADDRESSBASICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dispute, LAYOUT_FRAGMENTDISPUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dispute_detail, LAYOUT_FRAGMENTDISPUTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earning, LAYOUT_FRAGMENTEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_lock, LAYOUT_FRAGMENTFACELOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finger_print, LAYOUT_FRAGMENTFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finger_print_success, LAYOUT_FRAGMENTFINGERPRINTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hardware, LAYOUT_FRAGMENTHARDWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identification, LAYOUT_FRAGMENTIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_activation, LAYOUT_FRAGMENTMERCHANTACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moto_payment, LAYOUT_FRAGMENTMOTOPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_password, LAYOUT_FRAGMENTNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_setting, LAYOUT_FRAGMENTNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_verification, LAYOUT_FRAGMENTOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_detail, LAYOUT_FRAGMENTPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_settings, LAYOUT_FRAGMENTPAYMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_success, LAYOUT_FRAGMENTPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin, LAYOUT_FRAGMENTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proof_of_id, LAYOUT_FRAGMENTPROOFOFID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_q_r_code, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_business, LAYOUT_FRAGMENTSELECTBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_success, LAYOUT_FRAGMENTSIGNUPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statements_list, LAYOUT_FRAGMENTSTATEMENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_page_common, LAYOUT_FRAGMENTSUCCESSPAGECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_users_role, LAYOUT_FRAGMENTUSERSROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_email_address_otp, LAYOUT_FRAGMENTVERIFYEMAILADDRESSOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_otp, LAYOUT_FRAGMENTVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_report, LAYOUT_FRAGMENTVIEWREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_transaction, LAYOUT_FRAGMENTVIEWTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_amount_selection, LAYOUT_FRAGMENTWITHDRAWAMOUNTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_confirm, LAYOUT_FRAGMENTWITHDRAWCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_confirmed_success, LAYOUT_FRAGMENTWITHDRAWCONFIRMEDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_service_charge_tip, LAYOUT_LAYOUTSERVICECHARGETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_dispute_counter_info_list, LAYOUT_RAWDISPUTECOUNTERINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_earning_list, LAYOUT_RAWEARNINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_menu_list, LAYOUT_RAWMENULIST);
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts only the exact tag string of its own layout
   * and throws IllegalArgumentException for any other tag. This means a view inflated from a
   * different layout is never given the wrong binding class. An id not listed here falls through
   * to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // equals is called on the string literal, so a null tag gives false rather than
        // NullPointerException. In any case, getDataBinder rejects a null tag before calling here.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // The message includes the tag the view actually carried, so a mismatch can be traced. The
        // same pattern repeats in every case below.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCEPTDISPUTE: {
        if ("layout/fragment_accept_dispute_0".equals(tag)) {
          return new FragmentAcceptDisputeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accept_dispute is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITIES: {
        if ("layout/fragment_activities_0".equals(tag)) {
          return new FragmentActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTOCART: {
        if ("layout/fragment_add_to_cart_0".equals(tag)) {
          return new FragmentAddToCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_to_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPINTRODUCTION: {
        if ("layout/fragment_app_introduction_0".equals(tag)) {
          return new FragmentAppIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBANKDETAIL: {
        if ("layout/fragment_bank_detail_0".equals(tag)) {
          return new FragmentBankDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bank_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICDETAIL: {
        if ("layout/fragment_basic_detail_0".equals(tag)) {
          return new FragmentBasicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICDETAILADDRESS: {
        if ("layout/fragment_basic_detail_address_0".equals(tag)) {
          return new FragmentBasicDetailAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_detail_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUSINESSDETAIL: {
        if ("layout/fragment_business_detail_0".equals(tag)) {
          return new FragmentBusinessDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDPAYMENT: {
        if ("layout/fragment_card_payment_0".equals(tag)) {
          return new FragmentCardPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDPAYMENTMEDIUMSCREEN: {
        if ("layout/fragment_card_payment_medium_screen_0".equals(tag)) {
          return new FragmentCardPaymentMediumScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_payment_medium_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDREADERCONNECTPURCHASE: {
        if ("layout/fragment_card_reader_connect_purchase_0".equals(tag)) {
          return new FragmentCardReaderConnectPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_reader_connect_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDREADERPAYMENT: {
        if ("layout/fragment_card_reader_payment_0".equals(tag)) {
          return new FragmentCardReaderPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_reader_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEADDRESS: {
        if ("layout/fragment_change_address_0".equals(tag)) {
          return new FragmentChangeAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEEMAILADDRESS: {
        if ("layout/fragment_change_email_address_0".equals(tag)) {
          return new FragmentChangeEmailAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_email_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGENUMBER: {
        if ("layout/fragment_change_number_0".equals(tag)) {
          return new FragmentChangeNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTCARD: {
        if ("layout/fragment_check_out_card_0".equals(tag)) {
          return new FragmentCheckOutCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_out_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONWEBVIEW: {
        if ("layout/fragment_common_web_view_0".equals(tag)) {
          return new FragmentCommonWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTSTRIPEACCOUNT: {
        if ("layout/fragment_connect_stripe_account_0".equals(tag)) {
          return new FragmentConnectStripeAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_stripe_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTERDISPUTESTEP1: {
        if ("layout/fragment_counter_dispute_step1_0".equals(tag)) {
          return new FragmentCounterDisputeStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_counter_dispute_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTERDISPUTESTEP2: {
        if ("layout/fragment_counter_dispute_step2_0".equals(tag)) {
          return new FragmentCounterDisputeStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_counter_dispute_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTERDISPUTESUCCESS: {
        if ("layout/fragment_counter_dispute_success_0".equals(tag)) {
          return new FragmentCounterDisputeSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_counter_dispute_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRENTPASSWORD: {
        if ("layout/fragment_current_password_0".equals(tag)) {
          return new FragmentCurrentPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELIVERYADDRESSBASICDETAIL: {
        if ("layout/fragment_delivery_address_basic_detail_0".equals(tag)) {
          return new FragmentDeliveryAddressBasicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_address_basic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISPUTE: {
        if ("layout/fragment_dispute_0".equals(tag)) {
          return new FragmentDisputeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dispute is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISPUTEDETAIL: {
        if ("layout/fragment_dispute_detail_0".equals(tag)) {
          return new FragmentDisputeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dispute_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEARNING: {
        if ("layout/fragment_earning_0".equals(tag)) {
          return new FragmentEarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_earning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACELOCK: {
        if ("layout/fragment_face_lock_0".equals(tag)) {
          return new FragmentFaceLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINGERPRINT: {
        if ("layout/fragment_finger_print_0".equals(tag)) {
          return new FragmentFingerPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finger_print is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINGERPRINTSUCCESS: {
        if ("layout/fragment_finger_print_success_0".equals(tag)) {
          return new FragmentFingerPrintSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finger_print_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETPASSWORD: {
        if ("layout/fragment_forget_password_0".equals(tag)) {
          return new FragmentForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHARDWARE: {
        if ("layout/fragment_hardware_0".equals(tag)) {
          return new FragmentHardwareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hardware is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDENTIFICATION: {
        if ("layout/fragment_identification_0".equals(tag)) {
          return new FragmentIdentificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENU: {
        if ("layout/fragment_menu_0".equals(tag)) {
          return new FragmentMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERCHANTACTIVATION: {
        if ("layout/fragment_merchant_activation_0".equals(tag)) {
          return new FragmentMerchantActivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_activation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOTOPAYMENT: {
        if ("layout/fragment_moto_payment_0".equals(tag)) {
          return new FragmentMotoPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moto_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWPASSWORD: {
        if ("layout/fragment_new_password_0".equals(tag)) {
          return new FragmentNewPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSETTING: {
        if ("layout/fragment_notification_setting_0".equals(tag)) {
          return new FragmentNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTPVERIFICATION: {
        if ("layout/fragment_otp_verification_0".equals(tag)) {
          return new FragmentOtpVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENT: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new FragmentPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTDETAIL: {
        if ("layout/fragment_payment_detail_0".equals(tag)) {
          return new FragmentPaymentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTSETTINGS: {
        if ("layout/fragment_payment_settings_0".equals(tag)) {
          return new FragmentPaymentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTSUCCESS: {
        if ("layout/fragment_payment_success_0".equals(tag)) {
          return new FragmentPaymentSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIN: {
        if ("layout/fragment_pin_0".equals(tag)) {
          return new FragmentPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTLIST: {
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROOFOFID: {
        if ("layout/fragment_proof_of_id_0".equals(tag)) {
          return new FragmentProofOfIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proof_of_id is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50, because every listed case either returns or throws.
    return null;
  }

  /**
   * Follows the same contract as internalGetViewDataBinding0, but for internal ids 51 to 71.
   * getDataBinder sends an id here when (id - 1) / 50 is 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTQRCODE: {
        if ("layout/fragment_q_r_code_0".equals(tag)) {
          return new FragmentQRCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_q_r_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORT: {
        if ("layout/fragment_report_0".equals(tag)) {
          return new FragmentReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTBUSINESS: {
        if ("layout/fragment_select_business_0".equals(tag)) {
          return new FragmentSelectBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_business is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPSUCCESS: {
        if ("layout/fragment_sign_up_success_0".equals(tag)) {
          return new FragmentSignUpSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATEMENTSLIST: {
        if ("layout/fragment_statements_list_0".equals(tag)) {
          return new FragmentStatementsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statements_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUCCESSPAGECOMMON: {
        if ("layout/fragment_success_page_common_0".equals(tag)) {
          return new FragmentSuccessPageCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_success_page_common is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORT: {
        if ("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSROLE: {
        if ("layout/fragment_users_role_0".equals(tag)) {
          return new FragmentUsersRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_users_role is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYEMAILADDRESSOTP: {
        if ("layout/fragment_verify_email_address_otp_0".equals(tag)) {
          return new FragmentVerifyEmailAddressOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_email_address_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYOTP: {
        if ("layout/fragment_verify_otp_0".equals(tag)) {
          return new FragmentVerifyOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWREPORT: {
        if ("layout/fragment_view_report_0".equals(tag)) {
          return new FragmentViewReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWTRANSACTION: {
        if ("layout/fragment_view_transaction_0".equals(tag)) {
          return new FragmentViewTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWAMOUNTSELECTION: {
        if ("layout/fragment_withdraw_amount_selection_0".equals(tag)) {
          return new FragmentWithdrawAmountSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_amount_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWCONFIRM: {
        if ("layout/fragment_withdraw_confirm_0".equals(tag)) {
          return new FragmentWithdrawConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWCONFIRMEDSUCCESS: {
        if ("layout/fragment_withdraw_confirmed_success_0".equals(tag)) {
          return new FragmentWithdrawConfirmedSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_confirmed_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERVICECHARGETIP: {
        if ("layout/layout_service_charge_tip_0".equals(tag)) {
          return new LayoutServiceChargeTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_service_charge_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_RAWDISPUTECOUNTERINFOLIST: {
        if ("layout/raw_dispute_counter_info_list_0".equals(tag)) {
          return new RawDisputeCounterInfoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for raw_dispute_counter_info_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RAWEARNINGLIST: {
        if ("layout/raw_earning_list_0".equals(tag)) {
          return new RawEarningListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for raw_earning_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RAWMENULIST: {
        if ("layout/raw_menu_list_0".equals(tag)) {
          return new RawMenuListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for raw_menu_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 71, because every listed case either returns or throws.
    return null;
  }

  /**
   * Returns a new binding for a view inflated from one of this mapper's layouts, or null when
   * layoutId is not one of them. Each call constructs a new binding object; nothing is cached
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked path: R.layout.fragment_q_r_code maps to internal id 51, which gives offset 1.
    // internalGetViewDataBinding1 then requires the tag "layout/fragment_q_r_code_0" and returns a
    // FragmentQRCodeBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, which is why the internal ids start
    // at 1. A layout resource id missing from the table gives 0, skips the tag check entirely and
    // reaches the null return below without throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch, so the per-layout methods never receive null. A
      // tag that is present but belongs to another layout is caught there instead, with
      // IllegalArgumentException. A null view throws NullPointerException on getTag before this
      // check runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the internal ids into groups of 50, and each group has its own dispatch method. Ids
      // 1 to 50 give (id - 1) / 50 = 0, and ids 51 to 71 give 1. For example,
      // LAYOUT_FRAGMENTPROOFOFID is 50, so (50 - 1) / 50 = 0, and LAYOUT_FRAGMENTQRCODE is 51, so
      // (51 - 1) / 50 = 1. Subtracting 1 keeps id 50 in the first group. A layout numbered 101 or
      // higher would give 2, which has no case and falls through to return null.
      int offset = (localizedLayoutId - 1) / 50;
      // There is no default case. An offset other than 0 or 1 drops out of the switch and returns
      // null.
      switch(offset) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant for a layout with several root views. Only null or an exception can come out of it;
   * see the return at the end.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout id is looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are never inspected. A null first
      // element throws NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that gets past the checks above ends here, including a known layout whose first
    // view carries a tag. No layout in this mapper builds a binding from several root views, so
    // this overload only ever returns null or throws.
    return null;
  }

  /**
   * Reverses the tag check, turning a tag such as "layout/fragment_home_0" into the R.layout id of
   * fragment_home. Null and unknown tags both give 0, the same value used elsewhere in this class
   * to mean the layout is not handled here.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first reference to InnerLayoutIdLookup runs its static initializer. The tag table is
    // therefore built when a tag is first resolved, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check. Unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id. An id not in InnerBrLookup, such as a
   * negative id or one above 58, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use initializes InnerBrLookup, in the same way as InnerLayoutIdLookup in
    // getLayoutId.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the single extra mapper this one depends on. Layouts outside INTERNAL_LAYOUT_ID_LOOKUP
   * always get null from this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single entry added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as this one, and an
    // import could not bring it in alongside this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a binding variable id to its variable name. The ids run without gaps from 0 to 58, one
   * name each, and the whole list is sorted by name, with "_all" first at id 0.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 59 equals the number of ids 0 to 58, so the array does not grow while it is
     * filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(59);

    static {
      // Keys are put in ascending order, so each put lands at the end of the sorted key array and
      // no existing entries shift.
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptDisputeViewModel");
      sKeys.put(2, "accountViewModel");
      sKeys.put(3, "activitiesViewModel");
      sKeys.put(4, "addToCartViewModel");
      sKeys.put(5, "appIntroductionViewModel");
      sKeys.put(6, "bankDetailViewModel");
      sKeys.put(7, "basicDetailViewModel");
      sKeys.put(8, "cardPaymentViewModel");
      sKeys.put(9, "cardReaderConnectPurchaseViewModel");
      sKeys.put(10, "cardReaderPaymentViewModel");
      sKeys.put(11, "changeAddressViewModel");
      sKeys.put(12, "changeEmailAddressViewModel");
      sKeys.put(13, "changeNumberViewModel");
      sKeys.put(14, "checkOutCardViewModel");
      sKeys.put(15, "commonWebViewViewModel");
      sKeys.put(16, "connectStripeAccountViewModel");
      sKeys.put(17, "counterDisputeStep1ViewModel");
      sKeys.put(18, "counterDisputeStep2ViewModel");
      sKeys.put(19, "counterDisputeSuccessViewModel");
      sKeys.put(20, "currentPasswordViewModel");
      sKeys.put(21, "deliveryAddressBasicDetailViewModel");
      sKeys.put(22, "disputeDetailViewModel");
      sKeys.put(23, "disputeViewModel");
      sKeys.put(24, "earningViewModel");
      sKeys.put(25, "editProfileViewModel");
      sKeys.put(26, "faceLockViewModel");
      sKeys.put(27, "fingerPrintSuccessViewModel");
      sKeys.put(28, "fingerPrintViewModel");
      sKeys.put(29, "forgetPasswordViewModel");
      sKeys.put(30, "hardwareViewModel");
      sKeys.put(31, "homeViewModel");
      sKeys.put(32, "loginViewModel");
      sKeys.put(33, "menuViewModel");
      sKeys.put(34, "merchantActivationViewModel");
      sKeys.put(35, "motoPaymentViewModel");
      sKeys.put(36, "newPasswordViewModel");
      sKeys.put(37, "notificationSettingViewModel");
      sKeys.put(38, "paymentDetailViewModel");
      sKeys.put(39, "paymentSettingsViewModel");
      sKeys.put(40, "paymentSuccessViewModel");
      sKeys.put(41, "paymentViewModel");
      sKeys.put(42, "pinViewModel");
      sKeys.put(43, "productListViewModel");
      sKeys.put(44, "qrCodeViewModel");
      sKeys.put(45, "reportViewModel");
      sKeys.put(46, "selectBusinessViewModel");
      sKeys.put(47, "settingViewModel");
      sKeys.put(48, "splashViewModel");
      sKeys.put(49, "statementsListViewModel");
      sKeys.put(50, "successPageCommonViewModel");
      sKeys.put(51, "supportViewModel");
      sKeys.put(52, "usersRoleViewModel");
      sKeys.put(53, "verifyOtpViewModel");
      sKeys.put(54, "viewReportViewModel");
      sKeys.put(55, "viewTransactionViewModel");
      sKeys.put(56, "withdrawAmountSelectionViewModel");
      sKeys.put(57, "withdrawConfirmViewModel");
      sKeys.put(58, "withdrawConfirmedSuccessViewModel");
    }
  }

  /**
   * Maps a tag string to its R.layout id and is used only by getLayoutId. It holds the same 71
   * layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact strings the dispatch cases compare
   * against, so a tag resolved here passes that layout's tag check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, an initial capacity of 71 is rounded up to a table of
     * 128 buckets with a resize threshold of 96. All 71 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Each key is "layout/" plus the layout name plus "_0". If a key differs in any character
      // from the literal in the matching case, getLayoutId resolves the tag but getDataBinder then
      // rejects the same view.
      sKeys.put("layout/activity_main_0", com.alviria.R.layout.activity_main);
      sKeys.put("layout/fragment_accept_dispute_0", com.alviria.R.layout.fragment_accept_dispute);
      sKeys.put("layout/fragment_account_0", com.alviria.R.layout.fragment_account);
      sKeys.put("layout/fragment_activities_0", com.alviria.R.layout.fragment_activities);
      sKeys.put("layout/fragment_add_to_cart_0", com.alviria.R.layout.fragment_add_to_cart);
      sKeys.put("layout/fragment_app_introduction_0", com.alviria.R.layout.fragment_app_introduction);
      sKeys.put("layout/fragment_bank_detail_0", com.alviria.R.layout.fragment_bank_detail);
      sKeys.put("layout/fragment_basic_detail_0", com.alviria.R.layout.fragment_basic_detail);
      sKeys.put("layout/fragment_basic_detail_address_0", com.alviria.R.layout.fragment_basic_detail_address);
      sKeys.put("layout/fragment_business_detail_0", com.alviria.R.layout.fragment_business_detail);
      sKeys.put("layout/fragment_card_payment_0", com.alviria.R.layout.fragment_card_payment);
      sKeys.put("layout/fragment_card_payment_medium_screen_0", com.alviria.R.layout.fragment_card_payment_medium_screen);
      sKeys.put("layout/fragment_card_reader_connect_purchase_0", com.alviria.R.layout.fragment_card_reader_connect_purchase);
      sKeys.put("layout/fragment_card_reader_payment_0", com.alviria.R.layout.fragment_card_reader_payment);
      sKeys.put("layout/fragment_change_address_0", com.alviria.R.layout.fragment_change_address);
      sKeys.put("layout/fragment_change_email_address_0", com.alviria.R.layout.fragment_change_email_address);
      sKeys.put("layout/fragment_change_number_0", com.alviria.R.layout.fragment_change_number);
      sKeys.put("layout/fragment_check_out_card_0", com.alviria.R.layout.fragment_check_out_card);
      sKeys.put("layout/fragment_common_web_view_0", com.alviria.R.layout.fragment_common_web_view);
      sKeys.put("layout/fragment_connect_stripe_account_0", com.alviria.R.layout.fragment_connect_stripe_account);
      sKeys.put("layout/fragment_counter_dispute_step1_0", com.alviria.R.layout.fragment_counter_dispute_step1);
      sKeys.put("layout/fragment_counter_dispute_step2_0", com.alviria.R.layout.fragment_counter_dispute_step2);
      sKeys.put("layout/fragment_counter_dispute_success_0", com.alviria.R.layout.fragment_counter_dispute_success);
      sKeys.put("layout/fragment_current_password_0", com.alviria.R.layout.fragment_current_password);
      sKeys.put("layout/fragment_delivery_address_basic_detail_0", com.alviria.R.layout.fragment_delivery_address_basic_detail);
      sKeys.put("layout/fragment_dispute_0", com.alviria.R.layout.fragment_dispute);
      sKeys.put("layout/fragment_dispute_detail_0", com.alviria.R.layout.fragment_dispute_detail);
      sKeys.put("layout/fragment_earning_0", com.alviria.R.layout.fragment_earning);
      sKeys.put("layout/fragment_edit_profile_0", com.alviria.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_face_lock_0", com.alviria.R.layout.fragment_face_lock);
      sKeys.put("layout/fragment_finger_print_0", com.alviria.R.layout.fragment_finger_print);
      sKeys.put("layout/fragment_finger_print_success_0", com.alviria.R.layout.fragment_finger_print_success);
      sKeys.put("layout/fragment_forget_password_0", com.alviria.R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_hardware_0", com.alviria.R.layout.fragment_hardware);
      sKeys.put("layout/fragment_home_0", com.alviria.R.layout.fragment_home);
      sKeys.put("layout/fragment_identification_0", com.alviria.R.layout.fragment_identification);
      sKeys.put("layout/fragment_login_0", com.alviria.R.layout.fragment_login);
      sKeys.put("layout/fragment_menu_0", com.alviria.R.layout.fragment_menu);
      sKeys.put("layout/fragment_merchant_activation_0", com.alviria.R.layout.fragment_merchant_activation);
      sKeys.put("layout/fragment_moto_payment_0", com.alviria.R.layout.fragment_moto_payment);
      sKeys.put("layout/fragment_new_password_0", com.alviria.R.layout.fragment_new_password);
      sKeys.put("layout/fragment_notification_setting_0", com.alviria.R.layout.fragment_notification_setting);
      sKeys.put("layout/fragment_otp_verification_0", com.alviria.R.layout.fragment_otp_verification);
      sKeys.put("layout/fragment_payment_0", com.alviria.R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_detail_0", com.alviria.R.layout.fragment_payment_detail);
      sKeys.put("layout/fragment_payment_settings_0", com.alviria.R.layout.fragment_payment_settings);
      sKeys.put("layout/fragment_payment_success_0", com.alviria.R.layout.fragment_payment_success);
      sKeys.put("layout/fragment_pin_0", com.alviria.R.layout.fragment_pin);
      sKeys.put("layout/fragment_product_list_0", com.alviria.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_proof_of_id_0", com.alviria.R.layout.fragment_proof_of_id);
      sKeys.put("layout/fragment_q_r_code_0", com.alviria.R.layout.fragment_q_r_code);
      sKeys.put("layout/fragment_report_0", com.alviria.R.layout.fragment_report);
      sKeys.put("layout/fragment_select_business_0", com.alviria.R.layout.fragment_select_business);
      sKeys.put("layout/fragment_setting_0", com.alviria.R.layout.fragment_setting);
      sKeys.put("layout/fragment_sign_up_success_0", com.alviria.R.layout.fragment_sign_up_success);
      sKeys.put("layout/fragment_splash_0", com.alviria.R.layout.fragment_splash);
      sKeys.put("layout/fragment_statements_list_0", com.alviria.R.layout.fragment_statements_list);
      sKeys.put("layout/fragment_success_page_common_0", com.alviria.R.layout.fragment_success_page_common);
      sKeys.put("layout/fragment_support_0", com.alviria.R.layout.fragment_support);
      sKeys.put("layout/fragment_users_role_0", com.alviria.R.layout.fragment_users_role);
      sKeys.put("layout/fragment_verify_email_address_otp_0", com.alviria.R.layout.fragment_verify_email_address_otp);
      sKeys.put("layout/fragment_verify_otp_0", com.alviria.R.layout.fragment_verify_otp);
      sKeys.put("layout/fragment_view_report_0", com.alviria.R.layout.fragment_view_report);
      sKeys.put("layout/fragment_view_transaction_0", com.alviria.R.layout.fragment_view_transaction);
      sKeys.put("layout/fragment_withdraw_amount_selection_0", com.alviria.R.layout.fragment_withdraw_amount_selection);
      sKeys.put("layout/fragment_withdraw_confirm_0", com.alviria.R.layout.fragment_withdraw_confirm);
      sKeys.put("layout/fragment_withdraw_confirmed_success_0", com.alviria.R.layout.fragment_withdraw_confirmed_success);
      sKeys.put("layout/layout_service_charge_tip_0", com.alviria.R.layout.layout_service_charge_tip);
      sKeys.put("layout/raw_dispute_counter_info_list_0", com.alviria.R.layout.raw_dispute_counter_info_list);
      sKeys.put("layout/raw_earning_list_0", com.alviria.R.layout.raw_earning_list);
      sKeys.put("layout/raw_menu_list_0", com.alviria.R.layout.raw_menu_list);
    }
  }
}
