/*
 * Converts between rows of the wod table and Wod objects for the generic database layer. That
 * layer takes the table name, id column and column list from here, calls toContentValues on writes
 * and calls fromCursor once per row read. Every column name comes from the statically imported
 * WorkoutSchema constants.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.Wod;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps wod rows to Wod.
 */
public class AccountTable implements EntityMapper<Wod> {

    @Override
    public String getTableName() {
        return "wod";
    }

    @Override
    public String getIdColumnName() {
        return wodRowId;
    }

    @Override
    public String[] getColumns() {
        // The same schema array is returned on every call, not a fresh copy.
        return wodColumns;
    }

    @Override
    public long getId(Wod entity) {
        return entity.getId();
    }

    @Override
    public ContentValues toContentValues(Wod entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        // Only an insert carries the id, and only a non-zero one: id 0 puts no row id in the
        // values, while id 42 is written as row id 42. An update leaves the id out because it goes
        // in the where clause.
        if (!forUpdate && entity.getId() != 0) {
            values.put(wodRowId, entity.getId());
        }
        values.put(wodWorkoutId, entity.getWorkoutId());
        values.put(wodWodDefId, entity.getWodDefId());
        // The movement id is stored in the measure type column and the wod category id in the rep
        // scheme column, and fromCursor reads them back from those same columns.
        values.put(wodMeasureTypeId, entity.getMovementId());
        values.put(wodRepSchemeId, entity.getWodCategoryId());
        values.put(wodRepSchemeCustom, entity.getCategoryLabel());
        values.put(wodTimecapInSecs, entity.getTimeCap());
        values.put(wodName, entity.getName());
        values.put(wodDescription, entity.getDescription());
        values.put(wodQuantity, entity.getQuantity());
        values.put(wodSortOrder, entity.getSortOrder());
        return values;
    }

    @Override
    public Wod fromCursor(Cursor cursor) {
        // Sort order is read with getInt by column index, so it arrives as a primitive int, and
        // getColumnIndexOrThrow throws if the query left that column out.
        return new Wod(dbToLong(cursor, wodRowId), dbToLong(cursor, wodWorkoutId), dbToNullableLong(cursor, wodWodDefId),
                dbToLong(cursor, wodMeasureTypeId), dbToNullableLong(cursor, wodRepSchemeId), dbToString(cursor, wodRepSchemeCustom),
                dbToNullableInt(cursor, wodTimecapInSecs), dbToString(cursor, wodName), dbToString(cursor, wodDescription),
                dbToNullableInt(cursor, wodQuantity), cursor.getInt(cursor.getColumnIndexOrThrow(wodSortOrder)));
    }
}
