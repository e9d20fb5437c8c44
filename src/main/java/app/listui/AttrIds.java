/*
 * Holds three int values assigned in a static block; ListLayouts passes two of them as
 * theme-attribute arguments.
 */
package app.listui;

public final class AttrIds {
  public static final int accentColorAttr;
  public static final int backgroundColorAttr;
  public static final int dividerColorAttr;

  static {
    accentColorAttr = 2130969330;
    backgroundColorAttr = 2130969323;
    dividerColorAttr = 2130969324;
  }
}
