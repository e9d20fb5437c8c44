/*
 * Implements the app's DataStore on top of one Dao per table. The constructor caches the quantity
 * unit, movement, exercise type, wod category and section tables in maps, and the attach helpers
 * use those maps to fill in related objects on rows loaded from the Daos. Writes run through
 * persistWorkout, saveWodResult and the delete helpers, mostly inside a Dao transaction, and
 * compare the incoming tree with the stored one to drop removed children. Async loads run Dao
 * callbacks and then post results to the Android main thread through RxJava. The current workout
 * and current wod choice are cached in fields and their ids are mirrored in SharedPrefHelper so
 * they can be restored later.
 */
package app.signin;

import android.content.ContentValues;

import app.calc.ExerciseMapper;
import app.database.Dao;
import app.database.WorkoutSchema;
import app.db.model.Backup;
import app.db.model.Category;
import app.db.model.Exercise;
import app.db.model.ExerciseResult;
import app.db.model.ExerciseTarget;
import app.db.model.ExerciseType;
import app.db.model.HistoryDao;
import app.db.model.Invoice;
import app.db.model.Movement;
import app.db.model.QuantityUnit;
import app.db.model.ResultCallback;
import app.db.model.User;
import app.db.model.UserWeight;
import app.db.model.Wod;
import app.db.model.WodCategory;
import app.db.model.WodChoice;
import app.db.model.WodDef;
import app.db.model.WodResult;
import app.db.model.WodResult2;
import app.db.model.WodUtilsKt;
import app.db.model.Workout;
import app.util.CollectionUtils;
import app.util.DateUtil;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import prefs.SharedPrefHelper;
import repository.DataStore;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * Nothing in this class refills the lookup maps after the constructor, so rows added to those
 * tables later are not seen until a new instance is built.
 */
public class WorkoutRepository implements DataStore {

    /**
     * Filled once in the constructor and used to attach a QuantityUnit to each Movement, both
     * there and in listAll.
     */
    Map<Long, QuantityUnit> quantityUnitById = new HashMap<Long, QuantityUnit>();
    /**
     * Movements with their quantity unit already attached, read by createWod, attachWodDef,
     * attachWod and loadWodDefHistoryAsync instead of querying movementDao.
     */
    Map<Long, Movement> movementById = new HashMap<Long, Movement>();
    /**
     * Read by attachExerciseType and listExercises; listHandles returns a copy of its values in
     * HashMap order.
     */
    Map<Long, ExerciseType> exerciseTypeById = new HashMap<Long, ExerciseType>();
    /**
     * Wod categories by id, attached to wods and wod defs only when their category id is not null.
     */
    Map<Long, WodCategory> wodCategoryById = new HashMap<Long, WodCategory>();
    /**
     * Holds only stored sections; the custom section of id -1 is never put here, so
     * getWodDefTypeById(-1) returns null.
     */
    Map<Long, Category> sectionById = new HashMap<Long, Category>();
    /**
     * This section has id -1 and is not stored in sectionById. It appears only through getCounter
     * and listWodDefTypes(true).
     */
    private Category customSection = new Category(-1L, "Custom", "Custom", 800);
    /**
     * Cached current workout: getCurrentWorkout fills it lazily from the id in prefs, and
     * setCurrentWorkout replaces it and writes the new id back.
     */
    private Workout currentWorkout;
    /**
     * Cached current wod choice: getCurrentWodChoice restores it from the wod id and edit flag in
     * prefs when it is null.
     */
    private WodChoice currentSession;
    final SharedPrefHelper prefs;
    /**
     * Orders workouts newest first; loadEntriesAsync and loadConfigAsync sort with it.
     */
    final WorkoutDateComparator workoutOrder = new WorkoutDateComparator();
    /**
     * Orders WodCategory values by ascending sort order, as used by listPolicies.
     */
    private final ExerciseOrderComparator exerciseOrder = new ExerciseOrderComparator();
    /**
     * Orders sections by ascending sort order for listWodDefTypes and listStoredWodDefTypes.
     */
    private final WodDefOrderComparator sectionOrder = new WodDefOrderComparator();
    /**
     * Orders ResultGroup values oldest date first, as used at the end of listLinks.
     */
    private final GroupDateComparator groupOrder = new GroupDateComparator();
    /**
     * Orders ExerciseResult rows by ascending result date for listLinksFor.
     */
    private final ResultDateComparator resultOrder = new ResultDateComparator();

    private final Dao<ExerciseType> exerciseTypeDao;
    private final Dao<User> userDao;
    /**
     * Holds both standard exercises, with ids below 1000000, and custom ones, with ids of 1000000
     * and up; listExercises reads both ranges from it.
     */
    private final Dao<Exercise> customExerciseDao;
    private final Dao<Movement> movementDao;
    private final Dao<WodDef> wodDefDao;
    /**
     * Rows of this Dao are the entries of a wod def, linked by wod def id and read in their sort
     * order.
     */
    private final Dao<HistoryDao> wodEntryDao;
    private final Dao<Workout> workoutDao;
    private final Dao<Wod> wodDao;
    /**
     * Rows of this Dao are the exercises of a wod, linked by wod id and read in their sort order.
     */
    private final Dao<Invoice> wodSetDao;
    /**
     * Holds the ExerciseTarget measures that result rows point to through their measure id.
     */
    private final Dao<ExerciseTarget> resultMeasureDao;
    /**
     * Result rows are linked to a wod by wod id and to an ExerciseTarget by measure id;
     * deleteResultRows removes both together.
     */
    private final Dao<WodResult2> resultDao;
    /**
     * Per-user lift results keyed by exercise id and reps, each with a result date.
     */
    private final Dao<ExerciseResult> historyDao;

    /**
     * Set in the constructor to the section with id 3, and stays null when no such row exists.
     */
    Category defaultSection;

    /**
     * Only the Daos used after construction are kept as fields. The units, categories and sections
     * Daos are read once here to fill the caches.
     */
    public WorkoutRepository(SharedPrefHelper prefs,
                             Dao<User> userDao,
                             Dao<ExerciseType> exerciseTypeDao,
                             Dao<Exercise> customExerciseDao,
                             Dao<Movement> movementDao,
                             Dao<WodDef> wodDefDao,
                             Dao<HistoryDao> wodEntryDao,
                             Dao<Workout> workoutDao,
                             Dao<Wod> wodDao,
                             Dao<Invoice> wodSetDao,
                             Dao<ExerciseTarget> resultMeasureDao,
                             Dao<WodResult2> resultDao,
                             Dao<QuantityUnit> quantityUnitDao,
                             Dao<WodCategory> wodCategoryDao,
                             Dao<Category> sectionDao,
                             Dao<ExerciseResult> historyDao
                             ) {
        this.prefs = prefs;
        this.userDao = userDao;
        this.exerciseTypeDao = exerciseTypeDao;
        this.customExerciseDao = customExerciseDao;
        this.movementDao = movementDao;
        this.wodDefDao = wodDefDao;
        this.wodEntryDao = wodEntryDao;
        this.workoutDao = workoutDao;
        this.wodDao = wodDao;
        this.wodSetDao = wodSetDao;
        this.resultMeasureDao = resultMeasureDao;
        this.resultDao = resultDao;
        this.historyDao = historyDao;

        // Units must be cached before the movement loop, since each movement looks up its unit in
        // this map.
        for (QuantityUnit quantityUnit : quantityUnitDao.getAll()) {
            quantityUnitById.put(quantityUnit.getId(), quantityUnit);
        }
        for (Movement movement : movementDao.getAll()) {
            // A movement whose unit id has no row gets a null quantity unit.
            movement.setQuantityUnit(quantityUnitById.get(movement.getQuantityUnitId()));
            movementById.put(movement.getId(), movement);
        }
        for (ExerciseType exerciseType : exerciseTypeDao.getAll()) {
            exerciseTypeById.put(exerciseType.getId(), exerciseType);
        }
        for (WodCategory wodCategory : wodCategoryDao.getAll()) {
            wodCategoryById.put(wodCategory.getId(), wodCategory);
        }
        for (Category wodDefCategory : sectionDao.getAll()) {
            sectionById.put(wodDefCategory.getId(), wodDefCategory);
            // Ids are map keys, so at most one section can match, and defaultSection keeps the row
            // with id 3.
            if (wodDefCategory.getId() == 3L) {
                defaultSection = wodDefCategory;
            }
        }
    }

