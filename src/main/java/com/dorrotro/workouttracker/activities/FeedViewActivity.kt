/*
 * Shows one feed and its entries, and lets the user set or change the feed URL. The view model's
 * feed and loading LiveData drive the screen: each feed value is re-rendered in full, and each
 * loading value switches the progress UI. Clicking an entry posts a sticky event carrying the feed
 * and entry, then opens FeedEntryViewActivity. When the screen was launched to choose an entry,
 * that screen is opened for a result, and this one finishes when it returns. The edit menu item
 * can be requested before the menu exists, so a pending flag carries the request into
 * onCreateOptionsMenu.
 */
package com.dorrotro.workouttracker.activities

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.FeedEntryAdapter
import app.feed.Feed
import app.feed.FeedEntry
import app.util.StringUtils
import viewmodel.FeedViewModel
import feed.FeedViewModelInitializer
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import events.EventBus
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import javax.inject.Inject

class FeedViewActivity : BaseAlertActivity(), FeedEntryAdapter.OnFeedEntryClickListener {
    /**
     * Built lazily on first access, which happens in the observe calls in onCreate, using
     * FeedViewModelInitializer as the factory.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, FeedViewModelInitializer()).get(FeedViewModel::class.java)
    }
    /**
     * Stays null until onCreateOptionsMenu runs; updateEditMenuItem uses that null to decide
     * whether to defer.
     */
    private var menu: Menu? = null

    /**
     * Read from the launch extras; it decides between startActivity and startActivityForResult
     * when an entry is clicked.
     */
    private var launchedToChooseEntry = false
    /**
     * Set only by updateEditMenuItem while the menu is still null, and never cleared afterwards.
     */
    private var menuEditPending = false

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Returns "" rather than null when no feed is loaded, so the dialog opened from the button
     * starts empty.
     */
    private val feedUrl: String
        get() {
            return viewModel.feed.value?.feedUrl ?: ""
        }


