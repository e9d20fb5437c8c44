/*
 * Stand-in for MPAndroidChart (not served): the points of one line and how they are drawn.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    public enum Mode {
        LINEAR
    }

    private final List<Entry> entries;
    private int color = 0xFF000000;
    private int circleColor = 0xFF000000;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private float valueTextSize = 10f;
    private IValueFormatter valueFormatter;

    /**
     * The label is ignored; the library keeps it.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /**
     * Kept as given; the library clamps it to 0–10 dp and converts to pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /** Lines are drawn straight, LINEAR being the only mode. */
    public void setMode(Mode mode) {
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    @Override public int getEntryCount() { return entries.size(); }
    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }
    @Override public int getColor() { return color; }
    @Override public int getCircleColor() { return circleColor; }
    @Override public float getLineWidth() { return lineWidth; }
    @Override public float getCircleRadius() { return circleRadius; }
    @Override public float getCircleHoleRadius() { return circleHoleRadius; }
    @Override public float getValueTextSize() { return valueTextSize; }
    /**
     * Null when unset, whereas the library then returns its default formatter.
     */
    @Override public IValueFormatter getValueFormatter() { return valueFormatter; }
}
