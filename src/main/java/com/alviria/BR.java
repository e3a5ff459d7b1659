/*
 * Integer ids for data-binding variables, one public static final int per variable, numbered
 * densely from 0 to 58 with no gaps or repeats. Because each value is a compile-time constant,
 * Java inlines it into any class that reads it, so a class compiled against an older numbering
 * keeps the old numbers until it is rebuilt.
 */
package com.alviria;

/**
 * Binding variable ids, in the shape the data-binding compiler writes: "_all" is 0 and the layouts'
 * variables follow in name order. DataBinderMapperImpl.InnerBrLookup maps the same ids back to these
 * names; the screens' getBindingVariable() and the *BindingImpl setVariable checks use the values.
 */
public class BR {
  /**
   * Zero is the id data binding reserves for every property at once, so a change notified with 0
   * makes bound expressions re-read all values rather than one.
   */
  public static final int _all = 0;

  /**
   * Real variables start at 1, and the names are sorted, so inserting a new name here would shift
   * every later id by one.
   */
  public static final int acceptDisputeViewModel = 1;

  public static final int accountViewModel = 2;

  public static final int activitiesViewModel = 3;

  public static final int addToCartViewModel = 4;

  public static final int appIntroductionViewModel = 5;

  public static final int bankDetailViewModel = 6;

  public static final int basicDetailViewModel = 7;

  public static final int cardPaymentViewModel = 8;

  public static final int cardReaderConnectPurchaseViewModel = 9;

  public static final int cardReaderPaymentViewModel = 10;

  public static final int changeAddressViewModel = 11;

  public static final int changeEmailAddressViewModel = 12;

  public static final int changeNumberViewModel = 13;

  public static final int checkOutCardViewModel = 14;

  public static final int commonWebViewViewModel = 15;

  public static final int connectStripeAccountViewModel = 16;

  public static final int counterDisputeStep1ViewModel = 17;

  public static final int counterDisputeStep2ViewModel = 18;

  public static final int counterDisputeSuccessViewModel = 19;

  public static final int currentPasswordViewModel = 20;

  public static final int deliveryAddressBasicDetailViewModel = 21;

  public static final int disputeDetailViewModel = 22;

  public static final int disputeViewModel = 23;

  public static final int earningViewModel = 24;

  public static final int editProfileViewModel = 25;

  public static final int faceLockViewModel = 26;

  public static final int fingerPrintSuccessViewModel = 27;

  /**
   * Name order goes character by character: fingerPrintSuccessViewModel (27) comes before
   * fingerPrintViewModel (28) because 'S' sorts before 'V'.
   */
  public static final int fingerPrintViewModel = 28;

  public static final int forgetPasswordViewModel = 29;

  public static final int hardwareViewModel = 30;

  public static final int homeViewModel = 31;

  public static final int loginViewModel = 32;

  public static final int menuViewModel = 33;

  public static final int merchantActivationViewModel = 34;

  public static final int motoPaymentViewModel = 35;

  public static final int newPasswordViewModel = 36;

  public static final int notificationSettingViewModel = 37;

  public static final int paymentDetailViewModel = 38;

  public static final int paymentSettingsViewModel = 39;

  public static final int paymentSuccessViewModel = 40;

  public static final int paymentViewModel = 41;

  public static final int pinViewModel = 42;

  public static final int productListViewModel = 43;

  public static final int qrCodeViewModel = 44;

  public static final int reportViewModel = 45;

  public static final int selectBusinessViewModel = 46;

  public static final int settingViewModel = 47;

  public static final int splashViewModel = 48;

  /**
   * statementsListViewModel (49) precedes successPageCommonViewModel (50) because "st" sorts
   * before "su".
   */
  public static final int statementsListViewModel = 49;

  public static final int successPageCommonViewModel = 50;

  public static final int supportViewModel = 51;

  public static final int usersRoleViewModel = 52;

  public static final int verifyOtpViewModel = 53;

  public static final int viewReportViewModel = 54;

  public static final int viewTransactionViewModel = 55;

  public static final int withdrawAmountSelectionViewModel = 56;

  public static final int withdrawConfirmViewModel = 57;

  /**
   * Highest id, so a table indexed by these ids needs 59 slots, 0 through 58.
   */
  public static final int withdrawConfirmedSuccessViewModel = 58;
}
