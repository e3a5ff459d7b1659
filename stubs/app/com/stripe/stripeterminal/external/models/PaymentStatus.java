/*
 * Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal), a card-reader SDK that the
 * package registry here does not serve and that needs a physical reader. Written from what the
 * app names (TerminalApplicationDelegate, external.api.ApiError, external.models.Reader) plus the
 * small Terminal API a card-reader screen drives. Readers exist only when a test puts them in
 * range (StandInReaders); operations answer through their callbacks on the main thread.
 * What the connected reader is doing with a payment.
 */
package com.stripe.stripeterminal.external.models;

public enum PaymentStatus { NOT_READY, READY, WAITING_FOR_INPUT, PROCESSING }
