/*
 * Describes the rep_scheme table to the generic mapper and converts WodCategory objects to and
 * from rows. Name and description are read through the shared string adapter. The sort order is
 * read straight from the cursor, while toContentValues puts it as given.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.WodCategory;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps rep_scheme rows to WodCategory.
 */
public class WodLadderTable implements EntityMapper<WodCategory> {

    @Override
    public String getTableName() {
        return "rep_scheme";
    }

    @Override
    public String getIdColumnName() {
        return repSchemeRowId;
    }

    @Override
    public String[] getColumns() {
        return repSchemeColumns;
    }

    @Override
    public long getId(WodCategory entity) {
        return entity.getRowId();
    }

    @Override
    public ContentValues toContentValues(WodCategory entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        // A zero id is left out of an insert, and no id is written for an update.
        if (!forUpdate && entity.getRowId() != 0) {
            values.put(repSchemeRowId, entity.getRowId());
        }
        values.put(repSchemeName, entity.getName());
        values.put(repSchemeDescription, entity.getDescription());
        values.put(repSchemeSortOrder, entity.getSortOrder());
        return values;
    }

    @Override
    public WodCategory fromCursor(Cursor cursor) {
        // The sort order skips the adapters. getColumnIndexOrThrow throws IllegalArgumentException
        // if the cursor was opened without that column, so the column list must include it.
        return new WodCategory(dbToLong(cursor, repSchemeRowId), dbToString(cursor, repSchemeName),
                dbToString(cursor, repSchemeDescription), cursor.getInt(cursor.getColumnIndexOrThrow(repSchemeSortOrder)));
    }
}