    /**
     * Ignores null and unsaved wods (id 0 or less). Otherwise deleteWodAndRefs removes the wod's
     * results and measures, then its exercise rows, then the wod itself.
     */
    @Override
    public void deleteWod(Wod wod) {
        if (wod != null && wod.getId() > 0) {
            deleteWodAndRefs(wod);
        }
    }

    /**
     * Always the same in-memory section of id -1, never read from the database.
     */
    @Override
    public Category getCounter() {
        return customSection;
    }

    /**
     * Builds an unsaved workout (id 0, so persistWorkout inserts it) for the user, dated now in
     * GMT and rounded to a quarter hour by DateUtil.
     */
    @Override
    public Workout createWorkout(long user_id) {
        Calendar thisTimeGmt = DateUtil.roundToQuarterHour(DateUtil.nowGmt(), true);
        return new Workout(0L, user_id, thisTimeGmt, "", "");
    }

    /**
     * The id must exist, because the result of findById is used without a null check. Wods are
     * only listed, not attached, so they carry no movement, exercises or results.
     */
    @Override
    public Workout getWorkoutById(long id) {
        Workout workout = workoutDao.findById(id);
        workout.setWods(wodDao.findWhere(WorkoutSchema.wodWorkoutId + "=" + workout.getId()));
        return workout;
    }

    /**
     * Loads only the user's custom wod defs: creator uid equal to the user's and id of 1000000 or
     * more.
     */
    @Override
    public void loadItemsAsync(final User user, final ResultCallback<List<WodDef>> callback) {
        final String where = "1=1 " + userWodDefFilter(user);
        // Each def is attached on the thread the Dao calls back on. Only the finished list is
        // posted to the main thread.
        wodDefDao.findWhereAsync(where, new ResultCallback<List<WodDef>>() {
            @Override
            public void onResult(final List<WodDef> result) {
                CollectionUtils.forEachItem(result, new CollectionUtils.Consumer<WodDef>() {
                    @Override
                    public void accept(WodDef item) {
                        attachWodDef(item);
                    }
                });
                notifySuccess(result, callback);
            }

            @Override
            public void onError(Throwable err) {
                // The original Throwable is forwarded unchanged, unlike most other async loads
                // here, which log it and send a generic RuntimeException.
                notifyError(err, callback);
            }
        });
    }

    /**
     * Returns the row even when it belongs to another user, but fills in the user and exercise
     * only when the owner matches; returns null when no row has the id.
     */
    @Override
    public ExerciseResult findLink(User user, long id) {
        ExerciseResult historyKey = historyDao.findById(id);
        if (historyKey != null && historyKey.getUserId() == user.getId()) {
            historyKey.setUser(user);
            final Exercise group = customExerciseDao.findById(historyKey.getExerciseId());
            attachExerciseType(group);
            historyKey.setExercise(group);
        }
        return historyKey;
    }

    /**
     * Returns the user's personal-record results (is_pr = 1), one per wod def holding the latest
     * record, plus every record whose wod has no def, ordered oldest workout date first.
     */
    @Override
    public List<WodResult2> listLinks(User forUser) {
        StringBuilder stringBuilder = new StringBuilder()
                .append("  select distinct wd.db_row_id as 'wod_def_id', wrm.*")
                .append("  from wod_result_measure wrm")
                .append("    inner join wod on wrm.wod_id = wod.db_row_id")
                .append("    inner join workout w on wod.workout_id = w.db_row_id")
                .append("    left join wod_def wd on wod.wod_def_id = wd.db_row_id")
                .append("  where")
                .append("    1=1")
                .append("    and wrm.is_pr = 1")
                .append("    and w.user_id = ?")
                .append("  order by")
                .append("    w.workout_date desc;");
        // The user id is bound through the single ? parameter rather than concatenated into the
        // SQL.
        List<WodResult2> result = resultDao.rawQuery(
                stringBuilder.toString(),
                new String[] { Long.toString(forUser.getId())});

        CollectionUtils.forEachItem(result, new CollectionUtils.Consumer<WodResult2>() {
            @Override
            public void accept(WodResult2 item) {
                // Loads each result's measure, its fully attached wod and that wod's workout; deep
                // is false, so the workout's user is not loaded.
                attachResult(item, false, true, true);
            }
        });

        List<ResultGroup> groups = new ArrayList<ResultGroup>();
        final Map<Long, ResultGroup> groupMap = new HashMap<Long, ResultGroup>();
        for (WodResult2 each : result) {
            final Long groupId = each.getWod().getWodDefId();
            final Wod wod = each.getWod();
            final Workout workout = wod.getWorkout();
            final Calendar entryDate = workout.getWorkoutDate();
            // A result whose wod has no wod def becomes its own group and is never merged with
            // others.
            if (groupId == null) {
                groups.add(new ResultGroup(null, each, entryDate));
            } else {
                ResultGroup group = groupMap.get(groupId);
                if (group == null) {
                    group = new ResultGroup(groupId, each, entryDate);
                    groupMap.put(groupId, group);
                } else if (entryDate.after(group.getDate())) {
                    group.setResult(each);
                    group.setDate(entryDate);
                }
            }
        }

        // Grouped results are appended after the ungrouped ones; the sort below sets the final
        // order.
        for (Map.Entry<Long, ResultGroup> groupEntry : groupMap.entrySet()) {
            groups.add(groupEntry.getValue());
        }

        // Ascending by date, so the final list runs oldest first, the reverse of the SQL order.
        Collections.sort(groups, groupOrder);
        // Only the kept result of each group is returned; the group wrapper is dropped.
        return CollectionUtils.mapList(groups, new CollectionUtils.Mapper<ResultGroup, WodResult2>() {
            @Override
            public WodResult2 map(ResultGroup in) {
                return in.getResult();
            }
        });
    }

    /**
     * Fills in the given def in place: movement, category, section and entries with their
     * exercises.
     */
    @Override
    public void loadWodDefDetails(WodDef existing) {
        attachWodDef(existing);
    }

    /**
     * Returns a new list each call; the custom section is added only when includeCustom is true
     * and is then sorted in by its sort order.
     */
    @Override
    public List<Category> listWodDefTypes(boolean includeCustom) {
        List<Category> sections = new ArrayList<Category>(sectionById.values());
        if (includeCustom) {
            sections.add(customSection);
        }
        Collections.sort(sections, sectionOrder);
        return sections;
    }

    /**
     * Inserts or updates the workout with its wods, wod exercises and results as one transaction,
     * and returns the same instance with ids filled in. If persistWorkout throws,
     * setTransactionSuccessful is skipped and endTransaction still runs in finally.
     */
    @Override
    public Workout mergeEntry(Workout entry) {
        workoutDao.beginTransaction();
        try {
            persistWorkout(entry);
            workoutDao.setTransactionSuccessful();
        } finally {
            workoutDao.endTransaction();
        }
        return entry;
    }

    /**
     * Loads all workouts of the user, attaches each wod fully, sorts newest first and posts the
     * list to the main thread.
     */
    @Override
    public void loadEntriesAsync(final User user, final ResultCallback<List<Workout>> callback) {
        final String where = WorkoutSchema.workoutUserId + "=" + user.getId();
        workoutDao.findWhereAsync(where, new ResultCallback<List<Workout>>() {
            @Override
            public void onResult(final List<Workout> result) {
                CollectionUtils.forEachItem(result, new CollectionUtils.Consumer<Workout>() {
                    @Override
                    public void accept(Workout item) {
                        loadWorkoutWods(item);
                    }
                });
                Collections.sort(result, workoutOrder);
                notifySuccess(result, callback);
            }

            @Override
            public void onError(Throwable err) {
                Timber.e(err);
                Timber.e(err.getStackTrace().toString());
                // The caller receives a generic message; the original error is only logged.
                notifyError(new RuntimeException("Unable to load workouts"), callback);
            }
        });
    }

