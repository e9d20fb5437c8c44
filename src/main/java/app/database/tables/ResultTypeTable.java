/*
 * Describes the quantity_unit table to the generic mapper: its name, id column and column list,
 * the values written from a QuantityUnit and the QuantityUnit read back from the current cursor
 * row. Only the id and name are mapped.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.QuantityUnit;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps quantity_unit rows to QuantityUnit.
 */
public class ResultTypeTable implements EntityMapper<QuantityUnit> {

    @Override
    public String getTableName() {
        return "quantity_unit";
    }

    @Override
    public String getIdColumnName() {
        return quantityUnitRowId;
    }

    @Override
    public String[] getColumns() {
        return quantityUnitColumns;
    }

    @Override
    public long getId(QuantityUnit entity) {
        return entity.getRowId();
    }

    @Override
    public ContentValues toContentValues(QuantityUnit entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        // An insert leaves out a row id of 0, and an update never includes the id, so an update
        // can only change the name.
        if (!forUpdate && entity.getRowId() != 0) {
            values.put(quantityUnitRowId, entity.getRowId());
        }
        values.put(quantityUnitName, entity.getName());
        return values;
    }

    @Override
    public QuantityUnit fromCursor(Cursor cursor) {
        return new QuantityUnit(dbToLong(cursor, quantityUnitRowId), dbToString(cursor, quantityUnitName));
    }
}
