package com.alviria.data.model;

/**
 * One wallet / bank (BaaS) transaction. The grouped lists add header rows of the same type with
 * {@link #reportType} 1 and the day in {@link #title}.
 */
public class CaxTonTransactionListModel {
    public String id;
    public String amount;
    public String status;
    public String description;
    public String created_at;
    public String s_bank_transaction_id;
    public String from_user;
    public ToUser to_user;
    /** Count of transactions in the whole result (paging). */
    public int no_of_transactions;

    /** 1 for a date header row, 0 for a transaction. */
    public int reportType;
    public String title;

    /** The receiving side of a transfer. */
    public static class ToUser {
        public String name;
        public String bank_account;
        public String sort_code;
        /** The transfer is the fee taken for another transfer. */
        public boolean is_fee;
    }
}
