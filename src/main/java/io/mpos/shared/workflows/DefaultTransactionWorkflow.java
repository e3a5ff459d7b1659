/*
 * Starts a card transaction by choosing how the card is read, then hands control to a payment
 * workflow of type eX and maps each of its outcomes onto the base class's returnTransaction calls.
 * start stores the transaction and listener, and internalStart then rejects unsupported refunds,
 * takes the manual-entry shortcut, goes straight to contactless, or runs card detection through hS
 * in step1. Each detection success or upgrade leads to step2, which merges the chosen payment
 * details into the transaction and starts the eX taken from the injected provider. The eX
 * callbacks can loop back: an alternative card re-enters step2, a fallback re-enters step1, and a
 * start-over is re-evaluated by startOverWithEvaluation.
 */
package io.mpos.shared.workflows;

import io.mpos.accessories.payment.PaymentAccessoryFeatures;
import io.mpos.core.common.obfuscated.aJ;
import io.mpos.core.common.obfuscated.eX;
import io.mpos.core.common.obfuscated.fP;
import io.mpos.core.common.obfuscated.gI;
import io.mpos.core.common.obfuscated.hS;
import io.mpos.core.common.obfuscated.hT;
import io.mpos.core.common.obfuscated.hU;
import io.mpos.core.common.obfuscated.hW;
import io.mpos.errors.ErrorType;
import io.mpos.errors.MposError;
import io.mpos.paymentdetails.PaymentDetails;
import io.mpos.paymentdetails.PaymentDetailsSource;
import io.mpos.platform.AbstractImageHelper;
import io.mpos.provider.listener.TransactionListener;
import io.mpos.shared.accessories.PaymentAccessoryRequirement;
import io.mpos.shared.accessories.modules.listener.GenericOperationSuccessCancelUpgradeFailureListener;
import io.mpos.shared.accessories.payment.AbstractPaymentAccessory;
import io.mpos.shared.errors.DefaultMposError;
import io.mpos.shared.helper.Log;
import io.mpos.shared.helper.Profiler;
import io.mpos.shared.paymentdetails.DefaultPaymentDetails;
import io.mpos.shared.provider.DefaultProvider;
import io.mpos.shared.provider.ProcessingOptions;
import io.mpos.shared.provider.ProcessingOptionsContainer;
import io.mpos.shared.provider.configuration.Configuration;
import io.mpos.shared.transactions.DefaultTransaction;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.TransactionAction;
import io.mpos.transactions.TransactionMode;
import io.mpos.transactions.TransactionStatus;
import io.mpos.transactions.TransactionStatusDetailsCodes;
import io.mpos.transactions.TransactionType;
import io.mpos.transactions.actionsupport.TransactionActionSupport;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Detects the card and then hands the transaction over to the matching payment workflow.
 */
public class DefaultTransactionWorkflow extends hW {

    private final String TAG = "DefaultTransactionWorkflow";

    /**
     * get is called on this provider once per step2 call, including every re-entry after an
     * alternative card.
     */
    private final Provider<eX> workflowProvider;

    /**
     * All collaborators except workflowProvider are passed unchanged to the base constructor.
     */
    @Inject
    public DefaultTransactionWorkflow(aJ transactionProcessor, Configuration configuration,
                                      Locale locale, fP fragmentFactory, AbstractImageHelper imageHelper, Provider<eX> workflowProvider, Profiler profiler) {

        super(transactionProcessor, configuration, locale, fragmentFactory, imageHelper, profiler);
        this.workflowProvider = workflowProvider;
    }

