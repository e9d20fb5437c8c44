/*
 * Drives a screen for creating or editing a Wod held by the repository, with a description tab and
 * an exercises tab. onCreateView binds views, injects dependencies, installs text watchers and
 * then calls loadWodState before setupSpinners; the spinner predicates and watchers read
 * editedWod, so that order must hold. Every edit goes to editedWod, a copy of originalWod, and
 * most handlers end with refreshDescription so the shown description follows the edits. saveWod
 * validates and then either copies the edits back into originalWod or adds editedWod to the
 * current workout. Adding a custom exercise chains sign-in, purchase and the custom exercise
 * dialog through onActivityResult and the request codes.
 */
package com.dorrotro.workouttracker.fragments;

import app.adapter.ExerciseListAdapter;
import app.calc.ExerciseSetFormatter;
import app.calc.ListReorderer;
import app.calc.WorkoutHelper;
import app.calc.WorkoutLogUtils;
import app.dialogs.SignInRequiredDialog;
import app.time.DurationFormat;
import logging.Logger2;
import app.db.model.CalculatedWodDescription;
import app.db.model.Exercise;
import app.db.model.Invoice;
import app.db.model.Movement;
import app.db.model.QuantityUnit;
import app.db.model.User;
import app.db.model.Wod;
import app.db.model.WodCategory;
import app.db.model.WodChoice;
import app.db.model.WodUtilsKt;
import app.db.model.Workout;
import repository.AnalyticsService;
import repository.Connection;
import repository.DataStore;
import events.EventBus;
import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.CollectionUtils.Mapper;
import app.util.CollectionUtils.Predicate;
import app.util.MenuIcons;
import app.util.ObjectUtils;
import app.util.StringUtils;
import util.TextWatcherAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.WorkoutTrackerApplication;
import com.dorrotro.workouttracker.activities.AuthenticationActivity;
import com.dorrotro.workouttracker.activities.PurchaseActivity;
import com.dorrotro.workouttracker.activities.TextInputFullScreenActivity;
import com.dorrotro.workouttracker.dialogs.CustomExerciseAddDialog;
import com.dorrotro.workouttracker.dialogs.TimeDurationPickerDialog;
import com.dorrotro.workouttracker.dialogs.WodExerciseAddChoiceDialog;
import com.dorrotro.workouttracker.dialogs.WodExerciseEntryDialog;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Passed as the listener to ExerciseListAdapter in setupSpinners, so taps and long presses on list
 * rows arrive at onExerciseClick and onExerciseLongClick.
 */
