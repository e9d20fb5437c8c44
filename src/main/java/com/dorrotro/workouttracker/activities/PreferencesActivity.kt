/*
 * Builds a settings screen in code where the signed-in user picks weight units, a feed URL and a
 * feed notification time. Each value is stored under a key made of a fixed prefix followed by the
 * user's id. The activity only places the nested fragment over its content area. The fragment
 * creates the preferences after injection and refreshes their summaries on every resume. While
 * resumed, it also reacts to shared preference changes: it rewrites the matching summary, logs
 * analytics, schedules or cancels the feed notification, and then pushes the session user to the
 * backend.
 */
package com.dorrotro.workouttracker.activities

import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.dorrotro.workouttracker.backend.UserBackendInfo
import com.dorrotro.workouttracker.backend.UserBackendRepository
import app.feed.NotificationTime
import javax.inject.Inject
import logging.Logger2
import app.db.model.ResultCallback
import app.db.model.WeightUnit
import prefs.SharedPrefHelper
import repository.AnalyticsService
import repository.BillingService
import repository.Connection
import app.util.StringUtils

/**
 * Hosts the preference fragment; the close icon replaces the usual up arrow in the action bar.
 */
class PreferencesActivity : BaseAlertActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24px)

        val prefsFragment = PreferencesFragment()
        // Replacing android.R.id.content lets the fragment fill the whole window without a layout
        // of its own.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, prefsFragment).commit()
    }

    class PreferencesFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Falls back to 0 when userService has no userId, so keys are then built with id 0, such
         * as "feedUrl_0".
         */
        private var userId: Long = 0

        lateinit var weightUnitsListPreference: ListPreference
        lateinit var feedUrlPreference: EditTextPreference
        lateinit var feedNotificationTimeListPreference: ListPreference

        @Inject lateinit var userService: Connection
        @Inject lateinit var sharedPrefHelper: SharedPrefHelper
        @Inject lateinit var notificationService: BillingService
        @Inject lateinit var analyticsService: AnalyticsService
        @Inject lateinit var userBackendRepository: UserBackendRepository

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // Injection must run before the injected fields are read on the next line; reading
            // them earlier throws UninitializedPropertyAccessException.
            WorkoutTrackerApplication.getAppComponent().injectPreferencesFragment(this)

            userId = userService.userId ?: 0L
            val prefScreen = preferenceManager.createPreferenceScreen(requireContext())
            // The screen is attached to the preference manager first, so the categories added to
            // it later join a live hierarchy.
            preferenceScreen = prefScreen

            val styledContext = requireContext()
            val themeTypedValue = TypedValue()
            styledContext.theme?.resolveAttribute(R.attr.preferenceTheme, themeTypedValue, true)

            // entries holds the labels shown to the user and entryValues the abbreviations
            // actually stored, position by position; the default applies only while the key has no
            // stored value.
            weightUnitsListPreference = ListPreference(requireContext()).apply {
                key = buildUserPrefKey(userId, "prefWeightUnits_")
                setTitle(R.string.pref_weight_units_title)
                setSummary(R.string.pref_weight_units_title)
                setDialogTitle(R.string.pref_weight_units_title)

                entries = WeightUnit.displayNames
                entryValues = WeightUnit.abbreviations
                setDefaultValue(WeightUnit.default.abbreviation)
            }

            feedUrlPreference = EditTextPreference(styledContext).apply {
                key = buildUserPrefKey(userId, "feedUrl_")
                setTitle(R.string.pref_feed_url_title)
                setSummary(R.string.pref_feed_url_title)
                setDialogTitle(R.string.pref_feed_url_title)
                setDefaultValue("")

                dialogLayoutResource = R.layout.dialog_edittext_preference_uri
                setDialogMessage(R.string.dialog_feed_url_hint)

                // Returning false from this listener rejects the edit, so the typed text is never
                // written to shared preferences.
                setOnPreferenceChangeListener {preference, newValue ->
                    validateFeedUrl(this@PreferencesFragment, preference, newValue)
                }
            }

            // The stored value is a NotificationTime key, which onResume and the change listener
            // map back with NotificationTime.fromKey.
            feedNotificationTimeListPreference = ListPreference(styledContext).apply {
                key = buildUserPrefKey(userId, "feedNotificationHourOfDay_")
                setTitle(R.string.pref_feed_notification_time_title)
                setSummary(R.string.pref_feed_notification_time_title)
                setDialogTitle(R.string.pref_feed_notification_time_title)

                entries = NotificationTime.labels
                entryValues = NotificationTime.keys
                setDefaultValue(NotificationTime.defaultTime.key)
            }

            val prefCategoryForMiscellaneousStuff = PreferenceCategory(styledContext).apply {
                setTitle(R.string.pref_header_feed)
            }
            val prefCategoryForUnits = PreferenceCategory(styledContext).apply {
                setTitle(R.string.pref_header_units)
            }

            // Categories go onto the screen before their children are added, because a preference
            // group can only take children once it is attached to the screen.
            prefScreen.addPreference(prefCategoryForUnits)
            prefScreen.addPreference(prefCategoryForMiscellaneousStuff)

            prefCategoryForUnits.addPreference(weightUnitsListPreference)
            prefCategoryForMiscellaneousStuff.addPreference(feedUrlPreference)
            prefCategoryForMiscellaneousStuff.addPreference(feedNotificationTimeListPreference)
        }

        override fun onPause() {
            super.onPause()
            // Unregistering here pairs with the registration in onResume, so changes are handled
            // only while the fragment is resumed.
            preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        }

        override fun onResume() {
            super.onResume()
            preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)

            // Summaries are rebuilt from stored values on each resume, and keys from here on use
            // session.rowId rather than the userId field. The two only match the preferences' keys
            // when both ids are equal.
            val currentUserId = userService.session.rowId

            sharedPrefHelper.getWeightUnits(currentUserId).also {
                weightUnitsListPreference.summary = formatWeightUnitsSummary(it)
            }

            sharedPrefHelper.getFeedUrl(currentUserId).also {
                feedUrlPreference.summary = formatFeedUrl(it)
            }

            // A missing or unknown stored key falls back to NotificationTime.defaultTime, so the
            // summary always shows some label.
            sharedPrefHelper
                .getFeedNotificationHourOfDay(currentUserId)
                .let { NotificationTime.fromKey(it) ?: NotificationTime.defaultTime }
                .also {
                    feedNotificationTimeListPreference.summary = formatNotificationTime(it)
                }
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            val currentUser = userService.session
            val currentUserId = currentUser.rowId

            // Keys are rebuilt on every call so they can be compared with the changed key. For
            // example, with rowId 42 a change to "feedUrl_42" selects the feed URL branch.
            val weightUnitKey = buildUserPrefKey(currentUserId, "prefWeightUnits_")
            val feedUrlKey = buildUserPrefKey(currentUserId, "feedUrl_")
            val feedNotificationHourOfDayKey = buildUserPrefKey(currentUserId, "feedNotificationHourOfDay_")

            // Stays true for the three known keys; only the else branch clears it, so unrelated
            // preference writes never reach the backend.
            var isUpdatedPreference = true
            when (key) {
                weightUnitKey -> {
                    sharedPrefHelper.getWeightUnits(currentUserId).also {
                        weightUnitsListPreference.summary = formatWeightUnitsSummary(it)
                    }
                }
                feedUrlKey -> {
                    sharedPrefHelper.getFeedUrl(currentUserId).also {
                        feedUrlPreference.summary = formatFeedUrl(it)
                        analyticsService.logEvent("wt_feed_url_set", it)
                    }
                }
                feedNotificationHourOfDayKey -> {
                    sharedPrefHelper
                        .getFeedNotificationHourOfDay(currentUserId)
                        .let {key -> NotificationTime.fromKey(key) ?: NotificationTime.defaultTime }
                        .also { feedNotificationTimeListPreference.summary = formatNotificationTime(it) }
                        .also {
                            // TIME_NOT_SET cancels any pending notification, and every other time
                            // reschedules it.
                            if (it == NotificationTime.TIME_NOT_SET) {
                                notificationService.cancelNotification()
                            } else {
                                notificationService.scheduleNotification()
                            }
                        }
                        .also {
                            analyticsService.logEvent("wt_feed_time_set", it.key)
                        }
                }
                else -> {
                    isUpdatedPreference = false
                }
            }

            // The whole session user is saved, not just the changed value, and only when it
            // already has a firestoreUid.
            if (isUpdatedPreference && currentUser.firestoreUid != null) {
                val callback = UserSaveCallback()
                userBackendRepository.putUser(currentUser, callback)
            }
        }

        /**
         * Only logs the outcome of the backend save; nothing is retried and no error reaches the
         * UI.
         */
        internal class UserSaveCallback : ResultCallback<UserBackendInfo?> {
            override fun onResult(result: UserBackendInfo?) {
                Logger2.debug("user saved to backend")
            }

            override fun onError(t: Throwable) {
                Logger2.warn("user failed to save to backend $t")
            }
        }

        companion object {
            private fun formatWeightUnitsSummary(weightUnits: WeightUnit): String {
                return "Current value: " + weightUnits.displayName
            }

            private fun formatFeedUrl(feedUrl: String?): String {
                // Null, empty or whitespace-only URLs all show "Not set", and any other value is
                // shown as entered.
                return if (StringUtils.isBlank(feedUrl) || feedUrl == null) "Not set" else feedUrl
            }

            private fun formatNotificationTime(notificationTime: NotificationTime): String {
                return notificationTime.label
            }

            private fun buildUserPrefKey(userId: Long, key: String): String {
                // Appends the id to the prefix. For example, ("prefWeightUnits_", 7) gives
                // "prefWeightUnits_7".
                return String.format("%s%d", key, userId)
            }

            /**
             * A blank value is accepted, which clears the feed URL. A non-blank value must pass
             * StringUtils.isWebUrl; otherwise an error dialog is shown and false is returned so
             * the change is discarded.
             */
            private fun validateFeedUrl(fragment: PreferencesFragment, preference: Preference, newValue: Any): Boolean {
                var isValidInput = true
                if (!StringUtils.isBlank(newValue.toString())) {
                    if (!StringUtils.isWebUrl(newValue.toString())) {
                        MaterialDialog.Builder(fragment.requireContext())
                            .title(fragment.getString(R.string.pref_feed_url_title))
                            .content(fragment.getString(R.string.invalid_url))
                            .positiveText(R.string.btn_ok)
                            .show()

                        isValidInput = false
                    }
                }
                return isValidInput
            }
        }
    }
}
