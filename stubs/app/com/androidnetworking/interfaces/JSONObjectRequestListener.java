/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which the package registry here
 * does not serve. Written from the app's callers: only the members the app uses.
 * Callback for a response read as an org.json JSONObject.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {

    /** Called on the main thread with the body of a successful (2xx) response. */
    void onResponse(JSONObject response);

    /** Called on the main thread when the request failed, the server answered non-2xx, or the body is no JSON object. */
    void onError(ANError anError);
}
