/*
 * Classifies where card data was read from and groups those sources through four predicates, each
 * a switch over the constants. UNKNOWN is never listed in a case, so it falls to default and is
 * false in all four. MANUAL, BARCODE and QR_CODE are also false in all four.
 */
package io.mpos.paymentdetails;

/**
 * Information about the data source of {@linkplain PaymentDetails}.
 *
 */
public enum PaymentDetailsSource {
    /**
     * Unknown source.
     */
    UNKNOWN,
    /**
     * ICC (contact)
     */
    ICC,
    /**
     * Magnetic stripe (contact)
     */
    MAGNETIC_STRIPE,
    /**
     * Magnetic stripe fallback (contact)
     */
    MAGNETIC_STRIPE_FALLBACK,
    /**
     * Manual card entry
     */
    MANUAL,
    /**
     * NFC EMV
     */
    NFC_ICC,
    /**
     * NFC Mag-stripe (contactless)
     */
    NFC_MAGSTRIPE,
    /**
     * Barcode scan
     */
    BARCODE,
    /**
     * Qrcode scan
     */
    QR_CODE;

    /**
     * True only for ICC and the two magnetic stripe sources; every contactless, manual or scanned
     * source is false.
     */
    public boolean isContact() {
        switch (this) {
            case ICC:
            case MAGNETIC_STRIPE:
            case MAGNETIC_STRIPE_FALLBACK:
                return true;
            case NFC_MAGSTRIPE:
            case NFC_ICC:
            case MANUAL:
            case BARCODE:
            case QR_CODE:
            default:
                return false;
        }
    }

    /**
     * True for ICC and both NFC sources, so NFC_MAGSTRIPE counts as EMV here even though
     * isMagstripe is false for it.
     */
    public boolean isEmv() {
        switch (this) {
            case NFC_ICC:
            case NFC_MAGSTRIPE:
            case ICC:
                return true;
            case MANUAL:
            case BARCODE:
            case QR_CODE:
            case MAGNETIC_STRIPE:
            case MAGNETIC_STRIPE_FALLBACK:
            default:
                return false;
        }
    }

    /**
     * True only for the two contact stripe sources; NFC_MAGSTRIPE is false here and is classified
     * through isNfc and isEmv instead.
     */
    public boolean isMagstripe() {
        switch (this) {
            case MAGNETIC_STRIPE:
            case MAGNETIC_STRIPE_FALLBACK:
                return true;
            case NFC_MAGSTRIPE:
            case MANUAL:
            case BARCODE:
            case QR_CODE:
            case NFC_ICC:
            case ICC:
            default:
                return false;
        }
    }

    /**
     * True only for NFC_MAGSTRIPE and NFC_ICC.
     */
    public boolean isNfc() {
        switch (this) {
            case NFC_MAGSTRIPE:
            case NFC_ICC:
                return true;
            case ICC:
            case MAGNETIC_STRIPE:
            case MANUAL:
            case BARCODE:
            case QR_CODE:
            case MAGNETIC_STRIPE_FALLBACK:
            default:
                return false;
        }
    }
}
