/*
 * Converts between measure_type rows and Movement objects for the generic database layer. A row
 * holds a name, a description and a quantity unit id.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.Movement;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps measure_type rows to Movement.
 */
public class ExerciseTypeTable implements EntityMapper<Movement> {

    @Override
    public String getTableName() {
        return "measure_type";
    }

    @Override
    public String getIdColumnName() {
        return measureTypeRowId;
    }

    @Override
    public String[] getColumns() {
        return measureTypeColumns;
    }

    @Override
    public long getId(Movement entity) {
        return entity.getRowId();
    }

    @Override
    public ContentValues toContentValues(Movement entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        // On insert, a non-zero row id such as 6 is written and 0 is left out. On update the id is
        // never written.
        if (!forUpdate && entity.getRowId() != 0) {
            values.put(measureTypeRowId, entity.getRowId());
        }
        values.put(measureTypeName, entity.getMovementName());
        values.put(measureTypeDescription, entity.getDescription());
        values.put(measureTypeQuantityUnitId, entity.getQuantityUnitId());
        return values;
    }

    @Override
    public Movement fromCursor(Cursor cursor) {
        // The quantity unit id is read with dbToNullableLong, while the row id uses dbToLong.
        return new Movement(dbToLong(cursor, measureTypeRowId), dbToString(cursor, measureTypeName),
                dbToString(cursor, measureTypeDescription), dbToNullableLong(cursor, measureTypeQuantityUnitId));
    }
}
