/*
 * A ViewModelProvider.Factory that builds a FeedViewModel from four services. The component
 * injects the services when the factory is constructed, and each create call passes them to a new
 * FeedViewModel.
 */
package feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.text.RichTextLoader
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import javax.inject.Inject
import prefs.SharedPrefHelper
import repository.AnalyticsService
import repository.Connection
import viewmodel.FeedViewModel

/**
 * Makes the FeedViewModel from the services the component injects into it when it is made
 * (WorkoutComponent.injectFeedViewModelInitializer).
 */
class FeedViewModelInitializer : ViewModelProvider.Factory {

    @Inject lateinit var userService: Connection
    @Inject lateinit var sharedPrefHelper: SharedPrefHelper
    @Inject lateinit var feedLoader: RichTextLoader
    @Inject lateinit var analyticsService: AnalyticsService

    init {
        // Injection runs in init, so the fields are set before any create call.
        WorkoutTrackerApplication.getAppComponent().injectFeedViewModelInitializer(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: asking for any other ViewModel type fails with a
        // ClassCastException where the result is used.
        return FeedViewModel(userService, sharedPrefHelper, feedLoader, analyticsService) as T
    }
}