    /**
     * Reads the transaction set by start, so it must not run before start.
     */
    private void internalStart() {
        // Refunds are checked first, so an accessory without REFUND fails before any manual or
        // contactless path can begin.
        boolean hasRefundCapability = transaction.getAccessory().getPaymentAccessoryFeatures().contains(PaymentAccessoryFeatures.REFUND);
        if (transaction.getType() == TransactionType.REFUND && !hasRefundCapability) {
            returnTransactionFailure(new DefaultMposError(ErrorType.ACCESSORY_ERROR, "This " +
                    "accessory does not support card present refunds."));
            return;
        }
        ProcessingOptionsContainer container = configuration.getProcessingOptionsContainer();

        // NFC counts as allowed when either of the two contactless sources is permitted.
        boolean isNfcAllowed = container.isSourceAllowed(PaymentDetailsSource.NFC_ICC) || container.isSourceAllowed(PaymentDetailsSource.NFC_MAGSTRIPE);
        boolean isOnline = transaction.getMode() == TransactionMode.ONLINE;
        boolean hasNfcFeature = transaction.getAccessory().getPaymentAccessoryFeatures().contains(PaymentAccessoryFeatures.NFC);

        // Manual, shortcut to enter manual data
        if (transaction.getPaymentDetails().getSource() == PaymentDetailsSource.MANUAL) {
            // Fresh details carrying only the MANUAL source. step2 merges them into the
            // transaction's own details.
            DefaultPaymentDetails paymentDetails = new DefaultPaymentDetails();
            paymentDetails.setSource(PaymentDetailsSource.MANUAL);
            step2_startTransactionBasedOnCard(paymentDetails);
            return;
        }

        // Default state, kept unless all three NFC conditions below hold.
        hT resolveCardExpectation = hT.WAITING_FOR_CARD;

        // All three conditions are needed. For example, an NFC-capable accessory with NFC allowed
        // but an offline transaction skips this block and waits for a card.
        if (isNfcAllowed && hasNfcFeature && isOnline) {
            // With the upgrade screen enabled and manual activation required, detection runs first
            // and contactless starts only through an upgrade. Otherwise contactless starts
            // directly.
            if (DefaultProvider.getProviderLocalConfiguration().isShowNFCUpgradeScreen() && this.isManualNfcActivationRequired()) {
                resolveCardExpectation = hT.WAITING_FOR_CARD_ALLOW_CONTACTLESS_UPGRADE;
            } else {
                step2_startNFCTransaction();
                return;
            }
        }

        step1_detectCardWithState(resolveCardExpectation);
    }

    /**
     * Returns true only when the accessory lists MANUAL_NFC_ACTIVATION and the processing options
     * also contain NFC_ENABLE_REQUIRES_INTERACTION. If either one is missing, the result is false.
     */
    private boolean isManualNfcActivationRequired() {
        AbstractPaymentAccessory accessory = getTransaction().getAccessory();
        ProcessingOptionsContainer container = configuration.getProcessingOptionsContainer();

        boolean isManualActivationRequiredByApp = accessory.getPaymentAccessoryRequirements().contains(PaymentAccessoryRequirement.MANUAL_NFC_ACTIVATION);
        String TAG_ACCESSORY_SUPPORTS_MANUAL_ACTIVATION = "Accessory supports manual activation: " + isManualActivationRequiredByApp;

        boolean isManualActivationRequiredByBackend = container.getAccessoryBehaviors().contains(ProcessingOptions.Behavior.NFC_ENABLE_REQUIRES_INTERACTION);
        String TAG_BACKEND_FORCES_MANUAL = "Backend forces manual activation: " + isManualActivationRequiredByBackend;

        boolean manualNfcActivationRequired = isManualActivationRequiredByApp && isManualActivationRequiredByBackend;
        String TAG_MANUAL_ACTIVATION_REQUIRED = "Therefore manual activation required: " + manualNfcActivationRequired;

        return manualNfcActivationRequired;
    }

    /**
     * Changes the source on the transaction's own details object, not on a copy.
     */
    private void resetPaymentDetailsSource() {
        ((DefaultPaymentDetails) getTransaction().getPaymentDetails()).setSource(PaymentDetailsSource.UNKNOWN);
    }

