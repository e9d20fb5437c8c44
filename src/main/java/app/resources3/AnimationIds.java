/*
 * Fixed int identifiers for four animation resources; ViewUtils loads the two fade ones.
 */
package app.resources3;

public final class AnimationIds {
    public static final int animationSlotA = 2130772005;
    public static final int animationSlotB = 2130772006;
    public static final int fadeInAnimation = 2130772007;
    public static final int fadeOutAnimation = 2130772008;
}
