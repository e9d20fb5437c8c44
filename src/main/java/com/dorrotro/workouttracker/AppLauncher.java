package com.dorrotro.workouttracker;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.jakewharton.threetenabp.AndroidThreeTen;

/**
 * Initialises, at app start, the libraries that need the application context before their first
 * use: ThreeTenABP's time-zone data (the calendar's dates) and Firebase.
 */
public final class AppLauncher {

    public static final AppLauncher contextLauncher = new AppLauncher();

    private AppLauncher() {
    }

    public void init(Context context) {
        AndroidThreeTen.init(context);
        FirebaseApp.initializeApp(context);
    }
}
