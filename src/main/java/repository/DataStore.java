/*
 * Interface for loading and saving the app's workout data: WODs, their definitions and results,
 * exercises, workouts and categories, with most lookups scoped by a User session. Every method
 * whose name ends in Async returns nothing and hands its result to a ResultCallback, while the
 * rest take no callback. It also holds a current workout and a current WOD choice through paired
 * setters and getters.
 */
package repository;

import java.util.List;

import events.Event;
import app.db.model.Backup;
import app.db.model.Category;
import app.db.model.Exercise;
import app.db.model.ExerciseResult;
import app.db.model.ExerciseType;
import app.db.model.Movement;
import app.db.model.ResultCallback;
import app.db.model.User;
import app.db.model.UserWeight;
import app.db.model.Wod;
import app.db.model.WodCategory;
import app.db.model.WodChoice;
import app.db.model.WodDef;
import app.db.model.WodResult;
import app.db.model.WodResult2;
import app.db.model.Workout;

/**
 * Entity storage.
 */
public interface DataStore {

    boolean hasData();

    boolean isEditingExistingWod();

    boolean isCurrentWorkoutSaved();

    void deleteWod(Wod wod);

    Wod createWod();

    void markExerciseDeleted(Exercise exercise);

    void saveExerciseResult(ExerciseResult entity);

    void setCurrentWorkout(Workout entity);

    /**
     * Returns nothing, so any details it loads can only reach the caller through the WodDef passed
     * in or the store's own state.
     */
    void loadWodDefDetails(WodDef item);

    void removeItemAll(WodDef item);

    void storeWodResult(WodResult2 record);

    Exercise insertCustomExercise(User user, Exercise entity);

    ExerciseResult findLink(User session, long entryId);

    WodDef saveWodAsCustomWodDef(User session, Wod wod);

    Workout mergeEntry(Workout entity);

    Workout mergeWithRecord(Workout entry, WodResult2 record);

    /**
     * Takes a bare user id, while most other methods take a User session.
     */
    Workout createWorkout(long userId);

    Workout getWorkoutById(long workoutId);

    void loadConfigAsync(User session, ResultCallback<Backup> callback);

    void applyConfig(User session, Backup config);

    void loadGroupsAsync(User session, boolean includeDeleted, ResultCallback<List<Exercise>> callback);

    void loadEntriesAsync(User session, ResultCallback<List<Workout>> callback);

    void loadWodDefsByTypeAsync(long typeId, boolean withDetails, ResultCallback<List<WodDef>> callback);

    void loadItemsAsync(User session, ResultCallback<List<WodDef>> callback);

    Category getDefaultCounter();

    Category getCounter();

    Exercise getGroupById(long id);

    WodDef getItemById(long id);

    /**
     * exerciseTypeId is a boxed Long, unlike the primitive ids elsewhere, so null is a legal
     * argument.
     */
    List<Exercise> listExercises(User session, Long exerciseTypeId);

    List<ExerciseResult> listLinksFor(User session);

    List<WodDef> listStandardWodDefs(boolean withDetails);

    void deleteExerciseResult(ExerciseResult link);

    void reloadWorkoutWods(Workout entity);

    void deleteEntry(Workout entity);

    Category getWodDefTypeById(long id);

    List<Category> listWodDefTypes(boolean includeCustom);

    List<Category> listStoredWodDefTypes();

    List<WodCategory> listPolicies();

    List<WodResult2> listLinks(User session);

    void deleteWodResult(WodResult2 record);

    /**
     * Builds a WodResult2 from a Wod; storeWodResult and deleteWodResult take that same type.
     */
    WodResult2 createRecord(Wod settings);

    /**
     * loadWodDefHistoryAsync below takes the same arguments except the reps.
     */
    void loadLiftHistoryAsync(UserWeight session, long exerciseId, int reps, ResultCallback<List<WodResult>> callback);

    /**
     * Takes a UserWeight rather than a User as its session, as loadLiftHistoryAsync does.
     */
    void loadWodDefHistoryAsync(UserWeight session, long wodDefId, ResultCallback<List<WodResult>> callback);

    Workout getCurrentWorkout();

    /**
     * ItemEvent asks to delete the workout, LinkEvent to open it and CounterEvent to clone it; each
     * passes its source to Event.
     */
    class ItemEvent extends Event {

        public Workout workout;

        /**
         * The workout field is public and not final, so handlers can read or replace it after
         * construction; the same holds for LinkEvent and CounterEvent.
         */
        public ItemEvent(Object source, Workout workout) {
            super(source);
            this.workout = workout;
        }

    }

    class LinkEvent extends Event {

        public Workout workout;

        public LinkEvent(Object source, Workout workout) {
            super(source);
            this.workout = workout;
        }

    }

    class CounterEvent extends Event {

        public Workout workout;

        public CounterEvent(Object source, Workout workout) {
            super(source);
            this.workout = workout;
        }

    }

    void setCurrentWodChoice(WodChoice choice, boolean loadDetails);

    WodChoice getCurrentWodChoice();

    void saveHandle(WodChoice handle);

    List<ExerciseType> listHandles();

    List<Movement> listAll();

}
