package app.database

import android.database.sqlite.SQLiteDatabase
import app.db.model.HistoryDao
import app.db.model.WodDef
import app.db.table.AthleteTable
import app.db.table.MeasureTable

/**
 * Writes seed definitions and history rows and applies schema changes to an SQLiteDatabase handed
 * in by the caller. It neither opens nor closes the database, and every method is private.
 */
class DatabaseCreator {
    /**
     * Seeds one definition and one history row tied to it by id 219. Unlike the Open definitions,
     * this one passes 9 as the second argument and 7 as the last.
     */
    private fun seedChestToBarPullUps(database: SQLiteDatabase) {
        val workoutDef =
            WodDef(
                219,
                9,
                null,
                null,
                null,
                "Chest to bar pull ups unbroken",
                null,
                null,
                7
            )
        // Inserted before the history row below, so the 219 that row carries already exists as a
        // definition when it is written.
        insertWodDefinition(database, AthleteTable(), workoutDef)

        // The second argument, 219, repeats the first argument of the definition above; change
        // both together or the row points at a different definition.
        val workout =
            HistoryDao(0, 219, 26, null, null, null, 100, null)
        insertRow(database, MeasureTable(), workout)
    }

    /**
     * Seeds one definition and one history row tied to it by id 220. Both table helpers are
     * created once and used for the single insert each.
     */
    private fun seedRandy(database: SQLiteDatabase) {
        val athleteTable = AthleteTable()
        val measureTable = MeasureTable()
        val workoutDef =
            WodDef(220, 1, null, null, null, "Randy", null, null, 2)
        insertWodDefinition(database, athleteTable, workoutDef)

        // The second argument, 220, repeats the first argument of the Randy definition; the two
        // must stay equal.
        val workout =
            HistoryDao(
                0,
                220,
                97,
                75,
                55,
                null,
                100,
                75
            )
        // Runs after insertWodDefinition so the definition 220 exists before a row refers to it.
        insertRow(database, measureTable, workout)
    }

