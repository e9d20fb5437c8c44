package com.google.firebase.components;

import java.util.Set;

/** Stand-in for Firebase's ComponentContainer (firebase-components, not served here). */
public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
