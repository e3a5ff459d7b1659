/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry here does
 * not serve. Written from the app's callers (utils/Extensions.kt, ui/earnings): only the members
 * the app uses. A plain chart: it keeps what it is given and draws simple grouped bars.
 * A set of bar entries drawn in one colour.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {

    String getLabel();

    int getColor();

    List<BarEntry> getEntries();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    /** Recomputes the min/max after entries were moved or changed. */
    void calcMinMax();

    /** Removes all entries. */
    void clear();
}
