/*
 * Single-method mapping from one input value to one result.
 */
package app.functions;

public interface Function<T, R> {
    R apply(T t);
}