    /**
     * Builds the history of one exercise at one rep count for the user. Rows are read oldest first
     * so that each WodResult can be paired with the row before it.
     */
    @Override
    public void loadLiftHistoryAsync(final UserWeight user_weight, final long exerciseId, int reps, final ResultCallback<List<WodResult>> callback) {
        String where = "1=1 " +
                " AND " + WorkoutSchema.userWeightliftingResultMeasureUserId + "=" + user_weight.getUser().getId() +
                " AND " + WorkoutSchema.userWeightliftingResultMeasureExerciseId + "=" + exerciseId +
                " AND " + WorkoutSchema.userWeightliftingResultMeasureReps + "=" + reps;
        String orderBy = WorkoutSchema.userWeightliftingResultMeasureResultDate + " asc";
        historyDao.queryAsync(true, where, null, null, null,
                orderBy, null, new ResultCallback<List<ExerciseResult>>() {
                    @Override
                    public void onResult(List<ExerciseResult> result) {
                        List<WodResult> history = new ArrayList<WodResult>(result.size());
                        ExerciseResult prev = null;
                        for (int i = 0; i < result.size(); i++) {
                            ExerciseResult descriptor = result.get(i);
                            // One exercise lookup per row, so a long history issues as many
                            // queries.
                            Exercise group = customExerciseDao.findById(descriptor.getExerciseId());
                            attachExerciseType(group);
                            descriptor.setExercise(group);
                            descriptor.setUser(user_weight.getUser());
                            // prev is the previous, older row. Example: rows for day 1, 5 and 9
                            // give prev null, day 1 and day 5.
                            history.add(new WodResult(user_weight.getWeightUnits(), descriptor, prev));
                            prev = descriptor;
                        }
                        // The final order comes from WodResult.ORDER and does not change which
                        // prev each result was built with.
                        Collections.sort(history, WodResult.ORDER);
                        notifySuccess(history, callback);
                    }

                    @Override
                    public void onError(Throwable err) {
                        Timber.e(err);
                        Timber.e(err.getStackTrace().toString());
                        notifyError(new RuntimeException("Unable to load history"), callback);
                    }
                });
    }

    /**
     * May be null when no section with id 3 was loaded.
     */
    @Override
    public Category getDefaultCounter() {
        return defaultSection;
    }

    /**
     * Copies the cached categories and sorts them by ascending sort order.
     */
    @Override
    public List<WodCategory> listPolicies() {
        List<WodCategory> units = new ArrayList<WodCategory>(wodCategoryById.values());
        Collections.sort(units, exerciseOrder);
        return units;
    }

    /**
     * Loads the user's custom exercises, with soft-deleted ones only when includeDeleted is true.
     */
    @Override
    public void loadGroupsAsync(final User user, final boolean includeDeleted, final ResultCallback<List<Exercise>> callback) {
        final String where = new StringBuilder().append("1=1 ")
                .append(userFilter(user))
                .append(includeDeleted ? "" : notDeletedFilter())
                .toString();
        customExerciseDao.findWhereAsync(where, new ResultCallback<List<Exercise>>() {
            @Override
            public void onResult(List<Exercise> result) {
                CollectionUtils.forEachItem(result, new CollectionUtils.Consumer<Exercise>() {
                    @Override
                    public void accept(Exercise item) {
                        attachExerciseType(item);
                    }
                });
                // Calls the callback directly on the Dao's callback thread instead of posting
                // through notifySuccess, and forwards errors unchanged.
                callback.onResult(result);
            }

            @Override
            public void onError(Throwable err) {
                callback.onError(err);
            }
        });
    }

    @Override
    public void deleteExerciseResult(ExerciseResult historyKey) {
        // Deletes by id only; no owner check is made.
        historyDao.delete(historyKey.getId());
    }

    @Override
    public void reloadWorkoutWods(Workout existing) {
        // Re-queries the workout's wods from the database and replaces its list, attaching each
        // wod fully.
        loadWorkoutWods(existing);
    }

    /**
     * Builds a wod from zero and null values and resolves its movement from the cache; a movement
     * id with no cached row gives a null movement.
     */
    @Override
    public Wod createWod() {
        Wod wod = new Wod(0L, 0L, null, 1L, null, null, null, "", "", 0, 0);
        wod.setMovement(movementById.get(wod.getMovementId()));
        return wod;
    }

    /**
     * May trigger the lazy load in getCurrentWorkout; an unsaved workout (id 0) counts as not
     * saved.
     */
    @Override
    public boolean isCurrentWorkoutSaved() {
        Workout entry = getCurrentWorkout();
        return entry != null && entry.getId() > 0;
    }

    /**
     * Reads movements from the Dao on every call rather than from movementById, and attaches units
     * from the cache.
     */
    @Override
    public List<Movement> listAll() {
        List<Movement> exerciseTypes = movementDao.getAll();
        CollectionUtils.forEachItem(exerciseTypes, new CollectionUtils.Consumer<Movement>() {
            @Override
            public void accept(Movement item) {
                item.setQuantityUnit(quantityUnitById.get(item.getQuantityUnitId()));
            }
        });
        return exerciseTypes;
    }

    /**
     * Null and unsaved workouts are ignored. Only the wods in the workout's in-memory list are
     * deleted with it, which is why deleteUserWorkouts loads that list first.
     */
    @Override
    public void deleteEntry(Workout toDelete) {
        if (toDelete != null && toDelete.getId() > 0) {
            workoutDao.beginTransaction();
            try {
                // delete workout record and any related
                deleteWorkoutAndWods(toDelete);
                workoutDao.setTransactionSuccessful();
            } finally {
                workoutDao.endTransaction();
            }
        }
    }

    @Override
    public Workout getCurrentWorkout() {
        // Loaded lazily from the saved id and cached until setCurrentWorkout replaces it. If no id is
        // saved, null is returned and the lookup is retried on the next call.
        if (currentWorkout == null) {
            Long id = prefs.getCurrentWorkoutId();
            if (id != null) {
                currentWorkout = workoutDao.findById(id);
                // loadWorkoutWods accepts null, so a missing row leaves currentWorkout null and
                // the lookup repeats next call.
                loadWorkoutWods(currentWorkout);
            }
        }
        return currentWorkout;
    }

    @Override
    public void deleteWodResult(WodResult2 record) {
        // Removes the result's measure row and then the result row, by the ids on the object.
        deleteResultRows(record);
    }

    /**
     * Restores the choice from prefs only when the field is null. A stored wod id with no row
     * leaves it null, and the restore is tried again next call.
     */
    @Override
    public WodChoice getCurrentWodChoice() {
        if (currentSession == null) {
            Long wodId = prefs.getCurrentWodId();
            boolean isEdit = prefs.isCurrentWodEdit();
            if (wodId != null) {
                Wod wod = wodDao.findById(wodId);
                if (wod != null) {
                    // The wod is attached fully before being wrapped, so callers get its movement,
                    // def, exercises and results.
                    attachWod(wod);
                    currentSession = new WodChoice(wod, isEdit);
                }
            }
        }
        return currentSession;
    }

    @Override
    public Category getWodDefTypeById(long id) {

        // Returns null for unknown ids, including the custom section's -1.
        return sectionById.get(id);
    }

    @Override
    public WodDef getItemById(long key) {
        // Returns null when no row has the key; otherwise the def is attached fully.
        WodDef ex = wodDefDao.findById(key);
        if (ex != null) {
            attachWodDef(ex);
        }
        return ex;
    }

    @Override
    public List<ExerciseType> listHandles() {
        // A fresh copy in HashMap order, not sorted.
        return new ArrayList<ExerciseType>(exerciseTypeById.values());
    }

    /**
     * Requires the user to have a Firestore uid and returns null otherwise. The id is the highest
     * custom exercise id of any user plus one, or 1000000 when none exists.
     */
    @Override
    public Exercise insertCustomExercise(User user, Exercise exercise) {
        if (StringUtils.isBlank(user.getFirestoreUid())) {
            return null;
        }
        exercise.setCreatingUserFirestoreUid(user.getFirestoreUid());
        final String filter = "1=1 " + customExerciseFilter();
        // Sorted by row id descending with limit "1", so at most the highest custom row is
        // returned.
        List<Exercise> existing = customExerciseDao.query(true, filter, null, null,
                null, WorkoutSchema.exerciseRowId + " desc", "1");
        // Example: a highest custom id of 1000004 gives 1000005; no custom rows gives 1000000.
        long nextId = existing.size() > 0 ? existing.get(0).getId() + 1 : 1000000L;
        exercise.setDbRowId(nextId);
        customExerciseDao.insert(exercise);
        return exercise;
    }

