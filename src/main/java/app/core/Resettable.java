package app.core;

/**
 * An object that can be reset.
 */
public interface Resettable {
    boolean isEnabled();
    void reset();
}
