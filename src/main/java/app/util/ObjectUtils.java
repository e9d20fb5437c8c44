/*
 * Null-tolerant helpers: inequality through Objects.equals, and a toString that returns null for
 * null.
 */
package app.util;

import java.util.Objects;

public class ObjectUtils {

    /**
     * Two nulls are equal.
     */
    public static boolean notEquals(Object first, Object second) {
        return !Objects.equals(first, second);
    }

    public static String toStringOrNull(Object value) {
        return value == null ? null : value.toString();
    }
}
