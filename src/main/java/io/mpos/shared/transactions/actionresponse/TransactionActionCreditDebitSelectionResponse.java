/*
 * Carries a CREDIT or DEBIT choice as a transaction action response, with each choice mapped to a
 * fixed integer code.
 */
package io.mpos.shared.transactions.actionresponse;

import io.mpos.transactions.actionresponse.TransactionActionResponse;

/**
 * Response carrying the credit or debit selection. Created with
 * {@link TransactionActionCreditDebitSelectionResponse#TransactionActionCreditDebitSelectionResponse(TransactionActionCreditDebitSelectionResponse.Type)}.
 */
public class TransactionActionCreditDebitSelectionResponse extends TransactionActionResponse {

    public enum Type {

        /**
         * The codes 1 and 2 are the values that fromInt and getValue convert between.
         */
        CREDIT(1), DEBIT(2);

        private int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Inverse of getValue: fromInt(2) gives DEBIT. Any code other than 1 or 2, for example 3,
         * falls through the switch and returns null.
         */
        public static Type fromInt(int integer) {
            Type result = null;
            switch (integer) {
                case 1:
                    result = CREDIT;
                    break;
                case 2:
                    result = DEBIT;
            }
            return result;
        }

        public int getValue() {
            return value;
        }
    }

    private Type mType;

    /**
     * The type is stored as given, so null is accepted and getType then returns null.
     */
    public TransactionActionCreditDebitSelectionResponse(Type type) {
        mType = type;
    }

    public Type getType() {
        return mType;
    }

}
