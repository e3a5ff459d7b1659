package com.alviria.data.model;

import java.math.BigDecimal;

/**
 * A saved payee (beneficiary) of the wallet, and the transfer being made to it: the screens put
 * the entered amount, the fee and the OTP on the same object before sending it.
 */
public class CaxTonBeneficiaresModel {
    public String id;
    public String beneficiary_id;
    public String user_id;
    public String name;
    public String email;
    public String phone;
    public String account_name;
    public String account_number;
    public String sortCode;
    public String iban;
    public String swift;
    public String bank_name;
    public String address1;
    public String address2;
    public String country;
    public String currency;
    /** "Entity" or "Individual". */
    public String beneficiary_type;

    // the transfer to this payee
    public String amount;
    public String fee;
    public String transferCharger;
    public String notes;
    public String otp;
    public String payment_date;
    public BigDecimal etAmountEnteredByUser = BigDecimal.ZERO;
    public BigDecimal etFeesAmountBigDecimal = BigDecimal.ZERO;
    public BigDecimal trasferChargeBig = BigDecimal.ZERO;
    public BigDecimal minimumTransferCharge = BigDecimal.ZERO;

    /** UI state: a letter header row of the grouped list, not a payee. */
    public boolean isHeader;
    /** UI state: the payee picked in the list. */
    public boolean isSelected;
}
