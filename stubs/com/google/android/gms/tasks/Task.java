package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play services' Task, which is not served here: the work runs when the task is
 * made, and each listener is called on the main looper with its outcome.
 */
public class Task<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private T result;
    private Exception exception;

    public Task(Callable<T> work) {
        try {
            result = work.call();
        } catch (Exception e) {
            exception = e;
        }
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        mainHandler.post(() -> listener.onComplete(this));
        return this;
    }

    public Task<T> addOnSuccessListener(final OnSuccessListener<? super T> listener) {
        if (exception == null) {
            mainHandler.post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        if (exception != null) {
            mainHandler.post(() -> listener.onFailure(exception));
        }
        return this;
    }
}
