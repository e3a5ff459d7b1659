/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which the package registry here
 * does not serve. Written from the app's callers: only the members the app uses.
 * A built request and its builders. Sending it (getAsObject, getAsObjectList, getAsJSONObject)
 * runs the HTTP call on the OkHttpClient given to AndroidNetworking.initialize, reads a 2xx body
 * as the requested type (Gson for objects, org.json for JSONObject) and calls the listener on the
 * Android main thread. Any other status, a failed call or an unreadable body reach onError as an
 * ANError carrying the status, the body text and which stage failed.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_DELETE = "DELETE";

    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String method;
    private final String url;
    private final Map<String, String> queryParameters;
    private final Map<String, String> bodyParameters;
    private final boolean multipart;
    private final Map<String, String> multipartParameters;
    private final Map<String, File> multipartFiles;

    private ANRequest(String method, String url, Map<String, String> queryParameters,
                      Map<String, String> bodyParameters, boolean multipart,
                      Map<String, String> multipartParameters, Map<String, File> multipartFiles) {
        this.method = method;
        this.url = url;
        this.queryParameters = queryParameters;
        this.bodyParameters = bodyParameters;
        this.multipart = multipart;
        this.multipartParameters = multipartParameters;
        this.multipartFiles = multipartFiles;
    }

    public String getMethod() {
        return method;
    }

    /** The URL the request goes to, with its query parameters. */
    public String getUrl() {
        HttpUrl httpUrl = toHttpUrl();
        return httpUrl != null ? httpUrl.toString() : url;
    }

    // ---------------------------------------------------------------- sending

    /** Sends the request and reads the body into one object of the given class. */
    public <T> void getAsObject(final Class<T> objectClass, final ParsedRequestListener<T> listener) {
        execute(new BodyReader() {
            @Override
            public void read(int code, String body) {
                final T parsed;
                try {
                    parsed = GSON.fromJson(body, objectClass);
                } catch (JsonParseException | IllegalStateException | ClassCastException e) {
                    deliverError(listenerOf(listener), parseError(code, body, e));
                    return;
                }
                if (parsed == null) {
                    deliverError(listenerOf(listener), parseError(code, body, null));
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(parsed);
                    }
                });
            }
        }, listenerOf(listener));
    }

    /** Sends the request and reads the body, a JSON array, into an ArrayList of the given class. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void getAsObjectList(final Class<T> objectClass,
                                    final ParsedRequestListener<? extends List<T>> listener) {
        final ParsedRequestListener raw = listener;
        execute(new BodyReader() {
            @Override
            public void read(int code, String body) {
                final ArrayList<T> parsed;
                try {
                    parsed = GSON.fromJson(body, TypeToken.getParameterized(ArrayList.class, objectClass).getType());
                } catch (JsonParseException | IllegalStateException | ClassCastException e) {
                    deliverError(listenerOf(raw), parseError(code, body, e));
                    return;
                }
                if (parsed == null) {
                    deliverError(listenerOf(raw), parseError(code, body, null));
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        raw.onResponse(parsed);
                    }
                });
            }
        }, listenerOf(raw));
    }

    /** Sends the request and reads the body as a JSON object. */
    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final ErrorSink sink = new ErrorSink() {
            @Override
            public void onError(ANError error) {
                listener.onError(error);
            }
        };
        execute(new BodyReader() {
            @Override
            public void read(int code, String body) {
                final JSONObject parsed;
                try {
                    parsed = new JSONObject(body);
                } catch (JSONException e) {
                    deliverError(sink, parseError(code, body, e));
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(parsed);
                    }
                });
            }
        }, sink);
    }

    // ---------------------------------------------------------------- internals

    private interface BodyReader {
        /** Reads the text body of a 2xx response; runs on OkHttp's thread. */
        void read(int code, String body);
    }

    private interface ErrorSink {
        void onError(ANError error);
    }

    private static ErrorSink listenerOf(final ParsedRequestListener<?> listener) {
        return new ErrorSink() {
            @Override
            public void onError(ANError error) {
                listener.onError(error);
            }
        };
    }

    private static void deliverError(final ErrorSink sink, final ANError error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                sink.onError(error);
            }
        });
    }

    private static ANError parseError(int code, String body, Throwable cause) {
        String message = cause != null ? cause.getMessage() : "empty response body";
        return new ANError(code, body, ANError.PARSE_ERROR, message, cause);
    }

    private HttpUrl toHttpUrl() {
        HttpUrl base = HttpUrl.parse(url == null ? "" : url);
        if (base == null) return null;
        HttpUrl.Builder builder = base.newBuilder();
        for (Map.Entry<String, String> entry : queryParameters.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private RequestBody toRequestBody() {
        if (multipart) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : multipartParameters.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : multipartFiles.entrySet()) {
                File file = entry.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, mediaType));
            }
            if (multipartParameters.isEmpty() && multipartFiles.isEmpty()) {
                // OkHttp refuses a multipart body without parts: send an empty form instead.
                return new FormBody.Builder().build();
            }
            return builder.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : bodyParameters.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return form.build();
    }

    private Request toOkHttpRequest(HttpUrl httpUrl) {
        Request.Builder builder = new Request.Builder().url(httpUrl);
        if (METHOD_GET.equals(method)) {
            builder.get();
        } else if (METHOD_DELETE.equals(method)) {
            if (bodyParameters.isEmpty()) builder.delete();
            else builder.delete(toRequestBody());
        } else {
            builder.method(method, toRequestBody());
        }
        return builder.build();
    }

    private void execute(final BodyReader reader, final ErrorSink sink) {
        HttpUrl httpUrl = toHttpUrl();
        if (httpUrl == null) {
            deliverError(sink, new ANError(0, null, ANError.CONNECTION_ERROR,
                    "not an absolute http(s) URL: " + url, null));
            return;
        }
        final Request request;
        try {
            request = toOkHttpRequest(httpUrl);
        } catch (RuntimeException e) {
            deliverError(sink, new ANError(0, null, ANError.CONNECTION_ERROR, e.getMessage(), e));
            return;
        }
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(sink, new ANError(0, null, ANError.CONNECTION_ERROR, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String body;
                try {
                    ResponseBody responseBody = response.body();
                    body = responseBody != null ? responseBody.string() : "";
                } catch (IOException e) {
                    deliverError(sink, new ANError(code, null, ANError.CONNECTION_ERROR, e.getMessage(), e));
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    deliverError(sink, new ANError(code, body, ANError.RESPONSE_FROM_SERVER_ERROR,
                            "HTTP " + code + " " + response.message(), null));
                    return;
                }
                try {
                    reader.read(code, body);
                } catch (RuntimeException e) {
                    deliverError(sink, parseError(code, body, e));
                }
            }
        });
    }

    /**
     * Turns a model object into form fields the way it would serialise to JSON: each top-level
     * field becomes one part; text and numbers as their text, nested objects and arrays as their
     * JSON text; null fields are left out.
     */
    private static Map<String, String> fieldsOf(Object object) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (object == null) return fields;
        JsonElement tree = GSON.toJsonTree(object);
        if (!tree.isJsonObject()) return fields;
        JsonObject json = tree.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) continue;
            fields.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return fields;
    }

    private static void putAll(Map<String, String> target, Map<String, String> source) {
        if (source == null) return;
        for (Map.Entry<String, String> entry : source.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) target.put(entry.getKey(), entry.getValue());
        }
    }

    // ---------------------------------------------------------------- builders

    /** Builder of a GET request. */
    public static class GetRequestBuilder {
        private final String url;
        private final Map<String, String> queryParameters = new LinkedHashMap<>();

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        /** Adds ?key=value to the URL; a null value leaves the parameter out. */
        public GetRequestBuilder addQueryParameter(String key, String value) {
            if (key != null && value != null) queryParameters.put(key, value);
            return this;
        }

        /** Adds every entry as a query parameter; entries with a null value are left out. */
        public GetRequestBuilder addQueryParameter(Map<String, String> queryParameterMap) {
            putAll(queryParameters, queryParameterMap);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(METHOD_GET, url, new LinkedHashMap<>(queryParameters),
                    new LinkedHashMap<String, String>(), false,
                    new LinkedHashMap<String, String>(), new LinkedHashMap<String, File>());
        }
    }

    /** Builder of a request whose parameters go in a url-encoded form body. */
    public static class PostRequestBuilder {
        private final String url;
        private final String method;
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();

        public PostRequestBuilder(String url, String method) {
            this.url = url;
            this.method = method;
        }

        /** Adds one form field; a null value leaves the field out. */
        public PostRequestBuilder addBodyParameter(String key, String value) {
            if (key != null && value != null) bodyParameters.put(key, value);
            return this;
        }

        /** Adds every entry as a form field; entries with a null value are left out. */
        public PostRequestBuilder addBodyParameter(Map<String, String> bodyParameterMap) {
            putAll(bodyParameters, bodyParameterMap);
            return this;
        }

        /** Adds each non-null field of the object (as Gson names it) as a form field. */
        public PostRequestBuilder addBodyParameter(Object object) {
            if (object == null) return this;
            com.google.gson.JsonElement tree = new com.google.gson.Gson().toJsonTree(object);
            if (!tree.isJsonObject()) return this;
            for (Map.Entry<String, com.google.gson.JsonElement> e : tree.getAsJsonObject().entrySet()) {
                com.google.gson.JsonElement v = e.getValue();
                if (v == null || v.isJsonNull()) continue;
                bodyParameters.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            return this;
        }

        public ANRequest build() {
            return new ANRequest(method, url, new LinkedHashMap<String, String>(),
                    new LinkedHashMap<>(bodyParameters), false,
                    new LinkedHashMap<String, String>(), new LinkedHashMap<String, File>());
        }
    }

    /** Builder of a DELETE request (form fields, if any, go in its body). */
    public static class DeleteRequestBuilder extends PostRequestBuilder {
        public DeleteRequestBuilder(String url) {
            super(url, METHOD_DELETE);
        }
    }

    /** Builder of a multipart/form-data POST. */
    public static class MultiPartBuilder {
        private final String url;
        private final Map<String, String> multipartParameters = new LinkedHashMap<>();
        private final Map<String, File> multipartFiles = new LinkedHashMap<>();

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        /** Adds each non-null field of the object (as it serialises with Gson) as a form part. */
        public MultiPartBuilder addMultipartParameter(Object object) {
            multipartParameters.putAll(fieldsOf(object));
            return this;
        }

        /** Attaches a file as a part named key; its content type is guessed from the file name. */
        public MultiPartBuilder addMultipartFile(String key, File file) {
            if (key != null && file != null) multipartFiles.put(key, file);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(METHOD_POST, url, new LinkedHashMap<String, String>(),
                    new LinkedHashMap<String, String>(), true,
                    new LinkedHashMap<>(multipartParameters), new LinkedHashMap<>(multipartFiles));
        }
    }
}
