/*
 * Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal), a card-reader SDK that the
 * package registry here does not serve and that needs a physical reader. Written from what the
 * app names (TerminalApplicationDelegate, external.api.ApiError, external.models.Reader) plus the
 * small Terminal API a card-reader screen drives. Readers exist only when a test puts them in
 * range (StandInReaders); operations answer through their callbacks on the main thread.
 * A payment intent handled on the reader: its id, client secret and stage.
 */
package com.stripe.stripeterminal.external.models;

public class PaymentIntent {

    private final String id;
    private final String clientSecret;
    private final PaymentIntentStatus status;

    public PaymentIntent(String id, String clientSecret, PaymentIntentStatus status) {
        this.id = id;
        this.clientSecret = clientSecret;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public PaymentIntentStatus getStatus() {
        return status;
    }

    /** The same intent at another stage (operations hand back the intent as they leave it). */
    public PaymentIntent withStatus(PaymentIntentStatus newStatus) {
        return new PaymentIntent(id, clientSecret, newStatus);
    }

    @Override
    public String toString() {
        return "PaymentIntent{id=" + id + ", status=" + status + "}";
    }
}
