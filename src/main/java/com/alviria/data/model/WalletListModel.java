package com.alviria.data.model;

/**
 * One wallet of the business (wallet list, balance look-ups) and the general answer of the
 * wallet/banking calls, which fill only the fields that apply (balance, issuing_balance in minor
 * units, card number/cvv on reveal, bank details of a beneficiary's bank, message).
 */
public class WalletListModel {
    public String id;
    public String wallet_id;
    public String name;
    public String currency;
    public String balance;
    public String issuing_balance;
    public String number;
    public String cvv;
    public String swift;
    public String bank_name;
    public String address1;
    public String address2;
    public String message;

    /** UI state: the balance of this wallet is shown rather than masked. */
    public boolean isShowPassword;
    /** UI state: this wallet is the one picked in the list. */
    public boolean isSelected;
}
