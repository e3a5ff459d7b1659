/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry here does
 * not serve. Written from the app's callers (utils/Extensions.kt, ui/earnings): only the members
 * the app uses. A plain chart: it keeps what it is given and draws simple grouped bars.
 * Turns a value into the text drawn for it. By default a number without needless decimals.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class ValueFormatter {

    private static final DecimalFormat PLAIN =
            new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));

    /** The text for a value. */
    public String getFormattedValue(float value) {
        synchronized (PLAIN) {
            return PLAIN.format(value);
        }
    }

    /** The label drawn on an axis at the given value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
