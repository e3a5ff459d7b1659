/*
 * Wires the app's dependency-injection graph. One root component is built from the application
 * context, and each child component (retained activity state, activity, fragment, view, service
 * and view model) keeps references to all of its parents. The root lazily creates, once each, the
 * preferences store and the network chain of OkHttp client, Retrofit, API service and API helper.
 * View models and repositories are created fresh on every request. Screens receive their
 * preferences through inject methods, and view models are found through class-keyed maps of
 * providers. Each builder's required input must be set before build().
 */
package com.alviria.ui.base;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.alviria.data.local.my_preferences.MyPreferences;
import com.alviria.data.network.ApiHelper;
import com.alviria.data.network.ApiHelperImpl;
import com.alviria.data.network.ApiService;
import com.alviria.data.network.repo.BaseRepo;
import com.alviria.data.network.repo.CaxtonRepo;
import com.alviria.data.network.repo.HomeRepo;
import com.alviria.data.network.repo.LoginRepo;
import com.alviria.data.network.repo.VerifyOtpRepo;
import com.alviria.data.network.repo.ViewReportRepo;
import com.alviria.di.AppModule_ProvideApiHelperFactory;
import com.alviria.di.AppModule_ProvideApiServiceFactory;
import com.alviria.di.AppModule_ProvideBaseUrlFactory;
import com.alviria.di.AppModule_ProvideOkHttpClientWithTokensFactory;
import com.alviria.di.AppModule_ProvidePreferencesFactory;
import com.alviria.di.AppModule_ProvideRetrofitFactory;
import com.alviria.ui.account.Account;
import com.alviria.ui.account.AccountViewModel;
import com.alviria.ui.account.AccountViewModel_HiltModules;
import com.alviria.ui.account.AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.account.AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.account.Account_MembersInjector;
import com.alviria.ui.activity.Activities;
import com.alviria.ui.activity.ActivitiesViewModel;
import com.alviria.ui.activity.ActivitiesViewModel_HiltModules;
import com.alviria.ui.activity.ActivitiesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.activity.ActivitiesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.activity.Activities_MembersInjector;
import com.alviria.ui.app_intro.AppIntroduction;
import com.alviria.ui.app_intro.AppIntroductionViewModel;
import com.alviria.ui.app_intro.AppIntroductionViewModel_HiltModules;
import com.alviria.ui.app_intro.AppIntroductionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.app_intro.AppIntroductionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.bank_detail.BankDetail;
import com.alviria.ui.bank_detail.BankDetailViewModel;
import com.alviria.ui.bank_detail.BankDetailViewModel_HiltModules;
import com.alviria.ui.bank_detail.BankDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.bank_detail.BankDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.bank_detail.BankDetail_MembersInjector;
import com.alviria.ui.card_payment.CardPayment;
import com.alviria.ui.card_payment.CardPaymentViewModel;
import com.alviria.ui.card_payment.CardPaymentViewModel_HiltModules;
import com.alviria.ui.card_payment.CardPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.card_payment.CardPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.card_payment.CardPayment_MembersInjector;
import com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchase;
import com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchaseViewModel;
import com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchaseViewModel_HiltModules;
import com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchase_MembersInjector;
import com.alviria.ui.card_reader_payment.CardReaderPayment;
import com.alviria.ui.card_reader_payment.CardReaderPaymentViewModel;
import com.alviria.ui.card_reader_payment.CardReaderPaymentViewModel_HiltModules;
import com.alviria.ui.card_reader_payment.CardReaderPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.card_reader_payment.CardReaderPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.card_reader_payment.CardReaderPayment_MembersInjector;
import com.alviria.ui.caxton_module.CaxTonCardAndBank;
import com.alviria.ui.caxton_module.CaxTonCardAndBankViewModel;
import com.alviria.ui.caxton_module.CaxTonCardAndBankViewModel_HiltModules;
import com.alviria.ui.caxton_module.CaxTonCardAndBankViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.caxton_module.CaxTonCardAndBankViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.caxton_module.CaxTonCardAndBank_MembersInjector;
import com.alviria.ui.change_email_address.ChangeEmailAddress;
import com.alviria.ui.change_email_address.ChangeEmailAddressViewModel;
import com.alviria.ui.change_email_address.ChangeEmailAddressViewModel_HiltModules;
import com.alviria.ui.change_email_address.ChangeEmailAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.change_email_address.ChangeEmailAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.change_email_address.ChangeEmailAddress_MembersInjector;
import com.alviria.ui.change_email_address.verify_email_address_otp.VerifyEmailAddressOtp;
import com.alviria.ui.change_email_address.verify_email_address_otp.VerifyEmailAddressOtp_MembersInjector;
import com.alviria.ui.change_home_address.ChangeAddress;
import com.alviria.ui.change_home_address.ChangeAddressViewModel;
import com.alviria.ui.change_home_address.ChangeAddressViewModel_HiltModules;
import com.alviria.ui.change_home_address.ChangeAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.change_home_address.ChangeAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.change_home_address.ChangeAddress_MembersInjector;
import com.alviria.ui.change_number.ChangeNumber;
import com.alviria.ui.change_number.ChangeNumberViewModel;
import com.alviria.ui.change_number.ChangeNumberViewModel_HiltModules;
import com.alviria.ui.change_number.ChangeNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.change_number.ChangeNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.change_number.ChangeNumber_MembersInjector;
import com.alviria.ui.change_password.current_password.CurrentPassword;
import com.alviria.ui.change_password.current_password.CurrentPasswordViewModel;
import com.alviria.ui.change_password.current_password.CurrentPasswordViewModel_HiltModules;
import com.alviria.ui.change_password.current_password.CurrentPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.change_password.current_password.CurrentPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.change_password.current_password.CurrentPassword_MembersInjector;
import com.alviria.ui.change_password.new_password.NewPassword;
import com.alviria.ui.change_password.new_password.NewPasswordViewModel;
import com.alviria.ui.change_password.new_password.NewPasswordViewModel_HiltModules;
import com.alviria.ui.change_password.new_password.NewPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.change_password.new_password.NewPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.common_webview.CommonWebView;
import com.alviria.ui.common_webview.CommonWebViewViewModel;
import com.alviria.ui.common_webview.CommonWebViewViewModel_HiltModules;
import com.alviria.ui.common_webview.CommonWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.common_webview.CommonWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.dispute.Dispute;
import com.alviria.ui.dispute.DisputeViewModel;
import com.alviria.ui.dispute.DisputeViewModel_HiltModules;
import com.alviria.ui.dispute.DisputeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.dispute.DisputeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.dispute.Dispute_MembersInjector;
import com.alviria.ui.dispute.accept_dispute.AcceptDispute;
import com.alviria.ui.dispute.accept_dispute.AcceptDisputeViewModel;
import com.alviria.ui.dispute.accept_dispute.AcceptDisputeViewModel_HiltModules;
import com.alviria.ui.dispute.accept_dispute.AcceptDisputeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.dispute.accept_dispute.AcceptDisputeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.dispute.accept_dispute.AcceptDispute_MembersInjector;
import com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1;
import com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel;
import com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel_HiltModules;
import com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2;
import com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel;
import com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel_HiltModules;
import com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2_MembersInjector;
import com.alviria.ui.dispute.counter_dispute_success.CounterDisputeSuccess;
import com.alviria.ui.dispute.counter_dispute_success.CounterDisputeSuccessViewModel;
import com.alviria.ui.dispute.counter_dispute_success.CounterDisputeSuccessViewModel_HiltModules;
import com.alviria.ui.dispute.counter_dispute_success.CounterDisputeSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.dispute.counter_dispute_success.CounterDisputeSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.dispute.dispute_detail.DisputeDetail;
import com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel;
import com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel_HiltModules;
import com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.earnings.Earning;
import com.alviria.ui.earnings.EarningViewModel;
import com.alviria.ui.earnings.EarningViewModel_HiltModules;
import com.alviria.ui.earnings.EarningViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.earnings.EarningViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.earnings.Earning_MembersInjector;
import com.alviria.ui.edit_user_profile.EditProfile;
import com.alviria.ui.edit_user_profile.EditProfileViewModel;
import com.alviria.ui.edit_user_profile.EditProfileViewModel_HiltModules;
import com.alviria.ui.edit_user_profile.EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.edit_user_profile.EditProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.forget_password.ForgetPassword;
import com.alviria.ui.forget_password.ForgetPasswordViewModel;
import com.alviria.ui.forget_password.ForgetPasswordViewModel_HiltModules;
import com.alviria.ui.forget_password.ForgetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.forget_password.ForgetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.forget_password.SendEmailOtp;
import com.alviria.ui.forget_password.SendEmailOtp_MembersInjector;
import com.alviria.ui.hardware.Hardware;
import com.alviria.ui.hardware.HardwareViewModel;
import com.alviria.ui.hardware.HardwareViewModel_HiltModules;
import com.alviria.ui.hardware.HardwareViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.hardware.HardwareViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.hardware.Hardware_MembersInjector;
import com.alviria.ui.home.Home;
import com.alviria.ui.home.HomeViewModel;
import com.alviria.ui.home.HomeViewModel_HiltModules;
import com.alviria.ui.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.home.Home_MembersInjector;
import com.alviria.ui.login.Login;
import com.alviria.ui.login.LoginViewModel;
import com.alviria.ui.login.LoginViewModel_HiltModules;
import com.alviria.ui.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.login.Login_MembersInjector;
import com.alviria.ui.menu.Menu;
import com.alviria.ui.menu.MenuViewModel;
import com.alviria.ui.menu.MenuViewModel_HiltModules;
import com.alviria.ui.menu.MenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.menu.MenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.menu.Menu_MembersInjector;
import com.alviria.ui.merchant_activation.MerchantActivation;
import com.alviria.ui.merchant_activation.MerchantActivationViewModel;
import com.alviria.ui.merchant_activation.MerchantActivationViewModel_HiltModules;
import com.alviria.ui.merchant_activation.MerchantActivationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.merchant_activation.MerchantActivationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.merchant_activation.MerchantActivation_MembersInjector;
import com.alviria.ui.notification_setting.NotificationSetting;
import com.alviria.ui.notification_setting.NotificationSettingViewModel;
import com.alviria.ui.notification_setting.NotificationSettingViewModel_HiltModules;
import com.alviria.ui.notification_setting.NotificationSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.notification_setting.NotificationSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.pay_by_link.PaymentLinkFragment;
import com.alviria.ui.pay_by_link.PaymentLinkViewModel;
import com.alviria.ui.pay_by_link.PaymentLinkViewModel_HiltModules;
import com.alviria.ui.pay_by_link.PaymentLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.pay_by_link.PaymentLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.payment.Payment;
import com.alviria.ui.payment.PaymentViewModel;
import com.alviria.ui.payment.PaymentViewModel_HiltModules;
import com.alviria.ui.payment.PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.payment.PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.payment.Payment_MembersInjector;
import com.alviria.ui.payment_moto.MotoPayment;
import com.alviria.ui.payment_moto.MotoPaymentViewModel;
import com.alviria.ui.payment_moto.MotoPaymentViewModel_HiltModules;
import com.alviria.ui.payment_moto.MotoPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.payment_moto.MotoPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.payment_moto.MotoPayment_MembersInjector;
import com.alviria.ui.payment_settings.PaymentSettings;
import com.alviria.ui.payment_settings.PaymentSettingsViewModel;
import com.alviria.ui.payment_settings.PaymentSettingsViewModel_HiltModules;
import com.alviria.ui.payment_settings.PaymentSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.payment_settings.PaymentSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.payment_settings.PaymentSettings_MembersInjector;
import com.alviria.ui.payment_success.PaymentSuccess;
import com.alviria.ui.payment_success.PaymentSuccessViewModel;
import com.alviria.ui.payment_success.PaymentSuccessViewModel_HiltModules;
import com.alviria.ui.payment_success.PaymentSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.payment_success.PaymentSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.payment_success.PaymentSuccess_MembersInjector;
import com.alviria.ui.pin_pattern_lock.facelock.FaceLock;
import com.alviria.ui.pin_pattern_lock.facelock.FaceLockViewModel;
import com.alviria.ui.pin_pattern_lock.facelock.FaceLockViewModel_HiltModules;
import com.alviria.ui.pin_pattern_lock.facelock.FaceLockViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.pin_pattern_lock.facelock.FaceLockViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.pin_pattern_lock.finger_lock_success.FingerPrintSuccess;
import com.alviria.ui.pin_pattern_lock.finger_lock_success.FingerPrintSuccessViewModel;
import com.alviria.ui.pin_pattern_lock.finger_lock_success.FingerPrintSuccessViewModel_HiltModules;
import com.alviria.ui.pin_pattern_lock.finger_lock_success.FingerPrintSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.pin_pattern_lock.finger_lock_success.FingerPrintSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.pin_pattern_lock.fingerprint.FingerPrint;
import com.alviria.ui.pin_pattern_lock.fingerprint.FingerPrintViewModel;
import com.alviria.ui.pin_pattern_lock.fingerprint.FingerPrintViewModel_HiltModules;
import com.alviria.ui.pin_pattern_lock.fingerprint.FingerPrintViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.pin_pattern_lock.fingerprint.FingerPrintViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.pin_pattern_lock.fingerprint.FingerPrint_MembersInjector;
import com.alviria.ui.pin_pattern_lock.pin.Pin;
import com.alviria.ui.pin_pattern_lock.pin.PinViewModel;
import com.alviria.ui.pin_pattern_lock.pin.PinViewModel_HiltModules;
import com.alviria.ui.pin_pattern_lock.pin.PinViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.pin_pattern_lock.pin.PinViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.pin_pattern_lock.pin.Pin_MembersInjector;
import com.alviria.ui.purchase.add_to_cart.AddToCart;
import com.alviria.ui.purchase.add_to_cart.AddToCartViewModel;
import com.alviria.ui.purchase.add_to_cart.AddToCartViewModel_HiltModules;
import com.alviria.ui.purchase.add_to_cart.AddToCartViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.purchase.add_to_cart.AddToCartViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.purchase.add_to_cart.AddToCart_MembersInjector;
import com.alviria.ui.purchase.checkout_screen.CheckOutCard;
import com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel;
import com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel_HiltModules;
import com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.purchase.checkout_screen.CheckOutCard_MembersInjector;
import com.alviria.ui.purchase.delivery_address.DeliveryAddressBasicDetail;
import com.alviria.ui.purchase.delivery_address.DeliveryAddressBasicDetailViewModel;
import com.alviria.ui.purchase.delivery_address.DeliveryAddressBasicDetailViewModel_HiltModules;
import com.alviria.ui.purchase.delivery_address.DeliveryAddressBasicDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.purchase.delivery_address.DeliveryAddressBasicDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.purchase.delivery_address.DeliveryAddressBasicDetail_MembersInjector;
import com.alviria.ui.purchase.payment_detail.PaymentDetail;
import com.alviria.ui.purchase.payment_detail.PaymentDetailViewModel;
import com.alviria.ui.purchase.payment_detail.PaymentDetailViewModel_HiltModules;
import com.alviria.ui.purchase.payment_detail.PaymentDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.purchase.payment_detail.PaymentDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.purchase.payment_detail.PaymentDetail_MembersInjector;
import com.alviria.ui.purchase.product_list.ProductList;
import com.alviria.ui.purchase.product_list.ProductListViewModel;
import com.alviria.ui.purchase.product_list.ProductListViewModel_HiltModules;
import com.alviria.ui.purchase.product_list.ProductListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.purchase.product_list.ProductListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.qr_code.QRCode;
import com.alviria.ui.qr_code.QRCodeViewModel;
import com.alviria.ui.qr_code.QRCodeViewModel_HiltModules;
import com.alviria.ui.qr_code.QRCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.qr_code.QRCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.qr_code.QRCode_MembersInjector;
import com.alviria.ui.report.Report;
import com.alviria.ui.report.ReportViewModel;
import com.alviria.ui.report.ReportViewModel_HiltModules;
import com.alviria.ui.report.ReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.report.ReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.report.view_report.ViewReport;
import com.alviria.ui.report.view_report.ViewReportViewModel;
import com.alviria.ui.report.view_report.ViewReportViewModel_HiltModules;
import com.alviria.ui.report.view_report.ViewReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.report.view_report.ViewReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.report.view_report.ViewReport_MembersInjector;
import com.alviria.ui.select_business.SelectBusiness;
import com.alviria.ui.select_business.SelectBusinessViewModel;
import com.alviria.ui.select_business.SelectBusinessViewModel_HiltModules;
import com.alviria.ui.select_business.SelectBusinessViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.select_business.SelectBusinessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.select_business.SelectBusiness_MembersInjector;
import com.alviria.ui.send_receipt.SendReceiptFragment;
import com.alviria.ui.send_receipt.SendReceiptViewModel;
import com.alviria.ui.send_receipt.SendReceiptViewModel_HiltModules;
import com.alviria.ui.send_receipt.SendReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.send_receipt.SendReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.setting.Setting;
import com.alviria.ui.setting.SettingViewModel;
import com.alviria.ui.setting.SettingViewModel_HiltModules;
import com.alviria.ui.setting.SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.setting.SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.setting.Setting_MembersInjector;
import com.alviria.ui.signup.about_business.BusinessDetail;
import com.alviria.ui.signup.about_business.BusinessDetail_MembersInjector;
import com.alviria.ui.signup.about_you.BasicDetail;
import com.alviria.ui.signup.about_you.BasicDetailViewModel;
import com.alviria.ui.signup.about_you.BasicDetailViewModel_HiltModules;
import com.alviria.ui.signup.about_you.BasicDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.signup.about_you.BasicDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.signup.about_you.BasicDetail_MembersInjector;
import com.alviria.ui.signup.about_you.address.BasicDetailAddress;
import com.alviria.ui.signup.about_you.address.BasicDetailAddress_MembersInjector;
import com.alviria.ui.signup.connect_account.ConnectStripeAccount;
import com.alviria.ui.signup.connect_account.ConnectStripeAccountViewModel;
import com.alviria.ui.signup.connect_account.ConnectStripeAccountViewModel_HiltModules;
import com.alviria.ui.signup.connect_account.ConnectStripeAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.signup.connect_account.ConnectStripeAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.signup.connect_account.ConnectStripeAccount_MembersInjector;
import com.alviria.ui.signup.identification.Identification;
import com.alviria.ui.signup.identification.Identification_MembersInjector;
import com.alviria.ui.signup.proof_of_id.ProofOfId;
import com.alviria.ui.signup.proof_of_id.ProofOfId_MembersInjector;
import com.alviria.ui.signup.signup_success.SignUpSuccess;
import com.alviria.ui.signup.signup_success.SignUpSuccess_MembersInjector;
import com.alviria.ui.signup.verify_otp.VerifyOtp;
import com.alviria.ui.signup.verify_otp.VerifyOtpViewModel;
import com.alviria.ui.signup.verify_otp.VerifyOtpViewModel_HiltModules;
import com.alviria.ui.signup.verify_otp.VerifyOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.signup.verify_otp.VerifyOtpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.signup.verify_otp.VerifyOtp_MembersInjector;
import com.alviria.ui.splash.Splash;
import com.alviria.ui.splash.SplashViewModel;
import com.alviria.ui.splash.SplashViewModel_HiltModules;
import com.alviria.ui.splash.SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.splash.SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.splash.Splash_MembersInjector;
import com.alviria.ui.statements_list.StatementsList;
import com.alviria.ui.statements_list.StatementsListViewModel;
import com.alviria.ui.statements_list.StatementsListViewModel_HiltModules;
import com.alviria.ui.statements_list.StatementsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.statements_list.StatementsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.statements_list.StatementsList_MembersInjector;
import com.alviria.ui.success_page_common.SuccessPageCommon;
import com.alviria.ui.success_page_common.SuccessPageCommonViewModel;
import com.alviria.ui.success_page_common.SuccessPageCommonViewModel_HiltModules;
import com.alviria.ui.success_page_common.SuccessPageCommonViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.success_page_common.SuccessPageCommonViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.support.Support;
import com.alviria.ui.support.SupportViewModel;
import com.alviria.ui.support.SupportViewModel_HiltModules;
import com.alviria.ui.support.SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.support.SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.users_role.UsersRole;
import com.alviria.ui.users_role.UsersRoleViewModel;
import com.alviria.ui.users_role.UsersRoleViewModel_HiltModules;
import com.alviria.ui.users_role.UsersRoleViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.users_role.UsersRoleViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.users_role.UsersRole_MembersInjector;
import com.alviria.ui.view_transaction.ViewTransaction;
import com.alviria.ui.view_transaction.ViewTransactionViewModel;
import com.alviria.ui.view_transaction.ViewTransactionViewModel_HiltModules;
import com.alviria.ui.view_transaction.ViewTransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.view_transaction.ViewTransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.view_transaction.ViewTransaction_MembersInjector;
import com.alviria.ui.withdraw.withdraw_amount_selection.WithdrawAmountSelection;
import com.alviria.ui.withdraw.withdraw_amount_selection.WithdrawAmountSelectionViewModel;
import com.alviria.ui.withdraw.withdraw_amount_selection.WithdrawAmountSelectionViewModel_HiltModules;
import com.alviria.ui.withdraw.withdraw_amount_selection.WithdrawAmountSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.withdraw.withdraw_amount_selection.WithdrawAmountSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.withdraw.withdraw_amount_selection.WithdrawAmountSelection_MembersInjector;
import com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirm;
import com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmViewModel;
import com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmViewModel_HiltModules;
import com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirm_MembersInjector;
import com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccess;
import com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessViewModel;
import com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessViewModel_HiltModules;
import com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state. The private constructor leaves builder() as the only way in, and Builder.build()
 * returns a SingletonCImpl. That object is the root that every child component and builder below
 * keeps a reference to.
 */
