/*
 * Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal), a card-reader SDK that the
 * package registry here does not serve and that needs a physical reader. Written from what the
 * app names (TerminalApplicationDelegate, external.api.ApiError, external.models.Reader) plus the
 * small Terminal API a card-reader screen drives. Readers exist only when a test puts them in
 * range (StandInReaders); operations answer through their callbacks on the main thread.
 * Result of connecting a reader.
 */
package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.TerminalException;

public interface ReaderCallback {
    void onSuccess(Reader reader);

    void onFailure(TerminalException e);
}
