/*
 * Converts between equipment rows and Equipment objects for the generic database layer. A row
 * holds a name, a description and a sort order.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.Equipment;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps equipment rows to Equipment.
 */
public class EquipmentTable implements EntityMapper<Equipment> {

    @Override
    public String getTableName() {
        return "equipment";
    }

    @Override
    public String getIdColumnName() {
        return equipmentRowId;
    }

    @Override
    public String[] getColumns() {
        return equipmentColumns;
    }

    @Override
    public long getId(Equipment entity) {
        return entity.getDbRowId();
    }

    @Override
    public ContentValues toContentValues(Equipment entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        // On insert, a non-zero row id such as 9 is written and 0 is left out. On update the id is
        // never written.
        if (!forUpdate && entity.getDbRowId() != 0) {
            values.put(equipmentRowId, entity.getDbRowId());
        }
        values.put(equipmentName, entity.getName());
        values.put(equipmentDescription, entity.getDescription());
        values.put(equipmentSortOrder, entity.getSortOrder());
        return values;
    }

    @Override
    public Equipment fromCursor(Cursor cursor) {
        // Sort order is read as a primitive int by column index, which throws if the column is
        // missing. The last constructor argument is null because no column holds it.
        return new Equipment(dbToLong(cursor, equipmentRowId), dbToString(cursor, equipmentName), dbToString(cursor, equipmentDescription),
                cursor.getInt(cursor.getColumnIndexOrThrow(equipmentSortOrder)), null);
    }
}
