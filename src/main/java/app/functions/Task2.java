package app.functions;

/**
 * Takes nothing and returns nothing.
 */
public interface Task2 {
    void call();
}
