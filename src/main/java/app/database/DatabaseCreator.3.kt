package app.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.database.tables.CategoryTable
import app.database.tables.ExerciseTypeTable
import app.database.tables.MovementTable
import app.database.tables.WodTable
import app.db.model.Category
import app.db.model.ExerciseType
import app.db.model.Movement
import app.db.model.WodDef
import app.util.ValueAdapters

class DatabaseCreator {

    private fun <T> insertRow(database: SQLiteDatabase, table: DbTable<T>, item: T) {
        // Like insertWodDefinition, a failed insert here is not reported.
        database.insert(table.tableName, null, table.toContentValues(item, false))
    }

    /**
     * Only the columns listed here are written, so this works whether or not
     * creating_user_firestore_uid has been added to wod_def yet. The row id is written explicitly,
     * so each WodDef id must be unique.
     */
    private fun insertWodDefinition(database: SQLiteDatabase, table: WodTable, wodDef: WodDef) {
        val values = ContentValues()
        values.put(DbColumns.WOD_DB_ROW_ID, ValueAdapters.longToDb(wodDef.id))
        values.put(DbColumns.WOD_TYPE_ID, ValueAdapters.longToDb(wodDef.wodTypeId))
        values.put(DbColumns.WOD_PARENT_ID, ValueAdapters.nullableLongToDb(wodDef.parentWodId))
        values.put(DbColumns.WOD_NOTES, ValueAdapters.nullableStringToDb(wodDef.notes))
        values.put(DbColumns.WOD_TIME_CAP_IN_SECONDS, ValueAdapters.nullableIntToDb(wodDef.timeCapInSeconds))
        values.put(DbColumns.WOD_NAME, ValueAdapters.stringToDb(wodDef.name))
        values.put(DbColumns.WOD_DESCRIPTION, ValueAdapters.nullableStringToDb(wodDef.description))
        values.put(DbColumns.WOD_QUANTITY, ValueAdapters.nullableIntToDb(wodDef.quantity))
        values.put(DbColumns.WOD_REP_SCHEME_ID, ValueAdapters.nullableLongToDb(wodDef.repSchemeId))
        // SQLiteDatabase.insert returns -1 instead of throwing on a constraint error, and the
        // result is ignored. A duplicate id is skipped silently.
        database.insert(table.tableName, null, values)
    }

    // Take a tablename and the sql statements required to create it.
    // Creates a new temporary table with passed tablename_temp
    // and copies the original table data into it.
    // Recreate the original table so the new columns apply.
    // Move over all the original table data.
    // Drop temporary table.
    private fun recreateTableWithData(
        database: SQLiteDatabase,
        tableName: String,
        createTableSql: String,
        createTempTableSql: String,
        sourceColumns: String,
        columns: String
    ) {
        database.execSQL(createTempTableSql)

        // Rows are copied out before recreateTable runs, so the original data lives on in _temp
        // whatever recreateTable does to tableName. sourceColumns may hold literals for columns
        // the old table lacks.
        database.execSQL(String.format("insert into %s (%s)\n select %s from %s",
            tableName + "_temp",
            columns,
            sourceColumns,
            tableName))

        recreateTable(
            database,
            tableName,
            createTableSql)

        // Both sides use the same column list because _temp already has the new layout.
        database.execSQL(String.format("insert into %s (%s)\n select %s from %s",
            tableName,
            columns,
            columns,
            tableName + "_temp"))

        database.execSQL("drop table if exists " + tableName + "_temp")
    }

    private fun insertOpen192(database: SQLiteDatabase) {
        // No time cap is set; the 20 in quantity matches the 20 minute stop in the description.
        insertWodDefinition(database, WodTable(), WodDef(263, 3L,
                name = "Open 19.2", description = """Start an 8 min clock, complete as many reps as possible of:
  25 toes-to-bars
  50 double-unders
  15 squat cleans, 135/85 lb.
  25 toes-to-bars
  50 double-unders
  13 squat cleans, 185/115 lb.

If completed before 8 mins, add 4 mins to the clock and proceed to:
  25 toes-to-bars
  50 double-unders
  11 squat cleans, 225/145 lb.

If completed before 12 mins, add 4 mins to the clock and proceed to:
  25 toes-to-bars
  50 double-unders
  9 squat cleans, 275/175 lb.

If completed before 16 mins, add 4 mins to the clock and proceed to:
  25 toes-to-bars
  50 double-unders
  7 squat cleans, 315/205 lb.

Stop at 20 mins.""",
                quantity = 20,
                repSchemeId = 3L))
    }

