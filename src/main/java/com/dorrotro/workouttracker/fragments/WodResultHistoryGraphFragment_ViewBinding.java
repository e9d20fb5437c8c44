/*
 * Binds WodResultHistoryGraphFragment's chart field to the layout's line chart view, throwing if
 * the id is missing or is not a LineChart. unbind clears the field again and throws if called a
 * second time.
 */
package com.dorrotro.workouttracker.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dorrotro.workouttracker.R;

public class WodResultHistoryGraphFragment_ViewBinding implements Unbinder {
    private WodResultHistoryGraphFragment fragment;

    public WodResultHistoryGraphFragment_ViewBinding(WodResultHistoryGraphFragment fragment, View source) {
        this.fragment = fragment;

        fragment.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    }

    @Override
    public void unbind() {
        WodResultHistoryGraphFragment fragment = this.fragment;

        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;
        fragment.lineChart = null;
    }
}