public class WodAddOrEditFragment extends AlertFragment
        implements ExerciseListAdapter.ExerciseActionListener {

    /**
     * onActivityResult tells results apart by these three codes, so they must stay distinct; the
     * shown code only reads them.
     */
    private static int signInRequestCode = 97;
    private static int textInputRequestCode = 98;
    private static int purchaseRequestCode = 99;

    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.sec_wod_details) ViewGroup wodDetailsViewGroup;
    @BindView(R.id.sec_wod_exercises) ViewGroup exercisesViewGroup;
    @BindView(R.id.sec_wod_notes) ViewGroup notesViewGroup;

    @BindView(R.id.spinner_measure_type) Spinner measureTypeSpinner;
    @BindView(R.id.spinner_measure_type_error_message) TextView measureTypeSpinnerErrorTextView;
    @BindView(R.id.edt_quantity_wrapper) TextInputLayout quantityWrapper;
    @BindView(R.id.edt_name_wrapper) TextInputLayout nameWrapper;
    @BindView(R.id.descriptionTextView) TextView descriptionTextView;
    @BindView(R.id.descriptionHintTextView) TextView descriptionHintTextView;

    @BindView(R.id.spinner_time_cap_enable) Spinner timeCapEnableSpinner;
    @BindView(R.id.time_cap_container) View timeCapContainerView;
    @BindView(R.id.tv_time) TextView timeCapTextView;
    @BindView(R.id.spinner_rep_scheme) Spinner repSchemeSpinner;
    @BindView(R.id.rep_scheme_custom_container) View repSchemeCustomContainer;
    @BindView(R.id.edt_rep_scheme_custom) EditText repSchemeCustomEditText;
    @BindView(R.id.exercise_list_empty) View exerciseListEmptyView;
    @BindView(R.id.wod_exercise_list_error_message) TextView wodExerciseListErrorMessage;

    @BindView(R.id.wod_exercise_list_recyclerview) DragListView wodExercisesDragListView;
    @BindView(R.id.btn_add_exercise) FloatingActionButton addExerciseFloatingActionButton;

    /**
     * Filled by injection in onCreateView right after view binding, so they are null before that
     * call.
     */
    @Inject DataStore exerciseRepository;
    @Inject Connection authenticator;
    @Inject EventBus sessionManager;
    @Inject
    AnalyticsService analytics;

    /**
     * Read from authenticator.getSession() when the view is created and again after a sign-in
     * succeeds; checkCustomExerciseAccess does nothing while it is null.
     */
    private User currentUser;
    /**
     * Taken from isEditingExistingWod() in loadWodState; it makes the name field visible and
     * mandatory, and it picks the save path in saveWod when the repository has no data.
     */
    private boolean nameRequired = false;

    /**
     * measureTypes and measureTypeLabels share indexes, as do repSchemes and repSchemeLabels, and
     * index 0 of each record list is a null placeholder; spinner positions are used directly as
     * indexes into the record lists.
     */
    private List<Movement> measureTypes;
    private List<String> measureTypeLabels;
    private List<String> repSchemeLabels;
    private List<WodCategory> repSchemes;
    /**
     * Position 0 means no time cap and position 1 means set time cap; the time cap predicate and
     * updateTimeCapViews test these two positions.
     */
    private List<String> timeCapLabels;
    private Workout workout;
    /**
     * originalWod is the repository's Wod, and editedWod is the copy that every UI change writes
     * to. hasUnsavedChanges compares the two, and saveWod sets both to null once it succeeds.
     */
    private Wod originalWod;
    private Wod editedWod;
    private ExerciseListAdapter exerciseAdapter;
    /**
     * Remembers the last values entered for each exercise, keyed by exercise and field.
     */
    private Map<String, String> exerciseOverrides = new HashMap<>();
    /**
     * The open exercise chooser, dismissed once an exercise has been added.
     */
    private WodExerciseAddChoiceDialog addChoiceDialog = null;

    /**
     * Keys join the exercise id and the field name with a colon, so exercise 12 and field RxMale
     * give "12:RxMale".
     */
    private String exerciseOverrideKey(Invoice ex, String field) {
        return ex.getExerciseId() + ":" + field;
    }

    /**
     * There are three cases: a missing key returns defaultValue, a key stored with null returns
     * null (a stored empty value wins over the default), and any other value is parsed. For
     * example, "12:Quantity" mapped to "10" returns 10 even when the default is 5.
     */
    private Integer readExerciseOverride(Invoice ex, Map<String, String> overrides, String field, Integer defaultValue) {
        String key = exerciseOverrideKey(ex, field);
        return overrides.containsKey(key) ?
                (overrides.get(key) == null ? null : Integer.parseInt(overrides.get(key)))
                :
                defaultValue;
    }

    /**
     * True when WorkoutHelper finds any difference between the repository Wod and the edited copy.
     */
    public boolean hasUnsavedChanges() {
        return WorkoutHelper.differsFrom(originalWod, editedWod);
    }

    /**
     * Sets the hint from nameRequired, then shows the field only when a name is required or
     * already present. Writing the name into the EditText fires the name watcher, which stores the
     * same value again and refreshes the description.
     */
    private void refreshNameField() {
        if (nameRequired) {
            nameWrapper.setHint(getString(R.string.txt_hint_name));
        } else {
            nameWrapper.setHint(getString(R.string.txt_hint_name_optional));
        }
        if (nameRequired || !StringUtils.isBlank(editedWod.getName())) {
            nameWrapper.setVisibility(View.VISIBLE);
            nameWrapper.getEditText().setText(editedWod.getName());
        } else {
            nameWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * A rep scheme with row id 5 swaps the spinner for the free-text field. Any other scheme, or
     * null, restores the spinner and empties the field; emptying it fires its watcher, which
     * rewrites categoryLabel.
     */
    private void updateRepSchemeViews(WodCategory repScheme) {
        if (repScheme != null && repScheme.getRowId() == 5) {
            repSchemeSpinner.setVisibility(View.GONE);
            repSchemeCustomContainer.setVisibility(View.VISIBLE);
        } else {
            repSchemeSpinner.setVisibility(View.VISIBLE);
            repSchemeCustomContainer.setVisibility(View.GONE);
            repSchemeCustomEditText.setText("");
        }
    }

    /**
     * A time cap is allowed only for measure types with row id 1 or 2, and a null measure type
     * counts as not allowed. When it is not allowed, the cap is cleared and the enable spinner
     * goes back to position 0.
     */
    private void updateTimeCapViews(Movement measureType) {
        boolean timecapSupported = measureType != null && (measureType.getRowId() == 1 || measureType.getRowId() == 2);
        if (!timecapSupported) {
            timeCapEnableSpinner.setVisibility(View.GONE);
            editedWod.setTimeCap(null);
            // Only a change is set: a host that reports every setSelection would call back here.
            if (timeCapEnableSpinner.getSelectedItemPosition() != 0) {
                timeCapEnableSpinner.setSelection(0);
            }
            timeCapContainerView.setVisibility(View.GONE);
        } else {
            // Position 1 (set time cap) hides the spinner and shows the time; a missing cap starts
            // at WorkoutHelper.MAX_REST_SECONDS.
            if (timeCapEnableSpinner.getSelectedItemPosition() == 1) {
                timeCapEnableSpinner.setVisibility(View.GONE);
                timeCapContainerView.setVisibility(View.VISIBLE);
                Integer timeCapMillis = editedWod.getTimeCap();
                if (timeCapMillis == null) {
                    editedWod.setTimeCap(WorkoutHelper.MAX_REST_SECONDS);
                    timeCapMillis = editedWod.getTimeCap();
                }
                // getTimeCap holds seconds (onTimeCapClick divides the picker's milliseconds by
                // 1000), so it is scaled up for DurationFormat; for example 600 becomes 600000.
                int timeCap = timeCapMillis != null ? timeCapMillis * 1000 : 0;
                timeCapTextView.setText(DurationFormat.format(timeCap));
            } else { // time cap not enabled
                timeCapEnableSpinner.setVisibility(View.VISIBLE);
                editedWod.setTimeCap(null);
                timeCapContainerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the three spinners and their listeners, sets up the draggable exercise list and fills
     * the fields from editedWod. It is run again after an exercise is deleted, which rebuilds
     * every adapter and refreshes the visibility, tab title and description.
     */
    private void setupSpinners() {
        updateExerciseListVisibility();

        // Selects position 1 when editedWod already has a time cap and position 0 otherwise.
        bindSpinner(timeCapEnableSpinner, timeCapLabels, timeCapLabels, new Predicate<String>() {
            @Override
            public boolean test(String record, int index) {
                boolean timeCapSet = editedWod.getTimeCap() != null;
                return timeCapSet ? index == 1 : index == 0;
            }
        });
        timeCapEnableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Whether a time cap is allowed depends on the measure type, so the measure
                // spinner's current position is read here instead of this spinner's own.
                Movement measureType = CollectionUtils.getOrNull(measureTypes, measureTypeSpinner.getSelectedItemPosition());
                updateTimeCapViews(measureType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The null placeholder maps to -1, so only a real record whose row id equals movementId
        // can match; with no match bindSpinner leaves the spinner's default selection.
        bindSpinner(measureTypeSpinner, measureTypeLabels, measureTypes, new Predicate<Movement>() {
            @Override
            public boolean test(Movement record, int index) {
                long id = record == null ? -1L : record.getRowId();
                return id == editedWod.getMovementId();
            }
        });
        measureTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen measure type, with 0 as the id for the placeholder. It then
                // updates the rep scheme and time cap views and shows the quantity field only when
                // the type has a quantity unit, using the unit's name as the hint.
                Movement measureType = CollectionUtils.getOrNull(measureTypes, position);
                WodCategory repScheme = CollectionUtils.getOrNull(repSchemes, repSchemeSpinner.getSelectedItemPosition());
                editedWod.setMovementId(measureType == null ? 0 : measureType.getRowId());
                editedWod.setMovement(measureType);
                updateRepSchemeViews(repScheme);
                updateTimeCapViews(measureType);
                QuantityUnit quantityUnit = measureType == null ? null : measureType.getQuantityUnit();
                if (quantityUnit != null) {
                    quantityWrapper.setVisibility(View.VISIBLE);
                    quantityWrapper.setHint(quantityUnit.getName());
                } else {
                    quantityWrapper.setVisibility(View.GONE);
                }
                refreshDescription();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A null category id is compared as -1, so it matches no real record, and the placeholder
        // stays selected.
        bindSpinner(repSchemeSpinner, repSchemeLabels, repSchemes, new Predicate<WodCategory>() {
            @Override
            public boolean test(WodCategory record, int index) {
                long id = record == null ? -1L : record.getRowId();
                return id == (editedWod.getWodCategoryId() != null ? editedWod.getWodCategoryId() : -1L);
            }
        });
        repSchemeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder at position 0 sets both the category id and the category to
                // null.
                WodCategory repScheme = CollectionUtils.getOrNull(repSchemes, position);
                editedWod.setWodCategoryId(repScheme == null ? null : repScheme.getRowId());
                editedWod.setWodCategory(repScheme);
                updateRepSchemeViews(repScheme);
                refreshDescription();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Puts the stored free-text label back into the field for a custom scheme; setting the
        // text fires its watcher, which writes categoryLabel again.
        if (editedWod.getWodCategory() != null && editedWod.getWodCategory().getRowId() == 5) {
            repSchemeCustomEditText.setText(editedWod.getCategoryLabel());
        }
        wodExercisesDragListView.setScrollingEnabled(true);
        wodExercisesDragListView.setDragListListener(new DragListView.DragListListener() {
            @Override
            public void onItemDragStarted(int position) {
                Logger2.log("drag started");
            }

            @Override
            public void onItemDragging(int itemPosition, float x, float y) {
                Logger2.log("dragging...");
            }

            // Moves the item in editedWod's exercise list so that the saved order follows the
            // drag, then rebuilds the description, which can depend on exercise order.
            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                Logger2.log("drag ended");
                ListReorderer.moveItem(editedWod.getExercises(), fromPosition, toPosition);
                refreshDescription();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is built over the list returned by editedWod.getExercises(); after changes,
        // the code calls notifyDataSetChanged on it.
        exerciseAdapter = new ExerciseListAdapter(editedWod.getExercises(), this, R.id.image_reorder_grab);
        wodExercisesDragListView.setLayoutManager(layoutManager);
        wodExercisesDragListView.setAdapter(exerciseAdapter, false);
        wodExercisesDragListView.setCanDragHorizontally(false);
        // Fills in the stored quantity; this fires the quantity watcher, which parses the same
        // value back.
        if (editedWod.getQuantity() != null) {
            quantityWrapper.getEditText().setText(editedWod.getQuantity().toString());
        }
        refreshNameField();
        refreshDescription();
        updateExerciseTabTitle();
    }

    /**
     * When the current description is derived, only text that differs from buildDescription is
     * stored. When it is not derived, text equal to the built default clears the stored
     * description to "" and any other text replaces it. For example, entering exactly the
     * generated text over a custom description clears it.
     */
    private void updateDescription(String proposedDescription, Wod wod) {
        CalculatedWodDescription desc = WodUtilsKt.toDescription(wod);
        boolean matchesDefault = proposedDescription.equals(WodUtilsKt.buildDescription(wod));
        if (desc.isDerived()) {
            if (!matchesDefault) {
                editedWod.setDescription(proposedDescription);
            }
        } else if (matchesDefault) {
            editedWod.setDescription("");
        } else {
            editedWod.setDescription(proposedDescription);
        }
    }

    /**
     * Pre-fills a new exercise with the values last saved for the same exercise id; a field
     * without a stored key keeps its current value.
     */
    private void applyExerciseOverrides(Invoice ex, Map<String, String> exerciseOverrides) {
        if (ex != null) {
            ex.setQuantity(readExerciseOverride(ex, exerciseOverrides, "Quantity", ex.getQuantity()));
            ex.setRxMale(readExerciseOverride(ex, exerciseOverrides, "RxMale", ex.getRxMale()));
            ex.setRxFemale(readExerciseOverride(ex, exerciseOverrides, "RxFemale", ex.getRxFemale()));
        }
    }

    /**
     * Checks four rules: a required name must not be blank, a measure type must be chosen,
     * quantity must be above 0 when the type has a quantity unit, and there must be at least one
     * exercise or a non-blank description. For example, quantity 0 with a unit fails. The error
     * views are cleared only when every rule passes.
     */
    private boolean validateWod(Wod wod) {
        if (wod == null) {
            return false;
        }
        Movement measureType = wod.getMovement();
        Integer quantity = wod.getQuantity();
        boolean valid = true;
        if (nameRequired && StringUtils.isBlank(wod.getName())) {
            nameWrapper.setError("Name must be set");
            valid = false;
        }
        if (measureType == null) {
            measureTypeSpinnerErrorTextView.setVisibility(View.VISIBLE);
            measureTypeSpinnerErrorTextView.setText(getString(R.string.message_validation_wod_measure_type_empty));
            valid = false;
        }
        if (measureType != null && measureType.getQuantityUnit() != null && (quantity == null || quantity <= 0)) {
            quantityWrapper.setError(getString(R.string.message_validation_wod_quantity_invalid));
            valid = false;
        }
        if (wod.getExercises().size() < 1 && StringUtils.isBlank(wod.getDescription())) {
            wodExerciseListErrorMessage.setVisibility(View.VISIBLE);
            wodExerciseListErrorMessage.setText(getString(R.string.message_validation_wod_exercise_list_and_description_empty));
            valid = false;
        }
        if (valid) {
            measureTypeSpinnerErrorTextView.setVisibility(View.GONE);
            measureTypeSpinnerErrorTextView.setText("");
            quantityWrapper.setErrorEnabled(false);
            nameWrapper.setErrorEnabled(false);
            wodExerciseListErrorMessage.setVisibility(View.GONE);
            wodExerciseListErrorMessage.setText("");
        }
        return valid;
    }

    /**
     * Creates the Wod exercise for the chosen group, applies the remembered overrides and opens
     * the entry dialog in add mode. The exercise joins editedWod only when onSave runs.
     */
    private void addExerciseToWod(Exercise group) {
        Invoice wodEx = WorkoutHelper.createExercise(editedWod, group);
        applyExerciseOverrides(wodEx, exerciseOverrides);
        WodExerciseEntryDialog entryDialog = new WodExerciseEntryDialog(
                getContext(), wodEx, true, new WodExerciseEntryDialog.EntryListener() {
            @Override public void onCancel(Invoice ex) {
                Logger2.log("wod exercise entry dialog cancelled.");
                // Reopen the exercise chooser
                showExerciseChooser();
            }
            @Override public void onDismissed() {
                ActivityUtils.hideKeyboard(getActivity());
            }
            @Override public void onSave(boolean added, Invoice ex) {
                // Overrides are stored first so that the next time this exercise is added, its
                // fields start from these values.
                storeExerciseOverrides(exerciseOverrides, ex);
                WorkoutHelper.addExercise(editedWod, ex);
                updateExerciseListVisibility();
                updateExerciseTabTitle();
                refreshDescription();
                exerciseAdapter.notifyDataSetChanged();
                wodExerciseListErrorMessage.setVisibility(View.GONE);
                wodExerciseListErrorMessage.setText("");
                Toast.makeText(getContext(), R.string.toast_exercise_added, Toast.LENGTH_LONG).show();
                if (addChoiceDialog != null) {
                    addChoiceDialog.dismissIfShowing();
                }
                ActivityUtils.hideKeyboard(getActivity());
            }
        });
        entryDialog.show();
    }

    /**
     * Does nothing without a current user. When authenticator.isGuest holds for the user, a
     * sign-in prompt is shown first, and sign-in success then leads to launchPurchase. Otherwise
     * the purchase screen opens directly.
     */
    private void checkCustomExerciseAccess() {
        if (currentUser != null) {
            if (authenticator.isGuest(currentUser)) {
                analytics.logEvent("wt_wod_customize_exercise", "signin_prompt");
                new SignInRequiredDialog(getContext(), this::launchSignIn,
                        R.string.dialog_title_signin_required,
                        R.string.dialog_message_customize_signin_required
                ).show();
            } else {
                launchPurchase();
            }
        }
    }

    /**
     * Dismisses any earlier chooser so that only one is tracked, then lists the exercises for the
     * current user with a null second argument. Choosing an exercise opens the entry dialog, and
     * the custom entry starts the access check.
     */
    private void showExerciseChooser() {
        if (addChoiceDialog != null) {
            addChoiceDialog.dismissIfShowing();
        }
        List<Exercise> exerciseGroups = exerciseRepository.listExercises(currentUser, null);
        addChoiceDialog = new WodExerciseAddChoiceDialog(
                getContext(), getString(R.string.dialog_choose_exercise_search_hint), exerciseGroups);
        addChoiceDialog.setListener(new WodExerciseAddChoiceDialog.ExerciseChoiceListener() {
            @Override public void onExerciseSelected(Exercise group) {
                addExerciseToWod(group);
            }
            @Override public void onAddCustomExercise() {
                checkCustomExerciseAccess();
            }
            @Override public void onDismissed() {
                ActivityUtils.hideKeyboard(getActivity());
            }
        });
        addChoiceDialog.show();
    }

    /**
     * Reads the workout, the editing flag and the Wod choice from the repository and builds the
     * spinner lists. Labels are mapped before the null placeholders are inserted, so the mapper
     * never sees null and both lists stay aligned; for example, 3 measure types give 4 entries
     * each, with position 0 holding the placeholder.
     */
    private void loadWodState() {
        workout = exerciseRepository.getCurrentWorkout();
        nameRequired = exerciseRepository.isEditingExistingWod();
        WodChoice wodChoice = exerciseRepository.getCurrentWodChoice();
        originalWod = wodChoice == null ? null : wodChoice.getWod();
        editedWod = WorkoutHelper.copyWorkout(originalWod, true);
        measureTypes = new ArrayList<>(exerciseRepository.listAll());
        measureTypeLabels = CollectionUtils.mapList(measureTypes, new Mapper<Movement, String>() {
            @Override
            public String map(Movement record) {
                return record.getName();
            }
        });
        measureTypes.add(0, null);
        measureTypeLabels.add(0, getString(R.string.spinner_choose_measure_type));
        repSchemes = new ArrayList<>(exerciseRepository.listPolicies());
        repSchemeLabels = CollectionUtils.mapList(repSchemes, new Mapper<WodCategory, String>() {
            @Override
            public String map(WodCategory record) {
                return record.getName();
            }
        });
        repSchemes.add(0, null);
        repSchemeLabels.add(0, getString(R.string.spinner_choose_rep_scheme));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound and fields injected before anything reads them. The watchers are
        // registered before loadWodState, but they fire only once text is set in setupSpinners,
        // and by then editedWod exists.
        View view = inflater.inflate(R.layout.fragment_wod_add_or_edit, container, false);
        ButterKnife.bind(this, view);
        WorkoutTrackerApplication.getAppComponent().injectWodAddOrEditFragment(this);
        currentUser = authenticator.getSession();
        tabLayout.addTab(tabLayout.newTab().setText("DESCRIPTION"));
        tabLayout.addTab(tabLayout.newTab().setText("EXERCISES"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab switch sets the light status bar and then slides to position 0
                // (description) or 1 (exercises), matching the order the tabs are added above.
                MenuIcons.setLightStatusBar(getActivity().getWindow());

                if (tab.getPosition() == 0) {
                    showDetailsTab();
                } else {
                    showExercisesTab();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        timeCapLabels = new ArrayList<>();
        timeCapLabels.add("<No time cap>");
        timeCapLabels.add("Set time cap");
        nameWrapper.getEditText().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the name, never null, and rebuilds the description.
                editedWod.setName(StringUtils.nullToEmpty(nameWrapper.getEditText().getText().toString()));
                refreshDescription();
            }
        });
        repSchemeCustomEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Stores the custom rep scheme label after nullIfBlank and rebuilds the
                // description.
                editedWod.setCategoryLabel(StringUtils.nullIfBlank(repSchemeCustomEditText.getText().toString()));
                refreshDescription();
            }
        });
        quantityWrapper.getEditText().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke stores the parsed quantity on editedWod, so validateWod and the
                // description always see the current text.
                editedWod.setQuantity(StringUtils.parseIntOrNull(quantityWrapper.getEditText().getText().toString()));
                refreshDescription();
            }
        });
        loadWodState();
        setupSpinners();
        return view;
    }

    @OnClick(R.id.descriptionEditButton)
    public void onDescriptionEditClick() {
        editDescription();
    }

    @OnClick(R.id.tv_time)
    void onTimeCapClick() {
        Integer timeCapSeconds = editedWod.getTimeCap();
        int timeCapMillis = timeCapSeconds == null ? 0 : timeCapSeconds * 1000;
        new TimeDurationPickerDialog(getContext(), timeCapMillis, new TimeDurationPickerDialog.DurationListener() {
            @Override
            public void onDurationSet(long millis) {
                editedWod.setTimeCap(millis == 0 ? null : (int) (millis / 1000));
                timeCapTextView.setText(DurationFormat.format(millis));
            }
        }).show();
    }

    /**
     * Does nothing without both an edited Wod and a workout. Confirming removes originalWod, the
     * repository instance rather than the copy, from the workout and closes the activity.
     */
    public void confirmDelete() {
        if (editedWod == null || workout == null) {
            return;
        }
        new MaterialDialog.Builder(getContext())
                .content(getString(R.string.format_delete_named_thing, WorkoutHelper.getDisplayName(editedWod)))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        WorkoutLogUtils.removeExerciseFromWorkout(workout, originalWod);
                        getActivity().finish();
                    }
                })
                .show();
    }

    /**
     * When the repository has no data, an existing Wod takes the edits through copyState and a new
     * one is added to the workout. When it has data, the edits are always copied into originalWod.
     * On success both references are set to null and the activity finishes with RESULT_OK, so
     * nothing may touch editedWod afterwards.
     */
    public void saveWod() {
        ActivityUtils.hideKeyboard(getActivity());
        boolean success = false;
        if (validateWod(editedWod)) {
            if (!exerciseRepository.hasData()) {
                if (nameRequired) {
                    WorkoutHelper.copyState(originalWod, editedWod);
                } else {
                    WorkoutLogUtils.addExerciseToWorkout(workout, editedWod);
                }
                Toast.makeText(getContext(), R.string.toast_save_wod_to_workout, Toast.LENGTH_LONG).show();
                success = true;
            } else {
                WorkoutHelper.copyState(originalWod, editedWod);
                Toast.makeText(getContext(), R.string.toast_save_wod_to_workout, Toast.LENGTH_LONG).show();
                success = true;
            }
        } else {
            Toast.makeText(getContext(), R.string.toast_save_wod_to_workout_failed, Toast.LENGTH_LONG).show();
        }
        if (success) {
            originalWod = null;
            editedWod = null;
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * All three fields are written even when null, and readExerciseOverride then returns null for
     * them instead of the exercise's default.
     */
    private void storeExerciseOverrides(Map<String, String> exerciseOverrides, Invoice ex) {
        if (ex != null) {
            exerciseOverrides.put(exerciseOverrideKey(ex, "Quantity"), ObjectUtils.toStringOrNull(ex.getQuantity()));
            exerciseOverrides.put(exerciseOverrideKey(ex, "RxMale"), ObjectUtils.toStringOrNull(ex.getRxMale()));
            exerciseOverrides.put(exerciseOverrideKey(ex, "RxFemale"), ObjectUtils.toStringOrNull(ex.getRxFemale()));
        }
    }

    /**
     * Shows whatever toDescription yields, stored or derived; blank text hides the description
     * view and shows the hint instead.
     */
    private void refreshDescription() {
        String desc = WodUtilsKt.toDescription(editedWod).getValue();
        descriptionTextView.setText(desc);
        if (StringUtils.isBlank(desc)) {
            descriptionTextView.setVisibility(View.GONE);
            descriptionHintTextView.setVisibility(View.VISIBLE);
        } else {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionHintTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the full-screen editor on the current description, including a derived one, for
     * editing. The result returns under textInputRequestCode and goes through updateDescription.
     */
    private void editDescription() {
        Intent intent = new Intent(getContext(), TextInputFullScreenActivity.class);
        String title = getString(R.string.txt_hint_wod_notes);
        CalculatedWodDescription desc = WodUtilsKt.toDescription(editedWod);
        intent.putExtras(TextInputFullScreenActivity.Companion.createArguments("WOD Description", StringUtils.nullToEmpty(desc.getValue()), title));
        startActivityForResult(intent, textInputRequestCode);
    }

    /**
     * After confirmation the exercise is removed and setupSpinners is rerun to rebuild the list
     * adapter, the empty view, the tab title and the description.
     */
    @Override
    public void onExerciseLongClick(final Invoice exercise) {
        new MaterialDialog.Builder(getContext())
                .content(getString(R.string.format_delete_named_thing, ExerciseSetFormatter.describeSet(exercise, false)))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        WorkoutHelper.removeExercise(editedWod, exercise);
                        WodAddOrEditFragment.this.setupSpinners();
                    }
                })
                .show();
    }

    @Override
    public void onExerciseClick(Invoice exercise) {
        WodExerciseEntryDialog entryDialog = new WodExerciseEntryDialog(getContext(), exercise, false, new WodExerciseEntryDialog.EntryListener() {
            @Override public void onCancel(Invoice ex) {
                Logger2.log("wod exercise entry dialog cancelled.");
            }
            @Override public void onDismissed() {
                ActivityUtils.hideKeyboard(getActivity());
            }
            @Override public void onSave(boolean added, Invoice ex) {
                refreshDescription();
                exerciseAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), R.string.toast_exercise_updated, Toast.LENGTH_LONG).show();
            }
        });
        entryDialog.show();
    }

    /**
     * Shows a hidden name field. Hiding it when a name is set asks for confirmation first and then
     * clears the name on both editedWod and the field.
     */
    public void toggleNameField() {
        if (nameWrapper.getVisibility() == View.GONE) {
            nameWrapper.setVisibility(View.VISIBLE);
        } else {
            if (!StringUtils.isBlank(editedWod.getName())) {
                new MaterialDialog.Builder(getContext())
                        .content(getString(R.string.message_confirm_remove_custom_name))
                        .positiveText(R.string.remove)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                editedWod.setName(null);
                                nameWrapper.getEditText().setText(null);
                                nameWrapper.setVisibility(View.GONE);
                            }
                        })
                        .show();
            } else {
                nameWrapper.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == textInputRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String newValue = data.getStringExtra(TextInputFullScreenActivity.Companion.getTextValueKey());
                updateDescription(newValue, editedWod);
                refreshDescription();
            }
        } else if (requestCode == WodAddOrEditFragment.purchaseRequestCode) {
            // Only a purchase result marked as validated opens the custom exercise dialog. Any
            // other OK result shows the custom exercises upgrade message.
            if (resultCode == Activity.RESULT_OK && data != null) {
                PurchaseActivity.PurchaseActivityCompanion purchaseCompanion = PurchaseActivity.PurchaseActivityCompanion;
                boolean purchasingUnlockedCustomization = data.getBooleanExtra(purchaseCompanion.didValidatePurchasedKeyName(), false);
                if (purchasingUnlockedCustomization) {
                    showCustomExerciseDialog();
                } else {
                    purchaseCompanion.showCustomExercisesUpgrade(getContext());
                }
            }
        } else if (requestCode == signInRequestCode && resultCode == Activity.RESULT_OK) {
            analytics.logEvent("wt_wod_customize_exercise", "signin_success");
            currentUser = authenticator.getSession();
            launchPurchase();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns Unit because SignInRequiredDialog takes it as a method reference. Proceeding
     * launches authentication, and its result comes back under signInRequestCode.
     */
    private Unit launchSignIn(Boolean proceed) {
        if (proceed) {
            analytics.logEvent("wt_wod_customize_exercise", "signin_launch");
            Intent signInIntent = new Intent(getContext(), AuthenticationActivity.class);
            signInIntent.putExtras(AuthenticationActivity.Companion.createExtras(true));
            startActivityForResult(signInIntent, signInRequestCode);
        } else {
            analytics.logEvent("wt_wod_customize_exercise", "signin_cancel");
        }
        return Unit.INSTANCE;
    }

    /**
     * The purchase result comes back to onActivityResult under purchaseRequestCode.
     */
    private void launchPurchase() {
        Intent intent = new Intent(getContext(), PurchaseActivity.class);
        intent.putExtras(PurchaseActivity.PurchaseActivityCompanion.createArguments("custom_exercises_upgrade"));
        startActivityForResult(intent, purchaseRequestCode);
    }

    /**
     * labels fill the adapter and records are searched with the predicate, so position i of both
     * lists must describe the same entry. For example, a match at records index 2 selects label 2,
     * and no match (-1) leaves the selection unchanged.
     */
    private <T> void bindSpinner(Spinner spinner, List<String> labels, List<T> records, Predicate<T> predicate) {
        spinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_simple_text_item, labels));
        int index = CollectionUtils.indexOfFirst(records, predicate);
        if (index != -1) {
            spinner.setSelection(index);
        }
    }

    /**
     * A non-null result from insertCustomExercise counts as saved and leads to the same entry
     * dialog as choosing an existing exercise; a null result shows an error, and nothing is added.
     */
    private void showCustomExerciseDialog() {
        new CustomExerciseAddDialog(getContext(), new CustomExerciseAddDialog.CustomExerciseListener() {
            @Override
            public void onSave(Exercise group) {
                // Add the new exercise to DB
                if (exerciseRepository.insertCustomExercise(currentUser, group) != null) {
                    Toast.makeText(getContext(), R.string.toast_save_custom_exercise, Toast.LENGTH_LONG).show();
                    // Once exercise added, add it to the WOD
                    addExerciseToWod(group);
                } else {
                    showErrorRes(R.string.message_error_failed_save_custom_exercise);
                }
            }
            @Override
            public void onCancel() {}
        }).showDialog();
    }

    /**
     * Slides the details section, tabs and notes up by the details height; for example, a height
     * of 400 moves each of them by -400. The details and notes become invisible when their
     * animations end, while the exercises section is made visible first so that it fades in as it
     * moves.
     */
    private void showExercisesTab() {
        float slideOff = -wodDetailsViewGroup.getHeight();
        wodDetailsViewGroup.animate()
                .translationY(slideOff)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        wodDetailsViewGroup.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
        tabLayout.animate()
                .translationY(slideOff)
                .start();
        notesViewGroup.animate()
                .translationY(slideOff)
                .alpha(0f)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        notesViewGroup.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
        exercisesViewGroup.setVisibility(View.VISIBLE);
        exercisesViewGroup.animate()
                .alpha(1f)
                .translationY(slideOff)
                .start();
        addExerciseFloatingActionButton.show();
    }

    /**
     * Reverses showExercisesTab: the sections are made visible before they slide back to 0 so the
     * motion can be seen, and the exercises section is hidden once its fade ends.
     */
    private void showDetailsTab() {
        wodDetailsViewGroup.setVisibility(View.VISIBLE);
        wodDetailsViewGroup.animate()
                .translationY(0)
                .start();
        tabLayout.animate()
                .translationY(0)
                .start();
        notesViewGroup.setVisibility(View.VISIBLE);
        notesViewGroup.animate()
                .translationY(0)
                .alpha(1f)
                .start();
        exercisesViewGroup.animate()
                .translationY(0)
                .alpha(0f)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        exercisesViewGroup.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
        addExerciseFloatingActionButton.hide();
    }

    /**
     * An empty exercise list swaps the list for the empty-state view.
     */
    private void updateExerciseListVisibility() {
        if (editedWod.getExercises().size() > 0) {
            wodExercisesDragListView.setVisibility(View.VISIBLE);
            exerciseListEmptyView.setVisibility(View.GONE);
        } else {
            wodExercisesDragListView.setVisibility(View.GONE);
            exerciseListEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tab index 1 is the exercises tab added in onCreateView; for example, 3 exercises give
     * "EXERCISES (3)".
     */
    private void updateExerciseTabTitle() {
        int count = editedWod.getExercises().size();
        if (count > 0) {
            tabLayout.getTabAt(1).setText(String.format("EXERCISES (%d)", count));
        } else {
            tabLayout.getTabAt(1).setText("EXERCISES");
        }
    }

    @OnClick(R.id.btn_add_exercise)
    public void onAddExerciseClick() {
        Logger2.log("add exercise touched");
        showExerciseChooser();
    }

    @OnClick(R.id.img_remove)
    public void onClearCustomRepSchemeClick() {
        repSchemeCustomEditText.setText("");
        if (repSchemeSpinner.getAdapter().getCount() > 0) {
            repSchemeSpinner.setSelection(0);
        }
        WodCategory repScheme = CollectionUtils.getOrNull(repSchemes, repSchemeSpinner.getSelectedItemPosition());
        updateRepSchemeViews(repScheme);
        refreshDescription();
    }

    @OnClick(com.dorrotro.workouttracker.R.id.img_remove_timecap)
    public void onClearTimecapClick() {
        editedWod.setTimeCap(null);
        timeCapEnableSpinner.setSelection(0);
        Movement measureType = CollectionUtils.getOrNull(measureTypes, measureTypeSpinner.getSelectedItemPosition());
        updateTimeCapViews(measureType);
    }
}
