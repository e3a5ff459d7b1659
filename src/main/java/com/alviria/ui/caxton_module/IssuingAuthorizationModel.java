package com.alviria.ui.caxton_module;

import java.util.Objects;

public class IssuingAuthorizationModel {
    /**
     * Unique identifier for the object
     */
    public String id;

    /**
     * The total amount that was authorized or rejected.
     */
    public String amount;

    /**
     * Whether the authorization has been approved.
     */
    public String approved;

    /**
     * Type of authorization
     */
    public int type;


    public String txn_id;

    public String request_history;

    /**
     * Name of the store where the transaction took place.
     */
    public String merchant_name;

    public String created;

    public String status;

    public IssuingTransactionListModel transaction;

    /**
     * The hash uses only id, so two objects with the same id hash alike whatever their other
     * fields.
     */
    @Override
    public int hashCode() {
        // A null id is accepted and gives the same hash for every such object.
        return Objects.hash(this.id);
    }
}
