/*
 * Shows a feed as a scrollable list, with a title, an optional image and empty-state messages, and
 * lets the user change the feed URL through an input dialog. FeedViewModel owns the data: the
 * fragment observes its feed and loading LiveData and redraws on each change, while refresh and
 * URL edits go back through the view model. The edit menu item may be requested before the options
 * menu exists, so a pending flag carries that request until the menu is created. Tapping an entry
 * posts a sticky event with the feed and entry, then opens the entry screen.
 */
package calendar

import app.adapter.FeedEntryAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityFeedViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.dorrotro.workouttracker.activities.FeedEntryViewActivity
import com.dorrotro.workouttracker.activities.RootBottomNavActivity
import com.dorrotro.workouttracker.fragments.AlertFragment
import events.EventBus
import app.feed.Feed
import app.feed.FeedEntry
import javax.inject.Inject
import logging.Logger2
import app.util.StringUtils
import viewmodel.FeedViewModel
import feed.FeedViewModelInitializer

class FeedViewFragment :
    AlertFragment(),
    FeedEntryAdapter.OnFeedEntryClickListener {
    companion object {
        private const val LAUNCHED_TO_CHOOSE_ENTRY_KEY = "launchedToChooseEntry"
    }

    @Inject lateinit var eventBus: EventBus

    /**
     * Read from the fragment arguments in onCreate, and false when no argument is given; its
     * negation goes into the entry event.
     */
    private var launchedToChooseEntry = false
    private var menu: Menu? = null
    /**
     * Set when showEditMenuItem runs before onCreateOptionsMenu has stored a menu, so the item is
     * still shown once the menu is inflated.
     */
    private var editItemPending = false
    private val viewModel: FeedViewModel by viewModels { FeedViewModelInitializer() }
    lateinit var binding: ActivityFeedViewBinding

    private fun onFeedChanged(feed: Feed?) {
        applyFeed(feed)
    }

    private fun onLoadingChanged(loading: Boolean?) {
        setLoadingState(loading ?: false)
    }

    private fun onRefreshRequested() {
        viewModel.refresh()
        // The swipe spinner is cleared straight away, so any progress display comes from the
        // loading observer through setLoadingState.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun onSetFeedClicked(view: View) {
        val feedUrl = viewModel.feed.value?.feedUrl ?: ""
        showSetFeedUrlDialog(feedUrl)
    }

    private fun showEditMenuItem() {
        menu?.let {
            it.findItem(R.id.action_edit)?.isVisible = true
        } ?: run {
            editItemPending = true
        }
    }

    private fun showSetFeedUrlDialog(feedUrl: String?) {
        MaterialDialog
            .Builder(requireContext())
            .title(R.string.dialog_title_set_feed_url)
            // 17 = text class with URI variation
            .inputType(17)
            .input(getString(R.string.dialog_feed_url_hint), feedUrl) { dialog, input ->
                onFeedUrlEntered(dialog, input)
            }
            .show()
    }

    private fun onFeedUrlEntered(
        dialog: MaterialDialog,
        input: CharSequence,
    ) {
        val feedUrl = input.toString()
        // A blank URL is accepted and passed on as-is. Input that is neither blank nor accepted by
        // isWebUrl only raises an alert and leaves the view model unchanged.
        if (StringUtils.isBlank(feedUrl) || StringUtils.isWebUrl(feedUrl)) {
            viewModel.updateFeedUrl(feedUrl)
        } else {
            showAlert("Feed", "Feed URL does not appear to be valid")
        }
    }

    /**
     * Picks one of four states. A null feed shows "Feed invalid". A feed with a blank URL shows
     * the set-feed hint and keeps the edit item hidden. A set URL with no entries shows "No feed
     * data". Otherwise the list is shown. Each path except the blank-URL one also reveals the edit
     * item.
     */
    private fun renderFeed(feed: Feed?) {
        val titleStr = feed?.title ?: getString(R.string.title_activity_feed_view)
        binding.feedTitleTextView.text = titleStr
        // set feed image
        if (feed?.description != null) {
            binding.feedImageImageView.visibility = View.VISIBLE
            // The feed's description is the value handed to Glide as the image source.
            Glide.with(this).load(feed.description).into(binding.feedImageImageView)
        } else {
            // hide the feed image field
            binding.feedImageImageView.visibility = View.GONE
        }
        // hide entries if feedUrl is not set
        if (feed != null && StringUtils.isBlank(feed.feedUrl)) {
            // feed not set yet
            val hint = getString(R.string.dialog_feed_url_hint)
            binding.feedListEmptyTextView.text = "No feed set yet\n\nSet a feed:\n$hint"
            binding.feedListEmptyContainer.visibility = View.VISIBLE
            binding.feedHeaderContainer.visibility = View.GONE
            binding.feedListRecyclerView.visibility = View.GONE
        } else {
            showEditMenuItem()
            // feed url set. show entries, if they exist
            // if feed is null -- feed url is invalid
            if (feed == null) {
                binding.feedListEmptyTextView.text = "Feed invalid"
                binding.feedListEmptyContainer.visibility = View.VISIBLE
                binding.feedListRecyclerView.visibility = View.GONE
                binding.feedHeaderContainer.visibility = View.GONE
            } else {
                binding.feedHeaderContainer.visibility = View.VISIBLE
                // otherwise, the feed was retrieved successfully -- show feed entries
                val feedEntries = feed.feedEntries
                if (feedEntries.isEmpty()) {
                    binding.feedListEmptyTextView.text =
                        "No feed data"
                    binding.feedListEmptyContainer.visibility = View.VISIBLE
                    binding.feedListRecyclerView.visibility = View.GONE
                } else {
                    binding.feedListRecyclerView.visibility = View.VISIBLE
                    binding.feedListEmptyContainer.visibility = View.GONE
                    // A new layout manager and adapter are built on every render, so the list
                    // always reflects the latest entries rather than updating an old adapter.
                    binding.feedListRecyclerView.layoutManager =
                        LinearLayoutManager(requireContext())
                    val adapter =
                        FeedEntryAdapter(
                            requireContext(),
                            feedEntries,
                            this,
                        )
                    binding.feedListRecyclerView.adapter = adapter
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun applyFeed(feed: Feed?) {
        // A null feed triggers the alert but still falls through to renderFeed, which then draws
        // the "Feed invalid" state.
        if (feed == null) {
            showAlert("Feed", "Feed does not appear to be valid")
        }
        renderFeed(feed)
    }

    private fun setLoadingState(loading: Boolean) {
        if (loading) {
            onProgress(R.string.progress_loading)
        } else {
            onComplete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here rather than in onCreateView, so the observers below can
        // touch its views as soon as data arrives, and onCreateView just returns this same root.
        binding = ActivityFeedViewBinding.inflate(layoutInflater)
        setHasOptionsMenu(true)
        launchedToChooseEntry = arguments?.getBoolean(LAUNCHED_TO_CHOOSE_ENTRY_KEY, launchedToChooseEntry) ?: launchedToChooseEntry
        // The fragment itself is the lifecycle owner, so these observers stay registered until the
        // fragment is destroyed, not just until its view is.
        viewModel.feed.observe(this) {
            onFeedChanged(it)
        }
        viewModel.loading.observe(this) {
            onLoadingChanged(it)
        }
        WorkoutTrackerApplication.getAppComponent().injectSyncFragment(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        inflater.inflate(R.menu.menu_feed_view, menu)
        // Applies a request made by showEditMenuItem while no menu existed yet.
        if (editItemPending) {
            menu.findItem(R.id.action_edit).isVisible = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                val currentFeed = viewModel.feed.value
                showSetFeedUrlDialog(currentFeed?.feedUrl)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }
        binding.setFeedUrlButton.setOnClickListener {
            onSetFeedClicked(it)
        }
        (requireActivity() as RootBottomNavActivity).setToolbarTitle(getString(R.string.title_activity_feed_view))
    }

    override fun onFeedEntryClicked(feedEntry: FeedEntry) {
        Logger2.log(
            "feedEntry clicked! %s isFeedNull? %s",
            feedEntry.title,
            if (viewModel.feed.value == null) "yes" else "no",
        )
        // With no current feed, the click is only logged and no activity is started.
        val feed = viewModel.feed.value ?: return
        val intent = Intent(requireContext(), FeedEntryViewActivity::class.java)
        // The event is posted as sticky before the activity starts, so it is still held by the bus
        // when the new screen begins listening.
        eventBus.postSticky(
            FeedEntryViewActivity.FeedEntryEvent(
                feed,
                feedEntry,
                !launchedToChooseEntry,
            ),
        )
        startActivity(intent)
    }
}
