package com.dorrotro.workouttracker.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.WorkoutTrackerApplication;
import com.dorrotro.workouttracker.activities.PersonalRecordWeightliftingViewActivity;
import com.dorrotro.workouttracker.activities.WodResultHistoryActivity;
import com.dorrotro.workouttracker.activities.WorkoutViewActivity;
import com.dorrotro.workouttracker.adapters.WodResultAdapter;

import java.util.ArrayList;
import java.util.List;

import app.db.model.WodResult;
import app.db.model.Workout;

import events.EventBus;
import events.EventBusListener;
import repository.Connection;
import repository.DataStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment to show a list of the user's {@link WodResult}s
 */

public class WodResultHistoryListFragment extends Fragment implements EventBusListener, WodResultAdapter.ItemClickListener {
    /**
     * Filled in onCreate by WodResultHistoryListFragmentInjector. It is null before injection, as
     * are the two fields below.
     */
    EventBus presenter;
    DataStore repository;
    Connection dataSource;

    @BindView(R.id.pr_list_empty)
    View personalRecordEmptyView;
    @BindView(R.id.pr_list)
    RecyclerView personalRecordRecyclerView;


    /**
     * Starts as an empty list, so updateEmptyState and the adapter never see null before the first
     * results event arrives.
     */
    private List<WodResult> records = new ArrayList<>();
    private Unbinder unbinder;

    /**
     * Show the view to represent the empty state if there are no records.
     */
    private void updateEmptyState() {

        // Exactly one of the list and the empty view is visible at a time. Zero records shows only
        // the empty view.
        if (records.size() > 0) {
            personalRecordRecyclerView.setVisibility(View.VISIBLE);
            personalRecordEmptyView.setVisibility(View.GONE);
        } else {
            personalRecordRecyclerView.setVisibility(View.GONE);
            personalRecordEmptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Update the contents of the view.
     */
    private void refreshList() {

        updateEmptyState();
        WodResultAdapter adapter;

        // A new adapter is built over the current records list on every refresh. Replacing records
        // therefore needs another refreshList call before the screen shows it.
        adapter = new WodResultAdapter(
                getContext(), repository, records, R.layout.row_wod_result_history, this);

        // Attach the adapter to the recyclerview to populate
        personalRecordRecyclerView.setAdapter(adapter);

    }

    /**
     * Handle user tapping on a {@link WodResult}
     *
     * @param result the {@link WodResult } that was tapped
     */
    @Override
    public void onResultClick(WodResult result) {
        // Both ids are boxed and either may be null.
        Long sourceWorkoutId = result.getWorkoutId();
        Long typeId = result.getWodTypeId();

        // typeId is null-checked first because comparing a null Long with 5 unboxes it and throws
        // NullPointerException. A result with a source workout never takes this branch.
        if (typeId != null && typeId == 5 && sourceWorkoutId == null) {
            Intent intent = new Intent(getContext(), PersonalRecordWeightliftingViewActivity.class);
            intent.putExtras(PersonalRecordWeightliftingViewActivity.Companion.buildArguments(result.getId()));
            startActivity(intent);
        } else if (sourceWorkoutId != null) {
            Workout workout = repository.getWorkoutById(sourceWorkoutId);
            repository.setCurrentWorkout(workout);
            startActivity(new Intent(getContext(), WorkoutViewActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before register, because presenter is an injected field and is
        // null until then.
        WorkoutTrackerApplication.getAppComponent().injectWodResultHistoryListFragment(this);
        presenter.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pr, container, false);
        // Bind the view and its fields
        unbinder = ButterKnife.bind(this, view);

        // set up the RecyclerView layout
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        personalRecordRecyclerView.setLayoutManager(layoutManager);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the fragment receives events for its whole
        // lifetime, not only while its view exists.
        presenter.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. It must run exactly once for each ButterKnife.bind made in
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * Handle sticky event from {@link WodResultHistoryActivity}
     *
     * @param event the {@link WodResultHistoryActivity.WodResultsEvent} carrying the results to show.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(WodResultHistoryActivity.WodResultsEvent event) {
        // The event's list is kept as is, not copied, and the adapter is rebuilt over it.
        records = event.results;
        // A result posted before onCreateView is shown by onStart.
        if (personalRecordRecyclerView != null) {
            refreshList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws from the records already held each time the fragment starts, including after its
        // view has been recreated.
        refreshList();
    }
}
