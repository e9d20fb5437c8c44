/*
 * Holds a single fixed int identifier named miscId.
 */
package app.resources3;

public final class MiscIds {
    public static final int miscId = 2131493149;
}
