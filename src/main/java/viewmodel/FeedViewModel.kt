package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.db.model.ResultCallback
import app.feed.Feed
import app.text.RichTextLoader
import app.util.StringUtils
import logging.Logger2
import prefs.SharedPrefHelper
import repository.AnalyticsService
import repository.Connection

/**
 * The current user's feed: loaded from the feed URL in prefs when created and on refresh. With no
 * URL set, the feed is an empty one with a blank URL; a URL that gives no feed gives null.
 */
class FeedViewModel(
    private val userService: Connection,
    private val sharedPrefHelper: SharedPrefHelper,
    private val feedLoader: RichTextLoader,
    private val analyticsService: AnalyticsService,
) : ViewModel() {

    private val feedData = MutableLiveData<Feed?>()
    private val loadingData = MutableLiveData<Boolean>()

    val feed: LiveData<Feed?> get() = feedData
    val loading: LiveData<Boolean> get() = loadingData

    init {
        refresh()
    }

    fun refresh() {
        val feedUrl = sharedPrefHelper.getFeedUrl(userService.session.rowId)
        if (StringUtils.isBlank(feedUrl)) {
            feedData.value = Feed("", "", null, ArrayList())
            return
        }
        loadingData.value = true
        feedLoader.loadDocument(feedUrl, object : ResultCallback<Feed?> {
            override fun onResult(result: Feed?) {
                loadingData.postValue(false)
                feedData.postValue(result)
            }

            override fun onError(error: Throwable?) {
                Logger2.warn("feed load error: %s", error?.message)
                loadingData.postValue(false)
                feedData.postValue(null)
            }
        })
    }

    fun updateFeedUrl(feedUrl: String) {
        sharedPrefHelper.setFeedUrl(userService.session.rowId, feedUrl)
        analyticsService.logEvent("wt_feed_url_set", feedUrl)
        refresh()
    }
}
