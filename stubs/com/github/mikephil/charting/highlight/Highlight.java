/*
 * Stand-in for MPAndroidChart (not served): the point that a tap selected; the app reads nothing
 * from it, the tapped Entry comes with it.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
