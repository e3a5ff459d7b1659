package com.alviria.ui.caxton_module;

/**
 * One top-up of the business's issuing balance, as listed by the top-up transaction screen.
 * Header rows of that list are instances with {@link #typeForHeader} set to {@link ItemType#Header}
 * and only {@link #created} filled.
 */
public class IssuingTopUpModel {
    public String id;

    /**
     * Amount in minor units.
     */
    public String amount;

    public String description;

    public String status;

    /**
     * Creation time in epoch seconds.
     */
    public String created;

    /**
     * Row kind in the list: {@link ItemType#Post} for a top-up, {@link ItemType#Header} for a day
     * header.
     */
    public int typeForHeader = ItemType.Post;
}