    /**
     * Caches the choice and, when it has a wod, attaches that wod and stores its id in prefs; the
     * edit flag is not written here.
     */
    @Override
    public void saveHandle(WodChoice choice) {
        currentSession = choice;
        Wod edit_wod = currentSession == null ? null : currentSession.getWod();
        if (edit_wod != null) {
            attachWod(edit_wod);
            prefs.setCurrentWodId(edit_wod.getId());
        }
    }

    /**
     * Turns a wod into a custom wod def owned by the user, and returns null if the user has no
     * Firestore uid. An existing def (id above 0) is updated and its entries replaced; a new one
     * gets the next custom id.
     */
    @Override
    public WodDef saveWodAsCustomWodDef(User user, Wod itemWod) {
        if (StringUtils.isBlank(user.getFirestoreUid())) {
            return null;
        }
        WodDef item = ExerciseMapper.toEntity(itemWod);
        item.setCreatingUserFirestoreUid(user.getFirestoreUid());
        // Computed before the transaction starts and used only when the def is inserted.
        long nextId = nextWodDefId();
        wodDefDao.beginTransaction();
        try {
            if (item.getId() > 0) {
                wodDefDao.update(item);
                // Old entries are deleted so the loop below can insert the current list without
                // duplicates.
                wodEntryDao.deleteWhere(WorkoutSchema.wodDefExerciseWodDefId + "=" + item.getId(), null);
            } else {
                item.setId(nextId);
                wodDefDao.insert(item);
            }
            // Every entry is inserted as a new row and gets the new id, even when the def itself
            // was updated.
            CollectionUtils.forEachItem(item.getEntries(), new CollectionUtils.Consumer<HistoryDao>() {
                @Override
                public void accept(HistoryDao entry) {
                    entry.setWodDefId(item.getId());
                    final long wodDefExerciseId = wodEntryDao.insert(entry);
                    entry.setId(wodDefExerciseId);
                }
            });
            // An unsaved wod is not linked to the def, because there is no wod row to update.
            if (itemWod.getId() > 0) {
                // attach wod def to wod record
                itemWod.setWodDef(item);
                itemWod.setWodDefId(item.getId());
                wodDao.update(itemWod);
            }
            wodDefDao.setTransactionSuccessful();
        } finally {
            wodDefDao.endTransaction();
        }
        return item;
    }

    @Override
    public List<Category> listStoredWodDefTypes() {
        // Same as listWodDefTypes(false): stored sections only, sorted by sort order.
        List<Category> sections = new ArrayList<Category>(sectionById.values());
        Collections.sort(sections, sectionOrder);
        return sections;
    }

    /**
     * Returns null for a null wod. Otherwise builds an unsaved result linked to the wod with a
     * fresh ExerciseTarget; saveWodResult inserts that measure when its id is 0 and then copies
     * the new id onto the result.
     */
    @Override
    public WodResult2 createRecord(Wod logItem) {
        WodResult2 item;
        if (logItem != null) {
            item = new WodResult2();
            item.setWodId(logItem.getId());
            item.setWod(logItem);
            ExerciseTarget measure = new ExerciseTarget();
            item.setMeasureId(measure.getId());
            item.setMeasure(measure);
        } else {
            item = null;
        }
        return item;
    }

    @Override
    public boolean isEditingExistingWod() {

        // Reads the cached field only and does not restore the choice from prefs.
        return currentSession != null && currentSession.isEdit();
    }

    /**
     * Returns the latest result of the user for each pair of exercise and reps, with its exercise
     * attached, ordered oldest result date first.
     */
    @Override
    public List<ExerciseResult> listLinksFor(final User user) {
        final String where = WorkoutSchema.userWeightliftingResultMeasureUserId + "=" + user.getId();
        List<ExerciseResult> records = historyDao.findWhere(where);
        List<ExerciseResult> results = new ArrayList<ExerciseResult>();
        final Map<String, ExerciseResult> sets = new HashMap<String, ExerciseResult>();
        for (ExerciseResult each : records) {
            // Key is "exerciseId:reps"; for example exercise 12 at 5 reps gives "12:5".
            String key = historyKey(each);
            ExerciseResult existing = sets.get(key);
            if (existing == null) {
                sets.put(key, each);
            } else if (each.getResultDate().after(existing.getResultDate())) {
                sets.put(key, each);
            }
        }
        for (Map.Entry<String, ExerciseResult> entry : sets.entrySet()) {
            results.add(entry.getValue());
        }
        CollectionUtils.forEachItem(results, new CollectionUtils.Consumer<ExerciseResult>() {
            @Override
            public void accept(ExerciseResult item) {
                item.setUser(user);
                // One exercise query per kept row; a missing exercise leaves a null exercise,
                // since attachExerciseType accepts null.
                final Exercise exercise = customExerciseDao.findById(item.getExerciseId());
                attachExerciseType(exercise);
                item.setExercise(exercise);
            }
        });
        Collections.sort(results, resultOrder);
        return results;
    }

    /**
     * Attaches the workout's wods in place and saves its id to prefs; null clears both the cache
     * and the stored id.
     */
    @Override
    public void setCurrentWorkout(Workout workout) {
        currentWorkout = workout;
        if (currentWorkout != null) {
            loadWorkoutWods(currentWorkout);
        }
        prefs.setCurrentWorkoutId(currentWorkout == null ? null : currentWorkout.getId());
    }

    /**
     * Soft delete: the row stays, but notDeletedFilter hides it from listExercises and from
     * loadGroupsAsync when includeDeleted is false.
     */
    @Override
    public void markExerciseDeleted(Exercise group) {
        // make sure remove flag is set
        group.setDeleted(Boolean.TRUE);
        customExerciseDao.update(group);
    }

    /**
     * A non-null choice must hold a wod, because its id is read for prefs. The wod is only
     * attached when loadWodDetail is true.
     */
    @Override
    public void setCurrentWodChoice(WodChoice currentSession, boolean loadWodDetail) {
        this.currentSession = currentSession;
        // restore its wod record
        if (currentSession != null && loadWodDetail) {
            Wod wod = currentSession.getWod();
            attachWod(wod);
        }
        prefs.setCurrentWodId(this.currentSession == null ? null : this.currentSession.getWod().getId());
    }

    @Override
    public Exercise getGroupById(long id) {
        // Returns null when no row has the id; attachExerciseType accepts null.
        Exercise exercise = customExerciseDao.findById(id);
        attachExerciseType(exercise);
        return exercise;
    }

    /**
     * Wraps saveWodResult in a transaction on resultMeasureDao, so the measure and the result are
     * written together.
     */
    @Override
    public void storeWodResult(WodResult2 subject) {
        resultMeasureDao.beginTransaction();
        try {
            saveWodResult(subject);
            resultMeasureDao.setTransactionSuccessful();
        } finally {
            resultMeasureDao.endTransaction();
        }
    }

    /**
     * Loads every def of the section, standard and custom alike, with no user filter; deep
     * attaches each one before posting.
     */
    @Override
    public void loadWodDefsByTypeAsync(long id, final boolean deep, final ResultCallback<List<WodDef>> callback) {
        wodDefDao.findWhereAsync(WorkoutSchema.wodDefWodDefTypeId + "=" + id, new ResultCallback<List<WodDef>>() {
            @Override
            public void onResult(List<WodDef> rows) {

                if (deep) {
                    CollectionUtils.forEachItem(rows, new CollectionUtils.Consumer<WodDef>() {
                        @Override
                        public void accept(WodDef item) {
                            attachWodDef(item);
                        }
                    });
                }
                notifySuccess(rows, callback);
            }

            @Override
            public void onError(Throwable err) {
                Timber.e(err);
                Timber.e(err.getStackTrace().toString());
                notifyError(new RuntimeException("Unable to load wod defs"), callback);
            }
        });
    }

    @Override
    public void saveExerciseResult(ExerciseResult historyKey) {
        // Updates rows with a positive id and inserts all others, storing the returned row id on
        // the object.
        if (historyKey.getId() > 0) {
            historyDao.update(historyKey);
        } else {
            historyKey.setId(historyDao.insert(historyKey));
        }
    }

