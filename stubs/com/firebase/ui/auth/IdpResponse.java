package com.firebase.ui.auth;

import android.content.Intent;

import java.io.Serializable;

/**
 * Stand-in for FirebaseUI's IdpResponse, which is not served here: the sign-in screen's answer in
 * its result intent, of which only the error is read. A result with no data gives null.
 */
public class IdpResponse implements Serializable {
    private static final String EXTRA = "extra_idp_response";

    private FirebaseUiException error;

    public static IdpResponse fromResultIntent(Intent data) {
        return data == null ? null : (IdpResponse) data.getSerializableExtra(EXTRA);
    }

    public FirebaseUiException getError() {
        return error;
    }
}
