package com.alviria.data.local.data_source

import com.alviria.data.Resource
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Base of the repositories: runs one Retrofit call and turns its outcome into a [Resource].
 */
abstract class BaseDataSource {

    /**
     * A 2xx answer gives success with the parsed body. Any other answer gives an error whose
     * message is the server's "message" (or "error", or the first text under "errors") from the
     * error body, falling back to the raw body text and then to the HTTP reason phrase, and whose
     * code is the HTTP status. A call that throws (no network, unreadable body) gives an error with
     * the exception's message and no code.
     */
    suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                Resource.success(response.body())
            } else {
                val errorText = try {
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                Resource.error(errorMessage(errorText, response.message(), response.code()), null, response.code())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.error(e.message ?: e.toString(), null, null)
        }
    }

    private fun errorMessage(body: String?, reason: String?, code: Int): String {
        if (!body.isNullOrBlank()) {
            try {
                val element = JsonParser.parseString(body)
                if (element.isJsonObject) {
                    val json = element.asJsonObject
                    for (key in listOf("message", "error", "errors")) {
                        firstText(json.get(key))?.let { return it }
                    }
                } else if (element.isJsonPrimitive && element.asString.isNotBlank()) {
                    return element.asString
                }
            } catch (e: Exception) {
                // not JSON: the plain text below is the message
            }
            return body.trim()
        }
        return if (!reason.isNullOrBlank()) reason else "Request failed with code $code"
    }

    /** The first non-blank text in [element]: itself, or the first one inside an array or object. */
    private fun firstText(element: JsonElement?): String? {
        if (element == null || element.isJsonNull) return null
        if (element.isJsonPrimitive) return element.asString.takeIf { it.isNotBlank() }
        val children = if (element.isJsonArray) element.asJsonArray.toList() else element.asJsonObject.entrySet().map { it.value }
        for (child in children) firstText(child)?.let { return it }
        return null
    }
}
