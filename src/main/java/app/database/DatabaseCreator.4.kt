package app.database

import android.database.sqlite.SQLiteDatabase
import app.db.model.Equipment
import app.db.model.EquipmentExercise
import app.db.model.HistoryDao
import app.db.model.WodDef
import app.db.table.AthleteTable
import app.db.table.EquipmentExerciseSeed
import app.db.table.EquipmentTable
import app.db.table.MeasureTable

/**
 * Builds the SQLite schema and seed data. onCreate builds a new database in one pass. onUpgrade
 * brings an older database up to date one version step at a time.
 */
class DatabaseCreator {

    private fun addEquipmentTables(database: SQLiteDatabase) {
        // ADD COLUMN fails if the column already exists, so this step can only run once per
        // database. Existing rows get NULL here, not 0. Only the ids listed below are then set to
        // 1.
        database.execSQL("ALTER TABLE exercise ADD COLUMN requires_no_equipment integer")

        // Exercises that can be done without any equipment
        val noEquipmentIds = listOf(
                3L,
                4L,
                5L,
                20L,
                27L,
                29L,
                30L,
                31L,
                33L,
                34L,
                35L,
                40L,
                42L,
                49L,
                51L,
                52L,
                58L,
                92L,
                114L
        )

        noEquipmentIds.forEach {
            // An id with no matching exercise row updates nothing and raises no error.
            database.execSQL("UPDATE exercise SET requires_no_equipment=1 WHERE db_row_id=?", arrayOf(it))
        }

        // Dropping first means this step rebuilds both tables from the seed below, and any earlier
        // rows in them are lost.
        database.execSQL("drop table if exists equipment")
        database.execSQL("create table equipment (db_row_id integer primary key NOT NULL , name text not null, description text not null, sort_order integer not null);")
        database.execSQL("drop table if exists equipment_exercise")
        database.execSQL("create table equipment_exercise (db_row_id integer primary key NOT NULL , equipment_id  integer NOT NULL, exercise_id integer NOT NULL);")


        // Ids start at 1 and follow the insert order, so Abmat is 1, Barbell is 3, Dumbbell is 9,
        // Kettlebell is 12, Pullup bar is 14, Rings is 15 and Wall ball is 19. The equipment ids
        // in the seed below depend on this order. Reordering or inserting a line here changes
        // which equipment every link points to.
        var fakeId = 1L

        val equipmentTable = EquipmentTable()
        // sort_order is the id times 100. The gaps leave room for new entries to be placed between
        // existing ones without renumbering.
        insertRow(database, equipmentTable, Equipment(fakeId++, "Abmat", "Abmat", 100))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Assault bike", "Assault bike", 200))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Barbell", "Barbell", 300))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Bench", "Bench", 400))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Box", "Box", 500))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Climbing rope", "Climbing rope", 600))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Climbing wall", "Climbing wall", 700))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Bicycle", "Bicycle", 800))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Dumbbell", "Dumbbell", 900))
        insertRow(database, equipmentTable, Equipment(fakeId++, "GHD", "GHD", 1000))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Jump rope", "Jump rope", 1100))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Kettlebell", "Kettlebell", 1200))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Pool", "Pool", 1300))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Pullup bar", "Pullup bar", 1400))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Rings", "Rings", 1500))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Rower", "Rower", 1600))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Running area", "Running area", 1700))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Sandbag", "Sandbag", 1800))
        insertRow(database, equipmentTable, Equipment(fakeId++, "Wall ball", "Wall ball", 1900))

        // Arguments: row id, equipment id, exercise id
        val equipmentExerciseSeed = EquipmentExerciseSeed()
        // An exercise can have more than one link. Exercises 23, 39 and 61 each get two.
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 1L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 5L, 2L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 5L, 6L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 5L, 7L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 8L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 11L, 9L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 16L, 10L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 17L, 11L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 18L, 12L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 17L, 13L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 17L, 14L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 5L, 15L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 13L, 16L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 11L, 17L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 10L, 18L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 19L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 21L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 22L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 15L, 23L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 23L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 24L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 25L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 26L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 10L, 28L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 32L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 36L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 37L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 38L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 39L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 15L, 39L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 41L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 15L, 43L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 15L, 44L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 15L, 45L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 15L, 46L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 6L, 47L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 6L, 48L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 1L, 50L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 51L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 53L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 15L, 54L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 55L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 7L, 56L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 14L, 57L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 59L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 60L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 4L, 61L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 61L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 62L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 63L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 64L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 65L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 66L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 67L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 68L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 69L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 70L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 71L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 72L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 73L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 74L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 75L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 76L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 77L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 12L, 78L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 12L, 79L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 80L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 12L, 81L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 82L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 83L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 84L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 85L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 86L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 87L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 12L, 88L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 12L, 89L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 12L, 90L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 12L, 91L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 92L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 93L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 94L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 95L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 96L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 97L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 98L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 99L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 100L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 9L, 101L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 102L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 103L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 104L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 105L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 106L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 3L, 107L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 12L, 108L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 12L, 109L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 19L, 110L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 19L, 111L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 2L, 112L))
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 8L, 113L))
    }

    /**
     * These definitions use fixed ids 276 to 279, and the later steps continue with 280 and 281. A
     * new definition needs an id that none of these steps or the full create already use.
     */
    private fun addOpen22Workouts(database: SQLiteDatabase) {
        val athleteTable = AthleteTable()

        insertRow(database, athleteTable, WodDef(276L, 3L, null, null, null, "Open 22.1", "3 wall walks\n12 dumbbell snatches\n15 box jump-overs\n\nMen:50-lb dumbbell, 24-in box Women:35-lb dumbbell, 20-in box\n", 14, 3L))
        insertRow(database, athleteTable, WodDef(277L, 1L, null, null, 600, "Open 22.2", "1-2-3-4-5-6-7-8-9-10-9-8-7-6-5-4-3-2-1 reps for time of:\n\nDeadlifts\nBar-facing burpees\n\nM:225-lb barbell\nW:155-lb barbell", null, 3L))
        insertRow(database, athleteTable, WodDef(278L, 1L, null, null, 720, "Open 22.3", "21 pull-ups\n42 double-unders\n21 thrusters (weight 1)\n18 chest-to-bar pull-ups\n36 double-unders\n18 thrusters (weight 2)\n15 bar muscle-ups\n30 double-unders\n15 thrusters (weight 3)\n\nWeights men:\n95 lb, then 115 lb, then 135 lb\n\nWeights women:\n65 lb, then 75 lb, then 85 lb\n", null, 3L))
        insertRow(database, athleteTable, WodDef(279L, 3L, null, null, null, "Open 23.1", "60-calorie row\n50 toes-to-bars\n40 wall-ball shots\n30 cleans\n20 muscle-ups\n\nWomen: 14-lb ball to 9-ft target, 95-lb cleans\nMen: 20-lb ball to 10-ft target, 135-lb cleans", 14, 3L))
    }

    private fun addOpen232Workout(database: SQLiteDatabase) {
        insertRow(database, AthleteTable(), WodDef(280L, 3L, null, null, null, "Open 23.2", "23.2A:\n" +
                "\n" +
                "15 minute AMRAP:\n" +
                "\n" +
                "5 burpee pull-ups\n" +
                "10 shuttle runs (1 rep = 25 ft out/25 ft back)\n" +
                "*Add 5 burpee pull-ups after each round.\n" +
                "\n" +
                "23.2B:\n" +
                "\n" +
                "Immediately following 23.2A, athletes will have 5 minutes to establish:\n" +
                "\n" +
                "1-rep-max thruster (from the floor)", 15, 3L))
    }

    private fun addOpen233Workout(database: SQLiteDatabase) {
        insertRow(database, AthleteTable(), WodDef(281L, 3L, null, null, null, "Open 23.3", "Starting with a 6-minute time cap, complete as many reps as possible of:\n" +
                "\n\n5 wall walks\n50 double-unders\n15 snatches (weight 1)\n" +
                "5 wall walks\n50 double-unders\n12 snatches (weight 2)\n\n" +
                "*If completed before the 6-minute time cap, add 3 minutes to the time cap and complete:\n" +
                "\n" +
                "20 strict handstand push-ups\n" +
                "50 double-unders\n" +
                "9 snatches (weight 3)\n" +
                "\n" +
                "*If completed before the 9-minute time cap, add 3 minutes to the time cap and complete:\n" +
                "\n" +
                "20 strict handstand push-ups\n" +
                "50 double-unders\n" +
                "6 snatches (weight 4)\n" +
                "\n" +
                "\u2640 65 lb, 95 lb, 125 lb, 155 lb\n" +
                "\u2642 95 lb, 135 lb, 185 lb, 225 lb", 6, 3L))
    }

    private fun addJerkResultMeasure(database: SQLiteDatabase) {
        database.execSQL("ALTER TABLE result_measure ADD COLUMN weight_kgs integer")
        // Pounds are multiplied by 0.453592 and then truncated by the integer cast. For example,
        // 225 lb becomes 102.058 and is stored as 102. Rows whose weight_lbs is NULL keep a NULL
        // weight_kgs.
        database.execSQL("update result_measure set weight_kgs = CAST((CAST(weight_lbs as real) * 0.453592) as integer) where weight_lbs is not null")

        // The definition with id 218 must exist before the row below, because that row refers to
        // 218.
        insertWodDefinition(database, AthleteTable(), WodDef(218L, 6L, null, null, null, "Jerk 1RM", null, null, 5L))
        insertRow(database, MeasureTable(), HistoryDao(0L, 218L, 87L, null, null, null, 100, 1))
    }

    /**
     * A fresh install never goes through onUpgrade, so it only gets what createFullDatabase
     * builds.
     */
    fun onCreate(db: SQLiteDatabase) {
        createFullDatabase(db)
    }

    /**
     * Each check is a separate if, not else-if, so a device several versions behind runs every
     * missing step in ascending order. Example: upgrading from 24 to 28 runs addEquipmentTables,
     * addOpen22Workouts, addOpen232Workout and addOpen233Workout in that order. A new schema
     * version needs a new check at the end.
     */
    fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            seedDefaults(db)
        }
        if (oldVersion < 3) {
            addJerkResultMeasure(db)
        }
        if (oldVersion < 4) {
            seedChestToBarPullUps(db)
        }
        if (oldVersion < 5) {
            seedRandy(db)
        }
        if (oldVersion < 6) {
            seedOpenWorkouts(db)
        }
        if (oldVersion < 7) {
            addFirestoreUidColumn(db)
        }
        if (oldVersion < 8) {
            insertMountainClimber(db)
        }
        if (oldVersion < 9) {
            seedOpen19(db)
        }
        if (oldVersion < 10) {
            insertOpen192(db)
        }
        if (oldVersion < 11) {
            insertOpen193(db)
        }
        if (oldVersion < 12) {
            insertOpen194(db)
        }
        if (oldVersion < 13) {
            insertOpen195(db)
        }
        if (oldVersion < 14) {
            recreateExerciseTable(db)
        }
        if (oldVersion < 15) {
            recreateUserWeightliftingResultMeasureTable(db)
        }
        if (oldVersion < 16) {
            insertOpen201(db)
        }
        if (oldVersion < 17) {
            insertOpen202(db)
        }
        if (oldVersion < 18) {
            insertOpen203(db)
        }
        if (oldVersion < 19) {
            insertOpen204(db)
        }
        if (oldVersion < 20) {
            insertOpen205(db)
        }
        if (oldVersion < 21) {
            addCreatingUserColumn(db)
        }
        if (oldVersion < 22) {
            insertOpen211(db)
        }
        if (oldVersion < 23) {
            insertOpen212(db)
        }
        if (oldVersion < 24) {
            insertOpen213(db)
        }
        if (oldVersion < 25) {
            addEquipmentTables(db)
        }
        if (oldVersion < 26) {
            addOpen22Workouts(db)
        }
        if (oldVersion < 27) {
            addOpen232Workout(db)
        }
        if (oldVersion < 28) {
            addOpen233Workout(db)
        }
    }
}
