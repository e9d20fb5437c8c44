/*
 * Shows the result history for either a WOD definition or a weightlifting measure, with a graph
 * fragment and a list fragment that both get the same arguments. onCreate reads the two optional
 * ids and requires at least one of them. Each onStart runs loadResults, which sets the title text
 * and measure settings, then starts an async history load. The callback configures the graph and
 * posts the results as a sticky WodResultsEvent, which onStop removes. A floating button swaps the
 * two frames through slide animations tracked by showingGraph.
 */
package com.dorrotro.workouttracker.activities;

import app.util.ActivityUtils;
import app.util.ViewUtils;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import app.calc.ExerciseMapper;
import app.calc.SetFormKt;
import app.calc.ExerciseTypeMapper;
import app.calc.ExerciseResults.MeasureType;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.WorkoutTrackerApplication;
import com.dorrotro.workouttracker.fragments.WodResultHistoryGraphFragment;
import com.dorrotro.workouttracker.fragments.WodResultHistoryListFragment;

import java.util.List;

import app.db.model.ExerciseResult;
import app.db.model.ResultCallback;
import app.db.model.UserWeight;
import app.db.model.WodDef;
import app.db.model.WodResult;

import repository.Connection;
import repository.DataStore;

import events.EventBus;

import events.Event;

public class WodResultHistoryActivity extends BaseAlertActivity {

    public static String
    PARAM_WOD_DEF_ID =
        "paramWodDefId",
    PARAM_USER_WEIGHTLIFTING_RESULT_MEASURE_ID =
        "paramUserWeightliftingResultMeasureId";

    // view members
    @BindView(R.id.history_list) FrameLayout listFrameLayout;
    @BindView(R.id.history_graph) FrameLayout graphFrameLayout;
    @BindView(R.id.btn_toggle_graph_list) FloatingActionButton toggleGraphListFab;

    DataStore repository;
    EventBus dataCache;
    Connection recordFactory;

    // data members
    private WodResultHistoryListFragment listFragment;
    private WodResultHistoryGraphFragment graphFragment;

    /**
     * Absent arguments are null; when both are set, loadResults uses wodDefId.
     */
    private Long
        wodDefId = null,
        measureId = null; // one or the other
    // These fields identify the WodDef to show or a weightlifting measure; only one config is used
    private String wodName = "<unknown>"; // for ui text
    /**
     * Set by loadResults and passed to the graph fragment when results arrive.
     */
    private MeasureType measureType = null;
    private Integer measureIndex = null;

    /**
     * When true, the graph frame is the one slid up and hidden and the list is restored; see
     * onToggleGraphListClick.
     */
    boolean showingGraph = true;

    /**
     * A null id is left out of the bundle, so readIdArgument gives null for it. For example,
     * buildArguments(12L, null) stores only the WOD def key.
     */
    public static Bundle buildArguments(Long wodDefId, Long measureId) {
        Bundle args = new Bundle();
        putOptionalLong(args, PARAM_WOD_DEF_ID, wodDefId);
        putOptionalLong(args, PARAM_USER_WEIGHTLIFTING_RESULT_MEASURE_ID, measureId);
        return args;
    }

    /**
     * -1 marks an absent key, so a stored id of -1 also reads back as null.
     */
    private static Long readIdArgument(Bundle args, String paramName) {
        long id = args.getLong(paramName, -1);
        return id == -1 ? null : id;
    }

    /**
     * Loads the result history for the WOD definition or the weightlifting measure.
     */
    private void loadResults() {
        UserWeight session = recordFactory.getState();
        // With no session, or with no id at all, there is nothing to load and the screen closes.
        if(session == null || (wodDefId == null && measureId == null)) {
            finish();
            return;
        }

        if(wodDefId != null) {
            WodDef wodDef = repository.getItemById(wodDefId);

            wodName = wodDef.getName();
            measureType = ExerciseTypeMapper.typeOf(wodDef.getMovement());
            // For a WOD definition the graph index is its total reps; the measure branch below
            // always uses index 1 with the weight type.
            measureIndex = ExerciseMapper.totalReps(wodDef);
            repository.loadWodDefHistoryAsync(session, wodDefId, resultsCallback);
        }
        else if(measureId != null) {
            ExerciseResult measure = repository.findLink(session.getUser(), measureId);

            wodName = SetFormKt.describeSet(measure);
            measureType = MeasureType.Weight;
            measureIndex = 1;

            // The lift history is looked up by exercise id and rep count taken from the stored
            // measure.
            repository.loadLiftHistoryAsync(session, measure.getExerciseId(), measure.getReps(), resultsCallback);
        }
    }