    /**
     * Builds the history of one wod def for the user, oldest workout first, pairing each result
     * with the one before it.
     */
    @Override
    public void loadWodDefHistoryAsync(final UserWeight user_weight, final long itemId, final ResultCallback<List<WodResult>> callback) {
        StringBuilder stringBuilder = new StringBuilder()
                .append(" select distinct wrm.*")
                .append(" from wod_result_measure wrm")
                .append("   inner join wod on wrm.wod_id = wod.db_row_id")
                .append("   inner join workout w on wod.workout_id = w.db_row_id")
                .append(" where")
                .append("   1=1")
                .append("   and wod.wod_def_id = ?")
                .append("   and w.user_id = ?")
                .append(" order by")
                .append("   w.workout_date asc");
        resultDao.rawQueryAsync(stringBuilder.toString(), new String[]{Long.toString(itemId), Long.toString(user_weight.getUser().getId())}, new ResultCallback<List<WodResult2>>() {
            @Override
            public void onResult(List<WodResult2> result) {
                List<WodResult> history = new ArrayList<WodResult>(result.size());
                WodResult2 prev = null;
                for (int i = 0; i < result.size(); i++) {
                    WodResult2 entry = result.get(i);
                    // Each wod is rebuilt by hand: workout, movement, category and exercises. Its
                    // wod def and results are not loaded, unlike attachWod.
                    Wod wod = wodDao.findById(entry.getWodId());
                    Workout workout = workoutDao.findById(wod.getWorkoutId());
                    wod.setWorkout(workout);
                    wod.setMovement(movementById.get(wod.getMovementId()));
                    if (wod.getWodCategoryId() != null) {
                        wod.setWodCategory(wodCategoryById.get(wod.getWodCategoryId()));
                    }
                    wod.setExercises(wodSetDao.query(true, WorkoutSchema.wodExerciseWodId + "=" + wod.getId(), null, null,
                            null, WorkoutSchema.wodExerciseSortOrder + " ASC", null));
                    CollectionUtils.forEachItem(wod.getExercises(), new CollectionUtils.Consumer<Invoice>() {
                        @Override
                        public void accept(Invoice setWod) {
                            setWod.setWod(wod);
                            attachWodSet(setWod);
                        }
                    });
                    entry.setWod(wod);
                    ExerciseTarget measure = resultMeasureDao.findById(entry.getMeasureId());
                    entry.setMeasure(measure);
                    // prev chains as in loadLiftHistoryAsync: the first result has null, each
                    // later one the result before it.
                    history.add(new WodResult(user_weight.getWeightUnits(), entry, prev));
                    prev = entry;
                }
                Collections.sort(history, WodResult.ORDER);
                notifySuccess(history, callback);
            }

            @Override
            public void onError(Throwable err) {
                Timber.e(err);
                Timber.e(err.getStackTrace().toString());
                notifyError(new RuntimeException("Unable to load history"), callback);
            }
        });
    }

    /**
     * Restores a backup for the user: deletes the user's workouts, custom exercises, custom wod
     * defs and history, then inserts the backup's rows, all inside one workoutDao transaction.
     */
    @Override
    public void applyConfig(final User user, final Backup backup) {
        workoutDao.beginTransaction();
        try {
            deleteUserWorkouts(user);
            deleteCustomExercises(user);
            deleteCustomWodDefs(user);
            deleteHistoryRecords(user);

            for (Workout backup_workout : backup.getWorkouts()) {
                // Backup workouts are re-owned by the restoring user before being merged.
                backup_workout.setUserId(user.getId());
                mergeEntry(backup_workout);
            }

            for (Exercise backup_group : backup.getCustomExercises()) {
                // Skips rows from another creator or outside the custom id range. Example: id
                // 999999 or a different uid is skipped; id 1000000 with a matching uid is
                // inserted.
                if (!backup_group.getCreatingUserFirestoreUid().equals(user.getFirestoreUid()) || !(backup_group.getId() >= 1000000)) {
                    Timber.d("skip invalid custom exercise id:%d userFsUuid:%s", backup_group.getId(), backup_group.getCreatingUserFirestoreUid());
                    continue;
                }

                Timber.d("adding custom exercise id:%d userFsUuid:%s", backup_group.getId(), backup_group.getCreatingUserFirestoreUid());
                customExerciseDao.insert(backup_group);
            }

            // workout measures
            for (ExerciseResult backup_measure : backup.getWeightliftingPrs()) {
                // History rows are taken as they are, only re-owned; no id or creator check is
                // made.
                backup_measure.setUserId(user.getId());
                historyDao.insert(backup_measure);
            }

            // custom exercise WOD definitions
            for (WodDef backup_wod_def : backup.getCustomWodDefs()) {
                // Same creator and id-range check as for custom exercises above.
                if (!backup_wod_def.getCreatingUserFirestoreUid().equals(user.getFirestoreUid()) || !(backup_wod_def.getId() >= 1000000)) {
                    Timber.d("skip invalid custom wod def id:%d userFsUuid:%s", backup_wod_def.getId(), backup_wod_def.getCreatingUserFirestoreUid());
                    continue;
                }

                Timber.d("adding custom wodDef id:%d userFsUuid:%s", backup_wod_def.getId(), backup_wod_def.getCreatingUserFirestoreUid());
                // Entries are inserted first, linked to the backup's def id, and the def row is
                // inserted after them.
                CollectionUtils.forEachItem(backup_wod_def.getEntries(), new CollectionUtils.Consumer<HistoryDao>() {
                    @Override
                    public void accept(HistoryDao link) {
                        link.setWodDefId(backup_wod_def.getId());
                        final long wodDefExerciseId = wodEntryDao.insert(link);
                        link.setId(wodDefExerciseId);
                    }
                });
                wodDefDao.insert(backup_wod_def);
            }
            // Generator data goes into prefs keyed by user id, not into a table.
            prefs.setGenWodData(user.getId(), backup.getGenWod());
            workoutDao.setTransactionSuccessful();
        } finally {
            workoutDao.endTransaction();
        }
    }

    /**
     * Returns every standard exercise (id below 1000000, of any creator) followed by the user's
     * custom exercises that are not soft-deleted, both optionally narrowed to one exercise type.
     */
    @Override
    public List<Exercise> listExercises(User user, Long exerciseTypeKey) {
        // The standard query has no deleted filter, so soft-deleted standard rows are still
        // listed.
        String exerciseTypeWhere = "1=1  AND " + WorkoutSchema.exerciseRowId + "< 1000000" +
                (exerciseTypeKey == null ? "" : " AND " + WorkoutSchema.exerciseTypeId + " = " + Long.toString(exerciseTypeKey));

        List<Exercise> standardExercises = customExerciseDao.findWhere(exerciseTypeWhere);

        String userFilter = "1=1 " + userFilter(user) + notDeletedFilter();
        String where = exerciseTypeKey == null ? userFilter :
                userFilter + " AND " + WorkoutSchema.exerciseTypeId + " = " + Long.toString(exerciseTypeKey);

        List<Exercise> items = customExerciseDao.findWhere(where);
        List<Exercise> exercises = new ArrayList<Exercise>();
        exercises.addAll(standardExercises);
        exercises.addAll(items);
        CollectionUtils.forEachItem(exercises, new CollectionUtils.Consumer<Exercise>() {
            @Override
            public void accept(Exercise item) {
                item.setExerciseType(exerciseTypeById.get(item.getExerciseTypeId()));

            }
        });
        return exercises;
    }

    /**
     * Deletes a wod def in one transaction: first clears the def id on every wod that uses it, so
     * those wods stay, then deletes the def's entries, then the def row.
     */
    @Override
    public void removeItemAll(WodDef item) {
        wodDefDao.beginTransaction();
        try {
            // disconnect wod_def from any wod which uses it
            ContentValues before_values = new ContentValues();
            before_values.put(WorkoutSchema.wodWodDefId, (Long) null);
            wodDao.updateWhere(before_values, WorkoutSchema.wodWodDefId + "=" + item.getId());
            // delete all wod_def_exercise_measure_link
            wodEntryDao.deleteWhere(WorkoutSchema.wodDefExerciseWodDefId + "=" + item.getId(), null);
            // delete wod_def with key
            wodDefDao.delete(item.getId());
            wodDefDao.setTransactionSuccessful();
        } finally {
            wodDefDao.endTransaction();
        }
    }

