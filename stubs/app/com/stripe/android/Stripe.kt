/*
 * Stand-in for Stripe's Android SDK (com.stripe:stripe-android / payments-core), the client that
 * creates card payment methods and confirms payment intents. The real SDK talks to Stripe's
 * servers, which cannot be reached here, so this one decides on the device from the card details
 * it is given, as Stripe's test mode does:
 * - creating a card payment method fails (through the callback) for a card number that fails the
 *   Luhn check, an invalid or past expiry, or a CVC of the wrong length (4 digits for American
 *   Express, 3 otherwise); otherwise the method gets an id made up here;
 * - confirming a payment intent (its id is the part of the backend's client secret before
 *   "_secret_") with such a method succeeds, except for Stripe's test decline card
 *   4000 0000 0000 0002, which leaves the intent requiring a payment method with the error
 *   "Your card was declined.".
 * Only the members the app calls. Callbacks arrive on the main thread; a confirmation started from
 * a fragment comes back to its onActivityResult, as with the real SDK, to be read by
 * onPaymentResult.
 */
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The answer of an asynchronous call: a result or the error that stopped it. */
interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}

/** The outcome of confirming a payment intent. */
class PaymentIntentResult(
    val intent: PaymentIntent,
    val outcome: Int = 0,
    val failureMessage: String? = null
)

/** The publishable key the app set up for its Stripe calls. */
class PaymentConfiguration private constructor(val publishableKey: String) {
    companion object {
        @Volatile
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }

        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration =
            instance ?: throw IllegalStateException(
                "PaymentConfiguration was not initialized. Call PaymentConfiguration.init()."
            )
    }
}

class Stripe(context: Context, publishableKey: String) {

    private val main = Handler(Looper.getMainLooper())

    init {
        require(publishableKey.isNotBlank()) {
            "Invalid Publishable Key: You must use a valid Stripe API key to make a Stripe API request."
        }
        require(!publishableKey.startsWith("sk_")) {
            "Invalid Publishable Key: You are using a secret key instead of a publishable one."
        }
    }

    /** Creates a card payment method once the card details pass the card checks. */
    fun createPaymentMethod(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        callback: ApiResultCallback<PaymentMethod>
    ) {
        val card = paymentMethodCreateParams.card
        val problem = cardProblem(card)
        if (problem != null) {
            main.post { callback.onError(CardException(problem)) }
            return
        }
        val id = "pm_" + token()
        paymentMethods[id] = card
        val method = PaymentMethod(id, "card", card.number.takeLast(4))
        main.post { callback.onSuccess(method) }
    }

    /** Confirms the payment intent with the payment method; the result goes to the fragment. */
    fun confirmPayment(fragment: Fragment, confirmPaymentIntentParams: ConfirmPaymentIntentParams) {
        val secret = confirmPaymentIntentParams.clientSecret
        val data = Intent().putExtra(EXTRA_CLIENT_SECRET, secret)
        try {
            val intentId = intentIdOf(secret)
            val methodId = confirmPaymentIntentParams.paymentMethodId
            val card = paymentMethods[methodId]
                ?: throw InvalidRequestException("No such PaymentMethod: '$methodId'")
            confirmedIntents[secret] = if (card.number == DECLINED_CARD) {
                PaymentIntent(
                    intentId, secret, StripeIntent.Status.RequiresPaymentMethod, methodId,
                    PaymentIntent.Error("card_declined", "generic_decline", "Your card was declined.")
                )
            } else {
                PaymentIntent(intentId, secret, StripeIntent.Status.Succeeded, methodId)
            }
        } catch (e: InvalidRequestException) {
            data.putExtra(EXTRA_ERROR, e.message)
        }
        main.post {
            if (fragment.isAdded) {
                @Suppress("DEPRECATION")
                fragment.onActivityResult(PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data)
            }
        }
    }

