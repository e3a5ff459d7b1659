/*
 * Checks caller-supplied custom identifiers. Null passes, and any other value must be 0 to 256
 * ASCII letters, digits, underscores or hyphens.
 */
package io.mpos.transactions.parameters.validation;

import io.mpos.errors.ErrorType;
import io.mpos.errors.MposRuntimeException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParametersValidationUtils {

    private static Pattern CUSTOM_ID_REGEX = null;

    public static boolean assertValidCustomIdentifier(String identifier){
        if (identifier == null) {
            return true;
        }
        // The pattern is compiled on the first non-null call and reused afterwards.
        if (CUSTOM_ID_REGEX == null) {
            CUSTOM_ID_REGEX = Pattern.compile("^[a-zA-Z0-9_-]{0,256}$");
        }
        Matcher m = CUSTOM_ID_REGEX.matcher(identifier);
        if (m.matches() == false) {
            // A mismatch throws an unchecked exception whose message includes the identifier and
            // the pattern.
            throw new MposRuntimeException(ErrorType.PARAMETER_INVALID, String.format("custom identifier '%s' needs to follow the pattern '%s'", identifier, CUSTOM_ID_REGEX.toString()));
        }
        return true;
    }
}