    companion object {
        private const val LAUNCHED_TO_CHOOSE_ENTRY_KEY = "launchedToChooseEntry"
        private const val REQUEST_CODE_ENTRY = 913

        /**
         * Builds the launch extras under the same key that onCreate reads back.
         */
        fun makeExtras(launchedToChooseEntry: Boolean): Bundle {
            return Bundle().apply {
                putBoolean(LAUNCHED_TO_CHOOSE_ENTRY_KEY, launchedToChooseEntry)
            }
        }
    }

    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from an entry opened to be chosen closes this screen as well
        if(requestCode == REQUEST_CODE_ENTRY){
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_view)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(com.dorrotro.workouttracker.R.drawable.ic_close_white_24px)
        }
        val intent = getIntent()
        // Falls back to the field's current value, false on a fresh instance, when the intent or
        // the extra is missing.
        launchedToChooseEntry = intent?.getBooleanExtra(LAUNCHED_TO_CHOOSE_ENTRY_KEY, launchedToChooseEntry)
            ?: launchedToChooseEntry

        viewModel.feed.observe(this, Observer {
            onFeedLoaded(it)
        })

        viewModel.loading.observe(this, Observer {
            // A null loading value is treated as not loading.
            setLoading(it ?: false)
        })


        // Injection runs after the observers are registered; eventBus is first used on an entry
        // click, so it is set by then.
        WorkoutTrackerApplication.getAppComponent().injectFeedViewActivity(this)


        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            viewModel.refresh()
            // The swipe spinner is cleared at once, and progress is shown instead through the
            // loading observer calling onProgress.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        }
        findViewById<Button>(com.dorrotro.workouttracker.R.id.setFeedUrlButton).setOnClickListener {
            val currentFeedUrl = feedUrl
            showFeedUrlDialog(currentFeedUrl)
        }

        title = getString(com.dorrotro.workouttracker.R.string.title_activity_feed_view)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu

        menuInflater.inflate(com.dorrotro.workouttracker.R.menu.menu_feed_view, menu)

        // If edit menu pending, show edit menu item here
        if (menuEditPending) {
            menu.findItem(com.dorrotro.workouttracker.R.id.action_edit).isVisible = true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == com.dorrotro.workouttracker.R.id.action_edit) {
            // Passes null when no feed is loaded, whereas the button passes "".
            showFeedUrlDialog(viewModel.feed.value?.feedUrl)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onFeedEntryClicked(feedEntry: FeedEntry) {
        // Clicks are ignored until a feed has loaded.
        val currentFeed = viewModel.feed.value ?: return

        val openIntent = Intent(this, FeedEntryViewActivity::class.java)
        // Passed in the event as true when this screen was opened normally, and false when it was
        // opened to choose an entry.
        val isAlsoLaunchingMainActivity = !launchedToChooseEntry
        eventBus.postSticky(FeedEntryViewActivity.FeedEntryEvent(currentFeed, feedEntry, isAlsoLaunchingMainActivity))
        // Opening for a result is what lets onActivityResult finish this screen when the entry
        // screen returns.
        if(launchedToChooseEntry) startActivityForResult(openIntent, REQUEST_CODE_ENTRY)
        else startActivity(openIntent)
    }

    /**
     * Shows the item now if the menu exists; otherwise sets menuEditPending so that
     * onCreateOptionsMenu shows it.
     */
    private fun updateEditMenuItem() {
        menu?.let {
            it.findItem(com.dorrotro.workouttracker.R.id.action_edit)?.isVisible = true
        } ?: run {
            menuEditPending = true
        }
    }

    private fun showFeedUrlDialog(currentFeedUrl: String?) {
        MaterialDialog.Builder(this)
            .title(com.dorrotro.workouttracker.R.string.dialog_title_set_feed_url)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI)
            .input(getString(com.dorrotro.workouttracker.R.string.dialog_feed_url_hint),
                currentFeedUrl) { _, input ->
                // Validate that the url is actually a URL
                if (!StringUtils.isBlank(input.toString()) && !StringUtils.isWebUrl(input.toString())) {
                    showAlertWithText("Feed", "Feed URL does not appear to be valid")
                } else {
                    // Input that StringUtils.isBlank reports as blank skips the URL check and also
                    // ends up here, so it is passed on to updateFeedUrl.
                    viewModel.updateFeedUrl(input.toString())
                }
            }
            .show()
    }

    /**
     * Branches in order: feed present with a blank URL shows a prompt; a null feed shows "Feed
     * invalid"; an empty entry list shows "No feed data"; otherwise the list is shown.
     */
    private fun renderFeed(feed: Feed?) {
        title = getString(com.dorrotro.workouttracker.R.string.title_activity_feed_view)
        // Render header details
        findViewById<TextView>(com.dorrotro.workouttracker.R.id.feedTitleTextView).text = feed?.title
            ?: getString(com.dorrotro.workouttracker.R.string.title_activity_feed_view)

        // The image view is shown only when description is non-null, and that string is what Glide
        // loads.
        if (feed?.description != null) {
            // Show the view
            findViewById<ImageView>(com.dorrotro.workouttracker.R.id.feedImageImageView).visibility = View.VISIBLE
            // Set the image here
            Glide.with(this).load(feed.description!!).into(
                findViewById<ImageView>(com.dorrotro.workouttracker.R.id.feedImageImageView)
            )
        } else {
            // Hide the view
            findViewById<ImageView>(com.dorrotro.workouttracker.R.id.feedImageImageView).visibility = View.GONE
        }

        // For example, a loaded feed whose feedUrl is blank returns here, before the edit item is
        // requested.
        if (feed != null && StringUtils.isBlank(feed.feedUrl)) {
            // Rendering a feed with no url set. Allow user to set the feed url here and then they can view entries
            val feedUrlHint = getString(com.dorrotro.workouttracker.R.string.dialog_feed_url_hint)
            findViewById<TextView>(com.dorrotro.workouttracker.R.id.feedListEmptyTextView).text =
                "No feed set yet\n\nSet a feed:\n$feedUrlHint"
            // Show message here to prompt user to set feed url
            findViewById<RelativeLayout>(com.dorrotro.workouttracker.R.id.feedListEmptyContainer).visibility =
                View.VISIBLE
            findViewById<RelativeLayout>(R.id.feedHeaderContainer).visibility = View.GONE
            findViewById<RecyclerView>(com.dorrotro.workouttracker.R.id.feedListRecyclerView).visibility =
                View.GONE
            return
        }

        // Rendering a feed with a url set - show the edit option for the feed url
        this.updateEditMenuItem()


        // A null feed gets here only after updateEditMenuItem, so the edit item becomes visible in
        // this case too.
        if (feed == null) {
            // Invalid error message here
            findViewById<TextView>(com.dorrotro.workouttracker.R.id.feedListEmptyTextView).text = "Feed invalid"
            findViewById<RelativeLayout>(com.dorrotro.workouttracker.R.id.feedListEmptyContainer).visibility =
                View.VISIBLE
            findViewById<RecyclerView>(com.dorrotro.workouttracker.R.id.feedListRecyclerView).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.feedHeaderContainer).visibility = View.GONE
            return
        } else {
            findViewById<RelativeLayout>(R.id.feedHeaderContainer).visibility = View.VISIBLE
        }

        val feedEntries = feed.feedEntries
        if (feedEntries.isEmpty()) {
            // List was actually empty - render with no feed found here
            findViewById<TextView>(com.dorrotro.workouttracker.R.id.feedListEmptyTextView).text = "No feed data"
            findViewById<RelativeLayout>(com.dorrotro.workouttracker.R.id.feedListEmptyContainer).visibility =
                View.VISIBLE
            findViewById<RecyclerView>(com.dorrotro.workouttracker.R.id.feedListRecyclerView).visibility =
                View.GONE
        } else {

            // Ensure that the layout manager is correctly set in the recycler view
            findViewById<RecyclerView>(com.dorrotro.workouttracker.R.id.feedListRecyclerView).visibility =
                View.VISIBLE
            findViewById<RelativeLayout>(com.dorrotro.workouttracker.R.id.feedListEmptyContainer).visibility = View.GONE
            // A new layout manager and a new adapter are set on every render, so each feed value
            // replaces the whole list.
            findViewById<RecyclerView>(com.dorrotro.workouttracker.R.id.feedListRecyclerView).layoutManager =
                LinearLayoutManager(this)
            val feedAdapter = FeedEntryAdapter(this, feedEntries, this)
            findViewById<RecyclerView>(com.dorrotro.workouttracker.R.id.feedListRecyclerView).adapter =
                feedAdapter
            feedAdapter.notifyDataSetChanged()

        }
    }

    /**
     * A null feed raises an alert and is still rendered, which ends in the "Feed invalid" state.
     */
    private fun onFeedLoaded(feed: Feed?) {
        if (feed == null) {
            showAlertWithText("Feed", "Feed does not appear to be valid")
        }
        renderFeed(feed)
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            onProgress(com.dorrotro.workouttracker.R.string.progress_loading)
        } else {
            onComplete()
        }
    }
}
