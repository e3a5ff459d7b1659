package com.alviria.data.model;

import java.util.ArrayList;

/**
 * The spending limits set on an issuing card.
 */
public class SpendingLimitResponseModel {
    public ArrayList<IssuingSpendingLimitModel> issuingSpendingLimitModels = new ArrayList<>();
}
