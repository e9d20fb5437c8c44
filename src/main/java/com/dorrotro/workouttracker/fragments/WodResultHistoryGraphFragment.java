/*
 * Draws a line chart of a workout's result history, one point per result. The x value is the
 * result date in whole hours since the epoch and the y value is its score. onCreateView binds the
 * chart, injects dependencies, reads the weight-unit settings and registers with the event bus.
 * The results arrive through onEvent as a WodResultsEvent on the main thread, and renderChart
 * builds and styles the data set from them using the measure type and decimal places given through
 * setMeasureType. Tapping a point opens a dialog for the WodResult stored on that entry.
 */
package com.dorrotro.workouttracker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.WorkoutTrackerApplication;
import com.dorrotro.workouttracker.activities.WodResultHistoryActivity;
import com.dorrotro.workouttracker.dialogs.WodResultInfoDialog;

import app.calc.ExerciseResults;
import events.EventBus;
import events.EventBusListener;
import app.db.model.UserWeight;
import app.db.model.WodResult;
import repository.Connection;
import repository.DataStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WodResultHistoryGraphFragment extends Fragment implements EventBusListener{
    @Inject
    EventBus presenter;

    @Inject
    DataStore dataRepository;

    @Inject
    Connection resultRepository;

    /**
     * Read once in onCreateView; supplies the weight units that the y-axis labels are formatted
     * with.
     */
    private UserWeight unitSettings;
    private Unbinder unbinder;

    @BindView(R.id.line_chart)
    LineChart lineChart;

    private ExerciseResults.MeasureType measureType;
    private Integer decimalPlaces;

    /**
     * Replaced by each event's list. Every result becomes the data of its chart entry, which the
     * value formatter and the tap listener read back.
     */
    private List<WodResult> results = new ArrayList<>();

    /**
     * Method to convert the existing results collection into chart entries.
     * X axis: date, in hours
     * Y axis: score corresponding to the exercises measure type
     */
    private List<Entry> buildChartEntries(){
        List<Entry> chartEntries = new ArrayList<>(results.size());
        for (WodResult result : results){
            // Converting to hours drops any partial hour. It also keeps x small enough for a float
            // to hold exactly, whereas milliseconds since the epoch would be rounded.
            float date = TimeUnit.MILLISECONDS.toHours(result.getDate().getTimeInMillis());
            float score = result.getScoreValue();
            chartEntries.add(new Entry(date, score, result));
        }
        return chartEntries;
    }

    private void renderChart(){
        final List<Entry> entries = buildChartEntries();
        // MPAndroidChart line data expects entries ordered by x, so results are sorted by date
        // here whatever order they arrived in.
        Collections.sort(entries, new EntryXComparator());

        // Create the data set
        LineDataSet dataSet = new LineDataSet(entries, (measureType == null) ? "Unknown" : measureType.getLabel());
        int accentColor = ContextCompat.getColor(getContext(), R.color.colorAccentLight);
        dataSet.setColor(accentColor);
        dataSet.setCircleColor(accentColor);
        dataSet.setLineWidth(2.5F);
        dataSet.setCircleRadius(8F);
        dataSet.setCircleHoleRadius(4F);
        dataSet.setValueTextSize(12F);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        // Point labels show each result's name rather than its numeric score.
        dataSet.setValueFormatter(new IValueFormatter(){
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler){
                WodResult results = (WodResult)entry.getData();
                return results.getName();
            }
        });

        final ChartData<ILineDataSet> data = new LineData(dataSet);

        // Copied into a final local so the anonymous axis formatter below can use it.
        final ExerciseResults.MeasureType type = measureType;

        // Hide the right axis display
        lineChart.getAxisRight().setEnabled(false);

        // Create the left axis. The labels will be dynamically formatted based on score and measure type.
        lineChart.getAxisLeft().setSpaceTop(10.0F);
        lineChart.getAxisLeft().setSpaceBottom(10.0F);
        // For time-based measures the axis is flipped so that smaller values are drawn higher.
        lineChart.getAxisLeft().setInverted(type.isTimeBased());
        lineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter(){
            @Override
            public String getFormattedValue(float value, AxisBase axis){
                // The axis value is cast to int, which drops any fraction (42.8 becomes 42),
                // before it is formatted with the units and decimal places.
                return ExerciseResults.formatPerformance(unitSettings.getWeightUnits(), (int)value, type, decimalPlaces);
            }
        });

        lineChart.setData(data);

        // Hide the descriptive label in the bottom right corner.
        lineChart.getDescription().setEnabled(false);

        // Format the x axis labels
        final XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        // Granularity is in x units, so 24 corresponds to one day.
        xAxis.setGranularity(24F);
        xAxis.setLabelCount(5, true);

        // This should prevent the edges from getting clipped.
        if (data.getEntryCount() > 1) {
            float adjacentRange = data.getXMax() - data.getXMin();
            float dataSpaceFactor = 0.1F;
            xAxis.setAxisMinimum(data.getXMin() - adjacentRange * dataSpaceFactor);
            xAxis.setAxisMaximum(data.getXMax() + adjacentRange * dataSpaceFactor);
        }

        // Display the month, the day of month and the year
        xAxis.setValueFormatter(new IAxisValueFormatter(){
            // Two single quotes print one literal apostrophe, so labels read as abbreviated month,
            // two-digit day, then an apostrophe before the two-digit year. The format uses the
            // default locale and time zone.
            private SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd ''yy");

            @Override
            public String getFormattedValue(float value, AxisBase axis){
                // Reverses the hour conversion from buildChartEntries, so the label shows the
                // start of that hour.
                long millis = TimeUnit.HOURS.toMillis((long)value);
                return dateFormat.format(new Date(millis));
            }
        });

        lineChart.invalidate();
    }

    /**
     * renderChart uses both values for axis direction and label formatting, so they need to be set
     * before a results event arrives.
     */
    public void setMeasureType(ExerciseResults.MeasureType measureType, Integer decimalPlaces) {
        this.measureType = measureType;
        this.decimalPlaces = decimalPlaces;
    }

    // -------------------------------------------------------
    // ------------------ Lifecycle methods ------------------
    // -------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_wod_result_history_graph, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Perform dependency injection
        WorkoutTrackerApplication.getAppComponent().injectWodResultHistoryGraphFragment(this);

        unitSettings = resultRepository.getState();
        // Registering comes after binding, injection and reading the settings. A sticky
        // subscription can deliver an already-posted event during registration, and rendering that
        // event needs the chart and the unit settings.
        presenter.register(this);

        // Trigger a detailed dialog when the user taps a data point on the chart
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener(){
            @Override
            public void onValueSelected(Entry e, Highlight h){
                // The entry's data is the WodResult attached in buildChartEntries.
                WodResult wodResult = (WodResult)e.getData();
                new WodResultInfoDialog(getContext(), wodResult).show();
            }

            @Override
            public void onNothingSelected(){

            }
        });

        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Unregistering before unbind stops events from reaching renderChart once lineChart has
        // been nulled.
        presenter.unregister(this);
        unbinder.unbind();
    }

    /**
     * Sticky delivery gives this fragment the latest event even if it was posted before
     * registration; MAIN runs the method on the UI thread, where the chart may be changed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(WodResultHistoryActivity.WodResultsEvent wodResultsEvent){
        results = wodResultsEvent.results;

        // An empty list leaves the chart as it was.
        if (results.size() > 0){
            renderChart();
        }
    }
}
