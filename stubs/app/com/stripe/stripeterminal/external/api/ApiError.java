/*
 * Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal), a card-reader SDK that the
 * package registry here does not serve and that needs a physical reader. Written from what the
 * app names (TerminalApplicationDelegate, external.api.ApiError, external.models.Reader) plus the
 * small Terminal API a card-reader screen drives. Readers exist only when a test puts them in
 * range (StandInReaders); operations answer through their callbacks on the main thread.
 * An error body from an API: the app reads it with Gson from a failed response and shows its message.
 */
package com.stripe.stripeterminal.external.api;

public class ApiError {

    private String message;

    public ApiError() {
    }

    public ApiError(String message) {
        this.message = message;
    }

    /** The human-readable message of the error, as the server sent it. */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ApiError{message=" + message + "}";
    }
}
