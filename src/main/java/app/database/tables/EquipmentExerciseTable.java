/*
 * Converts between equipment_exercise rows, which pair an equipment id with an exercise id, and
 * EquipmentExercise objects. Only the row id and those two ids are stored.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.EquipmentExercise;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps equipment_exercise rows to EquipmentExercise.
 */
public class EquipmentExerciseTable implements EntityMapper<EquipmentExercise> {

    @Override
    public String getTableName() {
        return "equipment_exercise";
    }

    @Override
    public String getIdColumnName() {
        return equipmentExerciseRowId;
    }

    @Override
    public String[] getColumns() {
        return equipmentExerciseColumns;
    }

    @Override
    public long getId(EquipmentExercise entity) {
        // The id comes from getDbRowId, the same value that toContentValues checks before it
        // writes the row id.
        return entity.getDbRowId();
    }

    @Override
    public ContentValues toContentValues(EquipmentExercise entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        // On insert, a non-zero row id such as 3 is written and 0 is left out. On update the id is
        // never written.
        if (!forUpdate && entity.getDbRowId() != 0) {
            values.put(equipmentExerciseRowId, entity.getDbRowId());
        }
        values.put(equipmentExerciseEquipmentId, entity.getEquipmentId());
        values.put(equipmentExerciseExerciseId, entity.getExerciseId());
        return values;
    }

    @Override
    public EquipmentExercise fromCursor(Cursor cursor) {
        // The last two constructor arguments are passed as null because no column of this row
        // supplies them.
        return new EquipmentExercise(dbToLong(cursor, equipmentExerciseRowId), dbToLong(cursor, equipmentExerciseEquipmentId),
                dbToLong(cursor, equipmentExerciseExerciseId), null, null);
    }
}
