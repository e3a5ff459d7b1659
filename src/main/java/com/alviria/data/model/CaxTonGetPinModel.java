package com.alviria.data.model;

/**
 * Answer of the card PIN, block/unblock and banking-request calls: the PIN as an image (URL or
 * data) where asked for, and the server's message.
 */
public class CaxTonGetPinModel {
    public String pin_image;
    public String message;
}
