package com.alviria.ui.caxton_module;

import com.alviria.data.model.SpendingLimitResponseModel;

/**
 * One issuing card of the business (the card list call, and the "issuing_obj" extra passed as JSON
 * between the card screens).
 */
public class IssuingCardListModel {
    /**
     * Id of the card record; used in the card's own URLs (PIN, block, delete, spending limits,
     * funding instructions).
     */
    public String id;

    /**
     * Id of the card at the issuer; sent as card_id with transaction and reveal requests.
     */
    public String card_id;

    /**
     * Last four digits of the card number.
     */
    public String card_number;

    /**
     * "Active", "Inactive", "Blocked", ...
     */
    public String card_state;

    /**
     * "physical" or "virtual".
     */
    public String type;

    public String brand;

    public String exp_month;

    public String exp_year;

    public String currency;

    public IssuingCardHolderModel issuingCardHolderModel;

    public SpendingLimitResponseModel spendingLimitResponseModel;

    /**
     * The person the card is issued to.
     */
    public static class IssuingCardHolderModel {
        public String id;
        public String name;
        public String email;
        public String phone_number;
    }
}
