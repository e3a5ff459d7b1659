/*
 * Stand-in for the model types of Stripe's Android SDK (com.stripe:stripe-android / payments-core).
 * The real SDK sends these to Stripe's servers, which cannot be reached here; this stand-in keeps
 * them on the device (see com.stripe.android.Stripe). Only the members the app calls: the card
 * details (CardParams), the params to create a card payment method and to confirm a payment intent
 * with it, and the payment method / payment intent results with the fields the app reads.
 */
package com.stripe.android.model

/** The card details typed by the user. A two-digit year such as 30 means 2030. */
class CardParams(
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String? = null
)

/** The params to create a payment method; only cards are created here. */
class PaymentMethodCreateParams private constructor(val card: CardParams) {
    companion object {
        @JvmStatic
        fun createCard(cardParams: CardParams): PaymentMethodCreateParams =
            PaymentMethodCreateParams(cardParams)
    }
}

/** A created payment method: its id is what the payment intent is confirmed with. */
class PaymentMethod(
    val id: String?,
    val type: String = "card",
    val last4: String? = null
)

/** The params to confirm the payment intent of a client secret with a payment method. */
class ConfirmPaymentIntentParams private constructor(
    val paymentMethodId: String,
    val clientSecret: String
) {
    companion object {
        @JvmStatic
        fun createWithPaymentMethodId(
            paymentMethodId: String,
            clientSecret: String
        ): ConfirmPaymentIntentParams = ConfirmPaymentIntentParams(paymentMethodId, clientSecret)
    }
}

/** What a payment intent and a setup intent have in common. */
interface StripeIntent {
    val id: String?
    val clientSecret: String?
    val status: Status?

    enum class Status(val code: String) {
        Canceled("canceled"),
        Processing("processing"),
        RequiresAction("requires_action"),
        RequiresConfirmation("requires_confirmation"),
        RequiresPaymentMethod("requires_payment_method"),
        Succeeded("succeeded"),
        RequiresCapture("requires_capture");

        override fun toString(): String = code
    }
}

/** A payment intent as the device sees it; a declined one carries the card error. */
class PaymentIntent(
    override val id: String?,
    override val clientSecret: String?,
    override val status: StripeIntent.Status?,
    val paymentMethodId: String? = null,
    val lastPaymentError: Error? = null
) : StripeIntent {

    /** The error of the last payment attempt, such as a declined card. */
    class Error(
        val code: String?,
        val declineCode: String?,
        val message: String?
    )
}
