/*
 * Describes the workout table to the generic entity mapper: its table name, id column and column
 * list. toContentValues turns a Workout into values for an insert or update, and fromCursor
 * rebuilds a Workout from the cursor's current row. Both directions use the same schema constants,
 * so a new column must be added to the column list, toContentValues and fromCursor together, or it
 * will be dropped on one side.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.Workout;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps workout rows to Workout.
 */
public class ReceiptTable implements EntityMapper<Workout> {

    @Override
    public String getTableName() {
        return "workout";
    }

    @Override
    public String getIdColumnName() {
        return workoutRowId;
    }

    @Override
    public String[] getColumns() {
        return workoutColumns;
    }

    @Override
    public long getId(Workout entity) {
        return entity.getRowId();
    }

    @Override
    public ContentValues toContentValues(Workout entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        // A row id of 0 is never written. A nonzero id goes in only on insert, and for an update
        // the id column is never among the values, so the row's key stays unchanged.
        if (!forUpdate && entity.getRowId() != 0) {
            values.put(workoutRowId, entity.getRowId());
        }
        values.put(workoutUserId, entity.getUserId());
        values.put(workoutDate, calendarToDb(entity.getWorkoutDate()));
        values.put(workoutName, entity.getName());
        values.put(workoutDescription, entity.getDescription());
        return values;
    }

    @Override
    public Workout fromCursor(Cursor cursor) {
        return new Workout(dbToLong(cursor, workoutRowId), dbToLong(cursor, workoutUserId), dbToCalendar(cursor, workoutDate),
                dbToString(cursor, workoutName), dbToString(cursor, workoutDescription));
    }
}
