/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry here does
 * not serve. Written from the app's callers (utils/Extensions.kt, ui/earnings): only the members
 * the app uses. A plain chart: it keeps what it is given and draws simple grouped bars.
 * The chart view: holds its data, axes, legend and description, and draws each entry as a bar
 * over the x range (the axis limits when set, else the data's) with the x labels below.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws a bar chart on a plain View. setData and groupBars lead to notifyDataSetChanged, which
 * sets the axis ranges. onDraw maps x and y through those ranges onto the padded area and draws
 * the background, grid, clipped bars, x labels, y labels and legend in that order. Unlike
 * MPAndroidChart, it never draws the description or value text over the bars, and it has no touch
 * handling.
 */
public class BarChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    private BarData data;
    private boolean pinchZoom = false;
    private boolean drawBarShadow = false;
    private boolean drawGridBackground = false;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        shadowPaint.setColor(Color.rgb(215, 215, 215));
        gridPaint.setColor(Color.rgb(200, 200, 200));
        gridPaint.setStrokeWidth(dp(0.5f));
        backgroundPaint.setColor(Color.rgb(240, 240, 240));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarData getData() {
        return data;
    }

    /** Shows the given data (null clears the chart) and recomputes the axis ranges. */
    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
        invalidate();
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    /**
     * The flag is only stored, and nothing in this stub reads it for touch, so pinch zoom never
     * happens. In MPAndroidChart the flag enables two-finger zoom.
     */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public boolean isDrawGridBackgroundEnabled() {
        return drawGridBackground;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Places same-index bars of the data sets side by side (see BarData.groupBars). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data == null) throw new IllegalStateException("set data before grouping bars");
        data.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    /** Recomputes the axis ranges from the data (limits set on an axis stay as set). */
    public void notifyDataSetChanged() {
        if (data == null) return;
        float half = data.getBarWidth() / 2f;
        xAxis.calculate(data.getXMin() - half, data.getXMax() + half);
        float yMin = Math.min(0f, data.getYMin());
        float yMax = Math.max(0f, data.getYMax());
        axisLeft.calculate(yMin, yMax);
        axisRight.calculate(yMin, yMax);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        boolean labelsBottom = xAxis.isEnabled() && xAxis.getPosition() != XAxis.XAxisPosition.TOP
                && xAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        boolean labelsTop = xAxis.isEnabled() && !labelsBottom;
        float labelHeight = textPaint.getTextSize() + dp(xAxis.getYOffset());
        float plotTop = top + (labelsTop ? labelHeight : 0f);
        float plotBottom = bottom - (labelsBottom ? labelHeight : 0f);
        if (right <= left || plotBottom <= plotTop) return;

        if (drawGridBackground) canvas.drawRect(left, plotTop, right, plotBottom, backgroundPaint);
        if (data == null || data.getEntryCount() == 0) return;

        float xMin = xAxis.getAxisMinimum();
        float xMax = xAxis.getAxisMaximum();
        float yMin = axisLeft.getAxisMinimum();
        float yMax = axisLeft.getAxisMaximum();
        if (xMax <= xMin || yMax <= yMin) return;
        float sx = (right - left) / (xMax - xMin);
        float sy = (plotBottom - plotTop) / (yMax - yMin);

        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float v = (float) Math.ceil(xMin); v <= xMax; v += step()) {
                float px = left + (v - xMin) * sx;
                canvas.drawLine(px, plotTop, px, plotBottom, gridPaint);
            }
        }

        canvas.save();
        canvas.clipRect(left, plotTop, right, plotBottom);
        float half = data.getBarWidth() / 2f;
        float base = plotBottom - (Math.max(yMin, Math.min(0f, yMax)) - yMin) * sy;
        for (IBarDataSet set : data.getDataSets()) {
            barPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = left + (e.getX() - half - xMin) * sx;
                float r = left + (e.getX() + half - xMin) * sx;
                if (drawBarShadow) canvas.drawRect(l, plotTop, r, plotBottom, shadowPaint);
                float py = plotBottom - (e.getY() - yMin) * sy;
                rect.set(l, Math.min(py, base), r, Math.max(py, base));
                canvas.drawRect(rect, barPaint);
            }
        }
        canvas.restore();

        if (labelsBottom || labelsTop) {
            float offset = xAxis.isCenterAxisLabelsEnabled() ? step() / 2f : 0f;
            float baseline = labelsBottom ? bottom - dp(2f) : top + textPaint.getTextSize();
            for (float v = (float) Math.ceil(xMin); v + offset <= xMax; v += step()) {
                String label = xAxis.getValueFormatter().getAxisLabel(v, xAxis);
                if (label == null || label.isEmpty()) continue;
                canvas.drawText(label, left + (v + offset - xMin) * sx, baseline, textPaint);
            }
        }

        if (axisLeft.isEnabled()) drawYLabels(canvas, axisLeft, left + dp(axisLeft.getXOffset()), plotTop, plotBottom, Paint.Align.LEFT);
        if (axisRight.isEnabled()) drawYLabels(canvas, axisRight, right - dp(axisRight.getXOffset()), plotTop, plotBottom, Paint.Align.RIGHT);

        if (legend.isEnabled()) drawLegend(canvas, left, plotTop, right, plotBottom);
    }

    private float step() {
        return xAxis.getGranularity() > 0f ? xAxis.getGranularity() : 1f;
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float x, float plotTop, float plotBottom, Paint.Align align) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        if (max <= min) return;
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setTextAlign(align);
        // Always draws six evenly spaced labels at exact fractions of the range. MPAndroidChart
        // instead uses the axis's label count and rounds the steps to readable values.
        int count = 5;
        for (int i = 0; i <= count; i++) {
            float v = min + (max - min) * i / count;
            float py = plotBottom - (plotBottom - plotTop) * i / count;
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(getPaddingLeft(), py, getWidth() - getPaddingRight(), py, gridPaint);
            canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), x, py, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawLegend(Canvas canvas, float left, float plotTop, float right, float plotBottom) {
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float box = textPaint.getTextSize();
        float entryGap = legend.getOrientation() == Legend.LegendOrientation.VERTICAL
                ? box + dp(legend.getYEntrySpace()) : 0f;
        // The legend is always drawn inside the plot area, whatever isDrawInsideEnabled says. The
        // right and centre positions assume a legend about 80 dp wide rather than measuring it.
        // MPAndroidChart draws the legend outside the plot unless drawInside is set.
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? right - dp(legend.getXOffset()) - dp(80f)
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                ? (left + right) / 2f - dp(40f) : left + dp(legend.getXOffset());
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? plotTop + dp(legend.getYOffset()) + box
                : plotBottom - dp(legend.getYOffset());
        for (IBarDataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) continue;
            barPaint.setColor(set.getColor());
            canvas.drawRect(x, y - box, x + box, y, barPaint);
            canvas.drawText(label, x + box * 1.5f, y, textPaint);
            if (entryGap > 0f) y += entryGap;
            else x += box * 2f + textPaint.measureText(label) + dp(8f);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
}
