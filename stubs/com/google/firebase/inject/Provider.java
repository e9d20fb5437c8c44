package com.google.firebase.inject;

/** Stand-in for Firebase's Provider (firebase-components, not served here): supplies one value. */
public interface Provider<T> {
    T get();
}
