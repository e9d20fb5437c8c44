/*
 * Converts between wod_def_type rows and Category objects. The database layer takes the table
 * name, id column and columns from here.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.Category;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps wod_def_type rows to Category.
 */
public class CategoryTable implements EntityMapper<Category> {

    @Override
    public String getTableName() {
        return "wod_def_type";
    }

    @Override
    public String getIdColumnName() {
        return wodDefTypeRowId;
    }

    @Override
    public String[] getColumns() {
        return wodDefTypeColumns;
    }

    @Override
    public long getId(Category entity) {
        return entity.getId();
    }

    @Override
    public ContentValues toContentValues(Category entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        // On insert, a non-zero id such as 7 is written as the row id and an id of 0 is left out.
        // On update the id is never written.
        if (!forUpdate && entity.getId() != 0) {
            values.put(wodDefTypeRowId, entity.getId());
        }
        values.put(wodDefTypeName, entity.getName());
        values.put(wodDefTypeDescription, entity.getDescription());
        values.put(wodDefTypeSortOrder, entity.getSortOrder());
        return values;
    }

    @Override
    public Category fromCursor(Cursor cursor) {
        // Sort order is read as a primitive int by column index, so it cannot be null, and
        // getColumnIndexOrThrow throws if that column is missing.
        return new Category(dbToLong(cursor, wodDefTypeRowId), dbToString(cursor, wodDefTypeName),
                dbToString(cursor, wodDefTypeDescription), cursor.getInt(cursor.getColumnIndexOrThrow(wodDefTypeSortOrder)));
    }
}
