/*
 * Shows the personal-records tab. It embeds a child PersonalRecordFragment in R.id.container,
 * connects a FilterHelper-built filter sheet to it, and offers a search dialog that adds filters
 * for a chosen result. Adding a record starts from a type chooser and branches by type: the
 * exercise picker, the WOD-definition picker, or the sign-in and purchase flows. Sign-in and
 * purchase screens are started for a result and continue in onActivityResult, keyed by the request
 * codes in the companion. The lateinit fields are set in onCreate and onViewCreated, and the menu,
 * button and dialog handlers read them afterwards.
 */
package com.dorrotro.workouttracker.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.dorrotro.workouttracker.activities.AuthenticationActivity
import com.dorrotro.workouttracker.activities.CustomizeActivity
import com.dorrotro.workouttracker.activities.PersonalRecordAddActivity
import com.dorrotro.workouttracker.activities.PersonalRecordAddOrEditWeightliftingActivity
import com.dorrotro.workouttracker.activities.PurchaseActivity
import com.dorrotro.workouttracker.activities.RootBottomNavActivity
import com.dorrotro.workouttracker.adapters.FilterableKeyValueDataSelectAdapter
import com.dorrotro.workouttracker.dialogs.FilterableKeyValueDataChoiceDialog
import com.dorrotro.workouttracker.dialogs.KeyValueDataFilterableSelectDialog
import app.binding.FragmentPrListBinding
import app.dialogs.NoCustomWodsDialog
import filter.FilterHelper
import javax.inject.Inject
import timber.log.Timber
import app.listui.FilterSheet
import app.db.model.Category
import app.db.model.Entity
import app.db.model.Exercise
import app.db.model.LabeledFilter
import app.db.model.NamedFilter
import app.db.model.ResultCallback
import app.db.model.WodDef
import app.db.model.WodFilter
import app.db.model.WodResult
import app.db.model.isCustomType
import repository.AnalyticsService
import repository.Connection
import repository.DataStore
import app.util.CollectionUtils
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The lateinit fields below are only valid after onCreate (binding, injected services) and
 * onViewCreated (filter objects, child fragment).
 */
class PersonalRecordsTabFragment : AlertFragment() {
    /**
     * Supplies the WOD types, WOD definitions and exercises, plus the counter and defaultCounter
     * categories read after a purchase.
     */
    @Inject
    lateinit var workoutService: DataStore

    /**
     * Supplies the session passed to data loads and the guest check that decides whether sign-in
     * comes before the custom-WOD purchase.
     */
    @Inject
    lateinit var userService: Connection

    /**
     * Logs the sign-in steps of the custom-WOD flow, all under the event name "wt_pr_add_custom".
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Child fragment that holds the result list; it receives type filters from the sheet and extra
     * filters from the search dialog.
     */
    private lateinit var prFragment: PersonalRecordFragment
    /**
     * Built from filterDrawerForWodResultInfo in onViewCreated; the filter menu action shows it.
     */
    private lateinit var filterDrawer: FilterSheet
    /**
     * Turns each category into a LabeledFilter and reports the selected set through its
     * FilterListener.
     */
    private lateinit var filterDrawerForWodResultInfo: FilterHelper<WodResult>
    /**
     * Created once per fragment instance; onCreateView only returns its root, so the views outlive
     * a single onCreateView call.
     */
    private lateinit var binding: FragmentPrListBinding

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with the fragment's own layoutInflater and no parent, before any view exists.
        binding =
            FragmentPrListBinding.inflate(layoutInflater)
        // Without this the fragment's menu callbacks below are not invoked.
        setHasOptionsMenu(true)

