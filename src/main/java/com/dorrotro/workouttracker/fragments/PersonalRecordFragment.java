/*
 * Shows the user's personal-record results in a list that can be narrowed by three kinds of
 * filters, each drawn as a removable chip. onStart reads every result from the result repository
 * into allResults. refreshFilters then turns the wod-definition, catalog-workout and weightlifting
 * filter lists into predicates, redraws the chips, and copies into displayedResults each result
 * that matches at least one predicate, or every result when there are none. The adapter is built
 * once in onCreateView over displayedResults, so that list is cleared and refilled rather than
 * replaced. Tapping a row opens either the weightlifting record screen or the workout the result
 * belongs to.
 */
package com.dorrotro.workouttracker.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.WorkoutTrackerApplication;
import com.dorrotro.workouttracker.activities.PersonalRecordWeightliftingViewActivity;
import com.dorrotro.workouttracker.activities.WorkoutViewActivity;
import com.dorrotro.workouttracker.adapters.WodResultAdapter;

import events.EventBus;
import filter.FilterHelper;
import app.db.model.Category;
import app.db.model.LabeledFilter;
import app.db.model.NamedFilter;
import app.db.model.WodFilter;
import app.db.model.WodResult;
import app.db.model.Workout;
import repository.Connection;
import repository.DataStore;
import app.util.AppUtils;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PersonalRecordFragment extends Fragment implements WodResultAdapter.ItemClickListener {
    /**
     * Set from outside through setFilterListener. Only the wod-definition chips use it, to remove
     * a filter or to show the selector, so it has to be set before those chips are tapped.
     */
    private FilterHelper<WodResult> filterListener;

    /**
     * Decides which close-icon behaviour createFilterChip wires onto a chip.
     */
    enum FilterType { WOD, WOD_DEF_TYPE, USER_WEIGHTLIFTING }

    @BindView(R.id.prListContainer)
    ViewGroup prListContainer;

    @BindView(R.id.filterDisplayContainer)
    ViewGroup filterDisplayContainer;

    @BindView(R.id.pr_list)
    RecyclerView personalRecordRecyclerView;

    @BindView(R.id.pr_list_empty)
    View personalRecordEmptyView;

    @BindView(R.id.filterChipContainer)
    ViewGroup filterChipContainer;

    @Inject
    EventBus presenter;

    /**
     * Injected in onCreateView; listEvents on it supplies allResults each time loadResults runs.
     */
    @Inject
    Connection resultRepository;

    /**
     * Used to look up and select a workout on row taps, and handed to the adapter when it is
     * built.
     */
    @Inject
    DataStore workoutRepository;

    /**
     * Replaced wholesale by each loadResults, so a list obtained earlier from getAllResults does
     * not see later loads.
     */
    private List<WodResult> allResults = new ArrayList<>();
    /**
     * This is the same list instance the adapter receives in onCreateView; it is only changed in
     * place so the adapter keeps reading the current contents.
     */
    private List<WodResult> displayedResults = new ArrayList<>();

    /**
     * Predicates from the last applyFilters call, kept so that loadResults can re-filter fresh
     * results with them.
     */
    private List<CollectionUtils.Predicate<WodResult>> activeFilters = new ArrayList<>();

    /**
     * Wod-definition filters are replaced as a whole by setWodDefFilters, while the other two
     * lists only grow through their add methods and shrink when a chip is closed.
     */
    private List<LabeledFilter<WodResult, Category>> wodDefFilters = new ArrayList<>();
    private List<WodFilter> wodFilters = new ArrayList<>();
    private List<NamedFilter> weightliftingFilters = new ArrayList<>();

    /**
     * Returns the live list, not a copy.
     */
    public List<WodResult> getAllResults() {
        return allResults;
    }

    public void setFilterListener(FilterHelper<WodResult> filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Appends without checking for duplicates: a filter added twice yields two chips with the same
     * id, and closing either chip removes both entries, because the close handler removes every
     * entry with that id.
     */
    public void addWeightliftingFilters(List<NamedFilter> _filters) {
        weightliftingFilters.addAll(_filters);
        refreshFilters();
    }

    public void setWodDefFilters(List<LabeledFilter<WodResult, Category>> filters) {
        wodDefFilters.clear();
        wodDefFilters.addAll(filters);
        refreshFilters();
    }

    public void addWodFilters(List<WodFilter> _filters) {
        wodFilters.addAll(_filters);
        refreshFilters();
    }

    @Override
    public void onResultClick(WodResult result) {
        // The first branch needs a category id of 5 and no workout id. Otherwise a result with a
        // workout id opens that workout, and a result with neither does nothing. categoryId is
        // checked for null first because comparing the boxed Long with 5 unboxes it.
        Long workoutId = result.getWorkoutId();
        Long categoryId = result.getWodTypeId();

        // If the exercise represented by this PR record is one that came from a weightlifting
        // workout, then let's display that in a separate activity.
        if (categoryId != null && categoryId == 5 && workoutId == null) {
            Intent intent = new Intent(getContext(), PersonalRecordWeightliftingViewActivity.class);
            // Only the result id is passed on, as arguments built by that activity's companion.
            intent.putExtras(PersonalRecordWeightliftingViewActivity.Companion.buildArguments(result.getId()));
            startActivity(intent);
        }
        // Else, the exercise was likely contained in a regular workout -- so, open that workout.
        else if (workoutId != null) {
            Workout workout = workoutRepository.getWorkoutById(workoutId);
            // The intent below carries no workout id; the chosen workout is handed over only by
            // making it the repository's current workout before the activity starts.
            workoutRepository.setCurrentWorkout(workout);

            startActivity(new Intent(getContext(), WorkoutViewActivity.class));
        }
    }

    /**
     * Combine the filters and apply them all at once
     *
     * @param filters
     *   a list of filters, to be or'ed together
     */
    private void applyFilters(List<CollectionUtils.Predicate<WodResult>> filters) {

        // Stored even when null or empty, so a later loadResults with these filters shows every
        // result.
        this.activeFilters = filters;

        // With predicates A and B, a result is kept if A or B holds. With no predicates nothing is
        // filtered out, so the list shows everything instead of nothing.
        if (filters != null && filters.size() != 0) {
            // Apply all filters as an or
            final List<WodResult> filteredResults = CollectionUtils.filterAny(this.allResults, this.activeFilters);

            displayedResults.clear();
            displayedResults.addAll(filteredResults);
        }
        else {
            displayedResults.clear();
            displayedResults.addAll(allResults);
        }
    }

    /**
     * The tag carries the filter id as decimal text; the bind methods parse it back with
     * Long.parseLong, so the tag has to be numeric.
     */
    private Chip createFilterChip(String tag, String label, int margin, FilterType filterType) {
        Chip chip = new Chip(getContext());
        // Flexbox params with only left and top margins, so each chip is spaced from its left and
        // upper neighbours in the wrapping container.
        ViewGroup.MarginLayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, margin, 0, 0);
        chip.setLayoutParams(layoutParams);
        chip.setTag(tag);
        chip.setText(label);
        chip.setCloseIconVisible(true);
        chip.setChipBackgroundColor(ContextCompat.getColorStateList(getContext(), R.color.colorPrimaryExtraLight));
        chip.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.colorPrimaryDark));
        chip.setCloseIconTint(ContextCompat.getColorStateList(getContext(), R.color.colorPrimaryDark));

        if (filterType == FilterType.WOD_DEF_TYPE){
            bindWodDefChip(chip);
        }
        else if (filterType == FilterType.WOD){
            bindWodChip(chip);
        }
        else if (filterType == FilterType.USER_WEIGHTLIFTING) {
            bindWeightliftingChip(chip);
        }

        return chip;
    }

    /**
     * Re-filters with the previous predicates but does not redraw the list; onStart follows it
     * with refreshFilters, which rebuilds the predicates and notifies the adapter.
     */
    private void loadResults() {
        allResults = resultRepository.listEvents();
        applyFilters(activeFilters);
    }

    private void bindWeightliftingChip(Chip chip) {
        // The id is parsed once and captured by the close handler.
        long filterId = Long.parseLong((String) chip.getTag());
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches are collected first and removed afterwards, so the list is not changed
                // while it is being scanned.
                List<NamedFilter> foundFilters = CollectionUtils.filter(weightliftingFilters, new CollectionUtils.Predicate<NamedFilter>() {
                    @Override
                    public boolean test(NamedFilter element, int index) {
                        return element.getId() == filterId;
                    }
                });

                for (NamedFilter filter : foundFilters) {
                    weightliftingFilters.remove(filter);
                }

                // Rebuilding the chips from the shortened list is what makes the closed chip
                // disappear, and the results are re-filtered at the same time.
                refreshFilters();
            }
        });
    }

    /**
     * Same removal scheme as the weightlifting chips, applied to wodFilters.
     */
    private void bindWodChip(Chip chip) {
        long filterId = Long.parseLong((String) chip.getTag());
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<WodFilter> foundFilters = CollectionUtils.filter(wodFilters, new CollectionUtils.Predicate<WodFilter>() {
                    @Override
                    public boolean test(WodFilter element, int index) {
                        return element.getId() == filterId;
                    }
                });

                for (WodFilter filter : foundFilters) {
                    wodFilters.remove(filter);
                }

                refreshFilters();
            }
        });
    }

    /**
     * wodDefFilters is not touched here; removal is handed to filterListener, and the list only
     * changes when setWodDefFilters is called again. Tapping the chip body shows the listener's
     * selector.
     */
    private void bindWodDefChip(Chip chip) {
        long filterId = Long.parseLong((String) chip.getTag());
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterListener.removeFilter(filterId);
            }
        });
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterListener.getSelector().show();
            }
        });
    }

    /**
     * Every chip is cleared and rebuilt on each call, and the container is shown only if some list
     * has entries. Chips appear in this order: catalog workouts, then weightlifting, then wod
     * definitions.
     */
    private void renderFilterChips(List<LabeledFilter<WodResult, Category>> wodDefFilters, List<WodFilter> wodFilters, List<NamedFilter> weightliftingFilters) {
        filterChipContainer.removeAllViews();

        if ((wodDefFilters != null && wodDefFilters.size() > 0) ||
            (wodFilters != null && wodFilters.size() > 0) ||
            (weightliftingFilters != null && weightliftingFilters.size() > 0)) {

            filterDisplayContainer.setVisibility(View.VISIBLE);

            // Spacing of 8 dp converted to pixels for the current screen, used for both the left
            // and top margins.
            int margin = (int)AppUtils.dpToPx(getContext(), 8F);

            // Render WOD filters
            for (WodFilter filter : wodFilters) {
                String name = filter.getWodName();
                String id = Long.toString(filter.getId());
                Chip wodChip = createFilterChip(id, name, margin, FilterType.WOD);
                filterChipContainer.addView(wodChip);
            }

            // Render user weightlifting filters
            for (NamedFilter filter : weightliftingFilters) {
                String name = filter.getName();
                String id = Long.toString(filter.getId());
                Chip wodChip = createFilterChip(id, name, margin, FilterType.USER_WEIGHTLIFTING);
                filterChipContainer.addView(wodChip);
            }

            // Render Wod Def filters
            for (LabeledFilter<WodResult, Category> filter : wodDefFilters) {
                // A wod-definition chip uses the category's id and name rather than the filter's
                // own, so that category id is what removeFilter receives.
                String wodDefName = filter.getValue().getName();
                String wodDefId = Long.toString(filter.getValue().getId());
                Chip wodChip = createFilterChip(wodDefId, wodDefName, margin, FilterType.WOD_DEF_TYPE);
                filterChipContainer.addView(wodChip);
            }
        }
        else {
            filterDisplayContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one of the list and the empty placeholder is visible, chosen by whether any result
     * passed the filters.
     */
    private void updateEmptyState() {
        if (displayedResults.size() > 0) {
            personalRecordRecyclerView.setVisibility(View.VISIBLE);
            personalRecordEmptyView.setVisibility(View.GONE);
        }
        else {
            personalRecordRecyclerView.setVisibility(View.GONE);
            personalRecordEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Relies on the adapter set in onCreateView; notifyDataSetChanged makes it re-read
     * displayedResults.
     */
    private void refreshRecyclerView() {
        updateEmptyState();
        personalRecordRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Rebuilds the filter chips and re-applies all active filters to the displayed results.
     */
    public void refreshFilters() {

        // Each filter kind exposes its predicate through getPredicate; the three predicate lists
        // are gathered separately and joined below.
        List<CollectionUtils.Predicate<WodResult>> wodTypeFilters = CollectionUtils.mapList(wodDefFilters, new CollectionUtils.Mapper<LabeledFilter<WodResult, Category>, CollectionUtils.Predicate<WodResult>>() {
            @Override
            public CollectionUtils.Predicate<WodResult> map(LabeledFilter<WodResult, Category> source) {
                return source.getPredicate();
            }
        });

        List<CollectionUtils.Predicate<WodResult>> userWodFilters = CollectionUtils.mapList(weightliftingFilters, new CollectionUtils.Mapper<NamedFilter, CollectionUtils.Predicate<WodResult>>() {
            @Override
            public CollectionUtils.Predicate<WodResult> map(NamedFilter source) {
                return source.getPredicate();
            }
        });

        List<CollectionUtils.Predicate<WodResult>> catalogWodFilters = CollectionUtils.mapList(wodFilters, new CollectionUtils.Mapper<WodFilter, CollectionUtils.Predicate<WodResult>>() {
            @Override
            public CollectionUtils.Predicate<WodResult> map(WodFilter source) {
                return source.getPredicate();
            }
        });

        // Chips are drawn from the filter lists themselves, so they show every current filter even
        // when no result matches.
        renderFilterChips(wodDefFilters, wodFilters, weightliftingFilters);

        // The order of joining does not change the outcome, because applyFilters keeps a result
        // when any predicate holds.
        List<CollectionUtils.Predicate<WodResult>> filters = new ArrayList<>();
        filters.addAll(wodTypeFilters);
        filters.addAll(catalogWodFilters);
        filters.addAll(userWodFilters);

        applyFilters(filters);
        // Touches the bound views and the adapter, so it only has an effect on screen between
        // onCreateView and onDestroyView.
        refreshRecyclerView();
    }

    // -------------------------------------------------------
    // ------------------ Lifecycle methods ------------------
    // -------------------------------------------------------

    /**
     * Inflates the layout, binds the views and sets up the result list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pr, container, false);
        // Binding has to happen before personalRecordRecyclerView is used below; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Perform dependency injection
        WorkoutTrackerApplication.getAppComponent().injectPersonalRecordFragment(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        personalRecordRecyclerView.setLayoutManager(layoutManager);

        // workoutRepository is injected just above, so injection has to come before this adapter
        // is created. displayedResults is handed over by reference.
        final RecyclerView.Adapter adapter = new WodResultAdapter(getContext(), workoutRepository, displayedResults, R.layout.row_pr, this);
        personalRecordRecyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Set in onCreateView and used once in onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind without a new bind throws.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The Fragment may have been resumed from a paused state. Therefore, fetch the latest
        // events and refresh the UI.
        loadResults();
        // loadResults has to come first so that refreshFilters filters the fresh results and
        // redraws the list.
        refreshFilters();
    }
}
