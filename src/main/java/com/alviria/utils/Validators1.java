package com.alviria.utils;

/**
 * The same input checks as {@link Validators}, in the static form the Java screens (and some
 * Kotlin ones) call.
 */
public final class Validators1 {

    private Validators1() {
    }

    /** True for null, blank text, or the text "null". */
    public static boolean isNullOrEmpty(String value) {
        return Validators.isNullOrEmpty(value);
    }

    /** True when the text is a well-formed e-mail address. */
    public static boolean isEmail(String email) {
        return Validators.isEmail(email);
    }
}
