/*
 * Four fixed int view identifiers whose values run consecutively from first to fourth.
 */
package app.resources3;

public final class ViewIds {
    public static final int viewIdFirst = 2131297043;
    public static final int viewIdFourth = 2131297046;
    public static final int viewIdSecond = 2131297044;
    public static final int viewIdThird = 2131297045;
}
