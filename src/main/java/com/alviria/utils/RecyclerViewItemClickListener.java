package com.alviria.utils;

/** Row click callback of the list adapters: the row position and the item it shows. */
public interface RecyclerViewItemClickListener {
    void onItemClick(int position, Object item);
}
