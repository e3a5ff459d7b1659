/*
 * Turns the cardholder verification method results found in EMV card data into the detailed
 * verification type. The list lookup finds the tag and hands it to the byte decoder; if the tag is
 * missing, the result is UNKNOWN.
 */
package io.mpos.shared.helper;

import io.mpos.shared.paymentdetails.PaymentDetailsCustomerVerificationDetailed;
import io.mpos.specs.bertlv.PrimitiveTlv;
import io.mpos.specs.bertlv.TLVHelper;
import io.mpos.specs.bertlv.TlvObject;
import io.mpos.specs.emv.TagCardholderVerificationMethodResults;

import java.util.List;

public final class EmvHelper {

    public static PaymentDetailsCustomerVerificationDetailed getCustomerVerificationDetailedFromArqc(List<TlvObject> tlvObjects) {
        // Takes the first matching primitive tag only; any later duplicate in the list is ignored.
        PrimitiveTlv tagCardholderVerificationMethodResults = TLVHelper.findFirstPrimitiveItemInArray(TagCardholderVerificationMethodResults.TAG_BYTES, tlvObjects);

        if (tagCardholderVerificationMethodResults != null) {
            return getCustomerVerificationDetailedFromTag(TagCardholderVerificationMethodResults.wrap(tagCardholderVerificationMethodResults));
        }

        return PaymentDetailsCustomerVerificationDetailed.UNKNOWN;
    }

    public static PaymentDetailsCustomerVerificationDetailed getCustomerVerificationDetailedFromTag(TagCardholderVerificationMethodResults tag) {
        // Only the first value byte is decoded; an empty value would throw
        // ArrayIndexOutOfBoundsException.
        byte cvm = tag.getValue()[0];
        // Clearing bit 0x40 lets both forms of a code match one case, so 0x42 and 0x02 both give
        // PIN_ONLINE. Bit 0x80 is kept, so 0x82 matches no case and gives UNKNOWN.
        switch ((byte) (cvm & ~0x40)) {
            // All three codes mean no verification; for example, 0x5f masks to 0x1f and returns
            // NONE.
            case 0x00:
            case 0x1f:
            case 0x3f:
                return PaymentDetailsCustomerVerificationDetailed.NONE;
            case 0x01:
                return PaymentDetailsCustomerVerificationDetailed.PIN_OFFLINE_PLAINTEXT;
            case 0x02:
                return PaymentDetailsCustomerVerificationDetailed.PIN_ONLINE;
            case 0x03:
                return PaymentDetailsCustomerVerificationDetailed.PIN_OFFLINE_PLAINTEXT_AND_SIGNATURE;
            case 0x04:
                return PaymentDetailsCustomerVerificationDetailed.PIN_OFFLINE_ENCIPHERED;
            case 0x05:
                return PaymentDetailsCustomerVerificationDetailed.PIN_OFFLINE_ENCIPHERED_AND_SIGNATURE;
            // Both 0x1e and 0x5e give SIGNATURE.
            case 0x1e:
                return PaymentDetailsCustomerVerificationDetailed.SIGNATURE;
            default:
                return PaymentDetailsCustomerVerificationDetailed.UNKNOWN;
        }
    }
}
