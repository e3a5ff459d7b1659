/*
 * Bridges an accessory's interaction requests to the workflow's transaction actions. Each request
 * method stores its listener, and any context, in a field and then asks the accessory's workflow
 * interaction for the matching action. When the answer comes back through continueWithAction, the
 * stored listener is called with the result, so a request must come before its response. Only one
 * listener per action kind is kept, and fields are not cleared after use, so a second request of
 * the same kind replaces the first listener. Confirmation is not forwarded to the workflow and is
 * answered YES at once.
 */
package io.mpos.shared.accessories.modules;

import io.mpos.accessories.payment.PaymentAccessory;
import io.mpos.paymentdetails.ApplicationInformation;
import io.mpos.shared.accessories.modules.listener.DccSelectionRequestListener;
import io.mpos.shared.accessories.modules.listener.InteractionApplicationSelectionListener;
import io.mpos.shared.accessories.modules.listener.InteractionConfirmationListener;
import io.mpos.shared.accessories.modules.listener.InteractionCreditDebitSelectionListener;
import io.mpos.shared.transactions.actionresponse.TransactionActionApplicationSelectionResponse;
import io.mpos.shared.transactions.actionresponse.TransactionActionCreditDebitSelectionResponse;
import io.mpos.shared.transactions.actionresponse.TransactionActionDccSelectionResponse;
import io.mpos.shared.transactions.actionsupport.DefaultApplicationSelectionTransactionActionSupport;
import io.mpos.shared.transactions.actionsupport.DefaultDccSelectionTransactionActionSupport;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.TransactionAction;
import io.mpos.transactions.actionresponse.TransactionActionResponse;

import java.util.List;

public class GenericInteractionModule extends AbstractInteractionModule {
    private static final String TAG = GenericInteractionModule.class.getSimpleName();

    /**
     * Listener and offered applications are saved by requestApplicationSelection and read back
     * when the application selection response arrives.
     */
    private InteractionApplicationSelectionListener mInteractionApplicationSelectionListener;
    private List<ApplicationInformation> mAvailableApplications;
    private InteractionCreditDebitSelectionListener mInteractionCreditDebitSelectionListener;
    /**
     * Listener and transaction are saved by requestDccSelection; the same transaction is handed to
     * the listener together with the customer's choice.
     */
    private DccSelectionRequestListener mDccSelectionListener;
    private Transaction transaction;


    public GenericInteractionModule(PaymentAccessory accessory) {
        super(accessory);
    }

    /**
     * Gives the listener both the full offered list and the chosen application; if no listener was
     * stored, the response is dropped silently.
     */
    private void returnApplicationSelectionResponseSuccess(final TransactionActionApplicationSelectionResponse actionResponse) {
        if (mInteractionApplicationSelectionListener != null) {
            mInteractionApplicationSelectionListener.success(mAccessory, mAvailableApplications, actionResponse.getApplicationInformation());
        }
    }

    /**
     * Forwards only the selected type from the response; with no stored listener nothing happens.
     */
    private void returnCreditDebitSelectionResponseSuccess(final TransactionActionCreditDebitSelectionResponse actionResponse) {
        if (mInteractionCreditDebitSelectionListener != null) {
            mInteractionCreditDebitSelectionListener.success(mAccessory, actionResponse.getType());
        }
    }

    /**
     * Only CONVERTED and ORIGINAL reach the listener; any other selection value ends without a
     * callback.
     */
    private void returnDccSelectionResponseSuccess(TransactionActionDccSelectionResponse actionResponse) {
        if (mDccSelectionListener != null) {
            switch (actionResponse.getSelected()) {
                case CONVERTED:
                    mDccSelectionListener.convertedSelected(transaction);
                    break;
                case ORIGINAL:
                    mDccSelectionListener.originalSelected(transaction);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Casts the response to the type matching the action, so a response of another type for that
     * action throws ClassCastException. Actions other than these three go to the superclass.
     */
    @Override
    public void continueWithAction(TransactionAction action, TransactionActionResponse response) {
        switch (action) {
            case APPLICATION_SELECTION:
                TransactionActionApplicationSelectionResponse actionApplicationSelectionResponse = (TransactionActionApplicationSelectionResponse) response;
                returnApplicationSelectionResponseSuccess(actionApplicationSelectionResponse);
                break;
            case CREDIT_DEBIT_SELECTION:
                TransactionActionCreditDebitSelectionResponse actionCreditDebitSelectionResponse = (TransactionActionCreditDebitSelectionResponse) response;
                returnCreditDebitSelectionResponseSuccess(actionCreditDebitSelectionResponse);
                break;
            case DCC_SELECTION:
                TransactionActionDccSelectionResponse actionDccSelectionResponse = (TransactionActionDccSelectionResponse) response;
                returnDccSelectionResponseSuccess(actionDccSelectionResponse);
                break;
            default:
                super.continueWithAction(action, response);
        }
    }

    /**
     * Listener and list are stored before requestAction, so they are already in place if the
     * response is delivered while that call is still running.
     */
    @Override
    public void requestApplicationSelection(final List<ApplicationInformation> availableApplications, final String[] text, final InteractionApplicationSelectionListener listener) {
        mInteractionApplicationSelectionListener = listener;
        mAvailableApplications = availableApplications;
        DefaultApplicationSelectionTransactionActionSupport actionSupport = new DefaultApplicationSelectionTransactionActionSupport(availableApplications, text);
        mAccessory.getWorkflowInteraction().requestAction(TransactionAction.APPLICATION_SELECTION, actionSupport);
    }


    /**
     * Answers YES at once on the caller's thread without asking the workflow; the listener must
     * not be null.
     */
    @Override
    public void requestConfirmation(final InteractionConfirmationListener listener) {
        listener.success(mAccessory, InteractionResult.YES);
    }

    @Override
    public void requestCreditDebitSelection(InteractionCreditDebitSelectionListener listener) {
        mInteractionCreditDebitSelectionListener = listener;
        // No action support object is sent; the workflow receives only the action kind.
        mAccessory.getWorkflowInteraction().requestAction(TransactionAction.CREDIT_DEBIT_SELECTION, null);
    }

    /**
     * The transaction is both wrapped in the action support sent to the workflow and kept for the
     * DCC callbacks.
     */
    @Override
    public void requestDccSelection(Transaction transaction, DccSelectionRequestListener listener) {
        mDccSelectionListener = listener;
        this.transaction = transaction;
        DefaultDccSelectionTransactionActionSupport actionSupport = new DefaultDccSelectionTransactionActionSupport(transaction);
        mAccessory.getWorkflowInteraction().requestAction(TransactionAction.DCC_SELECTION, actionSupport);
    }
}
