/*
 * Three fixed int identifiers, grouped here as boolean resource ids.
 */
package app.resources3;

public final class BoolIds {
    public static final int flagA = 2131099719;
    public static final int flagB = 2131100258;
    public static final int flagC = 2131100259;
}
