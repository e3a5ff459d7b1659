/*
 * Stand-in for KmRecyclerViewStickyHeader (com.kodmap.library.kmrecyclerviewstickyheader), which
 * the package registry here does not serve. Written from the app's callers
 * (ui/caxton_module/RecyclerViewAdapter, RecyclerViewTopUpAdapter and their activities): only the
 * members the app uses. A small working sticky-header decoration.
 * Once added to a RecyclerView (addItemDecoration), it draws the header of the topmost visible row
 * pinned at the top of the list; the next header pushes it up as it arrives.
 */
package com.kodmap.library.kmrecyclerviewstickyheader;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class KmHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final KmStickyListener listener;
    private View headerView;
    private int headerLayout;

    public KmHeaderItemDecoration(KmStickyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (parent.getChildCount() == 0) return;
        View topChild = parent.getChildAt(0);
        int topPosition = parent.getChildAdapterPosition(topChild);
        if (topPosition == RecyclerView.NO_POSITION) return;
        Integer headerPosition = listener.getHeaderPositionForItem(topPosition);
        if (headerPosition == null || headerPosition == RecyclerView.NO_POSITION) return;

        View header = headerFor(headerPosition, parent);
        if (header == null) return;

        View contact = childAt(parent, header.getBottom());
        int offset = 0;
        if (contact != null) {
            int contactPosition = parent.getChildAdapterPosition(contact);
            if (contactPosition != RecyclerView.NO_POSITION && contactPosition != headerPosition
                    && Boolean.TRUE.equals(listener.isHeader(contactPosition))) {
                offset = contact.getTop() - header.getHeight();
            }
        }
        canvas.save();
        canvas.translate(parent.getPaddingLeft(), offset);
        header.draw(canvas);
        canvas.restore();
    }

    /** The header view for headerPosition, inflated once per layout, bound and laid out to the list's width. */
    private View headerFor(int headerPosition, RecyclerView parent) {
        Integer layout = listener.getHeaderLayout(headerPosition);
        if (layout == null || layout == 0) return null;
        if (headerView == null || headerLayout != layout) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        listener.bindHeaderData(headerView, headerPosition);
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        headerView.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY), heightSpec);
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        return headerView;
    }

    /** The child that spans the given y (the row the pinned header's bottom edge touches). */
    private static View childAt(RecyclerView parent, int y) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getTop() <= y && child.getBottom() > y) return child;
        }
        return null;
    }
}
