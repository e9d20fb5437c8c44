package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.ClubDaoImpl;
import app.dao.ExerciseDaoImpl;
import app.dao.OrderDao;
import app.dao.ProfileDaoImpl;
import app.dao.QuantityUnitDaoImpl;
import app.dao.ReceiptDao;
import app.dao.UserDao;
import app.dao.AccountDao;
import app.dao.ExerciseTargetDaoImpl;
import app.dao.ItemDao;
import app.db.model.ExerciseResult;
import app.db.model.WodDef;

/** The database is created with its seed on first start and upgraded from older versions. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static int count(WorkoutDatabase db, String sql) {
        Cursor cursor = db.rawQuery(sql, null);
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    @Test
    public void freshInstallIsVersion28WithSeed() {
        WorkoutDatabase db = new WorkoutDatabase(context);

        // user_version is the schema version SQLite keeps in the file header; 28 means the newest
        // schema.
        assertEquals(28, count(db, "PRAGMA user_version"));
        // These counts are exact, so adding or removing a seed row in any of these tables changes
        // the expected number.
        assertEquals(281, new UserDao(db).getAll().size());
        assertEquals(114, new ExerciseDaoImpl(db).getAll().size());
        assertEquals(844, new OrderDao(db).getAll().size());
        assertEquals(19, new ProfileDaoImpl(db).getAll().size());
        assertEquals(100, new ClubDaoImpl(db).getAll().size());
        assertEquals(5, new QuantityUnitDaoImpl(db).getAll().size());
        // Grace: For time, rep scheme Custom "30", type Girl; each value in its own column.
        WodDef grace = new UserDao(db).findById(2);
        assertEquals("Grace", grace.getName());
        assertEquals(1, grace.getMovementId());
        assertEquals(Long.valueOf(5), grace.getWodCategoryId());
        assertEquals("30", grace.getCategoryLabel());
        assertEquals(Long.valueOf(1), grace.getCategoryId());
        // Open 19.2 (an upgrade seeder's row in the fresh seed) is of type Open.
        assertEquals(Long.valueOf(3), new UserDao(db).findById(263).getCategoryId());
        // Exercise 3 is seeded with the no-equipment flag set.
        assertTrue(new ExerciseDaoImpl(db).findById(3).requiresNoEquipment());
    }

    @Test
    public void version1DatabaseUpgradesTo28AndKeepsItsRows() {
        // A version 1 file: the schema's tables without the columns that later versions add, with a
        // workout, its result and a weightlifting PR.
        context.deleteDatabase("workout_manager_db");
        // The file is opened with plain SQLiteDatabase rather than WorkoutDatabase, so no create
        // or upgrade code touches it while it is being built.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("workout_manager_db"), null);
        // The autoincrement keyword is removed from the weightlifting table's SQL before that
        // table is created.
        for (String sql : new String[]{WorkoutSchema.userTableSql, WorkoutSchema.exerciseTypeTableSql,
                WorkoutSchema.quantityUnitTableSql, WorkoutSchema.exerciseTableSql, WorkoutSchema.measureTypeTableSql,
                WorkoutSchema.repSchemeTableSql, WorkoutSchema.wodDefTypeTableSql, WorkoutSchema.wodDefTableSql,
                WorkoutSchema.wodDefExerciseTableSql, WorkoutSchema.workoutTableSql, WorkoutSchema.wodTableSql,
                WorkoutSchema.wodExerciseTableSql, WorkoutSchema.resultMeasureTableSql,
                WorkoutSchema.wodResultMeasureTableSql,
                WorkoutSchema.userWeightliftingResultMeasureTableSql.replace(" autoincrement", "")}) {
            old.execSQL(sql);
        }
        // These drops strip the columns that later versions add, so the upgrade has to add every
        // one of them back before the DAOs below can read the rows.
        old.execSQL("ALTER TABLE user DROP COLUMN firestore_uid");
        old.execSQL("ALTER TABLE result_measure DROP COLUMN weight_kgs");
        old.execSQL("ALTER TABLE wod_def DROP COLUMN creating_user_firestore_uid");
        old.execSQL("ALTER TABLE exercise DROP COLUMN creating_user_firestore_uid");
        old.execSQL("ALTER TABLE exercise DROP COLUMN is_deleted");
        old.execSQL("ALTER TABLE exercise DROP COLUMN requires_no_equipment");
        old.execSQL("insert into user (uid, display_name) values ('u1', 'Ann')");
        // The insert has no column list and gives six values, which matches the exercise table
        // once its three later columns are dropped.
        old.execSQL("insert into exercise values (51, 'Squat', 'Squat', null, 3, null)");
        old.execSQL("insert into wod_def (db_row_id, measure_type_id, name, wod_def_type_id) values (1, 1, 'Fran', 1)");
        old.execSQL("insert into workout (user_id, workout_date, name) values (1, 1500000000000, 'Monday')");
        old.execSQL("insert into wod (workout_id, wod_def_id, measure_type_id, name, sort_order) values (1, 1, 1, 'Fran', 200)");
        old.execSQL("insert into wod_exercise (wod_id, exercise_id, quantity, sort_order) values (1, 51, 21, 100)");
        // Result row 1 stores only pounds; the upgrade must derive weight_kgs from it, and 225 lbs
        // is about 102.06 kg, which is read back below as 102.
        old.execSQL("insert into result_measure (time_in_secs, weight_lbs) values (245, 225)");
        old.execSQL("insert into wod_result_measure (wod_id, result_measure_id, is_pr, is_rx) values (1, 1, 1, 0)");
        old.execSQL("insert into user_weightlifting_result_measure (user_id, exercise_id, result_date, is_pr, reps, weight_lbs, weight_kgs)"
                + " values (1, 51, 1500000000000, 1, 3, 225, 102)");
        // setVersion(1) writes user_version, which makes the next open treat the file as version 1
        // and run each upgrade step.
        old.setVersion(1);
        old.close();

        WorkoutDatabase db = new WorkoutDatabase(context);

        assertEquals(28, count(db, "PRAGMA user_version"));
        assertEquals("Monday", new ReceiptDao(db).findById(1).getName());
        assertEquals("Fran", new AccountDao(db).findById(1).getName());
        assertEquals(Integer.valueOf(245), new ExerciseTargetDaoImpl(db).findById(1).getTimeInSecs());
        assertEquals(Integer.valueOf(102), new ExerciseTargetDaoImpl(db).findById(1).getWeightKgs());
        List<ExerciseResult> prs = new ItemDao(db).getAll();
        assertEquals(1, prs.size());
        assertEquals(1500000000000L, prs.get(0).getResultDate().getTimeInMillis());
        assertEquals(Integer.valueOf(3), prs.get(0).getReps());
        assertEquals(Integer.valueOf(225), prs.get(0).getWeightLbs());
        assertEquals(Integer.valueOf(102), prs.get(0).getWeightKgs());
        // Definition row 1 is the hand-inserted one kept by the upgrade, row 281 exists only if
        // the seed was added too, and rows 202 and 218 check specific seeded names.
        assertEquals("Fran", new UserDao(db).findById(1).getName());
        assertNotNull(new UserDao(db).findById(281));
        assertEquals("Back squat 1RM", new UserDao(db).findById(202).getName());
        assertEquals("Jerk 1RM", new UserDao(db).findById(218).getName());
        assertEquals(19, new ProfileDaoImpl(db).getAll().size());
        // Exercise 51 was inserted without the flag column but reads as needing no equipment after
        // the upgrade, and exercise 52 is a seeded row added next to it.
        assertTrue(new ExerciseDaoImpl(db).findById(51).requiresNoEquipment());
        assertEquals("Mountain climber", new ExerciseDaoImpl(db).findById(52).getExerciseName());
    }
}
