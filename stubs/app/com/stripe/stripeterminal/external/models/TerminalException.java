/*
 * Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal), a card-reader SDK that the
 * package registry here does not serve and that needs a physical reader. Written from what the
 * app names (TerminalApplicationDelegate, external.api.ApiError, external.models.Reader) plus the
 * small Terminal API a card-reader screen drives. Readers exist only when a test puts them in
 * range (StandInReaders); operations answer through their callbacks on the main thread.
 * A failed terminal operation: what went wrong and, when an API answered, its error.
 */
package com.stripe.stripeterminal.external.models;

import com.stripe.stripeterminal.external.api.ApiError;

public class TerminalException extends Exception {

    public enum TerminalErrorCode {
        CANCELED,
        NOT_CONNECTED_TO_READER,
        ALREADY_CONNECTED_TO_READER,
        READER_NOT_IN_RANGE,
        CONNECTION_TOKEN_PROVIDER_ERROR,
        INVALID_CLIENT_SECRET,
        UNEXPECTED_OPERATION,
        READER_BUSY,
        TERMINAL_NOT_INITIALIZED
    }

    private final TerminalErrorCode errorCode;
    private final String errorMessage;
    private final ApiError apiError;

    public TerminalException(TerminalErrorCode errorCode, String errorMessage, ApiError apiError, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.apiError = apiError;
    }

    public TerminalException(TerminalErrorCode errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, null);
    }

    public TerminalErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ApiError getApiError() {
        return apiError;
    }
}
