/*
 * Shows the data store's current workout in a fragment and lets the user edit or clone it.
 * onCreate injects the store and event bus, onStart closes the screen when no current workout
 * exists, and the menu routes clone and edit. Cloning swaps the store's current workout for the
 * copy, posts a sticky action event, then hands off to the add-or-edit activity.
 */
package com.dorrotro.workouttracker.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.calc.WorkoutLogUtils
import calendar.WorkoutWodFragment
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import app.dialogs.CloneWorkoutDialog
import events.EventBus
import javax.inject.Inject
import logging.Logger2
import repository.DataStore
import app.util.DateUtil

class WorkoutViewActivity : AppCompatActivity() {

    @Inject
    internal lateinit var workoutService: DataStore

    @Inject
    internal lateinit var eventBus: EventBus

    private lateinit var workoutViewFragment: WorkoutWodFragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_single_fragment_container)

        // Injection must come before onStart reads workoutService, because touching a lateinit
        // field earlier throws.
        WorkoutTrackerApplication.getAppComponent().injectWorkoutViewActivity(this)


        setTitle(R.string.title_activity_workout_view)

        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_white_24px)
        } // if


        workoutViewFragment = WorkoutWodFragment()


        supportFragmentManager.beginTransaction().apply {
            add(R.id.container, workoutViewFragment)
            commit()
        }

    } // onCreate()


    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        val mnuInflater = menuInflater
        mnuInflater.inflate(R.menu.menu_workout_view, menu)

        return true

    } // onCreateOptionsMenu()


    override fun onStart() {
        super.onStart()

        if (workoutService.getCurrentWorkout() == null) {
            // attempted to open the view activity without a current working workout, so finish the activity
            Logger2.log("no working workout, finish activity")
            finish()
        }

    } // onStart()


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_clone -> {
                confirmClone()
                return true
            } // action_clone

            R.id.action_edit -> {
                openAddWorkout()
                return true
            } // action_edit

            android.R.id.home -> {
                onBackPressed()
                return true
            } // home
        } // switch

        return super.onOptionsItemSelected(item)

    } // onOptionsItemSelected()


    private fun confirmClone() {

        val workout = workoutService.getCurrentWorkout()

        if (workout != null) {
            // cloneWorkout runs only when the dialog invokes the passed lambda.
            CloneWorkoutDialog(this, workout) { cloneWorkout() }.show()
        }

    } // confirmClone()


    private fun cloneWorkout() {

        // The copy comes from the store's current workout at callback time, not from the instance
        // captured in confirmClone.
        val cloned = WorkoutLogUtils
                .copyWorkoutLog(workoutService.getCurrentWorkout(), false)

        // For example, a summary of "Fran" yields "Copy of Fran"; the summary is taken from the
        // copy before its date is reset.
        val newWorkoutName = String.format("Copy of %s",
                WorkoutLogUtils.buildWorkoutSummary(cloned))

        cloned.setWorkoutDate(DateUtil.nowGmt())
        cloned.setName(newWorkoutName)

        // After this the original is no longer the store's current workout.
        workoutService.setCurrentWorkout(cloned)


        // Posted before starting the next activity, with NONE as the action.
        eventBus.postSticky(WorkoutAddOrEditActivity.ActionEvent(WorkoutAddOrEditActivity.ActivityAction.NONE))

        val intent = Intent(this, WorkoutAddOrEditActivity::class.java)

        startActivity(intent)
        // Finishing removes this view, so leaving the editor does not return to the original
        // workout's view.
        finish()

    } // cloneWorkout()


    /**
     * Unlike cloneWorkout, no event is posted and this activity stays open beneath the editor.
     */
    private fun openAddWorkout() {

        val intent = Intent(this, WorkoutAddOrEditActivity::class.java)
        startActivity(intent)

    } // openAddWorkout()


} // class
