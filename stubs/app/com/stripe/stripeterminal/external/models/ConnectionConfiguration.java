/*
 * Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal), a card-reader SDK that the
 * package registry here does not serve and that needs a physical reader. Written from what the
 * app names (TerminalApplicationDelegate, external.api.ApiError, external.models.Reader) plus the
 * small Terminal API a card-reader screen drives. Readers exist only when a test puts them in
 * range (StandInReaders); operations answer through their callbacks on the main thread.
 * Where a reader is registered when it connects (the Stripe location id).
 */
package com.stripe.stripeterminal.external.models;

public abstract class ConnectionConfiguration {

    private final String locationId;

    protected ConnectionConfiguration(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationId() {
        return locationId;
    }

    public static class BluetoothConnectionConfiguration extends ConnectionConfiguration {
        public BluetoothConnectionConfiguration(String locationId) {
            super(locationId);
        }
    }

    public static class LocalMobileConnectionConfiguration extends ConnectionConfiguration {
        public LocalMobileConnectionConfiguration(String locationId) {
            super(locationId);
        }
    }
}
