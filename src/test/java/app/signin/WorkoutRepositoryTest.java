/*
 * Checks WorkoutRepository against a real WorkoutDatabase under Robolectric. It covers saving,
 * loading, listing and deleting a workout with its WODs, exercises and results, the removal of
 * WODs on a re-save, rollback when an insert fails, and the ids of custom exercises. The static
 * helpers repository(db) and ann(db) are shared with other tests that need the same wiring and a
 * stored user. Each test starts from a new database built in setUp.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.dorrotro.workouttracker.AppStartTest.await;
import static com.dorrotro.workouttracker.AppStartTest.into;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.calc.ExerciseMapper;
import app.calc.WorkoutHelper;
import app.calc.WorkoutLogUtils;
import app.dao.AccountDao;
import app.dao.ExerciseDaoImpl;
import app.dao.ExerciseTargetDaoImpl;
import app.dao.ExerciseTypeDaoImpl;
import app.dao.InvoiceDao;
import app.dao.ItemDao;
import app.dao.MovementDaoImpl;
import app.dao.OrderDao;
import app.dao.ProductDao;
import app.dao.QuantityUnitDaoImpl;
import app.dao.ReceiptDao;
import app.dao.ShipmentDao;
import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.dao.WodCategoryDaoImpl;
import app.database.WorkoutDatabase;
import app.db.model.Exercise;
import app.db.model.User;
import app.db.model.Wod;
import app.db.model.WodResult2;
import app.db.model.Workout;
import prefs.SharedPrefHelper;

/** WorkoutRepository over the real DAOs and database, wired as AppModule wires it. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutRepositoryTest {

    private WorkoutDatabase db;
    private WorkoutRepository repository;
    private User user;

    /** A WorkoutRepository over the database's real DAOs, wired as AppModule wires it. */
    public static WorkoutRepository repository(WorkoutDatabase db) {
        // The arguments must follow the constructor's order, and every DAO is built over the same
        // database, so each sees the others' writes.
        return new WorkoutRepository(new SharedPrefHelper(RuntimeEnvironment.getApplication()),
                new UserDaoImpl(db), new ExerciseTypeDaoImpl(db), new ExerciseDaoImpl(db), new MovementDaoImpl(db),
                new UserDao(db), new OrderDao(db), new ReceiptDao(db), new AccountDao(db), new InvoiceDao(db),
                new ExerciseTargetDaoImpl(db), new ShipmentDao(db), new QuantityUnitDaoImpl(db),
                new WodCategoryDaoImpl(db), new ProductDao(db), new ItemDao(db));
    }

    /** Ann, a signed-in user, stored in the database. */
    public static User ann(WorkoutDatabase db) {
        // The user is built with id 0, and the id returned by the insert is set on the object so
        // that callers can use getId.
        User user = new User(0, "u1", "Ann", null, null, null, null, "fs1");
        user.setId(new UserDaoImpl(db).insert(user));
        return user;
    }

    @Before
    public void setUp() {
        db = new WorkoutDatabase(RuntimeEnvironment.getApplication());
        repository = repository(db);
        user = ann(db);
    }

    /**
     * getCount is the cursor's total number of rows; the table name is joined into the SQL, so
     * only the fixed names used here are passed.
     */
    private int rows(String table) {
        Cursor cursor = db.rawQuery("select * from " + table, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /** A workout with Fran (from its definition, with a result) and a custom rowing WOD. */
    private Workout newWorkout() {
        Workout workout = repository.createWorkout(user.getId());
        Wod fran = ExerciseMapper.toModel(repository.getItemById(1));
        // createRecord gives a result whose measure already exists, so only its time and PR flag
        // are set before the WOD joins the workout.
        WodResult2 result = repository.createRecord(fran);
        result.getMeasure().setTimeInSecs(245);
        result.setPr(true);
        fran.getResults().add(result);
        WorkoutLogUtils.addExerciseToWorkout(workout, fran);
        Wod row = repository.createWod();
        row.setName("Row");
        // Group 10 supplies the row WOD's exercise, which is later read back by the name "Row".
        WorkoutHelper.addExercise(row, WorkoutHelper.createExercise(row, repository.getGroupById(10)));
        WorkoutLogUtils.addExerciseToWorkout(workout, row);
        return workout;
    }

    @Test
    public void savesLoadsListsAndDeletesAWorkout() {
        Workout saved = repository.mergeEntry(newWorkout());

        Workout loaded = repository.getWorkoutById(saved.getId());
        // The WODs are reloaded onto the loaded workout before they are counted and read.
        repository.reloadWorkoutWods(loaded);
        assertEquals(2, loaded.getWods().size());
        Wod fran = loaded.getWods().get(0);
        assertEquals("Fran", fran.getName());
        assertEquals("Thruster", fran.getExercises().get(0).getExercise().getExerciseName());
        assertEquals(Integer.valueOf(95), fran.getExercises().get(0).getRxMale());
        assertEquals(Integer.valueOf(245), fran.getResults().get(0).getMeasure().getTimeInSecs());
        assertTrue(fran.getResults().get(0).isPr());
        assertEquals("Row", loaded.getWods().get(1).getExercises().get(0).getExercise().getExerciseName());

        final AtomicReference<List<Workout>> listed = new AtomicReference<>();
        repository.loadEntriesAsync(user, into(listed));
        // The list arrives through a callback, so the test polls until the reference is filled.
        await(() -> listed.get() != null);
        assertEquals(1, listed.get().size());
        assertEquals("Fran", listed.get().get(0).getWods().get(0).getName());

        repository.deleteEntry(loaded);
        assertNull(new ReceiptDao(db).findById(saved.getId()));
        // Each of these child tables is empty after the delete, so deleting a workout also removes
        // its WODs, their exercises, the result links and the result rows.
        for (String table : new String[]{"wod", "wod_exercise", "wod_result_measure", "result_measure"}) {
            assertEquals(table, 0, rows(table));
        }
    }

    @Test
    public void savingAnEditedWorkoutDeletesTheWodsTakenOut() {
        Workout saved = repository.mergeEntry(newWorkout());
        Workout edited = repository.getWorkoutById(saved.getId());
        repository.reloadWorkoutWods(edited);
        // Removing index 0 drops the Fran WOD and keeps the row WOD, so its single exercise row
        // stays while Fran's result rows go, as the counts show.
        edited.getWods().remove(0);

        repository.mergeEntry(edited);

        assertEquals(1, rows("wod"));
        assertEquals(1, rows("wod_exercise"));
        assertEquals(0, rows("wod_result_measure"));
        assertEquals(0, rows("result_measure"));
    }

    @Test
    public void aFailedInsertRollsTheWholeWorkoutBack() {
        Workout workout = newWorkout();
        // Nulling the second WOD's name makes its insert fail after the workout and the first WOD
        // may already be written; zero rows in both tables then shows that one transaction covered
        // them all.
        workout.getWods().get(1).setName(null);
        try {
            repository.mergeEntry(workout);
            fail("a wod without a name must not be saved");
        } catch (IllegalStateException expected) {
            // the wod table requires a name
        }
        assertEquals(0, rows("workout"));
        assertEquals(0, rows("wod"));
    }

    @Test
    public void customExercisesAreNumberedFromOneMillionAndNeedAnAccount() {
        Exercise first = repository.insertCustomExercise(user, new Exercise(0, "Sled push", "Sled", null, 1, null, null));
        Exercise second = repository.insertCustomExercise(user, new Exercise(0, "Sled pull", "Sled", null, 1, null, null));
        // Custom ids start at 1000000 and go up by one, well above the seeded ids, since a fresh
        // seed holds 114 exercises.
        assertEquals(1000000L, first.getDbRowId());
        assertEquals(1000001L, second.getDbRowId());
        // Listing category 1 puts the newest custom exercise last.
        List<Exercise> cardio = repository.listExercises(user, 1L);
        assertEquals("Sled pull", cardio.get(cardio.size() - 1).getExerciseName());

        // A user from the no-argument constructor counts as having no account, so the insert
        // returns null instead of an exercise.
        assertNull(repository.insertCustomExercise(new User(), new Exercise(0, "Yoke", "Yoke", null, 1, null, null)));
    }
}