public final class DaggerApplication_HiltComponents_SingletonC {
  private DaggerApplication_HiltComponents_SingletonC() {
  }

  /**
   * Every call returns a new, empty Builder. Building twice gives two independent graphs, each
   * with its own MyPreferences, OkHttpClient, Retrofit, ApiService and ApiHelper, so objects from
   * one graph are never shared with the other.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one input the root needs. The ApplicationContextModule is the only source of the
   * Context that the preferences factory receives, so without it no MyPreferences could be made.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() checks this field before
     * creating anything.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException here for a null module, so the failure points at
     * the caller rather than at build(). A second call replaces the first module. Returns this for
     * chaining.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when the module was never supplied. The
     * SingletonCImpl constructor only stores the module and wires lazy providers, so building the
     * root is cheap. No preferences, HTTP client or Retrofit exist until something first asks for
     * them.
     */
    public Application_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the component for a View inside a fragment.
   * FragmentCImpl.viewWithFragmentComponentBuilder() fixes all four ancestors when it creates this
   * builder, so the caller only adds the View.
   */
  private static final class ViewWithFragmentCBuilder implements Application_HiltComponents.ViewWithFragmentC.Builder {
    /**
     * The ancestor references are final and set only by the constructor. They are passed unchanged
     * to every ViewWithFragmentCImpl this builder produces.
     */
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl;

