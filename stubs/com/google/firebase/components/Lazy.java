package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * Stand-in for Firebase's Lazy (firebase-components, not served here): asks its provider once, on
 * the first get, and keeps the value.
 */
public class Lazy<T> implements Provider<T> {
    private Provider<T> provider;
    private T value;

    public Lazy(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public synchronized T get() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
