/*
 * Declares the app's dependency-injection tree as one Dagger component and its subcomponents.
 * SingletonC is the root. ServiceC and ActivityRetainedC hang below it, ActivityC and ViewModelC
 * below ActivityRetainedC, FragmentC and ViewC below ActivityC, and ViewWithFragmentC below
 * FragmentC. A child gets its parent by the component that lists its builder module. Each child's
 * Builder extends a Hilt builder interface, and its module binds one to the other so Hilt's
 * runtime managers can ask for the library type. The entry-point interfaces a component implements
 * are how those managers, and the classes being injected, reach into it.
 */
package com.alviria.ui.base;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import com.alviria.di.AppModule;
import com.alviria.ui.account.AccountViewModel_HiltModules;
import com.alviria.ui.account.Account_GeneratedInjector;
import com.alviria.ui.activity.ActivitiesViewModel_HiltModules;
import com.alviria.ui.activity.Activities_GeneratedInjector;
import com.alviria.ui.app_intro.AppIntroductionViewModel_HiltModules;
import com.alviria.ui.app_intro.AppIntroduction_GeneratedInjector;
import com.alviria.ui.bank_detail.BankDetailViewModel_HiltModules;
import com.alviria.ui.bank_detail.BankDetail_GeneratedInjector;
import com.alviria.ui.card_payment.CardPaymentViewModel_HiltModules;
import com.alviria.ui.card_payment.CardPayment_GeneratedInjector;
import com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchaseViewModel_HiltModules;
import com.alviria.ui.card_reader_connect_purchase.CardReaderConnectPurchase_GeneratedInjector;
import com.alviria.ui.card_reader_payment.CardReaderPaymentViewModel_HiltModules;
import com.alviria.ui.card_reader_payment.CardReaderPayment_GeneratedInjector;
import com.alviria.ui.caxton_module.CaxTonCardAndBankViewModel_HiltModules;
import com.alviria.ui.caxton_module.CaxTonCardAndBank_GeneratedInjector;
import com.alviria.ui.change_email_address.ChangeEmailAddressViewModel_HiltModules;
import com.alviria.ui.change_email_address.ChangeEmailAddress_GeneratedInjector;
import com.alviria.ui.change_email_address.verify_email_address_otp.VerifyEmailAddressOtp_GeneratedInjector;
import com.alviria.ui.change_home_address.ChangeAddressViewModel_HiltModules;
import com.alviria.ui.change_home_address.ChangeAddress_GeneratedInjector;
import com.alviria.ui.change_number.ChangeNumberViewModel_HiltModules;
import com.alviria.ui.change_number.ChangeNumber_GeneratedInjector;
import com.alviria.ui.change_password.current_password.CurrentPasswordViewModel_HiltModules;
import com.alviria.ui.change_password.current_password.CurrentPassword_GeneratedInjector;
import com.alviria.ui.change_password.new_password.NewPasswordViewModel_HiltModules;
import com.alviria.ui.change_password.new_password.NewPassword_GeneratedInjector;
import com.alviria.ui.common_webview.CommonWebViewViewModel_HiltModules;
import com.alviria.ui.common_webview.CommonWebView_GeneratedInjector;
import com.alviria.ui.dispute.DisputeViewModel_HiltModules;
import com.alviria.ui.dispute.Dispute_GeneratedInjector;
import com.alviria.ui.dispute.accept_dispute.AcceptDisputeViewModel_HiltModules;
import com.alviria.ui.dispute.accept_dispute.AcceptDispute_GeneratedInjector;
import com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1ViewModel_HiltModules;
import com.alviria.ui.dispute.counter_dispute_step1.CounterDisputeStep1_GeneratedInjector;
import com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2ViewModel_HiltModules;
import com.alviria.ui.dispute.counter_dispute_step2.CounterDisputeStep2_GeneratedInjector;
import com.alviria.ui.dispute.counter_dispute_success.CounterDisputeSuccessViewModel_HiltModules;
import com.alviria.ui.dispute.counter_dispute_success.CounterDisputeSuccess_GeneratedInjector;
import com.alviria.ui.dispute.dispute_detail.DisputeDetailViewModel_HiltModules;
import com.alviria.ui.dispute.dispute_detail.DisputeDetail_GeneratedInjector;
import com.alviria.ui.earnings.EarningViewModel_HiltModules;
import com.alviria.ui.earnings.Earning_GeneratedInjector;
import com.alviria.ui.edit_user_profile.EditProfileViewModel_HiltModules;
import com.alviria.ui.edit_user_profile.EditProfile_GeneratedInjector;
import com.alviria.ui.forget_password.ForgetPasswordViewModel_HiltModules;
import com.alviria.ui.forget_password.ForgetPassword_GeneratedInjector;
import com.alviria.ui.forget_password.SendEmailOtp_GeneratedInjector;
import com.alviria.ui.hardware.HardwareViewModel_HiltModules;
import com.alviria.ui.hardware.Hardware_GeneratedInjector;
import com.alviria.ui.home.HomeViewModel_HiltModules;
import com.alviria.ui.home.Home_GeneratedInjector;
import com.alviria.ui.login.LoginViewModel_HiltModules;
import com.alviria.ui.login.Login_GeneratedInjector;
import com.alviria.ui.menu.MenuViewModel_HiltModules;
import com.alviria.ui.menu.Menu_GeneratedInjector;
import com.alviria.ui.merchant_activation.MerchantActivationViewModel_HiltModules;
import com.alviria.ui.merchant_activation.MerchantActivation_GeneratedInjector;
import com.alviria.ui.notification_setting.NotificationSettingViewModel_HiltModules;
import com.alviria.ui.notification_setting.NotificationSetting_GeneratedInjector;
import com.alviria.ui.pay_by_link.PaymentLinkFragment_GeneratedInjector;
import com.alviria.ui.pay_by_link.PaymentLinkViewModel_HiltModules;
import com.alviria.ui.payment.PaymentViewModel_HiltModules;
import com.alviria.ui.payment.Payment_GeneratedInjector;
import com.alviria.ui.payment_moto.MotoPaymentViewModel_HiltModules;
import com.alviria.ui.payment_moto.MotoPayment_GeneratedInjector;
import com.alviria.ui.payment_settings.PaymentSettingsViewModel_HiltModules;
import com.alviria.ui.payment_settings.PaymentSettings_GeneratedInjector;
import com.alviria.ui.payment_success.PaymentSuccessViewModel_HiltModules;
import com.alviria.ui.payment_success.PaymentSuccess_GeneratedInjector;
import com.alviria.ui.pin_pattern_lock.facelock.FaceLockViewModel_HiltModules;
import com.alviria.ui.pin_pattern_lock.facelock.FaceLock_GeneratedInjector;
import com.alviria.ui.pin_pattern_lock.finger_lock_success.FingerPrintSuccessViewModel_HiltModules;
import com.alviria.ui.pin_pattern_lock.finger_lock_success.FingerPrintSuccess_GeneratedInjector;
import com.alviria.ui.pin_pattern_lock.fingerprint.FingerPrintViewModel_HiltModules;
import com.alviria.ui.pin_pattern_lock.fingerprint.FingerPrint_GeneratedInjector;
import com.alviria.ui.pin_pattern_lock.pin.PinViewModel_HiltModules;
import com.alviria.ui.pin_pattern_lock.pin.Pin_GeneratedInjector;
import com.alviria.ui.purchase.add_to_cart.AddToCartViewModel_HiltModules;
import com.alviria.ui.purchase.add_to_cart.AddToCart_GeneratedInjector;
import com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel_HiltModules;
import com.alviria.ui.purchase.checkout_screen.CheckOutCard_GeneratedInjector;
import com.alviria.ui.purchase.delivery_address.DeliveryAddressBasicDetailViewModel_HiltModules;
import com.alviria.ui.purchase.delivery_address.DeliveryAddressBasicDetail_GeneratedInjector;
import com.alviria.ui.purchase.payment_detail.PaymentDetailViewModel_HiltModules;
import com.alviria.ui.purchase.payment_detail.PaymentDetail_GeneratedInjector;
import com.alviria.ui.purchase.product_list.ProductListViewModel_HiltModules;
import com.alviria.ui.purchase.product_list.ProductList_GeneratedInjector;
import com.alviria.ui.qr_code.QRCodeViewModel_HiltModules;
import com.alviria.ui.qr_code.QRCode_GeneratedInjector;
import com.alviria.ui.report.ReportViewModel_HiltModules;
import com.alviria.ui.report.Report_GeneratedInjector;
import com.alviria.ui.report.view_report.ViewReportViewModel_HiltModules;
import com.alviria.ui.report.view_report.ViewReport_GeneratedInjector;
import com.alviria.ui.select_business.SelectBusinessViewModel_HiltModules;
import com.alviria.ui.select_business.SelectBusiness_GeneratedInjector;
import com.alviria.ui.send_receipt.SendReceiptFragment_GeneratedInjector;
import com.alviria.ui.send_receipt.SendReceiptViewModel_HiltModules;
import com.alviria.ui.setting.SettingViewModel_HiltModules;
import com.alviria.ui.setting.Setting_GeneratedInjector;
import com.alviria.ui.signup.about_business.BusinessDetail_GeneratedInjector;
import com.alviria.ui.signup.about_you.BasicDetailViewModel_HiltModules;
import com.alviria.ui.signup.about_you.BasicDetail_GeneratedInjector;
import com.alviria.ui.signup.about_you.address.BasicDetailAddress_GeneratedInjector;
import com.alviria.ui.signup.connect_account.ConnectStripeAccountViewModel_HiltModules;
import com.alviria.ui.signup.connect_account.ConnectStripeAccount_GeneratedInjector;
import com.alviria.ui.signup.identification.Identification_GeneratedInjector;
import com.alviria.ui.signup.proof_of_id.ProofOfId_GeneratedInjector;
import com.alviria.ui.signup.signup_success.SignUpSuccess_GeneratedInjector;
import com.alviria.ui.signup.verify_otp.VerifyOtpViewModel_HiltModules;
import com.alviria.ui.signup.verify_otp.VerifyOtp_GeneratedInjector;
import com.alviria.ui.splash.SplashViewModel_HiltModules;
import com.alviria.ui.splash.Splash_GeneratedInjector;
import com.alviria.ui.statements_list.StatementsListViewModel_HiltModules;
import com.alviria.ui.statements_list.StatementsList_GeneratedInjector;
import com.alviria.ui.success_page_common.SuccessPageCommonViewModel_HiltModules;
import com.alviria.ui.success_page_common.SuccessPageCommon_GeneratedInjector;
import com.alviria.ui.support.SupportViewModel_HiltModules;
import com.alviria.ui.support.Support_GeneratedInjector;
import com.alviria.ui.users_role.UsersRoleViewModel_HiltModules;
import com.alviria.ui.users_role.UsersRole_GeneratedInjector;
import com.alviria.ui.view_transaction.ViewTransactionViewModel_HiltModules;
import com.alviria.ui.view_transaction.ViewTransaction_GeneratedInjector;
import com.alviria.ui.withdraw.withdraw_amount_selection.WithdrawAmountSelectionViewModel_HiltModules;
import com.alviria.ui.withdraw.withdraw_amount_selection.WithdrawAmountSelection_GeneratedInjector;
import com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmViewModel_HiltModules;
import com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirm_GeneratedInjector;
import com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessViewModel_HiltModules;
import com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccess_GeneratedInjector;

