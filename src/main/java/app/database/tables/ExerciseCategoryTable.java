/*
 * Converts between exercise_type rows and ExerciseType objects, where each row holds only a row id
 * and a type name.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.ExerciseType;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps exercise_type rows to ExerciseType.
 */
public class ExerciseCategoryTable implements EntityMapper<ExerciseType> {

    @Override
    public String getTableName() {
        return "exercise_type";
    }

    @Override
    public String getIdColumnName() {
        return exerciseTypeRowId;
    }

    @Override
    public String[] getColumns() {
        return exerciseTypeColumns;
    }

    @Override
    public long getId(ExerciseType entity) {
        // The id comes from getRowId, the same value that toContentValues tests.
        return entity.getRowId();
    }

    @Override
    public ContentValues toContentValues(ExerciseType entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        // On insert, a non-zero row id such as 2 is written and 0 is left out. On update only the
        // type name remains in the values.
        if (!forUpdate && entity.getRowId() != 0) {
            values.put(exerciseTypeRowId, entity.getRowId());
        }
        values.put(exerciseTypeName, entity.getTypeName());
        return values;
    }

    @Override
    public ExerciseType fromCursor(Cursor cursor) {
        // Both columns are looked up by name, so extra columns in a raw query do not shift these
        // reads.
        return new ExerciseType(dbToLong(cursor, exerciseTypeRowId), dbToString(cursor, exerciseTypeName));
    }
}
