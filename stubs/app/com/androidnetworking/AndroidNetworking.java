/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which the package registry here
 * does not serve. Written from the app's callers: only the members the app uses.
 * Entry point: holds the OkHttpClient given at start-up and opens the request builders. Requests
 * run on OkHttp's own threads; listeners are called on the Android main thread.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {

    private static volatile OkHttpClient okHttpClient;

    private AndroidNetworking() {
    }

    /**
     * Sets the client every later request is sent with (its interceptors, e.g. the app's headers,
     * and its timeouts apply to all of them).
     */
    public static void initialize(Context context, OkHttpClient client) {
        okHttpClient = client;
    }

    /** The client given to {@link #initialize}, or a default client when none was given. */
    public static OkHttpClient getClient() {
        OkHttpClient client = okHttpClient;
        if (client == null) {
            synchronized (AndroidNetworking.class) {
                if (okHttpClient == null) okHttpClient = new OkHttpClient();
                client = okHttpClient;
            }
        }
        return client;
    }

    /** A GET request to the absolute URL; query parameters may be added. */
    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    /** A POST request to the absolute URL; body parameters are sent as a url-encoded form. */
    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url, ANRequest.METHOD_POST);
    }

    /** A DELETE request to the absolute URL. */
    public static ANRequest.DeleteRequestBuilder delete(String url) {
        return new ANRequest.DeleteRequestBuilder(url);
    }

    /** A multipart/form-data POST to the absolute URL (form fields and files). */
    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
