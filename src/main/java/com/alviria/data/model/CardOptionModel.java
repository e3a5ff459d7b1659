package com.alviria.data.model;

/**
 * An action tile of the card screen: its key name and its icon.
 */
public class CardOptionModel {
    public String name;
    public int imgId;
}