    private fun insertOpen193(database: SQLiteDatabase) {
        insertWodDefinition(database, WodTable(), WodDef(264, 1L,
                name = "Open 19.3", description = """200-ft dumbbell overhead lunge
50 dumbbell box step-ups
50 strict handstand push-ups
200-ft handstand walk

men 50-lb dumbbell, 24-in box
women 35-lb dumbbell, 20-in box
Time cap: 10 minutes""",
                timeCapInSeconds = 600,
                repSchemeId = 3L))
    }

    private fun insertOpen194(database: SQLiteDatabase) {
        val wodTable = WodTable()
        val movementTable = MovementTable()
        insertWodDefinition(database, wodTable, WodDef(265, 9L,
                name = "Butterfly pull up unbroken", repSchemeId = 7L))
        // 265 is the wod id inserted just above, so the wod row must come first.
        insertRow(database, movementTable, Movement(0, 265, 25, null, null, null, 100, 1))
        insertWodDefinition(database, wodTable, WodDef(266, 1L,
                name = "Open 19.4", description = """For total time:
3 rounds of:
  10 snatches
  12 bar-facing burpees
Rest 3 minutes
Then, 3 rounds of:
  10 bar muscle-ups
  12 bar-facing burpees

M 95 lb.
W 65 lb.

Time cap: 12 minutes""",
                timeCapInSeconds = 720,
                repSchemeId = 3L))
    }

    private fun insertOpen195(database: SQLiteDatabase) {
        insertWodDefinition(database, WodTable(), WodDef(267, 1L,
                name = "Open 19.5", description = """33-27-21-15-9 reps
Thrusters (95/65)
Chest-to-bar pull-ups""",
                timeCapInSeconds = 1200,
                repSchemeId = 3L))
    }

    private fun recreateExerciseTable(database: SQLiteDatabase) {
        recreateTableWithData(
            database,
            "exercise",
            "create table exercise (db_row_id integer primary key  NOT NULL ,name text   NOT NULL ,abbr text   NOT NULL ,description text   NULL ,exercise_type_id integer   NOT NULL ,default_wod_quantity_value integer   NULL ,creating_user_firestore_uid text   NULL, is_deleted integer NULL );",
            "create table exercise_temp (db_row_id integer primary key  NOT NULL ,name text   NOT NULL ,abbr text   NOT NULL ,description text   NULL ,exercise_type_id integer   NOT NULL ,default_wod_quantity_value integer   NULL ,creating_user_firestore_uid text   NULL, is_deleted integer NULL  );",
            "db_row_id, name, abbr, description, exercise_type_id, default_wod_quantity_value, null, 0",
            "db_row_id, name, abbr, description, exercise_type_id, default_wod_quantity_value, creating_user_firestore_uid, is_deleted")
    }

    private fun recreateUserWeightliftingResultMeasureTable(database: SQLiteDatabase) {
        // Dropping the table discards every stored result rather than migrating it. The new
        // db_row_id uses AUTOINCREMENT, so deleted ids are not reused.
        database.execSQL("drop table if exists user_weightlifting_result_measure")
        database.execSQL("create table user_weightlifting_result_measure (db_row_id integer primary key autoincrement NOT NULL ,user_id integer   NOT NULL ,exercise_id integer   NOT NULL ,result_date integer   NOT NULL ,is_pr integer   NOT NULL ,reps integer   ,weight_lbs integer   ,weight_kgs integer   ,notes text   );")
    }

    private fun insertOpen201(database: SQLiteDatabase) {
        // 900 seconds matches the 15 minute cap; quantity 10 matches the 10 rounds.
        insertWodDefinition(database, WodTable(), WodDef(268, 2L, timeCapInSeconds = 900, name =
        "Open 20.1", description = """10 rounds for time of:
8 ground-to-overheads (95/65 lb)
10 bar-facing burpees

Time cap: 15 minutes""", quantity = 10, repSchemeId = 3L))
    }

    private fun insertOpen202(database: SQLiteDatabase) {
        insertWodDefinition(database, WodTable(), WodDef(
            269, 3L, name ="Open 20.2", quantity = 20, description = """AMRAP in 20 minutes
4 Dumbbell Thrusters (50/35 lb)
6 Toes-to-Bar
24 Double-Unders""", repSchemeId = 3L))
    }

