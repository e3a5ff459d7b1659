package com.alviria.data.model;

/**
 * A spending-limit interval to choose from: id as the server names it ("daily"), name to show.
 */
public class CaxTonSpendingModel {
    public String id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