        // Fills the three @Inject fields; it runs in onCreate, before onViewCreated first reads
        // workoutService.
        WorkoutTrackerApplication.getAppComponent().injectDetailFragment(this)
    }

    @Override
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        // menu_prs supplies the action_filter and action_search items handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_prs, menu)
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (requireActivity() as RootBottomNavActivity).setToolbarTitle("PRs")
        // The host must be a RootBottomNavActivity, or the cast above throws ClassCastException
        // before the title is set.
        return binding.rootView
    }

    @Override
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                // The isShowing check keeps a second tap from calling show on a sheet that is
                // already open.
                if (!filterDrawer.isShowing) {
                    filterDrawer.show()
                }
                return true
            }

            R.id.action_search -> {
                // Builds the search from the results the child fragment holds at the moment of the
                // tap.
                showPrSearchDialog()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Lists the types from listWodDefTypes(true) by name and routes the tapped one to one of three
     * flows.
     */
    private fun showPrTypeChooser() {
        val counters: List<Category> =
            workoutService.listWodDefTypes(true)
        // Built in the same order as counters, so the dialog's index `which` indexes counters
        // directly.
        val options: MutableList<String?> = ArrayList(counters.size)
        for (category in counters) {
            options.add(category.name)
        }
        MaterialDialog.Builder(requireContext())
            .title(R.string.dialog_title_choose_pr_type)
            .items(options)
            .itemsCallback { materialDialog: MaterialDialog?, view: View?, which: Int, text: CharSequence? ->
                val wodDefType = counters[which]
                // The type with id 3 starts the open-WODs purchase, id 5 opens the exercise
                // chooser, and any other type, e.g. id 1, goes to onWodDefTypeChosen.
                if (wodDefType.id == 3L) {
                    launchOpenWodsPurchase()
                } else if (wodDefType.id == 5L) {
                    showExerciseChooser()
                } else {
                    onWodDefTypeChosen(wodDefType)
                }
            }
            .show()
    }

    @Override
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Every tap on the add button starts at the type chooser.
        binding.addPrButton.setOnClickListener {
            showPrTypeChooser()
        }
        // The factory runs once per category; the trailing false is passed to FilterHelper
        // unchanged.
        filterDrawerForWodResultInfo =
            FilterHelper(
                requireActivity(),
                workoutService,
                object : FilterHelper.FilterFactory<WodResult> {
                    override fun create(wodDefType: Category): LabeledFilter<WodResult, Category> {
                        return LabeledFilter(
                            wodDefType,
                            object : CollectionUtils.Predicate<WodResult> {
                                override fun test(
                                    input: WodResult,
                                    index: Int,
                                ): Boolean {
                                    // A result matches when its wodTypeId equals the category id;
                                    // the category with id -1 also matches results whose wodTypeId
                                    // is null. Example: category 2 keeps wodTypeId 2 and drops
                                    // null, while category -1 keeps null.
                                    return (
                                        input.wodTypeId != null &&
                                            input.wodTypeId == wodDefType.id
                                    ) ||
                                        wodDefType.id == -1L &&
                                        input.wodTypeId == null
                                }
                            },
                        )
                    }
                },
                false,
            )
        // Only filter changes are used; the load start and finish callbacks do nothing.
        filterDrawerForWodResultInfo.setFilterListener(
            object : FilterHelper.FilterListener<WodResult> {
                override fun onFiltersChanged(filterWodDefTypes: List<LabeledFilter<WodResult, Category>>) {
                    // prFragment is assigned after this listener is registered, so the callback
                    // relies on it being set before any filter change is reported.
                    prFragment.setWodDefFilters(filterWodDefTypes)
                }

                override fun onLoadStarted() {
                }

                override fun onLoadFinished() {
                }
            },
        )
        // The sheet belongs to this helper, so its selections come back through the listener
        // above.
        filterDrawer = filterDrawerForWodResultInfo.createFilterSheet()
        // Reuses a child already in the container, e.g. one restored by the fragment manager, and
        // creates one only when none is found.
        prFragment =
            childFragmentManager.findFragmentById(R.id.container) as? PersonalRecordFragment
                ?: PersonalRecordFragment()
        // Set on every onViewCreated, whether the child was found or newly created.
        prFragment.setFilterListener(filterDrawerForWodResultInfo)
        // The isAdded check keeps a restored child from being added to the container a second
        // time.
        if (!prFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    prFragment,
                )
                .commit()
        }
    }

    /**
     * Offers the child's current results in a searchable list and turns the chosen one into a
     * filter on the child fragment.
     */
    private fun showPrSearchDialog() {
        val prList: List<WodResult> = prFragment.getAllResults()
        val dialog = KeyValueDataFilterableSelectDialog<WodResult>(
            requireContext(),
            "Choose PR by WOD",
            getString(R.string.dialog_choose_wod_search_hint),
            prList,
            object : FilterableKeyValueDataSelectAdapter.SelectionListener<WodResult> {
                override fun onItemSelected(selected: Entity<Long, String, WodResult>) {
                    Timber.d(
                        "selected: %d - %s",
                        selected.id,
                        selected.name,
                    )
                    // Results of a WOD definition are filtered by WOD definition; type-5 results
                    // are filtered by their own id. Any other result, or a null one, adds no
                    // filter.
                    val wodResult = selected.getItem()
                    // A non-null wodDefId takes this branch first, so a type-5 result that also
                    // has a wodDefId is filtered by WOD definition.
                    if (wodResult?.wodDefId != null) {
                        val filters =
                            ArrayList<WodFilter>()
                        // Carries the definition id, the result's name as label, and a predicate.
                        // Example: picking a result with wodDefId 42 keeps every result with
                        // wodDefId 42 and drops those with null.
                        val filter =
                            WodFilter(
                                if (wodResult.wodDefId ==
                                    null
                                ) {
                                    -1L
                                } else {
                                    wodResult
                                        .wodDefId
                                },
                                if (wodResult.name ==
                                    null
                                ) {
                                    ""
                                } else {
                                    wodResult
                                        .name
                                },
                                object :
                                    CollectionUtils.Predicate<WodResult> {
                                    override fun test(
                                        input: WodResult,
                                        index: Int,
                                    ): Boolean {
                                        return input.wodDefId != null && wodResult.wodDefId != null && input.wodDefId == wodResult.wodDefId
                                    }
                                },
                            )
                        filters.add(filter) // add to list
                        // Goes through addWodFilters, separate from the type filters the sheet
                        // sets.
                        prFragment.addWodFilters(filters)
                    } else if (wodResult != null && wodResult.wodTypeId == 5L) {
                        val filters =
                            ArrayList<NamedFilter>()
                        // Keyed by the result's own id, so it keeps only the selected record, and
                        // only while its wodTypeId is 5.
                        val filter =
                            NamedFilter(
                                wodResult.id.toLong(),
                                wodResult.name,
                                object :
                                    CollectionUtils.Predicate<WodResult> {
                                    override fun test(
                                        input: WodResult,
                                        index: Int,
                                    ): Boolean {
                                        return input.id != null && wodResult.id != null && input.id == wodResult.id && input.wodTypeId != null && input.wodTypeId == 5L
                                    }
                                },
                            )
                        filters.add(filter) // add to list
                        // Type-5 filters go through addWeightliftingFilters instead of
                        // addWodFilters.
                        prFragment.addWeightliftingFilters(filters)
                    }
                }

                // The search dialog's filtering state is not used here.
                override fun onFilteringChanged(hasFilter: Boolean) {
                }
            },
        )
        dialog.show()
    }

    private fun promptSignIn() {
        // When isGuest(session) is true, the user is asked to sign in first and the purchase
        // continues from onActivityResult. Otherwise it goes straight to the purchase.
        if (userService.isGuest(userService.session)) {
            // Logged before the sign-in dialog is shown, whatever the user then chooses.
            analyticsService.logEvent("wt_pr_add_custom", "signin_prompt")
            // The first lambda runs when the user accepts sign-in, the second when they cancel.
            AuthenticationActivity.showSignInDialog(
                requireContext(),
                {
                    analyticsService.logEvent("wt_pr_add_custom", "signin_launch")
                    val signIn =
                        Intent(
                            requireContext(),
                            AuthenticationActivity::class.java,
                        )
                    signIn.putExtras(AuthenticationActivity.createExtras(true))
                    // The result returns to onActivityResult under SIGNIN_FROM_PR, which moves on
                    // to the purchase only on RESULT_OK.
                    startActivityForResult(signIn, SIGNIN_FROM_PR)
                },
                {
                    // Cancelling only logs the event; no purchase is started.
                    analyticsService.logEvent("wt_pr_add_custom", "signin_cancel")
                },
            )
        } else {
            launchCustomWodPurchase()
        }
    }

    /**
     * Starts the purchase screen for "custom_wod_defs_upgrade"; the outcome is handled under
     * PURCHASE_FOR_CUSTOM_WOD.
     */
    private fun launchCustomWodPurchase() {
        val oper = Intent(requireContext(), PurchaseActivity::class.java)
        oper.putExtras(PurchaseActivity.createArguments("custom_wod_defs_upgrade"))
        startActivityForResult(oper, PURCHASE_FOR_CUSTOM_WOD)
    }

    /**
     * Starts the purchase screen for "open_wods_upgrade"; the outcome is handled under
     * PURCHASE_FOR_OPEN_WODS_PR.
     */
    private fun launchOpenWodsPurchase() {
        val oper = Intent(requireContext(), PurchaseActivity::class.java)
        oper.putExtras(PurchaseActivity.createArguments("open_wods_upgrade"))
        startActivityForResult(oper, PURCHASE_FOR_OPEN_WODS_PR)
    }

    /**
     * Shows progress, loads the definitions for the type, then shows either the empty-custom
     * dialog or a chooser of definitions.
     */
    private fun showWodChooser(wodDefType: Category) {
        onProgress(R.string.progress_loading)
        fetchWodResults(
            wodDefType,
            object : ResultCallback<List<WodDef>> {
                override fun onResult(response: List<WodDef>) {
                    // onComplete runs first in both callbacks, so the progress started above ends
                    // on success and on error.
                    onComplete()
                    // Only a custom type with no definitions gets the dialog, whose action opens
                    // CustomizeActivity on its WOD tab; an empty non-custom list still shows an
                    // empty chooser.
                    if (wodDefType.isCustomType() && response.isEmpty()) {
                        val dialog =
                            NoCustomWodsDialog(
                                requireContext(),
                                {
                                    val editorIntent =
                                        Intent(
                                            requireContext(),
                                            CustomizeActivity::class.java,
                                        )
                                    editorIntent.putExtras(
                                        CustomizeActivity.buildExtras(
                                            CustomizeActivity.TabType.WOD.ordinal,
                                        ),
                                    )
                                    startActivity(editorIntent)
                                },
                            )
                        dialog.show()
                    } else {
                        // The dialog is titled with the type's name and lists the loaded
                        // definitions.
                        val chooseWod: KeyValueDataFilterableSelectDialog<WodDef> =
                            KeyValueDataFilterableSelectDialog<WodDef>(
                                requireContext(),
                                wodDefType.name,
                                getString(R.string.dialog_choose_wod_search_hint),
                                response,
                                object : FilterableKeyValueDataSelectAdapter.SelectionListener<WodDef> {
                                    override fun onItemSelected(selected: Entity<Long, String, WodDef>) {
                                        Timber.d(
                                            "selected: %d - %s",
                                            selected.id,
                                            selected.name,
                                        )

                                        // The entity id of the chosen definition becomes the
                                        // editor argument.
                                        startPersonalRecordEditor(selected.id)
                                    }

                                    override fun onFilteringChanged(hasFilter: Boolean) {
                                    }
                                },
                            )
                        chooseWod.show()
                    }
                }

                override fun onError(error: Throwable) {
                    onComplete()
                    // The user sees the error message; the full throwable goes to the log.
                    showError(error.message)
                    Timber.e(error)
                }
            },
        )
    }

    /**
     * Picks the loader by type id and passes results and errors through unchanged.
     */
    private fun fetchWodResults(
        type: Category,
        callback: ResultCallback<List<WodDef>>,
    ) {
        // Id -1, the same id the filter predicate pairs with a null wodTypeId, loads via
        // loadItemsAsync for the session rather than by type.
        if (type.id == -1L) {
            workoutService.loadItemsAsync(
                userService.session,
                object : ResultCallback<List<WodDef>> {
                    override fun onResult(wods: List<WodDef>?) {
                        callback.onResult(wods)
                    }

                    override fun onError(e: Throwable?) {
                        callback.onError(e)
                    }
                },
            )
        } else {
            // Every other id loads by type, passing false as the second argument.
            workoutService.loadWodDefsByTypeAsync(
                type.id,
                false,
                object : ResultCallback<List<WodDef>> {
                    override fun onResult(wods: List<WodDef>?) {
                        callback.onResult(wods)
                    }

                    override fun onError(e: Throwable?) {
                        callback.onError(e)
                    }
                },
            )
        }
    }

    /**
     * Custom types go through the sign-in check before the WOD chooser; other types show the
     * chooser directly.
     */
    private fun onWodDefTypeChosen(wodDefType: Category) {
        if (wodDefType.isCustomType()) {
            // verify user is logged in
            promptSignIn()
        } else {
            showWodChooser(wodDefType)
        }
    }

    @Override
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Each request code continues the flow that started it; unknown codes only reach the super
        // call.
        when (requestCode) {
            SIGNIN_FROM_PR -> {
                if (resultCode == RESULT_OK) {
                    analyticsService.logEvent("wt_pr_add_custom", "signin_success")

                    // continue to the custom WOD purchase
                    launchCustomWodPurchase()
                }
            }
            // Acts only on RESULT_OK with data; a validated purchase opens the chooser for
            // workoutService.counter, and otherwise the custom-WOD upgrade prompt is shown.
            PURCHASE_FOR_CUSTOM_WOD -> {
                if (resultCode == RESULT_OK && data != null) {
                    if (data.getBooleanExtra(PurchaseActivity.didValidatePurchasedKeyName(), false)) {
                        val customWodDefType = workoutService.counter
                        showWodChooser(customWodDefType)
                    } else {
                        PurchaseActivity.showCustomWodDefsUpgrade(requireContext())
                    }
                }
            }
            // On a validated purchase, defaultCounter goes through onWodDefTypeChosen, so a custom
            // type there goes through the sign-in check; otherwise the open-WODs upgrade prompt is
            // shown.
            PURCHASE_FOR_OPEN_WODS_PR -> {
                if (resultCode == RESULT_OK && data != null) {
                    if (data.getBooleanExtra(PurchaseActivity.didValidatePurchasedKeyName(), false)) {
                        val openWodDefType = workoutService.defaultCounter
                        onWodDefTypeChosen(openWodDefType)
                    } else {
                        PurchaseActivity.showOpenWodsUpgrade(requireContext())
                    }
                }
            }
        }
        // Runs after the switch for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Lists the session's exercises of type WEIGHTLIFTING; choosing one opens the weightlifting
     * record editor.
     */
    private fun showExerciseChooser() {
        val chooseExercise =
            FilterableKeyValueDataChoiceDialog(
                requireContext(),
                this.getString(R.string.dialog_title_choose_weightlifting_exercise),
                this.getString(R.string.dialog_choose_exercise_search_hint),
                workoutService.listExercises(userService.session, WEIGHTLIFTING),
            )
        chooseExercise.selectionListener =
            object : FilterableKeyValueDataChoiceDialog.ItemSelectionListener<Exercise> {
                override fun onSelected(item: Exercise?) {
                    Timber.d("%s exercise selected", item!!.exerciseName)
                    // The editor starts before the dialog is dismissed.
                    startAddOrEditRecord(item)
                    chooseExercise.dismissIfShowing()
                }
            }
        chooseExercise.show()
    }

    /**
     * Passes null and the exercise's dbRowId to buildArguments.
     */
    private fun startAddOrEditRecord(exercise: Exercise) {
        val editorIntent =
            Intent(
                requireContext(),
                PersonalRecordAddOrEditWeightliftingActivity::class.java,
            )
        editorIntent.putExtras(
            PersonalRecordAddOrEditWeightliftingActivity.buildArguments(
                null,
                exercise.dbRowId,
            ),
        )
        startActivity(editorIntent)
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Requires a non-null id: a null wodDefId makes the cast to Long throw.
     */
    private fun startPersonalRecordEditor(wodDefId: Long?) {
        val editorIntent =
            Intent(
                requireContext(),
                PersonalRecordAddActivity::class.java,
            )
        editorIntent.putExtras(PersonalRecordAddActivity.createArguments(wodDefId as Long))
        startActivity(editorIntent)
    }

    companion object {
        /**
         * The three request codes are distinct, so onActivityResult can tell the flows apart.
         */
        private const val SIGNIN_FROM_PR = 890
        private const val PURCHASE_FOR_OPEN_WODS_PR = 891
        private const val PURCHASE_FOR_CUSTOM_WOD = 892

        // exercise type id of weightlifting exercises
        private const val WEIGHTLIFTING = 2L
    }
}
