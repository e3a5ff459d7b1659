/*
 * Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal), a card-reader SDK that the
 * package registry here does not serve and that needs a physical reader. Written from what the
 * app names (TerminalApplicationDelegate, external.api.ApiError, external.models.Reader) plus the
 * small Terminal API a card-reader screen drives. Readers exist only when a test puts them in
 * range (StandInReaders); operations answer through their callbacks on the main thread.
 * Not part of the SDK: the stand-in's "radio". Tests put readers in range (discovery then finds
 * them), take them away (a connected one drops), and present a card on the connected reader
 * (a running card collection then completes).
 */
package com.stripe.stripeterminal;

import com.stripe.stripeterminal.external.models.Reader;

import java.util.ArrayList;
import java.util.List;

public final class StandInReaders {

    private static final List<Reader> IN_RANGE = new ArrayList<>();
    private static int cardsPresented = 0;

    private StandInReaders() {
    }

    /** Makes the reader discoverable (and connectable). */
    public static void bringIntoRange(Reader reader) {
        synchronized (IN_RANGE) {
            if (!IN_RANGE.contains(reader)) IN_RANGE.add(reader);
        }
        Terminal.onReadersInRangeChanged();
    }

    /** Takes the reader away; if it was connected, the terminal reports it lost. */
    public static void takeOutOfRange(Reader reader) {
        synchronized (IN_RANGE) {
            IN_RANGE.remove(reader);
        }
        Terminal.onReadersInRangeChanged();
    }

    /** No reader in range, no card waiting. */
    public static void clear() {
        synchronized (IN_RANGE) {
            IN_RANGE.clear();
            cardsPresented = 0;
        }
        Terminal.onReadersInRangeChanged();
    }

    public static List<Reader> inRange() {
        synchronized (IN_RANGE) {
            return new ArrayList<>(IN_RANGE);
        }
    }

    /** A customer taps, inserts or swipes a card on the connected reader. */
    public static void presentCard() {
        synchronized (IN_RANGE) {
            cardsPresented++;
        }
        Terminal.onCardPresented();
    }

    /** Takes one presented card, if any. */
    static boolean takeCard() {
        synchronized (IN_RANGE) {
            if (cardsPresented == 0) return false;
            cardsPresented--;
            return true;
        }
    }
}
