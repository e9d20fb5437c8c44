package repository;

/**
 * Brings derived data up to date with what is stored: the weightlifting PRs that older versions
 * kept as results of the weightlifting WODs.
 */
public interface DataRefresher {

    /**
     * Runs on a background thread when inBackground is set. Each user is done once; force does
     * them again, e.g. after a restore brought back older workouts.
     */
    void refresh(boolean inBackground, boolean force);
}
