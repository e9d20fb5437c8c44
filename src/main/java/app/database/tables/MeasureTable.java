/*
 * Converts between wod_def_exercise rows and HistoryDao objects for the generic database layer.
 * Each row links an exercise id to a wod_def id and adds male and female Rx values, notes, a sort
 * order and a quantity.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.HistoryDao;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps wod_def_exercise rows to HistoryDao.
 */
public class MeasureTable implements EntityMapper<HistoryDao> {

    @Override
    public String getTableName() {
        return "wod_def_exercise";
    }

    @Override
    public String getIdColumnName() {
        return wodDefExerciseRowId;
    }

    @Override
    public String[] getColumns() {
        return wodDefExerciseColumns;
    }

    @Override
    public long getId(HistoryDao entity) {
        return entity.getId();
    }

    @Override
    public ContentValues toContentValues(HistoryDao entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        if (!forUpdate && entity.getId() != 0) {
            // On insert, a non-zero row id such as 11 is written and 0 is left out. On update the
            // id is never written.
            values.put(wodDefExerciseRowId, entity.getId());
        }
        values.put(wodDefExerciseWodDefId, entity.getWodDefId());
        values.put(wodDefExerciseExerciseId, entity.getExerciseId());
        values.put(wodDefExerciseRxMale, entity.getRxMale());
        values.put(wodDefExerciseRxFemale, entity.getRxFemale());
        values.put(wodDefExerciseNotes, entity.getNotes());
        values.put(wodDefExerciseSortOrder, entity.getSortOrder());
        // The order of the puts does not matter because ContentValues is keyed by column name,
        // whereas the argument order in fromCursor must match the constructor.
        values.put(wodDefExerciseQuantity, entity.getQuantity());
        return values;
    }

    @Override
    public HistoryDao fromCursor(Cursor cursor) {
        // The constructor takes sort order before quantity. Sort order is read as a primitive int
        // by index, which throws if that column is missing, and quantity goes through
        // dbToNullableInt.
        return new HistoryDao(dbToLong(cursor, wodDefExerciseRowId), dbToLong(cursor, wodDefExerciseWodDefId),
                dbToLong(cursor, wodDefExerciseExerciseId), dbToNullableInt(cursor, wodDefExerciseRxMale),
                dbToNullableInt(cursor, wodDefExerciseRxFemale), dbToString(cursor, wodDefExerciseNotes),
                cursor.getInt(cursor.getColumnIndexOrThrow(wodDefExerciseSortOrder)), dbToNullableInt(cursor, wodDefExerciseQuantity));
    }
}
