/*
 * Converts between user_weightlifting_result_measure rows and ExerciseResult objects for the
 * generic database layer. Each row records a user id, an exercise id, a result date, a PR flag,
 * reps, weights in pounds and kilograms, and notes. The date and the flag are converted by
 * ValueAdapters helpers: calendarToDb and booleanToDb on write, dbToCalendar and
 * dbToNullableBoolean on read.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.ExerciseResult;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps user_weightlifting_result_measure rows to ExerciseResult.
 */
public class ItemTable implements EntityMapper<ExerciseResult> {

    @Override
    public String getTableName() {
        return "user_weightlifting_result_measure";
    }

    @Override
    public String getIdColumnName() {
        return userWeightliftingResultMeasureRowId;
    }

    @Override
    public String[] getColumns() {
        return userWeightliftingResultMeasureColumns;
    }

    @Override
    public long getId(ExerciseResult entity) {
        return entity.getRowId();
    }

    @Override
    public ContentValues toContentValues(ExerciseResult entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        if (!forUpdate && entity.getRowId() != 0) {
            // On insert, a non-zero row id such as 10 is written and 0 is left out. On update the
            // id is never written.
            values.put(userWeightliftingResultMeasureRowId, entity.getRowId());
        }
        values.put(userWeightliftingResultMeasureUserId, entity.getUserId());
        values.put(userWeightliftingResultMeasureExerciseId, entity.getExerciseId());
        // The Calendar is stored through calendarToDb and read back by dbToCalendar, so the two
        // must use the same stored form. Changing only one of them would misread rows that were
        // already written.
        values.put(userWeightliftingResultMeasureResultDate, calendarToDb(entity.getResultDate()));
        values.put(userWeightliftingResultMeasureIsPr, booleanToDb(entity.isPr()));
        values.put(userWeightliftingResultMeasureReps, entity.getReps());
        values.put(userWeightliftingResultMeasureWeightLbs, entity.getWeightLbs());
        values.put(userWeightliftingResultMeasureWeightKgs, entity.getWeightKgs());
        values.put(userWeightliftingResultMeasureNotes, entity.getNotes());
        return values;
    }

    @Override
    public ExerciseResult fromCursor(Cursor cursor) {
        // Arguments follow the constructor order: row id, user id, exercise id, date, PR flag,
        // reps, pounds, kilograms, then notes.
        return new ExerciseResult(dbToLong(cursor, userWeightliftingResultMeasureRowId), dbToLong(cursor, userWeightliftingResultMeasureUserId),
                dbToLong(cursor, userWeightliftingResultMeasureExerciseId), dbToCalendar(cursor, userWeightliftingResultMeasureResultDate),
                dbToNullableBoolean(cursor, userWeightliftingResultMeasureIsPr), dbToNullableInt(cursor, userWeightliftingResultMeasureReps),
                dbToNullableInt(cursor, userWeightliftingResultMeasureWeightLbs), dbToNullableInt(cursor, userWeightliftingResultMeasureWeightKgs),
                dbToString(cursor, userWeightliftingResultMeasureNotes));
    }
}
