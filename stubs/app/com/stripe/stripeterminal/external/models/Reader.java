/*
 * Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal), a card-reader SDK that the
 * package registry here does not serve and that needs a physical reader. Written from what the
 * app names (TerminalApplicationDelegate, external.api.ApiError, external.models.Reader) plus the
 * small Terminal API a card-reader screen drives. Readers exist only when a test puts them in
 * range (StandInReaders); operations answer through their callbacks on the main thread.
 * A card reader found by discovery: its id (null until registered), serial number, label and kind.
 */
package com.stripe.stripeterminal.external.models;

public class Reader {

    private final String id;
    private final String serialNumber;
    private final String label;
    private final DeviceType deviceType;

    public Reader(String id, String serialNumber, String label, DeviceType deviceType) {
        this.id = id;
        this.serialNumber = serialNumber;
        this.label = label;
        this.deviceType = deviceType;
    }

    public String getId() {
        return id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /** The name given to the reader, or null when it has none. */
    public String getLabel() {
        return label;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    @Override
    public String toString() {
        return "Reader{id=" + id + ", serialNumber=" + serialNumber + ", label=" + label + ", deviceType=" + deviceType + "}";
    }
}
