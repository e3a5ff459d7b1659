/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which the package registry here
 * does not serve. Written from the app's callers: only the members the app uses.
 * The error handed to a listener's onError: the HTTP status (0 when no response came), the raw
 * error body as the server sent it, and a short detail telling which stage failed.
 */
package com.androidnetworking.error;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class ANError extends Exception {

    /** No response came (no connection, timeout, bad URL). */
    public static final String CONNECTION_ERROR = "connectionError";
    /** The server answered with a status outside 2xx. */
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    /** The server answered 2xx but the body could not be read as the requested type. */
    public static final String PARSE_ERROR = "parseError";

    private static final Gson GSON = new Gson();

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(int errorCode, String errorBody, String errorDetail, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    /** The HTTP status of the failed response, or 0 when no response was received. */
    public int getErrorCode() {
        return errorCode;
    }

    /** The body of the failed response as text, or null when no response was received. */
    public String getErrorBody() {
        return errorBody;
    }

    /** One of {@link #CONNECTION_ERROR}, {@link #RESPONSE_FROM_SERVER_ERROR}, {@link #PARSE_ERROR}. */
    public String getErrorDetail() {
        return errorDetail;
    }

    /**
     * Reads the error body as JSON into the given class. Returns null when there is no body or it
     * is not JSON of that shape.
     */
    public <T> T getErrorAsObject(Class<T> objectClass) {
        if (errorBody == null || errorBody.trim().isEmpty()) return null;
        try {
            return GSON.fromJson(errorBody, objectClass);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "ANError{errorCode=" + errorCode + ", errorDetail=" + errorDetail
                + ", errorBody=" + errorBody + ", message=" + getMessage() + "}";
    }
}