    /**
     * Builds a Backup of the user's data through chained async loads: workouts, then all custom
     * exercises including deleted ones, then custom wod defs, then history rows. A failure at any
     * step sends a step-specific RuntimeException instead.
     */
    @Override
    public void loadConfigAsync(final User user, final ResultCallback<Backup> callback) {

        final String where = WorkoutSchema.workoutUserId + "=" + user.getId();

        workoutDao.findWhereAsync(where, new ResultCallback<List<Workout>>() {
            @Override
            public void onResult(final List<Workout> workouts) {
                CollectionUtils.forEachItem(workouts, new CollectionUtils.Consumer<Workout>() {
                    @Override
                    public void accept(Workout workout) {
                        // Shallow loading gives each wod its exercise rows and results but no
                        // movement, category or wod def.
                        loadWorkoutWodsShallow(workout);
                    }
                });

                Collections.sort(workouts, workoutOrder);

                loadGroupsAsync(user, true, new ResultCallback<List<Exercise>>() {
                    @Override
                    public void onResult(final List<Exercise> customGroups) {
                        loadItemsAsync(user, new ResultCallback<List<WodDef>>() {
                            @Override
                            public void onResult(final List<WodDef> customItems) {
                                // Every history row of the user, since restore replaces them all.
                                final List<ExerciseResult> historyKeys = historyDao.query(false, WorkoutSchema.userWeightliftingResultMeasureUserId + "=?",
                                        new String[]{Long.toString(user.getId())}, null, null, null, null);
                                CollectionUtils.forEachItem(historyKeys, new CollectionUtils.Consumer<ExerciseResult>() {
                                    @Override
                                    public void accept(ExerciseResult entry) {
                                        // attachExerciseType returns early when the row has no
                                        // exercise object.
                                        attachExerciseType(entry.getExercise());
                                    }
                                });
                                Backup output = new Backup();
                                output.setUser(user);
                                output.setWorkouts(workouts);
                                output.setLastBackupDatetime(DateUtil.nowGmt());
                                // A fixed version value is written into every backup.
                                output.setLastBackupDbVersion(28);
                                output.setCustomExercises(customGroups);
                                output.setWeightliftingPrs(historyKeys);
                                output.setCustomWodDefs(customItems);
                                // Missing generator data is logged and the backup is still
                                // delivered without it.
                                try {
                                    output.setGenWod(prefs.getGenWodData(user.getId()));
                                } catch (Exception ee) {
                                    Timber.e(ee, "failed to set gen wod data, ignore this and continue to restore other data");
                                }
                                notifySuccess(output, callback);
                            }

                            @Override
                            public void onError(Throwable err) {
                                Timber.e(err);
                                Timber.e(err.getStackTrace().toString());
                                notifyError(new RuntimeException("Unable to load custom wod defs"), callback);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable err) {
                        Timber.e(err);
                        Timber.e(err.getStackTrace().toString());
                        notifyError(new RuntimeException("Unable to load custom exercises"), callback);
                    }
                });
            }

            @Override
            public void onError(Throwable err) {
                Timber.e(err);
                Timber.e(err.getStackTrace().toString());
                notifyError(new RuntimeException("Unable to load workouts"), callback);
            }
        });
    }

    /**
     * True only when the current choice, restored from prefs if needed, has a wod that
     * WodUtilsKt.isValid accepts; false when there is no choice or no wod.
     */
    @Override
    public boolean hasData() {
        WodChoice choice = getCurrentWodChoice();
        Wod wod = choice == null ? null : choice.getWod();
        return wod != null ? WodUtilsKt.isValid(wod) : false;
    }

    /**
     * Returns every stored def that ExerciseMapper.isExcluded rejects, of any creator. deep
     * attaches each one, at several queries per def.
     */
    @Override
    public List<WodDef> listStandardWodDefs(boolean deep) {
        List<WodDef> items = CollectionUtils.filter(wodDefDao.getAll(), new CollectionUtils.Predicate<WodDef>() {
            @Override
            public boolean test(WodDef item, int index) {
                return !ExerciseMapper.isExcluded(item);
            }
        });
        if (deep) {
            CollectionUtils.forEachItem(items, new CollectionUtils.Consumer<WodDef>() {
                @Override
                public void accept(WodDef item) {
                    attachWodDef(item);
                }
            });
        }
        return items;
    }

    /**
     * Saves the workout tree and one result in a single transaction.
     */
    @Override
    public Workout mergeWithRecord(Workout entry, WodResult2 record) {
        workoutDao.beginTransaction();
        try {
            persistWorkout(entry);
            // Read after persistWorkout, so when the record's wod is one of the entry's wods and
            // was just inserted, the new wod id is used.
            record.setWodId(record.getWod().getId());
            saveWodResult(record);
            workoutDao.setTransactionSuccessful();
        } finally {
            workoutDao.endTransaction();
        }
        return entry;
    }

    /**
     * Does nothing for a null result or a result without a measure. The measure is saved first so
     * the result row can carry its id.
     */
    private void saveWodResult(WodResult2 logged) {
        if (logged == null) return;
        if (logged.getMeasure() == null) return;
        ExerciseTarget measure = logged.getMeasure();
        // save the exercise measure
        if (measure.getId() == 0) {
            measure.setId(resultMeasureDao.insert(measure));
            logged.setMeasureId(measure.getId());
        } else {
            resultMeasureDao.update(measure);
        }
        // A new result first removes every existing result of the same wod, with their measures.
        // Through this path a wod therefore keeps one result: saving a new result for wod 7
        // deletes wod 7's old ones first.
        if (logged.getId() == 0) {
            // remove old results of the wod before re-creating
            String where = "1=1  AND " + WorkoutSchema.wodResultMeasureWodId + "=" + logged.getWodId();
            deleteResultsWhere(where);
            logged.setId(resultDao.insert(logged));
        } else {
            resultDao.update(logged);
        }
    }

    /**
     * Inserts a new workout or updates an existing one, then saves its wods against the previous
     * stored state.
     */
    private void persistWorkout(Workout workout) {
        Workout before = null;
        if (workout.getId() == 0) {
            workout.setId(workoutDao.insert(workout));
            // Cloned so that changing the time zone does not alter the workout's own date.
            // Example: 14:00 GMT in a UTC+2 default zone stores hour 16, minute 0.
            Calendar locused = (Calendar) workout.getWorkoutDate().clone();
            locused.setTimeZone(TimeZone.getDefault());
            prefs.setLastWorkoutHour(locused.get(Calendar.HOUR_OF_DAY));
            prefs.setLastWorkoutMinute(locused.get(Calendar.MINUTE));
        } else {
            // The stored copy, with its wods attached fully, is what saveWorkoutWods and saveWod
            // compare against to find removed rows.
            before = workoutDao.findById(workout.getId());
            // must load wods before persist
            List<Wod> wods = wodDao.findWhere(WorkoutSchema.wodWorkoutId + "=" + workout.getId());
            before.setWods(wods);
            loadWorkoutWods(before);
            workoutDao.update(workout);
        }
        // before is null for a new workout, so nothing is deleted and every wod is inserted or
        // updated.
        saveWorkoutWods(workout, before);
    }

    /**
     * SQL fragment, starting with AND, that limits exercises to the user's custom rows; the uid is
     * placed inside double quotes.
     */
    private String userFilter(User user) {
        return " AND " + WorkoutSchema.exerciseCreatingUserFirestoreUid + "= \"" + user.getFirestoreUid() + "\"" +
                " AND " + WorkoutSchema.exerciseRowId + ">= 1000000";
    }

    /**
     * Custom exercise range of any user.
     */
    private String customExerciseFilter() {
        return " AND " + WorkoutSchema.exerciseRowId + ">= 1000000";
    }

    /**
     * Custom wod defs created by the user, by uid and the same id range as exercises.
     */
    private String userWodDefFilter(User user) {
        return " AND " + WorkoutSchema.wodDefCreatingUserFirestoreUid + "= \"" + user.getFirestoreUid() + "\"" +
                " AND " + WorkoutSchema.wodDefRowId + ">= 1000000";
    }

    /**
     * Custom wod def range of any user, used for numbering in nextWodDefId.
     */
    private String customWodDefFilter() {
        return " AND " + WorkoutSchema.wodDefRowId + ">= 1000000";
    }

    /**
     * A NULL flag counts as not deleted, as well as 0.
     */
    private String notDeletedFilter() {
        return " AND (" + WorkoutSchema.exerciseIsDeleted + " = 0 OR " +
                WorkoutSchema.exerciseIsDeleted + " IS NULL)";
    }

    /**
     * Hard-deletes all the user's custom exercises, soft-deleted ones included.
     */
    private void deleteCustomExercises(User user) {
        final String where = "1=1 " + userFilter(user);
        customExerciseDao.deleteWhere(where, null);
    }

    /**
     * Deletes each custom def's entries before the def row. Unlike removeItemAll, wods that point
     * to these defs are not updated here.
     */
    private void deleteCustomWodDefs(User user) {
        final String where = "1=1 " + userWodDefFilter(user);
        List<WodDef> defs = wodDefDao.findWhere(where);
        for (WodDef wod_def : defs) {
            wodEntryDao.deleteWhere(WorkoutSchema.wodDefExerciseWodDefId + "=" + wod_def.getId(), null);
            wodDefDao.delete(wod_def.getId());
        }
    }

    private String historyKey(ExerciseResult measure) {
        // Example: exercise 12 with 5 reps gives "12:5", so results with the same exercise and
        // reps share a key.
        return String.format(Locale.getDefault(), "%d:%d", measure.getExerciseId(), measure.getReps());
    }

    /**
     * Accepts null; a type id with no cached row gives a null exercise type.
     */
    final void attachExerciseType(Exercise groupLink) {
        if (groupLink == null) return;
        groupLink.setExerciseType(exerciseTypeById.get(groupLink.getExerciseTypeId()));
    }

    /**
     * Loads the entry's exercise with one query and attaches its type.
     */
    private void attachWodEntry(HistoryDao entry) {
        if (entry != null) {
            entry.setExercise(customExerciseDao.findById(entry.getExerciseId()));
            attachExerciseType(entry.getExercise());
        }
    }

    /**
     * Fills a def in place: movement from the cache, category and section when their ids are set,
     * then its entries in sort order, each linked back to the def and given its exercise. That
     * costs one query per entry.
     */
    private void attachWodDef(WodDef item) {
        if (item != null) {
            item.setMovement(movementById.get(item.getMovementId()));
            if (item.getWodCategoryId() != null) {
                item.setWodCategory(wodCategoryById.get(item.getWodCategoryId()));
            }
            if (item.getCategoryId() != null) {
                item.setCategory(sectionById.get(item.getCategoryId()));
            }
            item.setEntries(wodEntryDao.query(
                    true, WorkoutSchema.wodDefExerciseWodDefId + "=" + item.getId(),
                    null, null, null,
                    WorkoutSchema.wodDefExerciseSortOrder + " ASC", null));
            CollectionUtils.forEachItem(item.getEntries(), new CollectionUtils.Consumer<HistoryDao>() {
                @Override
                public void accept(HistoryDao entry) {
                    entry.setWodDef(item);
                    attachWodEntry(entry);
                }
            });
        }
    }

    /**
     * Loads the wod exercise row's exercise with one query and attaches its type.
     */
    private void attachWodSet(Invoice row) {
        if (row != null) {
            row.setExercise(customExerciseDao.findById(row.getExerciseId()));
            attachExerciseType(row.getExercise());
        }
    }

    /**
     * Full load of a wod: movement, category, wod def with its entries, exercise rows with
     * exercises, and results with measures.
     */
    private void attachWod(Wod wod) {
        if (wod != null) {
            wod.setMovement(movementById.get(wod.getMovementId()));
            if (wod.getWodCategoryId() != null) {
                wod.setWodCategory(wodCategoryById.get(wod.getWodCategoryId()));
            }
            if (wod.getWodDefId() != null) {
                WodDef wod_def = wodDefDao.findById(wod.getWodDefId());
                wod.setWodDef(wod_def);
                attachWodDef(wod.getWodDef());
            }
            wod.setExercises(wodSetDao.query(true, WorkoutSchema.wodExerciseWodId + "=" + wod.getId(),
                    null, null, null, WorkoutSchema.wodExerciseSortOrder + " ASC", null));
            CollectionUtils.forEachItem(wod.getExercises(), new CollectionUtils.Consumer<Invoice>() {
                @Override
                public void accept(Invoice setWod) {
                    setWod.setWod(wod);
                    attachWodSet(setWod);
                }
            });
            wod.setResults(resultDao.findWhere(WorkoutSchema.wodResultMeasureWodId + "=" + wod.getId()));
            CollectionUtils.forEachItem(wod.getResults(), new CollectionUtils.Consumer<WodResult2>() {
                @Override
                public void accept(WodResult2 entry) {
                    entry.setWod(wod);
                    // attachWod is false here, so results do not load their wod again and the
                    // attach does not recurse.
                    attachResult(entry, true, false, false);
                }
            });
        }
    }

    /**
     * Loads only exercise rows and results with measures; exercise rows get no exercise object or
     * back link, and no movement, category or def is set.
     */
    private void attachWodShallow(Wod wod) {
        if (wod != null) {
            wod.setExercises(wodSetDao.query(true, WorkoutSchema.wodExerciseWodId + "=" + wod.getId(),
                    null, null, null, WorkoutSchema.wodExerciseSortOrder + " ASC", null));

            wod.setResults(resultDao.findWhere(WorkoutSchema.wodResultMeasureWodId + "=" + wod.getId()));
            CollectionUtils.forEachItem(wod.getResults(), new CollectionUtils.Consumer<WodResult2>() {
                @Override
                public void accept(WodResult2 entry) {
                    entry.setWod(wod);
                    attachResult(entry, true, false, false);
                }
            });
        }
    }

    /**
     * Always loads the measure. attachWod loads and attaches the wod fully; attachWorkout also
     * loads its workout, and only then does deep load the workout's user.
     */
    private void attachResult(WodResult2 result, boolean deep,
                              boolean attachWod, boolean attachWorkout) {
        ExerciseTarget measure = resultMeasureDao.findById(result.getMeasureId());
        result.setMeasure(measure);
        if (attachWod) {
            Wod wod = wodDao.findById(result.getWodId());
            attachWod(wod);
            if (attachWorkout) {
                Workout parent = workoutDao.findById(wod.getWorkoutId());
                wod.setWorkout(parent);
                if (deep) {
                    User parentUser = userDao.findById(parent.getUserId());
                    parent.setUser(parentUser);
                }
            }
            result.setWod(wod);
        }
    }

    /**
     * Replaces the workout's wod list with a fresh query, linking each wod back to the workout and
     * attaching it fully.
     */
    private void loadWorkoutWods(final Workout workout) {
        forEachWod(workout, new CollectionUtils.Consumer<Wod>() {
            @Override
            public void accept(Wod item) {
                item.setWorkout(workout);
                attachWod(item);
            }
        });
    }

    /**
     * Same as loadWorkoutWods but with the shallow attach that loadConfigAsync uses.
     */
    private void loadWorkoutWodsShallow(final Workout workout) {
        forEachWod(workout, new CollectionUtils.Consumer<Wod>() {
            @Override
            public void accept(Wod item) {
                item.setWorkout(workout);
                attachWodShallow(item);
            }
        });
    }

    /**
     * Workouts that are null or unsaved are left untouched, including their current wod list.
     */
    private void forEachWod(final Workout workout, CollectionUtils.Consumer<Wod> callback) {
        if (workout != null && workout.getId() > 0) {
            List<Wod> wods = wodDao.query(true,
                    WorkoutSchema.wodWorkoutId + "=" + workout.getId(),
                    null, null, null, WorkoutSchema.wodSortOrder + " ASC", null);
            workout.setWods(wods);
            CollectionUtils.forEachItem(workout.getWods(), callback);
        }
    }

    /**
     * Uses the same numbering rule as insertCustomExercise for wod defs: highest custom id plus one, or
     * 1000000 when none exists.
     */
    private long nextWodDefId() {
        final String where = "1=1 " + customWodDefFilter();
        List<WodDef> existing = wodDefDao.query(
                true, where, null, null, null,
                WorkoutSchema.wodDefRowId + " desc", "1");
        // Example: a highest custom def id of 1000007 gives 1000008.
        return existing.size() > 0 ? existing.get(0).getId() + 1 : 1000000L;
    }

    /**
     * Results are written here only for a new wod (before is null); results of an existing wod are
     * not touched by this path.
     */
    private void saveWodResults(Wod wod, Wod before) {
        if (before == null) {
            for (WodResult2 entry : wod.getResults()) {
                entry.setWodId(wod.getId());
                if (entry.getId() == 0) {
                    entry.setId(resultDao.insert(entry));
                } else {
                    resultDao.update(entry);
                }
                ExerciseTarget measure = entry.getMeasure();
                if (measure != null) {
                    if (measure.getId() == 0) {
                        measure.setId(resultMeasureDao.insert(measure));
                        entry.setMeasureId(measure.getId());
                        // The result row was saved before its measure existed, so it is updated
                        // again to store the new measure id.
                        resultDao.update(entry);
                    } else {
                        resultMeasureDao.update(measure);
                    }
                }
            }
        }
    }

    /**
     * For an existing wod, deletes stored exercise rows missing from the new list, then inserts
     * new rows and updates the rest. Example: stored ids 4, 5, 6 and new ids 4, 6, 0 delete 5,
     * update 4 and 6, and insert the 0.
     */
    private void saveWodSets(Wod wod, Wod before) {
        if (before != null) {
            // some wod sets may be removed
            Set<Long> active_wod_sets = new HashSet<Long>(CollectionUtils.mapList(wod.getExercises(), new CollectionUtils.Mapper<Invoice, Long>() {
                @Override
                public Long map(Invoice in) {
                    return in.getId();
                }
            }));
            for (Invoice saved : before.getExercises()) {
                if (!active_wod_sets.contains(saved.getId())) {
                    wodSetDao.delete(saved.getId());
                }
            }
        }
        for (Invoice wod_set : wod.getExercises()) {
            wod_set.setWodId(wod.getId());
            if (wod_set.getId() == 0) {
                wod_set.setId(wodSetDao.insert(wod_set));
            } else {
                wodSetDao.update(wod_set);
            }
        }
    }

    /**
     * Inserts a new wod or loads its stored state fully before updating it, so saveWodSets and
     * saveWodResults can compare the two.
     */
    private void saveWod(Workout workout, Wod wod) {
        assertTrue(wod != null, "wod != null");
        Wod before = null;
        if (wod.getId() == 0) {
            wod.setId(wodDao.insert(wod));
        } else {
            before = wodDao.findById(wod.getId());
            attachWod(before);
            wodDao.update(wod);
        }
        saveWodSets(wod, before);
        saveWodResults(wod, before);
    }

    /**
     * For an existing workout, deletes stored wods whose ids are not in the new list, then saves
     * every current wod with the workout's id and back link. Example: stored wods 3 and 8 with new
     * list 3 deletes wod 8 and its rows.
     */
    private void saveWorkoutWods(Workout workout, Workout before) {
        if (before != null) {
            // 1. compare all wods in workout with those existing
            // 2. delete all wods which are removed
            Set<Long> active_wods = new HashSet<Long>(CollectionUtils.mapList(workout.getWods(), new CollectionUtils.Mapper<Wod, Long>() {
                @Override
                public Long map(Wod in) {
                    return in.getId();
                }
            }));
            for (Wod saved : before.getWods()) {
                if (!active_wods.contains(saved.getId())) {
                    deleteWodAndRefs(saved);
                }
            }
        }
        for (Wod wod : workout.getWods()) {
            wod.setWorkoutId(workout.getId());
            wod.setWorkout(workout);
            saveWod(workout, wod);
        }
    }

    /**
     * Children are removed before the wod: results and their measures, then its exercise rows,
     * then the wod row.
     */
    private void deleteWodAndRefs(Wod wod) {
        // first delete all result records belonging to wod
        String where = WorkoutSchema.wodResultMeasureWodId + "=" + wod.getId();
        deleteResultsWhere(where);
        // then delete wod set records belonging to wod
        wodSetDao.deleteWhere(WorkoutSchema.wodExerciseWodId + "=" + wod.getId(), null);
        // then delete actual wod
        wodDao.delete(wod.getId());
    }

    /**
     * Each matching result is deleted together with its measure row.
     */
    private void deleteResultsWhere(String where) {
        final List<WodResult2> results = resultDao.findWhere(where);
        CollectionUtils.forEachItem(results, new CollectionUtils.Consumer<WodResult2>() {
            @Override
            public void accept(WodResult2 item) {
                deleteResultRows(item);
            }
        });
    }

    /**
     * Deletes only the wods in the in-memory list, then the workout row.
     */
    private void deleteWorkoutAndWods(Workout workout) {
        for (Wod wod : workout.getWods()) {
            deleteWodAndRefs(wod);
        }
        // delete actual workout
        workoutDao.delete(workout.getId());
    }

    /**
     * Removes every history row of the user, as the first step of a restore.
     */
    private void deleteHistoryRecords(User user) {
        // remove all records of the user
        String where = "1=1  AND " + WorkoutSchema.userWeightliftingResultMeasureUserId + "=" + user.getId();
        historyDao.deleteWhere(where, null);
    }

    /**
     * Loads each workout's wods from the database first, so deleteWorkoutAndWods removes the whole
     * stored tree.
     */
    private void deleteUserWorkouts(User user) {
        // remove complete workout tree
        final List<Workout> workouts = workoutDao.findWhere(WorkoutSchema.workoutUserId + "=" + user.getId());
        if (workouts != null) {
            for (Workout workout : workouts) {
                if (workout != null) {
                    List<Wod> wods = wodDao.findWhere(WorkoutSchema.wodWorkoutId + "=" + workout.getId());
                    workout.setWods(wods);
                    deleteWorkoutAndWods(workout);
                }
            }
        }
    }

    /**
     * Throws AssertionError whether or not Java assertions are enabled, unlike the assert
     * statement.
     */
    private void assertTrue(boolean truth, String condition) {
        if (!truth) {
            throw new AssertionError(String.format("failed assertion: %s", condition));
        }
    }

    /**
     * Posts the result to the Android main thread through RxJava's observeOn, so the callback runs
     * after this method returns, not inside it.
     */
    final <T> void notifySuccess(final T result, final ResultCallback<T> callback) {

        Observable
                .just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        callback.onResult(t);
                    }
                });
    }

