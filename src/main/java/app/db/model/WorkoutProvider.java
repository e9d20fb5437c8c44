package app.db.model;

import app.common.BaseProvider;
import java.util.List;

public interface WorkoutProvider {
    public List<Workout> getWorkouts();

    /**
     * Extends BaseProvider only and does not implement getWorkouts.
     */
    public static class WorkoutProviderDefault extends BaseProvider 
    {
    }
}
