/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which the package registry here
 * does not serve. Written from the app's callers: only the members the app uses.
 * Callback for a response parsed into an object (or a list of objects) with Gson.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {

    /** Called on the main thread with the parsed body of a successful (2xx) response. */
    void onResponse(T response);

    /** Called on the main thread when the request failed, the server answered non-2xx, or the body did not parse. */
    void onError(ANError anError);
}
