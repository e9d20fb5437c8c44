package app.util;

/**
 * A mutable box for one value, for use from inner classes and lambdas.
 */
public class ValueHolder<T> {
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
