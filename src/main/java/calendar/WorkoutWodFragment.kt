/*
 * Shows the WODs of the current workout as a list and handles the adapter's callbacks to record,
 * delete or preview results and to save a WOD as a custom definition. workout and session are
 * reloaded from the injected services when the view is created, on every resume and after a
 * successful sign-in. setupList rebuilds the adapter from them. Saving or deleting a result stores
 * or removes it, reloads the workout's WODs, then rebuilds the list. The customize flow may leave
 * for sign-in or purchase. pendingWod carries the WOD across that round trip, and onActivityResult
 * resumes the flow by request code.
 */
package calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.WorkoutAdapter
import app.binding.WorkoutViewFragmentBinding
import app.calc.SetFormHelper
import app.calc.WorkoutHelper
import app.calc.WorkoutLogUtils
import app.db.model.UserWeight
import app.db.model.WeightUnit
import app.db.model.Wod
import app.db.model.WodResult2
import app.db.model.Workout
import app.dialogs.SplashAnimationDialog
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.dorrotro.workouttracker.activities.AuthenticationActivity
import com.dorrotro.workouttracker.activities.PurchaseActivity
import com.dorrotro.workouttracker.activities.WodResultHistoryActivity
import com.dorrotro.workouttracker.dialogs.WodAddAsCustomDialog
import com.dorrotro.workouttracker.dialogs.WodResultsDialog
import repository.AnalyticsService
import repository.Connection
import repository.DataStore
import com.afollestad.materialdialogs.MaterialDialog

class WorkoutWodFragment : Fragment(), WorkoutAdapter.WorkoutListener {

    /**
     * Injected in onCreateView, before loadState first reads these services.
     */
    lateinit var workoutService: DataStore
    lateinit var userService: Connection
    lateinit var analyticsService: AnalyticsService

    private lateinit var binding: WorkoutViewFragmentBinding

    /**
     * Null when getCurrentWorkout returns none; onResume then finishes the activity.
     */
    private var workout: Workout? = null
    /**
     * setupList and saveCustomWod dereference this with !!, so it must be non-null whenever
     * workout is.
     */
    private var session: UserWeight? = null

    private var adapter: WorkoutAdapter? = null

    /**
     * Set just before sign-in or purchase is launched. It is cleared as soon as the matching
     * result arrives, whether or not that result succeeded.
     */
    private var pendingWod: Wod? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WorkoutViewFragmentBinding.inflate(inflater)
        WorkoutTrackerApplication.getAppComponent().injectWorkoutWodFragment(this)
        loadState()
        // setupList calls updateTitle, which dereferences workout with !!, so the list is set up
        // only when a workout loaded.
        if (workout != null) {
            setupList()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadState()
        if (workout == null) {
            // no current workout: close the activity
            requireActivity().finish()
        } else {
            setupList()
        }
    }

    override fun onWodOpen(wod: Wod) {
    }

    override fun onWodLongPress(wod: Wod) {
    }

    /**
     * Opens the result history for the WOD's definition, with null as the second argument.
     */
    override fun onWodPreview(wod: Wod) {
        val i = Intent(activity, WodResultHistoryActivity::class.java)
        val wodDefId = wod.wodDefId
        val options = WodResultHistoryActivity.buildArguments(
            wodDefId,
            null
        )
        i.putExtras(options)
        startActivity(i)
    }

    override fun onAddAsCustomWod(wod: Wod) {
        requestCustomize(wod)
    }

