/*
 * Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal), a card-reader SDK that the
 * package registry here does not serve and that needs a physical reader. Written from what the
 * app names (TerminalApplicationDelegate, external.api.ApiError, external.models.Reader) plus the
 * small Terminal API a card-reader screen drives. Readers exist only when a test puts them in
 * range (StandInReaders); operations answer through their callbacks on the main thread.
 * Called from Application.onCreate: remembers the application, whose context the terminal uses.
 */
package com.stripe.stripeterminal;

import android.app.Application;

public final class TerminalApplicationDelegate {

    private static volatile Application application;

    private TerminalApplicationDelegate() {
    }

    public static void onCreate(Application app) {
        application = app;
    }

    /** The application given to onCreate, or null when it was not called. */
    public static Application getApplication() {
        return application;
    }
}