    /**
     * Inserts the Open definitions one call at a time. Their first arguments run 221 through 261
     * with no gaps or repeats, and seedOpen19 continues at 262, so a new definition needs the next
     * id after the highest one used. No transaction is opened here, so if one insert throws, the
     * rows already written stay unless the caller rolls back.
     */
    private fun seedOpenWorkouts(database: SQLiteDatabase) {
        // One AthleteTable instance serves every insert in this method.
        val athleteTable = AthleteTable()
        val definition15 =
            WodDef(
                221,
                3,
                null,
                null,
                null,
                "Open 11.1",
                "30 DUs\n15 Power Snatches 75/55 lbs",
                10,
                3
            )
        insertWodDefinition(database, athleteTable, definition15)
        val definition16 =
            WodDef(
                222,
                3,
                null,
                null,
                null,
                "Open 11.2",
                "9 Deadlifts 155/100 lbs\n12 HR Push Ups\n15 Box Jumps 24/20",
                15,
                3
            )
        insertWodDefinition(database, athleteTable, definition16)
        val definition17 =
            WodDef(
                223,
                3,
                null,
                null,
                null,
                "Open 11.3",
                "Squat Clean 165/110 lbs\nJerk 165/110 lbs",
                5,
                3
            )
        insertWodDefinition(database, athleteTable, definition17)
        val definition18 =
            WodDef(
                224,
                3,
                null,
                null,
                null,
                "Open 11.4",
                "60 Bar Facing Burpees\n30 Overhead Squats 120/90 lbs\n10 Muscle Ups",
                10,
                3
            )
        insertWodDefinition(database, athleteTable, definition18)
        val definition19 =
            WodDef(
                225,
                3,
                null,
                null,
                null,
                "Open 11.5",
                "5 Power Cleans 145/100 lbs\n10 Toes-to-Bars\n15 Wall Balls 20/14 lbs",
                20,
                3
            )
        insertWodDefinition(database, athleteTable, definition19)
        val definition20 =
            WodDef(
                226,
                3,
                null,
                null,
                null,
                "Open 11.6",
                "3-6-9-12-15-...\nThrusters 100/65 lbs\nChest-to-Bar Pull Ups",
                7,
                3
            )
        insertWodDefinition(database, athleteTable, definition20)
        val definition20_1 =
            WodDef(
                227,
                3,
                null,
                null,
                null,
                "Open 12.1",
                "Target Burpees",
                7,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_1)
        val definition20_2 =
            WodDef(
                228,
                3,
                null,
                null,
                null,
                "Open 12.2",
                "30 Snatches 75/45 lbs\n30 Snatches 135/75 lbs\n30 Snatches 165/100 lbs\nMax Snatches 210/120 lbs",
                10,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_2)
        val definition20_3 =
            WodDef(
                229,
                3,
                null,
                null,
                null,
                "Open 12.3",
                "15 Box Jumps 24/20\n12 Push Presses 115/75\n9 Toes-to-Bars",
                18,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_3)
        val definition20_4 =
            WodDef(
                230,
                3,
                null,
                null,
                null,
                "Open 12.4",
                "150 Wall Balls 20/14 lbs\n90 DUs\n30 Muscle Ups",
                12,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_4)
        val definition20_5 =
            WodDef(
                231,
                3,
                null,
                null,
                null,
                "Open 12.5",
                "3-6-9-12-15-...\nThrusters 100/65 lbs\nChest-to-Bar Pull Ups",
                7,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_5)
        val definition20_6 =
            WodDef(
                232,
                3,
                null,
                null,
                null,
                "Open 13.1",
                "40 Target Burpees\n30 Snatches 75/45 lbs\n30 Target Burpees\n30 Snatches 135/75 lbs\n20 Target Burpees\n30 Snatches 165/100 lbs\n10 Target Burpees\nMax Snatches 210/120 lbs",
                17,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_6)
        val definition20_7 =
            WodDef(
                233,
                3,
                null,
                null,
                null,
                "Open 13.2",
                "5 Shoulder-to-Overhead 115/75 lbs\n10 Deadlifts 115/75 lbs\n15 Box Jumps 24/20",
                10,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_7)
        val definition20_8 =
            WodDef(
                234,
                3,
                null,
                null,
                null,
                "Open 13.3",
                "150 Wall Balls 20/14 lbs\n90 DUs\n30 Muscle Ups",
                12,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_8)
        val definition20_9 =
            WodDef(
                235,
                3,
                null,
                null,
                null,
                "Open 13.4",
                "3-6-9-12-...\nClean and Jerks 135/95 lbs\nToes-to-Bars",
                7,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_9)
        val definition20_10 =
            WodDef(
                236,
                3,
                null,
                null,
                null,
                "Open 13.5",
                "15 Thrusters 100/65 lbs\n15 Chest-to-Bar Pull Ups\nTime extends by 4 minutes for each 3 completed rounds",
                4,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_10)
        val definition20_11 =
            WodDef(
                237,
                3,
                null,
                null,
                null,
                "Open 14.1",
                "30 DUs\n15 Power Snatches 75/55 lbs",
                10,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_11)
        // Unlike most definitions here, this one passes 9 as the second argument and null as the
        // eighth, the same pattern used for 243, 248, 254, 258 and 259.
        val definition20_12 =
            WodDef(
                238,
                9,
                null,
                null,
                null,
                "Open 14.2",
                "From 0:00 to 3:00\n2 Rounds of\n10 Overhead Squats 95/65 lbs\n10 Chest-to-Bar Pull Ups\nFrom 3:00 to 6:00\n2 Rounds of\n12 Overhead Squats 95/65 lbs\n12 Chest-to-Bar Pull Ups\nFrom 6:00 to 9:00\n2 Rounds of\n14 Overhead Squats 95/65 lbs\n14 Chest-to-Bar Pull Ups\nEtc. following same pattern until you fail to complete both rounds",
                null,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_12)
        // This definition and Open 18.4 are the only ones in this method with a non-null fifth
        // argument: 480 here and 540 there.
        val definition20_13 =
            WodDef(
                239,
                9,
                null,
                null,
                480,
                "Open 14.3",
                "10 Deadlifts 135/95 lbs\n15 Box Jumps 24/20\n15 Deadlifts 185/135 lbs\n15 Box Jumps 24/20\n20 Deadlifts 225/155 lbs\n15 Box Jumps 24/20\n25 Deadlifts 275/185 lbs\n15 Box Jumps 24/20\n30 Deadlifts 315/250 lbs\n15 Box Jumps 24/20\n35 Deadlifts 365/225 lbs\n15 Box Jumps 24/20",
                null,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_13)
        val definition20_14 =
            WodDef(
                240,
                3,
                null,
                null,
                null,
                "Open 14.4",
                "60 cal Row\n50 Toes-to-Bars\n40 Wall Balls 20/14 lbs\n30 Cleans 135/95 lbs\n20 Muscle Ups",
                14,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_14)
        // Passes 1 as the second argument and null as the eighth, as do 246, 251, 252 and 260.
        val definition20_15 =
            WodDef(
                241,
                1,
                null,
                null,
                null,
                "Open 14.5",
                "21-18-15-12-9-6-3\nThrusters 95/65 lbs\nBar Facing Burpees",
                null,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_15)
        val definition20_16 =
            WodDef(
                242,
                3,
                null,
                null,
                null,
                "Open 15.1",
                "Part A: 9 Min AMRAP\n15 Toes-to-Bars\n10 Deadlifts 115/75 lbs\n5 Snatches 115/75 lbs\n\nPart B: 6 Minutes for\n1 RM Clean and Jerk",
                9,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_16)
        val definition20_17 =
            WodDef(
                243,
                9,
                null,
                null,
                null,
                "Open 15.2",
                "From 0:00 to 3:00\n2 Rounds of\n10 Overhead Squats 95/65 lbs\n10 Chest-to-Bar Pull Ups\nFrom 3:00 to 6:00\n2 Rounds of\n12 Overhead Squats 95/65 lbs\n12 Chest-to-Bar Pull Ups\nFrom 6:00 to 9:00\n2 Rounds of\n14 Overhead Squats 95/65 lbs\n14 Chest-to-Bar Pull Ups\nEtc. following same pattern until you fail to complete both rounds",
                null,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_17)
        val definition20_18 =
            WodDef(
                244,
                3,
                null,
                null,
                null,
                "Open 15.3",
                "7 Muscle Ups\n50 Wall Balls 20/14 lbs\n100 DUs",
                14,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_18)
        val definition20_19 =
            WodDef(
                245,
                3,
                null,
                null,
                null,
                "Open 15.4",
                "3-6-9-12-15-18-21-...\nHSPU\n3-3-3-6-6-6-9-...\nCleans 185/125 lbs",
                8,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_19)
        val definition20_20 =
            WodDef(
                246,
                1,
                null,
                null,
                null,
                "Open 15.5",
                "27-21-15-9\nRow (calories)\nThrusters 95/65 lbs",
                null,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_20)
        val definition20_21 =
            WodDef(
                247,
                3,
                null,
                null,
                null,
                "Open 16.1",
                "25-ft. Overhead Walking Lunges 95/65 lbs\n8 Bar Facing Burpees\n25-ft. Overhead Walking Lunges 95/65 lbs\n8 Chest-to-Bar Pull Ups",
                20,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_21)
        val definition20_22 =
            WodDef(
                248,
                9,
                null,
                null,
                null,
                "Open 16.2",
                "4 Min Time Cap for\n25 Toes-to-Bars\n50 Double-Unders\n15 Squat Cleans 135/85 lbs\nIf you finish before 4:00 add 4 minutes and continue:\n25 TTB + 50 DUs + 13 Sq Cleans 185/115\nSame rule applies for other rounds +4 minutes and decreased reps on squat cleans with increased weight\n25 TTB + 50 DUs + 11 Sq Cleans 225/145 lbs\n25 TTB + 50 DUs + 9 Sq Cleans 275/175 lbs\n25 TTB + 50 DUs + 7 Sq Cleans 315/205 lbs",
                null,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_22)
        val definition20_23 =
            WodDef(
                249,
                3,
                null,
                null,
                null,
                "Open 16.3",
                "10 Power Snatches 75/55 lbs\n3 Bar Muscle Ups",
                7,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_23)
        val definition20_24 =
            WodDef(
                250,
                3,
                null,
                null,
                null,
                "Open 16.4",
                "55 Deadlifts 225/155 lbs\n55 Wall Balls 20/14 lbs\n55 cal Row\n55 HSPU",
                13,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_24)
        val definition20_25 =
            WodDef(
                251,
                1,
                null,
                null,
                null,
                "Open 16.5",
                "21-18-15-12-9-6-3\nThrusters 95/65 lbs\nBar Facing Burpees",
                null,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_25)
        val definition20_26 =
            WodDef(
                252,
                1,
                null,
                null,
                null,
                "Open 17.1",
                "10 Dumbbell Snatch 50/35 lbs\n15 Burpee Box Jump Overs 24/20\n20 Dumbbell Snatch 50/35 lbs\n15 Burpee Box Jump Overs 24/20\n30 Dumbbell Snatch 50/35 lbs\n15 Burpee Box Jump Overs 24/20\n40 Dumbbell Snatch 50/35 lbs\n15 Burpee Box Jump Overs 24/20\n50 Dumbbell Snatch 50/35 lbs\n15 Burpee Box Jump Overs 24/20",
                null,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_26)
        val definition20_27 =
            WodDef(
                253,
                3,
                null,
                null,
                null,
                "Open 17.2",
                "2 Rounds of:\n50 feet Dumbbell Walking Lunges 250/35 lbs\n16 Toes to Bars\n8 Dumbbell Power Cleans 250/35 lbs\n2 Rounds of:\n50 feet Dumbbell Walking Lunges 250/35 lbs\n16 Bar Muscle Ups\n8 Dumbbell Power Cleans 250/35 lbs",
                12,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_27)
        val definition20_28 =
            WodDef(
                254,
                9,
                null,
                null,
                null,
                "Open 17.3",
                "Prior to 8:00 complete:\n3 rounds of:\n6 Chest to Bar Pull Ups\n6 Squat Snatches 95/65 lbs\nThen 3 rounds of:\n7 Chest to Bar Pull Ups\n5 Squat Snatches 135/95 lbs\nPrior to 12:00 complete 3 rounds of:\n8 Chest to Bar Pull Ups\n4 Squat Snatches 185/135 lbs\nSame rules applies to other rounds +4 minutes if you finish 3 rounds +1 C2B and -1 Squat Snatch weight goes up to 225/155 245/175 and 265/185 lbs",
                null,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_28)
        val definition20_29 =
            WodDef(
                255,
                3,
                null,
                null,
                null,
                "Open 17.4",
                "55 Deadlifts 225/155 lbs\n55 Wall Balls 20/14 lbs\n55 cal Row\n55 HSPU",
                13,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_29)
        // The only definition in this method that passes 2 as the second argument.
        val definition20_30 =
            WodDef(
                256,
                2,
                null,
                null,
                null,
                "Open 17.5",
                "9 Thrusters 95/65 lbs\n35 DUs",
                10,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_30)
        val definition20_31 =
            WodDef(
                257,
                3,
                null,
                null,
                null,
                "Open 18.1",
                "8 toes-to-bars\n10 DB hang clean and jerks 50/35 lbs\n14 cal row",
                20,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_31)
        val definition20_32 =
            WodDef(
                258,
                9,
                null,
                null,
                null,
                "Open 18.2",
                "Workout 18.2\n1-2-3-4-5-6-7-8-9-10 reps for time of:\nDumbbell squats 50/35 lbs\nBar-facing burpees\n\nWorkout 18.2a\n1-rep-max clean\n\n12 minutes to complete 18.2 AND 18.2a",
                null,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_32)
        val definition20_33 =
            WodDef(
                259,
                9,
                null,
                null,
                null,
                "Open 18.3",
                "2 rounds for time of:\n100 double-unders\n20 overhead squats 115/80 lbs\n100 double-unders\n12 ring muscle-ups\n100 double-unders\n20 dumbbell snatches 50/35 lbs\n100 double-unders\n12 bar muscle-ups\nTime cap: 14 mins",
                null,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_33)
        val definition20_34 =
            WodDef(
                260,
                1,
                null,
                null,
                540,
                "Open 18.4",
                "21 deadlifts, 225/155 lbs\n21 handstand push-ups\n15 deadlifts, 225/155 lbs\n15 handstand push-ups\n9 deadlifts, 225/155 lbs\n9 handstand push-ups\n21 deadlifts, 315/205 lbs\n50-ft. handstand walk\n15 deadlifts, 315/205 lbs\n50-ft. handstand walk\n9 deadlifts, 315/205 lbs\n50-ft. handstand walk\nTime cap: 9 mins",
                null,
                3
            )
        insertWodDefinition(database, athleteTable, definition20_34)
        val definition21 =
            WodDef(
                261,
                3,
                null,
                null,
                null,
                "Open 18.5",
                "3-6-9-12-15-...\nThrusters 100/65 lbs\nChest-to-Bar Pull Ups",
                7,
                3
            )
        insertWodDefinition(database, athleteTable, definition21)
    }