    override fun onRecordResults(wod: Wod, result: WodResult2?) {
        // A null result means nothing is recorded yet, so a new record is created and result ==
        // null is passed to the dialog as its fourth argument.
        val resultMeasure = result ?: workoutService.createRecord(wod)
        // Read before the dialog edits the measure, so the splash plays only when this save turns
        // the result into a PR.
        val wasPr = resultMeasure.isPr

        WodResultsDialog(
            context,
            session,
            resultMeasure,
            result == null,
            object : WodResultsDialog.ResultListener {
                override fun onSave(isCreated: Boolean, wodResultMeasure: WodResult2) {
                    workoutService.storeWodResult(wodResultMeasure)
                    // The workout's WODs are reloaded after the measure is saved, so they hold the
                    // new result.
                    workoutService.reloadWorkoutWods(workout)
                    val wodId = wod.id
                    // The event is logged only when the WOD has both an id and a definition. Its
                    // value is formatted with WeightUnit.LB, not the session's units.
                    if (wodId != null && wod.wodDef != null) {
                        analyticsService.logEvent(
                            "wod_result",
                            wod.wodDef!!.name,
                            SetFormHelper.formatSetValue(
                                WeightUnit.LB,
                                wodResultMeasure
                            )
                        )
                    }

                    val isPr = wodResultMeasure.isPr
                    // Example: wasPr false and isPr true after the save shows the trophy splash,
                    // whose callback later shows the toast and rebuilds the list. Any other pair
                    // does both at once.
                    if (isPr && !wasPr) {
                        val splash = SplashAnimationDialog.createTrophy(requireContext())
                        splash.setListener(ReviewPromptCallback(this@WorkoutWodFragment))
                        splash.show()
                    } else {
                        Toast.makeText(context, R.string.toast_results_recorded, Toast.LENGTH_LONG)
                            .show()
                        setupList()
                    }
                }

                override fun onCancel() {

                }

            }).show()
    }

    override fun onResultsClicked(existingResults: WodResult2) {
        MaterialDialog.Builder(requireContext())
            .content(getString(R.string.format_delete_named_thing, "Results"))
            .positiveText(R.string.delete)
            .negativeText(R.string.cancel)
            .onPositive { _, _ ->
                workoutService.deleteWodResult(existingResults)
                // Same order as saving: remove the measure, reload the WODs, rebuild the list.
                workoutService.reloadWorkoutWods(workout)
                setupList()
            }.show()
    }

    private fun requestCustomize(wod: Wod) {
        // Returns without any prompt when there is no session or it has no user.
        val customizable = session?.user ?: return
        // prompt for sign if not signed in
        val needsSignIn = userService.isGuest(customizable)
        // When isGuest returns true for the user, sign-in is offered and no purchase starts.
        // Returning signed in from sign-in continues the customize flow in onActivityResult.
        if (needsSignIn) {
            analyticsService.logEvent("wt_workout_customize_wod", "signin_prompt")
            MaterialDialog.Builder(requireContext())
                .title(R.string.dialog_title_signin_required)
                .content(getString(R.string.dialog_message_customize_signin_required))
                .positiveText(R.string.button_signin)
                .negativeText(R.string.cancel)
                .onPositive { dialog, _ ->
                    // go to sign in page
                    analyticsService.logEvent("wt_workout_customize_wod", "signin_launch")
                    dialog.dismiss()
                    val intent = Intent(context, AuthenticationActivity::class.java)
                    val options = AuthenticationActivity.createExtras(true)
                    intent.putExtras(options)
                    // Stored before sign-in starts, so onActivityResult can continue with this
                    // WOD.
                    pendingWod = wod
                    startActivityForResult(intent, SIGN_IN_FOR_CUSTOMIZE_REQUEST_CODE)
                }
                .onNegative { _, _ ->
                    analyticsService.logEvent("wt_workout_customize_wod", "signin_cancel")
                }
                .show()

            // Ends here, so a guest never reaches startPurchase from this call.
            return
        }
        // prompt for purchase
        startPurchase(wod)
    }

    private fun startPurchase(wod: Wod) {
        pendingWod = wod
        val i = Intent(context, PurchaseActivity::class.java)
        val e = PurchaseActivity.createArguments("custom_wod_defs_upgrade")
        i.putExtras(e)
        startActivityForResult(i, PURCHASE_FOR_CUSTOMIZE_REQUEST_CODE)
    }

    /**
     * Reached only after a validated purchase; the callback renames the WOD and saves it.
     */
    private fun addAsCustomWod(wod: Wod) {
        WodAddAsCustomDialog(
            requireContext(),
            wod,
            WodAddCallback(
                wod,
                this
            )
        ).show()
    }

    private fun saveCustomWod(wod: Wod) {
        // Needs a session and an adapter, which exists once setupList has run with a workout.
        // notifyDataSetChanged redraws the rows, since the WOD's name was changed in place.
        workoutService.saveWodAsCustomWodDef(session!!.user, wod)
        adapter!!.notifyDataSetChanged()
    }

