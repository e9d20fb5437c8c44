package com.google.firebase.components;

/**
 * Stand-in for Firebase's Dependency (firebase-components, not served here): a type a component
 * needs, either one instance or the set of all instances.
 */
public final class Dependency {
    private final Class<?> type;
    private final boolean set;

    private Dependency(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    public static Dependency required(Class<?> type) {
        return new Dependency(type, false);
    }

    public static Dependency setOf(Class<?> type) {
        return new Dependency(type, true);
    }
}
