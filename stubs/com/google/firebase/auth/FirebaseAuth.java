package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

/**
 * Stand-in for Firebase Auth, which is not served here: the signed-in user is kept in the app's
 * shared preferences file "firebase_auth", so the session outlives the process as the real one
 * does. The stand-in sign-in screen sets it; sign-out clears it.
 */
public class FirebaseAuth {

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth();
    }

    private SharedPreferences session() {
        return FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
    }

    public FirebaseUser getCurrentUser() {
        SharedPreferences session = session();
        String uid = session.getString("uid", null);
        return uid == null ? null : new FirebaseUser(uid, session.getString("displayName", null), session.getString("email", null));
    }

    public Task<Void> updateCurrentUser(final FirebaseUser user) {
        return new Task<>(() -> {
            session().edit().putString("uid", user.getUid()).putString("displayName", user.getDisplayName())
                    .putString("email", user.getEmail()).commit();
            return null;
        });
    }

    public void signOut() {
        session().edit().clear().commit();
    }
}
