/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry here does
 * not serve. Written from the app's callers (utils/Extensions.kt, ui/earnings): only the members
 * the app uses. A plain chart: it keeps what it is given and draws simple grouped bars.
 * A vertical axis (left or right of the plot).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency axisDependency;
    private float spacePercentTop = 10f;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    /** Room left above the highest value, in percent of the whole range. */
    public float getSpaceTop() {
        return spacePercentTop;
    }

    public void setSpaceTop(float percent) {
        this.spacePercentTop = percent;
    }

    /** As AxisBase.calculate, adding the top space to a computed maximum. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = isAxisMinCustom() ? getAxisMinimum() : dataMin;
        float range = Math.abs(dataMax - min);
        if (range == 0f) range = Math.max(Math.abs(dataMax), 1f);
        super.calculate(dataMin, dataMax + range * spacePercentTop / 100f);
    }
}
