/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry here does
 * not serve. Written from the app's callers (utils/Extensions.kt, ui/earnings): only the members
 * the app uses. A plain chart: it keeps what it is given and draws simple grouped bars.
 * Short labels for large numbers: 1500 -> "1.5k", 2000000 -> "2m", then "b" and "t".
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LargeValueFormatter extends ValueFormatter {

    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};

    private final DecimalFormat format = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public synchronized String getFormattedValue(float value) {
        double abs = Math.abs((double) value);
        int group = 0;
        while (abs >= 1000d && group < SUFFIX.length - 1) {
            abs /= 1000d;
            group++;
        }
        // 999.96k rounds up to "1000k": move it to the next suffix.
        if (group < SUFFIX.length - 1 && Double.parseDouble(format.format(abs)) >= 1000d) {
            abs /= 1000d;
            group++;
        }
        String text = format.format(abs) + SUFFIX[group];
        return value < 0 && !"0".equals(format.format(abs)) ? "-" + text : text;
    }
}
