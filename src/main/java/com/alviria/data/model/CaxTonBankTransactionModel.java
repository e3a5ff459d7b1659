package com.alviria.data.model;

/**
 * One transaction of the bank account behind the wallet. The grouped lists add header rows of the
 * same type with {@link #reportType} 1 and the day in {@link #title}.
 */
public class CaxTonBankTransactionModel {
    public String id;
    public String amount;
    public String status;
    public String description;
    public String transaction_date;

    /** 1 for a date header row, 0 for a transaction. */
    public int reportType;
    public String title;
}
