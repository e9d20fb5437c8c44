package com.google.android.gms.tasks;

/** Stand-in for Play services' OnSuccessListener (not served here). */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
