/*
 * Stand-in for MPAndroidChart (not served): an axis, its labels, grid and range.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    IAxisValueFormatter valueFormatter;
    boolean drawGridLines = true;
    boolean drawLabels = true;
    boolean drawAxisLine = true;
    float granularity;
    int labelCount = 6;
    boolean forceLabels;
    Float axisMinimum;
    Float axisMaximum;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count, boolean force) {
        // Only a minimum of 2 is enforced; MPAndroidChart also caps the count at 25.
        labelCount = Math.max(2, count);
        forceLabels = force;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    /** The range shown: the set minimum and maximum, else the data's own. */
    public float getAxisMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin;
    }

    public float getAxisMaximum(float dataMax) {
        return axisMaximum != null ? axisMaximum : dataMax;
    }

    /** The label values between min and max: labelCount evenly spaced ones, or granularity steps. */
    public float[] labelValues(float min, float max) {
        // Unforced labels without granularity are evenly spaced from the exact minimum;
        // MPAndroidChart rounds the interval to a round value.
        float step = (max - min) / (labelCount - 1);
        if (!forceLabels && granularity > 0) {
            step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
            min = (float) Math.ceil(min / step) * step;
        }
        int count = step <= 0 ? 1 : Math.min(labelCount, (int) Math.floor((max - min) / step) + 1);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = min + i * step;
        }
        return values;
    }

    public String format(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : String.valueOf(value);
    }
}
