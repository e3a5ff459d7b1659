package com.stripe.core.scheduling

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.delay

/**
 * Utility class around doing IO work
 */
class IoExecutor {

    enum class RetryScheme {
        CONSTANT, LINEAR, EXPONENTIAL
    }

    companion object {
        val TAG: String = "IoExecutor"

        fun calculateNextRetryDelay(
            retryScheme: RetryScheme,
            maxDelay: Long,
            currentDelay: Long,
            factor: Long
        ): Long = when (retryScheme) {
            // Ignores factor and maxDelay.
            RetryScheme.CONSTANT -> {
                currentDelay
            }
            // With defaults of 250 ms and factor 2, the waits are 250, 500, 1000 ms and so on,
            // capped at maxDelay.
            RetryScheme.EXPONENTIAL -> {
                (currentDelay * factor).coerceAtMost(maxDelay)
            }
            // The defaults give 250, 500, 750 ms.
            RetryScheme.LINEAR -> {
                (currentDelay + factor).coerceAtMost(maxDelay)
            }
        }

        /**
         * Try running a task with retry.
         *
         * @param retryScheme scheme to use for retries
         * @param retryAttempts total number of attempts before giving up
         * @param initialDelayMs initial time to back off before retry
         * @param maxDelayMs maximum time to back off before retry
         * @param factor step by which the delay grows between retries (added for linear, multiplied for exponential)
         * @param retryIf lambda to decide if the result should be thrown away and retried
         * @param block the work to run
         * @return if no exception occurs returns block result, throws exception otherwise
         */
        suspend fun <T> tryWithBackoff(
            retryScheme: RetryScheme = RetryScheme.CONSTANT,
            retryAttempts: Int = 10,
            initialDelayMs: Long = 250,
            maxDelayMs: Long = Long.MAX_VALUE,
            factor: Long = when (retryScheme) {
                RetryScheme.CONSTANT -> {
                    0L
                }
                RetryScheme.LINEAR -> {
                    250L
                }
                RetryScheme.EXPONENTIAL -> {
                    2L
                }
            },
            retryIf: (T) -> T = { it },
            block: () -> T
        ): T {
            var delayMs = initialDelayMs

            // The loop makes retryAttempts - 1 guarded tries. A zero or negative count skips it,
            // so block still runs once below.
            repeat(retryAttempts - 1) {
                try {
                    // A null from retryIf becomes an IOException, so it is caught and retried like
                    // a thrown failure.
                    retryIf(block())?.let {
                        return it
                    } ?: throw IOException("Result validation failed")
                } catch (exception: Exception) {
                    Log.w(TAG, exception)
                    delay(delayMs)
                    delayMs = calculateNextRetryDelay(retryScheme, maxDelayMs, delayMs, factor)
                }
            }
            // This last try skips retryIf and the catch. Its result is returned as is, and any
            // exception reaches the caller.
            return block() // last block uses exceptions as failure.
        }
    }
}
