package com.google.firebase.components;

/** Stand-in for Firebase's ComponentFactory (firebase-components, not served here). */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
