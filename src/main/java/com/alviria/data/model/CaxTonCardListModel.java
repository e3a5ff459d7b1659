package com.alviria.data.model;

/**
 * One card of the wallet.
 */
public class CaxTonCardListModel {
    public String id;
    public String card_id;
    public String card_number;
    public String card_holder_name;
    public String cvv;
    public String expiry;
    /** "Active", "Blocked", ... */
    public String card_state;
}