    private fun addFirestoreUidColumn(database: SQLiteDatabase) {
        // SQLite rejects ADD COLUMN for a column that already exists, so this must run exactly
        // once per database. Existing user rows get NULL in firestore_uid because no default is
        // given.
        database.execSQL("ALTER TABLE user ADD COLUMN firestore_uid text")
    }

    private fun insertMountainClimber(database: SQLiteDatabase) {
        // Each call inserts another row. Nothing here checks whether a Mountain climber exercise
        // is already present, so calling this twice gives two rows unless the schema forbids it.
        database.execSQL("insert into exercise (name, abbr, description, exercise_type_id) values(\"Mountain climber\", \"Mountain climber\", \"Mountain climber\", 1);")
    }

    /**
     * Seeds a single definition with id 262, the next free id after seedOpenWorkouts ends at 261.
     * The next definition added should use 263.
     */
    private fun seedOpen19(database: SQLiteDatabase) {
        val definition21 =
            WodDef(
                262,
                3,
                null,
                null,
                null,
                "Open 19.1",
                "19 wall-ball shots\n19-cal. row\n\nMen throw 20-lb. ball to 10-ft. target",
                15,
                3
            )
        insertWodDefinition(database, AthleteTable(), definition21)
    }

    /**
     * Drops and rebuilds a table. The table name is spliced into the SQL as-is, so it must be a
     * bare table name, and createStatement should create that same table or the drop leaves
     * nothing in its place.
     */
    private fun recreateTable(
        database: SQLiteDatabase,
        table: String,
        createStatement: String
    ) {
        // The old table and every row in it are gone once this line runs, and IF EXISTS makes it a
        // no-op when the table is absent. If the create statement below then throws, the table
        // stays missing, because the two statements are not wrapped in a transaction here.
        database.execSQL("DROP TABLE IF EXISTS $table")
        database.execSQL(createStatement)
    }
}