    /**
     * The frame is made INVISIBLE right away, and the slide runs after the next layout pass. The
     * listener removes itself so it fires only once per call. If the observer is no longer alive,
     * the frame just stays invisible.
     */
    private void updateContentVisibility() {
        View container = showingGraph ? graphFrameLayout : listFrameLayout;
        container.setVisibility(View.INVISIBLE);

        final ViewTreeObserver viewTreeObserver = container.getViewTreeObserver();
        if(viewTreeObserver.isAlive()) {
            final View frame = container;
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    frame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if(showingGraph) {
                        ViewUtils.slideUpAndHide(frame, null);
                    }
                    else {
                        ViewUtils.slideDownAndHide(frame, null);
                    }
                }
            });
        }
    }

    private static void putOptionalLong(Bundle args, String paramName, Long value) {
        if(value != null) {
            args.putLong(paramName, value);
        }
    }

    private void updateTitle() {
        setTitle(getString(R.string.format_title_activity_history, wodName));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateContentVisibility();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wod_result_history);
        ButterKnife.bind(this);
        WorkoutTrackerApplication.getAppComponent().injectWodResultHistoryActivity(this);

        Bundle args = ActivityUtils.getIntentExtras(this);
        if(args != null) {
            wodDefId = readIdArgument(args, PARAM_WOD_DEF_ID);
            measureId = readIdArgument(args, PARAM_USER_WEIGHTLIFTING_RESULT_MEASURE_ID);
        }

        // Throws when the extras are missing or neither id is present, before any fragment is
        // created.
        if(wodDefId == null && measureId == null) {
            throw new IllegalStateException("Must pass PARAM_WOD_DEF_ID or PARAM_USER_WEIGHTLIFTING_RESULT_MEASURE_ID");
        }

        listFragment = new WodResultHistoryListFragment();
        graphFragment = new WodResultHistoryGraphFragment();
        listFragment.setArguments(args);
        graphFragment.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.history_list, listFragment);
        transaction.replace(R.id.history_graph, graphFragment);
        transaction.commit();

        // Runs the same hide step that onConfigurationChanged runs, so the frames start in the
        // state that matches showingGraph.
        updateContentVisibility(); // same as after a configuration change
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
        case android.R.id.home:
            onBackPressed();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // wodName is set synchronously inside loadResults, so the title uses it; it stays
        // "<unknown>" only if loadResults finished early.
        loadResults();
        updateTitle();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The sticky results are dropped on stop; the next onStart loads and posts them again.
        dataCache.removeStickyEvent(WodResultHistoryActivity.WodResultsEvent.class);
    }

    @OnClick(R.id.btn_toggle_graph_list)
    void onToggleGraphListClick() {
        showingGraph = !showingGraph;

        // The button icon changes in the slide's completion callback, after the animation ends.
        if(showingGraph) {
            ViewUtils.slideUpAndHide(graphFrameLayout, new Runnable() {

                @Override
                public void run() {
                    toggleGraphListFab.setImageResource(R.drawable.ic_show_chart_white_24px);
                }
            });
            ViewUtils.restoreView(listFrameLayout);
        }
        else {
            ViewUtils.slideDownAndHide(listFrameLayout, new Runnable() {

                @Override
                public void run() {
                    toggleGraphListFab.setImageResource(R.drawable.ic_list_white_24px);
                }
            });
            ViewUtils.restoreView(graphFrameLayout);
        }
    }

    public class WodResultsEvent extends Event {

        public List<WodResult> results;

        public WodResultsEvent(List<WodResult> results) {
            this.results = results;
        }
    }

    private ResultCallback<List<WodResult>> resultsCallback = new ResultCallback<List<WodResult>>() {

        @Override
        public void onResult(List<WodResult> result) {
            // The measure settings are passed to the graph before the event is posted. Errors go
            // to the alert text of the base activity instead.
            graphFragment.setMeasureType(measureType, measureIndex);
            dataCache.postSticky(new WodResultsEvent(result));
        }

        @Override
        public void onError(Throwable error) {
            showErrorText(error.getMessage());
        }
    };
}
