/*
 * Entry screen that hands the user to authentication and then routes them onward. onCreate reads
 * the launch options, resets some state on the injected DataStore, calls refresh on the
 * DataRefresher and starts AuthenticationActivity for a result. onActivityResult then finishes
 * this screen on any result. On success it first calls onUserAuthenticated and, unless the caller
 * only wanted a result, opens RootBottomNavActivity with the feed and entry it was launched with.
 */
package com.dorrotro.workouttracker.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.feed.Feed
import app.feed.FeedEntry
import app.text.RichTextLoader
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.dorrotro.workouttracker.fragments.WorkoutListFragment
import repository.BillingService
import repository.Connection
import repository.DataRefresher
import repository.DataStore
import events.EventBus
import javax.inject.Inject

class MainActivity : AppCompatActivity() {

    companion object {
        private const val AUTHENTICATION_REQUEST_CODE = 1111
        // Keys to put in our bundles
        private const val ALLOW_ANONYMOUS_USER = "allowAnonymousUser"
        private const val SHOULD_JUST_FINISH_ON_SUCCESS_KEY = "shouldJustFinishOnSuccess"
        private const val LAUNCHED_FROM_FEED_KEY = "launchedFromNotificationFeed"
        private const val LAUNCHED_FROM_FEED_ENTRY_KEY = "launchedFromNotificationFeedEntry"

        /**
         * A null feed or entry is stored as a null parcelable, and onCreate reads it back as null.
         */
        @JvmStatic
        fun buildExtras(allowAnonymousUser: Boolean, shouldJustFinishOnSuccess: Boolean, launchedFromFeed: Feed?, launchedFromFeedEntry: FeedEntry?): Bundle {
            return Bundle().apply {
                putBoolean(ALLOW_ANONYMOUS_USER, allowAnonymousUser)
                putBoolean(SHOULD_JUST_FINISH_ON_SUCCESS_KEY, shouldJustFinishOnSuccess)
                putParcelable(LAUNCHED_FROM_FEED_KEY, launchedFromFeed)
                putParcelable(LAUNCHED_FROM_FEED_ENTRY_KEY, launchedFromFeedEntry)
            }
        }
    }

    @Inject
    lateinit var workoutService: DataStore
    @Inject
    lateinit var unitService: Connection
    @Inject
    lateinit var repository: RichTextLoader
    @Inject
    lateinit var weightliftingPrConversionService: DataRefresher
    @Inject
    lateinit var notificationService: BillingService
    @Inject
    lateinit var eventBus: EventBus

    /**
     * These defaults match the fallbacks used in onCreate when an extra is missing.
     */
    private var allowAnonymousUser = true
    private var shouldJustFinishOnSuccess = false

    /**
     * Kept only so it can be forwarded to RootBottomNavActivity after authentication succeeds.
     */
    private var launchedFromFeed: Feed? = null
    private var launchedFromFeedEntry: FeedEntry? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == AUTHENTICATION_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                notificationService.onUserAuthenticated()

                if (!shouldJustFinishOnSuccess) {
                    // Move on to the main screen unless the caller only wants a result
                    startActivity(Intent(this@MainActivity, RootBottomNavActivity::class.java).apply {
                        // The feed and entry given at launch, possibly null, are passed on through
                        // WorkoutListFragment.createArgs.
                        putExtras(WorkoutListFragment.createArgs(launchedFromFeed, launchedFromFeedEntry))
                    })
                }

                finish()
            } else {
                finish()
            }
        }// Ensure that when authentication finishes, if they didn't authenticate then the app ends there
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WorkoutTrackerApplication.getAppComponent().injectMainActivity(this)

        // Any key that is missing from the extras leaves the field at its default.
        intent.extras?.let { bundle ->
            allowAnonymousUser = bundle.getBoolean(ALLOW_ANONYMOUS_USER, true)
            shouldJustFinishOnSuccess = bundle.getBoolean(SHOULD_JUST_FINISH_ON_SUCCESS_KEY, false)
            launchedFromFeed = bundle.getParcelable(LAUNCHED_FROM_FEED_KEY)
            launchedFromFeedEntry = bundle.getParcelable(LAUNCHED_FROM_FEED_ENTRY_KEY)

        }

        // The current workout and handle are cleared on every onCreate, before authentication
        // starts.
        workoutService.setCurrentWorkout(null)
        workoutService.saveHandle(null)
        weightliftingPrConversionService.refresh(true, false)


        // Start the authentication activity, passing in whether or not anonymous users are allowed
        val authIntent = Intent(this@MainActivity, AuthenticationActivity::class.java)
        // The flag is inverted here, so allowAnonymousUser = true passes false to createExtras.
        authIntent.putExtras(AuthenticationActivity.createExtras(!allowAnonymousUser))
        // The request code is the one onActivityResult checks; results with any other code are
        // ignored there.
        startActivityForResult(authIntent, AUTHENTICATION_REQUEST_CODE)
    }
}
