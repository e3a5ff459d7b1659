package com.alviria.ui.caxton_module;

/**
 * Row kinds of the sticky-header transaction lists (RecyclerViewAdapter, RecyclerViewTopUpAdapter):
 * a day header row, or a transaction row. A parsed item carries {@link #Post} (0, the default of
 * an int field); the lists insert header items with {@link #Header}.
 */
public final class ItemType {
    public static final Integer Post = 0;
    public static final Integer Header = 1;

    private ItemType() {
    }
}
