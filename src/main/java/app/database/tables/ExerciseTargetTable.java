/*
 * Converts between result_measure rows and ExerciseTarget objects. A row holds a time in seconds,
 * rounds, reps, a weight in pounds, a weight in kilograms and notes. Both weights are stored
 * exactly as the entity gives them, and neither is computed from the other here.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.ExerciseTarget;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps result_measure rows to ExerciseTarget.
 */
public class ExerciseTargetTable implements EntityMapper<ExerciseTarget> {

    @Override
    public String getTableName() {
        return "result_measure";
    }

    @Override
    public String getIdColumnName() {
        return resultMeasureRowId;
    }

    @Override
    public String[] getColumns() {
        return resultMeasureColumns;
    }

    @Override
    public long getId(ExerciseTarget entity) {
        return entity.getRowId();
    }

    @Override
    public ContentValues toContentValues(ExerciseTarget entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        if (!forUpdate && entity.getRowId() != 0) {
            // On insert, a non-zero row id such as 4 is written and 0 is left out. On update the
            // id is never written.
            values.put(resultMeasureRowId, entity.getRowId());
        }
        values.put(resultMeasureTimeInSecs, entity.getTimeInSecs());
        values.put(resultMeasureRounds, entity.getRounds());
        values.put(resultMeasureReps, entity.getReps());
        values.put(resultMeasureWeightLbs, entity.getWeightLbs());
        values.put(resultMeasureWeightKgs, entity.getWeightKgs());
        values.put(resultMeasureNotes, entity.getNotes());
        return values;
    }

    @Override
    public ExerciseTarget fromCursor(Cursor cursor) {
        // Each measure is read through dbToNullableInt rather than getInt. The constructor takes
        // them in the order time, rounds, reps, pounds, kilograms, and then notes.
        return new ExerciseTarget(dbToLong(cursor, resultMeasureRowId), dbToNullableInt(cursor, resultMeasureTimeInSecs),
                dbToNullableInt(cursor, resultMeasureRounds), dbToNullableInt(cursor, resultMeasureReps),
                dbToNullableInt(cursor, resultMeasureWeightLbs), dbToNullableInt(cursor, resultMeasureWeightKgs),
                dbToString(cursor, resultMeasureNotes));
    }
}