    private fun loadState() {
        workout = workoutService.getCurrentWorkout()
        session = userService.getState()
    }

    private fun updateTitle() {
        binding.workoutDateAndTime.text =
            WorkoutLogUtils.formatLongDate(workout!!.workoutDate) + ("" +
                    " " + WorkoutLogUtils.formatTime(workout!!.workoutDate))
    }

    private fun updateEmptyState() {
        // A null workout or null wods list compares unequal to 0 and leaves the list visible; only
        // a list of size 0 shows the empty view.
        if (workout?.wods?.size == 0) {
            binding.wodListRecyclerView.visibility = View.GONE
            binding.wodListEmpty.visibility = View.VISIBLE
        } else {
            binding.wodListRecyclerView.visibility = View.VISIBLE
            binding.wodListEmpty.visibility = View.GONE
        }
    }

    private fun setupList() {
        updateEmptyState()
        updateTitle()
        // A new layout manager and adapter are made on every call, so the list reflects the
        // workout last read by loadState.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        if (workout != null) {
            adapter =
                WorkoutAdapter(
                    workout!!,
                    session!!.weightUnits,
                    R.id.image_reorder_grab,
                    false,
                    true,
                    false,
                    this
                )
        }
        binding.wodListRecyclerView.layoutManager = layoutManager
        binding.wodListRecyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SIGN_IN_FOR_CUSTOMIZE_REQUEST_CODE -> {
                // Read and cleared before the result is checked, so a cancelled sign-in drops the
                // pending WOD.
                val wod = pendingWod
                pendingWod = null
                if (resultCode == Activity.RESULT_OK && wod != null) {
                    // The session is reloaded first, so the isGuest check in requestCustomize sees
                    // the newly signed-in user. If that user still counts as a guest, the sign-in
                    // prompt appears again.
                    loadState()
                    requestCustomize(wod)
                }
            }
            PURCHASE_FOR_CUSTOMIZE_REQUEST_CODE -> {
                val wod = pendingWod
                pendingWod = null
                // data must be present to read the flag, and a missing extra counts as false.
                if (resultCode == Activity.RESULT_OK && data != null && wod != null) {
                    val foo =
                        data.getBooleanExtra(PurchaseActivity.didValidatePurchasedKeyName(), false)
                    // A true flag opens the name dialog; false shows the upgrade prompt instead.
                    if (foo) {
                        // user has purchased. Proceed with save dialog.
                        addAsCustomWod(wod)
                    } else {
                        PurchaseActivity.showCustomWodDefsUpgrade(requireContext())
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs when the trophy splash finishes. It ends a PR save with the same toast and list rebuild
     * as the non-PR path.
     */
    class ReviewPromptCallback(private val workoutWodFragment: WorkoutWodFragment) :
        SplashAnimationDialog.SplashListener {
        override fun onFinished() {
            Toast.makeText(
                workoutWodFragment.context,
                R.string.toast_results_recorded,
                Toast.LENGTH_LONG
            ).show()

            workoutWodFragment.setupList()
        }

    }

    class WodAddCallback(
        private val wod: Wod,
        private val workoutWodFragment: WorkoutWodFragment
    ) : WodAddAsCustomDialog.WodAddListener {
        /**
         * The name is set on the WOD object itself before saveCustomWod stores it with the
         * session's user.
         */
        override fun onSave(wodAddAsCustomInfo: WodAddAsCustomDialog.EditableName) {
            wod.setName(wodAddAsCustomInfo.name)
            workoutWodFragment.saveCustomWod(wod)
            Toast.makeText(workoutWodFragment.context, R.string.toast_save_custom_wod, Toast.LENGTH_LONG)
                .show()
        }

        override fun onCancel() {

        }

    }

    companion object {
        /**
         * The two codes must differ, since onActivityResult routes on them and both return paths
         * read pendingWod.
         */
        private const val PURCHASE_FOR_CUSTOMIZE_REQUEST_CODE: Int = 992

        private const val SIGN_IN_FOR_CUSTOMIZE_REQUEST_CODE: Int = 991
    }
}
