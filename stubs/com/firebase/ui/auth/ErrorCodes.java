package com.firebase.ui.auth;

/** Stand-in for FirebaseUI's ErrorCodes (not served here): the codes the app tells apart. */
public final class ErrorCodes {
    public static final int NO_NETWORK = 1;

    private ErrorCodes() {
    }
}
