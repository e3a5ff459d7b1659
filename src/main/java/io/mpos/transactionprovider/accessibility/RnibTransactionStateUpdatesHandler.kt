/*
 * Turns transaction state changes into spoken prompts, but only while the shared state holder
 * reports text-to-speech as enabled. States that wait for shopper input stop speech, and card
 * removal is announced. The ended state turns text-to-speech off and then reads the outcome, where
 * an abort is read differently depending on its details code.
 */
package io.mpos.transactionprovider.accessibility

import io.mpos.transactions.Transaction
import io.mpos.transactions.TransactionState
import io.mpos.transactions.TransactionStatus
import io.mpos.transactions.TransactionStatusDetailsCodes

internal open class RnibTransactionStateUpdatesHandler(
        private val speaker: RnibSpeaker,
        private val rnibTextToSpeechDisabler: RnibTextToSpeechDisabler,
        private val stateHolder: RnibTextToSpeechStateHolder
) {

    companion object {
        const val TAG = "RnibTransactionStateUpdatesHandler"
    }

    /**
     * Holds the most recent transaction passed in, even when speech is off.
     */
    var transaction: Transaction? = null

    private fun onTransactionAborted(transaction: Transaction) {
        val statusDetails = transaction.statusDetails
        when (statusDetails.code) {
            // Only a shopper abort is read as canceled; every other abort code is read as failed.
            TransactionStatusDetailsCodes.ABORTED_SHOPPER_ABORTED -> speaker.readTransactionCanceled()
            else -> speaker.readTransactionFailed()
        }
    }

    open fun transactionStateChanged(
            transaction: Transaction) {
        this.transaction = transaction
        // Runs after the transaction is stored, so the field stays current while speech is off.
        if(!stateHolder.enabled){
            return
        }
        val stateMessage = "Transaction state: ${transaction.state}"
        when (transaction.state) {
            // States not listed here, and not handled below, produce no speech.
            TransactionState.AWAITING_CARD_IDENTIFICATION, TransactionState.AWAITING_CARD_DATA_INPUT, TransactionState.AWAITING_ADDRESS_INPUT, TransactionState.AWAITING_APPLICATION_SELECTION, TransactionState.AWAITING_CREDIT_DEBIT_SELECTION, TransactionState.AWAITING_SIGNATURE, TransactionState.AWAITING_IDENTIFICATION, TransactionState.AWAITING_DCC_SELECTION -> speaker.stopSpeaking()
            TransactionState.AWAITING_CARD_REMOVAL -> speaker.readRemoveCard()
            TransactionState.ENDED -> {
                // Disabling happens before the outcome is read, in the same call.
                rnibTextToSpeechDisabler.disable()
                when (transaction.status) {
                    TransactionStatus.ACCEPTED -> speaker.readTransactionAccepted()
                    TransactionStatus.APPROVED -> speaker.readTransactionApproved()
                    TransactionStatus.DECLINED -> speaker.readTransactionDecline()
                    TransactionStatus.ERROR -> speaker.readTransactionFailed()
                    TransactionStatus.ABORTED -> onTransactionAborted(transaction)
                }
            }
        }
    }
}