    /**
     * Stays null until view(...) runs; build() refuses to continue without it.
     */
    private View view;

    private ViewWithFragmentCBuilder(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * A null View fails here with NullPointerException instead of at build(). Calling this twice
     * keeps the later view.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException if view(...) was skipped. Otherwise it passes the stored
     * ancestors and the view to ViewWithFragmentCImpl; each call creates a separate component.
     */
    @Override
    public Application_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds the component for a View attached straight to an activity.
   * ActivityCImpl.viewComponentBuilder() creates it, so it carries the singleton, retained and
   * activity components but no fragment.
   */
  private static final class ViewCBuilder implements Application_HiltComponents.ViewC.Builder {
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Same null rule as the other setters: NullPointerException on null, and a later call
     * overwrites an earlier one.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Requires view(...) first. The resulting ViewCImpl gets the three parents captured when this
     * builder was made.
     */
    @Override
    public Application_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds an activity component. Its parents come from
   * ActivityRetainedCImpl.activityComponentBuilder(), so every activity component made through one
   * builder belongs to that retained component and sees its lifecycle object.
   */
  private static final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The activity must be non-null; a second call replaces the first.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Fails with IllegalStateException if no activity was set. Otherwise it creates an
     * ActivityCImpl, which can then hand out fragment, view and view-model builders pointing back
     * to it.
     */
    @Override
    public Application_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component below a given activity component.
   * ActivityCImpl.fragmentComponentBuilder() passes itself as activityCImpl, which is how a
   * fragment reaches the same activity and retained parents as its host.
   */
  private static final class FragmentCBuilder implements Application_HiltComponents.FragmentC.Builder {
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null is rejected at once. The stored fragment is checked only for presence in build().
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Throws IllegalStateException if fragment(...) was not called. Each build yields a new
     * FragmentCImpl, even for the same fragment.
     */
    @Override
    public Application_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds the per-view-model component. ActivityCImpl creates it, directly or inside the internal
   * factory object, with the activity's singleton and retained parents. The caller must supply two
   * inputs before build().
   */
  private static final class ViewModelCBuilder implements Application_HiltComponents.ViewModelC.Builder {
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both this field and the lifecycle below stay null until their setters run, and build()
     * checks each one.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stores the SavedStateHandle after a null check; it is forwarded to ViewModelCImpl and its
     * initialize methods.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Same pattern for the ViewModelLifecycle: NullPointerException on null, and the last call
     * wins.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * The two requirement checks run in order, so when both inputs are missing the
     * IllegalStateException names SavedStateHandle. Both values go into ViewModelCImpl, whose
     * constructor fills every view-model provider before returning.
     */
    @Override
    public Application_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components sit directly under the root, with no activity or retained parent. Anything
   * built for a service can reach only singleton bindings such as MyPreferences or ApiHelper.
   */
  private static final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    /**
     * Null until service(...) is called; build() rejects a builder without it.
     */
    private Service service;

    private ServiceCBuilder(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Requires service(...). The new ServiceCImpl keeps only the singleton parent.
     */
    @Override
    public Application_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views inside fragments. It declares no inject methods and only keeps references
   * to its four ancestors.
   */
  private static final class ViewWithFragmentCImpl extends Application_HiltComponents.ViewWithFragmentC {
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for views attached directly to an activity. Like ViewWithFragmentCImpl, it only
   * keeps references to its ancestors, here three of them.
   */
  private static final class ViewCImpl extends Application_HiltComponents.ViewC {
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ViewCImpl viewCImpl = this;

    ViewCImpl(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It injects MainActivity and creates fragment and view builders with
   * itself as parent. It also supplies the two inputs Hilt's default view-model factory needs: the
   * set of view-model classes it handles, and a builder for view-model components.
   */
  private static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to FragmentCBuilder and ViewCBuilder so they record this component as
     * their activity parent.
     */
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl = this;

    ActivityCImpl(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    // Keys are lazy class-key names; each value says whether the view model is Hilt-injected.
    @SuppressWarnings({"unchecked", "rawtypes"})
    ImmutableMap keySetMapOfClassOfAndBooleanBuilder() {
      // Builds a fresh map on every call. The expected size of 61 matches the entries below, one
      // per view model, in the same order as the provider map in ViewModelCImpl.
      // ImmutableMap.Builder.build() throws IllegalArgumentException when two entries share a key,
      // so a duplicate key name would fail the first time an activity asks for its keys. Each
      // value is that view model's KeyModule.provide() result, boxed with Boolean.valueOf.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(61);
      builder.put(AcceptDisputeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(AcceptDisputeViewModel_HiltModules.KeyModule.provide()));
      builder.put(AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(AccountViewModel_HiltModules.KeyModule.provide()));
      builder.put(ActivitiesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ActivitiesViewModel_HiltModules.KeyModule.provide()));
      builder.put(AddToCartViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(AddToCartViewModel_HiltModules.KeyModule.provide()));
      builder.put(AppIntroductionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(AppIntroductionViewModel_HiltModules.KeyModule.provide()));
      builder.put(BankDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(BankDetailViewModel_HiltModules.KeyModule.provide()));
      builder.put(BasicDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(BasicDetailViewModel_HiltModules.KeyModule.provide()));
      builder.put(CardPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CardPaymentViewModel_HiltModules.KeyModule.provide()));
      builder.put(CardReaderConnectPurchaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CardReaderConnectPurchaseViewModel_HiltModules.KeyModule.provide()));
      builder.put(CardReaderPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CardReaderPaymentViewModel_HiltModules.KeyModule.provide()));
      builder.put(CaxTonCardAndBankViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CaxTonCardAndBankViewModel_HiltModules.KeyModule.provide()));
      builder.put(ChangeAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ChangeAddressViewModel_HiltModules.KeyModule.provide()));
      builder.put(ChangeEmailAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ChangeEmailAddressViewModel_HiltModules.KeyModule.provide()));
      builder.put(ChangeNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ChangeNumberViewModel_HiltModules.KeyModule.provide()));
      builder.put(CheckOutCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CheckOutCardViewModel_HiltModules.KeyModule.provide()));
      builder.put(CommonWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CommonWebViewViewModel_HiltModules.KeyModule.provide()));
      builder.put(ConnectStripeAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ConnectStripeAccountViewModel_HiltModules.KeyModule.provide()));
      builder.put(CounterDisputeStep1ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CounterDisputeStep1ViewModel_HiltModules.KeyModule.provide()));
      builder.put(CounterDisputeStep2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CounterDisputeStep2ViewModel_HiltModules.KeyModule.provide()));
      builder.put(CounterDisputeSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CounterDisputeSuccessViewModel_HiltModules.KeyModule.provide()));
      builder.put(CurrentPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CurrentPasswordViewModel_HiltModules.KeyModule.provide()));
      builder.put(DeliveryAddressBasicDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(DeliveryAddressBasicDetailViewModel_HiltModules.KeyModule.provide()));
      builder.put(DisputeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(DisputeDetailViewModel_HiltModules.KeyModule.provide()));
      builder.put(DisputeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(DisputeViewModel_HiltModules.KeyModule.provide()));
      builder.put(EarningViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(EarningViewModel_HiltModules.KeyModule.provide()));
      builder.put(EditProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(EditProfileViewModel_HiltModules.KeyModule.provide()));
      builder.put(FaceLockViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(FaceLockViewModel_HiltModules.KeyModule.provide()));
      builder.put(FingerPrintSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(FingerPrintSuccessViewModel_HiltModules.KeyModule.provide()));
      builder.put(FingerPrintViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(FingerPrintViewModel_HiltModules.KeyModule.provide()));
      builder.put(ForgetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ForgetPasswordViewModel_HiltModules.KeyModule.provide()));
      builder.put(HardwareViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(HardwareViewModel_HiltModules.KeyModule.provide()));
      builder.put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(HomeViewModel_HiltModules.KeyModule.provide()));
      builder.put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(LoginViewModel_HiltModules.KeyModule.provide()));
      builder.put(MenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(MenuViewModel_HiltModules.KeyModule.provide()));
      builder.put(MerchantActivationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(MerchantActivationViewModel_HiltModules.KeyModule.provide()));
      builder.put(MotoPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(MotoPaymentViewModel_HiltModules.KeyModule.provide()));
      builder.put(NewPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(NewPasswordViewModel_HiltModules.KeyModule.provide()));
      builder.put(NotificationSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(NotificationSettingViewModel_HiltModules.KeyModule.provide()));
      builder.put(PaymentDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(PaymentDetailViewModel_HiltModules.KeyModule.provide()));
      builder.put(PaymentLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(PaymentLinkViewModel_HiltModules.KeyModule.provide()));
      builder.put(PaymentSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(PaymentSettingsViewModel_HiltModules.KeyModule.provide()));
      builder.put(PaymentSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(PaymentSuccessViewModel_HiltModules.KeyModule.provide()));
      builder.put(PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(PaymentViewModel_HiltModules.KeyModule.provide()));
      builder.put(PinViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(PinViewModel_HiltModules.KeyModule.provide()));
      builder.put(ProductListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ProductListViewModel_HiltModules.KeyModule.provide()));
      builder.put(QRCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(QRCodeViewModel_HiltModules.KeyModule.provide()));
      builder.put(ReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ReportViewModel_HiltModules.KeyModule.provide()));
      builder.put(SelectBusinessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SelectBusinessViewModel_HiltModules.KeyModule.provide()));
      builder.put(SendReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SendReceiptViewModel_HiltModules.KeyModule.provide()));
      builder.put(SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SettingViewModel_HiltModules.KeyModule.provide()));
      builder.put(SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SplashViewModel_HiltModules.KeyModule.provide()));
      builder.put(StatementsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(StatementsListViewModel_HiltModules.KeyModule.provide()));
      builder.put(SuccessPageCommonViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SuccessPageCommonViewModel_HiltModules.KeyModule.provide()));
      builder.put(SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SupportViewModel_HiltModules.KeyModule.provide()));
      builder.put(UsersRoleViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(UsersRoleViewModel_HiltModules.KeyModule.provide()));
      builder.put(VerifyOtpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(VerifyOtpViewModel_HiltModules.KeyModule.provide()));
      builder.put(ViewReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ViewReportViewModel_HiltModules.KeyModule.provide()));
      builder.put(ViewTransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ViewTransactionViewModel_HiltModules.KeyModule.provide()));
      builder.put(WithdrawAmountSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(WithdrawAmountSelectionViewModel_HiltModules.KeyModule.provide()));
      builder.put(WithdrawConfirmViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(WithdrawConfirmViewModel_HiltModules.KeyModule.provide()));
      builder.put(WithdrawConfirmedSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(WithdrawConfirmedSuccessViewModel_HiltModules.KeyModule.provide()));
      return builder.build();
    }

    /**
     * Public entry point; the work is done by injectMainActivity2 at the end of this class.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Each call rebuilds the key map and makes a new ViewModelCBuilder bound to this activity's
     * singleton and retained parents. Hilt's factory uses the keys to tell whether a requested
     * class is one it should create. It uses the builder to make a ViewModelCImpl, whose own map
     * then yields the provider.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * LazyClassKeyMap.of wraps the string-keyed map so it can be queried with Class objects. For
     * example, asking for HomeViewModel.class finds the entry that was put under HomeViewModel's
     * key name.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.of(keySetMapOfClassOfAndBooleanBuilder());
    }

    /**
     * Returns a separate builder on each call and caches nothing. The returned builder still needs
     * both a SavedStateHandle and a ViewModelLifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component as parent, so every fragment hosted by this activity reaches
     * the same activity, retained and singleton components.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * For views attached directly to this activity. Views inside a fragment go through
     * FragmentCImpl.viewWithFragmentComponentBuilder() instead, so they also get the fragment
     * parent.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Reads the singleton DoubleCheck provider at injection time. The first read anywhere in the
     * app creates MyPreferences from the application context. Later reads, including those for
     * fragments and the Application, return that same object.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Fragment component. Each public inject method with a body forwards to a private helper that
   * sets the fragment's MyPreferences member. The inject methods grouped at the end have empty
   * bodies, so those fragment types receive nothing from this component.
   */
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    /**
     * Self-reference that viewWithFragmentComponentBuilder() passes as the fragment parent.
     */
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Like every inject method here that has a body, this only delegates. The helpers that do the
     * work sit in the block of private methods below, in the same order as these entry points.
     */
    @Override
    public void injectAccount(Account account) {
      injectAccount2(account);
    }

    @Override
    public void injectActivities(Activities activities) {
      injectActivities2(activities);
    }

    @Override
    public void injectBankDetail(BankDetail bankDetail) {
      injectBankDetail2(bankDetail);
    }

    /**
     * OtpVerification is named without an import, so it resolves to a type in this package,
     * com.alviria.ui.base. It is injected the same way as the other screens.
     */
    @Override
    public void injectOtpVerification(OtpVerification otpVerification) {
      injectOtpVerification2(otpVerification);
    }

    @Override
    public void injectCardPayment(CardPayment cardPayment) {
      injectCardPayment2(cardPayment);
    }

    /**
     * Its view model, id 8, has a no-argument constructor, yet this fragment still receives
     * MyPreferences here. Member injection and view-model creation are wired independently.
     */
    @Override
    public void injectCardReaderConnectPurchase(
        CardReaderConnectPurchase cardReaderConnectPurchase) {
      injectCardReaderConnectPurchase2(cardReaderConnectPurchase);
    }

    @Override
    public void injectCardReaderPayment(CardReaderPayment cardReaderPayment) {
      injectCardReaderPayment2(cardReaderPayment);
    }

    @Override
    public void injectCaxTonCardAndBank(CaxTonCardAndBank caxTonCardAndBank) {
      injectCaxTonCardAndBank2(caxTonCardAndBank);
    }

    @Override
    public void injectChangeEmailAddress(ChangeEmailAddress changeEmailAddress) {
      injectChangeEmailAddress2(changeEmailAddress);
    }

    /**
     * VerifyEmailAddressOtp has no entry in either view-model map but still receives
     * MyPreferences. Having an inject method does not imply having a view model.
     */
    @Override
    public void injectVerifyEmailAddressOtp(VerifyEmailAddressOtp verifyEmailAddressOtp) {
      injectVerifyEmailAddressOtp2(verifyEmailAddressOtp);
    }

    @Override
    public void injectChangeAddress(ChangeAddress changeAddress) {
      injectChangeAddress2(changeAddress);
    }

    @Override
    public void injectChangeNumber(ChangeNumber changeNumber) {
      injectChangeNumber2(changeNumber);
    }

    @Override
    public void injectCurrentPassword(CurrentPassword currentPassword) {
      injectCurrentPassword2(currentPassword);
    }

    @Override
    public void injectDispute(Dispute dispute) {
      injectDispute2(dispute);
    }

    @Override
    public void injectAcceptDispute(AcceptDispute acceptDispute) {
      injectAcceptDispute2(acceptDispute);
    }

    /**
     * Delegates to injectCounterDisputeStep22, the helper for CounterDisputeStep2. Unlike
     * CounterDisputeStep1, whose inject method is empty, this screen receives MyPreferences.
     */
    @Override
    public void injectCounterDisputeStep2(CounterDisputeStep2 counterDisputeStep2) {
      injectCounterDisputeStep22(counterDisputeStep2);
    }

    @Override
    public void injectEarning(Earning earning) {
      injectEarning2(earning);
    }

    /**
     * SendEmailOtp shares the forget_password package with ForgetPassword, whose inject method is
     * empty. Only SendEmailOtp receives MyPreferences.
     */
    @Override
    public void injectSendEmailOtp(SendEmailOtp sendEmailOtp) {
      injectSendEmailOtp2(sendEmailOtp);
    }

    @Override
    public void injectHardware(Hardware hardware) {
      injectHardware2(hardware);
    }

    @Override
    public void injectHome(Home home) {
      injectHome2(home);
    }

    @Override
    public void injectLogin(Login login) {
      injectLogin2(login);
    }

    @Override
    public void injectMenu(Menu menu) {
      injectMenu2(menu);
    }

    @Override
    public void injectMerchantActivation(MerchantActivation merchantActivation) {
      injectMerchantActivation2(merchantActivation);
    }

    @Override
    public void injectPayment(Payment payment) {
      injectPayment2(payment);
    }

    @Override
    public void injectMotoPayment(MotoPayment motoPayment) {
      injectMotoPayment2(motoPayment);
    }

    @Override
    public void injectPaymentSettings(PaymentSettings paymentSettings) {
      injectPaymentSettings2(paymentSettings);
    }

    @Override
    public void injectPaymentSuccess(PaymentSuccess paymentSuccess) {
      injectPaymentSuccess2(paymentSuccess);
    }

    @Override
    public void injectFingerPrint(FingerPrint fingerPrint) {
      injectFingerPrint2(fingerPrint);
    }

    @Override
    public void injectPin(Pin pin) {
      injectPin2(pin);
    }

    @Override
    public void injectAddToCart(AddToCart addToCart) {
      injectAddToCart2(addToCart);
    }

    @Override
    public void injectCheckOutCard(CheckOutCard checkOutCard) {
      injectCheckOutCard2(checkOutCard);
    }

    @Override
    public void injectDeliveryAddressBasicDetail(
        DeliveryAddressBasicDetail deliveryAddressBasicDetail) {
      injectDeliveryAddressBasicDetail2(deliveryAddressBasicDetail);
    }

    @Override
    public void injectPaymentDetail(PaymentDetail paymentDetail) {
      injectPaymentDetail2(paymentDetail);
    }

    @Override
    public void injectQRCode(QRCode qRCode) {
      injectQRCode2(qRCode);
    }

    @Override
    public void injectViewReport(ViewReport viewReport) {
      injectViewReport2(viewReport);
    }

    @Override
    public void injectSelectBusiness(SelectBusiness selectBusiness) {
      injectSelectBusiness2(selectBusiness);
    }

    @Override
    public void injectSetting(Setting setting) {
      injectSetting2(setting);
    }

    /**
     * BusinessDetail has no view-model entry in either map but still receives MyPreferences. The
     * same holds for BasicDetailAddress, Identification, ProofOfId and SignUpSuccess below.
     */
    @Override
    public void injectBusinessDetail(BusinessDetail businessDetail) {
      injectBusinessDetail2(businessDetail);
    }

    @Override
    public void injectBasicDetail(BasicDetail basicDetail) {
      injectBasicDetail2(basicDetail);
    }

    @Override
    public void injectBasicDetailAddress(BasicDetailAddress basicDetailAddress) {
      injectBasicDetailAddress2(basicDetailAddress);
    }

    @Override
    public void injectConnectStripeAccount(ConnectStripeAccount connectStripeAccount) {
      injectConnectStripeAccount2(connectStripeAccount);
    }

    @Override
    public void injectIdentification(Identification identification) {
      injectIdentification2(identification);
    }

    @Override
    public void injectProofOfId(ProofOfId proofOfId) {
      injectProofOfId2(proofOfId);
    }

    @Override
    public void injectSignUpSuccess(SignUpSuccess signUpSuccess) {
      injectSignUpSuccess2(signUpSuccess);
    }

    @Override
    public void injectVerifyOtp(VerifyOtp verifyOtp) {
      injectVerifyOtp2(verifyOtp);
    }

    @Override
    public void injectSplash(Splash splash) {
      injectSplash2(splash);
    }

    @Override
    public void injectStatementsList(StatementsList statementsList) {
      injectStatementsList2(statementsList);
    }

    @Override
    public void injectUsersRole(UsersRole usersRole) {
      injectUsersRole2(usersRole);
    }

    @Override
    public void injectViewTransaction(ViewTransaction viewTransaction) {
      injectViewTransaction2(viewTransaction);
    }

    @Override
    public void injectWithdrawAmountSelection(WithdrawAmountSelection withdrawAmountSelection) {
      injectWithdrawAmountSelection2(withdrawAmountSelection);
    }

    @Override
    public void injectWithdrawConfirm(WithdrawConfirm withdrawConfirm) {
      injectWithdrawConfirm2(withdrawConfirm);
    }

    /**
     * Fragments reuse their activity's factory inputs: the key set and a ViewModelCBuilder with
     * the activity's singleton and retained parents. A fragment's view models therefore hang off
     * the same retained component as the activity's. Each call rebuilds both through
     * ActivityCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes all four ancestors, this fragment included, so views inside the fragment reach
     * fragment, activity, retained and singleton bindings.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Pattern shared by every helper below: call the type's MembersInjector with the singleton
     * MyPreferences, then return the same instance. The provider is read on each injection, and
     * DoubleCheck ensures every screen gets the one MyPreferences object.
     */
    private Account injectAccount2(Account instance) {
      Account_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private Activities injectActivities2(Activities instance) {
      Activities_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private BankDetail injectBankDetail2(BankDetail instance) {
      BankDetail_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    /**
     * Same as the other helpers. OtpVerification_MembersInjector, like OtpVerification, is named
     * without an import and resolves within this package.
     */
    private OtpVerification injectOtpVerification2(OtpVerification instance) {
      OtpVerification_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private CardPayment injectCardPayment2(CardPayment instance) {
      CardPayment_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private CardReaderConnectPurchase injectCardReaderConnectPurchase2(
        CardReaderConnectPurchase instance) {
      CardReaderConnectPurchase_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private CardReaderPayment injectCardReaderPayment2(CardReaderPayment instance) {
      CardReaderPayment_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private CaxTonCardAndBank injectCaxTonCardAndBank2(CaxTonCardAndBank instance) {
      CaxTonCardAndBank_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private ChangeEmailAddress injectChangeEmailAddress2(ChangeEmailAddress instance) {
      ChangeEmailAddress_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private VerifyEmailAddressOtp injectVerifyEmailAddressOtp2(VerifyEmailAddressOtp instance) {
      VerifyEmailAddressOtp_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private ChangeAddress injectChangeAddress2(ChangeAddress instance) {
      ChangeAddress_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private ChangeNumber injectChangeNumber2(ChangeNumber instance) {
      ChangeNumber_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private CurrentPassword injectCurrentPassword2(CurrentPassword instance) {
      CurrentPassword_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private Dispute injectDispute2(Dispute instance) {
      Dispute_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private AcceptDispute injectAcceptDispute2(AcceptDispute instance) {
      AcceptDispute_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private CounterDisputeStep2 injectCounterDisputeStep22(CounterDisputeStep2 instance) {
      CounterDisputeStep2_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private Earning injectEarning2(Earning instance) {
      Earning_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private SendEmailOtp injectSendEmailOtp2(SendEmailOtp instance) {
      SendEmailOtp_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private Hardware injectHardware2(Hardware instance) {
      Hardware_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private Home injectHome2(Home instance) {
      Home_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private Login injectLogin2(Login instance) {
      Login_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private Menu injectMenu2(Menu instance) {
      Menu_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private MerchantActivation injectMerchantActivation2(MerchantActivation instance) {
      MerchantActivation_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private Payment injectPayment2(Payment instance) {
      Payment_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private MotoPayment injectMotoPayment2(MotoPayment instance) {
      MotoPayment_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private PaymentSettings injectPaymentSettings2(PaymentSettings instance) {
      PaymentSettings_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private PaymentSuccess injectPaymentSuccess2(PaymentSuccess instance) {
      PaymentSuccess_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private FingerPrint injectFingerPrint2(FingerPrint instance) {
      FingerPrint_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private Pin injectPin2(Pin instance) {
      Pin_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private AddToCart injectAddToCart2(AddToCart instance) {
      AddToCart_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private CheckOutCard injectCheckOutCard2(CheckOutCard instance) {
      CheckOutCard_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private DeliveryAddressBasicDetail injectDeliveryAddressBasicDetail2(
        DeliveryAddressBasicDetail instance) {
      DeliveryAddressBasicDetail_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private PaymentDetail injectPaymentDetail2(PaymentDetail instance) {
      PaymentDetail_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private QRCode injectQRCode2(QRCode instance) {
      QRCode_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private ViewReport injectViewReport2(ViewReport instance) {
      ViewReport_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private SelectBusiness injectSelectBusiness2(SelectBusiness instance) {
      SelectBusiness_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private Setting injectSetting2(Setting instance) {
      Setting_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private BusinessDetail injectBusinessDetail2(BusinessDetail instance) {
      BusinessDetail_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private BasicDetail injectBasicDetail2(BasicDetail instance) {
      BasicDetail_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private BasicDetailAddress injectBasicDetailAddress2(BasicDetailAddress instance) {
      BasicDetailAddress_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    /**
     * Same shape as its neighbours. Its view model, id 16, is built separately through the
     * view-model map with its own BaseRepo.
     */
    private ConnectStripeAccount injectConnectStripeAccount2(ConnectStripeAccount instance) {
      ConnectStripeAccount_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private Identification injectIdentification2(Identification instance) {
      Identification_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private ProofOfId injectProofOfId2(ProofOfId instance) {
      ProofOfId_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private SignUpSuccess injectSignUpSuccess2(SignUpSuccess instance) {
      SignUpSuccess_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private VerifyOtp injectVerifyOtp2(VerifyOtp instance) {
      VerifyOtp_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private Splash injectSplash2(Splash instance) {
      Splash_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private StatementsList injectStatementsList2(StatementsList instance) {
      StatementsList_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private UsersRole injectUsersRole2(UsersRole instance) {
      UsersRole_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private ViewTransaction injectViewTransaction2(ViewTransaction instance) {
      ViewTransaction_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private WithdrawAmountSelection injectWithdrawAmountSelection2(
        WithdrawAmountSelection instance) {
      WithdrawAmountSelection_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    /**
     * Last helper with a body; every method after it in this class is an empty inject method.
     */
    private WithdrawConfirm injectWithdrawConfirm2(WithdrawConfirm instance) {
      WithdrawConfirm_MembersInjector.injectMyPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    /**
     * From here to the end of the class the inject methods are empty, so calling them changes
     * nothing. AppIntroduction still has AppIntroductionViewModel in both maps, showing that
     * view-model creation does not depend on these methods.
     */
    @Override
    public void injectAppIntroduction(AppIntroduction appIntroduction) {
    }

    @Override
    public void injectCommonWebView(CommonWebView commonWebView) {
    }

    @Override
    public void injectCounterDisputeStep1(CounterDisputeStep1 counterDisputeStep1) {
    }

    @Override
    public void injectCounterDisputeSuccess(CounterDisputeSuccess counterDisputeSuccess) {
    }

    @Override
    public void injectDisputeDetail(DisputeDetail disputeDetail) {
    }

    @Override
    public void injectEditProfile(EditProfile editProfile) {
    }

    @Override
    public void injectFaceLock(FaceLock faceLock) {
    }

    @Override
    public void injectFingerPrintSuccess(FingerPrintSuccess fingerPrintSuccess) {
    }

    @Override
    public void injectForgetPassword(ForgetPassword forgetPassword) {
    }

    @Override
    public void injectNewPassword(NewPassword newPassword) {
    }

    @Override
    public void injectNotificationSetting(NotificationSetting notificationSetting) {
    }

    @Override
    public void injectPaymentLinkFragment(PaymentLinkFragment paymentLinkFragment) {
    }

    @Override
    public void injectProductList(ProductList productList) {
    }

    @Override
    public void injectReport(Report report) {
    }

    @Override
    public void injectSendReceiptFragment(SendReceiptFragment sendReceiptFragment) {
    }

    @Override
    public void injectSuccessPageCommon(SuccessPageCommon successPageCommon) {
    }

    @Override
    public void injectSupport(Support support) {
    }

    /**
     * Last of the empty methods. WithdrawConfirmedSuccess receives no members, while its view
     * model is still created through provider id 60.
     */
    @Override
    public void injectWithdrawConfirmedSuccess(WithdrawConfirmedSuccess withdrawConfirmedSuccess) {
    }
  }

  /**
   * Service component. It keeps only the singleton parent and exposes no inject methods, so it
   * adds no bindings of its own.
   */
  private static final class ServiceCImpl extends Application_HiltComponents.ServiceC {
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ServiceCImpl serviceCImpl = this;

    ServiceCImpl(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Retained component, the parent of activity and view-model components. It owns the
   * ActivityRetainedLifecycle that both levels share, and ActivityRetainedCBuilder creates it from
   * a SavedStateHandleHolder.
   */
  private static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Filled in initialize(). DoubleCheck makes getActivityRetainedLifecycle() return one
     * lifecycle object per retained component, created on the first request.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Must run after singletonCImpl is assigned, because initialize() passes that field into the
      // SwitchingProvider. Calling it earlier would capture null.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the only case in the nested switch. DoubleCheck runs it at most once and returns
      // the cached result on later get() calls.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Every activity component made from this builder shares this retained component, so all of
     * them observe the same lifecycle object.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call triggers creation; later calls return the cached lifecycle.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Maps a fixed integer id to a factory call. Only id 0 is handled.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

      private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Chosen once at construction and never changed, so a given provider always runs the same
       * case.
       */
      private final int id;

      SwitchingProvider(
          com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
          com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: initialize() built this provider with id 0, so get() returns the lifecycle from
        // the retained-lifecycle factory. Any other id throws an AssertionError carrying that id.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View-model component. Hilt's factory builds one for each view model it creates, then looks up
   * a provider in getHiltViewModelMap(). Each provider is a SwitchingProvider tagged with an id,
   * and the small helper methods make repositories that all draw on the singleton ApiHelper.
   */
  private static final class ViewModelCImpl extends Application_HiltComponents.ViewModelC {
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these providers is wrapped in DoubleCheck, so every get() constructs a new view
     * model; keeping one per screen is left to the ViewModelStore that Hilt's factory works with.
     * The fields stay null until the three initialize methods run in the constructor.
     */
    Provider<AcceptDisputeViewModel> acceptDisputeViewModelProvider;

    Provider<AccountViewModel> accountViewModelProvider;

    Provider<ActivitiesViewModel> activitiesViewModelProvider;

    Provider<AddToCartViewModel> addToCartViewModelProvider;

    Provider<AppIntroductionViewModel> appIntroductionViewModelProvider;

    Provider<BankDetailViewModel> bankDetailViewModelProvider;

    Provider<BasicDetailViewModel> basicDetailViewModelProvider;

    Provider<CardPaymentViewModel> cardPaymentViewModelProvider;

    Provider<CardReaderConnectPurchaseViewModel> cardReaderConnectPurchaseViewModelProvider;

    Provider<CardReaderPaymentViewModel> cardReaderPaymentViewModelProvider;

    Provider<CaxTonCardAndBankViewModel> caxTonCardAndBankViewModelProvider;

    Provider<ChangeAddressViewModel> changeAddressViewModelProvider;

    Provider<ChangeEmailAddressViewModel> changeEmailAddressViewModelProvider;

    Provider<ChangeNumberViewModel> changeNumberViewModelProvider;

    Provider<CheckOutCardViewModel> checkOutCardViewModelProvider;

    Provider<CommonWebViewViewModel> commonWebViewViewModelProvider;

    Provider<ConnectStripeAccountViewModel> connectStripeAccountViewModelProvider;

    Provider<CounterDisputeStep1ViewModel> counterDisputeStep1ViewModelProvider;

    Provider<CounterDisputeStep2ViewModel> counterDisputeStep2ViewModelProvider;

    Provider<CounterDisputeSuccessViewModel> counterDisputeSuccessViewModelProvider;

    Provider<CurrentPasswordViewModel> currentPasswordViewModelProvider;

    Provider<DeliveryAddressBasicDetailViewModel> deliveryAddressBasicDetailViewModelProvider;

    Provider<DisputeDetailViewModel> disputeDetailViewModelProvider;

    Provider<DisputeViewModel> disputeViewModelProvider;

    Provider<EarningViewModel> earningViewModelProvider;

    Provider<EditProfileViewModel> editProfileViewModelProvider;

    Provider<FaceLockViewModel> faceLockViewModelProvider;

    Provider<FingerPrintSuccessViewModel> fingerPrintSuccessViewModelProvider;

    Provider<FingerPrintViewModel> fingerPrintViewModelProvider;

    Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

    Provider<HardwareViewModel> hardwareViewModelProvider;

    Provider<HomeViewModel> homeViewModelProvider;

    Provider<LoginViewModel> loginViewModelProvider;

    Provider<MenuViewModel> menuViewModelProvider;

    Provider<MerchantActivationViewModel> merchantActivationViewModelProvider;

    Provider<MotoPaymentViewModel> motoPaymentViewModelProvider;

    Provider<NewPasswordViewModel> newPasswordViewModelProvider;

    Provider<NotificationSettingViewModel> notificationSettingViewModelProvider;

    Provider<PaymentDetailViewModel> paymentDetailViewModelProvider;

    Provider<PaymentLinkViewModel> paymentLinkViewModelProvider;

    Provider<PaymentSettingsViewModel> paymentSettingsViewModelProvider;

    Provider<PaymentSuccessViewModel> paymentSuccessViewModelProvider;

    Provider<PaymentViewModel> paymentViewModelProvider;

    Provider<PinViewModel> pinViewModelProvider;

    Provider<ProductListViewModel> productListViewModelProvider;

    Provider<QRCodeViewModel> qRCodeViewModelProvider;

    Provider<ReportViewModel> reportViewModelProvider;

    Provider<SelectBusinessViewModel> selectBusinessViewModelProvider;

    Provider<SendReceiptViewModel> sendReceiptViewModelProvider;

    Provider<SettingViewModel> settingViewModelProvider;

    Provider<SplashViewModel> splashViewModelProvider;

    Provider<StatementsListViewModel> statementsListViewModelProvider;

    Provider<SuccessPageCommonViewModel> successPageCommonViewModelProvider;

    Provider<SupportViewModel> supportViewModelProvider;

    Provider<UsersRoleViewModel> usersRoleViewModelProvider;

    Provider<VerifyOtpViewModel> verifyOtpViewModelProvider;

    Provider<ViewReportViewModel> viewReportViewModelProvider;

    Provider<ViewTransactionViewModel> viewTransactionViewModelProvider;

    Provider<WithdrawAmountSelectionViewModel> withdrawAmountSelectionViewModelProvider;

    Provider<WithdrawConfirmViewModel> withdrawConfirmViewModelProvider;

    Provider<WithdrawConfirmedSuccessViewModel> withdrawConfirmedSuccessViewModelProvider;

    ViewModelCImpl(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // All three initializers run before the constructor returns. Their order does not matter,
      // since a SwitchingProvider creates nothing until get(). All must finish before the map is
      // built, because ImmutableMap.Builder.put throws NullPointerException for a null provider.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
      initialize3(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Creates a new HomeRepo on every call, but the ApiHelper comes from the singleton DoubleCheck
     * provider, so every repository talks through one ApiHelper and one HTTP stack. HomeRepo
     * serves ids 0, 2, 23, 24, 31, 42, 44, 48 and 51.
     */
    HomeRepo homeRepo() {
      return new HomeRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    /**
     * BaseRepo is the most widely used repository, serving ids 1, 3, 5, 9, 14, 16, 18, 35, 37, 39,
     * 45, 47, 50, 57 and 59. Each view model still gets its own instance.
     */
    BaseRepo baseRepo() {
      return new BaseRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    /**
     * LoginRepo serves ids 6, 7 and 32, each time as a new instance around the shared ApiHelper.
     */
    LoginRepo loginRepo() {
      return new LoginRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    /**
     * Only id 10 uses this helper.
     */
    CaxtonRepo caxtonRepo() {
      return new CaxtonRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    /**
     * VerifyOtpRepo serves ids 11, 12, 13, 20, 29, 36 and 55, with a fresh repository per view
     * model.
     */
    VerifyOtpRepo verifyOtpRepo() {
      return new VerifyOtpRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    /**
     * Only id 56 uses this helper.
     */
    ViewReportRepo viewReportRepo() {
      return new ViewReportRepo(singletonCImpl.provideApiHelperProvider.get());
    }

    // Maps each view model's lazy class-key name to its provider.
    @SuppressWarnings({"unchecked", "rawtypes"})
    ImmutableMap hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder() {
      // Uses the BindsModule key names, where the activity's key set uses the KeyModule ones; both
      // lists name the same 61 view models in the same order. The values are the provider fields
      // themselves, so building the map creates no view model. A field still null here would make
      // put throw NullPointerException.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(61);
      builder.put(AcceptDisputeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, acceptDisputeViewModelProvider);
      builder.put(AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, accountViewModelProvider);
      builder.put(ActivitiesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, activitiesViewModelProvider);
      builder.put(AddToCartViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, addToCartViewModelProvider);
      builder.put(AppIntroductionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, appIntroductionViewModelProvider);
      builder.put(BankDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, bankDetailViewModelProvider);
      builder.put(BasicDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, basicDetailViewModelProvider);
      builder.put(CardPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cardPaymentViewModelProvider);
      builder.put(CardReaderConnectPurchaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cardReaderConnectPurchaseViewModelProvider);
      builder.put(CardReaderPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cardReaderPaymentViewModelProvider);
      builder.put(CaxTonCardAndBankViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, caxTonCardAndBankViewModelProvider);
      builder.put(ChangeAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, changeAddressViewModelProvider);
      builder.put(ChangeEmailAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, changeEmailAddressViewModelProvider);
      builder.put(ChangeNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, changeNumberViewModelProvider);
      builder.put(CheckOutCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, checkOutCardViewModelProvider);
      builder.put(CommonWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, commonWebViewViewModelProvider);
      builder.put(ConnectStripeAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, connectStripeAccountViewModelProvider);
      builder.put(CounterDisputeStep1ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, counterDisputeStep1ViewModelProvider);
      builder.put(CounterDisputeStep2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, counterDisputeStep2ViewModelProvider);
      builder.put(CounterDisputeSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, counterDisputeSuccessViewModelProvider);
      builder.put(CurrentPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, currentPasswordViewModelProvider);
      builder.put(DeliveryAddressBasicDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, deliveryAddressBasicDetailViewModelProvider);
      builder.put(DisputeDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, disputeDetailViewModelProvider);
      builder.put(DisputeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, disputeViewModelProvider);
      builder.put(EarningViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, earningViewModelProvider);
      builder.put(EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, editProfileViewModelProvider);
      builder.put(FaceLockViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, faceLockViewModelProvider);
      builder.put(FingerPrintSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, fingerPrintSuccessViewModelProvider);
      builder.put(FingerPrintViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, fingerPrintViewModelProvider);
      builder.put(ForgetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, forgetPasswordViewModelProvider);
      builder.put(HardwareViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, hardwareViewModelProvider);
      builder.put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, homeViewModelProvider);
      builder.put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginViewModelProvider);
      builder.put(MenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, menuViewModelProvider);
      builder.put(MerchantActivationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, merchantActivationViewModelProvider);
      builder.put(MotoPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, motoPaymentViewModelProvider);
      builder.put(NewPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newPasswordViewModelProvider);
      builder.put(NotificationSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, notificationSettingViewModelProvider);
      builder.put(PaymentDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, paymentDetailViewModelProvider);
      builder.put(PaymentLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, paymentLinkViewModelProvider);
      builder.put(PaymentSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, paymentSettingsViewModelProvider);
      builder.put(PaymentSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, paymentSuccessViewModelProvider);
      builder.put(PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, paymentViewModelProvider);
      builder.put(PinViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, pinViewModelProvider);
      builder.put(ProductListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, productListViewModelProvider);
      builder.put(QRCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, qRCodeViewModelProvider);
      builder.put(ReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, reportViewModelProvider);
      builder.put(SelectBusinessViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, selectBusinessViewModelProvider);
      builder.put(SendReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sendReceiptViewModelProvider);
      builder.put(SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingViewModelProvider);
      builder.put(SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, splashViewModelProvider);
      builder.put(StatementsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, statementsListViewModelProvider);
      builder.put(SuccessPageCommonViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, successPageCommonViewModelProvider);
      builder.put(SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, supportViewModelProvider);
      builder.put(UsersRoleViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, usersRoleViewModelProvider);
      builder.put(VerifyOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, verifyOtpViewModelProvider);
      builder.put(ViewReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewReportViewModelProvider);
      builder.put(ViewTransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewTransactionViewModelProvider);
      builder.put(WithdrawAmountSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, withdrawAmountSelectionViewModelProvider);
      builder.put(WithdrawConfirmViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, withdrawConfirmViewModelProvider);
      builder.put(WithdrawConfirmedSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, withdrawConfirmedSuccessViewModelProvider);
      return builder.build();
    }

    /**
     * Assigns ids 0 to 24, one per field in declaration order. Each id must match the case for the
     * same view model in SwitchingProvider.get(). Because of the unchecked cast to T, a mismatch
     * would not fail here but only where the wrongly typed result is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.acceptDisputeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.activitiesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addToCartViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.appIntroductionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.bankDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.basicDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.cardPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.cardReaderConnectPurchaseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.cardReaderPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.caxTonCardAndBankViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.changeAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.changeEmailAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.changeNumberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.checkOutCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.commonWebViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.connectStripeAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.counterDisputeStep1ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.counterDisputeStep2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.counterDisputeSuccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.currentPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.deliveryAddressBasicDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.disputeDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.disputeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.earningViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Ids 25 to 49 continue the same numbering. Splitting the assignments across methods has no
     * effect at runtime.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.editProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.faceLockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.fingerPrintSuccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.fingerPrintViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.forgetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.hardwareViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.menuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.merchantActivationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.motoPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.newPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.notificationSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.paymentDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.paymentLinkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.paymentSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.paymentSuccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.pinViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.productListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.qRCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.reportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.selectBusinessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.sendReceiptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
    }

    /**
     * Last block, ids 50 to 60. Since 60 is the highest id, SwitchingProvider.get() needs cases 0
     * through 60, 61 in all, matching both map sizes.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.statementsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.successPageCommonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.usersRoleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.verifyOtpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.viewReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.viewTransactionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.withdrawAmountSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.withdrawConfirmViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.withdrawConfirmedSuccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
    }

    /**
     * Hilt's factory finds the requested class here and calls get() on its provider. Example:
     * HomeViewModel.class maps to homeViewModelProvider, id 31, which gives new
     * HomeViewModel(homeRepo()). The map is rebuilt on each call but holds only providers.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.of(hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder());
    }

    /**
     * Returns an empty map, so no view model in this component is created through an assisted
     * factory.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves all 61 view models. The id set in initialize selects the constructor call,
     * and the unchecked cast to T holds only because each id was paired with the field of matching
     * type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

      private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

      private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(
          com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
          com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
          com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ViewModelCImpl viewModelCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example for the first HomeViewModel request, id 31: homeRepo() calls
        // provideApiHelperProvider.get(), which on first use runs the singleton chain of
        // ApiHelper, ApiHelperImpl, ApiService, Retrofit and OkHttpClient. A second request builds
        // another HomeViewModel and HomeRepo but reuses the cached ApiHelper.
        switch (id) {
          case 0: // com.alviria.ui.dispute.accept_dispute.AcceptDisputeViewModel 
          return (T) new AcceptDisputeViewModel(viewModelCImpl.homeRepo());

          case 1: // com.alviria.ui.account.AccountViewModel 
          return (T) new AccountViewModel(viewModelCImpl.baseRepo());

          case 2: // com.alviria.ui.activity.ActivitiesViewModel 
          return (T) new ActivitiesViewModel(viewModelCImpl.homeRepo());

          case 3: // com.alviria.ui.purchase.add_to_cart.AddToCartViewModel 
          return (T) new AddToCartViewModel(viewModelCImpl.baseRepo());

          case 4: // com.alviria.ui.app_intro.AppIntroductionViewModel 
          // View models with no-argument constructors, such as id 4 here, get no repository.
          // Creating them does not touch the network chain.
          return (T) new AppIntroductionViewModel();

          case 5: // com.alviria.ui.bank_detail.BankDetailViewModel 
          return (T) new BankDetailViewModel(viewModelCImpl.baseRepo());

          case 6: // com.alviria.ui.signup.about_you.BasicDetailViewModel 
          return (T) new BasicDetailViewModel(viewModelCImpl.loginRepo());

          case 7: // com.alviria.ui.card_payment.CardPaymentViewModel 
          return (T) new CardPaymentViewModel(viewModelCImpl.loginRepo());

          case 8: // com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchaseViewModel 
          return (T) new CardReaderConnectPurchaseViewModel();

          case 9: // com.alviria.ui.card_reader_payment.CardReaderPaymentViewModel 
          return (T) new CardReaderPaymentViewModel(viewModelCImpl.baseRepo());

          case 10: // com.alviria.ui.caxton_module.CaxTonCardAndBankViewModel 
          return (T) new CaxTonCardAndBankViewModel(viewModelCImpl.caxtonRepo());

          case 11: // com.alviria.ui.change_home_address.ChangeAddressViewModel 
          return (T) new ChangeAddressViewModel(viewModelCImpl.verifyOtpRepo());

          case 12: // com.alviria.ui.change_email_address.ChangeEmailAddressViewModel 
          return (T) new ChangeEmailAddressViewModel(viewModelCImpl.verifyOtpRepo());

          case 13: // com.alviria.ui.change_number.ChangeNumberViewModel 
          return (T) new ChangeNumberViewModel(viewModelCImpl.verifyOtpRepo());

          case 14: // com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel 
          return (T) new CheckOutCardViewModel(viewModelCImpl.baseRepo());

          case 15: // com.alviria.ui.common_webview.CommonWebViewViewModel 
          return (T) new CommonWebViewViewModel();

          case 16: // com.alviria.ui.signup.connect_account.ConnectStripeAccountViewModel 
          return (T) new ConnectStripeAccountViewModel(viewModelCImpl.baseRepo());

          case 17: // com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel 
          return (T) new CounterDisputeStep1ViewModel();

          case 18: // com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel 
          return (T) new CounterDisputeStep2ViewModel(viewModelCImpl.baseRepo());

          case 19: // com.alviria.ui.dispute.counter_dispute_success.CounterDisputeSuccessViewModel 
          return (T) new CounterDisputeSuccessViewModel();

          case 20: // com.alviria.ui.change_password.current_password.CurrentPasswordViewModel 
          return (T) new CurrentPasswordViewModel(viewModelCImpl.verifyOtpRepo());

          case 21: // com.alviria.ui.purchase.delivery_address.DeliveryAddressBasicDetailViewModel 
          return (T) new DeliveryAddressBasicDetailViewModel();

          case 22: // com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel 
          return (T) new DisputeDetailViewModel();

          case 23: // com.alviria.ui.dispute.DisputeViewModel 
          return (T) new DisputeViewModel(viewModelCImpl.homeRepo());

          case 24: // com.alviria.ui.earnings.EarningViewModel 
          return (T) new EarningViewModel(viewModelCImpl.homeRepo());

          case 25: // com.alviria.ui.edit_user_profile.EditProfileViewModel 
          return (T) new EditProfileViewModel();

          case 26: // com.alviria.ui.pin_pattern_lock.facelock.FaceLockViewModel 
          return (T) new FaceLockViewModel();

          case 27: // com.alviria.ui.pin_pattern_lock.finger_lock_success.FingerPrintSuccessViewModel 
          return (T) new FingerPrintSuccessViewModel();

          case 28: // com.alviria.ui.pin_pattern_lock.fingerprint.FingerPrintViewModel 
          return (T) new FingerPrintViewModel();

          case 29: // com.alviria.ui.forget_password.ForgetPasswordViewModel 
          return (T) new ForgetPasswordViewModel(viewModelCImpl.verifyOtpRepo());

          case 30: // com.alviria.ui.hardware.HardwareViewModel 
          return (T) new HardwareViewModel();

          case 31: // com.alviria.ui.home.HomeViewModel 
          return (T) new HomeViewModel(viewModelCImpl.homeRepo());

          case 32: // com.alviria.ui.login.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.loginRepo());

          case 33: // com.alviria.ui.menu.MenuViewModel 
          return (T) new MenuViewModel();

          case 34: // com.alviria.ui.merchant_activation.MerchantActivationViewModel 
          return (T) new MerchantActivationViewModel();

          case 35: // com.alviria.ui.payment_moto.MotoPaymentViewModel 
          return (T) new MotoPaymentViewModel(viewModelCImpl.baseRepo());

          case 36: // com.alviria.ui.change_password.new_password.NewPasswordViewModel 
          return (T) new NewPasswordViewModel(viewModelCImpl.verifyOtpRepo());

          case 37: // com.alviria.ui.notification_setting.NotificationSettingViewModel 
          return (T) new NotificationSettingViewModel(viewModelCImpl.baseRepo());

          case 38: // com.alviria.ui.purchase.payment_detail.PaymentDetailViewModel 
          return (T) new PaymentDetailViewModel();

          case 39: // com.alviria.ui.pay_by_link.PaymentLinkViewModel 
          return (T) new PaymentLinkViewModel(viewModelCImpl.baseRepo());

          case 40: // com.alviria.ui.payment_settings.PaymentSettingsViewModel 
          return (T) new PaymentSettingsViewModel();

          case 41: // com.alviria.ui.payment_success.PaymentSuccessViewModel 
          return (T) new PaymentSuccessViewModel();

          case 42: // com.alviria.ui.payment.PaymentViewModel 
          return (T) new PaymentViewModel(viewModelCImpl.homeRepo());

          case 43: // com.alviria.ui.pin_pattern_lock.pin.PinViewModel 
          return (T) new PinViewModel();

          case 44: // com.alviria.ui.purchase.product_list.ProductListViewModel 
          return (T) new ProductListViewModel(viewModelCImpl.homeRepo());

          case 45: // com.alviria.ui.qr_code.QRCodeViewModel 
          return (T) new QRCodeViewModel(viewModelCImpl.baseRepo());

          case 46: // com.alviria.ui.report.ReportViewModel 
          return (T) new ReportViewModel();

          case 47: // com.alviria.ui.select_business.SelectBusinessViewModel 
          return (T) new SelectBusinessViewModel(viewModelCImpl.baseRepo());

          case 48: // com.alviria.ui.send_receipt.SendReceiptViewModel 
          return (T) new SendReceiptViewModel(viewModelCImpl.homeRepo());

          case 49: // com.alviria.ui.setting.SettingViewModel 
          return (T) new SettingViewModel();

          case 50: // com.alviria.ui.splash.SplashViewModel 
          return (T) new SplashViewModel(viewModelCImpl.baseRepo());

          case 51: // com.alviria.ui.statements_list.StatementsListViewModel 
          return (T) new StatementsListViewModel(viewModelCImpl.homeRepo());

          case 52: // com.alviria.ui.success_page_common.SuccessPageCommonViewModel 
          return (T) new SuccessPageCommonViewModel();

          case 53: // com.alviria.ui.support.SupportViewModel 
          return (T) new SupportViewModel();

          case 54: // com.alviria.ui.users_role.UsersRoleViewModel 
          return (T) new UsersRoleViewModel();

          case 55: // com.alviria.ui.signup.verify_otp.VerifyOtpViewModel 
          return (T) new VerifyOtpViewModel(viewModelCImpl.verifyOtpRepo());

          case 56: // com.alviria.ui.report.view_report.ViewReportViewModel 
          // ViewReportViewModel is the only caller of viewReportRepo().
          return (T) new ViewReportViewModel(viewModelCImpl.viewReportRepo());

          case 57: // com.alviria.ui.view_transaction.ViewTransactionViewModel 
          return (T) new ViewTransactionViewModel(viewModelCImpl.baseRepo());

          case 58: // com.alviria.ui.withdraw.withdraw_amount_selection.WithdrawAmountSelectionViewModel 
          return (T) new WithdrawAmountSelectionViewModel();

          case 59: // com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmViewModel 
          return (T) new WithdrawConfirmViewModel(viewModelCImpl.baseRepo());

          case 60: // com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessViewModel 
          return (T) new WithdrawConfirmedSuccessViewModel();

          // Reached only if a provider were made with an id outside 0 to 60. The initialize
          // methods use no such id, so a mismatch would show up here as an AssertionError naming
          // the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the retained component from a SavedStateHandleHolder.
   * SingletonCImpl.retainedComponentBuilder() creates it with the root as parent.
   */
  private static final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    /**
     * Null until savedStateHandleHolder(...) runs; build() checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(
        com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * NullPointerException on null; the last call wins.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Throws IllegalStateException without a holder. The holder goes to ActivityRetainedCImpl's
     * constructor and on to its initialize().
     */
    @Override
    public Application_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Root component. Its five DoubleCheck providers cache MyPreferences and the network chain for
   * the life of this object. Builders for retained and service components start here, and every
   * other component reaches singleton bindings through the singletonCImpl reference it carries.
   */
  private static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    /**
     * Kept because provider id 0 reads it on first use to obtain the application Context.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to SwitchingProvider instances and child builders. It is set by the
     * field initializer, so it is already valid when initialize() runs in the constructor.
     */
    private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl = this;

    /**
     * Each provider below is assigned once in initialize() and never reassigned. Child components
     * read them directly; FragmentCImpl's helpers, for example, call
     * providePreferencesProvider.get().
     */
    Provider<MyPreferences> providePreferencesProvider;

    Provider<OkHttpClient> provideOkHttpClientWithTokensProvider;

    Provider<Retrofit> provideRetrofitProvider;

    Provider<ApiService> provideApiServiceProvider;

    Provider<ApiHelper> provideApiHelperProvider;

    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // initialize() runs after applicationContextModule is stored. The providers capture
      // singletonCImpl, which the field initializer sets before the constructor body, and they
      // read the module only later, inside get().
      initialize(applicationContextModuleParam);

    }

    /**
     * Builds a new ApiHelperImpl around the cached ApiService each time it is called. Only
     * provider id 1 calls it, and the DoubleCheck around that provider means it runs once per root
     * component.
     */
    ApiHelperImpl apiHelperImpl() {
      return new ApiHelperImpl(provideApiServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // The assignment order 0, 4, 3, 2, 1 puts each dependency before its user, yet nothing is
      // created here because every SwitchingProvider is lazy. What matters is that all five fields
      // are set before any get(). The first get() on the ApiHelper provider resolves id 1, which
      // needs 2, then 3, then 4, and each DoubleCheck caches its result.
      this.providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<MyPreferences>(singletonCImpl, 0));
      this.provideOkHttpClientWithTokensProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 2));
      this.provideApiHelperProvider = DoubleCheck.provider(new SwitchingProvider<ApiHelper>(singletonCImpl, 1));
    }

    /**
     * Delegates to injectApplication2, which sets the Application's MyPreferences.
     */
    @Override
    public void injectApplication(Application application) {
      injectApplication2(application);
    }

    /**
     * Returns an empty immutable set. Hilt reads this set when deciding how fragments handle
     * getContext, and an empty set leaves that at its default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call yields a new builder whose only requirement is a SavedStateHandleHolder.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns a builder for a service component whose only parent is this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * The Application gets the same MyPreferences object that every screen receives, since all
     * read this DoubleCheck provider. If the Application is injected before any screen, its
     * injection is the call that creates the object.
     */
    private Application injectApplication2(Application instance) {
      Application_MembersInjector.injectMyPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    /**
     * Lazy dispatcher for the five singleton bindings. initialize() uses ids 0 to 4 and wraps each
     * in DoubleCheck, so each case runs at most once per root component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(
          com.alviria.ui.base.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Where a cached object exists, a case asks the provider for it instead of calling the
        // factory again, so dependencies are shared: case 2 uses the cached Retrofit and case 3
        // the cached OkHttpClient.
        switch (id) {
          case 0: // com.alviria.data.local.my_preferences.MyPreferences 
          // The Context comes from the stored ApplicationContextModule, so MyPreferences is built
          // from the application context rather than from any activity.
          return (T) AppModule_ProvidePreferencesFactory.providePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.alviria.data.network.ApiHelper 
          // Passes a fresh ApiHelperImpl, built around the cached ApiService, to the ApiHelper
          // factory. DoubleCheck keeps the result, so every repository shares it.
          return (T) AppModule_ProvideApiHelperFactory.provideApiHelper(singletonCImpl.apiHelperImpl());

          case 2: // com.alviria.data.network.ApiService 
          return (T) AppModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

          case 3: // retrofit2.Retrofit 
          // Combines the cached OkHttpClient with the base URL from provideBaseUrl(), which is
          // called each time this case runs. Because of DoubleCheck, that happens once per root
          // component.
          return (T) AppModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientWithTokensProvider.get(), AppModule_ProvideBaseUrlFactory.provideBaseUrl());

          case 4: // okhttp3.OkHttpClient 
          // Takes no inputs, so the client built here depends on neither the application context
          // nor MyPreferences.
          return (T) AppModule_ProvideOkHttpClientWithTokensFactory.provideOkHttpClientWithTokens();

          // Unreachable with the ids used in initialize(). A mismatched id would show up here as
          // an AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
