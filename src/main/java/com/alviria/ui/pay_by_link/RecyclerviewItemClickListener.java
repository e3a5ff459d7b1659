package com.alviria.ui.pay_by_link;

/**
 * Click callback of the payment link rows (resend, edit, cancel): the row position and the link it
 * shows.
 */
public interface RecyclerviewItemClickListener {
    void onItemClick(int position, Object item);
}