    private fun insertOpen203(database: SQLiteDatabase) {
        insertWodDefinition(database, WodTable(), WodDef(270, 1L,
                name = "Open 20.3", description = """21 deadlifts, 225/155 lbs
21 handstand push-ups
15 deadlifts, 225/155 lbs
15 handstand push-ups
9 deadlifts, 225/155 lbs
9 handstand push-ups
21 deadlifts, 315/205 lbs
50-ft. handstand walk
15 deadlifts, 315/205 lbs
50-ft. handstand walk
9 deadlifts, 315/205 lbs
50-ft. handstand walk
Time cap: 9 mins""",
                timeCapInSeconds = 9 * 60,
                repSchemeId = 3L))
    }

    private fun insertOpen204(database: SQLiteDatabase) {
        insertWodDefinition(database, WodTable(), WodDef(271, 1L,
                name = "Open 20.4", description = """30 Box Jumps (24/20 in)
15 Clean-and-Jerks (95/65 lb)
30 Box Jumps (24/20 in)
15 Clean-and-Jerks (135/85 lb)
30 Box Jumps (24/20 in)
10 Clean-and-Jerks (185/115 lb)
30 Single-Leg Squats
10 Clean-and-Jerks (225/145 lb)
30 Single-Leg Squats
5 Clean-and-Jerks (275/175 lb)
30 Single-Leg Squats
5 Clean-and-Jerks (315/205 lb)
""",
                timeCapInSeconds = 20 * 60,
                repSchemeId = 3))
    }

    private fun insertBenchmarkWods(database: SQLiteDatabase) {
        // Exercise type 9 is inserted before the wods that reference it, here with ids 214–217 and
        // in insertOpen194 with id 265.
        insertRow(database, ExerciseTypeTable(), ExerciseType(9, "For reps", "", null))

        // Category
        val categoryTable = CategoryTable()
        insertRow(database, categoryTable, Category(5, "Weightlifting", null, 500))
        insertRow(database, categoryTable, Category(6, "Cardio", null, 600))
        insertRow(database, categoryTable, Category(7, "Gymnastics", null, 700))

        // Weightlifting
        val wodTable = WodTable()
        insertWodDefinition(database, wodTable, WodDef(202, 6L, name = "Back squat 1RM", repSchemeId = 5L))
        insertWodDefinition(database, wodTable, WodDef(203, 6L, name = "Bench press 1RM", repSchemeId = 5L))
        insertWodDefinition(database, wodTable, WodDef(204, 6L, name = "Clean 1RM", repSchemeId = 5L))
        insertWodDefinition(database, wodTable, WodDef(205, 6L, name = "Clean and jerk 1RM", repSchemeId = 5L))
        insertWodDefinition(database, wodTable, WodDef(206, 6L, name = "Deadlift 1RM", repSchemeId = 5L))
        insertWodDefinition(database, wodTable, WodDef(207, 6L, name = "Front squat 1RM", repSchemeId = 5L))
        insertWodDefinition(database, wodTable, WodDef(208, 6L, name = "Overhead squat 1RM", repSchemeId = 5L))
        insertWodDefinition(database, wodTable, WodDef(209, 6L, name = "Push press 1RM", repSchemeId = 5L))
        insertWodDefinition(database, wodTable, WodDef(210, 6L, name = "Snatch 1RM", repSchemeId = 5L))
        insertWodDefinition(database, wodTable, WodDef(211, 6L, name = "Thruster 1RM", repSchemeId = 5L))
        val movementTable = MovementTable()
        // The second argument of each Movement is the id of a wod defined above, 202–211 in the
        // same order.
        insertRow(database, movementTable, Movement(0, 202, 59, null, null, null, 100, 1))
        insertRow(database, movementTable, Movement(0, 203, 61, null, null, null, 100, 1))
        insertRow(database, movementTable, Movement(0, 204, 62, null, null, null, 100, 1))
        insertRow(database, movementTable, Movement(0, 205, 63, null, null, null, 100, 1))
        insertRow(database, movementTable, Movement(0, 206, 64, null, null, null, 100, 1))
        insertRow(database, movementTable, Movement(0, 207, 80, null, null, null, 100, 1))
        insertRow(database, movementTable, Movement(0, 208, 94, null, null, null, 100, 1))
        insertRow(database, movementTable, Movement(0, 209, 99, null, null, null, 100, 1))
        insertRow(database, movementTable, Movement(0, 210, 102, null, null, null, 100, 1))
        insertRow(database, movementTable, Movement(0, 211, 107, null, null, null, 100, 1))

        // Cardio
        insertWodDefinition(database, wodTable, WodDef(212, 1L, name = "Run 3 miles", repSchemeId = 6L))
        insertWodDefinition(database, wodTable, WodDef(213, 1L, name = "Row 2K", repSchemeId = 6L))
        insertWodDefinition(database, wodTable, WodDef(214, 9L, name = "Double unders unbroken", repSchemeId = 6L))
        insertRow(database, movementTable, Movement(0, 212, 11, null, null, "3 miles", 100, null))
        insertRow(database, movementTable, Movement(0, 213, 10, null, null, "2K", 100, null))
        insertRow(database, movementTable, Movement(0, 214, 9, null, null, null, 100, null))

        // Gymnastics
        insertWodDefinition(database, wodTable, WodDef(215, 9L, name = "Bar muscle ups unbroken", repSchemeId = 7L))
        insertWodDefinition(database, wodTable, WodDef(216, 9L, name = "Muscle ups unbroken", repSchemeId = 7L))
        insertWodDefinition(database, wodTable, WodDef(217, 9L, name = "Pull ups unbroken", repSchemeId = 7L))
        insertRow(database, movementTable, Movement(0, 215, 19, null, null, null, 100, null))
        insertRow(database, movementTable, Movement(0, 216, 39, null, null, null, 100, null))
        insertRow(database, movementTable, Movement(0, 217, 41, null, null, null, 100, null))
    }

