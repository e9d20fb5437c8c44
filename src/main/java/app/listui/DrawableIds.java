/*
 * Holds three int values set in a static block; ListLayouts uses shadowDrawable as the footer
 * shadow background.
 */
package app.listui;

public final class DrawableIds {
  public static final int itemBackgroundDrawable;
  public static final int selectorDrawable;
  public static final int shadowDrawable;

  static {
    itemBackgroundDrawable = 2131230956;
    selectorDrawable = 2131230957;
    shadowDrawable = 2131230958;
  }
}