    /**
     * Decides how to restart after the payment workflow asks to start over. A non-NFC source
     * restarts fully through internalStart. An NFC source is first reset to UNKNOWN. For example,
     * with an NFC_ICC source, an accessory listing CONTACTLESS_ONLY_WORKAROUND and no
     * NFC_DISABLE_USE_OF_INTERFACE_SWITCH_INSTEAD_OF_TRY_OTHER_CARD behavior, the flow goes
     * straight to card detection with WAITING_FOR_CARD and bypasses internalStart's contactless
     * choice. Every other combination calls internalStart.
     */
    private void startOverWithEvaluation() {
        AbstractPaymentAccessory accessory = getTransaction().getAccessory();
        ProcessingOptionsContainer container = configuration.getProcessingOptionsContainer();
        PaymentDetailsSource paymentDetailsSource = getTransaction().getPaymentDetails().getSource();

        boolean NFC_SOURCE = paymentDetailsSource == PaymentDetailsSource.NFC_ICC || paymentDetailsSource == PaymentDetailsSource.NFC_MAGSTRIPE;
        String TAG_NFC_SOURCE = "Coming from NFC workflow: " + NFC_SOURCE;

        if (!NFC_SOURCE) {
            internalStart();
            return;
        } else {
            resetPaymentDetailsSource();
        }

        boolean isContactlessOnlySource = accessory.getPaymentAccessoryRequirements().contains(PaymentAccessoryRequirement.CONTACTLESS_ONLY_WORKAROUND);
        String TAG_IS_CONTACTLESS_ONLY_SOURCE = "Accessory contactless only certified: " + isContactlessOnlySource;

        if (!isContactlessOnlySource) {
            internalStart();
            return;
        }

        boolean NFC_ENSBALED_TRY_OTHER_CARD_INSTEAD = container.getAccessoryBehaviors().contains(ProcessingOptions.Behavior.NFC_DISABLE_USE_OF_INTERFACE_SWITCH_INSTEAD_OF_TRY_OTHER_CARD);
        String TAG_NFC_TRY_OTHER_CARD_INSTEAD = "Backend forces try other card instead of insert/swipe: " + NFC_ENSBALED_TRY_OTHER_CARD_INSTEAD;

        if (NFC_ENSBALED_TRY_OTHER_CARD_INSTEAD) {
            internalStart();
        } else {
            step1_detectCardWithState(hT.WAITING_FOR_CARD);
        }

    }

    /**
     * Only these four states clear the payment details source. Any other state, such as one passed
     * in through onTransactionFallback, keeps the current source.
     */
    private void step1_detectCardWithState(final hT waitingForCard) {
        Log.i(TAG, "starting resolve card workflow with state: " + waitingForCard);
        if (waitingForCard == hT.WAITING_FOR_CARD || waitingForCard == hT.WAITING_FOR_CARD_ALLOW_CONTACTLESS_UPGRADE || waitingForCard == hT.WAITING_FOR_CARD_ICC_ONLY || waitingForCard == hT.INSERT_REQUIRED) {
            resetPaymentDetailsSource();
        }
        hS defaultAccessoryResolveWorkflow = new hS(transactionProcessor, configuration, locale, transaction, fragmentFactory, getProfiler());
        defaultAccessoryResolveWorkflow.a(waitingForCard);
        // The hS is passed with null as the second argument, whereas step2 passes its eX in both
        // positions. The listener is attached only after the state and this call are done.
        updateAbortInteractionWorkflows(defaultAccessoryResolveWorkflow, null);
        defaultAccessoryResolveWorkflow.a(new GenericOperationSuccessCancelUpgradeFailureListener<DefaultTransaction, DefaultPaymentDetails>() {
            @Override
            public void onOperationSuccess(DefaultTransaction result, DefaultPaymentDetails foundCardData) {
                step2_startTransactionBasedOnCard(foundCardData);
            }

            @Override
            public void onOperationUpgrade(DefaultTransaction result, hU target) {
                // CONTACTLESS and CONTACTLESS_CVM_LIMIT_ZERO both start NFC_ICC, and the latter
                // also forces a zero CVM limit. Any other target is only logged, so no result
                // reaches the listener from that callback.
                if (target == hU.CONTACTLESS) {
                    step2_startNFCTransaction();
                } else if (target == hU.CONTACTLESS_CVM_LIMIT_ZERO) {
                    step2_startNFCTransactionCvmLimitZero();
                } else {
                    Log.e(TAG, "got upgrade from detect card without target");
                }
            }

            @Override
            public void onOperationCancel(DefaultTransaction result) {
                returnTransactionAbort();
            }

            @Override
            public void onOperationFailure(DefaultTransaction result, MposError error) {
                returnTransactionFailure(error);
            }

        });
    }