/**
 * The component tree of the app: singleton, activity-retained, activity, fragment, view,
 * view-with-fragment, view model and service components, with the builders and entry points the
 * Hilt runtime looks up on each. {@link DaggerApplication_HiltComponents_SingletonC} implements
 * every one of them.
 */
public final class Application_HiltComponents {
  /**
   * Only the nested types are used; the private constructor keeps this holder from being
   * instantiated.
   */
  private Application_HiltComponents() {
  }

  /**
   * SingletonC lists this module, which makes ServiceC its child with access to SingletonC's
   * bindings. Hilt's install-in check is turned off for these builder modules because they are
   * named directly in component annotations instead of carrying an install target.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * SingletonC also lists this module. ActivityRetainedC then becomes the parent of both ActivityC
   * and ViewModelC, so those two can see whatever it binds but cannot see each other's bindings.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Same aliasing as above. The activity-retained builder entry point on SingletonC hands out
     * this builder under the Hilt type.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC lists this module, so each ActivityC is built beneath an activity-retained
   * component and can use its bindings along with SingletonC's.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder for ActivityComponentManager, which reaches it through
     * ActivityRetainedC's activity builder entry point.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityRetainedC lists this module too, so view model components are siblings of ActivityC
   * rather than its children. A view model can use activity-retained and singleton bindings, but
   * none from ActivityC or FragmentC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    /**
     * ActivityC can still inject this builder, because bindings declared in ActivityRetainedC flow
     * down to all of its children.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityC lists this module, making ViewC a child of the activity component. ViewC can see
   * that activity's bindings but no fragment's.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder as ViewComponentBuilder, the type that ActivityC's view builder entry
     * point returns.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityC lists this module, so each FragmentC sits under the component of one activity. This
   * is why a fragment component built while attached to one activity cannot serve a fragment
   * attached to another.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager asks ActivityC's fragment builder entry point for this type when it
     * builds a fragment's component, as it does for Hilt_BankDetail on the first
     * generatedComponent call.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * FragmentC lists this module, and it is the only builder module listed below the activity
   * level. Views inside a fragment therefore get a component that can see fragment-scoped bindings
   * as well as activity ones.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases the builder under the Hilt type that FragmentC's view-with-fragment entry point
     * hands to ViewComponentManager.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements Application_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder. Its methods come from ServiceComponentBuilder, and
     * ServiceCBuilderModule exposes it under that type.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * ActivityRetainedC outlives individual activity instances across configuration changes, which
   * is what makes it the parent of the view model components. It lists the KeyModule of each view
   * model, and each view model named here has its BindsModule in ViewModelC, in the same order.
   * The last two modules are Hilt's lifecycle and saved-state modules at this level. The lifecycle
   * module's binding matches the lifecycle entry point this component implements.
   */
  @Subcomponent(
      modules = {
      AcceptDisputeViewModel_HiltModules.KeyModule.class,
      AccountViewModel_HiltModules.KeyModule.class,
      ActivitiesViewModel_HiltModules.KeyModule.class,
      AddToCartViewModel_HiltModules.KeyModule.class,
      AppIntroductionViewModel_HiltModules.KeyModule.class,
      BankDetailViewModel_HiltModules.KeyModule.class,
      BasicDetailViewModel_HiltModules.KeyModule.class,
      CardPaymentViewModel_HiltModules.KeyModule.class,
      CardReaderConnectPurchaseViewModel_HiltModules.KeyModule.class,
      CardReaderPaymentViewModel_HiltModules.KeyModule.class,
      CaxTonCardAndBankViewModel_HiltModules.KeyModule.class,
      ChangeAddressViewModel_HiltModules.KeyModule.class,
      ChangeEmailAddressViewModel_HiltModules.KeyModule.class,
      ChangeNumberViewModel_HiltModules.KeyModule.class,
      CheckOutCardViewModel_HiltModules.KeyModule.class,
      CommonWebViewViewModel_HiltModules.KeyModule.class,
      ConnectStripeAccountViewModel_HiltModules.KeyModule.class,
      CounterDisputeStep1ViewModel_HiltModules.KeyModule.class,
      CounterDisputeStep2ViewModel_HiltModules.KeyModule.class,
      CounterDisputeSuccessViewModel_HiltModules.KeyModule.class,
      CurrentPasswordViewModel_HiltModules.KeyModule.class,
      DeliveryAddressBasicDetailViewModel_HiltModules.KeyModule.class,
      DisputeDetailViewModel_HiltModules.KeyModule.class,
      DisputeViewModel_HiltModules.KeyModule.class,
      EarningViewModel_HiltModules.KeyModule.class,
      EditProfileViewModel_HiltModules.KeyModule.class,
      FaceLockViewModel_HiltModules.KeyModule.class,
      FingerPrintSuccessViewModel_HiltModules.KeyModule.class,
      FingerPrintViewModel_HiltModules.KeyModule.class,
      ForgetPasswordViewModel_HiltModules.KeyModule.class,
      HardwareViewModel_HiltModules.KeyModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      MenuViewModel_HiltModules.KeyModule.class,
      MerchantActivationViewModel_HiltModules.KeyModule.class,
      MotoPaymentViewModel_HiltModules.KeyModule.class,
      NewPasswordViewModel_HiltModules.KeyModule.class,
      NotificationSettingViewModel_HiltModules.KeyModule.class,
      PaymentDetailViewModel_HiltModules.KeyModule.class,
      PaymentLinkViewModel_HiltModules.KeyModule.class,
      PaymentSettingsViewModel_HiltModules.KeyModule.class,
      PaymentSuccessViewModel_HiltModules.KeyModule.class,
      PaymentViewModel_HiltModules.KeyModule.class,
      PinViewModel_HiltModules.KeyModule.class,
      ProductListViewModel_HiltModules.KeyModule.class,
      QRCodeViewModel_HiltModules.KeyModule.class,
      ReportViewModel_HiltModules.KeyModule.class,
      SelectBusinessViewModel_HiltModules.KeyModule.class,
      SendReceiptViewModel_HiltModules.KeyModule.class,
      SettingViewModel_HiltModules.KeyModule.class,
      SplashViewModel_HiltModules.KeyModule.class,
      StatementsListViewModel_HiltModules.KeyModule.class,
      SuccessPageCommonViewModel_HiltModules.KeyModule.class,
      SupportViewModel_HiltModules.KeyModule.class,
      UsersRoleViewModel_HiltModules.KeyModule.class,
      VerifyOtpViewModel_HiltModules.KeyModule.class,
      ViewReportViewModel_HiltModules.KeyModule.class,
      ViewTransactionViewModel_HiltModules.KeyModule.class,
      WithdrawAmountSelectionViewModel_HiltModules.KeyModule.class,
      WithdrawConfirmViewModel_HiltModules.KeyModule.class,
      WithdrawConfirmedSuccessViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_ActivitySavedStateHandleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Built through SingletonC's activity-retained builder entry point. The built
    // ActivityRetainedC then acts as the entry point that ActivityComponentManager uses to build
    // each ActivityC.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * There is one of these per activity instance. MainActivity_GeneratedInjector lets the activity
   * fill its fields from here. The two view model entry points let the activity's default factory
   * reach the view model keys, and the ViewModelC builder inherited from ActivityRetainedC. The
   * fragment and view builder entry points are how fragments and views attached to this activity
   * get their own components.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Its methods come from ActivityComponentBuilder. ActivityCBuilderModule exposes it under that
    // type to ActivityComponentManager.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
      AcceptDisputeViewModel_HiltModules.BindsModule.class,
      AccountViewModel_HiltModules.BindsModule.class,
      ActivitiesViewModel_HiltModules.BindsModule.class,
      AddToCartViewModel_HiltModules.BindsModule.class,
      AppIntroductionViewModel_HiltModules.BindsModule.class,
      BankDetailViewModel_HiltModules.BindsModule.class,
      BasicDetailViewModel_HiltModules.BindsModule.class,
      CardPaymentViewModel_HiltModules.BindsModule.class,
      CardReaderConnectPurchaseViewModel_HiltModules.BindsModule.class,
      CardReaderPaymentViewModel_HiltModules.BindsModule.class,
      CaxTonCardAndBankViewModel_HiltModules.BindsModule.class,
      ChangeAddressViewModel_HiltModules.BindsModule.class,
      ChangeEmailAddressViewModel_HiltModules.BindsModule.class,
      ChangeNumberViewModel_HiltModules.BindsModule.class,
      CheckOutCardViewModel_HiltModules.BindsModule.class,
      CommonWebViewViewModel_HiltModules.BindsModule.class,
      ConnectStripeAccountViewModel_HiltModules.BindsModule.class,
      CounterDisputeStep1ViewModel_HiltModules.BindsModule.class,
      CounterDisputeStep2ViewModel_HiltModules.BindsModule.class,
      CounterDisputeSuccessViewModel_HiltModules.BindsModule.class,
      CurrentPasswordViewModel_HiltModules.BindsModule.class,
      DeliveryAddressBasicDetailViewModel_HiltModules.BindsModule.class,
      DisputeDetailViewModel_HiltModules.BindsModule.class,
      DisputeViewModel_HiltModules.BindsModule.class,
      EarningViewModel_HiltModules.BindsModule.class,
      EditProfileViewModel_HiltModules.BindsModule.class,
      FaceLockViewModel_HiltModules.BindsModule.class,
      FingerPrintSuccessViewModel_HiltModules.BindsModule.class,
      FingerPrintViewModel_HiltModules.BindsModule.class,
      ForgetPasswordViewModel_HiltModules.BindsModule.class,
      HardwareViewModel_HiltModules.BindsModule.class,
      HomeViewModel_HiltModules.BindsModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      MenuViewModel_HiltModules.BindsModule.class,
      MerchantActivationViewModel_HiltModules.BindsModule.class,
      MotoPaymentViewModel_HiltModules.BindsModule.class,
      NewPasswordViewModel_HiltModules.BindsModule.class,
      NotificationSettingViewModel_HiltModules.BindsModule.class,
      PaymentDetailViewModel_HiltModules.BindsModule.class,
      PaymentLinkViewModel_HiltModules.BindsModule.class,
      PaymentSettingsViewModel_HiltModules.BindsModule.class,
      PaymentSuccessViewModel_HiltModules.BindsModule.class,
      PaymentViewModel_HiltModules.BindsModule.class,
      PinViewModel_HiltModules.BindsModule.class,
      ProductListViewModel_HiltModules.BindsModule.class,
      QRCodeViewModel_HiltModules.BindsModule.class,
      ReportViewModel_HiltModules.BindsModule.class,
      SelectBusinessViewModel_HiltModules.BindsModule.class,
      SendReceiptViewModel_HiltModules.BindsModule.class,
      SettingViewModel_HiltModules.BindsModule.class,
      SplashViewModel_HiltModules.BindsModule.class,
      StatementsListViewModel_HiltModules.BindsModule.class,
      SuccessPageCommonViewModel_HiltModules.BindsModule.class,
      SupportViewModel_HiltModules.BindsModule.class,
      UsersRoleViewModel_HiltModules.BindsModule.class,
      VerifyOtpViewModel_HiltModules.BindsModule.class,
      ViewReportViewModel_HiltModules.BindsModule.class,
      ViewTransactionViewModel_HiltModules.BindsModule.class,
      WithdrawAmountSelectionViewModel_HiltModules.BindsModule.class,
      WithdrawConfirmViewModel_HiltModules.BindsModule.class,
      WithdrawConfirmedSuccessViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Its methods come from ViewModelComponentBuilder. The alias in ViewModelCBuilderModule lets
    // the factory ask for it by that type.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Its methods come from ViewComponentBuilder. ViewComponentManager reaches it through
     * ActivityC's view builder entry point.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * There is one of these per fragment instance. Each injector interface adds one inject method,
   * so a fragment's Hilt base class can cast generatedComponent() to its injector and call it.
   * Hilt_BankDetail does this with BankDetail_GeneratedInjector.
   * DefaultViewModelFactories.FragmentEntryPoint is what getFragmentFactory reads when
   * Hilt_BankDetail builds its view model factory. Fragment-scoped instances are shared only
   * within one fragment's component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements AcceptDispute_GeneratedInjector,
      Account_GeneratedInjector,
      Activities_GeneratedInjector,
      AddToCart_GeneratedInjector,
      AppIntroduction_GeneratedInjector,
      BankDetail_GeneratedInjector,
      BasicDetail_GeneratedInjector,
      BasicDetailAddress_GeneratedInjector,
      BusinessDetail_GeneratedInjector,
      CardPayment_GeneratedInjector,
      CardReaderConnectPurchase_GeneratedInjector,
      CardReaderPayment_GeneratedInjector,
      CaxTonCardAndBank_GeneratedInjector,
      ChangeAddress_GeneratedInjector,
      ChangeEmailAddress_GeneratedInjector,
      ChangeNumber_GeneratedInjector,
      CheckOutCard_GeneratedInjector,
      CommonWebView_GeneratedInjector,
      ConnectStripeAccount_GeneratedInjector,
      CounterDisputeStep1_GeneratedInjector,
      CounterDisputeStep2_GeneratedInjector,
      CounterDisputeSuccess_GeneratedInjector,
      CurrentPassword_GeneratedInjector,
      DeliveryAddressBasicDetail_GeneratedInjector,
      Dispute_GeneratedInjector,
      DisputeDetail_GeneratedInjector,
      Earning_GeneratedInjector,
      EditProfile_GeneratedInjector,
      FaceLock_GeneratedInjector,
      FingerPrint_GeneratedInjector,
      FingerPrintSuccess_GeneratedInjector,
      ForgetPassword_GeneratedInjector,
      Hardware_GeneratedInjector,
      Home_GeneratedInjector,
      Identification_GeneratedInjector,
      Login_GeneratedInjector,
      Menu_GeneratedInjector,
      MerchantActivation_GeneratedInjector,
      MotoPayment_GeneratedInjector,
      NewPassword_GeneratedInjector,
      NotificationSetting_GeneratedInjector,
      OtpVerification_GeneratedInjector,
      Payment_GeneratedInjector,
      PaymentDetail_GeneratedInjector,
      PaymentLinkFragment_GeneratedInjector,
      PaymentSettings_GeneratedInjector,
      PaymentSuccess_GeneratedInjector,
      Pin_GeneratedInjector,
      ProductList_GeneratedInjector,
      ProofOfId_GeneratedInjector,
      QRCode_GeneratedInjector,
      Report_GeneratedInjector,
      SelectBusiness_GeneratedInjector,
      SendEmailOtp_GeneratedInjector,
      SendReceiptFragment_GeneratedInjector,
      Setting_GeneratedInjector,
      SignUpSuccess_GeneratedInjector,
      Splash_GeneratedInjector,
      StatementsList_GeneratedInjector,
      SuccessPageCommon_GeneratedInjector,
      Support_GeneratedInjector,
      UsersRole_GeneratedInjector,
      VerifyEmailAddressOtp_GeneratedInjector,
      VerifyOtp_GeneratedInjector,
      ViewReport_GeneratedInjector,
      ViewTransaction_GeneratedInjector,
      WithdrawAmountSelection_GeneratedInjector,
      WithdrawConfirm_GeneratedInjector,
      WithdrawConfirmedSuccess_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentManager builds FragmentC through this builder. It reaches the builder via
    // ActivityC's entry point and the alias in FragmentCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * It carries the same view scope as ViewC but is created under FragmentC, so a view inside a
   * fragment can also use that fragment's bindings. The two are separate components and do not
   * share view-scoped instances.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Its methods come from ViewWithFragmentComponentBuilder. ViewComponentManager reaches it
     * through FragmentC's view-with-fragment entry point.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
