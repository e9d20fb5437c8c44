/*
 * Fixed integer-resource ids that ViewUtils reads for its fade and alpha durations.
 */
package app.resources3;

public final class IntegerIds {
    public static final int alphaDuration = 2131361824;
    public static final int fadeInDuration = 2131361823;
    public static final int fadeOutDuration = 2131361822;
}
