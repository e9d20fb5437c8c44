/*
 * Two int values assigned once in a static initializer.
 */
package app.listui;

public final class StringIds {
  public static final int primaryStringId;
  public static final int secondaryStringId;

  static {
    primaryStringId = 2131820918;
    secondaryStringId = 2131820919;
  }
}
