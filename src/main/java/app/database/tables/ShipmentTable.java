/*
 * Describes the wod_result_measure table to the generic mapper and converts WodResult2 objects to
 * and from rows. The id comes from WodResult2.getId, not from a getRowId accessor. toContentValues
 * writes the wod and measure links plus the two flags, and fromCursor reads them back in the same
 * order.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.WodResult2;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps wod_result_measure rows to WodResult2.
 */
public class ShipmentTable implements EntityMapper<WodResult2> {

    @Override
    public String getTableName() {
        return "wod_result_measure";
    }

    @Override
    public String getIdColumnName() {
        return wodResultMeasureRowId;
    }

    @Override
    public String[] getColumns() {
        return wodResultMeasureColumns;
    }

    @Override
    public long getId(WodResult2 entity) {
        return entity.getId();
    }

    @Override
    public ContentValues toContentValues(WodResult2 entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        // A zero id is left out of an insert, and no id is written for an update, so updating
        // never moves the row to another key.
        if (!forUpdate && entity.getId() != 0) {
            values.put(wodResultMeasureRowId, entity.getId());
        }
        values.put(wodResultMeasureWodId, entity.getWodId());
        values.put(wodResultMeasureResultMeasureId, entity.getMeasureId());
        // The PR and Rx flags go through booleanToDb rather than being put as Java booleans, and
        // fromCursor reads them with dbToNullableBoolean.
        values.put(wodResultMeasureIsPr, booleanToDb(entity.isPr()));
        values.put(wodResultMeasureIsRx, booleanToDb(entity.isRx()));
        return values;
    }

    @Override
    public WodResult2 fromCursor(Cursor cursor) {
        // Constructor arguments are row id, wod id, measure id, then PR and Rx, in the same order
        // the columns are written above.
        return new WodResult2(dbToLong(cursor, wodResultMeasureRowId), dbToLong(cursor, wodResultMeasureWodId),
                dbToLong(cursor, wodResultMeasureResultMeasureId), dbToNullableBoolean(cursor, wodResultMeasureIsPr),
                dbToNullableBoolean(cursor, wodResultMeasureIsRx));
    }
}
