/*
 * Stand-in for MPAndroidChart (not served): what the chart reads from a line's data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface ILineDataSet {
    int getEntryCount();
    Entry getEntryForIndex(int index);
    int getColor();
    int getCircleColor();
    float getLineWidth();
    float getCircleRadius();
    float getCircleHoleRadius();
    float getValueTextSize();
    IValueFormatter getValueFormatter();
}