    /**
     * The error is emitted as an ordinary item and passed to callback.onError on the main thread,
     * not through Rx's error channel.
     */
    final void notifyError(final Throwable ex, final ResultCallback<?> callback) {
        Observable
                .just(ex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    /**
     * Deletes by the ids on the object: the measure row first, then the result row.
     */
    private void deleteResultRows(WodResult2 logged) {
        resultMeasureDao.delete(logged.getMeasureId());
        resultDao.delete(logged.getId());
    }

    /**
     * Holds the kept personal-record result for one wod def in listLinks, with the workout date
     * that newer results are compared against.
     */
    class ResultGroup {
        private Long group_id;
        private WodResult2 result;
        private Calendar date;

        public ResultGroup(Long group_id, WodResult2 result, Calendar date) {
            this.group_id = group_id;
            this.result = result;
            this.date = date;
        }

        public WodResult2 getResult() {
            return result;
        }

        public Calendar getDate() {
            return date;
        }

        public void setResult(WodResult2 result) {
            this.result = result;
        }

        public void setDate(Calendar date) {
            this.date = date;
        }
    }

    class ExerciseOrderComparator implements Comparator<WodCategory> {
        @Override
        public int compare(WodCategory e1, WodCategory e2) {
            // Ascending by sort order, using the difference of the two values.
            return e1.getSortOrder() - e2.getSortOrder();
        }
    }

    class GroupDateComparator implements Comparator<ResultGroup> {
        @Override
        public int compare(ResultGroup r1, ResultGroup r2) {
            // Ascending by date, oldest first.
            return r1.getDate().compareTo(r2.getDate());
        }
    }

    class WodDefOrderComparator implements Comparator<Category> {
        @Override
        public int compare(Category w1, Category w2) {
            // Ascending by sort order, using the difference of the two values.
            return w1.getSortOrder() - w2.getSortOrder();
        }
    }

    class ResultDateComparator implements Comparator<ExerciseResult> {
        @Override
        public int compare(ExerciseResult r1, ExerciseResult r2) {
            // Ascending by result date.
            return r1.getResultDate().compareTo(r2.getResultDate());
        }
    }

    class WorkoutDateComparator implements Comparator<Workout> {
        @Override
        public int compare(Workout w1, Workout w2) {
            // Arguments are swapped, so workouts sort newest date first.
            return w2.getWorkoutDate().compareTo(w1.getWorkoutDate());
        }
    }
}
