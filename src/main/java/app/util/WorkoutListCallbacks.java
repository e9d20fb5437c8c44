package app.util;

/**
 * What the Workouts tab's list pane asks of the tab: drop a WOD search filter, and whether any
 * filter is active.
 */
public interface WorkoutListCallbacks {
    void removeWodIdFilter(long wodDefId);

    boolean hasActiveFilters();
}
