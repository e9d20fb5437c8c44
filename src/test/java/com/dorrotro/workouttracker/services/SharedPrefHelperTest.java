package com.dorrotro.workouttracker.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.model.WeightUnit;
import prefs.SharedPrefHelper;

/** Per-user settings: what sign-in and the Preferences screen write is what the app reads back. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefHelperTest {

    @Test
    public void perUserSettingsRoundTripUnderTheKeysTheCodeUses() {
        SharedPrefHelper prefs = new SharedPrefHelper(RuntimeEnvironment.getApplication());
        // written as AuthManager copies a signed-in user's backend settings
        prefs.setFeedUrl(7, "http://feeds.example/wod.xml");
        prefs.setFeedHourOfDay(7, "6");
        prefs.setWeightUnits(7, WeightUnit.KG);
        // written as the Preferences screen stores user 8's choices
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("feedUrl_8", "http://other.example/rss")
                .putString("prefWeightUnits_8", "kg")
                .putString("feedNotificationHourOfDay_8", "-1")
                .commit();

        assertEquals("http://feeds.example/wod.xml", prefs.getFeedUrl(7));
        assertEquals("6", prefs.getFeedNotificationHourOfDay(7));
        assertEquals(WeightUnit.KG, prefs.getWeightUnits(7));
        assertEquals("http://other.example/rss", prefs.getFeedUrl(8));
        assertEquals(WeightUnit.KG, prefs.getWeightUnits(8));
        assertEquals("-1", prefs.getFeedNotificationHourOfDay(8));
        // a user with nothing stored gets the defaults
        assertNull(prefs.getFeedUrl(9));
        assertEquals("8", prefs.getFeedNotificationHourOfDay(9));
        assertEquals(WeightUnit.LB, prefs.getWeightUnits(9));
    }
}
