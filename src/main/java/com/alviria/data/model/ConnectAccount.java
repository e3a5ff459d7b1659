package com.alviria.data.model;

/**
 * The Stripe connect account being put together during sign-up (business type, company, the
 * account opener and owner, the bank account, and the paths of the ID photos taken), kept in the
 * preferences between the sign-up steps and sent in one request at the end.
 */
public class ConnectAccount {
    /** "individual" or "company". */
    public String business_type;
    public String business_id;
    public String country;
    public String country_id;

    public BasicDetailAccount company = new BasicDetailAccount();
    public BasicDetailAccount account_opener = new BasicDetailAccount();
    public BasicDetailAccount account_owner = new BasicDetailAccount();
    public BankAccountModel external_account = new BankAccountModel();

    /** Paths of the ID document photos (front and back) of the opener and of the owner. */
    public String file_account_opener_doc_front;
    public String file_account_opener_doc_back;
    public String file_account_owner_doc_front;
    public String file_account_owner_doc_back;

    @Override
    public String toString() {
        return "ConnectAccount{business_type=" + business_type + ", business_id=" + business_id
                + ", country=" + country + ", opener_front=" + file_account_opener_doc_front
                + ", opener_back=" + file_account_opener_doc_back + ", owner_front="
                + file_account_owner_doc_front + ", owner_back=" + file_account_owner_doc_back + "}";
    }
}
