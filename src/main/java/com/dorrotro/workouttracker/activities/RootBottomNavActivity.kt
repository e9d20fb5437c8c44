/*
 * Hosts the app's bottom-navigation screens in one container and swaps the fragment for each tab.
 * onCreate opens the workouts tab with the launch extras and registers for a sticky add-as-wod
 * event. That event is only remembered; the next onStart switches to the workouts tab. Each start
 * also asks for notification permission on Android 13 and later when it is not granted.
 */
package com.dorrotro.workouttracker.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.binding.ActivityBottomRootBinding
import calendar.FeedViewFragment
import calendar.SettingsFragment
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.dorrotro.workouttracker.fragments.PersonalRecordsTabFragment
import com.dorrotro.workouttracker.fragments.WorkoutListFragment
import events.EventBus
import events.EventBusListener
import org.greenrobot.eventbus.Subscribe
import logging.Logger2
import org.greenrobot.eventbus.ThreadMode

class RootBottomNavActivity : BaseAlertActivity(), EventBusListener {

	private lateinit var binding: ActivityBottomRootBinding
	lateinit var eventBus: EventBus
	/**
	 * Holds the event between its delivery and the next onStart, which clears it after switching
	 * tabs.
	 */
	private var pendingFeedEntry: FeedEntryViewActivity.AddAsWodEvent? = null

	/**
	 * Ties the permission request to its result in onRequestPermissionsResult.
	 */
	private val notificationRequestCode = 987

	private fun requestNotificationPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			ActivityCompat.requestPermissions(this,
					arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
					notificationRequestCode)
		}
	}

	private fun showFeedFragment() {
		val fragTransaction = supportFragmentManager.beginTransaction()
		fragTransaction.setReorderingAllowed(true)
		// Each tab replaces the same container, so only one tab fragment is attached at a time.
		fragTransaction.replace(R.id.main_bottom_nav_container, FeedViewFragment::class.java, null)
		fragTransaction.commit()
	}

	private fun showProfileFragment() {
		val fragTransaction = supportFragmentManager.beginTransaction()
		fragTransaction.setReorderingAllowed(true)
		fragTransaction.replace(R.id.main_bottom_nav_container, SettingsFragment::class.java, null)
		fragTransaction.commit()
	}

	private fun showPrsFragment() {
		val fragTransaction = supportFragmentManager.beginTransaction()
		fragTransaction.setReorderingAllowed(true)
		fragTransaction.replace(R.id.main_bottom_nav_container, PersonalRecordsTabFragment::class.java, null)
		fragTransaction.commit()
	}

	private fun showWorkoutsFragment(args: Bundle? = null) {
		val fragTransaction = supportFragmentManager.beginTransaction()
		fragTransaction.setReorderingAllowed(true)
		fragTransaction.replace(R.id.main_bottom_nav_container, WorkoutListFragment::class.java, args)
		fragTransaction.commit()
	}

	/**
	 * Returns true for every item, unknown ids included, so the navigation view always marks the
	 * tapped item as selected.
	 */
	private fun onNavItemSelected(item: MenuItem): Boolean {
		when(item.itemId) {
			R.id.feedScreen -> {
				showFeedFragment()
			}
			R.id.profileScreen -> {
				showProfileFragment()
			}
			R.id.prsScreen -> {
				showPrsFragment()
			}
			R.id.workoutsScreen -> {
				showWorkoutsFragment()
			}
		}
		return true
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivityBottomRootBinding.inflate(layoutInflater)
		setContentView(binding.getRoot())
		WorkoutTrackerApplication.getAppComponent().injectRootBottomNavActivity(this)
		setSupportActionBar(findViewById(R.id.toolbar))
		val actionBar = supportActionBar
		actionBar?.setDisplayHomeAsUpEnabled(false)

		binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
			return@setOnNavigationItemSelectedListener onNavItemSelected(item)
		}

		// Only this first workouts fragment receives the launch extras; later tab switches pass
		// null args.
		showWorkoutsFragment(intent.getExtras())
		// Because the event is sticky, one already posted is delivered on register, before
		// onStart. The onStart that follows then sees pendingFeedEntry set.
		eventBus.register(this)
	}

	override fun onDestroy() {
		super.onDestroy()
		eventBus.unregister(this)
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == notificationRequestCode) {
			// An empty result array, which happens when the request is interrupted, is logged as a
			// denial.
			if (grantResults.size == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				Logger2.log("Permission has been denied by user");
			} else {
				Logger2.log("Permission has been granted by user");
			}
		}
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	fun onEvent(event: FeedEntryViewActivity.AddAsWodEvent) {
		pendingFeedEntry = event
	}

	private fun checkNotificationPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
				requestNotificationPermission()
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// Copying to a local lets the smart cast work on the mutable field before the field is
		// cleared.
		val pendingFeedEntry = pendingFeedEntry
		if (pendingFeedEntry != null) {
			this.pendingFeedEntry = null
			// Setting the selected id fires the selection listener, which replaces the container
			// with a WorkoutListFragment that has no args.
			binding.bottomNavigation.setSelectedItemId(R.id.workoutsScreen)
		}
		// This runs on every start, so a denied permission is requested again at the next start.
		checkNotificationPermission()
	}

	/**
	 * A null title hides the toolbar entirely instead of clearing its text. The title is the
	 * activity's, so the action bar keeps it when Android sets the activity's title at onPostCreate.
	 */
	fun setToolbarTitle(title: String?) {
		if (title != null) {
			binding.toolbar.setVisibility(View.VISIBLE)
			setTitle(title)
		} else {
			binding.toolbar.setVisibility(View.GONE)
		}
	}
}
