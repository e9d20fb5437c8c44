/*
 * Builds and migrates the SQLite schema and seed rows for a workout log. A fresh database has
 * every table dropped and recreated, then gets lookup rows, the exercise list, workout definitions
 * with their per-exercise rows, and equipment links. An existing database gets only the rows and
 * column changes its stored version lacks. Both paths send rows through insertRow, which passes a
 * mapper's ContentValues to SQLiteDatabase.insert, or through insertWodDefinition, which fills
 * nine definition columns itself. Definition, exercise and equipment ids in the full build equal
 * those the version steps insert; for example, 263 is "Open 19.2" on both paths. Column changes
 * use ALTER TABLE, or recreateTableWithData, which copies rows out, rebuilds the table and copies
 * them back.
 */
package app.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.database.tables.AthleteTable
import app.database.tables.CategoryTable
import app.database.tables.EquipmentExerciseTable
import app.database.tables.EquipmentTable
import app.database.tables.ExerciseCategoryTable
import app.database.tables.ExerciseTable
import app.database.tables.ExerciseTypeTable
import app.database.tables.MeasureTable
import app.database.tables.ResultTypeTable
import app.database.tables.WodLadderTable
import app.db.model.Category
import app.db.model.Equipment
import app.db.model.EquipmentExercise
import app.db.model.Exercise
import app.db.model.ExerciseType
import app.db.model.HistoryDao
import app.db.model.Movement
import app.db.model.QuantityUnit
import app.db.model.WodCategory
import app.db.model.WodDef
import app.util.ValueAdapters
import logging.Logger2

/**
 * Writes seed definitions and history rows and applies schema changes to an SQLiteDatabase handed
 * in by the caller. It neither opens nor closes the database, and every method but onCreate and
 * onUpgrade is private.
 * Builds the SQLite schema and seed data. onCreate builds a new database in one pass. onUpgrade
 * brings an older database up to date one version step at a time.
 */
class DatabaseCreator {
    /**
     * Adds definition 219 and its single exercise row to a database stored before version 4.
     * onUpgrade calls it after the version-2 and version-3 steps, so the "Gymnastics" category it
     * refers to is already present. The full build writes the same two rows with the same values,
     * so fresh and upgraded databases both hold 219. If id 219 already exists,
     * SQLiteDatabase.insert refuses the definition and returns -1, which is not checked here, and
     * the history row is still attempted.
     */
    private fun seedChestToBarPullUps(database: SQLiteDatabase) {
        // The positions are set by matching named-argument calls later in the class against the
        // full build's positional copies. For example, insertOpen193's timeCapInSeconds = 600
        // appears fifth as 600 for id 264, and name, description, quantity and categoryId appear
        // sixth to ninth. The remaining places, by elimination, are id, movementId, wodCategoryId
        // and categoryLabel. Here that gives id 219, movementId 9, no rep scheme, label, time cap,
        // description or quantity, and categoryId 7.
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
        // Goes through insertWodDefinition, so only that method's nine columns are written.
        // AthleteTable.toContentValues is not consulted; only the table's tableName is used.
        insertWodDefinition(database, AthleteTable(), workoutDef)

        // The second value repeats definition id 219. The third, 26, is the id the full build's
        // exercise list gives "Chest to bar pull up". The seventh, 100, is the value that opens a
        // definition's rows, as in Fran's two rows, 100 and 200. The first value is 0, as in every
        // history row built in this class.
        val workout =
            HistoryDao(0, 219, 26, null, null, null, 100, null)
        // Written after the definition it points at. Every seeding path in this class keeps this
        // order: a definition first, then its exercise rows.
        insertRow(database, MeasureTable(), workout)
    }

    /**
     * Adds the "Randy" definition, id 220, with one exercise row, to databases stored before
     * version 5. The full build writes the same pair immediately after the history rows for 219,
     * so both paths agree on id 220 and on every value of its row.
     */
    private fun seedRandy(database: SQLiteDatabase) {
        // Each mapper object is made once and used for one insert. insertWodDefinition reads only
        // tableName from the AthleteTable, while insertRow uses the MeasureTable's tableName and
        // toContentValues.
        val athleteTable = AthleteTable()
        val measureTable = MeasureTable()
        // movementId 1 and categoryId 2, the id the full build gives the "Hero" category, shared
        // with definitions 16 to 200. No rep scheme, label, time cap, description or quantity is
        // set.
        val workoutDef =
            WodDef(220, 1, null, null, null, "Randy", null, null, 2)
        insertWodDefinition(database, athleteTable, workoutDef)

        // Exercise 97 is "Power snatch" in the exercise list. 75 and 55 take the fourth and fifth
        // places, 100 is the first-row value, and 75 sits last. Value for value, this matches the
        // row the full build writes for 220.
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
        // insertRow takes this row's columns from MeasureTable.toContentValues, with the false
        // flag that insertRow always passes as the second argument.
        insertRow(database, measureTable, workout)
    }

