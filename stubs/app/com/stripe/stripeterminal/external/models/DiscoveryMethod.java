/*
 * Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal), a card-reader SDK that the
 * package registry here does not serve and that needs a physical reader. Written from what the
 * app names (TerminalApplicationDelegate, external.api.ApiError, external.models.Reader) plus the
 * small Terminal API a card-reader screen drives. Readers exist only when a test puts them in
 * range (StandInReaders); operations answer through their callbacks on the main thread.
 * How readers are looked for.
 */
package com.stripe.stripeterminal.external.models;

public enum DiscoveryMethod {
    BLUETOOTH_SCAN(DeviceType.BLUETOOTH_READER),
    LOCAL_MOBILE(DeviceType.LOCAL_MOBILE);

    private final DeviceType deviceType;

    DiscoveryMethod(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    /** The kind of reader this method finds. */
    public DeviceType getDeviceType() {
        return deviceType;
    }
}
