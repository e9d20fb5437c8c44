package app.db.model;

import events.Event;
import java.util.List;

public interface WorkoutProvider {
    public List<Workout> getWorkouts();

    /**
     * Extends Event only and does not implement getWorkouts.
     */
    public static class WorkoutProviderDefault extends Event 
    {
    }
}
