/*
 * Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal), a card-reader SDK that the
 * package registry here does not serve and that needs a physical reader. Written from what the
 * app names (TerminalApplicationDelegate, external.api.ApiError, external.models.Reader) plus the
 * small Terminal API a card-reader screen drives. Readers exist only when a test puts them in
 * range (StandInReaders); operations answer through their callbacks on the main thread.
 * Implemented by the app: told what the connected Bluetooth reader asks of the customer.
 */
package com.stripe.stripeterminal.external.callable;

public interface BluetoothReaderListener {
    /** The reader waits for a card; the text says how it may be presented. */
    default void onRequestReaderInput(String options) {
    }
}
