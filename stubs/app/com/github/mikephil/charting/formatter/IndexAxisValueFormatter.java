/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry here does
 * not serve. Written from the app's callers (utils/Extensions.kt, ui/earnings): only the members
 * the app uses. A plain chart: it keeps what it is given and draws simple grouped bars.
 * Axis labels from a list: the label at value i (rounded) is the list's i-th entry; empty outside the list.
 */
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = values != null ? new ArrayList<>(values) : new ArrayList<String>();
    }

    public String[] getValues() {
        return values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.size()) {
            return "";
        }
        String label = values.get(index);
        return label != null ? label : "";
    }
}