    /** Reads a confirmation result; false when the result is not one of a payment confirmation. */
    fun onPaymentResult(
        requestCode: Int,
        data: Intent?,
        callback: ApiResultCallback<PaymentIntentResult>
    ): Boolean {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) return false
        val error = data.getStringExtra(EXTRA_ERROR)
        val intent = data.getStringExtra(EXTRA_CLIENT_SECRET)?.let { confirmedIntents[it] }
        main.post {
            when {
                error != null -> callback.onError(InvalidRequestException(error))
                intent == null -> callback.onError(InvalidRequestException("No payment confirmation result."))
                intent.status == StripeIntent.Status.Succeeded ->
                    callback.onSuccess(PaymentIntentResult(intent, OUTCOME_SUCCEEDED))
                else -> callback.onSuccess(
                    PaymentIntentResult(intent, OUTCOME_FAILED, intent.lastPaymentError?.message)
                )
            }
        }
        return true
    }

    /** The payment intent of a client secret as far as this device has confirmed it. */
    fun retrievePaymentIntent(clientSecret: String, callback: ApiResultCallback<PaymentIntent>) {
        val result: Any = try {
            confirmedIntents[clientSecret] ?: PaymentIntent(
                intentIdOf(clientSecret), clientSecret, StripeIntent.Status.RequiresConfirmation
            )
        } catch (e: InvalidRequestException) {
            e
        }
        main.post {
            if (result is PaymentIntent) callback.onSuccess(result)
            else callback.onError(result as Exception)
        }
    }

    /** Card errors of the real API, raised when a payment method is created. */
    class CardException(message: String) : Exception(message)

    /** Request errors of the real API (unknown payment method, malformed client secret). */
    class InvalidRequestException(message: String) : Exception(message)

    private companion object {
        const val PAYMENT_REQUEST_CODE = 50000
        const val OUTCOME_SUCCEEDED = 1
        const val OUTCOME_FAILED = 2
        const val EXTRA_CLIENT_SECRET = "com.stripe.android.client_secret"
        const val EXTRA_ERROR = "com.stripe.android.error"
        const val DECLINED_CARD = "4000000000000002"

        /** Payment methods created on this device, by id (Stripe keeps them on its servers). */
        val paymentMethods = ConcurrentHashMap<String, CardParams>()

        /** Payment intents confirmed on this device, by client secret. */
        val confirmedIntents = ConcurrentHashMap<String, PaymentIntent>()

        fun token() = UUID.randomUUID().toString().replace("-", "").take(24)

        fun intentIdOf(clientSecret: String): String {
            val id = clientSecret.substringBefore("_secret_", "")
            if (!id.startsWith("pi_") || clientSecret.substringAfter("_secret_").isEmpty()) {
                throw InvalidRequestException("Invalid Payment Intent client secret: $clientSecret")
            }
            return id
        }

        /** Why the card cannot be used, or null when it passes the checks. */
        fun cardProblem(card: CardParams): String? {
            val number = card.number
            if (number.length !in 12..19 || !number.all { it.isDigit() } || !luhn(number)) {
                return "Your card number is incorrect."
            }
            if (card.expMonth !in 1..12) return "Your card's expiration month is invalid."
            val year = if (card.expYear in 0..99) 2000 + card.expYear else card.expYear
            val now = Calendar.getInstance()
            val thisYear = now.get(Calendar.YEAR)
            val thisMonth = now.get(Calendar.MONTH) + 1
            if (year < thisYear || (year == thisYear && card.expMonth < thisMonth)) {
                return "Your card has expired."
            }
            val cvc = card.cvc.orEmpty()
            val cvcLength = if (number.startsWith("34") || number.startsWith("37")) 4 else 3
            if (cvc.length != cvcLength || !cvc.all { it.isDigit() }) {
                return "Your card's security code is invalid."
            }
            return null
        }

        fun luhn(number: String): Boolean {
            var sum = 0
            for ((i, c) in number.reversed().withIndex()) {
                var d = c - '0'
                if (i % 2 == 1) {
                    d *= 2
                    if (d > 9) d -= 9
                }
                sum += d
            }
            return sum % 10 == 0
        }
    }
}
