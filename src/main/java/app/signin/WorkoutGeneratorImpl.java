/*
 * Converts weightlifting results into PR rows, either blocking on the caller's thread or, when
 * inBackground is set, on an io thread through RxUtils, where failures are only logged. Each pass
 * visits every user, skipping users whose preference flag says they are already converted unless
 * force is set. For each remaining user it walks their workouts, then each workout's wods, then
 * each wod's results. A map from wod def id to exercise id is shared by all users of one pass, so
 * each wod def is read from the DataStore once.
 */
package app.signin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.calc.ExerciseResults;
import app.database.Dao;
import app.database.WorkoutSchema;
import app.db.model.ExerciseResult;
import app.db.model.ExerciseTarget;
import app.db.model.ResultCallback;
import app.db.model.User;
import app.db.model.Wod;
import app.db.model.WodDef;
import app.db.model.WodResult2;
import app.db.model.Workout;
import app.util.RxUtils;
import logging.Logger2;
import prefs.SharedPrefHelper;
import repository.DataRefresher;
import repository.DataStore;

/**
 * Converts the results logged for the weightlifting WODs ("Back squat 1RM" and the others of wod
 * def type 5, one exercise each) into the user's weightlifting PRs, which the PR tab and the lift
 * history read. A result that is already among the user's PRs (same exercise, date, reps and
 * weights) is not added again.
 */
public class WorkoutGeneratorImpl implements DataRefresher {
    /**
     * Category id that liftOf requires of a wod def before treating it as a lift.
     */
    private static final long WEIGHTLIFTING_TYPE_ID = 5L;

    private final SharedPrefHelper prefs;
    private final DataStore dataStore;
    private final Dao<User> userDao;
    private final Dao<Workout> workoutDao;
    private final Dao<Wod> wodDao;
    private final Dao<ExerciseTarget> measureDao;
    private final Dao<WodResult2> resultDao;
    private final Dao<ExerciseResult> prDao;

    public WorkoutGeneratorImpl(SharedPrefHelper prefs, DataStore dataStore, Dao<User> userDao, Dao<Workout> workoutDao,
                                Dao<Wod> wodDao, Dao<ExerciseTarget> measureDao, Dao<WodResult2> resultDao,
                                Dao<ExerciseResult> prDao) {
        this.prefs = prefs;
        this.dataStore = dataStore;
        this.userDao = userDao;
        this.workoutDao = workoutDao;
        this.wodDao = wodDao;
        this.measureDao = measureDao;
        this.resultDao = resultDao;
        this.prDao = prDao;
    }

    @Override
    public void refresh(boolean inBackground, final boolean force) {
        if (!inBackground) {
            convertPrs(force);
            return;
        }
        RxUtils.executeAsync(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                convertPrs(force);
                return Boolean.TRUE;
            }
        }, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
            }

            @Override
            public void onError(Throwable error) {
                // The success value carries nothing, so only failures are handled.
                Logger2.logThrowable(error);
            }
        });
    }

    /**
     * Synchronized so that a foreground and a background refresh run one after the other and
     * cannot both insert the same PRs for a user.
     */
    private synchronized void convertPrs(boolean force) {
        final Map<Long, Long> liftByWodDef = new HashMap<>();
        for (User user : userDao.getAll()) {
            if (force || !prefs.isWeightliftingPrsConverted(user.getId())) {
                convertPrs(user, liftByWodDef);
                // The flag is set only after the user's conversion returns, so a throw leaves it
                // unset and that user is retried on the next refresh.
                prefs.setWeightliftingPrsConverted(user.getId(), true);
            }
        }
    }

    private void convertPrs(User user, Map<Long, Long> liftByWodDef) {
        // Existing PRs are loaded once and extended as rows are inserted, so the duplicate check
        // also covers rows added earlier in this pass.
        final List<ExerciseResult> prs = rowsWhere(prDao, WorkoutSchema.userWeightliftingResultMeasureUserId, user.getId());
        for (Workout workout : rowsWhere(workoutDao, WorkoutSchema.workoutUserId, user.getId())) {
            for (Wod wod : rowsWhere(wodDao, WorkoutSchema.wodWorkoutId, workout.getId())) {
                final Long exerciseId = liftOf(wod.getWodDefId(), liftByWodDef);
                if (exerciseId == null) {
                    continue;
                }
                for (WodResult2 result : rowsWhere(resultDao, WorkoutSchema.wodResultMeasureWodId, wod.getId())) {
                    final ExerciseTarget measure = measureDao.findById(result.getMeasureId());
                    // A result is skipped when its measure is gone or has neither weight; one of
                    // the two weights is enough.
                    if (measure == null || measure.getWeightLbs() == null && measure.getWeightKgs() == null) {
                        continue;
                    }
                    // Runs before the reps and weights are copied into the new row below.
                    ExerciseResults.fillMissingValues(measure);
                    // The weightlifting WODs are one-rep maxes.
                    final ExerciseResult pr = new ExerciseResult(0, user.getId(), exerciseId, workout.getWorkoutDate(),
                            result.isPr(), measure.getReps() == null ? 1 : measure.getReps(),
                            measure.getWeightLbs(), measure.getWeightKgs(), measure.getNotes());
                    // Example: two results for one exercise on the same date, both 1 rep with
                    // equal pounds and kilograms, give one row; a different weight gives a second
                    // row.
                    if (!contains(prs, pr)) {
                        // The id returned by the insert replaces the placeholder 0, so the copy
                        // kept in prs matches the stored row.
                        pr.setId(prDao.insert(pr));
                        prs.add(pr);
                    }
                }
            }
        }
    }

    /**
     * The rows whose column holds the id, bound as a parameter.
     */
    private static <T> List<T> rowsWhere(Dao<T> dao, String column, long id) {
        return dao.query(true, column + "=?", new String[]{Long.toString(id)}, null, null, null, null);
    }

    /**
     * The one exercise of a weightlifting wod def, or null for any other wod.
     */
    private Long liftOf(Long wodDefId, Map<Long, Long> liftByWodDef) {
        if (wodDefId == null) {
            return null;
        }
        // Uses containsKey rather than a null check because non-lift wod defs are cached as null
        // and must not be fetched again.
        if (!liftByWodDef.containsKey(wodDefId)) {
            final WodDef wodDef = dataStore.getItemById(wodDefId);
            // A lift needs the weightlifting category and exactly one entry; for example, category
            // 5 with two entries caches null.
            final boolean lift = wodDef != null && Objects.equals(wodDef.getCategoryId(), WEIGHTLIFTING_TYPE_ID)
                    && wodDef.getEntries().size() == 1;
            liftByWodDef.put(wodDefId, lift ? wodDef.getEntries().get(0).getExerciseId() : null);
        }
        return liftByWodDef.get(wodDefId);
    }

    private static boolean contains(List<ExerciseResult> prs, ExerciseResult pr) {
        for (ExerciseResult each : prs) {
            // Dates compare by epoch milliseconds, so the same instant in different zones matches;
            // a null reps or weight value matches only null.
            if (each.getExerciseId() == pr.getExerciseId()
                    && each.getResultDate().getTimeInMillis() == pr.getResultDate().getTimeInMillis()
                    && Objects.equals(each.getReps(), pr.getReps())
                    && Objects.equals(each.getWeightLbs(), pr.getWeightLbs())
                    && Objects.equals(each.getWeightKgs(), pr.getWeightKgs())) {
                return true;
            }
        }
        return false;
    }
}
