/*
 * Stand-in for KmRecyclerViewStickyHeader (com.kodmap.library.kmrecyclerviewstickyheader), which
 * the package registry here does not serve. Written from the app's callers
 * (ui/caxton_module/RecyclerViewAdapter, RecyclerViewTopUpAdapter and their activities): only the
 * members the app uses. A small working sticky-header decoration.
 * Implemented by the adapter: which rows are headers, which header an item belongs to, and how a
 * header looks.
 */
package com.kodmap.library.kmrecyclerviewstickyheader;

import android.view.View;

public interface KmStickyListener {

    /** The adapter position of the header the item at itemPosition belongs to. */
    Integer getHeaderPositionForItem(Integer itemPosition);

    /** The layout resource of the header at headerPosition. */
    Integer getHeaderLayout(Integer headerPosition);

    /** Fills the (pinned) header view with the data of the header at headerPosition. */
    void bindHeaderData(View header, Integer headerPosition);

    /** Whether the row at itemPosition is a header. */
    Boolean isHeader(Integer itemPosition);
}