    private fun insertOpen205(database: SQLiteDatabase) {
        insertWodDefinition(database, WodTable(), WodDef(272, 1L,
                name = "Open 20.5", description = """40 Muscle ups
80 calorie row
120 Wall ball shots (20/14 lb)

Partition any way""",
                timeCapInSeconds = 20 * 60,
                repSchemeId = 3L))
    }

    private fun addCreatingUserColumn(database: SQLiteDatabase) {
        val addColumCreatingUserToWod = "ALTER TABLE wod_def ADD COLUMN creating_user_firestore_uid text"
        // ADD COLUMN throws if the column already exists, so this must run only once per database.
        database.execSQL(addColumCreatingUserToWod)
    }

    private fun insertOpen211(database: SQLiteDatabase) {
        // These rows go through WodTable.toContentValues rather than the explicit column list in
        // insertWodDefinition.
        insertRow(database, WodTable(), WodDef(273, 1L,
                name = "Open 21.1", description = """1 wall walk
10 double-unders

3 wall walks
30 double-unders

6 wall walks
60 double-unders

9 wall walks
90 double-unders

15 wall walks
150 double-unders

21 wall walks
210 double-unders""",
                timeCapInSeconds = 15 * 60,
                repSchemeId = 3L))
    }

    private fun insertOpen212(database: SQLiteDatabase) {
        insertRow(database, WodTable(), WodDef(274, 1L,
                name = "Open 21.2", description = """10 Dumbbell Snatches (50/35 lb)
15 Burpee Box Jump Overs (24/20 in)
20 Dumbbell Snatches (50/35 lb)
15 Burpee Box Jump Overs (24/20 in)
30 Dumbbell Snatches (50/35 lb)
15 Burpee Box Jump Overs (24/20 in)
40 Dumbbell Snatches (50/35 lb)
15 Burpee Box Jump Overs (24/20 in)
50 Dumbbell Snatches (50/35 lb)
15 Burpee Box Jump Overs (24/20 in)""",
                timeCapInSeconds = 20 * 60,
                repSchemeId = 3L))
    }

    private fun insertOpen213(database: SQLiteDatabase) {
        insertRow(database, WodTable(), WodDef(275, 1L,
                name = "Open 21.3 (and 21.4)", description = """"Open 21.3"
For Time
15 Front Squats (95/65 lb)
30 Toes-to-Bars
15 Thrusters (95/65 lb)
Rest 1 minute
15 Front Squats (95/65 lb)
30 Chest-to-Bar Pull-Ups
15 Thrusters (95/65 lb)
Rest 1 minute
15 Front Squats (95/65 lb)
30 Bar Muscle-Ups
15 Thrusters (95/65 lb)
Time cap: 15 minutes

"Open 21.4"
Move immediately to complete the following complex for max load:
1 Deadlift
1 Clean
1 Hang Clean
1 Jerk
Time cap: 7 minutes""",
                repSchemeId = 3L))
    }

}
