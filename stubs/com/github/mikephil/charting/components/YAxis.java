/*
 * Stand-in for MPAndroidChart (not served): a vertical axis with room above and below the data
 * (in percent of its range), optionally upside down.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private boolean inverted;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public boolean isInverted() {
        return inverted;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }
}
