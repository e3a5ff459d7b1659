package com.alviria.data.model;

import com.alviria.ui.caxton_module.IssuingAuthorizationModel;

import java.util.ArrayList;

/**
 * Answer of the issuing card transaction (authorization) list call.
 */
public class IssuingTransactionResponseModel {
    public ArrayList<IssuingAuthorizationModel> issuingTransactionListModels = new ArrayList<>();
}
