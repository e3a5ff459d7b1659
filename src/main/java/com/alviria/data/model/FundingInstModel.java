package com.alviria.data.model;

import java.util.ArrayList;

/**
 * Funding instructions of the issuing balance: the bank account to transfer money to.
 */
public class FundingInstModel {
    public BankTransfer bank_transfer;

    public static class BankTransfer {
        public ArrayList<FinancialAddress> financial_addresses = new ArrayList<>();
    }

    public static class FinancialAddress {
        public SortCode sort_code;
    }

    public static class SortCode {
        public String sort_code;
        public String account_number;
        public String account_holder_name;
    }
}
