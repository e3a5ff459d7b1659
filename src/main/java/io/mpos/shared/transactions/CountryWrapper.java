/*
 * Gives the currency, ISO number and name for a Country, using a map from Country to CountryData
 * that is loaded once from a JSON asset and shared by all instances. Every entry point calls init
 * first, so the map is read from the asset on first use. The constructor picks one map entry and
 * the getters read from it. The two static methods look up currencies without the caller keeping
 * an instance, and return Currency.UNKNOWN where the entry has no currency.
 */
package io.mpos.shared.transactions;

import io.mpos.errors.ErrorType;
import io.mpos.errors.MposRuntimeException;
import io.mpos.shared.errors.DefaultMposError;
import io.mpos.shared.helper.AssetsHandler;
import io.mpos.transactions.Currency;

import java.util.Map;

public class CountryWrapper {

    private final static String COUNTRY_ASSET_REFERENCE = "io.payworks.mpos.resources/countries.json";

    /**
     * Stays null until init loads it. If the asset handler returns null, the next init call tries
     * the load again.
     */
    private static Map<Country, CountryData> AVAILABLE_COUNTRY_METADATA = null;

    /**
     * One parsed JSON entry per country. Its fields are filled by the asset mapper, not by code in
     * this class.
     */
    public static class CountryData {
        public Currency currency;

        public int isoNumber;

        public String name;
    }

    private Country country;

    private CountryData countryMetadata;

    /**
     * Calls init before the null check so the map exists for the lookup. Throws
     * MposRuntimeException with INTERNAL_INCONSISTENCY for a null country and for a country that
     * has no entry in the asset.
     */
    public CountryWrapper(Country country) {
        init();
        if (country == null) {
            throw new MposRuntimeException(new DefaultMposError(ErrorType.INTERNAL_INCONSISTENCY, "Trying to create country metdata without valid reference"));
        }

        this.country = country;
        countryMetadata = AVAILABLE_COUNTRY_METADATA.get(country);

        if (countryMetadata == null) {
            throw new MposRuntimeException(new DefaultMposError(ErrorType.INTERNAL_INCONSISTENCY, "No country information available for " + country.name()));
        }
    }

    /**
     * Only a missing currency becomes Currency.UNKNOWN. A country without an entry still throws
     * from the constructor.
     */
    public static Currency currencyForCountry(Country country) {
        init();
        Currency currencyForCountry = new CountryWrapper(country).getCurrency();
        return ((currencyForCountry == null) ? Currency.UNKNOWN : currencyForCountry);
    }

    /**
     * Linear scan over all entries, returning the first one whose isoNumber matches, in the map's
     * iteration order. An unmatched number, for example 0 when no entry uses it, gives
     * Currency.UNKNOWN instead of throwing.
     */
    public static Currency currencyForCountryIsoNumber(int isoNumber) {
        init();
        for (Map.Entry<Country, CountryData> availableCountryEntry : AVAILABLE_COUNTRY_METADATA.entrySet()) {
            CountryData countryData = availableCountryEntry.getValue();
            if(countryData.isoNumber == isoNumber) {
                return (countryData.currency == null ? Currency.UNKNOWN : countryData.currency);
            }
        }

        return Currency.UNKNOWN;
    }

    /**
     * Synchronized so that concurrent first calls load the asset only once. Any exception from the
     * asset handler propagates to the caller.
     */
    static synchronized void init() throws MposRuntimeException {
        if (AVAILABLE_COUNTRY_METADATA == null) {
            AVAILABLE_COUNTRY_METADATA = AssetsHandler.getInstance().mapJSONAssetGeneric(COUNTRY_ASSET_REFERENCE, Country.class, CountryData.class);
        }
    }

    public Currency getCurrency() {
        return countryMetadata.currency;
    }

    /**
     * Returns the enum constant's name, not a value from the asset.
     */
    public String getIsoCode() {
        return country.name();
    }

    public int getIsoNumber() {
        return countryMetadata.isoNumber;
    }

    public String getName() {
        return countryMetadata.name;
    }
}
