package com.alviria.data.model;

/**
 * A payment link sent earlier, as the recent links list shows it.
 */
public class PaymentLink {
    public String id;
    public float amount;
    public String phone;
    /** "pending", "failed", "paid" ... */
    public String status;
    /** The link was cancelled by the merchant. */
    public boolean cancel;
    public String created;
}
