/*
 * Parses and masks magnetic-stripe track 2 data and account numbers with two regular expressions,
 * and matches cards to payment schemes. Scheme checks reduce an account number to its first six
 * digits and test them against the BIN ranges, excludes or co-branded BINs supplied by
 * PaymentDetailsSchemesContainer. An AID is resolved to candidate schemes by hex prefix, and ties
 * are broken with the account number or track 2. Every track-2 variant first extracts the account
 * number and then reuses the account-number check.
 */
package io.mpos.shared.provider;

import io.mpos.paymentdetails.PaymentDetailsScheme;
import io.mpos.shared.helper.Helper;
import io.mpos.shared.paymentdetails.PaymentDetailsSchemesContainer;
import io.mpos.specs.helper.ByteHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardHelper {

	private static final String ACCOUNT_NUMBER_MASKED_CHAR = "X";
	private static final String TAG = CardHelper.class.getSimpleName();
	/**
	 * Groups: optional ';' start, 2 = first six digits, 3 = lazy middle, 4 = optional last four
	 * digits, then '=' or 'D', 5 = four-digit expiry or '=', 6 = three-digit service code or '=',
	 * 7 = the rest, then optional 'F' and optional '?' plus one character.
	 */
	private static final Pattern TRACK2_REGEX = Pattern.compile("^;?(([0-9]{6})(.*?)([0-9]{4})?[=D]([0-9]{4}|=)([0-9]{3}|=)(.*?))F?(\\?.?)?$");
	/**
	 * Only strings starting with six digits match; the lazy middle leaves the last four digits to
	 * group 3 when there are at least ten characters.
	 */
	private static final Pattern ACCOUNT_NUMBER_REGEX = Pattern.compile("^([0-9]{6})(.*?)([0-9]{4})?$");

	/**
	 * Expects the four-character YYMM form, so "YYMM" gives "MM"; any other length or null gives
	 * null.
	 */
	public static String expiryMonthFromExpiryDate(final String expiryDate) {
		if (expiryDate != null && expiryDate.length() == 4) {
			final String expiryMonth = expiryDate.substring(2);
			return expiryMonth;
		} else {
			return null;
		}
	}

	public static String expiryYearFromExpiryDate(final String expiryDate) {
		if (expiryDate != null && expiryDate.length() == 4) {
			final String expiryYear = expiryDate.substring(0, 2);
			return expiryYear;
		} else {
			return null;
		}
	}

	/**
	 * Returns 0 as the result for null input, input shorter than six characters, or input not
	 * starting with six digits. parseInt cannot fail here because group 1 is exactly six digits.
	 */
	private static int firstSixDigitsFromAccountNumber(final String accountNumber) {
		int retValue = 0;
		if (accountNumber != null && accountNumber.length() >= 6) {
			Matcher ANMatcher = ACCOUNT_NUMBER_REGEX.matcher(accountNumber);
			if (ANMatcher.matches()) {
				String firstSix = ANMatcher.group(1);
				if (firstSix != null && firstSix.length() == 6) {
					retValue = Integer.parseInt(firstSix);
				}
			}
		}

		return retValue;
	}

	/**
	 * Each row is an inclusive [lower, upper] pair and needs at least two elements; an empty table
	 * gives false.
	 */
	private static boolean isNumberInRange(final int[][] numbers, final int number) {
		final int rangLength = numbers.length;
		for (int i = 0; i < rangLength; i++) {
			int lower = numbers[i][0];
			int upper = numbers[i][1];
			if (lower <= number && number <= upper) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares the six-digit prefix against the scheme's co-branded BINs, which may have different
	 * lengths.
	 */
	public static boolean isSchemeCoBrandCompatibleWithAccountNumber(final PaymentDetailsScheme scheme, final String accountNumber) {
		boolean retVal = false;
		final int firstSix = firstSixDigitsFromAccountNumber(accountNumber);
		final PaymentDetailsSchemesContainer data = new PaymentDetailsSchemesContainer(scheme);
		final int[] bins = data.getMagstripeCoBrandedBins();

		for (final int bin : bins) {
			// shorter bins are compared against the leading digits of the account number
			final int testValue;
			// A BIN below 10000 is compared with the first four digits and a BIN below 100000 with
			// the first five. For example, prefix 412345 is tested as 4123 or 41234 respectively.
			if (bin < 10000) {
				testValue = firstSix / 100;
			} else if (bin < 100000) {
				testValue = firstSix / 10;
			} else {
				testValue = firstSix;
			}

			// The first matching BIN decides; later BINs are not checked.
			if (testValue == bin) {
				retVal = true;
				break;
			}
		}

		return retVal;
	}

	/**
	 * An unparseable track 2 gives an empty account number, so the prefix is 0.
	 */
	public static boolean isSchemeCoBrandCompatibleWithTrack2(final PaymentDetailsScheme scheme, final String track2FromResponse) {
		return CardHelper.isSchemeCoBrandCompatibleWithAccountNumber(scheme, CardHelper.parseAccountNumberFromTrack2(track2FromResponse));
	}

	/**
	 * A null scheme is never compatible. Otherwise the prefix must fall inside a range and outside
	 * every exclude.
	 */
	public static boolean isSchemeCompatibleWithAccountNumber(final PaymentDetailsScheme scheme, final String accountNumber) {
		boolean retVal = scheme != null;
		final int firstSix = firstSixDigitsFromAccountNumber(accountNumber);
		final PaymentDetailsSchemesContainer data = new PaymentDetailsSchemesContainer(scheme);
		int[][] numberRanges = data.getBINNumberRanges();
		int[][] numberExcludes = data.getBINNumberExcludes();
		boolean inRange = false;
		boolean inExclude = false;
		if (numberRanges != null) {
			inRange = isNumberInRange(numberRanges, firstSix);
		}
		if (numberExcludes != null) {
			inExclude = isNumberInRange(numberExcludes, firstSix);
		}
		// Null ranges mean nothing is in range, so the result is false; null excludes mean nothing
		// is excluded.
		if (inRange == false || inExclude == true) {
			retVal = false;
		}
		return retVal;
	}

	public static boolean isSchemeCompatibleWithTrack2(final PaymentDetailsScheme scheme, final String track2FromResponse) {
		boolean schemeTrackCompatible;

		schemeTrackCompatible = CardHelper.isSchemeCompatibleWithAccountNumber(scheme, CardHelper.parseAccountNumberFromTrack2(track2FromResponse));
		return schemeTrackCompatible;
	}

	/**
	 * Keeps the first six and the last four digits and replaces the middle with
	 * Helper.fillStringWithCharacter of the same length. A 16-digit number keeps 6 + 4 and fills
	 * 6; an 8-digit number keeps 6 and fills 2. Input that does not match is returned unchanged.
	 */
	public static String maskAccountNumber(final String accountNumber) {
		if (accountNumber == null) {
			return null;
		}
		String maskedNumber = accountNumber;
		Matcher anSplitMatcher = ACCOUNT_NUMBER_REGEX.matcher(accountNumber);

		if (anSplitMatcher.matches()) {
			maskedNumber = anSplitMatcher.group(1) + Helper.fillStringWithCharacter(anSplitMatcher.group(2).length(), ACCOUNT_NUMBER_MASKED_CHAR) + ( (anSplitMatcher.group(3) != null) ? anSplitMatcher.group(3) : "");
		}
		return maskedNumber;
	}

	/**
	 * Rebuilds the track with 'D' as the separator and drops the ';', 'F' and '?' framing. Expiry
	 * and service code are kept as is, including a lone '=', and everything after them is filled
	 * to its own length. Track data that does not match is returned unchanged.
	 */
	public static String maskTrack2Data(final String track2) {
		if (track2 == null) {
			return null;
		}
		String maskedTrack2 = track2;

		Matcher track2SplitMatcher = TRACK2_REGEX.matcher(track2);
		if (track2SplitMatcher.matches()) {
			String accountNumber = track2SplitMatcher.group(2) + track2SplitMatcher.group(3) + ( (track2SplitMatcher.group(4) != null) ? track2SplitMatcher.group(4) : "");
			String expirationDate = track2SplitMatcher.group(5);
			String serviceCode = track2SplitMatcher.group(6);
			String discretionaryDateAndPadding = track2SplitMatcher.group(7);
			String maskedDiscretionaryDateAndPadding = Helper.fillStringWithCharacter(discretionaryDateAndPadding.length(), ACCOUNT_NUMBER_MASKED_CHAR);

			String maskedAccountNumber = maskAccountNumber(accountNumber);
			maskedTrack2 = maskedAccountNumber + "D" + expirationDate + serviceCode + maskedDiscretionaryDateAndPadding;
		}
		return maskedTrack2;
	}

	/**
	 * Returns "UNKNOWN"-style names too, because schemeForAid never returns null.
	 */
	public static String nameForAID(final byte[] aid, final String accountNumber, final String track2) {
		return schemeForAid(aid, accountNumber, track2).name();
	}

	/**
	 * Returns an empty string, never null, for null or unmatched input.
	 */
	public static String parseAccountNumberFromTrack2(final String track2FromResponse) {
		String number = "";

		if (track2FromResponse != null) {
			Matcher track2Matcher = TRACK2_REGEX.matcher(track2FromResponse);

			if (track2Matcher.matches()) {
				number = track2Matcher.group(2);
				number += track2Matcher.group(3);
				number += ( (track2Matcher.group(4) != null) ? track2Matcher.group(4) : "");
			}
		}

		return number;
	}

	/**
	 * The result may be "=" when the track holds no expiry; it is null when the input is null or
	 * does not match.
	 */
	public static String parseExpiryDateFromTrack2(final String track2FromResponse) {
		String emvDate = null;
		if (track2FromResponse != null) {
			Matcher track2Matcher = TRACK2_REGEX.matcher(track2FromResponse);

			if (track2Matcher.matches()) {
				emvDate = track2Matcher.group(5);
			}
		}

		return emvDate;
	}

	public static String parseServiceCodeFromTrack2(final String track2FromResponse) {
		String serviceCode = null;
		if (track2FromResponse != null) {
			Matcher track2Matcher = TRACK2_REGEX.matcher(track2FromResponse);

			if (track2Matcher.matches()) {
				serviceCode = track2Matcher.group(6);
			}
		}
		return serviceCode;
	}

	/**
	 * The co-branded pass, when requested, runs over all valid schemes before the BIN-range pass,
	 * so a co-brand match wins. If neither pass matches, UNKNOWN is returned.
	 */
	public static PaymentDetailsScheme schemeForAccountNumber(final String accountNumber, final boolean testCoBranded) {
		final List<PaymentDetailsScheme> allValidSchemes = PaymentDetailsSchemesContainer.getAllValidSchemes();

		if (testCoBranded) {
			for (final PaymentDetailsScheme scheme : allValidSchemes) {
				if (CardHelper.isSchemeCoBrandCompatibleWithAccountNumber(scheme, accountNumber)) {
					return scheme;
				}
			}
		}

		for (final PaymentDetailsScheme scheme : allValidSchemes) {
			if (CardHelper.isSchemeCompatibleWithAccountNumber(scheme, accountNumber)) {
				return scheme;
			}
		}

		return PaymentDetailsScheme.UNKNOWN;
	}

	/**
	 * With several candidate schemes, each scheme in turn is tested against the account number
	 * first and then against track 2; the first one compatible is chosen.
	 */
	public static PaymentDetailsScheme schemeForAid(final byte[] aid, final String accountNumber, final String track2) {
		final List<PaymentDetailsScheme> schemesForAid = CardHelper.schemesForAid(aid);

		if (schemesForAid.isEmpty()) {
			return PaymentDetailsScheme.UNKNOWN;
		} else if (schemesForAid.size() == 1) {
			return schemesForAid.get(0);
		} else {
			for (PaymentDetailsScheme scheme : schemesForAid) {
				if (accountNumber != null && isSchemeCompatibleWithAccountNumber(scheme, accountNumber)) {
					return scheme;
				} else if (track2 != null && isSchemeCompatibleWithTrack2(scheme, track2)) {
					return scheme;
				}
			}

			// if we reach that point, we don't actually know what scheme it is backing by, give some scheme we support
			return schemesForAid.get(0);
		}
	}

	/**
	 * The AID is compared as hex via ByteHelper.toHexShortString, and a scheme is added once for
	 * every prefix that matches. As a result, one scheme with two matching prefixes appears twice
	 * and makes the list size 2.
	 */
	public static List<PaymentDetailsScheme> schemesForAid(final byte[] aid) {
		String aidHex = ByteHelper.toHexShortString(aid);
		List<PaymentDetailsScheme> list = new ArrayList<>();

		for (PaymentDetailsScheme scheme : PaymentDetailsSchemesContainer.getAllValidSchemes()) {
			PaymentDetailsSchemesContainer data = new PaymentDetailsSchemesContainer(scheme);
			for (String s : data.getAids()) {
				if (s != null && aidHex.startsWith(s) == true) {
					list.add(scheme);
				}
			}
		}
		return list;
	}

}