    /**
     * Adds 41 Open definitions, ids 221 to 261 in order, to databases stored before version 6.
     * Each carries categoryId 3, the id of the "Open" category, and none gets an exercise row. In
     * this method, every entry with movementId 3 sets a quantity, while entries with 1 or 9 leave
     * it null. The only time caps are 480 on 239 and 540 on 260.
     */
    private fun seedOpenWorkouts(database: SQLiteDatabase) {
        // One AthleteTable serves all 41 inserts, since insertWodDefinition reads only its
        // tableName.
        val athleteTable = AthleteTable()
        // Variable names do not follow the ids: definition15 holds 221 and definition20_34 holds
        // 260. Description lines are separated by \n escapes, the same literals the full build
        // uses for these ids. Both paths therefore store the same text, line breaks included.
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
        // Each insert runs right after its definition is built. If one is refused, for example on
        // a repeated id, insert returns -1 and the remaining definitions are still written.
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
        // Id 222 has quantity 15 and movementId 3, the combination most Open entries in this
        // method use: a count in the quantity place and the movements in the description.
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
        // Id 227 keeps only two words of text, yet it is stored with quantity 7 and movementId 3
        // like the longer entries. Nothing here checks the description's length or content.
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
        // Id 236 has quantity 4, and its text describes extra time per three rounds. That rule
        // lives only in the description; no column here records it.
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
        // movementId 9 with a null quantity. Entries with 9 in this method, such as 238 and 243,
        // carry their whole schedule in the description and leave the count columns empty.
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
        // The fifth place holds 480, one of the two time caps in this method. Read as seconds by
        // the property name timeCapInSeconds, 480 is 8 × 60.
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
        // movementId 1 with no quantity. The rep ladder "21-18-15-12-9-6-3" exists only in the
        // description text, not in the wodCategoryId or label columns.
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
        // Id 256 is the only entry in this method with movementId 2. Like the movementId-3
        // entries, it still sets a quantity, 10.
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
        // 540 in the time-cap place is 9 × 60. insertOpen203 later writes the same number as 9 *
        // 60 for id 270, whose description is the same text.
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
        // Last of the 41. In onUpgrade's order, the next definition id after 261 is 262, which
        // seedOpen19 adds at version 9.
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

    /**
     * Version 7 step: adds a nullable text column to the user table. ALTER TABLE ADD COLUMN gives
     * the column NULL in every existing row. If the column is already present, SQLite rejects the
     * statement and execSQL throws an SQLException, so the step runs once per database.
     */
    private fun addFirestoreUidColumn(database: SQLiteDatabase) {
        // No rows are read or written; only the table's layout changes.
        database.execSQL("ALTER TABLE user ADD COLUMN firestore_uid text")
    }

    /**
     * Version 8 step: adds one exercise with plain SQL. No db_row_id is given, so if db_row_id is
     * the integer primary key, as in recreateExerciseTable's create statement, SQLite assigns one
     * above the largest id in use. With ids ending at 113, as the full list's first 113 do, the
     * row gets 114. That is the id the full build gives "Mountain climber" and the one
     * addEquipmentTables flags later.
     */
    private fun insertMountainClimber(database: SQLiteDatabase) {
        // The values are in double quotes. SQLite resolves a double-quoted token as an identifier
        // first and falls back to a string literal when no column has that name, which is the case
        // here. The last value, 1, matches the fifth value of the full build's row 114.
        database.execSQL("insert into exercise (name, abbr, description, exercise_type_id) values(\"Mountain climber\", \"Mountain climber\", \"Mountain climber\", 1);")
    }

    /**
     * Version 9 step: adds definition 262, "Open 19.1", with quantity 15, movementId 3 and the
     * Open categoryId 3. No exercise row goes with it. The local name definition21 has no tie to
     * the variable of that name in seedOpenWorkouts.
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
        // A fresh AthleteTable is built for this one insert; only its tableName is read.
        insertWodDefinition(database, AthleteTable(), definition21)
    }

    /**
     * Drops the table if it exists, then runs the given create statement, in that order. Any rows
     * the table held are lost. Only two methods call it: createFullDatabase, which seeds afresh
     * afterwards, and recreateTableWithData, which has copied the rows into a temp table first.
     */
    private fun SQLiteDatabase.recreateTable(
        table: String,
        createStatement: String
    ) {
        // IF EXISTS lets the drop succeed on a new file where the table was never made, so the
        // same call serves both a first build and a rebuild.
        execSQL("DROP TABLE IF EXISTS $table")
        // The create statement comes from the caller verbatim. If it fails, execSQL throws, and
        // the table stays dropped.
        execSQL(createStatement)
    }

    /**
     * Receiver-style shorthand, so createFullDatabase's long seed list reads db.insertData(table,
     * item). It forwards to insertRow and adds nothing else.
     */
    private fun <T> SQLiteDatabase.insertData(table: EntityMapper<T>, item: T) = insertRow(this, table, item)

    // Creates every table and fills it with the built-in seed data.
    private fun createFullDatabase(db: SQLiteDatabase) {
        // Logs one marker before any table is touched, so a log shows that a full rebuild ran
        // rather than an upgrade.
        Logger2.log("fullDbBuild")
        // The 17 tables are dropped and recreated from the WorkoutSchema statements one after
        // another, all before any row is written. Calling this on a database that holds data wipes
        // these tables. Seeding starts only after the last create, so every mapper below finds its
        // table present.
        db.recreateTable("user", WorkoutSchema.userTableSql)
        db.recreateTable("exercise_type", WorkoutSchema.exerciseTypeTableSql)
        db.recreateTable("quantity_unit", WorkoutSchema.quantityUnitTableSql)
        db.recreateTable("exercise", WorkoutSchema.exerciseTableSql)
        db.recreateTable("measure_type", WorkoutSchema.measureTypeTableSql)
        db.recreateTable("rep_scheme", WorkoutSchema.repSchemeTableSql)
        db.recreateTable("wod_def_type", WorkoutSchema.wodDefTypeTableSql)
        db.recreateTable("wod_def", WorkoutSchema.wodDefTableSql)
        db.recreateTable("wod_def_exercise", WorkoutSchema.wodDefExerciseTableSql)
        db.recreateTable("workout", WorkoutSchema.workoutTableSql)
        db.recreateTable("wod", WorkoutSchema.wodTableSql)
        db.recreateTable("wod_exercise", WorkoutSchema.wodExerciseTableSql)
        db.recreateTable("result_measure", WorkoutSchema.resultMeasureTableSql)
        db.recreateTable("wod_result_measure", WorkoutSchema.wodResultMeasureTableSql)
        db.recreateTable("user_weightlifting_result_measure", WorkoutSchema.userWeightliftingResultMeasureTableSql)
        db.recreateTable("equipment", WorkoutSchema.equipmentTableSql)
        db.recreateTable("equipment_exercise", WorkoutSchema.equipmentExerciseTableSql)

        // Five rows with ids 1, 2, 3, 4 and 6; no id 5 is written. The Movement rows below use 1
        // and 6 in their fourth place.
        val resultTypeTable = ResultTypeTable()
        db.insertData(resultTypeTable, QuantityUnit(1, "Rounds"))
        db.insertData(resultTypeTable, QuantityUnit(2, "Reps"))
        db.insertData(resultTypeTable, QuantityUnit(3, "Cals"))
        db.insertData(resultTypeTable, QuantityUnit(4, "Meters"))
        db.insertData(resultTypeTable, QuantityUnit(6, "Minutes"))
        // Nine rows, ids 1 to 9. The fourth value is 1 for the two "Rounds for ..." types, 6 for
        // AMRAP, EMOM and EOMOM, and null otherwise. 1 and 6 are the ids just given to "Rounds"
        // and "Minutes". On upgrade, insertBenchmarkWods adds id 9.
        val exerciseTypeTable = ExerciseTypeTable()
        db.insertData(exerciseTypeTable, Movement(1, "For time", "Complete for time", null))
        db.insertData(exerciseTypeTable, Movement(2, "Rounds for time", "Complete prescribed number of rounds for time", 1))
        db.insertData(exerciseTypeTable, Movement(3, "AMRAP", "As many rounds/reps as possible", 6))
        db.insertData(exerciseTypeTable, Movement(4, "EMOM", "Every minute on the minute", 6))
        db.insertData(exerciseTypeTable, Movement(5, "EOMOM", "Every other minute on the minute", 6))
        db.insertData(exerciseTypeTable, Movement(6, "For weight", "For weight", null))
        db.insertData(exerciseTypeTable, Movement(7, "Practice", "Unmeasured practice", null))
        db.insertData(exerciseTypeTable, Movement(8, "Rounds for reps", "Complete prescribed number of rounds for total reps", 1))
        db.insertData(exerciseTypeTable, Movement(9, "For reps", "For reps", null))
        // Three rows, ids 1 to 3. The Exercise rows below use these ids in their fifth place:
        // "Row" has 1 ("Cardio"), "Back squat" 2 ("Weightlifting") and "Pull up" 3 ("Gymnastics").
        val exerciseCategoryTable = ExerciseCategoryTable()
        db.insertData(exerciseCategoryTable, ExerciseType(1, "Cardio"))
        db.insertData(exerciseCategoryTable, ExerciseType(2, "Weightlifting"))
        db.insertData(exerciseCategoryTable, ExerciseType(3, "Gymnastics"))
        // Five rows. The last value climbs 100, 200, 300, 400, then 10000 for "Custom", id 5. In
        // the definition list below, those with 5 in the third place carry text in the fourth,
        // such as Grace's "30", while those with 2, 3 or 4 leave the fourth null.
        val wodLadderTable = WodLadderTable()
        db.insertData(wodLadderTable, WodCategory(1, "1-to-10", "Ascending ladder 1 to 10", 100))
        db.insertData(wodLadderTable, WodCategory(2, "10-to-1", "Descending ladder 10 to 1", 200))
        db.insertData(wodLadderTable, WodCategory(3, "21-15-9", "21, 15, and 9 rep rounds", 300))
        db.insertData(wodLadderTable, WodCategory(4, "50-40-30-20-10", "50, 40, 30, 20, and 10 rep rounds", 400))
        db.insertData(wodLadderTable, WodCategory(5, "Custom", "Custom", 10000))
        // Seven rows, ids 1 to 7, with last values 100 to 700 in steps of 100. The definitions
        // below end with these ids: 1 for definitions 1 to 15, 2 for 16 to 200 and for 220, and 3
        // for each Open entry.
        val categoryTable = CategoryTable()
        db.insertData(categoryTable, Category(1, "Girl", null, 100))
        db.insertData(categoryTable, Category(2, "Hero", null, 200))
        db.insertData(categoryTable, Category(3, "Open", null, 300))
        db.insertData(categoryTable, Category(4, "Benchmark", null, 400))
        db.insertData(categoryTable, Category(5, "Weightlifting", null, 500))
        db.insertData(categoryTable, Category(6, "Cardio", null, 600))
        db.insertData(categoryTable, Category(7, "Gymnastics", null, 700))
        // Exercise ids run from 1 to 114 with no gaps. The fifth value groups them: 1 for ids 1 to
        // 17 and 112 to 114, 3 for 18 to 57, and 2 for 58 to 111. Rows that end in false, true
        // pass two extra values; the other rows leave those places to the constructor's defaults.
        val exerciseTable = ExerciseTable()
        db.insertData(exerciseTable, Exercise(1, "Bar facing burpee", "BFB", "Bar facing burpee", 1, null, null))
        db.insertData(exerciseTable, Exercise(2, "Box jump", "Box", "Box jump", 1, null, null))
        db.insertData(exerciseTable, Exercise(3, "Broad jump", "Broad jump", "Broad jump", 1, null, null, false, true))
        db.insertData(exerciseTable, Exercise(4, "Buddy carry", "Buddy carry", "Buddy carry", 1, null, null, false, true))
        db.insertData(exerciseTable, Exercise(5, "Burpee", "Burpee", "Burpee", 1, null, null, false, true))
        db.insertData(exerciseTable, Exercise(6, "Burpee box jump", "BBJ", "Burpee box jump", 1, null, null))
        db.insertData(exerciseTable, Exercise(7, "Burpee box jump over", "BBJO", "Burpee box jump over", 1, null, null))
        db.insertData(exerciseTable, Exercise(8, "Burpee over the bar", "Burpee over the bar", "Burpee over the bar", 1, null, null))
        // Only "Double under", "Row" and "Run" carry a sixth value, 40, 500 and 400. Every other
        // exercise row passes null in that place.
        db.insertData(exerciseTable, Exercise(9, "Double under", "DU", "Double under", 1, 40, null))
        db.insertData(exerciseTable, Exercise(10, "Row", "Row", "Row", 1, 500, null))
        db.insertData(exerciseTable, Exercise(11, "Run", "Run", "Run", 1, 400, null))
        db.insertData(exerciseTable, Exercise(12, "Sandbag carry", "Sandbag carry", "Sandbag carry", 1, null, null))
        db.insertData(exerciseTable, Exercise(13, "Shuttle sprint", "Shuttle sprint", "Shuttle sprint", 1, null, null))
        db.insertData(exerciseTable, Exercise(14, "Sprint", "Sprint", "Sprint", 1, null, null))
        db.insertData(exerciseTable, Exercise(15, "Step up", "Step up", "Step up", 1, null, null))
        db.insertData(exerciseTable, Exercise(16, "Swim", "Swim", "Swim", 1, null, null))
        db.insertData(exerciseTable, Exercise(17, "Triple under", "Triple under", "Triple under", 1, null, null))
        db.insertData(exerciseTable, Exercise(18, "Back extension", "Back extension", "Back extension", 3, null, null))
        db.insertData(exerciseTable, Exercise(19, "Bar muscle up", "BMU", "Bar muscle up", 3, null, null))
        db.insertData(exerciseTable, Exercise(20, "Bear crawl", "Bear crawl", "Bear crawl", 3, null, null, false, true))
        db.insertData(exerciseTable, Exercise(21, "Burpee bar muscle up", "Burpee bar MU", "Burpee bar muscle up", 3, null, null))
        db.insertData(exerciseTable, Exercise(22, "Burpee chest to bar pull up", "Burpee C2BPU", "Burpee chest to bar pull up", 3, null, null))
        db.insertData(exerciseTable, Exercise(23, "Burpee muscle up", "Burpee MU", "Burpee muscle up", 3, null, null))
        db.insertData(exerciseTable, Exercise(24, "Burpee pull up", "Burpee pull up", "Burpee pull up", 3, null, null))
        db.insertData(exerciseTable, Exercise(25, "Butterfly pull up", "Butterfly PU", "Butterfly pull up", 3, null, null))
        db.insertData(exerciseTable, Exercise(26, "Chest to bar pull up", "C2BPU", "Chest to bar pull up", 3, null, null))
        db.insertData(exerciseTable, Exercise(27, "Forward roll", "Forward roll", "Forward roll", 3, null, null, false, true))
        db.insertData(exerciseTable, Exercise(28, "GHD sit up", "GHD sit up", "GHD sit up", 3, null, null))
        db.insertData(exerciseTable, Exercise(29, "Hand release push up", "Hand release push up", "Hand release push up", 3, null, null, false, true))
        db.insertData(exerciseTable, Exercise(30, "Handstand push up", "HSPU", "Handstand push up", 3, null, null, false, true))
        db.insertData(exerciseTable, Exercise(31, "Handstand walk", "HS walk", "Handstand walk", 3, null, null, false, true))
        db.insertData(exerciseTable, Exercise(32, "Hanging hip touch", "Hanging hip touch", "Hanging hip touch", 3, null, null))
        db.insertData(exerciseTable, Exercise(33, "Hawaiian squat", "Hawaiian squat", "Hawaiian squat", 3, null, null, false, true))
        db.insertData(exerciseTable, Exercise(34, "Hollow arch", "Hollow arch", "Hollow arch", 3, null, null, false, true))
        db.insertData(exerciseTable, Exercise(35, "Hollow rock", "Hollow rock", "Hollow rock", 3, null, null, false, true))
        db.insertData(exerciseTable, Exercise(36, "Kipping pull up", "Kipping PU", "Kipping pull up", 3, null, null))
        db.insertData(exerciseTable, Exercise(37, "Knees to elbow", "Knees to elbow", "Knees to elbow", 3, null, null))
        db.insertData(exerciseTable, Exercise(38, "L pull up", "L pull up", "L pull up", 3, null, null))
        db.insertData(exerciseTable, Exercise(39, "Muscle up", "MU", "Muscle up", 3, null, null))
        db.insertData(exerciseTable, Exercise(40, "Pistol", "Pistol", "Pistol", 3, null, null, false, true))
        db.insertData(exerciseTable, Exercise(41, "Pull up", "Pull up", "Pull up", 3, null, null))
        db.insertData(exerciseTable, Exercise(42, "Push up", "Push up", "Push up", 3, null, null, false, true))
        db.insertData(exerciseTable, Exercise(43, "Ring dip", "Ring dip", "Ring dip", 3, null, null))
        db.insertData(exerciseTable, Exercise(44, "Ring handstand push up", "Ring HSPU", "Ring handstand push up", 3, null, null))
        db.insertData(exerciseTable, Exercise(45, "Ring push up", "Ring push up", "Ring push up", 3, null, null))
        db.insertData(exerciseTable, Exercise(46, "Ring row", "Ring row", "Ring row", 3, null, null))
        db.insertData(exerciseTable, Exercise(47, "Rope climb", "Rope climb", "Rope climb", 3, null, null))
        db.insertData(exerciseTable, Exercise(48, "Rope climb (legless)", "LL Rope climb", "Rope climb (legless)", 3, null, null))
        db.insertData(exerciseTable, Exercise(49, "Russian baby maker", "Russian baby maker", "Russian baby maker", 3, null, null, false, true))
        db.insertData(exerciseTable, Exercise(50, "Sit up", "Sit up", "Sit up", 3, null, null))
        db.insertData(exerciseTable, Exercise(51, "Squat", "Squat", "Squat", 3, null, null))
        db.insertData(exerciseTable, Exercise(52, "Strict handstand push up", "SHSPU", "Strict handstand push up", 3, null, null, false, true))
        db.insertData(exerciseTable, Exercise(53, "Strict pull up", "Strict PU", "Strict pull up", 3, null, null))
        db.insertData(exerciseTable, Exercise(54, "Toes through ring", "Toes through ring", "Toes through ring", 3, null, null))
        db.insertData(exerciseTable, Exercise(55, "Toes to bar", "T2B", "Toes to bar", 3, null, null))
        db.insertData(exerciseTable, Exercise(56, "Wall climb", "Wall climb", "Wall climb", 3, null, null))
        db.insertData(exerciseTable, Exercise(57, "Weighted pull up", "Weighted pull up", "Weighted pull up", 3, null, null))
        // From id 58, "Air squat", the fifth value switches to 2 and stays there through id 111,
        // "Wall ball clean".
        db.insertData(exerciseTable, Exercise(58, "Air squat", "Squat", "Air squat", 2, null, null, false, true))
        db.insertData(exerciseTable, Exercise(59, "Back squat", "Back squat", "Back squat", 2, null, null))
        db.insertData(exerciseTable, Exercise(60, "Barbell carry", "Barbell carry", "Barbell carry", 2, null, null))
        db.insertData(exerciseTable, Exercise(61, "Bench press", "Bench", "Bench press", 2, null, null))
        db.insertData(exerciseTable, Exercise(62, "Clean", "Clean", "Clean", 2, null, null))
        db.insertData(exerciseTable, Exercise(63, "Clean and jerk", "C&J", "Clean and jerk", 2, null, null))
        db.insertData(exerciseTable, Exercise(64, "Deadlift", "DL", "Deadlift", 2, null, null))
        db.insertData(exerciseTable, Exercise(65, "Dumbbell burpee deadlift", "DB burpee deadlift", "Dumbbell burpee deadlift", 2, null, null))
        db.insertData(exerciseTable, Exercise(66, "Dumbbell clean", "DB clean", "Dumbbell clean", 2, null, null))
        db.insertData(exerciseTable, Exercise(67, "Dumbbell deadlift", "DB deadlift", "Dumbbell deadlift", 2, null, null))
        db.insertData(exerciseTable, Exercise(68, "Dumbbell hang clean", "DB hang clean", "Dumbbell hang clean", 2, null, null))
        db.insertData(exerciseTable, Exercise(69, "Dumbbell hang clean and jerk", "DB hang C&J", "Dumbbell hang clean and jerk", 2, null, null))
        db.insertData(exerciseTable, Exercise(70, "Dumbbell hang snatch", "DB hang snatch", "Dumbbell hang snatch", 2, null, null))
        db.insertData(exerciseTable, Exercise(71, "Dumbbell lunge", "DB lunge", "Dumbbell lunge", 2, null, null))
        db.insertData(exerciseTable, Exercise(72, "Dumbbell overhead squat", "DB OHS", "Dumbbell overhead squat", 2, null, null))
        db.insertData(exerciseTable, Exercise(73, "Dumbbell shoulder to overhead", "DB S2OH", "Dumbbell shoulder to overhead", 2, null, null))
        db.insertData(exerciseTable, Exercise(74, "Dumbbell snatch", "DB snatch", "Dumbbell snatch", 2, null, null))
        db.insertData(exerciseTable, Exercise(75, "Dumbbell squat", "DB squat", "Dumbbell squat", 2, null, null))
        db.insertData(exerciseTable, Exercise(76, "Dumbbell step over", "DB step over", "Dumbbell step over", 2, null, null))
        db.insertData(exerciseTable, Exercise(77, "Dumbbell thruster", "DB thruster", "Dumbbell thruster", 2, null, null))
        db.insertData(exerciseTable, Exercise(78, "Farmer's carry", "Farmer's carry", "Farmer's carry", 2, null, null))
        db.insertData(exerciseTable, Exercise(79, "Front rack lunge", "FR lunge", "Front rack lunge", 2, null, null))
        db.insertData(exerciseTable, Exercise(80, "Front squat", "FS", "Front squat", 2, null, null))
        db.insertData(exerciseTable, Exercise(81, "Goblet squat", "Goblet squat", "Goblet squat", 2, null, null))
        db.insertData(exerciseTable, Exercise(82, "Hang clean", "Hang clean", "Hang clean", 2, null, null))
        db.insertData(exerciseTable, Exercise(83, "Hang power clean", "Hang power clean", "Hang power clean", 2, null, null))
        db.insertData(exerciseTable, Exercise(84, "Hang power snatch", "Hang power snatch", "Hang power snatch", 2, null, null))
        db.insertData(exerciseTable, Exercise(85, "Hang snatch", "Hang snatch", "Hang snatch", 2, null, null))
        db.insertData(exerciseTable, Exercise(86, "Hang squat clean", "Hang squat clean", "Hang squat clean", 2, null, null))
        db.insertData(exerciseTable, Exercise(87, "Jerk", "Jerk", "Jerk", 2, null, null))
        db.insertData(exerciseTable, Exercise(88, "Kettlebell clean and jerk", "KB C&J", "Kettlebell clean and jerk", 2, null, null))
        db.insertData(exerciseTable, Exercise(89, "Kettlebell snatch", "KB snatch", "Kettlebell snatch", 2, null, null))
        db.insertData(exerciseTable, Exercise(90, "Kettlebell swing", "KB swing", "Kettlebell swing", 2, null, null))
        db.insertData(exerciseTable, Exercise(91, "Kettlebell thruster", "KB thruster", "Kettlebell thruster", 2, null, null))
        db.insertData(exerciseTable, Exercise(92, "Lunge", "Lunge", "Lunge", 2, null, null, false, true))
        db.insertData(exerciseTable, Exercise(93, "Overhead lunge", "Overhead lunge", "Overhead lunge", 2, null, null))
        db.insertData(exerciseTable, Exercise(94, "Overhead squat", "OHS", "Overhead squat", 2, null, null))
        db.insertData(exerciseTable, Exercise(95, "Overhead walk", "Overhead walk", "Overhead walk", 2, null, null))
        db.insertData(exerciseTable, Exercise(96, "Power clean", "Power clean", "Power clean", 2, null, null))
        db.insertData(exerciseTable, Exercise(97, "Power snatch", "Power snatch", "Power snatch", 2, null, null))
        db.insertData(exerciseTable, Exercise(98, "Push jerk", "Push jerk", "Push jerk", 2, null, null))
        db.insertData(exerciseTable, Exercise(99, "Push press", "Press", "Push press", 2, null, null))
        db.insertData(exerciseTable, Exercise(100, "Shoulder to overhead", "S2O", "Shoulder to overhead", 2, null, null))
        db.insertData(exerciseTable, Exercise(101, "Single arm dumbbell overhead squat", "SA DB OHS", "Single arm dumbbell overhead squat", 2, null, null))
        db.insertData(exerciseTable, Exercise(102, "Snatch", "Snatch", "Snatch", 2, null, null))
        db.insertData(exerciseTable, Exercise(103, "Squat clean", "Squat clean", "Squat clean", 2, null, null))
        db.insertData(exerciseTable, Exercise(104, "Squat clean thruster", "Squat clean thruster", "Squat clean thruster", 2, null, null))
        db.insertData(exerciseTable, Exercise(105, "Strict overhead press", "Press", "Strict overhead press", 2, null, null))
        db.insertData(exerciseTable, Exercise(106, "Sumo deadlift high pull", "SDLHP", "Sumo deadlift high pull", 2, null, null))
        db.insertData(exerciseTable, Exercise(107, "Thruster", "Thruster", "Thruster", 2, null, null))
        db.insertData(exerciseTable, Exercise(108, "Turkish get up", "Turkish get up", "Turkish get up", 2, null, null))
        db.insertData(exerciseTable, Exercise(109, "Waiter's carry", "Waiter's carry", "Waiter's carry", 2, null, null))
        db.insertData(exerciseTable, Exercise(110, "Wall ball", "WB", "Wall ball", 2, null, null))
        db.insertData(exerciseTable, Exercise(111, "Wall ball clean", "WB clean", "Wall ball clean", 2, null, null))
        // Ids 112 to 114 return to fifth value 1. Row 114 has the same three texts and fifth value
        // that insertMountainClimber writes on upgrade, so both paths end the list at 114
        // "Mountain climber".
        db.insertData(exerciseTable, Exercise(112, "Assault bike", "Assault bike", "Assault bike", 1, null, null))
        db.insertData(exerciseTable, Exercise(113, "Cycling", "Cycling", "Cycling", 1, null, null))
        db.insertData(exerciseTable, Exercise(114, "Mountain climber", "Mountain climber", "Mountain climber", 1, null, null, false, true))
        // These mapper objects are reused for every definition and history insert that follows.
        // Unlike most upgrade steps before version 22, the full build writes definitions through
        // insertData, so their columns come from AthleteTable.toContentValues rather than
        // insertWodDefinition's list.
        val athleteTable = AthleteTable()
        val measureTable = MeasureTable()
        // Definitions 1 to 15 end with categoryId 1. Fran's third value, 3, is the id of the
        // "21-15-9" ladder. Linda's 2 and Morrison's 4 point at the "10-to-1" and "50-40-30-20-10"
        // ladders the same way.
        db.insertData(athleteTable, WodDef(1, 1, 3, null, null, "Fran", null, null, 1))
        // Grace pairs third value 5, the "Custom" ladder, with the text "30" in the fourth place.
        // In this list, each definition with fourth-place text, such as Karen's "150" or Tiff's
        // "Run then AMRAP", has 5 in the third place.
        db.insertData(athleteTable, WodDef(2, 1, 5, "30", null, "Grace", null, null, 1))
        db.insertData(athleteTable, WodDef(3, 1, null, null, null, "Angie", null, null, 1))
        // Barbara has movementId 2 and quantity 5. In definitions 1 to 219, those with movementId
        // 2 or 3 set a quantity, and those with movementId 1 leave it null.
        db.insertData(athleteTable, WodDef(4, 2, null, null, null, "Barbara", null, 5, 1))
        db.insertData(athleteTable, WodDef(5, 4, null, null, null, "Chelsea", null, 30, 1))
        db.insertData(athleteTable, WodDef(6, 3, null, null, null, "Cindy", null, 20, 1))
        db.insertData(athleteTable, WodDef(7, 1, 3, null, null, "Diane", null, null, 1))
        db.insertData(athleteTable, WodDef(8, 1, 3, null, null, "Elizabeth", null, null, 1))
        db.insertData(athleteTable, WodDef(9, 2, null, null, null, "Helen", null, 3, 1))
        db.insertData(athleteTable, WodDef(10, 1, 5, "30", null, "Isabel", null, null, 1))
        db.insertData(athleteTable, WodDef(11, 1, null, null, null, "Jackie", null, null, 1))
        db.insertData(athleteTable, WodDef(12, 1, 5, "150", null, "Karen", null, null, 1))
        db.insertData(athleteTable, WodDef(13, 1, 2, null, null, "Linda", null, null, 1))
        db.insertData(athleteTable, WodDef(14, 3, null, null, null, "Mary", null, 20, 1))
        db.insertData(athleteTable, WodDef(15, 2, null, null, null, "Nancy", null, 5, 1))
        // Definitions 16 to 200 end with categoryId 2, the "Hero" category. JT's third value, 3,
        // ties it to the "21-15-9" ladder, the same as Fran.
        db.insertData(athleteTable, WodDef(16, 1, 3, null, null, "JT", null, null, 2))
        db.insertData(athleteTable, WodDef(17, 2, null, null, null, "Michael", null, 3, 2))
        db.insertData(athleteTable, WodDef(18, 1, null, null, null, "Murph", null, null, 2))
        db.insertData(athleteTable, WodDef(19, 1, null, null, null, "Daniel", null, null, 2))
        db.insertData(athleteTable, WodDef(20, 1, null, null, null, "Josh", null, null, 2))
        db.insertData(athleteTable, WodDef(21, 1, null, null, null, "Jason", null, null, 2))
        db.insertData(athleteTable, WodDef(22, 2, null, null, null, "Badger", null, 3, 2))
        db.insertData(athleteTable, WodDef(23, 2, null, null, null, "Joshie", null, 3, 2))
        db.insertData(athleteTable, WodDef(24, 3, null, null, null, "Nate", null, 20, 2))
        db.insertData(athleteTable, WodDef(25, 1, null, null, null, "Tommy V", null, null, 2))
        db.insertData(athleteTable, WodDef(26, 1, null, null, null, "Griff", null, null, 2))
        db.insertData(athleteTable, WodDef(27, 2, null, null, null, "Ryan", null, 5, 2))
        db.insertData(athleteTable, WodDef(28, 2, null, null, null, "Erin", null, 5, 2))
        db.insertData(athleteTable, WodDef(29, 2, null, null, null, "Mr. Joshua", null, 5, 2))
        db.insertData(athleteTable, WodDef(30, 2, null, null, null, "DT", null, 5, 2))
        db.insertData(athleteTable, WodDef(31, 3, null, null, null, "Danny", null, 20, 2))
        db.insertData(athleteTable, WodDef(32, 2, null, null, null, "Hansen", null, 5, 2))
        db.insertData(athleteTable, WodDef(33, 2, null, null, null, "Tyler", null, 5, 2))
        db.insertData(athleteTable, WodDef(34, 1, 5, "30-25-20-15-10-5", null, "Stephen", null, null, 2))
        db.insertData(athleteTable, WodDef(35, 2, null, null, null, "Garrett", null, 3, 2))
        db.insertData(athleteTable, WodDef(36, 2, null, null, null, "War Frank", null, 3, 2))
        db.insertData(athleteTable, WodDef(37, 3, null, null, null, "Mcghee", null, 30, 2))
        db.insertData(athleteTable, WodDef(38, 2, null, null, null, "Paul", null, 5, 2))
        db.insertData(athleteTable, WodDef(39, 1, null, null, null, "Nutts", null, null, 2))
        db.insertData(athleteTable, WodDef(40, 1, 5, "With single 2-pood kb", null, "Arnie", null, null, 2))
        db.insertData(athleteTable, WodDef(41, 2, null, null, null, "The Seven", null, 7, 2))
        db.insertData(athleteTable, WodDef(42, 2, null, null, null, "RJ", null, 5, 2))
        db.insertData(athleteTable, WodDef(43, 2, null, null, null, "Luce", null, 3, 2))
        db.insertData(athleteTable, WodDef(44, 3, null, null, null, "Johnson", null, 20, 2))
        db.insertData(athleteTable, WodDef(45, 2, null, null, null, "Roy", null, 5, 2))
        db.insertData(athleteTable, WodDef(46, 2, null, null, null, "Adambrown", null, 2, 2))
        db.insertData(athleteTable, WodDef(47, 2, null, null, null, "Coe", null, 10, 2))
        db.insertData(athleteTable, WodDef(48, 1, null, null, null, "Severin", null, null, 2))
        db.insertData(athleteTable, WodDef(49, 2, null, null, null, "Helton", null, 3, 2))
        db.insertData(athleteTable, WodDef(50, 3, null, null, null, "Jack", null, 20, 2))
        db.insertData(athleteTable, WodDef(51, 2, null, null, null, "Forrest", null, 3, 2))
        db.insertData(athleteTable, WodDef(52, 2, null, null, null, "Bulger", null, 10, 2))
        db.insertData(athleteTable, WodDef(53, 2, null, null, null, "Brenton", null, 5, 2))
        db.insertData(athleteTable, WodDef(54, 2, null, null, null, "Blake", null, 4, 2))
        db.insertData(athleteTable, WodDef(55, 2, null, null, null, "Collin", null, 6, 2))
        db.insertData(athleteTable, WodDef(56, 2, null, null, null, "Thompson", null, 10, 2))
        db.insertData(athleteTable, WodDef(57, 2, null, null, null, "Whitten", null, 5, 2))
        db.insertData(athleteTable, WodDef(58, 2, null, null, null, "Bull", null, 2, 2))
        db.insertData(athleteTable, WodDef(59, 3, null, null, null, "Rankel", null, 20, 2))
        db.insertData(athleteTable, WodDef(60, 2, null, null, null, "Holbrook", null, 10, 2))
        db.insertData(athleteTable, WodDef(61, 3, null, null, null, "Ledesma", null, 20, 2))
        db.insertData(athleteTable, WodDef(62, 2, null, null, null, "Wittman", null, 7, 2))
        db.insertData(athleteTable, WodDef(63, 2, null, null, null, "Mccluskey", null, 3, 2))
        db.insertData(athleteTable, WodDef(64, 2, null, null, null, "Weaver", null, 4, 2))
        db.insertData(athleteTable, WodDef(65, 1, null, null, null, "Abbate", null, null, 2))
        db.insertData(athleteTable, WodDef(66, 2, null, null, null, "Hammer", null, 5, 2))
        db.insertData(athleteTable, WodDef(67, 3, null, null, null, "Moore", null, 20, 2))
        db.insertData(athleteTable, WodDef(68, 2, null, null, null, "Wilmot", null, 6, 2))
        db.insertData(athleteTable, WodDef(69, 2, null, null, null, "Moon", null, 7, 2))
        db.insertData(athleteTable, WodDef(70, 2, null, null, null, "Small", null, 3, 2))
        db.insertData(athleteTable, WodDef(71, 1, 4, null, null, "Morrison", null, null, 2))
        db.insertData(athleteTable, WodDef(72, 2, null, null, null, "Manion", null, 7, 2))
        db.insertData(athleteTable, WodDef(73, 2, null, null, null, "Gator", null, 8, 2))
        db.insertData(athleteTable, WodDef(74, 2, null, null, null, "Bradley", null, 10, 2))
        db.insertData(athleteTable, WodDef(75, 1, null, null, null, "Meadows", null, null, 2))
        db.insertData(athleteTable, WodDef(76, 2, null, null, null, "Santiago", null, 7, 2))
        db.insertData(athleteTable, WodDef(77, 1, 5, "21-18-15-12-9-6-3", null, "Carse", null, null, 2))
        db.insertData(athleteTable, WodDef(78, 2, null, null, null, "Bradshaw", null, 10, 2))
        db.insertData(athleteTable, WodDef(79, 2, null, null, null, "White", null, 5, 2))
        db.insertData(athleteTable, WodDef(80, 2, null, null, null, "Wood", null, 5, 2))
        db.insertData(athleteTable, WodDef(81, 1, null, null, null, "Hidalgo", null, null, 2))
        db.insertData(athleteTable, WodDef(82, 3, null, null, null, "Ricky", null, 20, 2))
        db.insertData(athleteTable, WodDef(83, 2, null, null, null, "Dae Han", null, 3, 2))
        db.insertData(athleteTable, WodDef(84, 2, null, null, null, "Desforges", null, 5, 2))
        db.insertData(athleteTable, WodDef(85, 3, null, null, null, "Rahoi", null, 12, 2))
        db.insertData(athleteTable, WodDef(86, 3, null, null, null, "Zimmerman", null, 25, 2))
        db.insertData(athleteTable, WodDef(87, 2, null, null, null, "Klepto", null, 4, 2))
        db.insertData(athleteTable, WodDef(88, 1, null, null, null, "Del", null, null, 2))
        db.insertData(athleteTable, WodDef(89, 2, null, null, null, "Pheezy", null, 3, 2))
        db.insertData(athleteTable, WodDef(90, 1, null, null, null, "JJ", null, null, 2))
        db.insertData(athleteTable, WodDef(91, 1, null, null, null, "Jag 28", null, null, 2))
        db.insertData(athleteTable, WodDef(92, 2, null, null, null, "Brian", null, 3, 2))
        db.insertData(athleteTable, WodDef(93, 2, null, null, null, "Nick", null, 12, 2))
        db.insertData(athleteTable, WodDef(94, 2, null, null, null, "Strange", null, 8, 2))
        db.insertData(athleteTable, WodDef(95, 2, null, null, null, "Tumilson", null, 8, 2))
        db.insertData(athleteTable, WodDef(96, 2, null, null, null, "Ship", null, 9, 2))
        db.insertData(athleteTable, WodDef(97, 2, null, null, null, "Jared", null, 4, 2))
        db.insertData(athleteTable, WodDef(98, 2, null, null, null, "Tully", null, 4, 2))
        db.insertData(athleteTable, WodDef(99, 2, null, null, null, "Holleyman", null, 30, 2))
        db.insertData(athleteTable, WodDef(100, 2, null, null, null, "Adrian", null, 7, 2))
        db.insertData(athleteTable, WodDef(101, 1, null, null, null, "Glen", null, null, 2))
        db.insertData(athleteTable, WodDef(102, 3, null, null, null, "Tom", null, 25, 2))
        db.insertData(athleteTable, WodDef(103, 2, null, null, null, "Ralph", null, 4, 2))
        db.insertData(athleteTable, WodDef(104, 1, null, null, null, "Clovis", null, null, 2))
        db.insertData(athleteTable, WodDef(105, 2, null, null, null, "Weston", null, 5, 2))
        db.insertData(athleteTable, WodDef(106, 2, null, null, null, "Loredo", null, 6, 2))
        db.insertData(athleteTable, WodDef(107, 2, null, null, null, "Sean", null, 10, 2))
        db.insertData(athleteTable, WodDef(108, 3, null, null, null, "Hortman", null, 45, 2))
        db.insertData(athleteTable, WodDef(109, 2, null, null, null, "Hamilton", null, 3, 2))
        db.insertData(athleteTable, WodDef(110, 2, null, null, null, "Zeus", null, 3, 2))
        db.insertData(athleteTable, WodDef(111, 3, null, null, null, "Barraza", null, 18, 2))
        db.insertData(athleteTable, WodDef(112, 1, null, null, null, "Cameron", null, null, 2))
        db.insertData(athleteTable, WodDef(113, 1, null, null, null, "Jorge", null, null, 2))
        db.insertData(athleteTable, WodDef(114, 1, null, null, null, "Schmalls", null, null, 2))
        db.insertData(athleteTable, WodDef(115, 1, null, null, null, "Brehm", null, null, 2))
        db.insertData(athleteTable, WodDef(116, 1, null, null, null, "Omar", null, null, 2))
        db.insertData(athleteTable, WodDef(117, 1, null, null, null, "Gallant", null, null, 2))
        db.insertData(athleteTable, WodDef(118, 2, null, null, null, "Bruck", null, 4, 2))
        db.insertData(athleteTable, WodDef(119, 2, null, null, null, "Wyk", null, 5, 2))
        db.insertData(athleteTable, WodDef(120, 1, null, null, null, "Smykowski", null, null, 2))
        db.insertData(athleteTable, WodDef(121, 3, null, null, null, "Falkel", null, 25, 2))
        db.insertData(athleteTable, WodDef(122, 1, 5, "21-15-9-9-15-21", null, "Donny", null, null, 2))
        db.insertData(athleteTable, WodDef(123, 2, null, null, null, "Dobogai", null, 7, 2))
        db.insertData(athleteTable, WodDef(124, 2, null, null, null, "Roney", null, 4, 2))
        db.insertData(athleteTable, WodDef(125, 1, null, null, null, "Don", null, null, 2))
        db.insertData(athleteTable, WodDef(126, 1, null, null, null, "Dragon", null, null, 2))
        db.insertData(athleteTable, WodDef(127, 2, null, null, null, "Walsh", null, 4, 2))
        db.insertData(athleteTable, WodDef(128, 2, null, null, null, "Lee", null, 5, 2))
        db.insertData(athleteTable, WodDef(129, 2, null, null, null, "Willy", null, 3, 2))
        db.insertData(athleteTable, WodDef(130, 1, null, null, null, "Coffey", null, null, 2))
        db.insertData(athleteTable, WodDef(131, 3, null, null, null, "DG", null, 10, 2))
        db.insertData(athleteTable, WodDef(132, 3, null, null, null, "TK", null, 20, 2))
        db.insertData(athleteTable, WodDef(133, 2, null, null, null, "Taylor", null, 4, 2))
        db.insertData(athleteTable, WodDef(134, 1, 5, "30-20-10", null, "Justin", null, null, 2))
        db.insertData(athleteTable, WodDef(135, 2, null, null, null, "Zembiec", null, 5, 2))
        db.insertData(athleteTable, WodDef(136, 2, null, null, null, "Alexander", null, 5, 2))
        db.insertData(athleteTable, WodDef(137, 2, null, null, null, "Bell", null, 3, 2))
        db.insertData(athleteTable, WodDef(138, 3, null, null, null, "Jbo", null, 28, 2))
        db.insertData(athleteTable, WodDef(139, 2, null, null, null, "Kevin", null, 3, 2))
        db.insertData(athleteTable, WodDef(140, 3, null, null, null, "Rocket", null, 30, 2))
        db.insertData(athleteTable, WodDef(141, 1, null, null, null, "Riley", null, null, 2))
        db.insertData(athleteTable, WodDef(142, 1, null, null, null, "Feeks", null, null, 2))
        db.insertData(athleteTable, WodDef(143, 2, null, null, null, "Ned", null, 7, 2))
        db.insertData(athleteTable, WodDef(144, 2, null, null, null, "Sham", null, 7, 2))
        db.insertData(athleteTable, WodDef(145, 2, null, null, null, "Ozzy", null, 7, 2))
        db.insertData(athleteTable, WodDef(146, 3, null, null, null, "Jenny", null, 20, 2))
        db.insertData(athleteTable, WodDef(147, 1, null, null, null, "Spehar", null, null, 2))
        db.insertData(athleteTable, WodDef(148, 1, null, null, null, "Luke", null, null, 2))
        db.insertData(athleteTable, WodDef(149, 3, null, null, null, "Robbie", null, 25, 2))
        db.insertData(athleteTable, WodDef(150, 1, null, null, null, "Shawn", null, null, 2))
        db.insertData(athleteTable, WodDef(151, 3, null, null, null, "Foo", null, 20, 2))
        db.insertData(athleteTable, WodDef(152, 2, null, null, null, "Bowen", null, 3, 2))
        db.insertData(athleteTable, WodDef(153, 2, null, null, null, "Gaza", null, 5, 2))
        db.insertData(athleteTable, WodDef(154, 2, null, null, null, "Crain", null, 2, 2))
        db.insertData(athleteTable, WodDef(155, 1, null, null, null, "Capoot", null, null, 2))
        db.insertData(athleteTable, WodDef(156, 2, null, null, null, "Hall", null, 5, 2))
        db.insertData(athleteTable, WodDef(157, 1, null, null, null, "Servais", null, null, 2))
        db.insertData(athleteTable, WodDef(158, 2, null, null, null, "PK", null, 5, 2))
        db.insertData(athleteTable, WodDef(159, 2, null, null, null, "Marco", null, 3, 2))
        db.insertData(athleteTable, WodDef(160, 2, null, null, null, "Rene", null, 7, 2))
        db.insertData(athleteTable, WodDef(161, 2, null, null, null, "Pike", null, 5, 2))
        db.insertData(athleteTable, WodDef(162, 2, null, null, null, "Kutschbach", null, 7, 2))
        db.insertData(athleteTable, WodDef(163, 3, null, null, null, "Jennifer", null, 26, 2))
        db.insertData(athleteTable, WodDef(164, 2, null, null, null, "Horton", null, 9, 2))
        db.insertData(athleteTable, WodDef(165, 3, null, null, null, "Scooter", null, 30, 2))
        db.insertData(athleteTable, WodDef(166, 1, null, null, null, "Matt 16", null, null, 2))
        db.insertData(athleteTable, WodDef(167, 1, null, null, null, "TUP", null, null, 2))
        db.insertData(athleteTable, WodDef(168, 3, null, null, null, "Harper", null, 23, 2))
        db.insertData(athleteTable, WodDef(169, 3, null, null, null, "Sisson", null, 20, 2))
        db.insertData(athleteTable, WodDef(170, 1, null, null, null, "Terry", null, null, 2))
        db.insertData(athleteTable, WodDef(171, 2, null, null, null, "Big Sexy", null, 5, 2))
        db.insertData(athleteTable, WodDef(172, 2, null, null, null, "Woehlke", null, 3, 2))
        db.insertData(athleteTable, WodDef(173, 2, null, null, null, "Maupin", null, 4, 2))
        db.insertData(athleteTable, WodDef(174, 1, null, null, null, "Hildy", null, null, 2))
        db.insertData(athleteTable, WodDef(175, 1, null, null, null, "TJ", null, null, 2))
        db.insertData(athleteTable, WodDef(176, 2, null, null, null, "Monti", null, 5, 2))
        db.insertData(athleteTable, WodDef(177, 1, null, null, null, "Dvb", null, null, 2))
        db.insertData(athleteTable, WodDef(178, 1, null, null, null, "Nickman", null, null, 2))
        db.insertData(athleteTable, WodDef(179, 3, null, null, null, "Marston", null, 20, 2))
        db.insertData(athleteTable, WodDef(180, 3, null, null, null, "Artie", null, 20, 2))
        db.insertData(athleteTable, WodDef(181, 1, null, null, null, "Hollywood", null, null, 2))
        db.insertData(athleteTable, WodDef(182, 3, 5, "Run then AMRAP", null, "Tiff", null, 25, 2))
        db.insertData(athleteTable, WodDef(183, 2, null, null, null, "Paul Pena", null, 7, 2))
        db.insertData(athleteTable, WodDef(184, 1, null, null, null, "Yeti", null, null, 2))
        db.insertData(athleteTable, WodDef(185, 1, null, null, null, "Liam", null, null, 2))
        db.insertData(athleteTable, WodDef(186, 1, null, null, null, "Wes", null, null, 2))
        db.insertData(athleteTable, WodDef(187, 2, null, null, null, "Miron", null, 5, 2))
        db.insertData(athleteTable, WodDef(188, 2, null, null, null, "Pat", null, 6, 2))
        db.insertData(athleteTable, WodDef(189, 3, null, null, null, "Scotty", null, 11, 2))
        db.insertData(athleteTable, WodDef(190, 1, null, null, null, "Rich", null, null, 2))
        db.insertData(athleteTable, WodDef(191, 3, null, null, null, "Dunn", null, 19, 2))
        db.insertData(athleteTable, WodDef(192, 3, null, null, null, "Kev", null, 26, 2))
        db.insertData(athleteTable, WodDef(193, 1, null, null, null, "Emily", null, null, 2))
        db.insertData(athleteTable, WodDef(194, 1, null, null, null, "Andy", null, null, 2))
        db.insertData(athleteTable, WodDef(195, 3, null, null, null, "Viola", null, 20, 2))
        db.insertData(athleteTable, WodDef(196, 1, null, null, null, "Coffland", null, null, 2))
        db.insertData(athleteTable, WodDef(197, 2, null, null, null, "The Lyon", null, 5, 2))
        db.insertData(athleteTable, WodDef(198, 2, null, null, null, "T", null, 5, 2))
        db.insertData(athleteTable, WodDef(199, 3, null, null, null, "Havana", null, 25, 2))
        db.insertData(athleteTable, WodDef(200, 2, null, null, null, "Saman Gunan", null, 8, 2))
        // "Fight gone bad" is the only definition with movementId 8, and the only one ending in 4,
        // the "Benchmark" category. It has quantity 3 and five exercise rows below.
        db.insertData(athleteTable, WodDef(201, 8, null, null, null, "Fight gone bad", null, 3, 4))
        // Ids 202 to 211, together with 218 further down, are the one-rep-max entries: movementId
        // 6, categoryId 5, no quantity. On upgrade, insertBenchmarkWods and addJerkResultMeasure
        // insert the same ids.
        db.insertData(athleteTable, WodDef(202, 6, null, null, null, "Back squat 1RM", null, null, 5))
        db.insertData(athleteTable, WodDef(203, 6, null, null, null, "Bench press 1RM", null, null, 5))
        db.insertData(athleteTable, WodDef(204, 6, null, null, null, "Clean 1RM", null, null, 5))
        db.insertData(athleteTable, WodDef(205, 6, null, null, null, "Clean and jerk 1RM", null, null, 5))
        db.insertData(athleteTable, WodDef(206, 6, null, null, null, "Deadlift 1RM", null, null, 5))
        db.insertData(athleteTable, WodDef(207, 6, null, null, null, "Front squat 1RM", null, null, 5))
        db.insertData(athleteTable, WodDef(208, 6, null, null, null, "Overhead squat 1RM", null, null, 5))
        db.insertData(athleteTable, WodDef(209, 6, null, null, null, "Push press 1RM", null, null, 5))
        db.insertData(athleteTable, WodDef(210, 6, null, null, null, "Snatch 1RM", null, null, 5))
        db.insertData(athleteTable, WodDef(211, 6, null, null, null, "Thruster 1RM", null, null, 5))
        // Ids 212 to 214 end with categoryId 6, "Cardio". Ids 215 to 217 and 219 end with 7,
        // "Gymnastics". These match what insertBenchmarkWods and seedChestToBarPullUps write on
        // upgrade.
        db.insertData(athleteTable, WodDef(212, 1, null, null, null, "Run 3 miles", null, null, 6))
        db.insertData(athleteTable, WodDef(213, 1, null, null, null, "Row 2K", null, null, 6))
        db.insertData(athleteTable, WodDef(214, 9, null, null, null, "Double unders unbroken", null, null, 6))
        db.insertData(athleteTable, WodDef(215, 9, null, null, null, "Bar muscle ups unbroken", null, null, 7))
        db.insertData(athleteTable, WodDef(216, 9, null, null, null, "Muscle ups unbroken", null, null, 7))
        db.insertData(athleteTable, WodDef(217, 9, null, null, null, "Pull ups unbroken", null, null, 7))
        // 218 comes after 217 here, as in onUpgrade, where the version-3 step adds it after the
        // version-2 step has added 202 to 217.
        db.insertData(athleteTable, WodDef(218, 6, null, null, null, "Jerk 1RM", null, null, 5))
        db.insertData(athleteTable, WodDef(219, 9, null, null, null, "Chest to bar pull ups unbroken", null, null, 7))
        // The history rows for definitions 1 to 219 follow, ordered by their second value. Within
        // a definition, the seventh value rises 100, 200, 300, and the third names an exercise id;
        // Fran's rows use 107 "Thruster" and then 41 "Pull up". Text in the sixth place, such as
        // "(bw)", is stored as written.
        db.insertData(measureTable, HistoryDao(0, 1, 107, 95, 65, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 1, 41, null, null, null, 200, null))
        db.insertData(measureTable, HistoryDao(0, 2, 63, 135, 95, null, 100, null))
        // A definition can have many rows. Angie's four use exercises 41, 42, 50 and 51 with
        // seventh values 100 to 400, and each has the same last value.
        db.insertData(measureTable, HistoryDao(0, 3, 41, null, null, null, 100, 100))
        db.insertData(measureTable, HistoryDao(0, 3, 42, null, null, null, 200, 100))
        db.insertData(measureTable, HistoryDao(0, 3, 50, null, null, null, 300, 100))
        db.insertData(measureTable, HistoryDao(0, 3, 51, null, null, null, 400, 100))
        db.insertData(measureTable, HistoryDao(0, 4, 41, null, null, null, 100, 20))
        db.insertData(measureTable, HistoryDao(0, 4, 42, null, null, null, 200, 30))
        db.insertData(measureTable, HistoryDao(0, 4, 50, null, null, null, 300, 40))
        // A note string goes in the sixth place here. Most rows leave that place null, so any code
        // reading these rows must accept a missing note.
        db.insertData(measureTable, HistoryDao(0, 4, 51, null, null, "(rest 3 mins after)", 400, 50))
        db.insertData(measureTable, HistoryDao(0, 5, 41, null, null, null, 100, 5))
        db.insertData(measureTable, HistoryDao(0, 5, 42, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 5, 51, null, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 6, 41, null, null, null, 100, 5))
        db.insertData(measureTable, HistoryDao(0, 6, 42, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 6, 51, null, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 7, 64, 225, 155, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 7, 30, null, null, null, 200, null))
        db.insertData(measureTable, HistoryDao(0, 8, 62, 135, 95, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 8, 43, null, null, null, 200, null))
        // Helen mixes exercise 11 "Run", 90 "Kettlebell swing" and 41 "Pull up". Only the swing
        // row fills the fourth and fifth places, 53 and 35.
        db.insertData(measureTable, HistoryDao(0, 9, 11, null, null, null, 100, 400))
        db.insertData(measureTable, HistoryDao(0, 9, 90, 53, 35, null, 200, 21))
        db.insertData(measureTable, HistoryDao(0, 9, 41, null, null, null, 300, 12))
        db.insertData(measureTable, HistoryDao(0, 10, 102, 135, 95, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 11, 10, null, null, null, 100, 1000))
        db.insertData(measureTable, HistoryDao(0, 11, 107, 45, 35, null, 200, 50))
        db.insertData(measureTable, HistoryDao(0, 11, 41, null, null, null, 300, 30))
        db.insertData(measureTable, HistoryDao(0, 12, 110, 20, 14, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 13, 64, null, null, "(1.5 bw)", 100, null))
        db.insertData(measureTable, HistoryDao(0, 13, 61, null, null, "(bw)", 200, null))
        db.insertData(measureTable, HistoryDao(0, 13, 62, null, null, "(0.75 bw)", 300, null))
        db.insertData(measureTable, HistoryDao(0, 14, 30, null, null, null, 100, 5))
        db.insertData(measureTable, HistoryDao(0, 14, 40, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 14, 41, null, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 15, 11, null, null, null, 100, 400))
        db.insertData(measureTable, HistoryDao(0, 15, 94, 95, 65, null, 200, 15))
        db.insertData(measureTable, HistoryDao(0, 16, 30, null, null, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 16, 43, null, null, null, 200, null))
        db.insertData(measureTable, HistoryDao(0, 16, 42, null, null, null, 300, null))
        db.insertData(measureTable, HistoryDao(0, 17, 11, null, null, null, 100, 800))
        db.insertData(measureTable, HistoryDao(0, 17, 18, null, null, null, 200, 50))
        db.insertData(measureTable, HistoryDao(0, 17, 50, null, null, null, 300, 50))
        // Murph uses exercise 11 twice, at seventh values 100 and 500. The same exercise can
        // appear more than once in a definition, and the seventh value tells the rows apart.
        db.insertData(measureTable, HistoryDao(0, 18, 11, null, null, "1 mile", 100, null))
        db.insertData(measureTable, HistoryDao(0, 18, 41, null, null, null, 200, 100))
        db.insertData(measureTable, HistoryDao(0, 18, 42, null, null, null, 300, 200))
        db.insertData(measureTable, HistoryDao(0, 18, 51, null, null, null, 400, 300))
        db.insertData(measureTable, HistoryDao(0, 18, 11, null, null, "1 mile", 500, null))
        db.insertData(measureTable, HistoryDao(0, 19, 41, null, null, null, 100, 50))
        db.insertData(measureTable, HistoryDao(0, 19, 11, 400, null, null, 200, null))
        db.insertData(measureTable, HistoryDao(0, 19, 107, 95, null, null, 300, 21))
        db.insertData(measureTable, HistoryDao(0, 19, 11, 800, null, null, 400, null))
        db.insertData(measureTable, HistoryDao(0, 19, 107, 95, null, null, 500, 21))
        db.insertData(measureTable, HistoryDao(0, 19, 11, 400, null, null, 600, null))
        db.insertData(measureTable, HistoryDao(0, 19, 41, null, null, null, 700, 50))
        db.insertData(measureTable, HistoryDao(0, 20, 94, 95, null, null, 100, 21))
        db.insertData(measureTable, HistoryDao(0, 20, 41, null, null, null, 200, 42))
        db.insertData(measureTable, HistoryDao(0, 20, 94, 95, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 20, 41, null, null, null, 400, 30))
        db.insertData(measureTable, HistoryDao(0, 20, 94, 95, null, null, 500, 9))
        db.insertData(measureTable, HistoryDao(0, 20, 41, null, null, null, 600, 18))
        db.insertData(measureTable, HistoryDao(0, 21, 51, null, null, null, 100, 100))
        db.insertData(measureTable, HistoryDao(0, 21, 39, null, null, null, 200, 5))
        db.insertData(measureTable, HistoryDao(0, 21, 51, null, null, null, 300, 75))
        db.insertData(measureTable, HistoryDao(0, 21, 39, null, null, null, 400, 10))
        db.insertData(measureTable, HistoryDao(0, 21, 51, null, null, null, 500, 50))
        db.insertData(measureTable, HistoryDao(0, 21, 39, null, null, null, 600, 15))
        db.insertData(measureTable, HistoryDao(0, 21, 51, null, null, null, 700, 25))
        db.insertData(measureTable, HistoryDao(0, 21, 39, null, null, null, 800, 20))
        db.insertData(measureTable, HistoryDao(0, 22, 103, 95, null, null, 100, 30))
        db.insertData(measureTable, HistoryDao(0, 22, 41, null, null, null, 200, 30))
        db.insertData(measureTable, HistoryDao(0, 22, 11, null, null, null, 300, 800))
        // The same exercise, 74, appears at 100 and 300 and differs only in its note, "right arm"
        // versus "left arm". Per-side detail is carried in text rather than in a column.
        db.insertData(measureTable, HistoryDao(0, 23, 74, 40, null, "right arm", 100, 21))
        db.insertData(measureTable, HistoryDao(0, 23, 38, null, null, null, 200, 21))
        db.insertData(measureTable, HistoryDao(0, 23, 74, 40, null, "left arm", 300, 21))
        db.insertData(measureTable, HistoryDao(0, 23, 38, null, null, null, 400, 21))
        db.insertData(measureTable, HistoryDao(0, 24, 39, 2, null, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 24, 30, 4, null, null, 200, null))
        db.insertData(measureTable, HistoryDao(0, 24, 90, 2, null, "2-pood", 300, 8))
        db.insertData(measureTable, HistoryDao(0, 25, 107, 115, null, null, 100, 21))
        db.insertData(measureTable, HistoryDao(0, 25, 47, null, null, "15 ft", 200, 12))
        db.insertData(measureTable, HistoryDao(0, 25, 107, 115, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 25, 47, null, null, "15 ft", 400, 9))
        db.insertData(measureTable, HistoryDao(0, 25, 107, 115, null, null, 500, 9))
        db.insertData(measureTable, HistoryDao(0, 25, 47, null, null, "15 ft", 600, 6))
        db.insertData(measureTable, HistoryDao(0, 26, 11, null, null, null, 100, 800))
        db.insertData(measureTable, HistoryDao(0, 26, 11, null, null, "backward", 200, 400))
        db.insertData(measureTable, HistoryDao(0, 26, 11, null, null, null, 300, 800))
        db.insertData(measureTable, HistoryDao(0, 26, 11, null, null, "backward", 400, 400))
        db.insertData(measureTable, HistoryDao(0, 27, 39, null, null, null, 100, 7))
        db.insertData(measureTable, HistoryDao(0, 27, 5, null, null, null, 200, 21))
        db.insertData(measureTable, HistoryDao(0, 28, 66, 40, null, null, 100, 15))
        db.insertData(measureTable, HistoryDao(0, 28, 41, null, null, null, 200, 21))
        db.insertData(measureTable, HistoryDao(0, 29, 11, null, null, null, 100, 400))
        db.insertData(measureTable, HistoryDao(0, 29, 28, null, null, null, 200, 30))
        db.insertData(measureTable, HistoryDao(0, 29, 64, 250, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 30, 64, 155, null, null, 100, 12))
        db.insertData(measureTable, HistoryDao(0, 30, 83, 155, null, null, 200, 9))
        db.insertData(measureTable, HistoryDao(0, 30, 98, 155, null, null, 300, 6))
        db.insertData(measureTable, HistoryDao(0, 31, 2, 24, null, null, 100, 30))
        db.insertData(measureTable, HistoryDao(0, 31, 99, 115, null, null, 200, 20))
        db.insertData(measureTable, HistoryDao(0, 31, 41, null, null, null, 300, 30))
        db.insertData(measureTable, HistoryDao(0, 32, 90, null, null, "2-pood", 100, 30))
        db.insertData(measureTable, HistoryDao(0, 32, 5, null, null, null, 200, 30))
        db.insertData(measureTable, HistoryDao(0, 32, 28, null, null, null, 300, 30))
        db.insertData(measureTable, HistoryDao(0, 33, 39, 7, null, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 33, 106, 95, null, null, 200, 21))
        db.insertData(measureTable, HistoryDao(0, 34, 28, null, null, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 34, 18, null, null, null, 200, null))
        db.insertData(measureTable, HistoryDao(0, 34, 37, null, null, null, 300, null))
        db.insertData(measureTable, HistoryDao(0, 34, 64, 95, null, "stiff legged", 400, null))
        db.insertData(measureTable, HistoryDao(0, 35, 51, null, null, null, 100, 75))
        db.insertData(measureTable, HistoryDao(0, 35, 44, null, null, null, 200, 25))
        db.insertData(measureTable, HistoryDao(0, 35, 38, null, null, null, 300, 25))
        db.insertData(measureTable, HistoryDao(0, 36, 39, null, null, null, 100, 25))
        db.insertData(measureTable, HistoryDao(0, 36, 51, null, null, null, 200, 100))
        db.insertData(measureTable, HistoryDao(0, 36, 28, null, null, null, 300, 35))
        db.insertData(measureTable, HistoryDao(0, 37, 64, 275, null, null, 100, 5))
        db.insertData(measureTable, HistoryDao(0, 37, 42, null, null, null, 200, 13))
        db.insertData(measureTable, HistoryDao(0, 37, 2, 24, null, null, 300, 9))
        db.insertData(measureTable, HistoryDao(0, 38, 9, null, null, null, 100, 50))
        db.insertData(measureTable, HistoryDao(0, 38, 37, null, null, null, 200, 35))
        db.insertData(measureTable, HistoryDao(0, 38, 95, 185, null, "20 yard", 300, null))
        db.insertData(measureTable, HistoryDao(0, 39, 30, null, null, null, 100, 10))
        db.insertData(measureTable, HistoryDao(0, 39, 64, 250, null, null, 200, 15))
        db.insertData(measureTable, HistoryDao(0, 39, 2, 30, null, null, 300, 25))
        db.insertData(measureTable, HistoryDao(0, 39, 41, null, null, null, 400, 50))
        db.insertData(measureTable, HistoryDao(0, 39, 110, 20, null, null, 500, 100))
        db.insertData(measureTable, HistoryDao(0, 39, 9, null, null, null, 600, 200))
        db.insertData(measureTable, HistoryDao(0, 39, 11, null, null, "with 45-lb plate", 700, 400))
        db.insertData(measureTable, HistoryDao(0, 40, 108, null, null, "right arm", 100, 21))
        db.insertData(measureTable, HistoryDao(0, 40, 90, null, null, null, 200, 50))
        db.insertData(measureTable, HistoryDao(0, 40, 94, null, null, "left arm", 300, 21))
        db.insertData(measureTable, HistoryDao(0, 40, 90, null, null, null, 400, 50))
        db.insertData(measureTable, HistoryDao(0, 40, 94, null, null, "right arm", 500, 21))
        db.insertData(measureTable, HistoryDao(0, 40, 90, null, null, null, 600, 50))
        db.insertData(measureTable, HistoryDao(0, 40, 108, null, null, "left arm", 700, 21))
        db.insertData(measureTable, HistoryDao(0, 41, 30, null, null, null, 100, 7))
        db.insertData(measureTable, HistoryDao(0, 41, 107, 135, null, null, 200, 7))
        db.insertData(measureTable, HistoryDao(0, 41, 37, null, null, null, 300, 7))
        db.insertData(measureTable, HistoryDao(0, 41, 64, 245, null, null, 400, 7))
        db.insertData(measureTable, HistoryDao(0, 41, 5, null, null, null, 500, 7))
        db.insertData(measureTable, HistoryDao(0, 41, 90, null, null, "2-pood", 600, 7))
        db.insertData(measureTable, HistoryDao(0, 41, 41, null, null, null, 700, 7))
        db.insertData(measureTable, HistoryDao(0, 42, 11, null, null, null, 100, 800))
        db.insertData(measureTable, HistoryDao(0, 42, 47, null, null, "15 ft", 200, 5))
        db.insertData(measureTable, HistoryDao(0, 42, 42, null, null, null, 300, 50))
        db.insertData(measureTable, HistoryDao(0, 43, 11, null, null, null, 100, 1000))
        db.insertData(measureTable, HistoryDao(0, 43, 39, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 43, 51, null, null, null, 300, 100))
        db.insertData(measureTable, HistoryDao(0, 44, 64, 245, null, null, 100, 9))
        db.insertData(measureTable, HistoryDao(0, 44, 39, null, null, null, 200, 8))
        db.insertData(measureTable, HistoryDao(0, 44, 103, 155, null, null, 300, 9))
        db.insertData(measureTable, HistoryDao(0, 45, 64, 225, null, null, 100, 15))
        db.insertData(measureTable, HistoryDao(0, 45, 2, 24, null, null, 200, 20))
        db.insertData(measureTable, HistoryDao(0, 45, 41, null, null, null, 300, 25))
        db.insertData(measureTable, HistoryDao(0, 46, 64, 295, null, null, 100, 24))
        db.insertData(measureTable, HistoryDao(0, 46, 2, 24, null, null, 200, 24))
        db.insertData(measureTable, HistoryDao(0, 46, 110, 20, null, null, 300, 24))
        db.insertData(measureTable, HistoryDao(0, 46, 61, 195, null, null, 400, 24))
        db.insertData(measureTable, HistoryDao(0, 46, 2, 24, null, null, 500, 24))
        db.insertData(measureTable, HistoryDao(0, 46, 110, 20, null, null, 600, 24))
        db.insertData(measureTable, HistoryDao(0, 46, 62, 145, null, null, 700, 24))
        db.insertData(measureTable, HistoryDao(0, 47, 107, 95, null, null, 100, 10))
        db.insertData(measureTable, HistoryDao(0, 47, 45, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 48, 53, null, null, null, 100, 50))
        db.insertData(measureTable, HistoryDao(0, 48, 29, null, null, null, 200, 100))
        db.insertData(measureTable, HistoryDao(0, 48, 11, null, null, null, 300, 5000))
        db.insertData(measureTable, HistoryDao(0, 49, 11, null, null, null, 100, 800))
        db.insertData(measureTable, HistoryDao(0, 49, 66, 50, null, null, 200, 30))
        db.insertData(measureTable, HistoryDao(0, 49, 5, null, null, null, 300, 30))
        db.insertData(measureTable, HistoryDao(0, 50, 99, 115, null, null, 100, 10))
        db.insertData(measureTable, HistoryDao(0, 50, 90, null, null, "1.5-pood", 200, 10))
        db.insertData(measureTable, HistoryDao(0, 50, 2, 24, null, null, 300, 10))
        db.insertData(measureTable, HistoryDao(0, 51, 38, null, null, null, 100, 20))
        db.insertData(measureTable, HistoryDao(0, 51, 55, null, null, null, 200, 30))
        db.insertData(measureTable, HistoryDao(0, 51, 5, null, null, null, 300, 40))
        db.insertData(measureTable, HistoryDao(0, 51, 11, null, null, null, 400, 800))
        db.insertData(measureTable, HistoryDao(0, 52, 11, null, null, null, 100, 150))
        db.insertData(measureTable, HistoryDao(0, 52, 26, null, null, null, 200, 7))
        db.insertData(measureTable, HistoryDao(0, 52, 80, 135, null, null, 300, 7))
        db.insertData(measureTable, HistoryDao(0, 52, 30, null, null, null, 400, 7))
        db.insertData(measureTable, HistoryDao(0, 53, 20, null, null, "100-ft", 100, null))
        db.insertData(measureTable, HistoryDao(0, 53, 3, null, null, "100-ft", 200, null))
        db.insertData(measureTable, HistoryDao(0, 54, 92, null, null, "100-ft w 45-lb plate overhead", 100, null))
        db.insertData(measureTable, HistoryDao(0, 54, 2, 24, null, null, 200, 30))
        db.insertData(measureTable, HistoryDao(0, 54, 110, 20, null, null, 300, 20))
        db.insertData(measureTable, HistoryDao(0, 54, 30, null, null, null, 400, 10))
        db.insertData(measureTable, HistoryDao(0, 55, 12, null, null, "50-lb 400 meters", 100, null))
        db.insertData(measureTable, HistoryDao(0, 55, 99, 115, null, null, 200, 12))
        db.insertData(measureTable, HistoryDao(0, 55, 2, 24, null, null, 300, 12))
        db.insertData(measureTable, HistoryDao(0, 55, 106, 95, null, null, 400, 12))
        db.insertData(measureTable, HistoryDao(0, 56, 47, 15, null, null, 100, 1))
        db.insertData(measureTable, HistoryDao(0, 56, 59, 95, null, null, 200, 29))
        db.insertData(measureTable, HistoryDao(0, 56, 78, 135, null, "10 meters", 300, null))
        db.insertData(measureTable, HistoryDao(0, 57, 90, null, null, "2-pood", 100, 22))
        db.insertData(measureTable, HistoryDao(0, 57, 2, 24, null, null, 200, 22))
        db.insertData(measureTable, HistoryDao(0, 57, 11, null, null, null, 300, 400))
        db.insertData(measureTable, HistoryDao(0, 57, 5, null, null, null, 400, 22))
        db.insertData(measureTable, HistoryDao(0, 57, 110, 20, null, null, 500, 22))
        db.insertData(measureTable, HistoryDao(0, 58, 9, null, null, null, 100, 200))
        db.insertData(measureTable, HistoryDao(0, 58, 94, 135, null, null, 200, 50))
        db.insertData(measureTable, HistoryDao(0, 58, 41, null, null, null, 300, 50))
        db.insertData(measureTable, HistoryDao(0, 58, 11, null, null, "1 mile", 400, null))
        db.insertData(measureTable, HistoryDao(0, 59, 64, 225, null, null, 100, 6))
        db.insertData(measureTable, HistoryDao(0, 59, 41, null, null, "burpee pull up", 200, 7))
        db.insertData(measureTable, HistoryDao(0, 59, 90, null, null, "2-pood", 300, 10))
        db.insertData(measureTable, HistoryDao(0, 59, 11, null, null, null, 400, 200))
        db.insertData(measureTable, HistoryDao(0, 60, 107, 115, null, null, 100, 5))
        db.insertData(measureTable, HistoryDao(0, 60, 41, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 60, 11, 100, null, "sprint, rest 1 minute", 300, null))
        db.insertData(measureTable, HistoryDao(0, 61, 30, null, null, "On paralletes", 100, 5))
        db.insertData(measureTable, HistoryDao(0, 61, 54, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 61, 111, 20, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 62, 90, null, null, "1.5-pood", 100, 15))
        db.insertData(measureTable, HistoryDao(0, 62, 96, 95, null, null, 200, 15))
        db.insertData(measureTable, HistoryDao(0, 62, 2, 24, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 63, 39, null, null, null, 100, 9))
        db.insertData(measureTable, HistoryDao(0, 63, 41, null, null, "burpee pull up", 200, 15))
        db.insertData(measureTable, HistoryDao(0, 63, 41, null, null, null, 300, 21))
        db.insertData(measureTable, HistoryDao(0, 63, 11, null, null, null, 400, 800))
        db.insertData(measureTable, HistoryDao(0, 64, 38, null, null, null, 100, 10))
        db.insertData(measureTable, HistoryDao(0, 64, 42, null, null, null, 200, 15))
        db.insertData(measureTable, HistoryDao(0, 64, 26, null, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 64, 42, null, null, null, 400, 15))
        db.insertData(measureTable, HistoryDao(0, 64, 41, null, null, null, 500, 20))
        db.insertData(measureTable, HistoryDao(0, 64, 42, null, null, null, 600, 15))
        db.insertData(measureTable, HistoryDao(0, 65, 11, null, null, "1 mile", 100, null))
        db.insertData(measureTable, HistoryDao(0, 65, 63, 155, null, null, 200, 21))
        db.insertData(measureTable, HistoryDao(0, 65, 11, null, null, "800 meters", 300, null))
        db.insertData(measureTable, HistoryDao(0, 65, 63, 155, null, null, 400, 21))
        db.insertData(measureTable, HistoryDao(0, 65, 11, null, null, "1 mile", 500, null))
        db.insertData(measureTable, HistoryDao(0, 66, 96, 135, null, null, 100, 5))
        db.insertData(measureTable, HistoryDao(0, 66, 80, 135, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 66, 87, 135, null, null, 300, 5))
        db.insertData(measureTable, HistoryDao(0, 66, 41, null, null, null, 400, 20))
        db.insertData(measureTable, HistoryDao(0, 67, 47, null, null, "15-ft", 100, null))
        db.insertData(measureTable, HistoryDao(0, 67, 11, null, null, null, 200, 400))
        db.insertData(measureTable, HistoryDao(0, 67, 30, null, null, "max reps", 300, null))
        db.insertData(measureTable, HistoryDao(0, 68, 51, null, null, null, 100, 50))
        db.insertData(measureTable, HistoryDao(0, 68, 43, null, null, null, 200, 25))
        db.insertData(measureTable, HistoryDao(0, 69, 70, 40, null, "right arm", 100, 10))
        db.insertData(measureTable, HistoryDao(0, 69, 47, null, null, "15-ft", 200, null))
        db.insertData(measureTable, HistoryDao(0, 69, 70, 40, null, "left arm", 300, 10))
        db.insertData(measureTable, HistoryDao(0, 69, 47, null, null, "15-ft", 400, null))
        db.insertData(measureTable, HistoryDao(0, 70, 10, null, null, null, 100, 1000))
        db.insertData(measureTable, HistoryDao(0, 70, 5, null, null, null, 200, 50))
        db.insertData(measureTable, HistoryDao(0, 70, 2, 24, null, null, 300, 50))
        db.insertData(measureTable, HistoryDao(0, 70, 11, null, null, null, 400, 800))
        db.insertData(measureTable, HistoryDao(0, 71, 110, 20, null, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 71, 2, 24, null, null, 200, null))
        db.insertData(measureTable, HistoryDao(0, 71, 90, null, null, "1.5-pood", 300, null))
        db.insertData(measureTable, HistoryDao(0, 72, 11, null, null, null, 100, 400))
        db.insertData(measureTable, HistoryDao(0, 72, 59, 135, null, null, 200, 29))
        db.insertData(measureTable, HistoryDao(0, 73, 80, 185, null, null, 100, 5))
        db.insertData(measureTable, HistoryDao(0, 73, 45, null, null, null, 200, 26))
        db.insertData(measureTable, HistoryDao(0, 74, 11, null, null, "sprint", 100, 100))
        db.insertData(measureTable, HistoryDao(0, 74, 41, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 74, 11, null, null, "sprint", 300, 100))
        db.insertData(measureTable, HistoryDao(0, 74, 5, null, null, "Rest 30 seconds", 400, 10))
        db.insertData(measureTable, HistoryDao(0, 75, 39, null, null, null, 100, 20))
        db.insertData(measureTable, HistoryDao(0, 75, 39, null, null, "inverted, lower slowly", 200, 25))
        db.insertData(measureTable, HistoryDao(0, 75, 44, null, null, null, 300, 30))
        db.insertData(measureTable, HistoryDao(0, 75, 46, null, null, null, 400, 35))
        db.insertData(measureTable, HistoryDao(0, 75, 45, null, null, null, 500, 40))
        db.insertData(measureTable, HistoryDao(0, 76, 68, 35, null, null, 100, 18))
        db.insertData(measureTable, HistoryDao(0, 76, 41, null, null, null, 200, 18))
        db.insertData(measureTable, HistoryDao(0, 76, 96, 135, null, null, 300, 10))
        db.insertData(measureTable, HistoryDao(0, 76, 30, null, null, null, 400, 10))
        db.insertData(measureTable, HistoryDao(0, 77, 20, null, null, "50-ft", 100, null))
        db.insertData(measureTable, HistoryDao(0, 77, 103, 95, null, null, 200, null))
        db.insertData(measureTable, HistoryDao(0, 77, 9, null, null, null, 300, null))
        db.insertData(measureTable, HistoryDao(0, 77, 64, 185, null, null, 400, null))
        db.insertData(measureTable, HistoryDao(0, 77, 2, 24, null, null, 500, null))
        db.insertData(measureTable, HistoryDao(0, 78, 30, null, null, null, 100, 3))
        db.insertData(measureTable, HistoryDao(0, 78, 64, 225, null, null, 200, 6))
        db.insertData(measureTable, HistoryDao(0, 78, 41, null, null, null, 300, 12))
        db.insertData(measureTable, HistoryDao(0, 78, 9, null, null, null, 400, 24))
        db.insertData(measureTable, HistoryDao(0, 79, 47, null, null, "15-ft", 100, 3))
        db.insertData(measureTable, HistoryDao(0, 79, 55, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 79, 92, null, null, "with 45-ft plate overhead", 300, 21))
        db.insertData(measureTable, HistoryDao(0, 79, 11, null, null, null, 400, 400))
        db.insertData(measureTable, HistoryDao(0, 80, 11, null, null, null, 100, 400))
        db.insertData(measureTable, HistoryDao(0, 80, 6, 24, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 80, 106, 95, null, null, 300, 10))
        db.insertData(measureTable, HistoryDao(0, 80, 107, 95, null, "Rest 1 minute", 400, 10))
        // Hidalgo's seventh values run 100, 300, 400, 500, 600, 700, 900. They need not be
        // consecutive; only their relative order differs between rows.
        db.insertData(measureTable, HistoryDao(0, 81, 11, null, null, "2 miles, rest 2 mins", 100, null))
        db.insertData(measureTable, HistoryDao(0, 81, 103, 135, null, null, 300, 20))
        db.insertData(measureTable, HistoryDao(0, 81, 2, 24, null, null, 400, 20))
        db.insertData(measureTable, HistoryDao(0, 81, 92, null, null, "with 45-ft plate overhead", 500, 20))
        db.insertData(measureTable, HistoryDao(0, 81, 2, 24, null, null, 600, 20))
        db.insertData(measureTable, HistoryDao(0, 81, 103, 135, null, "rest 2 mins", 700, 20))
        db.insertData(measureTable, HistoryDao(0, 81, 11, null, null, "2 miles", 900, null))
        db.insertData(measureTable, HistoryDao(0, 82, 41, null, null, null, 100, 10))
        db.insertData(measureTable, HistoryDao(0, 82, 67, 75, null, null, 200, 5))
        db.insertData(measureTable, HistoryDao(0, 82, 99, 135, null, null, 300, 8))
        db.insertData(measureTable, HistoryDao(0, 83, 11, 800, null, "with 45-lb barbell", 100, null))
        db.insertData(measureTable, HistoryDao(0, 83, 47, null, null, "15-ft", 200, 3))
        db.insertData(measureTable, HistoryDao(0, 83, 107, 135, null, null, 300, 12))
        db.insertData(measureTable, HistoryDao(0, 84, 64, 225, null, null, 100, 12))
        db.insertData(measureTable, HistoryDao(0, 84, 41, null, null, null, 200, 20))
        db.insertData(measureTable, HistoryDao(0, 84, 63, 135, null, null, 300, 12))
        db.insertData(measureTable, HistoryDao(0, 84, 37, null, null, null, 400, 20))
        db.insertData(measureTable, HistoryDao(0, 85, 2, 24, null, null, 100, 12))
        db.insertData(measureTable, HistoryDao(0, 85, 107, 95, null, null, 200, 6))
        db.insertData(measureTable, HistoryDao(0, 85, 1, null, null, null, 300, 6))
        db.insertData(measureTable, HistoryDao(0, 86, 26, null, null, null, 100, 11))
        db.insertData(measureTable, HistoryDao(0, 86, 64, 315, null, null, 200, 2))
        db.insertData(measureTable, HistoryDao(0, 86, 30, null, null, null, 300, 10))
        db.insertData(measureTable, HistoryDao(0, 87, 2, 24, null, null, 100, 27))
        db.insertData(measureTable, HistoryDao(0, 87, 5, null, null, null, 200, 20))
        db.insertData(measureTable, HistoryDao(0, 87, 103, 145, null, null, 300, 11))
        db.insertData(measureTable, HistoryDao(0, 88, 5, null, null, null, 100, 25))
        db.insertData(measureTable, HistoryDao(0, 88, 11, 400, null, "with 20-lb wall ball", 200, null))
        db.insertData(measureTable, HistoryDao(0, 88, 57, 20, null, null, 300, 25))
        db.insertData(measureTable, HistoryDao(0, 88, 11, 400, null, "with 20-lb wall ball", 400, null))
        db.insertData(measureTable, HistoryDao(0, 88, 30, null, null, null, 500, 25))
        db.insertData(measureTable, HistoryDao(0, 88, 11, 400, null, "with 20-lb wall ball", 600, null))
        db.insertData(measureTable, HistoryDao(0, 88, 26, null, null, null, 700, 25))
        db.insertData(measureTable, HistoryDao(0, 88, 11, 400, null, "with 20-lb wall ball", 800, null))
        db.insertData(measureTable, HistoryDao(0, 88, 5, null, null, null, 900, 25))
        db.insertData(measureTable, HistoryDao(0, 89, 80, 165, null, null, 100, 5))
        db.insertData(measureTable, HistoryDao(0, 89, 41, null, null, null, 200, 18))
        db.insertData(measureTable, HistoryDao(0, 89, 64, 225, null, null, 300, 5))
        db.insertData(measureTable, HistoryDao(0, 89, 55, null, null, null, 400, 18))
        db.insertData(measureTable, HistoryDao(0, 89, 98, 165, null, null, 500, 5))
        db.insertData(measureTable, HistoryDao(0, 89, 29, null, null, null, 600, 18))
        // JJ's twenty rows alternate exercises 103 and 30, with seventh values from 100 to 2000.
        // The last value climbs 1 to 10 on the 103 rows and falls 10 to 1 on the 30 rows.
        db.insertData(measureTable, HistoryDao(0, 90, 103, 185, null, null, 100, 1))
        db.insertData(measureTable, HistoryDao(0, 90, 30, null, null, "Parallette", 200, 10))
        db.insertData(measureTable, HistoryDao(0, 90, 103, 185, null, null, 300, 2))
        db.insertData(measureTable, HistoryDao(0, 90, 30, null, null, "Parallette", 400, 9))
        db.insertData(measureTable, HistoryDao(0, 90, 103, 185, null, null, 500, 3))
        db.insertData(measureTable, HistoryDao(0, 90, 30, null, null, "Parallette", 600, 8))
        db.insertData(measureTable, HistoryDao(0, 90, 103, 185, null, null, 700, 4))
        db.insertData(measureTable, HistoryDao(0, 90, 30, null, null, "Parallette", 800, 7))
        db.insertData(measureTable, HistoryDao(0, 90, 103, 185, null, null, 900, 5))
        db.insertData(measureTable, HistoryDao(0, 90, 30, null, null, "Parallette", 1000, 6))
        db.insertData(measureTable, HistoryDao(0, 90, 103, 185, null, null, 1100, 6))
        db.insertData(measureTable, HistoryDao(0, 90, 30, null, null, "Parallette", 1200, 5))
        db.insertData(measureTable, HistoryDao(0, 90, 103, 185, null, null, 1300, 7))
        db.insertData(measureTable, HistoryDao(0, 90, 30, null, null, "Parallette", 1400, 4))
        db.insertData(measureTable, HistoryDao(0, 90, 103, 185, null, null, 1500, 8))
        db.insertData(measureTable, HistoryDao(0, 90, 30, null, null, "Parallette", 1600, 3))
        db.insertData(measureTable, HistoryDao(0, 90, 103, 185, null, null, 1700, 9))
        db.insertData(measureTable, HistoryDao(0, 90, 30, null, null, "Parallette", 1800, 2))
        db.insertData(measureTable, HistoryDao(0, 90, 103, 185, null, null, 1900, 10))
        db.insertData(measureTable, HistoryDao(0, 90, 30, null, null, "Parallette", 2000, 1))
        db.insertData(measureTable, HistoryDao(0, 91, 11, 800, null, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 91, 90, null, null, "2-pood", 200, 28))
        db.insertData(measureTable, HistoryDao(0, 91, 53, null, null, null, 300, 28))
        db.insertData(measureTable, HistoryDao(0, 91, 88, null, null, "2-pood", 400, 28))
        db.insertData(measureTable, HistoryDao(0, 91, 53, null, null, null, 500, 28))
        db.insertData(measureTable, HistoryDao(0, 91, 11, 800, null, null, 600, null))
        db.insertData(measureTable, HistoryDao(0, 92, 47, null, null, "15-ft", 100, 5))
        db.insertData(measureTable, HistoryDao(0, 92, 59, 185, null, null, 200, 25))
        db.insertData(measureTable, HistoryDao(0, 93, 68, 45, null, null, 100, 10))
        db.insertData(measureTable, HistoryDao(0, 93, 30, null, null, "on dumbbell", 200, 6))
        db.insertData(measureTable, HistoryDao(0, 94, 11, 600, null, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 94, 57, null, null, "1.5-pood KB", 200, 11))
        db.insertData(measureTable, HistoryDao(0, 94, 92, null, null, "1.5-pood KB", 300, 11))
        db.insertData(measureTable, HistoryDao(0, 94, 91, null, null, "1.5-pood KB", 400, 11))
        db.insertData(measureTable, HistoryDao(0, 95, 11, null, null, null, 100, 200))
        db.insertData(measureTable, HistoryDao(0, 95, 65, 60, null, null, 200, 11))
        db.insertData(measureTable, HistoryDao(0, 96, 103, 185, null, null, 100, 7))
        db.insertData(measureTable, HistoryDao(0, 96, 6, 36, null, null, 200, 8))
        db.insertData(measureTable, HistoryDao(0, 97, 11, null, null, null, 100, 800))
        db.insertData(measureTable, HistoryDao(0, 97, 41, null, null, null, 200, 40))
        db.insertData(measureTable, HistoryDao(0, 97, 42, null, null, null, 300, 70))
        db.insertData(measureTable, HistoryDao(0, 98, 16, null, null, null, 100, 200))
        db.insertData(measureTable, HistoryDao(0, 98, 66, 40, null, null, 200, 23))
        db.insertData(measureTable, HistoryDao(0, 99, 110, 20, null, null, 100, 5))
        db.insertData(measureTable, HistoryDao(0, 99, 30, null, null, null, 200, 3))
        db.insertData(measureTable, HistoryDao(0, 99, 96, 225, null, null, 300, 1))
        db.insertData(measureTable, HistoryDao(0, 100, 27, null, null, null, 100, 3))
        db.insertData(measureTable, HistoryDao(0, 100, 56, null, null, null, 200, 5))
        db.insertData(measureTable, HistoryDao(0, 100, 55, null, null, null, 300, 7))
        db.insertData(measureTable, HistoryDao(0, 100, 2, 30, null, null, 400, 9))
        db.insertData(measureTable, HistoryDao(0, 101, 63, 135, null, null, 100, 30))
        db.insertData(measureTable, HistoryDao(0, 101, 11, null, null, "1 mile", 200, null))
        db.insertData(measureTable, HistoryDao(0, 101, 47, null, null, "15-ft", 300, 10))
        db.insertData(measureTable, HistoryDao(0, 101, 11, null, null, "1 mile", 400, null))
        db.insertData(measureTable, HistoryDao(0, 101, 5, null, null, null, 500, 100))
        db.insertData(measureTable, HistoryDao(0, 102, 39, null, null, null, 100, 7))
        db.insertData(measureTable, HistoryDao(0, 102, 107, 155, null, null, 200, 11))
        db.insertData(measureTable, HistoryDao(0, 102, 55, null, null, null, 300, 14))
        db.insertData(measureTable, HistoryDao(0, 103, 64, 250, null, null, 100, 8))
        db.insertData(measureTable, HistoryDao(0, 103, 5, null, null, null, 200, 16))
        db.insertData(measureTable, HistoryDao(0, 103, 47, null, null, "15-ft", 300, 3))
        db.insertData(measureTable, HistoryDao(0, 103, 11, null, null, null, 400, 600))
        db.insertData(measureTable, HistoryDao(0, 104, 11, null, null, "10 miles", 100, null))
        db.insertData(measureTable, HistoryDao(0, 104, 24, null, null, null, 200, 150))
        db.insertData(measureTable, HistoryDao(0, 105, 10, null, null, null, 100, 1000))
        db.insertData(measureTable, HistoryDao(0, 105, 78, null, null, "45-lb dumbbells", 200, 200))
        db.insertData(measureTable, HistoryDao(0, 105, 109, null, null, "45-lb dumbbell, right arm", 300, 50))
        db.insertData(measureTable, HistoryDao(0, 105, 109, null, null, "45-lb dumbbell, left arm", 400, 50))
        db.insertData(measureTable, HistoryDao(0, 106, 51, null, null, null, 100, 24))
        db.insertData(measureTable, HistoryDao(0, 106, 42, null, null, null, 200, 24))
        db.insertData(measureTable, HistoryDao(0, 106, 92, null, null, null, 300, 24))
        db.insertData(measureTable, HistoryDao(0, 106, 11, null, null, null, 400, null))
        db.insertData(measureTable, HistoryDao(0, 107, 26, null, null, null, 100, 11))
        db.insertData(measureTable, HistoryDao(0, 107, 80, 75, null, null, 200, 22))
        db.insertData(measureTable, HistoryDao(0, 108, 11, null, null, null, 100, 800))
        db.insertData(measureTable, HistoryDao(0, 108, 51, null, null, null, 200, 80))
        db.insertData(measureTable, HistoryDao(0, 108, 39, null, null, null, 300, 8))
        db.insertData(measureTable, HistoryDao(0, 109, 10, null, null, null, 100, 1000))
        db.insertData(measureTable, HistoryDao(0, 109, 42, null, null, null, 200, 50))
        db.insertData(measureTable, HistoryDao(0, 109, 11, null, null, null, 300, 1000))
        db.insertData(measureTable, HistoryDao(0, 109, 41, null, null, null, 400, 50))
        db.insertData(measureTable, HistoryDao(0, 110, 110, 20, null, null, 100, 30))
        db.insertData(measureTable, HistoryDao(0, 110, 106, 75, null, null, 200, 30))
        db.insertData(measureTable, HistoryDao(0, 110, 2, 20, null, null, 300, 30))
        db.insertData(measureTable, HistoryDao(0, 110, 99, 75, null, null, 400, 30))
        db.insertData(measureTable, HistoryDao(0, 110, 10, null, null, "30 cal", 500, null))
        db.insertData(measureTable, HistoryDao(0, 110, 42, null, null, null, 600, 30))
        db.insertData(measureTable, HistoryDao(0, 110, 59, null, null, "body weight", 700, 10))
        db.insertData(measureTable, HistoryDao(0, 111, 11, null, null, null, 100, 200))
        db.insertData(measureTable, HistoryDao(0, 111, 64, 275, null, null, 200, 9))
        db.insertData(measureTable, HistoryDao(0, 111, 21, null, null, null, 300, 6))
        db.insertData(measureTable, HistoryDao(0, 112, 92, null, null, null, 100, 50))
        db.insertData(measureTable, HistoryDao(0, 112, 26, null, null, null, 200, 25))
        db.insertData(measureTable, HistoryDao(0, 112, 2, 24, null, null, 300, 50))
        db.insertData(measureTable, HistoryDao(0, 112, 17, null, null, null, 400, 25))
        db.insertData(measureTable, HistoryDao(0, 112, 18, null, null, null, 500, 50))
        db.insertData(measureTable, HistoryDao(0, 112, 43, null, null, null, 600, 25))
        db.insertData(measureTable, HistoryDao(0, 112, 37, null, null, null, 700, 50))
        db.insertData(measureTable, HistoryDao(0, 112, 110, 20, null, "2 for 1", 800, 25))
        db.insertData(measureTable, HistoryDao(0, 112, 50, null, null, null, 900, 50))
        db.insertData(measureTable, HistoryDao(0, 112, 47, null, null, "15-ft", 1000, 5))
        db.insertData(measureTable, HistoryDao(0, 113, 28, null, null, null, 100, 30))
        db.insertData(measureTable, HistoryDao(0, 113, 103, 155, null, null, 200, 15))
        db.insertData(measureTable, HistoryDao(0, 113, 28, null, null, null, 300, 24))
        db.insertData(measureTable, HistoryDao(0, 113, 103, 155, null, null, 400, 12))
        db.insertData(measureTable, HistoryDao(0, 113, 28, null, null, null, 500, 18))
        db.insertData(measureTable, HistoryDao(0, 113, 103, 155, null, null, 600, 9))
        db.insertData(measureTable, HistoryDao(0, 113, 28, null, null, null, 700, 12))
        db.insertData(measureTable, HistoryDao(0, 113, 103, 155, null, null, 800, 6))
        db.insertData(measureTable, HistoryDao(0, 113, 28, null, null, null, 900, 6))
        db.insertData(measureTable, HistoryDao(0, 113, 103, 155, null, null, 1000, 3))
        db.insertData(measureTable, HistoryDao(0, 114, 11, null, null, null, 100, 800))
        db.insertData(measureTable, HistoryDao(0, 114, 5, null, null, null, 200, 50))
        db.insertData(measureTable, HistoryDao(0, 114, 41, null, null, null, 300, 40))
        db.insertData(measureTable, HistoryDao(0, 114, 40, null, null, null, 400, 30))
        db.insertData(measureTable, HistoryDao(0, 114, 90, null, null, "1.5-pood", 500, 20))
        db.insertData(measureTable, HistoryDao(0, 114, 30, null, null, null, 600, 10))
        db.insertData(measureTable, HistoryDao(0, 115, 47, null, null, "15-ft", 100, 10))
        db.insertData(measureTable, HistoryDao(0, 115, 59, 225, null, null, 200, 20))
        db.insertData(measureTable, HistoryDao(0, 115, 30, null, null, null, 300, 30))
        db.insertData(measureTable, HistoryDao(0, 115, 10, null, null, "40-cal", 400, null))
        db.insertData(measureTable, HistoryDao(0, 116, 107, 95, null, null, 100, 10))
        db.insertData(measureTable, HistoryDao(0, 116, 1, null, null, null, 200, 15))
        db.insertData(measureTable, HistoryDao(0, 116, 107, 95, null, null, 300, 20))
        db.insertData(measureTable, HistoryDao(0, 116, 1, null, null, null, 400, 25))
        db.insertData(measureTable, HistoryDao(0, 116, 107, 95, null, null, 500, 30))
        db.insertData(measureTable, HistoryDao(0, 116, 1, null, null, null, 600, 35))
        db.insertData(measureTable, HistoryDao(0, 117, 11, null, null, "1 mile with 20-lb wall ball", 100, null))
        db.insertData(measureTable, HistoryDao(0, 117, 24, null, null, null, 200, 60))
        db.insertData(measureTable, HistoryDao(0, 117, 11, null, null, "800-meters with 20-lb wall ball", 300, null))
        db.insertData(measureTable, HistoryDao(0, 117, 24, null, null, null, 400, 30))
        db.insertData(measureTable, HistoryDao(0, 117, 11, null, null, "400-meters with 20-lb wall ball", 500, null))
        db.insertData(measureTable, HistoryDao(0, 117, 24, null, null, null, 600, 15))
        db.insertData(measureTable, HistoryDao(0, 118, 11, null, null, null, 100, 400))
        db.insertData(measureTable, HistoryDao(0, 118, 59, 185, null, null, 200, 24))
        db.insertData(measureTable, HistoryDao(0, 118, 87, 135, null, null, 300, 24))
        db.insertData(measureTable, HistoryDao(0, 119, 80, 225, null, null, 100, 5))
        db.insertData(measureTable, HistoryDao(0, 119, 47, null, null, "15-ft", 200, 5))
        db.insertData(measureTable, HistoryDao(0, 119, 11, null, null, "with 45-lb plate", 300, 400))
        db.insertData(measureTable, HistoryDao(0, 120, 11, null, null, null, 100, 6000))
        db.insertData(measureTable, HistoryDao(0, 120, 24, null, null, null, 200, 60))
        db.insertData(measureTable, HistoryDao(0, 121, 30, null, null, null, 100, 8))
        db.insertData(measureTable, HistoryDao(0, 121, 2, 30, null, null, 200, 8))
        db.insertData(measureTable, HistoryDao(0, 121, 47, null, null, "15-ft", 300, 1))
        db.insertData(measureTable, HistoryDao(0, 122, 64, 225, null, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 122, 5, null, null, null, 200, null))
        db.insertData(measureTable, HistoryDao(0, 123, 39, null, null, null, 100, 8))
        db.insertData(measureTable, HistoryDao(0, 123, 78, 50, null, "22 yards", 200, null))
        db.insertData(measureTable, HistoryDao(0, 124, 11, null, null, null, 100, 200))
        db.insertData(measureTable, HistoryDao(0, 124, 107, 135, null, null, 200, 11))
        db.insertData(measureTable, HistoryDao(0, 124, 11, null, null, null, 300, 200))
        db.insertData(measureTable, HistoryDao(0, 124, 99, 135, null, null, 400, 11))
        db.insertData(measureTable, HistoryDao(0, 124, 11, null, null, null, 500, 200))
        db.insertData(measureTable, HistoryDao(0, 124, 61, 135, null, null, 600, 11))
        db.insertData(measureTable, HistoryDao(0, 125, 64, 110, null, null, 100, 66))
        db.insertData(measureTable, HistoryDao(0, 125, 2, 24, null, null, 200, 66))
        db.insertData(measureTable, HistoryDao(0, 125, 90, null, null, "1.5-pood", 300, 66))
        db.insertData(measureTable, HistoryDao(0, 125, 37, null, null, null, 400, 66))
        db.insertData(measureTable, HistoryDao(0, 125, 50, null, null, null, 500, 66))
        db.insertData(measureTable, HistoryDao(0, 125, 41, null, null, null, 600, 66))
        db.insertData(measureTable, HistoryDao(0, 125, 107, 55, null, null, 700, 66))
        db.insertData(measureTable, HistoryDao(0, 125, 110, 20, null, null, 800, 66))
        db.insertData(measureTable, HistoryDao(0, 125, 5, null, null, null, 900, 66))
        db.insertData(measureTable, HistoryDao(0, 125, 9, null, null, null, 1000, 66))
        // Both rows of definition 126 use exercise 11 with last value 5000. Their notes are the
        // only difference besides the seventh value.
        db.insertData(measureTable, HistoryDao(0, 126, 11, null, null, "4 mins to find 4-rep-max deadlift", 100, 5000))
        db.insertData(measureTable, HistoryDao(0, 126, 11, null, null, "4 mins to find 4-rep-max push jerk", 200, 5000))
        db.insertData(measureTable, HistoryDao(0, 127, 24, null, null, null, 100, 22))
        db.insertData(measureTable, HistoryDao(0, 127, 59, 185, null, null, 200, 22))
        db.insertData(measureTable, HistoryDao(0, 127, 11, null, null, "with 45-lb plate overhead", 300, 200))
        db.insertData(measureTable, HistoryDao(0, 128, 11, null, null, null, 100, 400))
        db.insertData(measureTable, HistoryDao(0, 128, 64, 345, null, null, 200, 1))
        db.insertData(measureTable, HistoryDao(0, 128, 103, 185, null, null, 300, 3))
        db.insertData(measureTable, HistoryDao(0, 128, 98, 185, null, null, 400, 5))
        db.insertData(measureTable, HistoryDao(0, 128, 39, null, null, null, 500, 3))
        db.insertData(measureTable, HistoryDao(0, 128, 47, null, null, "15-ft", 600, 1))
        db.insertData(measureTable, HistoryDao(0, 129, 11, null, null, null, 100, 800))
        db.insertData(measureTable, HistoryDao(0, 129, 80, 225, null, null, 200, 5))
        db.insertData(measureTable, HistoryDao(0, 129, 11, null, null, null, 300, 200))
        db.insertData(measureTable, HistoryDao(0, 129, 26, null, null, null, 400, 11))
        db.insertData(measureTable, HistoryDao(0, 129, 11, null, null, null, 500, 400))
        db.insertData(measureTable, HistoryDao(0, 129, 90, null, null, "2-pood", 600, 12))
        db.insertData(measureTable, HistoryDao(0, 130, 11, null, null, null, 100, 800))
        db.insertData(measureTable, HistoryDao(0, 130, 59, 135, null, null, 200, 50))
        db.insertData(measureTable, HistoryDao(0, 130, 61, 135, null, null, 300, 50))
        db.insertData(measureTable, HistoryDao(0, 130, 11, null, null, null, 400, 800))
        db.insertData(measureTable, HistoryDao(0, 130, 59, 135, null, null, 500, 35))
        db.insertData(measureTable, HistoryDao(0, 130, 61, 135, null, null, 600, 35))
        db.insertData(measureTable, HistoryDao(0, 130, 11, null, null, null, 700, 800))
        db.insertData(measureTable, HistoryDao(0, 130, 59, 135, null, null, 800, 20))
        db.insertData(measureTable, HistoryDao(0, 130, 61, 135, null, null, 900, 20))
        db.insertData(measureTable, HistoryDao(0, 130, 11, null, null, null, 1000, 800))
        db.insertData(measureTable, HistoryDao(0, 130, 39, null, null, null, 1100, 1))
        db.insertData(measureTable, HistoryDao(0, 131, 55, null, null, null, 100, 8))
        db.insertData(measureTable, HistoryDao(0, 131, 77, 35, null, null, 200, 8))
        db.insertData(measureTable, HistoryDao(0, 131, 71, 35, null, null, 300, 12))
        db.insertData(measureTable, HistoryDao(0, 132, 53, null, null, null, 100, 8))
        db.insertData(measureTable, HistoryDao(0, 132, 2, 36, null, null, 200, 8))
        db.insertData(measureTable, HistoryDao(0, 132, 90, null, null, "2-pood", 300, 12))
        db.insertData(measureTable, HistoryDao(0, 133, 11, null, null, null, 100, 400))
        db.insertData(measureTable, HistoryDao(0, 133, 23, null, null, null, 200, 5))
        db.insertData(measureTable, HistoryDao(0, 134, 59, null, null, "body weight", 100, null))
        db.insertData(measureTable, HistoryDao(0, 134, 61, null, null, "body weight", 200, null))
        db.insertData(measureTable, HistoryDao(0, 134, 53, null, null, null, 300, null))
        db.insertData(measureTable, HistoryDao(0, 135, 59, 185, null, null, 100, 11))
        db.insertData(measureTable, HistoryDao(0, 135, 24, null, null, "strict", 200, 7))
        db.insertData(measureTable, HistoryDao(0, 135, 11, null, null, null, 300, 400))
        db.insertData(measureTable, HistoryDao(0, 136, 59, 135, null, null, 100, 31))
        db.insertData(measureTable, HistoryDao(0, 136, 96, 185, null, null, 200, 12))
        db.insertData(measureTable, HistoryDao(0, 137, 64, 185, null, null, 100, 21))
        db.insertData(measureTable, HistoryDao(0, 137, 41, null, null, null, 200, 15))
        db.insertData(measureTable, HistoryDao(0, 137, 80, 185, null, null, 300, 9))
        db.insertData(measureTable, HistoryDao(0, 138, 94, 115, null, null, 100, 9))
        db.insertData(measureTable, HistoryDao(0, 138, 48, null, null, "15-ft, begin from seated", 200, 1))
        db.insertData(measureTable, HistoryDao(0, 138, 61, 115, null, null, 300, 12))
        db.insertData(measureTable, HistoryDao(0, 139, 64, 185, null, null, 100, 32))
        db.insertData(measureTable, HistoryDao(0, 139, 32, null, null, "alternate arms", 200, 32))
        db.insertData(measureTable, HistoryDao(0, 139, 78, null, null, "15-lb dumbbells, running", 300, 800))
        db.insertData(measureTable, HistoryDao(0, 140, 16, null, null, "50-yard", 100, null))
        db.insertData(measureTable, HistoryDao(0, 140, 42, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 140, 51, null, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 141, 11, null, null, "1.5 miles", 100, null))
        db.insertData(measureTable, HistoryDao(0, 141, 5, null, null, null, 200, 150))
        db.insertData(measureTable, HistoryDao(0, 141, 11, null, null, "1.5 miles", 300, null))
        // Definition 142 alternates exercises 13 "Shuttle sprint" and 104 "Squat clean thruster"
        // over sixteen rows. The last value pairs up as 2, 2, 4, 4 and so on to 16, 16.
        db.insertData(measureTable, HistoryDao(0, 142, 13, 100, null, null, 100, 2))
        db.insertData(measureTable, HistoryDao(0, 142, 104, null, null, "65-lb dumbbells", 200, 2))
        db.insertData(measureTable, HistoryDao(0, 142, 13, 100, null, null, 300, 4))
        db.insertData(measureTable, HistoryDao(0, 142, 104, null, null, "65-lb dumbbells", 400, 4))
        db.insertData(measureTable, HistoryDao(0, 142, 13, 100, null, null, 500, 6))
        db.insertData(measureTable, HistoryDao(0, 142, 104, null, null, "65-lb dumbbells", 600, 6))
        db.insertData(measureTable, HistoryDao(0, 142, 13, 100, null, null, 700, 8))
        db.insertData(measureTable, HistoryDao(0, 142, 104, null, null, "65-lb dumbbells", 800, 8))
        db.insertData(measureTable, HistoryDao(0, 142, 13, 100, null, null, 900, 10))
        db.insertData(measureTable, HistoryDao(0, 142, 104, null, null, "65-lb dumbbells", 1000, 10))
        db.insertData(measureTable, HistoryDao(0, 142, 13, 100, null, null, 1100, 12))
        db.insertData(measureTable, HistoryDao(0, 142, 104, null, null, "65-lb dumbbells", 1200, 12))
        db.insertData(measureTable, HistoryDao(0, 142, 13, 100, null, null, 1300, 14))
        db.insertData(measureTable, HistoryDao(0, 142, 104, null, null, "65-lb dumbbells", 1400, 14))
        db.insertData(measureTable, HistoryDao(0, 142, 13, 100, null, null, 1500, 16))
        db.insertData(measureTable, HistoryDao(0, 142, 104, null, null, "65-lb dumbbells", 1600, 16))
        db.insertData(measureTable, HistoryDao(0, 143, 59, null, null, "body weight", 100, 11))
        db.insertData(measureTable, HistoryDao(0, 143, 10, null, null, null, 200, 1000))
        db.insertData(measureTable, HistoryDao(0, 144, 64, null, null, "body weight", 100, 11))
        db.insertData(measureTable, HistoryDao(0, 144, 14, null, null, null, 200, 100))
        db.insertData(measureTable, HistoryDao(0, 145, 30, null, null, "deficit", 100, 11))
        db.insertData(measureTable, HistoryDao(0, 145, 11, null, null, null, 200, 1000))
        db.insertData(measureTable, HistoryDao(0, 146, 94, 45, null, null, 100, 20))
        db.insertData(measureTable, HistoryDao(0, 146, 59, 45, null, null, 200, 20))
        db.insertData(measureTable, HistoryDao(0, 146, 11, null, null, null, 300, 400))
        db.insertData(measureTable, HistoryDao(0, 147, 107, 135, null, null, 100, 100))
        db.insertData(measureTable, HistoryDao(0, 147, 26, null, null, null, 200, 100))
        db.insertData(measureTable, HistoryDao(0, 147, 11, null, null, "6 miles", 300, null))
        db.insertData(measureTable, HistoryDao(0, 148, 11, null, null, null, 100, 400))
        db.insertData(measureTable, HistoryDao(0, 148, 63, 155, null, null, 200, 15))
        db.insertData(measureTable, HistoryDao(0, 148, 11, null, null, null, 300, 400))
        db.insertData(measureTable, HistoryDao(0, 148, 55, null, null, null, 400, 30))
        db.insertData(measureTable, HistoryDao(0, 148, 11, null, null, null, 500, 400))
        db.insertData(measureTable, HistoryDao(0, 148, 110, 20, null, null, 600, 45))
        db.insertData(measureTable, HistoryDao(0, 148, 11, null, null, null, 700, 400))
        db.insertData(measureTable, HistoryDao(0, 148, 90, null, null, "1.5-pood", 800, 45))
        db.insertData(measureTable, HistoryDao(0, 148, 11, null, null, null, 900, 400))
        db.insertData(measureTable, HistoryDao(0, 148, 43, null, null, null, 1000, 30))
        db.insertData(measureTable, HistoryDao(0, 148, 11, null, null, null, 1100, 400))
        db.insertData(measureTable, HistoryDao(0, 148, 92, 155, null, "weighted", 1200, 15))
        db.insertData(measureTable, HistoryDao(0, 148, 11, null, null, null, 1300, 400))
        db.insertData(measureTable, HistoryDao(0, 149, 30, null, null, "freestanding", 100, 8))
        db.insertData(measureTable, HistoryDao(0, 149, 47, null, null, "15-ft L-sit", 200, 1))
        db.insertData(measureTable, HistoryDao(0, 150, 11, null, null, "5 miles", 100, null))
        db.insertData(measureTable, HistoryDao(0, 151, 61, 170, null, null, 100, 13))
        db.insertData(measureTable, HistoryDao(0, 151, 26, null, null, null, 200, 7))
        db.insertData(measureTable, HistoryDao(0, 151, 9, null, null, null, 300, 77))
        db.insertData(measureTable, HistoryDao(0, 151, 104, 170, null, null, 400, 2))
        db.insertData(measureTable, HistoryDao(0, 151, 50, null, null, null, 500, 28))
        db.insertData(measureTable, HistoryDao(0, 152, 11, null, null, null, 100, 800))
        db.insertData(measureTable, HistoryDao(0, 152, 64, 275, null, null, 200, 7))
        db.insertData(measureTable, HistoryDao(0, 152, 24, null, null, null, 300, 10))
        db.insertData(measureTable, HistoryDao(0, 152, 91, 53, null, "single arm, alt arm", 400, 14))
        db.insertData(measureTable, HistoryDao(0, 152, 2, 24, null, null, 500, 20))
        db.insertData(measureTable, HistoryDao(0, 153, 90, null, null, "1.5-pood", 100, 35))
        db.insertData(measureTable, HistoryDao(0, 153, 42, null, null, null, 200, 30))
        db.insertData(measureTable, HistoryDao(0, 153, 41, null, null, null, 300, 25))
        db.insertData(measureTable, HistoryDao(0, 153, 2, 30, null, null, 400, 20))
        db.insertData(measureTable, HistoryDao(0, 153, 11, null, null, "1 mile", 500, null))
        db.insertData(measureTable, HistoryDao(0, 154, 42, null, null, null, 100, 34))
        db.insertData(measureTable, HistoryDao(0, 154, 14, null, null, "50-yard", 200, null))
        db.insertData(measureTable, HistoryDao(0, 154, 64, 135, null, null, 300, 34))
        db.insertData(measureTable, HistoryDao(0, 154, 14, null, null, "50-yard", 400, null))
        db.insertData(measureTable, HistoryDao(0, 154, 2, null, null, null, 500, 34))
        db.insertData(measureTable, HistoryDao(0, 154, 14, null, null, "50-yard", 600, null))
        db.insertData(measureTable, HistoryDao(0, 154, 63, 95, null, null, 700, 34))
        db.insertData(measureTable, HistoryDao(0, 154, 14, null, null, "50-yard", 800, null))
        db.insertData(measureTable, HistoryDao(0, 154, 5, null, null, null, 900, 34))
        db.insertData(measureTable, HistoryDao(0, 154, 14, null, null, "50-yard", 1000, null))
        db.insertData(measureTable, HistoryDao(0, 154, 110, 20, null, null, 1100, 34))
        db.insertData(measureTable, HistoryDao(0, 154, 14, null, null, "50-yard", 1200, null))
        db.insertData(measureTable, HistoryDao(0, 154, 41, null, null, null, 1300, 34))
        db.insertData(measureTable, HistoryDao(0, 154, 14, null, null, "50-yard", 1400, null))
        db.insertData(measureTable, HistoryDao(0, 155, 42, null, null, null, 100, 100))
        db.insertData(measureTable, HistoryDao(0, 155, 11, null, null, null, 200, 800))
        db.insertData(measureTable, HistoryDao(0, 155, 42, null, null, null, 300, 75))
        db.insertData(measureTable, HistoryDao(0, 155, 11, null, null, null, 400, 1200))
        db.insertData(measureTable, HistoryDao(0, 155, 42, null, null, null, 500, 50))
        db.insertData(measureTable, HistoryDao(0, 155, 11, null, null, null, 600, 1600))
        db.insertData(measureTable, HistoryDao(0, 155, 42, null, null, null, 700, 25))
        db.insertData(measureTable, HistoryDao(0, 155, 11, null, null, null, 800, 2000))
        db.insertData(measureTable, HistoryDao(0, 156, 62, 225, null, null, 100, 3))
        db.insertData(measureTable, HistoryDao(0, 156, 14, null, null, null, 200, 200))
        db.insertData(measureTable, HistoryDao(0, 156, 89, null, null, "1.5-pood, single arm, alt arm, rest 2 mins", 300, 20))
        db.insertData(measureTable, HistoryDao(0, 157, 11, null, null, "1.5 mile", 100, null))
        db.insertData(measureTable, HistoryDao(0, 157, 41, null, null, null, 200, 19))
        db.insertData(measureTable, HistoryDao(0, 157, 42, null, null, null, 300, 19))
        db.insertData(measureTable, HistoryDao(0, 157, 5, null, null, null, 400, 19))
        db.insertData(measureTable, HistoryDao(0, 157, 12, null, null, "(heavy)", 500, 400))
        db.insertData(measureTable, HistoryDao(0, 157, 78, null, null, "1 mile with 45-lb dumbbells", 600, null))
        db.insertData(measureTable, HistoryDao(0, 158, 59, 225, null, null, 100, 10))
        db.insertData(measureTable, HistoryDao(0, 158, 64, 275, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 158, 14, null, null, "Rest 2 minutes", 300, 400))
        db.insertData(measureTable, HistoryDao(0, 159, 41, null, null, null, 100, 21))
        db.insertData(measureTable, HistoryDao(0, 159, 30, null, null, null, 200, 15))
        db.insertData(measureTable, HistoryDao(0, 159, 107, 135, null, null, 300, 9))
        db.insertData(measureTable, HistoryDao(0, 160, 11, null, null, null, 100, 400))
        db.insertData(measureTable, HistoryDao(0, 160, 92, null, null, null, 200, 21))
        db.insertData(measureTable, HistoryDao(0, 160, 41, null, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 160, 5, null, null, null, 400, 9))
        db.insertData(measureTable, HistoryDao(0, 161, 107, 75, null, null, 100, 20))
        db.insertData(measureTable, HistoryDao(0, 161, 43, null, null, "strict", 200, 10))
        db.insertData(measureTable, HistoryDao(0, 161, 42, null, null, null, 300, 20))
        db.insertData(measureTable, HistoryDao(0, 161, 30, null, null, "strict", 400, 10))
        db.insertData(measureTable, HistoryDao(0, 161, 20, null, null, null, 500, 50))
        db.insertData(measureTable, HistoryDao(0, 162, 59, 185, null, null, 100, 11))
        db.insertData(measureTable, HistoryDao(0, 162, 87, 135, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 163, 41, null, null, null, 100, 10))
        db.insertData(measureTable, HistoryDao(0, 163, 90, null, null, "1.5-pood", 200, 15))
        db.insertData(measureTable, HistoryDao(0, 163, 2, 24, null, null, 300, 20))
        db.insertData(measureTable, HistoryDao(0, 164, 19, null, null, null, 100, 9))
        db.insertData(measureTable, HistoryDao(0, 164, 63, 155, null, null, 200, 11))
        db.insertData(measureTable, HistoryDao(0, 164, 4, null, null, "50-yard", 300, null))
        db.insertData(measureTable, HistoryDao(0, 165, 9, null, null, null, 100, 30))
        db.insertData(measureTable, HistoryDao(0, 165, 41, null, null, null, 200, 15))
        db.insertData(measureTable, HistoryDao(0, 165, 42, null, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 165, 14, null, null, null, 400, 100))
        db.insertData(measureTable, HistoryDao(0, 166, 64, 275, null, null, 100, 16))
        db.insertData(measureTable, HistoryDao(0, 166, 83, 185, null, null, 200, 16))
        db.insertData(measureTable, HistoryDao(0, 166, 99, 135, null, null, 300, 16))
        db.insertData(measureTable, HistoryDao(0, 166, 11, null, null, null, 400, 800))
        db.insertData(measureTable, HistoryDao(0, 166, 64, 275, null, null, 500, 16))
        db.insertData(measureTable, HistoryDao(0, 166, 83, 185, null, null, 600, 16))
        db.insertData(measureTable, HistoryDao(0, 166, 99, 135, null, null, 700, 16))
        db.insertData(measureTable, HistoryDao(0, 166, 11, null, null, null, 800, 800))
        db.insertData(measureTable, HistoryDao(0, 166, 64, 275, null, null, 900, 16))
        db.insertData(measureTable, HistoryDao(0, 166, 83, 185, null, null, 1000, 16))
        db.insertData(measureTable, HistoryDao(0, 166, 99, 135, null, null, 1100, 16))
        db.insertData(measureTable, HistoryDao(0, 167, 96, 135, null, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 167, 41, null, null, null, 200, null))
        db.insertData(measureTable, HistoryDao(0, 167, 80, 135, null, null, 300, null))
        db.insertData(measureTable, HistoryDao(0, 167, 41, null, null, null, 400, null))
        db.insertData(measureTable, HistoryDao(0, 168, 26, null, null, null, 100, 9))
        db.insertData(measureTable, HistoryDao(0, 168, 96, 135, null, null, 200, 15))
        db.insertData(measureTable, HistoryDao(0, 168, 51, null, null, null, 300, 21))
        db.insertData(measureTable, HistoryDao(0, 168, 11, null, null, "with 45-lb plate", 400, 400))
        db.insertData(measureTable, HistoryDao(0, 169, 47, null, null, "15-ft", 100, 1))
        db.insertData(measureTable, HistoryDao(0, 169, 5, null, null, null, 200, 5))
        db.insertData(measureTable, HistoryDao(0, 169, 11, null, null, null, 300, 200))
        db.insertData(measureTable, HistoryDao(0, 170, 11, null, null, "1 mile", 100, null))
        db.insertData(measureTable, HistoryDao(0, 170, 42, null, null, null, 200, 100))
        db.insertData(measureTable, HistoryDao(0, 170, 20, null, null, null, 300, 100))
        db.insertData(measureTable, HistoryDao(0, 170, 11, null, null, "1 mile", 400, null))
        db.insertData(measureTable, HistoryDao(0, 170, 20, null, null, null, 500, 100))
        db.insertData(measureTable, HistoryDao(0, 170, 42, null, null, null, 600, 100))
        db.insertData(measureTable, HistoryDao(0, 170, 11, null, null, "1 mile", 700, null))
        db.insertData(measureTable, HistoryDao(0, 171, 64, 315, null, null, 100, 6))
        db.insertData(measureTable, HistoryDao(0, 171, 5, null, null, null, 200, 6))
        db.insertData(measureTable, HistoryDao(0, 171, 62, 225, null, null, 300, 5))
        db.insertData(measureTable, HistoryDao(0, 171, 26, null, null, null, 400, 5))
        db.insertData(measureTable, HistoryDao(0, 171, 107, 155, null, null, 500, 4))
        db.insertData(measureTable, HistoryDao(0, 171, 39, null, null, null, 600, 4))
        db.insertData(measureTable, HistoryDao(0, 172, 87, 185, null, null, 100, 4))
        db.insertData(measureTable, HistoryDao(0, 172, 80, 185, null, null, 200, 5))
        db.insertData(measureTable, HistoryDao(0, 172, 96, 185, null, null, 300, 6))
        db.insertData(measureTable, HistoryDao(0, 172, 41, null, null, null, 400, 40))
        db.insertData(measureTable, HistoryDao(0, 172, 42, null, null, null, 500, 50))
        db.insertData(measureTable, HistoryDao(0, 172, 50, null, null, null, 600, 60))
        db.insertData(measureTable, HistoryDao(0, 173, 11, null, null, null, 100, 800))
        db.insertData(measureTable, HistoryDao(0, 173, 42, null, null, null, 200, 49))
        db.insertData(measureTable, HistoryDao(0, 173, 50, null, null, null, 300, 49))
        db.insertData(measureTable, HistoryDao(0, 173, 51, null, null, null, 400, 49))
        db.insertData(measureTable, HistoryDao(0, 174, 10, null, null, "100 cal", 100, null))
        db.insertData(measureTable, HistoryDao(0, 174, 107, 45, null, null, 200, 75))
        db.insertData(measureTable, HistoryDao(0, 174, 41, null, null, null, 300, 50))
        db.insertData(measureTable, HistoryDao(0, 174, 110, 20, null, null, 400, 75))
        db.insertData(measureTable, HistoryDao(0, 174, 10, null, null, "100-cal", 500, null))
        db.insertData(measureTable, HistoryDao(0, 175, 61, 185, null, null, 100, 10))
        db.insertData(measureTable, HistoryDao(0, 175, 53, null, null, null, 200, 10))
        // This row carries a long note and a null last value; the repeat rule exists only as text
        // in the note.
        db.insertData(measureTable, HistoryDao(0, 175, 107, 135, null, "max set, repeat triplet until you total 100 thrusters", 300, null))
        db.insertData(measureTable, HistoryDao(0, 176, 15, 20, null, "with 45-lb barbell", 100, 50))
        db.insertData(measureTable, HistoryDao(0, 176, 62, 135, null, null, 200, 15))
        db.insertData(measureTable, HistoryDao(0, 176, 15, 20, null, "with 45-lb barbell", 300, 50))
        db.insertData(measureTable, HistoryDao(0, 176, 102, 135, null, null, 400, 10))
        db.insertData(measureTable, HistoryDao(0, 177, 11, null, null, "1 mile", 100, null))
        db.insertData(measureTable, HistoryDao(0, 177, 110, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 177, 47, null, null, null, 300, 1))
        db.insertData(measureTable, HistoryDao(0, 177, 11, null, null, "with 20-lb wall ball", 400, 800))
        db.insertData(measureTable, HistoryDao(0, 177, 110, null, null, null, 500, 10))
        db.insertData(measureTable, HistoryDao(0, 177, 47, null, null, null, 600, 1))
        db.insertData(measureTable, HistoryDao(0, 177, 11, null, null, "with 20-lb wall ball", 700, 400))
        db.insertData(measureTable, HistoryDao(0, 177, 110, null, null, null, 800, 10))
        db.insertData(measureTable, HistoryDao(0, 177, 47, null, null, null, 900, 1))
        db.insertData(measureTable, HistoryDao(0, 178, 78, null, null, "both dumbbells", 100, 200))
        db.insertData(measureTable, HistoryDao(0, 178, 57, 35, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 178, 74, 55, null, "alt arms", 300, 20))
        db.insertData(measureTable, HistoryDao(0, 179, 64, 405, null, null, 100, 1))
        db.insertData(measureTable, HistoryDao(0, 179, 55, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 179, 1, null, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 180, 41, null, null, null, 100, 5))
        db.insertData(measureTable, HistoryDao(0, 180, 42, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 180, 51, null, null, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 180, 41, null, null, null, 400, 5))
        db.insertData(measureTable, HistoryDao(0, 180, 107, 95, null, null, 500, 10))
        db.insertData(measureTable, HistoryDao(0, 181, 11, null, null, null, 100, 2000))
        db.insertData(measureTable, HistoryDao(0, 181, 110, 30, null, null, 200, 22))
        db.insertData(measureTable, HistoryDao(0, 181, 39, null, null, null, 300, 22))
        db.insertData(measureTable, HistoryDao(0, 181, 110, 30, null, null, 400, 22))
        db.insertData(measureTable, HistoryDao(0, 181, 96, 185, null, null, 500, 22))
        db.insertData(measureTable, HistoryDao(0, 181, 110, 30, null, null, 600, 22))
        db.insertData(measureTable, HistoryDao(0, 181, 11, null, null, null, 700, 2000))
        db.insertData(measureTable, HistoryDao(0, 182, 11, null, null, "1.5 miles", 100, null))
        db.insertData(measureTable, HistoryDao(0, 182, 26, null, null, null, 200, 11))
        db.insertData(measureTable, HistoryDao(0, 182, 86, 155, null, null, 300, 7))
        db.insertData(measureTable, HistoryDao(0, 182, 99, 155, null, null, 400, 7))
        db.insertData(measureTable, HistoryDao(0, 183, 14, null, null, null, 100, 100))
        db.insertData(measureTable, HistoryDao(0, 183, 90, null, null, "2-pood", 200, 19))
        db.insertData(measureTable, HistoryDao(0, 183, 6, 24, null, "rest 3 mins", 300, 10))
        db.insertData(measureTable, HistoryDao(0, 184, 41, null, null, null, 100, 25))
        db.insertData(measureTable, HistoryDao(0, 184, 39, null, null, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 184, 11, null, null, "1.5 miles", 300, null))
        db.insertData(measureTable, HistoryDao(0, 184, 39, null, null, null, 400, 10))
        db.insertData(measureTable, HistoryDao(0, 184, 41, null, null, null, 500, 25))
        db.insertData(measureTable, HistoryDao(0, 185, 11, null, null, "with 45-lb plate", 100, 800))
        db.insertData(measureTable, HistoryDao(0, 185, 55, null, null, null, 200, 100))
        db.insertData(measureTable, HistoryDao(0, 185, 80, 155, null, null, 300, 50))
        db.insertData(measureTable, HistoryDao(0, 185, 47, null, null, "15-ft", 400, 10))
        db.insertData(measureTable, HistoryDao(0, 185, 11, null, null, "with 45-lb plate", 500, 800))
        db.insertData(measureTable, HistoryDao(0, 186, 53, null, null, null, 100, 5))
        db.insertData(measureTable, HistoryDao(0, 186, 6, 24, null, null, 200, 4))
        db.insertData(measureTable, HistoryDao(0, 186, 62, 185, null, null, 300, 3))
        db.insertData(measureTable, HistoryDao(0, 187, 11, null, null, null, 100, 800))
        db.insertData(measureTable, HistoryDao(0, 187, 59, null, null, "0.75 x body weight", 200, 23))
        db.insertData(measureTable, HistoryDao(0, 187, 64, null, null, "1.5 x body weight", 300, 13))
        db.insertData(measureTable, HistoryDao(0, 188, 41, null, null, null, 100, 25))
        db.insertData(measureTable, HistoryDao(0, 188, 79, 75, null, "50-ft", 200, null))
        db.insertData(measureTable, HistoryDao(0, 188, 42, null, null, null, 300, 25))
        db.insertData(measureTable, HistoryDao(0, 188, 79, 75, null, "50-ft", 400, null))
        db.insertData(measureTable, HistoryDao(0, 189, 64, 315, null, null, 100, 5))
        db.insertData(measureTable, HistoryDao(0, 189, 110, 20, null, null, 200, 18))
        db.insertData(measureTable, HistoryDao(0, 189, 8, null, null, null, 300, 17))
        db.insertData(measureTable, HistoryDao(0, 190, 41, null, null, null, 100, 10))
        db.insertData(measureTable, HistoryDao(0, 190, 14, null, null, null, 200, 100))
        db.insertData(measureTable, HistoryDao(0, 191, 39, null, null, null, 100, 3))
        db.insertData(measureTable, HistoryDao(0, 191, 13, null, null, "5, 10, and 15 yards", 200, 1))
        db.insertData(measureTable, HistoryDao(0, 191, 7, 20, null, null, 300, 6))
        db.insertData(measureTable, HistoryDao(0, 192, 64, 315, null, null, 100, 6))
        db.insertData(measureTable, HistoryDao(0, 192, 1, null, null, "synchronized", 200, 9))
        db.insertData(measureTable, HistoryDao(0, 192, 60, 315, null, "55-ft with partner", 300, null))
        db.insertData(measureTable, HistoryDao(0, 193, 9, null, null, null, 100, 30))
        db.insertData(measureTable, HistoryDao(0, 193, 41, null, null, null, 200, 15))
        db.insertData(measureTable, HistoryDao(0, 193, 51, null, null, null, 300, 30))
        db.insertData(measureTable, HistoryDao(0, 193, 14, null, null, "Rest 2 mins", 400, 100))
        db.insertData(measureTable, HistoryDao(0, 194, 107, 115, null, null, 100, 25))
        db.insertData(measureTable, HistoryDao(0, 194, 2, 24, null, null, 200, 50))
        db.insertData(measureTable, HistoryDao(0, 194, 64, 115, null, null, 300, 75))
        db.insertData(measureTable, HistoryDao(0, 194, 11, null, null, "1.5 miles", 400, null))
        db.insertData(measureTable, HistoryDao(0, 194, 64, 115, null, null, 500, 75))
        db.insertData(measureTable, HistoryDao(0, 194, 2, 24, null, null, 600, 50))
        db.insertData(measureTable, HistoryDao(0, 194, 107, 115, null, null, 700, 25))
        db.insertData(measureTable, HistoryDao(0, 195, 11, null, null, null, 100, 400))
        db.insertData(measureTable, HistoryDao(0, 195, 97, 95, null, null, 200, 11))
        db.insertData(measureTable, HistoryDao(0, 195, 41, null, null, null, 300, 17))
        db.insertData(measureTable, HistoryDao(0, 195, 96, 95, null, null, 400, 13))
        db.insertData(measureTable, HistoryDao(0, 196, 11, null, null, null, 100, 800))
        db.insertData(measureTable, HistoryDao(0, 196, 42, null, null, null, 200, 30))
        db.insertData(measureTable, HistoryDao(0, 197, 103, 165, null, null, 100, 7))
        db.insertData(measureTable, HistoryDao(0, 197, 100, 165, null, null, 200, 7))
        db.insertData(measureTable, HistoryDao(0, 197, 22, null, null, null, 300, 7))
        db.insertData(measureTable, HistoryDao(0, 198, 14, null, null, null, 100, 100))
        // One of the few rows that fills both the fourth and fifth places, here 115 and 75. The
        // next row's note spells out two kettlebell sizes instead.
        db.insertData(measureTable, HistoryDao(0, 198, 104, 115, 75, null, 200, 10))
        db.insertData(measureTable, HistoryDao(0, 198, 90, null, null, "men: 2-pood, women: 1.5-pood", 300, 15))
        db.insertData(measureTable, HistoryDao(0, 198, 14, null, null, null, 400, 100))
        db.insertData(measureTable, HistoryDao(0, 199, 9, null, null, null, 100, 150))
        db.insertData(measureTable, HistoryDao(0, 199, 42, null, null, null, 200, 50))
        db.insertData(measureTable, HistoryDao(0, 199, 96, 185, 125, null, 300, 15))
        db.insertData(measureTable, HistoryDao(0, 200, 64, 185, 125, null, 100, 13))
        db.insertData(measureTable, HistoryDao(0, 200, 110, 20, 14, null, 200, 17))
        db.insertData(measureTable, HistoryDao(0, 200, 11, null, null, null, 300, 400))
        // Fight gone bad's five rows each carry a "1 min" note. The last row's note adds the rest
        // period, and its last value is null like the others.
        db.insertData(measureTable, HistoryDao(0, 201, 110, 20, 14, "1 min", 100, null))
        db.insertData(measureTable, HistoryDao(0, 201, 106, 75, 55, "1 min", 200, null))
        db.insertData(measureTable, HistoryDao(0, 201, 2, 20, null, "1 min", 300, null))
        db.insertData(measureTable, HistoryDao(0, 201, 99, 75, 55, "1 min", 400, null))
        db.insertData(measureTable, HistoryDao(0, 201, 10, null, null, "1 min (calories), rest 1 min after", 500, null))
        // Each one-rep-max definition gets a single row naming its lift, with seventh value 100
        // and last value 1. These are the rows insertBenchmarkWods writes on upgrade.
        db.insertData(measureTable, HistoryDao(0, 202, 59, null, null, null, 100, 1))
        db.insertData(measureTable, HistoryDao(0, 203, 61, null, null, null, 100, 1))
        db.insertData(measureTable, HistoryDao(0, 204, 62, null, null, null, 100, 1))
        db.insertData(measureTable, HistoryDao(0, 205, 63, null, null, null, 100, 1))
        db.insertData(measureTable, HistoryDao(0, 206, 64, null, null, null, 100, 1))
        db.insertData(measureTable, HistoryDao(0, 207, 80, null, null, null, 100, 1))
        db.insertData(measureTable, HistoryDao(0, 208, 94, null, null, null, 100, 1))
        db.insertData(measureTable, HistoryDao(0, 209, 99, null, null, null, 100, 1))
        db.insertData(measureTable, HistoryDao(0, 210, 102, null, null, null, 100, 1))
        db.insertData(measureTable, HistoryDao(0, 211, 107, null, null, null, 100, 1))
        // The two distance entries keep their distance only in the note text, "3 miles" and "2K".
        // Definition 214 has no note.
        db.insertData(measureTable, HistoryDao(0, 212, 11, null, null, "3 miles", 100, null))
        db.insertData(measureTable, HistoryDao(0, 213, 10, null, null, "2K", 100, null))
        db.insertData(measureTable, HistoryDao(0, 214, 9, null, null, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 215, 19, null, null, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 216, 39, null, null, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 217, 41, null, null, null, 100, null))
        db.insertData(measureTable, HistoryDao(0, 218, 87, null, null, null, 100, 1))
        // 219's single row matches the row seedChestToBarPullUps writes on upgrade, with a null
        // last value.
        db.insertData(measureTable, HistoryDao(0, 219, 26, null, null, null, 100, null))
        // Randy, 220, comes after all history rows for 1 to 219, and its own row follows at once.
        // This matches seedRandy value for value.
        db.insertData(athleteTable, WodDef(220, 1, null, null, null, "Randy", null, null, 2))
        db.insertData(measureTable, HistoryDao(0, 220, 97, 75, 55, null, 100, 75))
        // Definitions 221 to 261 repeat seedOpenWorkouts' values in the same order, one line per
        // definition instead of a named variable.
        db.insertData(athleteTable, WodDef(221, 3, null, null, null, "Open 11.1", "30 DUs\n15 Power Snatches 75/55 lbs", 10, 3))
        db.insertData(athleteTable, WodDef(222, 3, null, null, null, "Open 11.2", "9 Deadlifts 155/100 lbs\n12 HR Push Ups\n15 Box Jumps 24/20", 15, 3))
        db.insertData(athleteTable, WodDef(223, 3, null, null, null, "Open 11.3", "Squat Clean 165/110 lbs\nJerk 165/110 lbs", 5, 3))
        db.insertData(athleteTable, WodDef(224, 3, null, null, null, "Open 11.4", "60 Bar Facing Burpees\n30 Overhead Squats 120/90 lbs\n10 Muscle Ups", 10, 3))
        db.insertData(athleteTable, WodDef(225, 3, null, null, null, "Open 11.5", "5 Power Cleans 145/100 lbs\n10 Toes-to-Bars\n15 Wall Balls 20/14 lbs", 20, 3))
        db.insertData(athleteTable, WodDef(226, 3, null, null, null, "Open 11.6", "3-6-9-12-15-...\nThrusters 100/65 lbs\nChest-to-Bar Pull Ups", 7, 3))
        db.insertData(athleteTable, WodDef(227, 3, null, null, null, "Open 12.1", "Target Burpees", 7, 3))
        db.insertData(athleteTable, WodDef(228, 3, null, null, null, "Open 12.2", "30 Snatches 75/45 lbs\n30 Snatches 135/75 lbs\n30 Snatches 165/100 lbs\nMax Snatches 210/120 lbs", 10, 3))
        db.insertData(athleteTable, WodDef(229, 3, null, null, null, "Open 12.3", "15 Box Jumps 24/20\n12 Push Presses 115/75\n9 Toes-to-Bars", 18, 3))
        db.insertData(athleteTable, WodDef(230, 3, null, null, null, "Open 12.4", "150 Wall Balls 20/14 lbs\n90 DUs\n30 Muscle Ups", 12, 3))
        db.insertData(athleteTable, WodDef(231, 3, null, null, null, "Open 12.5", "3-6-9-12-15-...\nThrusters 100/65 lbs\nChest-to-Bar Pull Ups", 7, 3))
        db.insertData(athleteTable, WodDef(232, 3, null, null, null, "Open 13.1", "40 Target Burpees\n30 Snatches 75/45 lbs\n30 Target Burpees\n30 Snatches 135/75 lbs\n20 Target Burpees\n30 Snatches 165/100 lbs\n10 Target Burpees\nMax Snatches 210/120 lbs", 17, 3))
        db.insertData(athleteTable, WodDef(233, 3, null, null, null, "Open 13.2", "5 Shoulder-to-Overhead 115/75 lbs\n10 Deadlifts 115/75 lbs\n15 Box Jumps 24/20", 10, 3))
        db.insertData(athleteTable, WodDef(234, 3, null, null, null, "Open 13.3", "150 Wall Balls 20/14 lbs\n90 DUs\n30 Muscle Ups", 12, 3))
        db.insertData(athleteTable, WodDef(235, 3, null, null, null, "Open 13.4", "3-6-9-12-...\nClean and Jerks 135/95 lbs\nToes-to-Bars", 7, 3))
        db.insertData(athleteTable, WodDef(236, 3, null, null, null, "Open 13.5", "15 Thrusters 100/65 lbs\n15 Chest-to-Bar Pull Ups\nTime extends by 4 minutes for each 3 completed rounds", 4, 3))
        db.insertData(athleteTable, WodDef(237, 3, null, null, null, "Open 14.1", "30 DUs\n15 Power Snatches 75/55 lbs", 10, 3))
        db.insertData(athleteTable, WodDef(238, 9, null, null, null, "Open 14.2", "From 0:00 to 3:00\n2 Rounds of\n10 Overhead Squats 95/65 lbs\n10 Chest-to-Bar Pull Ups\nFrom 3:00 to 6:00\n2 Rounds of\n12 Overhead Squats 95/65 lbs\n12 Chest-to-Bar Pull Ups\nFrom 6:00 to 9:00\n2 Rounds of\n14 Overhead Squats 95/65 lbs\n14 Chest-to-Bar Pull Ups\nEtc. following same pattern until you fail to complete both rounds", null, 3))
        db.insertData(athleteTable, WodDef(239, 9, null, null, 480, "Open 14.3", "10 Deadlifts 135/95 lbs\n15 Box Jumps 24/20\n15 Deadlifts 185/135 lbs\n15 Box Jumps 24/20\n20 Deadlifts 225/155 lbs\n15 Box Jumps 24/20\n25 Deadlifts 275/185 lbs\n15 Box Jumps 24/20\n30 Deadlifts 315/250 lbs\n15 Box Jumps 24/20\n35 Deadlifts 365/225 lbs\n15 Box Jumps 24/20", null, 3))
        db.insertData(athleteTable, WodDef(240, 3, null, null, null, "Open 14.4", "60 cal Row\n50 Toes-to-Bars\n40 Wall Balls 20/14 lbs\n30 Cleans 135/95 lbs\n20 Muscle Ups", 14, 3))
        db.insertData(athleteTable, WodDef(241, 1, null, null, null, "Open 14.5", "21-18-15-12-9-6-3\nThrusters 95/65 lbs\nBar Facing Burpees", null, 3))
        db.insertData(athleteTable, WodDef(242, 3, null, null, null, "Open 15.1", "Part A: 9 Min AMRAP\n15 Toes-to-Bars\n10 Deadlifts 115/75 lbs\n5 Snatches 115/75 lbs\n\nPart B: 6 Minutes for\n1 RM Clean and Jerk", 9, 3))
        db.insertData(athleteTable, WodDef(243, 9, null, null, null, "Open 15.2", "From 0:00 to 3:00\n2 Rounds of\n10 Overhead Squats 95/65 lbs\n10 Chest-to-Bar Pull Ups\nFrom 3:00 to 6:00\n2 Rounds of\n12 Overhead Squats 95/65 lbs\n12 Chest-to-Bar Pull Ups\nFrom 6:00 to 9:00\n2 Rounds of\n14 Overhead Squats 95/65 lbs\n14 Chest-to-Bar Pull Ups\nEtc. following same pattern until you fail to complete both rounds", null, 3))
        db.insertData(athleteTable, WodDef(244, 3, null, null, null, "Open 15.3", "7 Muscle Ups\n50 Wall Balls 20/14 lbs\n100 DUs", 14, 3))
        db.insertData(athleteTable, WodDef(245, 3, null, null, null, "Open 15.4", "3-6-9-12-15-18-21-...\nHSPU\n3-3-3-6-6-6-9-...\nCleans 185/125 lbs", 8, 3))
        db.insertData(athleteTable, WodDef(246, 1, null, null, null, "Open 15.5", "27-21-15-9\nRow (calories)\nThrusters 95/65 lbs", null, 3))
        db.insertData(athleteTable, WodDef(247, 3, null, null, null, "Open 16.1", "25-ft. Overhead Walking Lunges 95/65 lbs\n8 Bar Facing Burpees\n25-ft. Overhead Walking Lunges 95/65 lbs\n8 Chest-to-Bar Pull Ups", 20, 3))
        db.insertData(athleteTable, WodDef(248, 9, null, null, null, "Open 16.2", "4 Min Time Cap for\n25 Toes-to-Bars\n50 Double-Unders\n15 Squat Cleans 135/85 lbs\nIf you finish before 4:00 add 4 minutes and continue:\n25 TTB + 50 DUs + 13 Sq Cleans 185/115\nSame rule applies for other rounds +4 minutes and decreased reps on squat cleans with increased weight\n25 TTB + 50 DUs + 11 Sq Cleans 225/145 lbs\n25 TTB + 50 DUs + 9 Sq Cleans 275/175 lbs\n25 TTB + 50 DUs + 7 Sq Cleans 315/205 lbs", null, 3))
        db.insertData(athleteTable, WodDef(249, 3, null, null, null, "Open 16.3", "10 Power Snatches 75/55 lbs\n3 Bar Muscle Ups", 7, 3))
        db.insertData(athleteTable, WodDef(250, 3, null, null, null, "Open 16.4", "55 Deadlifts 225/155 lbs\n55 Wall Balls 20/14 lbs\n55 cal Row\n55 HSPU", 13, 3))
        db.insertData(athleteTable, WodDef(251, 1, null, null, null, "Open 16.5", "21-18-15-12-9-6-3\nThrusters 95/65 lbs\nBar Facing Burpees", null, 3))
        db.insertData(athleteTable, WodDef(252, 1, null, null, null, "Open 17.1", "10 Dumbbell Snatch 50/35 lbs\n15 Burpee Box Jump Overs 24/20\n20 Dumbbell Snatch 50/35 lbs\n15 Burpee Box Jump Overs 24/20\n30 Dumbbell Snatch 50/35 lbs\n15 Burpee Box Jump Overs 24/20\n40 Dumbbell Snatch 50/35 lbs\n15 Burpee Box Jump Overs 24/20\n50 Dumbbell Snatch 50/35 lbs\n15 Burpee Box Jump Overs 24/20", null, 3))
        db.insertData(athleteTable, WodDef(253, 3, null, null, null, "Open 17.2", "2 Rounds of:\n50 feet Dumbbell Walking Lunges 250/35 lbs\n16 Toes to Bars\n8 Dumbbell Power Cleans 250/35 lbs\n2 Rounds of:\n50 feet Dumbbell Walking Lunges 250/35 lbs\n16 Bar Muscle Ups\n8 Dumbbell Power Cleans 250/35 lbs", 12, 3))
        db.insertData(athleteTable, WodDef(254, 9, null, null, null, "Open 17.3", "Prior to 8:00 complete:\n3 rounds of:\n6 Chest to Bar Pull Ups\n6 Squat Snatches 95/65 lbs\nThen 3 rounds of:\n7 Chest to Bar Pull Ups\n5 Squat Snatches 135/95 lbs\nPrior to 12:00 complete 3 rounds of:\n8 Chest to Bar Pull Ups\n4 Squat Snatches 185/135 lbs\nSame rules applies to other rounds +4 minutes if you finish 3 rounds +1 C2B and -1 Squat Snatch weight goes up to 225/155 245/175 and 265/185 lbs", null, 3))
        db.insertData(athleteTable, WodDef(255, 3, null, null, null, "Open 17.4", "55 Deadlifts 225/155 lbs\n55 Wall Balls 20/14 lbs\n55 cal Row\n55 HSPU", 13, 3))
        db.insertData(athleteTable, WodDef(256, 2, null, null, null, "Open 17.5", "9 Thrusters 95/65 lbs\n35 DUs", 10, 3))
        db.insertData(athleteTable, WodDef(257, 3, null, null, null, "Open 18.1", "8 toes-to-bars\n10 DB hang clean and jerks 50/35 lbs\n14 cal row", 20, 3))
        db.insertData(athleteTable, WodDef(258, 9, null, null, null, "Open 18.2", "Workout 18.2\n1-2-3-4-5-6-7-8-9-10 reps for time of:\nDumbbell squats 50/35 lbs\nBar-facing burpees\n\nWorkout 18.2a\n1-rep-max clean\n\n12 minutes to complete 18.2 AND 18.2a", null, 3))
        db.insertData(athleteTable, WodDef(259, 9, null, null, null, "Open 18.3", "2 rounds for time of:\n100 double-unders\n20 overhead squats 115/80 lbs\n100 double-unders\n12 ring muscle-ups\n100 double-unders\n20 dumbbell snatches 50/35 lbs\n100 double-unders\n12 bar muscle-ups\nTime cap: 14 mins", null, 3))
        db.insertData(athleteTable, WodDef(260, 1, null, null, 540, "Open 18.4", "21 deadlifts, 225/155 lbs\n21 handstand push-ups\n15 deadlifts, 225/155 lbs\n15 handstand push-ups\n9 deadlifts, 225/155 lbs\n9 handstand push-ups\n21 deadlifts, 315/205 lbs\n50-ft. handstand walk\n15 deadlifts, 315/205 lbs\n50-ft. handstand walk\n9 deadlifts, 315/205 lbs\n50-ft. handstand walk\nTime cap: 9 mins", null, 3))
        db.insertData(athleteTable, WodDef(261, 3, null, null, null, "Open 18.5", "3-6-9-12-15-...\nThrusters 100/65 lbs\nChest-to-Bar Pull Ups", 7, 3))
        // 262 matches seedOpen19: movementId 3, quantity 15, categoryId 3.
        db.insertData(athleteTable, WodDef(262, 3, null, null, null, "Open 19.1", "19 wall-ball shots\n19-cal. row\n\nMen throw 20-lb. ball to 10-ft. target", 15, 3))
        // The description uses \n and two-space indents to spell out exactly the text that
        // insertOpen192's raw string produces. That string keeps its leading spaces and line
        // breaks because no trimIndent is applied.
        db.insertData(athleteTable, WodDef(263, 3, null, null, null, "Open 19.2", "Start an 8 min clock, complete as many reps as possible of:\n  25 toes-to-bars\n  50 double-unders\n  15 squat cleans, 135/85 lb.\n  25 toes-to-bars\n  50 double-unders\n  13 squat cleans, 185/115 lb.\n\nIf completed before 8 mins, add 4 mins to the clock and proceed to:\n  25 toes-to-bars\n  50 double-unders\n  11 squat cleans, 225/145 lb.\n\nIf completed before 12 mins, add 4 mins to the clock and proceed to:\n  25 toes-to-bars\n  50 double-unders\n  9 squat cleans, 275/175 lb.\n\nIf completed before 16 mins, add 4 mins to the clock and proceed to:\n  25 toes-to-bars\n  50 double-unders\n  7 squat cleans, 315/205 lb.\n\nStop at 20 mins.", 20, 3))
        // 600 in the time-cap place, the 10 minutes the text ends with, as in insertOpen193.
        db.insertData(athleteTable, WodDef(264, 1, null, null, 600, "Open 19.3", "200-ft dumbbell overhead lunge\n50 dumbbell box step-ups\n50 strict handstand push-ups\n200-ft handstand walk\n\nmen 50-lb dumbbell, 24-in box\nwomen 35-lb dumbbell, 20-in box\nTime cap: 10 minutes", null, 3))
        // 265 is a gymnastics entry, categoryId 7, placed among the Open ids. Its single row comes
        // next, before 266, the same order insertOpen194 uses.
        db.insertData(athleteTable, WodDef(265, 9, null, null, null, "Butterfly pull up unbroken", null, null, 7))
        db.insertData(measureTable, HistoryDao(0, 265, 25, null, null, null, 100, 1))
        // 720 seconds, matching the text's "Time cap: 12 minutes" and the value insertOpen194
        // passes.
        db.insertData(athleteTable, WodDef(266, 1, null, null, 720, "Open 19.4", "For total time:\n3 rounds of:\n  10 snatches\n  12 bar-facing burpees\nRest 3 minutes\nThen, 3 rounds of:\n  10 bar muscle-ups\n  12 bar-facing burpees\n\nM 95 lb.\nW 65 lb.\n\nTime cap: 12 minutes", null, 3))
        // 1200 is 20 × 60; insertOpen195 passes the same value.
        db.insertData(athleteTable, WodDef(267, 1, null, null, 1200, "Open 19.5", "33-27-21-15-9 reps\nThrusters (95/65)\nChest-to-bar pull-ups", null, 3))
        // 268 is the only definition in this class with movementId 2 and a time cap. It stores 900
        // and also quantity 10, as insertOpen201 does.
        db.insertData(athleteTable, WodDef(268, 2, null, null, 900, "Open 20.1", "10 rounds for time of:\n8 ground-to-overheads (95/65 lb)\n10 bar-facing burpees\n\nTime cap: 15 minutes", 10, 3))
        db.insertData(athleteTable, WodDef(269, 3, null, null, null, "Open 20.2", "AMRAP in 20 minutes\n4 Dumbbell Thrusters (50/35 lb)\n6 Toes-to-Bar\n24 Double-Unders", 20, 3))
        // 270's text and its 540-second cap repeat 260's; the two ids store the same workout
        // twice.
        db.insertData(athleteTable, WodDef(270, 1, null, null, 540, "Open 20.3", "21 deadlifts, 225/155 lbs\n21 handstand push-ups\n15 deadlifts, 225/155 lbs\n15 handstand push-ups\n9 deadlifts, 225/155 lbs\n9 handstand push-ups\n21 deadlifts, 315/205 lbs\n50-ft. handstand walk\n15 deadlifts, 315/205 lbs\n50-ft. handstand walk\n9 deadlifts, 315/205 lbs\n50-ft. handstand walk\nTime cap: 9 mins", null, 3))
        db.insertData(athleteTable, WodDef(271, 1, null, null, 1200, "Open 20.4", "30 Box Jumps (24/20 in)\n15 Clean-and-Jerks (95/65 lb)\n30 Box Jumps (24/20 in)\n15 Clean-and-Jerks (135/85 lb)\n30 Box Jumps (24/20 in)\n10 Clean-and-Jerks (185/115 lb)\n30 Single-Leg Squats\n10 Clean-and-Jerks (225/145 lb)\n30 Single-Leg Squats\n5 Clean-and-Jerks (275/175 lb)\n30 Single-Leg Squats\n5 Clean-and-Jerks (315/205 lb)\n", null, 3))
        db.insertData(athleteTable, WodDef(272, 1, null, null, 1200, "Open 20.5", "40 Muscle ups\n80 calorie row\n120 Wall ball shots (20/14 lb)\n\nPartition any way", null, 3))
        // 273 to 275 match insertOpen211, insertOpen212 and insertOpen213. On upgrade those also
        // go through insertRow, the same mapper path as these inserts.
        db.insertData(athleteTable, WodDef(273, 1, null, null, 900, "Open 21.1", "1 wall walk\n10 double-unders\n\n3 wall walks\n30 double-unders\n\n6 wall walks\n60 double-unders\n\n9 wall walks\n90 double-unders\n\n15 wall walks\n150 double-unders\n\n21 wall walks\n210 double-unders", null, 3))
        db.insertData(athleteTable, WodDef(274, 1, null, null, 1200, "Open 21.2", "10 Dumbbell Snatches (50/35 lb)\n15 Burpee Box Jump Overs (24/20 in)\n20 Dumbbell Snatches (50/35 lb)\n15 Burpee Box Jump Overs (24/20 in)\n30 Dumbbell Snatches (50/35 lb)\n15 Burpee Box Jump Overs (24/20 in)\n40 Dumbbell Snatches (50/35 lb)\n15 Burpee Box Jump Overs (24/20 in)\n50 Dumbbell Snatches (50/35 lb)\n15 Burpee Box Jump Overs (24/20 in)", null, 3))
        // The escaped quote at the start makes the stored text begin with a quote character.
        // insertOpen213's raw string does the same by opening with four quote marks.
        db.insertData(athleteTable, WodDef(275, 1, null, null, null, "Open 21.3 (and 21.4)", "\"Open 21.3\"\nFor Time\n15 Front Squats (95/65 lb)\n30 Toes-to-Bars\n15 Thrusters (95/65 lb)\nRest 1 minute\n15 Front Squats (95/65 lb)\n30 Chest-to-Bar Pull-Ups\n15 Thrusters (95/65 lb)\nRest 1 minute\n15 Front Squats (95/65 lb)\n30 Bar Muscle-Ups\n15 Thrusters (95/65 lb)\nTime cap: 15 minutes\n\n\"Open 21.4\"\nMove immediately to complete the following complex for max load:\n1 Deadlift\n1 Clean\n1 Hang Clean\n1 Jerk\nTime cap: 7 minutes", null, 3))
        // 276 to 279 repeat addOpen22Workouts, which also carries "Open 23.1" at 279.
        db.insertData(athleteTable, WodDef(276, 3, null, null, null, "Open 22.1", "3 wall walks\n12 dumbbell snatches\n15 box jump-overs\n\nMen:50-lb dumbbell, 24-in box Women:35-lb dumbbell, 20-in box\n", 14, 3))
        db.insertData(athleteTable, WodDef(277, 1, null, null, 600, "Open 22.2", "1-2-3-4-5-6-7-8-9-10-9-8-7-6-5-4-3-2-1 reps for time of:\n\nDeadlifts\nBar-facing burpees\n\nM:225-lb barbell\nW:155-lb barbell", null, 3))
        db.insertData(athleteTable, WodDef(278, 1, null, null, 720, "Open 22.3", "21 pull-ups\n42 double-unders\n21 thrusters (weight 1)\n18 chest-to-bar pull-ups\n36 double-unders\n18 thrusters (weight 2)\n15 bar muscle-ups\n30 double-unders\n15 thrusters (weight 3)\n\nWeights men:\n95 lb, then 115 lb, then 135 lb\n\nWeights women:\n65 lb, then 75 lb, then 85 lb\n", null, 3))
        db.insertData(athleteTable, WodDef(279, 3, null, null, null, "Open 23.1", "60-calorie row\n50 toes-to-bars\n40 wall-ball shots\n30 cleans\n20 muscle-ups\n\nWomen: 14-lb ball to 9-ft target, 95-lb cleans\nMen: 20-lb ball to 10-ft target, 135-lb cleans", 14, 3))
        // 280's text matches the concatenated pieces in addOpen232Workout, including the blank
        // lines between its sections.
        db.insertData(athleteTable, WodDef(280, 3, null, null, null, "Open 23.2", "23.2A:\n\n15 minute AMRAP:\n\n5 burpee pull-ups\n10 shuttle runs (1 rep = 25 ft out/25 ft back)\n*Add 5 burpee pull-ups after each round.\n\n23.2B:\n\nImmediately following 23.2A, athletes will have 5 minutes to establish:\n\n1-rep-max thruster (from the floor)", 15, 3))
        db.insertData(athleteTable, WodDef(281, 3, null, null, null, "Open 23.3", "Starting with a 6-minute time cap, complete as many reps as possible of:\n\n\n5 wall walks\n50 double-unders\n15 snatches (weight 1)\n5 wall walks\n50 double-unders\n12 snatches (weight 2)\n\n*If completed before the 6-minute time cap, add 3 minutes to the time cap and complete:\n\n20 strict handstand push-ups\n50 double-unders\n9 snatches (weight 3)\n\n*If completed before the 9-minute time cap, add 3 minutes to the time cap and complete:\n\n20 strict handstand push-ups\n50 double-unders\n6 snatches (weight 4)\n\n♀ 65 lb, 95 lb, 125 lb, 155 lb\n♂ 95 lb, 135 lb, 185 lb, 225 lb", 6, 3))
        // Equipment ids 1 to 19, with last values 100 to 1900 in steps of 100. addEquipmentTables
        // produces the same ids by counting up from 1.
        val equipmentTable = EquipmentTable()
        db.insertData(equipmentTable, Equipment(1, "Abmat", "Abmat", 100))
        db.insertData(equipmentTable, Equipment(2, "Assault bike", "Assault bike", 200))
        db.insertData(equipmentTable, Equipment(3, "Barbell", "Barbell", 300))
        db.insertData(equipmentTable, Equipment(4, "Bench", "Bench", 400))
        db.insertData(equipmentTable, Equipment(5, "Box", "Box", 500))
        db.insertData(equipmentTable, Equipment(6, "Climbing rope", "Climbing rope", 600))
        db.insertData(equipmentTable, Equipment(7, "Climbing wall", "Climbing wall", 700))
        db.insertData(equipmentTable, Equipment(8, "Bicycle", "Bicycle", 800))
        db.insertData(equipmentTable, Equipment(9, "Dumbbell", "Dumbbell", 900))
        db.insertData(equipmentTable, Equipment(10, "GHD", "GHD", 1000))
        db.insertData(equipmentTable, Equipment(11, "Jump rope", "Jump rope", 1100))
        db.insertData(equipmentTable, Equipment(12, "Kettlebell", "Kettlebell", 1200))
        db.insertData(equipmentTable, Equipment(13, "Pool", "Pool", 1300))
        db.insertData(equipmentTable, Equipment(14, "Pullup bar", "Pullup bar", 1400))
        db.insertData(equipmentTable, Equipment(15, "Rings", "Rings", 1500))
        db.insertData(equipmentTable, Equipment(16, "Rower", "Rower", 1600))
        db.insertData(equipmentTable, Equipment(17, "Running area", "Running area", 1700))
        db.insertData(equipmentTable, Equipment(18, "Sandbag", "Sandbag", 1800))
        db.insertData(equipmentTable, Equipment(19, "Wall ball", "Wall ball", 1900))
        // Each link is a leading 0, then an equipment id, then an exercise id. The first pairs
        // equipment 3 "Barbell" with exercise 1 "Bar facing burpee". The list matches
        // addEquipmentTables' list row for row.
        val equipmentExerciseTable = EquipmentExerciseTable()
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 1))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 5, 2))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 5, 6))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 5, 7))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 8))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 11, 9))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 16, 10))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 17, 11))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 18, 12))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 17, 13))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 17, 14))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 5, 15))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 13, 16))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 11, 17))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 10, 18))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 19))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 21))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 22))
        // Exercise 23 gets two links, to 15 "Rings" and 14 "Pullup bar", so one exercise can need
        // several pieces of equipment. Exercises 39 and 61 are linked twice in the same way.
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 15, 23))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 23))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 24))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 25))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 26))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 10, 28))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 32))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 36))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 37))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 38))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 39))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 15, 39))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 41))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 15, 43))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 15, 44))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 15, 45))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 15, 46))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 6, 47))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 6, 48))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 1, 50))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 51))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 53))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 15, 54))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 55))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 7, 56))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 14, 57))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 59))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 60))
        // Exercise 61 "Bench press" is linked to both 4 "Bench" and 3 "Barbell".
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 4, 61))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 61))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 62))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 63))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 64))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 65))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 66))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 67))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 68))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 69))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 70))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 71))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 72))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 73))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 74))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 75))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 76))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 77))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 12, 78))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 12, 79))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 80))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 12, 81))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 82))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 83))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 84))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 85))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 86))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 87))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 12, 88))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 12, 89))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 12, 90))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 12, 91))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 92))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 93))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 94))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 95))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 96))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 97))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 98))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 99))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 100))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 9, 101))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 102))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 103))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 104))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 105))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 106))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 3, 107))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 12, 108))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 12, 109))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 19, 110))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 19, 111))
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 2, 112))
        // The last link pairs equipment 8 "Bicycle" with exercise 113 "Cycling". Exercise 114 gets
        // no link row.
        db.insertData(equipmentExerciseTable, EquipmentExercise(0, 8, 113))
    }

    /**
     * Used by both paths. It asks the mapper for the table name and for the item's ContentValues,
     * always passing false as toContentValues's second argument, and inserts with a null
     * nullColumnHack. SQLiteDatabase.insert returns the new row id, or -1 when the row is refused,
     * for example on a duplicate primary key. That value is dropped here, so a refused row does
     * not stop the seeding.
     */
    private fun <T> insertRow(database: SQLiteDatabase, table: EntityMapper<T>, item: T) {
        database.insert(table.tableName, null, table.toContentValues(item, false))
    }

    /**
     * Builds the definition's ContentValues column by column instead of asking the mapper, so
     * exactly these nine WorkoutSchema columns are written, whatever the mapper would produce.
     * Only the table's tableName is used. id, movementId and name go through ValueAdapters'
     * non-null converters; the other six go through the nullable ones, because callers here leave
     * those properties out or pass null.
     */
    private fun insertWodDefinition(database: SQLiteDatabase, table: AthleteTable, wodDef: WodDef) {
        val values = ContentValues()
        // The id is always written explicitly, so the row gets the same id as in the full build,
        // for example 263 for "Open 19.2", and not one SQLite picks.
        values.put(WorkoutSchema.wodDefRowId, ValueAdapters.longToDb(wodDef.id))
        values.put(WorkoutSchema.wodDefMeasureTypeId, ValueAdapters.longToDb(wodDef.movementId))
        // wodCategoryId goes to the rep-scheme id column and categoryLabel to the free-text one.
        // In the full build's data, a label appears only beside wodCategoryId 5, as in Grace's 5
        // and "30".
        values.put(WorkoutSchema.wodDefRepSchemeId, ValueAdapters.nullableLongToDb(wodDef.wodCategoryId))
        values.put(WorkoutSchema.wodDefRepSchemeCustom, ValueAdapters.nullableStringToDb(wodDef.categoryLabel))
        // timeCapInSeconds is stored as given. For a nine-minute cap, callers pass 9 * 60 = 540.
        values.put(WorkoutSchema.wodDefTimecapInSecs, ValueAdapters.nullableIntToDb(wodDef.timeCapInSeconds))
        values.put(WorkoutSchema.wodDefName, ValueAdapters.stringToDb(wodDef.name))
        values.put(WorkoutSchema.wodDefDescription, ValueAdapters.nullableStringToDb(wodDef.description))
        values.put(WorkoutSchema.wodDefQuantity, ValueAdapters.nullableIntToDb(wodDef.quantity))
        // categoryId goes to the wod_def_type id column: 3 for the Open entries, 5 for the
        // one-rep-max entries, 7 for the unbroken gymnastics ones.
        values.put(WorkoutSchema.wodDefWodDefTypeId, ValueAdapters.nullableLongToDb(wodDef.categoryId))
        // This insert is unchecked like insertRow's. A refused row, such as a repeated id, returns
        // -1 and the method still returns normally.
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
        // Precondition: no <table>_temp exists. The caller's statement is a plain create table, so
        // a leftover temp table makes execSQL throw before any data moves.
        database.execSQL(createTempTableSql)

        // Copies every row into the temp table. The select list is sourceColumns and the insert
        // list is columns, matched by position, so sourceColumns may hold literals for columns the
        // old table lacks. In recreateExerciseTable, the trailing "null, 0" sets
        // creating_user_firestore_uid to NULL and is_deleted to 0 on each copied row.
        database.execSQL(String.format("insert into %s (%s)\n select %s from %s",
            tableName + "_temp",
            columns,
            sourceColumns,
            tableName))

        // Drops the original and recreates it from createTableSql, so its layout now follows that
        // statement. At this point the rows exist only in the temp table.
        database.recreateTable(
            tableName,
            createTableSql)

        // Copies back with the same column list on both sides, because the temp table already has
        // the new layout. db_row_id is in the list, so every row returns with its old id.
        database.execSQL(String.format("insert into %s (%s)\n select %s from %s",
            tableName,
            columns,
            columns,
            tableName + "_temp"))

        // Removes the temp table so the next rebuild can create it again.
        database.execSQL("drop table if exists " + tableName + "_temp")
    }

    /**
     * Version 10 step: adds definition 263. Arguments left out, such as timeCapInSeconds, take
     * WodDef's defaults; the full build passes null in those places. The raw string keeps each
     * line break and the two-space indent of the listed movements, since no trimIndent is applied.
     */
    private fun insertOpen192(database: SQLiteDatabase) {
        insertWodDefinition(database, AthleteTable(), WodDef(263, 3L,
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
                categoryId = 3L))
    }

    /**
     * Version 11 step: adds 264 with a 600-second cap, the text's "Time cap: 10 minutes", and no
     * quantity.
     */
    private fun insertOpen193(database: SQLiteDatabase) {
        insertWodDefinition(database, AthleteTable(), WodDef(264, 1L,
                name = "Open 19.3", description = """200-ft dumbbell overhead lunge
50 dumbbell box step-ups
50 strict handstand push-ups
200-ft handstand walk

men 50-lb dumbbell, 24-in box
women 35-lb dumbbell, 20-in box
Time cap: 10 minutes""",
                timeCapInSeconds = 600,
                categoryId = 3L))
    }

    /**
     * Version 12 step: adds the gymnastics definition 265 with its one exercise row, then the Open
     * definition 266.
     */
    private fun insertOpen194(database: SQLiteDatabase) {
        val wodTable = AthleteTable()
        val movementTable = MeasureTable()
        // categoryId 7 and movementId 9 put 265 with the other unbroken gymnastics entries, 215 to
        // 217 and 219.
        insertWodDefinition(database, wodTable, WodDef(265, 9L,
                name = "Butterfly pull up unbroken", categoryId = 7L))
        // Written between the two definitions, after 265, so its second value refers to a
        // definition already present. Exercise 25 is "Butterfly pull up". The last value is 1,
        // where 219's row has null.
        insertRow(database, movementTable, HistoryDao(0, 265, 25, null, null, null, 100, 1))
        // 720 seconds is 12 × 60, the cap named at the end of the text.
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
                categoryId = 3L))
    }

    /**
     * Version 13 step: adds 267 with a 1200-second cap (20 × 60) and no quantity.
     */
    private fun insertOpen195(database: SQLiteDatabase) {
        insertWodDefinition(database, AthleteTable(), WodDef(267, 1L,
                name = "Open 19.5", description = """33-27-21-15-9 reps
Thrusters (95/65)
Chest-to-bar pull-ups""",
                timeCapInSeconds = 1200,
                categoryId = 3L))
    }

    /**
     * Version 14 step: rebuilds exercise with two new nullable columns,
     * creating_user_firestore_uid and is_deleted, keeping every existing row and id. The create
     * statement has no requires_no_equipment column. That column comes later from
     * addEquipmentTables' ALTER TABLE, so the version-25 step has to run after this rebuild.
     */
    private fun recreateExerciseTable(database: SQLiteDatabase) {
        // sourceColumns lists the six old column names, then the literals null and 0, lined up by
        // position with the eight names in columns. For example, the "Mountain climber" row from
        // version 8 comes back with creating_user_firestore_uid NULL and is_deleted 0.
        recreateTableWithData(
            database,
            "exercise",
            "create table exercise (db_row_id integer primary key  NOT NULL ,name text   NOT NULL ,abbr text   NOT NULL ,description text   NULL ,exercise_type_id integer   NOT NULL ,default_wod_quantity_value integer   NULL ,creating_user_firestore_uid text   NULL, is_deleted integer NULL );",
            "create table exercise_temp (db_row_id integer primary key  NOT NULL ,name text   NOT NULL ,abbr text   NOT NULL ,description text   NULL ,exercise_type_id integer   NOT NULL ,default_wod_quantity_value integer   NULL ,creating_user_firestore_uid text   NULL, is_deleted integer NULL  );",
            "db_row_id, name, abbr, description, exercise_type_id, default_wod_quantity_value, null, 0",
            "db_row_id, name, abbr, description, exercise_type_id, default_wod_quantity_value, creating_user_firestore_uid, is_deleted")
    }

    private fun recreateUserWeightliftingResultMeasureTable(database: SQLiteDatabase) {
        // The stored results are moved across to the new table. The new db_row_id uses
        // AUTOINCREMENT, so deleted ids are not reused. A file without the table gets it empty.
        val create = "create table user_weightlifting_result_measure (db_row_id integer primary key autoincrement NOT NULL ,user_id integer   NOT NULL ,exercise_id integer   NOT NULL ,result_date integer   NOT NULL ,is_pr integer   NOT NULL ,reps integer   ,weight_lbs integer   ,weight_kgs integer   ,notes text   );"
        // The old and new tables share these nine columns, so the same list serves as both source
        // and target.
        val columns = "db_row_id, user_id, exercise_id, result_date, is_pr, reps, weight_lbs, weight_kgs, notes"
        // When the table already exists, this statement does nothing and its rows remain in place
        // for the copy.
        database.execSQL(create.replace("create table", "create table if not exists"))
        // The temp statement is the same create with the table name swapped. The name occurs once
        // in create, so replace changes only the table name.
        recreateTableWithData(database, "user_weightlifting_result_measure", create,
            create.replace("user_weightlifting_result_measure", "user_weightlifting_result_measure_temp"), columns, columns)
    }

    /**
     * Version 16 step: 268 gets movementId 2, a 900-second cap (15 × 60, as its text says) and
     * quantity 10, the ten rounds in its text.
     */
    private fun insertOpen201(database: SQLiteDatabase) {
        insertWodDefinition(database, AthleteTable(), WodDef(268, 2L, timeCapInSeconds = 900, name =
        "Open 20.1", description = """10 rounds for time of:
8 ground-to-overheads (95/65 lb)
10 bar-facing burpees

Time cap: 15 minutes""", quantity = 10, categoryId = 3L))
    }

    /**
     * Version 17 step: 269 is stored with quantity 20 and no time cap, so the twenty minutes
     * appear only in quantity and in the text.
     */
    private fun insertOpen202(database: SQLiteDatabase) {
        insertWodDefinition(database, AthleteTable(), WodDef(
            269, 3L, name ="Open 20.2", quantity = 20, description = """AMRAP in 20 minutes
4 Dumbbell Thrusters (50/35 lb)
6 Toes-to-Bar
24 Double-Unders""", categoryId = 3L))
    }

    /**
     * Version 18 step: 9 * 60 gives 540, the value the full build stores for 270 and
     * seedOpenWorkouts stores for 260, which has the same description.
     */
    private fun insertOpen203(database: SQLiteDatabase) {
        insertWodDefinition(database, AthleteTable(), WodDef(270, 1L,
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
                categoryId = 3L))
    }

    /**
     * Version 19 step: the raw string ends with a line break after the last movement, and the full
     * build's text for 271 ends the same way. categoryId = 3 has no L suffix; Kotlin converts the
     * integer literal because the parameter is a Long.
     */
    private fun insertOpen204(database: SQLiteDatabase) {
        insertWodDefinition(database, AthleteTable(), WodDef(271, 1L,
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
                categoryId = 3))
    }

    /**
     * Version 2 step, the first that onUpgrade runs. It adds exercise type 9, categories 5 to 7,
     * definitions 202 to 217, and one exercise row for each. Later steps depend on these rows: the
     * version-3 "Jerk 1RM" entry uses category 5, and 219 from version 4 uses category 7.
     */
    private fun insertBenchmarkWods(database: SQLiteDatabase) {
        // Id 9 is the movementId used by the unbroken entries below, and later by 219 and 265.
        insertRow(database, ExerciseTypeTable(), Movement(9, "For reps", "", null))

        // Category
        val categoryTable = CategoryTable()
        // Ids 5, 6 and 7, with last values 500 to 700: the same rows the full build writes.
        insertRow(database, categoryTable, Category(5, "Weightlifting", null, 500))
        insertRow(database, categoryTable, Category(6, "Cardio", null, 600))
        insertRow(database, categoryTable, Category(7, "Gymnastics", null, 700))

        // Weightlifting
        val wodTable = AthleteTable()
        // Ten one-rep-max definitions, 202 to 211, each with movementId 6 and categoryId 5.
        // insertWodDefinition writes their ids explicitly, so they match the full build.
        insertWodDefinition(database, wodTable, WodDef(202, 6L, name = "Back squat 1RM", categoryId = 5L))
        insertWodDefinition(database, wodTable, WodDef(203, 6L, name = "Bench press 1RM", categoryId = 5L))
        insertWodDefinition(database, wodTable, WodDef(204, 6L, name = "Clean 1RM", categoryId = 5L))
        insertWodDefinition(database, wodTable, WodDef(205, 6L, name = "Clean and jerk 1RM", categoryId = 5L))
        insertWodDefinition(database, wodTable, WodDef(206, 6L, name = "Deadlift 1RM", categoryId = 5L))
        insertWodDefinition(database, wodTable, WodDef(207, 6L, name = "Front squat 1RM", categoryId = 5L))
        insertWodDefinition(database, wodTable, WodDef(208, 6L, name = "Overhead squat 1RM", categoryId = 5L))
        insertWodDefinition(database, wodTable, WodDef(209, 6L, name = "Push press 1RM", categoryId = 5L))
        insertWodDefinition(database, wodTable, WodDef(210, 6L, name = "Snatch 1RM", categoryId = 5L))
        insertWodDefinition(database, wodTable, WodDef(211, 6L, name = "Thruster 1RM", categoryId = 5L))
        // One MeasureTable serves every exercise row in this step.
        val movementTable = MeasureTable()
        // Each one-rep-max definition gets one row naming its lift, for example 202 with exercise
        // 59 "Back squat", with first-row value 100 and last value 1.
        insertRow(database, movementTable, HistoryDao(0, 202, 59, null, null, null, 100, 1))
        insertRow(database, movementTable, HistoryDao(0, 203, 61, null, null, null, 100, 1))
        insertRow(database, movementTable, HistoryDao(0, 204, 62, null, null, null, 100, 1))
        insertRow(database, movementTable, HistoryDao(0, 205, 63, null, null, null, 100, 1))
        insertRow(database, movementTable, HistoryDao(0, 206, 64, null, null, null, 100, 1))
        insertRow(database, movementTable, HistoryDao(0, 207, 80, null, null, null, 100, 1))
        insertRow(database, movementTable, HistoryDao(0, 208, 94, null, null, null, 100, 1))
        insertRow(database, movementTable, HistoryDao(0, 209, 99, null, null, null, 100, 1))
        insertRow(database, movementTable, HistoryDao(0, 210, 102, null, null, null, 100, 1))
        insertRow(database, movementTable, HistoryDao(0, 211, 107, null, null, null, 100, 1))

        // Cardio
        insertWodDefinition(database, wodTable, WodDef(212, 1L, name = "Run 3 miles", categoryId = 6L))
        // 213 keeps its distance only in the note of its exercise row below.
        insertWodDefinition(database, wodTable, WodDef(213, 1L, name = "Row 2K", categoryId = 6L))
        insertWodDefinition(database, wodTable, WodDef(214, 9L, name = "Double unders unbroken", categoryId = 6L))
        // The distance rows carry their distance as note text, "3 miles" and "2K", with a null
        // last value.
        insertRow(database, movementTable, HistoryDao(0, 212, 11, null, null, "3 miles", 100, null))
        insertRow(database, movementTable, HistoryDao(0, 213, 10, null, null, "2K", 100, null))
        insertRow(database, movementTable, HistoryDao(0, 214, 9, null, null, null, 100, null))

        // Gymnastics
        insertWodDefinition(database, wodTable, WodDef(215, 9L, name = "Bar muscle ups unbroken", categoryId = 7L))
        // 216 and 217 are written the same way as 215: movementId 9, categoryId 7, nothing else
        // set.
        insertWodDefinition(database, wodTable, WodDef(216, 9L, name = "Muscle ups unbroken", categoryId = 7L))
        insertWodDefinition(database, wodTable, WodDef(217, 9L, name = "Pull ups unbroken", categoryId = 7L))
        // Exercise ids 19, 39 and 41 are "Bar muscle up", "Muscle up" and "Pull up". Each row has
        // first-row value 100 and a null last value.
        insertRow(database, movementTable, HistoryDao(0, 215, 19, null, null, null, 100, null))
        insertRow(database, movementTable, HistoryDao(0, 216, 39, null, null, null, 100, null))
        insertRow(database, movementTable, HistoryDao(0, 217, 41, null, null, null, 100, null))
    }

    /**
     * Version 20 step: 272 with a 1200-second cap (20 * 60) and no quantity.
     */
    private fun insertOpen205(database: SQLiteDatabase) {
        insertWodDefinition(database, AthleteTable(), WodDef(272, 1L,
                name = "Open 20.5", description = """40 Muscle ups
80 calorie row
120 Wall ball shots (20/14 lb)

Partition any way""",
                timeCapInSeconds = 20 * 60,
                categoryId = 3L))
    }

    /**
     * Version 21 step: adds a nullable text column to wod_def, and existing definitions get NULL.
     * From version 22 on, the definition steps use insertRow and AthleteTable.toContentValues
     * instead of insertWodDefinition.
     */
    private fun addCreatingUserColumn(database: SQLiteDatabase) {
        // If the column already exists, SQLite rejects the ALTER and execSQL throws.
        val addColumCreatingUserToWod = "ALTER TABLE wod_def ADD COLUMN creating_user_firestore_uid text"
        database.execSQL(addColumCreatingUserToWod)
    }

    /**
     * Version 22 step: 273 with a 900-second cap (15 * 60) and no quantity.
     */
    private fun insertOpen211(database: SQLiteDatabase) {
        // These rows go through AthleteTable.toContentValues rather than the explicit column list in
        // insertWodDefinition.
        insertRow(database, AthleteTable(), WodDef(273, 1L,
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
                categoryId = 3L))
    }

    /**
     * Version 23 step: 274 with a 1200-second cap and no quantity, again through insertRow.
     */
    private fun insertOpen212(database: SQLiteDatabase) {
        insertRow(database, AthleteTable(), WodDef(274, 1L,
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
                categoryId = 3L))
    }

    /**
     * Version 24 step: one definition, 275, holds two workouts in its text. It has no time cap of
     * its own, although the text names 15 and 7 minutes.
     */
    private fun insertOpen213(database: SQLiteDatabase) {
        insertRow(database, AthleteTable(), WodDef(275, 1L,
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
                categoryId = 3L))
    }

    /**
     * Version 25 step. It adds the requires_no_equipment flag to exercise, sets it for a fixed
     * list of ids, then drops and rebuilds the equipment and equipment_exercise tables and fills
     * them with the full build's rows.
     */
    private fun addEquipmentTables(database: SQLiteDatabase) {
        // The new column starts NULL for every row. Only the ids in the list below are set to 1;
        // the rest keep NULL.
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

        // One UPDATE per id, with the id bound as an argument. An id with no matching exercise
        // changes nothing and raises no error. The list has 19 ids, including 114, the exercise
        // added at version 8.
        noEquipmentIds.forEach {
            database.execSQL("UPDATE exercise SET requires_no_equipment=1 WHERE db_row_id=?", arrayOf(it))
        }

        // Dropping first discards any equipment rows already present and means the create below
        // never meets an existing table.
        database.execSQL("drop table if exists equipment")
        // Both tables use db_row_id integer primary key, so a row inserted without an id gets the
        // next rowid from SQLite.
        database.execSQL("create table equipment (db_row_id integer primary key NOT NULL , name text not null, description text not null, sort_order integer not null);")
        // The link table is dropped and recreated the same way, so links always start from an
        // empty table at this step.
        database.execSQL("drop table if exists equipment_exercise")
        database.execSQL("create table equipment_exercise (db_row_id integer primary key NOT NULL , equipment_id  integer NOT NULL, exercise_id integer NOT NULL);")


        // Counter for the equipment ids. Each call passes the current value and then raises it, so
        // the first row gets 1, the second 2, and the nineteenth 19: the ids the full build
        // writes.
        var fakeId = 1L

        // One mapper serves all nineteen equipment inserts.
        val equipmentTable = EquipmentTable()
        // After this call fakeId is 2. The next call passes 2 and leaves 3.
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
        // Wall ball gets 19, the equipment id the links below use for exercises 110 and 111.
        // fakeId ends at 20 and is not used again.
        insertRow(database, equipmentTable, Equipment(fakeId++, "Wall ball", "Wall ball", 1900))

        // Arguments: row id, equipment id, exercise id
        val equipmentExerciseSeed = EquipmentExerciseTable()
        // First link: equipment 3 "Barbell" with exercise 1 "Bar facing burpee".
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
        // Exercise 23 gets a second link here, to 14 "Pullup bar", after 15 "Rings" on the line
        // before.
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
        // Exercise 61 "Bench press" needs both 4 "Bench" and 3 "Barbell", so it has two rows.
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
        // Last link: equipment 8 "Bicycle" with exercise 113 "Cycling". Exercise 114 has no link.
        insertRow(database, equipmentExerciseSeed, EquipmentExercise(0L, 8L, 113L))
    }

    /**
     * Version 26 step: adds 276 to 279 through insertRow. 279 is "Open 23.1".
     */
    private fun addOpen22Workouts(database: SQLiteDatabase) {
        val athleteTable = AthleteTable()

        // 276 and 279 have movementId 3 and quantity 14. 277 and 278 have movementId 1, caps of
        // 600 and 720, and no quantity.
        insertRow(database, athleteTable, WodDef(276L, 3L, null, null, null, "Open 22.1", "3 wall walks\n12 dumbbell snatches\n15 box jump-overs\n\nMen:50-lb dumbbell, 24-in box Women:35-lb dumbbell, 20-in box\n", 14, 3L))
        insertRow(database, athleteTable, WodDef(277L, 1L, null, null, 600, "Open 22.2", "1-2-3-4-5-6-7-8-9-10-9-8-7-6-5-4-3-2-1 reps for time of:\n\nDeadlifts\nBar-facing burpees\n\nM:225-lb barbell\nW:155-lb barbell", null, 3L))
        // The text ends with a line break after the women's weights, as the full build's copy
        // does.
        insertRow(database, athleteTable, WodDef(278L, 1L, null, null, 720, "Open 22.3", "21 pull-ups\n42 double-unders\n21 thrusters (weight 1)\n18 chest-to-bar pull-ups\n36 double-unders\n18 thrusters (weight 2)\n15 bar muscle-ups\n30 double-unders\n15 thrusters (weight 3)\n\nWeights men:\n95 lb, then 115 lb, then 135 lb\n\nWeights women:\n65 lb, then 75 lb, then 85 lb\n", null, 3L))
        insertRow(database, athleteTable, WodDef(279L, 3L, null, null, null, "Open 23.1", "60-calorie row\n50 toes-to-bars\n40 wall-ball shots\n30 cleans\n20 muscle-ups\n\nWomen: 14-lb ball to 9-ft target, 95-lb cleans\nMen: 20-lb ball to 10-ft target, 135-lb cleans", 14, 3L))
    }

    /**
     * Version 27 step: 280 with quantity 15 and no time cap. The text is built from concatenated
     * pieces; each ends in \n except the last, so the stored text has no trailing break.
     */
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

    /**
     * Version 28 step, the last that onUpgrade runs: 281 with quantity 6 and no time cap. The
     * pieces join into the same text as the full build's copy.
     */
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

    /**
     * Version 3 step: adds a kilogram column to result_measure and fills it from the pound column.
     * It then adds the "Jerk 1RM" definition, 218, with its row for exercise 87 "Jerk".
     */
    private fun addJerkResultMeasure(database: SQLiteDatabase) {
        // The new column is NULL in every row until the update below runs.
        database.execSQL("ALTER TABLE result_measure ADD COLUMN weight_kgs integer")
        // Multiplies each non-null weight_lbs by 0.453592, the pounds-to-kilograms factor, then
        // casts to integer, which drops the fraction. 135 gives 61.23492 and is stored as 61; 225
        // gives 102.0582 and is stored as 102. Rows with null weight_lbs stay NULL.
        database.execSQL("update result_measure set weight_kgs = CAST((CAST(weight_lbs as real) * 0.453592) as integer) where weight_lbs is not null")

        // Category 5 must already exist. For any database older than version 2, onUpgrade runs the
        // version-2 step that adds it first.
        insertWodDefinition(database, AthleteTable(), WodDef(218L, 6L, null, null, null, "Jerk 1RM", null, null, 5L))
        // The row's last value is 1, like the other one-rep-max rows.
        insertRow(database, MeasureTable(), HistoryDao(0L, 218L, 87L, null, null, null, 100, 1))
    }

    /**
     * Entry point for an empty database: builds the whole schema and seed in one call. None of
     * onUpgrade's steps run for it.
     */
    fun onCreate(db: SQLiteDatabase) {
        createFullDatabase(db)
    }

    /**
     * Runs every step whose version is above oldVersion, in ascending order. newVersion is not
     * read, so which steps run depends on oldVersion alone. From oldVersion 24, the steps for 25
     * to 28 run: addEquipmentTables, addOpen22Workouts, addOpen232Workout and addOpen233Workout. A
     * database at 28 or later gets nothing.
     */
    fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Each guard below is a separate if, not else-if, so an oldVersion of 1 passes all 27
        // guards in turn.
        if (oldVersion < 2) {
            insertBenchmarkWods(db)
        }
        // Needs category 5 from the step above. For oldVersion 2, this is the first step that
        // runs.
        if (oldVersion < 3) {
            addJerkResultMeasure(db)
        }
        // 219 refers to category 7, which the version-2 step or the full build has written.
        if (oldVersion < 4) {
            seedChestToBarPullUps(db)
        }
        // Adds 220, the next id after 219.
        if (oldVersion < 5) {
            seedRandy(db)
        }
        // Adds 221 to 261 in one step.
        if (oldVersion < 6) {
            seedOpenWorkouts(db)
        }
        // Changes only the user table's layout; no rows change.
        if (oldVersion < 7) {
            addFirestoreUidColumn(db)
        }
        // Runs before the version-14 rebuild of exercise, which copies this row across with the
        // rest.
        if (oldVersion < 8) {
            insertMountainClimber(db)
        }
        // Adds 262.
        if (oldVersion < 9) {
            seedOpen19(db)
        }
        // Adds 263 with insertWodDefinition, like the other steps before version 22.
        if (oldVersion < 10) {
            insertOpen192(db)
        }
        // Adds 264.
        if (oldVersion < 11) {
            insertOpen193(db)
        }
        // Adds 265 with its exercise row, then 266.
        if (oldVersion < 12) {
            insertOpen194(db)
        }
        // Adds 267, the last definition before the two table rebuilds.
        if (oldVersion < 13) {
            insertOpen195(db)
        }
        // Must come before version 25. This rebuild's create statement has no
        // requires_no_equipment column, so running it after that ALTER would drop the column.
        if (oldVersion < 14) {
            recreateExerciseTable(db)
        }
        // Also creates the table if it is missing, so an oldVersion below 15 always ends with the
        // table present.
        if (oldVersion < 15) {
            recreateUserWeightliftingResultMeasureTable(db)
        }
        // From here to version 20, each step adds one Open definition, 268 to 272.
        if (oldVersion < 16) {
            insertOpen201(db)
        }
        // Adds 269.
        if (oldVersion < 17) {
            insertOpen202(db)
        }
        // Adds 270.
        if (oldVersion < 18) {
            insertOpen203(db)
        }
        // Adds 271.
        if (oldVersion < 19) {
            insertOpen204(db)
        }
        // Adds 272.
        if (oldVersion < 20) {
            insertOpen205(db)
        }
        // Adds the column to wod_def before the insertRow-based definition steps that follow.
        if (oldVersion < 21) {
            addCreatingUserColumn(db)
        }
        // Adds 273.
        if (oldVersion < 22) {
            insertOpen211(db)
        }
        // Adds 274.
        if (oldVersion < 23) {
            insertOpen212(db)
        }
        // Adds 275.
        if (oldVersion < 24) {
            insertOpen213(db)
        }
        // Runs after the version-14 exercise rebuild, so the ALTER's new column stays in place.
        if (oldVersion < 25) {
            addEquipmentTables(db)
        }
        // Adds 276 to 279.
        if (oldVersion < 26) {
            addOpen22Workouts(db)
        }
        // Adds 280.
        if (oldVersion < 27) {
            addOpen232Workout(db)
        }
        // Adds 281, the highest definition id in this class.
        if (oldVersion < 28) {
            addOpen233Workout(db)
        }
    }
}
