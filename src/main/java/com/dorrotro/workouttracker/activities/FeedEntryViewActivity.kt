/*
 * Shows one feed entry's text and lets the user turn it into a workout. The entry arrives either
 * as two parcelable extras set by buildArgs, applied in onStart, or as a sticky FeedEntryEvent
 * handled on the main thread, which also sets the button label and loads the rich text through the
 * injected loader. Either way feed and feedEntry are set together, and the add button posts a
 * sticky AddAsWodEvent carrying them before closing the screen. The activity listens to the bus
 * only between onStart and onStop.
 */
package com.dorrotro.workouttracker.activities

import android.os.Bundle
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.db.model.ResultCallback
import app.feed.Feed
import app.feed.FeedEntry
import com.dorrotro.workouttracker.R.id as ViewIds
import app.text.RichTextLoader
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.EventBus
import events.EventBusListener
import events.Event

class FeedEntryViewActivity : BaseAlertActivity(), EventBusListener {

    @Inject lateinit var feedLoader : RichTextLoader
    @Inject lateinit var eventBus : EventBus
    private var intentFeed : Feed? = null
    private var intentFeedEntry : FeedEntry? = null
    private var feed : Feed? = null
    /**
     * Set only together with feed, so whenever feed is non-null this lateinit is initialized too.
     */
    private lateinit var feedEntry : FeedEntry
    private lateinit var addAsWodButtonText: String
    /**
     * Comes from the last FeedEntryEvent and picks the button label: true gives
     * btn_add_new_workout, false gives btn_add_to_workout.
     */
    private var addNewWorkout: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_entry_view)
        addAsWodButtonText = getString(R.string.btn_add_new_workout)
        intentFeed = intent?.getParcelableExtra<Feed>(INTENT_EXTRA_LAUNCHED_FROM_NOTIFICATION_FEED)
        intentFeedEntry = getIntent()?.getParcelableExtra<FeedEntry>(INTENT_EXTRA_LAUNCHED_FROM_NOTIFICATION_FEED_ENTRY)
        WorkoutTrackerApplication.getAppComponent().injectFeedEntryViewActivity(this)
        findViewById<TextView>(ViewIds.feedEntryContent)
            .setMovementMethod(ScrollingMovementMethod())
        findViewById<Button>(ViewIds.addAsWodButton)
            .setOnClickListener{ onAddToWodClick(it) }
        val actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24px)
    }

    /**
     * Shows the progress indicator, then loads the rich text; both callbacks run their view work
     * through runOnUiThread so it lands on the main thread whatever thread the loader uses.
     */
    private fun loadFeedEntry() {
        title = feedEntry.title
        val addBtn = findViewById<Button>(ViewIds.addAsWodButton)
        addBtn.text = addAsWodButtonText
        onProgress(R.string.progress_loading)
        feedLoader.loadText(feedEntry, object : ResultCallback<Spanned> {
            override fun onResult(response: Spanned) {
                runOnUiThread {
                    // Content is stored before showFeedEntry, which shows it as plain text; the
                    // next line then swaps in the Spanned response so its styling shows.
                    feedEntry.content = response.toString()
                    onComplete()
                    showFeedEntry()
                    findViewById<TextView>(ViewIds.feedEntryContent).text = response
                }
            }

            override fun onError(error: Throwable) {
                runOnUiThread {
                    onComplete()
                    val contentTxt = findViewById<TextView>(ViewIds.feedEntryContent)
                    contentTxt.text = "Error: ${error.message}"
                }
            }
        })
    }

    private fun onAddToWodClick(view: View) {
        // Without a feed there is nothing to send, so the tap is ignored and the screen stays
        // open.
        val safeFeed = feed
        if (safeFeed != null) {
            eventBus.postSticky(AddAsWodEvent(safeFeed, feedEntry, addNewWorkout))
            finish()
        }
    }

    private fun showFeedEntry() {
        val addBtn = findViewById<Button>(ViewIds.addAsWodButton)
        // Starts the button fully transparent and fades it in to full opacity.
        addBtn.alpha = 0f
        addBtn.visibility = View.VISIBLE
        addBtn.animate().alpha(1f)
        (findViewById<View>(ViewIds.feedEntryContent) as TextView).text = feedEntry.content
    }

    /**
     * As a sticky subscriber it also receives a FeedEntryEvent posted before registration;
     * removing the sticky event stops it from being handled again at the next registration in
     * onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) fun onEventHandled(event: FeedEntryEvent) {
        eventBus.removeStickyEvent(FeedEntryEvent::class.java)
        feed = event.feed
        feedEntry = event.feedEntry
        addNewWorkout = event.addNewWorkout
        addAsWodButtonText = if (addNewWorkout) getString(R.string.btn_add_new_workout) else getString(R.string.btn_add_to_workout)
        loadFeedEntry()
    }

    override fun onStart() {
        super.onStart()
        // Registration begins event delivery; it is undone in onStop so the activity gets no
        // events while stopped.
        eventBus.register(this)
        val safeFeedEntry = intentFeedEntry
        val safeFeed = intentFeed
        // Only when both extras are present does the intent entry replace the current feed and
        // entry; this path shows the stored content and skips the loader.
        if (safeFeed != null && safeFeedEntry != null) {
            feed = safeFeed
            feedEntry = safeFeedEntry
            title = safeFeedEntry.title
            showFeedEntry()
        }
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    companion object {

        private val INTENT_EXTRA_LAUNCHED_FROM_NOTIFICATION_FEED =
            "launchedFromNotificationFeed"
        private val INTENT_EXTRA_LAUNCHED_FROM_NOTIFICATION_FEED_ENTRY =
            "launchedFromNotificationFeedEntry"
        private val INTENT_EXTRA_OVERRIDE_ADD_AS_WOD_BUTTON_TEXT =
            "overrideAddAsWodButtonText"

        /**
         * Puts the feed and entry under the two keys that onCreate reads back, so the activity can
         * show the entry without any event.
         */
        fun buildArgs(feed: Feed, feedEntry: FeedEntry): Bundle {
            val output = Bundle()
            output.putParcelable(INTENT_EXTRA_LAUNCHED_FROM_NOTIFICATION_FEED, feed)
            output.putParcelable(INTENT_EXTRA_LAUNCHED_FROM_NOTIFICATION_FEED_ENTRY, feedEntry)
            return output
        }

    }

    /**
     * Posted sticky by onAddToWodClick, so a subscriber that registers after this screen finishes
     * still gets it.
     */
    class AddAsWodEvent(private val feed: Feed, val feedEntry: FeedEntry, val isAddNewWorkout: Boolean) : Event()
    class FeedEntryEvent(val feed: Feed, val feedEntry: FeedEntry, val addNewWorkout: Boolean) : Event()
}
