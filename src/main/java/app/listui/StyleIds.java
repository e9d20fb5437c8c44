/*
 * A single int value assigned once in a static initializer.
 */
package app.listui;

public final class StyleIds {
  public static final int defaultStyleId;

  static {
    defaultStyleId = 2131886319;
  }
}
