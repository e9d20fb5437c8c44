/*
 * Runs a background check that shows a feed notification for the current user. Dependencies are
 * injected in onCreate; then onHandleWork reads the session and looks up the feed URL saved for
 * that user's rowId. It passes the URL and a callback to feedLoader. The callback checks that the
 * result, its content and its info are present. If all are, it posts showFeedNotification to the
 * main looper; otherwise, or on a load error, it only logs a warning.
 */
package com.dorrotro.workouttracker.feeds

import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.core.app.JobIntentService
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import javax.inject.Inject
import logging.Logger2
import app.db.model.ResultCallback
import prefs.SharedPrefHelper
import repository.BillingService
import repository.Connection
import app.text.ParsedResult
import app.text.RichTextLoader

class FeedLoaderMostRecentEntryNotificationIntentService : JobIntentService() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var userService: Connection

    @Inject
    lateinit var notificationService: BillingService

    @Inject
    lateinit var feedLoader: RichTextLoader

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    companion object {

        /**
         * Every enqueued request for this service uses this one id, since JobIntentService expects
         * a stable id per service class.
         */
        private val JOB_ID = 1000

        val jobId: Int
            get() = JOB_ID

        fun enqueueWork(context: Context, intent: Intent) {
            // Delegates to JobIntentService's static enqueueWork, which starts this class's
            // onHandleWork with the given intent.
            enqueueWork(context, FeedLoaderMostRecentEntryNotificationIntentService::class.java, jobId, intent)
        }
    }

    private fun checkFeedForNotification() {
        val user = userService.session
        // With no session there is no rowId to look up, so the work ends without loading anything.
        if (user == null) {
            Logger2.warn("feedCheck: No current user, skip feed check")
            return
        }

        // The feed URL is stored per user, keyed by the session's rowId.
        val feedUrl = sharedPrefHelper.getFeedUrl(user.rowId)
        if (feedUrl == null) {
            Logger2.warn("feedCheck: No feed url set, skip feed check")
            return
        }

        // load remote url for most recent entry
        feedLoader.loadCollection(feedUrl, object : ResultCallback<ParsedResult?> {
            override fun onResult(result: ParsedResult?) {
                // The checks run in order and the first missing piece names the error; for
                // example, a result with null content and null info reports "Could not load feed".
                val error: String? = when {
                    result == null         -> {
                        "Could not load most recent response for feed"
                    }
                    result.content == null -> {
                        "Could not load feed"
                    }
                    result.info == null    -> {
                        "Could not load feed entry"
                    }
                    else                   -> {
                        null
                    }
                }

                if (error == null) {
                    Logger2.debug("feedCheck: triggeringDailyFeedNotification on main thread")
                    val handler = Handler(context.mainLooper)
                    // The notification call runs on the main thread. Any exception it throws is
                    // caught and logged here, so it does not propagate out of the posted block.
                    handler.post {
                        try {
                            // The !! operators rely on error being null, which only happens when
                            // result, content and info are all non-null.
                            notificationService.showFeedNotification(user, result?.content!!, result.info!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Logger2.error("feedCheck: trigger notification exception: %s", e)
                        }
                    }
                } else {
                    Logger2.warn("feedCheck: load feed most recent completed with error: %s", error)
                }
            }

            override fun onError(e: Throwable?) {
                // A null throwable or a throwable without a message is logged as "Unknown error".
                val error: String = e?.message ?: "Unknown error"
                Logger2.warn("feedCheck: load feed most recent error: %s", error)
            }
        })
    }

    override fun onHandleWork(intent: Intent) {
        Logger2.debug("feedCheck: handling work")
        checkFeedForNotification()
    }

    override fun onCreate() {
        super.onCreate()
        // Fills the lateinit fields before onHandleWork uses them; reading one earlier would throw
        // UninitializedPropertyAccessException.
        WorkoutTrackerApplication.getAppComponent().injectFeedLoaderService(this)
    }
}