    private void step2_startNFCTransaction() {
        DefaultPaymentDetails paymentDetails = new DefaultPaymentDetails();
        paymentDetails.setSource(PaymentDetailsSource.NFC_ICC);
        step2_startTransactionBasedOnCard(paymentDetails);
    }

    private void step2_startNFCTransactionCvmLimitZero() {
        DefaultPaymentDetails paymentDetails = new DefaultPaymentDetails();
        paymentDetails.setSource(PaymentDetailsSource.NFC_ICC);
        paymentDetails.setForceZeroCvmLimit(true);
        step2_startTransactionBasedOnCard(paymentDetails);
    }

    /**
     * applyOtherPaymentDetails merges the given details into the transaction's existing ones
     * instead of replacing that object.
     */
    private void step2_startTransactionBasedOnCard(DefaultPaymentDetails paymentDetails) {
        Log.i(TAG, "starting payment workflow after card detection");

        ((DefaultPaymentDetails) getTransaction().getPaymentDetails()).applyOtherPaymentDetails(paymentDetails);
        eX paymentWorkflow = workflowProvider.get();

        // When the provider yields no workflow, the status is set to ERROR and the code to
        // ERROR_TERMINAL_ERROR before the failure is returned.
        if (paymentWorkflow == null) {
            transaction.setStatus(TransactionStatus.ERROR);
            transaction.getStatusDetails().setCode(TransactionStatusDetailsCodes.ERROR_TERMINAL_ERROR);
            returnTransactionFailure(new DefaultMposError(ErrorType.INTERNAL_INCONSISTENCY, "no appropriate payment workflow found."));
            return;
        }
        updateAbortInteractionWorkflows(paymentWorkflow, paymentWorkflow);

        paymentWorkflow.start(new gI() {

            @Override
            public void onTransactionActionRequired(Transaction transaction, TransactionAction transactionAction, TransactionActionSupport transactionActionSupport) {
                returnTransactionActionRequired(transactionAction, transactionActionSupport);
            }

            @Override
            public void onTransactionApproved(Transaction result) {
                returnTransactionApproval();
            }

            @Override
            public void onTransactionDeclined(Transaction result) {
                // A decline whose status is ERROR is reported as a SERVER_UNAVAILABLE failure, not
                // as a decline.
                if (result.getStatus() == TransactionStatus.ERROR) {
                    DefaultMposError mposError = new DefaultMposError(ErrorType.SERVER_UNAVAILABLE, "Processing gateway was not able to go online for online authorization");
                    returnTransactionFailure(mposError);
                } else {
                    returnTransactionDecline();
                }
            }

            @Override
            public void onTransactionFailure(Transaction result, MposError error) {
                String message = "internal payment workflow returned failure " + error;
                returnTransactionFailure(error);
            }

            @Override
            public void onTransactionAborted(Transaction result) {
                returnTransactionAbort();
            }

            @Override
            public void onTransactionAlternativeCardPresented(PaymentDetails paymentDetails) {
                // Re-enters step2 with the presented details, which merges them again and takes a
                // new workflow from the provider.
                step2_startTransactionBasedOnCard((DefaultPaymentDetails) paymentDetails);
            }

            @Override
            public void onTransactionStartOver(Transaction transaction) {
                startOverWithEvaluation();
            }

            @Override
            public void onTransactionFallback(Transaction transaction, hT fallbackCardDetectionState) {
                // The fallback state comes from the payment workflow, so the source is reset only
                // if it is one of the four states listed in step1.
                step1_detectCardWithState(fallbackCardDetectionState);
            }

        });

    }

    /**
     * The transaction and listener must be stored before internalStart, because it reads the
     * accessory, type, mode and payment details from that transaction.
     */
    @Override
    public void start(DefaultTransaction transaction, TransactionListener transactionListener) {
        setTransaction(transaction);
        setTransactionListener(transactionListener);
        internalStart();
    }

    /**
     * Factory signature that takes the constructor's collaborators plus the transaction and
     * returns an eX.
     */
    public interface TransactionPaymentWorkflowProvider {
        eX provide(aJ transactionProcessor, Configuration configuration, Locale locale, DefaultTransaction transaction, fP fragmentFactory, AbstractImageHelper imageHelper);
    }

}
