package com.alviria.data.model;

/**
 * A date header row mixed into the recent payment links list.
 */
public class Header {
    public String title;
}
