package com.alviria.ui.caxton_module;

/**
 * The card transaction that settled an issuing authorization ({@link IssuingAuthorizationModel#transaction}):
 * its id (the one a dispute is raised against), its amount in minor units, and the id of the
 * dispute raised on it, if any.
 */
public class IssuingTransactionListModel {
    public String id;

    /**
     * Id of the transaction, shown and copied on the transaction sheet and sent as the disputed
     * transaction.
     */
    public String txn_id;

    /**
     * Amount in minor units; negative for money leaving the card.
     */
    public String amount;

    /**
     * Id of the dispute raised on this transaction; empty when there is none.
     */
    public String dispute;

    public String created;
}
