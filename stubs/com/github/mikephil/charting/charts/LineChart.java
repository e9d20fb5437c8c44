/*
 * Stand-in for MPAndroidChart's LineChart (not served): draws the given data sets as lines with a
 * circle at each point, the axes' labels and grid, and reports the point nearest a tap.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Extends View and handles only taps. MPAndroidChart's LineChart is a ViewGroup that also supports
 * drag and pinch-zoom.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChartData<ILineDataSet> data;
    private OnChartValueSelectedListener selectionListener;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    public Description getDescription() {
        return description;
    }

    public void setData(ChartData<ILineDataSet> data) {
        this.data = data;
        invalidate();
    }

    public ChartData<ILineDataSet> getData() {
        return data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Fits the data range into the view, leaving room for the labels. */
    private void layoutContent() {
        float label = dp(48);
        viewPortHandler.getContentRect().set(axisLeft.isEnabled() ? label : dp(16), dp(24),
                getWidth() - (axisRight.isEnabled() ? label : dp(16)), getHeight() - dp(24));
        xMin = xAxis.getAxisMinimum(data.getXMin());
        xMax = xAxis.getAxisMaximum(data.getXMax());
        if (xMax <= xMin) {
            xMin -= 1;
            xMax += 1;
        }
        float low = data.getYMin();
        float high = data.getYMax();
        float range = high > low ? high - low : Math.max(1f, Math.abs(high));
        yMin = low - range * axisLeft.getSpaceBottom() / 100f;
        yMax = high + range * axisLeft.getSpaceTop() / 100f;
    }

    private float toPixelX(float x) {
        RectF r = viewPortHandler.getContentRect();
        return r.left + (x - xMin) / (xMax - xMin) * r.width();
    }

    private float toPixelY(float y) {
        RectF r = viewPortHandler.getContentRect();
        float fraction = (y - yMin) / (yMax - yMin);
        return axisLeft.isInverted() ? r.top + fraction * r.height() : r.bottom - fraction * r.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(dp(11));
        paint.setColor(Color.DKGRAY);
        if (data == null || data.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", dp(16), getHeight() / 2f, paint);
            return;
        }
        layoutContent();
        RectF r = viewPortHandler.getContentRect();

        paint.setStrokeWidth(1);
        for (float value : xAxis.labelValues(xMin, xMax)) {
            float px = toPixelX(value);
            paint.setColor(Color.LTGRAY);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, r.top, px, r.bottom, paint);
            }
            paint.setColor(Color.DKGRAY);
            if (xAxis.isDrawLabelsEnabled()) {
                String text = xAxis.format(value);
                float half = paint.measureText(text) / 2;
                canvas.drawText(text, px - half, r.bottom + dp(16), paint);
                // The bottom row is always drawn, and any other position adds a top row, so TOP
                // draws both rows. In MPAndroidChart, TOP draws labels only above the chart.
                if (xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM) {
                    canvas.drawText(text, px - half, r.top - dp(6), paint);
                }
            }
        }
        for (float value : axisLeft.labelValues(yMin, yMax)) {
            float py = toPixelY(value);
            paint.setColor(Color.LTGRAY);
            if (axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(r.left, py, r.right, py, paint);
            }
            paint.setColor(Color.DKGRAY);
            if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
                String text = axisLeft.format(value);
                canvas.drawText(text, r.left - paint.measureText(text) - dp(4), py + dp(4), paint);
            }
        }
        // Only the x axis line is drawn, and right-axis labels are never drawn. MPAndroidChart
        // also draws the enabled y axes' lines and the right axis's labels.
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(r.left, r.bottom, r.right, r.bottom, paint);
        }

        for (int s = 0; s < data.getDataSets().size(); s++) {
            ILineDataSet set = data.getDataSets().get(s);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1);
                Entry b = set.getEntryForIndex(i);
                canvas.drawLine(toPixelX(a.getX()), toPixelY(a.getY()), toPixelX(b.getX()), toPixelY(b.getY()), paint);
            }
            IValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = toPixelX(e.getX());
                float py = toPixelY(e.getY());
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(px, py, dp(set.getCircleHoleRadius()), paint);
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, s, viewPortHandler) : String.valueOf(e.getY());
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(text, px - paint.measureText(text) / 2, py - dp(set.getCircleRadius() + 4), paint);
                paint.setTextSize(dp(11));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || data == null || data.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        layoutContent();
        Entry nearest = null;
        // A tap more than 24dp from every point selects nothing. MPAndroidChart's default maximum
        // highlight distance is 500dp.
        float best = dp(24);
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = (float) Math.hypot(toPixelX(e.getX()) - event.getX(), toPixelY(e.getY()) - event.getY());
                if (distance <= best) {
                    best = distance;
                    nearest = e;
                }
            }
        }
        if (selectionListener != null) {
            if (nearest != null) {
                // The Highlight is empty here; MPAndroidChart fills it with the chosen entry's x,
                // y and data set index.
                selectionListener.onValueSelected(nearest, new Highlight());
            } else {
                selectionListener.onNothingSelected();
            }
        }
        performClick();
        return true;
    }
}
