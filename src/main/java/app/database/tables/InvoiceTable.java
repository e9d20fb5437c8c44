/*
 * Converts between wod_exercise rows and Invoice objects for the generic database layer. Each row
 * ties an exercise id to a wod id and adds a quantity, male and female Rx values, notes and a sort
 * order.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.Invoice;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps wod_exercise rows to Invoice.
 */
public class InvoiceTable implements EntityMapper<Invoice> {

    @Override
    public String getTableName() {
        return "wod_exercise";
    }

    @Override
    public String getIdColumnName() {
        return wodExerciseRowId;
    }

    @Override
    public String[] getColumns() {
        return wodExerciseColumns;
    }

    @Override
    public long getId(Invoice entity) {
        return entity.getId();
    }

    @Override
    public ContentValues toContentValues(Invoice entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        // On insert, a non-zero row id such as 8 is written and 0 is left out. On update the id is
        // never written.
        if (!forUpdate && entity.getId() != 0) {
            values.put(wodExerciseRowId, entity.getId());
        }
        values.put(wodExerciseWodId, entity.getWodId());
        values.put(wodExerciseExerciseId, entity.getExerciseId());
        values.put(wodExerciseQuantity, entity.getQuantity());
        values.put(wodExerciseRxMale, entity.getRxMale());
        values.put(wodExerciseRxFemale, entity.getRxFemale());
        values.put(wodExerciseNotes, entity.getNotes());
        values.put(wodExerciseSortOrder, entity.getSortOrder());
        return values;
    }

    @Override
    public Invoice fromCursor(Cursor cursor) {
        // The quantity and both Rx values go through dbToNullableInt. Sort order, the last
        // argument, is read as a primitive int by index, which throws if that column is missing.
        return new Invoice(dbToLong(cursor, wodExerciseRowId), dbToLong(cursor, wodExerciseWodId), dbToLong(cursor, wodExerciseExerciseId),
                dbToNullableInt(cursor, wodExerciseQuantity), dbToNullableInt(cursor, wodExerciseRxMale),
                dbToNullableInt(cursor, wodExerciseRxFemale), dbToString(cursor, wodExerciseNotes),
                cursor.getInt(cursor.getColumnIndexOrThrow(wodExerciseSortOrder)));
    }
}
