package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for Firebase Auth's FirebaseUser, which is not served here: an account's uid, name and
 * email; the stand-in sign-in takes no phone number or photo.
 */
public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;

    public FirebaseUser(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
