/*
 * Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal), a card-reader SDK that the
 * package registry here does not serve and that needs a physical reader. Written from what the
 * app names (TerminalApplicationDelegate, external.api.ApiError, external.models.Reader) plus the
 * small Terminal API a card-reader screen drives. Readers exist only when a test puts them in
 * range (StandInReaders); operations answer through their callbacks on the main thread.
 * What to discover: the method, and how many seconds to look (0 = until cancelled).
 */
package com.stripe.stripeterminal.external.models;

public class DiscoveryConfiguration {

    private final int timeout;
    private final DiscoveryMethod discoveryMethod;
    private final boolean simulated;

    public DiscoveryConfiguration(int timeout, DiscoveryMethod discoveryMethod, boolean isSimulated) {
        this.timeout = timeout;
        this.discoveryMethod = discoveryMethod;
        this.simulated = isSimulated;
    }

    public DiscoveryConfiguration(int timeout, DiscoveryMethod discoveryMethod) {
        this(timeout, discoveryMethod, false);
    }

    public int getTimeout() {
        return timeout;
    }

    public DiscoveryMethod getDiscoveryMethod() {
        return discoveryMethod;
    }

    public boolean isSimulated() {
        return simulated;
    }
}
