/*
 * Runs a backup round trip under Robolectric. Workouts and lifts are saved through
 * WorkoutRepository into a new WorkoutDatabase, and the backup object that loadConfigAsync builds
 * is handed to a BillingHelperImpl. The events that object posts on the bus are read back through
 * the Recorder in the order they arrived. Asynchronous results land in AtomicReferences that are
 * polled until set. ShadowLooper.idleMainLooper() runs the work posted to the main thread, so the
 * bus events exist before they are asserted. The default time zone is replaced for each test and
 * put back afterwards.
 */
package app.backup.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static com.dorrotro.workouttracker.AppStartTest.into;

import android.app.Application;

import com.dorrotro.workouttracker.AppStartTest;
import com.dorrotro.workouttracker.services.BillingManagerTest;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import app.calc.ExerciseMapper;
import app.calc.WorkoutLogUtils;
import app.dao.ItemDao;
import app.dao.ReceiptDao;
import app.database.WorkoutDatabase;
import app.db.model.Backup;
import app.db.model.ExerciseResult;
import app.db.model.ResultCallback;
import app.db.model.User;
import app.db.model.Wod;
import app.db.model.WodResult2;
import app.db.model.Workout;
import app.events.impl.EventBusImpl;
import app.signin.WorkoutRepository;
import app.signin.WorkoutRepositoryTest;
import backup.BackupController;

/** Backups through BillingHelperImpl and the Firebase Storage stand-in, fed and applied by the data layer. */
@RunWith(RobolectricTestRunner.class)
public class BackupControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    private final BillingManagerTest.Recorder recorder = new BillingManagerTest.Recorder();
    private WorkoutRepository repository;
    private ReceiptDao workoutDao;
    private ItemDao historyDao;
    private User user;
    private BackupController backups;

    /**
     * Each test gets a new database and repository, a user stored in it, and a new bus whose only
     * registered listener is the recorder, so recorder.events index 0 is the first event of that
     * test.
     */
    @Before
    public void setUp() {
        // a device away from UTC, where a date read back in the local zone would move
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        FirebaseApp.initializeApp(app);
        WorkoutDatabase db = new WorkoutDatabase(app);
        workoutDao = new ReceiptDao(db);
        historyDao = new ItemDao(db);
        repository = WorkoutRepositoryTest.repository(db);
        user = WorkoutRepositoryTest.ann(db);
        EventBusImpl bus = new EventBusImpl();
        bus.register(recorder);
        backups = new BillingHelperImpl(bus);
    }

    @After
    public void tearDown() {
        // Puts back the zone captured when the test object was created, so the New York zone does
        // not leak into later tests in the same JVM.
        TimeZone.setDefault(zone);
    }

    /**
     * Polls through AppStartTest.await until the reference is non-null, then returns it; a
     * callback that delivers null never satisfies this condition, which is why the empty-backup
     * test tracks a separate flag.
     */
    private static <T> T await(AtomicReference<T> value) {
        AppStartTest.await(() -> value.get() != null);
        return value.get();
    }

    /** A saved workout with Fran done in the given time. */
    private Workout saveFran(int seconds) {
        // Item 1 is turned into a Wod model and given one result whose time is the seconds
        // argument; mergeEntry saves the workout and returns the saved copy, whose date the first
        // test keeps.
        Workout workout = repository.createWorkout(user.getId());
        Wod fran = ExerciseMapper.toModel(repository.getItemById(1));
        WodResult2 result = repository.createRecord(fran);
        result.getMeasure().setTimeInSecs(seconds);
        fran.getResults().add(result);
        WorkoutLogUtils.addExerciseToWorkout(workout, fran);
        return repository.mergeEntry(workout);
    }

    private void saveLift(int day, int lbs) {
        // A GMT calendar at 07:30 keeps the stored instant independent of the New York default
        // zone; both lifts use exercise 5 and the same other values, differing only in day and
        // weight.
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        date.set(2024, Calendar.MARCH, day, 7, 30, 0);
        repository.saveExerciseResult(new ExerciseResult(0, user.getId(), 5, date, false, 1, lbs, null, null));
    }

    @Test
    public void twoWorkoutsAreBackedUpDeletedAndRestored() throws InterruptedException {
        // Only the first workout's date is kept: after restore the test expects restored.get(0) to
        // be this workout, with time 245, so it relies on getAll listing the workouts in the order
        // they were first saved.
        long franDate = saveFran(245).getWorkoutDate().getTimeInMillis();
        saveFran(230);
        saveLift(1, 200);
        saveLift(20, 210);
        AtomicReference<Backup> local = new AtomicReference<>();
        repository.loadConfigAsync(user, into(local));
        // await(local) waits for loadConfigAsync to deliver the backup object before it is
        // uploaded; idling the main looper afterwards lets the completion event reach the
        // recorder.
        backups.backup(await(local));
        ShadowLooper.idleMainLooper();
        assertEquals(BackupController.BackupCompleteEvent.class, recorder.events.get(0).getClass());

        AtomicReference<Backup> meta = new AtomicReference<>();
        backups.getBackupMeta(user, into(meta));
        assertEquals(2, await(meta).getWorkouts().size());
        // The stored metadata must carry the same last-backup instant as the local object,
        // compared in milliseconds.
        assertEquals(local.get().getLastBackupDatetime().getTimeInMillis(), meta.get().getLastBackupDatetime().getTimeInMillis());

        // Every workout is deleted, so the two found after the restore can only have come from the
        // backup.
        for (Workout workout : workoutDao.getAll()) {
            repository.deleteEntry(workout);
        }
        backups.restore(user);
        ShadowLooper.idleMainLooper();
        // The data carried by the second recorded event is applied explicitly through applyConfig;
        // the cast throws if that event is of another type.
        repository.applyConfig(user, ((BackupController.RestoreCompleteEvent) recorder.events.get(1)).data);

        List<Workout> restored = workoutDao.getAll();
        assertEquals(2, restored.size());
        // Compares milliseconds, so a date shifted by the New York zone during the round trip
        // would fail here.
        assertEquals(franDate, restored.get(0).getWorkoutDate().getTimeInMillis());
        Workout first = repository.getWorkoutById(restored.get(0).getId());
        repository.reloadWorkoutWods(first);
        assertEquals(Integer.valueOf(245), first.getWods().get(0).getResults().get(0).getMeasure().getTimeInSecs());
        // both lifts of the same exercise and reps come back, not only the latest
        assertEquals(2, historyDao.getAll().size());
    }

    @Test
    public void restoreWithNothingBackedUpSaysSo() throws InterruptedException {
        // With nothing uploaded for this user, restore posts a BackupFailedEvent first, carrying
        // exactly this message.
        backups.restore(user);
        ShadowLooper.idleMainLooper();
        assertEquals("There is no backup to restore.", ((BackupController.BackupFailedEvent) recorder.events.get(0)).message);

        // A separate flag is needed because the expected result is null, which an await on meta
        // alone could never see.
        AtomicReference<Boolean> answered = new AtomicReference<>();
        AtomicReference<Backup> meta = new AtomicReference<>();
        backups.getBackupMeta(user, new ResultCallback<Backup>() {
            @Override
            public void onResult(Backup result) {
                meta.set(result);
                answered.set(true);
            }

            @Override
            public void onError(Throwable error) {
                // Any error callback fails the test, so a missing backup has to come back as a
                // null result, not as an error.
                fail(String.valueOf(error));
            }
        });
        await(answered);
        assertNull(meta.get());
    }
}
