/*
 * Converts between wod_def rows and WodDef objects for the generic database layer. That layer
 * takes the table name, id column and column list from here, calls toContentValues on writes and
 * calls fromCursor once per row. The creator's Firestore uid is written along with the other
 * columns but has no constructor parameter, so fromCursor sets it after building the object.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.WodDef;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps wod_def rows to WodDef.
 */
public class AthleteTable implements EntityMapper<WodDef> {

    @Override
    public String getTableName() {
        return "wod_def";
    }

    @Override
    public String getIdColumnName() {
        return wodDefRowId;
    }

    @Override
    public String[] getColumns() {
        return wodDefColumns;
    }

    @Override
    public long getId(WodDef entity) {
        return entity.getId();
    }

    @Override
    public ContentValues toContentValues(WodDef entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        // On insert, a non-zero id such as 5 is written as the row id and an id of 0 is left out.
        // On update the id is never written.
        if (!forUpdate && entity.getId() != 0) {
            values.put(wodDefRowId, entity.getId());
        }
        values.put(wodDefMeasureTypeId, entity.getMovementId());
        values.put(wodDefRepSchemeId, entity.getWodCategoryId());
        values.put(wodDefCreatingUserFirestoreUid, entity.getCreatingUserFirestoreUid());
        values.put(wodDefRepSchemeCustom, entity.getCategoryLabel());
        values.put(wodDefTimecapInSecs, entity.getTimeCapInSeconds());
        values.put(wodDefName, entity.getName());
        values.put(wodDefDescription, entity.getDescription());
        values.put(wodDefQuantity, entity.getQuantity());
        // getCategoryId fills the wod_def_type id column, which fromCursor passes back as the last
        // constructor argument.
        values.put(wodDefWodDefTypeId, entity.getCategoryId());
        return values;
    }

    @Override
    public WodDef fromCursor(Cursor cursor) {
        WodDef wodDef = new WodDef(dbToLong(cursor, wodDefRowId), dbToLong(cursor, wodDefMeasureTypeId),
                dbToNullableLong(cursor, wodDefRepSchemeId), dbToString(cursor, wodDefRepSchemeCustom),
                dbToNullableInt(cursor, wodDefTimecapInSecs), dbToString(cursor, wodDefName),
                dbToString(cursor, wodDefDescription), dbToNullableInt(cursor, wodDefQuantity),
                dbToNullableLong(cursor, wodDefWodDefTypeId));
        // The uid has no constructor slot, so without this setter the uid stored in the row would
        // never reach the returned WodDef.
        wodDef.setCreatingUserFirestoreUid(dbToString(cursor, wodDefCreatingUserFirestoreUid));
        return wodDef;
    }
}
